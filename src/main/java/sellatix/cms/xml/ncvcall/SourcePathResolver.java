package sellatix.cms.xml.ncvcall;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Finds the source file of a class by its fully qualified name under the source root. The class
 * root is either a directory of sources kept beside their classes, or a class list file (one
 * class a line, dotted or as a path); with a class list only the classes listed are looked for.
 */
public class SourcePathResolver
{
  private final String srcRoot;
  private final String classRoot;
  private Set classList;

  public SourcePathResolver (String srcRoot, String classRoot)
  {
    this.srcRoot = srcRoot;
    this.classRoot = classRoot;
    // Only an existing regular file is read as a class list. A directory or missing path leaves
    // classList null, and every class is then looked for in both roots.
    if (classRoot != null && new File (classRoot).isFile())
      classList = readClassList (classRoot);
  }

  private static Set readClassList (String file)
  {
    Set names = new HashSet();
    try
    {
      BufferedReader in = new BufferedReader (new FileReader (file));
      try
      {
        String line;
        while ((line = in.readLine()) != null)
        {
          line = line.trim();
          if (line.length() == 0 || line.startsWith ("#"))
            continue;
          // E.g. "a/b/C.java" becomes "a.b.C". A line without such a suffix keeps all its text.
          if (line.endsWith (".java") || line.endsWith (".class"))
            line = line.substring (0, line.lastIndexOf ('.'));
          names.add (line.replace ('/', '.').replace ('\\', '.'));
        }
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      // an unreadable list restricts nothing
      return null;
    }
    return names;
  }

  /** The path of the class's source file, or null when it is not to be found. */
  public String findInSourcePath (String fqName)
  {
    // A null name, or one not on the list, is never looked for on disk.
    if (fqName == null || (classList != null && !classList.contains (fqName)))
      return null;
    String relative = fqName.replace ('.', File.separatorChar) + ".java";
    // With a class list, classRoot is the list file itself, so only srcRoot is searched.
    String[] roots = classList == null ? new String[] {srcRoot, classRoot} : new String[] {srcRoot};
    for (int i = 0; i < roots.length; i++)
    {
      if (roots[i] == null)
        continue;
      File f = new File (roots[i], relative);
      if (f.isFile())
        return f.getPath();
    }
    return null;
  }

  public boolean didFindInSourcePath (String fqName)
  {
    return findInSourcePath (fqName) != null;
  }
}
