/*
 * Draws an FMEC-DB card as the blank FMEC outline plus two DB connectors stacked in one column,
 * starting OFFSET_Y pixels below the top.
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
 * FMEC card with two DB connectors.
 */
public class FmecDBCard extends FmecBlankCard {

    private static final int OFFSET_X = 12;
    private static final int OFFSET_Y = 4;

    // default dimensions of DB connector
    private static final int CONNECTOR_WIDTH = 13;
    private static final int CONNECTOR_HEIGHT = 31;

    private DBConnector[] dbConnectors;

    public FmecDBCard (EntityModel model, AbstractShelfLayout layout) {
        super(model, layout, new SDebug(AbstractShelfLayout.db,"FmecDBCard:"+model.getSlot()));
        dbConnectors = new DBConnector[2];
        entityM.setEqLabel("FMEC-DB");

        for (int i = 0; i < dbConnectors.length; i++) {
            dbConnectors[i] = new DBConnector(this, CONNECTOR_WIDTH, CONNECTOR_HEIGHT);
        }
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        super.paintIcon(c,g,x,y);

        Graphics2D g2 = (Graphics2D) g;

        AffineTransform savedXform = g2.getTransform();
        savedXform = g2.getTransform();

        // With two connectors the divisor is 1, so the gap is FMEC_HEIGHT minus 70; the second
        // connector then starts at FMEC_HEIGHT minus 35 and ends 4 px above the bottom. A
        // one-element array would divide by zero.
        int interConnectDistance = (FMEC_HEIGHT - (OFFSET_Y*2 + CONNECTOR_HEIGHT*2))/(dbConnectors.length -1);

        for (int i=0; i < dbConnectors.length; i++) {
           dbConnectors[i].draw(g2, OFFSET_X, OFFSET_Y+((i)*CONNECTOR_HEIGHT)+(i)*interConnectDistance);
        }
        g2.setTransform(savedXform);
    }
}
