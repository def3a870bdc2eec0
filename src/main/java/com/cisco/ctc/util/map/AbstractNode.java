/*
 * Models a map node as a composite graphic laid out by attachment constraints. The constructor
 * gives it either an icon, when getIcon returns an image, or a rectangle or ellipse content shape.
 * Name and description changes rebuild a label attached under it. Position and size calls are
 * delegated to MapObjectAdapter, and link pins come from a pin connector that is created lazily.
 * The first boundingBox call made while the node sits in a graph registers it as a content
 * listener. After that, bounding-box change events move the components added through addComponent
 * by the same offset, and the node's own removal event unregisters it.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.event.ManagerContentChangedEvent;
import ilog.views.event.ManagerContentChangedListener;
import ilog.views.event.ObjectBBoxChangedEvent;
import ilog.views.event.ObjectRemovedEvent;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.graphic.composite.layout.IlvAttachmentConstraint;
import ilog.views.graphic.composite.layout.IlvAttachmentLayout;
import ilog.views.graphic.composite.layout.IlvAttachmentLocation;
import ilog.views.linkconnector.IlvClippingLinkConnector;
import ilog.views.linkconnector.IlvPinLinkConnector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractNode extends IlvCompositeGraphic implements ManagerContentChangedListener {

	
    /**
     * The icon and the content shape share child slot 0, so setting an icon overwrites the shape's
     * slot; the label uses slot 1.
     */
    private final static int CHILD_ICON = 0;
    private final static int CHILD_OBJECT = 0;
	private final static int CHILD_LABEL = 1;

	/**
	 * These are read by setContentObject during this class's constructor, so a subclass that
	 * assigns them in its own constructor does so too late to affect the shape already built.
	 */
	protected double DEFAULT_HEIGHT = 80;
	protected double DEFAULT_WIDTH = 80;

	protected MapToolkit mtk;
	
	/**
	 * Stays null until createLinkConnector first needs a pin.
	 */
	private IlvPinLinkConnector connectorBag = null;
	private IlvGraphic contentObject = null;
	private int ID = 0;
	private String nameString = null;
	private String descString = null;
	/**
	 * Holds the components added by addComponent. They are separate objects in the graph, not
	 * composite children, and are moved along with the node in updateChildrenPosition.
	 */
	private ArrayList children = new ArrayList();
	/**
	 * True while this node listens to its graph's content changes. It is set by addObserver and
	 * cleared when the removal event for this node arrives.
	 */
	private boolean registered = false;
	private int fontStyle = Font.PLAIN;

	// object types
  	protected static final int RECTANGLE = 0;
  	protected static final int ELLIPSE = 1;

    
  	
	/**
	 * Constructor
	 */
	public AbstractNode(MapToolkit mtk) {
		super();
		this.mtk = mtk;
	    
	    // In non-detailed mode, links are clipped to the node outline. Otherwise no connector is
	    // attached here, and pins can be made later through createLinkConnector.
	    if (!mtk.isDetailed())
			new IlvClippingLinkConnector(this);
	    setLayout(new IlvAttachmentLayout());
	    
	    // getIcon and getContentObjectType are overridable and are called from this constructor,
	    // so subclass overrides run before the subclass's own fields are initialised.
	    Image image = getIcon();
	    
	    if (image == null) {
	    	setContentObject();
	    } else {
	    	setIcon(image);
	    }
	}

	MapToolkit getMTK() {
		return mtk;
	}
	
	
	// This needs to be overridden by the derived class whenever
	// it wants to be drawn as something other than a Rect
	protected int getContentObjectType() {
		return RECTANGLE;
	}
	
	private void setContentObject() {

		// Any type other than ELLIPSE, including values a subclass invents, falls through to a
		// rectangle.
		if (getContentObjectType() == ELLIPSE)
			contentObject = new MapEllipse(0, 0, (float)DEFAULT_WIDTH, (float)DEFAULT_HEIGHT);
		else // all other content types will be a Rect
			contentObject = new MapRect(0, 0, (float)DEFAULT_WIDTH, (float)DEFAULT_HEIGHT);

		setChildren(CHILD_OBJECT, contentObject);
    }

    protected void setColor(Color color) {
    	// When the node was built with an icon, contentObject stays null and the call does
    	// nothing; other graphic types are also ignored.
    	if (contentObject != null) {
			if (contentObject instanceof MapRect)
				((MapRect)contentObject).setColor(color);
			else if (contentObject instanceof MapEllipse)
				((MapEllipse)contentObject).setColor(color);
    	}
    }

	/**
	 * Returns null when there is no content shape, or when the shape is neither a MapRect nor a
	 * MapEllipse.
	 */
	protected Color getColor() {
		if (contentObject != null) {
			if (contentObject instanceof MapRect)
				return ((MapRect)contentObject).getColor();
			else if (contentObject instanceof MapEllipse)
				return ((MapEllipse)contentObject).getColor();
    	}
		return null;
	}

	
    /**
     * Returning null makes the constructor build a content shape instead of an icon.
     */
    protected Image getIcon() {
    	return null;
    }
    
    protected void setIcon(Image iconImage) {

		// The node is deselected and its old bounds and centre are captured before the icon
		// replaces slot 0. Re-centring keeps the node in place, and the redraw covers the union of
		// the old and new bounds. A null image is ignored.
		if (iconImage != null) {
		    if (isSelected())
        		getGraph().setSelected(this, false, true);
   		
			Rectangle2D rect1 = boundingBox(mtk.getTransformer());
			double centerX = getCenterX();
			double centerY = getCenterY();

    		setChildren(CHILD_ICON, new MapImageIcon(iconImage));
		    setConstraints(CHILD_OBJECT, new IlvAttachmentConstraint(IlvAttachmentLocation.Center, IlvAttachmentLocation.Center));
			setCenter(centerX, centerY);

			IlvRect rect2 = boundingBox(mtk.getTransformer());
			mtk.reDraw(rect1.createUnion(rect2));
		}
    }

    /**
     * Doubles as the lazy registration hook: until the node has a graphic bag, each call retries
     * addObserver.
     */
    public IlvRect boundingBox(IlvTransformer transformer) {
        if (! this.registered)
            addObserver();
        return super.boundingBox(transformer);
    }
    
	protected Rectangle2D getBounds(MapTransformer transformer) {
		// Uses the content shape's bounds, which exclude the label, when a shape exists; icon
		// nodes use the whole composite.
		if (contentObject != null)
			return contentObject.boundingBox(transformer.getTransform());
		else
			return boundingBox(transformer.getTransform());
	}

    private void addObserver() {
        if (getGraphicBag() != null) {
            getGraph().addManagerContentChangedListener(this);
            this.registered = true;
        }
    }

    public void setName(String name) {
		nameString = name;
		updateLabel();
    }

    public void setDesc(String desc) {
		descString = desc;
		updateLabel();
    }

    /**
     * A null description is ignored; otherwise it is appended on a new line, so adding "a" and
     * then "b" gives "a\nb".
     */
    public void addDesc(String desc) {
		if (desc != null) {
			if (descString == null)
				descString = desc;
			else
				descString = descString + "\n" + desc;
			updateLabel();
		}
    }

	public void setFontStyle(int style) {
	    fontStyle = style;
		updateLabel();
	}

    private void updateLabel() {
	
		// The centre and bounds are captured first so that setCenter can hold the centre fixed
		// while the label grows or shrinks, and so the redraw can cover both the old and new
		// areas.
		double centerX = getCenterX();
		double centerY = getCenterY();
		Rectangle2D rect1 = boundingBox(mtk.getTransformer());

		if (nameString == null && descString == null) {
	    	if (getChildren(CHILD_LABEL) != null) {
	    		setChildren(CHILD_LABEL, null);
		   		setCenter(centerX, centerY);
	    	}
	    } else {
	    	String labelString = null;

	    	if (nameString != null) {
	    		// Virtual nodes show their name in parentheses; for example, name "R1" with
	    		// description "up" on a virtual node gives "(R1)\nup".
	    		if (isVirtual())
	    			labelString = "(" + nameString + ")";
	    		else
	    			labelString = nameString;
	    	}
	    	if (descString != null) {
	    		if (labelString == null)
	    			labelString = descString;
	    		else
	    			labelString += "\n" + descString;
	    	}

			MapLabel label = new MapLabel();
			// Only the style changes; the font family and size stay as MapLabel's defaults.
			Font font = label.getFont();
			Font newFont = new Font(font.getName(), fontStyle, font.getSize());
			label.setText(labelString);
			label.setFont(newFont);
			label.setTopMargin(3);
	
			setChildren(CHILD_LABEL, label);
		    // Attaches the label's top centre to the node's bottom centre, placing the label
		    // directly below.
		    setConstraints(CHILD_LABEL, new IlvAttachmentConstraint(IlvAttachmentLocation.TopCenter, IlvAttachmentLocation.BottomCenter));
		   	setCenter(centerX, centerY);
	    }

		IlvRect rect2 = boundingBox(mtk.getTransformer());
		mtk.reDraw(rect1.createUnion(rect2));
	}

    public String getName() {
		return nameString;
    }

    public String getDesc() {
		return descString;
    }


	public double getCenterX() {
		return MapObjectAdapter.getCenterX(this);
	}

	public double getCenterY() {
		return MapObjectAdapter.getCenterY(this);
	}

	public void setCenter(double x, double y) {
		MapObjectAdapter.setCenter(getGraph(), this, x, y);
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

	public void setSize(double width, double height) {
		MapObjectAdapter.setSize(this, width, height);			
	}


	public boolean contains(double x, double y) {
		// The hit test runs against the composite's bounding box, label included, not against the
		// shape outline.
		return super.boundingBox().contains(x, y);
	}

	/**
	 * Returns the current graph
	 */
	public AbstractGraph getGraph() {
		return (AbstractGraph)super.getGraphicBag();
	}

	/**
	 * Final, so subclasses change tooltips through the no-arg getToolTipText, which returns the
	 * name.
	 */
	public final String getToolTipText(IlvPoint point, IlvTransformer t) {
		return getToolTipText();
	}

	/**
	 * Returns the tooltip text displayed for this object
	 */
	public String getToolTipText() {
		return getName();
	}

	/** 
	 * Returns a list of links connected to this object 
	 */
	public Link[] getLinks() {
		// Bundles are flattened into their member links, and other connected objects are skipped;
		// the result is an empty array when the node is not in a graph.
		ArrayList linkList = new ArrayList();
		AbstractGraph graph = getGraph();
		if (graph != null) {
			Object[] linkarray = graph.getConnectedLinks(this);
			if (linkarray != null) {
				for (int i=0; i<linkarray.length; i++) {
					if (linkarray[i] instanceof LinkBundle) {
						Link[] links = ((LinkBundle)linkarray[i]).getLinks();
						if (links != null)
							for (int j=0; j<links.length; j++)
								linkList.add(links[j]);
					} else if (linkarray[i] instanceof Link) {
						linkList.add(linkarray[i]);
					}
				}
			}
		}

		return (Link[])linkList.toArray(new Link[0]);
	}



	private void initConnectorBag() {
		connectorBag = new IlvPinLinkConnector(this);
	}

	/**
	 * Creates a new pin for a link to connect to an object
	 */
	MapLinkConnector createLinkConnector(float clipX, float clipY) {
		// The first call creates the pin connector that the returned MapLinkConnector pins attach
		// to.
		if (connectorBag == null)
			initConnectorBag();

		return new MapLinkConnector(this, clipX, clipY);
	}

	/**
	 * Returns the ilog.views.linkconnector.IlvPinLinkConnector that creates
	 * the pins for the object
	 */
	IlvPinLinkConnector getLinkConnectorBag() {
		return connectorBag;
	}

	/**
	 * Return the compliant loc_x position for a connector
	 * within the node.  x values greater the max or less
	 * then the min of the node's boundry (based on x and width)
	 * are force to fall within the node boundary.
	 */
	private float clipPortX(Rectangle2D.Float boundry,
					float x)
	{
		// Measures against the content shape's width, not the label. For example, with a node
		// width of 80 and a port width of 10, x 75 becomes 70 and x -5 becomes 0.
		float compliantx = x;
		float node_width = (float)MapObjectAdapter.getWidth(contentObject);
		float port_width = (float)boundry.getWidth();

		if ( compliantx < 0.0f )
			compliantx = 0.0f;
		else if ( ( compliantx + port_width ) > (node_width) )
			compliantx = node_width - port_width;

		return compliantx;
	}

	/**
	 * Return the compliant loc_y position for a connector
	 * within the node.  y values greater the max or less
	 * then the min of the node's boundry (based on y and height)
	 * are force to fall within the node boundary.
	 */
	private float clipPortY(Rectangle2D.Float boundry,
				    float y)
	{
		// Applies the same clamp vertically, using the content shape's height.
		float compliantY = y;
		float node_height = (float)MapObjectAdapter.getHeight(contentObject);
		float port_height = (float)boundry.getHeight();

		if ( compliantY < 0.0f )
			compliantY = 0.0f;
		else if ( ( compliantY + port_height ) > (node_height) )
			compliantY = node_height - port_height;

		return compliantY;
	}


    /**
     * adds a component to the abstractnode
     */
	boolean addComponent(IlvGraphic component, int index) {
		// Needs both a graph and a content shape. A component already in the list is rejected with
		// false; otherwise it is added to the graph at the given index.
		if (getGraph() != null && contentObject != null) {
			if (!children.contains(component)) {
				getGraph().addObject(component, index, false);
				children.add(component);
				return true;
			}
		}
		return false;
	}

    /**
     * removes a component from the abstractnode
     */
	void removeComponent(IlvGraphic component) {
		// Does nothing outside a graph; otherwise it drops the component from the list and removes
		// it from the graph.
		if (getGraph() == null)
			return;
		children.remove(component);
		getGraph().removeObject(component, true);
	}

	/**
	 * Returns an array of ilog.views.IlvGraphic components
	 */
	Object[] getComponents() {
		return children.toArray(new Object[0]);
	}



	public void setLocation(double x, double y) {
		MapObjectAdapter.setLocation(getGraph(), this, x, y);
	}

	/**
     * sets mapobject location to the specified location
     */
	public void setLocation(IlvGraphic object, float x, float y) {
		// x and y are offsets from the content shape's top-left corner, clamped to keep the object
		// inside it. For example, with the shape at (100,200) and size 80x80, a 10x10 object at
		// offset (75,30) lands at (170,230). Object types other than the four listed are not
		// moved.
		float clipped_x = clipPortX(object.boundingBox(), x);
		float clipped_y = clipPortY(object.boundingBox(), y);
		double loc_x = MapObjectAdapter.getLocX(contentObject) + clipped_x;
		double loc_y = MapObjectAdapter.getLocY(contentObject) + clipped_y;

		if ( object instanceof MapRect )
			((MapRect)object).setLocation(loc_x, loc_y);
		else if ( object instanceof MapEllipse )
			((MapEllipse)object).setLocation(loc_x, loc_y);
		else if ( object instanceof MapPolygon )
			((MapPolygon)object).setLocation(loc_x, loc_y);
		else if ( object instanceof MapLine )
			((MapLine)object).setLocation(loc_x, loc_y);
	}



	private void updateChildrenPosition(ObjectBBoxChangedEvent event) {
        Rectangle2D.Float oldBBox = event.getOldBoundingBox();
        Rectangle2D.Float newBBox = event.getNewBoundingBox();
        // Only the origin shift is applied: moving from x 100 to 130 moves each component by 30,
        // while a resize that keeps the origin moves nothing.
        float diffX = (float)(newBBox.getX() - oldBBox.getX());
        float diffY = (float)(newBBox.getY() - oldBBox.getY());

		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if (obj instanceof IlvGraphic)
                ((IlvGraphic)obj).translate(diffX, diffY);
		}
    }


    public void contentsChanged(ManagerContentChangedEvent event) {


        // Types 2 and 4 are the removal and bounding-box change events, as the casts show. The
        // listener hears the whole graph, so events about other objects are ignored.
        switch (event.getType()) {
            case 2: {
                ObjectRemovedEvent removedEvent = (ObjectRemovedEvent)event;
	            if (removedEvent.getGraphicObject() == this) {
	                removedEvent.getManager().removeManagerContentChangedListener(this);
    	            registered = false;
    	        }
                break;
            }

			case 4: {
				ObjectBBoxChangedEvent bboxEvent = (ObjectBBoxChangedEvent)event;
				if (bboxEvent.getGraphicObject() == this) {
					updateChildrenPosition(bboxEvent);
				}
			    break;
			}
        }
    }


	public void reDraw() {
		super.reDraw();
	}

	public final void draw(Graphics g, IlvTransformer t) {
		// Final, so that every draw goes through drawMe with the transformer wrapped as a
		// MapTransformer; subclasses override drawMe.
		drawMe((Graphics2D)g, new MapTransformer(t));
	}

	protected void drawMe(Graphics2D g, MapTransformer mt) {
		super.draw(g, mt.getTransform());
	}

	/**
	 * Removes the tracked components from the graph but leaves the children list as it is.
	 */
	private void removeChildren() {
		AbstractGraph graph = getGraph();
		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
		    IlvGraphic object = (IlvGraphic)iterator.next();
		    if (graph != null && graph.contains(object))
		    	graph.remove(object);
		}
	}

	/**
	 * Returns true if the current object is selected
	 */
	public boolean isSelected() {
		if (getGraph() != null)
			return getGraph().isSelected(this);
		else
			return false;
	}

	void setID(int ID) {
		this.ID = ID;
	}

	int getID() {
		return ID;
	}

	public boolean isVirtual() {
		return false;
	}

	public void destroy() {
		// The components are removed first, then the node itself if the graph still holds it.
		removeChildren();
		AbstractGraph graph = getGraph();
		if (graph != null && graph.contains(this))
			graph.remove(this);
	}
}
