/*
 * Chooses the shelf graphic for one slot from the slot model's first child. An empty slot yields
 * an IOSlot for the slot itself, and a deleted module yields a DeletedCard. Otherwise the child's
 * equipment type picks the card class, with IOSlot as the fallback.
 */
package com.cisco.ctc310ma.ui.shelf;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.ml2.ML2Card;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.DeletedCard;
import sellatix.cms.ui.shelf.IOSlot;
import sellatix.cms.ui.shelf.UnknownCard;
import sellatix.util.SDebug;

import java.util.List;

/**
 * CardFactory creates card graphics.
 *
 */
public class CardFactory
{

    //prohibit creating instances of this class
    private CardFactory()
{
    }

    /**
     * Creates a card graphics.
     *
     * @param emptyCardM an EntityModel instance
     * @param shelfLayout the parent layout
     */
    public static CardGraphic createCard( EntityModel emptyCardM,
                                          AbstractShelfLayout shelfLayout )
{
        CardGraphic card = null;

        // Only the first child is examined; any further children are ignored.
        List children = emptyCardM.getChildren();

        EntityModel entityM = null;
        if ( children.size() != 0 )
        {
            entityM = (EntityModel)children.get( 0 );
            if ( entityM.getGenericClass() == eClass._E_MODULE ) {
                ModuleModel moduleM = (ModuleModel)entityM;
                // A deleted unknown card is not shown as deleted: it falls through to the switch
                // and becomes an UnknownCard.
                if ( moduleM.getState() == eEqState.DELETED
                       && entityM.getEqType() != eEqType._UNKNOWN_CARD ) { return new DeletedCard( entityM, shelfLayout ); }
            }
        }
        else
        {
            return new IOSlot( emptyCardM, shelfLayout );
        }

        // This point is reached only with a non-empty child list, so entityM is set. Children that
        // are not modules skip the deleted check and come straight here.
        switch ( entityM.getEqType() )
        {
            case eEqType._ML2_MAPPER_LINE_CARD:
            case eEqType._ML2_L2L3_LINE_CARD:
                card = new ML2Card( (ML2ModuleModel)entityM, shelfLayout );
                break;

            case eEqType._DS1_28_DS3_EC1_3_LINE_CARD:
            case eEqType._DS1_84_DS3_EC1_3_LINE_CARD:
                card = new WBECard( entityM, shelfLayout );
                break;

            case eEqType._DS3_EC1_6_LINE_CARD:
                card = new BBECard( entityM, shelfLayout );
                break;

            case eEqType._UNKNOWN_CARD:
                // Unknown and filler cards receive a debug channel named with the slot, built here
                // and passed into the card.
                card = new UnknownCard( entityM, shelfLayout,
                                        new SDebug( AbstractShelfLayout.db, "Unknown_Card:" +entityM.getSlot() ) );
                break;

            case eEqType._FILLER_CARD:
                card = new FillerCard( (ModuleModel)entityM, shelfLayout,
                                       new SDebug( AbstractShelfLayout.db, "FillerCard:" +entityM.getSlot() ) );
                break;

            case eEqType._CTX_2500_CARD:
                card = new CTXMACard( entityM, shelfLayout );
                break;

            default:
                // Unlisted types are drawn as an IOSlot for the child model, not for the slot
                // model used in the empty case.
                card = new IOSlot( entityM, shelfLayout );
                break;
        }

        return card;
    }
    
}
