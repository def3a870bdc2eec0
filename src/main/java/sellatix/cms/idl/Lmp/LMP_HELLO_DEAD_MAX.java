/*
 * Exposes the single int constant 20000 as LMP_HELLO_DEAD_MAX.value.
 */
package sellatix.cms.idl.Lmp;

public interface LMP_HELLO_DEAD_MAX
{
											static final int value = 20000;
} // interface LMP_HELLO_DEAD_MAX
