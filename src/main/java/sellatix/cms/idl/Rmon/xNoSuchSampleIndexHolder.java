/*
 * Holds an xNoSuchSampleIndex for Streamable marshalling through xNoSuchSampleIndexHelper; the
 * wire form is just the repository id, so no field data travels with it.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/** 
* Holder for the <tt>xNoSuchSampleIndex</tt> exception.
*/
public final class xNoSuchSampleIndexHolder
	implements Streamable {

    public xNoSuchSampleIndex value = null;

	public xNoSuchSampleIndexHolder () { }

	public xNoSuchSampleIndexHolder (final xNoSuchSampleIndex initial) {
		value = initial;
	}

	public TypeCode _type () {
		return xNoSuchSampleIndexHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in) {
		value = xNoSuchSampleIndexHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out) {
		// The helper writes only the repository id and never reads value, so this works even while
		// value is null.
		xNoSuchSampleIndexHelper.write(out,value);
	}

}
