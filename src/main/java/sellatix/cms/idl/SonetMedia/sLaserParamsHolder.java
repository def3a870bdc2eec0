/*
 * Holds one sLaserParams for use as a CORBA out or inout argument, passing type lookup, reading
 * and writing to sLaserParamsHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;


public final class sLaserParamsHolder
	implements Streamable
{

	public sLaserParams value = null;

	public sLaserParamsHolder() {
	}

	public sLaserParamsHolder(sLaserParams initialValue) {
		value = initialValue;
	}

	public TypeCode _type() {
		return sLaserParamsHelper.type();
	}

	public void _read(InputStream in) {
		// Replaces value with a fresh object rather than filling the existing one.
		value = sLaserParamsHelper.read(in);
	}

	public void _write(OutputStream out) {
		sLaserParamsHelper.write(out, value);
	}

}
