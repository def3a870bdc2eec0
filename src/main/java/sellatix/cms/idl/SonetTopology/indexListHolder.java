/*
 * Holds an int array for CORBA out and inout arguments, and reads, writes and types it through
 * indexListHelper. _read replaces the array reference rather than filling the old array.
 */
package sellatix.cms.idl.SonetTopology;

public final class indexListHolder implements
		org.omg.CORBA.portable.Streamable {
	public int[] value;

	public indexListHolder() {
	}

	public indexListHolder(int[] initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream is) {
		value = indexListHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		indexListHelper.write(os, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return indexListHelper.type();
	}
}
