package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.IModel;
import sellatix.cms.xml.ReflectionUtil;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlHelperFactory;
import sellatix.cms.xml.XmlNodeFactory;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Generic helper for arrays :
 *
 * example. <Array> <AarrayElement> <1 /element> </Array>
 *
 * Actual method signatures :
 * public static Node objectToXml(Object obj, String tag, String tagSuffix, Node parent)
 */
public class GenericArrayHelper extends BaseObjectHelper {
    // Models  become arrays of integers in XML. This pointer to the ModelHelper
    // is for ModelAs... helpers for number xml to Model or vice-versa conversions
    final static String MODEL_ID_HELPER = "sellatix.cms.xml.helper.ModelAsId";
    /**
     * Parameter types a helper's static objectToXml must declare exactly, in this order, for
     * getDeclaredMethod to find it; a helper declaring any other signature is treated as having
     * none.
     */
    static Class[] ObjectToXmlTypes = {Object.class,
                                       String.class,
                                       Node.class};


    // create an XML representation of an array, collection, or model
    public static Node objectToXml(Object obj, String tag, Node parent) 
    throws CTCUserException {
       // Passes "Array" as the tag suffix, so a tag of "ip" yields an element named "ipArray"
       // whose items are "ipElement".
       return objectToXml(obj, tag, "Array", parent); // in place of "Array" could use "Collection"
    }

    // ToDo - move to a utility class
    static Method getToXmlMethod(Class helperClass)
    throws CTCUserException {
      Method meth = null;
      try {
        // getDeclaredMethod sees only methods declared on helperClass itself, not inherited ones,
        // so each helper must declare objectToXml directly.
        meth = helperClass.getDeclaredMethod("objectToXml", ObjectToXmlTypes);
      } catch (NoSuchMethodException nsme) {
        throw new CTCUserException("no objectToXml method found for helper: "+helperClass.getName());
      }
      return meth;
    }

    static int getNumParms(Method meth) {
      Class[] classes = meth.getParameterTypes();
      int numParms = (classes == null ? 0 : classes.length);
      return numParms;
    }

    static Node invokeHelperObjectToXml(Method method, Object obj, String tag, Node parent)
    throws CTCUserException {
      Node baseNode = null;
      try {
        // A null first argument is accepted because the helper method is expected to be static; a
        // non-static method would make invoke fail and be wrapped below.
        baseNode = (Node)method.invoke(null, obj, tag, parent);
      } catch (InvocationTargetException ite) {
          // handleInvokeException always throws, a CORBA UserException wrapped in a
          // CTCUserException.
          Helper.handleInvokeException(ite);
      } catch (Exception e) {
          throw new CTCUserException("error invoking objectToXml method: "+method, e);
      }
      return baseNode;
    }

    public static Node objectToXml(Object o, String tag, String tagSuffix, Node parent) 
    throws CTCUserException {
      // The subtag is built from the bare tag, without the suffix: "ip" gives "ipElement", not
      // "ipArrayElement".
      String subtag = tag+"Element";
      return objectToXml(o, tag, (tag == null ? null : subtag), tagSuffix, parent);
    } 

    public static Node objectToXml(Object o, String tag, String subtag, String tagSuffix, Node parent) 
    throws CTCUserException {

      if (db.on())
        db.println("[GenericArrayHelper] objectToXml("+o+", "+tag+") ");

      // A null tag is always rejected here; callers that want bare item nodes must use
      // objectToXmlNoTag.
      if (tag == null) { // no tag means it doesn't want subTags
        // this use case is no longer supported
        CTCUserException ctcuser = new CTCUserException("This helper method by design can not longer handle a null tag. Caller to this helper should be reworked to call objectToXmlNoTag or a syntax change done");
        db.println(ctcuser.getMessage());
        db.printStackTrace(ctcuser);
        throw ctcuser;
      } else { // tag is present, which is the default so just create tag and call common method
        return (Node)_objectToXml(o, tag, subtag, tagSuffix, parent);
      }
    }

    // create an XML representation of an array, collection, or model with only a subtag
    public static Node[] objectToXmlNoTag(Object o, String subtag, String tagSuffix, Node parent) 
    throws CTCUserException {

      if (db.on())
        db.println("[GenericArrayHelper] objectToXml("+o+") ");

      // no tag, so the common method returns the item nodes as an array
      return (Node[])_objectToXml(o, null, subtag, tagSuffix, parent);
    }

    // create an XML representation of an array, collection, or model
    public static Node objectToXmlNoSubTag(Object o, String tag, Node parent) 
    throws CTCUserException {

      if (db.on())
        db.println("[GenericArrayHelper] objectToXmlNoSubTag("+o+") ");

      if (tag == null) { // no tag means it doesn't want subTags
        // this use case is no longer supported
        CTCUserException ctcuser = new CTCUserException("This helper method by design can not longer handle a null tag. Caller to this helper should be reworked to call objectToXmlNoTag or a syntax change done");
        db.println(ctcuser.getMessage());
        db.printStackTrace(ctcuser);
        throw ctcuser;
      } else { // tag is present, which is the default so just create tag and call common method
        // A null subtag is handed to each item helper, so items are written under whatever tag the
        // helper picks for null.
        return (Node)_objectToXml(o, tag, null, null, parent);
      }
    }


   /**
    * Returns a single wrapper Node when tag is set, otherwise a Node[] of the item nodes; public
    * callers cast to match.
    */
   private static Object _objectToXml(Object o, String tag, String subtag, String tagSuffix, Node parent) 
    throws CTCUserException {
      if (db.on())
        db.println("[GenericArrayHelper] objectToXml("+o+", "+tag+") ");

      if (tagSuffix == null) tagSuffix = "";
     
      Node node = null;
      List allNodes = null;

      if (tag != null) {
        node = XmlNodeFactory.makeElement(parent, tag+tagSuffix);
      } else {
        allNodes = new ArrayList();
      }

      if (o != null) {
        // Collections are copied to an array so Array.getLength and Array.get can treat both
        // shapes alike; any other non-array object makes getLength throw IllegalArgumentException.
        Object obj = (o instanceof Collection ? ((Collection)o).toArray() : o);
        
        int len = Array.getLength(obj);
        
        for (int i=0; i < len; i++) {
          Object item = Array.get(obj, i);
          // Null items are skipped, so the output can hold fewer nodes than the input has entries.
          if (item != null) {
            Class helperClass = BaseModelHelper.lookupHelperClass(item);
            Method meth = null;
            Node subNode;

            try {
              meth = getToXmlMethod(helperClass);
            } catch (CTCUserException cue) {
              // method not found, so fall back to the ModelAsId helper if the item is an instance of IModel
              if (item instanceof IModel) {
                // The fallback is only tried for IModel items whose helper is not already the
                // ModelAsId helper; in every other case meth stays null and invoke fails with a
                // wrapped error.
                if (!helperClass.getName().equals(MODEL_ID_HELPER)) {
                  try {
                    helperClass = XmlHelperFactory.getXmlHelperClass(MODEL_ID_HELPER);
                    meth = getToXmlMethod(helperClass);
                  } catch (ClassNotFoundException cnfe) {
                      throw new CTCUserException("no objectToXml method found for helper: "+helperClass.getName());
                  }
                }
              }
            }

            // for subNode, pass the tag name for this nested node, not the parent's name
            subNode = invokeHelperObjectToXml(meth, item, subtag, node);
            // When tag is null, node is null, so item helpers get a null parent and their nodes
            // are gathered into allNodes.
            if (subNode != null) {
              if (tag != null)
                node.appendChild(subNode);
              else
                allNodes.add(subNode);
            }
          }
        }
      	
      } else {
        // A null input still yields an empty wrapper element, or an empty Node[] when there is no
        // tag.
        db.println("Object is NULL");
      }

      if (tag != null)
        return node;
      else
        return processItems(allNodes);  
    }


    /**
     * Preferred nodeToObject signature, which also passes the parent model object.
     */
    static Class[] NodeToObjectTypes = {Node.class,
                                        String.class,
                                        Object.class};
    /**
     * Two-argument nodeToObject signature, tried when the three-argument one is missing.
     */
    static Class[] NoAttrNodeToObjectTypes = {Node.class,
                                              String.class};

    // ToDo - move to a utility class
    static Method getNodeToObjectMethod(Class helperClass)
    throws CTCUserException {
      Method meth = null;
      try {
        if (meth == null)
          meth = helperClass.getDeclaredMethod("nodeToObject", NodeToObjectTypes);
      } catch (NoSuchMethodException e) {
        // doing nothing here
      }
      // next block is for maintaining backwards compatibility to old helper classes
      try {
        if (meth == null)
          meth = helperClass.getDeclaredMethod("nodeToObject", NoAttrNodeToObjectTypes);
      } catch (NoSuchMethodException e) {
        // doing nothing here
      }

      if (meth != null)
        return meth;
      throw new CTCUserException("no nodeToObject method found for helper: "+helperClass.getName());
    }

    static Object invokeHelperNodeToObject(Method method, Node elementNode, String className, Object parent)
    throws CTCUserException {
      // invoke from the getNodeToObjectMethod() to ensure that the number of parms is right
      Object ret = null;
      try {
        // Arguments are chosen by parameter count, because getNodeToObjectMethod can return either
        // signature.
        switch (getNumParms(method)) {
          case 2:
            ret = method.invoke(null, elementNode, className);
            break;
          case 3:
            ret = method.invoke(null, elementNode, className, parent);
            break;
          default: throw new CTCUserException("error invoking nodeToObjectMethod method: "+method);
        }
      } catch (InvocationTargetException ite) {
          Helper.handleInvokeException(ite);
      } catch (Exception ex) {
          throw new CTCUserException(ex.toString(), ex);
      }
      return ret;
    }

    static Node[] NodeArrayTemplate = new Node[0];
    static Node[] processItems(List allNodes) {
      // The zero-length template makes toArray return a Node[] rather than Object[], so the cast
      // to Node[] holds.
      return (Node[])allNodes.toArray(NodeArrayTemplate);
    }

    static Node[] ToArrayTemplate = new Node[0];

    // ToDo - optimization -- remove the elements variable
    public static Object nodeToObject(Node node, String className, Object modelObject)
    throws CTCUserException {

       if (db.on())
         db.print("[GenericArrayHelper] nodeToObject("+node.getNodeName()+", "+className+") ");

       String nodeName = node.getNodeName();
       // size elements off of the element, not the outer array wrapper
       if (nodeName.endsWith("Array"))
         nodeName = nodeName.substring(0, nodeName.length() - "Array".length());
       String subTag = nodeName + "Element";
       Element parentElement = (Element)node;
       // getElementsByTagName finds descendants at any depth, so nested elements with the same
       // name are counted as items too.
       NodeList elements = parentElement.getElementsByTagName(subTag);

       Object temp = null;
       int len;
       Object list = null;
       
       Class  componentType = getComponentClass(className);
       
       //convert from id to model
       if (ReflectionUtil.isModelClass(componentType)) {
           //convert id to model
           return ModelAsIdArrayHelper.nodeToObject(node, className, modelObject);
       }
       else {
         // obj is an array of objects (e.g. ipAddress)
         
         try {
            // componentType should have a viable value by this point, else newInstance throws null pointer
            list = java.lang.reflect.Array.newInstance(componentType, elements.getLength());
            // len is always set here, since every failure above throws, so the loop below can use
            // it.
            len = java.lang.reflect.Array.getLength(list);
         } catch (NullPointerException npe) {
             if (db.on()) db.println("NullPointerException, componentType NULL for "+className);
             throw new CTCUserException("Unable to crete array for "+className);
         }
         catch (Exception e) {
             if (db.on()) db.println("Invalid args to Arry.newInstance");
             throw new CTCUserException("Unable to crete array for "+className);
         }
       }
       
       //need to start out with right array
       
       Class  helperClass = XmlHelperFactory.lookupHelperClass(componentType);
       
       if (db.on()) db.println(" using helperClass "+helperClass);
       // need to write a common method
       // this was retrieved to get the right helper for an abstract type
       Method meth = getNodeToObjectMethod(helperClass);
       try {
         for (int i=0; i < len; i++) {
           Node subNode = elements.item(i);
            
           temp = invokeHelperNodeToObject(meth, subNode, componentType.getName(), modelObject);
           // Array.set checks the value against the component type, so a helper returning the
           // wrong type or null for a primitive array throws and is wrapped below.
           java.lang.reflect.Array.set(list, i, temp);
         }
       } catch (Exception e) { 
           e.printStackTrace();
           throw new CTCUserException("Unable to do nodeToObject "+e.toString());
       }
       return list;
    }

    public static Object toSchema(String tagName, String className) throws CTCUserException{
        StringBuffer sb = new StringBuffer();
        String elementClass = null;
        Class arrayClass = getComponentClass(className);
        elementClass = arrayClass.getName();
        if(ReflectionUtil.isModelClass(arrayClass))
            return ModelAsIdArrayHelper.toSchema(tagName, elementClass);
        else {
            // Same "Array" stripping as nodeToObject, so the schema names agree with the element
            // names that get parsed.
            if (tagName.endsWith("Array"))
              tagName = tagName.substring(0, tagName.length() - "Array".length());
            sb.append(SchemaTagFactory.createArraySchema(tagName));
            String methodName = "toSchema";
            try {
            // The element class may be swapped for its converted class so the schema describes the
            // type actually written to XML. A class that has a helper is already the converted one
            // (a parameter's, converted towards the model), which must not be turned back.
            Class convertTo = Helper.converter.getConvertClass(elementClass, 0);
            if(convertTo != null && XmlHelperFactory.lookupHelperClass(arrayClass) == null) elementClass = convertTo.getName();
            } catch (Exception e) {
                // Not possible to convert for this type, skipping
                System.out.println("Warning:  schema for "+tagName+" will not be accurate due to "+
                                   "problem in type conversion.");
            }
            String elementTagName = tagName+"Element";
            // The element schema is registered globally instead of being appended to the returned
            // string.
            SchemaHelper.addToSchemaGlobals(elementTagName, callHelper(elementTagName, elementClass));
        }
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
            retVal = meth.invoke(null, parameterValues);
        } catch (InvocationTargetException ite) {
            Throwable targetException = ite.getTargetException();
            targetException.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returns "" when lookup or invocation fails; errors are only printed, never thrown.
        return retVal.toString();
    }
    /**
     * return a Class that is the component class for this array classname
     * @param className name of the array class (or of a non-array class)
     * @return the component class, or the class itself if it is not an array
     */
    private static Class getComponentClass(String className) throws CTCUserException {
        Class componentClass = null;
        Class objClass = null;
        Class arrayClass = null;

        try {
            componentClass = ReflectionUtil.forName(className);
            objClass = componentClass;
            // getComponentType returns null for a non-array class, in which case the class itself
            // is used as the component.
            arrayClass = objClass.getComponentType();
            if (arrayClass != null) {
              componentClass = arrayClass;
            } else {
              componentClass = objClass;
            }
        }
        catch (ClassNotFoundException ex3) {
                if(db.on()) db.println(" Unable to get class for "+className);
                throw new CTCUserException(" Unable to get class for "+className);
         }
        return componentClass;
    }
}
