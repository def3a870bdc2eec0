package com.cisco.ctc455.ui.shelf;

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
 * This class is responsible for determining which GUI class should be instatiated for specifc type of card
 */
public class CardFactory {
    
    /**
     * Holds only the static factory method, so no instances are ever needed.
     */
    private CardFactory(){
    }

    /**
     * Picks the graphic for a slot from the equipment type of its first child, or of the slot
     * model itself when the slot has no children. Never returns null, because every branch,
     * including both defaults, assigns a card.
     */
    public static CardGraphic createCard(EntityModel model, AbstractShelfLayout layout) {
        
        CardGraphic card = null;
        
        // The list is used without a null check, so the model must always return a list, possibly
        // empty.
        List childList = model.getChildren();
                
        EntityModel em2 = null;
        
        if (childList.size() != 0) {
            // Only the first child is looked at; any further children are ignored.
            em2 = (EntityModel) childList.get(0);
            // special for deleted card
            
            if (em2.getGenericClass() == eClass._E_MODULE &&
                (((ModuleModel)em2).getState() == eEqState.DELETED) &&
                em2.getEqType() != eEqType._UNKNOWN_CARD) {
                // A deleted module is drawn as a deleted card whatever its type, except for type
                // 0x5f, which still goes through the switch. The cast to ModuleModel relies on
                // generic class 6 always being a module model.
                return new DeletedCard (em2, layout);
                        
            }
            // Several types share one graphic class; the OCN, OSC, amplifier and similar cases
            // differ only by the debug tag passed in.
            switch (em2.getEqType()) {
                case 0x2: // TCC
                    card = new TCCCard(em2, layout);
                    break;
                case 0x3: // XC
                    card = new XCCard(em2, layout);
                    break;
                case 0x4:
                case 0x40:
                case 0x53:
                case 0x5:
                case 0x6C:
                case 0x6D:
                    card = new DS1Card(em2, layout);
                    break;
                case 0x6:
                case 0x7:
                case 0x41:
                case 0x42:
                case 0x43:
                    card = new DS3Card(em2, layout);
                    break;
                case 0x9: // OC3
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC3Card:"+em2.getSlot()));
                    break;
                case 0xa: // OC12
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC12Card:"+em2.getSlot()));
                    break;
                case 0xb: // OC48
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC48Card:"+em2.getSlot()));
                    break;
                case 0xc: // EC1
                case 0xd: // same card graphic
                    card = new EC1Card(em2, layout);
                    break; 
                case 0xe: // EtherCard 100
                case 0xf: // EtherCard 1000
                    card = new EtherCard(em2, layout);
                    break;
                case 0x25: // AIC
                    card = new AICCard(em2, layout);
                    break;
                case 0x2b: // XCVT
                    card = new XCVCCard(em2, layout);
                    // The label is overwritten after construction, so 0x2b and 0xd8 share XCVCCard
                    // but show different names, while 0x54 and 0x6b keep whatever label XCVCCard
                    // sets.
                    card.getModel().setEqLabel("XCVT");
                    break;
                case 0x3b:
                    card = new XC192Card(em2, layout);
                    break;
                case 0x3c: // OC192
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC192Card:"+em2.getSlot()));
                    break;
                case 0x3e: // HD-GE
                    card = new HdGeCard(em2, layout);
                    break;
                case 0x4a: // SMZ
                case 0x4b:
                    card = new FmecSMZCard(em2, layout);
                    break;
                case 0x4c: // FMEC-DB
                    card = new FmecDBCard(em2, layout);
                    break;
                case 0x4d: // BLNK
                    card = new FmecBlankCard(em2, layout);
                    break;
                case 0x51: // APM
                    card = new APMCard(em2, layout);
                    break;
                case 0x52: // CTM
                    card = new CTMCard(em2, layout);
                    break;
                case 0x54:
                case 0x6b:
                    card = new XCVCCard(em2, layout);
                    break;
                case 0x55: // OC12-4
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC12-4Card:"+em2.getSlot()));
                    break;
                // Slot 17 is the upper limit for regular card slots; any higher slot number is
                // treated as an FMEC position.
                case 0x5f: //unknown cards
                    // card in slots 1 ...17 or blank in slot 18 or 19
                    if (em2.getSlot() <= 17)
                        card = new UnknownCard(em2, layout, new SDebug(AbstractShelfLayout.db,"Unknown_Card:"+em2.getSlot()));
                    else
                        card = new FmecUnknownCard(em2, layout, new SDebug(AbstractShelfLayout.db,"FmecUnknownCard:"+em2.getSlot()));
                    break;
                case 0x61: // AICI
                    card = new AICICard(em2, layout);
                    break;
                case 0x66: // ML100T
                case 0x67: // ML1000
                // The cast needs the model of these types to be an L2scModuleModel, otherwise a
                // ClassCastException is thrown here.
                case 0xdd: // ML100X
                    // L2sc card has a special type of model 
                    card = new L2scCard((L2scModuleModel) em2, layout);
                    break;                                
                case 0x6a:
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC3-8Card:"+em2.getSlot()));
                    break;
                case 0x6e: // FMEC-E1_120NP
                    card = new FmecE1120NpCard(em2, layout);
                    break;
                case 0x6f: // FMEC-E1_120Pro(A)
                    card = new FmecE1120ProACard(em2, layout);
                    break;
                case 0x70: // FMEC-E1_120Pro(B)
                    card = new FmecE1120ProBCard(em2, layout);
                    break;
                case 0x71: // STM1E
                    card =  new STM1E12Card(em2, layout);
                    break;
                case 0x73: // FMEC-155E NP
                case 0x74: // FMEC-155E 1:1
                case 0x75: // FMEC-155E 1:3    
                    card = new Fmec155ECard(em2, layout);
                    break;
                case 0x76:
                case 0x77:
                case 0x78:
                case 0x79:
                case 0xb5:
                case 0xb6:
                case 0xb7:
                case 0xb8:
                case 0xf3:
                    card = new DwdmCard(em2, layout);
                    break;
                case 0x7f:
                case 0x80:
                    card = new OSCCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OSCCard:"+em2.getSlot()));
                    break;
                case 0x81:
                case 0x82:
                case 0xc4:
                case 0xef:
                    card = new AmplifierCard(em2, layout, new SDebug(AbstractShelfLayout.db,"AmplifierCard:"+em2.getSlot()));
                    break; 
                case 0x83:
                case 0x84:
                    card = new MuxDmx32Card(em2, layout, new SDebug(AbstractShelfLayout.db,"MuxDemux32Card:"+em2.getSlot()));
                    break;
                case 0x85:
                    card = new MuxDmx4Card(em2, layout, new SDebug(AbstractShelfLayout.db,"MuxDemux4Card:"+em2.getSlot()));
                    break;
                case 0x86:
                case 0x87:
                case 0x88:
                case 0x89:
                case 0x8a:
                    card = new OadmCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OadmCard:"+em2.getSlot()));
                    break;
                case 0x8f: // FCMR
                    card = new FcmrCard(em2, layout);
                    break;
                // The cast needs an ML2ModuleModel for these types.
                case 0xbb:
                case 0xe5:
                    card = new ML2Card((ML2ModuleModel) em2, layout);
                    break;
                case 0xbf: // WSS32
                case 0xf2: // WSS32
                    card = new Wss32Card(em2, layout, new SDebug(AbstractShelfLayout.db,"Wss32Card:"+em2.getSlot()));
                    break;
                case 0xc0: // DEMUX32
                case 0xf1: // DEMUX32
                    card = new Dmx32Card(em2, layout, new SDebug(AbstractShelfLayout.db,"Demux32Card:"+em2.getSlot()));
                    break;
                
                case 0xd8: // XCVXC
                    card = new XCVCCard(em2, layout);
                    card.getModel().setEqLabel("XCVXC");
                    break;                
                case 0xdb: // Mrc
                    card = new MrcCard(em2, layout, new SDebug(AbstractShelfLayout.db,"MrcCard:"+em2.getSlot()));
                    break;
                
                case 0xdc: // Mrc
                    card = new MrcCard(em2, layout, new SDebug(AbstractShelfLayout.db,"MrcCard:"+em2.getSlot()));
                    break;
                case 0xee:
                    // MS ISC card has a special type of model 
                    card = new MSIsc100TCard((L2scModuleModel) em2, layout);
                    break;
                case 0xf0:
                    card = new AmplifierDoubleCard(em2, layout, new SDebug(AbstractShelfLayout.db,"AmplifierCard:"+em2.getSlot()));
                    break;
                    
                case 0xf8: // RanSvc
                    card = new RanSvcCard(em2, layout);
                    break;
                    
                case 0xf9: // MMU card
                    card = new MmuCard(em2, layout, new SDebug(AbstractShelfLayout.db,"MmuCard:"+em2.getSlot()));
                    break;
                                    
                // Unlisted types fall back on the slot number, not on the type: an IO slot up to
                // slot 17, a blank FMEC above it.
                default:
                    
                    // IO slot for slots 17 or less, blank FMEC above
                    if (em2.getSlot() <= 17)
                        card = new IOSlot (em2, layout);
                    else
                        card = new FmecBlankCard (em2, layout);
                    break;
            }
            // if no children - do blank cards
        } else 
            switch (model.getEqType()) {
                case 0x4d: // BLNK
                case 0x4e: // BLNK
                    card = new FmecBlankCard (model, layout);
                    break;
                case 0x4f: // EFCA
                case 0x50: // EFCA
                    card = new EFCASlot (model, layout);
                    break;
                case 0x5f: //unknown cards 
                    if (model.getSlot() <= 17)
                        card = new UnknownCard(model, layout, new SDebug(AbstractShelfLayout.db,"Unknown_Card:"+model.getSlot()));
                    else
                        card = new FmecUnknownCard(model, layout, new SDebug(AbstractShelfLayout.db,"FmecUnknownCard:"+model.getSlot()));
                    break;
                
                default:
                    // IO slot for slots 17 or less, blank FMEC above
                    if (model.getSlot() <= 17)
                        card = new IOSlot (model, layout);
                    else
                        card = new FmecBlankCard (model, layout);
                    break;
            }
        return card;
    }
}
