/*
 * Draws a double RJ jack: a filled, black-outlined rectangle with two identical black socket
 * shapes, one above the other, inset 4 px from the left.
 */
package com.cisco.ctc455.ui.shelf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

public class RJConnector extends FmecConnector {
    private static final int OFFSET_X = 4;
    private static final int OFFSET_Y = 2;
    private static final int CONNECTOR_WIDTH = 6;
    private static final int CONNECTOR_HEIGHT = 6;

    private Polygon connector;

    public RJConnector(FmecBlankCard parent, int width, int height) {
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
        // Each socket is a 6 x 6 block with a 2 px wide, 4 px tall tab on its left, the tab inset
        // 1 px at top and bottom.
        int xarray[] = { startX, startX + CONNECTOR_WIDTH / 3,
            startX + CONNECTOR_WIDTH / 3, startX + CONNECTOR_WIDTH,
            startX + CONNECTOR_WIDTH, startX + CONNECTOR_WIDTH / 3,
            startX + CONNECTOR_WIDTH / 3, startX };
        int yarray[] = { startY + 1, startY + 1, startY, startY,
            startY + CONNECTOR_HEIGHT, startY + CONNECTOR_HEIGHT,
            startY + CONNECTOR_HEIGHT - 1, startY + CONNECTOR_HEIGHT - 1 };
        connector = new Polygon(xarray, yarray, 8);
        g2d.fill(connector);

        // The second socket starts CONNECTOR_HEIGHT + OFFSET_Y below the first. Only y changes, so
        // xarray is reused. Measured from the rectangle top, the sockets span 2 to 8 px and 10 to
        // 16 px, so both lie inside only when height is at least 16.
        startY = startY + CONNECTOR_HEIGHT + OFFSET_Y;
        yarray[0] = startY + 1;
        yarray[1] = startY + 1;
        yarray[2] = startY;
        yarray[3] = startY;
        yarray[4] = startY + CONNECTOR_HEIGHT;
        yarray[5] = startY + CONNECTOR_HEIGHT;
        yarray[6] = startY + CONNECTOR_HEIGHT - 1;
        yarray[7] = startY + CONNECTOR_HEIGHT - 1;

        connector = new Polygon(xarray, yarray, 8);
        g2d.fill(connector);
    }
}
