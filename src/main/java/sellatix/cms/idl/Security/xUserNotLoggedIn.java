/*
 * CORBA user exception; without a reason its message is the repository id.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.UserException;

public final class xUserNotLoggedIn
	extends UserException {
	public xUserNotLoggedIn() {
		super(xUserNotLoggedInHelper.id());
	}

	public xUserNotLoggedIn(String reason) {
		super(reason);
	}
}
