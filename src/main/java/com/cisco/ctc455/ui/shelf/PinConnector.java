/*
 * Draws a pin connector as a trapezoid, filled in the connector colour only when requested and
 * outlined in black, with dashed vertical lines for pin columns. The constructor for
 * MsFmecBlankCard parents sets a flag that halves the edge inset and drops the pin lines.
 */
package com.cisco.ctc455.ui.shelf;

import com.cisco.ctc455.ui.ms.MsFmecBlankCard;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Line2D;

public class PinConnector extends FmecConnector {

  protected static final int OFFSET = 4;

  private static final float dash1[] = { 1.0f };

  private static final BasicStroke dashed = new BasicStroke(1.0f,
      BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);

  private Polygon dbConnector;

  private boolean fill;

  private boolean isMSNEcard = false;

  private BasicStroke stroke = new BasicStroke(1.0f);

  private int columnPins = 2;

  public PinConnector(FmecBlankCard parent, int width, int height, boolean fill) {
    super(parent, width, height);
    this.fill = fill;
  }

  public PinConnector(MsFmecBlankCard parent, int width, int height,
      boolean fill) {
    super(parent, width, height);
    isMSNEcard = true;
    this.fill = fill;
  }

  public void setStroke(BasicStroke stroke) {
    this.stroke = stroke;
  }

  public void setColumnOfPins(int col) {
    columnPins = col;
  }

  public void draw(Graphics2D g2d, int startX, int startY) {
    int xarray[] = { startX, startX + width, startX + width, startX };
    // The left edge is inset by OFFSET (2 px for MS cards) at top and bottom, while the right edge
    // spans the full height, so the shape narrows to the left.
    int yarray[] = { startY + (isMSNEcard ? (OFFSET >> 1) : OFFSET),
        startY,
        startY + height,
        startY + height - (isMSNEcard ? (OFFSET >> 1) : OFFSET) };

    dbConnector = new Polygon(xarray, yarray, 4);
    g2d.setColor(color);
    if (fill) {
      g2d.fill(dbConnector);
    }

    g2d.setColor(Color.black);
    g2d.setStroke(stroke);
    g2d.draw(dbConnector);

    if (!isMSNEcard) {
      Line2D line = null;
      int xpin = 0;
      for (int i = 0; i < columnPins; i++) {
        // Pins are spaced evenly across the width; with width 13 and four columns they fall at x
        // offsets 2, 5, 7 and 10.
        xpin = startX + width * (i + 1) / (columnPins + 1);
        line = new Line2D.Double(xpin, startY + OFFSET + (OFFSET >> 1), xpin, startY
            + height - OFFSET - 1);
        // On standard cards, draw returns with the graphics context still set to this dashed
        // stroke and black colour.
        g2d.setStroke(dashed);
        g2d.draw(line);
      }
    }

  }

  public boolean isFilled() {
    return fill;
  }

}
