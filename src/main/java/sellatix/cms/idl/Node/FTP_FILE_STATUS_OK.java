/*
 * Holds a single negative int code in the implicitly static final value.
 */
package sellatix.cms.idl.Node;

public interface FTP_FILE_STATUS_OK
{
  int value = (int)(-5150);
}
