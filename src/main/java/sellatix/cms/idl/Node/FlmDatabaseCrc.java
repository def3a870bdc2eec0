/*
 * Holds a single small positive int code in the static final value.
 */
package sellatix.cms.idl.Node;

public interface FlmDatabaseCrc
{
  int value = (int)(9);
}
