/*
 * Wraps an xDuplicateNodeId so it can be passed as an out or inout argument; each Streamable
 * method forwards to xDuplicateNodeIdHelper, and _read overwrites value with the decoded
 * exception.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDuplicateNodeIdHolder
	implements org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.xDuplicateNodeId value;
	public xDuplicateNodeIdHolder() {
	}
	public xDuplicateNodeIdHolder(
		sellatix.cms.idl.SonetTopology.xDuplicateNodeId initialValue) {
		value = initialValue;
	}
	public org.omg.CORBA.TypeCode _type() {
		return xDuplicateNodeIdHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = xDuplicateNodeIdHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		xDuplicateNodeIdHelper.write(out,value);
	}
}
