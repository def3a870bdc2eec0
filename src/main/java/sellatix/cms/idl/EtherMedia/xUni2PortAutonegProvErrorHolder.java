/*
 * Holds one exception reference in a Streamable wrapper and passes all marshalling and the
 * TypeCode to the matching helper. _read overwrites value with a fresh instance read from the
 * stream; _write sends only the ID and never reads value, so even a null value still writes.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : xUni2PortAutonegProvError
 */
public final class xUni2PortAutonegProvErrorHolder implements Streamable
{
    public xUni2PortAutonegProvError value;
    
    public xUni2PortAutonegProvErrorHolder()
    {
    }
    
    public xUni2PortAutonegProvErrorHolder(xUni2PortAutonegProvError initial)
    {
        value = initial;
    }
    
    public TypeCode _type()
    {
        return xUni2PortAutonegProvErrorHelper.type();
    }
    
    public void _read(InputStream istream)
    {
        value = xUni2PortAutonegProvErrorHelper.read(istream);
    }
    
    public void _write(OutputStream ostream)
    {
        xUni2PortAutonegProvErrorHelper.write(ostream,value);
    }
}
