/*
 * Exposes one small positive int code as value, inlined by compiled readers.
 */
package sellatix.cms.idl.Node;

public interface FlmDatabaseBusy
{
  int value = (int)(7);
}
