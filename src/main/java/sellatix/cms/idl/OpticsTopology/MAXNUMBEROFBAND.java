/*
 * Exposes the constant 8 as a short, using the IDL interface-constant pattern.
 */
package sellatix.cms.idl.OpticsTopology;

public interface MAXNUMBEROFBAND
{
    short value = (short)(8);
}
