package sellatix.util.xml;

import java.util.IdentityHashMap;
import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import sellatix.util.KDebug;

/**
 * Estimates the memory a DOM node takes: an object header and one reference per link to parent,
 * siblings, children and document, plus two bytes per character of its name and value and the
 * same for each attribute.
 */
public class DOMSizer {

    private static final int HEADER = 8;
    private static final int LINKS = 6;

    private final int referenceSize;
    private final boolean haltOnAlreadySized;
    private final boolean sumStrings;
    private final boolean deep;
    private final KDebug db;
    /**
     * Kept for the sizer's lifetime; with haltOnAlreadySized, nodes sized in an earlier call count
     * 0 again.
     */
    private final Map sized = new IdentityHashMap();

    /**
     * @param referenceSize bytes per object reference
     * @param haltOnAlreadySized a node already sized by this sizer counts 0 the next time
     * @param sumStrings strings count as objects of their own (header and length) besides
     *                   their characters
     * @param deep the size of a node includes its descendants
     * @param db where each sized node is reported, or null
     */
    public DOMSizer(int referenceSize, boolean haltOnAlreadySized, boolean sumStrings, boolean deep,
                    KDebug db) {
        this.referenceSize = referenceSize;
        this.haltOnAlreadySized = haltOnAlreadySized;
        this.sumStrings = sumStrings;
        this.deep = deep;
        this.db = db;
    }

    /** Estimated bytes of the node (and, when deep, of its descendants). */
    public int sizeOf(Node node) {
        if (node == null) return 0;
        // Nodes are matched by identity; put returns the earlier entry for a node already seen.
        if (haltOnAlreadySized && sized.put(node, node) != null) return 0;
        // With referenceSize 4 this is 8 + 6 * 4 = 32 bytes; an element "ab" with no value adds 4,
        // so 36, or 56 when sumStrings adds 8 + 2 * 4 + 4 = 20.
        int size = HEADER + LINKS * referenceSize
            + sizeOf(node.getNodeName()) + sizeOf(node.getNodeValue());
        NamedNodeMap attrs = node.getAttributes();
        if (attrs != null) {
            for (int i = 0; i < attrs.getLength(); i++) {
                Node a = attrs.item(i);
                // Attributes are counted here, not by sizeOf(Node), so they are never put in sized
                // and never reported.
                size += HEADER + LINKS * referenceSize + sizeOf(a.getNodeName()) + sizeOf(a.getNodeValue());
            }
        }
        if (deep) {
            // Recursion depth follows the depth of the tree.
            for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) size += sizeOf(c);
        }
        if (db != null && db.on()) db.println(node.getNodeName() + ": " + size + " bytes");
        return size;
    }

    private int sizeOf(String s) {
        if (s == null) return 0;
        return 2 * s.length() + (sumStrings ? HEADER + 2 * referenceSize + 4 : 0);
    }
}
