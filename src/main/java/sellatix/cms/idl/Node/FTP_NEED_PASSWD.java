/*
 * Exposes one negative int code as value, which compiled readers inline.
 */
package sellatix.cms.idl.Node;

public interface FTP_NEED_PASSWD
{
  int value = (int)(-5331);
}
