package sellatix.cms.idl.Ds123Media;

/**
 * Holder class for : mLineStatus
 */
final public class mLineStatusHolder	
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal mLineStatus value
     */
    public sellatix.cms.idl.Ds123Media.mLineStatus value;
 
    /**
     * Default constructor
     */
    public mLineStatusHolder()
    { }
 
    /**
     * Constructor with value initialisation
     * @param t the initial value
     */
    public mLineStatusHolder(sellatix.cms.idl.Ds123Media.mLineStatus t)
    {
        // Stores the reference as given, including null.
        value = t;
    }
 
    /**
     * Return the mLineStatus TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return sellatix.cms.idl.Ds123Media.mLineStatusHelper.type();
    }
 
    /** 
     * Read mLineStatus from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a newly read singleton.
        value = sellatix.cms.idl.Ds123Media.mLineStatusHelper.read(istream);
    }
 
    /**
     * Write mLineStatus into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // Writes whatever value currently holds, so a holder left empty fails during marshalling.
        sellatix.cms.idl.Ds123Media.mLineStatusHelper.write(ostream,value);
    }
 
}
