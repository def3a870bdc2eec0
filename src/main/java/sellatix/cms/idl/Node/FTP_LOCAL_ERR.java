/*
 * Holds a single negative int code in the implicitly static final value.
 */
package sellatix.cms.idl.Node;

public interface FTP_LOCAL_ERR
{
  int value = (int)(-5451);
}
