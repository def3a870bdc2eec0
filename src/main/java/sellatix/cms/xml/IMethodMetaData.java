package sellatix.cms.xml;

import sellatix.util.KDebug;
import sellatix.util.StringIndex;

import java.lang.reflect.Method;

/**
 * Interface that models argument(s) & attributes necessary when used in
 * conjunction with method invocation of accessors or mutators.
 */
public interface IMethodMetaData
  extends ISimpleMetaData
{

  public abstract String getReturnHelper();

  public abstract String [] getArgNames();

  public abstract String [] getArgTypes();

  /**
   * Actual Java type names, as opposed to the names used in the XML metadata.
   */
  public abstract String [] getRealArgTypes();

  public abstract String [] getArgHelpers();

  //command or action
  public abstract boolean getIsAction();

  public abstract void print(KDebug db);

  //to see if can match operation signature with metadata
  public abstract boolean doesMatchByArgNames(String [] anames, StringIndex [] icache);

  //finds the method matching this metadata
  public abstract Method getMatchingMethod(String cname, String arg_types) throws ClassNotFoundException;

}
