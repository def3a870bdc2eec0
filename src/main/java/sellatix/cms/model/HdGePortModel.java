/*
 * Routes the port's line data, loopback check and admin-state changes through its interface model,
 * read as an HdGeLineModel, and reports a fixed "G1000" type name that also serves as its label.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

public class HdGePortModel extends PortModel {

    /** constructor passes its values on to PortModel and sets the index.
     */

    public HdGePortModel(NodeModelDelegate del, Entity ent, int nodeid, eEqType eqType, eClass eqClass, int index)
    {
        super(del,ent,nodeid,eqType,eqClass,index);
        // Overwrites whatever the superclass set in index with nodeid, so the index argument does
        // not end up in this field.
        this.index = nodeid;
    }

    public void init()
    {
        super.init();
    }



    public HdGeLineModel getHdGeLineModel()
    {
        return (HdGeLineModel)getInterfaceModel();
    }

    public String toString()
    {
        return "HdGe" + super.toString();
    }

    public boolean isInLoopback()
    {
        // Any nonzero loopback value, such as 1 or 2, counts as being in loopback.
        return getHdGeLineModel().getLoopbackAsInt() != 0;
    }

    /** provide information as to whether or not, for this module type,
     *  monitor circuits are supported
     * @return always <code>false</code>
     */
    public boolean supportsMonitorCircuits()
    {
        return false;
    }

    public String getEqTypeName()
    {
        String tmp;
        tmp = "G1000";

        return tmp;
    }

    public String getEqLabel()
    {
        return getEqTypeName();
    }
    
    public boolean maybeSetAdminState(int desiredState, int behavior,
                                      int subInterfaceIndex)
	throws NoSuchInterface, LoopbackActive, UnsupportedOperation,
           SyncProvError, InvalidState
    {
        db.info("HdGePortModel"+this+".maybeSetAdminState(): "+
                 "targetState:"+desiredState+", policy:"+behavior+
                 ", circuitSize:"+subInterfaceIndex);
        int adminState = getAdminState();
        // When the port is already in the desired state, this returns true at once, whatever the
        // policy, and the interface is not touched.
        if (adminState == desiredState) { return true; }
        // policy 2: hand the state straight on to the interface
        if (behavior == 2) {
            boolean retval = false;
            // Under policy 2, a desired state of -1 or a null interface model returns false with
            // nothing set. Otherwise the state is set on the interface and true is returned.
            if (desiredState != -1) {
                InterfaceModel lineModel = (InterfaceModel)getInterfaceModel();
                if (lineModel != null) {
                    db.info("maybeSetAdminState: passing on to NE");
                    lineModel.setAdminState(desiredState);
                    retval = true;
                }
            }
            return retval;
        }
        // Every policy other than 2 is left to PortModel.
        return super.maybeSetAdminState(desiredState, behavior, subInterfaceIndex);
    }
}
