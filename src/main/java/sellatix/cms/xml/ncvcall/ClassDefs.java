/*
 * Static registries of parsed classes, one for top-level and one for inner classes, each keyed by
 * fully qualified name; adding a class under an existing name replaces the earlier entry.
 */
package sellatix.cms.xml.ncvcall;

import java.util.HashMap;
import java.util.Iterator;

public class ClassDefs
{
  private static HashMap map;
  private static HashMap innersMap;

  static
  {
    map = new HashMap();
    innersMap = new HashMap();
  }

  private ClassDefs()
  {
  }

  public static void addClassDef (ClassDef classDef)
  {
    map.put (classDef.getFqName(), classDef);
  }

  public static ClassDef getClassDef (String fqName)
  {
    return (ClassDef)map.get (fqName);
  }

  /**
   * The iterator runs over the live key set of the registry.
   */
  public static Iterator getFqNameIterator()
  {
    return map.keySet().iterator();
  }

  public static void addInnerClassDef (ClassDef classDef)
  {
    innersMap.put (classDef.getFqName(), classDef);
  }

  public static ClassDef getInnerClassDef (String fqName)
  {
    return (ClassDef)innersMap.get (fqName);
  }

  public static Iterator getInnerFqNameIterator()
  {
    return innersMap.keySet().iterator();
  }
}
