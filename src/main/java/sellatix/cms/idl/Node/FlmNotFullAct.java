/*
 * Exposes one small positive int code as value, inlined by compiled readers.
 */
package sellatix.cms.idl.Node;

public interface FlmNotFullAct
{
  int value = (int)(10);
}
