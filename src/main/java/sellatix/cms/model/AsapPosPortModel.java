/*
 * Models an ASAP POS port as a PortModel. Its index is the entity number, the last element of its
 * port number is forced to 1, and it reports no loopback or monitor-circuit support. Under policy
 * 2, maybeSetAdminState sends the target state straight to the interface model; for other policies
 * the superclass decides. getPort numbers the port one lower when its parent is a 1000 HDGE ether
 * card.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

public class AsapPosPortModel extends PortModel {
    public AsapPosPortModel(
            NodeModelDelegate ndd,
            Entity ref,
            int entityNumber,
            eEqType attrType,
            eClass classType,
            int eqId) {
        super(ndd, ref, entityNumber, attrType, classType, eqId);
        // Runs after the superclass constructor, so this value replaces whatever index the
        // superclass set.
        index = entityNumber;
    }

    public void init() {
        super.init();
    }

    public int[] getPortNum() {
        // The superclass call fills the portNum field and its return value is ignored. For
        // example, {1,3,4} becomes {1,3,1}, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        super.getPortNum();
        int t = portNum.length;
        portNum[t - 1] = 1;
        return portNum;
    }

    /**
     * Override to add type to string
     */
    public String toString() {
        return "ASAP_POS" + super.toString(); //$NON-NLS-1$
    }

    public boolean isInLoopback() {
        return false;
    }

    public boolean supportsMonitorCircuits() {
        return false;
    }

    /**
     * Returns true if the port is already in the target state. With policy 2
     * the state is passed straight to the interface model; otherwise the
     * superclass decides.
     */
    public boolean maybeSetAdminState(
            int targetAdminState,
            int adminPolicy,
            int circuitGrooming)
            throws NoSuchInterface,
                    LoopbackActive,
                    UnsupportedOperation,
                    SyncProvError,
                    InvalidState {
        db.info(
                "AsapEtherPortModel" //$NON-NLS-1$
                        + this
                        + ".maybeSetAdminState(): targetState:" //$NON-NLS-1$
                        + targetAdminState
                        + ", policy:" //$NON-NLS-1$
                        + adminPolicy
                        + ", circuitSize:" //$NON-NLS-1$
                        + circuitGrooming);
        // If the port is already in the target state, it returns true without contacting anything.
        if (getAdminState() == targetAdminState)
            return true;

        // With policy 2, a target of -1 or a null interface model returns false and changes
        // nothing.
        if (adminPolicy == 2) {
            boolean rval = false;
            if (targetAdminState != -1) {
                InterfaceModel inm = (InterfaceModel) getInterfaceModel();
                if (inm != null) {
                    db.info("maybeSetAdminState: passing on to NE");
                    inm.setAdminState(targetAdminState);
                    rval = true;
                }
            }
            return rval;
        }
        return super.maybeSetAdminState(
                targetAdminState,
                adminPolicy,
                circuitGrooming);
    }
    public int getPort() {
    	IEntityModel parent = getParent();
    	// For example, position 3 under an _ETHER_1000_HDGE parent gives port 2; under any other
    	// parent type it gives 3.
    	int portNum = getPositionInParent();
    	
    	// Positions under this parent type are shifted down by one
        if (parent.getEqType() == eEqType._ETHER_1000_HDGE){ 
        	portNum--;
        }
    	
    	return portNum;
    }
}
