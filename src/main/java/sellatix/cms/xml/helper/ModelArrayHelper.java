/*
 * Writes an array of Model objects as a nodeName + "Array" element with one child per non-null
 * model, built by BaseModelHelper.get. A null array gives an empty wrapper. Reading from XML
 * always throws.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.Model;
import sellatix.cms.xml.XmlNodeFactory;

import org.w3c.dom.Node;

public class ModelArrayHelper extends BaseObjectHelper {

    public static Node objectToXml(Object objArray, String nodeName, Node parent) throws CTCUserException {

        if (db.on()) {
            db.println("[ModelArrayHelper] objectToXml(" + objArray + ", " + nodeName + ") ");
        }

        Node dom = XmlNodeFactory.makeElement(parent, nodeName + "Array");

        // Each entry is cast to Model, so a non-Model entry raises ClassCastException.
        if (objArray != null) {
            Object[] array = (Object[]) objArray;
            for (int i = 0; i < array.length; i++) {
                Model objModel = (Model) array[i];
                // Null entries are skipped, so the child count can be lower than the array length.
                if (objModel != null) {
                    Node n = BaseModelHelper.get(objModel, parent);
                    dom.appendChild(n);
                }
            }
        } else {
            db.println("Object is NULL");
        }

        return dom;
    }

    public static Object nodeToObject(Node node, String className) throws CTCUserException {
        throw new CTCUserException("SORRY! NOT IMPLEMENTED YET!!");
    }
}
