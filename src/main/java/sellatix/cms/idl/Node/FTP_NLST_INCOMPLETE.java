/*
 * Holds a single negative int code in the implicitly static final value.
 */
package sellatix.cms.idl.Node;

public interface FTP_NLST_INCOMPLETE
{
  int value = (int)(-5601);
}
