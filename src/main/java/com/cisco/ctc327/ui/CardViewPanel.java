/*
 * Fills the protected cardView member with the graphic that matches the panel's module model.
 * XtcModuleModel gets an XTC view, G1000 line cards get a G1000 view, and every other module gets
 * a plain CardView.
 */
package com.cisco.ctc327.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.XtcModuleModel;
import sellatix.cms.ui.AbstractCardViewPanel;
import sellatix.cms.ui.CardViewController;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.G1000CardView;
import sellatix.util.SDebug;

import com.cisco.ctc327.ui.xtc.XtcCardView;

public class CardViewPanel extends AbstractCardViewPanel
{
    public CardViewPanel( final ModuleModel in_model, 
                          final CardViewController controller )
    {
        super( in_model, controller );
    }

    /**
     * Create the card view graphic. 
     * Defines the protected 'cardView' data member
     */
    protected void setupCardView()
    {
        // The instanceof test comes first, so an XtcModuleModel gets the XTC view whatever
        // equipment type it reports.
        if( model instanceof XtcModuleModel )
            cardView = new XtcCardView( ( XtcModuleModel ) model );
        else if( model.getEqType() == eEqType._G1000_LINE_CARD ) 
            cardView = new G1000CardView( model );
        else
            cardView = new CardView( model );

        // The string is only built when debugging is switched on.
        if( db.on() )
            db.println( "setupCardView cardView is " + cardView );    
    } // setupCardView

    private static final SDebug db = new SDebug( "CardViewPanel" );

} // End of CardViewPanel
