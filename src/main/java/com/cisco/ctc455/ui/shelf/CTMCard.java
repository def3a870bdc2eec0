/*
 * Draws the CTM card face over the FmecBlankCard body. An SMZ connector, an RJ connector and a LAN
 * connector are stacked down the card, with a power connector along the bottom. The connector
 * helpers are created once in the constructor and reused on every paint.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * An image of the CTM card.
 */
public
class
    CTMCard
        extends FmecBlankCard
{
    private static final int
        OFFSET_X = 12,
        OFFSET_Y = 4;

    /**
     * The vertical layout follows from these values. SMZ spans y 4 to 12, the RJ block starts GAP
     * later at 15 and ends at 33, and the LAN block runs from 36 to 46. Power sits at FMEC_HEIGHT
     * - 27.
     */
    private static final int
        CONNECTOR_HEIGHT = 8,
        CONNECTOR_WIDTH = 13,
        POWER_OFFSET_X = 12,
        POWER_WIDTH = 13,
        POWER_HEIGHT = 23,
        RJ_HEIGHT = 18,
        LAN_HEIGHT = 10,
        GAP = 3; // Gap between blocks.

    private SMZConnector smzConnector;
    private RJConnector rjConnector;
    private LanConnector lanConnector;
    private PowerConnector power;

    public CTMCard ( EntityModel model, AbstractShelfLayout parent )
    {
        super (model, parent, new SDebug(AbstractShelfLayout.db, "CTMCard:" + model.getSlot()));

        entityM.setEqLabel ("C/T/M");

        smzConnector = new SMZConnector (this, CONNECTOR_WIDTH, CONNECTOR_HEIGHT);
        rjConnector = new RJConnector (this, CONNECTOR_WIDTH, RJ_HEIGHT);
        lanConnector = new LanConnector (this, CONNECTOR_WIDTH, LAN_HEIGHT);
        power = new PowerConnector (this, POWER_WIDTH, POWER_HEIGHT);
    }

    public
    void paintIcon (Component c,
                    Graphics graphics,
                    int x,
                    int y)
    {
        super.paintIcon(c, graphics, x, y);

        Graphics2D g = (Graphics2D)graphics;
        AffineTransform old = g.getTransform();

        // Draw the SMZ connector.
        smzConnector.draw (g, OFFSET_X, OFFSET_Y);

        // Draw RJ & Lan Connectors.
        int rjY = OFFSET_Y + CONNECTOR_HEIGHT + GAP;
        rjConnector.draw (g, POWER_OFFSET_X, rjY);
        lanConnector.draw (g, POWER_OFFSET_X, rjY + RJ_HEIGHT + GAP);

        // Draw a power connector.
        power.draw (g, POWER_OFFSET_X, FMEC_HEIGHT - OFFSET_Y - POWER_HEIGHT);

        // Puts back the transform saved at entry, so the caller gets its own transform again,
        // whatever the connector draw calls left set.
        g.setTransform (old);
    }

}
