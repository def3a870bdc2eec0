package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eEqState;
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
  TdmCardTabbedView view = null;
  if (parentView instanceof TdmModuleModel) {
   view = new TdmCardTabbedView((TdmModuleModel) parentView, epc, uit, cardName);
  } else if (db.on()) {
   db.println("Could not cast card to SONET module model");
  }
  // Null when the model is not a TdmModuleModel, so getCardView returns null and
  // CardViewController reports the view as nonexistent.
  return (MainTabbedView) view;
 }

 /**
  * Create view for the EC1 cards
  * 
  * @return EC1CardTabbedView
  */
 protected MainTabbedView createEc1Ctv(ModuleModel parentView, IEventPanelController epc, IUiToolkit uit)
 {
  Ec1CardTabbedView view = null;
  if (parentView instanceof TdmModuleModel) {
   view = new Ec1CardTabbedView((TdmModuleModel) parentView, epc, uit);
  } else if (db.on()) {
   db.println("Could not cast EC1 card to SONET module model");
  }
  // Null for a model that is not a TdmModuleModel, as with the SONET cards.
  return (MainTabbedView) view;
 }
 /**
  * Create view for the Ethernet card
  */
 protected MainTabbedView createEtherCtv(ModuleModel parentView, IEventPanelController epc, IUiToolkit uit)
 {
  // No type check here, so any ModuleModel is passed straight to the view.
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
     if (parentView instanceof MrcModuleModel) {
         view = new MrcCardTabbedView((MrcModuleModel) parentView, epc, uit);
     } else if (db.on()) {
         db.println("Could not cast card to MRC module model");
     }
     // The cardName argument is not passed to the view; both MRC types get the same view class and
     // differ only in the switch case.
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
     
     // Unchecked cast: a model that is not a ModuleModel throws ClassCastException before the
     // switch is reached.
     ModuleModel parentView = (ModuleModel)model;
     
     /*
      * To add a new equipment type, create its view and return it from this
      * method, following the same pattern as the existing equipment.
      */

     switch (parentView.getEqType()) {

       // Every eqType handled here must also be listed in the unconditional group of
       // isCardViewAvailable, or the view is never offered.
       case 9:
         view = createSonetCtv(parentView, epc, uit, "OC3");
         break;

       case 10:
         view = createSonetCtv(parentView, epc, uit, "OC12");
         break;

       // Two eqTypes share the OC48 view.
       case 11:
       case 87:
         view = createSonetCtv(parentView, epc, uit, "OC48");
         break;

       case 12:
       case 13:
         view = createEc1Ctv(parentView, epc, uit);
         break;

       case 14:
       case 15:
         view = createEtherCtv(parentView, epc, uit);
         break;

       // Two eqTypes share the OC192 view.
       case 60:
       case 86:
         view = createSonetCtv(parentView, epc, uit, "OC192");
         break;

       case 62:
           view = createHdGeCtv(parentView, epc, uit);
            break;
         
       case 85:     
           view = createSonetCtv(parentView, epc, uit, "OC12-4");
           break;    
           
       case 97:
           view = createAiciCtv(parentView, epc, uit);
           break;

       case 106:   
           view = createSonetCtv(parentView, epc, uit, "OC3-8");
           break;

       case 143:
           view = createFcmrCtv(parentView, epc, uit);
           break;
       case 219:
           view = createMrcCtv(parentView, epc, uit,"MRC_12");
           break;
       case 220:
           view = createMrcCtv(parentView, epc, uit,"MRC_1");
           break;
       default:
         // An unknown eqType leaves view null after logging at severe level.
         db.severe("Unknown Card model=" + parentView + " eqType=" + parentView.getEqType());
     }

     // Null on an unknown eqType or a failed model type check; callers must handle it.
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
  boolean available = false;
  // The first group is available only while the card is not DELETED; the second group, the types
  // getCardView builds views for, is always available, even when deleted.
  switch (model.getEqType()) {
  /* Available unless the card has been deleted */
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 37:
    case 47:
    case 57:
    case 58:
    case 64:
    case 65:
    case 66:
    case 67:
    case 83:
    case 86:
    case 87:
    case 102:
    case 103:
    case 108:
    case 109:
    case 113:
    case 118:
    case 119:
    case 120:
    case 121:
    case 127:
    case 128:
    case 129:
    case 130:
    case 131:
    case 132:
    case 133:
    case 134:
    case 135:
    case 136:
    case 137:
    case 138:
    case 145:
    case 146:
    case 157:
    case 163:
    case 164:
    case 181:
    case 182:
    case 183:
    case 184:
    case 185:
    case 187:
    case 191:
    case 192:
    case 196:
    case 218:
    case 221:
    case 229:
    case 232:
    case 233:
    case 234:
    case 235:
    case 238:
    case 239:
    case 240:
    case 241:
    case 242:
    case 243:
    case 248:
    case 249:
     // Assumes the model is a ModuleModel; any other IEntityModel throws ClassCastException here.
     if (((ModuleModel)model).getState() != eEqState.DELETED) {
      available = true;
     }
     break;
      
    case 9:
    case 10:
    case 11:
    case 12:
    case 13:
    case 14:
    case 15:
    case 60:
    case 62:
    case 85:
    case 97:
    case 106:
    case 143:
    case 219:
    case 220:
       available = true;
       break;
      
    // Unlisted eqTypes report no view and are only logged when debugging is on.
    default:
     if (db.on())
      db.println("isCardViewAvailable false for eqType=" + model.getEqType());
     break;
  }
  return (available);
 }

 protected static final SDebug db = new SDebug("CardTabbedViewFactory");

}
