/*
 * Writes a Map as XML and describes it in the schema, choosing the key and value helpers through
 * XmlHelperFactory and calling them by reflection. A map with tag T becomes a TMap element holding
 * one TElement per entry, each with key and value children. Reading back from XML always throws.
 * The schema side needs map metadata (requiresMetadata returns true), which supplies the key and
 * value type names.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.ISimpleMetaData;
import sellatix.cms.xml.ReflectionUtil;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlHelperFactory;
import sellatix.cms.xml.XmlNodeFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Node;

public class MapHelper extends BaseObjectHelper {

    private static final String KEY_TAG = "key";
    private static final String VAL_TAG = "value";

    public static Node objectToXml(Object map, String tag, Node parent) throws CTCUserException {
        // The wrapper element is created before the null check, so a null map returns null and the
        // new element is not returned.
        Node ret = XmlNodeFactory.makeElement(parent, tag + "Map");
        Map m = (Map) map;
        
        if (m == null) return null;
        
        String methodName = "objectToXml";
        // Helper methods are looked up by the signature (Object, String, Node).
        Class[] parameters = { Object.class , 
                String.class,
                Node.class  };
        
        // Each entry is wrapped in an element named tag + "Element", e.g. tag "port" gives
        // "portElement" entries inside "portMap".
        String tagName = tag + "Element";

        Class vh = null;
        Class kh = null;
        Method kmeth = null;
        Method vmeth = null;
        try {
        Object key = null;
        Object val = null;
        Node n = null;
        Iterator keyIt = m.keySet().iterator();
        while (keyIt.hasNext()) {
            key = keyIt.next();
            val = m.get(key);
            // The key and value helpers are looked up from the first entry only and reused for
            // every later entry, so all keys and all values are written with the helper for that
            // first entry's class.
            if (kmeth == null) {
                kh = XmlHelperFactory.lookupHelperClass(key);
                kmeth = kh.getMethod(methodName, parameters);
                kmeth.setAccessible(true);
            }
            if (vmeth == null) {
                vh = XmlHelperFactory.lookupHelperClass(val);
                vmeth = vh.getMethod(methodName, parameters);
                vmeth.setAccessible(true);
            }
            n = ret.appendChild(XmlNodeFactory.makeElement(parent, tagName));
            // Helpers are static, hence the null target; parent is passed so they build nodes in
            // the same document.
            n.appendChild((Node)kmeth.invoke(null, new Object[] { key, KEY_TAG, parent }));
            n.appendChild((Node)vmeth.invoke(null, new Object[] { val, VAL_TAG, parent }));
        }
        } catch (InvocationTargetException e) {
            Helper.handleInvokeException(e);
        } catch (Exception e) {
            throw new CTCUserException(e.toString(), e);
        }
        return ret;
    }

    public static Object nodeToObject(Node node, String className) throws CTCUserException {
        throw new CTCUserException("SORRY! NOT IMPLEMENTED YET!!");
    }
    
    public static boolean requiresMetadata() {
        return true;
    }
    /**
     * Emits the array schema for attName, then one attName + "Element" element whose complex type
     * uses an all group of key and value. Each of those is described by the helper for its type.
     */
    public static Object toSchema(String attName, ISimpleMetaData md) throws CTCUserException {
        StringBuffer buf = new StringBuffer();
        buf.append(SchemaTagFactory.createArraySchema(attName, "Map"));
        
        String klass = md.getMapKeyType();
        String vlass = md.getMapValueType();

        Class kc;
        Class vc;

        try {
            // When the converter maps a metadata type name to a class, that class's name replaces
            // the raw name; otherwise the raw metadata name is used.
            kc = Helper.converter.getConvertClass(klass, 0);
            if (kc != null) {
                klass = kc.getName();
            }
            vc = Helper.converter.getConvertClass(vlass, 0);
            if (vc != null) {
                vlass = vc.getName();
            }
        } catch (Exception e) {
            // A conversion failure only prints a warning, and the names in effect at that point
            // are used for the schema.
            System.out.println("Warning:  schema for " + attName + " will not be accurate due to problem in type conversion.");
        }
        
        buf.append(SchemaTagFactory.createElementTag(attName + "Element"));
        buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
        buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
        buf.append(callHelper(klass, KEY_TAG));
        buf.append(callHelper(vlass, VAL_TAG));
        buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
        buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
        // Closes the element opened by createElementTag above; the open and close calls must stay
        // paired in this order.
        buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

        return buf.toString();
        
    }
    /**
     * Calls the static toSchema(String, String) of the helper for the named class, passing the tag
     * name first. Any failure prints a stack trace and returns "", so the schema simply lacks that
     * child.
     */
    private static String callHelper(String klass, String tagName) {
        Class helper = null;
        Object result = "";
        Method meth = null;
        Object[] args = null;
        String methodName = "toSchema";
        Class[] parameters = { String.class , 
            String.class  };
        args = new Object[]{tagName, klass };
        try {
            helper = XmlHelperFactory.lookupHelperClass(ReflectionUtil.forName(klass));
            meth = helper.getMethod(methodName, parameters);
            meth.setAccessible(true);
            result = meth.invoke(null, args);
        } catch (InvocationTargetException ite) {
            ite.getTargetException().printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
