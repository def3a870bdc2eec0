/*
 * Holds one virtual link as two ends, origin and termination, each made of a link id, a node
 * address and an optional entity. Every setter clears a cached display string. Equality and
 * ordering both go through compareTo over all six end fields, while hashCode uses only the two ids
 * and the two entities. swap() exchanges the two ends unless shouldSwap() finds them already
 * placed by module type and port position on mux/demux and OADM ports.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;

public class VirtualLinkModel implements IVirtualLinkModel {
	public VirtualLinkModel(short origVLID, IIpAddr origNode,
			IEntityModel origEntity, short termVLID, IIpAddr termNode,
			IEntityModel termEntity) {
		this.origVLID = origVLID;
		this.origNode = origNode;
		this.origEntity = origEntity;
		this.termVLID = termVLID;
		this.termNode = termNode;
		this.termEntity = termEntity;
	}

	public short getOrigVLID() {
		return origVLID;
	}

	public IIpAddr getOrigNode() {
		return origNode;
	}

	public IEntityModel getOrigEntity() {
		return origEntity;
	}

	public IEntityModel getTermEntity() {
		return termEntity;
	}

	public IIpAddr getTermNode() {
		return termNode;
	}

	public short getTermVLID() {
		return termVLID;
	}

	/**
	 * Falls back to shelf 1 when no origin entity is set, and narrows the entity's int shelf id to
	 * short.
	 */
	public short getOrigShelfId() {
		if (origEntity != null) {
			return (short) origEntity.getShelfId();
		}
		return 1;
	}

	public short getTermShelfId() {
		if (termEntity != null) {
			return (short) termEntity.getShelfId();
		}
		return 1;
	}

	public void setOrigVLID(short origVLID) {
		this.origVLID = origVLID;
		// Every setter clears cachedStr so that the next toString() rebuilds the text from the new
		// value; changes made inside a referenced entity or address object do not clear it.
		cachedStr = null;
	}

	public void setOrigNode(IIpAddr origNode) {
		this.origNode = origNode;
		cachedStr = null;
	}

	public void setOrigEntity(IEntityModel origEntity) {
		this.origEntity = origEntity;
		cachedStr = null;
	}

	public void setTermEntity(IEntityModel termEntity) {
		this.termEntity = termEntity;
		cachedStr = null;
	}

	public void setTermNode(IIpAddr termNode) {
		this.termNode = termNode;
		cachedStr = null;
	}

	public void setTermVLID(short termVLID) {
		this.termVLID = termVLID;
		cachedStr = null;
	}

	public boolean equals(Object o) {
		// Because equality means compareTo(o) == 0, null or an object that is not an
		// IVirtualLinkModel is never equal, since compareTo returns 1 for it.
		return compareTo(o) == 0;
	}

	public int hashCode() {
		// Leaves out the node addresses; for origVLID 2, termVLID 5 and no entities the result is
		// (2*31+5)*31*31 = 64387.
		int h = origVLID * 31 + termVLID;
		h = h * 31 + (origEntity != null ? origEntity.hashCode() : 0);
		h = h * 31 + (termEntity != null ? termEntity.hashCode() : 0);
		return h;
	}

	public int compareTo(Object o) {
		// Compares key by key in the order origin id, origin node, origin entity, termination id,
		// termination node, termination entity, and returns at the first key that differs. Ids
		// compare numerically and nodes through the address compareTo; null or a foreign object
		// gives 1.
		if (o != null && o instanceof IVirtualLinkModel) {
			IVirtualLinkModel other = (IVirtualLinkModel) o;
			if (db.on()) {
				db.fine("compareTo: this is " + this);
				db.fine("          other is " + other);
			}
			if (other.getOrigVLID() == origVLID) {
				if (other.getOrigNode().compareTo(origNode) == 0) {
					// On a mismatch a link without an entity sorts before one with an entity, and
					// two entities are ordered as the entity models' comparator orders them.
					if ((other.getOrigEntity() != null && other.getOrigEntity()
							.equals(origEntity))
							|| (other.getOrigEntity() == null && origEntity == null)) {
						if (other.getTermVLID() == termVLID) {
							if (other.getTermNode().compareTo(termNode) == 0) {
								return (other.getTermEntity() == null && termEntity == null)
										|| (other.getTermEntity() != null && other.getTermEntity().equals(
												termEntity)) ? 0
										: (termEntity == null ? -1 : other.getTermEntity() == null ? 1
												: EntityModel.comparator.compare(termEntity, other.getTermEntity()));
							}
							return other.getTermNode().compareTo(termNode);
						}
						return new Integer(termVLID).compareTo(new Integer(
								other.getTermVLID()));
					}
					return origEntity == null ? -1 : other.getOrigEntity() == null ? 1
							: EntityModel.comparator.compare(origEntity, other.getOrigEntity());
				}
				return other.getOrigNode().compareTo(origNode);
			}
			return new Integer(origVLID).compareTo(new Integer(other
					.getOrigVLID()));
		}
		return 1;
	}

	/* returns true if the ends should be swapped */
	private boolean shouldSwap() {
		// Returns true at once when neither end is a mux/demux or OADM port, and a missing entity
		// counts as neither.
		if ((origEntity == null || (origEntity.getEqType() != eEqType._MUX_DMX_PORT && origEntity
				.getEqType() != eEqType._OADM_PORT))
				&& (termEntity == null || (termEntity.getEqType() != eEqType._MUX_DMX_PORT && termEntity
						.getEqType() != eEqType._OADM_PORT))) {

			return true;
		}
		// Past the first test at least one end is such a port; a missing entity or module at
		// either end still means swap.
		IModuleModel modOrig = origEntity != null ? origEntity
				.getModuleModel()
				: null;
		IModuleModel modTerm = termEntity != null ? termEntity
				.getModuleModel()
				: null;

		if (modOrig == null || modTerm == null) {
			return true;
		}

		// A DMX32_O module at the origin or a MUX32_O module at the termination keeps the current
		// orientation.
		if (modOrig.getEqType() == eEqType._DMX32_O_CARD
				|| modTerm.getEqType() == eEqType._MUX32_O_CARD) {
			return false;
		}
		// orig end already on an even position or term end on an odd one
		if (((modOrig.getEqType() == eEqType._MUX_DMX4_CARD || origEntity
				.getEqType() == eEqType._OADM_PORT) && origEntity
				.getPositionInParent() % 2 == 0)
				|| ((modTerm.getEqType() == eEqType._MUX_DMX4_CARD || termEntity
						.getEqType() == eEqType._OADM_PORT) && termEntity
						.getPositionInParent() % 2 != 0)) {

			return false;
		}
		// For example, an origin OADM port at position 3 and a termination OADM port at position 2
		// fail both parity tests, so this returns true and swap() moves position 2 to the origin.
		return true;
	}

	/* exchanges the orig and term ends when shouldSwap() allows it */
	public void swap() {
		if (shouldSwap()) {
			// The origin values are held in locals first because the origin fields are overwritten
			// before the termination fields are assigned.
			short vlid = origVLID;
			IIpAddr ip = origNode;
			IEntityModel entity = origEntity;

			origVLID = termVLID;
			origNode = termNode;
			origEntity = termEntity;

			termVLID = vlid;
			termNode = ip;
			termEntity = entity;
			cachedStr = null;
		}
	}

	public String toString() {
		// The text is built once, passing "shelf " to EntityCellRenderer.getString for each
		// entity, and is reused until a setter or swap() clears it.
		if (cachedStr == null) {
			StringBuffer sb = new StringBuffer("[");
			EntityCellRenderer ecr = new EntityCellRenderer();
			sb.append(Short.toString(origVLID) + ", ");
			sb.append(IpAddrFactory.ipToString(origNode) + ", ");
			sb.append(ecr.getString(origEntity, "shelf ") + ", ");
			sb.append(Short.toString(termVLID) + ", ");
			sb.append(IpAddrFactory.ipToString(termNode) + ", ");
			sb.append(ecr.getString(termEntity, "shelf ") + "]");

			cachedStr = sb.toString();
		}
		return cachedStr;
	}

	private short origVLID;
	private IIpAddr origNode;
	private IEntityModel origEntity;
	private short termVLID;
	private IIpAddr termNode;
	private IEntityModel termEntity;
	/**
	 * Rendered text for toString(); null means it must be rebuilt.
	 */
	private String cachedStr = null;
	private static final SDebug db = new SDebug("VirtualLinkModel");
}
