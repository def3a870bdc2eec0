package com.cisco.ctc.util.map;

import sellatix.util.SDebug;
import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.UPopupMenu;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

/**
 * A port that other nodes link to, drawn as a small rectangle on a DetailedMapNode. It places its
 * connectors on the node edge and orders itself among sibling ports by link target.
 */
public class MapPort extends MapRect implements IMapLineEndpoint, Comparable, ActionListener {

	/**
	 A port can be internally located in a few different ways on a node
	*/
	public final static int INTERNAL_CENTER                 = 0; // center in node
	/**
	 * These values share the side field with the edge codes 1, -1, -2 and 2, so values 1 and 2
	 * mean one thing to setSideOffset and updateNormalPositionInNode and another to
	 * updateInternalPositionInNode.
	 */
	public final static int INTERNAL_LEFT                   = 1; // center on left edge of node
	public final static int INTERNAL_RIGHT                  = 2; // center on right edge of node
	public final static int INTERNAL_TOP                    = 3; // center on top edge of node
	public final static int INTERNAL_BOTTOM                 = 4; // center on bottom edge of node
	public final static int INTERNAL_LEFT_PLUS_HALF         = 5; // center on left edge 1/2 into node
	public final static int INTERNAL_RIGHT_PLUS_HALF        = 6; // center on right edge 1/2 into node
	public final static int INTERNAL_TOP_PLUS_HALF          = 7; // center on top edge 1/2 into node
	public final static int INTERNAL_BOTTOM_PLUS_HALF       = 8; // center on bottom edge 1/2 into node

    public static final double PORTWIDTH = 10;
    public static final double PORTHEIGHT = 10;

    
    /**
        DetailedMapNode that this port belongs to.
    */
    protected DetailedMapNode parentNode = null;

    /**
     * Holds MapLinkConnector objects only, since getConnectors casts the array to that type. Null
     * is never added, and an empty list is one of the two conditions for an internal port.
     */
    protected LinkedList connectors = new LinkedList();
    
    /**
     client graphic attached to this port, if any
    */
    protected AbstractInternalPG internalPG;
    
    private char letter = ' ';

    /**
        The location of the port on the node, kept as the side
        (1 top, -1 bottom, -2 left, 2 right, 0 none) and the offset along
        that side.  Internal ports use the INTERNAL_* values instead.
    */
    protected int side = 0;
    protected ActionOrganizer actOrg = null;
    
    protected double sideOffset = 0;

    /**
        A message that describes this port.  It is shown in the
        description returned by toString() and in the tooltip.
    */
    protected String infoString = "";

    /**
        The design of this port
    */
    protected int design;

    /**
     * Stays -1 until set. compareTo subtracts create orders, so ports that are never set tie on
     * it.
     */
    protected int createOrder = -1;
    
    private static final SDebug db = new SDebug("MapPort");

    protected MapToolkit mtk;

    private Object userObject;
    private Object userCookie;
        
    /** Creates new MapPort */
    public MapPort(DetailedMapNode parentNode, MapLinkConnector connector) {
        // must initialize the maptoolkit before calling graphicallyInitPort()
        this.mtk = parentNode.getMTK();
        this.parentNode = parentNode;
        
        // A null connector is skipped, so a port built with one starts with no connectors.
        addConnector(connector);
        
        // The port starts at the parent's center. updatePositionInNode moves it to its real place
        // later.
        setCenter(parentNode.getCenterX(), parentNode.getCenterY());
        graphicallyInitPort();
    }

    protected void graphicallyInitPort() {
        setSize(PORTWIDTH, PORTHEIGHT);
        setColor(Color.lightGray);
    }
    
    public void init(Object u, Object c)
    {		
        setUserObject(u);		
        setUserCookie(c);
    }
    
    public void setUserObject(Object u)
    {
        userObject = u;
    }
    public Object getUserObject()
    {
        return userObject;
    }
    
    public void setUserCookie(Object c)
    {
        userCookie = c;
    }
    public Object getUserCookie()
    {
        return userCookie;
    }
    
    // a port without an internal graphic and without connectors is internal
    public boolean isInternalPort()
    {
        // A port with neither an internal graphic nor connectors counts as internal. Adding or
        // removing either one can change how the port is placed and described.
        return ((getInternalPG() == null) && (connectors.size() == 0));
    }
    
    public void setInternalPG(AbstractInternalPG p)
    {
        internalPG = p;
    }
    public AbstractInternalPG getInternalPG()
    {
        return internalPG;
    }
    

    /**
        return this port's parent node
    */
    public DetailedMapNode getParentNode() {
        return parentNode; 
    }
    
    public MapLinkConnector[] getConnectors()
    {
       // Returns a new array, so callers may change the list while walking the result.
       return (MapLinkConnector[]) connectors.toArray(new MapLinkConnector[0]);
    }
    
    public void addConnector(MapLinkConnector conn)
    {
        if (conn != null)
            connectors.add(conn);
    }

    public void removeConnector(MapLinkConnector conn) {
        // Removes only the first matching element. If the same connector was added twice, one copy
        // stays.
        if (connectors.contains(conn)) {
            connectors.remove(conn);
        } else {
            db.warning("Tryng to remove connector "+conn+" not in this port: "+this);
        }
    }
    
    
    /** set the color of this port
    */
    public void setColor(Color c)
     {
    	super.setColor(c);
    }
    
    /** get the color of this port
    */	    
    public Color getColor()
    {
    	Color orig = super.getColor();
        // Returns a copy, so changing it does not affect the stored background. Building it from
        // getRGB keeps the alpha value.
        return new Color(orig.getRGB());
    }

    public void setSide(int new_side) { side = new_side; }

    public int getSide() { return side; }

    /** get the location along the edge
    */
    public double getSideOffset() { return sideOffset; }

    /** Set the location along the edge of this port.  This will also set 
        the location of the port location on any connectors that are connected
        to this port.
    */
    public void setSideOffset(double offset) {
        // The offset is stored even for internal ports, so updateNormalPositionInNode reads it
        // later.
        sideOffset = offset;
        
        // internal ports don't move their connectors
        if (isInternalPort()) {
            if (db.on()) {
                db.println("Internal ports cannot setSideOffset()");
            }
            return;
        }
        double connectorX = 0;
        double connectorY = 0;
        
        // The connector center is set in the connector's own units, where -0.5 and 0.5 are the
        // port's edges. For side 1 with offset 0.3, every connector goes to (0.3, -0.5). Any other
        // side leaves it at (0, 0).
        switch(side) {
            case 1: // top
                connectorY = -0.5;
                connectorX = offset;
                break;
            case -1: // bottom
                connectorY = 0.5;
                connectorX = offset;
                break;
            case -2: // left
                connectorX = -0.5;
                connectorY = offset;
                break;
            case 2: // right
                connectorX = 0.5;
                connectorY = offset;
                break;
        }
        // place each connector on the chosen edge of the port
        MapLinkConnector[] conns = getConnectors();
        for(int i = 0; i < conns.length; i++) {
            conns[i].setCenter(connectorX, connectorY);
        }

    }
    
    public int getDesign() { return design; }
    public void setDesign(int d)
    { 
        design = d; 
        // Redraw my node, which will redraw me.
        // if the node is null (this was called before this port was added to
        // a node) then just redraw myself.
        if (parentNode != null) {
            parentNode.reDraw();
        } else {
            reDraw();
        }
    }	

    public void setLetter(char l) 
     { 
    	letter = l;
    	reDraw();
    }
    public char getLetter() { return letter; }    
    
    public void setInfoString(String s) { infoString = s; }
    public String getInfoString() { return infoString; }
    
    public void setCreateOrder(int s) { createOrder = s; }
    public int getCreateOrder() { return createOrder; }
    
    public String toString() {
        // get the ports this port is linked to
        MapPort[] connectedPorts = null;
        if (isInternalPort()) {
            connectedPorts = null;
        } else {
            // Internal ports skip the lookup. nodeNames then stays null and is printed as the text
            // "null".
            connectedPorts = parentNode.getTargetPorts(this);
        }

        // loop through all connected ports and build a comma separated list of their node names
        String nodeNames = null;
        for(int i = 0; (connectedPorts != null) && (i < connectedPorts.length); i++) {
            String prefix;
            if (nodeNames ==  null) {
                prefix = "";
            } else {
                prefix = nodeNames + ", ";
            }
            nodeNames = prefix + connectedPorts[i].getParentNode().getName();
        }
        
        String internal = isInternalPort()?"Internal":"";
        
        StringBuffer connStr = new StringBuffer();
        MapLinkConnector[] myConns = getConnectors();
        if (myConns.length > 0) {
           for (int i = 0; i < myConns.length; i++) {
                connStr.append(", Conn#" + (i+1)
                    +" = " + myConns[i].getCenterX()
                    + ", " + myConns[i].getCenterY());
           }
        } else {
            connStr.append(" N/A conn info");
        }
        
        return internal + "Map Port: " + infoString
                + "from node " +getParentNode().getName()
                + " connected to node(s) " + nodeNames
                + " on side " + side 
                + " with offset " + sideOffset
                + " and order " + createOrder
                + " at " + getLocX() + ", " + getLocY()
                + connStr.toString();
    }	

    
    /**
        Orders ports by their create order when they link to the same node,
        otherwise by the position of the nodes they link to.
        The passed object must be a MapPort.
    */
    public int compareTo(Object o) {
        // A non-MapPort argument throws ClassCastException. A port with no target links compares
        // as if its target were at coordinate 0.
        MapPort p = (MapPort) o;

        // first off determine which targets (if any) my connecting links have
        // the sides aren't taken into consideration
        MapPort[] sourcePorts = parentNode.getTargetPorts(this);
        
        // it doesn't matter whether the target is a DetailedMapNode or another Node
        Node tgtNode1 = sourcePorts.length > 0 ? sourcePorts[0].getParentNode() : null;

        // now find the other port's target
        MapPort[] targetPorts = p.getParentNode().getTargetPorts(p);
        Node tgtNode2 = targetPorts.length > 0? targetPorts[0].getParentNode() : null;
        
        // Ports with no target both get a null target and so count as having the same one.
        if (tgtNode1 == tgtNode2) {
            // if they have the same target, base this order on the ports create
            // order, if they are the same order, base it on location
            int thisOrder = createOrder;
            int pOrder = p.getCreateOrder();
            if (thisOrder != pOrder) {
                // Subtracting is safe here because create orders are small counters. With no
                // orders set, both are -1 and the comparison falls through to position.
                return (thisOrder - pOrder);
            }
        }
        // if we got here either there targets where different, or they have
        // the same order, so compare their respective targets
        
        // depending on which side I'm on, compare on either X's or Y's
        double tgtVal1, tgtVal2;
        if ((side == -1)
                || (side == 1)) {
            tgtVal1 = tgtNode1 != null ? tgtNode1.getCenterX() : 0;
            tgtVal2 = tgtNode2 != null ? tgtNode2.getCenterX() : 0;
        } else {
            tgtVal1 = tgtNode1 != null ? tgtNode1.getCenterY() : 0;
            tgtVal2 = tgtNode2 != null ? tgtNode2.getCenterY() : 0;
        }
        
        // The difference is cut to an int, so targets less than one unit apart compare as equal.
        // For example, 10.7 - 10.2 gives 0.
        return (int) (tgtVal1 - tgtVal2);
       
    }
    
    // set the label text on the links attached to this port
    protected void updateLinkText(String str) {
        // Ports that are not yet on a node have no links to label.
        if (parentNode != null) {
            DetailedMapLink[] links = parentNode.getLinks(this);

            // only the first link at each end gets the label
            String myLinkText = str;

            String theirLinkText = myLinkText;

            // The source label and the target label are cleared on their own, so a loop link gets
            // the text once at each end.
            for (int i = 0 ; i < links.length; i++) {
                DetailedMapLink tl = links[i];
                if (tl.getSourcePort() == this) {
                    tl.setSrcLabel(myLinkText);
                    myLinkText = "";
                } else if (tl.getTargetPort() == this) {
                    tl.setTargetLabel(theirLinkText);
                    theirLinkText = "";
                }
            }
        }
    }
    
    /** override setLocation to use the graph of the parent node
        when there is one
    */
    public void setLocation(double X_offset, double Y_offset) {
        // if I have a parent node, get the graph from there (because that
        // information can be show in a different view)
        if (parentNode != null) {
            // Uses the parent's graph rather than this object's graphic bag, so placing the port
            // works even before the port is in a graph.
            setLocation(X_offset, Y_offset, parentNode.getGraph());
        } else {
            // else it's presumed I've got my own graph to work on
            super.setLocation(X_offset, Y_offset);
        }

    }

    protected void drawMe(Graphics2D g, MapTransformer at) {
        // fills rectangle, then draws the letter and design on top
        super.drawMe(g, at);

        Rectangle2D portRect = getBounds(at);
        MapGraphicsUtil.drawLetter(g, (int) portRect.getX(), (int) portRect.getY(), 
                (int) portRect.getWidth(), (int) portRect.getHeight(),letter, false);
        MapGraphicsUtil.drawDesign(g, (int) portRect.getX(), (int) portRect.getY(), 
                    (int) portRect.getWidth(), (int) portRect.getHeight(), this.side, this.design);
    }
    
    /**
        Place this port within its parent node
    */    
    public void updatePositionInNode() {
        if (isInternalPort()) {
            updateInternalPositionInNode();
        } else {
            updateNormalPositionInNode();	
        }
    }

    protected void updateInternalPositionInNode() {
        // The location is relative to the parent's top-left corner. Half the parent's size gives
        // the center, and the switch moves the port's corner from there.
        double parentW = parentNode.getWidth();
        double parentH = parentNode.getHeight();
        
        double myH = getHeight();
        double myW = getWidth();

        double pW, pH;
        pW = parentW * 0.5;
        pH = parentH * 0.5;

        
        // With a 10x10 port this centers it on the node's center. INTERNAL_LEFT_PLUS_HALF gives
        // -15, so the port's right edge lies 5 units left of center.
        double offsetX = (-0.5) * myW;
        double offsetY = (-0.5) * myH;

        switch (side) {
            case INTERNAL_LEFT:
                offsetX = -1 * myW;
                offsetY = -0.5 * myH;
                break;
            case INTERNAL_RIGHT:
                offsetX = 0;
                offsetY = -0.5 * myH;
                break;
            case INTERNAL_TOP:
                offsetX = -0.5 * myW;
                offsetY = -1 * myH;
                break;
            case INTERNAL_BOTTOM:
                offsetX = -0.5 * myW;
                offsetY = 0;
                break;
            case INTERNAL_LEFT_PLUS_HALF:
                offsetX = -1.5 * myW;
                offsetY = -0.5 * myH;
                break;
            case INTERNAL_RIGHT_PLUS_HALF:
                offsetX = 0.5 * myW;
                offsetY = -0.5 * myH;
                break;
            case INTERNAL_TOP_PLUS_HALF:
                offsetX = -0.5 * myW;
                offsetY = -1.5 * myH;
                break;
            case INTERNAL_BOTTOM_PLUS_HALF:
                offsetX = -0.5 * myW;
                offsetY = 0.5 * myH;
                break;
        }

        // the offset is measured from the center of the parent node
       
        parentNode.setLocation(this,
           (float ) (pW + offsetX),
           (float ) (pH + offsetY));
        
        
    }
    
	protected void updateNormalPositionInNode(){
		double pW = parentNode.getWidth();
		double pH = parentNode.getHeight();
        float offsetX = 0;
        float offsetY = 0;
		if (side == 1) { // top
            // sideOffset is a fraction of the node's width or height. On a 100-wide node, 0.3 on
            // the top side puts the port's left edge at x = 30.
            offsetX = (float) (sideOffset * pW);
            offsetY = 0;
		} else if (side == -1) { // bottom
            offsetX = (float) (sideOffset * pW);
            // Bottom and right subtract the port's own size, so the port stays inside the node.
            offsetY = (float) (pH-getHeight());
		} else if (side == -2) { // left
            offsetX = 0;
            offsetY = (float) (sideOffset * pH);
        } else if (side == 2) { // right
            offsetX = (float) (pW-getWidth());
            offsetY = (float) (sideOffset * pH);
		}
		
        
       parentNode.setLocation(this,
            offsetX, offsetY);
            
		    // The connectors are moved after the port is placed, because the new center is read
		    // from the port.
		    Point2D.Float fPoint = new Point2D.Float((float)getCenterX(),
                                             (float) getCenterY());
            
        MapLinkConnector[] connectors = getConnectors();
        for (int i = 0;i < connectors.length; i++) {
            Point2D outPoint = connectors[i].translateWorldToLocal(fPoint);
            connectors[i].setCenter(outPoint);
        }
	}
     
    

    public Point2D getEndpoint()
    {
       return new Point2D.Double(getCenterX(), getCenterY());
    }
    
    public void clicked()
    {
        mtk.clicked(this);
    }
    public void doubleClicked()
    {
        mtk.doubleClicked(this);
    }
    
    // the tooltip shows toString()
    public String getToolTipText() {
       return toString();
    }

    protected String getToolTipText(double x, double y) {
        return toString();
    }
    
    protected void initPopupMenu(UPopupMenu p)
    {
    }
    public void onInitPopupMenu(UPopupMenu p)
    {
        // actOrg is only set while the menu is being built, and it is null at all other times.
        actOrg = new ActionOrganizer(this);
        initPopupMenu(p);
        mtk.initPopupMenu(this, actOrg, p);
        actOrg = null;
    }
    
    // redirect to MTK
    public void actionPerformed(ActionEvent e)
    {
        if (mtk != null)
            mtk.actionPerformed(e);
    }
}
