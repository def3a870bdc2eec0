/*
 * Maps type names to fully qualified names for one source file, using its package, its imports and
 * a source path. addImport stores single-type imports as a tree of name segments, plus a table
 * from each imported simple name to its last node, and on-demand imports as package strings.
 * resolve then tries the file's own package when it is found in the source path, single-type
 * imports, on-demand packages and java.lang, and falls back to the own package.
 */
package sellatix.cms.xml.ncvcall;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class ImportResolver
{
  private String packageName;
  private SourcePathResolver srcPathResolver;
  private HashMap idMap;
  private LinkedList defaultPackages;
  private HashMap names;

  public ImportResolver (String packageName, SourcePathResolver srcPathResolver)
  {
    this.packageName = packageName;
    this.srcPathResolver = srcPathResolver;
    idMap = new HashMap();
    defaultPackages = new LinkedList();
    names = new HashMap();
  }

  public SourcePathResolver getSourcePathResolver()
  {
    return srcPathResolver;
  }

  public String getPackage()
  {
    return packageName;
  }

  /**
   * Each segment becomes a node under its predecessor, shared with earlier imports of the same
   * prefix; each new node is given the previous segment and the map holding that segment's node.
   */
  public void addImport (String fqName)
  {
    String[] tokens = split (fqName);

    int index;

    Node curNode = null;

    HashMap curMap;
    HashMap preMap = null;

    curMap = idMap;
    index = 0;
    for (String s : tokens)
    {
      if (!curMap.containsKey (s))
      {
        curMap.put (s, curNode = new Node ((index == 0 ? "" : tokens[index - 1]), preMap));
        preMap = curMap;
        curMap = curNode.getHashMap();
      }
      else
      {
        curNode = (Node)curMap.get (s);
        preMap = curMap;
        curMap = curNode.getHashMap();
      }

      if (index == tokens.length - 1)
        if (!s.equals ("*"))
          names.put (s, curNode);
        else
        {
          StringBuffer sb = new StringBuffer();
          for (int i = 0; i < tokens.length - 1; i++)
          {
            if (i > 0)
              sb.append (".");
            sb.append (tokens[i]);
          }
          // On-demand packages are stored joined with ".", without the trailing "*", e.g.
          // "java.util.*" is stored as "java.util".
          defaultPackages.add (sb.toString());
        }
      index++;
    }
  }


  /**
   * Dotted, null and empty names are returned unchanged. With doFileCheck false the first
   * own-package check is skipped, though the final default still uses the own package.
   */
  public String resolve (String name, boolean doFileCheck)
  {
    String preName = name;
    if (name == null || name.length() == 0)
      return preName;
    final String[] idTokens = split (name);
    Node curNode = null;
    HashMap curMap = idMap;

    int count = idTokens.length;
    if (count > 1)
    {
      for (String id : idTokens)
      {
        if (!curMap.containsKey (id))
          return preName;
        curNode = (Node)curMap.get (id);
        curMap = curNode.getHashMap();
      }
      return preName;
    }

    // idTokens.length == 1
    String r = packageName + "." + name;
    if (doFileCheck && didFindInSourcePath (r))
      return r;

    if (names.containsKey (name))
    {
      r = name;
      curNode = (Node)names.get (name);

      // Example: after importing "a.b.C", resolving "C" prefixes "b" and then "a" while following
      // parent maps, giving "a.b.C"; the walk stops at the first segment, whose parent map is
      // null.
      HashMap curNodeMap = curNode.getParent();
      String key = null;
      while (curNodeMap != null)
      {
        key = curNode.getParentStr();
        r = key + "." + r;
        curNode = (Node)curNodeMap.get (key);
        curNodeMap = curNode.getParent();
      }
      return r;
    }

    // look in the on-demand (.*) imports
    r = findByDefaultPackage (name);
    if (r != null)
      return r;

    try
    {
      // check java.lang.*
      Class.forName ("java.lang." + name);
      return "java.lang." + name;
    }
    catch (ClassNotFoundException e)
    {}

    return packageName + "." + name;
  }

  public String resolve (String name)
  {
    return resolve (name, true);
  }

  /**
   * Empty segments are dropped, e.g. "a..b" gives two tokens.
   */
  private String[] split (String token)
  {
    StringTokenizer st = new StringTokenizer (token, ".");
    String[] tokens = new String[st.countTokens()];
    int index = 0;
    while (st.hasMoreTokens())
    {
      tokens[index] = st.nextToken();
      index++;
    }
    return tokens;
  }

  private boolean didFindInSourcePath (String fqName)
  {
    return srcPathResolver.didFindInSourcePath (fqName);
  }

  /**
   * Returns the first on-demand package, in import order, whose candidate name is found in the
   * source path.
   */
  private String findByDefaultPackage (String fqName)
  {
    String r = null;
    for (String s : (LinkedList<String>)defaultPackages)
    {
      r = s + "." + fqName;
      if (didFindInSourcePath (r))
        return r;
    }
    return null;
  }
}
