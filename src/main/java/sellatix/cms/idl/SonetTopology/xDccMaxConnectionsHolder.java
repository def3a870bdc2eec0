/*
 * Lets an xDccMaxConnections be passed as an out or inout argument; the ORB calls _read and
 * _write, which use xDccMaxConnectionsHelper, and _type reports that helper's cached type code.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDccMaxConnectionsHolder
	implements org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.xDccMaxConnections value;
	public xDccMaxConnectionsHolder() {
	}
	public xDccMaxConnectionsHolder(
		sellatix.cms.idl.SonetTopology.xDccMaxConnections initialValue) {
		value = initialValue;
	}
	public org.omg.CORBA.TypeCode _type() {
		return xDccMaxConnectionsHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = xDccMaxConnectionsHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		xDccMaxConnectionsHelper.write(out,value);
	}
}
