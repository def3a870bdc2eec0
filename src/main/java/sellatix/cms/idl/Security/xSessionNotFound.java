/*
 * CORBA user exception; the no-argument form takes the repository id as message.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.UserException;

public final class xSessionNotFound
	extends UserException {
	public xSessionNotFound() {
		super(xSessionNotFoundHelper.id());
	}

	public xSessionNotFound(String reason) {
		super(reason);
	}
}
