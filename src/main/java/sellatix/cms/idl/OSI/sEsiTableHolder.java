/*
 * Wraps an sEsiEntry array in a CORBA Streamable so the array can be passed as an out or inout
 * argument, and hands the type code, reading and writing to sEsiTableHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sEsiTableHolder implements Streamable {
	public sEsiEntry[] value;

	public sEsiTableHolder() {
	}

	public sEsiTableHolder(sEsiEntry[] value) {
		this.value = value;
	}

	public TypeCode _type() {
		return sEsiTableHelper.type();
	}

	public void _read(InputStream input) {
		value = sEsiTableHelper.read(input);
	}

	/**
	 * The value field must be set first, because the helper writes from it.
	 */
	public void _write(OutputStream output) {
		sEsiTableHelper.write(output, value);
	}
}
