/*
 * Converts between Defaults references and their CORBA forms: inserting into and extracting from
 * an Any, writing and reading object references on portable streams, and narrowing generic
 * references to the Defaults type. extract and read both funnel into narrow, so the same type
 * check applies to each way a reference arrives. narrow accepts an instance of the _DefaultsStub
 * class or any Defaults directly; otherwise it asks the object through _is_a and wraps its
 * delegate in a new stub. The stub class is loaded by name through loadClass on first use and
 * cached in a static field that every method reads.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.ORB;

public final class DefaultsHelper
{ // begin DefaultsHelper



    //========================================
    // static members
    static Class defaultsStubClass = null;

    //========================================
    public static void insert (org.omg.CORBA.Any a, Defaults that)
    { // begin insert
        a.insert_Object(that);
    } // end insert

    //========================================
    public static Defaults extract(org.omg.CORBA.Any a)
    { // begin extract
        // Goes through narrow, so an Any holding an object that is not a Defaults ends in
        // BAD_PARAM rather than a bad cast.
        return narrow(a.extract_Object());
    } // end extract

    //========================================
    public static org.omg.CORBA.TypeCode type()
    { // begin type
        ORB orb;
        // The no-argument ORB.init() returns the process-wide singleton ORB, used here only as a
        // TypeCode factory.
        orb = ORB.init();
        return orb.create_interface_tc(id(), "Defaults");
    } // end type

    //========================================
    public static java.lang.String id()
    { // begin id
        return "IDL:Node/Defaults:1.0";
    } // end id

    //========================================
    public static Defaults read(org.omg.CORBA.portable.InputStream _in)
    { // begin read
        // Passing the stub class lets the stream build the reference as a _DefaultsStub; narrow
        // then accepts it on the class check without a remote call.
        return narrow(_in.read_Object((defaultsStubClass==null) ? (defaultsStubClass = loadClass ("sellatix.cms.idl.Node._DefaultsStub")) : defaultsStubClass));
    } // end read

    //========================================
    public static void write (org.omg.CORBA.portable.OutputStream _out, Defaults _s)
    { // begin write
        _out.write_Object(_s);
    } // end write

    //========================================
    public static Defaults narrow(java.lang.Object _ref)
    { // begin narrow
        // A null reference is passed through as null rather than rejected.
        if (_ref == null) return null;
        if ((_ref.getClass()==((defaultsStubClass==null) ? (defaultsStubClass = loadClass ("sellatix.cms.idl.Node._DefaultsStub")) : defaultsStubClass))) return (Defaults)_ref;
        if (_ref instanceof Defaults) return (Defaults)_ref;
        // A CORBA object that is not yet a Defaults goes to the CORBA overload, which can check
        // the remote type; any other Java object falls through to BAD_PARAM.
        if (_ref instanceof org.omg.CORBA.Object) return narrow((org.omg.CORBA.Object)_ref);
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    } // end narrow

    //========================================
    public static Defaults narrow(org.omg.CORBA.Object _obj)
    { // begin narrow
        if (_obj == null) return null;
        if ((_obj.getClass()==((defaultsStubClass==null) ? (defaultsStubClass = loadClass ("sellatix.cms.idl.Node._DefaultsStub")) : defaultsStubClass))) return (Defaults)_obj;
        if (_obj instanceof Defaults) return (Defaults)_obj;
        // _is_a compares the object's type against the repository ID from id(), which can mean a
        // call to the remote object.
        if (_obj._is_a(id())) {
            _DefaultsStub _stub;
            _stub = new _DefaultsStub();
            // The new stub shares the original reference's delegate, so calls through it reach the
            // same remote object.
            _stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)_obj)._get_delegate());
            return _stub;
        }
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    } // end narrow

    //========================================
    public static Defaults unchecked_narrow(org.omg.CORBA.Object _obj)
    { // begin unchecked_narrow
        // Skips the _is_a check, so a wrong-typed reference is only found when a call fails; the
        // object must be an ObjectImpl or the cast throws ClassCastException.
        if (_obj == null) return null;
        if ((_obj.getClass()==((defaultsStubClass==null) ? (defaultsStubClass = loadClass ("sellatix.cms.idl.Node._DefaultsStub")) : defaultsStubClass))) return (Defaults)_obj;
        if (_obj instanceof Defaults) return (Defaults)_obj;
        _DefaultsStub _stub;
        _stub = new _DefaultsStub();
        _stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)_obj)._get_delegate());
        return _stub;
    } // end unchecked_narrow

    
     static Class loadClass (String className)   {
	try {
	    try {
		return Class.forName (className);
	    } catch (ClassNotFoundException e) {
		// A missing class becomes a NoClassDefFoundError, keeping the ClassNotFoundException as
		// its cause.
		throw (NoClassDefFoundError)new NoClassDefFoundError ().initCause (e);
	    }
	} catch (Throwable e) {
	    throw rethrow(e);
	}
    }
     /**
      * Generic cast trick: T is erased, so any Throwable leaves here unchecked and unwrapped; the
      * RuntimeException return type lets callers write throw rethrow(e).
      */
     static private <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
          throw (T)e;
     }    
        
} // end DefaultsHelper
