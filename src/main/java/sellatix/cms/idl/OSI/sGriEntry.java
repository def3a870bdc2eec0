/*
 * Plain data record pairing a short priority and an NSAP destination with a nested list of
 * sGrcbEntry records. sGriEntryHelper marshals these fields in that order.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.portable.IDLEntity;

public final class sGriEntry implements IDLEntity {
	public short routePriority;
	public byte[] destination;
	/**
	 * Marshaled as its own counted sequence inside each entry.
	 */
	public sGrcbEntry[] grcbList;

	public sGriEntry() {
	}

	public sGriEntry(final short routePriority, final byte[] destination, final sGrcbEntry[] grcbList) {
		this.routePriority = routePriority;
		this.destination = destination;
		this.grcbList = grcbList;
	}
}
