/*
 * Keeps a General reference in a Streamable wrapper. _read replaces value through the helper's
 * read, which narrows the incoming reference, and _write sends value as an object reference, while
 * type() supplies the interface TypeCode.
 */
package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : General
 */
public final class GeneralHolder implements Streamable
{
    public General value;
    
    public GeneralHolder()
    {
    }
    
    public GeneralHolder(General value)
    {
        this.value = value;
    }
    
    public TypeCode _type()
    {
        return GeneralHelper.type();
    }
    
    public void _read(InputStream istream)
    {
        value = GeneralHelper.read(istream);
    }
    
    public void _write(OutputStream ostream)
    {
        GeneralHelper.write(ostream,value);
    }
}
