/*
 * Draws the APM card face: the blank card body from FmecBlankCard, then a DB connector near the
 * top-left and a power connector along the bottom edge. The connector helpers are built once in
 * the constructor with their fixed sizes and reused on every paint.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * An image of the APM card.
 */
public
class
    APMCard
        extends FmecBlankCard
{
    private static final int
        OFFSET_X = 12,
        OFFSET_Y = 4;

    private static final int
        CONNECTOR_WIDTH = 13,
        CONNECTOR_HEIGHT = 38,
        POWER_WIDTH = 13,
        POWER_HEIGHT = 23;

    private DBConnector dbConnector;
    private PowerConnector power;


    public APMCard ( EntityModel model, AbstractShelfLayout parent )
    {
        super (model, parent, new SDebug(AbstractShelfLayout.db, "APMCard:" + model.getSlot()));

        entityM.setEqLabel ("A/P/M");

        dbConnector = new DBConnector (this, CONNECTOR_WIDTH, CONNECTOR_HEIGHT);
        power = new PowerConnector (this, POWER_WIDTH, POWER_HEIGHT);
    }

    /**
     * The superclass body is painted first so the connectors land on top of it. The power
     * connector's top is FMEC_HEIGHT - OFFSET_Y - POWER_HEIGHT, i.e. FMEC_HEIGHT - 27. Its
     * 23-pixel height therefore ends 4 pixels above the bottom, mirroring the DB connector's
     * 4-pixel top margin.
     */
    public
    void paintIcon (Component c,
                    Graphics graphics,
                    int x,
                    int y)
    {
        super.paintIcon(c, graphics, x, y);

        Graphics2D g = (Graphics2D)graphics;
        AffineTransform old = g.getTransform();

        int freeSpaceY = FMEC_HEIGHT - (OFFSET_Y * 2) - (CONNECTOR_HEIGHT * 2) - POWER_HEIGHT;
        int powerY = freeSpaceY / 2;

        g.setColor (Color.black);
        g.setStroke(new BasicStroke(1.0f));

        // Draw a dbConnector.
        dbConnector.draw (g, OFFSET_X, OFFSET_Y);

        // Draw power connectors.
        power.draw (g, OFFSET_X, FMEC_HEIGHT - OFFSET_Y - POWER_HEIGHT);

        g.setTransform (old);
    }

}
