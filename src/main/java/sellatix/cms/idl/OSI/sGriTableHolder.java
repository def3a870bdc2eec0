/*
 * Wraps an sGriEntry array as a CORBA Streamable for out and inout parameters, delegating the type
 * code and both stream directions to sGriTableHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sGriTableHolder implements Streamable {
	public sGriEntry[] value;

	public sGriTableHolder() {
	}

	public sGriTableHolder(sGriEntry[] value) {
		this.value = value;
	}

	public TypeCode _type() {
		return sGriTableHelper.type();
	}

	public void _read(InputStream input) {
		value = sGriTableHelper.read(input);
	}

	/**
	 * Requires value to be set, since the helper reads its length.
	 */
	public void _write(OutputStream output) {
		sGriTableHelper.write(output, value);
	}
}
