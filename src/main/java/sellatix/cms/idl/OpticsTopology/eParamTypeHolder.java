/*
 * Wraps one eParamType in a mutable box so it can be passed as an out or inout argument; _read,
 * _write and _type all delegate to eParamTypeHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eParamTypeHolder
implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.OpticsTopology.eParamType value;

    public eParamTypeHolder (){}
    public eParamTypeHolder(sellatix.cms.idl.OpticsTopology.eParamType initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type () 
    {
        return sellatix.cms.idl.OpticsTopology.eParamTypeHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream istream) 
    {
        value = sellatix.cms.idl.OpticsTopology.eParamTypeHelper.read (istream);
    }
    /**
     * value must be non-null here, because the helper's write calls value() on it.
     */
    public void _write (org.omg.CORBA.portable.OutputStream ostream) 
    {
        sellatix.cms.idl.OpticsTopology.eParamTypeHelper.write (ostream, value);
    }

}
