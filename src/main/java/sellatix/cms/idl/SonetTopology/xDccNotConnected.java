/*
 * CORBA user exception carrying one sDccId; each constructor begins its message with the
 * xDccNotConnectedHelper repository id.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDccNotConnected extends org.omg.CORBA.UserException {
	public sellatix.cms.idl.SonetMedia.sDccId dccId;
	public xDccNotConnected() {
		super(xDccNotConnectedHelper.id());
	}
	public xDccNotConnected(String pInfo, sellatix.cms.idl.SonetMedia.sDccId pdccId) {
		// pInfo follows the id directly, with no separator.
		super(xDccNotConnectedHelper.id()+"" +pInfo);
		dccId = pdccId;
	}
	public xDccNotConnected(sellatix.cms.idl.SonetMedia.sDccId pdccId) {
		super(xDccNotConnectedHelper.id());
		dccId = pdccId;
	}
}
