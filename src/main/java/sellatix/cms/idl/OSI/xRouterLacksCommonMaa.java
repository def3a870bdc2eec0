/*
 * Empty CORBA user exception; the no-argument constructor sets its message to the repository id
 * string.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

public final class xRouterLacksCommonMaa extends UserException {
	public xRouterLacksCommonMaa() {
		super(xRouterLacksCommonMaaHelper.id());
	}

	public xRouterLacksCommonMaa(String _reason) {
		super(_reason);
	}
}
