package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.IModel;
import sellatix.cms.model.Model;
import sellatix.cms.xml.BeanAccessorAttrCache;
import sellatix.cms.xml.ReflectionUtil;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlHelperFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.cms.xml.XmlTagFactory;
import sellatix.util.CommonReflectionUtil;
import sellatix.util.xml.DOMUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Bean Helper that is responsible for conversion of the OMDS Beans to the generic
 * XML format. It handles the conversion in both directions,
 * objects to XML, and XML to objects.
 */
public class BeanHelper extends BaseObjectHelper {

	/**
	 * Methods are compared by name and parameter types only, so a method declared on Object and
	 * its override in a bean compare equal.
	 */
	protected static Comparator CompareMethodIgnoreClass = new ComparatorIgnoreClass();
	static Object[] MethodArrayTemplate = new Method[0];
	// bean accessors and mutators declared by java.lang.Object
	protected static Set ObjectBeanAccessors = CreateSet(GetBeanAccessors(Object.class));
	protected static Set ObjectBeanMutators = CreateSet(GetBeanMutators(Object.class));

	protected static Set CreateSet( Method[] methods) {
		Set set = new TreeSet(CompareMethodIgnoreClass);
		for (int i = 0; i < methods.length; i++)
			set.add(methods[i]);
		return set;
	}

	protected static boolean IsObjectAccessor(Method method) {
		// Guards against the sets still being null if these checks run before static setup has
		// finished.
		if (ObjectBeanAccessors == null)
			return false;
		else
			return ObjectBeanAccessors.contains(method); 
	}

	protected static boolean IsObjectMutator(Method method) {
		if (ObjectBeanMutators == null)
			return false;
		else
			return ObjectBeanMutators.contains(method); 
	}

	//
	// Method retrieval
	//

	protected static Method[] GetBeanAccessors(Class someClass) {
		return CommonReflectionUtil.getBeanAccessorMethods(someClass);
	}

	protected static Method[] GetBeanMutators(Class someClass) {
		return CommonReflectionUtil.getBeanMutatorMethods(someClass);
	}
  
	//
	// Attribute names
	//

	static BeanAccessorAttrCache beanAttrNames = new BeanAccessorAttrCache();
	
	protected static String GetAccessorAttributeName(Method accessor) {
		return (String)beanAttrNames.getTransformedObject(accessor);
	}

	protected static String GetMutatorAttributeName(Method mutator) {
		String methodName = mutator.getName();
		// "setFoo" gives "Foo"; a mutator whose name has no "set" prefix keeps its full name as
		// the tag.
		if(methodName.startsWith("set"))  //strip the "set" prefix; other names are used as they are
		   methodName = methodName.substring(3,methodName.length());
		return methodName;
	}

	//
	// Types
	//

	protected static String GetMutatorType(Method mutator) {
		// Mutators are taken to have exactly one parameter; one with none would throw
		// ArrayIndexOutOfBoundsException.
		return mutator.getParameterTypes()[0].getName();
	}




	/**
	 * Converts a bean object to an XML Node.
	 * @param param the bean to be converted
	 * @param paramName the name of the parameter/field to be converted
	 * @param parent the parent node
	 * @return the XML node
	 */

	public static Node objectToXml(Object param, String paramName, Node parent) throws CTCUserException {
		if (db.on())
			db.println("[BeanHelper] objectToXml("+param+", "+paramName+") ");

		// The element is created even for a null bean, so a null value still writes an empty tag.
		Element element = XmlNodeFactory.makeElement(parent, paramName);

		if (param != null) {
			// Models must be written through their own helper, so a Model reaching this point is a
			// configuration error.
			if (param instanceof Model)
				throw new CTCUserException("model: " + param.getClass()
				+" should not be treated as a bean. "
				+ "If you have Bean marked as the helper, double-check this if you have "
				+ "the type as an interface type, that this type extends IModel. "
				+ "If not fix that and re-run the doclet");
			Class clazz = param.getClass();
			String className = clazz.getName();
			Method[] accessors = GetBeanAccessors(clazz);
			if (db.on())
				db.println("[BeanHelper] number of accessors : " +accessors.length);

			for (int i=0; i<accessors.length; i++) {
				Method accessor = accessors[i];
				// This marker is replaced by the invoke result or by null, or the exception leaves
				// the loop.
				Object symbol = (Object)"NOT_ASSIGNED";
				//
				// Invoke the get method
				//
				try {
					accessor.setAccessible(true);
					symbol = accessor.invoke(param,new Object[] {});
				}
				catch (InvocationTargetException ite) {
					// An accessor that the runtime object does not implement is skipped as a null
					// value, not reported as an error.
					if(XmlTagFactory.getOriginatingException(ite.getTargetException()) instanceof AbstractMethodError){
						if (db.on())
							db.println("Method not found by BeanHelper: " + accessor.getName());
						// A null value writes no child element for this attribute.
						symbol = null;
					}
					else Helper.handleInvokeException(ite);
				}
				catch (AbstractMethodError ame){
					if (db.on())
						db.println("Method not found by BeanHelper: " + accessor.getName());
					symbol = null;
				}
				catch (IllegalAccessException iae) {
					throw new CTCUserException
					(
							"IllegalAccessException can be caused by\n"+
									"(1) returning an inner class\n"+
									"(2) having a return type that is an interface, but the actual returned implementation is an anonymous inner class.\n"+
									"This is unsupported by the XML architecture."
							,iae);
				}

				catch (SecurityException se) {
					throw new CTCUserException (se.toString(), se);
				}




				Object obj = null;
				//
				// Create XML
				//
				if (symbol != null) {
					String attrName = GetAccessorAttributeName(accessor);
					try {
						Node xmlNode;
						// A nested model is written by reference through ModelAsIdHelper instead
						// of being expanded in full.
						if (symbol instanceof IModel) {
							xmlNode = ModelAsIdHelper.objectToXml(symbol, attrName, element);
						}
						else {
							Class attrClazz = symbol.getClass();
							String attrClassName = attrClazz.getName();
							Class attrHelperClazz = XmlHelperFactory.lookupHelperClass(attrClazz);
							xmlNode = Helper.objectToXmlUsingReflection(symbol,attrName,attrHelperClazz,param,element);
						}
						org.w3c.dom.Node newChild = org.w3c.dom.Node.class.cast(xmlNode);
						DOMUtil.appendChild(element, newChild);
					}
					catch (ClassNotFoundException cnfe) {
						throw new CTCUserException("", cnfe);
					}


				}
			}//end of for loop
		}//end of if param != null
		return element; 
	}

	/**
	 * Converts an XML Node to a Bean Object.
	 * @param node the xml node from which the object is generated
	 * @param paramClass the class of the object
	 * @param context the context containing previously defined node.object pairs.
	 * @return the bean object
	 */
	public static Object nodeToObject(Node node, String paramClass, Object context) throws CTCUserException {
		if (db.on())
			db.print("[BeanHelper] nodeToObject(" + node.getNodeName() + ", " + paramClass + ") ");

		Object retObject = null;
		try{
			Class clazz = ReflectionUtil.forName(paramClass);
			// The bean class needs a public no-argument constructor.
			retObject = clazz.newInstance();
			Method[] mutators = GetBeanMutators(clazz);
			if (db.on())
				db.println("[BeanHelper] number of mutators : " +mutators.length);

			for (int i=0; i<mutators.length; i++) {
				Method mutator = mutators[i];
				//  search for the field
				String attrName = GetMutatorAttributeName(mutator);
				NodeList nl = node.getChildNodes();
				Node match = null;
				int count = 0;
				for (int j=0; j<nl.getLength(); j++) {
					Node child = nl.item(j);
					if (child.getNodeType() == Node.ELEMENT_NODE && attrName.equals(child.getNodeName())) {
						if (match == null)
							match = child;
						count++;
					}
				}
				// Each mutator needs exactly one matching element. Only direct child elements are
				// searched, so a nested element with the same name does not count.
				if (count != 1)
					throw new CTCUserException ("[BeanHelper] One Element Expected! \nNumber of Elements by "+attrName+" = "+count);

				String attrClass = GetMutatorType(mutator);
				Object obj = Helper.nodeToObjectUsingReflection(match,attrClass, context);
				//
				// Invoke the set method
				//
				mutator.invoke(retObject, new Object[] {obj});
			}
		}
		catch(InvocationTargetException ite) {
			// This catch comes before the general Exception catch, so a failure in a setter is
			// passed to Helper.handleInvokeException and not wrapped.
			Helper.handleInvokeException(ite);
		}
		catch(Exception e) {
			throw new CTCUserException("In nodeToObject() " + e.toString(), e);
		}

		return retObject;
	}

	/**
	 * Returns an XML Schema representing this type, used for schema generation 
	 * @param paramName the tag name
	 * @param paramType the parameter type
	 * @return This returns an Object but what is actually added to the schema is
	 * the XML representation of this object in string form.
	 */
	public static Object toSchema(String paramName, String paramType) throws CTCUserException {
		StringBuffer sb = new StringBuffer();
		sb.append(SchemaTagFactory.createElementTag(paramName));
		sb.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
		sb.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
		try {
			Class c = ReflectionUtil.forName(paramType);
			Method boundedMethods[] = GetBeanAccessors(c);

			for(int x=0; x<boundedMethods.length; x++){
				Method method = boundedMethods[x];
				String attribName = GetAccessorAttributeName(method);
				String valueType = method.getReturnType().getName();
				Class helperClass = XmlHelperFactory.lookupHelperClass(ReflectionUtil.forName(valueType));
				String methodName = "toSchema";
				
				
				// Both parameters of toSchema are Strings.
				Class [] parmTypes = new Class [] { String.class, String.class};
				Object[] values = new Object[] { attribName, valueType };
				
				// An attribute type with no helper is left out of the schema without any error.
				if (helperClass != null) {
					Method m = helperClass.getMethod(methodName, parmTypes);
					m.setAccessible(true);
					Object insertSchema = m.invoke(null, values);
					sb.append(insertSchema.toString());
				}
			}
		} catch (InvocationTargetException e){
			// A failure inside a helper's toSchema is only printed. The closing tags are still
			// appended, so the schema stays well formed but incomplete.
			Throwable originator= e.getTargetException();
			originator.printStackTrace();
		} catch(Exception e){
			throw new CTCUserException("Class not found: " + paramType);
		}
			
		sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
		sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
		sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));
		return sb.toString();
	}

static class ComparatorIgnoreClass implements Comparator {
	public int compare(Object obj1, Object obj2) {
		Method m1 = (Method)obj1;
		Method m2 = (Method)obj2;
		int diff = m1.getName().compareTo(m2.getName());
		if (diff == 0) {
			Class[] parms1 = m1.getParameterTypes();
			Class[] parms2 = m2.getParameterTypes();
			diff = compareParms(parms1,parms2);
		}
		return diff;
	}
	static int compareParms(Class[] parms1, Class[] parms2) {
		int i=0,diff=0;
		// Parameter names are compared pairwise up to the shorter list. If all of those match, the
		// longer parameter list sorts first.
		for (i=0; i<parms1.length && i<parms2.length && diff==0; i++) {
			String name1 = parms1[i].getName();
			String name2 = parms2[i].getName();
			diff = name1.compareTo(name2);
		}
		if (diff == 0)
			diff = parms2.length - parms1.length;
		return diff;
	}
	}
}
