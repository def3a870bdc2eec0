/*
 * Wraps a General reference so it can serve as an out or inout parameter, handing streaming and
 * the TypeCode to GeneralHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GeneralHolder implements Streamable {
	public General value = null;

	public GeneralHolder() {}

	public GeneralHolder(General initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = GeneralHelper.read(i);
	}

	public void _write(OutputStream o) {
		GeneralHelper.write(o, value);
	}

	public TypeCode _type() {
		return GeneralHelper.type();
	}

}
