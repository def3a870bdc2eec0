package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.IpAddr;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.InetUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IpAddrHelper extends BaseObjectHelper {
    private static String ADDR = "addr";
	public static Object nodeToObject(Node node, String className) throws CTCUserException {

		if (db.on()) db.print("[IpAddrHelper] nodeToObject(" + node.getNodeName() + ", " + className + ") ");

		// getElementsByTagName searches all descendants, not just direct children, so a nested
		// addr element also counts toward the total.
		NodeList addrElements = ((Element)node).getElementsByTagName(ADDR);
		// Zero or several addr elements are both rejected; the message reports how many were
		// found.
		if (addrElements.getLength() != 1) {
			throw new CTCUserException("[IpAddrHelper] One Element Expected! \n" +
			"Number of Elements by tag addr = "+addrElements.getLength());
		}

		String addrStr = (String) StringHelper.nodeToObject(addrElements.item(0), "java.lang.String");

		if (db.on()) {
            db.println(" with " + addrStr);
        }

		return InetUtil.makeIpAddr(addrStr);

	}

	public static Node objectToXml(Object addr, String nodeName, Node parent) throws CTCUserException {

		if (db.on()) db.println("[IpAddrHelper] objectToXml(" + addr + ", " + nodeName + ") ");

		IpAddr address = (IpAddr) addr;
		String dottedString = "0.0.0.0";
		if (0 != InetUtil.makeIpV4(address)) {
			dottedString = InetUtil.makeDottedString(address);
		}

		Node n = XmlNodeFactory.makeElement(parent, nodeName);
		// The child is skipped only if the dotted form comes back empty; the element is then
		// returned with no addr child.
		if (dottedString.length() > 0) {
            n.appendChild(StringHelper.objectToXml(dottedString, ADDR, parent));
        }
		return n;

	}

	public static Object toSchema(String tagName, String className) throws CTCUserException {
		// Registers the shared IPAddr schema type before returning an element that refers to it by
		// name.
		SchemaHelper.createIpAddrType();
        return SchemaTagFactory.createClosedElementUserTypeTag(tagName, "IPAddr");
	}
}
