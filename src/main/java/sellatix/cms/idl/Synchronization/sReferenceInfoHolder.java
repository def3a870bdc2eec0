/*
 * Streamable holder for one sReferenceInfo that passes _read, _write and _type to
 * sReferenceInfoHelper. value is null until it is set or read.
 */
package sellatix.cms.idl.Synchronization;

public final class sReferenceInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Synchronization.sReferenceInfo value = null;

    public sReferenceInfoHolder ()
    {
    }

    public sReferenceInfoHolder (sellatix.cms.idl.Synchronization.sReferenceInfo initialValue)
    {
        value = initialValue;
    }

    /**
     * Replaces value with a new instance instead of refilling the old one.
     */
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = sellatix.cms.idl.Synchronization.sReferenceInfoHelper.read (i);
    }

    /**
     * A null value makes the helper throw when it reads the first field.
     */
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Synchronization.sReferenceInfoHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Synchronization.sReferenceInfoHelper.type ();
    }

}
