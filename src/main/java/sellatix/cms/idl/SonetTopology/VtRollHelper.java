/*
 * Converts VtRoll references to and from Any values and CDR streams, supplies the repository id
 * and interface TypeCode, and narrows generic object references to VtRoll. extract and read both
 * hand an org.omg.CORBA.Object to the typed narrow overload. As a result, each incoming non-null
 * reference comes back either as an existing VtRoll or as a new _VtRollStub that shares the
 * source's delegate.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class VtRollHelper
{
    public static void insert(Any any, VtRoll vtRoll)
    {
        any.insert_Object(vtRoll);
    }
    public static VtRoll extract(Any any)
    {
        return narrow(any.extract_Object());
    }
    /**
     * Calls ORB.init() and builds a fresh interface TypeCode on every call; nothing is cached
     * here.
     */
    public static TypeCode type()
    {
        return ORB.init().create_interface_tc("IDL:SonetTopology/VtRoll:1.0", "VtRoll");
    }
    public static String id()
    {
        return "IDL:SonetTopology/VtRoll:1.0";
    }
    public static VtRoll read(InputStream istream)
    {
        return narrow(istream.read_Object(_VtRollStub.class));
    }
    public static void write(OutputStream ostream, VtRoll value)
    {
        ostream.write_Object(value);
    }
    /**
     * Accepts any Java object: null gives null, a VtRoll is cast, another CORBA object goes to the
     * typed overload, and anything else raises BAD_PARAM.
     */
    public static VtRoll narrow(Object obj)
    {
        if(obj == null)
            return null;
        if(obj.getClass() == _VtRollStub.class)
            return (VtRoll)obj;
        if(obj instanceof VtRoll)
            return (VtRoll)obj;
        if(obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object)obj);
        throw new BAD_PARAM("Failed to narrow in helper");
    }
    public static VtRoll narrow(org.omg.CORBA.Object obj)
    {
        if(obj == null)
            return null;
        if(obj.getClass() == _VtRollStub.class)
            return (VtRoll)obj;
        if(obj instanceof VtRoll)
            return (VtRoll)obj;
        // _is_a checks the repository id, which for a remote reference can mean a call to the
        // server. On success the new stub shares obj's delegate, so both refer to the same target;
        // obj must be an ObjectImpl, or the cast throws ClassCastException.
        if(obj._is_a("IDL:SonetTopology/VtRoll:1.0"))
        {
            _VtRollStub stub = new _VtRollStub();
            ((ObjectImpl)stub)._set_delegate(((ObjectImpl)obj)._get_delegate());
            return (VtRoll)stub;
        }
        throw new BAD_PARAM("Narrow failed");
    }
    /**
     * Skips the _is_a check, so it makes no remote call; a reference of the wrong type is only
     * noticed when an operation on the stub is invoked.
     */
    public static VtRoll unchecked_narrow(org.omg.CORBA.Object obj)
    {
        if(obj == null)
            return null;
        if(obj.getClass() == _VtRollStub.class)
            return (VtRoll)obj;
        if(obj instanceof VtRoll)
            return (VtRoll)obj;
        _VtRollStub stub = new _VtRollStub();
        ((ObjectImpl)stub)._set_delegate(((ObjectImpl)obj)._get_delegate());
        return (VtRoll)stub;
    }
}
