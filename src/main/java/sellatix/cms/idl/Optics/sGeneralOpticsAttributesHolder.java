/*
 * Streamable wrapper that carries one sGeneralOpticsAttributes through CORBA out and inout
 * parameters. It reports the helper's struct TypeCode, delegates encoding and decoding to
 * sGeneralOpticsAttributesHelper, and replaces value with a new object on each _read.
 */
package sellatix.cms.idl.Optics;

public final class sGeneralOpticsAttributesHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Optics.sGeneralOpticsAttributes value = null;

    public sGeneralOpticsAttributesHolder ()
    {
    }

    public sGeneralOpticsAttributesHolder (sellatix.cms.idl.Optics.sGeneralOpticsAttributes initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Optics.sGeneralOpticsAttributesHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = sellatix.cms.idl.Optics.sGeneralOpticsAttributesHelper.read (istream);
    }

    /**
     * A null value is passed on to the helper and fails there.
     */
    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        sellatix.cms.idl.Optics.sGeneralOpticsAttributesHelper.write (ostream, value);
    }

} // class sGeneralOpticsAttributesHolder
