/*
 * Plain data record for one entry of an sGrcbEntryList. The constructor assigns its four public
 * fields without checks, and sGrcbEntryHelper marshals them in declaration order.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.portable.IDLEntity;

public final class sGrcbEntry implements IDLEntity {
	public eLinkType type;
	/**
	 * Carried on the wire as an unsigned 32-bit value held in a Java int, so a wire value of
	 * 4294967295 reads back as -1.
	 */
	public int dccIndex;
	public short routeRank;
	public byte[] snpa;

	public sGrcbEntry() {
	}

	public sGrcbEntry(final eLinkType type, final int dccIndex, final short routeRank, final byte[] snpa) {
		this.type = type;
		this.dccIndex = dccIndex;
		this.routeRank = routeRank;
		this.snpa = snpa;
	}
}
