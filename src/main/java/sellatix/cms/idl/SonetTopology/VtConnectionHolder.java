/*
 * Mutable box that lets a VtConnection reference act as an out or inout parameter; _read, _write
 * and _type all defer to VtConnectionHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class VtConnectionHolder
		implements
		Streamable {
	public VtConnection value;

	public VtConnectionHolder() {
	}

	public VtConnectionHolder(VtConnection initial) {
		value = initial;
	}

	public void _read(InputStream i) {
		value = VtConnectionHelper.read(i);
	}

	public void _write(OutputStream o) {
		VtConnectionHelper.write(o, value);
	}

	public TypeCode _type() {
		return VtConnectionHelper.type();
	}

} // class VtConnectionHolder
