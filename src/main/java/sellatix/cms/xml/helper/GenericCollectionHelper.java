/*
 * Converts a Java Collection to XML by passing its elements, as an array, to GenericArrayHelper
 * with the suffix "Collection", and builds a matching schema from the array schema plus the
 * element helper's toSchema output. Reading XML back into a collection is not supported, since
 * nodeToObject always throws. Helpers are found and called by reflection as static methods, so a
 * helper needs a static objectToXml or toSchema with the exact parameter types.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.ReflectionUtil;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlHelperFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

import org.w3c.dom.Node;

/**
 *
 * example. <Collection> <ElementCollection> <Element> </Collection>
 */

public class GenericCollectionHelper extends BaseObjectHelper {
    /**
     * getDeclaredMethod must find objectToXml(Object, String) declared on the helper class itself,
     * because an inherited method is not found this way.
     */
    static Class[] ToXmlParmTypes = {Object.class,
                                     String.class};

    public GenericCollectionHelper() {
    }

    static Method getToXmlMethod(Class helperClass)
    throws CTCUserException {
      Method meth = null;
      try {
        if (meth == null)
          meth = helperClass.getDeclaredMethod("objectToXml", ToXmlParmTypes);
      } catch (NoSuchMethodException nsme) {
        throw new CTCUserException("no objectToXml method found for helper: "+helperClass.getName());
      }
      return meth;
    }

    static String invokeHelper(Method method, Object obj, String tagName)
    throws CTCUserException {
      String result = "";
      try {
        // The method is called with a null receiver, so it must be static. A result that is not a
        // String causes a ClassCastException, which the generic catch wraps in a CTCUserException.
        result = (String)method.invoke(null, new Object[]{obj, tagName});
      } catch (InvocationTargetException ite) {
          // handleInvokeException always throws, so the empty string is never returned here.
          Helper.handleInvokeException(ite);
      } catch (Exception e) {
          throw new CTCUserException("error invoking objectToXml method: "+method, e);
      }
      return result;
    }

    // this creates nodes
    public static Node objectToXml(Object o, String tag, Node parent) throws CTCUserException {

      if (db.on())
        db.println("[GenericCollectionHelper] objectToXml("+o+", "+tag+") ");

      // The cast fails for a null or for an object that is not a Collection; the
      // suffix "Collection" makes the wrapper element "<tag>Collection".
      return GenericArrayHelper.objectToXml(((Collection)o).toArray(), tag, "Collection", parent);
    }


    //this is not implemented.
    public static Object nodeToObject(Node node, String className) throws CTCUserException {
        throw new CTCUserException("SORRY! NOT IMPLEMENTED YET!!");
    }


    public static Object toSchema(String tagName, String className) throws CTCUserException{
        StringBuffer sb = new StringBuffer();
        // This passes the same "Collection" suffix that objectToXml uses to name its wrapper
        // element.
        sb.append(SchemaTagFactory.createArraySchema(tagName, "Collection"));
        String elementTagName = tagName+"Element";
        // The element schema is appended inline here. If the element helper cannot be found or
        // called, an empty string is appended.
        sb.append(callHelper(elementTagName, className));
        return sb.toString();
    }
    private static String callHelper(final String name, final String className) {
        Object retVal = "";
        Class clazz = null;
        Method meth = null;
        String methodName = "toSchema";

        Class parameterTypes[] = new Class[]{
            String.class,
            String.class
        };
        Object parameterValues[] = new Object[]{
            name, className
        };
        try {
            Class helperClass = XmlHelperFactory.lookupHelperClass(ReflectionUtil.forName(className));
            meth = helperClass.getMethod(methodName, parameterTypes);
            meth.setAccessible(true);
            // A lookup or invocation failure is only printed, and retVal stays the empty string.
            retVal = meth.invoke(null, parameterValues);
        } catch (InvocationTargetException ite) {
            Throwable targetException = ite.getTargetException();
            targetException.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retVal.toString();
    }
}
