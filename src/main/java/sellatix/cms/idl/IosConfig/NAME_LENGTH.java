/*
 * Exposes one IDL constant, the short value 64, through the static field value.
 */
package sellatix.cms.idl.IosConfig;

public interface NAME_LENGTH
{
  static final short value = (short)64;
}
