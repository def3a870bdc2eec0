/*
 * Bridges XML command nodes and Java objects by reflection. The MethodState form of toXml turns
 * the argument elements of a command node into Java values through a helper class's static
 * nodeToObject, invokes the method on the state's instance, and renders the result with the
 * helper's static objectToXml. The MetaData forms of toXml and fromXml do the same around a
 * value's get or set, and refuse when the first argument name is NO_PERMISSION. Both directions
 * may pass values through the shared ConverterFactory, using the node model that performGetNode
 * finds on the context object, and failures surface as CTCUserException.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CachedValue;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.UserValue;
import sellatix.cms.xml.ConverterFactory;
import sellatix.cms.xml.IMethodMetaData;
import sellatix.cms.xml.MetaData;
import sellatix.cms.xml.MethodState;
import sellatix.cms.xml.ReflectionUtil;
import sellatix.cms.xml.XmlHelperFactory;
import sellatix.cms.xml.XmlTagFactory;
import sellatix.util.EnumStrings;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.StringIndex;
import sellatix.util.UTF8Utils;
import sellatix.util.xml.DOMUtil;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.IDLEntity;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Helper {
    /**
     * Read once, when the class loads, from the "ctc" preferences key "xml.hexdebugdump",
     * defaulting to true. When it is set, the HelperApi logging of arguments and results passes
     * each string through UTF8Utils.toHexDump before printing.
     */
    protected static boolean doHexDump =
            Preferences.instance().getBoolean("ctc", "xml.hexdebugdump", true);

    /**
     * Substituted for null when a void method returns, and paired with the "String" helper in the
     * MethodState toXml, so a void call still produces an XML result.
     */
    public static final String RESULT = "";
    /**
     * Marker tested only in slot 0 of a metadata argument-name array. When it is present, no
     * argument elements are read from the command node and the call gets no arguments.
     */
    public static final String NO_ARGUMENTS = "NO_ARGUMENTS";
    /**
     * When slot 0 of the GET or SET argument names holds this marker, toXml or fromXml throws
     * before any value is read or written.
     */
    public static final String NO_PERMISSION = "NO_PERMISSION";

    public static final String ARRAY_TAG = "Array";
    public static final String COLLECTION_TAG = "Collection";
    public static final String MAP_TAG = "Map";
    public static final String ELEMENT_TAG = "Element";

    public static final String NOT_IMPLEMENTED =
            "SORRY! NOT IMPLEMENTED YET!!";

    public static final String USER_EXCEPTION = "USER_EXCEPTION";
    public static final String NO_PERMISSION_EXCEPTION =
            "NO_PERMISSION_EXCEPTION";
    
    public static final String UNKNOWN_EXCEPTION = "UNKNOWN_EXCEPTION";
    public static final String METADATA_NOTFOUND_EXCEPTION =
            "METADATA_NOTFOUND_EXCEPTION";

    public static final String NODETOOBJECT = "nodeToObject";
    public static final String OBJECTTOXML = "objectToXml";

    /**
     * One converter instance serves both directions. The second argument of canConvert and
     * getConvertClass is 0 on the object-to-XML path and 1 on the node-to-object path.
     */
    public static final ConverterFactory converter = ConverterFactory.getInstance();
    /**
     * A Debug instance with resource id "Helper" that guards general tracing, timing and object
     * dumps. dba, on the next line, gates the raw API argument and result logging, although the
     * per-argument lines themselves are printed through db.
     */
    public static final Debug db = new Debug("Helper");
    public static final Debug dba = new Debug("HelperApi");

    /**
     * Calls the method held by methodState with arguments decoded from the child elements of cmd.
     * It then converts the return value with the metadata's return helper, using the method name
     * as the tag and the state's instance as conversion context.
     */
    public static Node toXml(
            MethodState methodState,
            Node cmd,
            String tag,
            IMethodMetaData methodMeta,
            Node xml)
            throws CTCUserException {
        // A null state is rejected with an unchecked IllegalArgumentException rather than a
        // CTCUserException, so callers that catch only CTCUserException do not see it.
        if (methodState == null) {
            throw new IllegalArgumentException(
                    "Helper.toXml methodState arg cannot be null");
        }

        Method method = methodState.getMethod();
        if (db.on()) {
            db.println("public method toXml(cmd,tag,metadata,xml) called on " + methodState);
        }

        Object[] arguments = null;
        Object returnValue = null;

        // Names recorded on the state take precedence. Otherwise the tag names of cmd's children
        // are matched, so a cmd with children <a/><b/> is matched as the names ("a", "b").
        String[] args = methodState.getArgNames();

        // if argument names are null, we use the child tags of cmd
        //
        if (args == null) {
            args = DOMUtil.getChildNodeTags(cmd);
        }

        // matchInfo has one slot per supplied name and is filled by doesMatchByArgNames. Below,
        // matchInfo[argIdx].index is read as a position in cmd's child element list, which lets
        // the children appear in a different order from the declared arguments.
        StringIndex[] matchInfo = new StringIndex[args.length];
        methodMeta.doesMatchByArgNames(args, matchInfo);

        // build the arguments only if we have a valid cmd
        // - cmd can be null
        // - nArgs can be 0 with cmd set to "empty element"
        //
        if (cmd == null
                || methodMeta.getArgNames().length <= 0
                || methodMeta.getArgNames()[0] == null
                || methodMeta.getArgNames()[0].equals(NO_ARGUMENTS)) {
            // do nothing, the call is made without arguments
        } else {
            // One slot per declared argument. Its length comes from the metadata, not from the
            // number of children in cmd.
            arguments = new Object[methodMeta.getArgNames().length];

            // child elements of cmd, picked by the matched argument index
            //
            List xmlSorted = DOMUtil.copyToList(DOMUtil.getChildElementsIterator(cmd));

            for (int argIdx = 0; argIdx < arguments.length; argIdx++) {
                Node appleArgNode = (Node)xmlSorted.get(matchInfo[argIdx].index);

                try {
                    // Each element is decoded with the declared real type and helper for its slot.
                    // methodState is passed as the context, so performGetNode can take the node
                    // model from the state's instance when that instance is a Model.
                    arguments[argIdx] =
                            nodeToObjectUsingReflection(
                                    appleArgNode,
                                    methodMeta.getRealArgTypes()[argIdx],
                                    methodMeta.getArgHelpers()[argIdx],
                                    methodState);
                } catch (ClassNotFoundException cnfe) {
                    // Only the text of the lookup failure is kept; the ClassNotFoundException is
                    // not attached as a cause.
                    throw new CTCUserException("[Helper] " + cnfe.toString());
                }
            }

            // log argument list for verbose debugging
            //
            if (db.on()) {
                db.print("With parameters ( ");
                for (int idx = 0; idx < arguments.length; idx++) {
                    db.print(" " + arguments[idx]);
                }
                db.println(" )");
            }
        }

        // here we kick off the first part of the chain:
        // 1) call the method on the instance
        // 2) on return of call convert using objectToXml()
        //
        returnValue = performMethodCall(methodState, arguments);

        // Taken before the call so that a void result can replace it with "String" below.
        String helperName = methodMeta.getReturnHelper();

        if (returnValue == null) {
            if (db.on()) {
                db.println("[Helper] Return Value of public method call is NULL on " + methodState);
            }

            // Only void methods get the RESULT substitution. A non-void method that returns null
            // passes null straight to its return helper.
            if (method.getReturnType().equals(java.lang.Void.TYPE)) {
                returnValue = RESULT;
                helperName = "String";
            }
        }

        // 2) call helper to convert to xml
        //
        try {
            // The method's name, not the tag parameter, becomes the tag handed to the helper, and
            // the state's instance is the context for converting the return value.
            return objectToXmlUsingReflection(
                    returnValue,
                    method.getName(),
                    helperName,
                    methodState.getInstance(),
                    xml);
        } catch (ClassNotFoundException cnfe) {
            throw new CTCUserException("[Helper] " + cnfe.toString());
        }
    }

    /**
     * Reads a value through its get, optionally with arguments taken from elements of cmd named by
     * the GET argument names. It then converts the result with the metadata's return helper, using
     * the value's class name as the tag.
     */
    public static Node toXml(
            Object value,
            Node cmd,
            String tag,
            MetaData metaData,
            Node xml)
            throws CTCUserException {
        if (db.on()) {
            db.println("toXml(node,tag,metaData) called on "
                    + value.getClass().getName());
        }

        Object getVal = null;

        Object metaDataArguments = null;
        Object[] arguments = null;

        // Only slot 0 of the GET names is checked for the NO_PERMISSION and NO_ARGUMENTS markers,
        // so the array must contain at least one entry.
        if (metaData.getGETArgNames()[0].equals(NO_PERMISSION)) {
            if (db.on()) {
                db.println("Cannot perform get on " + value.getClass().getName()
                                + " Reason:" + NO_PERMISSION);
            }
            throw new CTCUserException("Cannot perform get on "
                            + value.getClass().getName() + " Reason:"
                            + NO_PERMISSION);
        } else {
            // With no cmd, or with the NO_ARGUMENTS marker, metaDataArguments stays null.
            // performGet then calls the no-argument get on a UserValue and get(null) on a
            // NonCachedValue.
            if (cmd == null || metaData.getGETArgNames()[0].equals(NO_ARGUMENTS)) {
                // nothing to do, set to null and fall through
                //
                arguments = null;
            } else {
                // set up an argument array for the get() call
                //
                arguments = new Object[metaData.getGETArgNames().length];

                // Create the arguments to pass into get(...)
                //
                for (int i = 0; i < arguments.length; i++) {
                    NodeList nodes = null;
                    Node n = null;

                    // cmd must be an Element. getElementsByTagName searches all descendants, not
                    // just direct children, so a same-named element nested deeper also counts
                    // toward the exactly-one rule checked next.
                    nodes = ((Element)cmd).getElementsByTagName(metaData.getGETArgNames()[i]);

                    // Zero matches, or two or more, fail the whole request; an argument may not be
                    // omitted or repeated.
                    if (nodes.getLength() != 1) {
                        throw new CTCUserException(
                                "[Helper.java] One Element Expected! "
                                        + "\nNumber of elements in tag <"
                                        + metaData.getGETArgNames()[i]
                                        + "> = "
                                        + nodes.getLength());
                    }

                    n = nodes.item(0);

                    try {
                        // The value itself is the conversion context here, so performGetNode reads
                        // its node when it is a CachedValue or NonCachedValue.
                        arguments[i] =
                                nodeToObjectUsingReflection(
                                        n,
                                        metaData.getGETRealArgTypes()[i],
                                        metaData.getGETArgHelpers()[i],
                                        value);
                    } catch (ClassNotFoundException cnfe) {
                        throw new CTCUserException("[Helper] " + cnfe.toString());
                    }
                }

                // log argument list for verbose debugging
                //
                if (db.on()) {
                    db.print("With parameters ( ");
                    for (int idx = 0; idx < arguments.length; idx++) {
                        db.print(" " + arguments[idx]);
                    }
                    db.println(" )");
                }

                // If only one argument, call get(...) with arg not array
                //
                if (arguments.length == 1) {
                    // A single argument is passed bare. For example, the names ("id") lead to
                    // get(idObject), while ("a", "b") lead to get(new Object[] {a, b}).
                    metaDataArguments = arguments[0];
                } else {
                    metaDataArguments = arguments;
                }
            }
        }

        // here we kick off the first part of the chain:
        // 1) make a get call on the value
        // 2) on return of call convert using objectToXml()
        //

        // Call UserValue, NonCachedValue, or CachedValue get(...) method
        //
        getVal = performGet(value, metaDataArguments);

        // A null result is only logged. The return helper still runs and receives null.
        if (getVal == null) {
            if (db.on()) {
                db.println("[Helper] Return Value of get() is NULL on "
                                 + value.getClass().getName());
            }
        }

        // 2) call helper to convert to xml
        //
        try {
            return objectToXmlUsingReflection(
                    getVal,
                    value.getClass().getName(),
                    metaData.getReturnHelper(),
                    value,
                    xml);
        } catch (ClassNotFoundException cnfe) {
            throw new CTCUserException("[Helper] " + cnfe.toString());
        }
    }

    /**
     * Counterpart of the MetaData toXml for writes. It builds the set arguments from cmd under the
     * same exactly-one-element rule and calls performSet. Because performSet returns null whenever
     * it does not throw, this method returns null too.
     */
    public static Node fromXml(
            Object value,
            Node cmd,
            String tag,
            MetaData metaData,
            Node xml)
            throws CTCUserException {
        if (db.on()) {
            db.println("fromXml(cmd,tag,metaData,xml) called on " + value.getClass().getName());
        }

        Object metaDataArguments = null;
        Object[] arguments = null;

        // set up an argument array for the set() call
        //
        if (metaData.getSETArgNames()[0].equals(NO_PERMISSION)) {
            // As with get, only slot 0 of the SET names decides whether the write is refused.
            if (db.on()) {
                db.println("Cannot perform set on " + value.getClass().getName()
                                + " Reason:" + NO_PERMISSION);
            }
            throw new CTCUserException("Cannot perform set on "
                            + value.getClass().getName() + " Reason:"
                            + NO_PERMISSION);
        } else {
            if (cmd == null
                    || metaData.getSETArgNames()[0].equals(NO_ARGUMENTS)) {
                // nothing to do, set to null and fall through
                //
                arguments = null;
            } else {
                // set up an argument array for the set() call
                //
                arguments = new Object[metaData.getSETArgNames().length];

                // Create the arguments to pass into set(...)
                //
                for (int i = 0; i < arguments.length; i++) {
                    NodeList nodes = null;
                    Node n = null;

                    nodes =
                            ((Element)cmd).getElementsByTagName(
                                    metaData.getSETArgNames()[i]);

                    if (nodes.getLength() != 1) {
                        throw new CTCUserException(
                                "[Helper.java] One Element Expected! "
                                        + "\nNumber of Elements by "
                                        + metaData.getSETArgNames()[i]
                                        + " = "
                                        + nodes.getLength());
                    }

                    n = nodes.item(0);

                    if (n == null) {
                        throw new CTCUserException("Invalid XML");
                    }

                    try {
                        arguments[i] =
                                nodeToObjectUsingReflection(
                                        n,
                                        metaData.getSETRealArgTypes()[i],
                                        metaData.getSETArgHelpers()[i],
                                        value);
                    } catch (ClassNotFoundException cnfe) {
                        throw new CTCUserException("[Helper] " + cnfe.toString());
                    }
                }

                // log argument list for verbose debugging
                //
                if (db.on()) {
                    db.print("With parameters ( ");
                    for (int idx = 0; idx < arguments.length; idx++) {
                        db.print(" " + arguments[idx]);
                    }
                    db.println(" )");
                }

                // If only one argument, call set(...) with arg not array
                //
                if (arguments.length == 1) {
                    // Same unwrapping as for get: one name yields set(x), while several names
                    // yield set(Object[]).
                    metaDataArguments = arguments[0];
                } else {
                    metaDataArguments = arguments;
                }
            }
        }

        // Any failure of the write surfaces from performSet as a CTCUserException.
        return performSet(value, metaDataArguments);
    }

    /**
     * Resolves helperName through XmlHelperFactory.getXmlHelperClass, then delegates to the
     * Class-based overload with instanceContext as the conversion context.
     */
    public static Node objectToXmlUsingReflection(Object value, String tag,
                                                  String helperName,
                                                  Object instanceContext,
                                                  Node doc) throws ClassNotFoundException, 
                                                                   CTCUserException {
        if (db.on()) {
            db.println("Creating objectToXmlUsingReflection for " + tag);
        }

        Class helperClass = XmlHelperFactory.getXmlHelperClass(helperName);

        return objectToXmlUsingReflection(value,
                                          tag,
                                          helperClass,
                                          instanceContext,
                                          doc);
    }

    /**
     * Encodes value by invoking the helper class's objectToXml(Object, String, Node). The method
     * is invoked with a null receiver, so it must be static and public, and its parameter types
     * must match exactly. A missing method ends in the generic catch and is reported as a
     * CTCUserException.
     */
    public static Node objectToXmlUsingReflection(Object value, String tag,
                                                  Class helperClass,
                                                  Object convertInstance,
                                                  Node doc) throws ClassNotFoundException,
                                                                   CTCUserException{
        if (db.on()) {
            db.println("Creating objectToXmlUsingReflection for " + tag);
        }

        if (db.doTiming()) {
            db.logThreadTiming("before type conv: " + value.getClass().getName());
        }
        
        // 1) perform conversion on this value if necessary
        //
        if (value != null) 
            if (converter.canConvert(value, 0)) {
                // A value that the converter accepts in direction 0 is replaced before encoding.
                // The node model comes from the context object when one is given; otherwise the
                // converter receives null.
                INodeModel node = null;
                if (convertInstance != null) {
                    node = performGetNode(convertInstance);
                }

                value = converter.convert(value, node);
            }
        
        String methodName = "objectToXml";
        Node nodeReturnValue = null;
        Object value2Return = null;

        // The argument order matches parameterTypes: value, then tag, then the target node.
        Object[] arguments = new Object[] { value, tag, doc };

        // The helper must
        // declare objectToXml(Object, String, Node) with exactly these types.
        Class[] parameterTypes = new Class[] {
            Object.class,
            String.class,
            Node.class
                };

        try {
            // getMethod also finds public static methods inherited from a superclass, so a helper
            // that extends Helper and lacks its own objectToXml reaches the base version, which
            // throws.
            Method method = helperClass.getMethod(methodName, parameterTypes);
            // setAccessible allows the public method to be invoked even when the helper class
            // itself is not public.
            method.setAccessible(true);

            if (db.doTiming()) {
                db.logThreadTiming("start resp encoding: " +
                                   value.getClass().getName());

            }
            // The receiver is null because helper conversion methods are static.
            value2Return = method.invoke(null, arguments);

            if (db.doTiming()) {
                db.logThreadTiming("stop resp encoding");
            }

        } catch (InvocationTargetException ite) {
            // handleInvokeException always throws, wrapping a CORBA UserException in a
            // CTCUserException.
            handleInvokeException(ite);
        } catch (Exception e) {
            db.print(e.toString());
            throw new CTCUserException("[ERROR]Helper.java " + e.toString(),
                                       e);
        }

        // The helper's result is treated as the Node produced for the value.
        nodeReturnValue = (Node) value2Return;

        return nodeReturnValue;
    }

    /**
     * Decodes a node without a conversion context, so a converter in use receives a null node
     * model.
     */
    public static Object nodeToObjectUsingReflection(Node node,
                                                     String returnType,
                                                     String helperName)
            throws ClassNotFoundException, CTCUserException {
        return nodeToObjectUsingReflection(node, returnType,
                                           helperName, null);
    }

    /**
     * The helper is chosen from the type itself. The type name is loaded with
     * ReflectionUtil.forName, XmlHelperFactory.lookupHelperClass picks the class, and that class's
     * name is then resolved again by getXmlHelperClass in the main overload.
     */
    public static Object nodeToObjectUsingReflection(Node node,
                                                     String returnType,
                                                     Object convertInstance)
            throws ClassNotFoundException, CTCUserException {
        return nodeToObjectUsingReflection(node, returnType,
                                           XmlHelperFactory.lookupHelperClass(ReflectionUtil.forName(returnType)).getName(), 
                                           convertInstance);
    }
    
    /**
     * Decodes node into a value of returnType by calling the helper's static nodeToObject. If the
     * converter handles returnType, the helper decodes into the converter's class and the result
     * is converted back using the context's node model.
     */
    public static Object nodeToObjectUsingReflection(Node node,
            String returnType,
            String helperName,
            Object convertInstance)
    throws ClassNotFoundException, CTCUserException {
        if (db.on()) {
            db.println("Creating nodeToObjectUsingReflection for "
                            + returnType);
        }

        // 2) perform conversion on this value if necessary
        //
        boolean requestFlag = converter.canConvert(returnType, 1);
        Class requestClass = null;
        Object helperInstance = null;

        // When the converter handles the requested type in direction 1, returnType is rewritten to
        // the converter's class. For example, a request for type T with converter class C makes
        // the helper produce a C, which converter.convert later turns into the returned value.
        if (requestFlag) {
            requestClass = converter.getConvertClass(returnType, 1);
            returnType = requestClass.getName();

            if (db.on()) {
                db.println("Creating for converted class of: " + returnType);
            }
        } else {
            if (db.on()) {
                db.println("Error: Converter for class " + returnType
                                 + " Not Found!!");
            }
        }
        // The helper is resolved after the possible type rewrite, but the rewrite only changes the
        // type name passed in, not which helper is used.
        Class helperClass = XmlHelperFactory.getXmlHelperClass(helperName);

        if (db.on()) {
            db.println(" using helperClass " + helperClass);
        }

        String methodName = "nodeToObject";
        Object value = null;
        Object value2Return = null;
        
        // The three-argument form is tried first. The two-argument form, with the context dropped,
        // is a fallback for helpers that declare only nodeToObject(Node, String).
        Class[] parameterTypes = new Class[] {
            Node.class,
            String.class,
            Object.class
                };
        Class[] parameterTypes2 = new Class[] {
            Node.class,
            String.class
                };

        Object[] arguments = new Object[] { node, returnType, convertInstance };
        Object[] arguments2 = new Object[] { node, returnType };

        try {
            // execute converter, falling back to the two-argument form
            //
            Method method = null;
            // A helper that extends Helper always resolves the three-argument form, because
            // getMethod also returns the public static nodeToObject inherited from Helper.
            try {
                method = helperClass.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException nsme) {
                // If neither signature exists, this second NoSuchMethodException escapes to the
                // generic catch and becomes a CTCUserException.
                method = helperClass.getMethod(methodName, parameterTypes2);
                // The argument array is swapped together with the method so that the argument
                // count matches the chosen signature.
                arguments = arguments2;
            }
            if (db.on()) {
                db.println("in nodeToObjectUsingReflection using conv method: " + method.getName());
            }
            
            method.setAccessible(true);

            if (db.doTiming()) {
                db.logThreadTiming("start response encode");
            }

            // The receiver is null because helper conversion methods are static.
            value2Return = method.invoke(null, arguments);

            if (db.doTiming()) {
                db.logThreadTiming("stop response encode");
            }

        } catch (InvocationTargetException ite) {
            // A CORBA UserException is rethrown wrapped in a CTCUserException.
            handleInvokeException(ite);
        } catch (Exception e) {
            if (db.on) {
                db.print(e.toString());
            }
            throw new CTCUserException("[ERROR]Helper.java " + e.toString(), e);
        }

        value = value2Return;

        if (db.on()) {
            db.println("in nodeToObjectUsingReflection : returning " + value +
                             " of type " + value.getClass());
        }

        
        
        // do conversion if it was enabled as an option
        //
        if (requestFlag) {
            // Conversion back normally requires the converter to accept the decoded value in
            // direction 1. Otherwise the helper's result is returned as is and the need for a
            // converter is logged.
            boolean canRevert = true;
            if (!requestClass.equals(value) &&
                    !(converter.canConvert(value, 1))) {
                canRevert = false;
                if (db.on()) {
                    db.println("convert method needed for: " + value);
                }
            }
            if (canRevert) {
                // The context supplies the node model for the reverse conversion, in the same way
                // as on the encoding path.
                INodeModel nodeModel = null;
                if (convertInstance != null){
                    nodeModel = performGetNode(convertInstance);
                }

                // The returned value is the converter's output, not the helper's, whenever this
                // branch runs.
                value = converter.convert(value, nodeModel);
            }
        }
        
        return value;
    }

    /**
     * Invokes the resolved method on the state's instance. A null arguments array means a
     * no-argument call. Invocation failures, CORBA UserExceptions included, are rethrown as
     * CTCUserException.
     */
    public static Object performMethodCall(MethodState methodState,
                                           Object[] arguments) throws CTCUserException {

        // The check is made before any logging so that a state without a resolved method fails
        // with a plain message.
        Method method = methodState.getMethod();
        if (method == null) {
            db.println("[ERROR] Unable to perform public method call ");
            db.println("[REASON] method is NULL");
            throw new CTCUserException("Method is NULL");
        }

        Class methodClass = method.getClass();
        Object instance   = methodState.getInstance();

        Object returnValue = null;
        try {
            // Create arguments for the method call
            //
            Object[] metaDataArguments = arguments;

            if (db.doDumpObj()) {
                db.dumpObj("public method " + methodClass.getName() + "." +
                           method.getName() + " invoke",
                           metaDataArguments);

            }
            if (db.doTiming()) {
                db.logThreadTiming("start public method call " +
                                   method.getName());
            }

            if (dba.on()) {
                // A null argument array is logged as zero arguments, which matches how reflection
                // treats it on invoke.
                int numArgs = metaDataArguments == null ? 0 : metaDataArguments.length;
                dba.println("(" + method + ") num input args: " + numArgs);

                for (int idx = 0; idx < numArgs; ++ idx) {
                    String outMsg = metaDataArguments[idx] == null ?
                        "" :
                        metaDataArguments[idx].toString();

                    // The hex dump applies to the string form of each argument; a null argument
                    // becomes an empty string first.
                    if (doHexDump) {
                        outMsg = UTF8Utils.toHexDump(outMsg);
                    }

                    db.println("  arg # " + idx + ": " + outMsg);
                }
            }

            // Reflection treats a null argument array as an empty one, and a null instance is
            // accepted only when the method is static.
            returnValue = method.invoke(instance, metaDataArguments);

            // The result is logged before timing stops, and a null result prints as an empty line.
            if (dba.on()) {
                dba.println("(" + method + ") return: ");
                String outMsg =
                        returnValue == null ? "" : returnValue.toString();

                if (doHexDump) {
                    outMsg = UTF8Utils.toHexDump(outMsg);
                }
                db.println("  " + outMsg);

            }

            if (db.doTiming()) {
                db.logThreadTiming("stop public method call");
            }

            if (db.doDumpObj()) {
                db.dumpObj("public method return", returnValue);
                db.newline();
            }
        } catch (InvocationTargetException iteE) {
            // A CORBA UserException cause is rethrown wrapped in a CTCUserException.
            handleInvokeException("error in calling public method "
                    + methodState, iteE);
        } catch (Exception e) {
            if (db.on) {
                db.println("[ERROR] Unable to call " + methodState);
            }
            if (db.on) {
                db.println("[REASON] " + e.toString());
            }
            // Failures outside the target method itself, such as wrong argument types or
            // inaccessible methods, keep their original exception as the cause.
            throw new CTCUserException(e.toString(), e);
        }

        return returnValue;
    }

    /**
     * Reads a value through its own get. Only NonCachedValue and UserValue instances are read; any
     * other type ends in an "Undefined type of Value" error.
     */
    public static Object performGet(Object value, Object metaDataArguments) throws CTCUserException {       

        if (value == null) {
            db.println("[ERROR] Unable to perform get() ");
            db.println("[REASON] value is NULL");
            throw new CTCUserException("Value is NULL");
        }

        Object returnValue = null;
        
        // call get on value
        try {

            if (db.doDumpObj()) {
                db.dumpObj(value.getClass().getName() + " get args",
                           metaDataArguments);
            }
            // The timing label marks a CachedValue that is not in state 2, which lets slow reads
            // on such values be spotted in the log.
            if (db.doTiming()) {
                String sdebug = " ";
                if (value instanceof CachedValue) {
                    // state 2 is the clean state
                    if (((CachedValue)value).getState() != 2) {
                        sdebug = " not CLEAN ";
                    }
                }
                db.logThreadTiming("start NCV/CV/UV attr get" +
                                   sdebug + value.getClass().getName());

            }
            // Call UserValue, NonCachedValue, or CachedValue get(...) method
            //
            if (value instanceof NonCachedValue) {
                // NonCachedValue always receives the argument object, even when it is null.
                // UserValue, on the other hand, switches to its no-argument get when there are no
                // arguments.
                returnValue = ((NonCachedValue)value).get(metaDataArguments);
            } else if (value instanceof UserValue) {
                if (metaDataArguments == null) {
                    returnValue = ((UserValue)value).get();
                } else {
                    returnValue = ((UserValue)value).get(metaDataArguments);
                }
            } else {
                db.println("[FATAL ERROR] Should Never BE HERE " +
                                 value.getClass().getName());
                db.println("[ERROR] Unable to perform get() on " +
                                 value.getClass().getName());
                db.println("[REASON] Undefined type of Value");
                throw new CTCUserException("Undefined type of Value");
            }

            if (dba.on()) {
                dba.println("(" + value.getClass().getName() + ") GET value: ");
                String outMsg =
                        returnValue == null ? "" : returnValue.toString();

                if (doHexDump) {
                    outMsg = UTF8Utils.toHexDump(outMsg);
                }
                db.println("  " + outMsg);

            }
            if (db.doTiming()) {
                db.logThreadTiming("stop NCV/CV/UV attr get");
            }

        } catch (UserException uE) {
            db.println("[ERROR] Unable to perform get() on "
                             + value.getClass().getName());
            db.println("[REASON] " + uE.toString());
            throw new CTCUserException(uE);
        }
        catch (AbstractCmsIOException amE) {
            db.println("[ERROR] Unable to perform get() on "
                             + value.getClass().getName());
            db.println("[REASON] " + amE.toString());
            throw new CTCUserException("", amE);
        }
        catch (Exception e) {
            db.println("[ERROR] Unable to perform get() on "
                             + value.getClass().getName());
            db.println("[REASON] " + e.toString());
            throw new CTCUserException(e.toString(), e);
        }
         
        // A result whose class ReflectionUtil.isIdlInterfaceClass accepts is replaced by null, so
        // return helpers never receive such object references.
        if (returnValue != null) {
            if (ReflectionUtil.isIdlInterfaceClass(returnValue.getClass())) {
                returnValue = null;  // set this to null if this is an interface
            }
        }

        if (db.doDumpObj()) {
            db.dumpObj("get return", returnValue);
            db.newline();
        }

        return returnValue;
    }

    /**
     * Writes a value through its own set, accepting only NonCachedValue and UserValue. It always
     * returns null when it completes; every failure is raised as a CTCUserException.
     */
    public static Node performSet(Object value,
                                  Object metaDataArguments)
            throws CTCUserException {
        if (value == null) {
            db.println("[ERROR] Unable to perform set() ");
            db.println("[REASON] value is NULL");
            throw new CTCUserException("Value is NULL");
        }

        try {
            if (db.doDumpObj()) {
                db.dumpObj(value.getClass().getName() + " set args",
                           metaDataArguments);
                db.newline();
            }
            if (db.doTiming()) {
                db.logThreadTiming("start NCV/CV/UV set attr");
            }

            if (dba.on()) {
                Object[] args = null;
                // For logging only, a single argument is wrapped in an array. A null argument
                // object therefore becomes new Object[] {null} and is logged as one empty
                // argument, not as zero arguments.
                if (metaDataArguments instanceof Object[]) {
                    args = (Object[])metaDataArguments;
                } else {
                    args = new Object[]{metaDataArguments};
                }
                int numArgs = args == null ? 0 : args.length;
                dba.println("(" + value.getClass().getName() + ") num SET input args: " + numArgs);

                for (int idx = 0; idx < numArgs; ++ idx) {
                    String outMsg = args[idx] == null ? "" : args[idx].toString();

                    if (doHexDump) {
                        outMsg = UTF8Utils.toHexDump(outMsg);
                    }
                    db.println("  arg # " + idx + ": " + outMsg);
                }
            }

            // Call UserValue, NonCachedValue, or CachedValue set(...) method
            //
            if (value instanceof NonCachedValue) {
                ((NonCachedValue)value).set(metaDataArguments);
            } else if (value instanceof UserValue) {
                ((UserValue)value).set(metaDataArguments);
            } else {
                db.println("[FATAL ERROR] Should Never BE HERE " +
                                 value.getClass().getName());
                db.println("[ERROR] Unable to perform get() on "
                                 + value.getClass().getName());
                db.println("[REASON] Undefined type of Value");
                throw new CTCUserException("Undefined type of Value");
            }

            if (db.doTiming()) {
                db.logThreadTiming("stop NCV/CV/UV set attr");
            }

        } catch (UserException uE) {
            db.println("[ERROR] Unable to perform get() on "
                             + value.getClass().getName());
            db.println("[REASON] " + uE.toString());
            throw new CTCUserException(uE);
        }
        catch (AbstractCmsIOException amE) {
            db.println("[ERROR] Unable to perform get() on "
                             + value.getClass().getName());
            db.println("[REASON] " + amE.toString());
            throw new CTCUserException("", amE);
        }
        catch (Exception e) {
            db.println("[ERROR] Unable to perform set() on "
                             + value.getClass().getName());
            db.println("[REASON] " + e.toString());
            // Here only the failure's toString is kept; the exception is not chained as a cause.
            throw new CTCUserException(e.toString());
        }
        return null;
    }

    /**
     * Finds the node model behind a context object: the node of a CachedValue or NonCachedValue,
     * the node model of a Model, or that of a MethodState's instance when the instance is a Model.
     * Other types, and a MethodState whose instance is not a Model, yield null after logging.
     */
    public static INodeModel performGetNode(Object value)
            throws CTCUserException {

        if (value == null) {
            if (db.on()) db.println("[ERROR] Unable to perform getNode() ");
            if (db.on()) db.println("[REASON] value is NULL");
            // A null context is an error here, which is why the conversion paths call this method
            // only when they have a context.
            throw new CTCUserException("HELPER: Value is NULL");
        }

        INodeModel node = null;
        try {
            if (value instanceof CachedValue) {
                node = ((CachedValue)value).getNode();
            } else if (value instanceof NonCachedValue) {
                node = ((NonCachedValue)value).getNode();
            } else if (value instanceof Model) {
                node = ((Model)value).getNodeModel();
            } else if (value instanceof MethodState) {
                Object instance = ((MethodState)value).getInstance();
                if (instance instanceof Model) {
                    node = ((Model)instance).getNodeModel();
                }
            } else {
                if (db.on()) db.println("Unable to performgetNode() on "
                                            + value.getClass().getName());
                if (db.on()) db.println("Type of value is not Cached Value, NonCachedValue");
                if (db.on()) db.println("Model, or MethodState.  Conversion method should not");
                if (db.on()) db.println("require use of NodeModel.");
            }
        } catch (Exception e) {
            if (db.on()) db.println("[ERROR] Unable to perform getNode() on " +
                                    value.getClass().getName());
            if (db.on()) db.println("[REASON] " + e.toString());
            // Only the message is kept, so a failure whose message is null produces a
            // CTCUserException with a null message.
            throw new CTCUserException(e.getMessage());
        }

        return node;
    }

    /**
     *  Base implementations of the conversion methods. Helper subclasses are
     *  expected to provide their own static versions; these only report that
     *  the base Helper was reached.
     */
    public static Object nodeToObject(Node node, String tag, Object instance) throws CTCUserException {
        throw new CTCUserException("[Helper]nodeToObject(...) called in Base Helper.java in "
                                   + node.getNodeName());
    }

    public static String objectToXml(Object value, String tag, Node doc)
            throws CTCUserException {
        throw new CTCUserException("[Helper]objectToXml(...) called in Base Helper.java in "
                                   + tag);
    }

    /**
     * Fallback for callers that resolve toXml without metadata. It reports the value's class as
     * not implemented, so value must be non-null.
     */
    public static Node toXml(Object value,
                             Node cmd,
                             String tag,
                             Node xml) throws CTCUserException {
        throw new CTCUserException("Helper: " + value.getClass().getName() +
                                   " not implemented");
    }

    /**
     * Write-side counterpart of the metadata-less toXml, failing in the same way with the value's
     * class name.
     */
    public static Node fromXml(Object value,
                               Node cmd,
                               String tag,
                               Node xml) throws CTCUserException {
        throw new CTCUserException("Helper: " + value.getClass().getName() +
                                   " not implemented");
    }

    /**
     * Same unwrapping as the two-argument form, but without a context prefix on the message.
     */
    public static void handleInvokeException(InvocationTargetException ite) 
        throws CTCUserException {
        handleInvokeException(null, ite);
    }

    /**
     * Finds the originating exception through XmlTagFactory.getOriginatingException and throws on
     * every path. A CORBA UserException is wrapped, a CTCUserException is rethrown unchanged, and
     * anything else is wrapped with the context as prefix. The UserException test comes first, so
     * it decides for any exception that is both.
     */
    public static void handleInvokeException(String context, 
                                      InvocationTargetException ite)
    throws CTCUserException {   
        Throwable t = XmlTagFactory.getOriginatingException(ite);
        
        // if CORBA UserException - wrap and rethrow
        //
        if (t instanceof UserException) {
             // A CORBA UserException is wrapped in a CTCUserException and passed to the caller.
             throw new CTCUserException((UserException)t);
        }
        // if CTCUserException - rethrow nothing more to do
        if(t instanceof CTCUserException) {
            throw (CTCUserException)t;   
        }         

        // if we get here it's an unknown exception
        //
        if (context == null) {
	    // Without a context, the message is just the cause's toString, and the cause is attached.
	    throw new CTCUserException(t.toString(), t);
        }
        else {
	    // For example, the context "error in calling public method X" with an IOException cause
	    // gives "error in calling public method X - java.io.IOException: ..." with the cause
	    // attached.
	    throw new CTCUserException(context + " - " + t.toString(), t);
        }
    }

    /**
     * Every member is static, so the protected constructor only permits subclasses and allows no
     * direct instances.
     */
    protected Helper() {
    }

    /**
     * Extends SDebug with two flags, object dumping and timing. Both start false because they are
     * uninitialised boolean fields, and only setDumpObj and setLogTiming turn them on.
     */
    public static class Debug extends SDebug {

        // for dumpObj() to indent objects inside of recursive calls
        //
        static final int INDENT_OFFSET = 2;

        boolean doDumpObj;
        boolean doTiming;

        public Debug(String resId) {
            super(resId);
        }

        public final boolean getDumpObj() {
            return this.doDumpObj;
        }

        public final void setDumpObj(boolean doDumpObj) {
            this.doDumpObj = doDumpObj;
        }

        // shorthand for getDumpObj()
        //
        boolean doDumpObj() {
            return getDumpObj();
        }

        //
        // low level formatted display function
        //
        void dump(int prefixIndent, String prefixString, String suffixString) {
            // Builds the indent as spaces followed by prefix and suffix. For example, dump(4, "a",
            // "b") emits "    ab".
            StringBuffer outString = new StringBuffer();

            for (int i = 0; i < prefixIndent; i++) {
                outString.append(" ");
            }

            outString.append(prefixString);
            outString.append(suffixString);
            // Output always goes through Helper.db's display, even when this instance is dba.
            Helper.db.display(outString.toString());
        }

        void newline() {
             dump(0, "", "");
        }

        void dump(int indent, String string) {
             dump(indent, string, "");
        }

        void dumpObj(String desc, Object obj) {
             dumpObj(0, "*** " + desc, obj);
        }

        //
        // dump an object; indent refers to controlling the indent-
        // depth for diagnostic purposes
        //
        void dumpObj(int indent, String desc, Object obj) {
            // Recursive dump in which each nested level adds INDENT_OFFSET. For example,
            // dumpObj("x", a two-element list) prints "*** x" at indent 0, the collection header
            // at 2, each "item n: " label at 2 and each item's value at 4.
            Object disp = null;
            Class clazz = null;
            int subindent = indent + INDENT_OFFSET;

            dump(indent, desc);

            if (obj == null) {
                // A null object is shown as the quoted string "is null" at the sub-indent.
                disp = "is null";
            }
            else if ((obj instanceof NonCachedValue ||
                      obj instanceof UserValue)) {
                // These values are printed through toString and are not inspected by category, so
                // dumping them calls none of their accessors.
                clazz = obj.getClass();
                disp = obj;
            }
            else {
                clazz = obj.getClass();

                // switch on the categorization of the class of this object
                //
                switch(ReflectionUtil.categorizeClass(clazz)) {
                // Each element is dumped recursively through java.lang.reflect.Array, so arrays of
                // primitives work as well.
                case 1: { // array
                    int length = Array.getLength(obj);
                    dump(subindent, "array of " + length + " items");
                    for (int i = 0; i < length; i++) {
                        dumpObj(subindent, "item " + i + ": ",
                                Array.get(obj, i));
                    }
                    break;
                }

                case 2: { // collection or iterator
                    // in the case of an iterator we don't know how many
                    // elements we're dealing with, so the count is -1
                    //
                    int count = -1;
                    Iterator iter = null;
                    // Dumping an Iterator advances it to its end, so the caller's iterator is
                    // exhausted afterwards.
                    if (obj instanceof Iterator) {
                        iter = (Iterator)obj;
                    } else {
                        Collection collection = (Collection)obj;
                        count = collection.size();
                        iter = collection.iterator();
                    }
                    dump(subindent, "collection/iter " + clazz.getName() +
                         " of " + count + " items");

                    // iterate over elements and display
                    //
                    int idx = 0;
                    while (iter.hasNext()) {
                        dumpObj(subindent, "item " + idx++ + ": ",
                                iter.next());
                    }
                    break;
                }

                case 3: { // map
                    // Keys are walked and each value is looked up with get, printing "key n" and
                    // "value n" pairs at the same indent.
                    Iterator iter = ((Map) obj).keySet().iterator();
                    Map map = (Map)obj;
                    dump(subindent, "map " + clazz.getName() + " of " +
                         map.size() + " items");

                    // iterator over the entries of the map
                    //
                    int item = 0;
                    while (iter.hasNext()) {
                        Object key = iter.next();
                        dumpObj(subindent, "key " + item + ": ", key);
                        dumpObj(subindent, "value" + item + ": ",
                                map.get(key));
                        ++item;
                    }
                    break;
                }

                case 4: { // model
                    // Only the model's index is shown. It is passed as a string, so it appears
                    // quoted.
                    IModel model = (IModel) obj;
                    dumpObj(subindent, "model " + clazz.getName() + ": ", "" + model.getIndex());
                    break;
                }

                case 5: { // enum
                    // we need to look up the idl orb-value if the object is an
                    // instance of an IDLObject.  java-enums ignored here.
                    //
                    if (obj instanceof IDLEntity) {
                        try {
			    // The IDL value() gives an index into EnumStrings.getStrings. For example, value 2
			    // with three names shows the third name followed by " (2 - " and the class name.
			    // An index past the names shows the bare number.
			    Method valueGetter = clazz.getMethod("value", null);
			    int value = ((Integer) valueGetter.invoke(obj, null)).intValue();
			    String names[] = EnumStrings.getStrings(clazz);

			    try {
				String name = names[value];
				disp = name + " (" + value + " - " + clazz.getName() + ")";
			    } 
			    catch(IndexOutOfBoundsException boundsException) {
				disp = "" + value;
			    }
                        } 
			catch(Exception exception) {
			    // fall thru - will show nothing
			}
                    }
                    break;
                }

                case 6: { // idl struct

                    // a struct dump treats the object a collection of its fields
                    // and dumps a value for each one
                    //
                    Field[] fields = ReflectionUtil.getStructFields(clazz);

                    dump(subindent, "struct " + clazz.getName());

                    for (int idx = 0; idx < fields.length; idx++) {
                        try {
                            // attempt to read the value of this field
                            //
                            Field field = fields[idx];
                            dumpObj(subindent, field.getName() + ": ",
                                    field.get(obj));
                        }
                        catch (IllegalAccessException iaE) {
                            // do nothing
                        }
                    }
                    break;
                }

                case 7: { // java bean
                    // a bean dump treats the object as a collection of its zero
                    // param accessors and dumps a value for each one
                    //
                    Method[] methods = ReflectionUtil.getBeanMethods(clazz);

                    // Only zero-parameter methods are invoked. An accessor that throws is reported
                    // by name, and the dump continues with the next method.
                    for (int idx = 0; idx < methods.length; idx++) {
                        Method method = methods[idx];
                        try {
                            dump(subindent, "bean " + clazz.getName());

                            // only dump accessors with no-args
                            //
                            if (method.getParameterTypes().length == 0) {
                                dumpObj(subindent, method.getName() + ": ",
                                        method.invoke(obj, null));
                            }
                        }
                        catch (IllegalAccessException iaE) {
                            // do nothing
                            //
                        }
                        catch (InvocationTargetException iteE) {
                            // couldn't call this accessor
                            //
                            dump(subindent, "exception dumping accessor: " +
                                 method.getName());
                        }
                    }
                    break;
                }

                default: {
                    // this the default case for basic datatypes and terminal
                    // objects
                    //
                    disp = obj;
                    break;
                }
                }
            }

            // disp is set only by the null, value and default branches and by enums. Categories
            // that print their own contents leave it null and add no final line.
            if (disp != null) {
                if (disp instanceof String) {
                    dump(subindent, "\"" + disp + "\"");
                }
                else if (obj instanceof Number) {
                    // Numbers are shown together with the hex form of longValue. For example, 255
                    // shows as "255 (0xff)" and -1 as "-1 (0xffffffffffffffff)".
                    dump(subindent, "", obj.toString() + " (0x" +
                         Long.toHexString(((Number)obj).longValue()) + ")");
                }
                else if (obj instanceof Boolean) {
                    dump(subindent, ((Boolean)obj).booleanValue() + "");
                }
                else {
                    // Other objects print as the class name followed by their toString.
                    dump(subindent, clazz.getName() + ": ",
                         obj.toString());
                }
            }
        }

        public final void setLogTiming(boolean timing) {
            doTiming = timing;
        }

        /**
         * Every timing log call in Helper is guarded by this flag, so logThreadTiming itself does
         * not check it.
         */
        public boolean doTiming() {
            return doTiming;
        }


        public void logThreadTiming(String msg) {

            String inter = " ";

            // check for interrupted threads and keep track of this
            Thread thread = Thread.currentThread();
            // isInterrupted reads the flag without clearing it, so marking the line has no effect
            // on the thread.
            if (thread.isInterrupted()) {
                inter = " INTERRUPTED ";
            }

            // Each line carries the thread, an interruption marker, the message and the wall-clock
            // millisecond time; the gap between "start" and "stop" lines gives the elapsed time.
            println(thread + inter + msg + " " + System.currentTimeMillis() + " msecs");
        }
    }
}
