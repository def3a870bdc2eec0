package com.cisco.ctc600.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.AbstractCardViewPanel;
import sellatix.cms.ui.CardViewController;

import com.cisco.ctc600.ui.asap.AsapCardView;
import com.cisco.ctc600.ui.shelf.CardView600;

/**
 * Viewpanel for ONS 600 devices.
 *
 */
public class CardViewPanel
    extends AbstractCardViewPanel
{
    /**
     * Construct a new CardViewPanel.
     *
     * @param model
     * @param cvController
     */
    public CardViewPanel(ModuleModel model, CardViewController cvController)
    {
        super(model, cvController);
    }

    /**
     * Factory method to create the correct card view based on the
     * model type being used.
     */
    protected void setupCardView()
    {   
        // 146 is the ASAP card equipment type
        if (model.getEqType() == eEqType._ASAP_4_LINE_CARD)
        {
            // ASAP cards get their own view; every other equipment type falls back to CardView600.
            cardView = new AsapCardView(model);
        } else
        {
            cardView = new CardView600(model);
        }
        
        // Logs the chosen view only when debug output is enabled.
        if (db.on())
        {
            db.println("setupCardView cardView is " + cardView.toString());
        }
    }
}
