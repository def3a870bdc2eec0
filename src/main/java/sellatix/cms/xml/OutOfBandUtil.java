package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.util.SDebug;
import sellatix.util.xml.DOMUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.xerces.dom.NodeImpl;
import org.apache.xerces.dom3.UserDataHandler;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>This class implements the utilities necessary for managing the
 * out-of-band (OOB) element of a document and its parking lot, which holds
 * parked Elements, Text, CDATA sections and Comments, as well as attribute
 * faults.
 *
 */
public class OutOfBandUtil
{
    private static final String OOB_TAG = "OutOfBand";

    private static SDebug db = new SDebug("OutOfBandUtil");

    // Contructor is private in order to stop instantiation of this class
    private OutOfBandUtil() {}

    /**
     * Retrieves the OOB element from the specified node.
     *
     * @param node a node whose documents owns an OOB.
     * @param needOne if true and the OOB does not exist, one will be added.
     * @return the OOB node of the document that owns the specified object,
     * or null if one does not exist.
     * @exception IllegalStateException if there is more than one OOB 
     * element.
     */
    public static Element getOOB(Node node, boolean needOne)
    {
        Element oob = getOOB(node);
        if (needOne && oob == null) oob = addOOB(node);
        return oob;
    }

    /**
     * Retrieves the OOB element from the specified node.
     *
     * @param node a node whose document owns an OOB.
     * @return the OOB node of the document that owns the specified object,
     * or null if one does not exist.
     * @exception IllegalStateException if there is more than one OOB 
     * element.
     */
    public static Element getOOB(Node node)
    {
        Element oob = null;
        // The root is read without a null check, so the document must already have a document
        // element.
        Document doc = DOMUtil.getOwnerDocument(node);
        Element root = doc.getDocumentElement();
        // Search the whole tree below the root element; more than one
        // OOB element is an error.
        ///
        NodeList oobs = root.getElementsByTagName(OOB_TAG);
        // getElementsByTagName searches every depth below the root, so an OutOfBand element nested
        // anywhere counts toward the limit of one.
        int numOob = oobs.getLength();
        if (numOob == 1) 
        {
            oob = (Element) oobs.item(0);
        }
        else if (numOob > 1)
        {
            throw new IllegalStateException("Can't have more than 1 OOB element");
        }
        return oob;
    }

    private static final String PARKING_LOT = "ParkingLot";
    /**
     * Determines if this document has a parking lot yet or not.
     *
     * @param node the node whose owner will be checked.
     */
    public static boolean hasParkingLot(Node node)
    {
        boolean result = false;
        Document doc = DOMUtil.getOwnerDocument(node);
        if (getValets(doc) != null) result = true;
        return result;
    }

    /**
     * Gets the document state containing the node valets for the given 
     * document.
     *
     * @param doc the document whose valets will be retrieved.
     * @return the document state for the given document.
     */
    public static XmlDocumentState getValets(Document doc)
    {
        Object valetsObj = null;
        XmlDocumentState valets = null;
        try
        {
            // The document must be a Xerces NodeImpl; any other DOM implementation fails this cast
            // outside the catch below.
            valetsObj = ((NodeImpl) doc).getUserData(PARKING_LOT);
            valets = (XmlDocumentState) valetsObj;
        }
        catch (ClassCastException ex)
        {
            // The classes are not the same, probably due to a class loader change.
            // Since they are no longer valid, just reset it.  Later, they will be
            // reconstructed.
            ///
            if (db.on() && valetsObj != null) 
            {
                db.println("getValets():  ClassCastException - Most likely an attempt was "
                    + "made to reuse UserData from a different ELE class loader.  "
                    + "Current loader: " + db.getClass().getClassLoader().toString()
                    + "  UserData from loader: "
                    + valetsObj.getClass().getClassLoader().toString());
            }
            // Clearing the stale user data makes the next getValets(Node, Node) call rebuild the
            // valets instead of failing again.
            setValets(doc, null);
        }
        return valets;
    }

    static final String ELE_VALET = "Elements";
    static final String TEXT_VALET = "Texts";
    static final String CDATA_VALET = "CDATAs";
    static final String CMMT_VALET = "Comments";
    
    /**
     * Walk the XML document moving all non-OOB children of the root, and
     * the attribute faults, into the parking lot.
     *
     * @param root an element whose Document will be modified.
     */
    public static void makeParkingLot(Element root)
    {
        Element oob = getOOB(root, true);
        XmlDocumentState valets = getValets(root, oob);

        // Turn any attribute faults into element valets.
        ///
        Element attrFaults = getAttrFaultsFromOOB(oob);
        // Attribute faults are parked first, and then the whole AttributeFaults element moves
        // under the element valet so it leaves the OOB.
        if (attrFaults != null)
        {
            parkNodes(attrFaults, valets, false);
            oob.removeChild(attrFaults);
            valets.getElementValet().appendChild(attrFaults);
        }

        // Walk the children of the root and park each one, skipping the
        // OOB element.
        ///
        Node lastNode = null;
        // Removing a node while the iterator stands on it could disturb the walk, so each parked
        // node is held in lastNode and detached one step later.
        for (Iterator nodes = DOMUtil.getRootChildren(root.getOwnerDocument());
             nodes.hasNext();)
        {
            // The previously parked node is moved only after the iterator
            // has passed it.
            ///
            Node node = (Node) nodes.next();
            if (lastNode != null)
            {
                root.removeChild(lastNode);
                // Add it to the valets before going on.
                ///
                short nodeType = lastNode.getNodeType();
                Node valet = valets.getValetByNodeType(nodeType);
                valet.appendChild(lastNode);
                lastNode = null;
            }
            // Skip the OOB element
            ///
            String nodeName = node.getNodeName();
            // The OOB is matched by node name, so any root child also named OutOfBand is skipped
            // as well.
            if (nodeName.equals(oob.getNodeName())) continue;
            // Park the node and move on
            ///
            parkNodes(node, valets, true);
            lastNode = node;
        }
        // The last parked child has no following step to move it, so it is moved here.
        if (lastNode != null)
        {
            root.removeChild(lastNode);
            short nodeType = lastNode.getNodeType();
            Node valet = valets.getValetByNodeType(nodeType);
            valet.appendChild(lastNode);
        }
    }

    /**
     * Park all non-DOM-Element nodes.
     *
     * @param node a node whose children will be moved.
     * @param valets the document state used for storing parked nodes.
     * @param skipNode if true, only the children of the node are parked.
     */
    private static void parkNodes(Node node, XmlDocumentState valets, boolean skipNode)
    {
        // Spin through the children one by one.
        //
        NodeList children = node.getChildNodes();
        // Walks backwards because parking a text, CDATA or comment child removes it from this live
        // NodeList; going forwards would skip the sibling after each removal.
        for (int i = children.getLength()-1; i >= 0; --i)
        {
            parkNodes(children.item(i), valets, false);
        }
        if (skipNode) return;
        short nodeType = node.getNodeType();
        Node valet = valets.getValetByNodeType(nodeType);
        switch(nodeType)
        {
            // Elements are never moved here; a nested element goes along with its parent, and only
            // its non-element children are pulled out.
            case Node.ELEMENT_NODE:
                // Elements stay where they are.
			    ///
                break;
            case Node.TEXT_NODE:
            case Node.CDATA_SECTION_NODE:
            case Node.COMMENT_NODE:
                Node parent = node.getParentNode();
                if (parent != null)
                {
                    parent.removeChild(node);
                }
                valet.appendChild(node);
                break;
		// Any other node type, such as an entity reference or processing instruction, aborts the
		// move partway, leaving some nodes already parked.
		default:
		    // a node that is not recognized as a node in the model.
		    ///
                    throw new IllegalStateException("Node of unknown type found "
				    + "while creating parking lot");
        }
        
    }

    /**
     * Gets the document state of the given node's document, creating the
     * parking lot and its valets if the document has none yet.
     *
     * @param node a node whose document's valets will be retrieved.
     * @param oob the element to which a newly created parking lot is
     * appended.
     * @return the document state containing the valets.
     */
    private static XmlDocumentState getValets(Node node, Node oob)
    {
        Document doc = DOMUtil.getOwnerDocument(node);
        XmlDocumentState valets = getValets(doc);
        if (valets == null)
        {
            // Creation order fixes the order of the children of the lot: Elements, Texts, CDATAs,
            // Comments.
            Element lot = createParkingLotNode(doc, oob);
            Element elementValet = createElementValet(doc, lot);
            Element textValet = createTextValet(doc, lot);
            Element cdataValet = createCdataValet(doc, lot);
            Element commentValet = createCommentValet(doc, lot);
            valets = new XmlDocumentState(lot, elementValet, textValet, 
                                          cdataValet, commentValet);
            setValets(doc, valets);
        }
        return valets;
    }

    static void setValets(Document doc, XmlDocumentState valets)
    {
        ((NodeImpl) doc).setUserData(PARKING_LOT, valets, (UserDataHandler) null);
    }

    /**
     * Reconstruct the parking lot of the given document, if the document
     * has an OOB element but no document state.
     *
     * @param doc the document whose parking lot will be reconstructed.
     */
    public static void reconstructParkingLot(Document doc)
    {
        XmlDocumentState valets = getValets(doc);
        if (valets != null) return;
        Element oob = getOOB(doc.getDocumentElement());
        if (oob == null) return;
        // We have an OOB; find the parking lot.
        ///
        Node lot = oob.getLastChild();
        // Searches from the end because createValet appends the lot, so it is normally the last
        // child of the OOB.
        while (lot != null && !lot.getNodeName().equals(PARKING_LOT))
        {
            lot = lot.getPreviousSibling();
        }
        if (lot == null)
        {
            // We have an oob, but no parking lot; create a new one.
            ///
            getValets(doc, oob);
            return;
        }
        valets = new XmlDocumentState();
        valets.setParkingLot(lot);
        valets.findValets();
        validateValets(valets, doc, oob);
        setValets(doc, valets);
    }

    /**
     * Watches the document state, making sure all of its valets exist.  
     *
     * @param valets the document state to be validated.
     * @param doc the document that owns the parking lot.
     * @param oob the OOB element of the document.  If necessary, the
     * parking lot node will be appended to this element.
     */    
    private static void validateValets(XmlDocumentState valets, Document doc, 
                                       Node oob)
    {
        // Only missing pieces are created; valets that already exist are kept as found.
        if (! valets.validate())
        {
            Element lot = (Element) valets.getParkingLot();
            if (lot == null)
            {
                lot = createParkingLotNode(doc, oob);
                valets.setParkingLot(lot);
            }
            if (valets.getElementValet() == null)
            {
                Element elementValet = createElementValet(doc, lot);
                valets.setElementValet(elementValet);
            }
            if (valets.getTextValet() == null)
            {
                Element textValet = createTextValet(doc, lot);
                valets.setTextValet(textValet);
            }
            if (valets.getCdataValet() == null)
            {
                Element cdataValet = createCdataValet(doc, lot);
                valets.setCdataValet(cdataValet);
            }
            if (valets.getCommentValet() == null)
            {
                Element commentValet = createCommentValet(doc, lot);
                valets.setCommentValet(commentValet);
            }
        }
    }

    private static Element createParkingLotNode(Document doc, Node node)
    {
        return createValet(doc, node, PARKING_LOT);
    }

    private static Element createElementValet(Document doc, Node node)
    {
        return createValet(doc, node, ELE_VALET);
    }

    private static Element createTextValet(Document doc, Node node)
    {
        return createValet(doc, node, TEXT_VALET);
    }

    private static Element createCdataValet(Document doc, Node node)
    {
        return createValet(doc, node, CDATA_VALET);
    }

    private static Element createCommentValet(Document doc, Node node)
    {
        return createValet(doc, node, CMMT_VALET);
    }

    private static Element createValet(Document doc, Node node, String name)
    {
        Element valet = null;
        valet = doc.createElement(name);
        node.appendChild(valet);
        return valet;
    }

    /**
     * Pulls one node of the given type out of the document's parking lot
     * and removes it from there.
     *
     * @param type the DOM node type sought.
     * @param doc the document whose parking lot will be searched.
     * @return the parked node, if found.
     */
    public static Node getNodeByType(short type, Document doc)
    {
        XmlDocumentState valets = getValets(doc);
        return getNodeByType(type, valets);
    }

    /**
     * Pulls one node of the given type out of the parking lot and removes
     * it from there.  For elements, the deepest last descendant of the
     * element valet is taken and its attributes are removed.
     *
     * @param type the DOM node type sought.
     * @param valets the document state that contains the parking lot's
     * valets that will be searched.
     * @return the parked node, if found.
     */
    public static Node getNodeByType(short type, XmlDocumentState valets)
    {
        Node node = null;
        if (valets != null)
        {
            Node valet = valets.getValetByNodeType(type);
            if (valet != null)
            {
                // For elements, take the deepest last descendant so that
                // nested parked nodes are not lost.
                ///
                if (type == Node.ELEMENT_NODE)
                {
                    node = getElementNode(valet);
                    if (node != null)
                    {
                        // An empty element valet is its own deepest descendant, and it must not be
                        // handed out.
                        if (node.equals(valet))
                        {
                            // It's the valet; it doesn't count.
                            ///
                            node = null;
                        }
                        else
                        {
                            // The deepest descendant of the element valet may be a parked text or
                            // comment; such a node is not detached here and is reparked below.
                            if (node.getNodeType() == Node.ELEMENT_NODE)
                            {
                                // Detach the element and strip its
                                // attributes.
                                ///
                                Node parent = node.getParentNode();
                                parent.removeChild(node);
                                DOMUtil.removeAttributeNodes((Element) node);
                            }
                        }
                    }
                }
                else
                {
                    // We can pull the last node.
                    ///
                    node = valet.getLastChild();
                    if (node != null) valet.removeChild(node);
                }
            }
        }
        // If we have a node, but it's not of the desired type, it needs to
        // go back in the parking lot and we take another try at it.
        ///
        if (node != null && node.getNodeType() != type)
        {
            parkNodes(node, valets, false);
            return getNodeByType(type, valets);
        }
        return node;
    }

    /**
     * Walk down the last children of a node until we hit one without
     * any children.
     *
     * @param node the node whose deep children will be searched.
     * @return the deepest last descendant, or the node itself if it has no
     * children.
     */
    private static Node getElementNode(Node node)
    {
        if (null == node)
        {
            return node;
        }
        Node child = node.getLastChild();
        Node deepest = node;
        while (child != null)
        {
            deepest = child;
            child = child.getLastChild();
        }
        return deepest;
    }

    /**
     * Adds the OOB element to the root element of the document.
     *
     * @param contextNode a node whose Document owns the OOB that will be 
     * added.
     * @return the new OOB node.
     */
    private static Element addOOB(Node contextNode)
    {
        Document doc = DOMUtil.getOwnerDocument(contextNode);
        Element root = doc.getDocumentElement();
        Element oob = doc.createElement(OOB_TAG);
        root.appendChild(oob);
        return oob;
    }
    
 
    /**
     * Removes oob element and all nodes it contains.
     *
     * @param contextNode a node whose Document owns the OOB that will be
     * removed.
     * @return the removed OOB element, or null if there was none.
     */
    public static Element removeOOB(Node contextNode)
    {
        Element oob = getOOB(contextNode);
        if (oob != null)
        {
            Document doc = DOMUtil.getOwnerDocument(contextNode);
            // Always remove the document state, since the content is going
            // away.
            ///
            ((NodeImpl) doc).setUserData(PARKING_LOT, null, (UserDataHandler) null);
            Element root = doc.getDocumentElement();
            root.removeChild(oob);
        }
        return oob;
    }
    
    /**
     * Gets the OOB's AttributeFaults element.
     *
     * @param contextNode a node whose Document owns the OOB that is searched.
     * @return the AttributeFaults element, if it exists.
     */
    public static Element getAttrFaults(Node contextNode)
    {
        return getAttrFaultsFromOOB(getOOB(contextNode));
    }

    private static final String ATTR_FAULTS_TAG = "AttributeFaults";
    private static final String ATTR_FAULT_TAG = "AttributeFault";
    private static final String NAME_ATTR = "name";

    private static Element getAttrFaultsFromOOB(Element oob)
    {
        if (oob == null) return null;
        Element faults = null;
        for (Iterator kids = DOMUtil.getChildElementsIterator(oob);
             kids.hasNext();)
        {
            Node node = (Node) kids.next();
            if (node.getNodeName().equals(ATTR_FAULTS_TAG))
            {
                faults = (Element) node;
                break;
            }
        }
        return faults;
    }

    /**
     * Gets the AttributeFaults element of the document's OOB, creating it
     * if it does not exist.
     *
     * @param contextNode a node whose Document owns the OOB that is searched,
     * or will be created.
     * @return the AttributeFaults element.
     */
    private static Element addAttrFaults(Node contextNode)
    {
        Element faults = getAttrFaults(contextNode);
        if (faults == null)
        {
            Document doc = DOMUtil.getOwnerDocument(contextNode);
            Element oob = getOOB(contextNode, true);
            faults = XmlNodeFactory.makeElement(
                oob, ATTR_FAULTS_TAG);
	    XmlDocumentState valets = getValets(doc);
	    if (valets != null)
	    {
                // Keeps AttributeFaults ahead of the parking lot so that the lot stays the last
                // child of the OOB, where reconstructParkingLot searches first.
                oob.insertBefore(faults, valets.getParkingLot());
            }
	    else
	    {
                oob.appendChild(faults);
	    }
        }
        return faults;
    }


    /**
     * Adds the specified DomFault to the AttributeFaults element
     * of this document's OOB.
     *
     * @param contextNode a node whose Document owns the OOB that will be
     * modified.
     * @param attr the fully qualified name of the attribute.
     * @param fault the node containing a DomFault document.
     * @return the added AttributeFault element.
     */
    public static Element addAttributeFault(Node contextNode, 
        String attr, Node fault)
    {
        Element faults = addAttrFaults(contextNode);
        Element attrFault = XmlNodeFactory.makeElement(
            faults, ATTR_FAULT_TAG);
        Document doc = DOMUtil.getOwnerDocument(contextNode);
        faults.appendChild(attrFault);
        attrFault.setAttribute(NAME_ATTR, attr);
        if (fault != null)
        {
            if (fault instanceof Document)
            {
                fault = ((Document) fault).getDocumentElement();
            }
            Document faultDoc = DOMUtil.getOwnerDocument(fault);
            Node clone = fault;
            // A fault node from another document has to be imported; appending it directly would
            // throw WRONG_DOCUMENT_ERR.
            if (doc != faultDoc)
            {
                // take on the new document's essence
                clone = doc.importNode(fault, true);
            }
            attrFault.appendChild(clone);
        }
        return attrFault;
    }

    /**
     * Retrieves all of the attribute faults contained within the OOB
     * of this document.
     *
     * @param contextNode a node whose Document owns the OOB that will be
     * searched.
     * @return a map of attribute names to fault nodes, or null if there is
     * no AttributeFaults element.
     */
    public static Map getAttributeFaults(Node contextNode)
    {
        Map atts = null;
        Element faults = getAttrFaults(contextNode);
        if (faults != null)
        {
            NodeList attFaults = faults.getChildNodes();
            int length = attFaults.getLength();
            atts = new HashMap(length);
            for (int i = 0; i < length; ++i)
            {
                // Every child of AttributeFaults is cast to Element, so a whitespace or text child
                // here would throw ClassCastException.
                Element attFault = (Element) attFaults.item(i);
                String attrName = attFault.getAttribute(NAME_ATTR);
                NodeList values = attFault.getChildNodes();
                int valLength = values.getLength();
                Node toAdd = null;
                // A fault with zero or several children is left out of the map, and a repeated
                // name keeps the last one.
                if (valLength == 1)
                {
                    toAdd = values.item(0);
                }
                if (toAdd != null) atts.put(attrName, toAdd);
            }
        }
        return atts;
    }

    // Just for some quick and dirty testing of adding attribute faults.
    public static void main(String [] args)
    {
        Document doc = DOMUtil.createDocument();
        Element stuff = doc.createElement("stuff");
        doc.appendChild(stuff);
        stuff.appendChild(doc.createElement("child1"));
        stuff.appendChild(doc.createElement("child2"));
        
        Node fault1 = XmlNodeFactory.makeFaultDocument("-1234", "getXXX", new Exception("error 1"));
        Node fault2 = XmlNodeFactory.makeFaultDocument("-5678", "getYYY", new Exception("error 2"));

        addAttributeFault(doc, "a.b.c.d", fault1);
        addAttributeFault(doc, "w.x.y.z", fault2);

	    String docstr = "???";
        try
        {
            docstr = DOMUtil.nodeToString(doc, 2, false);
        }
        catch (CTCUserException cuex)
        {
        }
        System.out.println(docstr);
    }
}
