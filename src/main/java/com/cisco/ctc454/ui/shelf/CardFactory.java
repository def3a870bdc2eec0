package com.cisco.ctc454.ui.shelf;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.MSIsc100T.MSIsc100TCard;
import sellatix.cms.ui.l2sc.L2scCard;
import sellatix.cms.ui.ml2.ML2Card;
import sellatix.cms.ui.mrc.MrcCard;
import sellatix.cms.ui.ransvc.RanSvcCard;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.AmplifierCard;
import sellatix.cms.ui.shelf.AmplifierDoubleCard;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.DeletedCard;
import sellatix.cms.ui.shelf.Dmx32Card;
import sellatix.cms.ui.shelf.DwdmCard;
import sellatix.cms.ui.shelf.FcmrCard;
import sellatix.cms.ui.shelf.HdGeCard;
import sellatix.cms.ui.shelf.IOSlot;
import sellatix.cms.ui.shelf.MmuCard;
import sellatix.cms.ui.shelf.MuxDmx32Card;
import sellatix.cms.ui.shelf.MuxDmx4Card;
import sellatix.cms.ui.shelf.OCNCard;
import sellatix.cms.ui.shelf.OSCCard;
import sellatix.cms.ui.shelf.OadmCard;
import sellatix.cms.ui.shelf.UnknownCard;
import sellatix.cms.ui.shelf.Wss32Card;
import sellatix.util.SDebug;

import java.util.List;

/**
 * Static factory only; the private constructor prevents instances.
 */
public class CardFactory {
	private CardFactory() {
	}
	
	/**
	 * Builds the graphic for a slot from its first child; an empty slot and any unlisted equipment
	 * type both give an IOSlot.
	 */
	public static CardGraphic createCard(EntityModel model, AbstractShelfLayout sl) {
	    EntityModel slotOccupiedBy = null;
	    List l = model.getChildren();
	    if (l.size() != 0) {
	        // Only the first child is considered; further children do not affect the graphic.
	        slotOccupiedBy = (EntityModel) l.get(0);
	        // Deleted modules are shown as such, except for unknown (type 95) cards
	        if (slotOccupiedBy.getGenericClass() == eClass._E_MODULE
	        		&& ((ModuleModel)slotOccupiedBy).getState() == eEqState.DELETED
	        		&& slotOccupiedBy.getEqType() != eEqType._UNKNOWN_CARD) {
	        	return new DeletedCard(slotOccupiedBy, sl);
	        }
	        	
	    	// Several types share one class and differ only by the debug tag, such as the OCN
	    	// cards for types 9, 10, 11, 60, 85 and 106.
	    	switch (slotOccupiedBy.getEqType()) {
				case 2:
					return new TCCCard(slotOccupiedBy, sl);
				case 3: 
					return new XCCard(slotOccupiedBy, sl);
				case 4:
				case 5:
					return new DS1Card(slotOccupiedBy, sl);
				case 6:
				case 7:
				case 66:
				case 67:
					return new DS3Card(slotOccupiedBy, sl);
				case 8:
					return new DS3XMCard(slotOccupiedBy, sl);
				case 9:
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC3Card:" + slotOccupiedBy.getSlot()));
				case 10:
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC12Card:" + slotOccupiedBy.getSlot()));
				case 11:
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC48Card:" + slotOccupiedBy.getSlot()));
				case 12:
				case 13:
					return new EC1Card(slotOccupiedBy, sl);
				case 14:
				case 15:
					return new EtherCard(slotOccupiedBy, sl);
				case 37:
					return new AICCard(slotOccupiedBy, sl);
				case 43:
					return new XCVTCard(slotOccupiedBy, sl);
				case 57:
				case 58:
					return new DS3ECard(slotOccupiedBy, sl);
				case 59:
					return new XC192Card(slotOccupiedBy, sl);
				case 60:
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC192Card:" + slotOccupiedBy.getSlot()));
				case 62:
					return new HdGeCard(slotOccupiedBy, sl);
				case 84:
				case 107:
					return new XCVCCard(slotOccupiedBy, sl);
				case 85:
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC12-4Card:" + slotOccupiedBy.getSlot()));
				case 95:
		        	return new UnknownCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Unknown_Card:" + slotOccupiedBy.getSlot()));
				case 97:
					return new AICICard(slotOccupiedBy, sl);
				case 102:
				case 103:
				case 221:
					// These branches cast the model to a specific class, so such types must be
					// backed by that model class or a ClassCastException follows.
					return new L2scCard((L2scModuleModel)slotOccupiedBy, sl);
				case 106:
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC3-8Card:" + slotOccupiedBy.getSlot()));
				case 118:
				case 119:
				case 120:
				case 121:
				case 181:
				case 182:
				case 183:
				case 184:
				case 243:
					return new DwdmCard(slotOccupiedBy, sl);
				case 125:
					return new FillerCard((ModuleModel) slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Filler_Card:" + slotOccupiedBy.getSlot()));	
				case 127:
				case 128:
					return new OSCCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OSCCard:" + slotOccupiedBy.getSlot()));
				case 129:
				case 130:
				case 196:
				case 239:
					return new AmplifierCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "AmplifierCard:" + slotOccupiedBy.getSlot()));
				case 131:
				case 132:
					return new MuxDmx32Card(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "MuxDemux32Card:" + slotOccupiedBy.getSlot()));			
				case 133:
					return new MuxDmx4Card(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "MuxDemux4Card:" + slotOccupiedBy.getSlot()));
				case 134:
				case 135:
				case 136:
				case 137:
				case 138:
					return new OadmCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OadmCard:" + slotOccupiedBy.getSlot()));
				case 143:
					return new FcmrCard(slotOccupiedBy, sl);
				case 145:
					return new DS3XM12Card(slotOccupiedBy, sl);
				case 185:
					return new DS3EC1Card(slotOccupiedBy, sl);
				case 187:
				case 229:
					return new ML2Card ( (ML2ModuleModel)slotOccupiedBy, sl);
				case 191:
				case 242:
					return new Wss32Card(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Wss32Card:" + slotOccupiedBy.getSlot()));
				case 192:
				case 241:
					return new Dmx32Card(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Demux32Card:" + slotOccupiedBy.getSlot()));
				case 216:
					XCVCCard xcv = new XCVCCard(slotOccupiedBy, sl);
		    		// Type 216 reuses the XCVC graphic but overwrites the model's equipment label,
		    		// a change visible to every other user of the model.
		    		xcv.getModel().setEqLabel("XCVXC");
		    		return xcv;
				case 218:	
					return new DS1E1Card(slotOccupiedBy, sl);
				case 219:
					return new MrcCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Mrc12Card:" + slotOccupiedBy.getSlot()));
				case 220:
					return new MrcCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Mrc1Card:" + slotOccupiedBy.getSlot()));
				case 238:
					return new MSIsc100TCard((L2scModuleModel) slotOccupiedBy, sl);
				case 240: 
					return new AmplifierDoubleCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "AmplifierCard:" + slotOccupiedBy.getSlot()));
				case 248:
		        	return new RanSvcCard(slotOccupiedBy, sl);
				case 249: 
					return new MmuCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "MmuCard:" + slotOccupiedBy.getSlot()));
				default:
					return new IOSlot(slotOccupiedBy, sl);
	    	}
	    } else {
	    	return new IOSlot(model, sl);
	    }
	}
}
