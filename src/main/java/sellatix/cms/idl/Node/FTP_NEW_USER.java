/*
 * Holds a single negative int code in the implicitly static final value.
 */
package sellatix.cms.idl.Node;

public interface FTP_NEW_USER
{
  int value = (int)(-5220);
}
