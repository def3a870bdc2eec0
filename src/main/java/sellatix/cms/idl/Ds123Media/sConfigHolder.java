package sellatix.cms.idl.Ds123Media;

/**
 * Holder class for : sConfig
 */
final public class sConfigHolder	
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal sConfig value
     */
    public sellatix.cms.idl.Ds123Media.sConfig value;
 
    /**
     * Default constructor
     */
    public sConfigHolder()
    { }
 
    /**
     * Constructor with value initialisation
     * @param t the initial value
     */
    public sConfigHolder(sellatix.cms.idl.Ds123Media.sConfig t)
    {
        // Keeps the given reference without copying it.
        value = t;
    }
 
    /**
     * Return the sConfig TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Comes from the helper's shared cached TypeCode.
        return sellatix.cms.idl.Ds123Media.sConfigHelper.type();
    }
 
    /** 
     * Read sConfig from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a newly allocated struct.
        value = sellatix.cms.idl.Ds123Media.sConfigHelper.read(istream);
    }
 
    /**
     * Write sConfig into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // Fails if value or any nested reference in it is null.
        sellatix.cms.idl.Ds123Media.sConfigHelper.write(ostream,value);
    }
 
}
