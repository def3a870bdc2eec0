package sellatix.util.xml;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sellatix.cms.model.CTCUserException;

/**
 * Helpers for DOM trees: making documents, adding and walking children, and writing nodes out as
 * text. Written text leaves out the parking lot of recycled nodes kept in the "OutOfBand"
 * element (its attribute faults are written) unless the system property ctc.xml.debug.printoob
 * is true.
 */
public final class DOMUtil {

    private static final String OOB_TAG = "OutOfBand";
    private static final String PARKING_LOT_TAG = "ParkingLot";
    private static final String PRINT_OOB_PROP = "ctc.xml.debug.printoob";

    private DOMUtil() {
    }

    public static Document createDocument() {
        return new DocumentImpl();
    }

    /** The node itself when it is a document, else the document that owns it. */
    public static Document getOwnerDocument(Node node) {
        // A Document's own getOwnerDocument is null in DOM, hence the special case.
        return node.getNodeType() == Node.DOCUMENT_NODE ? (Document) node : node.getOwnerDocument();
    }

    public static Node appendChild(Node parent, Node child) {
        return parent.appendChild(importIfForeign(parent, child));
    }

    /**
     * Adds the child in front of the given child of the parent; when that is null or not a child
     * of the parent, the child goes last.
     */
    public static Node appendChild(Node parent, Node child, Node before) {
        child = importIfForeign(parent, child);
        // insertBefore throws when before is not a child of the parent, so such a before falls
        // back to appending.
        if (before != null && before.getParentNode() == parent) return parent.insertBefore(child, before);
        return parent.appendChild(child);
    }

    public static void appendChildren(Node parent, Node[] children) {
        appendChildren(parent, children, null);
    }

    /** Adds the children in order, in front of the given child of the parent if there is one. */
    public static void appendChildren(Node parent, Node[] children, Node before) {
        if (children == null) return;
        for (int i = 0; i < children.length; i++) {
            // Null entries are skipped; all go in front of the same before, so they keep their
            // array order.
            if (children[i] != null) appendChild(parent, children[i], before);
        }
    }

    private static Node importIfForeign(Node parent, Node child) {
        Document doc = getOwnerDocument(parent);
        // A document is added as its root element.
        if (child.getNodeType() == Node.DOCUMENT_NODE) child = ((Document) child).getDocumentElement();
        // importNode adds a deep copy; the child passed in stays in its own document.
        if (child.getOwnerDocument() != doc) child = doc.importNode(child, true);
        return child;
    }

    /** Takes all attributes off the element. */
    public static void removeAttributeNodes(Element element) {
        // The map is live: each removal shrinks it, so item(0) is always the next attribute.
        NamedNodeMap attrs = element.getAttributes();
        while (attrs.getLength() > 0) element.removeAttribute(attrs.item(0).getNodeName());
    }

    /** The child elements of the node; the children are listed when the call is made. */
    public static Iterator getChildElementsIterator(Node node) {
        return childrenOfType(node, Node.ELEMENT_NODE);
    }

    /** The CDATA section children of the node. */
    public static Iterator getChildCDATANodes(Node node) {
        return childrenOfType(node, Node.CDATA_SECTION_NODE);
    }

    /** All children of the document's root element, so they may be moved while walking. */
    public static Iterator getRootChildren(Document doc) {
        // -1 matches every node type.
        return childrenOfType(doc.getDocumentElement(), (short) -1);
    }

    /** Tag names of the child elements, in order. */
    public static String[] getChildNodeTags(Node node) {
        List tags = new ArrayList();
        for (Iterator it = getChildElementsIterator(node); it.hasNext();)
            tags.add(((Node) it.next()).getNodeName());
        return (String[]) tags.toArray(new String[tags.size()]);
    }

    /**
     * The number of items the iterator has left. An iterator of this class is not moved; any
     * other iterator is used up by counting.
     */
    public static int getSize(Iterator it) {
        // Counts without moving the iterator.
        if (it instanceof NodeIterator) return ((NodeIterator) it).remaining();
        int n = 0;
        for (; it.hasNext(); it.next()) n++;
        return n;
    }

    public static List copyToList(Iterator it) {
        List list = new ArrayList();
        while (it.hasNext()) list.add(it.next());
        return list;
    }

    public static boolean getPrintOobSetting() {
        // True only when the property is "true", ignoring case.
        return Boolean.getBoolean(PRINT_OOB_PROP);
    }

    /** The node as XML text on one line. */
    public static String nodeToString(Node node) throws CTCUserException {
        return nodeToString(node, 0, false);
    }

    /**
     * The node as XML text; with an indent above 0 each element starts a new line indented by
     * that many spaces per level.
     */
    public static String nodeToString(Node node, int indent, boolean omitXmlDeclaration)
        throws CTCUserException {
        // Null gives an empty string.
        if (node == null) return "";
        short type = node.getNodeType();
        if (type != Node.DOCUMENT_NODE && type != Node.ELEMENT_NODE
            && type != Node.DOCUMENT_FRAGMENT_NODE) return node.getNodeValue();
        // The caller's tree is never changed: a copy is trimmed when it holds a parking lot.
        if (!getPrintOobSetting()) node = withoutOob(node);
        // The third argument turns indenting on; setIndent only sets its width.
        OutputFormat format = new OutputFormat("xml", "UTF-8", indent > 0);
        if (indent > 0) format.setIndent(indent);
        format.setOmitXMLDeclaration(omitXmlDeclaration);
        StringWriter out = new StringWriter();
        XMLSerializer serializer = new XMLSerializer(out, format);
        try {
            if (type == Node.DOCUMENT_NODE) serializer.serialize((Document) node);
            else if (type == Node.ELEMENT_NODE) serializer.serialize((Element) node);
            else serializer.serialize((DocumentFragment) node);
        } catch (IOException e) {
            // Only the message of the cause is kept.
            throw new CTCUserException("nodeToString failed: " + e.getMessage());
        }
        return out.toString();
    }

    /** A copy of the node without the parking lots of its OutOfBand elements, or the node itself. */
    private static Node withoutOob(Node node) {
        // The tree is searched first so that one without parking lots is not copied.
        if (!hasParkingLot(node)) return node;
        Node copy = node.cloneNode(true);
        removeParkingLots(copy);
        return copy;
    }

    private static boolean isParkingLot(Node n) {
        Node parent = n.getParentNode();
        // Only a ParkingLot directly under OutOfBand counts; elsewhere it is written.
        return n.getNodeType() == Node.ELEMENT_NODE && PARKING_LOT_TAG.equals(n.getNodeName())
            && parent != null && OOB_TAG.equals(parent.getNodeName());
    }

    private static boolean hasParkingLot(Node node) {
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (isParkingLot(c) || hasParkingLot(c)) return true;
        }
        return false;
    }

    private static void removeParkingLots(Node node) {
        for (Node c = node.getFirstChild(); c != null;) {
            // The next sibling is taken before removal, since a removed node has no siblings.
            Node next = c.getNextSibling();
            if (isParkingLot(c)) node.removeChild(c);
            else removeParkingLots(c);
            c = next;
        }
    }

    /**
     * Matching children are collected now; the live NodeList is not kept.
     */
    private static Iterator childrenOfType(Node node, short type) {
        List list = new ArrayList();
        if (node != null) {
            NodeList children = node.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node c = children.item(i);
                if (type < 0 || c.getNodeType() == type) list.add(c);
            }
        }
        return new NodeIterator(list);
    }

    /** Walks a list of nodes taken beforehand, so the tree may change during the walk. */
    private static final class NodeIterator implements Iterator {
        private final List nodes;
        private int next;

        NodeIterator(List nodes) {
            this.nodes = nodes;
        }

        int remaining() {
            return nodes.size() - next;
        }

        public boolean hasNext() {
            return next < nodes.size();
        }

        public Object next() {
            if (!hasNext()) throw new NoSuchElementException();
            return nodes.get(next++);
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
