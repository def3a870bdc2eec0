/*
 * A polyline that belongs to a DetailedMapNode and joins two line endpoints. It reads points back
 * as java.awt.geom values, appends new points at the end and removes them from the front. Movable
 * and selectable flags are forwarded to the containing graph only when the line sits in an
 * AbstractGraph. init stores a user cookie and then calls the initLine hook, which is empty here.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvGraphicBag;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvPolyline;

import java.awt.Color;
import java.awt.geom.Point2D;

public class MapLine extends IlvPolyline {
		
	DetailedMapNode parentNode;
	IMapLineEndpoint startPoint;
	IMapLineEndpoint finishPoint;
	
	   // cookie for custom use
    private Object userCookie;

	
	public MapLine(DetailedMapNode parent, IMapLineEndpoint start, IMapLineEndpoint finish)
	{
		// The line starts with two points, (0,0) and (1,0), so getPointCount returns 2 before any
		// point is added or removed.
		super(new IlvPoint[]{new IlvPoint(0,0), new IlvPoint(1,0)});
		 parentNode = parent;
		 startPoint = start;
		 finishPoint = finish;
		
	}
	
	public void init(Object userCookie) {
		this.userCookie = userCookie;
		initLine();
	}
	
	protected void initLine() {
		
	}
	
	public IMapLineEndpoint getStartPoint()
	{
		return startPoint;
	}
	
	public IMapLineEndpoint getFinishPoint()
	{
		return finishPoint;
	}
	
	public Point2D getPoint(int i)
	{
		// Converts to float precision; an index outside 0..getPointCount()-1 throws from the array
		// access.
		IlvPoint p = super.getPoints()[i];
		return new Point2D.Float((float)p.getX(),(float)p.getY());
	}
	
	public int getPointCount()
	{
		return super.getPoints().length;
	}
	
	
	public void addPoint(double cX, double cY)
	{
		// Inserting at the current length appends, so three calls on a fresh line give five
		// points.
		super.insertPoint(getPoints().length, (float) cX,(float) cY,null);
	}
	
	public void addPoint(Point2D d)
	{
		addPoint(d.getX(),d.getY());
	}
	
	/**
	 * Always removes at index 0, so removePoints(2) drops the two oldest points and keeps the rest
	 * in order.
	 */
	public void removePoints(int n) 
	{
		for (int i = 0; i < n; i++)
			super.removePoint(0, null); 
	}
	
	public void setMovable(boolean movable)
	{
		// When the line is not yet in an AbstractGraph, this call changes nothing.
		IlvGraphicBag graphicBag = super.getGraphicBag();
		if (graphicBag instanceof AbstractGraph)
			((AbstractGraph)graphicBag).setMovable(this, movable);
	}

	public void setSelectable(boolean selectable)
	{
		IlvGraphicBag graphicBag = super.getGraphicBag();
		if (graphicBag instanceof AbstractGraph)
			((AbstractGraph)graphicBag).setSelectable(this, selectable);
	}

	
		 public void setColor(Color c) {
	    	super.setForeground(c);
	        reDraw();
	    }
		 public void reDraw(){
			 super.reDraw();
		 }
		 /**
		  * Final, and ignores the point and transformer, so subclasses change tool tips by
		  * overriding the no-argument getToolTipText.
		  */
		 public final String getToolTipText(IlvPoint p, IlvTransformer t)
		 {
			 return getToolTipText();
		 }
		 
	     public String getToolTipText() {
	    	 return super.getToolTipText();
	     }
	     
	     
	 	/**
	 	 * Positions the line through the parent node's graph, so parentNode must be non-null.
	 	 */
	 	void setLocation(double dX, double dY) {
			MapObjectAdapter.setLocation(
					parentNode.getGraph(),
					this, dX, dY);

		}	    

	 	/**
	 	 * Asks the parent node to place this line at (0,0).
	 	 */
	 	public void initLocationChange() {
	 		this.parentNode.setLocation(this, 0, 0);
	 	}
	 

		public void destroy() {
		}
		

}
