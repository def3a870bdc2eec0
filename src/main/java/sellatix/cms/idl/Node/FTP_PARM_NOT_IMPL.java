/*
 * Holds a single negative int code in the implicitly static final value.
 */
package sellatix.cms.idl.Node;

public interface FTP_PARM_NOT_IMPL
{
  int value = (int)(-5504);
}
