/*
 * Wraps an sLineStats600 array for CORBA out or inout arguments, delegating type code lookup,
 * reading and writing to sLineStats600ListHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;


public final class sLineStats600ListHolder
	implements Streamable
{

	/**
	 * Null until it is set or read; the helper's write takes its length, so it must be non-null
	 * before _write.
	 */
	public sLineStats600 value[] = null;

	public sLineStats600ListHolder() {
	}

	public sLineStats600ListHolder(sLineStats600[] initialValue) {
		value = initialValue;
	}

	public TypeCode _type() {
		return sLineStats600ListHelper.type();
	}

	public void _read(InputStream in) {
		value = sLineStats600ListHelper.read(in);
	}

	public void _write(OutputStream out) {
		sLineStats600ListHelper.write(out, value);
	}

}
