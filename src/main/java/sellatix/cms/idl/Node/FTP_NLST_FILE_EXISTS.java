/*
 * Exposes one negative int code as value, which compiled readers inline.
 */
package sellatix.cms.idl.Node;

public interface FTP_NLST_FILE_EXISTS
{
  int value = (int)(-5602);
}
