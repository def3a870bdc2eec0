/*
 * Adapts the library polygon to the map's object interface. Points are appended at the end and
 * removed from the front. The movable and selectable flags go to the containing AbstractGraph, and
 * location goes through MapObjectAdapter. Colour maps to the foreground. Drawing wraps the
 * transformer in a MapTransformer and passes it to an overridable drawMe hook.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvGraphicBag;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvPolygon;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class MapPolygon extends IlvPolygon
{
  public MapPolygon()
  {
    // Starts with four points, (0,0), (1,0), (0,1) and (1,1), with the outline stroked; points
    // added later come after these.
    super(new IlvPoint[]
    {
      new IlvPoint(0, 0), new IlvPoint(1, 0),
      new IlvPoint(0, 1), new IlvPoint(1, 1)
    });
    setOutline(true);
  }

  public int getPointCount()
  {
    return super.getPoints().length;
  }

  public void addPoint(double x, double y)
  {
    // Inserting at the current length appends the point after all existing ones.
    super.insertPoint(getPoints().length, (float) x, (float) y, null);
  }

  public void addPoint(Point2D p)
  {
    addPoint(p.getX(), p.getY());
  }

  public void removePoints(int index)
  {
    // Removes the first index points one at a time; example: removePoints(2) on six points keeps
    // the last four in order.
    for (int i = 0; i < index; i++)
      super.removePoint(0, null);
  }

  public void setMovable(boolean movable)
  {
    IlvGraphicBag bag = super.getGraphicBag();
    // Outside an AbstractGraph this does nothing; setSelectable below follows the same rule.
    if (bag != null && (bag instanceof AbstractGraph))
      ((AbstractGraph) bag).setMovable(this, movable);
  }

  public void setSelectable(boolean selectable)
  {
    IlvGraphicBag bag = super.getGraphicBag();
    if (bag != null && (bag instanceof AbstractGraph))
      ((AbstractGraph) bag).setSelectable(this, selectable);
  }

  public AbstractGraph getGraph()
  {
    // Returns null when the polygon is in no bag, and the cast fails if the bag is not an
    // AbstractGraph.
    return (AbstractGraph) super.getGraphicBag();
  }

  public void setLocation(double x, double y)
  {
    setLocation(x, y, getGraph());
  }

  public void setLocation(double x, double y, AbstractGraph graph)
  {
    MapObjectAdapter.setLocation(graph, this, x, y);
  }

  /**
   * Final, so tooltips ignore the point and transformer; subclasses change the text by overriding
   * the no-argument method.
   */
  public final String getToolTipText(IlvPoint p, IlvTransformer t)
  {
    return getToolTipText();
  }

  public String getToolTipText()
  {
    return super.getToolTipText();
  }

  public boolean contains(double x, double y)
  {
    // Tests the bounding box, so a point inside the box but outside the polygon's shape still
    // counts as contained.
    return ((Rectangle2D.Float) super.boundingBox()).contains(x, y);
  }

  public void setColor(Color c)
  {
    super.setForeground(c);
    reDraw();
  }

  public Color getColor()
  {
    return super.getForeground();
  }

  public void setOutline(boolean outline)
  {
    super.setStrokeOn(outline);
  }

  public void setFillOn(boolean on)
  {
    super.setFillOn(on);
  }

  public void reDraw()
  {
    super.reDraw();
  }

  /**
   * Final; subclasses change drawing by overriding drawMe, which receives the wrapped transformer.
   */
  public final void draw(Graphics g, IlvTransformer t)
  {
    MapTransformer tLocal = new MapTransformer(t);
    drawMe((Graphics2D) g, tLocal);
  }

  protected void drawMe(Graphics2D g, MapTransformer t)
  {
    super.draw(g, t.getTransform());
  }

  public Rectangle2D.Float getBounds()
  {
    return (Rectangle2D.Float) super.boundingBox();
  }

  public Rectangle2D.Float getBounds(MapTransformer t)
  {
    return (Rectangle2D.Float) super.boundingBox(t.getTransform());
  }

  public void destroy()
  {
  }
}
