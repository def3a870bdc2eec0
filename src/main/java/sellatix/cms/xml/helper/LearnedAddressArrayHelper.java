/*
 * Builds an sLearnedAddress array from the child elements of a node. Each child is read as an
 * sLearnedAddress struct through StructHelper, and the results keep document order.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.idl.Epos.sLearnedAddress;
import sellatix.cms.model.CTCUserException;
import sellatix.util.xml.DOMUtil;

import java.util.Iterator;

import org.w3c.dom.Node;

public class LearnedAddressArrayHelper extends GenericArrayHelper {

	private static final String CLASS = "sellatix.cms.idl.Epos.sLearnedAddress";

	public static Object nodeToObject(Node node, String className, Object context) throws CTCUserException {

		if (db.on()) {
            db.print("[LearnedAddressArrayHelper] nodeToObject");
        }

		Iterator it = DOMUtil.getChildElementsIterator(node);
		int size = DOMUtil.getSize(it);
		// The array length is the child-element count from DOMUtil; each slot i receives the i-th
		// child converted with no context.
		sLearnedAddress[] addresses = new sLearnedAddress[size];

		int i = 0;
		while (it.hasNext()) {
			Node structNode = (Node) it.next();
			addresses[i] =
				(sLearnedAddress) StructHelper.nodeToObject(
					structNode,
					CLASS,
					null);
			i++;
		}

		return addresses;

	}

}
