/*
 * Exposes one small positive int code as value, inlined by compiled readers.
 */
package sellatix.cms.idl.Node;

public interface FlmDatabaseIncompatibleWithTCC
{
  int value = (int)(14);
}
