/*
 * Holds an sSubnet for CORBA out and inout parameters; as a Streamable it forwards the TypeCode,
 * reading and writing to sSubnetHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sSubnetHolder
    implements Streamable
{

    public sSubnet value;

    public sSubnetHolder() {}

    public sSubnetHolder(sSubnet initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.OSI.sSubnetHelper.type();
    }

    public void _read(InputStream istream)
    {
        // Replaces value with a newly read struct rather than updating the old one.
        value = sellatix.cms.idl.OSI.sSubnetHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        sellatix.cms.idl.OSI.sSubnetHelper.write(ostream, value);
    }
}
