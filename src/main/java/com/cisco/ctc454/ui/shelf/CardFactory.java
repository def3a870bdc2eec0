/*
 * Turns a shelf slot model into the card graphic that draws it. The slot's first child, if it has
 * one, is the module in the slot; its equipment type selects one of many graphic classes, and
 * several types share a class. Empty slots and types with no matching case become plain IOSlot
 * graphics, and deleted modules become DeletedCard unless they are of the unknown type.
 */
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

public class CardFactory {
	/**
	 * Private so the class serves only as a holder for the static createCard method.
	 */
	private CardFactory() {
	}
	
	/**
	 * Only the first child of the slot model is looked at; further children do not affect the
	 * result. The casts in several cases, such as L2scModuleModel, ML2ModuleModel and ModuleModel,
	 * require the child to be that model class, or a ClassCastException is thrown.
	 */
	public static CardGraphic createCard(EntityModel model, AbstractShelfLayout sl) {
	    EntityModel slotOccupiedBy = null;
	    List l = model.getChildren();
	    // With no children, the IOSlot is built on the slot model itself, not on a child.
	    if (l.size() != 0) {
	        slotOccupiedBy = (EntityModel) l.get(0);
	        // Deleted modules are shown as such, except for unknown (type 95) cards
	        if (slotOccupiedBy.getGenericClass() == eClass._E_MODULE
	        		&& ((ModuleModel)slotOccupiedBy).getState() == eEqState.DELETED
	        		&& slotOccupiedBy.getEqType() != eEqType._UNKNOWN_CARD) {
	        	// The eClass check runs first so that the ModuleModel cast is reached only for
	        	// module entities.
	        	return new DeletedCard(slotOccupiedBy, sl);
	        }
	        	
	    	switch (slotOccupiedBy.getEqType()) {
				case eEqType._TCC_CARD:
					return new TCCCard(slotOccupiedBy, sl);
				case eEqType._XC_CARD: 
					return new XCCard(slotOccupiedBy, sl);
				case eEqType._DS1_LINE_CARD:
				case eEqType._DS1N_LINE_CARD:
					return new DS1Card(slotOccupiedBy, sl);
				case eEqType._DS3_LINE_CARD:
				case eEqType._DS3N_LINE_CARD:
				case eEqType._DS3I_LINE_CARD:
				case eEqType._DS3IN_LINE_CARD:
					return new DS3Card(slotOccupiedBy, sl);
				case eEqType._DS3XM_LINE_CARD:
					return new DS3XMCard(slotOccupiedBy, sl);
				case eEqType._OC3_LINE_CARD:
					// The OCN variants all share OCNCard and differ only in the debug tag text.
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC3Card:" + slotOccupiedBy.getSlot()));
				case eEqType._OC12_LINE_CARD:
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC12Card:" + slotOccupiedBy.getSlot()));
				case eEqType._OC48_LINE_CARD:
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC48Card:" + slotOccupiedBy.getSlot()));
				case eEqType._EC1_LINE_CARD:
				case eEqType._EC1N_LINE_CARD:
					return new EC1Card(slotOccupiedBy, sl);
				case eEqType._EPOS_100_LINE_CARD:
				case eEqType._EPOS_1000_LINE_CARD:
					return new EtherCard(slotOccupiedBy, sl);
				case eEqType._AIC_CARD:
					return new AICCard(slotOccupiedBy, sl);
				case eEqType._XCVT_CARD:
					return new XCVTCard(slotOccupiedBy, sl);
				case eEqType._DS3E_LINE_CARD:
				case eEqType._DS3NE_LINE_CARD:
					return new DS3ECard(slotOccupiedBy, sl);
				case eEqType._XC192_CARD:
					return new XC192Card(slotOccupiedBy, sl);
				case eEqType._OC192_LINE_CARD:
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC192Card:" + slotOccupiedBy.getSlot()));
				case eEqType._G1000_LINE_CARD:
					return new HdGeCard(slotOccupiedBy, sl);
				case eEqType._XCVXL_CARD:
				case eEqType._XCVXL25G_CARD:
					return new XCVCCard(slotOccupiedBy, sl);
				case eEqType._OC12_4_LINE_CARD:
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC12-4Card:" + slotOccupiedBy.getSlot()));
				case eEqType._UNKNOWN_CARD:
		        	return new UnknownCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Unknown_Card:" + slotOccupiedBy.getSlot()));
				case eEqType._AICI_CARD:
					return new AICICard(slotOccupiedBy, sl);
				case eEqType._L2SC_100_LINE_CARD:
				case eEqType._L2SC_GIG_LINE_CARD:
				case eEqType._ML_FX_100_LINE_CARD:
					return new L2scCard((L2scModuleModel)slotOccupiedBy, sl);
				case eEqType._OC3_8_LINE_CARD:
					return new OCNCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OC3-8Card:" + slotOccupiedBy.getSlot()));
				case eEqType._TXP_MR_10G_LINE_CARD:
				case eEqType._MXP_2_5G_10G_LINE_CARD:
				case eEqType._TXP_MR_2_5G_LINE_CARD:
				case eEqType._TXPP_MR_2_5G_LINE_CARD:
				case eEqType._TXP_MR_10E_LINE_CARD:
				case eEqType._MXP_2_5G_10E_LINE_CARD:
				case eEqType._MXP_MR_2_5G_LINE_CARD:
				case eEqType._MXPP_MR_2_5G_LINE_CARD:
				case eEqType._MXP_MR_10DME_LINE_CARD:
					return new DwdmCard(slotOccupiedBy, sl);
				case eEqType._FILLER_CARD:
					return new FillerCard((ModuleModel) slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Filler_Card:" + slotOccupiedBy.getSlot()));	
				case eEqType._OSCM_CARD:
				case eEqType._OSC_CSM_CARD:
					return new OSCCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OSCCard:" + slotOccupiedBy.getSlot()));
				case eEqType._OPT_PRE:
				case eEqType._OPT_BST:
				case eEqType._OPT_BST_E:
				case eEqType._OPT_BST_L:
					return new AmplifierCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "AmplifierCard:" + slotOccupiedBy.getSlot()));
				case eEqType._MUX32_O_CARD:
				case eEqType._DMX32_O_CARD:
					return new MuxDmx32Card(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "MuxDemux32Card:" + slotOccupiedBy.getSlot()));			
				case eEqType._MUX_DMX4_CARD:
					return new MuxDmx4Card(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "MuxDemux4Card:" + slotOccupiedBy.getSlot()));
				case eEqType._AD_1C_CARD:
				case eEqType._AD_2C_CARD:
				case eEqType._AD_4C_CARD:
				case eEqType._AD_1B_CARD:
				case eEqType._AD_4B_CARD:
					return new OadmCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "OadmCard:" + slotOccupiedBy.getSlot()));
				case eEqType._FCMR_LINE_CARD:
					return new FcmrCard(slotOccupiedBy, sl);
				case eEqType._DS3XM12_LINE_CARD:
					return new DS3XM12Card(slotOccupiedBy, sl);
				case eEqType._DS3_EC1_48_LINE_CARD:
					return new DS3EC1Card(slotOccupiedBy, sl);
				case eEqType._ML2_EXIGE_MAPPER_CARD:
				case eEqType._CE1000_4_CARD:
					return new ML2Card ( (ML2ModuleModel)slotOccupiedBy, sl);
				case eEqType._WSS_32_CARD:
				case eEqType._WSS32_L_CARD:
					return new Wss32Card(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Wss32Card:" + slotOccupiedBy.getSlot()));
				case eEqType._DMX32_R_CARD:
				case eEqType._DMX32_L_CARD:
					return new Dmx32Card(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Demux32Card:" + slotOccupiedBy.getSlot()));
				case eEqType._XCVXC_CARD:
					// This case writes the label into the shared entity model, so the changed
					// label also shows wherever else that model is displayed.
					XCVCCard xcv = new XCVCCard(slotOccupiedBy, sl);
		    		xcv.getModel().setEqLabel("XCVXC");
		    		return xcv;
				case eEqType._DS1_E1_56_LINE_CARD:	
					return new DS1E1Card(slotOccupiedBy, sl);
				case eEqType._MRC_12_LINE_CARD:
					return new MrcCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Mrc12Card:" + slotOccupiedBy.getSlot()));
				case eEqType._OC192_XFP_LINE_CARD:
					return new MrcCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "Mrc1Card:" + slotOccupiedBy.getSlot()));
				case eEqType._MS_ISC_100T_CARD:
					return new MSIsc100TCard((L2scModuleModel) slotOccupiedBy, sl);
				case eEqType._OPT_AMP_L: 
					return new AmplifierDoubleCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "AmplifierCard:" + slotOccupiedBy.getSlot()));
				case eEqType._RAN_SVC_LINE_CARD:
		        	return new RanSvcCard(slotOccupiedBy, sl);
				case eEqType._MMU_CARD: 
					return new MmuCard(slotOccupiedBy, sl, new SDebug(AbstractShelfLayout.db, "MmuCard:" + slotOccupiedBy.getSlot()));
				default:
					// A type not matched above still gets an IOSlot, but one built on the
					// occupying child rather than on the slot.
					return new IOSlot(slotOccupiedBy, sl);
	    	}
	    } else {
	    	return new IOSlot(model, sl);
	    }
	}
}
