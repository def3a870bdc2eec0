/*
 * Equipment model for a BIC entity whose toString gives a name built from its equipment type.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SONETTDMTerminology;

public class BICModel extends EntityModel {
    
    private String myString;  // where we stash the name to deliver it in the toString method.
    
    public BICModel(NodeModelDelegate nm, Entity entity, int actions, eEqType eqType, eClass eClass, int moduleNum) {
        super(nm, entity, actions, eqType, eClass, moduleNum, nm.getChildDebug(BICModel.class));
        // The name is worked out once here with the SONET/TDM terminology instance, rather than on
        // every toString call.
        myString = eqType2Name(SONETTDMTerminology.instance(), getEqType());
    }
    
    public String toString() {
        return myString;
    }
}
