/*
 * Card graphic that CardFactory uses for the EPOS, L2SC and ML FX equipment types. It only adds a
 * debug tag such as EtherCard:4 and leaves all drawing to CardGraphic.
 */
package com.cisco.ctc327.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class EtherCard extends CardGraphic {

    public EtherCard( EntityModel in_model, AbstractShelfLayout in_layout )
    {
      super( in_model, in_layout, new SDebug( in_layout.db, 
                                      "EtherCard:" + in_model.getSlot() ) );
    } // End of EtherCard
} // End of EtherCard
