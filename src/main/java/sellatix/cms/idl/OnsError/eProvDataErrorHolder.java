/*
 * Streamable holder for eProvDataError, used where CORBA needs an out or inout argument. Its read,
 * write and type calls all go to eProvDataErrorHelper.
 */
package sellatix.cms.idl.OnsError;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eProvDataErrorHolder implements Streamable
{
/**
 * Filled by _read or a constructor, and sent as-is by _write.
 */
public eProvDataError value;

public eProvDataErrorHolder()
{
}

public TypeCode _type()
{
return eProvDataErrorHelper.type();
}

public void _read(InputStream istream)
{
value = eProvDataErrorHelper.read(istream);
}

public void _write(OutputStream ostream)
{
eProvDataErrorHelper.write(ostream, value);
}

public eProvDataErrorHolder(eProvDataError v)
{
value = v;
}

}
