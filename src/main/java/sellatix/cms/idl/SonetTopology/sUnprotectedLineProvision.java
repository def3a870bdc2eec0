package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL struct "sUnprotectedLineProvision".
 */
public final class sUnprotectedLineProvision
        implements IDLEntity
{
    /**
     * Sent as an unsigned long; large values show as negative Java ints.
     */
    public int main;

    /**
     * Leaves main at 0.
     */
    public sUnprotectedLineProvision ()
    {
    } // ctor

    public sUnprotectedLineProvision
            (
                    int _main
            )
    {
        main = _main;
    } // ctor

} // class sUnprotectedLineProvision
