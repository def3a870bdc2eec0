package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.helper.BaseObjectHelper;
import sellatix.util.xml.DOMUtil;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Static factory for DOM nodes used by the helpers.
 * Element, text, CDATA and comment nodes are reused from OutOfBandUtil
 * when available, otherwise created from the owner document of the
 * node passed in.
 */
public class XmlNodeFactory { 
    /**
     * This is passed to integerToString together with the index. The attribute name used is
     * INDEX_NAME.
     */
    static final String INDEX_ATTR = " index=";
    private static final String INDEX_NAME = "index";

    public static final String FAULT = "fault";

    /**
     * Make document node.
     *
     * @return org.w3c.dom.Document
     */
    public static Document makeDocument() {
        return DOMUtil.createDocument();
    }

    public static Document makeFaultDocument(String faultCode, Node xmlNode, Exception e) {
        // If serializing the request fails with CTCUserException, the fault is still built, with
        // an empty request string.
        try {
            return makeFaultDocument(faultCode, DOMUtil.nodeToString(xmlNode), e);
        } catch (CTCUserException ctce) {
            // the request could not be serialized, report the fault without it
            return makeFaultDocument(faultCode, "", e);
        }
    }

    public static Document makeFaultDocument(String faultCode, String faultRequest, Exception e) {
        Document doc = makeDocument();
        return makeFaultDocument(doc, doc, faultCode, faultRequest, e);
    }

    public static Document makeFaultDocument(Document doc, Node faultNode, String faultCode, String faultRequest, Exception e) {
        Element eleFaultNode = (Element) faultNode.appendChild(makeElement(faultNode, FAULT));
        makeFaultElements(eleFaultNode, faultCode, faultRequest, e);
        return doc;
    }

    public static Element makeFaultElements(Node node, String faultCode, String faultRequest, Exception e) {
        // Every fault child is appended relative to the out-of-band element of the node.
        Element oob = OutOfBandUtil.getOOB(node);
        DOMUtil.appendChild(node, makeElement(node, "faultcode", faultCode), oob);
        // Most fault details are stored as comments inside named elements. Only faultcode is
        // stored as a text value.
        DOMUtil.appendChild(node, makeComment(node, "faultstring", e.getMessage()), oob);
        DOMUtil.appendChild(node, makeComment(node, "ele-version", getEleBuildInfoVersionAndDate()), oob);
        DOMUtil.appendChild(node, makeComment(node, "core-version", getCoreBuildInfoVersionAndDate()), oob);
        DOMUtil.appendChild(node, makeComment(node, "thread", Thread.currentThread().toString()), oob);
        // The metadata and type-info URLs are dereferenced directly, so the fault itself throws if
        // either is null.
        DOMUtil.appendChild(node, makeComment(node, "metadata", MetaDataRepository.getMetaDataUrl().toString()), oob);
        DOMUtil.appendChild(node, makeComment(node, "typeinfo", MetaDataRepository.getTypeInfoUrl().toString()), oob);
        // The request is passed through decomment before it goes into a comment node.
        DOMUtil.appendChild(node, makeComment(node, "xmlCommand", decomment(faultRequest)), oob);
        DOMUtil.appendChild(node, makeComment(node, "stacktrace", getStackTrace(e)), oob);
        return (Element)node;
    } 

    public static Document makeFaultDocument(Node rule9Node) {
        Document doc = makeDocument();
        // A deep import copies the node into the new document, and the source tree is left
        // unchanged.
        doc.appendChild(doc.importNode(rule9Node, true));
        return doc;
    }

    ///////////////////
    // Element Comment/CDATA Casting Utilities
    ///////////////////

    static Element _makeElement(Node parentNode, String name, String prefix) {
        // A prefix is placed before the rule-processed name unchanged, so rules are not applied to
        // it.
        Document doc = DOMUtil.getOwnerDocument(parentNode);
        name = prefix == null ?
            rules(name) : prefix+rules(name);
        // An element from OutOfBandUtil is reused when one is available and is renamed rather than
        // created. It may still carry the attributes it had before.
        Element ele = (Element)OutOfBandUtil.getNodeByType(Node.ELEMENT_NODE, doc);
        if (ele != null) {
            renameNode(doc, ele, name);
        } else {
            ele = doc.createElement(name);
        }
        return ele;
    }

    /**
     * Make element node.
     *
     * @param parentNode node whose owner document creates the element
     * @param name       element name
     * @return org.w3c.dom.Element
     */
    public static Element makeElement(Node parentNode, String name) {
        return _makeElement(parentNode, name, null);
    }

    public static Element makeCDATAElement(Node parentNode, String name, String dValue) {
        // The child node comes from the parent's owner document, resolved with
        // DOMUtil.getOwnerDocument as in _makeElement.
        Document doc = DOMUtil.getOwnerDocument(parentNode);
        Element ele = makeElement(parentNode, name);
        ele.appendChild(makeCDATASection(doc, dValue));
        return ele;
    }


    public static Element makeElement(Node parentNode, String name, String dValue) {
        Document doc = DOMUtil.getOwnerDocument(parentNode);
        Element ele = makeElement(parentNode, name);
        ele.appendChild(makeTextNode(doc, dValue));
        return ele;
    }

    public static Element makeComment(Node parentNode, String name, String dValue) {
        Document doc = DOMUtil.getOwnerDocument(parentNode);
        Element ele = makeElement(parentNode, name);
        ele.appendChild(makeComment(doc, dValue));
        return ele;
    }


    /**
     * Make element node with an index attribute.
     *
     * @param parentNode node whose owner document creates the element
     * @param name       element name
     * @param obIndex    value of the index attribute
     * @return org.w3c.dom.Element
     */
    public static Element makeElement(Node parentNode, String name, int obIndex) {
        return makeElement(parentNode, name, obIndex, null);
    }

    /**
     * Make element node with an index attribute.
     *
     * @param parentNode                node whose owner document creates the element
     * @param name                      element name
     * @param obIndex                   value of the index attribute
     * @param foreignKeyToScoreRelation optional prefix of the element name
     * @return org.w3c.dom.Element
     */
    public static Element makeElement(Node parentNode, String name, int obIndex, String foreignKeyToScoreRelation) {
        Element ele = _makeElement(parentNode, name, foreignKeyToScoreRelation);
        ele.setAttribute(INDEX_NAME, BaseObjectHelper.integerToString(obIndex, INDEX_ATTR));
        return ele;
    }

    private static Node makeTextNode(Document doc, String text) {
        Node textNode = OutOfBandUtil.getNodeByType(Node.TEXT_NODE, doc);

        // A reused text node has its data overwritten. The same rule applies to reused CDATA and
        // comment nodes below.
        if (textNode != null) {
            ((Text)textNode).setData(text);
        } else {
            textNode = doc.createTextNode(text);
        }

        return textNode;
    }

    private static Node makeCDATASection(Document doc, String text) {
        Node cData = OutOfBandUtil.getNodeByType(Node.CDATA_SECTION_NODE, doc);

        if (cData != null) {
            ((CDATASection)cData).setData(text);
        } else {
            cData = doc.createCDATASection(text);
        }

        return cData;
    }

    private static Node makeComment(Document doc, String text) {
        Node comment = OutOfBandUtil.getNodeByType(Node.COMMENT_NODE, doc);
        if (comment != null) {
            ((Comment)comment).setData(text);
        } else {
            comment = doc.createComment(text);
        }
        return comment;
    }


    public static void reuseRootElement(Document doc, String name, int num) {
        Element ele = doc.getDocumentElement();
        renameNode(doc, ele, name);
        ele.setAttribute(INDEX_NAME, BaseObjectHelper.integerToString(num, INDEX_ATTR));
    }


    public static void reuseRootElement(Document doc, String name) {
        Element ele = doc.getDocumentElement();
        // Attributes are cleared only in this overload. The indexed overload keeps the existing
        // attributes and sets index.
        DOMUtil.removeAttributeNodes(ele);
        renameNode(doc, ele, name);
    }

    private static void renameNode(Document doc, Node ele, String name) {
        ((CoreDocumentImpl)doc).renameNode(ele, null, name);
    }


    static String getEleBuildInfoVersionAndDate() {
        return XmlTagFactory.getEleBuildInfoVersionAndDate();
	}
    static String getCoreBuildInfoVersionAndDate() {
        return XmlTagFactory.getCoreBuildInfoVersionAndDate();
    }

    static String decomment(String xml) {
        return XmlTagFactory.decomment(xml);
    }

    static String getStackTrace(Exception e) {
        return XmlTagFactory.getStackTrace(e);
    }

    /**
	 * Applies the tag naming rules of XmlTagFactory so that the name
	 * can be used as an element tag name.
	 */
	static String rules(String s) {
        return XmlTagFactory.rules(s);
	}
    private XmlNodeFactory() {
    }

}
