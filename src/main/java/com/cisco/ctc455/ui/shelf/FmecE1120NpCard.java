/*
 * Builds an FMEC-E1-120NP card entirely through FmecE142Card, passing a slot-tagged debug object
 * and that label.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

public class FmecE1120NpCard extends FmecE142Card {

    public FmecE1120NpCard (EntityModel model, AbstractShelfLayout layout) {
        super(model, layout, new SDebug(AbstractShelfLayout.db,"FmecE1120NpCard:"+model.getSlot()), "FMEC-E1-120NP");
    }
}
