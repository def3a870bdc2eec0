/*
 * Wraps an xDiagnosticMaxConnections so the ORB can fill or send it as an out or inout argument;
 * _read, _write and _type all go through xDiagnosticMaxConnectionsHelper, and the no-argument
 * constructor leaves value null.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDiagnosticMaxConnectionsHolder
	implements org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections value;
	public xDiagnosticMaxConnectionsHolder() {
	}
	public xDiagnosticMaxConnectionsHolder(
		sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections initialValue) {
		value = initialValue;
	}
	public org.omg.CORBA.TypeCode _type() {
		return xDiagnosticMaxConnectionsHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = xDiagnosticMaxConnectionsHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		xDiagnosticMaxConnectionsHelper.write(out,value);
	}
}
