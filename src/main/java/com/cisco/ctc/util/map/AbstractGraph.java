package com.cisco.ctc.util.map;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvRectangle;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Graph of map objects that routes each added object to a fixed drawing layer by type and reports
 * node adds and removals to the owner when the owner is a MapDomain.
 */
public abstract class AbstractGraph extends IlvGrapher
{
	//
	// layer constants
	//
	static final int LAYER_BACKGROUND = 0;
	static final int LAYER_LINK = 1;
	static final int LAYER_ICON = 2;
	static final int LAYER_NODE = 3;
	static final int LAYER_LABEL = 4;
	static final int LAYER_LINE = 5;
	static final int LAYER_SELECTOR = 6;
	static final int LAYER_PORT = 7;
	static final int LAYER_OTHERS = 8;

	protected MapToolkit mtk;
	private Object owner = null;
	// See enableBorder().
	private IlvRectangle borderRect = null;
	
	//
	// Constructors
	//
	public AbstractGraph(MapToolkit mtk)
	{
		// With no explicit owner the toolkit itself is the owner, so isDomainGraph() is false and
		// no node events are forwarded.
		this(mtk, mtk);
	}
	
	public AbstractGraph(MapToolkit mtk, Object owner)
	{
		this.mtk = mtk;
		this.owner = owner;
		// Runs in the constructor, so every graph starts with the border rectangle already in the
		// background layer.
		enableBorder(true);
	}

	public void add(final Object g)
	{
		// Any exception from the manager is swallowed, so a failed add leaves no trace and the
		// caller gets no error.
		try {
			// AbstractNode and AbstractLink are tested before the generic IlvGraphic case, so they
			// get their own layers; anything of another type is ignored.
			if (g instanceof AbstractNode) {
				addNode((AbstractNode) g);
			} else if (g instanceof AbstractLink) {
				addLink((AbstractLink) g);
			} else if (g instanceof LinkBundle) {
				addLinkBundle((LinkBundle) g);
			} else if (g instanceof MapImage) {
				addIcon((MapImage) g);
			} else if (g instanceof IlvGraphic) {
				addOthers((IlvGraphic) g);
			}
		} catch (Exception e) {}
	}

	private void addNode(AbstractNode node)
	{
		super.addNode(node, LAYER_NODE, true);
		// The domain is told only after the node is in the graph, so it can already find the node
		// here.
		if (node instanceof MapNode && isDomainGraph()) {
			((MapDomain) owner).nodeAdded((MapNode) node);
		}
	}
	
	private void addLinkBundle(LinkBundle linkBundle)
	{
		super.addLink(linkBundle, LAYER_LINK, true);
	}

	private void addLink(AbstractLink link)
	{
		super.addLink(link, LAYER_LINK, true);
	}
	
	private void addIcon(MapImage mapIcon)
	{
		// Icons go to the icon layer
		if(mapIcon instanceof MapImageIcon) {
			super.addObject(mapIcon, LAYER_ICON, true);
		}
		// Other images go to the background layer
		else {
			super.addObject(mapIcon, LAYER_BACKGROUND, true);
		}
		// Images are never selectable
		mapIcon.setSelectable(false);
	}

	private void addOthers(IlvGraphic graphic)
	{
		super.addObject(graphic, LAYER_OTHERS, true);
	}

	AbstractView getView()
	{
		// Only the first attached view is returned; null when the graph is not shown in any view.
		Enumeration e = super.getViews();
		if (e.hasMoreElements()) {
			return (AbstractView) e.nextElement();
		}
		else {
			return null;
		}
	}
	
	public Object getOwner() {
		return owner;
	} 
	
	boolean isDomainGraph() {
		return getOwner() instanceof MapDomain;
	}

	public void remove(IlvGraphic graphic)
	{
		if (graphic == null) {
			return;
		}
		// The node is removed before the domain is notified, mirroring the order in addNode.
		super.removeObject(graphic, true);
		if (graphic instanceof MapNode && isDomainGraph()) {
			MapNode node = (MapNode) graphic;
			((MapDomain) owner).nodeRemoved(node);
		}
	}

	public void setBackgroundImage(String url) {}

	public void removeBackgroundImage() {}

	Object[] getSelectedComponents()
	{
		ArrayList selected = new ArrayList();
		// Enumeration is copied while holding the graph lock so callers get a snapshot array and
		// never iterate the live manager contents.
		synchronized(this) {
			IlvGraphicEnumeration iter = super.getSelectedObjects();
			while (iter.hasMoreElements()) {
				selected.add(iter.nextElement());
			}
		}
		return selected.toArray(new Object[0]);
	}
	
	int getSelectedComponentsCount()
	{
		// Builds a full copy just to count it, so this costs O(n) per call.
		return getSelectedComponents().length;
	}

	void deSelectAll()
	{
		super.deSelectAll(false);
	}

	Object[] getComponents()
	{
		ArrayList c = new ArrayList();
		synchronized(this) {
			IlvGraphicEnumeration iter = getObjects();
			while (iter.hasMoreElements()) {
				c.add(iter.nextElement());
			}
		}
		return c.toArray(new Object[0]);
	}
	
	int getComponentsCount()
	{
		return getComponents().length;
	}
	
	/**
	 * Returns true if both objects are nodes whose bounding boxes intersect.
	 * 
	 * @param sourceObject a node
	 * @param targetObject a node
	 * @return true if the bounding boxes intersect
	 */
	boolean isObjectsIntersected(Object sourceObject, Object targetObject)
	{
		if(!(sourceObject instanceof AbstractNode) 
		|| !(targetObject instanceof AbstractNode)) {
			return false;
		}
		AbstractNode c1 = (AbstractNode) sourceObject;
		AbstractNode c2 = (AbstractNode) targetObject;
		// The cast assumes boundingBox() returns a Rectangle2D.Float; any other subtype throws
		// ClassCastException.
		Rectangle2D.Float b1 = (Rectangle2D.Float) c1.boundingBox();
		return b1.intersects(c2.boundingBox());
	}

	/**
	 * Returns whether the object is selected in this manager.
	 */
	public boolean isSelected(IlvGraphic g)
	{
		return super.isSelected(g);
	}

	/**
	 * Updates the manager selection and mirrors the selection state on
	 * the node, link or link bundle itself.
	 */
	public final void setSelected(
		IlvGraphic g, 
		boolean isSelected, 
		boolean deselectOthers)
	{
		// Manager selection is updated first, then the object's own flag, so both agree
		// afterwards.
		super.setSelected(g, isSelected, deselectOthers);
		if (g instanceof Node) {
			((Node) g).setSelected(isSelected);
		} else if (g instanceof Link) {
			((Link) g).setSelected(isSelected);
		} else if (g instanceof LinkBundle) {
			((LinkBundle) g).setSelected(isSelected);
		}
	}

	Object[] getConnectedLinks(AbstractNode node)
	{
		ArrayList links = new ArrayList();
		synchronized(this) {
			IlvGraphicEnumeration iter = super.getLinks(node);
			while (iter.hasMoreElements()) {
				links.add(iter.nextElement());
			}
		}
		return links.toArray(new Object[0]);
	}

	/**
	 * Checks whether the specified object is in this graph by looping
	 * through its objects.
	 */
	public boolean contains(Object object)
	{
		// Identity comparison over a snapshot: equal but distinct objects are not found, and each
		// call is O(n).
		Object[] objects = getComponents();
		for (int i = 0; i < objects.length; i++) {
			if (objects[i] == object) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds or removes a fixed-size rectangle that is kept permanently
	 * in the background layer of the graph.
	 */
	void enableBorder(boolean enable)
	{
		if (enable) {
			// The rectangle is created once and reused, so disabling and re-enabling re-adds the
			// same object.
			if (borderRect == null) {
				// Fixed 3200 by 2400 extent at the origin, independent of the contents.
				IlvRect r = new IlvRect(0,0,3200,2400);
				borderRect = new IlvRectangle(r, true, false);
			}
			// Add it to the background layer.
			super.addObject(borderRect, LAYER_BACKGROUND, true);
			// Make sure it cannot be selected.
			setSelectable(borderRect, false);
		} else {
			remove(borderRect);
		}
	}
	
	public void reDraw()
	{
		super.reDraw();
	}
	
	public void cleanUp()
	{
		
	}
}
