/*
 * Draws a LAN jack: a filled, black-outlined rectangle of the given size, with a small black
 * socket shape inset 4 px from the left and 2 px from the top.
 */
package com.cisco.ctc455.ui.shelf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

public class LanConnector extends FmecConnector {
    private static final int OFFSET_X = 4;
    private static final int OFFSET_Y = 2;
    private static final int CONNECTOR_WIDTH = 6;
    private static final int CONNECTOR_HEIGHT = 6;

    private Polygon connector;

    public LanConnector(FmecBlankCard parent, int width, int height) {
        super(parent, width, height);
    }

    public void draw(Graphics2D g2d, int startX, int startY) {
        Rectangle rect = new Rectangle(startX, startY, width, height);
        g2d.setStroke(new BasicStroke(1.0f));
        g2d.setColor(color);
        g2d.fill(rect);

        g2d.setColor(Color.black);
        g2d.draw(rect);

        startX += OFFSET_X;
        startY += OFFSET_Y;
        // Eight corners outline a 6 x 6 block with a narrower tab on its left. Relative to the
        // inset origin, x runs 0, 2, 2, 6, 6, 2, 2, 0 and y runs 1, 1, 0, 0, 6, 6, 5, 5, so the
        // tab is 2 px wide and 4 px tall.
        int xarray[] = { startX, startX + CONNECTOR_WIDTH / 3,
            startX + CONNECTOR_WIDTH / 3, startX + CONNECTOR_WIDTH,
            startX + CONNECTOR_WIDTH, startX + CONNECTOR_WIDTH / 3,
            startX + CONNECTOR_WIDTH / 3, startX };
        int yarray[] = { startY + 1, startY + 1, startY, startY,
            startY + CONNECTOR_HEIGHT, startY + CONNECTOR_HEIGHT,
            startY + CONNECTOR_HEIGHT - 1, startY + CONNECTOR_HEIGHT - 1 };
        connector = new Polygon(xarray, yarray, 8);
        g2d.fill(connector);
    }
}
