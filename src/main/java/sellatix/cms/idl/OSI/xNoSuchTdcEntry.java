/*
 * CORBA user exception that has no fields; by default the repository id serves as its message.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

public final class xNoSuchTdcEntry extends UserException {
	public xNoSuchTdcEntry() {
		super(xNoSuchTdcEntryHelper.id());
	}

	public xNoSuchTdcEntry(String _reason) {
		super(_reason);
	}
}
