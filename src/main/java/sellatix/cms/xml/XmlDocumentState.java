/*
 * Holds a parking-lot node and four valet nodes, one for each of the element, text, CDATA and
 * comment node types. The valets are either set directly or found by findValets among the lot's
 * direct children by name. getValetByNodeType picks a valet by DOM node type, and validate reports
 * whether all five nodes are set.
 */
package sellatix.cms.xml;

import sellatix.util.SDebug;

import org.w3c.dom.Node;

public class XmlDocumentState {
	private Node lot = null;
	private Node ele = null;
	private Node txt = null;
	private Node cdata = null;
	private Node cmmt = null;

	private static final SDebug db = new SDebug("XmlDocumentState");

	public XmlDocumentState() {
	}

	public XmlDocumentState(Node lot, Node ele, Node txt, Node cdata, Node cmmt) {
		this.lot = lot;
		this.ele = ele;
		this.txt = txt;
		this.cdata = cdata;
		this.cmmt = cmmt;
	}

	public Node getParkingLot() { return lot; }
	public Node getElementValet() { return ele; }
	public Node getTextValet() { return txt; }
	public Node getCdataValet() { return cdata; }
	public Node getCommentValet() { return cmmt; }

	public void setElementValet(Node n) { ele = n; }
	public void setTextValet(Node n) { txt = n; }
	public void setCdataValet(Node n) { cdata = n; }
	public void setCommentValet(Node n) { cmmt = n; }

	public void setParkingLot(Node n) { lot = n; }

	/**
	 * Any other node type returns null and is logged only when debugging is on.
	 */
	public Node getValetByNodeType(short type) {
		Node n = null;
		switch (type) {
			case Node.ELEMENT_NODE: {
				n = ele;
				break;
			}
			case Node.TEXT_NODE: {
				n = txt;
				break;
			}
			case Node.CDATA_SECTION_NODE: {
				n = cdata;
				break;
			}
			case Node.COMMENT_NODE: {
				n = cmmt;
				break;
			}
			default: {
				if(db.on())db.println("getValetByNodeType() received unknown node type: " + type);
				break;
			}
		}
		return n;
	}

	/**
	 * A null lot changes nothing. Unknown child names are ignored, a later sibling with the same
	 * name replaces an earlier one, and any valet not found keeps its earlier value.
	 */
	public void findValets() {
		if (lot != null) {
			Node n = lot.getFirstChild();
			while (n != null) {
				if (n.getNodeName().equals("Elements")) {
					ele = n;
				} else if (n.getNodeName().equals("Texts")) {
					txt = n;
				} else if (n.getNodeName().equals("CDATAs")) {
					cdata = n;
				} else if (n.getNodeName().equals("Comments")) {
					cmmt = n;
				}
				n = n.getNextSibling();
			}
		}
	}

	public boolean validate() {
		// For example, a lot with no Comments child leaves this false unless setCommentValet was
		// called.
		return lot != null && ele != null && txt != null && cdata != null && cmmt != null;
	}
}
