/*
 * Holds a single short constant, value, equal to 3.
 */
package sellatix.cms.idl.Synchronization;

public interface MAX_CLOCK_SELECTIONS
{
  /* constants */
  short value = (short)3;
}
