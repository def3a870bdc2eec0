/*
 * Exposes the single int constant 2000 as LMP_HELLO_DEAD_MIN.value.
 */
package sellatix.cms.idl.Lmp;

public interface LMP_HELLO_DEAD_MIN
{
											static final int value = 2000;
} // interface LMP_HELLO_DEAD_MIN
