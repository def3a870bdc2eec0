package sellatix.cms.xml;

import sellatix.cms.model.IStringTag;
import sellatix.cms.model.StringTag;
import sellatix.util.KDebug;
import sellatix.util.SDebug;
import sellatix.util.StringIndex;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class represents meta knowledge about a method such as its
 * return type, parameter types and method name.
 * 
 * <p>This class wraps the reflection machinery used to find the actual
 * method described by this meta data.
 * 
 * <p>A missing return tag is treated as a return of void.
 * 
 * <p>Top-level xml element is &lt;method name="doSomething"&gt;
 * after name, all tags are optional:
 * <ul>
 * 	<li><b>comment</b> developer description
 * 	<li><b>property</b> name="prop" string value
 *  <li><b>return</b> &lt;type name="Foo.Bar"/&gt;
 *  <li><b>parameter</b> name="foo" &lt;type name="Foo.Bar"/&gt;
 *  <li><b>action</b> true, 1 or yes marks the method as an action
 *  <li><b>excludedproducts</b> the products the method is excluded from
 * </ul>
 * 
 * <p>A method with a void return or with parameters is never
 * included in the object state.
 */
public class MethodTypeInfo extends AbstractSimpleMetaData implements IMethodMetaData
{
	final static MethodInfo VoidType = new MethodInfo("void",null,null);
	final static String problemIndicator = "FIX_ME";
	
	/** format units */
	final static int UNIT_INDENT = 2;
	/** tags */
	final static String METHOD_TAG = "method";
	final static String RETURN_TAG = "return";
	final static String PARM_TAG = "parameter";
	final static String COMMENT_TAG = "comment";
	final static String PROPERTY_TAG = "property";
	final static String TYPE_TAG = "type";
	final static String ITEM_TYPE_TAG = "itemtype";
	final static String VALUE_TYPE_TAG = "valuetype";
	final static String HELPER_TAG = "helper";
	final static String ACTION_TAG = "action";
	/**
	 * Lowercased because element names are compared case-sensitively against getNodeName, so the
	 * xml must use "excludedproducts".
	 */
	final static String EXCLUDED_PRODUCTS_TAG =
		"ExcludedProducts".toLowerCase();
	
	/** used for both param and return types */
	final static String VOID = "void";
	
	/** used for printing attributes */
	final static String NS_ATTR = "xmlns";  
	final static String NAME_ATTR = "name";  
	final static String NAME_ASSIGN = NAME_ATTR + "=\"";  
	final static String ASSOCIATION_NAME = "association-name";
	
	final static private StringIndex[] StringIndexArrayTemplate = new StringIndex[0];
	final static private MethodInfo[] TypeInfoArrayTemplate = new MethodInfo[0];
	/**
	 * This static field is declared after the tag constants it does not depend on. It only has to
	 * be set before the first getTextChild call.
	 */
	private static OutputFormat defaultOutputFormat = getOutputFormat();
	/**
	 * A global switch: turning it off suppresses method comments in every print call.
	 */
	public static boolean doEmitComments = true;
	
	/** struct fields */
	protected String fullyQualifiedClass; // convenience
	protected String fullyQualifiedMethod;
	protected MethodInfo returnType;
	protected Map nameToParmType; // String->StringIndex(String,Integer)
	/** parallel arrays */
	protected String[] argNames;
	protected MethodInfo[] argTypes;
	/** the types in order of the arg type array */
	protected String[] typeNamesInOrder;
	/** whether or not the method is a read-only method */
	protected boolean isIncludedInObjState;
	/** a description provided by the developer in the type info doclets */
	protected String comment;
	/** whether the return type is void */
	protected boolean isVoidReturnType;
	/** this field exists merely as an aid in debugging */
	protected boolean added;
	
	/** generic properties */
	protected Properties props;
	
	/** logging */
	static SDebug db = new SDebug("MethodTypeInfo");

	// ------------------------------------------------------------
	// static methods
	// ------------------------------------------------------------

	/** */
	static String getLastSegment(String className,String delim){
		int dotIdx= className.lastIndexOf(delim);
		return (dotIdx < 0) ? className : className.substring(dotIdx+1);
	}
	
	/** convenience */
	public static String getLastSegment(String className){
		return getLastSegment(className, ".");
	}
	
	/** */
	static String getAllButLastSegment(String className){
		int lastDotIdx = className.lastIndexOf(".");
		return ( lastDotIdx < 0) ? className : className.substring(0,lastDotIdx);
	}

	//-----------------------------------------------------------
	// external API
	//-----------------------------------------------------------
	/**
	 * used by constructors, but also may be used explicitly.
	 * used to build the name of the class fully qualified.
	 */
	static String createFullyQualifiedClassName(String namespace,
		String className){
		if(namespace==null || namespace.length()==0)
			return className;
		return namespace + "." + className;
	}
	/**
	 * used by constructors, but also may be used explicitly.
	 * used to build the name of the method fully qualified.
	 * <br>calls the two-argument createFullyQualifiedMethodName.
	 */
	static String createFullyQualifiedMethodName(String namespace,
		String className, String methodName){
		String fullyQualifiedClassName = createFullyQualifiedClassName(
			namespace,className); 
		return createFullyQualifiedMethodName(
			fullyQualifiedClassName,methodName);
	}

	/**
	 * used by constructors, but also may be used explicitly.
	 * used to build the name of the method fully qualified.
	 */
	public static String createFullyQualifiedMethodName(
		String fullyQualifiedClassName, String methodName){
		String fullyQualifiedMethod = (fullyQualifiedClassName == null ||
			fullyQualifiedClassName.length()==0) ? methodName :
			fullyQualifiedClassName + "." + methodName;
		return fullyQualifiedMethod;
	}
	
	/**
	 * ctor
	 */
	public MethodTypeInfo(
		String fullyQualifiedClassName,
		MethodInfo returnType,
		MethodInfo[] args,boolean isIncludedInObjState,
		String comment, String[] excludedProducts) {
		
		init(fullyQualifiedClassName,returnType,args,isIncludedInObjState,comment,excludedProducts);
	}
	
	/** copy ctor */
	public MethodTypeInfo(String newClass, MethodTypeInfo copy){
		this(newClass,copy,false);
	}
	
	/** copy ctor */
	public MethodTypeInfo(String newClass, MethodTypeInfo copy,boolean added){
		// Null namespace and class make createFullyQualifiedClassName return null and leave the
		// method name untouched. The already-qualified name built from newClass is therefore
		// passed through as is. For example, newClass "x.Bar" and copied method "a.Foo.run" give
		// "x.Bar.run". The comment is deliberately reset to empty.
		init(null,
			null,
			createFullyQualifiedMethodName(
				newClass, getLastSegment(copy.fullyQualifiedMethod)), 
			new MethodInfo(copy.returnType), copyTypesInfos(copy.argTypes),
			copy.isIncludedInObjState, 
			"",
			copy.excludedProducts);

		// now merge props
		mergeProperties(copy.props);
		
		this.added = added;
	}

	/** utility for copy ctor */
	protected static MethodInfo[] copyTypesInfos(MethodInfo[] src){
		// Shallow copy: the entries are shared with src, so mergeInto or a setter on one side also
		// changes the other.
		MethodInfo[] dst = new MethodInfo[src.length];
		for(int i=0;i<src.length;i++)
			dst[i] = src[i];
		return dst;
	}
	
	/**
	 * array-safe init.
	 */
	protected void init(String namespace,String className,String methodName,
		MethodInfo returnType,
		MethodInfo[] parmTypes,boolean isIncludedInObjState,
		String comment, String[] excludedProducts){

		this.fullyQualifiedClass = createFullyQualifiedClassName(namespace,
			className);
		this.fullyQualifiedMethod = createFullyQualifiedMethodName(namespace,
			className, methodName);
			
		// tail call
		init(fullyQualifiedMethod, returnType, parmTypes, isIncludedInObjState,
			comment,excludedProducts);

	}
	
	/** array-safe init */
	protected void init(
		String fullyQualifiedMethod,
		MethodInfo returnType,
		MethodInfo[] parmTypes,
		boolean isIncludedInObjState, String comment,
		String[] excludedProducts){
			
		// Derives the class from everything before the last dot, so the method name must contain a
		// dot. For example, "a.b.Foo.run" gives "a.b.Foo". Without a dot, lastIndexOf returns -1
		// and substring throws. This overwrites whatever the namespace/class form of init stored.
		this.fullyQualifiedClass = 
			fullyQualifiedMethod.substring(0,fullyQualifiedMethod.lastIndexOf("."));
		
		// tail call
		_init(fullyQualifiedMethod, returnType, parmTypes, isIncludedInObjState,
			comment, excludedProducts);
		
	}
	
	/**
	 * array-safe init.
	 */
	protected void _init(String fullyQualifiedMethod,
		MethodInfo returnType,
		MethodInfo[] parmTypes, boolean isIncludedInObjState,
		String comment,
		String[] excludedProducts){
		
		this.fullyQualifiedMethod = fullyQualifiedMethod;
		this.returnType = returnType;
		this.isIncludedInObjState = isIncludedInObjState;
		// Rule kept here: a method is part of the object state only if it returns a value and
		// takes no arguments. A void return or any parameter forces the flag false, whatever the
		// caller or the action tag asked for.
		this.isVoidReturnType = returnType.getType().equals(VOID);
		// parmTypes must not be null here, unlike in init(MethodInfo[]), which accepts null.
		if(isVoidReturnType || parmTypes.length>0)
			this.isIncludedInObjState = false; // non-reads are commands
		this.comment = comment;
		this.excludedProducts = excludedProducts;
		init(parmTypes);

	}
	/** protected utility */
	protected void init(MethodInfo[] types){
		
		this.argTypes = types;
		nameToParmType = new HashMap();
		
		// allocate the parallel arrays
		int len = (types==null) ? 0 : types.length;
		typeNamesInOrder = new String[len];
		argNames = new String[len];
		
		// init from array of MethodInfo bean
		String methodName = fullyQualifiedMethod;
		for(int i=0;i<len;i++){
			MethodInfo parmType = types[i];
			String name = argNames[i] = parmType.getArgName();
			if(name==null || name.length()==0)
				throw new IllegalArgumentException(methodName+" - "+
					"argNames "+i+" must be each non-empty");
			String rawType = parmType.getType();
			if(rawType==null || rawType.length()==0)
				throw new IllegalArgumentException(methodName+" - "+
					"argTypes  "+i+" must be each non-empty");
			// Duplicate argument names are rejected, because nameToParmType is keyed by name and a
			// second put would hide the first position.
			if(nameToParmType.get(name)!= null) 
				throw new IllegalArgumentException(methodName+" - "+
					"argNames must be unique");
			// Pairs the raw type with its declared position. doesMatchByArgNames hands these pairs
			// back so callers can reorder named arguments.
			StringIndex pair = new StringIndex(rawType,i);
			nameToParmType.put(name,pair);
			// The exposed type name prefers the item type. For example, type "java.util.List" with
			// item type "Foo" is listed as "Foo". getRealArgTypes still returns the raw type.
			if(parmType.getItemType()!=null &&
				parmType.getItemType().length()>0)
				typeNamesInOrder[i] = parmType.getItemType();
			else
				typeNamesInOrder[i] = parmType.getType();
		}
	}
	
	/**
	 * Decodes a &lt;method&gt; element.
	 *
	 * <p>The inner type nodes are converted to fully-qualified names;
	 * specifying namespaces is optional.
	 *
	 * <p>A missing return tag defaults to void.
	 */
	public MethodTypeInfo(String namespace, 
		String className, Element n) {
		// validate node and extract attributes
		String name = n.getNodeName();
		if(!name.equals("method"))
			throw new IllegalArgumentException(
				"expected node w/ tag: "+METHOD_TAG);
		String methodName = n.getAttribute(NAME_ATTR);
		String fullyQualifiedMethod = 
			createFullyQualifiedMethodName(namespace, className, 
			methodName);

		// extract children nodes
		NodeList children = n.getChildNodes();
		int len = children.getLength();
		boolean isIncludedInObjState = true; // cmds vs reads
		String comment = ""; // the developer comment
		
		ArrayList parmTypes = new ArrayList();
		MethodInfo returnType = null;  // will default to VOID at end

		// loop and decode children arrays
		for(int i=0;i<len;i++){
			Node child = children.item(i);
			if(child.getNodeType() !=Node.ELEMENT_NODE) continue;
			name = child.getNodeName();
			Element e = (Element) child;
			if(name.equals(PARM_TAG)){
				decodeParmNode(parmTypes,e);
			} else if (name.equals(RETURN_TAG)){
				returnType = decodeReturnNode(e);
			} else if (name.equals(COMMENT_TAG)){
				comment = decodeCommentNode(e);
			} else if (name.equals(PROPERTY_TAG)){
				IStringTag p = decodePropertyNode(e);
				mergeProperty(p);
			} else if (name.equals(ACTION_TAG)){
				boolean isAction = decodeActionNode(e);
				// An action tag flips the read flag. _init can still force it false for void or
				// parameterised methods, but it never forces it true.
				isIncludedInObjState = !isAction;
			} else if (name.equals(EXCLUDED_PRODUCTS_TAG)){
				// Written before init runs. init later stores this same value again via _init.
				excludedProducts = decodeExcludedProductsNode(e);
			} else {
				if(db.on()){
					db.println("method "+fullyQualifiedMethod+
						" - unknown tag: "+name);
				}
			}
		}
		// A missing return tag is treated as void. This is the shared VoidType instance, not a
		// copy.
		if(returnType==null) returnType = VoidType;
		
		// tail call 
		MethodTypeInfo that = this;
		that.init(namespace, className, methodName,
			returnType, 
			(MethodInfo[]) parmTypes.toArray(TypeInfoArrayTemplate),
			isIncludedInObjState,
			comment,excludedProducts);

	}
	protected boolean decodeActionNode(Element e){
		boolean result = false;
		String txt = getTextChild(e);
		if(txt!=null){
			// The text is trimmed after lowercasing, so " TRUE " and "Yes" both count. Anything
			// else, including missing text, means not an action.
			txt = txt.toLowerCase().trim();
			if(txt.equals("true") ||
				txt.equals("1") ||
				txt.equalsIgnoreCase("yes"))
			result = true;
		}
		return result;
	}
	static String[] decodeExcludedProductsNode(Element e) {
		String txt = getTextChild(e);
		String[] result = AbstractMetaData.getMetaDataDef(txt);
		// A null result from getMetaDataDef becomes the shared empty array, so callers never see
		// null from this decoder.
		if(result==null) result = StringArrayTemplate;
		return result;	
	}
	/** the comment is the text content of the node */
	protected static String decodeCommentNode(Element e) {
		return getTextChild(e);
	}
	/** decodes a name/value property node */
	protected IStringTag decodePropertyNode(Element e) {
		String key = e.getAttribute(NAME_ATTR);	
		String value = getTextChild(e);	
		IStringTag prop = new StringTag(key,value,0);
		return prop;
	}
	/** decode a simple case of a text child node */
	protected static String getTextChild(Element e){
		String result = null;
		StringWriter sw = new StringWriter();
		try {
			NodeList children = e.getChildNodes();
			int len = children.getLength();
		
			// get buffer from stream writer and 
			// loop through all children nodes
			StringBuffer buf = sw.getBuffer();
			// The serializer writes into the same StringWriter whose buffer collects the text.
			// Text and serialized child elements therefore come out interleaved in document order.
			BaseMarkupSerializer s = getSerializer(sw);
				
			for(int i=0;i<len;i++) {
				Node child = children.item(i);
				// Only text and element children are kept. CDATA sections, comments and processing
				// instructions are skipped.
				switch (child.getNodeType()){
					case Node.TEXT_NODE:{
						CharacterData tn = (CharacterData) child;
						String txt = tn.getData();
						buf.append(txt);
						break;
					}
					case Node.ELEMENT_NODE:{
						s.serialize((Element) child);
						break;
					}
				}
			}
			result = buf.toString();
			 
		} catch (java.io.IOException ioe){
			// result stays null
		} finally {
			// Closing a StringWriter has no effect on its buffer. The result string was already
			// taken above.
			try { sw.close();} catch (Exception ex){}
		}
		return result;
	}
	/** utility for decode comment node */
	protected static BaseMarkupSerializer getSerializer(StringWriter sw){
		BaseMarkupSerializer result = new XMLSerializer();
		result.setOutputCharStream(sw);
		result.setOutputFormat(defaultOutputFormat);
		return result;

	}
	/** */
	protected MethodInfo decodeReturnNode(Element n) {
		String name = n.getNodeName();
		if(!name.equals("return"))
			throw new IllegalArgumentException(
				"expected node w/ tag: "+RETURN_TAG);
		MethodInfo parmType = new MethodInfo();
		parmType = parmType.decodeTypeChildrenNodes(n);
		return parmType; 
	}
	/**
	 * decodes a parameter node and adds the resulting type info
	 * to the given list.
	 */
	protected void decodeParmNode(List types, Element n) {
		// check name of node
		String name = n.getNodeName();
		if(!name.equals(PARM_TAG))
			throw new IllegalArgumentException(
				"expected node w/ tag: "+PARM_TAG);
		// extract the name attribute
		String attrName = n.getAttribute(NAME_ATTR);

		// extract children nodes
		MethodInfo parmType = new MethodInfo();
		parmType = parmType.decodeTypeChildrenNodes(n);
	
		// add final arg
		parmType.setArgName(attrName);
		types.add(parmType);
	}
	
	/** utility used to help read the xml file. */
	static String namespaceToPkg(String namespace){
		return (namespace == null) ? null : namespace.replace('/','.');
	}
	
	/** utility used to help read the xml file. */
	static String getFullyQualifiedType(Element e){
		String namespace = e.getAttribute(NS_ATTR);
		String fullyQualifiedType = e.getAttribute(NAME_ATTR);
		if(namespace!=null && namespace.length()>0){
			namespace = namespaceToPkg(namespace);
			fullyQualifiedType = 
				namespace+"."+fullyQualifiedType;
		}
		return fullyQualifiedType;
	}

	// ------------------------------------------------------------
	// method getters
	// ------------------------------------------------------------
	/** getter for properties (may be null!) */
	public Properties getProperties(){
		return props;
	}
	
	// ------------------------------------------------------------
	// mutators
	// ------------------------------------------------------------
	/** add all the entries in the properties object */
	public void mergeProperties(Properties props){
		if(props == null) return;
		if(this.props == null) {
			// Properties(defaults) keeps the source as a defaults table rather than copying
			// entries. Later changes to the source stay visible through getProperty and
			// propertyNames, but put only writes to this object.
			this.props = new Properties(props);
		} else {
			// propertyNames also walks the source's own defaults, so inherited entries get copied
			// too.
			Enumeration propNames = props.propertyNames();
			while(propNames.hasMoreElements()){
				String propName = (String) propNames.nextElement();
				String propVal = props.getProperty(propName);
				this.props.put(propName,propVal);
			}
		}
	}
	/** add a single name/value entry */
	public void mergeProperty(IStringTag piece){
		if(piece==null) return;
		String key = piece.getFirst();
		String val = piece.getSecond();
		if(this.props == null) this.props = new Properties();
		// A later property with the same name replaces the earlier one.
		this.props.put(key,val);
	}
	/** getter */
	public String getFullyQualifiedMethodName(){
		return fullyQualifiedMethod;
	}
	/** getter, note contains namespace */
	public String getFullyQualifiedClassName() {
		return fullyQualifiedClass;
	}

	public String getMethodName() {
		// Relies on fullyQualifiedMethod starting with fullyQualifiedClass followed by one dot, as
		// init guarantees. For example, "a.Foo.run" with class "a.Foo" gives "run".
		return 
			fullyQualifiedMethod.substring(fullyQualifiedClass.length()+1);
	}
	/**
	 * the item type of the return if there is one, otherwise its type.
	 */
	public String getReturnType() {
		// As with argument types, the item type wins over the raw type when it is non-empty.
		String type = returnType.getType();
		String itemType = returnType.getItemType();
		return (itemType!=null && itemType.length()>0) ? itemType : type;
	}
	/**
	 * <p>getter
	 * <p>Note: the map information is taken from the return type.
	 */
	public String getMapValueType() {
		// get type from return
		return returnType.getMapValueType();
	}
	/**
	 * <p>getter
	 */
	public String getMapKeyType() {
		// get type from return
		return returnType.getMapKeyType();
	}
	/** */
	public String[] getProductExclusions(){
		return excludedProducts;
	}
	/** utility */
	public boolean hasVoidReturnType(){
		// Compares the item-preferring return name. It can differ from isVoidReturnType only if an
		// item type is set on a void return.
		return getReturnType().equals(VOID);
	}
	
	/** utility */
	public boolean hasProblemReturnType(){
		// A type name starting with the doclet's "FIX_ME" marks a type that could not be resolved.
		return getReturnType().startsWith(problemIndicator);
	}	
	/** the raw return type, ignoring any item type */ 
	public String getRealReturnType() {
		return returnType.getType();
	}
	/** getter, returns class fully qualified */
	public String getReturnHelper() {
		return returnType.getHelper();
	}
	/** count of parameter types */
	public int getNumParms() {
		return argTypes.length;
	}
	
	/** arg types in the order they were declared. */
	public MethodInfo[] getTypes() {
		// The internal array is returned as is, so callers can change this object's state through
		// it.
		return argTypes; // needs to be immutable
	}
	
	/** arg names in the order they were declared. */
	public String[] getArgNames() {
		return argNames;
	}
		
	/** convenience */
	public String[] getArgTypes() {
		return typeNamesInOrder;
	}
	
	/** utility */
	public boolean hasProblemArgType(){
		boolean result = false;
		String[] types = getArgTypes();
		for(int i=0;i<types.length;i++)
			if(types[i].startsWith(problemIndicator)){
				result = true;
				break;
			}
		return result;
	}	
	/** the raw arg types, ignoring any item types */ 
	public String[] getRealArgTypes() {
		String[] arrChains = new String[argTypes.length];
		for(int i=0;i<arrChains.length;i++)
			arrChains[i]=argTypes[i].getType();
		return arrChains;
	}
	/** convenience */
	public String[] getArgHelpers() {
		String[] arrChains = new String[argTypes.length];
		for(int i=0;i<argTypes.length;i++)
			arrChains[i]=argTypes[i].getHelper();
		return arrChains;
	}

	/** 
	 * returns true for a read operation; the opposite of
	 * {@link #getIsAction isAction}.
	 */
	public boolean getIsIncludedInObjState() {
		return isIncludedInObjState;
	}
	public boolean getIsAction(){
		return !getIsIncludedInObjState();
	}
	/**
	 * this is for debugging. tells whether this info was created by
	 * the copy ctor with the added flag set.
	 */
	public boolean isAdded() {
		return added;
	}
	// ------------------------------------------------------------
	// infrastructure for handling matching
	// ------------------------------------------------------------
	/** */
	public StringIndex lookupArgType(String argName){
		return (StringIndex) nameToParmType.get(argName);
	}
	/** */
	public boolean doesMatchByMethodName(String fullyQualifiedMethod) {
		return this.fullyQualifiedMethod.equals(fullyQualifiedMethod);
	}
	/**
	 * by argNames OPT resolve the array accordingly
	 */
	public boolean doesMatchByArgNames(String[] argNames, StringIndex[] outTypes) {
		return doesMatchByArgNames(argNames,outTypes,false);
	}
	
	/**
	 * by argNames OPT resolve the array accordingly (out arg) 
	 * Make sure they're unique
	 */
	public boolean doesMatchByArgNames(String[] argNames, StringIndex[] outTypes,
		boolean sanityCheck) {
		// A null name array is treated as zero names. It therefore matches only a method without
		// parameters.
		int len = (argNames==null) ? 0 :  argNames.length;
		if(sanityCheck){
			HashSet set = new HashSet();
			for(int i=0;i<len;i++) set.add(argNames[i]);
			if(set.size()!=len) throw new IllegalArgumentException(
				"names are not unique");
		}
		
		// iter and check that every name is known
		boolean result = (len == getNumParms());
		for(int i=0;result && i<len;i++){
			StringIndex p = lookupArgType(argNames[i]);
			if(p==null){
				// outTypes may already be partly filled when a later name fails to match.
				result = false;
			} else if(outTypes!=null) {
				// save the lookup
				outTypes[i] = p;
			}
		}
		return result;		
		
	}
	/** */
	public boolean doesMatchByArgNames(String[] argNames) {
		return doesMatchByArgNames(argNames,null);
	}
	/** */
	public boolean doesMatchByArgNames(MethodTypeInfo that) {
		boolean result = this.fullyQualifiedMethod.equals(
			that.fullyQualifiedMethod);
		result = result && doesMatchByArgNames(that.getArgNames());
		return result;
	}
	/** transformer */
	public StringIndex[] getTypes(String[] argNames) {
		// A null argNames throws here before any matching.
		StringIndex[] outTypes = new StringIndex[argNames.length];
		boolean isMatch = doesMatchByArgNames(argNames,outTypes);
		// Returns null rather than a partly filled array when the names do not match.
		return (!isMatch) ? null : outTypes; 
	}

	
	/**
	 * matches when the counts agree and each given JVM class name,
	 * converted to source form, equals the declared raw arg type.
	 */
	public boolean doesMatchByArgTypes(String[] myArgChains) {
		// A null array throws here instead of matching zero arguments.
		boolean result =
			(myArgChains.length == getNumParms());
		if(result) {
			getFullyQualifiedMethodName();
			// loop and check for getparmtype match
			for(int i=0;result && i<myArgChains.length;i++) {
				String realType = argTypes[i].getType();
				// The given names are in JVM form and are converted to source form before
				// comparing with the declared raw type. Matching stops at the first difference.
				result = ReflectionUtil.fromJvmClassname(myArgChains[i]).equals(realType);
			}
		}
		return result;
	}
	
	// ------------------------------------------------------------
	// reflection 
	// ------------------------------------------------------------
	/**
	 * finds the method of the given class with the given name and
	 * this info's raw arg types; logs when there is none.
	 */
	public Method getMatchingMethod(String fullyQualifiedClass, String methodName)
		throws ClassNotFoundException {
		return getMatchingMethod(fullyQualifiedClass,methodName,true);
	}
	
	/**
	 * finds the method of the given class with the given name and
	 * this info's raw arg types; logs when there is none and doThrow
	 * is set.
	 */
	public Method getMatchingMethod(String fullyQualifiedClass, 
		String methodName, boolean doThrow) throws ClassNotFoundException {
		Method result = null;
		
		String[] argChains =
				getRealArgTypes();
		// Throws ClassNotFoundException before any lookup when the class cannot be loaded.
		Class clazz = ReflectionUtil.forName(fullyQualifiedClass);
		result = ReflectionUtil.getMethodWithSignature(clazz,methodName,argChains);
		
		
		// A missing method is reported only through the debug log, because logMatchingProblem()
		// passes doLog false.
		if(result==null && doThrow) logMatchingProblem();
		return result;
	}

	// ------------------------------------------------------------
	// reflection 
	// ------------------------------------------------------------
	/**
	 * finds the actual method represented by this method info.
	 * throws if the class cannot be loaded; returns null if the
	 * method does not exist.
	 */
	public Method getMatchingMethod(boolean doThrow) throws ClassNotFoundException {
		getFullyQualifiedMethodName();
		
		// tail call
		return getMatchingMethod(getFullyQualifiedClassName(),getMethodName(),doThrow);
	}
	
	/** true if the return type or any parameter type needs fixing */
	public boolean hasFixMe() {
		boolean result = false;
		if(returnType.hasFixMe())
			return true;
		for(int i=0;i<argTypes.length;i++){
			if(argTypes[i].hasFixMe()) return true;
		}
		return result;
	}
	
	// ------------------------------------------------------------
	// logging
	// ------------------------------------------------------------
	protected void logMatchingProblem(){
		logMatchingProblem(false);
	}
	// ------------------------------------------------------------
	// logging
	// ------------------------------------------------------------
	/**
	 * tells the user that no actual method matches this info.
	 * Prints to stdout when doLog is set, otherwise to the debug
	 * log if it is on.
	 */
	protected void logMatchingProblem(boolean doLog){
		if(doLog || db.on()){
			// A null KDebug routes the print helpers to stdout. Explicit logging therefore goes to
			// the console, while otherwise it goes to the debug log.
			KDebug k = doLog ? null : db;
			String descr = signatureString();
			print(k,"error: couldn't find actual method matching: "+descr+".");
			print(k," Perhaps the CTCTypeInfo.xml file is out of sync with the actual CTC code. Perhaps TypeInfoDoclet should be re-run.");
			print(k," Another possibility is that the class is for whatever reason not loadable.");
			print(k," Yet another possibility is that this method wasn't ported during a prev. sync.");
			println(k,""); // blank
			println(k,""); // blank
		}
	}
	
	// ------------------------------------------------------------
	// object identity methods
	// ------------------------------------------------------------
	public boolean doesMatch(Method m){
		Class clazz = m.getDeclaringClass();
		// Reflection gives the declaring class's binary name. Nested classes use "$", which must
		// also be how fullyQualifiedMethod spells them for a match.
		boolean result = doesMatchByMethodName(
			clazz.getName()+"."+m.getName());
		if(result){
			Class[] parmTypes = m.getParameterTypes();
			String[] parmTypeChains = new String[parmTypes.length];
			for(int i=0;i<parmTypes.length;i++)
				parmTypeChains[i] = parmTypes[i].getName();
			result = doesMatchByArgTypes(parmTypeChains);
		}
		return result;
	}

	/** */
	public boolean equals(Object that) {
		boolean result = false;
		if(that!=null && that instanceof MethodTypeInfo){
			MethodTypeInfo that2 = (MethodTypeInfo) that;
			// Method name plus argument types decide equality, while argument names, return type
			// and properties are ignored. hashCode below uses the same name and raw types.
			result = doesMatchByMethodName(that2.fullyQualifiedMethod)
				&& doesMatchByArgTypes(that2.getRealArgTypes());
		}
		return result;
	}
	/** */
	public int hashCode() {
		// Summed in a long and truncated to int. The order of arguments does not affect the hash.
		long result = this.fullyQualifiedMethod.hashCode();
		int len = argTypes.length;
		for(int i=0;i<len; i++)
			result += argTypes[i].getType().hashCode();
		return (int) result;
	}

	// ------------------------------------------------------------
	// helper methods (mostly string/dom tree building)
	// ------------------------------------------------------------
	/** string rep */
	public String signatureString(boolean hasRet, boolean useFull) {
		StringBuffer result = new StringBuffer();
		
		if(hasRet){
			// write returns type. note: might be error
			result.append(returnType.getType());
			result.append(" ");
		}
		
		// write method name
		if(useFull){
			result.append(fullyQualifiedMethod);
		} else {
			result.append(getLastSegment(fullyQualifiedMethod));
		}
		result.append("(");
		
		// write parms, note: might be error
		for(int i=0;i<argTypes.length;i++){
			MethodInfo parmType = argTypes[i];
			if(i>0) result.append(", ");
			result.append(parmType.getType());
			result.append(" ");
			result.append(parmType.getArgName());
		}
		result.append(")");
		
		return result.toString();
	}
	/** string rep */
	public String signatureString() {
		return signatureString(true,true);
	}
	
	/** string rep */
	public String toString() {
		return signatureString();
	}

	/**
	 * Merges this method's type infos, comment and properties into
	 * the given one.
	 * @param to MethodTypeInfo
	 */
	public void mergeInto(MethodTypeInfo to, boolean fullyReverse) {
		// return type info
		returnType.mergeInto(to.returnType);
		// parm type info
		int myLen = argTypes.length;
		int otherLen = to.argTypes.length;
		int myTopLen = Math.min(myLen, otherLen);
		// Only positions present on both sides are merged. Extra arguments on either side are left
		// alone.
		for(int i=0; i<myTopLen; i++){
			MethodInfo myTinfo = argTypes[i];
			MethodInfo toTinfo = to.argTypes[i];
			myTinfo.mergeInto(toTinfo);
		}
		
		// method comment, only if the target has none
		if((to.comment == null || to.comment.length()==0) &&
			(comment != null && comment.length()>0)
		) {
			System.out.println("adding comment '"+comment+"' to "+ 
				getFullyQualifiedMethodName());
			to.comment = comment;
		}
				
		// method props
		to.mergeProperties(props);
	}
	
	public AttributeCmdClassification createClassification(){
		return createClassification(false);
	}
	
	/**
	* <p>Give a MethodTypeInfo, create a CTC's AttributeCmdClassification
	* which provides method meta data to the UI.
	* 
	* <p>Note: a missing method is logged to stdout only when doLog is set.
	*/
	public AttributeCmdClassification createClassification(boolean doLog){
		// local data
		String fullyQualifiedClass = getFullyQualifiedClassName();		
		AttributeCmdClassification result = new AttributeCmdClassification();
		
		Method f = null;
		// ClassNotFoundException is swallowed, so an unloadable class is treated like a missing
		// method.
		try { f = getMatchingMethod(false); }
		catch(ClassNotFoundException ex){}
		
		if(f==null){ // something is wrong
			logMatchingProblem(doLog);
			// -1 signals that no matching method exists. None of the other fields are set in that
			// case.
			result.setCmdClassification(-1); // no matching method
			return result;
		} else {	
		
			String fieldName = f.getName();
			result.setCmdName(fieldName);
			
			String[] parmNames = getArgNames();
			String[] excludedProducts = getProductExclusions();
			boolean isAction = getIsAction();
			
			result.setParameterNames(parmNames);
			result.setExcludedProducts(excludedProducts);
			result.setAction(isAction);
	
			// parameter types are left unset if a class cannot be loaded
			try {
				// If any parameter class cannot be loaded, parameter types stay unset while the
				// rest of the result is still filled.
				result.setParameterTypes(ReflectionUtil.forName(getRealArgTypes()));
			} catch (ClassNotFoundException ex){}
			
			// 0 = attribute getter, 1 = attribute setter, 2 = command
			boolean isReader = ReflectionUtil.isBeanAccessor(f);
			boolean isWriter = ReflectionUtil.isBeanMutator(f);
			int cmdClassification = 2;
			// A method that counts as both an accessor and a mutator is classified as a getter,
			// since the reader check comes first.
			if(isReader) {
				cmdClassification = 0;
			} else if(isWriter){
				cmdClassification = 1;
			}
			result.setCmdClassification(cmdClassification);
			
			// strip the bean prefix to get the attribute name
			if(isReader){		
				if(fieldName.startsWith("get")){
					fieldName = fieldName.substring(3);
				} else if(getRealReturnType().equals("boolean")){
					if(fieldName.startsWith("is"))
						fieldName = fieldName.substring(2);
				}
			} else if(isWriter){		
				if(fieldName.startsWith("set")){
					fieldName = fieldName.substring(3);
				}
			}

			result.setAttributeName(fieldName);

			// the model name is the simple class name
			result.setModelName(getLastSegment(fullyQualifiedClass));
			result.setDoesCorrespondToPublicMethodAccess(true);
		}
				
		return result;
	}
	
	/**
	* printing helpers; a null debug prints to stdout.
	**/

	static void println(KDebug db,String txt){
		if(db != null)
			db.println(txt);
		else 
			System.out.println(txt);
	}
	static void println(KDebug db,int level, String txt){
		indent(db,level);
		if(db != null)
			db.println(txt);
		else 
			System.out.println(txt);
	}
	static void print(KDebug db,String txt){
		if(db != null)
			db.print(txt);
		else 
			System.out.print(txt);
	}
	static void print(KDebug db,int level, String txt){
		indent(db,level);
		if(db != null)
			db.print(txt);
		else 
			System.out.print(txt);
	}
	/**
	 * this routine is used occasionally to print it all back out so
	 * that a human can read it.
	 */
	public void print(KDebug db,int level){
		print(db,level,true);
	}
	/**
	 * this routine is used occasionally to print it all back out so
	 * that a human can read it.
	 */
	public void print(KDebug db,int level, boolean doComments){
		// method
		String pkgClassName = getFullyQualifiedMethodName();
		int dotIdx = pkgClassName.lastIndexOf(".");
		String methodName = pkgClassName
				.substring(dotIdx+1,pkgClassName.length());
		printOpenTag(db,level,METHOD_TAG,
			NAME_ASSIGN+methodName+"\"");
			
		// print children
		int childDepth = level + UNIT_INDENT;
		
		printProperties(db,childDepth);
		printReturn(db,childDepth);
		int parmLen = getNumParms();
		
		for(int i=0;i<parmLen;i++)
			printParameter(db,childDepth,i);
		
		// 3rd inner tags (0..1)
		boolean isVoid = (
			(returnType.getType() != null) &&
			returnType.getType().equals("void"));
		// The action tag is written only for non-void methods that are out of object state, so it
		// always prints "true". For void methods the flag is rebuilt from the return type when
		// read back.
		if(!isVoid && !isIncludedInObjState){
			// note: the name of the tag is the opposite
			// of isIncludedInObjState.
			printTextNode(db,childDepth,ACTION_TAG,
				""+!isIncludedInObjState);
		}
			
		// The static switch doEmitComments and the per-call flag must both allow comments.
		if(comment != null && comment.length()>0 && doEmitComments && doComments)
			printTextNode(db,childDepth,COMMENT_TAG,comment);
			
		// print excluded products
		if(excludedProducts !=null && excludedProducts.length>0){
			StringBuffer buf = new StringBuffer();
			for(int i=0;i<excludedProducts.length;i++){
				if(i>0) buf.append(", ");
				buf.append(excludedProducts[i]);
			}
			printTextNode(db,childDepth,EXCLUDED_PRODUCTS_TAG,
					buf.toString());
		}
		
		printCloseTag(db,level,METHOD_TAG);
	}

	/** text node zips text child of node type to stream/buffer */
	protected void printTextNode(KDebug db,int level, String tag,
		String text){
		printOpenTag(db,level,tag);
		indent(db, level+UNIT_INDENT);
		println(db, text);
		printCloseTag(db, level, tag);
	}
	
	public void print(KDebug db){
			print(db,0);
	}
	
	/** write out the props */
	void printProperties(KDebug db,int childDepth){
		if(props==null) return;
		int grandDepth = childDepth + UNIT_INDENT;
		Enumeration propKeys = props.propertyNames();
		while(propKeys.hasMoreElements()){
			String propKey = (String) propKeys.nextElement();
			String propVal = props.getProperty(propKey);
			printOpenTag(db,childDepth,PROPERTY_TAG,
				NAME_ASSIGN+propKey+"\"",false);
			print(db,propVal);
			printCloseTag(db,0,PROPERTY_TAG);
		}
	}
	
	/** private */
	void printReturn(KDebug db,int level ){
		int childDepth = level + UNIT_INDENT;
		printOpenTag(db,level,RETURN_TAG);
	
		// nested 
		printArgType(db,childDepth,returnType);
		
		printCloseTag(db,level,RETURN_TAG);
	}
	
	/** utility */
	static void printArgType(KDebug db,int level, MethodInfo parmType ) {
		parmType.printType(db,level);
	}
	/** private */
	void printParameter(KDebug db,int level, int i){
		// unpack it
		int childDepth = level + UNIT_INDENT;
		MethodInfo parmType = argTypes[i];
		String attrName = parmType.getArgName();
		printOpenTag(db,level,PARM_TAG,NAME_ASSIGN+attrName+"\"");
		String argComment = parmType.getComment();
		if(argComment!=null && argComment.length() >0)
			printTextNode(db,childDepth,COMMENT_TAG,argComment);
		printArgType(db,childDepth,parmType);
		printCloseTag(db,level,PARM_TAG);
	}
	
	/** utility */
	static void printOpenTag(KDebug db,int level, String tag, String inserts){
			printOpenTag(db,level,tag,inserts,true/*newLine*/);
	}
	
	/** utility */
	static void printOpenTag(KDebug db,int level,String tag, String inserts,boolean newLine){
		indent(db,level);
		
		// write open-tag -> "<"+label+">"
		String prefixPad = " "; 
		// A null insert drops the separating space, giving "<tag>" rather than "<tag >".
		if(inserts==null){
			inserts = "";
			prefixPad = "";
		}
		if(newLine){
			println(db,"<"+tag+prefixPad+inserts+">");
		} else {
			print(db,"<"+tag+prefixPad+inserts+">");
		}
	}
	
	/** utility */
	protected static void indent(KDebug db,int level){
		for(int i=0;i<level;i++)
			print(db," ");
	}
	
	/** utility */
	static void printOpenTag(KDebug db, int level,String tag){
		printOpenTag(db,level,tag,null);
	}
	
	/** utility */
	static void printOpenCloseTag(KDebug db, int level,String tag, String inserts){
		indent(db,level);
		
		// write open-close-tag -> "<"+label+"/>"
		String prefixPad = " "; 
		if(inserts==null){
			inserts = "";
			prefixPad = "";
		}
		println(db, "<" + tag + prefixPad + inserts + "/>");
			
	}
	
	/** utility */
	static void printOpenCloseTag(KDebug db, int level,String tag){
		printOpenCloseTag(db,level,tag,null);			
	}
	/** utility */
	static void printCloseTag(KDebug db, int level,String tag){
		indent(db,level);
		// write close-tag -> "</label>"
		println(db, "</" + tag + ">");	
	}

	// ------------------------------------------------------------
	// utility methods
	// ------------------------------------------------------------
	
	/** this utility is used when serializing the dom tree out. */
	static OutputFormat getOutputFormat() {
		OutputFormat outputFormat = new OutputFormat();
		outputFormat.setOmitXMLDeclaration(true);
		return outputFormat;
	}

	/**
	 * inner class used to hold the type info of a return or parameter:
	 * arg name, type, item type, map value type, helper and comment.
	 */
	public static class MethodInfo extends TypeInfo {
		/** for decoding */
		public MethodInfo(){
			// nothing is required
			super();
		}
		/** clearer targeted at return types */
		public MethodInfo(String fullyQualifiedType,String itemType,
			String helperChain)	{
			this(null,fullyQualifiedType,itemType,helperChain);
		}
		
		/** clearer targeted at return types */
		public MethodInfo(String argName,
			String fullyQualifiedType,String itemType,
			String helperChain)	{
				this(argName,fullyQualifiedType,itemType,null,helperChain);
		}
		
		/** full ctor */
		public MethodInfo(String argName,
			String fullyQualifiedType,String itemType,
			String mapValueType, String helperChain)	{
			super(argName,fullyQualifiedType,itemType,
				mapValueType,helperChain);
		}
		
		/** a type is a map if its class implements java.util.Map */
		protected void setMapState(){
			try {
				// A null type counts as not a map.
				isMap = (type == null) ? false : 
					ReflectionUtil.doesImplement(ReflectionUtil.forName(type),
						Map.class);
			} catch(ClassNotFoundException ex){
				// type not loadable; leave isMap unchanged
			}
		}
		
		/** copy ctor */
		public MethodInfo(MethodInfo parm){
			super(parm.getArgName(),
				parm.getType(),parm.getItemType(),
				parm.getMapValueType(),parm.getHelper());
		}
		
		/**
		 * merges this info into the given one: each field of the target
		 * that is empty (or, for types, marked as a problem) takes the
		 * value from this one.
		 */
		public void mergeInto(MethodInfo to) {
			// overwrite the target struct
			to.setArgName(getBestHelper(to.getArgName(),getArgName()));
			to.setHelper(getBestHelper(to.getHelper(),getHelper()));
			to.setType(getBestType(to.getType(),getType()));
			to.setItemType(getBestType(to.getItemType(),getItemType()));
			to.setMapValueType(getBestType(to.getMapValueType(),getMapValueType()));
		}
		
		
		
		/** */
		static String getBestArg(String a, String b){
			String result = a;
			if(a == null || a.length()==0)
				result = b;
			return result;
		}
		
		/** */
		static String getBestHelper(String a, String b){
			String result = a;
			if(a == null || a.length()==0)
				result = b;
			return result;
		}
		
		/** */
		static String getBestType(String a, String b){
			String result = a;
			// Types are also replaced when the target's starts with "FIX_ME", so a resolved type
			// can overwrite a problem marker. Note that b may itself be empty or a problem.
			if(a == null || a.length()==0 ||
				a.startsWith(problemIndicator))
				result = b;
			return result;
		}
		/**
		 * decodes the children type nodes into this info.
		 */	
		protected MethodInfo decodeTypeChildrenNodes(Element n) {
			// parse the vals
			String fullyQualifiedType = null;
			String fullyQualifiedItemType = null;
			String fullyQualifiedValueType = null;
			String helper = null;
			String comment = null;
			NodeList parmChildren = n.getChildNodes();
			int len = parmChildren.getLength();
			for(int i=0;i<len;i++){
				Node child = parmChildren.item(i);
				if(child.getNodeType() != Node.ELEMENT_NODE) continue;
				String name = child.getNodeName();
				// A repeated tag overwrites the earlier one, so the last occurrence wins. Tags not
				// listed here are ignored.
				if(name.equals(TYPE_TAG))
					fullyQualifiedType = getFullyQualifiedType((Element) child);
				else if(name.equals(ITEM_TYPE_TAG))
					fullyQualifiedItemType = getFullyQualifiedType((Element) child);
				else if(name.equals(VALUE_TYPE_TAG))
					fullyQualifiedValueType = getFullyQualifiedType((Element) child);
				else if(name.equals(HELPER_TAG))
					helper = getFullyQualifiedType((Element) child);
				else if(name.equals(COMMENT_TAG))
					comment = decodeCommentNode((Element) child);
			}
			// set fields
			setType(fullyQualifiedType);
			setMapValueType(fullyQualifiedValueType);
			setItemType(fullyQualifiedItemType);
			setHelper(helper);
			setComment(comment);
			return this;
		}
		
		/**
		 * prints the type, item type, value type and helper tags
		 */
		public void printType(KDebug db,int level){
			printOpenCloseTag(db,level,TYPE_TAG,
				NAME_ASSIGN+getType()+"\"");
			String itemType = getItemType();
			if(itemType != null && itemType.length()>0)
				printOpenCloseTag(db,level,ITEM_TYPE_TAG, 
					NAME_ASSIGN+getItemType()+"\"");
			String valueType = super.getMapValueType();
			if(valueType != null && valueType.length()>0)
				printOpenCloseTag(db,level,VALUE_TYPE_TAG, 
					NAME_ASSIGN+valueType+"\"");
			// The helper is never written for a void type. getType must be non-null once a helper
			// is set.
			if(getHelper() != null &&
				!getType().equals(VOID))
				printOpenCloseTag(db,level,HELPER_TAG, 
						NAME_ASSIGN+getHelper()+"\"");
		}
	}
	
}
