/*
 * Maps a card's equipment type to the tabbed view that shows it, and reports which equipment types
 * have a card view at all. getCardView switches on the model's type and hands off to one small
 * creation method per card family. The SONET, EC1 and MRC creators check the model's concrete
 * class first and yield null when it does not match, while the other creators construct their view
 * directly. isCardViewAvailable is static and needs no instance; its answer depends on the type
 * and, for one group of types, on the card's state. Both paths share only the static debug
 * channel.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.MrcModuleModel;
import sellatix.cms.model.TdmModuleModel;
import sellatix.cms.ui.aici.AiciCardTabbedView;
import sellatix.cms.ui.ec1.Ec1CardTabbedView;
import sellatix.cms.ui.ether.EtherCardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.fcmr.FcmrCardTabbedView;
import sellatix.cms.ui.hdge.HdGeCardTabbedView;
import sellatix.cms.ui.mrc.MrcCardTabbedView;
import sellatix.cms.ui.sonet.TdmCardTabbedView;
import sellatix.util.SDebug;

/**
 * Factory for creating card tabbed views
 **/
public class CardTabbedViewFactory
{

 /**
  * Create view for the SONET equipment types (OC3, OC12, OC48, ...)
  * 
  * @return the view, or null if the model is not a TDM module model
  */
 protected MainTabbedView createSonetCtv(ModuleModel parentView, IEventPanelController epc, IUiToolkit uit, String cardName)
 {
  // The view stays null when the model is not a TdmModuleModel; the mismatch is logged only while
  // debug output is on, so callers must handle a null result.
  TdmCardTabbedView view = null;
  if (parentView instanceof TdmModuleModel) {
   view = new TdmCardTabbedView((TdmModuleModel) parentView, epc, uit, cardName);
  } else if (db.on()) {
   db.println("Could not cast card to SONET module model");
  }
  return (MainTabbedView) view;
 }

 /**
  * Create view for the EC1 cards
  * 
  * @return EC1CardTabbedView
  */
 protected MainTabbedView createEc1Ctv(ModuleModel parentView, IEventPanelController epc, IUiToolkit uit)
 {
  // Same guard as the SONET creator: an EC1 card needs a TdmModuleModel, otherwise null comes back
  // and getCardView passes that null on.
  Ec1CardTabbedView view = null;
  if (parentView instanceof TdmModuleModel) {
   view = new Ec1CardTabbedView((TdmModuleModel) parentView, epc, uit);
  } else if (db.on()) {
   db.println("Could not cast EC1 card to SONET module model");
  }
  return (MainTabbedView) view;
 }
 /**
  * Create view for the Ethernet card
  */
 protected MainTabbedView createEtherCtv(ModuleModel parentView, IEventPanelController epc, IUiToolkit uit)
 {
  // Unlike the SONET and EC1 creators, no model class is checked here, so the view is built from
  // the plain ModuleModel whatever its concrete class.
  return (new EtherCardTabbedView(parentView, epc, uit));
 }
 /**
  * create view for the aici card.
  * @param parentView
  * @param epc
  * @param uit
  */
 private MainTabbedView createAiciCtv(ModuleModel parentView, IEventPanelController epc,
         IUiToolkit uit) {
     AiciCardTabbedView aiciCtv = null;
     return new AiciCardTabbedView(parentView, epc, uit);
 }  
 
 /**
  * create view for the hdge card.
  * @param parentView
  * @param epc
  * @param uit
  */
 private MainTabbedView createHdGeCtv(ModuleModel parentView, IEventPanelController epc,
         IUiToolkit uit) {
  
     return new HdGeCardTabbedView(parentView, epc, uit);
 } 
 private MainTabbedView createFcmrCtv(ModuleModel parentView,
         IEventPanelController epc, IUiToolkit uit)
 {
     return (MainTabbedView) new FcmrCardTabbedView(parentView, epc, uit);
 }   
 /**
  * create view for the mrc card
  * @param parentView
  * @param epc
  * @param uit
  * @param cardName
  * @return the view, or null if the model is not an MRC module model
  */
 protected MainTabbedView createMrcCtv(ModuleModel parentView, IEventPanelController epc,
                                       IUiToolkit uit, String cardName) {
     MrcCardTabbedView view = null;
     // Both MRC equipment types reach this guard; the view is built from the model cast to
     // MrcModuleModel, otherwise null is returned.
     if (parentView instanceof MrcModuleModel) {
         view = new MrcCardTabbedView((MrcModuleModel) parentView, epc, uit);
     } else if (db.on()) {
         db.println("Could not cast card to MRC module model");
     }
     return (MainTabbedView) view;
 }
 /**
  * Create a CardTabbedView for the supplied model and return it.
  * 
  * @return card tabbed view for the given model.
  */
 public MainTabbedView getCardView(IModuleModel model, IEventPanelController epc, IUiToolkit uit)
 {  
     MainTabbedView view = null;
     
     // The cast requires the caller to pass a ModuleModel; any other IModuleModel fails here with
     // a ClassCastException before the switch runs.
     ModuleModel parentView = (ModuleModel)model;
     
     /*
      * To add a new equipment type, create its view and return it from this
      * method, following the same pattern as the existing equipment.
      */

     switch (parentView.getEqType()) {

       case eEqType._OC3_LINE_CARD:
         view = createSonetCtv(parentView, epc, uit, "OC3");
         break;

       case eEqType._OC12_LINE_CARD:
         view = createSonetCtv(parentView, epc, uit, "OC12");
         break;

       // Stacked labels share one branch: both OC48 types get a SONET view created with the name
       // "OC48".
       case eEqType._OC48_LINE_CARD:
       case eEqType._OC48_16_LINE_CARD:
         view = createSonetCtv(parentView, epc, uit, "OC48");
         break;

       case eEqType._EC1_LINE_CARD:
       case eEqType._EC1N_LINE_CARD:
         view = createEc1Ctv(parentView, epc, uit);
         break;

       case eEqType._EPOS_100_LINE_CARD:
       case eEqType._EPOS_1000_LINE_CARD:
         view = createEtherCtv(parentView, epc, uit);
         break;

       // Both OC192 types share the "OC192" name, just as the two OC48 types share theirs.
       case eEqType._OC192_LINE_CARD:
       case eEqType._OC192_4_LINE_CARD:
         view = createSonetCtv(parentView, epc, uit, "OC192");
         break;

       case eEqType._G1000_LINE_CARD:
           view = createHdGeCtv(parentView, epc, uit);
            break;
         
       case eEqType._OC12_4_LINE_CARD:     
           view = createSonetCtv(parentView, epc, uit, "OC12-4");
           break;    
           
       case eEqType._AICI_CARD:
           view = createAiciCtv(parentView, epc, uit);
           break;

       case eEqType._OC3_8_LINE_CARD:   
           view = createSonetCtv(parentView, epc, uit, "OC3-8");
           break;

       case eEqType._FCMR_LINE_CARD:
           view = createFcmrCtv(parentView, epc, uit);
           break;
       // Both MRC types go through createMrcCtv with different name strings; each still needs an
       // MrcModuleModel or the result is null.
       case eEqType._MRC_12_LINE_CARD:
           view = createMrcCtv(parentView, epc, uit,"MRC_12");
           break;
       case eEqType._OC192_XFP_LINE_CARD:
           view = createMrcCtv(parentView, epc, uit,"MRC_1");
           break;
       // A type with no case here leaves view null; the severe message is not wrapped in a db.on()
       // check, unlike the creators' messages.
       default:
         db.severe("Unknown Card model=" + parentView + " eqType=" + parentView.getEqType());
     }

     // Null here means either an unhandled type or a model whose class did not match the chosen
     // creator.
     return view;
 }

 /**
  * Check if card view is available for a given eqType.
  * 
  * 
  * @param model is the model to check
  */
 public static boolean isCardViewAvailable(IModuleModel model)
 {
  // Starts false so that any type not listed below reports no card view.
  boolean available = false;
  switch (model.getEqType()) {
  /* Available unless the card has been deleted */
    case eEqType._DS1_LINE_CARD:
    case eEqType._DS1N_LINE_CARD:
    case eEqType._DS3_LINE_CARD:
    case eEqType._DS3N_LINE_CARD:
    case eEqType._DS3XM_LINE_CARD:
    case eEqType._AIC_CARD:
    case eEqType._XTC_CARD:
    case eEqType._DS3E_LINE_CARD:
    case eEqType._DS3NE_LINE_CARD:
    case eEqType._E1N_LINE_CARD:
    case eEqType._E3_LINE_CARD:
    case eEqType._DS3I_LINE_CARD:
    case eEqType._DS3IN_LINE_CARD:
    case eEqType._E1_LINE_CARD:
    case eEqType._OC192_4_LINE_CARD:
    case eEqType._OC48_16_LINE_CARD:
    case eEqType._L2SC_100_LINE_CARD:
    case eEqType._L2SC_GIG_LINE_CARD:
    case eEqType._E1_42_LINE_CARD:
    case eEqType._E1N_42_LINE_CARD:
    case eEqType._STM1E_12_LINE_CARD:
    case eEqType._TXP_MR_10G_LINE_CARD:
    case eEqType._MXP_2_5G_10G_LINE_CARD:
    case eEqType._TXP_MR_2_5G_LINE_CARD:
    case eEqType._TXPP_MR_2_5G_LINE_CARD:
    case eEqType._OSCM_CARD:
    case eEqType._OSC_CSM_CARD:
    case eEqType._OPT_PRE:
    case eEqType._OPT_BST:
    case eEqType._MUX32_O_CARD:
    case eEqType._DMX32_O_CARD:
    case eEqType._MUX_DMX4_CARD:
    case eEqType._AD_1C_CARD:
    case eEqType._AD_2C_CARD:
    case eEqType._AD_4C_CARD:
    case eEqType._AD_1B_CARD:
    case eEqType._AD_4B_CARD:
    case eEqType._DS3XM12_LINE_CARD:
    case eEqType._ASAP_4_LINE_CARD:
    case eEqType._CTX_CARD:
    case eEqType._ML2_MAPPER_LINE_CARD:
    case eEqType._ML2_L2L3_LINE_CARD:
    case eEqType._TXP_MR_10E_LINE_CARD:
    case eEqType._MXP_2_5G_10E_LINE_CARD:
    case eEqType._MXP_MR_2_5G_LINE_CARD:
    case eEqType._MXPP_MR_2_5G_LINE_CARD:
    case eEqType._DS3_EC1_48_LINE_CARD:
    case eEqType._ML2_EXIGE_MAPPER_CARD:
    case eEqType._WSS_32_CARD:
    case eEqType._DMX32_R_CARD:
    case eEqType._OPT_BST_E:
    case eEqType._DS1_E1_56_LINE_CARD:
    case eEqType._ML_FX_100_LINE_CARD:
    case eEqType._CE1000_4_CARD:
    case eEqType._CTX_2500_CARD:
    case eEqType._DS1_28_DS3_EC1_3_LINE_CARD:
    case eEqType._DS1_84_DS3_EC1_3_LINE_CARD:
    case eEqType._DS3_EC1_6_LINE_CARD:
    case eEqType._MS_ISC_100T_CARD:
    case eEqType._OPT_BST_L:
    case eEqType._OPT_AMP_L:
    case eEqType._DMX32_L_CARD:
    case eEqType._WSS32_L_CARD:
    case eEqType._MXP_MR_10DME_LINE_CARD:
    case eEqType._RAN_SVC_LINE_CARD:
    case eEqType._MMU_CARD:
     // Types in this group require a ModuleModel, since the cast fails otherwise; a card in
     // DELETED state reports false, any other state true.
     if (((ModuleModel)model).getState() != eEqState.DELETED) {
      available = true;
     }
     break;
      
    case eEqType._OC3_LINE_CARD:
    case eEqType._OC12_LINE_CARD:
    case eEqType._OC48_LINE_CARD:
    case eEqType._EC1_LINE_CARD:
    case eEqType._EC1N_LINE_CARD:
    case eEqType._EPOS_100_LINE_CARD:
    case eEqType._EPOS_1000_LINE_CARD:
    case eEqType._OC192_LINE_CARD:
    case eEqType._G1000_LINE_CARD:
    case eEqType._OC12_4_LINE_CARD:
    case eEqType._AICI_CARD:
    case eEqType._OC3_8_LINE_CARD:
    case eEqType._FCMR_LINE_CARD:
    case eEqType._MRC_12_LINE_CARD:
    case eEqType._OC192_XFP_LINE_CARD:
       // These types report true whatever the card's state; each of them has a case in
       // getCardView.
       available = true;
       break;
      
    default:
     // An unlisted type leaves available false; the message is printed only while debug output is
     // on.
     if (db.on())
      db.println("isCardViewAvailable false for eqType=" + model.getEqType());
     break;
  }
  return (available);
 }

 /**
  * Static because both the instance creators and the static availability check write to it.
  */
 protected static final SDebug db = new SDebug("CardTabbedViewFactory");

}
