/*
 * Streamable wrapper that lets one sOChEqualizationAttributes be an out or inout argument. _type
 * returns the helper's struct TypeCode, _read swaps in a freshly decoded object, and _write
 * encodes the current value, which must not be null.
 */
package sellatix.cms.idl.Optics;

public final class sOChEqualizationAttributesHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Optics.sOChEqualizationAttributes value = null;

    public sOChEqualizationAttributesHolder ()
    {
    }

    public sOChEqualizationAttributesHolder (sellatix.cms.idl.Optics.sOChEqualizationAttributes initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Optics.sOChEqualizationAttributesHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = sellatix.cms.idl.Optics.sOChEqualizationAttributesHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        sellatix.cms.idl.Optics.sOChEqualizationAttributesHelper.write (ostream, value);
    }

} // class sOChEqualizationAttributesHolder
