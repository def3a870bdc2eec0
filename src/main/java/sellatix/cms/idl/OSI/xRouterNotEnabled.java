/*
 * CORBA user exception with no fields; its default message is the repository id.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

public final class xRouterNotEnabled extends UserException {
	public xRouterNotEnabled() {
		super(xRouterNotEnabledHelper.id());
	}

	public xRouterNotEnabled(String _reason) {
		super(_reason);
	}
}
