/*
 * Exposes one negative int code as value, which compiled readers inline.
 */
package sellatix.cms.idl.Node;

public interface FTP_SYS_TYPE
{
  int value = (int)(-5215);
}
