package sellatix.cms.idl.Ds123Media;

/**
 * Holder class for : sInfo
 */
final public class sInfoHolder	
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal sInfo value
     */
    public sellatix.cms.idl.Ds123Media.sInfo value;
 
    /**
     * Default constructor
     */
    public sInfoHolder()
    { }
 
    /**
     * Constructor with value initialisation
     * @param t the initial value
     */
    public sInfoHolder(sellatix.cms.idl.Ds123Media.sInfo t)
    {
        // Keeps the given reference.
        value = t;
    }
 
    /**
     * Return the sInfo TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Shares the helper's cached TypeCode.
        return sellatix.cms.idl.Ds123Media.sInfoHelper.type();
    }
 
    /** 
     * Read sInfo from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a newly read struct.
        value = sellatix.cms.idl.Ds123Media.sInfoHelper.read(istream);
    }
 
    /**
     * Write sInfo into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // Fails if value is null.
        sellatix.cms.idl.Ds123Media.sInfoHelper.write(ostream,value);
    }
 
}
