/*
 * Static geometry helpers for map graphics. Nodes are measured by their first child, the icon,
 * rather than by the whole node's box. Positions are set through the graph's moveObject when a
 * graph is given, and through a direct move otherwise. setSize resizes every part of a node while
 * its name and description are taken off, then puts them back.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class MapObjectAdapter
{
  public static void setCenter(AbstractGraph graph, IlvGraphic obj, double x, double y)
  {
    Rectangle2D.Float bb = (Rectangle2D.Float) obj.boundingBox();
    Rectangle2D.Float icon = boundingBox(obj);
    // The horizontal offset uses the wider of the whole box and the icon, the vertical one only
    // the icon. Example: whole width 80, icon 32×32, centre (200, 100) gives location (160, 84).
    x = x - (bb.getWidth() > icon.getWidth() ? bb.getWidth() : icon.getWidth()) / 2;
    y = y - icon.getHeight() / 2;
    setLocation(graph, obj, x, y);
  }

  public static double getCenterX(IlvGraphic obj)
  {
    Rectangle2D.Float bb = boundingBox(obj);
    return (bb.getX() + bb.getWidth() / 2);
  }

  public static double getCenterY(IlvGraphic obj)
  {
    Rectangle2D.Float bb = boundingBox(obj);
    return (bb.getY() + bb.getHeight() / 2);
  }

  public static void setLocation(AbstractGraph graph, IlvGraphic obj, double x, double y)
  {
    if (graph != null)
      graph.moveObject(obj, (float) x, (float) y, true);
    else
      obj.move((float) x, (float) y);
  }

  public static double getLocX(IlvGraphic obj)
  {
    return boundingBox(obj).getX();
  }

  public static double getLocY(IlvGraphic obj)
  {
    return boundingBox(obj).getY();
  }

  public static double getHeight(IlvGraphic obj)
  {
    return boundingBox(obj).getHeight();
  }

  public static double getWidth(IlvGraphic obj)
  {
    return boundingBox(obj).getWidth();
  }

  // bounds of the node's first child (its icon) if present, otherwise of the object itself
  private static Rectangle2D.Float boundingBox(IlvGraphic obj)
  {
    IlvRect bb = obj.boundingBox();

    if (obj instanceof AbstractNode)
    {
      AbstractNode node = (AbstractNode) obj;
      // Child 0 is taken as the icon; if it is null, the object's own box is used.
      IlvGraphic icon = node.getChildren(0);
      if (icon != null)
        bb = icon.boundingBox();
    }
    return bb;
  }

  public static void setSize(IlvGraphic obj, double w, double h)
  {
    // Objects that are not AbstractNodes are left unchanged.
    if (obj instanceof AbstractNode)
    {
      AbstractNode node = (AbstractNode) obj;

      String name = node.getName();
      String desc = node.getDesc();

      // Only non-null values are cleared and later restored, so the resize runs while the node has
      // no name or description.
      if (name != null)
        node.setName(null);
      if (desc != null)
        node.setDesc(null);
      // The new size travels as a Point2D, x for width and y for height, and is applied to the
      // node through applyToObject with the true flag.
      node.applyToObject(node, new IlvApplyObject()
      {
        public void apply(IlvGraphic obj, Object o)
        {
          Point2D.Double d = (Point2D.Double) o;
          obj.resize((float) d.x, (float) d.y);
        }
      }, new Point2D.Double(w, h), true);
      if (name != null)
        node.setName(name);
      if (desc != null)
        node.setDesc(desc);
    }
  }
}
