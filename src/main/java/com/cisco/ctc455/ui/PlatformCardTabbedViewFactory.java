/*
 * Maps a card's equipment type code to the tabbed view built for it, through one shared factory
 * instance. getCardView switches on the model's equipment type and delegates to a private static
 * builder per view family; each builder takes the model, event panel controller and UI toolkit and
 * returns a MainTabbedView. The DS1I, DS3, DS3I, E1 and E3 builders first check that the model is
 * a Ds123ModuleModel and return null otherwise, while the rest pass the model straight to the view
 * constructor. Types not listed go to DwdmCardTabbedView when the model is a DwdmModuleModel, and
 * otherwise to the inherited getCardView.
 */
package com.cisco.ctc455.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.MSIsc100T.MSIsc100TCardTabbedView;
import sellatix.cms.ui.MainTabbedView;
import sellatix.cms.ui.aic.AicCardTabbedView;
import sellatix.cms.ui.ampli.AmplifierCardTabbedView;
import sellatix.cms.ui.ds1i.Ds1iCardTabbedView;
import sellatix.cms.ui.ds3.Ds3CardTabbedView;
import sellatix.cms.ui.ds3i.Ds3iCardTabbedView;
import sellatix.cms.ui.dwdm.DwdmCardTabbedView;
import sellatix.cms.ui.e1.E1CardTabbedView;
import sellatix.cms.ui.e3.E3CardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.hdge.HdGeCardTabbedView;
import sellatix.cms.ui.l2sc.L2scCardTabbedView;
import sellatix.cms.ui.ml2.ML2CardTabbedView;
import sellatix.cms.ui.muxdemux.MuxDmuxCardTabbedView;
import sellatix.cms.ui.oadm.OadmCardTabbedView;
import sellatix.cms.ui.oscm.OscmCardTabbedView;
import sellatix.cms.ui.ransvc.RanSvcCardTabbedView;

import com.cisco.ctc455.ui.stm1e.STM1ECardTabbedView;

public class PlatformCardTabbedViewFactory extends CardTabbedViewFactory 
{
   
	/**
	 * Created eagerly during class initialisation; as the private constructor is called nowhere
	 * else, this is the only instance.
	 */
	private static PlatformCardTabbedViewFactory instance = new PlatformCardTabbedViewFactory();

  private PlatformCardTabbedViewFactory(){
      super();
  }
  
  /**
   * Returns the shared factory; no lazy creation or locking is needed because the field is already
   * set once the class is initialised.
   */
  public static PlatformCardTabbedViewFactory instance(){
  	return instance;
  }

  /**
   * Returns a Ds1iCardTabbedView when the model is a Ds123ModuleModel and null otherwise, so
   * getCardView yields null for such a card instead of throwing ClassCastException.
   */
  private static MainTabbedView createDs1iCtv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {

      Ds1iCardTabbedView mainTabbedView = null;

      if(moduleModel instanceof Ds123ModuleModel) {
          mainTabbedView = new Ds1iCardTabbedView((Ds123ModuleModel)moduleModel, eventPanelController, uiToolkit);
      }
      else {
          if(db.on()) {
              db.println("Could not Cast DS1I Line Card to Ds123ModuleModel");
          }
      }
      return mainTabbedView;
  }

  /**
   * Same guarded pattern for the E1 types, including E1_42 and E1N_42, which getCardView also
   * routes here.
   */
  private static MainTabbedView createE1Ctv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {

      E1CardTabbedView mainTabbedView = null;

      if(moduleModel instanceof Ds123ModuleModel) {
          mainTabbedView = new E1CardTabbedView((Ds123ModuleModel)moduleModel, 
                                                eventPanelController, uiToolkit);
      }
      else {
          if(db.on()) {
              db.println("Could not Cast E1 Line Card to Ds123ModuleModel");
          }
      }
      return mainTabbedView;
  }

  /**
   * Same guarded pattern for E3 cards; returns null when the model is not a Ds123ModuleModel.
   */
  private static MainTabbedView createE3Ctv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {

      E3CardTabbedView mainTabbedView = null;

      if(moduleModel instanceof Ds123ModuleModel) {
          mainTabbedView = new E3CardTabbedView((Ds123ModuleModel)moduleModel, 
                                                eventPanelController, uiToolkit);
      }
      else {
          if(db.on()) {
              db.println("Could not Cast E3 Line Card to Ds123ModuleModel");
          }
      }
      return mainTabbedView;
  }

  /**
   * Same guarded pattern, used for both DS3 and DS3N cards.
   */
  private static MainTabbedView createDs3Ctv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {

      Ds3CardTabbedView mainTabbedView = null;

      if(moduleModel instanceof Ds123ModuleModel) {
          mainTabbedView = new Ds3CardTabbedView((Ds123ModuleModel)moduleModel, eventPanelController, uiToolkit);
      }
      else {
          if(db.on()) {
              db.println("Could not Cast DS3 Line Card to Ds123ModuleModel");
          }
      }
      return mainTabbedView;
  }

  /**
   * Same guarded pattern, used for both DS3I and DS3IN cards.
   */
  private static MainTabbedView createDs3iCtv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {

      Ds3iCardTabbedView mainTabbedView = null;

      if(moduleModel instanceof Ds123ModuleModel) {
          mainTabbedView = new Ds3iCardTabbedView((Ds123ModuleModel)moduleModel, eventPanelController, uiToolkit);
      }
      else {
          if(db.on()) {
              db.println("Could not Cast Ds3i Line Card to Ds123ModuleModel");
          }
      }
      return mainTabbedView;
  }

  /**
   * From here on the builders do no type check and pass the plain ModuleModel to the view
   * constructor, so they never return null.
   */
  private static MainTabbedView createAicCtv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {
    AicCardTabbedView cardTabbedView = null;
    cardTabbedView = new AicCardTabbedView(moduleModel, eventPanelController, uiToolkit);
    return cardTabbedView;
  }

  /**
   * Reached only from the default branch of getCardView, after the model has been found to be a
   * DwdmModuleModel.
   */
  private static MainTabbedView createDwdmCtv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {
    DwdmCardTabbedView cardTabbedView = null;
    cardTabbedView = new DwdmCardTabbedView(moduleModel, eventPanelController, uiToolkit);
    return cardTabbedView;
  }

  /**
   * Shared by the L2SC_100, L2SC_GIG and ML_FX_100 types.
   */
  private static MainTabbedView createL2scCtv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {
    L2scCardTabbedView cardTabbedView = null;
    cardTabbedView = new L2scCardTabbedView(moduleModel, eventPanelController, uiToolkit);
    return cardTabbedView;
  }

  /**
   * Used only for the MS_ISC_100T type.
   */
  private static MainTabbedView createMSISC100TCtv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {
	    MSIsc100TCardTabbedView cardTabbedView = null;
	    cardTabbedView = new MSIsc100TCardTabbedView(moduleModel, eventPanelController, uiToolkit);
	    return cardTabbedView;
  }
  
  /**
   * Shared by the ML2_EXIGE_MAPPER and CE1000_4 types.
   */
  private static MainTabbedView createML2Ctv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {
    ML2CardTabbedView cardTabbedView = null;
    cardTabbedView = new ML2CardTabbedView(moduleModel, eventPanelController, uiToolkit);
    return cardTabbedView;
  }

  /**
   * The only view built here that comes from this program's own com.cisco.ctc455.ui.stm1e package;
   * used for STM1E_12 cards.
   */
  private static MainTabbedView createSTM1ECtv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {
    STM1ECardTabbedView cardTabbedView = null;
    cardTabbedView = new STM1ECardTabbedView(moduleModel, eventPanelController, uiToolkit);
    return cardTabbedView;
  }

  private static MainTabbedView createHdGeCtv(final ModuleModel moduleModel, final IEventPanelController eventPanelController, final IUiToolkit uiToolkit) {
      HdGeCardTabbedView mainTabbedView = new HdGeCardTabbedView(moduleModel, 
                                                                 eventPanelController, 
                                                                 uiToolkit);
      return mainTabbedView;
  }

  /**
   * Serves the five AD_ types and MMU_CARD; unlike CardViewPanel, the amplifier types are not
   * grouped with them here.
   */
  private static MainTabbedView createOadmCtv(final ModuleModel moduleModel, 
                                              final IEventPanelController eventPanelController, 
                                              final IUiToolkit uiToolkit) 
  {
    OadmCardTabbedView cardTabbedView = null;

    cardTabbedView = new OadmCardTabbedView(moduleModel, eventPanelController, uiToolkit);

    return cardTabbedView;
  }
  
  /**
   * Serves the 32-channel mux and demux types, MUX_DMX4 and both WSS types, which CardViewPanel
   * splits across MuxDmuxCardView, OadmCardView and Wss32CardView.
   */
  private static MainTabbedView createMuxDmuxCtv(final ModuleModel moduleModel, 
                                               final IEventPanelController eventPanelController, 
                                               final IUiToolkit uiToolkit) 
  {
      MuxDmuxCardTabbedView cardTabbedView = null;
      
      cardTabbedView = new MuxDmuxCardTabbedView(moduleModel, eventPanelController, uiToolkit);
      
      return cardTabbedView;
  }
  
  /**
   * Serves OPT_PRE, OPT_BST, OPT_BST_E, OPT_BST_L and OPT_AMP_L, which CardViewPanel draws with
   * OadmCardView or OadmLCardView.
   */
  private static MainTabbedView createAmpliCtv(final ModuleModel moduleModel, 
                                               final IEventPanelController eventPanelController, 
                                               final IUiToolkit uiToolkit) 
  {
      AmplifierCardTabbedView cardTabbedView = null;
      
      cardTabbedView = new AmplifierCardTabbedView(moduleModel, eventPanelController, uiToolkit);
      
      return cardTabbedView;
  }
  
  /**
   * Shared by the OSCM and OSC_CSM types.
   */
  private static MainTabbedView createOscmCtv(final ModuleModel moduleModel, 
                                              final IEventPanelController eventPanelController, 
                                              final IUiToolkit uiToolkit) 
  {
      OscmCardTabbedView cardTabbedView = null;

      cardTabbedView = new OscmCardTabbedView(moduleModel, eventPanelController, uiToolkit);

      return cardTabbedView;
  }

  /**
   * Used only for the RAN_SVC line card.
   */
  private static MainTabbedView createRanSvcCtv(final ModuleModel moduleModel, 
		                                        final IEventPanelController eventPanelController, 
		                                        final IUiToolkit uiToolkit) 
  {
      RanSvcCardTabbedView cardTabbedView = null;
      
      cardTabbedView = new RanSvcCardTabbedView(moduleModel, 
                                                eventPanelController, 
                                                uiToolkit);
      
      return cardTabbedView;
  }

  
  /**
   * Returns the tabbed view for the module, or null when a Ds123-guarded builder rejects the
   * model. The DwdmModuleModel test runs only in the default branch, so a DWDM model whose type is
   * listed, say _WSS_32_CARD, gets MuxDmuxCardTabbedView rather than DwdmCardTabbedView; this is
   * the reverse of CardViewPanel, which tests for DwdmModuleModel before switching.
   */
  @Override
  public MainTabbedView getCardView(IModuleModel iModuleModel,
      IEventPanelController eventPanelController, IUiToolkit uiToolkit) 
  {
    // Cast without an instanceof check: callers must pass a ModuleModel, or a ClassCastException
    // is thrown before any view is built.
    ModuleModel moduleModel = (ModuleModel)iModuleModel;
    MainTabbedView cardTabbedView = null;

    // equipment type codes
    switch(moduleModel.getEqType()) 
    {
      case eEqType._DS3_LINE_CARD:
      case eEqType._DS3N_LINE_CARD:        
        cardTabbedView = createDs3Ctv(moduleModel, eventPanelController, uiToolkit);
        break;
        
      
      // E1_42 and E1N_42 share the E1 tabbed view here, although CardViewPanel draws them with
      // E142CardView.
      case eEqType._E1N_LINE_CARD:
      case eEqType._E1_LINE_CARD:
      case eEqType._E1_42_LINE_CARD:
      case eEqType._E1N_42_LINE_CARD:
        cardTabbedView = createE1Ctv(moduleModel, eventPanelController, uiToolkit);
        break;
        
      case eEqType._E3_LINE_CARD:
        cardTabbedView = createE3Ctv(moduleModel, eventPanelController, uiToolkit);
        break;
        
      case eEqType._DS3I_LINE_CARD:
      case eEqType._DS3IN_LINE_CARD:
        cardTabbedView = createDs3iCtv(moduleModel, eventPanelController, uiToolkit);
        break;

      case eEqType._L2SC_100_LINE_CARD:
      case eEqType._L2SC_GIG_LINE_CARD:
      case eEqType._ML_FX_100_LINE_CARD:
        cardTabbedView = createL2scCtv(moduleModel, eventPanelController, uiToolkit);
        break;

      // MS_ISC_100T gets its own view, while the three L2SC-family types above share
      // L2scCardTabbedView.
      case eEqType._MS_ISC_100T_CARD:
        cardTabbedView = createMSISC100TCtv(moduleModel, eventPanelController, uiToolkit);
        break;

      case eEqType._ML2_EXIGE_MAPPER_CARD:
      case eEqType._CE1000_4_CARD:
        cardTabbedView = createML2Ctv(moduleModel, eventPanelController, uiToolkit);
        break;
        
      case eEqType._DS1I_LINE_CARD:
        cardTabbedView = createDs1iCtv(moduleModel, eventPanelController, uiToolkit);
        break;

      case eEqType._AIC_CARD:
        cardTabbedView = createAicCtv(moduleModel, eventPanelController, uiToolkit);
        break;
          
      case eEqType._STM1E_12_LINE_CARD:
          cardTabbedView = createSTM1ECtv(moduleModel, eventPanelController, uiToolkit);
          break;

      case eEqType._AD_1C_CARD:
      case eEqType._AD_2C_CARD:
      case eEqType._AD_4C_CARD:
      case eEqType._AD_1B_CARD:
      case eEqType._AD_4B_CARD:
      case eEqType._MMU_CARD:
        cardTabbedView = createOadmCtv(moduleModel, eventPanelController, uiToolkit);
        break;
        
        
      case eEqType._MUX32_O_CARD:
      case eEqType._DMX32_O_CARD:
      case eEqType._MUX_DMX4_CARD:
      case eEqType._WSS_32_CARD:
      case eEqType._DMX32_R_CARD:
      case eEqType._DMX32_L_CARD:
      case eEqType._WSS32_L_CARD:
        cardTabbedView = createMuxDmuxCtv(moduleModel, eventPanelController, uiToolkit);
        break;
        
      case eEqType._OPT_PRE:
      case eEqType._OPT_BST:
      case eEqType._OPT_BST_E:
      case eEqType._OPT_BST_L:
      case eEqType._OPT_AMP_L:
        cardTabbedView = createAmpliCtv(moduleModel, eventPanelController, uiToolkit);
        
        break;
      case eEqType._OSCM_CARD:
      case eEqType._OSC_CSM_CARD: 
        cardTabbedView = createOscmCtv(moduleModel, eventPanelController, uiToolkit);
        break;
        
      case eEqType._RAN_SVC_LINE_CARD:
    	  cardTabbedView = createRanSvcCtv(moduleModel, eventPanelController, uiToolkit);
    	  break;
	
		// Only types with no case above reach here; the model's class decides between the DWDM
		// view and the superclass factory.
		default:
        if(moduleModel instanceof DwdmModuleModel)
        {
          cardTabbedView = createDwdmCtv(moduleModel, eventPanelController, uiToolkit);
        }
        else
        {
          // Passes the already cast ModuleModel, which the superclass method accepts as its
          // IModuleModel parameter.
          cardTabbedView = super.getCardView(moduleModel, eventPanelController, uiToolkit);
        }
        break;
      }
    
    // Stays null only if a Ds123-guarded builder rejected the model or the superclass returned
    // null.
    return cardTabbedView;
  }
}
