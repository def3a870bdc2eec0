/*
 * Holds an xNoSuchStatsSeries so it can be streamed, passing each operation to
 * xNoSuchStatsSeriesHelper, whose TypeCode is an exception type with no members.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/** 
* Holder for the <tt>xNoSuchStatsSeries</tt> exception.
*/
public final class xNoSuchStatsSeriesHolder
	implements Streamable {

    public xNoSuchStatsSeries value = null;

	public xNoSuchStatsSeriesHolder () { }

	public xNoSuchStatsSeriesHolder (final xNoSuchStatsSeries initial) {
		value = initial;
	}

	public TypeCode _type () {
		return xNoSuchStatsSeriesHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in) {
		// Throws MARSHAL, keeping the old value, when the stream's next string is not the
		// xNoSuchStatsSeries repository id.
		value = xNoSuchStatsSeriesHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out) {
		xNoSuchStatsSeriesHelper.write(out,value);
	}

}
