/*
 * Chooses and builds the CardGraphic subclass that draws one shelf slot, given the slot's
 * EntityModel and the shelf layout. When the slot has children, only the first child drives the
 * choice: a deleted module of a known type becomes a DeletedCard, and otherwise the child's
 * equipment type selects the card class, which receives the child model. With no children, the
 * slot model's own type picks a blank FMEC, an EFCA slot, an unknown card or an empty IO slot.
 * Where a type has no dedicated class, slot number 17 is the split between the two fallback
 * graphics. Every path assigns a card, so the result is non-null unless a constructor throws.
 */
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
     * Private, so the factory is never instantiated and createCard is used statically.
     */
    private CardFactory(){
    }

    /**
     * Builds a new graphic on each call and caches nothing, so two calls for the same slot give
     * two distinct objects.
     */
    public static CardGraphic createCard(EntityModel model, AbstractShelfLayout layout) {
        
        CardGraphic card = null;
        
        // getChildren must return a non-null list; the raw List's elements are cast to EntityModel
        // one at a time.
        List childList = model.getChildren();
                
        EntityModel em2 = null;
        
        // Only index 0 is read, so further children of the slot never influence the chosen
        // graphic.
        if (childList.size() != 0) {
            // The deleted test below checks the generic class before casting to ModuleModel;
            // because && short-circuits, a non-module child never reaches the cast. A deleted
            // child of unknown type skips this test and falls into the unknown-card case instead.
            em2 = (EntityModel) childList.get(0);
            // special for deleted card
            
            if (em2.getGenericClass() == eClass._E_MODULE &&
                (((ModuleModel)em2).getState() == eEqState.DELETED) &&
                em2.getEqType() != eEqType._UNKNOWN_CARD) {
                // Returns before the switch, so a deleted XC module, for example, draws as a
                // DeletedCard rather than an XCCard.
                return new DeletedCard (em2, layout);
                        
            }
            // Each case passes the child model, not the slot model, to the chosen card class;
            // grouped case labels share one class.
            switch (em2.getEqType()) {
                case eEqType._TCC_CARD: // TCC
                    card = new TCCCard(em2, layout);
                    break;
                case eEqType._XC_CARD: // XC
                    card = new XCCard(em2, layout);
                    break;
                case eEqType._DS1_LINE_CARD:
                case eEqType._E1N_LINE_CARD:
                case eEqType._E1_LINE_CARD:
                case eEqType._DS1N_LINE_CARD:
                case eEqType._E1_42_LINE_CARD:
                case eEqType._E1N_42_LINE_CARD:
                    card = new DS1Card(em2, layout);
                    break;
                case eEqType._DS3_LINE_CARD:
                case eEqType._DS3N_LINE_CARD:
                case eEqType._E3_LINE_CARD:
                case eEqType._DS3I_LINE_CARD:
                case eEqType._DS3IN_LINE_CARD:
                    card = new DS3Card(em2, layout);
                    break;
                case eEqType._OC3_LINE_CARD: // OC3
                    // All OCN rates share OCNCard and differ only in the debug tag, built from
                    // rate and slot: an OC3 in slot 5 logs as OC3Card:5.
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC3Card:"+em2.getSlot()));
                    break;
                case eEqType._OC12_LINE_CARD: // OC12
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC12Card:"+em2.getSlot()));
                    break;
                case eEqType._OC48_LINE_CARD: // OC48
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC48Card:"+em2.getSlot()));
                    break;
                case eEqType._EC1_LINE_CARD: // EC1
                case eEqType._EC1N_LINE_CARD: // same card graphic
                    card = new EC1Card(em2, layout);
                    break; 
                case eEqType._EPOS_100_LINE_CARD: // EtherCard 100
                case eEqType._EPOS_1000_LINE_CARD: // EtherCard 1000
                    card = new EtherCard(em2, layout);
                    break;
                case eEqType._AIC_CARD: // AIC
                    card = new AICCard(em2, layout);
                    break;
                case eEqType._XCVT_CARD: // XCVT
                    card = new XCVCCard(em2, layout);
                    // The label is set on the card's model after construction, replacing any label
                    // the XCVCCard constructor gave; the XCVXC case does the same, while XCVXL and
                    // XCVXL25G keep the constructor's label.
                    card.getModel().setEqLabel("XCVT");
                    break;
                case eEqType._XC192_CARD:
                    card = new XC192Card(em2, layout);
                    break;
                case eEqType._OC192_LINE_CARD: // OC192
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC192Card:"+em2.getSlot()));
                    break;
                case eEqType._G1000_LINE_CARD: // HD-GE
                    card = new HdGeCard(em2, layout);
                    break;
                case eEqType._FMEC_SMZ_E1_CARD: // SMZ
                case eEqType._FMEC_SMZ_E3_CARD:
                    card = new FmecSMZCard(em2, layout);
                    break;
                case eEqType._FMEC_DB_CARD: // FMEC-DB
                    card = new FmecDBCard(em2, layout);
                    break;
                case eEqType._FMEC_BLANK_CARD: // BLNK
                    card = new FmecBlankCard(em2, layout);
                    break;
                case eEqType._ALM_PWR_CARD: // APM
                    card = new APMCard(em2, layout);
                    break;
                case eEqType._CRFT_TMG_CARD: // CTM
                    card = new CTMCard(em2, layout);
                    break;
                case eEqType._XCVXL_CARD:
                case eEqType._XCVXL25G_CARD:
                    card = new XCVCCard(em2, layout);
                    break;
                case eEqType._OC12_4_LINE_CARD: // OC12-4
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC12-4Card:"+em2.getSlot()));
                    break;
                // Slot 17 is the last slot that gets UnknownCard; slot 18 and above get
                // FmecUnknownCard, each with a debug tag naming its class and slot.
                case eEqType._UNKNOWN_CARD: //unknown cards
                    // card in slots 1 ...17 or blank in slot 18 or 19
                    if (em2.getSlot() <= 17)
                        card = new UnknownCard(em2, layout, new SDebug(AbstractShelfLayout.db,"Unknown_Card:"+em2.getSlot()));
                    else
                        card = new FmecUnknownCard(em2, layout, new SDebug(AbstractShelfLayout.db,"FmecUnknownCard:"+em2.getSlot()));
                    break;
                case eEqType._AICI_CARD: // AICI
                    card = new AICICard(em2, layout);
                    break;
                case eEqType._L2SC_100_LINE_CARD: // ML100T
                case eEqType._L2SC_GIG_LINE_CARD: // ML1000
                case eEqType._ML_FX_100_LINE_CARD: // ML100X
                    // L2sc card has a special type of model 
                    card = new L2scCard((L2scModuleModel) em2, layout);
                    break;                                
                case eEqType._OC3_8_LINE_CARD:
                    card = new OCNCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OC3-8Card:"+em2.getSlot()));
                    break;
                case eEqType._FMEC_E1_42_UNPROT_120_CARD: // FMEC-E1_120NP
                    card = new FmecE1120NpCard(em2, layout);
                    break;
                case eEqType._FMEC_E1_42_1TO3_120A_CARD: // FMEC-E1_120Pro(A)
                    card = new FmecE1120ProACard(em2, layout);
                    break;
                case eEqType._FMEC_E1_42_1TO3_120B_CARD: // FMEC-E1_120Pro(B)
                    card = new FmecE1120ProBCard(em2, layout);
                    break;
                case eEqType._STM1E_12_LINE_CARD: // STM1E
                    card =  new STM1E12Card(em2, layout);
                    break;
                case eEqType._FMEC_155E_CARD_UNPROT: // FMEC-155E NP
                case eEqType._FMEC_155E_CARD_1TO1: // FMEC-155E 1:1
                case eEqType._FMEC_155E_CARD_1TO3: // FMEC-155E 1:3    
                    card = new Fmec155ECard(em2, layout);
                    break;
                case eEqType._TXP_MR_10G_LINE_CARD:
                case eEqType._MXP_2_5G_10G_LINE_CARD:
                case eEqType._TXP_MR_2_5G_LINE_CARD:
                case eEqType._TXPP_MR_2_5G_LINE_CARD:
                case eEqType._TXP_MR_10E_LINE_CARD:
                case eEqType._MXP_2_5G_10E_LINE_CARD:
                case eEqType._MXP_MR_2_5G_LINE_CARD:
                case eEqType._MXPP_MR_2_5G_LINE_CARD:
                case eEqType._MXP_MR_10DME_LINE_CARD:
                    // These nine types all share DwdmCard, which gets no debug object from this
                    // factory.
                    card = new DwdmCard(em2, layout);
                    break;
                case eEqType._OSCM_CARD:
                case eEqType._OSC_CSM_CARD:
                    card = new OSCCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OSCCard:"+em2.getSlot()));
                    break;
                case eEqType._OPT_PRE:
                case eEqType._OPT_BST:
                case eEqType._OPT_BST_E:
                case eEqType._OPT_BST_L:
                    card = new AmplifierCard(em2, layout, new SDebug(AbstractShelfLayout.db,"AmplifierCard:"+em2.getSlot()));
                    break; 
                case eEqType._MUX32_O_CARD:
                case eEqType._DMX32_O_CARD:
                    card = new MuxDmx32Card(em2, layout, new SDebug(AbstractShelfLayout.db,"MuxDemux32Card:"+em2.getSlot()));
                    break;
                case eEqType._MUX_DMX4_CARD:
                    card = new MuxDmx4Card(em2, layout, new SDebug(AbstractShelfLayout.db,"MuxDemux4Card:"+em2.getSlot()));
                    break;
                case eEqType._AD_1C_CARD:
                case eEqType._AD_2C_CARD:
                case eEqType._AD_4C_CARD:
                case eEqType._AD_1B_CARD:
                case eEqType._AD_4B_CARD:
                    card = new OadmCard(em2, layout, new SDebug(AbstractShelfLayout.db,"OadmCard:"+em2.getSlot()));
                    break;
                case eEqType._FCMR_LINE_CARD: // FCMR
                    card = new FcmrCard(em2, layout);
                    break;
                case eEqType._ML2_EXIGE_MAPPER_CARD:
                case eEqType._CE1000_4_CARD:
                    // Requires an ML2ModuleModel instance for both types; any other model class
                    // fails the cast.
                    card = new ML2Card((ML2ModuleModel) em2, layout);
                    break;
                case eEqType._WSS_32_CARD: // WSS32
                case eEqType._WSS32_L_CARD: // WSS32
                    card = new Wss32Card(em2, layout, new SDebug(AbstractShelfLayout.db,"Wss32Card:"+em2.getSlot()));
                    break;
                case eEqType._DMX32_R_CARD: // DEMUX32
                case eEqType._DMX32_L_CARD: // DEMUX32
                    card = new Dmx32Card(em2, layout, new SDebug(AbstractShelfLayout.db,"Demux32Card:"+em2.getSlot()));
                    break;
                
                case eEqType._XCVXC_CARD: // XCVXC
                    card = new XCVCCard(em2, layout);
                    card.getModel().setEqLabel("XCVXC");
                    break;                
                case eEqType._MRC_12_LINE_CARD: // Mrc
                    card = new MrcCard(em2, layout, new SDebug(AbstractShelfLayout.db,"MrcCard:"+em2.getSlot()));
                    break;
                
                case eEqType._OC192_XFP_LINE_CARD: // Mrc
                    // Reuses MrcCard with the same MrcCard: tag prefix as the _MRC_12_LINE_CARD
                    // case, so debug output alone does not tell the two types apart in a given
                    // slot.
                    card = new MrcCard(em2, layout, new SDebug(AbstractShelfLayout.db,"MrcCard:"+em2.getSlot()));
                    break;
                case eEqType._MS_ISC_100T_CARD:
                    // MS ISC card has a special type of model 
                    card = new MSIsc100TCard((L2scModuleModel) em2, layout);
                    break;
                case eEqType._OPT_AMP_L:
                    // The double amplifier reuses the AmplifierCard: tag prefix of the single
                    // amplifier cases.
                    card = new AmplifierDoubleCard(em2, layout, new SDebug(AbstractShelfLayout.db,"AmplifierCard:"+em2.getSlot()));
                    break;
                    
                case eEqType._RAN_SVC_LINE_CARD: // RanSvc
                    card = new RanSvcCard(em2, layout);
                    break;
                    
                case eEqType._MMU_CARD: // MMU card
                    card = new MmuCard(em2, layout, new SDebug(AbstractShelfLayout.db,"MmuCard:"+em2.getSlot()));
                    break;
                                    
                // Any type without a case here gets a slot-based choice: slot 10 gives an IOSlot,
                // and slot 19 gives an FmecBlankCard labelled FMEC-BLANK.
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
                // With no children, the slot model itself is drawn; the else has no braces, so
                // this switch is its only statement.
                case eEqType._FMEC_BLANK_CARD: // BLNK
                case eEqType._FMEC_SLOT: // BLNK
                    // Both the blank FMEC card type and the bare FMEC slot type draw as an
                    // FMEC-BLANK rectangle.
                    card = new FmecBlankCard (model, layout);
                    break;
                case eEqType._ALM_PWR_SLOT: // EFCA
                case eEqType._CRFT_TMG_SLOT: // EFCA
                    // Both empty slot types here draw as EFCASlot, a fixed single-width gray
                    // rectangle.
                    card = new EFCASlot (model, layout);
                    break;
                case eEqType._UNKNOWN_CARD: //unknown cards 
                    // Uses the same slot-17 split as the child branch but builds from the slot
                    // model: slot 17 gives UnknownCard, and slot 18 gives FmecUnknownCard.
                    if (model.getSlot() <= 17)
                        card = new UnknownCard(model, layout, new SDebug(AbstractShelfLayout.db,"Unknown_Card:"+model.getSlot()));
                    else
                        card = new FmecUnknownCard(model, layout, new SDebug(AbstractShelfLayout.db,"FmecUnknownCard:"+model.getSlot()));
                    break;
                
                // An empty slot of any other type becomes an IOSlot up to slot 17 and a blank FMEC
                // from slot 18 on; for example, slot 3 gives an IOSlot.
                default:
                    // IO slot for slots 17 or less, blank FMEC above
                    if (model.getSlot() <= 17)
                        card = new IOSlot (model, layout);
                    else
                        card = new FmecBlankCard (model, layout);
                    break;
            }
        // Non-null on every path, since each case and both defaults assign card.
        return card;
    }
}
