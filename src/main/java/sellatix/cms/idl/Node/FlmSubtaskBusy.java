/*
 * Exposes one small positive int code as value, inlined by compiled readers.
 */
package sellatix.cms.idl.Node;

public interface FlmSubtaskBusy
{
  int value = (int)(6);
}
