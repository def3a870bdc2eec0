/*
 * Models a detailed-map node for one network element on a single circuit. It takes its INetCircuit
 * from a CircuitMapNodeCookie in init, and getNetCircuitNode joins that circuit with the node's
 * INodeModel to find the matching circuit node. When a link is attached, addPort first looks for a
 * port whose circuit end matches the link's, comparing node id, port number and HO/LO number, and
 * reuses it; otherwise the superclass adds a new port. createMapPort derives a port's circuit end
 * from preexisting ends, the circuit span or an external link's cookie, and stores it as the
 * port's user object. Ethernet and tunnel circuit types get a drawn letter and a tooltip suffix.
 */
package sellatix.cms.ui.network;

import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.NetCircuitDropInfo;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.circuits.CircuitMapUtil;
import sellatix.cms.ui.circuits.InternalPGFactory;
import sellatix.util.HoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.AbstractInternalPG;
import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.IMapLineEndpoint;
import com.cisco.ctc.util.map.MapGraphicsUtil;
import com.cisco.ctc.util.map.MapLine;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapLinkConnector;
import com.cisco.ctc.util.map.MapPort;
import com.cisco.ctc.util.map.MapSelector;
import com.cisco.ctc.util.map.MapToolkit;
import com.cisco.ctc.util.map.MapTransformer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class CircuitMapNode extends NetMapNode {
    private static final SDebug db = new SDebug("CircuitMapNode");
    /**
     * Stays null until setCircuitType is called; both type checks then return false, so no letter
     * or tooltip suffix is added.
     */
    private ICircuitType circuitType;
    private INetCircuit netCircuit;

    public CircuitMapNode (MapToolkit toolkit) {
	super(toolkit);
    }

    public void init(Object userObject, double x, double y, Object userCookie){
	super.init(userObject, x, y, userCookie);
	if (userCookie instanceof CircuitMapNodeCookie) {
	    CircuitMapNodeCookie cookie = (CircuitMapNodeCookie) userCookie;

	    setNetCircuit(cookie.getCircuit());
	}
    }

    /**
     * Only an Integer cookie yields a type; any other cookie, including a CircuitMapNodeCookie,
     * gives 0.
     */
    public int getType(){
	Object cookie = getUserCookie();
	if (cookie instanceof Integer) {
	    return ((Integer)cookie).intValue();
	}
	return 0;
    }

    public void setCircuitType(ICircuitType circuitType){
	this.circuitType = circuitType;
    }

    private boolean isEthernetCircuitType(){
	return null != circuitType ? circuitType.isEthernetCircuitType() : false;
    }

    private boolean isTunnelCircuitType(){
	return null != circuitType ? circuitType.isTunnelCircuitType() : false;
    }

    public INetCircuit getNetCircuit(){
	return netCircuit;
    }

    private void setNetCircuit(INetCircuit nc){
	netCircuit = nc;
    }

    /**
     * returns null if the required objects have not been set.
     */
    public INetCircuitNode getNetCircuitNode(){
	// Both the circuit from init and an INodeModel user object are required; a missing one is
	// logged and null returned.
	if (null == netCircuit) {
	    if (db.on()) {
		db.println("can't get a netcircuitnode; "+this+
			   " did not have a set INetCircuit.");
	    }
	    return null;
	}
	Object userObj = getUserObject();
	if (!(userObj instanceof INodeModel)) {
	    if (db.on()) {
		db.println("can't get a netcircuitnode; "+this+
			   " did not have a set INodeModel.");
	    }
	    return null;
	}
	INodeModel nm = (INodeModel) userObj;
	// The node id is resolved to a network element through the Network singleton, and the circuit
	// then maps that element to its circuit node.
	INetElement ne = Network.instance().findNetElem(nm.getNodeId());
	return netCircuit.getCircuitNodeFromNE(ne);
    }

    protected void drawDetailed(Graphics2D g2, MapTransformer xform){
        super.drawDetailed(g2, xform);

	// figure out what letter to draw based on circuit type.
	int letter = ' ';
	if (isEthernetCircuitType()) {
	    letter = 'E';
	}
	else if (isTunnelCircuitType()) {
	    letter = 'T';
	}
	if (letter != ' '){
	    Color prev = g2.getColor();

	    Rectangle2D bounds = getBounds(xform);
	    double w = bounds.getWidth();
	    double h = bounds.getHeight();
	    // The badge fills the middle fifth of the bounds: for bounds at (100, 50) sized 50x40, the
	    // oval is at (120, 66), sized 10x8, centred at (125, 70).
	    int x = (int)(bounds.getX() + 0.4 * w);
	    int y = (int)(bounds.getY() + 0.4 * h);
	    int width = (int)(0.2 * w);
	    int height = (int)(0.2 * h);

	    g2.setColor(NetMapNode.OK_COLOR);
	    g2.fillOval(x,y,width, height);
	    g2.setColor(Color.black);
	    g2.drawOval(x,y,width, height);
	    MapGraphicsUtil.drawLetter(g2,x,y,width, height, (char)letter,
				       false);
	    // The caller's colour is restored so later drawing is not tinted by the badge colours.
	    g2.setColor(prev);
	}
    }
    
    protected void receivedAlarmUpdate() {
        MapPort [] ports = getPorts();
        for(int i=0; i<ports.length; i++) {
            // Each port is cast to CircuitMapPort, and only ports supporting an HO, LO or optical
            // model are recoloured; the view is refreshed once after the loop.
            CircuitMapPort port = (CircuitMapPort)ports[i];
            if(port.supportsHoModel() || port.supportsLoModel() || port.supportsOptModel()) 
                port.updateColor();
        }
        mtk.updateView();
    }

    public String getToolTipText(){
        String toolTipText = super.getToolTipText();
	if (isEthernetCircuitType()) {
	    toolTipText += " (Ether Bridge)";
	}
	else if (isTunnelCircuitType()) {
	    toolTipText += " (Tunnel)";
	}
        return toolTipText;
    }

    protected MapPort createMapPort(DetailedMapNode node, MapLink link, 
				    MapLinkConnector connector) {
	// Only circuit links and external circuit links mark the port for init below; any other link
	// gives a port with no user object or cookie.
	boolean userObjectIsSet = false;
	INetCircuitEnd ce=null;
	INetCircuit circuit = null;
	if (null != link && link instanceof CircuitMapLink){
	    userObjectIsSet = true;
	    try {
		CircuitMapLink cml = (CircuitMapLink) link;
		CircuitMapLinkCookie cmlc = (CircuitMapLinkCookie)cml.getUserCookie();
		INetLink netLink = cmlc.getCircuitSpan().getLink();
		circuit = cml.getNetCircuit();
		if(db.on()){
		    db.println("Attaching LINK "+cml+" to NODE "+this);
		}
		// First check for a pre-existing circuit end.
		List list = cml.getPreExistingCircuitEndsList();
		if (null != list){
		    for (int c=0; (null==ce)&&(c<list.size()); c++){
			Object o = list.get(c);
			if (o instanceof NetCircuitEnd){
			    NetCircuitEnd nce = (NetCircuitEnd)o;
			    if (nce.getNodeModel()==this.getUserObject()){
				// Check for the entityIndex also.
				boolean found = false;
				// If this node is the link's source, the end must match the source entity index,
				// otherwise the destination's; for example, an end with entity index 3 matches a
				// link whose source index is 3 when this node is the source.
				if(((Object)netLink.getSrc().getNodeModel()).equals(this.getUserObject())){
				    found = netLink.getSrcEntityIndex() == nce.getEntityIndex();
				} else {
				    found = netLink.getDstEntityIndex() == nce.getEntityIndex();
				}
				if (found){
				    // A new NetCircuitEnd is built from the matched one rather than sharing that
				    // object.
				    ce = new NetCircuitEnd(nce);
				    if (db.on()){
					db.println("\tusing preexisting circuit end: "+ce);
				    }
				}
			    }
			}
		    }
		}
		if (null == ce){
		    INetCircuitSpan circuitSpan = cml.getNetCircuitSpan();
		    INetLink lnet = circuitSpan.getLink();
		    ILinkModel lm = lnet.getLinkModel();
		    // Role 1 is source and 2 is destination; each side uses its own HO number but both
		    // share the span's LO number, and any other role leaves ce null.
		    int type = getNodeRoleInNetLink(lnet);
		    if (1 == type) {
			ce = CircuitMapUtil.getCircuitEnd(lm.src(), lnet.getSrcEntityIndex(),
							  circuitSpan.getSrcHoNum(), circuitSpan.getLoNum());
		    } 
		    else if (2 == type){
			ce = CircuitMapUtil.getCircuitEnd(lm.dst(),lnet.getDstEntityIndex(),
							  circuitSpan.getDstHoNum(), circuitSpan.getLoNum());
		    }
		    else {
			db.println("could not find role of "+getUserObject()+" in the INetLink "+lnet);
		    }
		}
	    } 
	    catch (Exception e){
                db.printStackTrace(e);
                e.printStackTrace();
            }
	}else if(null != link && link instanceof CircuitExternalMapLink){
	    userObjectIsSet = true;
	    CircuitExternalMapLink cmel = (CircuitExternalMapLink) link;
	    circuit = cmel.getCircuit();
	    ce = cmel.getCircuitEnd();
	}
	// The port is built first and only gets its circuit end and cookie through init when the link
	// was a circuit link.
	CircuitMapPort aPort = doCreateCircuitMapPort(node, connector, ce);
	if (userObjectIsSet){
	    String spanName = "";
	    // With no circuit end the span label stays empty.
	    if (null != ce) spanName = CircuitMapUtil.getSpanLabel(ce);
	    CircuitMapPortCookie mapPortCookie =new CircuitMapPortCookie(circuit, spanName);
	    aPort.init(ce, mapPortCookie);
	}
	return aPort;
    }

    /**
     * circuitEnd may be null -- in this case the userObject has NOT
     * been set on this MapPort.
     */
    protected CircuitMapPort doCreateCircuitMapPort(DetailedMapNode node,
						    MapLinkConnector connector, 
						    INetCircuitEnd circuitEnd){
	// The circuit end is not used here; the caller sets it afterwards through init.
	return new CircuitMapPort(node, connector);
    }

    protected MapLine createMapLine(DetailedMapNode n, IMapLineEndpoint from, 
							   IMapLineEndpoint to) {
        return new CircuitMapLine(n, from, to);
    }

    /**
     * Default implementation will set the selector's userCookie to
     * the number of existing selectors (0 if there are no existing
     * selectors).
     */
    protected MapSelector createMapSelector(DetailedMapNode aNodeModel){
	// The new selector's cookie counts the selectors already present: with two existing it gets 2,
	// and a null array gives 0.
	int numberOfDrops = 0;
	MapSelector [] selectors = getSelectors();
	if(selectors != null)
	    numberOfDrops = selectors.length;
	CircuitMapSelector sel = new CircuitMapSelector(aNodeModel);
	sel.init(new Integer(numberOfDrops), null);
	return sel;
    }
    protected AbstractInternalPG createInternalPG(Object circuitEndObject){
	// Creation is handed to the factory singleton together with this node.
	return InternalPGFactory.instance().createInternalPG(this, circuitEndObject);
    }

    public final MapPort addPort(MapLink link, MapLinkConnector connector) {
        // 
        // The default implementation of this method will create a new port for each link.  This
        // does not work in detailed map because ports are associated with circuits rather than links.
        // This implementation will check if the link is associated with a circuit and,
        // if so, see if a port has already been created for the circuit.
        // If a port exists, it will be reused.  If not, a new one will be created.
        //
        MapPort port = null;
	// A null link skips the lookup, so the superclass always adds a new port for it.
	if(null != link) port = getMapPortForLink(link);

        if (port == null) {
            port = super.addPort(link, connector);
        }
        else {
            // A reused port gains the extra connector, so one port can carry several links of the
            // same circuit end.
            port.addConnector(connector);
        }
        return port;
    }
    

     private MapPort getMapPortForLink(MapLink aLink) {
	if(db.on()){
	    db.println("Called getMapPortForLink() on node " + getName() +
			       "- link is: "+aLink);
	}
        Object lco = aLink.getUserCookie();
        // Links without a circuit link cookie or external circuit link cookie never share a port.
        if (lco == null ||
            (!(lco instanceof CircuitMapLinkCookie) && !(lco instanceof CircuitExternalMapLinkCookie) )) {
            //not a circuit map link
            return null;
        }

	// The link's circuit end is compared with each port's; the loop condition stops at the first
	// match.
	ICircuitEnd aLinkCE = getCircuitEnd(aLink);
        MapPort [] ports = getPorts();
        MapPort port = null;
        for(int i =0; port == null && i < ports.length; i++) {
            MapPort aPort = ports[i];

	    ICircuitEnd aPortCE = getCircuitEnd(aPort);
	    if(areEquals(aLinkCE, aPortCE)){
		//takes care of circuit ends that are recognizable
		port = aPort;
		continue;
	    }
        }
       if(db.on()){
	    db.println("getMapPortForLink: port = "+port);
        }
        return port;
    }
    /**
     * Returns -1 when the port's user object is neither a NetCircuitEnd nor a NetCircuitDropInfo.
     */
    public int getEntityIndex(MapPort aPort){
	int entityIndex = -1;
	Object portKey = aPort.getUserObject();
	if(portKey instanceof NetCircuitEnd)
	    entityIndex = ((NetCircuitEnd)portKey).getEntityIndex();
	else if(portKey instanceof NetCircuitDropInfo)
	    entityIndex = ((NetCircuitDropInfo)portKey).getNetCktEnd().getEntityIndex();
	return entityIndex;
    }
    /**
     * The port's user object, set by createMapPort through init, is the key to its circuit end; an
     * unknown key is warned about and gives null.
     */
    private ICircuitEnd getCircuitEnd(MapPort aPort){
	Object portKey = aPort.getUserObject();
	ICircuitEnd ce = null;
	if(portKey instanceof NetCircuitEnd)
	    ce = ((NetCircuitEnd)portKey).getCircuitEnd();
	else if(portKey instanceof NetCircuitDropInfo)
	    ce = ((NetCircuitDropInfo)portKey).getNetCktEnd().getCircuitEnd();
	else{
	    db.warning(aPort+" does not have a NetCircuitEnd/NetCircuitDropInfo key: "+portKey);
	}
	if(db.on()){
	    db.println("getCircuitEnd: aPort = "+aPort+", ce = "+toString(ce));
	}
	return ce;
    }
    private ICircuitEnd getCircuitEnd(MapLink aLink){
	ICircuitEnd ce = null;
	Object lco = aLink.getUserCookie();
	Object userObject = aLink.getUserObject();
	// A link whose user object is an INetLink takes precedence over its cookie; the end built from
	// it carries only an HO number, with a null LO number.
	if(userObject instanceof INetLink){
	    INetLink nl = (INetLink)userObject;
	    int portNum = -1;
	    IHoNum hoNum = null;
	    switch(getNodeRoleInNetLink(nl)){
	    case 1:
		portNum = nl.getSrcEntityIndex();
		hoNum = nl.getSrcHo();
		break;
	    case 2:
		portNum = nl.getDstEntityIndex();
		hoNum = nl.getDstHo();
		break;
	    default:
		// leaving the portnum at -1.
		break;
	    }
	    // This cast requires the node's user object to be an INodeModel; with an unknown role the
	    // port number stays -1 and the HO number null.
	    int nodeId = ((INodeModel)getUserObject()).getNodeId();	
	    ce = new CircuitEnd(nodeId, portNum, new HoLoNum(hoNum, null), false, 0);
	}else if ((lco != null) && (lco instanceof CircuitExternalMapLinkCookie)) {
	    CircuitExternalMapLinkCookie cmrc = (CircuitExternalMapLinkCookie)lco;
	    INetCircuitEnd obj = cmrc.getCircuitEnd();
	    if(obj instanceof NetCircuitEnd)
		ce = ((NetCircuitEnd)obj).getCircuitEnd();
	    else if(obj instanceof NetCircuitDropInfo)
		ce = ((NetCircuitDropInfo)obj).getNetCktEnd().getCircuitEnd();
	    else
		db.warning(aLink+" does not have a NetCircuitEnd/NetCircuitDropInfo nce: "+obj);
	    // A port number of 0 is replaced by the entity index of the end's entity model; if that
	    // lookup fails it is logged and the number stays 0.
	    if(null != ce && ce.getPortNum()==0)
		try {
		    ce.setPortNum(obj.getEntityModel().getEntityIndex());
		}catch(ObjNotFound onf){ db.printStackTrace(onf); }
	}
	if(db.on()){
	    db.println("getCircuitEnd: aLink = "+aLink+", ce = "+toString(ce));
	}
	return ce;
    }
    private String toString(ICircuitEnd ce){
	// Node id and port number are printed in hex, followed by the HO and LO numbers joined by a
	// dash.
	if(null != ce)
	    return "["+Integer.toHexString(ce.getNodeId())+", "+Integer.toHexString(ce.getPortNum())+
		", "+ce.getHoLoNum().getHoNum()+"-"+ce.getHoLoNum().getLoNum()+"]";
	else return "null";
    }
    private boolean areEquals(ICircuitEnd ce1, ICircuitEnd ce2){
	// Two null ends never match, so a link or port without a derivable circuit end never causes
	// port reuse.
	return (null != ce1 && null != ce2 && ce1.getNodeId() == ce2.getNodeId() 
		&& ce1.getPortNum() == ce2.getPortNum() && ce1.getHoLoNum().equals(ce2.getHoLoNum()));
    }
}
