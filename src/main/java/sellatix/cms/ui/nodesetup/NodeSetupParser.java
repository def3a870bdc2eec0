/*
 * Parses a node-setup XML file into a DOM, checking it against a DTD, and walks that DOM to fill
 * an NsdWizardInfo. parse builds the document. extractNodeDescriptions then collects the name of
 * each nodesetup element. extractNodeInfo reads only the nodesetup whose name matches and hands
 * its ans, anp and parameters sections to the private helpers. The shelf helpers share
 * shelfCounter, which indexes the anp vector, so slot and eqtype data land on the shelf appended
 * last.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.SDebug;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NodeSetupParser {
    /**
     * Index of the shelf read last, or -1 before any; the first shelf raises it to 0, matching its
     * position in getAnp().
     */
    private int shelfCounter = -1;
    private NodeModelDelegate nmd;
    private SDebug dbg;
    /**
     * Set by checkAnsParameters each time it returns false, and appended to the ANS_XML_WT
     * exception text.
     */
    private String ansErr;

    /**
     * Answers every external entity request, whatever its publicId or systemId, with the DTD
     * loaded from the classpath, so the path in the file's DOCTYPE is not opened.
     */
    private static class SchemaLoader implements EntityResolver {
	private static final String XSD = "schema/nodesetup/mp-schema.dtd";

	public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
	    URL url = this.getClass().getClassLoader().getResource(XSD);
	    return (new InputSource(url.openStream()));
	}

    }
    
    /**
     * Errors and fatal errors are printed and rethrown, so any validity error aborts builder.parse
     * with a SAXParseException; warnings are printed and parsing goes on.
     */
    private static class Handler implements ErrorHandler {
	
	public Handler() {
	    super();
	}
	
	public void error(SAXParseException e) throws SAXParseException {
	    System.out.println(" There was an error in the parsing ");
	    e.printStackTrace();
	    throw e;
	}
	
	public void fatalError(SAXParseException e) throws SAXParseException {
	    System.out.println(" There was an error in the parsing ");
	    e.printStackTrace();
	    throw e;
	}
	
	public void warning(SAXParseException e) {
	    System.out.println(" There was a warning in the parsing ");
	    e.printStackTrace();
	}
    }

    
    private static final String BADXML_WT = "Invalid Metroplanner xml file";
    private static final String MULTISHELF_XML_WT = "Invalid Multi Shelf xml file: the node is single shelf";
    private static final String SHELFID_XML_WT = "Invalid Single Shelf xml file: incorrect shelf id ";
    private static final String ANS_XML_WT = "Invalid Metroplanner xml file: incorrect ANS section";

    
    public NodeSetupParser(NodeModelDelegate nmd, SDebug dbg) 
    {
	this.nmd = nmd;
	this.dbg = dbg;
    }
    
    public Node parse(File sourceFile)
    throws FactoryConfigurationError, ParserConfigurationException, IOException, SAXException {
	
	String path = sourceFile.getAbsolutePath();
	
	// Turns the absolute path into a URI string for builder.parse, e.g. /data/n.xml becomes
	// file:/data/n.xml.
	String uriPath = "file:" + path;
	
	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	factory.setValidating(true);
	DocumentBuilder builder = factory.newDocumentBuilder();
	
	builder.setErrorHandler(new Handler());
	builder.setEntityResolver(new SchemaLoader());
	
	return builder.parse(uriPath);
    }
    

    /**
     * Recurses from the document node through network elements and records, for each nodesetup,
     * its first attribute value at slot getNodeCnt() before incrementing the count. Children of
     * nodesetup are not visited here. Any other element name throws BADXML_WT. Text and comment
     * nodes match neither case and are skipped.
     */
    public NsdWizardInfo extractNodeDescriptions(Node n, NsdWizardInfo wzInfo)
    throws Exception
    {
	switch(n.getNodeType())
	{
	    case Node.ELEMENT_NODE:
		String name = n.getNodeName();
	    
		if( name.equalsIgnoreCase("network") ) 
		{
		    NodeList list = n.getChildNodes();
		    if( list != null ) 
		    {
			for(int index = 0; index < list.getLength(); index++)
			{
			    extractNodeDescriptions(list.item(index), wzInfo);
			}
		    }
		} 
		else if( name.equalsIgnoreCase("nodesetup") ) 
		{
		    // Takes the first attribute in the map as the node name; a nodesetup without
		    // attributes gives null here and a NullPointerException below.
		    Node attribute = n.getAttributes().item(0);
		    wzInfo.setNodesArray(wzInfo.getNodeCnt(), attribute.getNodeValue());
		    
		    wzInfo.incNodeCnt();
		}
		else 
		{
		    throw new Exception(BADXML_WT);
		}
		break;

	    case Node.DOCUMENT_NODE:
		NodeList list = n.getChildNodes();
		if( list != null ) 
		{
		    for(int index = 0; index < list.getLength(); index++)
		    {
			extractNodeDescriptions(list.item(index), wzInfo);
		    }
		}
		break;
	}
	
	return wzInfo;
    }


    /**
     * Uses the same recursion as extractNodeDescriptions, but descends only into the nodesetup
     * whose first attribute equals nodeName, ignoring case. Its ans, anp and parameters children
     * are handled here, and any other element name throws BADXML_WT. Elements below anp and
     * parameters go to other methods, so they never reach that throw.
     */
    public NsdWizardInfo extractNodeInfo(String nodeName, Node n, NsdWizardInfo wzInfo)
    throws Exception
    {

	switch(n.getNodeType())
	{
	    case Node.ELEMENT_NODE:
		String name = n.getNodeName();
	    
		if( name.equalsIgnoreCase("network") ) 
		{
		    NodeList list = n.getChildNodes();
		    if( list != null ) 
		    {
			for(int index = 0; index < list.getLength(); index++)
			{
			    extractNodeInfo(nodeName, list.item(index), wzInfo);
			}
		    }
		} 
		else if( name.equalsIgnoreCase("nodesetup") ) 
		{
		    NodeList list = n.getChildNodes();
		    Node attribute = n.getAttributes().item(0);
		    
		    if( list != null && attribute.getNodeValue().equalsIgnoreCase(nodeName) ) 
		    {
			for(int index = 0; index < list.getLength(); index++)
			{
			    extractNodeInfo(nodeName, list.item(index), wzInfo);
			}
		    }
		}
		else if( name.equalsIgnoreCase("ans") ) 
		{
		    wzInfo.setAnsPresent(true);
		    // The ans text is the element's first child; it is trimmed and checked line by line
		    // before it is stored.
		    Node ansParams = n.getFirstChild();
		    if (checkAnsParameters(ansParams.getNodeValue().trim()))
			wzInfo.setAnsParams(ansParams.getNodeValue().trim());
		    else
			throw new Exception(ANS_XML_WT + "\n" + ansErr);
		}
		else if( name.equalsIgnoreCase("anp") ) 
		{
		    wzInfo.setAnpPresent(true);
		    NodeList list = n.getChildNodes();
		    if( list != null ) 
		    {
			for(int index = 0; index < list.getLength(); index++)
			{
			    extractShelfInfo(list.item(index), wzInfo);
			}
		    }
		}
		else if( name.equalsIgnoreCase("parameters") ) 
		{
		    wzInfo.setParamPresent(true);
		    NodeList list = n.getChildNodes();
		    if( list != null ) 
		    {
			for(int index = 0; index < list.getLength(); index++)
			{
			    extractParamInfo(list.item(index), wzInfo);
			}
		    }
		}
		else 
		{
		    throw new Exception(BADXML_WT);
		}
		break;
		
	    case Node.DOCUMENT_NODE:
		NodeList list = n.getChildNodes();
		if( list != null ) 
		{
		    for(int index = 0; index < list.getLength(); index++)
		    {
			extractNodeInfo(nodeName, list.item(index), wzInfo);
		    }
		}
	}

	return wzInfo;
    }

    /**
     * Reads each child of one parameter entry by name. shelf_position starts a new ParamStructure
     * and value appends it to getParams(), so shelf_position must come first and value last. For
     * example, shelf_position, slot_position, port_position, ppm_position, name and value yield
     * one entry. A field before shelf_position finds paramData null.
     */
    private void extractParamInfo(Node n, NsdWizardInfo wzInfo) {
	
	NsdWizardInfo.ParamStructure paramData = null;
	NodeList list = n.getChildNodes();
	
	if( list != null ) 
	{
	    for(int index = 0; index < list.getLength(); index++)
	    {
		// An empty child element yields "" instead of a null value.
		String val = (list.item(index).getFirstChild() != null) 
		? list.item(index).getFirstChild().getNodeValue() : "" ;
	
	
		String name = list.item(index).getNodeName();
		 
		if( name.equalsIgnoreCase("shelf_position") ) 
		{
		    paramData = wzInfo.new ParamStructure();
		    paramData.shelf = val;
		}
		else if( name.equalsIgnoreCase("slot_position") ) 
		{
		    paramData.slot = val;    
		}
		else if( name.equalsIgnoreCase("port_position") ) 
		{
		    paramData.port = val;
		}
		else if( name.equalsIgnoreCase("ppm_position") ) 
		{
		    paramData.ppm = val;
		}
		else if( name.equalsIgnoreCase("name") ) 
		{
		    paramData.paramName = val;
		}
		else if( name.equalsIgnoreCase("value") ) 
		{
		    paramData.paramValue = val;
		    
		    /* push a ParamStructure elem into the vector 
		    when the last value is read */
		    wzInfo.getParams().addElement(paramData);
		}
	    }
	}
    }
    
    /**
     * Handles only shelf elements; whitespace text and other nodes are ignored.
     */
    private void extractShelfInfo(Node n, NsdWizardInfo wzInfo) throws Exception
    {
	String name = n.getNodeName();
	NsdWizardInfo.NodeStructure nsData = null;
	boolean singleshelf = !nmd.isMultishelf() ;
	
	if( name.equalsIgnoreCase("shelf") ) 
	{
	    shelfCounter++;
	    // A count above 0 means this is at least the second shelf, which a single-shelf node
	    // rejects.
	    if (shelfCounter > 0 && singleshelf) {
		throw new Exception(MULTISHELF_XML_WT);
	    }
	    NodeList list = n.getChildNodes();
	    NamedNodeMap attributes = n.getAttributes();
	    
	    nsData = wzInfo.new NodeStructure();
	    
	    for(int index = 0; index < attributes.getLength(); index++)
	    {
		Node attribute = attributes.item(index);
		name = attribute.getNodeName();
		if( name.equalsIgnoreCase("id") ) 
		{
		    nsData.shelf = attribute.getNodeValue();
		    // On a single-shelf node the only accepted id is "1", compared exactly as a string.
		    if (singleshelf && !(nsData.shelf.equals("1"))) {
			 throw new Exception(SHELFID_XML_WT + nsData.shelf);
		    }
		}
		else if( name.equalsIgnoreCase("rackNum") ) 
		{
		    nsData.rackNum = attribute.getNodeValue();
		}
		else if( name.equalsIgnoreCase("rackPos") ) 
		{
		    nsData.rackPos = attribute.getNodeValue();
		}
	    }
	    
	    // Appended before the slots are read, so extractSlotInfo and extractEqInfo find it at
	    // elementAt(shelfCounter).
	    wzInfo.getAnp().addElement(nsData);
	    
	    if( list != null ) 
	    {
		for(int index = 0; index < list.getLength(); index++)
		{
		    extractSlotInfo(shelfCounter, list.item(index), wzInfo);
		}
	    }
	}
    }
    
    /**
     * Appends the value of every attribute of a slot element, not just one, to the shelf's slot
     * vector, then reads its eqtype children.
     */
    private void extractSlotInfo(int shelf, Node n, NsdWizardInfo wzInfo)
    {
	String name = n.getNodeName();
	NsdWizardInfo.NodeStructure nsData = null;
	if( name.equalsIgnoreCase("slot") ) 
	{
	    NodeList list = n.getChildNodes();
	    NamedNodeMap attributes = n.getAttributes();
	    
	    for(int index = 0; index < attributes.getLength(); index++)
	    {
		Node attribute = attributes.item(index);
		
		nsData = (NsdWizardInfo.NodeStructure)wzInfo.getAnp().elementAt(shelf);
		nsData.slot.addElement(attribute.getNodeValue());
	    }
	    
	    if( list != null ) 
	    {
		for(int index = 0; index < list.getLength(); index++)
		{
		    extractEqInfo(shelf, list.item(index), wzInfo);
		}
	    }
	}
    }
    
    private void extractEqInfo(int shelf, Node n, NsdWizardInfo wzInfo)
    {
	String name = n.getNodeName();
	NsdWizardInfo.NodeStructure nsData = null;
	if( name.equalsIgnoreCase("eqtype") ) 
	{
	    // The eqtype text is the element's first child node.
	    Node attribute = n.getFirstChild();
	    
	    nsData = (NsdWizardInfo.NodeStructure)wzInfo.getAnp().elementAt(shelf);
	    nsData.eqType.addElement(attribute.getNodeValue());
	}
    }
    
    /**
     * Accepts the text only if every trimmed line starts with one of four key forms and a value
     * beginning with a non-space character; lookingAt anchors at the start of the line only. For
     * example, "dwdm.version=3" passes, but "dwdm.version=" fails. A blank line inside the text
     * also fails, while an empty string has no lines and returns true.
     */
    private boolean checkAnsParameters(String ansParams) 
    {
	
	BufferedReader ansParamReader ;
	String ansParamLine;
	    
	String ais = "dwdm.NetworkType=\\S.*";
	String rx = "dwdm.rx\\..*=\\S.*";
	String tx = "dwdm.tx\\..*=\\S.*";
	String version = "dwdm.version=\\S.*";
	
	StringReader ansParamsReader = new StringReader(ansParams);
	ansParamReader = new BufferedReader(ansParamsReader);	    
	
	Pattern ansParamsPaternAis = Pattern.compile(ais);
	Pattern ansParamsPaternRx = Pattern.compile(rx);
	Pattern ansParamsPaternTx = Pattern.compile(tx);
	Pattern ansParamsPaternVersion = Pattern.compile(version);
	
	try {
	    
	    while ((ansParamLine = ansParamReader.readLine()) != null) {
		
		if (ansParamsPaternAis.matcher(ansParamLine.trim()).lookingAt()) {
		}
		else if (ansParamsPaternRx.matcher(ansParamLine.trim()).lookingAt()) {
		}
		else if (ansParamsPaternTx.matcher(ansParamLine.trim()).lookingAt()) {
		}
		else if (ansParamsPaternVersion.matcher(ansParamLine.trim()).lookingAt()) {
		} else {
		    // Records the first rejected line and stops checking.
		    ansErr = "Invalid Parameter: " + ansParamLine;
		    return false;
		} 
		
	    } 
	} catch (IOException e) {
	    dbg.println("Exception during ans parameters check: " + e);
	    if (dbg.on()) {
		SDebug.printStackTrace(e);
	    }
	    ansErr = "Exception during ans parameters check: "+ e;
	    return false;
	}
	return true;
	
    }

}
