/*
 * Holds an sLapdTerm array for CORBA out and inout parameters, and as a Streamable lets the ORB
 * read, write and get the TypeCode through sLapdTermListHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sLapdTermListHolder
    implements Streamable
{

    public sellatix.cms.idl.OSI.sLapdTerm[] value;

    public sLapdTermListHolder() {}

    public sLapdTermListHolder(sellatix.cms.idl.OSI.sLapdTerm[] initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.OSI.sLapdTermListHelper.type();
    }

    public void _read(InputStream istream)
    {
        // Replaces value with a newly decoded array instead of filling the old one.
        value = sellatix.cms.idl.OSI.sLapdTermListHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        // value must be non-null, since the helper writes its length first.
        sellatix.cms.idl.OSI.sLapdTermListHelper.write(ostream, value);
    }
}
