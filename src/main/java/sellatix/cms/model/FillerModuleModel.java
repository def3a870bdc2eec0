/*
 * Represents a filler card as a plain module that adds nothing to ModuleModel; unlike the FC-MR
 * classes, it passes no SDebug instance to the superclass.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

/**
* Description: This class represents a filler module/card.
*/
public class FillerModuleModel extends ModuleModel
{
	public FillerModuleModel(NodeModelDelegate nodeModelDelegate, Entity entity, int slot,
		eEqType type, eClass eqClass, int defaultEquipped)
    {
		super(nodeModelDelegate, entity, slot, type, eqClass, defaultEquipped);
	}
}
