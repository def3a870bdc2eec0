/*
 * Turns a Class into the strings that EnumStrings gives for it, and any other object into null.
 * getString looks up one entry by index and returns null when there are no strings or the index is
 * out of range.
 */
package sellatix.cms.xml;

import sellatix.util.AbstractTransformedObjectCache;
import sellatix.util.EnumStrings;

public class EnumCache
  extends AbstractTransformedObjectCache
{
  //caches classes as their enum strings
  public Object transform(Object o) {
    String [] sa = null;
    if (o instanceof Class) {
      Class c = (Class) o;
      sa = EnumStrings.getStrings(c);
    }
    return sa;
  }


  //saves cast
  public String [] getStrings(Class c) {
    String [] sa = (String []) getTransformedObject(c);
    return sa;
  }

  public String [] getStrings(String name) throws ClassNotFoundException {
    Class c = Class.forName(name);
    return getStrings(c);
  }

  public String getString(Class c, int i) {
    String ps = null;
    String [] cmda = getStrings(c);
    if (cmda!=null && 0<=i && i<cmda.length) {
      ps = cmda[i];
    }
    return ps;
  }


}
