/*
 * Streamable holder for xProvisionError. Reading, writing and the TypeCode are all delegated to
 * xProvisionErrorHelper.
 */
package sellatix.cms.idl.OnsError;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xProvisionErrorHolder implements Streamable
{
public xProvisionError value;

public xProvisionErrorHolder()
{
}

public TypeCode _type()
{
return xProvisionErrorHelper.type();
}

public void _read(InputStream istream)
{
value = xProvisionErrorHelper.read(istream);
}

public void _write(OutputStream ostream)
{
xProvisionErrorHelper.write(ostream, value);
}

public xProvisionErrorHolder(xProvisionError v)
{
value = v;
}

}
