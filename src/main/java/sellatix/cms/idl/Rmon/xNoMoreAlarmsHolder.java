/*
 * Wraps an xNoMoreAlarms exception in a mutable Streamable holder so it can travel as an out or
 * inout value, with typing and marshalling handed to xNoMoreAlarmsHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/** 
* Holder for the <tt>xNoMoreAlarms</tt> exception.
*/
public final class xNoMoreAlarmsHolder
	implements Streamable {

    /**
     * Stays null until set by the constructor or by _read.
     */
    public xNoMoreAlarms value = null;

	public xNoMoreAlarmsHolder () { }

	public xNoMoreAlarmsHolder (final xNoMoreAlarms initial) {
		value = initial;
	}

	public TypeCode _type () {
		return xNoMoreAlarmsHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in) {
		value = xNoMoreAlarmsHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out) {
		xNoMoreAlarmsHelper.write(out,value);
	}

}
