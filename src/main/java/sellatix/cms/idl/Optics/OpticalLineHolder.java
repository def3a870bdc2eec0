package sellatix.cms.idl.Optics;

/**
 * Holder class for OpticalLine
 */
final public class OpticalLineHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal OpticalLine value
     */
    public OpticalLine value;

    /**
     * Default constructor
     */
    public OpticalLineHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initials value
     */
    public OpticalLineHolder( OpticalLine initial )
    {
        value = initial;
    }

    /**
     * Read value from a marshalled stream
     * @param istream the input stream
     */
    public void _read( org.omg.CORBA.portable.InputStream istream )
    {
        // Replaces value with whatever the stream holds, which may be a null reference.
        value = OpticalLineHelper.read( istream );
    }

    /**
     * Write value into a marshalled stream
     * @param ostream the output stream
     */
    public void _write( org.omg.CORBA.portable.OutputStream ostream )
    {
        // Writes the current value as an object reference; a null value is passed on to the stream
        // as is.
        OpticalLineHelper.write( ostream, value );
    }

    /**
     * Return the OpticalLine TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Every call builds the TypeCode afresh through the helper; nothing is cached in the
        // holder.
        return OpticalLineHelper.type();
    }

}
