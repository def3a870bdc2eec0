/*
 * Wraps a connection-ID array in a Streamable container for the helper's marshalling. _read
 * replaces value with a newly allocated array from the stream, and _write sends the length and
 * elements of value, so value must be non-null before writing.
 */
package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : sEtherTrunkConnectionIdList
 */
public final class sEtherTrunkConnectionIdListHolder implements Streamable
{
    // instance variables
    public int[] value;
    
    public sEtherTrunkConnectionIdListHolder()
    {
    }
    
    public sEtherTrunkConnectionIdListHolder(int[] initial)
    {
        this.value = initial;
    }
    
    public TypeCode _type()
    {
        return sEtherTrunkConnectionIdListHelper.type();
    }
    
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = sEtherTrunkConnectionIdListHelper.read(in);
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        sEtherTrunkConnectionIdListHelper.write(out,this.value);
    }
}
