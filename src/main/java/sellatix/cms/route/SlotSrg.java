/*
 * Holds one slot on a network element plus an originating flag, as an ISrg value. equals compares
 * all three fields. hashCode adds the element's node id, the slot, and 1 when originating. For
 * example, node 10, slot 3, originating gives 14.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetElement;

public class SlotSrg implements ISrg {
	private INetElement ne = null;

	private int slot = 0;

	private boolean originating = false;

	public SlotSrg(INetElement ne, int slot, boolean originating) {
		this.ne = ne;
		this.slot = slot;
		this.originating = originating;
	}

	public INetElement getNe() {
		return ne;
	}

	public int getSlot() {
		return slot;
	}

	public boolean getDirection() {
		return originating;
	}

	public int hashCode() {
		return (this.getNe().getNodeId() + this.getSlot() + (this.getDirection() ? 1 : 0));
	}

	public boolean equals(Object o) {

		if (o instanceof SlotSrg) {
			SlotSrg s = (SlotSrg) o;
			if (this.getNe().equals(s.getNe())
					&& this.getSlot() == s.getSlot()
					&& this.getDirection() == s.getDirection())
				return true;
		}
		return false;
	}

	/**
	 * The direction is not printed, so two objects that differ only in direction print the same;
	 * the slot is shown in hex, for example 26 as "1a".
	 */
	public String prettyString() {
		String s = "Slot SRG: " + ne.prettyString() + " ";
		s += Integer.toHexString(slot);
		return s;
	}

}
