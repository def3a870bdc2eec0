/*
 * Streamable holder for one sXconDiagInfo, letting it travel as an out or inout argument; _read
 * and _write delegate to sXconDiagInfoHelper, and _type reports its TypeCode.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sXconDiagInfoHolder implements Streamable
{
    /**
     * Null until set by a constructor or by _read.
     */
    public sXconDiagInfo value = null;

    public sXconDiagInfoHolder()
    {
    }

    public sXconDiagInfoHolder(sXconDiagInfo initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sXconDiagInfoHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sXconDiagInfoHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sXconDiagInfoHelper.write(o, value);
    }

}
