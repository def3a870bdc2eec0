/*
 * Plain data record for one IDL struct value with four public fields: two object references and
 * two nested structs. Callers fill it through the no-argument constructor or the full one.
 * sUnprotectedLineItemHelper marshals the fields in the order they are declared.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.Pool;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL struct "sUnprotectedLineItem".
 */
public final class sUnprotectedLineItem
        implements IDLEntity
{
    public UnprotectedLine element;
    public sElementData elementData;
    public sUnprotectedLineProvision provision;
    /**
     * Object reference typed as Pool and marshaled through PoolHelper; the no-argument constructor
     * leaves it null.
     */
    public Pool pool;

    public sUnprotectedLineItem ()
    {
    } // ctor

    public sUnprotectedLineItem
            (
                    UnprotectedLine _element,
                    sElementData _elementData,
                    sUnprotectedLineProvision _provision,
                    Pool _pool
            )
    {
        element = _element;
        elementData = _elementData;
        provision = _provision;
        pool = _pool;
    } // ctor

} // class sUnprotectedLineItem
