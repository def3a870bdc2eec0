package com.cisco.ctc454.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

/**
 * Shelf card graphic for an XC192 card.
 */
public class XC192Card extends CardGraphic
{
    ///////////////////////////////////////////////////////////////////////////
    // Ctor
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     */
    public XC192Card( EntityModel model, AbstractShelfLayout layout )
    { super( model, layout, new SDebug( AbstractShelfLayout.db, "XCCard:" + model.getSlot() ) ); }
}
