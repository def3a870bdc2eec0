package sellatix.cms.idl.Ds123Media;

/**
 * Holder class for : sDs123AttributesList
 */
final public class sDs123AttributesListHolder	
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal sDs123AttributesList value
     */
    public sellatix.cms.idl.Ds123Media.sDs123Attributes[] value;
 
    /**
     * Default constructor
     */
    public sDs123AttributesListHolder()
    { }
 
    /**
     * Constructor with value initialisation
     * @param t the initial value
     */
    public sDs123AttributesListHolder(sellatix.cms.idl.Ds123Media.sDs123Attributes[] t)
    {
        // Holds the caller's array itself, not a copy.
        value = t;
    }
 
    /**
     * Return the sDs123AttributesList TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Returns the alias TypeCode, not the bare sequence TypeCode.
        return sellatix.cms.idl.Ds123Media.sDs123AttributesListHelper.type();
    }
 
    /** 
     * Read sDs123AttributesList from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a newly read array, which is zero-length for an empty sequence.
        value = sellatix.cms.idl.Ds123Media.sDs123AttributesListHelper.read(istream);
    }
 
    /**
     * Write sDs123AttributesList into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // Fails if value is null.
        sellatix.cms.idl.Ds123Media.sDs123AttributesListHelper.write(ostream,value);
    }
 
}
