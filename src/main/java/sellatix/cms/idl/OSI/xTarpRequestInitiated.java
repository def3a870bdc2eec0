/*
 * CORBA user exception that carries no fields; without arguments, its message is the repository id
 * string.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

public final class xTarpRequestInitiated extends UserException {
	public xTarpRequestInitiated() {
		super(xTarpRequestInitiatedHelper.id());
	}

	public xTarpRequestInitiated(String _reason) {
		super(_reason);
	}
}
