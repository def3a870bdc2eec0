package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.ReflectionUtil;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlHelperFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.CommonReflectionUtil;
import sellatix.util.SDebug;
import sellatix.util.xml.DOMUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
*
* Very generic object toXML() and XML to fromXML() methods for pure "model"
* data objects.  These routines expect the targetted objects to be of a
* certain form.  In particular those with public fields that are other pure
* "model" data JAVA objects or native JAVA objects like Strings and Integers.
*/
public class StructHelper extends BaseObjectHelper
{
  /**
   * Writes a struct as one element named by tag, with one child per field that is not null; a null
   * object yields an empty element.
   */
  public static Node objectToXml(Object o, String tag, Node parent) 
      throws CTCUserException
  {
    if(db.on())db.println("[StructHelper] objectToXml("+o+", "+tag+") ");
    // create the AST node for the struct
    Element node = XmlNodeFactory.makeElement(parent, tag);

    if (o != null)
    {
      // find all the data members of the struct
      Class objClass = o.getClass();
      Field []fields
              = CommonReflectionUtil.getIFieldAccess().getFields(objClass);

      if(db.on())db.println("[StructHelper] publicFields : " 
	  +fields.length);

      // for each data member, create an AST node and add it to the above node
      for (int i = 0;i < fields.length; i++)
      {
        String name = fields[i].getName();
        String type = fields[i].getType().getName();
	String newType = "NOT_ASSIGNED";

	Object dataMember = null;

	try
	{
	  dataMember = fields[i].get(o);
	}
	catch(IllegalAccessException e)
	{
          // An unreadable field is still written out, but its value becomes the exception text.
          dataMember = e.toString();
	}

        // Null fields are skipped entirely, so reading them back with nodeToObject fails its
        // one-element check.
        if(dataMember != null)
        {
          try
          {
            Class dataClass = dataMember.getClass();

            newType = dataClass.getName();

	    // now add this child to the node we created above
            DOMUtil.appendChild(node,
		    Helper.objectToXmlUsingReflection(
		                   dataMember,
		                   name,
		                   XmlHelperFactory.lookupHelperClass(dataClass),
		                   o,
				   parent));
          }
          catch(ClassNotFoundException e)
          {
            // Raised when no helper class is registered for the field's runtime type.
            throw new CTCUserException("Unknown data type " 
		  + dataMember.getClass().getName()
		  + " in struct " 
		  + tag,
		  e);
          }
        }
      }
    }

    return node;
  }

  /**
   * Rebuilds a struct from XML: each public field must have exactly one descendant element with
   * its name.
   */
  public static Object nodeToObject(Node node, String type, Object parent)
      throws CTCUserException
  {
    if (db.on()) db.print("[StructHelper] nodeToObject("
	                                      +node.getNodeName()+", "+type+") ");
    Object o = null;

    try
    {
      Class srcClass = ReflectionUtil.forName(type);
      // The type needs a public no-argument constructor, or this fails and is rethrown as a
      // CTCUserException.
      o = srcClass.newInstance();  // instantiate 4 data object of parameter

      // for each data member, read its value from the matching child
      // element and fill it in.
      Field[] fields = srcClass.getFields();

      for(int i=0; i<fields.length; ++i)
      {
        String name = fields[i].getName();

	// Only direct child elements are matched, so a nested struct with a field of the same
	// name does not count toward the total.
	NodeList kids = node.getChildNodes();
	int count = 0;
	Node kid = null;
	for(int k=0; k<kids.getLength(); ++k)
	{
	  Node child = kids.item(k);
	  if(child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName()))
	  {
	    if(count == 0) kid = child;
	    count++;
	  }
	}

	if(count == 1)
	{
          Object dataMember = Helper.nodeToObjectUsingReflection(kid,
		                      fields[i].getType().getName(),
		                      parent);

	  fields[i].set(o, dataMember);
	}
	else
	{
          // Zero or several matches both end the read; no field is left at its default.
          throw new CTCUserException("[StructHelper] One Element Expected! \nNumber of Elements by "
	                            +name+" = "+count); 
	}
      }
      return o;
    } catch (CTCUserException e) {
      if(db.on) SDebug.printStackTrace(e);
      throw e;
    }
    catch(java.lang.Exception ex)
    {
      if(db.on) SDebug.printStackTrace(ex);
      throw new CTCUserException("In nodeToObject() " + ex.toString(), ex);
    }
  }

  /**
   * Returns the schema text for a struct type, built by getTag.
   */
  public static Object toSchema(String tag, String dataType)
      throws CTCUserException
  {
    String s = getTag(tag, dataType);

    return s;
  }

  // creates the xml for a structure
  private static String getTag(String tag, String dataType)
      throws CTCUserException
  {
    StringBuffer data = new StringBuffer();

    // begin the element def using '_type'
    data.append(SchemaTagFactory.createElementTag(tag));

    data.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    data.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));

    // add a call to the same method for each of its children
    try
    {
      // Each public field is described by asking its helper's static toSchema(String, String)
      // method for its schema.
      Class objClass = ReflectionUtil.forName(dataType);
      Field[] childs = objClass.getFields();
      for(int i=0; i<childs.length; i++)
      {
	String childTag = childs[i].getName();
	String childDataType = childs[i].getType().getName();
        Class helper = XmlHelperFactory.lookupHelperClass(
		ReflectionUtil.forName(childDataType));
	Class[] argClasses = new Class[]{String.class, String.class};
	Object[] actualArgs = new Object[] {childTag, childDataType};

	// Fields whose type has no helper are left out of the schema.
	if(helper != null)
	{
          Method toSchema = helper.getMethod("toSchema", argClasses);
          toSchema.setAccessible(true);

	  // the helpers' toSchema methods are static
	  Object childData = toSchema.invoke(null, actualArgs);

	  data.append(childData.toString());
	}
      }
    }
    catch(InvocationTargetException e)
    {
      // A helper that throws has its trace printed and the loop stops, so the schema is cut short
      // but still closed.
      e.getTargetException().printStackTrace();
    }
    catch (Exception e) 
    {
      // Any other failure, including a class that cannot be found, is reported as a missing
      // struct.
      throw new CTCUserException("Struct not found: " + dataType);
    }

    // The closes mirror the opens in reverse order: all, then complex, then element.
    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    data.append(SchemaTagFactory.createCloseTag(
                                      SchemaTagFactory.COMPLEX_TAG));
    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

    return data.toString();
  }
}
