/*
 * Maps a card's equipment type to the tabbed view used to manage it, and separately reports
 * whether such a view is available. getCardView switches on the type code and hands the model,
 * event-panel controller and UI toolkit to one private static builder per view family. Types it
 * does not list go to DwdmCardTabbedView for a DwdmModuleModel, or else to the base
 * CardTabbedViewFactory. The DS1, DS3, DS3XM and DS3/EC1 builders check the model class first and
 * return null on a mismatch, so getCardView can return null. isCardViewAvailable answers from the
 * type code and, for some types, the model class, and it falls back the same way for types it does
 * not list.
 */
package com.cisco.ctc454.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.Ds3Ec1ModuleModel;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.MSIsc100T.MSIsc100TCardTabbedView;
import sellatix.cms.ui.MainTabbedView;
import sellatix.cms.ui.aic.AicCardTabbedView;
import sellatix.cms.ui.ampli.AmplifierCardTabbedView;
import sellatix.cms.ui.ds1.Ds1CardTabbedView;
import sellatix.cms.ui.ds1e1.Ds1E1CardTabbedView;
import sellatix.cms.ui.ds3.Ds3CardTabbedView;
import sellatix.cms.ui.ds3e.Ds3eCardTabbedView;
import sellatix.cms.ui.ds3ec1.Ds3Ec1CardTabbedView;
import sellatix.cms.ui.ds3i.Ds3iCardTabbedView;
import sellatix.cms.ui.ds3xm.Ds3xmCardTabbedView;
import sellatix.cms.ui.dwdm.DwdmCardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.l2sc.L2scCardTabbedView;
import sellatix.cms.ui.ml2.ML2CardTabbedView;
import sellatix.cms.ui.muxdemux.MuxDmuxCardTabbedView;
import sellatix.cms.ui.oadm.OadmCardTabbedView;
import sellatix.cms.ui.oscm.OscmCardTabbedView;
import sellatix.cms.ui.ransvc.RanSvcCardTabbedView;

import com.cisco.ctc454.ui.ds3xm12.Ds3xm12CardTabbedView;

public class PlatformCardTabbedViewFactory extends CardTabbedViewFactory {

    /**
     * Created eagerly when the class is loaded; because the constructor is private and called only
     * here, this is the one instance, and instance() returns it.
     */
    private static PlatformCardTabbedViewFactory instance =
        new PlatformCardTabbedViewFactory();

    private PlatformCardTabbedViewFactory() { }

    public static PlatformCardTabbedViewFactory instance() {
        return instance;
    }

    /**
     * Returns null instead of a view when the model is not a Ds123ModuleModel. For example, a
     * _DS1N_LINE_CARD whose model is a plain ModuleModel makes getCardView return null, and
     * isCardViewAvailable reports false for it.
     */
    private static MainTabbedView
      createDs1Ctv(ModuleModel model
                 , IEventPanelController eventPanelController
                 , IUiToolkit uiToolkit) {
        Ds1CardTabbedView ctv = null;
        if (model instanceof Ds123ModuleModel) {
            ctv = new Ds1CardTabbedView((Ds123ModuleModel)model, eventPanelController, uiToolkit);
        }
        else {
            // The mismatch is written out only when debugging is on; otherwise the caller just
            // receives null.
            if (db.on())
              db.println("Could not Cast DS1 Line Card to Ds123ModuleModel");
        }
        return ctv;
    }

    /**
     * Same null-on-mismatch rule as createDs1Ctv, here for the DS1/E1-56 card.
     */
    private static MainTabbedView
        createDs1E1Ctv(ModuleModel model
                , IEventPanelController eventPanelController
                , IUiToolkit uiToolkit) {
        Ds1E1CardTabbedView ctv = null;
        if (model instanceof Ds123ModuleModel) {
            ctv = new Ds1E1CardTabbedView((Ds123ModuleModel)model, eventPanelController, uiToolkit);
        }
        else {
            if (db.on())
                db.println("Could not Cast DS1E1 Line Card to Ds123ModuleModel");
        }
        return ctv;
    }

    private static MainTabbedView
        createDs3Ctv(ModuleModel model
                , IEventPanelController eventPanelController
                , IUiToolkit uiToolkit) {
        Ds3CardTabbedView ctv = null;
        if (model instanceof Ds123ModuleModel) {
            ctv = new Ds3CardTabbedView((Ds123ModuleModel)model, eventPanelController, uiToolkit);
        }
        else {
            if (db.on())
                db.println("Could not Cast DS3 Line Card to Ds123ModuleModel");
        }
        return ctv;
    }

    private static MainTabbedView
        createDs3eCtv(ModuleModel model
                , IEventPanelController eventPanelController
                , IUiToolkit uiToolkit) {
        Ds3eCardTabbedView ctv = null;
        if (model instanceof Ds123ModuleModel) {
            ctv = new Ds3eCardTabbedView((Ds123ModuleModel)model, eventPanelController, uiToolkit);
        }
        else {
            if (db.on())
                db.println("Could not Cast DS3E Line Card to Ds123ModuleModel");
        }
        return ctv;
    }

    /**
     * Unlike the other DS builders, this one requires Ds3Ec1ModuleModel rather than
     * Ds123ModuleModel, and isCardViewAvailable checks that same class for this type.
     */
    private static MainTabbedView
        createDs3Ec1Ctv(ModuleModel model
                , IEventPanelController eventPanelController
                , IUiToolkit uiToolkit) {
        Ds3Ec1CardTabbedView ctv = null;
        if (model instanceof Ds3Ec1ModuleModel) {
            ctv = new Ds3Ec1CardTabbedView((Ds3Ec1ModuleModel)model, eventPanelController, uiToolkit);
        }
        else {
            if (db.on())
                db.println("Could not cast Ds3Ec1 Line Card to Ds3Ec1ModuleModel");
        }
        return ctv;
    }

    private static MainTabbedView
        createDs3xmCtv(ModuleModel model
                , IEventPanelController eventPanelController
                , IUiToolkit uiToolkit) {
        Ds3xmCardTabbedView ctv = null;
        if (model instanceof Ds123ModuleModel) {
            ctv = new Ds3xmCardTabbedView((Ds123ModuleModel)model, eventPanelController, uiToolkit);
        }
        else {
            if (db.on())
                db.println("Could not cast DS3XM card to Ds123ModuleModel");
        }
        return ctv;
    }

    private static MainTabbedView
        createDs3xm12Ctv(ModuleModel model
                , IEventPanelController eventPanelController
                , IUiToolkit uiToolkit) {
        // There is no class check here: the view takes the ModuleModel as given, so this builder
        // never returns null. isCardViewAvailable still requires Ds123ModuleModel for this type.
        Ds3xm12CardTabbedView ctv =
            new Ds3xm12CardTabbedView(model, eventPanelController, uiToolkit);
        return ctv;
    }
    
    private static MainTabbedView
        createDs3iCtv(ModuleModel model
                , IEventPanelController eventPanelController
                , IUiToolkit uiToolkit) {
        Ds3iCardTabbedView ctv = null;
        if (model instanceof Ds123ModuleModel) {
            ctv = new Ds3iCardTabbedView((Ds123ModuleModel)model, eventPanelController, uiToolkit);
        }
        else {
            if (db.on())
                db.println("Could not Cast DS3I Line Card to Ds123ModuleModel");
        }
        return ctv;
    }

    /**
     * This builder and each one below pass the model through without a class check and return the
     * new view directly, so none of them returns null.
     */
    private static MainTabbedView
    createAicCtv(ModuleModel model
            , IEventPanelController eventPanelController
            , IUiToolkit uiToolkit) {
        return new AicCardTabbedView(model, eventPanelController, uiToolkit);
    }

    private static MainTabbedView
    createDwdmCtv(ModuleModel model
            , IEventPanelController eventPanelController
            , IUiToolkit uiToolkit) {
        return new DwdmCardTabbedView(model, eventPanelController, uiToolkit);
    }

    private static MainTabbedView
    createL2scCtv(ModuleModel model
            , IEventPanelController eventPanelController
            , IUiToolkit uiToolkit) {
        return new L2scCardTabbedView(model, eventPanelController, uiToolkit);
    }

    private static MainTabbedView
    createMSISC100TCtv(ModuleModel model
            , IEventPanelController eventPanelController
            , IUiToolkit uiToolkit) {
        return new MSIsc100TCardTabbedView(model, eventPanelController, uiToolkit);
    }
    private static MainTabbedView
    createML2Ctv(ModuleModel model
            , IEventPanelController eventPanelController
            , IUiToolkit uiToolkit) {
        return new ML2CardTabbedView(model, eventPanelController, uiToolkit);
    }

    private static MainTabbedView
    createOadmCtv(ModuleModel model
            , IEventPanelController eventPanelController
            , IUiToolkit uiToolkit) {
        return new OadmCardTabbedView(model, eventPanelController, uiToolkit);
    }

    private static MainTabbedView
    createMuxDmuxCtv(ModuleModel model
            , IEventPanelController eventPanelController
            , IUiToolkit uiToolkit) {
        return new MuxDmuxCardTabbedView(model, eventPanelController, uiToolkit);
    }

    private static MainTabbedView
    createAmpliCtv(ModuleModel model
            , IEventPanelController eventPanelController
            , IUiToolkit uiToolkit) {
        return new AmplifierCardTabbedView(model, eventPanelController,
                       uiToolkit);
    }
    
    private static MainTabbedView
    createOscmCtv(ModuleModel model
            , IEventPanelController eventPanelController
            , IUiToolkit uiToolkit) {
        return new OscmCardTabbedView(model, eventPanelController, uiToolkit);
    }

    private static MainTabbedView
    createRanSvcCtv(ModuleModel model
            , IEventPanelController eventPanelController
            , IUiToolkit uiToolkit) {
        return new RanSvcCardTabbedView(model, eventPanelController, uiToolkit);
    }
    
    /**
     * The cast to ModuleModel comes before any type test, so an IModuleModel of another class
     * throws ClassCastException. Unlike getCardView, isCardViewAvailable reads the type without
     * casting.
     */
    public MainTabbedView
      getCardView(IModuleModel iModel
                , IEventPanelController eventPanelController
                , IUiToolkit uiToolkit) {
        MainTabbedView mainTabbedView = null;
        ModuleModel model = (ModuleModel)iModel;
        // select the view by the card's equipment type
        switch (model.getEqType()) {
            case eEqType._DS1_LINE_CARD:
            case eEqType._DS1N_LINE_CARD:
                mainTabbedView = createDs1Ctv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._DS3_LINE_CARD:
            case eEqType._DS3N_LINE_CARD:
                mainTabbedView = createDs3Ctv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._DS3XM_LINE_CARD:
                mainTabbedView = createDs3xmCtv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._AIC_CARD:
                mainTabbedView = createAicCtv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._DS3E_LINE_CARD:
            case eEqType._DS3NE_LINE_CARD:
                mainTabbedView = createDs3eCtv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._DS3I_LINE_CARD:
            case eEqType._DS3IN_LINE_CARD:
                mainTabbedView = createDs3iCtv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._L2SC_100_LINE_CARD:
            case eEqType._L2SC_GIG_LINE_CARD:
            case eEqType._ML_FX_100_LINE_CARD:
                mainTabbedView = createL2scCtv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._OSCM_CARD:
            case eEqType._OSC_CSM_CARD:
                mainTabbedView = createOscmCtv(model, eventPanelController, uiToolkit);
                break;
            // These amplifier types get AmplifierCardTabbedView here, while CardViewPanel draws
            // the same types with OadmCardView; the two mappings are kept separately and both need
            // updating for a new type.
            case eEqType._OPT_PRE:
            case eEqType._OPT_BST:
            case eEqType._OPT_BST_E:
                mainTabbedView = createAmpliCtv(model, eventPanelController, uiToolkit);
                break;
            // _MUX_DMX4_CARD and _WSS_32_CARD share the mux/demux tabs here, although
            // CardViewPanel draws them with OadmCardView and Wss32CardView.
            case eEqType._MUX32_O_CARD:
            case eEqType._DMX32_O_CARD:
            case eEqType._MUX_DMX4_CARD:
            case eEqType._WSS_32_CARD:
            case eEqType._DMX32_R_CARD:
                mainTabbedView = createMuxDmuxCtv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._AD_1C_CARD:
            case eEqType._AD_2C_CARD:
            case eEqType._AD_4C_CARD:
            case eEqType._AD_1B_CARD:
            case eEqType._AD_4B_CARD:
            case eEqType._MMU_CARD:
                mainTabbedView = createOadmCtv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._DS3XM12_LINE_CARD:
                mainTabbedView = createDs3xm12Ctv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._DS3_EC1_48_LINE_CARD:
                mainTabbedView = createDs3Ec1Ctv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._ML2_EXIGE_MAPPER_CARD:
            case eEqType._CE1000_4_CARD:
                mainTabbedView = createML2Ctv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._DS1_E1_56_LINE_CARD:
                mainTabbedView = createDs1E1Ctv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._MS_ISC_100T_CARD:
                mainTabbedView = createMSISC100TCtv(model, eventPanelController, uiToolkit);
                break;
            // This is a second case group that reuses createAmpliCtv. Java rejects duplicate case
            // labels, so each type code appears once in the switch, and the order of the groups
            // does not change the result.
            case eEqType._OPT_BST_L:
            case eEqType._OPT_AMP_L:
                mainTabbedView = createAmpliCtv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._DMX32_L_CARD:
            case eEqType._WSS32_L_CARD:
                mainTabbedView = createMuxDmuxCtv(model, eventPanelController, uiToolkit);
                break;
            case eEqType._RAN_SVC_LINE_CARD:
                mainTabbedView = createRanSvcCtv(model, eventPanelController, uiToolkit);
                break;
            // The DwdmModuleModel test is reached only for type codes not listed above. A DWDM
            // model typed _OPT_PRE therefore gets the amplifier tabs here, even though
            // CardViewPanel gives it DwdmCardView. All remaining types go to the inherited
            // CardTabbedViewFactory.getCardView.
            default:
            {
                if (model instanceof DwdmModuleModel)
                    mainTabbedView =
                        createDwdmCtv(model, eventPanelController, uiToolkit);
                else
                    mainTabbedView =
                        super.getCardView(model, eventPanelController, uiToolkit);
            }
            break;
        }
        return mainTabbedView;
    }

    /**
     * This is static, so it is called without the singleton. It reads the type from the
     * IModuleModel directly, so unlike getCardView it does not require a ModuleModel.
     */
    public static boolean isCardViewAvailable(IModuleModel iModel) {
        boolean isCardViewAvail;
        switch (iModel.getEqType())
        {
        case eEqType._DS1_LINE_CARD:
        case eEqType._DS1N_LINE_CARD:
        case eEqType._DS3_LINE_CARD:
        case eEqType._DS3N_LINE_CARD:
        case eEqType._DS3XM_LINE_CARD:
        case eEqType._DS3E_LINE_CARD:
        case eEqType._DS3NE_LINE_CARD:
        case eEqType._DS3I_LINE_CARD:
        case eEqType._DS3IN_LINE_CARD:
        case eEqType._DS3XM12_LINE_CARD:
        case eEqType._DS1_E1_56_LINE_CARD:
           
            // Type 145 is only reported available when the model is a Ds123ModuleModel,
            // even though getCardView builds its view without requiring that class.
            isCardViewAvail = (iModel instanceof Ds123ModuleModel);
            break;
        // Requires Ds3Ec1ModuleModel, the same class createDs3Ec1Ctv checks before it builds a
        // view.
        case eEqType._DS3_EC1_48_LINE_CARD:
            isCardViewAvail = (iModel instanceof Ds3Ec1ModuleModel);
            break;
        case eEqType._AIC_CARD:
            isCardViewAvail = true;
            break;
        // The L2scModuleModel test matches what CardViewPanel.setupCardView needs to draw these
        // cards, while the tabbed builders for these types take any ModuleModel.
        case eEqType._L2SC_100_LINE_CARD:
        case eEqType._L2SC_GIG_LINE_CARD:
        case eEqType._ML_FX_100_LINE_CARD:
        case eEqType._MS_ISC_100T_CARD:
            
            isCardViewAvail = (iModel instanceof L2scModuleModel);
            break;
        // These optical types report true with no class check; the builders getCardView uses for
        // them (oscm, amplifier and OADM) never return null.
        case eEqType._OSCM_CARD:
        case eEqType._OSC_CSM_CARD:
        case eEqType._OPT_PRE:
        case eEqType._OPT_BST:
        case eEqType._AD_1C_CARD:
        case eEqType._AD_2C_CARD:
        case eEqType._AD_4C_CARD:
        case eEqType._AD_1B_CARD:
        case eEqType._AD_4B_CARD:
        case eEqType._OPT_BST_E:
        case eEqType._OPT_BST_L:

            isCardViewAvail = true;
            break;
        // Only these three mux/demux types are listed. The other types getCardView sends to
        // mux/demux tabs (_WSS_32_CARD, _DMX32_R_CARD, _DMX32_L_CARD, _WSS32_L_CARD) are not
        // listed, so their answer comes from the default branch.
        case eEqType._MUX32_O_CARD:
        case eEqType._DMX32_O_CARD:
        case eEqType._MUX_DMX4_CARD:
            isCardViewAvail = true;
            break;
        // Unlisted types reach this branch, among them _MMU_CARD, _ML2_EXIGE_MAPPER_CARD,
        // _CE1000_4_CARD, _OPT_AMP_L and _RAN_SVC_LINE_CARD. It returns true for any
        // DwdmModuleModel and otherwise leaves the answer to the base class's static check.
        default:
        {
            if (iModel instanceof DwdmModuleModel)
                isCardViewAvail = true;
            else
                isCardViewAvail = CardTabbedViewFactory.isCardViewAvailable(iModel);
        }
        break;
        }
        return isCardViewAvail;
    }
}
