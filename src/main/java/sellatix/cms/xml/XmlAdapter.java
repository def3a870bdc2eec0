/*
 * Runs XML commands against the models of one node and builds DOM responses for them. Request text
 * or files are parsed into documents. The identity element names a target model, which is resolved
 * through locators and created on demand when absent. A base-model helper's get or attribute
 * method is then invoked by reflection to fill the response. Association requests call a
 * no-argument method on a model by reflection, turn its result into an iterator and produce one
 * get response per associated model. A caller may hand back the previous response, or a per-thread
 * cache may supply it, so that its root and any out-of-band parking lot carry into the next
 * command; failures become fault documents or strings, while ExternalInitializationRequired is
 * rethrown wherever it is caught.
 */
package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.ExternalInitializationRequired;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.ModelSizer;
import sellatix.cms.model.NodeAdapter;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.UninitializedNode;
import sellatix.cms.xml.helper.BaseModelHelper;
import sellatix.cms.xml.helper.Helper;
import sellatix.launcher.CmsClassLoader;
import sellatix.util.ArrayIterator;
import sellatix.util.ILocator;
import sellatix.util.INameValue;
import sellatix.util.MutableQualifiedNameValue;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.SingleObjectIterator;
import sellatix.util.id.ModelIdentity;
import sellatix.util.id.ModelIdentityFactory;
import sellatix.util.xml.DOMUtil;
import sellatix.util.xml.XercesDOMParser;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

public class XmlAdapter implements IXmlAdapter {
    /**
     * Shared by every adapter; turns a fully qualified model class name into the name used as the
     * response element tag, as performModelGet, _domXmlCommand and domPerformClassGets do before
     * building an element.
     */
    static ModelNameCache nonfqNames = new ModelNameCache();
    /**
     * Shared empty iterator that getAssociation returns when no association result was built, so
     * that method never hands back null.
     */
    private final static AssociationIterator nullAssociationIterator = new AssociationIterator();

    /**
     * Holds, per thread, the last response document; it is created only when the DOM cache
     * preference is on, and every read or write below first checks domCache, so it may stay null
     * otherwise.
     */
    private static ThreadLocal prevRespCached = null;
    private final static String XML_DOM_REUSE_CACHE = "xml.debug.domcache";

    private final static String XML_SCHEMA_FILE_PREF = "xml.schemafile";
    /**
     * When true, _domXmlCommand writes responses directly under the output document, and
     * getCommand copies each indexed wrapper element it passes into that document.
     */
    private final static String XML_COPY_WRAPPERS = "xml.copywrappers";
    private final static String XML_PARSE_RESP = "xml.parseresp";
    private final static String XML_MEMORY_TEST = "xml.memtest";
    /**
     * Registry holding one adapter per node model delegate; created on the first getInstance call.
     */
    private static ModelSingletonCollection xmlAdapterSingletons;

    /**
     * Delegate this adapter serves; it qualifies name/value pairs, is passed to model creation and
     * xmlInit, and supplies the host name used in debug comments.
     */
    private NodeModelDelegate nmd;
    private boolean canonical = true;
    /**
     * Static, so each adapter constructor overwrites it from the preference and the value is
     * shared by all adapters.
     */
    private static boolean domCache = false;

    private final static String INDEX = "index";
    private static final String GETALL_MODEL_COMMAND = "getAll";
    public static final String GET_MODEL_COMMAND = "get";
    private static final String GETCHILDREN_MODEL_COMMAND = "getChildren";

    private final static String ATTRIBUTE_METHOD = "attributeMethod";

    private static final String BASE_MODEL_HELPER = "BaseModel";

    public final static String MODEL_PKG_PREFIX = "sellatix.cms.model.";

    public static final String EXCEPTION = "EXCEPTION";

    private final static String PREFS_XML = "ctc.xml";
    private final static String PREF_XML_OOB = "oob";
    private final static String PREF_XML_LOG_OOB = "logoob";

    /**
     * Debug channel for this adapter, child of the delegate's debug object; its switches gate the
     * logging, timing, memory reports and command counting below.
     */
    private Debug db;
    private String neVersion;
    /**
     * One parser per adapter, shared by every parse it makes; parseData locks on it so only one
     * thread uses it at a time.
     */
    private XercesDOMParser parser;
    /**
     * Read once from the parse-response preference at construction; when true, built responses are
     * parsed again so that malformed output shows up in the log.
     */
    private boolean doParseTiming;
    /**
     * Holds the model and presentation-data locators registered in the constructor; lookup returns
     * the one that can resolve a name/value pair, or null.
     */
    private LocatorFactory locFac;

    /**
     * Returns the single adapter kept for the given delegate, creating and registering it on first
     * use; being static and synchronized, two threads cannot both create one for the same
     * delegate. The argument must be a NodeModelDelegate, or the cast throws ClassCastException.
     */
    public static synchronized XmlAdapter
    getInstance(INodeModel nmd) throws CTCUserException {
        NodeModelDelegate nmdImpl = (NodeModelDelegate)nmd;
        if (xmlAdapterSingletons == null) {
            xmlAdapterSingletons =
                ModelSingletonCollection.getMSCInstanceByName("XmlAdapter");
        }
        XmlAdapter xa = (XmlAdapter)xmlAdapterSingletons.get(nmdImpl);
        if (xa == null) {
            xa = new XmlAdapter(nmdImpl);
            xmlAdapterSingletons.add(nmdImpl, xa);
        }
        return xa;
    }

    /**
     * Same lookup without a debug channel, so a malformed preference value yields null silently.
     */
    public static URL getSchemaUrl() {
        return getSchemaUrl(null);
    }

    /**
     * Picks the schema location from the schema-file preference: an empty or absent value means
     * the bundled /schema/CTCSchema.xsd classpath resource, a value beginning with file: or http:
     * is used as a URL, and anything else is a local path with backslashes turned into slashes. A
     * malformed value returns null and is reported only when db is given.
     */
    public static URL getSchemaUrl(SDebug db) {
        String fname = Preferences.instance().getProperty("ctc",
            XML_SCHEMA_FILE_PREF, "");
        URL schemaUrl = null;
        try {
            if ((fname == null) || (fname.length() == 0)) {
                schemaUrl = XmlAdapter.class.getResource(
                        "/schema/CTCSchema.xsd");
            } else if (fname.startsWith("file:") || fname.startsWith("http:")) {
                schemaUrl = new URL(fname);
            } else {
                // handles windows path representations
                schemaUrl = new URL("file", "", fname.replace('\\', '/'));
            }
        } catch (MalformedURLException ex) {
            if (db != null)
                db.println("malformed schema file: " + fname);
        }
        return schemaUrl;
    }

    /**
     * Ties the adapter to one delegate, which must also be a Model because its debug object
     * becomes db's parent. This class must have been loaded by a CmsClassLoader, or the cast below
     * throws ClassCastException. The parser is built from the schema URL, which may be null when
     * the preference is malformed.
     */
    private XmlAdapter(NodeModelDelegate nmd) throws CTCUserException {
        if (nmd == null)
            throw new CTCUserException("INodeModel is NULL");
        this.nmd = nmd;
        this.db = new Debug(((Model)nmd).getDebug(), "XmlAdapter");
        neVersion =
                ((CmsClassLoader)XmlAdapter.class.getClassLoader()).getSwVersion();
        parser =
                XercesDOMParser.instance(getSchemaUrl(db), XercesDOMParser.getDebug());
        doParseTiming =
                Preferences.instance().getBoolean("ctc", XML_PARSE_RESP, false);
        // These registrations are what locFac.lookup chooses among when performAssocMethod and
        // _domXmlCommand resolve a name/value pair; a null lookup result makes those methods throw
        // CTCUserException.
        locFac = new LocatorFactory();
        // set up locator objects
        locFac.createModelLocator(nmd);
        locFac.createPresDataLocator(nmd);
        // check if a DOM cache is desired
        domCache =
                Preferences.instance().getBoolean("ctc", XML_DOM_REUSE_CACHE, false);
        // The thread-local exists only when caching is on, which is why every use of
        // prevRespCached first checks domCache.
        if (domCache) {
            prevRespCached = new ThreadLocal();
        }
    }

    /**
     * Returns the value captured at construction; later changes to the preference do not affect
     * it.
     */
    public boolean doParseTiming() {
        return doParseTiming;
    }

    /**
     * Builds one response document per associated model. On a CTCUserException it returns a
     * single-element list holding a fault document that describes the request.
     */
    public List domGetAssociation(String modelName, int index,
                                  String assocName) throws ExternalInitializationRequired {
        // Only returned on failure; the success path returns the list built by
        // domPerformClassGets.
        List docs = new LinkedList();
        try {
            return domPerformClassGets(performAssocMethod(modelName, index,
                                                          assocName));
        } catch (ExternalInitializationRequired eire) {
            throw eire;
        } catch (CTCUserException cue) {
            // Example: modelName Foo, index 3 and assocName bar give the description
            // getAssociation Foo 3 bar.
            String desc =
                    "getAssociation " + modelName + " " + index + " " +
                    assocName;
            Document doc = XmlNodeFactory.makeFaultDocument(EXCEPTION, desc, cue);
            docs.add(doc);
        }
        return docs;
    }

    /**
     * Gets the association.
     *
     * @param    modelName           a  String
     * @param    index               an int
     * @param    assocName           a  String
     *
     * @return   List
     *
     * @exception  ExternalInitializationRequired
     *      ExternalInitializationRequired is the exception thrown when the lazy-
     *      initializer needs to inform an external entity that additional
     *      action is required to populate the model in question.
     */
    public List getAssociation(String modelName, int index,
                               String assocName) throws ExternalInitializationRequired {
        // Same association as domGetAssociation, serialized to strings; the last string is tagged
        // with a comment naming the host and the request. On failure the list instead holds one
        // fault element string prefixed with the XML header.
        List xmlResponse = new LinkedList();
        try {
            xmlResponse =
                    performClassGets(performAssocMethod(modelName, index, assocName),
                                     modelName + " " + index + " " + assocName);
        } catch (ExternalInitializationRequired eire) {
            throw eire;
        } catch (CTCUserException cue) {
            String header = XmlTagFactory.printHeader();
            String desc = "getAssociation";
            String errMsg = header +
                            XmlTagFactory.makeFaultElement("EXCEPTION", desc, cue);
            xmlResponse.add(errMsg);
        }
        return xmlResponse;
    }

    /**
     * Gets the association in terms of a file name which contains the
     * previous response being returned.
     *
     * @param    modelName           a  String
     * @param    index               an int
     * @param    assocName           a  String
     * @param    filename            a  String
     *
     * @return   Iterator
     *
     * @exception  ExternalInitializationRequired
     *      ExternalInitializationRequired is the exception thrown when the lazy-
     *      initializer needs to inform an external entity that additional
     *      action is required to populate the model in question.
     */
    public Iterator getAssociationUseFile(String modelName, int index,
                                          String assocName,
                                          String filename) throws ExternalInitializationRequired {
        // Parses the previous response from the file and rebuilds its parking lot before
        // delegating; with a null filename the association runs without a previous response. Any
        // CTCUserException, from parsing or from the association, makes this method return null.
        Iterator itrRv = null;
        Document previousIn = null;
        try {
            if (filename != null) {
                previousIn = parseData(true, filename, "prev resp decode");
                OutOfBandUtil.reconstructParkingLot(previousIn);
            }
            itrRv = getAssociation(modelName, index, assocName, previousIn);
        } catch (ExternalInitializationRequired eire) {
            throw eire;
        } catch (CTCUserException cue) {
            return null;
        }
        return itrRv;
    }

    /**
     * Gets the association.
     *
     * @param    modelName           a  String
     * @param    index               an int
     * @param    assocName           a  String
     * @param    previousIn          a  Document
     *
     * @return   IAssociationIterator
     *
     * @exception  ExternalInitializationRequired
     *      ExternalInitializationRequired is the exception thrown when the lazy-
     *      initializer needs to inform an external entity that additional
     *      action is required to populate the model in question.
     */
    public IAssociationIterator getAssociation(String modelName, int index,
                                               String assocName,
                                               Document previousIn) throws CTCUserException,
    ExternalInitializationRequired,
    UninitializedNode {
        // Wraps the association result in an AssociationIterator carrying the previous response
        // and this adapter. Any failure other than ExternalInitializationRequired becomes a fault,
        // appended to the previous response when one exists and wrapped in an iterator; a null
        // association result yields the shared empty iterator.
        Iterator assocItrRv = null;
        IAssociationIterator retItr = null;
        // Counting is active only after countNullPrevResp(true); each call counts one command and,
        // when no previous response was given, one null previous response.
        if (db.on() && db.doCmdCount()) {
            db.numXmlCmds++;
            if (previousIn == null) {
                db.numNullPrevResp++;
            }
        }
        try {
            assocItrRv = performAssocMethod(modelName, index, assocName);
            if (assocItrRv != null) {
                retItr =
                        new AssociationIterator(assocItrRv, previousIn, this);

                // The supplied previous response becomes this thread's cached document, so a later
                // call without one can reuse it.
                if ((domCache) && (previousIn != null)) {
                    prevRespCached.set(previousIn);
                }
            }
        } catch (ExternalInitializationRequired eire) {
            throw eire;
        } catch (Exception cue) {
            // As in performModelGet, any parking lot left by the previous command is set up before
            // handleFault reuses the root and appends the fault.
            if (previousIn != null) {
                OutOfBandUtil.makeParkingLot(previousIn.getDocumentElement());
            }
            previousIn =
                    handleFault(previousIn, cue, makeAssocString(modelName, index));
            retItr = new AssociationIterator(previousIn);
        }
        if (retItr == null) {
            retItr = nullAssociationIterator;
        }
        return retItr;
    }

    /**
     * Performs a get on the specified model.
     */
    Document performModelGet(Model item, Document previousResp) {
        // Builds the get response for one model. The target document is the caller's previous
        // response, else this thread's cached one, else a fresh document whose root carries the
        // model's transformed class name and index. The helper's get result goes in as the root's
        // first child, out-of-band handling may then replace the whole document, and any exception
        // turns the result into a fault.
        String jClass = item.getClass().getName();
        String ncString = nonfqNames.getTransformedString(jClass);
        int index = item.getIndex();
        Document respDoc = previousResp;
        try {
            Node rootResp = null;
            // The cache is consulted only when the caller supplied no previous response.
            if ((respDoc == null) && (domCache)) {
                respDoc = (Document)prevRespCached.get();
            }
            if (respDoc == null) {
                respDoc = DOMUtil.createDocument();
                Node rootElement =
                        XmlNodeFactory.makeElement(respDoc, ncString, index);
                rootResp = respDoc.appendChild(rootElement);
            } else {
                // reuse the existing root element
                rootResp = respDoc.getDocumentElement();
                // if other last command left a parking lot, put
                // it in the newly created root for this command
                OutOfBandUtil.makeParkingLot((Element)rootResp);
                if (db.on()) {
                    try {
                        db.println("After makeParkingLot()");
                        db.println(NodeAdapter.prettyXmlString(DOMUtil.nodeToString(respDoc)));
                    } catch (CTCUserException ex) {
                        // ignore, only debug output
                    }
                }
                // Reuses the single root for this model's name and index after the parking lot is
                // in place, since a DOM document allows only one document element.
                XmlNodeFactory.reuseRootElement(respDoc, ncString, index);
            }
            if (rootResp != null) {
                Node getResp =
                        domInvokeCommandOnModel(item, GET_MODEL_COMMAND, rootResp);
                // Inserting before the current first child puts the get response ahead of anything
                // already in the root, such as a parking lot; on an empty root getFirstChild is
                // null and the node is simply appended.
                rootResp.insertBefore(getResp, rootResp.getFirstChild());
                // handleOobResponse may return a different document, so the cache below stores
                // whatever it returned.
                respDoc = handleOobResponse(respDoc);

                // save the latest DOM in cache if domCache is on
                if ((domCache) && (respDoc != null)) {
                    prevRespCached.set(respDoc);
                }
            }
        } catch (Exception cue) {
            // For model Foo with index 3 the reported command is an index element named getFoo
            // with index 3, built by makeAssocString.
            String currCmd = makeAssocString(ncString, index);
            respDoc = handleFault(respDoc, cue, currCmd);
        }
        return respDoc;
    }

    /**
     * Resolves the model from modelName and index through the locators, creating it on demand when
     * the locator finds none, then calls its public no-argument method assocMethodName by
     * reflection. The result becomes an Iterator: a Collection gives its iterator, an array an
     * ArrayIterator, a single IModel a one-element iterator, and an Iterator is used as is. A null
     * result returns null, and any other type is rejected with a CTCUserException.
     */
    private Iterator performAssocMethod(String modelName, int index,
                                        String assocMethodName) throws CTCUserException {
        if (db.on() && db.doMem()) {
            db.println(getMemReport());
        }
        if (db.on()) {
            if (db.doTiming()) {
                db.logThreadTiming("start performAssocMethod(" + modelName +
                                   ", " + index + ", " + assocMethodName + ")");
            } else {
                db.println("start performAssocMethod(" + modelName + ", " +
                           index + ", " + assocMethodName + ")");
            }
        }
        Model model = null;
        Iterator assocValue = null;
        Method meth = null;
        Object methRet = null;
        try {
            // The index travels as a decimal string here, so the later Integer.decode in
            // getLazyInitModel reads it back unchanged.
            INameValue nv = getNameValue(modelName, Integer.toString(index));
            ILocator loc = locFac.lookup(nv);
            if (loc == null) {
                throw new CTCUserException("Architecture cannot handle " +
                                           nv.toString());
            }

            // this will attempt a lazy initialization if required
            model = getModel(loc, nv);

            // get association method's returned object
            meth = model.getClass().getMethod(assocMethodName, null);

            // getMethod finds only public methods, and setAccessible lets the call go through even
            // when the model's class itself is not public.
            meth.setAccessible(true);
            methRet = meth.invoke(model, null);
        } catch (ExternalInitializationRequired eire) {
            throw eire;
        } catch (NoSuchMethodException nsme) {
            if (db.doTiming()) {
                db.logThreadTiming("end (error) assoc cmd");
            }
            throw new CTCUserException("NoSuchMethodException on " +
                                       modelName + " " + assocMethodName);
        } catch (InvocationTargetException ite) {
            if (db.doTiming()) {
                db.logThreadTiming("end (error) assoc cmd");
            }
            // If handleInvokeException returns instead of throwing, methRet stays null and the
            // method returns null.
            Helper.handleInvokeException(ite);
        } catch (Exception e) {
            if (db.on()) {
                db.print(e.toString());
            }
            throw new CTCUserException("[XmlAdapter] invoke on method " +
                                       modelName + "." + assocMethodName +
                                       " failed: " + e.toString(), e);
        }
        if (methRet != null) {
            // Collection is tested first, so an object that is also an IModel or an Iterator is
            // iterated as a Collection.
            if (methRet instanceof Collection) {
                assocValue = ((Collection)methRet).iterator();
            } else if (methRet.getClass().isArray()) {
                assocValue = ArrayIterator.getInstance(methRet);
            } else if (methRet instanceof IModel) {
                assocValue = SingleObjectIterator.getInstance(methRet);
            } else if (methRet instanceof Iterator) {
                assocValue = (Iterator)methRet;
            } else {
                throw new CTCUserException("[XmlAdapter] Association command for " +
                                           modelName + "." +
                                           assocMethodName + " failed. " +
                                           "Return type not valid" +
                                           " for an association command." +
                                           " Consider removing the" +
                                           " <property name=association-name>" +
                                           " from the typeinfo file.");
            }
        }
        if (db.doTiming()) {
            db.logThreadTiming("end performAssocMethod");
        }
        return assocValue;
    }

    /**
     * Parses XML text; a null msg turns off the timing lines for this parse.
     */
    Document parseStringData(String respDoc,
                             String msg) throws CTCUserException {
        return parseData(false, respDoc, msg);
    }

    /**
     * Parses a file; timing is never logged because msg is null.
     */
    Document parseFileData(String fileName) throws CTCUserException {
        return parseData(true, fileName, null);
    }

    Document parseData(boolean isFileName, String respDoc,
                       String msg) throws CTCUserException {
        Document parsedDoc = null;
        boolean doParse = db.doParseTiming() && (msg != null);
        try {
            if (doParse) {
                db.logThreadTiming("start parsing " + msg);
            }
            synchronized (parser) {
                if (isFileName) {
                    parsedDoc = parser.parse(respDoc);
                } else {
                    parsedDoc = parser.parseString(respDoc);
                }
            }
        } catch (Exception ex) {
            String exceptMsg = ex.toString();
            if (ex instanceof SAXParseException) {
                SAXParseException spe = (SAXParseException)ex;
                exceptMsg =
                        "(" + spe.getLineNumber() + "/" + spe.getColumnNumber() + ") " +
                        exceptMsg;
            }

            throw new CTCUserException("Exception while parsing: " + exceptMsg);
        }
        if (doParse) {
            db.logThreadTiming("stop parsing " + msg);
        }
        return parsedDoc;
    }

    /**
     * Runs a command document against a fresh response document. A null input, or a
     * CTCUserException while running, yields a fault document instead of an exception.
     */
    public Document domXmlCommand(Document document) throws ExternalInitializationRequired {
        Node doc = null;
        if (document == null) {
            return XmlNodeFactory.makeFaultDocument(EXCEPTION, "",
                                                    new CTCUserException("Error: Document is null"));
        }
        try {
            // _domXmlCommand returns the output node it was given, so the cast to Document below
            // holds.
            doc = _domXmlCommand(document, XmlNodeFactory.makeDocument());

            if (db.doTiming()) {
                db.logThreadTiming("cmd done");
            }
        } catch (CTCUserException cue) {
            return XmlNodeFactory.makeFaultDocument(EXCEPTION, document, cue);
        }
        return (Document)doc;
    }

    /**
     * Accepts input in the form of a filename coupled with a previous
     * response file that the caller wants returned.
     *
     * @param    cmdFilename         a  String
     * @param    previousIn          a  String
     * @param    origCmd             a  String
     *
     * @return   String
     *
     * @exception  ExternalInitializationRequired
     *      ExternalInitializationRequired is the exception thrown when the lazy-
     *      initializer needs to inform an external entity that additional
     *      action is required to populate the model in question.
     */
    public String xmlCommandFromFile(String cmdFilename, String previousIn,
                                     String origCmd) throws ExternalInitializationRequired {
        // Both arguments name files, parsed as files by _xmlCommand; the response is followed by a
        // comment naming this host and origCmd, so a log of responses shows which request produced
        // each.
        StringBuffer sb = new StringBuffer();
        sb.append(_xmlCommand(cmdFilename, previousIn, true));
        sb.append(XmlTagFactory.createCommentElement(getXMLCommand(origCmd)));
        return sb.toString();
    }

    /**
     * Runs a command given as XML text without a previous response; the DOM cache, when on, may
     * still supply one.
     */
    public String xmlCommand(String doc) throws ExternalInitializationRequired {
        return _xmlCommand(doc, null, false);
    }

    /**
     * This allows the caller to return the previous response that
     * they received.
     *
     * @param    doc                 a  String
     * @param    previous            a  String
     *
     * @return   String
     *
     * @exception  ExternalInitializationRequired
     *      ExternalInitializationRequired is the exception thrown when the lazy-
     *      initializer needs to inform an external entity that additional
     *      action is required to populate the model in question.
     */
    public String xmlCommand(String doc,
                             String previous) throws ExternalInitializationRequired {
        // previous is XML text as well, parsed the same way as doc.
        return _xmlCommand(doc, previous, false);
    }

    /**
     * Shared by the string entry points. It parses the command and picks the previous response:
     * parsed from previous, else this thread's cached one when caching is on, else none. It then
     * runs the command, caches the result and serializes it. A CTCUserException here returns the
     * XML header plus a fault element built from the raw input instead.
     */
    private String _xmlCommand(String doc, String previous,
                               boolean cmdIsFile) {
        Document previousIn = null;
        Document respDoc = null;
        String resp = null;
        try {
            Document cmdDoc = parseData(cmdIsFile, doc, "cmd decode");
            if (cmdDoc != null) {
                if (previous == null) {
                    // test for null previous DOM from cache
                    if (domCache) {
                        respDoc =
                                xmlCommand(cmdDoc, (Document)prevRespCached.get());
                    } else {
                        respDoc = domXmlCommand(cmdDoc);
                    }

                    // save the latest DOM in cache if domCache is on
                    if ((domCache) && (respDoc != null)) {
                        prevRespCached.set(respDoc);
                    }
                    resp = DOMUtil.nodeToString(respDoc);
                } else {
                    // The previous response is parsed like the command, as file or text, and its
                    // parking lot is rebuilt before the command adds to it.
                    previousIn = parseData(cmdIsFile, previous, "prev resp decode");
                    OutOfBandUtil.reconstructParkingLot(previousIn);
                    respDoc = xmlCommand(cmdDoc, previousIn);

                    // save the latest DOM in cache if domCache is on
                    if ((domCache) && (respDoc != null)) {
                        prevRespCached.set(respDoc);
                    }
                    resp = DOMUtil.nodeToString(respDoc);
                }
            } else {
                throw new CTCUserException("Error: Document is null");
            }
        } catch (CTCUserException cue) {
            String header = XmlTagFactory.printHeader();
            return header +
                   XmlTagFactory.makeFaultElement("EXCEPTION", doc, cue);
        }

        // parse the response if it is needed to reveal any errors
        // to the log that could occur in the rendered response
        if ((db.doParseTiming()) || (doParseTiming())) {
            try {
                parseStringData(resp,
                                db.doParseTiming() ? "xmlCommand resp" : null);
            } catch (CTCUserException ex) {
            }
        }
        return resp;
    }

    /**
     * Process an XML command.  This command takes in a Document and returns
     * a Document.
     *
     * @param    doc                 a  Document
     * @param    previousIn          a  Document
     *
     * @return   Document
     *
     * @exception  ExternalInitializationRequired
     *      ExternalInitializationRequired is the exception thrown when the lazy-
     *      initializer needs to inform an external entity that additional
     *      action is required to populate the model in question.
     */
    public Document xmlCommand(Document doc,
                               Document previousIn) throws CTCUserException,
    ExternalInitializationRequired,
    UninitializedNode {
        // Without a previous response a fresh document is built by domXmlCommand. Otherwise the
        // command's output is merged into the previous document after its parking lot is set up,
        // and that document is returned. A CTCUserException during the merge goes through
        // handleFault, which modifies in place a document that has a root element.
        Document respDoc = previousIn;
        try {
            if (respDoc == null) {
                // no previous response given; build a new one
                respDoc = domXmlCommand(doc);
                // Counts both a command and a null previous response, matching the counting in
                // getAssociation.
                if (db.on() && db.doCmdCount()) {
                    db.numXmlCmds++;
                    db.numNullPrevResp++;
                }
            } else {
                // reuse the existing root element
                Element root = respDoc.getDocumentElement();
                // if last command left a parking lot, put it in this
                // command
                OutOfBandUtil.makeParkingLot(root);
                if (db.on()) {
                    try {
                        db.println("After makeParkingLot()");
                        db.println(NodeAdapter.prettyXmlString(DOMUtil.nodeToString(respDoc)));
                    } catch (CTCUserException ex) {
                        // ignore, only debug output
                    }
                    if (db.doCmdCount()) {
                        db.numXmlCmds++;
                    }
                }

                respDoc = (Document)_domXmlCommand(doc, respDoc);
            }
        } catch (CTCUserException cue) {
            handleFault(respDoc, cue, DOMUtil.nodeToString(doc));
        }
        return respDoc;
    }

    /**
     * Used is total minus free heap: with a total of 64000000 and 24000000 free it reports Used=
     * 40000000. Free= 24000000. Total= 64000000.
     */
    String getMemReport() {
        Runtime rt = Runtime.getRuntime();
        long tMem = rt.totalMemory();
        long fMem = rt.freeMemory();
        StringBuffer sb = new StringBuffer("Used= " + (tMem - fMem));
        sb.append(". Free= " + fMem);
        sb.append(". Total= " + tMem);
        return sb.toString();
    }

    /**
     * Builds the name/value pair from an element's tag name and its
     * non-empty 'index' attribute.
     *
     * @param    node                a  Node
     *
     * @return   INameValue
     */
    INameValue getNameValue(Node node) throws CTCUserException {
        // Only an element node with a non-empty index attribute qualifies; a null node, a
        // non-element, or a missing or empty index each throws CTCUserException. DOM getAttribute
        // returns an empty string for a missing attribute, which is why length zero is checked.
        String modelName = null;
        String modelIndex = null;
        if (node != null) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element elm = (Element)node;
                modelName = elm.getTagName();
                modelIndex = elm.getAttribute(INDEX);
                if (modelIndex == null || modelIndex.length() == 0) {
                    throw new CTCUserException("node must have a non-empty" +
                                               " valued 'index' attribute");
                }
            } else {
                throw new CTCUserException("node must be an DOM ELEMENT node");
            }
        } else {
            throw new CTCUserException("node must be non-null");
        }
        return getNameValue(modelName, modelIndex);
    }

    /**
     * The pair is qualified with this adapter's delegate, so locators resolve it within this node.
     */
    INameValue getNameValue(String modelName, String modelIndex) {
        return new MutableQualifiedNameValue(modelName, modelIndex, nmd);
    }

    /**
     * Processes one command tree into outDoc. It finds the identity element that names the target
     * model, resolves that model, then finds the command element. An indexed command element is a
     * model command run through the helper; an unindexed one is an attribute command run on its
     * parent. A null doc returns null, the listed non-element node types are only logged, and
     * otherwise outDoc itself is returned.
     */
    private Node _domXmlCommand(Node doc,
                                Node outDoc) throws CTCUserException {
        if (doc == null) {
            if (db.on()) {
                db.println("Node is NULL");
            }
            return null;
        }
        if (db.on()) {
            if (db.doMem()) {
                db.println(getMemReport());
                db.println("*** XML CMD");
            }
            String domString = DOMUtil.nodeToString(doc, 2, false);
            db.println(domString);
        }
        // Read on every command, so a change to the preference takes effect without a new adapter.
        boolean copyWrappers =
                Preferences.instance().getBoolean("ctc", XML_COPY_WRAPPERS,
                                                  false);
        switch (doc.getNodeType()) {
        case Node.DOCUMENT_NODE:
            if (db.on()) {
                if (!db.doMem()) {
                    db.print("In DOCUMENT_NODE ");
                }
            }
            // log the document type
            DocumentType docType = ((Document)doc).getDoctype();

            // The doctype is only logged; it does not change how the command runs.
            if (docType != null) {
                String systemId = docType.getSystemId();
                if (db.on()) {
                    db.print("Name: " + docType.getName());
                    db.print("System ID: " + systemId);
                    db.println("Public ID: " + docType.getPublicId());
                }
            } else {
                if (db.on()) {
                    if (!db.doMem()) {
                        db.println("DocumentType is NULL");
                    }
                }
            }
            doc = ((Document)doc).getDocumentElement();
            // falls through to handle the root element
        case Node.ELEMENT_NODE:
            if (db.on() && db.doMem()) {
                db.println("In ELEMENT_NODE " + "Name:" + doc.getNodeName());
            }
            // get identity node
            List commandPathList = new LinkedList();
            // The identity element names the target model; e.g. an element getFoo with index 2
            // yields an identity for Foo, index 2.
            Node idNode = getIdentityNode(doc);
            INameValue nv = getNameValue(idNode);
            ILocator loc = locFac.lookup(nv);
            if (loc == null) {
                String nodeStr = DOMUtil.nodeToString(idNode);
                throw new CTCUserException("Architecture cannot" +
                                           " handle identity node: " + nodeStr);
            }

            Object locRet = loc.locate(nv);

            // Only a ModelLocator result falls back to on-demand creation; a null result from any
            // other locator is left as is.
            if (locRet == null && loc instanceof ModelLocator) {
                ModelIdentity mi =
                        ModelIdentityFactory.instance().createModelIdentity(nv);
                locRet = getLazyInitModel(mi);
            }

            // getCommand searches depth first and stops at the first unindexed element or element
            // whose name starts with get; with copyWrappers on, it also appends each indexed
            // wrapper it passes to outDoc.
            Node commandNode =
                    getCommand(doc, outDoc, commandPathList, copyWrappers);

            if (commandNode != null) {
                NamedNodeMap cmdAttributes = commandNode.getAttributes();
                Node indexNode = cmdAttributes.getNamedItem(INDEX);
                // getCommand stops at an indexed element only when its name starts with get, so
                // this branch is a get-style command. getModelCommand returns get for it, unless
                // the name starts with getChildren or getAll, which throw.
                if (indexNode != null) {
                    // a model command such as "get"
                    String modelCommand = getModelCommand(commandNode);
                    // For a command named getFoo, postCommand is Foo.
                    String fullCommandName = commandNode.getNodeName();
                    String postCommand =
                            fullCommandName.substring(modelCommand.length());

                    // gets the index . . .
                    int index = getIndex(commandNode);
                    Model commandModel = (Model)locRet;
                    Node outModelElm = null;
                    // use the outDoc
                    if (!copyWrappers) {
                        String jClass = commandModel.getClass().getName();
                        String ncString =
                                nonfqNames.getTransformedString(jClass);
                        // When the output already holds a parking lot, its root is reused for this
                        // model instead of appending a second document element, which DOM does not
                        // allow.
                        if (OutOfBandUtil.hasParkingLot(outDoc)) {
                            outModelElm = ((Document)outDoc).getDocumentElement();
                            XmlNodeFactory.reuseRootElement((Document)outDoc,
                                                            ncString, index);
                        } else {
                            outModelElm =
                                    outDoc.appendChild(XmlNodeFactory.makeElement(outDoc,
                                            ncString,
                                            index));
                        }
                    } else {
                        // With copyWrappers on, the response goes straight under outDoc, after any
                        // wrappers getCommand copied there.
                        outModelElm = outDoc;
                    }
                    Node responseNode =
                        domInvokeCommandOnModel(commandModel, commandNode,
                                                modelCommand, outModelElm);
                    // Inserting before the first child puts the response ahead of existing
                    // children; on an empty element it is appended.
                    outModelElm.insertBefore(responseNode,
                                             outModelElm.getFirstChild());
                } else {
                    // get parent of node
                    Node parent = commandNode.getParentNode();
                    int index = getIndex(parent);
                    Model commandModel = (Model)locRet;
                    Node outModelElm = null;
                    // use the outDoc
                    if (!copyWrappers) {
                        String jClass = commandModel.getClass().getName();
                        String ncString =
                                nonfqNames.getTransformedString(jClass);
                        if (OutOfBandUtil.hasParkingLot(outDoc)) {
                            outModelElm = ((Document)outDoc).getDocumentElement();
                            XmlNodeFactory.reuseRootElement((Document)outDoc,
                                                            ncString, index);
                        } else {
                            outModelElm =
                                    outDoc.appendChild(XmlNodeFactory.makeElement(outDoc,
                                            ncString,
                                            index));
                        }
                    } else {
                        outModelElm = outDoc;
                    }
                    Node[] attrNodeList =
                        domInvokeCommandOnAttribute(commandModel,
                                                    parent,
                                                    outModelElm);
                    Node oobMarkerNode = null;
                    // The out-of-band marker, if present, is passed so appendChildren can place
                    // the attribute results relative to it.
                    oobMarkerNode = OutOfBandUtil.getOOB(outModelElm);
                    DOMUtil.appendChildren(outModelElm, attrNodeList,
                                           oobMarkerNode);
                }
            } else {
                // Reached when no element in the tree qualifies as a command.
                throw new CTCUserException("No get or set command found.");
            }
            break;
        case Node.CDATA_SECTION_NODE:
            if (db.on()) {
                db.print("In CDATA_SECTION_NODE ");
            }
            break;
        case Node.ENTITY_REFERENCE_NODE:
            if (db.on()) {
                db.print("In ENTITY_REFERENCE_NODE ");
            }
            break;
        case Node.PROCESSING_INSTRUCTION_NODE:
            if (db.on()) {
                db.print("In PROCESSING_INSTRUCTION_NODE ");
            }
            break;
        case Node.TEXT_NODE:
            if (db.on()) {
                db.print("In TEXT_NODE ");
            }
            break;
        }
        if (db.on() && db.doMem()) {
            db.println(getMemReport());
        }
        return outDoc;
    }

    /**
     * Asks the locator first and falls back to on-demand creation only on null; a located object
     * that is not a Model throws ClassCastException here.
     */
    private Model getModel(ILocator loc,
                           INameValue nv) throws CTCUserException {
        Object locRet = loc.locate(nv);
        Model retModel = (Model)locRet;
        if (retModel == null) {
            retModel = getLazyInitModel(nv);
        }
        return retModel;
    }

    /**
     * Uses the identity's type and index directly, skipping the string decoding done for
     * name/value pairs.
     */
    private Model getLazyInitModel(ModelIdentity mi) throws CTCUserException {
        return getLazyInitModel(mi.getModelType(), mi.getIndex());
    }

    /**
     * Integer.decode accepts decimal, hex and octal forms: 12 gives 12, 0x1F gives 31 and 010
     * gives 8. Text such as abc becomes a CTCUserException with the decoding error attached.
     */
    private Model getLazyInitModel(INameValue nv) throws CTCUserException {
        String modelName = nv.getName();
        String index = nv.getValue();
        Integer modelIndex = null;
        try {
            modelIndex = Integer.decode(index);
        } catch (NumberFormatException nfe) {
            throw new CTCUserException("bad index: " + index, nfe);
        }
        return getLazyInitModel(modelName, modelIndex.intValue());
    }

    /**
     * Creates a model on demand: it loads the class from the model package, runs the class's
     * static xmlInit if there is one, then asks Model.getInstance for the named instance. An
     * unknown class leaves modelClass null, so xmlInitModelClassIfRequired throws
     * NullPointerException. That is caught here and ends as the model-not-found CTCUserException,
     * as does a null instance.
     */
    private Model getLazyInitModel(String modelName, int index) throws CTCUserException {
        Model model = null;
        try {
            // look up the model class
            Class modelClass = getModelClass(modelName);

            // attempt to perform a xmlInit() if one is available
            xmlInitModelClassIfRequired(nmd, modelClass, index);
            if (db.on() && !db.doMem()) {
                db.println("Try to instance the model: " + modelName);
            }
            model =
                    Model.getInstance(nmd, Model.createInstanceName(modelName, index));
        } catch (ExternalInitializationRequired eire) {
            throw eire;
        } catch (NullPointerException npe) {
            if (db.on()) {
                db.println("NullPointerException occurred while trying to " +
                           "instatiate: " + modelName);
            }
        }
        if (model == null) {
            if (db.on()) {
                db.println("The model " + modelName + " was not found");
            }
            throw new CTCUserException("Model could not be found for " +
                                       "modelName = " + modelName + " " +
                                       "index = " + index);
        }
        return model;
    }

    /**
     * Get a model class corresponding to <code>modelSimpleName</code>.
     */
    static Class getModelClass(String modelSimpleName) {
        // Prefixes the simple name with MODEL_PKG_PREFIX and returns null when the class cannot be
        // loaded.
        Class modelClass = null;
        try {
            modelClass =
                    ReflectionUtil.forName(MODEL_PKG_PREFIX + modelSimpleName);
        } catch (ClassNotFoundException e) {
            // don't care
        }
        return modelClass;
    }

    /**
     * Form without a command node: the helper receives null as the command node.
     */
    public Node domInvokeCommandOnModel(Model model, String command,
                                        Node exceptionOut) throws CTCUserException {
        return domInvokeCommandOnModel(model, null, command, exceptionOut);
    }

    /**
     * Invokes the named command of the base model helper on a model.
     *
     * @param    model
     * @param    commandNode         a  Node
     * @param    command             a  String
     * @param    exceptionOut        a  Node
     */
    private Node domInvokeCommandOnModel(Model model, Node commandNode,
                                         String command,
                                         Node exceptionOut) throws CTCUserException {
        // Calls the static method named command on the BaseModel helper class, which takes (Model,
        // Node, Node), passing the model, command node and exceptionOut. Its result is returned as
        // a Node, or null when it returns null. Lookup and invocation failures become
        // CTCUserException; a failure inside the helper goes through Helper.handleInvokeException,
        // and if that returns, the result is null.
        if (db.on() && !db.doMem()) {
            db.println("Performing invokeCommandOnModel(" +
                       model.getClass().getName() + " ," + command);
        }
        Node respNode = null;
        Object retObj = null;

        Object[] methodArgs = { model, commandNode, exceptionOut };
        Class[] methodArgClasses =
        { Model.class, Node.class, Node.class };
        // initialize for more informative error msg's
        Method meth = null;
        Class modelCmdClass = null;

        try {
            modelCmdClass = XmlHelperFactory.getXmlHelperClass(BASE_MODEL_HELPER);

            if (db.on() && !db.doMem()) {
                db.print("invoking " + command + "(");
                for (int i = 0; i < methodArgs.length; i++) {
                    if (i > 0) {
                        db.print(", ");
                    }
                    db.print(methodArgClasses[i].getName());
                }
                db.println(") on " + modelCmdClass);
            }
            meth = modelCmdClass.getMethod(command, methodArgClasses);

            meth.setAccessible(true);
            // The null receiver works only because the helper method is static; an instance method
            // would throw NullPointerException here.
            retObj = meth.invoke(null, methodArgs);
            if (retObj != null) {
                respNode = (Node)retObj;
            }
        } catch (ClassNotFoundException ex) {
            throw new CTCUserException("ClassNotFoundException for " +
                                       BASE_MODEL_HELPER + "Helper", ex);
        } catch (NoSuchMethodException ex) {
            throw new CTCUserException("NoSuchMethodException on " +
                                       modelCmdClass.getName() + " " + command,
                                       ex);
        } catch (InvocationTargetException ite) {
            Helper.handleInvokeException(ite);
        } catch (Exception e) {
            if (db.on()) {
                db.print(e.toString());
            }
            throw new CTCUserException("[XmlAdapter] invoke on method " +
                                       modelCmdClass.getName() + "." +
                                       meth.getName() + " failed: " + e.toString(),
                                       e);
        }
        return respNode;
    }

    /**
     * Runs the attribute method of the base model helper on a model.
     *
     * @param    model
     * @param    command             a  Node
     * @param    outModelElm         a  Node
     */
    private Node[] domInvokeCommandOnAttribute(Model model, Node command,
                                               Node outModelElm) throws CTCUserException {
        // Calls the helper directly rather than by reflection; command is the parent of the
        // unindexed command element.
        return BaseModelHelper.attributeMethod(model, command, outModelElm);
    }

    /**
     * Finds the node that names the target model, searching depth first. An unindexed node yields
     * its parent. An indexed node whose name starts with get yields a new element without the
     * prefix, so getFoo with index 2 gives Foo with index 2 in a fresh document. Any other indexed
     * node is searched through its child elements, and the first non-null result wins; null means
     * no match.
     */
    private Node getIdentityNode(Node idNode) {
        Node childNode = null;
        Node child;
        String nodeName = idNode.getNodeName();
        int index = getIndex(idNode);
        if (index < 0) {
            childNode = idNode.getParentNode();
        } else if (nodeName.startsWith("get")) {
            // trim the "get" off the front
            nodeName = nodeName.substring(3);
            // make idNode
            Document doc = DOMUtil.createDocument();
            childNode = XmlNodeFactory.makeElement(doc, nodeName, index);
        } else {
            Iterator childItr = DOMUtil.getChildElementsIterator(idNode);
            while ((childItr.hasNext()) && (childNode == null)) {
                child = (Node)childItr.next();
                childNode = getIdentityNode(child);
            }
        }
        return childNode;
    }

    /**
     * Walks down from doc to the command element. An unindexed element or one whose name starts
     * with get is the command. Any other indexed element is a wrapper: with useWrappers on, its
     * name is recorded and a copy with the same index is appended under outDoc, so deeper wrappers
     * nest inside it. Children are tried in order until one yields a command; otherwise null.
     */
    private Node getCommand(Node doc, Node outDoc, List commandPath,
                            boolean useWrappers) {
        Node commandNode = null;
        Node child;
        Node currElem = null;
        String commandName = doc.getNodeName();
        int index = getIndex(doc);
        if ((index < 0) || commandName.startsWith("get")) {
            commandNode = doc;
        } else {
            // if useWrappers is false, currElem should be outDoc
            // else, we want to append to the outDoc
            if (useWrappers) {
                commandPath.add(commandName);
                currElem =
                        outDoc.appendChild(XmlNodeFactory.makeElement(outDoc, commandName,
                                                                            index));
            } else {
                currElem = outDoc;
            }
            Iterator childItr = DOMUtil.getChildElementsIterator(doc);
            while ((childItr.hasNext()) && (commandNode == null)) {
                child = (Node)childItr.next();
                commandNode =
                        getCommand(child, currElem, commandPath, useWrappers);
            }
        }
        return commandNode;
    }

    /**
     * Returns -1 when the index attribute is missing, the value getIdentityNode and getCommand
     * test for. The value is parsed as plain decimal, so 7 gives 7 while 0x7 throws
     * NumberFormatException.
     */
    private int getIndex(Node doc) {
        NamedNodeMap attributes = doc.getAttributes();
        Node attributeNode = attributes.getNamedItem(INDEX);
        if (attributeNode == null) {
            return -1;
        }
        String indexVal = attributeNode.getNodeValue();
        return (new Integer(indexVal)).intValue();
    }

    /**
     * Maps an element name to the helper method to call. Names starting with getChildren or getAll
     * are rejected, other names starting with get map to get, and anything else gives null. The
     * longer prefixes are checked first because they also start with get.
     */
    private String getModelCommand(Node doc) throws CTCUserException {
        String ret = null;
        String command = doc.getNodeName();
        if (db.doTiming()) {
            db.logThreadDateAndTiming("XML cmd: " + command);
        }
        if (command.startsWith(GETCHILDREN_MODEL_COMMAND)) {
            throw new CTCUserException("getChildren commands are no longer supported, as of 11/21/02.  Use getAssociation interface instead.");
        } else if (command.startsWith(GETALL_MODEL_COMMAND)) {
            throw new CTCUserException("getAll commands are no longer supported, as of 11/21/02.  Use getAssociation interface instead.");
        } else if (command.startsWith(GET_MODEL_COMMAND)) {
            ret = GET_MODEL_COMMAND;
        }
        return ret;
    }

    /**
     * Invokes the static xmlInit(NodeModelDelegate, Class, int) of the
     * model class, if the class has one.
     *
     * @param    nmd
     * @param    modelClass
     * @param    index               an int
     *
     * @return   true if an xmlInit method was found
     */
    private boolean xmlInitModelClassIfRequired(NodeModelDelegate nmd,
                                                Class modelClass,
                                                int index) throws CTCUserException {
        // getMethod finds only a public xmlInit. An exception thrown inside xmlInit goes through
        // Helper.handleInvokeException, and an access failure becomes a CTCUserException.
        boolean foundMeth = false;

        Class[] methArgClasses =
        { NodeModelDelegate.class, Class.class, int.class };
        Method meth = null;
        try {
            if (db.on()) {
                db.println("attempting late init on model: " +
                           modelClass.getName() + "/" + index + " for node: " +
                           nmd.getName());
            }
            meth = modelClass.getMethod("xmlInit", methArgClasses);
        } catch (NoSuchMethodException nsme) {
            // do nothing
        }
        if (meth != null) {
            foundMeth = true;
            db.println("lazy init method found on model: " +
                       modelClass.getName() + "/" + index + " for node: " +
                       nmd.getName());

            try {
                // The null receiver means xmlInit must be static; the index is boxed for the
                // reflective call.
                meth.invoke(null, nmd, modelClass, new Integer(index));
            } catch (InvocationTargetException ex) {
                // unroll xmlInit () invocation or let it bubble up
                Helper.handleInvokeException(ex);
            } catch (IllegalAccessException ex) {
                throw new CTCUserException(ex.getClass().getName() + ": " +
                                           ex.getMessage(), ex);
            }
        }
        return foundMeth;
    }

    /**
     * Builds a separate get response document for each non-null model from the iterator, in order.
     * A model whose get fails contributes a fault document instead, so the list has one entry per
     * non-null model, and a null iterator yields an empty list. When parse checking is on, each
     * document is serialized and parsed again, errors ignored, to expose malformed output in the
     * log.
     */
    private List domPerformClassGets(Iterator iterator) {
        if (db.doTiming()) {
            db.logThreadTiming("start performModelGets");
        }
        // Starts at -1 so the first item is logged as index 0.
        int iCount = -1;
        String ncString;
        String jClass;
        List assocResults = null;
        assocResults = new ArrayList();
        while ((iterator != null) && iterator.hasNext()) {
            iCount++;
            if (db.doTiming()) {
                db.logThreadTiming("start performModelGets[" + iCount + "]");
            }
            Model model = (Model)iterator.next();
            if (model != null) {
                jClass = model.getClass().getName();
                ncString = nonfqNames.getTransformedString(jClass);
                int index = model.getIndex();

                // create the Document
                Document respDoc = XmlNodeFactory.makeDocument();

                // perform get
                try {
                    Node rootResp =
                            respDoc.appendChild(XmlNodeFactory.makeElement(respDoc,
                                                                           ncString,
                                                                           index));
                    Node getResp =
                        domInvokeCommandOnModel(model, GET_MODEL_COMMAND,
                                                rootResp);
                    // The root is new and empty, so appending makes the get response its only
                    // child.
                    rootResp.appendChild(getResp);
                    respDoc = handleOobResponse(respDoc);
                } catch (Exception cue) {
                    String currCmd = makeAssocString(ncString, index);
                    respDoc = XmlNodeFactory.makeFaultDocument(EXCEPTION, currCmd,
                                                               cue);
                }
                assocResults.add(respDoc);
            }

        }
        if (db.doTiming()) {
            db.logThreadTiming("end performModelGets");
        }

        // The first branch runs when db parse timing or the preference is on and logs only totals.
        // The second, with per-item labels, can therefore run only when item parse timing alone is
        // on, since the preference case is already taken by the first branch.
        if ((db.doParseTiming()) || (doParseTiming())) {
            // parse each item independently as well
            int iAssocDataSize = assocResults.size();
            if (db.doParseTiming()) {
                db.logThreadTiming("start parsing " + iAssocDataSize +
                                   " assoc items");
            }
            for (int idx = 0; idx < iAssocDataSize; idx++) {
                try {
                    String respData =
                            DOMUtil.nodeToString((Document)assocResults.get(idx));
                    parseStringData(respData, null);
                } catch (CTCUserException ex) {
                }
            }
            if (db.doParseTiming()) {
                db.logThreadTiming("end parsing");
            }
        } else if ((db.doItemParseTiming()) || (doParseTiming())) {
            // parse each item independently as well
            int iAssocDataSize = assocResults.size();
            for (int idx = 0; idx < iAssocDataSize; idx++) {
                try {
                    String respData =
                            DOMUtil.nodeToString((Document)assocResults.get(idx));
                    parseStringData(respData,
                                    "assoc item " + idx);
                } catch (CTCUserException ex) {
                }
            }
        }
        if (db.on() && db.doMem()) {
            db.println(getMemReport());
        }
        return assocResults;
    }

    /**
     * Serializes the documents from domPerformClassGets and appends a comment naming the host and
     * domain to the last string only; with three results only the third carries it. A
     * serialization failure stores a fault element string, without the XML header, at that
     * position. Parse checking then runs on the strings, as domPerformClassGets does on the
     * documents.
     */
    private List performClassGets(Iterator iterator, String domain) {

        // collect the responses
        List domResp = domPerformClassGets(iterator);
        int respSize = (domResp == null) ? 0 : domResp.size();
        List assocResults = new ArrayList(respSize);

        // convert to string
        for (int idx = 0; idx < respSize; idx++) {
            Document doc = (Document)domResp.get(idx);
            try {
                StringBuffer respSb = new StringBuffer(DOMUtil.nodeToString(doc));

                if (idx == (respSize - 1)) {
                    respSb.append(XmlTagFactory.createCommentElement(getAssociationCommand(domain)));
                }
                String respData = respSb.toString();
                assocResults.add(respData);
            } catch (CTCUserException cue) {
                String desc = "nodeToString failed";
                String errMsg =
                        XmlTagFactory.makeFaultElement("EXCEPTION", desc,
                        cue);
                assocResults.add(errMsg);
            }
        }
        if (db.doParseTiming()) {
            // parse each item independently as well
            int iAssocDataSize = assocResults.size();
            db.logThreadTiming("start parsing " + iAssocDataSize +
                               " assoc items");
            for (int idx = 0; idx < iAssocDataSize; idx++) {
                String respData = (String)assocResults.get(idx);
                try {
                    parseStringData(respData, null);
                } catch (CTCUserException ex) {
                }
            }
            db.logThreadTiming("end parsing");
        } else if (db.doItemParseTiming()) {
            // parse each item independently as well
            int iAssocDataSize = assocResults.size();
            for (int idx = 0; idx < iAssocDataSize; idx++) {
                String respData = (String)assocResults.get(idx);
                try {
                    parseStringData(respData, "assoc item " + idx);
                } catch (CTCUserException ex) {
                }
            }
        }
        return assocResults;
    }

    /**
     * With no document, or a document without a root, returns a new fault document. Otherwise it
     * reuses the existing root under the name fault, adds the fault elements beneath it and
     * returns the same document.
     */
    private Document handleFault(Document respDocIn, Exception cue,
                                 String cmd) {
        Document respDoc = respDocIn;
        if (respDoc == null) {
            respDoc = XmlNodeFactory.makeFaultDocument(EXCEPTION, cmd, cue);
        } else {
            // append fault response to the document
            Element rootResp = respDoc.getDocumentElement();
            if (rootResp == null) {
                respDoc = XmlNodeFactory.makeFaultDocument(EXCEPTION, cmd, cue);
            } else {
                XmlNodeFactory.reuseRootElement(respDoc, "fault");
                XmlNodeFactory.makeFaultElements(rootResp, EXCEPTION, cmd, cue);
            }
        }
        return respDoc;
    }

    /**
     * Builds the command text used in fault reports; for ncString Foo and index 3 it is an index
     * element named getFoo with index 3.
     */
    private String makeAssocString(String ncString, int index) {
        String getIndex = GET_MODEL_COMMAND + ncString;
        return XmlTagFactory.makeIndexElement(getIndex, 0, index);
    }

    /**
     * Text of the comment appended to file-command responses: node, this host's debug name, then
     * the original command.
     */
    private String getXMLCommand(String originalCmd) {
        return "node" + getDebugName() + " nmd feature xmlCommand " +
               originalCmd;
    }

    private String getAssociationCommand(String domain) {
        return "node" + getDebugName() + " nmd feature getAssociation " +
               domain;
    }

    /**
     * Resolves the delegate's host name and writes its address bytes in reverse order joined by
     * dashes, so bytes b0 to b3 give b3-b2-b1-b0. Each byte is masked with 255, so a signed byte
     * such as -64 prints as 192. A host that cannot be resolved falls back to the host name
     * itself.
     */
    private String getDebugName() {
        String debugName = null;
        String hostName = nmd.getHostName();
        try {
            InetAddress inetAddr = InetAddress.getByName(hostName);
            if (inetAddr == null) {
                debugName = hostName;
            } else {
                byte[] b = inetAddr.getAddress();
                debugName =
                        "" + (b[3] & 255) + "-" + (b[2] & 255) + "-" + (b[1] & 255) +
                        "-" + (b[0] & 255);
            }
        } catch (UnknownHostException uhe) {
            debugName = hostName;
        }
        return debugName;
    }

    /**
     * This determines whether or not the response will hide the exception
     * of the parking lot that is then accruing along
     *
     * @return   a  boolean
     */
    public static boolean doReturnOob() {
        // Defaults to true, so out-of-band faults stay in the response unless the preference turns
        // it off.
        return Preferences.instance().getBoolean(PREFS_XML, PREF_XML_OOB, true);
    }

    /**
     * Defaults to false, in which case handleOobResponse logs nothing.
     */
    public static boolean doLogOob() {
        return Preferences.instance().getBoolean(PREFS_XML, PREF_XML_LOG_OOB,
                                                 false);
    }

    /**
     * Reports the static flag, which is shared by all adapters.
     */
    public boolean doDomCache() {
        return domCache;
    }

    /**
     * Looks for collected attribute faults in the response. When logging is on, the section
     * holding them is written out. When returning them is off, the whole response is replaced by a
     * fault document built from the first child of the first child of the fault element. If the
     * faults are absent or that structure is incomplete, the original document is returned.
     */
    public Document handleOobResponse(Document doc) {
        Document newDoc = doc;
        Element attrFaults = OutOfBandUtil.getAttrFaults(doc);
        if (doLogOob() && (attrFaults != null)) {
            logOob(attrFaults.getParentNode());
        }
        if ((attrFaults != null) && !doReturnOob()) {

            Node header = attrFaults.getFirstChild(); // header
            if (header != null) {
                Node fault = header.getFirstChild(); // should be an EXCEPTION elm
                if (fault != null) {
                    newDoc = XmlNodeFactory.makeFaultDocument(fault);
                }
            }
        }
        return newDoc;
    }

    /**
     * Prints the section indented by 2; a serialization failure prints its message instead, and
     * without db the text goes to standard output.
     */
    private void logOob(Node exceptSection) {
        String exceptStr;
        try {
            exceptStr = DOMUtil.nodeToString(exceptSection, 2, false);
        } catch (CTCUserException cue) {
            exceptStr = cue.getMessage();
        }
        if (db == null) {
            System.out.println(exceptStr);
        } else {
            db.display(exceptStr);
        }
    }

    /**
     * Debug channel for one adapter. Its switches control timing, parse timing, memory reports and
     * command counting, and its commands load classes, parse or rewrite files, dump attributes and
     * size models. As an inner class it uses the enclosing adapter's delegate, db and parsing
     * methods.
     */
    public class Debug extends SDebug {

        // The encoding used when rewriting a file.
        private String ENCODING = "UTF8";
        /**
         * All switches start false except doMem, which is read from the memory-test preference
         * when the object is built.
         */
        boolean doTiming;
        boolean doParseTiming;
        boolean doItemParseTiming;
        boolean doMem =
                Preferences.instance().getBoolean("ctc", XML_MEMORY_TEST, false);

        boolean doCmdCount;
        /**
         * Counted only while doCmdCount is on, and reset to zero when counting is turned off.
         */
        int numXmlCmds;
        int numNullPrevResp;

        public Debug(SDebug parent, String id) {
            super(parent, id);
        }

        public final void setLogTiming(boolean doTime) {
            doTiming = doTime;
        }

        public final void mem(boolean mem) {
            doMem = mem;
        }

        public final void setLogParseTiming(boolean doParseTime) {
            doParseTiming = doParseTime;
        }

        public final void setLogItemParseTiming(boolean doItemParseTime) {
            doItemParseTiming = doItemParseTime;
        }

        public boolean doTiming() {
            return doTiming;
        }

        public boolean doMem() {
            return doMem;
        }

        public boolean doParseTiming() {
            return doParseTiming;
        }

        public boolean doItemParseTiming() {
            return doItemParseTiming;
        }

        /**
         * Each line carries the thread and the current time in milliseconds, so the difference
         * between two lines gives elapsed time.
         */
        public void logThreadTiming(String str) {
            println(Thread.currentThread() + " " + str + " " +
                    System.currentTimeMillis() + " msecs");
        }

        public void logThreadDateAndTiming(String str) {
            Date date = new Date();
            println(Thread.currentThread() + " " + str + " " + date + "(" +
                    date.getTime() + ")");
        }

        /**
         * Loads the class only to check that it can be found; any failure's message is printed.
         */
        public final void loadClass(String className) {
            try {
                Class.forName(className);
            } catch (Exception ex) {
                println(ex.getMessage());
            }
        }

        /**
         * Forces the metadata repository to load; the completion message is shown even after a
         * failure.
         */
        public final void metadata() {
            try {
                MetaDataRepository.getInstance(true);
            } catch (CTCUserException cue) {
                println(cue.getMessage());
            }
            display("metadata loading complete");
        }

        public final void parseFile(String fname) {
            try {
                parseFileData(fname);
            } catch (CTCUserException ex) {
                println(ex.getMessage());
            }
        }

        /**
         * Parses the file and writes it back in place.
         *
         * @param  fname
         */
        public final void rewrite(String fname) {
            // Overwrites the file with its parsed and serialized form encoded as UTF8. A parse
            // failure happens before the file is opened, so the original is left untouched then.
            // The stream is closed in finally whether or not writing succeeded.
            FileOutputStream fos = null;
            try {
                Document doc = parseFileData(fname);
                String outputStr = DOMUtil.nodeToString(doc);
                File fh = new File(fname);
                fos = new FileOutputStream(fh);
                fos.write(outputStr.getBytes(ENCODING));
                fos.flush();
            } catch (Exception ex) {
                println(ex.getMessage());
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Exception ex) {
                    // ignore
                }
            }
        }

        /**
         * Displays the size of a model instance.
         *
         * @param  model
         * @param  index
         */
        public final void sizeof(String model, int index) {
            // Gets the named instance and calls getAttributeNames on it before measuring it with a
            // ModelSizer that reports through this channel.
            Model m = Model.getInstance(nmd, Model.createInstanceName(model,
                                                                      index));
            m.getAttributeNames();
            int size = (new ModelSizer(this)).sizeOf(m);
            display("model " + model + " " + index + ": size - " + size +
                    " bytes");
        }

        public final void dumpAttrs(String className) {
            try {
                Class cls = Class.forName(className);
                Model.dumpModelAttributes(cls, this);
            } catch (ClassNotFoundException cnfe) {
                db.display("could not load class: " + className);
            }
        }

        public final void getNeType() {
            String type = ReflectionUtil.getNeType();
            boolean unspec = ReflectionUtil.isNeTypeUnspecified(type);
            db.println("getNeType(): " +
                       (unspec ? " is unspecified" : type + ""));
        }

        /*
         * This keeps track of the number of commands executed and number
         * of times a null previous document response came from the user.
         */
        public final void countNullPrevResp(boolean doCount) {
            // Turning counting off prints the totals first and then resets both counters, so the
            // next run starts from zero; turning it on keeps the existing totals.
            doCmdCount = doCount;
            if (!doCmdCount) {
                dumpNullPrevResp();
                numXmlCmds = 0;
                numNullPrevResp = 0;
            }
        }

        public boolean doCmdCount() {
            return doCmdCount;
        }

        public final void dumpNullPrevResp() {
            db.println("Number of XML commands processed: " + numXmlCmds);
            db.println("Number of null previous responses:  " + numNullPrevResp);
        }

    }
}
