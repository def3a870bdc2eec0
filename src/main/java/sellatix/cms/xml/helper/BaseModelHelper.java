package sellatix.cms.xml.helper;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.IModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.xml.AbstractSimpleMetaData;
import sellatix.cms.xml.CommandResponseCache;
import sellatix.cms.xml.IMethodMetaData;
import sellatix.cms.xml.MetaDataRepository;
import sellatix.cms.xml.MethodState;
import sellatix.cms.xml.MethodTypeInfo;
import sellatix.cms.xml.OutOfBandUtil;
import sellatix.cms.xml.ReflectionUtil;
import sellatix.cms.xml.TypeInfoRepository;
import sellatix.cms.xml.XmlHelperFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.cms.xml.XmlTagFactory;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.xml.DOMUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * <ul><b>XML GET
 * <li>method: toXml(Object object, Node commandNode, String commandString, Node parentNode)
 * <li>public API: get(Model value, Node commandNode)
 * <li>generates: &lt;command&gt;and &lt;response&gt; tags
 * <li>iterates: the public state methods and the attributes of a model and applies
 * the matching helper's toXml method to each.
 * </ul>
 */
public class BaseModelHelper {
    static CommandResponseCache responses = new CommandResponseCache();
    public static final String XML_FAIL_NO_METADATA = "xml.failnometadata";

    private static String FAULT = "fault";

    /**
     * used by Helper work
     */
    private static final Class GENERIC_HELPER_CLASS = GenericHelper.class;
    static final Node[] NodeArrayTemplate = new Node[0];
    private static final String NO_ATTRIBUTE_FAULT_MSG =
        "If this was a public method access, check the syntax of the command, " +
        "verify the typeinfo/*.xml file entry is defined correctly and the xml " +
        "file has been built into the current ELE_MMNN.jar file.";

    /**
     * Filled once when the class loads; if the lookup fails it stays null and isProductExcluded
     * then excludes everything.
     */
    private static TypeInfoRepository tir = getTypeInfoRepository();

    private boolean canonical = true;

    private static final String GENERIC_HELPER = "sellatix.cms.xml.helper.Generic";

    // commands available for attributes
    public static final String GET_ATTRIBUTE_COMMAND = "get";

    protected static final String GET_ATTRIBUTE_METHOD = "toXml";
    public static final String SET_ATTRIBUTE_COMMAND = "set";
    private static final String SET_ATTRIBUTE_METHOD = "fromXml";
    private static final String EMPTY_TEXT_NODE = "#";

    // commands available for models
    public static final String GET_COMMAND = "get";

    public static final String SET_COMMAND = "set";

    public static final String RESPONSE_TAG = "Response";

    public static final String NO_ARGUMENTS = "NO_ARGUMENTS";

    protected static final Debug db = new Debug("BaseModelHelper", false);

    /**
     * get called on a Model - builds an element for the model and appends its state
     *
     * @param node - the get command
     * @return the model element
     */

    public static Node get(Model model, Node node) throws CTCUserException {
        Element parent = XmlNodeFactory.makeElement(node,
                model.getClass().getName(),
                model.getIndex());

        // append the model's state under the element
        Node[] allNodes = getNoHeader(model, null, parent);
        DOMUtil.appendChildren(parent, allNodes);

        return parent;
    }

    /**
     * variant whose element is named by the transformed response tag of the model class
     * and marked with the get command
     */

    public static Node get(Model model, Node node, Node topNode) throws CTCUserException {
        String className = model.getClass().getName();
        String responseTag = responses.getTransformedString(className);
        Element parent = XmlNodeFactory.makeElement(topNode, responseTag, model.getIndex(), GET_COMMAND);

        Node[] allNodes = getNoHeader(model, null, parent);
        DOMUtil.appendChildren(parent, allNodes);

        return parent;
    }

    public static Node[] attributeMethod(Model model, Node n, Node parent) throws CTCUserException {
        ArrayList arrayListOfNodes = new ArrayList();
        NodeList list = n.getChildNodes();
        if (list != null) {
            if (db.on()) {
                db.println("Number of Attributes under " + n.getNodeName() + " = " + list.getLength());
            }
            for (int i = 0; i < list.getLength(); i++) {
                Node node = list.item(i);
                // Attributes as children will always be treated as elements for now
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    // The child tag names of the command act as the argument types used to choose
                    // between a public method and an attribute access.
                    String argTypes[] = DOMUtil.getChildNodeTags(node);
                    MethodTypeInfo mti = MetaDataRepository.getInstance().getInfoForPublicMethod(
                            model.getClass().getName(),
                            node.getNodeName(),
                            argTypes);
                    // A public method registered for these argument types takes precedence over an
                    // attribute of the same name.
                    if (mti != null) {
                        Node returnNode = invokePublicMethod(model, node, mti, argTypes, parent);
                        arrayListOfNodes.add(returnNode);
                    }
                    else {
                        Node returnNode = invokeAttributeMethod(model, node, parent);
                        arrayListOfNodes.add(returnNode);
                    }
                }
            }
        }
        // Non-element children are skipped, so the result can be shorter than the child list.
        return (Node[]) arrayListOfNodes.toArray(NodeArrayTemplate);
    }

    /**
     * runs a get or set command on a single model attribute and returns the response element;
     * returns null for text nodes
     */
    private static Node invokeAttributeMethod(Model model, Node node, Node parent) throws CTCUserException {
        boolean set = false;
        Node resultNode = null;
        String commandName = null;
        String methodName = null;
        String respTag = "";

        String nodeName = node.getNodeName();

        // Names starting with '#' are DOM text or comment nodes; they produce no response element,
        // and attributeMethod adds the null to its result.
        if (nodeName.startsWith("#")) //If we get a fake text node
        {
            return null;
        }

        String responseTag = responses.getTransformedString(nodeName);
        Element elemResponse = XmlNodeFactory.makeElement(parent, responseTag);
        // The response element is appended before the command is checked, so an unknown command
        // still leaves an empty response element behind.
        parent.appendChild(elemResponse);

        // Both commands are matched by prefix, so the attribute key is whatever follows; for
        // example getFoo gives key Foo.
        if (nodeName.startsWith(GET_COMMAND)) {
            commandName = GET_COMMAND;
            methodName = GET_ATTRIBUTE_METHOD;
        }
        else if (nodeName.startsWith(SET_COMMAND)) {
            commandName = SET_COMMAND;
            methodName = SET_ATTRIBUTE_METHOD;
            set = true;
        }
        else {
            throw new CTCUserException("Unknown Method: " + nodeName + ".");
        }

        // The key is cut after the command prefix, e.g. setSpeed minus set gives Speed.
        String key = nodeName.substring(commandName.length());
        if (db.on()) {
            db.println("Performing \"" + commandName + "\"" + " on " + key);
        }

        Object value = model.getAttributeByName(key);
        if (value != null) {
            Node newnode = invokeCommandOnValue(value, node, methodName, responseTag, parent);
            if (newnode != null) {
                elemResponse.appendChild(newnode);
            }
            else {
                // since set methods will return null
                if (!set) {
                    throw new NullPointerException();
                }
            }
            resultNode = elemResponse;
        }
        else {
                throw new CTCUserException("Attribute " + key + " NOT FOUND in " + model.getClass().getName() + ".  " + NO_ATTRIBUTE_FAULT_MSG);
            }
            return resultNode;
        }

    /**
     * execute a public method on a model.  handle all public methods on Models same way
     *
     * @param model    the Model object
     * @param node     the command node
     * @param mti      the meta data.
     * @param argTypes types of input params, may be null
     * @param parent   the parent element in the command/response XML
     * @return Node    a command/response XML Node.
     */
    private static Node invokePublicMethod/*public_getter, non-attribute method */(Model model, Node node, MethodTypeInfo mti, String[] argTypes, Node parent) throws CTCUserException {
        return invokePublicMethod(model, node, mti, argTypes, null, parent);
    }

    /**
     * execute a public method on a model.  handle all public methods on Models same way
     *
     * @param model    the Model object
     * @param node     the command node
     * @param mti      the meta data.
     * @param argTypes types of input params, may be null
     * @param argValues optional additional values for execution
     * @param parent   the parent element in the command/response XML
     * @return Node    a command/response XML Node.
     */
    private static Node invokePublicMethod/*public_getter, non-attribute method */(Model model, Node node, MethodTypeInfo mti, String[] argTypes, String[] argValues, Node parent) throws CTCUserException {
        String commandName = node.getNodeName();
        String responseTag = responses.getTransformedString(commandName);
        
        Element elemResponse = (Element) parent.appendChild(XmlNodeFactory.makeElement(parent, responseTag));
        
        MethodState state = createMethodState(model, commandName, mti);
        // An excluded method still leaves its empty response element under the parent.
        if( state != null ) {
            if(db.on()) db.println( "Performing \"" + commandName + "\""  + " on " + state );
            elemResponse.appendChild(GenericHelper.toXml(state, node, responseTag, elemResponse));
        }
        return elemResponse;
    }

    /**
     * <pre>
     * create the execution object, and after test to see if it is excluded for this product
     * </pre>
     * @param obj
     * @param commandName
     * @param mti
     * @return the method state, or null if excluded for this product
     * @throws CTCUserException
     */
    static MethodState createMethodState(Object obj, String commandName, MethodTypeInfo mti)

    throws CTCUserException{
        String className = obj.getClass().getName();
        Method m;
        try {
            //look up the actual java method that implements this command, using JVM reflection
            m = mti.getMatchingMethod(className, commandName);
        } catch (ClassNotFoundException e) {
            throw new CTCUserException(e.getMessage());
        }
        if( m == null )
            throw new CTCUserException("could not find public instance method matching: " + mti);

        // Null is returned, not thrown, when the method is excluded for this product; callers must
        // check for it.
        MethodState state = null;
        if(!isProductExcluded(obj, mti)){
            state = new MethodState( obj, m , mti);
        }
        return state;
    }


    static MethodState createMethodState(Object obj, String commandName, Method javaMethodMatchesCommandName, String[] argTypes)
    throws CTCUserException{
        MethodState state = null;
        IMethodMetaData mmd = MetaDataRepository.getInstance().getMetDataByType(commandName, argTypes);
        if(!isProductExcluded(obj, (AbstractSimpleMetaData) mmd)){
            state = new MethodState( obj, javaMethodMatchesCommandName, mmd );
        }
        return state;
    }

    /**
     *   method that converts input argument class[] to string[] and calls
     * real method
     * @param obj
     * @param commandName
     * @param javaMethodMatchesCommandName
     * @param argTypes
     * @return the method state, or null if excluded for this product
     * @throws CTCUserException
     */
    static MethodState createMethodState(Object obj, String commandName, Method javaMethodMatchesCommandName, Class[] argTypes)
    throws CTCUserException{

       // A null argument type array is treated as an empty one, so a no-argument method gets a
       // zero-length type array.
       String[] typeArray = null;

       int arrayLength;
       int i;

       if(argTypes == null){
           arrayLength = 0;
       } else {
           arrayLength = argTypes.length;
       }
       typeArray = new String[arrayLength];

       for(i = 0; i < arrayLength; i++){
           typeArray[i] = argTypes[i].getName();
       }

       return createMethodState( obj, commandName, javaMethodMatchesCommandName, typeArray );
    }

    /**
     * @return the type info repository, or null if it is not available
     */
    private static TypeInfoRepository getTypeInfoRepository() {
        // The helper assigns the static field itself as well as returning it, so the initializer
        // above ends with the same value either way.
        try {
            tir = MetaDataRepository.getInstance().getTypeInfoRepository();
        } catch (CTCUserException e) {
            tir = null;
        }
        return tir;
    }

    /**
     * @param obj
     * @param mmd
     * @return true if excluded, also when no type info repository is available
     */
    static boolean isProductExcluded(Object obj, AbstractSimpleMetaData mmd)
    {
        // Starting as excluded means that with no type info repository every method state is
        // refused, so no public method output is produced.
        boolean excluded = true;
        if(tir != null) {
            excluded = tir.isProductExcluded(obj, mmd);
        }
        return excluded;
    }

    /**
     * <pre>
     * builds the model element under topNode and appends the model's state to it
     * </pre>
     * @param model
     * @param node
     * @param topNode
     * @return node
     * @throws CTCUserException
     */
      public static Node get(Object model, Node node, Node topNode) throws CTCUserException {
        return getHeader(model, node, topNode);
      }

    /**
     * <pre>
     * Method is called to get full header:
     * the model element is created under the parent and the state is appended to it
     * </pre>
     * @param model
     * @param node
     * @param parent
     * @return node
     * @throws CTCUserException
     */
    private static Node getHeader(Object model, Node node, Node parent) throws CTCUserException {
        return (Node) _get(model, node, true, parent);
    }

    /**
     * <pre>
     * Method is called to get only body, not header, since it already exists
     * </pre>
     * @param model
     * @param node
     * @param parent
     * @return node[]
     * @throws CTCUserException
     */
    private static Node[] getNoHeader(Object model, Node node, Node parent) throws CTCUserException {
        return (Node[]) _get(model, node, false, parent);
    }

    /**
     * <pre>
     * Method is called to do work of getHeader, getNoHeader methods
     *
     * throws CTCUserException
     * </pre>
     * @param model
     * @param node
     * @param isHeader
     * @param parent
     * @return node or node[]
     * @throws CTCUserException
     */
    private static Object /* Node[], Node */
    _get(Object model, Node node, boolean isHeader, Node parent) throws CTCUserException {

        // With a header the parent is only known after the model element is created below; without
        // one the caller's element is used directly and nodes are also collected into the returned
        // array.
        Node nparent = (isHeader) ? null : parent;
        ArrayList nodes = new ArrayList();

        Class c = model.getClass();
        IModel mod = null;
        if (model instanceof IModel) {
            mod = (IModel) model;
        }

        String className = c.getName();

        String commandName = null;
        if (node != null) {
            commandName = node.getNodeName();
        }
        else {
            // Without a command node a command name is built from get plus the last segment of the
            // class name, with an index attribute when the model is an IModel.
            commandName = GET_COMMAND +
                           MethodTypeInfo.getLastSegment(
                                   ReflectionUtil.fromJvmClassname(className));
            if (mod != null) {
                // append the index attribute of the model
                commandName += " index=\"" + mod.getIndex() + "\"";
            }
        }

        String object_attrib = "";
        String object_method = "";

        if (model instanceof Model) {
            if (db.doTiming()) {
                db.logThreadTiming(
                        "start state access for model: " + ((Model) model).getClass().getName() + " " + ((Model) model).getIndex());
            }
            String modelClass = model.getClass().getName();
            if (db.on()) {
                db.println(
                        "XML model GET for " + modelClass + " index: " +
                        (mod == null ? -1 : mod.getIndex()));

            }

            // Only the header variant creates the model element here; getNoHeader expects the
            // caller to have created it already.
            if (isHeader) {
                Element elem = XmlNodeFactory.makeElement(parent, modelClass, ((Model) model).getIndex());
                nparent = parent.appendChild(elem);
            }

            // Read once per call; when false, an attribute whose metadata lookup fails is skipped
            // and at most logged, otherwise the whole get fails.
            boolean failOnNoMetadata =
                Preferences.instance().getBoolean("ctc",
                                                  XML_FAIL_NO_METADATA, false);

            try {
                //get all public methods for this class
                Method[] methods = c.getMethods();
                int count = 0;
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    if (Modifier.isPublic(method.getModifiers())) {
                        String eachMethod = method.getName();
                        object_method = eachMethod;
                        String methodClassName = method.getDeclaringClass().getName();
                        String methodName = methodClassName + "." + eachMethod;
                        Class[] parmClazzArray = method.getParameterTypes();

                        //then check to see if the command is a public method
                        if (MetaDataRepository.getInstance().isPublicMethodByType(methodClassName, eachMethod, parmClazzArray)) {
                            // Public methods known to the repository are only used when they are
                            // accessors, so methods taking arguments or returning nothing never
                            // run during a get.
                            if (!ReflectionUtil.isAccessor(method))
                            {
                            continue; // only accesor methods in get--toXml calls
                            }

                            //if the method is in the Typeinfo repository and is marked as an action, it is
                            //assumed that its not a get and we should skip it.
                            if( !isStateMethod(method, className) ){
                                continue;
                            }

                            if (db.doTiming()) db.logThreadTiming(
                                    "start pub method: " + i + "(" + count + ")" +
                                    " " + className + "." + eachMethod);

                            // A null state means the method is excluded for this product and is
                            // silently left out of the response.
                            MethodState state = createMethodState(model, methodName, method, parmClazzArray);
                            if( state != null ) {
                                try {
                                    // The non-cached counter is reset before each getter runs; any
                                    // non-zero count afterwards means the getter touched a
                                    // NonCachedValue, and its output is then replaced by a warning
                                    // fault instead of being added.
                                    NonCachedValue.resetCounter();
                                    Node newnode = invokeCommandOnValue(state, null, GET_ATTRIBUTE_METHOD, "", nparent);
                                    //see if the set consists of non cached values, if it does reject
                                    if( NonCachedValue.getCounter() == 0 ){
                                        if (isHeader) {
                                            DOMUtil.appendChild(nparent, newnode);
                                        }
                                        else {
                                            nodes.add(newnode);
                                        }
                                    }
                                    else {
                                        StringBuffer sbuff = new StringBuffer("Method: ");
                                        sbuff.append(methodName);
                                        sbuff.append(" internally accesses a NonCached");
                                        sbuff.append(" value and by design is not included in");
                                        sbuff.append(" the Model get xml response.\n");
                                        sbuff.append(" This method should be marked as <action>true</action>");
                                        sbuff.append(" in the ../CTC/schema/typeinfo/*.xml file.");
                                        String message = sbuff.toString();
                                        if(db.on()) db.println( message );
                                        handleAttributeException(commandName, nparent,
                                                                 methodName,
                                                                 new CTCUserException(message) );
                                    }
                                }
                                catch( Exception e ) {
                                    handleAttributeException(commandName, nparent,
                                                             methodName, e);
                                }
                                count++;
                            }
                        }
                    }
                }

                String object_value;
                // The method name is cleared so a failure in the attribute loop is not reported
                // under the last public method.
                object_method = "";
                Iterator iter = ((Model) model).getAttributeNames();

                //the list of keys may change during this loop due to other threads adding/removing
                //attibutes from the model.  If the set does change a
                //ConcurrentModification expcetion will occur.
                //If this exception does occur, retry.

                boolean retry = true;
                // The key names are copied into a private list first so the later per-attribute
                // work, which can be slow, runs on a stable snapshot; a
                // ConcurrentModificationException during the copy clears the partial list and the
                // copy starts over.
                LinkedList keyList = new LinkedList();
                while (retry) {
                    retry = false;
                    try {
                        while (iter.hasNext()) {
                            keyList.add(iter.next());
                        }
                    }
                    catch (ConcurrentModificationException cme) {
                        // Whatever was collected before the failure is discarded so a retried pass
                        // never holds a key twice.
                        keyList.clear();
                        retry = true;
                            //sleep for a ms to give others access for updates.
                            Thread.currentThread().sleep(1);
                        iter = ((Model) model).getAttributeNames();
                    }
                }
                // From here on only the snapshot is read, so attributes added or removed by other
                // threads after the copy are not reflected in this response.
                iter = keyList.iterator();
                int attribCount = 0;
                while (iter.hasNext()) {
                    object_value = (String) iter.next();
                    object_attrib = object_value;
                    String attrName = ((Model) model).getFQAttributeName(object_value);
                    Object value = ((Model) model).getAttributeByName(object_value);
                    if (value != null) {
                        try {
                            //skip attribute values whose type info marks them as actions.
                            //a CTCUserException here means the metadata is missing, handled below.
                            if( !MetaDataRepository.getInstance().isAction(value) ){
                                if (db.doTiming())
                                    db.logThreadTiming(
                                            "start NCV/CV/UV: " + attribCount + "(" + count + ")" +
                                            " " + className + "$" + object_value);
                                try {
                                    Node newnode = invokeCommandOnValue(value, null, GET_ATTRIBUTE_METHOD, "", nparent);
                                    if (isHeader) {
                                        DOMUtil.appendChild(nparent, newnode);
                                    }
                                    else {
                                        nodes.add(newnode);
                                    }
                                    count++;
                                }
                                catch (Exception e) {
                                    handleAttributeException(commandName, nparent,
                                            attrName , e);
                                }
                            }
                        }
                        catch( CTCUserException cuex ){
                            // A CTCUserException whose root cause is an AbstractCmsIOException is
                            // always rethrown, whatever the preference says; only other causes are
                            // treated as missing metadata.
                            Throwable t = XmlTagFactory.getOriginatingException(cuex);
                            if(t instanceof AbstractCmsIOException){
                                throw cuex;
                            } else if(failOnNoMetadata){
                                //the preference requires throwing an exception when
                                //metadata/typeinfo is missing; by default it is off.
                                throw cuex;
                            }
                            //else the missing metadata is only logged
                            else if(db.on()){
                                StringBuffer sbuff = new StringBuffer();
                                sbuff.append("metadata missing for attr of type: ");
                                sbuff.append( value.getClass().getName());
                                db.println( sbuff.toString() );
                            }
                        }
                    }
                    attribCount++;
                }
                // flushHint runs only after every method and attribute has been handled without an
                // escaping exception.
                if(mod instanceof Model) {
                    ((Model)mod).flushHint();
                }

            }
            catch (CTCUserException cxe) {
                XmlTagFactory.getOriginatingException(cxe).printStackTrace();
                throw cxe;
            }
            catch (Exception e) {
                XmlTagFactory.getOriginatingException(e).printStackTrace();
                throw new CTCUserException("BaseModelAdapter " + className + " " +
                                           object_method + "/" + object_attrib + e.toString(), e);
            }
        } // end instanceof Model
        else {
            throw new CTCUserException(className + " not an instance of Model");
        }

        // The return type follows isHeader: the model element for getHeader, a Node array for
        // getNoHeader; the casts in those two methods depend on this.
        if (isHeader) {
            return nparent;
        } else {
            Node[] nodeArray = (Node[]) nodes.toArray(new Node[0]);
            return nodeArray;
        }
    }

    /**
     * <pre>
     * if a method is in the meta data repository is should be rejected from the list of
     * public state variable method unless the MethodTypeInfo says isAction = false
     * </pre>
     * @param method
     * @param classname
     * @return true if the method is a state method
     * @throws CTCUserException
     */
    private static boolean isStateMethod(Method method, String classname)
        throws CTCUserException{
        boolean isState = false;

        MetaDataRepository md = MetaDataRepository.getInstance();
        TypeInfoRepository tr = md.getTypeInfoRepository();
        MethodTypeInfo mti = tr.lookupMethodTypeInfo(classname, method.getName(),
                                                    null, null, true);

        if(mti != null){
            isState = !mti.getIsAction();
        }

        return isState;
    }

    /**
     * adds a warning fault for the attribute to the parent node;
     * runtime exceptions are rethrown.
     *
     * @param value    - name of the command
     * @param parent   - the parent node
     * @param key      - the name of the attribute or method
     * @param eThrowed - the cause of the fault
     */
    protected static void handleAttributeException(String value,
                                                    Node parent, String key,
                                                    Exception eThrowed) {
        if (eThrowed == null)
            return;
        // Runtime exceptions are not turned into faults; they propagate and abort the whole get.
        if (eThrowed instanceof RuntimeException)
            throw (RuntimeException) eThrowed;

        Document document = DOMUtil.getOwnerDocument(parent);
        // The fault is attached to the node returned by addAttributeFault, not to the original
        // parent.
        parent = OutOfBandUtil.addAttributeFault(parent, key, null);

        XmlNodeFactory.makeFaultDocument(document, parent,
                                         "warning", value,
                                         eThrowed);
    }

    /*
     * invoke command on a Model attribute.  The attribute is looked up by the name of the
     * command node, so only the generic get/set methods of a Model can use this method.
     */
    protected static Node invokeCommandOnModel(Model model, Node node,
                                               String methodName, Node parent) throws
            ClassNotFoundException,
            CTCUserException {
        if (db.on()) {
            db.println(
                    "Performing invokeCommandOnModel(...) on " + model.getClass());
        }

        String commandName = node.getNodeName();
        Object value = model.getAttributeByName(commandName);
        if (value != null) {
            return invokeCommandOnValue(value, node, methodName, "", parent);
        }
        else {
            throw new CTCUserException("[BaseModelHelper] Value by Key " +
                                       commandName + " NOT FOUND in " +
                                       model.getClass().getName());
        }
    }

    /**
     * method states are always handled by the generic helper
     */
    static Class lookupHelperClass( MethodState obj )
        throws CTCUserException
      {
        // Method states always use the generic helper, whatever their return type.
        return GENERIC_HELPER_CLASS;
    }

    /**
     * looks up the helper class for the type of the object; falls back to the generic helper
     */
    static Class lookupHelperClass( Object obj )
        throws CTCUserException
      {

        Class theClass = XmlHelperFactory.lookupHelperClass(obj.getClass());
        // Types without a registered helper fall back to the generic helper, loaded by name.
        if (theClass == null) {
            try {
                theClass = XmlHelperFactory.getXmlHelperClass(GENERIC_HELPER);

            }
            catch (ClassNotFoundException cnfex) {
                throw new CTCUserException(cnfex.toString(), cnfex);
            }
            catch (Exception ex) {
                throw new CTCUserException(ex.toString(), ex);
            }
        }

        return theClass;
    }

    /**
     * <pre>
     * for each method invocation, a helper class exist, with generic invocation signature,
     * Node methodName(Object obj, Node node, String description, Node parent)
     *
     * invoke command on value for a MethodState
     * </pre>
     * @param obj
     * @param node
     * @param methodName
     * @param description
     * @param parent
     * @return node
     * @throws CTCUserException
     */
    private static Node invokeCommandOnValue(MethodState obj,
                                             Node node,
                                             String methodName,
                                             String description, Node parent) throws
            CTCUserException {
        if (db.on()) { db.println("In invokeCommandOnValue " + obj);  }



        Class theClass = BaseModelHelper.lookupHelperClass(obj);
        Node result = null;
        // An empty description is replaced by the state's text form; the Object overload uses the
        // class name instead.
        if (description.equals("")) {
            description = obj.toString();
        }

        Class[] params =
            new Class[] {
                Object.class,
                Node.class,
                String.class,
                Node.class};
        Object[] values = new Object[] {
                         obj, node, description, parent};

        try {
            if (db.doTiming())
                db.logThreadTiming("start invokeCommandOnValue(" + methodName +
                                   ")");
            // Helper methods are looked up by this fixed signature and called statically, hence
            // the null target in invoke.
            Method method = theClass.getMethod(methodName, params);
            method.setAccessible(true);
            result = (Node) method.invoke(null, values);
            if (db.doTiming())
                db.logThreadTiming("end invokeCommandOnValue");
        }
        catch (InvocationTargetException ite) {
            // handleInvokeException always throws, a CORBA UserException wrapped in a CTCUserException.
            Helper.handleInvokeException(ite); //cross cutting requirement to handle these circumstances
        }
        catch (Exception e) {
            if (db.on)
                db.print(e.toString());
            throw new CTCUserException("[BaseModelHelper] " + e.toString(), e);
        }
        return result;
    }

    /**
     * <pre>
     * for each method invocation, a helper class exist, with generic invocation signature,
     * Node methodName(Object obj, Node node, String description, Node parent)
     * invoke command on simple attribute value
     *
     * </pre>
     * @param value
     * @param node
     * @param methodName
     * @param description
     * @param parent
     * @return Node
     * @throws CTCUserException
     */
    private static Node invokeCommandOnValue(Object value, Node node,
                                             String methodName,
                                             String description, Node parent) throws
            CTCUserException {
        if (db.on()) {
            db.println("In invokeToXmlOnValue " + value.getClass());
        }
        Class theClass = BaseModelHelper.lookupHelperClass(value);
        Node result = null;
        if (description.equals("")) {
            description = value.getClass().getName();
        }

        Class[] params =
                new Class[] {
                Object.class,
                Node.class,
                String.class,
                Node.class};
        Object[] values = new Object[] {
                          value, node, description, parent};

        Method method = null;
        Node result2 = null;
        try {
            method = theClass.getMethod(methodName, params);
            method.setAccessible(true);
        }
        catch (NoSuchMethodException nsme) {
            //try again with generic get to handle required overrides with defaults e.g. Referenced Abstract Objects
            try {

                Class cls = GENERIC_HELPER_CLASS;
                method = cls.getMethod(methodName, params);
                method.setAccessible(true);
            }
            catch (NoSuchMethodException nsme2) {
                throw new CTCUserException("Method not found: " + methodName,
                                           nsme2);
            }
        }

        try {
            // The method is always set at this point, because both lookup failures end in an
            // exception.
            if (method != null) {

                result = (Node) method.invoke(null, values);
            }
        }
        catch (InvocationTargetException ite) {
            Helper.handleInvokeException(ite); //cross cutting requirement to handle these circumstances
        }
        catch (Exception e) {
            if (db.on) db.print(e.toString());
            throw new CTCUserException("[BaseModelHelper] " + e.toString(), e);
        }

        return result;
    }

    /**
     * Creates an Element(model) for each IModel in the specified array
     * and returns an array of element. the length of array is same as
     * the original array.
     * @param models array of models
     * @param parent top node
     * @return Node[] array of nodes.
     */
    protected static Node[] printIDModelArray(IModel[] models, Node parent)
        throws CTCUserException {
        // A null array gives an empty result, never null.
        int len = (models == null) ? 0 : models.length;
        Node[] nodes = new Node[len];
        for (int i = 0; i < len; i++) {
            nodes[i] = printModelAsID(models[i], parent);
        }
        return nodes;
    }

    /**
     * Creates Element for each model using nodename of element being class of
     * model, and index based on the index of model.
     *
     * @param model
     * @param parent
     * @return node
     */
    protected static Node printModelAsID(IModel model, Node parent) {
        // Only the class name and index are written, not the model's state.
        Class classType = model.getClass();
        if (db.on()) {
            db.println("in printModelItem() " + classType);
        }
        return XmlNodeFactory.makeElement(parent, classType.getName(),
                                          model.getIndex());
    }

    /**
     * debug output with optional thread timing
     */
    public static class Debug
        extends SDebug {

        boolean doTiming = false;

        public Debug(String name, boolean enabled) {
            super(name, enabled);
        }

        /**
         * switches the thread timing output on or off
         * @param doTiming true or false
         */
        public final void setLogTiming(boolean doTiming) {
            this.doTiming = doTiming;
        }

        public boolean doTiming() {
            return doTiming;
        }

        /**
         * Each line carries the thread and the current time in milliseconds so interleaved threads
         * can be told apart.
         */
        public void logThreadTiming(String info) {
            this.println(Thread.currentThread() + " " + info + " " +
                         System.currentTimeMillis() + " msecs");
        }

        public void logThreadDateAndTiming(String info) {
            Date date = new Date();
            this.println(Thread.currentThread() + " " + info + " " + date + "(" +
                         date.getTime() + ")");
        }
    }

}
