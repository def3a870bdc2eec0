/*
 * Carries one sLineInfo through CORBA out or inout arguments, handing type code lookup and stream
 * reading and writing to sLineInfoHelper; value stays null until it is set or read.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;


public final class sLineInfoHolder
	implements Streamable
{

	public sLineInfo value = null;

	public sLineInfoHolder() {
	}

	public sLineInfoHolder(sLineInfo initialValue) {
		value = initialValue;
	}

	public TypeCode _type() {
		return sLineInfoHelper.type();
	}

	public void _read(InputStream in) {
		value = sLineInfoHelper.read(in);
	}

	public void _write(OutputStream out) {
		sLineInfoHelper.write(out, value);
	}

}
