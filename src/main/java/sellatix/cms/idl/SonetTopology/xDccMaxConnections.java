/*
 * Field-free CORBA user exception; its message is either the repository id or pInfo unchanged.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDccMaxConnections extends org.omg.CORBA.UserException {
	public xDccMaxConnections() {
		super(xDccMaxConnectionsHelper.id());
	}
	public xDccMaxConnections(String pInfo) {
		super(pInfo);
	}
}
