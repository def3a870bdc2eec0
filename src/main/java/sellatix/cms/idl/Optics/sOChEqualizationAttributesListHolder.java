/*
 * Streamable wrapper holding an sOChEqualizationAttributes array so a whole list can be passed by
 * reference. _read replaces value with an array sized by the count on the stream, _write sends the
 * current array, and _type reports the list's alias TypeCode from
 * sOChEqualizationAttributesListHelper.
 */
package sellatix.cms.idl.Optics;

public final class sOChEqualizationAttributesListHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Optics.sOChEqualizationAttributes value[] = null;

    public sOChEqualizationAttributesListHolder ()
    {
    }

    public sOChEqualizationAttributesListHolder (sellatix.cms.idl.Optics.sOChEqualizationAttributes[] initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Optics.sOChEqualizationAttributesListHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = sellatix.cms.idl.Optics.sOChEqualizationAttributesListHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        sellatix.cms.idl.Optics.sOChEqualizationAttributesListHelper.write (ostream, value);
    }

} // class sOChEqualizationAttributesListHolder
