/*
 * Integer constant exposed as PM_OPTICS_UNDEFINED.value in the IDL constant-interface form.
 */
package sellatix.cms.idl.Optics;

public interface PM_OPTICS_UNDEFINED
{
    public static final int value = -1000000;
}
