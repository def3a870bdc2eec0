/*
 * Streamable wrapper around a whole sGeneralOpticsAttributes array, letting the list be passed by
 * reference in CORBA calls. _read replaces the array with a newly decoded one whose length comes
 * from the stream, and _write sends the current array through sGeneralOpticsAttributesListHelper.
 */
package sellatix.cms.idl.Optics;

public final class sGeneralOpticsAttributesListHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Optics.sGeneralOpticsAttributes value[] = null;

    public sGeneralOpticsAttributesListHolder ()
    {
    }

    public sGeneralOpticsAttributesListHolder (sellatix.cms.idl.Optics.sGeneralOpticsAttributes[] initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Optics.sGeneralOpticsAttributesListHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = sellatix.cms.idl.Optics.sGeneralOpticsAttributesListHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        sellatix.cms.idl.Optics.sGeneralOpticsAttributesListHelper.write (ostream, value);
    }

} // class sGeneralOpticsAttributesListHolder
