/*
 * Wraps one exception value in a mutable Streamable container and passes all stream and TypeCode
 * work to the exception's helper class. Reading replaces value with a newly built instance, and
 * writing sends only the repository ID, so the contents of value never reach the stream.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : xTransponderInvalidWithCircuits
 */
public final class xTransponderInvalidWithCircuitsHolder implements Streamable
{
    public xTransponderInvalidWithCircuits value;
    
    public xTransponderInvalidWithCircuitsHolder()
    {
    }
    
    public xTransponderInvalidWithCircuitsHolder(xTransponderInvalidWithCircuits initial)
    {
        value = initial;
    }
    
    public TypeCode _type()
    {
        return xTransponderInvalidWithCircuitsHelper.type();
    }
    
    public void _read(InputStream istream)
    {
        value = xTransponderInvalidWithCircuitsHelper.read(istream);
    }
    
    public void _write(OutputStream ostream)
    {
        xTransponderInvalidWithCircuitsHelper.write(ostream,value);
    }
}
