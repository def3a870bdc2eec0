/*
 * Draws a CXC card on the shelf as a graphic two slots wide, with a debug channel tagged by its
 * slot. Its label is the model's own label, except that a module carrying the SSXC manufacturing
 * name is shown as "SSXC".
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class CXCCard extends CardGraphic {

    static final String SSXC_MANUF_NAME = "15600-SSXC";

    public CXCCard(EntityModel m, AbstractShelfLayout b) {
        super(m, b, new SDebug(AbstractShelfLayout.db, "CXCCard:" + m.getSlot()));
    }

    public String getEqLabel() {
        String label = entityM.getEqLabel();
        if ((entityM instanceof ModuleModel) && ((ModuleModel) entityM).isCardNamed(SSXC_MANUF_NAME)) {
            label = "SSXC";
        }
        return label;
    }

    protected void initSlotsOccupied() {
        setSlotsOccupied(2);

    }
}
