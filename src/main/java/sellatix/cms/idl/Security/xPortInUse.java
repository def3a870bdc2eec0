/*
 * CORBA user exception whose no-argument constructor passes the repository id as message.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.UserException;

public final class xPortInUse
	extends UserException {
	public xPortInUse() {
		super(xPortInUseHelper.id());
	}

	public xPortInUse(String reason) {
		super(reason);
	}
}
