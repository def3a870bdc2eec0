/*
 * Plain data record for one IDL struct value, holding seven public fields. Callers fill it either
 * field by field after the no-argument constructor or all at once through the full constructor.
 * sStsVcatTermItemHelper marshals the fields in the order they are declared here.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL struct "sStsVcatTermItem".
 */
public final class sStsVcatTermItem
        implements IDLEntity
{
    public StsVcatTerm vcatTerm;
    /**
     * Carried on the wire as an unsigned 32-bit value in a signed int, so a wire value of
     * 4294967295 shows up here as -1.
     */
    public int objIndex;
    public sCircuitId vcatCirId;
    public sVcatTermAttributes vcatTermAttributes;
    /**
     * Marshaled as an unsigned 16-bit value, so 65535 on the wire reads back as -1 in this short.
     */
    public short memPathWidth;
    public int portIndex;
    public java.lang.String name;

    public sStsVcatTermItem ()
    {
    } // ctor

    public sStsVcatTermItem
    (
            StsVcatTerm _vcatTerm,
            int _objIndex,
            sCircuitId _vcatCirId,
            sVcatTermAttributes _vcatTermAttributes,
            short _memPathWidth,
            int _portIndex,
            java.lang.String _name
    )
    {
        vcatTerm = _vcatTerm;
        objIndex = _objIndex;
        vcatCirId = _vcatCirId;
        vcatTermAttributes = _vcatTermAttributes;
        memPathWidth = _memPathWidth;
        portIndex = _portIndex;
        name = _name;
    } // ctor

} // class sStsVcatTermItem
