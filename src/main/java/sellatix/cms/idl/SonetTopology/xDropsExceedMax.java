/*
 * Field-free CORBA user exception; its message is either the repository id or pInfo.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDropsExceedMax extends org.omg.CORBA.UserException {
	public xDropsExceedMax() {
		super(xDropsExceedMaxHelper.id());
	}
	public xDropsExceedMax(String pInfo) {
		super(pInfo);
	}
}
