package sellatix.cms.idl.Ds123Media;

/**
 * Holder class for : sDs123Attributes
 */
final public class sDs123AttributesHolder	
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal sDs123Attributes value
     */
    public sellatix.cms.idl.Ds123Media.sDs123Attributes value;
 
    /**
     * Default constructor
     */
    public sDs123AttributesHolder()
    { }
 
    /**
     * Constructor with value initialisation
     * @param t the initial value
     */
    public sDs123AttributesHolder(sellatix.cms.idl.Ds123Media.sDs123Attributes t)
    {
        // Stores the reference as given.
        value = t;
    }
 
    /**
     * Return the sDs123Attributes TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Shares the helper's cached TypeCode.
        return sellatix.cms.idl.Ds123Media.sDs123AttributesHelper.type();
    }
 
    /** 
     * Read sDs123Attributes from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a full newly read struct.
        value = sellatix.cms.idl.Ds123Media.sDs123AttributesHelper.read(istream);
    }
 
    /**
     * Write sDs123Attributes into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // A null value or a null nested field fails here.
        sellatix.cms.idl.Ds123Media.sDs123AttributesHelper.write(ostream,value);
    }
 
}
