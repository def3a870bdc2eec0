/*
 * Exposes the single int constant 5000 as LMP_HELLO_MAX.value.
 */
package sellatix.cms.idl.Lmp;

public interface LMP_HELLO_MAX
{
											static final int value = 5000;
} // interface LMP_HELLO_MAX
