/*
 * Streamable holder for an sInfo array that passes reads, writes and the TypeCode to
 * sQualifiedSourceListHelper. value starts null.
 */
package sellatix.cms.idl.Synchronization;

public final class sQualifiedSourceListHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Synchronization.sInfo[] value = null;

    public sQualifiedSourceListHolder ()
    {
    }

    public sQualifiedSourceListHolder (final sellatix.cms.idl.Synchronization.sInfo[] initialValue)
    {
        value = initialValue;
    }

    /**
     * Replaces the whole array with the one just read. The previous array reference is dropped,
     * not refilled.
     */
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = sellatix.cms.idl.Synchronization.sQualifiedSourceListHelper.read (i);
    }

    /**
     * A null value makes the helper's write fail on value.length.
     */
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Synchronization.sQualifiedSourceListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Synchronization.sQualifiedSourceListHelper.type ();
    }

}
