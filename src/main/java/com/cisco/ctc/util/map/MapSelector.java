/*
 * Draws a small arrow-shaped polygon inside a DetailedMapNode, pointing toward or away from the
 * node's center according to its side constant. updatePositionInNode rebuilds the outline for that
 * side, resizes it and places it through the parent node, and drawMe then paints it with a letter
 * kept inside the arrow's body. A selector also holds a set of MapPorts plus a user object and
 * cookie, and hands popup menu building and action events to the parent node's MapToolkit, which
 * the constructor reads, so the parent node must not be null.
 */
package com.cisco.ctc.util.map;

import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.UPopupMenu;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.HashSet;

public class MapSelector extends MapPolygon implements IMapLineEndpoint,
		ActionListener {

	/**
	 * Static and not final, so changing it affects every selector laid out afterwards.
	 */
	protected static double SELECTOR_WIDTH = 10;

	protected static double SELECTOR_HEIGHT = 10;

	protected ActionOrganizer actOrg = null;
	
	/**
	 * TO_CENTER sides put the arrow tip on the node center, FROM_CENTER sides center the square
	 * body on it, PLUS_HALF and PLUS_ONE push a TO_CENTER arrow a further half or whole body width
	 * outward, and CENTER adds no outline.
	 */
	final static public int CENTER					= 0;
	final static public int LEFT_TO_CENTER 			= 1;
	final static public int RIGHT_TO_CENTER			= 2;
	final static public int TOP_TO_CENTER			= 3;
	final static public int BOTTOM_TO_CENTER		= 4;
	final static public int LEFT_FROM_CENTER		= 5;
	final static public int RIGHT_FROM_CENTER		= 6;
	final static public int TOP_FROM_CENTER			= 7;
	final static public int BOTTOM_FROM_CENTER		= 8;
	
	final static public int LEFT_TO_CENTER_PLUS_HALF	= 9;
	final static public int RIGHT_TO_CENTER_PLUS_HALF	= 10;
	
	final static public int TOP_TO_CENTER_PLUS_HALF    = 11;
	final static public int BOTTOM_TO_CENTER_PLUS_HALF = 12;
	
	final static public int LEFT_TO_CENTER_PLUS_ONE		= 13;
	final static public int RIGHT_TO_CENTER_PLUS_ONE	= 14;
	
	final static public int TOP_TO_CENTER_PLUS_ONE    	= 15;
	final static public int BOTTOM_TO_CENTER_PLUS_ONE 	= 16;
															
	/**
	 * DetailedMapNode that this selector belongs to.
	 */
	protected DetailedMapNode parentNode = null;	
	
	/**
	 * A HashSet, so adding a port twice keeps one entry; getPorts returns this live set rather
	 * than a copy.
	 */
	protected Collection ports;

	private char letter = ' ';

	int side = CENTER;
	
	protected MapToolkit mtk;

	private Object userObject = null;

	private Object userCookie = null;

	/** Creates new MapSelector */
	public MapSelector(DetailedMapNode parentNode) {
		// must initialize the maptoolkit before calling graphicallyInitSelector()
		this.mtk = parentNode.getMTK();
		this.parentNode = parentNode;
		
		ports = new HashSet();		

		graphicallyInitSelector();
	}

	/**
	 * Starts as a plain square; updatePositionInNode later lengthens it by half along the arrow's
	 * axis.
	 */
	protected void graphicallyInitSelector() {
		resize((float) SELECTOR_WIDTH,(float)SELECTOR_HEIGHT);
	}

	public void init(Object u, Object c) {
		setUserObject(u);
		setUserCookie(c);
	}

	public void setUserObject(Object u) {
		userObject = u;
	}

	public Object getUserObject() {
		return userObject;
	}

	public void setUserCookie(Object c) {
		userCookie = c;
	}

	public Object getUserCookie() {
		return userCookie;
	}

	/**
	 * return this selector's parent node
	 */
	protected DetailedMapNode getParentNode() {
		return parentNode;
	}
	
	/** set the color of this selector */
	public void setColor(Color c) {
		super.setColor(c);
	}

	/** get the color of this selector */
	public Color getColor() {
		Color orig = super.getColor();
		return new Color(orig.getRGB());
	}

	public int getSide() {
		return side;
	}
	
	public void setSide(int new_side) {
		side = new_side;
	}
	
	public Collection getPorts() {
		return ports;
	}
	
	public void addPort(MapPort port) {
		if (port != null)
			ports.add(port);
	}
	
	public void setLetter(char l) {
		letter = l;
		reDraw();
	}

	public char getLetter() {
		return letter;
	}
	
	public String toString() {
		StringBuffer selectorInfo = new StringBuffer("MapSelector: ");
		selectorInfo.append("parentNode = "+parentNode+", side= "+side+", connected to "+
				this.getPorts().size()+" ports.");
		return selectorInfo.toString();		
	}

	/**
	 * Records the current point count, appends the five-point outline for the side, then removes
	 * points from that recorded index once at least two were added; for CENTER or an unknown side
	 * nothing is added, so the previous outline stays.
	 */
	public void updatePositionInNode() {
		int maxPointIdx = getPointCount();
		double parentW = parentNode.getWidth();
		double parentH = parentNode.getHeight();

		// The outline is built on a square of the smaller selector dimension, 10 by 10 with the
		// defaults.
		double sWidth = Math.min(SELECTOR_WIDTH,SELECTOR_HEIGHT);
		double sHeight = sWidth;

		switch (side) {
		case TOP_TO_CENTER:
		case TOP_FROM_CENTER:
		case TOP_TO_CENTER_PLUS_HALF:
		case TOP_TO_CENTER_PLUS_ONE:
			this.resize((float) SELECTOR_WIDTH, (float) (SELECTOR_HEIGHT * 1.5));
			break;
		case LEFT_TO_CENTER:
		case LEFT_FROM_CENTER:
		case LEFT_TO_CENTER_PLUS_HALF:
		case LEFT_TO_CENTER_PLUS_ONE:
			this.resize((float) (SELECTOR_WIDTH * 1.5), (float) SELECTOR_HEIGHT);
			break;
		case BOTTOM_TO_CENTER:
		case BOTTOM_FROM_CENTER:
		case BOTTOM_TO_CENTER_PLUS_HALF:
		case BOTTOM_TO_CENTER_PLUS_ONE:
		// CENTER and unknown sides fall into this default and get the upright 10 by 15 size.
		default:
			this.resize((float) SELECTOR_WIDTH, (float) (SELECTOR_HEIGHT * 1.5));
			break;
		case RIGHT_TO_CENTER:
		case RIGHT_FROM_CENTER:
		case RIGHT_TO_CENTER_PLUS_HALF:
		case RIGHT_TO_CENTER_PLUS_ONE:
	            this.resize((float) (SELECTOR_WIDTH * 1.5), (float) SELECTOR_HEIGHT);
			break;
		}
		
		switch (side) {
		case LEFT_TO_CENTER:
		case LEFT_FROM_CENTER:
		case LEFT_TO_CENTER_PLUS_HALF:
		case LEFT_TO_CENTER_PLUS_ONE:
			// Left arrows point right: body from x 0 to 10, tip at (15, 5) with the defaults.
			this.addPoint(0, 0);
			this.addPoint(sWidth, 0);
			this.addPoint(sWidth * 1.5, sHeight * 0.5);
			this.addPoint(sWidth, sHeight);
			this.addPoint(0, sHeight);
			break;
		case RIGHT_TO_CENTER:
		case RIGHT_FROM_CENTER:
		case RIGHT_TO_CENTER_PLUS_HALF:
		case RIGHT_TO_CENTER_PLUS_ONE:
			// Right arrows point left: tip at (0, 5), body from x 5 to 15.
			this.addPoint(0, 0.5 * sHeight);
			this.addPoint(0.5 * sWidth, 0);
			this.addPoint(1.5 * sWidth, 0);
			this.addPoint(1.5 * sWidth, sHeight);
			this.addPoint(0.5 * sWidth, sHeight);
			break;
		case TOP_TO_CENTER:
		case TOP_FROM_CENTER:
		case TOP_TO_CENTER_PLUS_HALF:
		case TOP_TO_CENTER_PLUS_ONE:
			// Top arrows point down to a tip at (5, 15).
			this.addPoint(0, 0);
			this.addPoint(sWidth, 0);
			this.addPoint(sWidth, sHeight);
			this.addPoint(sWidth * 0.5, sHeight * 1.5);
			this.addPoint(0, sHeight);
			break;
		case BOTTOM_TO_CENTER:
		case BOTTOM_FROM_CENTER:
		case BOTTOM_TO_CENTER_PLUS_HALF:
		case BOTTOM_TO_CENTER_PLUS_ONE:
			// Bottom arrows point up from a tip at (5, 0), body from y 5 to 15.
			this.addPoint(sWidth * 0.5, 0);
			this.addPoint(sWidth, sHeight * 0.5);
			this.addPoint(sWidth, 1.5 * sHeight);
			this.addPoint(0, sHeight * 1.5);
			this.addPoint(0, sHeight * 0.5);
			break;
		}
		
		// drop the previous shape once a new one has been added
		if (this.getPointCount()-maxPointIdx >= 2)
		{
			this.removePoints(maxPointIdx);
		}

		// Positions given to the parent are relative to the node's top-left corner, so half its
		// width and height mark its center.
		double pW, pH;
		pW = parentW * 0.5;
		pH = parentH * 0.5;

		double offsetX = 0, offsetY = 0;
		switch (side) {
			// With the defaults, -15 puts the left edge 15 left of center, so the tip at x 15
			// lands exactly on the center.
			case LEFT_TO_CENTER:
				offsetX = -1.5 * sWidth;
				offsetY = -0.5 * sHeight;
				break;
			case RIGHT_TO_CENTER:
				offsetX = 0;
				offsetY = -0.5 * sHeight;
				break;
			case TOP_TO_CENTER:
				offsetX = -0.5 * sWidth;
				offsetY = -1.5 * sHeight;
				break;
			case BOTTOM_TO_CENTER:
				offsetX = -0.5 * sWidth;
				offsetY = 0;
				break;
			// FROM_CENTER offsets center the body: -5 spans the left arrow's body from 5 left to 5
			// right of center.
			case LEFT_FROM_CENTER:
				offsetX = -0.5 * sWidth;
				offsetY = -0.5 * sHeight;
				break;
			case RIGHT_FROM_CENTER:
				offsetX = -1.0 * sWidth;
				offsetY = -0.5 * sHeight;
				break;
			case TOP_FROM_CENTER:
				offsetX = -0.5 * sWidth;
				offsetY = -0.5 * sHeight;
				break;
			case BOTTOM_FROM_CENTER:
				offsetX = -0.5 * sWidth;
				offsetY = -1.0 * sHeight;
				break;
			// Half a width beyond the TO_CENTER offset, so the tip stops 5 short of the center.
			case LEFT_TO_CENTER_PLUS_HALF:
				offsetX = -2.0 * sWidth;
				offsetY = -0.5 * sHeight;
				break;
			case RIGHT_TO_CENTER_PLUS_HALF:
				offsetX = 0.5 * sWidth;
				offsetY = -0.5 * sHeight;
				break;
			case TOP_TO_CENTER_PLUS_HALF:
				offsetX = -0.5 * sWidth;
				offsetY = -2.0 * sHeight;
				break;
			case BOTTOM_TO_CENTER_PLUS_HALF:
				offsetX = -0.5 * sWidth;
				offsetY = 0.5 * sHeight;
				break;
			// A whole width beyond TO_CENTER, so the tip stops 10 short of the center.
			case LEFT_TO_CENTER_PLUS_ONE:
				offsetX = -2.5 * sWidth;
				offsetY = -0.5 * sHeight;
				break;
			case RIGHT_TO_CENTER_PLUS_ONE:
				offsetX = 1.0 * sWidth;
				offsetY = -0.5 * sHeight;
				break;
			case TOP_TO_CENTER_PLUS_ONE:
				offsetX = -0.5 * sWidth;
				offsetY = -2.5 * sHeight;
				break;
			case BOTTOM_TO_CENTER_PLUS_ONE:
				offsetX = -0.5 * sWidth;
				offsetY = 1.0 * sHeight;
				break;
		}

		// the offset is measured from the center of the parent node

		parentNode.setLocation(this, (float) (pW + offsetX), (float) (pH + offsetY));

	}
	
	/**
	 * Returns the bounding-box center, not the tip; for a 15 by 10 left arrow that is 7.5 across,
	 * inside the body.
	 */
	public Point2D getEndpoint() {
		Rectangle2D rect = getBounds();
		double x = rect.getX()+(0.5 * rect.getWidth());
		double y = rect.getY()+(0.5 * rect.getHeight());
		Point2D.Double endPoint = new Point2D.Double(x,y);
		return endPoint;
	}

	/**
	 * Clicks are not forwarded to the toolkit, unlike MapPort.
	 */
	public void clicked() {		
	}

	public void doubleClicked() {		
	}

	// the tooltip shows toString()
	public String getToolTipText() {
		return toString();
	}

	protected void initPopupMenu(UPopupMenu p) {
	}

	/**
	 * actOrg is set only for this call, so the subclass hook and the toolkit can use it while
	 * building the menu.
	 */
	public void onInitPopupMenu(UPopupMenu p) {
		actOrg = new ActionOrganizer(this);
		initPopupMenu(p);
		mtk.initPopupMenu(this, actOrg, p);
		actOrg = null;
	}

	// redirect to MTK
	public void actionPerformed(ActionEvent e) {
		if (mtk != null)
			mtk.actionPerformed(e);		
	}

	public void setLocation(double X_offset, double Y_offset) {
		// if I have a parent node, get the graph from there (because that
		// information can be show in a different view)
		if (parentNode != null) {
			setLocation(X_offset, Y_offset, parentNode.getGraph());
		} else {
			// else it's presumed I've got my own graph to work on
			super.setLocation(X_offset, Y_offset);
		}
	}

	protected void drawMe(Graphics2D g, MapTransformer at) {
		// fills the shape, then draws the letter on top
		super.drawMe(g, at);

		// The arrow head takes a third of the long side, so the letter gets the other two thirds:
		// a 15-wide left arrow leaves a 10-wide box from its left edge.
		double frac = 1.0/3.0;
		double invfrac = 2.0/3.0;
		Rectangle2D selectorRect = getBounds(at);
		double minX = selectorRect.getX();
		double minY = selectorRect.getY();
		double w = selectorRect.getWidth();
		double h = selectorRect.getHeight();		
		
		// keep the letter inside the rectangular part of the arrow
		switch (side) {
			case LEFT_TO_CENTER:
			case LEFT_FROM_CENTER:
			case LEFT_TO_CENTER_PLUS_HALF:
			case LEFT_TO_CENTER_PLUS_ONE:
				w = invfrac*w;
				break;
			case RIGHT_TO_CENTER:
			case RIGHT_FROM_CENTER:
			case RIGHT_TO_CENTER_PLUS_HALF:
			case RIGHT_TO_CENTER_PLUS_ONE:
				// Right and bottom arrows have the head first, so the letter box also shifts past
				// it.
				minX += frac*w;
				w = invfrac*w;
				break;
			case BOTTOM_TO_CENTER:
 			case BOTTOM_FROM_CENTER:
			case BOTTOM_TO_CENTER_PLUS_HALF:
			case BOTTOM_TO_CENTER_PLUS_ONE:
				minY += frac*h;
				h = invfrac*h;
				break;
			case TOP_TO_CENTER:
			case TOP_FROM_CENTER:
			case TOP_TO_CENTER_PLUS_HALF:
			case TOP_TO_CENTER_PLUS_ONE:
				h = invfrac*h;
				break;
		}
		Rectangle2D.Double portRect = new Rectangle2D.Double(minX,minY,w,h);
		MapGraphicsUtil.drawLetter(g, (int) portRect.getX(), (int) portRect.getY(), (int) portRect
				.getWidth(), (int) portRect.getHeight(), letter, false);
	}
}
