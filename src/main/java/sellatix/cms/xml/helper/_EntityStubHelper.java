package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;

import org.w3c.dom.Node;

/**
 * A trivial implementation for an entity.  No node is produced
 * for the entity and no schema text is generated.
 */
public class _EntityStubHelper extends BaseObjectHelper
{
  // Fields
  private static final String NULL_STRING = "";

  /**
   * Produces no node for the entity.
   *
   * @param o object to store
   * @param tag the node tag
   * @param parent the node's parent
   * @return always null
   */
  public static org.w3c.dom.Node objectToXml(Object o, String tag,
                                               org.w3c.dom.Node parent)
      throws sellatix.cms.model.CTCUserException
  {
    // Callers receive null rather than a node, so they must allow for a missing child.
    return null;
  }


  /**
   * Not implemented; always throws.
   * @param javaObject the node in the XML
   * @param type data type we want to return
   */
  public static Object nodeToObject(org.w3c.dom.Node javaObject, String type)
      throws sellatix.cms.model.CTCUserException
  {
      throw new CTCUserException("SORRY! NOT IMPLEMENTED YET!!");

  }


  /**
   * Returns an empty schema.
   */
  public static Object toSchema(String tag, String dataType)
      throws CTCUserException
  {
    // Returns the empty string, so nothing is added to an enclosing schema.
    return NULL_STRING;
  }
}
