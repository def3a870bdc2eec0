/*
 * Field-less CORBA user exception; by default its message is the repository id string.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

public final class xNoSuchMatEntry extends UserException {
	public xNoSuchMatEntry() {
		super(xNoSuchMatEntryHelper.id());
	}

	public xNoSuchMatEntry(String _reason) {
		super(_reason);
	}
}
