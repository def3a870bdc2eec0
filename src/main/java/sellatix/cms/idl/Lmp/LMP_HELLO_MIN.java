/*
 * Exposes the single int constant 300 as LMP_HELLO_MIN.value.
 */
package sellatix.cms.idl.Lmp;

public interface LMP_HELLO_MIN
{
											static final int value = 300;
} // interface LMP_HELLO_MIN
