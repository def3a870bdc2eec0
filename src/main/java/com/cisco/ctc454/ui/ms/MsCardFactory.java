package com.cisco.ctc454.ui.ms;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.ms.MsCard;
import sellatix.cms.ui.ms.MsCardGraphic;
import sellatix.cms.ui.ms.MsDeletedCard;
import sellatix.cms.ui.ms.MsDoubleCard;
import sellatix.cms.ui.ms.MsIOSlot;
import sellatix.cms.ui.shelf.AbstractShelfLayout;

import java.util.List;

public class MsCardFactory {
	/**
	 * 
	 * Creates the card graphic (deleted, double or single card, or an IO slot) for the EntityModel passed in.
	 * @param slotOrDummyCard : the entity containing the card (slot or dummy slot)
	 */
	public static MsCardGraphic createMsCard(EntityModel slotOrDummyCard, AbstractShelfLayout shelf ) {
		// Only one of the three card graphics, or an empty IO slot, is ever returned.
		MsCardGraphic slotOrCard = null;
		
		EntityModel dummyCard;
		
		List<EntityModel> list = slotOrDummyCard.getChildren();
		// An empty slot gets an IO slot graphic instead of a card.
		if (list.size()==0){ // no card in the slot
			slotOrCard = new MsIOSlot(slotOrDummyCard, shelf );
		}
		else { // get the card Model
			// Only the first child is taken as the card; any further children are ignored.
			dummyCard = list.get(0);
			// generic class 6 is a module; equipment type 95 is excluded from the deleted-card view
			if (dummyCard.getGenericClass() == eClass._E_MODULE && ((ModuleModel)dummyCard).getState() == eEqState.DELETED && 
					dummyCard.getEqType() != eEqType._UNKNOWN_CARD) {
				slotOrCard = new MsDeletedCard(dummyCard, shelf);
			}
			else if (isDoubleSlotCard(dummyCard.getEqType())){
				slotOrCard = new MsDoubleCard(dummyCard, shelf );
			}
			else {
				slotOrCard = new MsCard(dummyCard, shelf );
			}
		}
		return slotOrCard;
	}
	
	// equipment types that occupy two slots
	private static boolean isDoubleSlotCard(int eqType){
		boolean b;
		switch (eqType){
		case eEqType._MUX32_O_CARD:
		case eEqType._DMX32_O_CARD:
		case eEqType._WSS_32_CARD:
		case eEqType._OPT_AMP_L:
		case eEqType._WSS32_L_CARD:
			b = true;
			break;
		default:
			b = false;
		}
		return b;
	}
}
