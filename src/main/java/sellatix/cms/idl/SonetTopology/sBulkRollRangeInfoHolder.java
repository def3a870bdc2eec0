/*
 * Wraps a mutable sBulkRollRangeInfo for CORBA out and inout parameters. _read replaces the held
 * object with a decoded one, and _write and _type defer to sBulkRollRangeInfoHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBulkRollRangeInfoHolder implements org.omg.CORBA.portable.Streamable {

	public sellatix.cms.idl.SonetTopology.sBulkRollRangeInfo value;

	public sBulkRollRangeInfoHolder() {}

	public sBulkRollRangeInfoHolder(sellatix.cms.idl.SonetTopology.sBulkRollRangeInfo initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = sellatix.cms.idl.SonetTopology.sBulkRollRangeInfoHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		sellatix.cms.idl.SonetTopology.sBulkRollRangeInfoHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.SonetTopology.sBulkRollRangeInfoHelper.type();
	}

}
