/*
 * Holds a single negative int code in the implicitly static final value.
 */
package sellatix.cms.idl.Node;

public interface FTP_NO_DESCRIPTOR
{
  int value = (int)(-5400);
}
