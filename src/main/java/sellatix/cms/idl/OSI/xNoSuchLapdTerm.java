/*
 * CORBA user exception with no fields; the no-argument constructor uses the repository id as its
 * message.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

public final class xNoSuchLapdTerm extends UserException {
	public xNoSuchLapdTerm() {
		super(xNoSuchLapdTermHelper.id());
	}

	public xNoSuchLapdTerm(String _reason) {
		super(_reason);
	}
}
