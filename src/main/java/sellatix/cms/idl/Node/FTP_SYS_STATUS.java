/*
 * Holds a single negative int code in the implicitly static final value.
 */
package sellatix.cms.idl.Node;

public interface FTP_SYS_STATUS
{
  int value = (int)(-5211);
}
