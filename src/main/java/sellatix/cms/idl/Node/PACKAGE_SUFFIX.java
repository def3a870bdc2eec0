package sellatix.cms.idl.Node;

//
// SW package related
//
public interface PACKAGE_SUFFIX
{
  /**
   * Suffix string used for software package names.
   */
  public static final String value = ".pkg";
}
