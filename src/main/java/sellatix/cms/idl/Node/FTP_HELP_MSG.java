/*
 * Exposes one negative int code as value, which compiled readers inline.
 */
package sellatix.cms.idl.Node;

public interface FTP_HELP_MSG
{
  int value = (int)(-5214);
}
