package sellatix.cms.xml.helper;

import sellatix.cms.idl.Equipment.eAlarmSeverityRank;
import sellatix.cms.idl.Equipment.eTriggerType;
import sellatix.cms.idl.Equipment.eVirtWire;
import sellatix.cms.idl.Equipment.uTriggerInfo;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.EnumStrings;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper to manage a union.
 */ 
public class uTriggerInfoHelper extends BaseObjectHelper
{
  private static final String VIRT_WIRE  = "sellatix.cms.idl.Equipment.eVirtWire";
  private static final String ALRM_RANK = "sellatix.cms.idl.Equipment.eAlarmSeverityRank";
  private static final String UNION_TYPE = "sellatix.cms.idl.Equipment.uTriggerInfo";
  private static final String TRIGGER_TYPE = "sellatix.cms.idl.Equipment.eTriggerType";

  /**
   * Convert an object to an XML document by creating an
   * org.w3c.dom.Node representation of the object.
   *
   * @param o A Java representation of an idl object.
   * @param tag The information that goes into the XML document.
   * @param parent The node that is the parent node of the enum node.
   * @return And org.w3c.dom.Node representation of the enum
   */
  public static Node objectToXml(Object o, String tag, Node parent) 
                     throws CTCUserException
  {
    if(db.on()) db.println("[uTriggerInfoHelper] objectToXml("+o+", "
	                                               +tag+") " );

    // get the discriminator type
    eAlarmSeverityRank newType = null;
    Object objRef = null;

    // The union is written as two enum children: "discriminator" and "value".
    uTriggerInfo u = (uTriggerInfo) o;
    eTriggerType tType = u.discriminator();

    // use the type to dstabliz wut the held data is of this union
    switch(tType.value())
    {
      // Cases 0 to 2 are eTriggerType values and must stay in step with the same switch in
      // nodeToObject.
      case 0: // local alarm rank
      {
        newType = u.localAlrmRank();
        objRef = newType;
	break;
      }
      case 1: // remote alarm rank
      {
        newType = u.rmtAlrmRank();
        objRef = newType;
	break;
      }
      case 2: // virtual wire
      {
	eVirtWire inst2 = u.virtualWireNumber();
	objRef = (Object)inst2;
	break;
      }
      default:
	// Any other discriminator passes a null value to EnumHelper.
	objRef = null;
    }

    // create the node for the union
    Node n = XmlNodeFactory.makeElement(parent, tag);
    // return this thing for storage in tree of nodes..
    
    n.appendChild(EnumHelper.objectToXml((Object) tType,
	                          "discriminator", parent));
    n.appendChild(EnumHelper.objectToXml(objRef, "value", parent));

    return n;
  }

  /**
   * Convert an XML document to an idl object.
   * @param node org.w3c.dom.Node representation of the object
   * @param tag The name of the data type.
   * @return idl object
   */
  public static Object nodeToObject(Node node, String tag) 
    throws CTCUserException
  {
    if (db.on()) db.print("[uTriggerInfoHelper] nodeToObject("
	                                    +node.getNodeName()+", "+tag+") ");

    // figure out the union discriminator type
    // now we have to go thru the data members of the struct and get them out
    NodeList discNodeList = ((Element)node).getElementsByTagName("discriminator");

    if(discNodeList.getLength() != 1)
    {
      throw new CTCUserException(
               "[Helper.java] One Element Expected! \nNumber of Elements by tag discriminator = "
                     +discNodeList.getLength());
    }

    eTriggerType enTriggerType = (eTriggerType)EnumHelper.nodeToObject(
	                          discNodeList.item(0),
	                          TRIGGER_TYPE);

    // The discriminator type is set
    // now get whatever value is passed in

    NodeList valueNodeList = ((Element)node).getElementsByTagName("value");

    if(valueNodeList.getLength() != 1)
    {
      throw new CTCUserException(
               "[Helper.java] One Element Expected! \nNumber of Elements by tag value = "
                     +valueNodeList.getLength());
    }

    Node valueNode = valueNodeList.item(0);
    // declare some vars 
    Object localVal = null;
    Object remVal   = null;
    Object wireVal  = null;

    // use the type to dstabliz wut the held data is of this union
    uTriggerInfo tempUTriggerInfo = new uTriggerInfo();

    // An unknown discriminator returns a union with no branch set.
    switch(enTriggerType.value())
    {
      case 0: // local alarm rank
        localVal = EnumHelper.nodeToObject(valueNode, ALRM_RANK);
	tempUTriggerInfo.localAlrmRank((eAlarmSeverityRank)localVal);
	break;
      case 1: // remote alarm rank
        remVal = EnumHelper.nodeToObject(valueNode, ALRM_RANK);
	tempUTriggerInfo.rmtAlrmRank((eAlarmSeverityRank)remVal);
	break;
      case 2: // virtual wire
       	wireVal = EnumHelper.nodeToObject(valueNode, VIRT_WIRE);
	tempUTriggerInfo.virtualWireNumber((eVirtWire)wireVal);
	break;
      default:
	break;
    }

    return (Object) tempUTriggerInfo;
  }


  /**
   * Create the "schema" for this defined type 
   *
   * @param tag The name of the element.
   * @param dataType The name of the orbix IDL type.
   * @return The schema for the above element.
   */
  public static Object toSchema(String tag, String dataType)
      throws CTCUserException
  {
    StringBuffer data = new StringBuffer();

    // begin the element def using '_type'
    data.append(SchemaTagFactory.createElementTag(tag));

    data.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));

    try
    {      
      // If any enum lookup fails, the trace is printed and the all-group is left out, but the
      // complex and element tags are still closed.
      String typeArray[] = EnumStrings.getStrings("sellatix.cms.idl.Equipment.eTriggerType"); 
      String typeArray1[] = EnumStrings.getStrings("sellatix.cms.idl.Equipment.eVirtWire");
      String typeArray2[] = EnumStrings.getStrings("sellatix.cms.idl.Equipment.eAlarmSeverityRank");

      SchemaHelper.createEnumType(TRIGGER_TYPE, typeArray);
      SchemaHelper.createEnumType(VIRT_WIRE, typeArray1);
      SchemaHelper.createEnumType(ALRM_RANK, typeArray2);
      // The value element's type is a union of the two possible branch enums.
      SchemaHelper.createUnionType(UNION_TYPE, new String[]{VIRT_WIRE,ALRM_RANK});

      data.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
      data.append(SchemaTagFactory.createClosedElementUserTypeTag("discriminator", TRIGGER_TYPE));
      data.append(SchemaTagFactory.createClosedElementUserTypeTag("value", UNION_TYPE));
      data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));

    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));
    
    String s = data.toString();


    return s;
  }

}
