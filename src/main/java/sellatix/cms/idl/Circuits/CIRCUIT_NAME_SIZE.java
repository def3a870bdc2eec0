/*
 * Exposes one short constant, 48, through the interface field value.
 */
package sellatix.cms.idl.Circuits;

public interface CIRCUIT_NAME_SIZE
{
  final static short value = (short)(48);
}
