/*
 * Streamable holder for an sReferenceInfo array that passes reading, writing and the TypeCode to
 * sReferenceListHelper. value starts null.
 */
package sellatix.cms.idl.Synchronization;

public final class sReferenceListHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Synchronization.sReferenceInfo[] value = null;

    public sReferenceListHolder ()
    {
    }

    public sReferenceListHolder (final sellatix.cms.idl.Synchronization.sReferenceInfo[] initialValue)
    {
        value = initialValue;
    }

    /**
     * Swaps in the newly read array and leaves the old array unchanged.
     */
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = sellatix.cms.idl.Synchronization.sReferenceListHelper.read (i);
    }

    /**
     * Writes the count, then every element. A null value fails on value.length.
     */
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Synchronization.sReferenceListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Synchronization.sReferenceListHelper.type ();
    }

}
