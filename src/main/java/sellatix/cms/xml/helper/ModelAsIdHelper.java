/*
 * Converts a model reference to and from XML. Writing uses BaseModelHelper.printModelAsID, and
 * wraps the result in a nodeName element when a name is given. Reading takes an element whose tag
 * is the model class name and whose index attribute is the instance index. It builds the instance
 * name from these and looks the model up in the node model taken from the caller's context. A
 * lookup failure or a missing model raises CTCUserException.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.IModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.xml.MethodState;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.xml.DOMUtil;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ModelAsIdHelper extends BaseObjectHelper {
    public static Node objectToXml(Object modelAsIdValue, String nodeName, Node parent) throws CTCUserException {

        if (db.on()) {
            db.println("[ModelAsIdHelper] objectToXml(" + modelAsIdValue + ", " + nodeName + ") ");
        }

        // With a null nodeName there is no wrapper: the printed model node is returned as is, and
        // null is returned when the value is also null.
        Node dom = null;
        Node withEl = parent;
        
        if (nodeName != null) { 
            withEl =  XmlNodeFactory.makeElement(parent, nodeName);
            dom = withEl; 
        }

        if (modelAsIdValue != null) {

            if (!(modelAsIdValue instanceof IModel)) {
                throw new CTCUserException(modelAsIdValue.getClass().getName() + " not an instance of IModel");
            }
            // With a null nodeName, withEl is the caller's parent itself.
            Node n = BaseModelHelper.printModelAsID((IModel)modelAsIdValue, withEl);

            if (nodeName != null) { 
                DOMUtil.appendChild(withEl, n);
            } else {
                dom = n;
            }
        } else {
            if (db.on()) {
                db.println("Object is NULL");
            }
        }
        return dom;
    }

	/**
	 * Only the first child element is resolved and any further children are ignored; a node with
	 * no child elements yields null.
	 */
	public static Object nodeToObject(Node node, String className, Object context)
		throws CTCUserException {

		Object rval = null;

		Iterator it = DOMUtil.getChildElementsIterator(node);
		if (it.hasNext()) {
			Node n = (Node) it.next();
			rval = nodeToObject(n, context );
		}

		return rval;
	}

	/**
	 * A null node yields null. Otherwise the context must be a NonCachedValue (its node is used)
	 * or a MethodState (the node model of the Model instance it holds); any other context is
	 * rejected.
	 */
	public static Object nodeToObject(Node modelAsIdNode, Object context) throws CTCUserException {

		Model rval = null;
		if (modelAsIdNode != null) {

			NodeModelDelegate nmd = null;
            if (context instanceof NonCachedValue) {
                nmd = ((NonCachedValue)context).getNode();
            } else if (context instanceof MethodState) {
                nmd = (NodeModelDelegate)((Model)((MethodState)context).getInstance()).getNodeModel();
            } else {
                throw new CTCUserException("Unknown Object received");
            }
			Element e = (Element) modelAsIdNode;

			// A non-numeric index attribute makes parseInt throw NumberFormatException, which is
			// not turned into a CTCUserException here.
			int index = Integer.parseInt(e.getAttribute("index"));
			String className = e.getTagName();

			Throwable t = null;
			String instanceName = Model.createInstanceName(className, index);
			try {
				// Any Throwable, errors included, is caught so it can be reported as a missing
				// model with the original kept as the cause.
				rval = Model.getInstance(nmd, instanceName);
			} catch (Throwable tt) {
				t = tt;
			}

			if (t != null) {
				db.println("getInstance error: " + t);
				throw new CTCUserException(
					createModelMissingError(className, index),t);
			}

			// getInstance may return null without throwing; that case is reported the same way,
			// but with no cause.
			if (rval == null) {
				throw new CTCUserException(
					createModelMissingError(className, index));
			}

		}

		return rval;
	}

	private static String createModelMissingError(String name, int index) {
		return "Model could not be found for modelName = "+name+" index = "+index;
	}
	public static Object toSchema(String attName, String klassName)
		throws CTCUserException {
		return FakeModelArrayHelper.toSchema(attName, klassName);
	}
}
