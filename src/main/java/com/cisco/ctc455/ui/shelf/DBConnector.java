/*
 * Draws one DB connector on an FMEC card as a filled, black-outlined four-sided shape whose left
 * edge is inset at top and bottom.
 */
package com.cisco.ctc455.ui.shelf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * This class knows about double density connector and is being asked to draw it into icon image.
 */
public class DBConnector extends FmecConnector {

    /**
     * Pixels the left edge is shortened at each end; width 13, height 31 at (12,4) gives corners
     * (12,7), (25,4), (25,35), (12,32).
     */
    protected static final int OFFSET = 3;

    private Polygon dbConnector;

    public DBConnector (final FmecBlankCard fmecCard, final int width, final int height) {
        super(fmecCard, width, height);
    }

    public void draw (final Graphics2D g2, final int x, final int y) {
        final int[] xPoint = new int[]{ x, x + super.width,
                                super.width + x, x};
        final int[] yPoint = new int[]{ y+OFFSET, y, y+super.height, y+super.height-OFFSET};
        dbConnector = new Polygon (xPoint, yPoint, 4);

        g2.setColor(super.color);
        g2.fill(dbConnector);

        g2.setColor(Color.black);
        // Sets its own 1 px stroke because FmecBlankCard.paintIcon leaves a 2 px stroke on g2.
        g2.setStroke(new BasicStroke(1.f));
        g2.draw(dbConnector);
    }
}
