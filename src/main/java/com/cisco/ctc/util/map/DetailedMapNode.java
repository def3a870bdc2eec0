package com.cisco.ctc.util.map;

import sellatix.util.SDebug;
import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.UPopupMenu;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * A map node that has detailed view capabilities. Node will create port representations
 * of attached links. Subclasses of DetailedMapNode will also be able to define
 * other internal representations of the network element, such as Selectors,
 * MapLines, etc. </br> Private node variables:</br><ul>
 * <li>portToLinkMap - the map of objects that represent all of the ports in this map node,
 * mapped to the links that they correlate to.</br></ul>
 */
public class DetailedMapNode extends MapNode {

    public static final int NODE_IS_NOT_IN_LINK = 0;
    public static final int NODE_IS_LINK_SOURCE = 1;
    public static final int NODE_IS_LINK_TARGET = 2;

    private static final SDebug db = new SDebug("DetailedMapNode");

    static final int LINE_INTERSECTION = 1;
    static final int PIVOT_INTERSECTION = 2;
    static final int OBJECT_INTERSECTION = 10;

    /**** Port-Link association code ****/

    // maps MapPort -> DetailedMapLink OR MapPort -> LinkedList[ DMLINK...];
    HashMap portToLinkMap = new HashMap();

    /**
     * Constructs DetailedMapNode.
     *
     * @param mtkObj The MapToolkit.
     */
    protected DetailedMapNode(MapToolkit mtkObj) {
    	super(mtkObj);
    }

    public void init(Object userObject, double x, double y, Object contentObject) {
    	super.init(userObject, x, y, contentObject);
    }

    /**
     * Takes a link as parameter and returns a constant that signifies what role the
     * node has in the given link. Used internally.<br>Acceptable return values:
     * <ul>
     * <li>NODE_IS_LINK_SOURCE
     * <li>NODE_IS_LINK_TARGET
     * <li>NODE_IS_NOT_IN_LINK
     * </ul>
     *
     * @param link Link for which to determine role.
     */
    protected int getNodeRoleInLink(MapLink link){
        if(this == (DetailedMapNode)link.getSource())
            return NODE_IS_LINK_SOURCE;
        if(this == (DetailedMapNode)link.getTarget())
            return NODE_IS_LINK_TARGET;
        return NODE_IS_NOT_IN_LINK;
    }

    /**
     * Recieves notice that a link attached to this node has been added and takes
     * appropriate actions to add an associated side port for this node. Updates
     * port/link listings. Postcondition: Node has new port. After creating this new port, a
     * call is made to the link to set its new port and associated connector for this
     * node.
     *
     * @param link New link attached to this node.
     */
    public void linkAdded(MapLink link) {
    	// In non-detailed mode no port or connector is created at all.
    	if(!mtk.isDetailed()) { super.linkAdded(link); return; }

        if(link == null){
            if(db.on()) db.println("DMN " + this + " received a linkAdded() with a newLink of NULL.");
            return;
        }
        DetailedMapLink newLink = (DetailedMapLink)link;

        // see if not* attached; then no port will be created
        int role = getNodeRoleInLink(newLink);
        if( role == NODE_IS_NOT_IN_LINK ) {
            if(db.on()) db.println("linkAdded() called on link " + newLink + "did not have DMN " + this + " as either source or target! Not creating a port.");
           return;
        }

        // we should create a port; determine the far port node
        DetailedMapNode tNode=null;
        if(role == NODE_IS_LINK_SOURCE)
            tNode = (DetailedMapNode)newLink.getTarget();
        else
            tNode = (DetailedMapNode)newLink.getSource();

        // create a new connector for the link
        MapLinkConnector c = createLinkConnector(0,0);

        // create a new port and add it here
        MapPort portR = addPort(link, c);

        // the create order is the number of ports already related to the far node.
        // The create order is preserved in the port as they are deleted, we may end up
        // with several ports that have the same create order.
        int order=0;
        // The new port was already added by addPort, but its link is not yet in portToLinkMap, so
        // it is not counted here. The first link to a node gets order 0.
        int older= returnPortsRelatedTo(tNode).size();
        portR.setCreateOrder(older+order);

        // make sure the connector is attached to the link and set in the link
        c.attach(link);	// attach connector to link, for link's future use
        // The connector and port must be stored on the link before updatePortSides runs.
        // getTargetPorts on the far node finds this port through the link.
        if(role == NODE_IS_LINK_SOURCE){
            newLink.setSourceConnector(c);
            newLink.setSourcePort(portR);
        }
        else{
            newLink.setTargetConnector(c);
            newLink.setTargetPort(portR);
        }

        // register port/link association in portToLinkMap
        synchronized(this){
            Object obj =portToLinkMap.get(portR);
            if(obj == null)
                portToLinkMap.put(portR, link);
            else{
                LinkedList list = null;
                if(obj instanceof LinkedList)
                    list = (LinkedList)obj;
                else {
                    list = new LinkedList();
                    list.add(obj);
                }
                list.add(link);
                portToLinkMap.put(portR, list);
            }
        }

    if(db.on()){
    db.println("created map port " + portR);
    MapLinkConnector cons[] = portR.getConnectors();
    for(int i=0; i<cons.length; i++) db.println("\tconnector#" + (i+1) + " = " + cons[i]);
        MapNode mn = portR.getParentNode();
    db.println("\tParent node = " + mn);
    }
        // Adding a port changes the side layout here and in every linked node, so the full
        // recursive update runs with a fresh visited set.
        updatePortSides(new HashSet());		// recalculates side/side spacing, updates node size
    }

    /**
     * Returns all DetailedMapLinks on the port.
     * @param portR
     * @return All DetailedMapLinks on the specified port.
     */
    public DetailedMapLink[] getLinks(MapPort portR){
        // This unpacks the two value shapes of portToLinkMap. A port with no entry gives an empty
        // array, not null.
        Object obj = portToLinkMap.get(portR);
        LinkedList links =null;
        if(obj instanceof DetailedMapLink){
            links = new LinkedList();
            links.add(obj);
        }
        else if (obj!=null)
            links = (LinkedList)obj;
        else
            links = new LinkedList();
        return (DetailedMapLink[])links.toArray(new DetailedMapLink[0]);
    }

    /**
     * Returns the port associated with the given link. <br>Returns: null if the link
     * cannot be found in the mapped list.
     * @return Port associated with the given link.
     */
    public MapPort getPort(DetailedMapLink link){

        // Linear search over all ports and their links, compared by identity. Returns null when no
        // port holds the link.
        Iterator iter = portToLinkMap.keySet().iterator();
        MapPort rPort = null;
        while(iter.hasNext()){
            rPort = (MapPort)iter.next();
            DetailedMapLink[] links = getLinks(rPort);
            for(int i=0;i<links.length;i++){
                if(links[i] == link)
                    return rPort;
            }
        }
        return null;
    }

    /**** Public node methods ****/

    /**
     * Creates ordered list of ports on this node that have a link to the specified node.
     * @param node
     */
    private ArrayList returnPortsRelatedTo(DetailedMapNode node){
        ArrayList cPorts = new ArrayList();
        MapPort[] portRs = getPorts();
        if(portRs != null){
            for(int i=0;i<portRs.length;i++){
                MapPort pR = portRs[i];
            DetailedMapLink[] ls = getLinks(pR);
            for(int j = 0; j<ls.length;j++){
                DetailedMapLink link = ls[j];
                // is it atached to the node we're looking for
                    if(link.getSource() == node || link.getTarget() == node)
                        cPorts.add(pR);
        }}}
        return cPorts;
    }

    /**
     * Returns the map port instance with the specified user object for convenience.
     * @param userObject User object corresponding to desired map port.
     */
    public MapPort getPortWithUserObject(Object userObject){
        MapPort[] portRs = getPorts();
        if(portRs != null){
            for(int i=0;i<portRs.length;i++){
                MapPort pR = portRs[i];
                // This calls equals on each port's user object, so a port whose user object is
                // null throws here. A null argument matches nothing.
                if(pR.getUserObject().equals(userObject))
                    return pR;
        }}
        return null;
    }

    /**
     * Returns an array of all of the target side ports for the
     * specified port on this node.
     * @param portR Port on this node for which to get all ports on far side.
     */
    public MapPort[] getTargetPorts(MapPort portR){
        String todoErrorMsg=null;

        // go through the port's links, getting their target ports
        DetailedMapLink[] links = getLinks(portR);
        LinkedList portRs = new LinkedList();
        for(int i=0; i<links.length; ++i){
            DetailedMapLink link = links[i];
            DetailedMapNode neighbor = null;
            MapPort neighborPort = null;

            int role = getNodeRoleInLink(link);
            if(role == NODE_IS_LINK_SOURCE)
                neighbor = (DetailedMapNode)link.getTarget();
            else if(role == NODE_IS_LINK_TARGET)
                neighbor = (DetailedMapNode)link.getSource();
            else
                todoErrorMsg = "getTargetPort() could not find the role of " + this + " on link " + link;

            if(neighbor != null){
                // The far port is found through the link on the neighbour's own map. If the
                // neighbour has not registered the link yet, that port is left out.
                neighborPort = neighbor.getPort( link );
                if(neighborPort != null)
                    portRs.add( neighborPort );
                else
                    todoErrorMsg=null;
            }
        }
        if(todoErrorMsg != null && db.on())
            db.println(todoErrorMsg);
        return (MapPort[])portRs.toArray(new MapPort[0]);
    }

    /**** Internal management of the node ****/

    /**
     * Adds two internal ports to the node, unless internal ports are already defined.
     */
    public void addInternalPorts(){

        if(hasInternalPorts()){
            if(db.on()) db.println("Already defined internal ports.");
            return;
        }

        // Both ports are added without a link or connector. addPort refreshes the internals after
        // each one that reports itself as internal.
        for(int i=0;i<2;i++)
            addPort(null, null);
    }

    /** Returns the number of internal ports defined for this map node. */
    protected int numInternalPorts(){
        MapPort[] ports = getInternalPorts();
        return ports == null ? 0 : ports.length;
    }

    /** Returns true if the node has internal ports. */
    public boolean hasInternalPorts(){
        MapPort[] ports = getInternalPorts();
        return (ports == null) ? false : ports.length > 0;
    }

    /** Returns the first internal port for this map node. */
    public MapPort getFirstInternalPort(){
        return getInternalPort(0);
    }

    /** Returns the second internal port for this object, if it exists. */
    public MapPort getSecondInternalPort(){
        return getInternalPort(1);
    }

    /**
     * Returns the internal port at the given index, or null if the index is greater
     * than the number of internal ports.
     */
    public MapPort getInternalPort(int index){
        MapPort[] ports = getInternalPorts();
        // A negative index is not guarded and throws ArrayIndexOutOfBoundsException.
        return (ports == null || ports.length <= index) ? null : ports[index];
    }

    // to be overridden by subclasses of DetailedMapNode
    protected MapSelector createSelector() { return new MapSelector(this); }

    /** Returns the number of selectors associated with this map node. */
    public int getNumSelectors( ){
    	MapSelector[] selectors = getSelectors();
    	return ( selectors == null ? 0 : selectors.length );
    }

    /**
     * Returns the map line that connects the two specified map line endpoints,
     * in either direction.
     */
    protected MapLine getMapLine( IMapLineEndpoint point1,
      										IMapLineEndpoint point2 )
    {
        MapLine[] lines = getLines();
        if(lines != null){
        	for(int i=0;i<lines.length;i++){
                MapLine line = lines[i];

                IMapLineEndpoint point1X = line.getStartPoint();
	   		IMapLineEndpoint point2X = line.getFinishPoint();

            if( ( point1X == point1 && point2X == point2 ) ||
            		( point1X == point2 && point2X == point1 ) )
       	        return line;
      }}

      return null;
    }

    protected void adjustNodeSize(){
	int h = getAdjustedNodeHeight();
	int w = getAdjustedNodeWidth();

	this.setSize(w, h);
    }

    protected int getAdjustedNodeHeight(){
    	int h = 0;

      // Height is driven by sides 2 and -2 and width by sides 1 and -1. This matches the axis
      // split used by computeSide.
      ArrayList l = returnPortsOnSide(2);
      h = Math.max(l.size(), h);
      l = returnPortsOnSide(-2);
      h = Math.max(l.size(), h);

      // Each side needs room for 2n+1 bands of 10 units, matching the spacing in
      // computeSideSpacing. For example, 3 ports on the taller of sides 2 and -2 give 70, unless
      // DEFAULT_HEIGHT is larger.
      h = (int)Math.max(10.0 * (h * 2 + 1), DEFAULT_HEIGHT);
      return h;
    }

    protected int getAdjustedNodeWidth(){
    	int w = 0;

      ArrayList l = returnPortsOnSide(1);
      w = Math.max(l.size(), w);
      l = returnPortsOnSide(-1);
      w = Math.max(l.size(), w);

      // Same rule as the height: n ports on the busier of sides 1 and -1 need 10*(2n+1), never
      // less than DEFAULT_WIDTH.
      w = (int)Math.max(10.0 * (w * 2 + 1), DEFAULT_WIDTH);
      return w;
    }

    /**
     * Sets the new coordinates for the node. Updates the sides for the node ports and
     * updates the size of the node.
     */
    public void setCoordinates( double x, double y, boolean updatePorts ){
    	super.setCoordinates(x, y, updatePorts);
        if(mtk.isDetailed())
            updatePortSides(new HashSet());
    }


    /**
     * For the current node and recursively for each link-connected node,
     * compute the side and side spacing for each port belonging to the node.
     * Creates a list of all of the nodes to which this node is attached via a link.
     * @param calculated A set of all map nodes that have had their ports recalculated.
     */
    private HashSet updatePortSides(HashSet calculated){

        ArrayList connectedNodes = new ArrayList();
        MapPort[] portRs = getPorts();
        if(portRs != null){
            for(int i=0;i<portRs.length;i++){
                MapPort pR = portRs[i];
                // get the far side node

                // the side is set once for each link on the port.
                MapPort[] faRs = getTargetPorts(pR);
                for(int j=0;j<faRs.length;j++){
                    DetailedMapNode tNode = faRs[j].getParentNode();
                    connectedNodes.add(tNode);
                    // A port with several links gets its side set once per link, so the side from
                    // the last far node wins.
                    pR.setSide(computeSide(tNode, this));
        }}}
        // Spacing must be recomputed after all sides are assigned, and before the node is resized
        // and the ports are repositioned. Positions depend on both the offset and the final size.
        computeSideSpacing(1);
        computeSideSpacing(-1);
        computeSideSpacing(2);
        computeSideSpacing(-2);
        adjustNodeSize();
        MapPort[] portRs2 = getPorts();
        if(portRs2 != null){
            for(int i=0;i<portRs2.length;i++)
                portRs2[i].updatePositionInNode();
        }
        updateSelectorsAndInternalPorts();
        // now recurse, unless i've already recalculated this node
        calculated.add(this);
        for(int i=0; i<connectedNodes.size(); i++){
            DetailedMapNode node = null;
            node = (DetailedMapNode)connectedNodes.get(i);
            if(!calculated.contains(node))
                calculated = node.updatePortSides(calculated);
        }
        return calculated;
    }

    /**
     * Returns the side that has the fewest objects on it. If it ties with another side on the
     * number of objects, the side checked first is kept.
     * @param settingsSides The sides that we want to exclude; false means available.
     * If they are all true, then no side is excluded.
     */
    protected int leastPopulatedSide( boolean[] settingsSides){

        boolean outN, outE, outS, outW;
        outN = outE = outS = outW = false;//do not exclude anything.
        // Only a four-element array is honoured, in N, E, S, W order. Any other length, or all
        // four excluded, leaves every side available.
        if(settingsSides != null && settingsSides.length == 4){
            outN = settingsSides[0];
            outE = settingsSides[1];
            outS = settingsSides[2];
            outW = settingsSides[3];
            if(outN && outE && outS && outW)
                outN = outE = outS = outW = false;
        }

        // Sides are checked in the order 2, -2, 1, -1, and only a strictly smaller count replaces
        // the choice, so ties keep the earlier side. If every checked side has 9999 ports or more,
        // 2 is returned.
        int smSoFar =9999; // max figure; hopefully larger than it has to be.
        int ret = 2;
        ArrayList local = null;
        if(!outS){
            local = returnPortsOnSide(2);
            if(local.size() < smSoFar){
                smSoFar = local.size();
                ret = 2;
        }}

        if(!outW){
            local = returnPortsOnSide(-2);

            if(local.size() < smSoFar){
                smSoFar = local.size();
                ret = -2;
        }}

        if(!outN){
            local = returnPortsOnSide(1);

            if(local.size() < smSoFar){
                smSoFar = local.size();
                ret = 1;
        }}
        if(!outE){
            local = returnPortsOnSide(-1);

            if(local.size() < smSoFar){
                smSoFar = local.size();
                ret = -1;
        }}
        return ret;
    }

    /**
     * Returns the ArrayList of the ports on the side 'side', sorted in their
     * natural order.
     */
    protected ArrayList returnPortsOnSide(int side){
        ArrayList ret = new ArrayList();
        MapPort[] portRs = getPorts();		// ports are children
        if(portRs != null){
        	for(int i=0;i<portRs.length;i++){
                MapPort pR = portRs[i];
                if(pR.getSide() == side)
                    ret.add(pR);
        }}
        // The sort relies on MapPort's natural ordering, which fixes the top-to-bottom or
        // left-to-right order used for spacing.
        Collections.sort(ret);
        return ret;
    }

    /**
     * Computes the offset that each port will be spaced on the side. The formula to
     * compute the ratio at which each port in the list should be placed is as follows:
     * <br>OFFSET = (2*i+1)*spacing, where spacing = 1.0/(2*size+1).
     * where OFFSET is the offset ratio for which to place the port.
     * A single port on the side is placed at 0.4375.
     * @param side Side for which to calc spacing.
     */
    private void computeSideSpacing(int side) {
        ArrayList ports = returnPortsOnSide(side);
        int size = ports.size();
        double spacing;
        int i;

        // One port on a side is fixed at 0.4375 on both axes rather than the 1/3 the general
        // formula would give. Both branches set the same value.
        if(size ==1){
            MapPort port = (MapPort)ports.get(0);
            if(side == 1 || side == -1)
                port.setSideOffset(0.4375 );
            else
                port.setSideOffset(.4375);
            return;
        }
        // Slots are spread evenly so that each port sits in the middle of its own band. For
        // example, with 3 ports spacing is 1/7, which gives offsets 1/7, 3/7 and 5/7.
        spacing = 1.0/(2*size+1);
        int multiplier = 1;
        for(i=0; i<size; i++){
            ((MapPort)ports.get(i)).setSideOffset(multiplier*spacing);
            multiplier +=2;
        }
    }

    /**
     * Computes the port side that is most appropriate for the relative
     * positions of the two nodes.
     * @param start Node at the other end of the link.
     * @param end Node that owns the port.
     */
    private static int computeSide(Node start, Node end) {
	int side;
	double x, y, slope;

	// x and y are measured from the far node to the owning node. A positive x means the owning
	// node lies to the right of the far node, and that gives side -2.
	x = end.getCenterX() - start.getCenterX();
	y = end.getCenterY() - start.getCenterY();

	// Two nodes stacked vertically, including nodes at the same centre, skip the slope division: y
	// > 0 gives side 1, and anything else gives -1.
	if(x==0)
	    if(y>0) side = 1;
	    else    side = -1;
	else{
	    slope = y/x;
	    // A slope of exactly ±1, a 45-degree diagonal, counts as horizontal and lands on side 2 or
	    // -2.
	    if (Math.abs(slope)<=1){// mostly horizontal offset
		if (x>0)	side = -2;
		else		side = 2;
	    }
	    else {// mostly vertical offset
		if (y>0) 	side = 1;
		else		side = -1;
	    }
	}
	return side;
    }

    /**
     * Internal points in the store have been changed, and selectors need adjusting.
     */
    protected void updateInternalsOnly(){
        updateSelectorsAndInternalPorts();
    }

    /**
     * This checks if any of parts of the node need positioning. This includes the
     * internal PGs, internal ports, selectors and internal lines.
     */
    protected void updateSelectorsAndInternalPorts() {

        updateInternalPGs();

        // now position the ports and lines
        MapSelector[] selectors = getSelectors();
        int n = (selectors == null) ? 0 : selectors.length;
        if(n == 0){
            updateZeroSelectors();
            updateInternalLines();
        }
        else if(n==1){
            updateOneSelector();
            updateInternalLines();
        }
        else if (n==2){
            updateTwoSelectors();
        }
    }

    /** Positions the internal ports when the node has no selectors. */
    protected void updateZeroSelectors(){

        if(hasInternalPorts() ){
            MapPort p1, p2;
            p1 = getFirstInternalPort();
            p2 = getSecondInternalPort();

            // A single internal port stays on side 0. With two internal ports, the first is moved
            // to 1 and the second to 2.
            p1.setSide(0);
            if(p2 != null){
                p1.setSide(1);
                p2.setSide(2);
                p2.updatePositionInNode();
            }
            p1.updatePositionInNode();
    }}

    /**
     * Positions the selector and the internal ports, choosing a selector side
     * from the sides that its ports use.
     */
    protected void updateOneSelector() {

        MapSelector[] selectors = getSelectors();
        MapSelector selO = ((selectors == null) && selectors.length >0) ? null : selectors[0];

        boolean sPpC = true;
        boolean nPpC = true;
        boolean ePpC = true;
        boolean wPpC = true;
        MapPort port;
        Iterator iter = selO.getPorts().iterator();
        int cSide;
        //shows what sides have connections already
        while(iter.hasNext()){
            port = (MapPort)iter.next();
            cSide = port.getSide();
            // Any side other than 1, 2 or -2 clears the west flag, including -1 and 0.
            if(cSide == 1)
                nPpC = false;
            else if(cSide == 2)
                sPpC = false;
            else if(cSide == -2)
                ePpC = false;
            else
                wPpC = false;
        }

        //determine which side the selector goes on
        int selectorPosition;
    // The first side with no port wins, in the order 2 then west then east. When every side is
    // taken, position 8 is used.
    if(sPpC)
        selectorPosition = 5;
    else if(wPpC)
        selectorPosition = 7;
    else if(ePpC)
        selectorPosition = 6;
    else
        selectorPosition = 8;

        MapPort p1, p2;
        if(hasInternalPorts())
	{
            p1 = getFirstInternalPort();
            p2 = getSecondInternalPort();
            p1.setSide(0);

            if(p2 != null){
                // now we want the position to pair the internal ports
                if(selectorPosition == 5){
                    selectorPosition = 9;
                    p2.setSide(6);
                }else if(selectorPosition == 6){
                    selectorPosition = 10;
                    p2.setSide(5);
                }else if(selectorPosition == 7){
                    selectorPosition = 11;
                    p2.setSide(8);
                }else{
                    selectorPosition = 12;
                    p2.setSide(7);
                }
                p2.updatePositionInNode();
            }
            p1.updatePositionInNode();
	}
        selO.setSide(selectorPosition);
        selO.updatePositionInNode();
    }

    /**
     * Positions the two selectors and the internal ports, choosing the arrangement
     * whose lines have the lowest intersection score, and adds pivot points to
     * lines where that lowers the score.
     */
    private void updateTwoSelectors() {

        MapSelector[] selectors = getSelectors();
        int nn = (selectors == null) ? 0 : selectors.length;
        MapSelector s1 = (nn > 0) ? selectors[0] : null;
    MapSelector s2 = (nn > 1) ? selectors[1] : null;

        MapPort p1 = null;
        MapPort p2 = null;
        if(hasInternalPorts() ){
            p1 = getFirstInternalPort();
            p2= getSecondInternalPort();
        }

        // Four candidate layouts are tried. Entries i and i+1 swap the two selectors, and i = 0–1
        // and i = 2–3 are two different arrangements.
        int[] S1combos = new int[4] ;
        int[] S2combos = new int[4] ;
        int[] P1combos = new int[4] ;
        int[] P2combos = new int[4] ;

    if(hasInternalPorts() ){
            S1combos[0] = 13;
            S2combos[0] = 14;
            S1combos[1] = 14;
            S2combos[1] = 13;

            S1combos[2] = 15;
            S2combos[2] = 16;
            S1combos[3] = 16;
            S2combos[3] = 15;

            P1combos[0] = 1;
            P2combos[0] = 2;
            P1combos[1] = 2;
            P2combos[1] = 1;

            P1combos[2] = 3;
            P2combos[2] = 4;
            P1combos[3] = 4;
            P2combos[3] = 3;
    }else{
            S1combos[0] = 1;
            S2combos[0] = 2;
            S1combos[1] = 2;
            S2combos[1] = 1;

            S1combos[2] = 3;
            S2combos[2] = 4;
            S1combos[3] = 4;
            S2combos[3] = 3;

            // Without internal ports the port sides are never applied, because p1 and p2 stay
            // null.
            P1combos[0] = 0;
            P2combos[0] = 0;
            P1combos[1] = 0;
            P2combos[1] = 0;

            P1combos[2] = 0;
            P2combos[2] = 0;
            P1combos[3] = 0;
            P2combos[3] = 0;
    }

        //copy each selector's ports into an array
        MapPort[] set1Ps;//ports
    Collection coll = s1.getPorts();
        MapPort port;
        int i=0;
        set1Ps = new MapPort[coll.size()];
        Iterator iter = coll.iterator();
        while(iter.hasNext()){
            port = (MapPort)iter.next();
            set1Ps[i] = port;
            i++;
        }
        MapPort[] set2Ps;
        coll = s2.getPorts();
        i = 0;
        set2Ps = new MapPort[coll.size()];
        iter = coll.iterator();
        while(iter.hasNext()){
            port = (MapPort)iter.next();
            set2Ps[i] = port;
            i++;
        }

        // go through the possible selector poses and add up the number of intersects
        // for each.
        HashMap smallSuggestion = new HashMap();
        int smallcombo = -1;
        int smalles = 9999;
        // Each layout is actually applied to the selectors and ports, and then measured from their
        // live positions. The final choice is applied again after the loop.
        for(i=0; i<4; i++){
            int v=0;

            s1.setSide(S1combos[i]);
            s2.setSide(S2combos[i]);
            s1.updatePositionInNode();
            s2.updatePositionInNode();
            // update the internal ports
            if(p1 !=null && p2 !=null){
                p1.setSide(P1combos[i]);
                p2.setSide(P2combos[i]);
                p1.updatePositionInNode();
                p2.updatePositionInNode();
            }

            //add up the number of ports whose lines intersect
            Line2D[] innerLines = new Line2D[set1Ps.length];// for pivot
            Line2D[] outerLines = new Line2D[set2Ps.length];// for pivot
            MapLine[] message1 = new MapLine[set1Ps.length];// for suggesting adjustment
            MapLine[] message2 = new MapLine[set2Ps.length];// for suggesting adjustment
            Rectangle2D firstSelectorB = s1.getBounds();
            Rectangle2D secSelectorB = s2.getBounds();
            HashMap suggestion = new HashMap();

            // set up the pivot lines to watch
            for(int e=0; e<set1Ps.length; e++){
            	message1[e] = getMapLine( s1, set1Ps[e] );
                double startX = set1Ps[e].getCenterX();
                double startY = set1Ps[e].getCenterY();
                double finishX = firstSelectorB.getCenterX();
                double finishY = firstSelectorB.getCenterY();
                innerLines[e] = new Line2D.Double(startX, startY, finishX, finishY);
            }
            for(int e=0; e<set2Ps.length; e++){
            	message2[e] = getMapLine( s2, set2Ps[e] );
                double startX = set2Ps[e].getCenterX();
                double startY = set2Ps[e].getCenterY();
                double finishX = secSelectorB.getCenterX();
                double finishY = secSelectorB.getCenterY();
                outerLines[e] = new Line2D.Double(startX, startY, finishX, finishY);
            }

            //check for intersects for all of the inside lines
            for(int e=0; e<innerLines.length; e++){
                    Line2D line1 = innerLines[e];
                    if(line1 == null ) continue;

                // intersects the other line?
                    for(int p=0; p<outerLines.length; p++){
                        Line2D line2 = outerLines[p];
                        if(line2 == null) continue;
                        // Each crossing between an inner and an outer line adds LINE_INTERSECTION
                        // (1). Hitting an object costs OBJECT_INTERSECTION (10).
                        if(line1.intersectsLine(line2))
                            v+=LINE_INTERSECTION;
                    }

                //check if line intersects anything else
                ArrayList elements = new ArrayList();
                elements.add(secSelectorB);
                if(p1 != null) elements.add(p1.getBounds());
                if(p2 != null) elements.add(p2.getBounds());
                int intersects = getIntersectScore(line1, elements);
                int bias = 2;//this accounts for momentarily having a point which makes a closure which may be better
                // A pivot is only tried once the line hits at least one object (a score of 10 or
                // more). The pivot is placed 15 units above the centre for layouts 0–1, or 15
                // units left of it for layouts 2–3.
                if(intersects > 5){
                    Point2D pivot;
                    if(i==0 || i== 1)
                        pivot = new Point2D.Double(getCenterX(), getCenterY() - 15.0);
                    else
                        pivot = new Point2D.Double(getCenterX() - 15.0, getCenterY());
                    //temporarily check if the pivots fixes
                    Line2D pivotLine = new Line2D.Double(line1.getX1(), line1.getY1(), pivot.getX(), pivot.getY());
                    int preI = getIntersectScore(pivotLine, elements);
                    pivotLine = new Line2D.Double(pivot.getX(), pivot.getY(), line1.getX2(), line1.getY2());
                    int postI = getIntersectScore(pivotLine, elements);

                    // Only the second leg of the pivoted line is scored. The bias of 2 means a
                    // pivot is taken only if it saves more than 2 points over the straight line.
                    if((postI + bias) < intersects){
                        v+=(postI +bias);
                        suggestion.put(message1[e], pivot);
                    }else
                        v+=intersects;
                }else
                    v+=intersects;
            }


            //now for the outside lines
            for(int e=0; e<outerLines.length; e++){
                Line2D line1 = outerLines[e];//remember, this is for outside lines
                if(line1 == null ) continue;
                //check if intersects anything
                ArrayList elements = new ArrayList();
                elements.add(firstSelectorB);
                if(p1 != null) elements.add(p1.getBounds());
                if(p2 != null) elements.add(p2.getBounds());
                int intersects = getIntersectScore(line1, elements);//how many intersect
                int bias = 2;//this accounts for momentarily having a point which makes a closure which may be better
                if(intersects > 5){
                    Line2D pivotLine;
                    Point2D pivot;
                    if(i==0 || i== 1)
                        pivot = new Point2D.Double(getCenterX(), getCenterY() - 15.0);
                    else
                        pivot = new Point2D.Double(getCenterX() - 15.0, getCenterY());
                    //temporarily check if the pivots fixes
                    pivotLine = new Line2D.Double(line1.getX1(), line1.getY1(), pivot.getX(), pivot.getY());
                    int preI = getIntersectScore(pivotLine, elements);
                    pivotLine = new Line2D.Double(pivot.getX(), pivot.getY(), line1.getX2(), line1.getY2());
                    int postI = getIntersectScore(pivotLine, elements);
                    if((postI + bias) < intersects){
                        v+=(postI + bias);
                        suggestion.put(message2[e], pivot);
                    }else{
                        v+=intersects;
                    }
                }else{
                    v+=intersects;
                }
            }

            //got all of the intersects, and the pivots
            if(v < smalles){
                smalles = v;
                smallcombo = i;
                smallSuggestion = new HashMap();
        Iterator siter = suggestion.keySet().iterator();
                while(siter.hasNext()){
                    MapLine line = (MapLine) siter.next();
                    smallSuggestion.put(line, (Point2D) suggestion.get(line));
                }
            }
        }

        //set the combo with the smallest score
        int selectedCombo = smallcombo;

        s1.setSide(S1combos[selectedCombo]);
        s2.setSide(S2combos[selectedCombo]);
        s1.updatePositionInNode();
        s2.updatePositionInNode();
        // update the internal ports
        if(p1 !=null && p2 !=null){
            p1.setSide(P1combos[selectedCombo]);
            p2.setSide(P2combos[selectedCombo]);
            p1.updatePositionInNode();
            p2.updatePositionInNode();
        }

        Set adjustST = smallSuggestion.keySet();
        MapLine[] pivotableLines = getLines();
        if(pivotableLines != null){
            MapLine inLine;
            for(int e=0; e<pivotableLines.length; e++){
                inLine = pivotableLines[e];
                // Every internal line is rebuilt: new points are appended, then the old leading
                // points are removed. This leaves the start point, an optional pivot and the
                // finish point.
                inLine.initLocationChange();
                IMapLineEndpoint p1X = inLine.getStartPoint();
                IMapLineEndpoint p2X = inLine.getFinishPoint();

                int curPtCt = inLine.getPointCount();
                inLine.addPoint(p1X.getEndpoint());
                if( adjustST.contains(inLine))
                    inLine.addPoint((Point2D)smallSuggestion.get(inLine));
                inLine.addPoint(p2X.getEndpoint());
                // removePoints is given the old count and is applied after the new points are
                // added, so the line never passes through a state with no points.
                inLine.removePoints(curPtCt);
    }}}

    /**
     * Updates the position of each internal PG in the node.
     */
    private void updateInternalPGs() {
        AbstractInternalPG[] internalPGs = getInternalPGs();
        for( int i = 0; i < internalPGs.length; i++ ){
            internalPGs[i].updatePositionInNode();
        }
    }

    /**
     * Returns an estimate of how many map objects are intersected by the given line.
     * Each intersected bounds adds 10 points.
     * @param elements Collection of bounds rectangles.
     */
    private int getIntersectScore(Line2D line, Collection elements){
        // Sums 10 for each rectangle the line crosses. For example, a line crossing the other
        // selector and one internal port scores 20.
        int score = 0;
        Iterator iter = elements.iterator();
        int preI;
        Rectangle2D element;
        while(iter.hasNext()){
            element = (Rectangle2D)iter.next();
            if(line.intersects(element)){
                preI = OBJECT_INTERSECTION;
                score += preI;
            }
        }
        return score;
    }

    /** Resets each internal line to a straight line between its endpoints. */
    private void updateInternalLines(){
        MapLine inLine;
        MapLine[] pivotableLines = getLines();
        if(pivotableLines != null){
            for(int e=0; e<pivotableLines.length; e++){
                inLine = pivotableLines[e];
                //remember, this is for adjusting the internal lines
                inLine.initLocationChange();
                IMapLineEndpoint p1 = inLine.getStartPoint();
                IMapLineEndpoint p2 = inLine.getFinishPoint();
                //redo the points based upon the set points
                int curPtCt = inLine.getPointCount();
                inLine.addPoint(p1.getEndpoint());
                inLine.addPoint(p2.getEndpoint());
                inLine.removePoints(curPtCt);
                if(db.on()){
                    db.println("updateInternalLines()");
                    db.println("\tp1= " + p1.getEndpoint().getX() + ", " + p1.getEndpoint().getY());
                    db.println("p2= " + p2.getEndpoint().getX() + ", " + p2.getEndpoint().getY());
                    db.println("lineX1= " + inLine.getPoint(0).getX() + " " +
                               "Y1= " + inLine.getPoint(0).getY() + ". " +
        "X2= " + inLine.getPoint(1).getX() + " " +
            "Y2= " + inLine.getPoint(1).getY());
            }
    }}}


    /**
     * Executed when the mapobject is clicked with the mouse pointer.
     */
    protected void clicked(){
        super.clicked();
    }

    /**
     * Returns the tool tip text for this node.
     */
    public String getToolTipText() {

        return(super.getToolTipText());
    }

    /**
     * Implementation of onInitPopupMenu for the DetailedMap Node;
     * passes this up.
     */
    void onInitPopupMenu(UPopupMenu popup){
        super.onInitPopupMenu(popup);
    }

    /**
     * This is used to fill the popup menu. This can be overriden in each subclass,
     * but need to call super().
     */
    protected void initPopupMenu(Object debugHashCode, ActionOrganizer popupActions, UPopupMenu popup){

        mtk.initPopupMenu(debugHashCode, popupActions, popup);
    }

    protected void drawMe(Graphics2D g, MapTransformer tm){
        super.drawMe(g, tm);
    if(mtk.isDetailed()){
            drawDetailed(g, tm);
    }}

    protected void drawDetailed( Graphics2D g, MapTransformer tm ){
        Color initColor = g.getColor();
        Rectangle2D r = getBounds(tm);
        double xoffset = 10.0;
        double yoffset = 10.0;

        MapPort[] ports = getPorts();
        if(ports != null && ports.length > 0){
            // The first port's size sets the inset, so the outline is drawn inside the ring of
            // ports. With no ports it falls back to 10.
            xoffset = ports[0].getBounds(tm).getWidth();
            yoffset = ports[0].getBounds(tm).getHeight();
        }

        MapSelector[] selectors = getSelectors();
        int nn = ( selectors == null ? 0 : selectors.length );
        if(nn>0){
            int type = getContentObjectType();
            // the content type decides whether to draw an ellipse or a rect
            double x= r.getX(), y=r.getY(), w=r.getWidth(), h=r.getHeight();
            g.setColor(Color.white);
            // A content object type of 1 draws an oval, and any other type draws a rectangle. The
            // graphics colour is restored afterwards.
            if(type == 1){
                g.fillOval((int)(x+xoffset), (int)(y+yoffset), (int)(w-2.0*xoffset), (int)(h-2.0*yoffset));
                g.setColor(Color.black);
                g.drawOval(((int)(x+xoffset)), (int)(y+yoffset), (int)(w-2.0*xoffset), (int)(h-2.0*yoffset));
            }else{
                g.fillRect((int)(x+xoffset), (int)(y+yoffset), (int)(w-2.0*xoffset), (int)(h-2.0*yoffset));
                g.setColor(Color.black);
                g.drawRect(((int)(x+xoffset)), (int)(y+yoffset), (int)(w-2.0*xoffset), (int)(h-2.0*yoffset));
            }

            g.setColor(initColor);
        }
    }

    /**** Gets components of different types by travelling thru the array that owns
  	    them and picking out the ones that are correct. ****/

    /**
     * Gets listing of all MapPorts contained within this MapNode, excluding
     * internal ports.
     *
     * @return All MapPorts that are children of this node.
     */
    public MapPort[] getPorts( ){
    	return getPorts( false );
    }

    /**
     * Gets listing of MapPorts contained in this MapNode.
     *
     * @param includeInternalPorts boolean indicating whether internal ports should be
     * included in the list or not.
     *
     * @return MapPorts that are children of this node.
     */
    public MapPort[] getPorts( boolean includeInternalPorts ){
        //if the user is looking for ports
        LinkedList ports = new LinkedList();
        Object[] co = getComponents();
        for(int i=0;i<co.length;i++){
            if(co[i] instanceof MapPort ){
            	    if( !includeInternalPorts ){
            		    MapPort p = (MapPort)co[i];
            		    // Ports attached to an internal PG are also left out, as well as internal
            		    // ports.
            		    if( p.isInternalPort() ||
            		    	 p.getInternalPG() != null ) continue;
            	    }
            	    ports.add(co[i]);
        }}

        return (MapPort[])ports.toArray(new MapPort[0]);
    }

    /**
     * Gets listing of internal ports contained in this MapNode.
     *
     * @return Internal ports that are children of this node.
     */
    public MapPort[] getInternalPorts( ){
        //if the user is looking for ports
        LinkedList intPorts = new LinkedList();
        Object[] co = getComponents();
        for(int i=0;i<co.length;i++)
            if(co[i] instanceof MapPort ){
            if(((MapPort)co[i]).isInternalPort()){
                intPorts.add(co[i]);
            }}
        return (MapPort[])intPorts.toArray(new MapPort[0]);
    }

    /**
     * Gets listing of MapLines contained in this MapNode.
     *
     * @return MapLines that are children of this node.
     */
    public MapLine[] getLines(){
        //if the user is looking for lines
        LinkedList lines = new LinkedList();
        Object[] co = getComponents();
        for(int i=0;i<co.length;i++)
            if(co[i] instanceof MapLine )
                lines.add(co[i]);
        return (MapLine[])lines.toArray(new MapLine[0]);
    }

    /**
     * Gets listing of selectors contained in this MapNode.
     *
     * @return selectors that are children of this node.
     */
    public MapSelector[] getSelectors(){
        //if the user is looking for selectors
        LinkedList selectors = new LinkedList();
        Object[] co = getComponents();
        for(int i=0;i<co.length;i++)
            if(co[i] instanceof MapSelector)
                selectors.add(co[i]);
        // Returns an empty array when the node holds no selectors, so callers that test the result
        // for null never take that branch.
        return (MapSelector[])selectors.toArray(new MapSelector[0]);
    }

    /**
     * Returns the lists of additional internal PGs in no particular order or list.
     */
    public AbstractInternalPG[] getInternalPGs(){
        return (AbstractInternalPG[]) internalPGs.toArray( new  AbstractInternalPG[ 0 ] );
    }

    /** Internal members of the the node ****/

	/**
	 * Add a port to the node. Internal ports trigger an update of the
     * node's internals.
	 */
	public MapPort addPort( MapLink link,
							MapLinkConnector newConnector ){

        	MapPort port = createMapPort(this, link, newConnector);
    	// Ports are added at layer 7, selectors at 6 and lines at 5, on this node's component
    	// list.
    	addComponent( port, 7 );
    	port.setSelectable( false );
        if(port.isInternalPort())
            updateInternalsOnly();
    	return port;
    }

    /**
	 * Add a selector to the node. Super method will create new selector of type
     * MapSelector.
	 */
	public final MapSelector addSelector( ){

	MapSelector sel = createMapSelector(this);
	    addComponent( sel, 6 );
        sel.setSelectable( false );
	    sel.setColor(Color.white);
        updateInternalsOnly();
        return sel;
	}

    private LinkedList internalPGs = new LinkedList();

    /**
     * Add an internal PG to the node.
     *
     * @param userObject The user object which can store important info specific to
     * the PG
     */
    public final AbstractInternalPG addInternalPG( Object userObject ){

        AbstractInternalPG pg = createInternalPG( userObject );

        // The base createInternalPG returns null, so nothing is stored unless a subclass builds a
        // PG.
        if( pg != null ) {
        	internalPGs.add( pg );
            pg.updatePositionInNode();
        }

        return pg;
    }

    public final MapLine addMapLine( IMapLineEndpoint point1,
									 IMapLineEndpoint point2,
	                                  Object userObject){

	  	// Either endpoint being null returns null instead of a line. Callers must check the
	  	// result.
	  	if( point1 == null || point2 == null ){
	  		if(db.on()){
	  			db.println("not adding mapline because p1= " + point1 + " and p2= "
	  				+ point2 + " and neither can be null");
	  		}
	  		return null;
	  	}

	 	MapLine line = createMapLine( this, point1, point2 );
	    line.init(userObject);
	    addComponent( line, 5 );
	    line.setSelectable(true);
	    line.setMovable(false);
        updateInternalsOnly();
      	return line;
 	}

    // creation methods for maplines, ports, selectors
    protected MapPort createMapPort(DetailedMapNode mn, MapLink link, MapLinkConnector con){
        return new MapPort(mn, con);
    }

    protected MapSelector createMapSelector(DetailedMapNode mn){
        return new MapSelector(mn);
    }

    /**
	 * Create an internal PG for the node. Super method will return null.
	 */
	protected AbstractInternalPG createInternalPG(Object userObject){

	    return null;
	}


	//to be overriden by subclasses of DetailedMapNode
	protected MapLine createMapLine( DetailedMapNode node,
									 IMapLineEndpoint point1,
	                                  IMapLineEndpoint point2 ){
		return new MapLine( node, point1, point2 );
	}

	/**
	 * Destroy all components before destroying node.
	 */
	public void destroy()
	{
		try
		{
		// Internal ports are included. An exception in any step skips the remaining components,
		// but super.destroy still runs.
		MapPort[] ports = getPorts( true );
		for ( int i = 0; i < ports.length; ++i )
		{
		    if(db.on()) db.println("DMN::Destroy() port: " + ports[i]);
		    ports[i].destroy();
		}
		MapLine[] lines = getLines();
		for ( int i = 0; i < lines.length; ++i )
		{
		    if(db.on()) db.println("DMN::Destroy() line: " + lines[i]);
	            lines[i].destroy();
		}
		MapSelector[] selectors = getSelectors();
		for ( int i = 0; i < selectors.length; ++i )
		{
		    if(db.on()) db.println("DMN::Destroy() selector: " + selectors[i]);
	            selectors[i].destroy();
		}
		AbstractInternalPG[] pgs = getInternalPGs();
		for ( int i = 0; i < pgs.length; ++i )
		{
		    if(db.on()) db.println("DMN::Destroy() PG: " + pgs[i]);
	            pgs[i].destroy();
		}
	    }
	    catch(Exception e)
	    {
	      db.printStackTrace(e);
	    }
	    super.destroy();
	}

    /**
     * Messenger method from the link. This is alerted the link will be removed.
     */
    protected void linkToBeRemoved(MapLink linkX){
        MapPort p;
        // go through the internally set ports and findthe associated ones.
        if(db.on()) db.println("link: " + linkX + " will be removed; notified " + this);

        if(linkX instanceof DetailedMapLink){
            p= getPort((DetailedMapLink)linkX);//get the port associated with the line this port is attached to.
            if(p != null)
        	if(getLinks(p).length == 1)//ports can be on several links
        	    removePort(p);
        }
    }

    public void removePort(MapPort p){
    	if( p == null ) return;

        // Lines touching the port are collected first and removed afterwards, because removing a
        // line changes the component array being scanned.
        portToLinkMap.remove(p);
        // now delete the lines
            ArrayList linesToDelete = new ArrayList();
            MapLine[] lines = getLines();
            for(int i=0; i<lines.length; i++){
            	if(p == lines[i].getStartPoint()||
	   			p == lines[i].getFinishPoint())
                    linesToDelete.add(lines[i]);
            }

            // collect first, since removing a line modifies the components.
            for(int i=0; i<linesToDelete.size(); i++)
                removeLine((MapLine) linesToDelete.get(i));

    if(db.on()) db.println("destroying port " + p + " as part of DMN::removePort()");
            p.destroy();
        removeComponent(p);
    }

    public void removeLine(MapLine lineX){
    if(db.on()) db.println("destroying line " + lineX + " as part of DMN::removeLine()");
    lineX.destroy();
        removeComponent(lineX);
    }
}
