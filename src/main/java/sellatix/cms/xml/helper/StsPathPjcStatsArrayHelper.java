package sellatix.cms.xml.helper;

import sellatix.cms.idl.SonetMedia.sPathStats600;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;

import org.w3c.dom.Node;

/**
* Converts an array of sPathStats600 path statistics to XML,
* delegating each entry to the StructHelper.
*/

public class StsPathPjcStatsArrayHelper extends BaseObjectHelper
{
  // private constants
  
  private static final String PATH       = "pathStats";
  private static final String PATH_TYPE  = "sellatix.cms.idl.SonetMedia.sPathStats600";

  /**
  * The toXml, creates an ast Node containing 
  * ast nodes initiated by the StructHelper using
  * reflection, from their values within the object
  **/
  public static Node objectToXml(Object o, String tag, Node parent) 
      throws CTCUserException
  {
    if (db.on()) db.println("In StsPathPjcStatsArrayHelper toXml(o,node,tag)");
    
    Node kid   = XmlNodeFactory.makeElement(parent, tag);
    // The array's first entry is taken to hold the sPathStats600[]; later entries are ignored.
    Object[] pstats = (Object[])o;
    
    // This null check comes after the cast, but casting null does not throw; a null o gives an
    // empty element.
    if (o != null)
    {
	sPathStats600[] pathStat;
        pathStat = (sPathStats600[])pstats[0];
        // A single interval is written as "pathStats"; several are numbered, for example
        // "pathStatsInterval0" and "pathStatsInterval1".
        if(pathStat.length==1) 
            kid.appendChild( 
		    StructHelper.objectToXml(pathStat[0],
                                   PATH,
                                   parent));
	else 
            for(int i=0; i<pathStat.length; i++ )
        	kid.appendChild( 
			StructHelper.objectToXml(pathStat[i],
                                   PATH+"Interval"+i,
                                   parent));          
    }
      
    return kid;
  }

  /**
  * Not implemented; always throws.
  **/
  public static Object nodeToObject(Node node, String type) 
      throws CTCUserException
  {
    throw new CTCUserException("SORRY! NOT IMPLEMENTED YET!!");
  }

  public static Object toSchema(String tag, String dataType)
      throws CTCUserException
  {
    StringBuffer data = new StringBuffer();

    // begin the element def using '_type'
    data.append(SchemaTagFactory.createElementTag(tag));

    data.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    data.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));


    // The schema only declares one "pathStats" child, not the numbered interval tags.
    data.append(StructHelper.toSchema(PATH,PATH_TYPE));

    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

    return data.toString();

  }

}
