package com.cisco.ctc454.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

/**
 * Shelf card graphic for an XCVT card.
 */
public class XCVTCard extends CardGraphic
{
    ///////////////////////////////////////////////////////////////////////////
    // Ctor
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     */
    public XCVTCard( EntityModel model, AbstractShelfLayout layout )
    { super( model, layout, new SDebug( AbstractShelfLayout.db, "XCVTCard:" + model.getSlot() ) ); }
}
