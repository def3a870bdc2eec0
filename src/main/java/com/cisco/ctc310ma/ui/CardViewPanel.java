/*
 * Picks the card view for the panel from the runtime type of the module model. When no specific
 * model type matches, it falls back to a generic CardView.
 */
package com.cisco.ctc310ma.ui;

import sellatix.cms.model.BbeModuleModel;
import sellatix.cms.model.CtxMaModuleModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.WbeModuleModel;
import sellatix.cms.ui.AbstractCardViewPanel;
import sellatix.cms.ui.CardViewController;
import sellatix.cms.ui.bbe.Ds3Ec1Ds3xmCardView;
import sellatix.cms.ui.ctx.Ctx2500CardView;
import sellatix.cms.ui.ml2.ML2CardView;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.wbe.Ds1Ds3Ec1CardView;
import sellatix.util.SDebug;

public class CardViewPanel extends AbstractCardViewPanel
{
    public CardViewPanel( ModuleModel moduleM, CardViewController controller )    
    {
        super( moduleM, controller );
    } 
    
    /**
     * The checks run in order and the first matching model type wins. Each branch casts model to
     * the type it just tested, so the casts cannot fail.
     */
    protected void setupCardView() 
    {
        if ( model instanceof CtxMaModuleModel ) {
            // FIXME - tie to equipment type
            cardView = new Ctx2500CardView( (CtxMaModuleModel) model ); // CTX2500 card view
        } else if ( model instanceof BbeModuleModel ) {
            // FIXME - tie to equipment type
            cardView = new Ds3Ec1Ds3xmCardView( (BbeModuleModel) model ); // DS3/EC1/DS3XM card view
        } else if ( model instanceof WbeModuleModel ) {
            // FIXME - tie to equipment type   
            cardView = new Ds1Ds3Ec1CardView( (WbeModuleModel) model ); // DS1/DS3/EC1 card view
        } else if ( model instanceof ML2ModuleModel ) {
            // The ML2 view receives the Ethernet and POS port model lists and the mapper-mode
            // flag, all read from the same model when the view is built.
            ML2ModuleModel ml2M = (ML2ModuleModel) model;
            cardView = new ML2CardView( ml2M, ml2M.getEtherPortModels(), 
                                              ml2M.getPosPortModels(), 
                                              ml2M.isInMapperMode() );
        } else {     
            cardView = new CardView( model );  
        }
        // The debug string is built only when debugging for this class is turned on.
        if ( db.on() ) db.println( "setupCardView cardView is " + cardView );         
    }
    
    
    private static final SDebug db = new SDebug("CardViewPanel");
    
}
