package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

/**
 * Class DwdmPayloadPortModel 
 */
public class DwdmPayloadPortModel extends PortModel {
	
	/**
	 * Constructor 
	 * @param nmd NodeModelDelegate
	 * @param eInfo entity of the port
	 * @param index is port's entity index
	 * @param eqType eEqType value of enclosing card
	 * @param invClass is the Inventory eClass
	 * @param entityType
	 */
	public DwdmPayloadPortModel(
		NodeModelDelegate nmd,
		Entity eInfo,
		int index,
		eEqType eqType,
		eClass invClass,
		int entityType) {
			
		super(nmd, eInfo, index, eqType, invClass, entityType, 
				nmd.getChildDebug(DwdmPayloadPortModel.class));
				
		// The index is set again after the super call, keeping the port's own index in this field.
		this.index = index;
	}
    
	public DwdmPayloadLineModel getLineModel() {
        return (DwdmPayloadLineModel) getInterfaceModel();
    }

	public String toString() {
		// Port names from this class carry the 2RMode prefix.
		return "2RMode" + super.toString();
	}	
}
