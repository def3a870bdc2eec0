/*
 * Port model for an ASAP 1 GIGE Ethernet port: fixed type label, no monitor circuits, and a port
 * number whose last element is forced to 1. Under circuit policy 2, admin-state changes go
 * straight to the interface model instead of the superclass logic.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

public class AsapEtherPortModel extends PortModel {

    public AsapEtherPortModel( NodeModelDelegate delegate, 
                               Entity parent, 
                               int lowestIndex,
                               eEqType eqType, 
                               eClass eqClass, 
                               int numChild ) {

        super(delegate, parent, lowestIndex, eqType, eqClass, numChild);

        // Sets the index to the lowest index after the superclass constructor has run.
        index = lowestIndex;
    }

    public void init() {
        super.init();
    }

    public int[] getPortNum()
    {
        // The superclass return value is dropped, and the inherited portNum array is then changed
        // in place. For example, {1,4,2} becomes {1,4,1}. Callers receive that same array, and an
        // empty array throws ArrayIndexOutOfBoundsException.
        super.getPortNum();
        int last = portNum.length-1;
        portNum[last] = 1;
        return portNum;
    }


    public String toString() {
        return "AsapEther" + super.toString();
    }

    public boolean supportsMonitorCircuits() {
        return false;
    }

    public String getEqTypeName() {
        return "1 GIGE";
    }

    public String getEqLabel() {
        return getEqTypeName();
    }

    public boolean maybeSetAdminState(int state,
                                      int circuitPolicy,
                                      int portPolicy)
      throws NoSuchInterface, LoopbackActive, UnsupportedOperation,
      SyncProvError, InvalidState {

      db.info("AsapEtherPortModel" + toString() + ".maybeSetAdminState(): " +
          "targetState:" + state + ", policy:" + circuitPolicy +
          ", circuitSize:" + portPolicy);
      // Already in the target state counts as success and sends nothing.
      if (getAdminState() == state) {
          // no-op
          return true;
      } else if (circuitPolicy == 2) {

          boolean adminIsSet = false;

          // State -1 or a missing interface model leaves adminIsSet false, so the method returns
          // false without calling the NE.
          if (state != -1) {
              // pass down to NE
                InterfaceModel intface = (InterfaceModel) getInterfaceModel();
                if (intface != null) {
                    db.info("maybeSetAdminState: passing on to NE");
                    intface.setAdminState(state);
                    adminIsSet = true;
                }
          }

          return adminIsSet;
        } else {
            return super.maybeSetAdminState(state, circuitPolicy, portPolicy);
        }
    }

    public int getPort() {
        // The port number is the position in the parent.
        return getPositionInParent();
    }
}
