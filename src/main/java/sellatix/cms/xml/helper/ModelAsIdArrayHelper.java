/*
 * Converts an array of models that are referred to by id. Writing goes to GenericArrayHelper
 * without a per-item sub-tag. Reading resolves each child element to an existing Model through
 * ModelAsIdHelper, using the same context for all of them. The schema comes from
 * FakeModelArrayHelper.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.Model;
import sellatix.util.xml.DOMUtil;

import java.util.Iterator;

import org.w3c.dom.Node;

public class ModelAsIdArrayHelper extends BaseObjectHelper {
	public static Node objectToXml(Object objArray, String nodeName, Node parent)
		throws CTCUserException {

		if (db.on()) db.println("[ModelArrayHelper] objectToXml(" + objArray + ", " + nodeName + ") ");

		return GenericArrayHelper.objectToXmlNoSubTag(objArray, nodeName, parent);

	}
	public static Object nodeToObject(Node node, String className, Object context) throws CTCUserException {

		if (db.on()) db.print("[ModelAsIdArrayHelper] nodeToObject(" + node.getNodeName() + ", " + className + ") ");
		
		Iterator it = DOMUtil.getChildElementsIterator(node);
		int size = DOMUtil.getSize(it);

		// One slot per child element, filled in document order; slot i holds the model for the
		// i-th child.
		Model[] models = new Model[size];
		try {
            int i = 0;
            while (it.hasNext()) {
                Node idNode = (Node) it.next();
                // The context decides which node model the ids are looked up in; see
                // ModelAsIdHelper.nodeToObject(Node, Object).
                models[i] = (Model)ModelAsIdHelper.nodeToObject( idNode, context );
                i++;
            }
        } catch (Exception e) {
            
            
            e.printStackTrace();
            throw new CTCUserException("Unable to do nodeToObject "+e.toString());
        }
		
		return models;

	}
	public static Object toSchema(String attName, String klassName) throws CTCUserException {
		return FakeModelArrayHelper.toSchema(attName, klassName);
	}

}
