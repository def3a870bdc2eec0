/*
 * Models a slot whose ports are fixed: creating, deleting and editing ports are all refused. Its
 * capacity depends on the parent card's equipment type, and its port list skips ports whose
 * interface model no longer exists.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

import java.util.Iterator;
import java.util.List;

public class WbeSlot extends AbstractPortContainer {
	public final static int NUM_WBE_PORTS = 21;
	public WbeSlot(NodeModelDelegate nmd, Entity obj, int i, eEqType eq, eClass objClass, int objIndex) {
		super(nmd, obj, i, eq, objClass, objIndex, nmd.getChildDebug(WbeSlot.class));
	}
	/**
	 * The parent's type picks 21, 28 or 84 ports, and any other type gets NUM_WBE_PORTS (21). If
	 * the parent object does not exist, the exception is logged and rethrown to the caller.
	 */
	public int getMaxPorts() {
		int maxPorts = NUM_WBE_PORTS;
		try {
			int equipType = getParent().getEqType();
			switch (equipType) {
			case eEqType._CTX_CARD:
				maxPorts = 21;
				break;
			case eEqType._DS1_28_DS3_EC1_3_LINE_CARD:
				maxPorts = 28;
				break;
			case eEqType._DS1_84_DS3_EC1_3_LINE_CARD:
				maxPorts = 84;
				break;
			default:
				maxPorts = NUM_WBE_PORTS;
				if (db.on()) db.println("getMaxPorts(): unrecognized card eqType=" + getParent().getEqType() + "returning default max= " + maxPorts);
				break;
			}
		} catch (CmsObjectNotExistException ce) {
			if (db.on()) db.println("getMaxPorts(): caught CmsNoSuchEntityException, rethrowing exception");
			throw ce;
		}
		return maxPorts;
	}
	public boolean allowsPortCreation() {
		return false;
	}
	public boolean allowsPortDeletion() {
		return false;
	}
	public boolean allowsPortEditing() {
		return false;
	}
	public List getContainedPorts() {
		List temp = getDescendantsOfClassType(7);
		// drop ports whose interface model no longer exists
		for (Iterator iter = temp.iterator(); iter.hasNext();) {
			PortModel element = (PortModel) iter.next();
			// The returned interface model is discarded; only whether the lookup throws matters.
			try {
				element.getInterfaceModel();
			} catch (CmsObjectNotExistException ce) {
				iter.remove();
			}
		}
		return temp;
	}
	
}
