/*
 * Common base for classes and their members, holding a fully qualified name, a kind code from
 * ITypeConstants and an optional enclosing ClassDef.
 */
package sellatix.cms.xml.ncvcall;

import java.lang.ref.WeakReference;

public abstract class ClassMember implements ITypeConstants
{
  /**
   * Held weakly, so getParentClass returns null once the enclosing ClassDef is no longer strongly
   * reachable elsewhere.
   */
  private final WeakReference parentClass;
  private final int memtype;
  protected final String fqName;

  public ClassMember (ClassDef parentClass, int memtype, String fqName)
  {
    this.parentClass = (parentClass == null ? null : new WeakReference (parentClass));
    this.memtype = memtype;
    this.fqName = fqName;
  }

  public int getMemType()
  {
    return memtype;
  }

  public String getFqName()
  {
    return fqName;
  }

  /**
   * Text after the last dot, e.g. "pkg.Cls.run" gives "run"; a dotless name is returned whole.
   */
  public String getNonFqName()
  {
    String fqName = getFqName();
    int lastIndexOf = fqName.lastIndexOf (".");
    if (lastIndexOf < 0)
      return fqName;
    return fqName.substring (lastIndexOf + 1);
  }

  public ClassDef getParentClass()
  {
    if (this.parentClass == null)
      return null;
    return (ClassDef)parentClass.get();
  }

  /**
   * Matches the keyword by reference against the interface constants; null or anything else gives
   * PACKAGE_ACCESS.
   */
  public static int determineAccessControl (String memory)
  {
    int control;
    if (memory == publicStr)
      control = ITypeConstants.PUBLIC_ACCESS;
    else if (memory == privateStr)
      control = ITypeConstants.PRIVATE_ACCESS;
    else if (memory == protectedStr)
      control = ITypeConstants.PROTECTED_ACCESS;
    else
      control = ITypeConstants.PACKAGE_ACCESS;
    return control;
  }
}
