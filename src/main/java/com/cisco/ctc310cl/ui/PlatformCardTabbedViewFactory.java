/*
 * Singleton factory that picks the tabbed card view for a module by its numeric equipment-type
 * code: CTX, BBE and both ML2 line-card codes get platform views, and every other code goes to the
 * base CardTabbedViewFactory. isCardViewAvailable answers over the same codes, and for CTX and BBE
 * also checks the model class, so callers can test availability before asking for a view. The
 * shared instance is created when the class initializes.
 */
package com.cisco.ctc310cl.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.BbeModuleModel;
import sellatix.cms.model.CtxClModuleModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.MainTabbedView;
import sellatix.cms.ui.bbe.BbeCardTabbedView;
import sellatix.cms.ui.ctx.CtxClCardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.ml2.ML2CardTabbedView;

public class PlatformCardTabbedViewFactory extends CardTabbedViewFactory {
    /**
     * Private so the static instance is the only one.
     */
    private PlatformCardTabbedViewFactory() {
    }

    public static PlatformCardTabbedViewFactory instance() {
        return instance;
    }

    private static MainTabbedView createCtxCtv(ModuleModel moduleModel,
                                               IEventPanelController eventPanelController,
                                               IUiToolkit uiToolkit) {
        return new CtxClCardTabbedView(moduleModel, eventPanelController, uiToolkit);
    }

    private static MainTabbedView createBbeCtv(ModuleModel moduleModel,
                                               IEventPanelController eventPanelController,
                                               IUiToolkit uiToolkit) {
        return new BbeCardTabbedView(moduleModel, eventPanelController, uiToolkit);
    }

    private static MainTabbedView createML2Ctv(ModuleModel moduleModel,
                                               IEventPanelController eventPanelController,
                                               IUiToolkit uiToolkit) {
        return new ML2CardTabbedView(moduleModel, eventPanelController, uiToolkit);
    }

    public MainTabbedView getCardView(IModuleModel moduleModel_,
                                      IEventPanelController eventPanelController,
                                      IUiToolkit uiToolkit) {
        // The cast throws ClassCastException for an IModuleModel that is not a ModuleModel.
        ModuleModel moduleModel = (ModuleModel) moduleModel_;
        MainTabbedView cardTabbedView = null;

        // Keep these cases matched with isCardViewAvailable so its answers agree with what this
        // method builds.
        switch (moduleModel.getEqType()) {
            case eEqType._CTX_CARD:
                cardTabbedView = createCtxCtv(moduleModel, eventPanelController, uiToolkit);
                break;
            case eEqType._BBE_LINE_CARD:
                cardTabbedView = createBbeCtv(moduleModel, eventPanelController, uiToolkit);
                break;
            // The mapper code falls through to share the L2/L3 case, so both ML2 cards get one
            // view class.
            case eEqType._ML2_MAPPER_LINE_CARD:
            case eEqType._ML2_L2L3_LINE_CARD:
                cardTabbedView = createML2Ctv(moduleModel, eventPanelController, uiToolkit);
                break;
            default:
                // Other codes defer to the base factory, given the cast ModuleModel.
                cardTabbedView = super.getCardView(moduleModel, eventPanelController, uiToolkit);
                break;
        }

        return cardTabbedView;
    }

    public static boolean isCardViewAvailable(IModuleModel moduleModel) {
        boolean retvalue = false;

        switch (moduleModel.getEqType()) {
            case eEqType._CTX_CARD:
                // A CTX code alone is not enough: the model must also be a CtxClModuleModel, or no
                // view is offered.
                retvalue = (moduleModel instanceof CtxClModuleModel);
                break;
            case eEqType._BBE_LINE_CARD:
                retvalue = (moduleModel instanceof BbeModuleModel);
                break;
            case eEqType._ML2_MAPPER_LINE_CARD:
            case eEqType._ML2_L2L3_LINE_CARD:
                // Both ML2 codes report a view with no model-class check.
                retvalue = true;
                break;
            default:
                // Calls the base class's static check by name, since this static method hides it.
                retvalue = CardTabbedViewFactory.isCardViewAvailable(moduleModel);
                break;
        }

        return retvalue;
    }

//--------------------------------------------------------------

    private static PlatformCardTabbedViewFactory instance =
            new PlatformCardTabbedViewFactory();
}
