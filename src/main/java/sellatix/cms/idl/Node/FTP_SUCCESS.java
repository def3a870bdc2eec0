/*
 * Holds a single negative int code in the implicitly static final value.
 */
package sellatix.cms.idl.Node;

public interface FTP_SUCCESS
{
  int value = (int)(-5226);
}
