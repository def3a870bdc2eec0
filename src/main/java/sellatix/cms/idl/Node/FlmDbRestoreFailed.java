/*
 * Holds a single small positive int code in the static final value.
 */
package sellatix.cms.idl.Node;

public interface FlmDbRestoreFailed
{
  int value = (int)(11);
}
