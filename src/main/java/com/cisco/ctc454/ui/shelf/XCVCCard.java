package com.cisco.ctc454.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

/**
 * Shelf card graphic for an XCVC card.
 * @see sellatix.cms.ui.shelf.CardGraphic
 */
public class XCVCCard extends CardGraphic
{
    ///////////////////////////////////////////////////////////////////////////
    // Ctor
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     */
    public XCVCCard( EntityModel model, AbstractShelfLayout layout )
    { super( model, layout, new SDebug( AbstractShelfLayout.db, "XCVCCard:" +
    model.getSlot() ) ); }
}
