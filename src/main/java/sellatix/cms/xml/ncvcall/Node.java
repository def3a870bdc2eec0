package sellatix.cms.xml.ncvcall;

import java.util.HashMap;

/**
 * One part of an imported name, such as "util" in java.util.List: the names that follow it, and
 * the map and the name of the part before it, so the full name can be rebuilt from the last part.
 */
public class Node
{
  private final String parentStr;
  /**
   * The map of the part before this one. It is only stored and handed back here, never read.
   */
  private final HashMap parent;
  /**
   * Raw map that callers fill through getHashMap. This class never adds to it.
   */
  private final HashMap children = new HashMap();

  public Node (String parentStr, HashMap parent)
  {
    this.parentStr = parentStr;
    this.parent = parent;
  }

  /** The parts that follow this one, by name. */
  public HashMap getHashMap()
  {
    return children;
  }

  /** The map this part's parent is in; null for a first part. */
  public HashMap getParent()
  {
    return parent;
  }

  /** The name of the part before this one. */
  public String getParentStr()
  {
    return parentStr;
  }
}
