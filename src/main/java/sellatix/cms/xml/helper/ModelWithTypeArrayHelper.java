package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;

import java.lang.reflect.Array;

import org.w3c.dom.Node;

public class ModelWithTypeArrayHelper extends BaseObjectHelper {
    /**
     * Convert an array of modelWithType to XML syntax.
     * 
     * @param objArray
     *            The modelWithType array to convert.
     * @param nodeName
     *            The name of the XML node to create.
     * @param parent
     *            The XML node to create this new node under.
     * @return The created XML node.
     * @throws CTCUserException
     *             unable to convert the object to a Node.
     */
    public static Node objectToXml(Object objArray, String nodeName,
            Node parent) throws CTCUserException {

        if (db.on()) {
            db.println("[ModelWithTypeArrayHelper] objectToXml(" + objArray
                    + ", " + nodeName + ") ");
        }
        
        String arrayName = nodeName + "Array";
        String elementName = nodeName + "Element";

        Node dom = XmlNodeFactory.makeElement(parent, arrayName);

        if (objArray != null) {
            Object[] array = (Object[]) objArray;
            // Every element, null included, is passed to ModelWithTypeHelper, which writes an
            // empty element for null.
            int size = Array.getLength(array);
            for (int i = 0; i < size; i++) {
                Node n = ModelWithTypeHelper.objectToXml(array[i], elementName, dom);
                dom.appendChild(n);
            }
        }

        return dom;
    }

    public static Object nodeToObject(Node node, String className) throws CTCUserException {
        throw new CTCUserException("Unsupported");
    }
    public static Object toSchema(String nodeName, String klassname) throws CTCUserException {
        StringBuffer buf = new StringBuffer();
        // A trailing Array suffix is stripped so the array and element names are built from the
        // base name; with "fooArray", base is "foo" and elements are "fooElement".
        if (nodeName.endsWith("Array")) {
            nodeName = nodeName.substring(0,nodeName.indexOf("Array"));
        }
        buf.append(SchemaTagFactory.createArraySchema(nodeName));
        buf.append((String)ModelWithTypeHelper.toSchema(nodeName + "Element", null));
        return buf.toString();
    }
}
