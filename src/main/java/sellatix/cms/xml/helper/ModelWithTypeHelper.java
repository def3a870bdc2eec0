package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.xml.MetaDataRepository;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.SDebug;
import sellatix.util.xml.DOMUtil;

import java.net.URLClassLoader;
import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ModelWithTypeHelper extends BaseObjectHelper {

    /**
     * The declared type is Object[] but the instance is a Class[], so storing anything other than
     * a Class into it would fail.
     */
    public static final Object[] ObjectArrayTemplate = new Class[0];
    final static Node[] NodeArrayTemplate = new Node[0];
    private static String EQTYPENAME = "equipmentTypeName";
   
    /**
     * Convert modelWithType to XML syntax.
     * 
     * @param obj
     *            The modelWithType to convert.
     * @param tagName
     *            The name of the XML node to create.
     * @param parent
     *            The XML node under which to create this new node.
     * @return The created XML node.
     * @throws CTCUserException
     *             unable to convert the object to a Node.
     */
    public static Node objectToXml(Object obj, String tagName, Node parent) throws CTCUserException {

        if (db.on()) {
            db.println("[ModelWithTypeHelper] objectToXml(" + obj + ", " + tagName + ") ");
        }
        
        // A null tag is rejected, with its stack trace logged before it is thrown.
        if (tagName == null) {
            CTCUserException x = new CTCUserException("This helper by design can not longer handle a null tag. Caller to this helper should be reworked or a syntax change done");
            db.println(x.getMessage());
            SDebug.printStackTrace(x);
            throw x;
        }
        
        Element dom = XmlNodeFactory.makeElement(parent, tagName);

        if (obj != null) {
            DOMUtil.appendChildren(dom, printModelWithType(obj, dom));
        } else {
            db.println("Object is NULL");
        }

        return dom;
    }

    public static Object nodeToObject(Node node, String clazz) throws CTCUserException {
        throw new CTCUserException("Unsupported");
    }

    /**
     *  Returns XML representation of an IModuleModel and 
     *  its equipment type name.
     *  
     *  @param object IModuleModel to be changed to XML.
     *  @param parent of the new XML data elements.
     *  
     *  @return Array of Node objects containing XML representation of an IModuleModel and 
     *          its equipment type name.
     *          
     *  @throws CTCUserException If any errors occur while changing object to XML.       
     */
    static Node[] printModelWithType(Object object, Node parent) throws CTCUserException {

        // check if this modelwithtype is instance of IModuleModel
        if (!(object instanceof IModuleModel)) {
            throw new CTCUserException(object.getClass().getName() + " not an instance of IModuleModel");
        }

        IModuleModel moduleModel = (IModuleModel) object;

        // get the equipment type name
        String eqTypeName = moduleModel.getEqTypeName();

        // get the model class
        Class klass = moduleModel.getClass();
        if (db.on()) {
            db.println("in ModelWithTypeHelper.printModelItem() " + klass);
        }
        
        // model element carrying the index, followed by the equipment type name
        ArrayList nodes = new ArrayList();
        // Order matters: the model element carrying the index comes first and the equipment type
        // name second, matching the sequence in toSchema.
        nodes.add(XmlNodeFactory.makeElement(parent, klass.getName(), moduleModel.getIndex()));
        nodes.add(XmlNodeFactory.makeElement(parent, EQTYPENAME, eqTypeName));

        // return data as an array
        return (Node[]) nodes.toArray(NodeArrayTemplate);
    }

    public static Object toSchema(String attName, String klass) throws CTCUserException {
        StringBuffer buf = new StringBuffer();
        buf.append(SchemaTagFactory.createElementTag(attName));
        buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
        buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.SEQUENCE_TAG));
        // The schema sequence lists a choice over all model class names first, then the equipment
        // type name string, as written by printModelWithType.
        buf.append(getModelIndexChoices());
        buf.append(StringHelper.toSchema(EQTYPENAME, null));
        buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.SEQUENCE_TAG));
        buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
        buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

        return buf.toString();
    }

    static String getModelIndexChoices() throws CTCUserException {
        // get a collection of the model classnames
        URLClassLoader loader = (URLClassLoader) ModelWithTypeHelper.class.getClassLoader();
        String[] classNames = MetaDataRepository.getModelClassnames();
        Object[] modelArray = new Object[classNames.length];
        // The names are copied into an Object array because createModelIndexChoices takes
        // Object[].
        System.arraycopy(classNames,0,modelArray,0,classNames.length);
        StringBuffer buf = new StringBuffer();
        SchemaTagFactory.createModelIndexChoices(buf, modelArray);
        return buf.toString();
    }
    
}
