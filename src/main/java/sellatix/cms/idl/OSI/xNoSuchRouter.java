/*
 * CORBA user exception without fields; the no-argument form takes the repository id as its
 * message.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

public final class xNoSuchRouter extends UserException {
	public xNoSuchRouter() {
		super(xNoSuchRouterHelper.id());
	}

	public xNoSuchRouter(String _reason) {
		super(_reason);
	}
}
