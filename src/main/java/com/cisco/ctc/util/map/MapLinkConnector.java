/*
 * A pin on a node where a link attaches, held in the node's link connector bag. Its local
 * coordinates are relative to the node's bounding-box origin, so world = local + origin. attach
 * and detach connect or disconnect the link on the source or target side, depending on whether the
 * link starts at this node, and set or clear the matching connector on the link. Moving the pin
 * re-places the icons of the one link it holds.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.linkconnector.IlvDefaultGrapherPin;
import ilog.views.linkconnector.IlvPinLinkConnector;

import java.awt.geom.Point2D;

public class MapLinkConnector  extends IlvDefaultGrapherPin {

	   private AbstractNode node; 
	   private AbstractLink link = null;
	   private IlvPinLinkConnector c;
	   
	   MapLinkConnector(AbstractNode node, float baseX, float baseY) {
		       // For a node box at (100,50) and a base of (10,5), the pin is created at world
		       // point (110,55).
		       super(node.getLinkConnectorBag(), 
		           new IlvPoint(baseX+(float)node.boundingBox().getX(), 
		       	      baseY+(float)node.boundingBox().getY())
		, node.getGraph().getTransformer());
		       this.node = node;
		       c = node.getLinkConnectorBag();
		   }
	   
	   void attach(AbstractLink link)
	   {
		   // The link is treated as starting here when its source is this exact node object; a
		   // self-loop therefore connects as a source.
		   boolean src = (link.getFrom() == node);
		   c.connectLink(link,this, src);
		   if (src)
			   link.setSourceConnector(this); 
		   else
			   link.setTargetConnector(this);
		   // Only one link is kept, so attaching a second link replaces the one whose icons are
		   // moved.
		   this.link = link;
	   }
			   
	   void detach(AbstractLink link)
	   {
		   boolean src = (link.getFrom() == node);
		   c.disconnectLink(link, src);
		   if (src)
			link.setSourceConnector(null); 
		   else
			link.setTargetConnector(null);
		   this.link = null;
		   
	   }

	  public void setCenter(double x, double y)
	  {
		  // The Point2D overload already places the icons, so they are placed a second time here.
		  setCenter(new Point2D.Float((float)x,(float)y));
		  if (link != null) link.placeIcons();
	  }

	   public void setCenter(Point2D p)
	   {
		   // Adds the box origin to turn local coordinates into a world position.
		   super.setPosition(new IlvPoint((float)p.getX()+getXOffset(),(float)p.getY()+getYOffset()),node.getGraph().getTransformer());
		   if (link != null) link.placeIcons();
	   }	   
	   
	   Point2D translateWorldToLocal(Point2D p)
	   {
		   float newX = (float)p.getX();
		   float newY = (float)p.getY();
		   float xOffset = getXOffset();
		   float yOffset = getYOffset();
		   
		   // The reverse of setCenter: (110,55) with a box at (100,50) becomes (10,5).
		   Point2D newp = new Point2D.Float(newX - xOffset, newY - yOffset);
		   return newp;
	   }
	   
	   Point2D getWorldPoint(MapTransformer mt)
	   {
		   IlvTransformer t;
		   // Uses the given MapTransformer's transform, or the graph's own transformer when mt is
		   // null; the result keeps world coordinates.
		   if (mt == null)
		   		t = node.getGraph().getTransformer();
		   	else
		   		t = mt.getTransform();
		   
		   IlvPoint p = getPosition(t);
		   return  new Point2D.Double(p.getX(),p.getY());
	   }
	   
	   private float getXOffset()
	   {
		   return  (float)node.boundingBox().getX();
	   }
	   
	   private float getYOffset()
	   {
		   return  (float)node.boundingBox().getY();
	   }


		   
	   public double getCenterX()
	   {
		   // Gives the local x: the world position minus the box origin, measured with the graph's
		   // transformer.
		   return getPosition(node.getGraph().getTransformer()).getX() - getXOffset();
	   }


	   public double getCenterY()
	   {
		   return getPosition(node.getGraph().getTransformer()).getY() - getYOffset();
	   }


	   public AbstractNode getConnectedNode()
	   {
		   return node;
	   }

}
