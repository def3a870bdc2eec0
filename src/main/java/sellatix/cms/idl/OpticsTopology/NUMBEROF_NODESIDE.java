/*
 * Exposes the constant 2 as a short, using the IDL interface-constant pattern.
 */
package sellatix.cms.idl.OpticsTopology;

public interface NUMBEROF_NODESIDE
{
    short value = (short)(2);
}
