/*
 * Converts references to the remote General interface between plain CORBA objects, streams and Any
 * values. read and extract both end in narrow, which returns the object unchanged when it is
 * already a General. Otherwise it checks the repository ID and wraps the object's delegate in a
 * new client stub, while unchecked_narrow does the same wrapping without that check. Unlike the
 * exception helpers, type() builds a new TypeCode on every call.
 */
package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : General
 */
public final class GeneralHelper
{
    public static void insert(Any a, General that)
    {
        a.insert_Object(that);
    }
    
    public static General extract(Any a)
    {
        return narrow(a.extract_Object());
    }
    
    public static TypeCode type()
    {
        return ORB.init().create_interface_tc(id(), "General");
    }
    
    public static String id()
    {
        return "IDL:EtherTrunk/General:1.0";
    }
    
    public static General read(InputStream istream)
    {
        return narrow(istream.read_Object(_GeneralStub.class));
    }
    
    public static void write(OutputStream ostream, General value)
    {
        ostream.write_Object(value);
    }
    
    public static General narrow(Object obj)
    {
        // Takes a java.lang.Object; a CORBA object that is not yet a General is sent through the
        // cast to the CORBA overload, and any other type ends in BAD_PARAM.
        if (obj == null)
            return null;
        else if (obj.getClass() == _GeneralStub.class)
            return (General)obj;
        else if (obj instanceof General)
            return (General)obj;
        else if (obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object)obj);
 
        throw new BAD_PARAM("Failed to narrow in helper");
    }
    
    public static General narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == _GeneralStub.class)
            return (General)obj;
        else if (obj instanceof General)
            return (General)obj;
        else if (obj._is_a(id()))
        {
            // The object has confirmed it supports this repository ID, so a new stub takes over
            // its delegate and calls on the stub use that same underlying reference.
            _GeneralStub stub = new _GeneralStub();
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        }
 
        throw new BAD_PARAM("Narrow failed");
    }
    
    public static General unchecked_narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == _GeneralStub.class)
            return (General)obj;
        else if (obj instanceof General)
            return (General)obj;
        else
        {
            _GeneralStub stub = new _GeneralStub();
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        }
    }
    
}
