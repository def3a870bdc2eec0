/*
 * Converts between NetworkConfig references and the generic CORBA forms. It covers Any insertion
 * and extraction, stream marshalling, and narrowing. Narrowing returns the object itself when it
 * already is the stub class or a NetworkConfig; otherwise it wraps the remote delegate in a new
 * _NetworkConfigStub. The stub class is loaded by name on first use and cached in a static field
 * shared by read and the narrow methods.
 */
package sellatix.cms.idl.Node;

public final class NetworkConfigHelper
{
    public static void insert( org.omg.CORBA.Any Value, sellatix.cms.idl.Node.NetworkConfig that )
    {
        Value.insert_Object( that );
    }

    public static NetworkConfig extract( org.omg.CORBA.Any that )
    {
        return narrow( that.extract_Object() );
    }

    /**
     * Calls ORB.init() with no arguments, which gives the singleton ORB, and builds a fresh
     * interface TypeCode from the repository id on each call.
     */
    public static org.omg.CORBA.TypeCode type()
    {
         // create a proper interface type
         return org.omg.CORBA.ORB.init().create_interface_tc( "IDL:Node/NetworkConfig:1.0", "NetworkConfig" );
    }

    public static String id()
    {
        return "IDL:Node/NetworkConfig:1.0";
    }

    public static NetworkConfig read( org.omg.CORBA.portable.InputStream in )
    {
        // Loads the stub class lazily into the cache and passes it to read_Object so the stream
        // can build a stub of that class; the result is then narrowed.
        return narrow( in.read_Object( (networkConfigStubClass == null ? networkConfigStubClass = classForName( "sellatix.cms.idl.Node._NetworkConfigStub" ) : networkConfigStubClass) ) );
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Node.NetworkConfig that)
    {
        out.write_Object(that);
    }

    /**
     * Accepts any Java object: null maps to null, CORBA objects go to the typed overload, and
     * anything else raises BAD_PARAM.
     */
    public static sellatix.cms.idl.Node.NetworkConfig narrow(java.lang.Object that)
    {
        if (that == null)
            return null;
        if (that.getClass() == (networkConfigStubClass == null ? networkConfigStubClass = classForName( "sellatix.cms.idl.Node._NetworkConfigStub" ) : networkConfigStubClass) )
            return (sellatix.cms.idl.Node.NetworkConfig)that;
        if (that instanceof sellatix.cms.idl.Node.NetworkConfig)
            return (sellatix.cms.idl.Node.NetworkConfig)that;
        if (that instanceof org.omg.CORBA.Object)
            return narrow( (org.omg.CORBA.Object)that );
        throw new org.omg.CORBA.BAD_PARAM( "Failed to narrow in helper" );
    }

    public static sellatix.cms.idl.Node.NetworkConfig narrow(org.omg.CORBA.Object that)
    {
        if (that == null)
            return null;
        // A fast path that accepts an exact stub-class match without a remote type check.
        if (that.getClass() == (networkConfigStubClass == null ? networkConfigStubClass = classForName( "sellatix.cms.idl.Node._NetworkConfigStub" ) : networkConfigStubClass) )
            return (sellatix.cms.idl.Node.NetworkConfig)that;
        if (that instanceof sellatix.cms.idl.Node.NetworkConfig)
            return (sellatix.cms.idl.Node.NetworkConfig)that;
        // _is_a asks whether the object supports this repository id, which for a remote reference
        // may mean a call to the object itself.
        if (that._is_a(id()))
        {
            sellatix.cms.idl.Node._NetworkConfigStub stub = new sellatix.cms.idl.Node._NetworkConfigStub();
            // The new stub shares the original reference's delegate, so both refer to the same
            // remote object.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM( "Narrow failed" );
    }

    /**
     * Skips the _is_a check; a reference of another type is wrapped anyway, and one that is not an
     * ObjectImpl fails the cast with ClassCastException.
     */
    public static sellatix.cms.idl.Node.NetworkConfig unchecked_narrow(org.omg.CORBA.Object that)
    {
        if (that == null)
            return null;
        if (that.getClass() == (networkConfigStubClass == null ? networkConfigStubClass = classForName( "sellatix.cms.idl.Node._NetworkConfigStub" ) : networkConfigStubClass) )
            return (sellatix.cms.idl.Node.NetworkConfig)that;
        if (that instanceof sellatix.cms.idl.Node.NetworkConfig)
            return (sellatix.cms.idl.Node.NetworkConfig)that;
        sellatix.cms.idl.Node._NetworkConfigStub stub = new sellatix.cms.idl.Node._NetworkConfigStub();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
        return stub;
    }

    /**
     * Holds the cached stub class, filled on first use by the conditional expressions above
     * without locking.
     */
    static Class networkConfigStubClass;

    static Class classForName(String className)
    {
        try
        {
            return Class.forName( className );
        }
        catch (ClassNotFoundException ex)
        {
            // Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the
            // original exception as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( ex );
        }
    }

}
