/*
 * Draws a power connector: a filled trapezoid whose left edge is inset 2 px at top and bottom,
 * outlined in black, with three black pins stacked down its centre.
 */
package com.cisco.ctc455.ui.shelf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Ellipse2D;

public class PowerConnector extends FmecConnector {
  private static final int PIN_SIZE = 3;
  private static final int PIN_GAP = 2;
  private static final int OFFSET = 2;

  private Ellipse2D.Double pin[];

  public PowerConnector(FmecBlankCard parent, int width, int height) {
    super(parent, width, height);
  }

  public void draw(Graphics2D g2d, int startX, int startY) {

    int xarray[] = { startX, startX + width, startX + width, startX };
    int yarray[] = { startY + OFFSET, startY, startY + height,
        startY + height - OFFSET };
    Polygon connector = new Polygon(xarray, yarray, 4);
    g2d.setColor(color);
    g2d.fill(connector);

    g2d.setColor(Color.black);
    g2d.setStroke(new BasicStroke(1.0f));
    g2d.draw(connector);

    pin = new Ellipse2D.Double[3];

    // Centres the middle pin; for example, width 13 and height 13 put its corner 5 px right of and
    // 5 px below the origin.
    int xEllipse = startX + (width - PIN_SIZE) / 2;
    int yEllipse = startY + (height - PIN_SIZE) / 2;
    // The outer pins sit PIN_SIZE + PIN_GAP = 5 px above and below the middle one.
    pin[0] = new Ellipse2D.Double(xEllipse, yEllipse - PIN_SIZE - PIN_GAP,
        PIN_SIZE, PIN_SIZE);
    pin[1] = new Ellipse2D.Double(xEllipse, yEllipse, PIN_SIZE, PIN_SIZE);
    pin[2] = new Ellipse2D.Double(xEllipse, yEllipse + PIN_SIZE + PIN_GAP,
        PIN_SIZE, PIN_SIZE);

    g2d.setColor(Color.black);
    g2d.setStroke(new BasicStroke(1.0f));
    for (int i = 0; i < pin.length; i++) {
      g2d.fill(pin[i]);
    }
  }
}
