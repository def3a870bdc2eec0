/*
 * Builds the card view for a panel's module model, choosing the view class by the model's runtime
 * type when the base panel calls setupCardView.
 */
package com.cisco.ctc310cl.ui;

import sellatix.cms.model.CtxClModuleModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.AbstractCardViewPanel;
import sellatix.cms.ui.CardViewController;
import sellatix.cms.ui.ctx.CtxCardView;
import sellatix.cms.ui.ml2.ML2CardView;
import sellatix.cms.ui.shelf.CardView;
import sellatix.util.SDebug;

/**
 * This class maps a module model to the corresponding card view
 *
 */

public class CardViewPanel extends AbstractCardViewPanel {
    public CardViewPanel(ModuleModel model, CardViewController controller) {
        super(model, controller);
    }

    protected void setupCardView() {
        // CTX-CL models are tested first; a model that is neither CTX-CL nor ML2 falls through to
        // the generic CardView.
        if (model instanceof CtxClModuleModel)
            cardView = new CtxCardView((CtxClModuleModel) model);
        else if (model instanceof ML2ModuleModel) {
            ML2ModuleModel ml2model = (ML2ModuleModel) model;
            // The ML2 view receives the model's Ethernet and POS port models and its mapper-mode
            // flag, read once here at setup.
            cardView = new ML2CardView(ml2model, ml2model.getEtherPortModels(), ml2model.getPosPortModels(), ml2model
                    .isInMapperMode());
        } else
            cardView = new CardView(model);

        // Traces the chosen view only when db.on() is true.
        if (db.on())
            db.println("setupCardView cardView is " + cardView);

    }

    //-------------------------------------------------------------------------
    private static final SDebug db = new SDebug("CardViewPanel");

} // CardViewPanel
