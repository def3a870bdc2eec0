/*
 * Converts a value to and from an XML element whose text is held as a CDATA section. objectToXml
 * writes the value's toString() through XmlNodeFactory and returns null when the value is null.
 * Reading works from a NodeList or an Iterator over the CDATA children, and both accept at most
 * one section. Both readers pass the text through logx2oString, which only logs it. The
 * single-Node reader is not supported, and schema output is the same as for a plain string.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.UTF8Utils;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CDATAHelper extends BaseObjectHelper
{

  public static Node objectToXml( Object object, String propertyId, Node hostNode )
      throws CTCUserException
  {
    if( db.on() )
      db.println( "[CDATAHelper]Coverting objectToXml in " + propertyId + ": Object=" + object );

    Element retNode = null;

    // A null value creates no element at all, so callers get null back rather than an empty CDATA
    // element.
    if( object != null )
      retNode = XmlNodeFactory.makeCDATAElement( hostNode, propertyId, object.toString() );

    return retNode;
  }

  public static Object nodeToObject( Node elementNodes, String propertyId )
      throws CTCUserException
  {
    // Callers must use the NodeList or Iterator overload, because this one fails on every call.
    throw new CTCUserException( "nodeToObject not supported for CDATA" );
  }

  public static Object nodeToObject( NodeList children, String propertyId )
      throws CTCUserException
  {
    String str = "";

    if( children.getLength() > 1 )
    {
      throw new CTCUserException( "More than one CDATA section is not allowed." );
    }

    // An empty list leaves str as "", so a missing section reads as an empty string rather than
    // failing.
    if( children.getLength() == 1 )
    {
      Node node = children.item( 0 );
      str = node.getNodeValue();
    }

    return logx2oString( str );
  }

  public static Object nodeToObject( Iterator children, String propertyId )
      throws CTCUserException
  {
    String retVal = "";
    Object objval = null;

    // Unlike the NodeList overload, an empty iterator is an error here, not an empty string.
    if( !children.hasNext() )
    {
      throw new CTCUserException( "No CDATA Section present" );
    }

    // At this point we have the first element
    Node node = (Node) children.next();

    if( children.hasNext() )
    {
      throw new CTCUserException( "More than one CDATA section is not allowed." );
    }

    // A null first element is tolerated and yields "".
    if( node != null )
      retVal = node.getNodeValue();

    return logx2oString( retVal );
  }

  /**
   * Uses StringHelper's debug switch rather than this class's own, so CDATA and string reads are
   * traced together; the value is returned unchanged.
   */
  private static String logx2oString( String value )
  {
    if( StringHelper.sdb.on() )
    {
      if( StringHelper.doHexDump )
        db.println( "x2o: '" + UTF8Utils.toHexDump( value ) + "'" );
      else
        db.println( "x2o: '" + value + "'" );
    }

    return value;
  }

  public static Object toSchema( String propertyId, String rtClassName )
      throws CTCUserException
  {
    return StringHelper.toSchema( propertyId, rtClassName );
  }

}
