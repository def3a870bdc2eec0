package sellatix.cms.idl.Optics;

/**
 * Helper class for : OpticalLine
 */
public final class OpticalLineHelper
{
    /**
     * Insert OpticalLine into an any
     * @param a an any
     * @param t OpticalLine value
     */
    public static void insert( org.omg.CORBA.Any a, OpticalLine t )
    {
        a.insert_Object( t );
    }

    /**
     * Extract OpticalLine from an any
     * @param a an any
     * @return the extracted OpticalLine value
     */
    public static OpticalLine extract( org.omg.CORBA.Any a )
    {
        return narrow( a.extract_Object() );
    }
   
    /**
     * Returns the TypeCode of OpticalLine
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        return org.omg.CORBA.ORB.init().create_interface_tc( "IDL:Optics/OpticalLine:1.0", "OpticalLine" );
    }

    /**
     * Returns the id of OpticalLine
     * @return the id
     */
    public static String id()
    {
        return "IDL:Optics/OpticalLine:1.0";
    }

    /**
     * Read OpticalLine from a marshalled stream
     * @param istream the input stream
     * @return the read OpticalLine value
     */
    public static OpticalLine read( org.omg.CORBA.portable.InputStream istream )
    {
        // Passing the stub class lets the stream build an _OpticalLineStub directly; narrow then
        // returns it through the exact-class check.
        return narrow( istream.read_Object( _OpticalLineStub.class ) );
    }
 
    /**
     * Write OpticalLine into a marshalled stream
     * @param ostream the output stream
     * @param value OpticalLine value
     */
    public static void write( org.omg.CORBA.portable.OutputStream ostream, OpticalLine value )
    {
        ostream.write_Object( value );
    }

    /**
     * Narrow an arbitrary object to OpticalLine
     * @param obj the object
     * @return OpticalLine Object
     */
    public static OpticalLine narrow( java.lang.Object obj )
    {
        // A null reference narrows to null instead of throwing.
        if (obj == null)
            return null;
        // Exact-class check comes before instanceof so an existing stub is returned as is, with no
        // wrapping.
        if (obj.getClass() == _OpticalLineStub.class)
            return (OpticalLine)obj;
        if (obj instanceof OpticalLine)
            return (OpticalLine)obj;
        if (obj instanceof org.omg.CORBA.Object)
            return narrow( (org.omg.CORBA.Object)obj );

        // Reached only when the object is neither an OpticalLine nor a CORBA object, so a plain
        // Java object of any other type is rejected here.
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    /**
     * Narrow CORBA::Object to OpticalLine
     * @param obj the CORBA Object
     * @return OpticalLine Object
     */
    public static OpticalLine narrow( org.omg.CORBA.Object obj )
    {
        if (obj == null)
            return null;
        if (obj.getClass() == _OpticalLineStub.class)
            return (OpticalLine)obj;
        if (obj instanceof OpticalLine)
            return (OpticalLine)obj;

        // _is_a may ask the remote object, so this narrow can make a remote call; a reference that
        // answers no makes narrow throw BAD_PARAM.
        if (obj._is_a( id() ))
        {   
            _OpticalLineStub stub = new _OpticalLineStub();
            // The new stub shares the delegate of the original reference instead of copying it, so
            // both reach the same remote object.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }

        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    /**
     * Unchecked Narrow CORBA::Object to OpticalLine
     * @param obj the CORBA Object
     * @return OpticalLine Object
     */
    public static OpticalLine unchecked_narrow( org.omg.CORBA.Object obj )
    {
        if (obj == null)
            return null;
        if (obj.getClass() == _OpticalLineStub.class)
            return (OpticalLine)obj;
        if (obj instanceof OpticalLine)
            return (OpticalLine)obj;

        // No _is_a check is made here, so a reference of the wrong type turns into a stub that
        // fails only on the first operation.
        _OpticalLineStub stub = new _OpticalLineStub();
        // Assumes obj is an ObjectImpl; any other CORBA object makes this cast throw
        // ClassCastException.
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
        return stub;

    }

}
