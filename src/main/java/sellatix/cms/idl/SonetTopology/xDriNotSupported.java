/*
 * CORBA user exception without fields, carrying only a message string.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDriNotSupported extends org.omg.CORBA.UserException {
	public xDriNotSupported() {
		super(xDriNotSupportedHelper.id());
	}
	public xDriNotSupported(String pInfo) {
		super(pInfo);
	}
}
