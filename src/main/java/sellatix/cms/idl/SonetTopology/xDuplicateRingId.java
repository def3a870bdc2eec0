/*
 * CORBA user exception with no fields; only its message varies by constructor.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDuplicateRingId extends org.omg.CORBA.UserException {
	public xDuplicateRingId() {
		super(xDuplicateRingIdHelper.id());
	}
	public xDuplicateRingId(String pInfo) {
		super(pInfo);
	}
}
