/*
 * Adds model-specific reflection helpers to CommonReflectionUtil. It provides shared matchers for
 * model classes, sub-model classes, and anything other than the Model class itself. superclasses
 * can leave out Model through the last matcher, and getMatchingFields filters with the sub-model
 * matcher.
 */
package sellatix.cms.model;

import sellatix.util.CommonReflectionUtil;
import sellatix.util.matcher.EqualityMatcher;
import sellatix.util.matcher.NotMatcher;

import java.lang.reflect.Field;

public class ModelReflectionUtil extends CommonReflectionUtil
{
  static Class modelType;

  public static final ModelLikeMatcher LikeAModelMatcher = new ModelLikeMatcher();
  public static final SubModelLikeMatcher LikeASubModelMatcher = new SubModelLikeMatcher();
  /**
   * modelType is declared above and starts as null, so this initialiser loads the Model class. The
   * matcher then matches every class except Model.
   */
  public static final NotMatcher NoModelClassMatcher = new NotMatcher("NoModelClassMatcher", new EqualityMatcher("",modelType == null ? (modelType = loadClass("sellatix.cms.model.Model")) : modelType));
  
  public static Class[] superclasses(Class c, boolean include_all)
  {
    NotMatcher exclusionMatcher;
    // A null exclusion matcher makes superclasses return the whole chain. With false, the Model
    // class itself is left out.
    if(include_all) exclusionMatcher = null;
    else exclusionMatcher = NoModelClassMatcher;
    return superclasses(c, exclusionMatcher);
  }

  public static boolean isModelClass(Class c)
  {
    // True if the class implements any one of the four model interfaces.
    return doesImplement(c, IModel.class)
                  || doesImplement(c, IPoolModel.class)
                  || doesImplement(c, ICircuitModel.class)
                  || doesImplement(c, IOspfLanConfigModel.class);        
  }
  
  public static Field[] getMatchingFields(Class c, int include, int exclude, boolean fullyEquals)
  {
    return getMatchingFields(c, include, exclude, fullyEquals, LikeASubModelMatcher);
  }
  
  static Class loadClass(String name)
  {
    Class ret;
    try
    {
      ret = Class.forName(name);
    } catch (java.lang.ClassNotFoundException e)
    {
      // Turns the checked ClassNotFoundException into an unchecked error, keeping the cause, so
      // the call can appear in a static field initialiser.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
    return ret;
  }
  
}
