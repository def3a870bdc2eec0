/*
 * Mutable Streamable holder for an xUnsupportedAlarm; xUnsupportedAlarmHelper marshals the
 * exception as its repository id string and checks that id on the way back in.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/** 
* Holder for the <tt>xUnsupportedAlarm</tt> exception.
*/
public final class xUnsupportedAlarmHolder
	implements Streamable {

    public xUnsupportedAlarm value = null;

	public xUnsupportedAlarmHolder () { }

	public xUnsupportedAlarmHolder (final xUnsupportedAlarm initial) {
		value = initial;
	}

	public TypeCode _type () {
		// Created on the first call and cached in the helper, then reused.
		return xUnsupportedAlarmHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in) {
		value = xUnsupportedAlarmHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out) {
		xUnsupportedAlarmHelper.write(out,value);
	}

}
