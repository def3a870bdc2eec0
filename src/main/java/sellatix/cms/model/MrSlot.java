package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

import java.util.Iterator;
import java.util.List;

public class MrSlot extends AbstractPortContainer {
	public static final int NUM_MR_PORTS = 1;

    public MrSlot(NodeModelDelegate nodeModelDelegate,
						   	  Entity  idl,
						   	  int     slot,
							  eEqType equipmentType,
							  eClass  idlClass,
							  int     positionInParent) {
        super(nodeModelDelegate,
			  idl,
			  slot,
			  equipmentType,
			  idlClass,
			  positionInParent,
			  nodeModelDelegate.getChildDebug(MrSlot.class));
    }
     
    /**
     * The limit is fixed at NUM_MR_PORTS (1), whatever the equipment type.
     */
    public int getMaxPorts() {
	return NUM_MR_PORTS;
    }


    public boolean allowsPortCreation() { return true; }
    public boolean allowsPortDeletion() { return true; }
    /**
     * Ports may be created and deleted but not edited.
     */
    public boolean allowsPortEditing() { return false; }


	/**
	 * The children of MR slots are PortModels and we need to check to see if
	 * the interface still exists.
	 *
	 * In the case of an invalid interface, if we try to a get a PortModel's 
	 * InterfaceModel, it'll throw an exception that the interface doesn't exist.
	 * We catch the exception and remove the invalid port from the list.
	 */
	public List getContainedPorts() {
		// Class type 7 is assumed to yield PortModel instances; any other element fails the cast
		// below.
		List list = getDescendantsOfClassType(7);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            try {
                ((PortModel)iter.next()).getInterfaceModel();
            }catch(CmsObjectNotExistException por) {
                // Removes through the iterator so the list can change mid-walk without a
                // ConcurrentModificationException; the filtered list is what callers get.
                iter.remove();
            }
        }
        return list;
	}

}
