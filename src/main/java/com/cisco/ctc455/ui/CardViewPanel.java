package com.cisco.ctc455.ui;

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
  private static final SDebug db = new SDebug("CardViewPanel");

  public CardViewPanel(ModuleModel model, CardViewController cardViewController)
  {
    super(model, cardViewController);
  }

  protected void setupCardView()
  {
    // Any DwdmModuleModel gets the DWDM view whatever its equipment type, so this check must stay
    // ahead of the switch on type codes.
    if(model instanceof DwdmModuleModel)
    {
      cardView = new DwdmCardView((DwdmModuleModel)model);
    }
    else
    {
      // equipment type codes
      switch(model.getEqType())
      {
        case 108: 
        case 109: 
          cardView = new E142CardView(model);
          break;

        case 129:
        case 130:
        case 133:
        case 134:
        case 135:
        case 136:
        case 137:
        case 138:
        case 196:
        case 239:
        case 249:
          cardView = new OadmCardView(model);
          break;

        case 240:
          cardView = new OadmLCardView(model);
          break;

        case 131:
        case 132:
        case 192:
        case 241:
          cardView = new MuxDmuxCardView(model);
          break;

        case 191:
        case 242:
          cardView = new Wss32CardView(model);
          break;

        case 219:
        case 220:
          // The cast throws ClassCastException if a model of type 219 or 220 is not a
          // PluggableCarrierModel.
          cardView = new MrcCardView((PluggableCarrierModel) model);
          break;

        case 97:
          cardView = new AiciCardView(model);
          break;

        case 62:
          cardView = new G1000CardView(model);
          break;
          
        case 127:
        case 128:
          cardView = new OscCardView(model);
          break;
          
        case 248:
          cardView = new RanSvcCardView(model);
          break;

        case 238:
        {
          // If the model is not an L2scModuleModel, cardView is left as it was and no generic view
          // is built here.
          if(model instanceof L2scModuleModel)
          {
            L2scModuleModel l2scModule = (L2scModuleModel)model;
            cardView = new MSIsc100TCardView(l2scModule, l2scModule.getL2scEtherPorts());
          }
          break;  
        }
        
        case 187:
        case 229:
        {
          // If the model is not an ML2ModuleModel, cardView is left unset rather than falling back
          // to the default CardView.
          if(model instanceof ML2ModuleModel)
          {
            ML2ModuleModel ml2Module = (ML2ModuleModel)model;
            cardView = new ML2CardView(ml2Module, ml2Module.getEtherPortModels(), 
                ml2Module.getPosPortModels(), ml2Module.isInMapperMode());  
          }
          break;
        }
        
        case 102:
        case 103:
        case 221:
        {
          // Codes 102, 103 and 221 reuse ML2CardView, but with L2SC ports and without the
          // mapper-mode flag passed for ML2 modules.
          if(model instanceof L2scModuleModel)
          {
            L2scModuleModel l2scModule = (L2scModuleModel)model;
            cardView = new ML2CardView(l2scModule, l2scModule.getL2scEtherPorts(),
                                       l2scModule.getL2scPosPorts());  
          }
          break; 
        }

        // Types with no specific layout get the generic CardView.
        default:
          cardView = new CardView(model);
          break;
      }
    }

    // Logs which view was chosen; cardView may be null when an instanceof check above failed.
    if(db.on())db.println("setupCardView cardView is "+cardView);
  }
}
