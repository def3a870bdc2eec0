/*
 * Chooses the shelf graphic for one slot from its equipment model. The result is an empty slot, a
 * deleted card, or a class picked by the card's equipment type. Only the first child of the slot
 * model is examined. The class is a static-only utility with a private constructor.
 */
package com.cisco.ctc327.ui.shelf;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.DeletedCard;
import sellatix.cms.ui.shelf.HdGeCard;
import sellatix.cms.ui.shelf.IOSlot;
import sellatix.cms.ui.shelf.OCNCard;
import sellatix.cms.ui.shelf.UnknownCard;
import sellatix.util.SDebug;

import java.util.List;

public class CardFactory
{
   private CardFactory() {}

   public static CardGraphic createCard( 
                                   EntityModel in_model, 
                                   AbstractShelfLayout in_layout )
   {
      CardGraphic card = null;

      // The slot's children are the cards it holds; getChildren must not return null, because
      // size() is called on it directly.
      List children = in_model.getChildren();
      EntityModel card_model = null;

      // No card in the slot
      if( children.size() == 0 )
      {
         // An empty slot is built on the slot model itself rather than on a card model.
         return new IOSlot( in_model, in_layout );
      }   

      // Any children after the first are ignored.
      card_model = ( EntityModel )children.get( 0 );

      // Handle Deleted Card case here, as it is class agnostic.
      // Exception is the unknown card type.
      if( card_model.getGenericClass() == eClass._E_MODULE &&
          ( ( ModuleModel )card_model ).getState() == eEqState.DELETED &&
          card_model.getEqType() != eEqType._UNKNOWN_CARD )
      {
	  return new DeletedCard( card_model, in_layout );
      }

      int eq_type = card_model.getEqType();

      switch( eq_type )
      {
        // The three OCN rates share OCNCard and differ only in the debug tag, which carries the
        // slot; a card in slot 3 of the first case gets the tag OC3Card:3.
        case eEqType._OC3_LINE_CARD:
           card = new OCNCard( card_model, in_layout, 
                               new SDebug( in_layout.db, 
                                      "OC3Card:" + card_model.getSlot() ) );
           break;

        case eEqType._OC12_LINE_CARD:
           card = new OCNCard( card_model, in_layout, 
                           new SDebug( in_layout.db, 
                                      "OC12Card:" + card_model.getSlot() ) );
           break;

        case eEqType._OC48_LINE_CARD:
           card = new OCNCard( card_model, in_layout, 
                           new SDebug( in_layout.db, 
                                      "OC48Card:" + card_model.getSlot() ) );
           break;

        // This type shares EtherCard with the L2SC and ML FX types further down.
        case eEqType._EPOS_100_LINE_CARD:
            card = new EtherCard( card_model, in_layout );
            break;

        case eEqType._XTC_CARD:
           card = new XTCCard( card_model, in_layout );
           break;

        case eEqType._MIC_CARD:
           card = new MICCard( card_model, in_layout );
           break;

        case eEqType._G1000_LINE_CARD:
           card = new HdGeCard( card_model, in_layout );
           break;

        case eEqType._UNKNOWN_CARD:
           card = new UnknownCard( card_model, in_layout, 
                           new SDebug( in_layout.db, 
                                      "Unknown_Card:" + card_model.getSlot() ) );
           break;

        case eEqType._L2SC_100_LINE_CARD:
        case eEqType._L2SC_GIG_LINE_CARD:
        case eEqType._ML_FX_100_LINE_CARD:
            card = new EtherCard( card_model, in_layout );
            break;

         // Unrecognised equipment types fall back to an empty-slot graphic, built on the card
         // model instead of the slot model.
         default:
            card = new IOSlot( card_model, in_layout );
            break;
      }

      return card;
   } // createCard

} // CardFactory
