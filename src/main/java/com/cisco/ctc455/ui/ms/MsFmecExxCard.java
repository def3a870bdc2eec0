/*
 * Extends the blank FMEC card with pin connectors drawn on top of it, two per occupied slot, one
 * above the other. The slot count comes from the module model. The constructor then builds the
 * connector pairs and flags the protection slot's pair differently. paintIcon paints the base
 * card, then walks the pairs from left to right.
 */
package com.cisco.ctc455.ui.ms;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import com.cisco.ctc455.ui.shelf.PinConnector;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class MsFmecExxCard extends MsFmecBlankCard {

    protected static final int OFFSET = 2;

    protected static final int OFFSET_X = OFFSET * 3;
    protected static final int OFFSET_Y = OFFSET;

    protected static final int CONNECTOR_WIDTH = 5;

    /**
     * Half of the card height left after the offsets, so two connectors and their gaps fit one
     * above the other.
     */
    protected static final int CONNECTOR_HEIGHT = (FMEC_HEIGHT - OFFSET_X - 1) / 2;

    protected static final int NO_PROTECTION_SLOT = -1;

    protected PinConnector[] connectors;

    public MsFmecExxCard(EntityModel entityM, AbstractShelfLayout parent) {
        this(entityM, parent, new SDebug(AbstractShelfLayout.db,
                "MsFmecExxCard:" + entityM.getSlot()), "MsFmecExxCard");
    }

    public MsFmecExxCard(EntityModel entityM, AbstractShelfLayout parent,
            SDebug db, String label) {
        this(entityM, parent, db, label, NO_PROTECTION_SLOT);
    }

    public MsFmecExxCard(EntityModel entityM, AbstractShelfLayout parent,
            int protectionSlot) {
        this(entityM, parent, new SDebug(AbstractShelfLayout.db,
                "MsFmecExxCard:" + entityM.getSlot()), "MsFmecExxCard",
                protectionSlot);
    }

    public MsFmecExxCard(EntityModel entityM, AbstractShelfLayout parent,
            SDebug db, String label, int protectionSlot) {
        super(entityM, parent, db, label);
        // Sized from slotsOccupied as it stands after the super constructor; a count of zero
        // leaves no connectors.
        connectors = new PinConnector[slotsOccupied * 2];
        for (int i = 0; i < connectors.length; i++) {
            // Pair index i / 2 is the zero-based slot and protectionSlot is one-based, so
            // protection slot 1 gives connectors 0 and 1 false. With NO_PROTECTION_SLOT the
            // comparison is against -2, so every connector gets true.
            connectors[i] = new PinConnector(this, CONNECTOR_WIDTH,
                    CONNECTOR_HEIGHT, i / 2 != protectionSlot - 1);
        }
    }

    @Override
    protected void initSlotsOccupied() {
        // For any other model, neither the slot count nor the card geometry is set here.
        if (entityM instanceof ModuleModel) {
            setSlotsOccupied(((ModuleModel) entityM).getSlotsOccupied());
        }
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {

        super.paintIcon(c, g, x, y);

        Graphics2D g2 = (Graphics2D) g;

        int currX = OFFSET_X;
        for (int i = 0; i < connectors.length; i++) {
            // The first connector of a pair decides for both; an unfilled pair is skipped but
            // still advances currX.
            if (connectors[i].isFilled()) {
                connectors[i].draw(g2, currX, OFFSET_Y);
                connectors[++i].draw(g2, currX, OFFSET_Y * 2
                        + CONNECTOR_HEIGHT);
            } else {
                i++;
            }

            // Advances 5 + 12 = 17, which equals FMEC_WIDTH, so each pair sits 6 pixels into its
            // own slot: x = 6, 23, 40 on a three-slot card.
            currX += CONNECTOR_WIDTH + OFFSET_X * 2;

        }
    }
}
