/*
 * Exposes one negative int code as value, which compiled readers inline.
 */
package sellatix.cms.idl.Node;

public interface FTP_NOT_AVAILABLE
{
  int value = (int)(-5421);
}
