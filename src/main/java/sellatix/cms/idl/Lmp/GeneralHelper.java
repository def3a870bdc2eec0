/*
 * Converts between General references and CORBA wire forms: Any values, portable streams and plain
 * object references. read and every narrow share one lazily loaded stub class, so an object
 * already of that class comes back from a narrow as it is. narrow(java.lang.Object) passes CORBA
 * objects on to narrow(org.omg.CORBA.Object), which asks the remote side through _is_a before
 * wrapping the reference's delegate in a new stub; unchecked_narrow wraps without asking.
 */
package sellatix.cms.idl.Lmp;

public final class GeneralHelper
{
    public static void insert(org.omg.CORBA.Any a, General that)
    {
        a.insert_Object(that);
    }

    public static General extract(org.omg.CORBA.Any a)
    {
        return narrow(a.extract_Object());
    }

    /**
     * Cached _GeneralStub class, loaded by name on first use by read or any narrow and reused
     * after that.
     */
    static Class generalStubClass;

    public static org.omg.CORBA.TypeCode type()
    {
        // Builds a fresh interface TypeCode from the singleton ORB on every call, pairing the
        // repository id with the name General.
        return org.omg.CORBA.ORB.init()
            .create_interface_tc(id(), "General");
    }

    public static String id()
    {
        return "IDL:Lmp/General:1.0";
    }

    public static General read(org.omg.CORBA.portable.InputStream stream)
    {
        // Passes the stub class to read_Object so the ORB can build a reference of that class,
        // which narrow then returns at its identity check.
        return
            narrow(
            stream.read_Object(generalStubClass == null ? (generalStubClass = classForName("sellatix.cms.idl.Lmp._GeneralStub")) : generalStubClass));
    }

    public static void write(org.omg.CORBA.portable.OutputStream stream, General that)
    {
        stream.write_Object(that);
    }

    public static General narrow(java.lang.Object obj)
    {
        if (obj == null) return null;
        else if (obj.getClass() == (generalStubClass == null ? (generalStubClass = classForName("sellatix.cms.idl.Lmp._GeneralStub")) : generalStubClass)) return (General)obj;
        else if (obj instanceof General) return (General)obj;
        else if (obj instanceof org.omg.CORBA.Object) return narrow((org.omg.CORBA.Object)obj);
        // Reached only by objects that are neither null, a General nor a CORBA object.
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static General narrow(org.omg.CORBA.Object that)
    {
        if (that == null) return null;
        else if (that.getClass() == (generalStubClass == null ? (generalStubClass = classForName("sellatix.cms.idl.Lmp._GeneralStub")) : generalStubClass)) return (General)that;
        else if (that instanceof General) return (General)that;
        else if (that._is_a("IDL:Lmp/General:1.0"))
        {
            _GeneralStub result;
            result = new _GeneralStub();
            // The cast requires the reference to be an ObjectImpl, otherwise a ClassCastException
            // is thrown; the new stub shares the original's delegate.
            result._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
            return (General)result;
        }
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    public static General unchecked_narrow(org.omg.CORBA.Object that)
    {
        if (that == null) return null;
        else if (that.getClass() == (generalStubClass == null ? (generalStubClass = classForName("sellatix.cms.idl.Lmp._GeneralStub")) : generalStubClass)) return (General)that;
        else if (that instanceof General) return (General)that;
        _GeneralStub result;
        result = new _GeneralStub();
        result._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
        return (General)result;
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // Turns the checked lookup failure into an error, keeping the ClassNotFoundException
            // as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    } // classForName

} // class GeneralHelper
