/*
 * Shared integer codes for member kinds and for access levels, plus modifier keyword strings used
 * for access matching.
 */
package sellatix.cms.xml.ncvcall;

public interface ITypeConstants
{
  int GLOBAL_CLASS = 0;
  int INNER_CLASS = 1;
  int FIELD = 2;
  int METHOD = 3;

  int PRIVATE_ACCESS = 0;
  int PROTECTED_ACCESS = 1;
  int PACKAGE_ACCESS = 2;
  int PUBLIC_ACCESS = 3;

  String publicStr = "public";
  String protectedStr = "protected";
  String privateStr = "private";
  String staticStr = "static";
}
