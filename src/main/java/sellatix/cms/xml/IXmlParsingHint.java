package sellatix.cms.xml;

/**
 * Determines if a model's instance should be encoded by id(true) or by value - only for value(false).
 * when uml collections are encoded as XML.
 */
public interface IXmlParsingHint {

  /**
   * Returning true encodes a model instance by its id; returning false encodes it by value.
   */
  public abstract boolean doEncodeModelInstanceAsId();

}
