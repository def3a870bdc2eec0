package sellatix.cms.xml;

import sellatix.util.KDebug;

/**
 * Support for simple method attributes - going with flat model here.
 */
public interface ISimpleMetaData
{

  /**
   * Shared empty array, used as the typed template for toArray calls.
   */
  static final String [] StringArrayTemplate = new String[0];


  //main api
  public abstract String getReturnHelper();

  public abstract String getReturnType();

  //real element type name replaces XML created naming
  //in xml backing file which also accomodates simple types
  public abstract String getRealReturnType();

  //get the value type for maps.
  public abstract String getMapValueType();

  //and the key type for maps
  public abstract String getMapKeyType();

  //command or action
  public abstract boolean getIsAction();

  public abstract void print(KDebug db);

}
