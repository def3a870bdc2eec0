/*
 * Adapts an ILOG rectangle graphic to the map's double-based geometry calls: center, location and
 * size are forwarded to MapObjectAdapter, and the owning graph is whatever graphic bag holds the
 * rectangle. Painting goes through the final draw method, which wraps the ILOG transformer in a
 * MapTransformer and calls drawMe, so subclasses customise painting by overriding drawMe and
 * calling it on super first to fill the rectangle.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvGraphicBag;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvRectangle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class MapRect extends IlvRectangle
{
   public MapRect()
   {
      this(0.0f,0.0f,0.0f,0.0f);
   }
    
   public MapRect(float x, float y, float width, float height)
   {
      super(new IlvRect(x,y,width,height),true,true);
   }
    
   public double getCenterX() {
      return  MapObjectAdapter.getCenterX(this);
   }
   public double getCenterY() {
      return MapObjectAdapter.getCenterY(this);
   }
   public void setCenter(double x, double y) {
      MapObjectAdapter.setCenter(
         getGraph(),this, x, y);
   }
   /**
    * Uses the current bag as the graph; subclasses with a parent node pass that node's graph to
    * the three-argument form instead.
    */
   public void setLocation(double x, double y) {
      setLocation(x, y, getGraph());
   }
   public void setLocation(double x, double y, AbstractGraph ag) {
      MapObjectAdapter.setLocation(ag,this,x,y);
   }
   public double getLocX() {
      return MapObjectAdapter.getLocX(this);
   }
   public double getLocY() {
      return MapObjectAdapter.getLocY(this);
   }
   public double getWidth() {
      return MapObjectAdapter.getWidth(this);
   }
   public double getHeight() {
      return MapObjectAdapter.getHeight(this);
   }
   /**
    * Returns null while the rectangle is in no bag, and the cast fails if the bag is not an
    * AbstractGraph.
    */
   public AbstractGraph getGraph() {
      return (AbstractGraph) super.getGraphicBag();
   }
   /**
    * Ignores the point and transformer so every tooltip comes from the no-argument getToolTipText,
    * which subclasses override.
    */
   public final String getToolTipText(IlvPoint p,
                                      IlvTransformer t)
   {
      return getToolTipText();
   }
   public String getToolTipText()
   {
      return super.getToolTipText();
   }
   public boolean contains(double x, double y)
   {
      return ((Rectangle2D.Float)super.boundingBox()).contains(x,y);
   }
   public Rectangle2D getBounds()
   {
      return super.boundingBox();
   }
   public Rectangle2D getBounds(MapTransformer mt)
   {
      return super.boundingBox(mt.getTransform());
   }
   /**
    * Does nothing until the rectangle sits in an AbstractGraph.
    */
   public void setSelectable(boolean boo)
   {
      IlvGraphicBag gb = super.getGraphicBag();
      if ((gb != null) && (gb instanceof AbstractGraph)) {
         AbstractGraph ag = (AbstractGraph) gb;
         ag.setSelectable(this,boo);
      }
   }
   
   /**
    * Calls the superclass resize directly, because this class's own resize override does nothing.
    */
   public void setSize(double width, double height)
   {
      super.resize((float)width,(float)height);
   }
    
   public void setColor(Color c)
   {
      super.setBackground(c);
      reDraw();
   }
    
   public Color getColor()
   {
      return super.getBackground();
   }
     
   
   public void resize(float w, float h)
   {
   }
      
   
   public void reDraw()
   {
      super.reDraw();
   }
   
   public final void draw(Graphics g, IlvTransformer t)
   {
      MapTransformer mt = new MapTransformer(t);
      drawMe((Graphics2D)g,mt);
   }
   
   protected void drawMe(Graphics2D g, MapTransformer t)
   {
      super.draw(g, t.getTransform());
   }
   
   public void destroy()
   {
   }
    
}
