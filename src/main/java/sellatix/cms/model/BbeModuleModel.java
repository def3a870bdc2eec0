/*
 * Ds123 module model for the BBE card that looks up its ports and lines by equipment type. EC1
 * ports are read as TDM ports holding TDM lines, while DS3 and DS3 transmux ports are read as
 * Ds123 ports holding Ds123 lines. getLineModels gets the ports from getPortModels and takes each
 * port's interface model, and the typed getters cast the result to the matching array type. A null
 * type is passed to the parent class, and both lookups return an empty array instead of null.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

public class BbeModuleModel extends Ds123ModuleModel {
    
    public BbeModuleModel(NodeModelDelegate nm, Entity entity, int actions, eEqType eqType, eClass eClass, int moduleNum) {
        super(nm, entity, actions, eqType, eClass, moduleNum);
    }
    
    protected InterfaceModel[] getLineModels(eEqType eqType) {
        InterfaceModel[] lines = null;
        
        if (eqType==null) {
            lines = super.getLineModels(eqType);
        } else {
            // get the line models within me that match the description
            PortModel[] ports = getPortModels(eqType);
            
            if (db.on()) db.println("Found "+ports.length+" ports");
            switch (eqType.value()) {
                case eEqType._EC1_PORT:
                    if (db.on()) db.println("Finding lines for Tdm ports...");
                    // The array's runtime type is TdmLineModel[], which is what lets getEc1Lines
                    // cast the returned InterfaceModel[] back. Every EC1 port's interface model
                    // must be a TdmLineModel, or the cast inside the loop throws.
                    lines = new TdmLineModel[ports.length];
                    for (int i=0; i<ports.length; i++) {
                        lines[i] = (TdmLineModel)ports[i].getInterfaceModel();
                    }
                    break;
                case eEqType._DS3:
                case eEqType._DS3_TRANS_MUX:
                    if (db.on()) db.println("Finding lines for Ds123 ports...");
                    lines = new Ds123LineModel[ports.length];
                    for (int i=0; i<ports.length; i++) {
                        lines[i] = (Ds123LineModel)ports[i].getInterfaceModel();
                    }
                    break;
                // Any other type only logs, adding a stack trace when debugging is on, and ends
                // with the empty array below.
                default:
                    db.println("Could not get lines for BBE Card!");
                    if (db.on()) db.printStackTrace(new Exception());
                    break;
            }
        }
        
        // Guarantee that we never return null
        if (lines==null) lines = new InterfaceModel[0];
        
        return lines;
    }
    
    protected PortModel[] getPortModels(eEqType eqType) {
        PortModel[] ports = null;
        
        if (eqType==null) {
            ports = super.getPortModels(eqType);
        } else {
            switch (eqType.value()) {
                case eEqType._EC1_PORT:
                    // Passing a typed empty array to toArray makes the result a TdmPortModel[], so
                    // the outer cast succeeds. The descendants found must all be TdmPortModel
                    // objects.
                    ports = (TdmPortModel[])getDescendantsOfType(eqType).toArray(new TdmPortModel[0]);
                    break;
                case eEqType._DS3:
                case eEqType._DS3_TRANS_MUX:
                    ports = (Ds123PortModel[])getDescendantsOfType(eqType).toArray(new Ds123PortModel[0]);
                    break;
                default:
                    db.println("Could not get ports for BBE Card!");
                    if (db.on()) db.printStackTrace(new Exception());
                    break;
            }
        }

        // Guarantee that we never return null
        if (ports==null) ports = new PortModel[0];
        
        return ports;
    }

    public Ds123LineModel[] getDs3Lines() {
        return (Ds123LineModel[])getLineModels(eEqType.DS3);
    }
    
    public Ds123LineModel[] getDs3xmLines() {
        return (Ds123LineModel[])getLineModels(eEqType.DS3_TRANS_MUX);
    }
    
    public TdmLineModel[] getEc1Lines() {
        return (TdmLineModel[])getLineModels(eEqType.EC1_PORT);
    }
    
    public BbeSlot getBbeSlot() throws CmsNoSuchEntityException {
        // There should be exactly one Slot, so make sure...
        java.util.List slots = getChildrenOfType(eEqType.BBE_SLOT);
        // Zero slots or more than one both raise CmsNoSuchEntityException, so the cast below runs
        // only when there is a single slot.
        if (slots.size() != 1) {
            db.println("Found "+slots.size()+" Slots!");
            throw new CmsNoSuchEntityException("Wrong number of Slots!");
        }
        return (BbeSlot)slots.get(0);
    }
    
    public String toString() {
        return "DS3_EC1_6" + super.toString();
    }
}
