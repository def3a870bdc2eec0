/*
 * Picks and builds the graphical view for one card, choosing the view class from the module
 * model's runtime type and then from its equipment type code. setupCardView reads the inherited
 * model field and writes its choice into the inherited cardView field; the constructor only hands
 * the model and controller to AbstractCardViewPanel.
 */
package com.cisco.ctc455.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PluggableCarrierModel;
import sellatix.cms.ui.AbstractCardViewPanel;
import sellatix.cms.ui.CardViewController;
import sellatix.cms.ui.MSIsc100T.MSIsc100TCardView;
import sellatix.cms.ui.ml2.ML2CardView;
import sellatix.cms.ui.mrc.MrcCardView;
import sellatix.cms.ui.ransvc.RanSvcCardView;
import sellatix.cms.ui.shelf.AiciCardView;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.DwdmCardView;
import sellatix.cms.ui.shelf.E142CardView;
import sellatix.cms.ui.shelf.G1000CardView;
import sellatix.cms.ui.shelf.MuxDmuxCardView;
import sellatix.cms.ui.shelf.OadmCardView;
import sellatix.cms.ui.shelf.OadmLCardView;
import sellatix.cms.ui.shelf.OscCardView;
import sellatix.cms.ui.shelf.Wss32CardView;
import sellatix.util.SDebug;

public class CardViewPanel extends AbstractCardViewPanel
{
  /**
   * Debug channel for this class; the trace at the end of setupCardView is printed only while
   * db.on() is true.
   */
  private static final SDebug db = new SDebug("CardViewPanel");

  public CardViewPanel(ModuleModel model, CardViewController cardViewController)
  {
    super(model, cardViewController);
  }

  /**
   * Chooses in two stages: a DwdmModuleModel always gets DwdmCardView whatever its equipment type,
   * and any other model is dispatched on getEqType, with unlisted types getting the generic
   * CardView. For example an OPT_AMP_L card that is not a DwdmModuleModel gets OadmLCardView,
   * while the same type backed by a DwdmModuleModel gets DwdmCardView.
   */
  protected void setupCardView()
  {
    if(model instanceof DwdmModuleModel)
    {
      cardView = new DwdmCardView((DwdmModuleModel)model);
    }
    else
    {
      // equipment type codes
      switch(model.getEqType())
      {
        case eEqType._E1_42_LINE_CARD: 
        case eEqType._E1N_42_LINE_CARD: 
          cardView = new E142CardView(model);
          break;

        // These eleven types share OadmCardView; OPT_AMP_L, next, gets OadmLCardView instead.
        case eEqType._OPT_PRE:
        case eEqType._OPT_BST:
        case eEqType._MUX_DMX4_CARD:
        case eEqType._AD_1C_CARD:
        case eEqType._AD_2C_CARD:
        case eEqType._AD_4C_CARD:
        case eEqType._AD_1B_CARD:
        case eEqType._AD_4B_CARD:
        case eEqType._OPT_BST_E:
        case eEqType._OPT_BST_L:
        case eEqType._MMU_CARD:
          cardView = new OadmCardView(model);
          break;

        case eEqType._OPT_AMP_L:
          cardView = new OadmLCardView(model);
          break;

        case eEqType._MUX32_O_CARD:
        case eEqType._DMX32_O_CARD:
        case eEqType._DMX32_R_CARD:
        case eEqType._DMX32_L_CARD:
          cardView = new MuxDmuxCardView(model);
          break;

        case eEqType._WSS_32_CARD:
        case eEqType._WSS32_L_CARD:
          cardView = new Wss32CardView(model);
          break;

        // These types must be backed by a PluggableCarrierModel, since the cast is made without an
        // instanceof check and any other model throws ClassCastException.
        case eEqType._MRC_12_LINE_CARD:
        case eEqType._OC192_XFP_LINE_CARD:
          cardView = new MrcCardView((PluggableCarrierModel) model);
          break;

        case eEqType._AICI_CARD:
          cardView = new AiciCardView(model);
          break;

        case eEqType._G1000_LINE_CARD:
          cardView = new G1000CardView(model);
          break;
          
        case eEqType._OSCM_CARD:
        case eEqType._OSC_CSM_CARD:
          cardView = new OscCardView(model);
          break;
          
        case eEqType._RAN_SVC_LINE_CARD:
          cardView = new RanSvcCardView(model);
          break;

        // Only an L2scModuleModel gets a view here, built from its ether ports alone; any other
        // model leaves cardView as this method found it.
        case eEqType._MS_ISC_100T_CARD:
        {
          if(model instanceof L2scModuleModel)
          {
            L2scModuleModel l2scModule = (L2scModuleModel)model;
            cardView = new MSIsc100TCardView(l2scModule, l2scModule.getL2scEtherPorts());
          }
          break;  
        }
        
        // Passes the ether ports, the POS ports and the isInMapperMode flag; a model that is not
        // an ML2ModuleModel leaves cardView unchanged.
        case eEqType._ML2_EXIGE_MAPPER_CARD:
        case eEqType._CE1000_4_CARD:
        {
          if(model instanceof ML2ModuleModel)
          {
            ML2ModuleModel ml2Module = (ML2ModuleModel)model;
            cardView = new ML2CardView(ml2Module, ml2Module.getEtherPortModels(), 
                ml2Module.getPosPortModels(), ml2Module.isInMapperMode());  
          }
          break;
        }
        
        // Reuses ML2CardView through its constructor without the mapper flag, fed from the L2SC
        // ether and POS port lists; other model classes leave cardView unchanged.
        case eEqType._L2SC_100_LINE_CARD:
        case eEqType._L2SC_GIG_LINE_CARD:
        case eEqType._ML_FX_100_LINE_CARD:
        {
          if(model instanceof L2scModuleModel)
          {
            L2scModuleModel l2scModule = (L2scModuleModel)model;
            cardView = new ML2CardView(l2scModule, l2scModule.getL2scEtherPorts(),
                                       l2scModule.getL2scPosPorts());  
          }
          break; 
        }

        // Any equipment type not listed above falls back to the generic CardView.
        default:
          cardView = new CardView(model);
          break;
      }
    }

    // Logs whichever view the branches above left in cardView.
    if(db.on())db.println("setupCardView cardView is "+cardView);
  }
}
