package sellatix.cms.model;

import sellatix.cms.xml.IAssociationIterator;
import sellatix.cms.xml.IXmlAdapter;
import sellatix.util.InetUtil;
import sellatix.util.KDebug;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.id.ModelIdentityFactory;
import sellatix.util.xml.DOMUtil;
import sellatix.util.xml.XercesDOMParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import org.w3c.dom.Document;

/***************************************************************************
 * Each node has an unique NodeAdapter from which to operate. The advantage
 * of a NodeAdapter is that a programmer need not manually manage the node 
 * a particular xml command is being executed on. The NodeAdatper knows nothing
 * outside of the XML interface, hence adapter.
 *
 **************************************************************************/
public class NodeAdapter implements INodeAdapter {
	/**
	 * Created lazily on the first getInstance call and shared by every node; it maps each
	 * INodeModel to its one NodeAdapter.
	 */
	private static ModelSingletonCollection nodeAdapterSingletons = null;
	private INodeModel nodeModel = null;
	private SDebug debug = null;
	/**
	 * Charset name passed to getBytes when the result file is written; an unknown name would make
	 * every write throw.
	 */
	private String ENCODING = "UTF8";
	private String PREFS_XML = "ctc.xml";
	private String PREFS_XML_DIR = "dir";
	private IXmlAdapter xmlAdapter = null;
	
	// names of things that could appear in a classpath
	private static final String XML_ADAPTER = "sellatix.cms.xml.XmlAdapter";
	/**
	 * Looked up by reflection on XML_ADAPTER, so renaming the static method there breaks
	 * getXmlAdapter at run time, not at compile time.
	 */
	private static final String XA_INSTANCE_METH = "getInstance";

	/**
	 * Gets a NodeAdapter singleton instance for the node model passed in
	 * 
	 * @param nodeModel
	 *            The node for which to get a NodeAdapter singleton
	 * 
	 * @return An instance of NodeAdapter for the {@link INodeModel#INodeModel}
	 *         passed in.
	 * 
	 * @throws CTCUserException
	 *             <code>CTCUserException</code>
	 */
	public synchronized static NodeAdapter getInstance( 
	  INodeModel nodeModel)
	throws CTCUserException {
	  // The collection is fetched by name only once; the method is static synchronized, so the
	  // check and the fetch cannot interleave between threads.
	  if (nodeAdapterSingletons == null) {
	  	nodeAdapterSingletons = ModelSingletonCollection.getMSCInstanceByName("NodeAdapter");	  	
	  }

    // Lookup and insert happen under the same class lock, so two threads asking for the same model
    // cannot create two adapters.
    NodeAdapter adapter = (NodeAdapter) nodeAdapterSingletons.get(nodeModel);
    if (adapter == null) {
      adapter = new NodeAdapter( nodeModel );
      nodeAdapterSingletons.add(nodeModel, adapter);
    }
    
    return adapter;
	}
	
	/**
	 * <code>NodeAdapter</code> constructor.
	 * 
	 * @param nodeModel
	 *            The node for which to get a NodeAdapter singleton
	 * 
	 * @exception CTCUserException
	 *                if an error occurs
	 */
	private NodeAdapter( INodeModel nodeModel ) 
	throws CTCUserException {
		// A null model is rejected here because every later method dereferences nodeModel without
		// checking it.
		if ( nodeModel == null ) {
		  throw new CTCUserException( "INodeModel is NULL" );
		}
		this.nodeModel   = nodeModel;
		// The cast assumes every INodeModel passed in is a Model; any other implementation fails
		// here with ClassCastException.
		this.debug = ((Model)nodeModel).getDebug().getChildDebug("NodeAdapter"); 
	}
	
	public IXmlAdapter getXmlAdapter(INodeModel model) throws CTCUserException {
		// The adapter is resolved once and then cached for this NodeAdapter. Later calls ignore
		// their argument, so a different model passed after the first call has no effect. The
		// check is not synchronized, so two threads may both resolve it on first use.
		if (xmlAdapter == null) {
			// get the right XmlAdapter with respect to the given class path
			Class[] classArray = {INodeModel.class};
			// Object[] of the arguments for XmlAdapter.getInstance(INodeModel)
			Object[] constArg = {model};
			// Going through reflection means XmlAdapter need not be on the compile path; a missing
			// class, a missing method or a failing getInstance all end up here.
			try {
				// load and instance of XmlAdapter with the correct class path
				xmlAdapter = (IXmlAdapter) ReflectionUtil.forName(XML_ADAPTER).getMethod(XA_INSTANCE_METH, classArray).invoke(null, constArg);
			}
			catch (Exception e) {
			  debug.display("NodeAdapter.getXmlAdapter() failed: " + e);
				throw new CTCUserException("NodeAdapter.getXmlAdapter() failed", e);
			} 			
		}
		
		return xmlAdapter;
	}
	
	/**
	 * simple function just to instantiate the XmlAdapter so it can load the xml files
	 * @throws CTCUserException
	 */
	public void loadxml () throws CTCUserException {
		// Resolving the adapter is what triggers XmlAdapter.getInstance, which loads the XML
		// files; the return value is not needed.
		getXmlAdapter(nodeModel);
	}
	
	/**
	 * Executes XML on a node.
	 * 
	 * @param inXml
	 *            The xml string to operate on a remote node
	 * 
	 * @return A string representation of XML returned from node operation.
	 * 
	 * @exception CTCUserException
	 *                if an error occurs
	 * @exception ExternalInitializationRequired
	 *                if model must be externally initialized via the import
	 *                /export feature
	 * @exception UninitializedNode
	 */
	public String xmlCommand( String inXml ) 
	throws CTCUserException, ExternalInitializationRequired, UninitializedNode {
		if (debug.on()) {
		  debug.print( "Received XML: " ); 
		  debug.println(inXml );
		}
		// Stays empty only if the adapter throws, and then the method throws too, so an empty
		// string is never returned from that path.
		String outXml = "";
		
		// assert that the node is not uninitialized (throws UninitializedNode
		// if the node is uninitialized) 
    isNodeInited();

		// The init check runs before the adapter is resolved, so an uninitialized node never
		// causes the XML files to load.
		try { 
			IXmlAdapter xmlAdapter = getXmlAdapter(nodeModel);
			outXml = xmlAdapter.xmlCommand( inXml );
		}
		catch (ExternalInitializationRequired eir) {
		  // rethrow
		  throw eir;
		}
		catch ( Exception e ) {
    		  // Every other failure, including errors from the command itself, is wrapped under
    		  // this message, not only getInstance failures.
    		  throw new CTCUserException( "XmlAdapter.getInstance() failed",e);
    	    }
		if (debug.on()) {
		  debug.print( "Returned XML: " ); 
		  debug.println(outXml );
		}
    		return outXml;
	} //// xmlCommand(String)
	
	
	/**
	 * Same flow as xmlCommand(String), with nccidName passed through unchanged to the adapter.
	 */
	public String xmlCommand( String inXml, String nccidName ) 
	throws CTCUserException, ExternalInitializationRequired, UninitializedNode {
		if (debug.on()) {
		  debug.print( "Received XML: " ); 
		  debug.println(inXml );
		}
		String outXml = "";
		
		// assert that the node is not uninitialized (throws UninitializedNode
		// if the node is uninitialized) 
    isNodeInited();

		try { 
			IXmlAdapter xmlAdapter = getXmlAdapter(nodeModel);
			outXml = xmlAdapter.xmlCommand( inXml, nccidName );
		}
		catch (ExternalInitializationRequired eir) {
		  // rethrow
		  throw eir;
		}
		catch ( Exception e ) {
			throw new CTCUserException( "XmlAdapter.getInstance() failed",e);
		  }
		if (debug.on()) {
		  debug.print( "Returned XML: " ); 
		  debug.println(outXml );
		}
		  return outXml;
	} //// xmlCommand(String, String)
	
	
	
	/**
	 * Executes XML on a node using Documents.
	 * 
	 * @param docXml
	 *            The xml Document to operate on a remote node
	 *
	 * @return The Document returned from node operation.
	 * 
	 * @exception CTCUserException
	 *                if an error occurs
	 * @exception ExternalInitializationRequired
	 *                if model must be externally initialized via the import
	 *                /export feature
	 * @exception UninitializedNode
	 */
	public Document xmlCommand( Document docXml, Document docResult ) 
	throws CTCUserException, ExternalInitializationRequired, UninitializedNode {
	  // Logging the request is best effort; a failure to serialize it is swallowed so it cannot
	  // stop the command.
	  if (debug.on()) {
		debug.print( "Received XML: " ); 
	  }
	  if (debug.on()) {
		try {
			debug.println(DOMUtil.nodeToString(docXml));
		}
		catch (CTCUserException e) {}
	  }
		
		// assert that the node is not uninitialized (throws UninitializedNode
		// if the node is uninitialized) 
    isNodeInited();

		// Serializing the reply for the log happens inside the try, so a logging failure here
		// becomes a CTCUserException even when the command succeeded.
		try { 
			IXmlAdapter xmlAdapter = getXmlAdapter(nodeModel);
			Document outDom = xmlAdapter.xmlCommand(docXml, docResult);
			
			if (debug.on()) {
				debug.print( "Returned XML: " ); 
				debug.println(DOMUtil.nodeToString(outDom, 2 , false));				
			}
			
			return outDom;
		}
		catch (ExternalInitializationRequired eir) {
		  // rethrow
		  throw eir;
		}
		catch ( Exception e ) {
			throw new CTCUserException( "XmlAdapter.getInstance() failed",e);
		  }
	} //// xmlCommand(Document, Document)

	/**
	 * Executes XML on a node using Documents.
	 * 
	 * @param docXml
	 *            The xml Document to operate on a remote node
	 *
	 * @return The Document returned from node operation.
	 * 
	 * @exception CTCUserException
	 *                if an error occurs
	 * @exception ExternalInitializationRequired
	 *                if model must be externally initialized via the import
	 *                /export feature
	 * @exception UninitializedNode
	 */
	public Document domXmlCommand( Document docXml ) 
	throws CTCUserException, ExternalInitializationRequired, UninitializedNode {
	  // Same flow as xmlCommand(Document, Document), but without a caller-supplied result
	  // document.
	  if (debug.on()) {
		debug.print( "Received XML: " ); 
	  }
	  if (debug.on()) {
		try {
			debug.println(DOMUtil.nodeToString(docXml));
		}
		catch (CTCUserException e) {}
	  }
		
		// assert that the node is not uninitialized (throws UninitializedNode
		// if the node is uninitialized) 
    isNodeInited();

		try { 
			IXmlAdapter xmlAdapter = getXmlAdapter(nodeModel);
			Document outDom = xmlAdapter.domXmlCommand(docXml);
			
			if (debug.on()) {
				debug.print( "Returned XML: " ); 
				debug.println(DOMUtil.nodeToString(outDom, 2 , false));				
			}
			
			return outDom;
		}
		catch (ExternalInitializationRequired eir) {
		  // rethrow
		  throw eir;
		}
		catch ( Exception e ) {
			throw new CTCUserException( "XmlAdapter.getInstance() failed",e);
		  }
	} //// domXmlCommand(Document)



	/**
	 * Executes XML on a node via an input file and returns the results to an output file.
	 * The format of the input file needs to be consistent with the format of the input for 
	 * xmlCommand(String inxml) by simply adding a new line character after each new xml 
	 * command.
	 * 
	 * @param inXml      The xml string to operate on a remote node
	 * @param sIfilename The input file with the xml to operate on a remote node
	 * @param sOfilename The output ofile to receive the results of xmlCommand(xml, sIfilename, sOfilename).
	 * 
	 * @return A string representation of XML returned from node operations.
	 * 
	 * @exception CTCUserException
	 *                if an error occurs
	 * @exception ExternalInitializationRequired
	 *                if model must be externally initialized via the import
	 *                /export feature
	 * @exception UninitializedNode
	 */
	public String xmlCommandFromFile( String inXml, String sIfilename, String sOfilename ) 
	throws CTCUserException, ExternalInitializationRequired, UninitializedNode {
	  if (debug.on()) {
		debug.print( "Using XML from file: " );
	  }
	  if (debug.on()) {
		debug.println( inXml );
	  }
	  
	  // The file names are passed through unchecked; reading and writing the files is left to the
	  // adapter.
	  String outXml = "";
		
		// assert that the node is not uninitialized (throws UninitializedNode
		// if the node is uninitialized) 
    isNodeInited();

		try { 
			IXmlAdapter xmlAdapter = getXmlAdapter(nodeModel);
			outXml = xmlAdapter.xmlCommandFromFile( inXml, sIfilename, sOfilename );
		}
		catch (ExternalInitializationRequired eir) {
		  // rethrow
		  throw eir;
		}
		catch ( Exception e ) {
    			 throw new CTCUserException( "XmlAdapter.getInstance() failed",e);
    		  }

	  return outXml;
	} //// xmlCommandFromFile(String, String, String)


	/**
	 * Retrieves attributes of associated data types for a given management
	 * Data type on a node. Results returned in an xml string format
	 * converted from a List object with String objects in it.
	 * 
	 * @param type
	 *            the DataTypePublicAdapter obj type to query for
	 * @param objInstance
	 *            the instance of DataTypePublicAdapter obj type to query
	 *            attributes (retrieves associations based on these values)
	 * @param attrib
	 *            the attribute list desired for the associations (This
	 *            variable accepts wild cards)
	 * 
	 * @return A List containing 0 or more DataTypePublicAdapter objects of a 
	 * given type and instance with a default set of attributes.  It is assumed
	 * that the caller knows what type of DataTypePublicAdapter to expect back
	 * based on the type or objInstance values passed in.
	 * @exception CTCUserException
	 *                if an error occurs
	 * @exception ExternalInitializationRequired
	 *                if model must be externally initialized via the import
	 *                /export feature
	 * @exception UninitializedNode
	 */
	public List getAssociation( String type, int objInstance,
	  String attrib ) 
	throws CTCUserException, ExternalInitializationRequired, 
	  UninitializedNode {
		List outXml = null;
		
		// Here the init check sits inside the try, so UninitializedNode is caught by the generic
		// handler and comes out wrapped in CTCUserException; the xmlCommand methods let it through
		// unwrapped.
		try {    	
    		// assert that the node is not uninitialized (throws UninitializedNode
    		// if the node is uninitialized) 
        isNodeInited();
      	
  			IXmlAdapter xmlAdapter = getXmlAdapter(nodeModel);
  			outXml = xmlAdapter.getAssociation(type, objInstance, attrib);
    } 
    catch (ExternalInitializationRequired eir) {
      // rethrow
		  throw eir;
		} 
    catch (Exception e) {
        throw new CTCUserException( "XmlAdapter.getInstance() failed",e);
    }
		
		return outXml;
	} //// getAssociation(String, int, String)


	/**
	 * Retrieves attributes of associated data types for a given management
	 * Data type on a node. Results returned in an xml string format
	 * converted from a file with String objects in it.
	 * 
	 * @param type
	 *            the DataTypePublicAdapter obj type to query for
	 * @param objInstance
	 *            the instance of DataTypePublicAdapter obj type to query
	 *            attributes (retrieves associations based on these values)
	 * @param attrib
	 *            the attribute list desired for the associations (This
	 *            variable accepts wild cards)
	 * @param filename
	 *            the output file for the results
	 * @return An Iterator of all of the results of getAssociation.  The results
   *         are contained in a collection of Document objects indexed by an integer beginning
   *         with 0.  
	 * @exception CTCUserException
	 *                if an error occurs
	 * @exception ExternalInitializationRequired
	 *                if model must be externally initialized via the import
	 *                /export feature
	 * @exception UninitializedNode
	 */
	public Iterator /* <Integer, Document> */ getAssociationUseFile( String type, int objInstance,
	  String attrib, String filename ) 
	throws CTCUserException, ExternalInitializationRequired, 
	  UninitializedNode {
		Iterator outXml = null;

		// assert that the node is not uninitialized (throws UninitializedNode
		// if the node is uninitialized) 
		isNodeInited();

		// The init check comes before the try here, so UninitializedNode reaches the caller
		// unwrapped.
		try { 
  			IXmlAdapter xmlAdapter = getXmlAdapter(nodeModel);
        outXml = xmlAdapter.getAssociationUseFile(type, objInstance, attrib, filename);
      } 
      catch (ExternalInitializationRequired eir) {
        // rethrow
		  throw eir;
		} 
      catch (Exception e) {
        throw new CTCUserException( "XmlAdapter.getInstance() failed",e);
    }
		
		return outXml;
	} //// getAssociationUseFile(String, int, String, String)


	
	/**
	 * Retrieves attributes of associated data types for a given management
	 * Data type on a node. Results returned in an xml string format
	 * converted from a List object with String objects in it.
	 * 
	 * @param type
	 *            the DataTypePublicAdapter obj type to query for
	 * @param hexIndex
	 *            the index (in hex) to query for in format 0x000
	 * @param attrib
	 *            the attribute list desired for the associations (This
	 *            variable accepts wild cards)
	 * 
	 * @return A List containing 0 or more DataTypePublicAdapter objects of a 
	 * given type 
	 *
	 * @exception CTCUserException
	 *                if an error occurs
	 */
	public List getAssociation( String type, String hexIndex,
	  String attrib ) 
	throws CTCUserException {
		
		// Only a lowercase "0x" prefix is accepted, so "0X10" and plain decimal are rejected.
		// Integer.decode then reads the hex value: "0x1000" becomes 4096. Text such as "0xZZ" or a
		// value above 0x7FFFFFFF throws NumberFormatException, which is unchecked and not wrapped.
		// A null hexIndex throws NullPointerException.
		if (hexIndex.startsWith("0x")) {
			int index = Integer.decode(hexIndex).intValue();
			
		  // The int overload also throws ExternalInitializationRequired and UninitializedNode,
		  // which this signature does not declare; this compiles only if both are unchecked
		  // exceptions.
		  return getAssociation(type, index, attrib);
		} else {
			throw new CTCUserException("getAssociation failed" +
				" because index expected to be hex format (0x1000)." +
				"  Index received: " + hexIndex);
		}
	} //// getAssociation(String, String, String)
	
	/**
	 * Retrieves attributes of associated data types for a given management
	 * Data type on a node, using an XML filter.
	 * 
	 * This method requires an XML filter that describes to the NodeAdapter
	 * how to translate the interface table.
	 * 
	 * @param type
	 *            the DataTypePublicAdapter obj type to query for
	 * @param objInstance
	 *            the instance of DataTypePublicAdapter obj type to query
	 *            attributes (retrieves associations based on these values)
	 * @param attrib
	 *            the attribute list desired for the associations (This
	 *            variable accepts wild cards)
	 * @param xmlFilter
	 *            an XML document that describes how to translate the interface
	 *            table
	 * 
	 * @return An IAssociationIterator over the associations found
	 * 
	 * @exception CTCUserException
	 *                if an error occurs
	 * @exception ExternalInitializationRequired
	 *                if model must be externally initialized via the import
	 *                /export feature
	 * @exception UninitializedNode
	 */
	public IAssociationIterator getAssociation( String type, int objInstance,
	  String attrib, Document xmlFilter ) 
	throws CTCUserException, ExternalInitializationRequired, 
	  UninitializedNode {
		IAssociationIterator outXml = null;
		
		// As in getAssociation(String, int, String), an uninitialized node is reported wrapped in
		// CTCUserException.
		try {    	
    		// assert that the node is not uninitialized (throws UninitializedNode
    		// if the node is uninitialized) 
  		    isNodeInited();
  		    
  			IXmlAdapter xmlAdapter = getXmlAdapter(nodeModel);
  			outXml = 
  			  xmlAdapter.getAssociation(type, objInstance, attrib, 
  			    xmlFilter);
      } 
      catch (ExternalInitializationRequired eir) {
        // rethrow
		  throw eir;
		} 
      catch (Exception e) {
        throw new CTCUserException( "XmlAdapter.getInstance() failed",e);
      }
		
		return outXml;
	} //// getAssociation(String, int, String, Document)

	
	/**
	 * Retrieves attributes as DOM document of associated data types
	 * for a given management Data type on a node. 
	 * 
	 * @param type
	 *            the DataTypePublicAdapter obj type to query for
	 * @param objInstance
	 *            the instance of DataTypePublicAdapter obj type to query
	 *            attributes (retrieves associations based on these values)
	 * @param attrib
	 *            the attribute list desired for the associations (This
	 *            variable accepts wild cards)
	 * 
	 * @return A List containing 0 or more objects of a 
	 * given type 
	 *
	 * @exception CTCUserException
	 *                if an error occurs
	 * @exception ExternalInitializationRequired
	 *                if model must be externally initialized via the import
	 *                /export feature
	 * @exception UninitializedNode
	 */
	public List domGetAssociation( String type, int objInstance,
	  String attrib ) 
	throws CTCUserException, ExternalInitializationRequired, 
	  UninitializedNode {
		List outXml = null;
		
		try {    	
    		// assert that the node is not uninitialized (throws UninitializedNode
    		// if the node is uninitialized) 
        isNodeInited();
      	
  			IXmlAdapter xmlAdapter = getXmlAdapter(nodeModel);
  			outXml = xmlAdapter.domGetAssociation(type, objInstance, attrib);
    } 
    catch (ExternalInitializationRequired eir) {
      // rethrow
		  throw eir;
		} 
    catch (Exception e) {
        throw new CTCUserException( "XmlAdapter.getInstance() failed",e);
    }
		
		return outXml;
	} //// domGetAssociation(String, int, String)
	

	/**
	 * Retrieves attributes of associated data types for a given management
	 * Data type on a node as a List object with DOM type objects in it.
	 * 
	 * @param type
	 *            the DataTypePublicAdapter obj type to query for
	 * @param hexIndex
	 *            the index (in hex) to query for in format 0x000
	 * @param attrib
	 *            the attribute list desired for the associations (This
	 *            variable accepts wild cards)
	 * 
	 * @return A List containing 0 or more dom type objects of a 
	 * given type 
	 *
	 * @exception CTCUserException
	 *                if an error occurs
	 */
	public List domGetAssociation( String type, String hexIndex,
	  String attrib ) 
	throws CTCUserException {
		
		// Same parsing rules as getAssociation(String, String, String): "0x1000" becomes 4096, and
		// badly formed hex or null input throws unchecked.
		if (hexIndex.startsWith("0x")) {
			int index = Integer.decode(hexIndex).intValue();
			
		  return domGetAssociation(type, index, attrib);
		} else {
			throw new CTCUserException("getAssociation failed" +
				" because index expected to be hex format (0x1000)." +
				"  Index received: " + hexIndex);
		}
	} //// domGetAssociation(String, String, String)
	
	
	/**
	 * Tells the given <code>Observer</code> object to get all model updates
	 * 
	 * @param observer
	 *            <code>Observer</code> to be added to the Observer list
	 *            (required)
	 * 
	 * @exception CTCUserException
	 *                if an error occurs
	 */
	public void registerForAllModelUpdates( Observer observer )
	throws CTCUserException {
	  if (debug.on()) {
		debug.print( "Registering for updates for: " +
		    nodeModel.getHostName() );
	  }
		
		// The observer list belongs to the ModelObserver for this node, not to the adapter, so it
		// stays registered as long as that ModelObserver keeps it.
		ModelObserver.getInstance( nodeModel )
			.addObserver( observer );
	} //// registerForAllModelUpdates(Observer)


	/**
	 * Tells the given <code>Observer</code> object to stop getting all model
	 * updates
	 * 
	 * @param observer
	 *            <code>Observer</code> to be removed from the Observer list
	 *            (required)
	 * 
	 * @exception CTCUserException
	 *                if an error occurs
	 */
	public void unregisterForAllModelUpdates( Observer observer )
	throws CTCUserException {
	  if (debug.on()) {
			debug.print( "Unregistering for updates for: " +
			    nodeModel.getHostName() );
		}
		
		ModelObserver.getInstance( nodeModel )
			.deleteObserver( observer );
	} //// unregisterForAllModelUpdates(Observer)


	/**
	 * Transforms xml string to a formatted string
	 * 
	 * @param xml
	 *            xml to be formatted
	 * 
	 * @return formatted xml string, or the input unchanged if it cannot be parsed
	 */
	public static String prettyXmlString( String xml ) {
		// Starts as the input, so any parse or format failure returns the XML unchanged after
		// printing the stack trace; a null input is returned as null.
		String newXml = xml;
		try {
			XercesDOMParser xdp = XercesDOMParser.instance( (URL)null, 
			  (KDebug)null );
			
			Document doc = xdp.parseString( xml );
			newXml = DOMUtil.nodeToString( doc, 2, false );
		} 
		catch ( Exception e ) {
			e.printStackTrace();
		}

		return newXml;
	} //// prettyXmlString(String)

	
	/**
	 * Checks that the node is initialized. 
	 * 
	 * @exception UninitializedNode
	 *                is thrown if the caller is accessing an uninitialized node.
	 */
	  private void isNodeInited() throws UninitializedNode {
	    // The message includes the node's address in dotted form, read from the model's IP
	    // configuration.
	    if (!nodeModel.isInited()) {   
	      throw new UninitializedNode("The caller is accessing uninitialized node: " + 
          InetUtil.makeDottedString(nodeModel.getIpConfig().getIpAddress()) + "...this" +
              " is not permitted");	      
	    }
	  }


	public ILRUManager getLRUManager() {
		// The casts assume the model is a NodeModelDelegate; any other INodeModel throws
		// ClassCastException here.
		return LRUManager.getInstance((NodeModelDelegate) nodeModel,
				InterfaceLRUHandler.instance((NodeModelDelegate) nodeModel),
				SequenceNumberLRUMap.class);
	}
	
	// removes the persisted knowledge of the given node id
	public void removePersistedNodeId(int nodeId) throws CTCUserException {
		// Deletes the persisted InterfaceModel entry for the network-wide identity of nodeId; only
		// PersistenceException is wrapped.
		try {
			((NodeModelDelegate)nodeModel).getModelPersistenceStrategy(
					InterfaceModel.class).delete(
			ModelIdentityFactory.instance().createNetwideNodeIdentity(nodeId));
		} catch (PersistenceException e) {
			throw new CTCUserException("removePersistedNodeId failed", e);
		}
	}
	
	// writes the formatted results of getAssociationUseFile to a file in the "Results" directory
	public void getAssociation(String type, int objInstance,
			  String attrib, String filename, SDebug debug) {
				
				FileOutputStream fos = null;
				 
				String linesep = System.getProperty("line.separator");
				
				// Assigned but not read anywhere below.
				String querytype = type + " " + objInstance + " " + attrib;
				// The file name depends only on type and attrib, so queries that differ only in
				// objInstance overwrite each other's results.
				String ofileType = "ResultOfGetAssociation" + type + attrib + ".txt";
				
				// Empty when the preference is unset, so Results is then created relative to the
				// working directory.
				String xmlCmndDir = getXmlCommandDir();
				// construct the actual file for output
				File ofilepath = new File(xmlCmndDir + "Results");
				// mkdir creates only the last level and its result is ignored; if it fails,
				// opening the output stream below throws and the error is swallowed.
				if (!ofilepath.isDirectory()) {
					ofilepath.mkdir();
				}
				
				File myofile = new File(ofilepath, ofileType);
				
				try { 
					// A read-only existing file is reported and left unchanged instead of being
					// overwritten.
					if (myofile.exists() && !myofile.canWrite()) {
              debug.display("Cannot overwrite read-only output file: " + myofile.getCanonicalPath());
					} else {
            fos = new FileOutputStream( myofile );
            
            // The query runs only after the output file is opened, so a failed query leaves an
            // empty or truncated file behind.
            Iterator result = getAssociationUseFile(type, objInstance, attrib, filename);
            
            // Counts the results written so far; it labels each block starting at 0 and gives the
            // total in the trailer.
            int tauCount = 0;
            while (result.hasNext()) {
              Document doc = (Document)result.next();
              String dataString = DOMUtil.nodeToString(doc);
              // Each document is serialized and then parsed again to indent it; if that fails, the
              // unindented text is written.
              dataString = prettyXmlString(dataString);
              
              // A blank line goes between blocks, but not before the first one.
              if (tauCount > 0) {
                fos.write("\n".getBytes(ENCODING));
              }
              
              String tauString = "# assoc result: " + tauCount;
              fos.write((tauString + "\n").getBytes(ENCODING));
              fos.write(dataString.getBytes(ENCODING));
              // Flushing after each result keeps the blocks already written on disk if a later
              // result fails.
              fos.flush();
              tauCount++;
            }
            fos.write(("\n" + "# total # of assoc results: " + tauCount + "\n").getBytes(ENCODING));
          }            
				} 
				catch (CTCUserException e) {
          // Errors are logged only if the stream was opened; failures before that, such as
          // resolving the canonical path, are dropped silently.
          if (fos != null) {
            debug.println("NodeAdapter getAssocation() " + e);
            SDebug.printStackTrace(e);
          }
				} 
        catch (Exception e) {
          if (fos != null) {
            debug.println("NodeAdapter getAssocation() " + e);
            SDebug.printStackTrace(e);
          }
        }
        finally {
          // Closing is tied to fos, so the stream is released even when a write fails midway; the
          // log lines come first so they show even if close throws.
          if (fos != null) {
            try {
              debug.println("XML written to File " + myofile.getCanonicalPath());
              debug.println("Current print state of OutOfBand (ctc.xml.debug.printoob) set to " +
                  DOMUtil.getPrintOobSetting()); 
              fos.close();
            } 
            catch (IOException ex) {
              SDebug.printStackTrace(ex);
            }
          }
					
				}
			}
	
	private String getXmlCommandDir() {
		String xmldir = Preferences.instance().getProperty(PREFS_XML, PREFS_XML_DIR, "");
		// Adds a trailing slash so that "Results" is appended as a subdirectory: "xml" becomes
		// "xml/", giving "xml/Results".
		if (xmldir.length() > 0 && !xmldir.endsWith("/")) {
			xmldir = xmldir + "/";			
		}
		return xmldir;
	}

	
	/**
	 * Tells whether DOM caching is enabled in the XmlAdapter.
	 * @return boolean - true if dom caching is enabled
	 */
	public boolean doDomCache() {
		// Any failure to get the adapter is reported as caching disabled, not as an error.
		boolean doDomCacheFlg = false;
		try {
			IXmlAdapter xmlAdapter = getXmlAdapter(nodeModel);
			doDomCacheFlg = xmlAdapter.doDomCache();
		}
		catch ( CTCUserException e ) {
      doDomCacheFlg = false;
    }
		
		return doDomCacheFlg;
	}
	
} //// NodeAdapter
