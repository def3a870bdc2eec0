/*
 * Streamable holder for an sXconDiagInfo array, used for out and inout sequence arguments. _read
 * replaces the array with a freshly read one, and _write sends the current array, both through
 * sXconDiagInfoListHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sXconDiagInfoListHolder implements Streamable
{
    public sXconDiagInfo[] value = null;

    public sXconDiagInfoListHolder()
    {
    }

    public sXconDiagInfoListHolder(sXconDiagInfo[] initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sXconDiagInfoListHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sXconDiagInfoListHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sXconDiagInfoListHelper.write(o, value);
    }

}
