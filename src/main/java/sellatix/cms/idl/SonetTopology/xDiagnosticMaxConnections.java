/*
 * Field-free CORBA user exception whose message is either the repository id or the given pInfo.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDiagnosticMaxConnections extends org.omg.CORBA.UserException {
	public xDiagnosticMaxConnections() {
		super(xDiagnosticMaxConnectionsHelper.id());
	}
	public xDiagnosticMaxConnections(String pInfo) {
		super(pInfo);
	}
}
