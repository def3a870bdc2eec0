/*
 * Streamable wrapper around one sLineStats600 for CORBA out or inout arguments, sending type code
 * lookup and stream reading and writing to sLineStats600Helper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;


public final class sLineStats600Holder
	implements Streamable
{

	public sLineStats600 value = null;

	public sLineStats600Holder() {
	}

	public sLineStats600Holder(sLineStats600 initialValue) {
		value = initialValue;
	}

	public TypeCode _type() {
		return sLineStats600Helper.type();
	}

	public void _read(InputStream in) {
		// Each read allocates a new struct and replaces value.
		value = sLineStats600Helper.read(in);
	}

	public void _write(OutputStream out) {
		sLineStats600Helper.write(out, value);
	}

}
