package sellatix.cms.xml.ncvcall;

import java.io.File;

/**
 * Finds the source file of a class by its fully qualified name under the source root, or under
 * the class root for sources kept beside their classes.
 */
public class SourcePathResolver
{
  private final String srcRoot;
  private final String classRoot;

  public SourcePathResolver (String srcRoot, String classRoot)
  {
    this.srcRoot = srcRoot;
    this.classRoot = classRoot;
  }

  /** The path of the class's source file, or null when neither root has it. */
  public String findInSourcePath (String fqName)
  {
    if (fqName == null)
      return null;
    String relative = fqName.replace ('.', File.separatorChar) + ".java";
    String[] roots = {srcRoot, classRoot};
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
