package com.cisco.ctc454.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

/**
 * Shelf card graphic for an XC card.
 */
public class XCCard extends CardGraphic
{
    ///////////////////////////////////////////////////////////////////////////
    // Ctor
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     */
    public XCCard( EntityModel model, AbstractShelfLayout layout )
    { super( model, layout, new SDebug( AbstractShelfLayout.db, "XCCard:" + model.getSlot() ) ); }
}
