/*
 * Holds a single negative int code in the implicitly static final value.
 */
package sellatix.cms.idl.Node;

public interface FTP_RESTART_MARKER
{
  int value = (int)(-5110);
}
