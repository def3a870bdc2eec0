/*
 * Matches any Class object that ModelReflectionUtil.isModelClass accepts, and nothing else.
 */
package sellatix.cms.model;

import sellatix.util.matcher.AbstractMatcher;

class ModelLikeMatcher extends AbstractMatcher
{
  ModelLikeMatcher(){super("ModelLikeMatcher", 0);}

  public boolean doesMatch(Object requested)
  {
    // A null or non-Class request yields false without any reflection.
    boolean ret = requested != null && requested instanceof Class;

    if(ret) return ModelReflectionUtil.isModelClass((Class)requested);
    
    return ret;
  }

  public Object getCriteria()
  {
    return null;
  }

  public Object[] getMetadata()
  {
    return null;
  }

}
