/*
 * Map ellipse graphic that routes its position, size and centre queries and moves through
 * MapObjectAdapter. The owning graph is its graphic bag cast to AbstractGraph. Drawing is final
 * and wraps the ILOG transformer in a MapTransformer before handing off to drawMe, the hook for
 * subclasses.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvGraphicBag;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvEllipse;

import java.awt.Graphics2D;

public class MapEllipse  extends IlvEllipse{
	
	 /**
     * Constructs a new ellipse.
     */
	public MapEllipse()
	{
		// Starts as a zero-size ellipse at the origin.
		this(0,0,0,0);
	}
	
	/**
	 * Constructs a new ellipse
	 */
	public MapEllipse(float x, float y, float width, float height)
	{
		super(new IlvRect(x,y,width,height),true,true);
	}
	
    public double getCenterX() {
		return MapObjectAdapter.getCenterX(this);
	}

	
	public double getCenterY() {
		return MapObjectAdapter.getCenterY(this);
	}

	
	public void setCenter(double x_, double y_) {
		MapObjectAdapter.setCenter(this.getGraph(), this, x_, y_);
	}
	
	public void setLocation(double x_, double y_) {
		// Places the ellipse in the graph that currently holds it.
		this.setLocation(x_, y_, this.getGraph());
	}

	public void setLocation(double x_, double y_, AbstractGraph graph_) {
		MapObjectAdapter.setLocation(graph_, this, x_, y_);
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
	
	public double getHeight()
	{
		return MapObjectAdapter.getHeight(this);
	}
	
    public AbstractGraph getGraph() {
		// Returns null when the ellipse is in no bag, and throws ClassCastException when the bag
		// is not an AbstractGraph.
		return (AbstractGraph) super.getGraphicBag();
	}

    /**
     * Ignores the hover point and the transformer, so every tooltip comes from getToolTipText().
     */
    public final String getToolTipText(IlvPoint p, IlvTransformer t) {
		return getToolTipText();
	}

    public String getToolTipText() {
		return super.getToolTipText();
	}
    
    public java.awt.geom.Rectangle2D getBounds() {
		return super.boundingBox();
	}

	
	public java.awt.geom.Rectangle2D getBounds(MapTransformer mt_) {
		return super.boundingBox(mt_.getTransform());
	}

    public void setSelectable(boolean value_) {
		IlvGraphicBag gb = super.getGraphicBag();
		// Does nothing outside an AbstractGraph; the type check avoids the cast failure getGraph
		// would raise.
		if (gb != null && gb instanceof AbstractGraph) {
			((AbstractGraph) gb).setSelectable(this, value_);
		}
	}

    public void setSize(double w, double h) {
    	// Calls super.resize directly, so the empty resize override below does not block it.
    	super.resize((float)w,(float)h);
	}
	
    public void setColor(java.awt.Color color)
    {
		super.setBackground(color);
		this.reDraw();
	}

	public java.awt.Color getColor() {
		return super.getBackground();
	}
	
	public void resize(float newWidth, float newHeight) {
		
	}
	
	public void destroy() 
	{
        
	}

	public void reDraw() {
		super.reDraw();

	}
	
	public final void draw(java.awt.Graphics g, IlvTransformer t) {
		// Any Graphics passed in must be a Graphics2D, or the cast throws.
		this.drawMe((Graphics2D) g, new MapTransformer(t));
	}

	protected void drawMe(java.awt.Graphics2D g2d, MapTransformer mt) {
		super.draw(g2d, mt.getTransform());
	}


}
