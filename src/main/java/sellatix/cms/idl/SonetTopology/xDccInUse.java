/*
 * CORBA user exception that carries one sDccId; every constructor starts its message with the
 * repository id from xDccInUseHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDccInUse extends org.omg.CORBA.UserException {
	public sellatix.cms.idl.SonetMedia.sDccId dccId;
	public xDccInUse() {
		super(xDccInUseHelper.id());
	}
	public xDccInUse(String pInfo, sellatix.cms.idl.SonetMedia.sDccId pdccId) {
		// The id and pInfo are joined directly, with no separator.
		super(xDccInUseHelper.id()+"" +pInfo);
		dccId = pdccId;
	}
	public xDccInUse(sellatix.cms.idl.SonetMedia.sDccId pdccId) {
		super(xDccInUseHelper.id());
		dccId = pdccId;
	}
}
