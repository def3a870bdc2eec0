package sellatix.cms.model;

import sellatix.util.ComparisonUtil;

// Identifies an entity by its shelf and slot number.
public class ShelfSlotBundle implements Comparable {
	private int shelf;
	private int slot;
	public ShelfSlotBundle(int shelf, int slot) {
		this.shelf = shelf;
		this.slot = slot;
	}

	/**
	 * A bare slot number is taken to be on shelf 1.
	 */
	public ShelfSlotBundle(int slot) {
		// default to shelf 1
		this.shelf = 1;
		this.slot = slot;
	}

	public int getShelf() {
		return this.shelf;
	}

	public int getSlot() {
		return this.slot;
	}

	public void setShelf(int shelf) {
		this.shelf = shelf;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public int compareTo(Object o) {
		// A non-bundle argument always compares as greater and never as equal.
		int rc = 1; // means this is never equal to other object
		if (o instanceof ShelfSlotBundle) {

			ShelfSlotBundle that = (ShelfSlotBundle) o;
			// Orders by shelf first and then by slot, so every slot on shelf 1 sorts before any
			// slot on shelf 2.
			rc = ComparisonUtil.compare(this.shelf, that.shelf);

			if (rc == 0) {
				//if shelf is the same, then compare slots!(note if slots are same, declare them equal since they correspond to the same entity)
				rc = ComparisonUtil.compare(this.slot, that.slot);
			}
		}
		return rc;
	}

	public boolean equals(Object o) {
		if (o instanceof ShelfSlotBundle) {
			ShelfSlotBundle that = (ShelfSlotBundle) o;
			// shelf and slot together identify the entity.
			if (that.shelf == this.shelf && that.slot == this.slot) { return true; }
		}
		return false;
	}

	public int hashCode() {
		// For example shelf 2 slot 5 hashes to 2053; slots of 1024 or more can collide with the
		// next shelf, which only costs hash spread.
		return shelf * 1024 + slot;
	}
}
