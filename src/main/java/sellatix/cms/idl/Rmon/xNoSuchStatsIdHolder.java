/*
 * Mutable Streamable holder for an xNoSuchStatsId; xNoSuchStatsIdHelper supplies the lazily
 * created exception TypeCode and reads and writes the exception as its repository id.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/** 
* Holder for the <tt>xNoSuchStatsId</tt> exception.
*/
public final class xNoSuchStatsIdHolder
	implements Streamable {

    public xNoSuchStatsId value = null;

	public xNoSuchStatsIdHolder () { }

	public xNoSuchStatsIdHolder (final xNoSuchStatsId initial) {
		value = initial;
	}

	public TypeCode _type () {
		return xNoSuchStatsIdHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in) {
		// Replaces any previous value with a fresh exception, but only after the id check in the
		// helper passes.
		value = xNoSuchStatsIdHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out) {
		xNoSuchStatsIdHelper.write(out,value);
	}

}
