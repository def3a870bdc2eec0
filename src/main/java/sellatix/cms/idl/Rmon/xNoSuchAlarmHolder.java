/*
 * Wraps an xNoSuchAlarm in a mutable Streamable holder; _type, _read and _write delegate to
 * xNoSuchAlarmHelper, which encodes the exception as its repository id string alone.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/** 
* Holder for the <tt>xNoSuchAlarm</tt> exception.
*/
public final class xNoSuchAlarmHolder
	implements Streamable {

    public xNoSuchAlarm value = null;

	public xNoSuchAlarmHolder () { }

	public xNoSuchAlarmHolder (final xNoSuchAlarm initial) {
		value = initial;
	}

	public TypeCode _type () {
		return xNoSuchAlarmHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in) {
		// Throws MARSHAL, leaving value unchanged, if the next string in the stream is not the
		// xNoSuchAlarm repository id.
		value = xNoSuchAlarmHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out) {
		xNoSuchAlarmHelper.write(out,value);
	}

}
