/*
 * Converts between CORBA object references and General. read takes a reference off a stream, and
 * narrow returns it as a General. An object that already implements General or is a _GeneralStub
 * is returned as is; otherwise its delegate is wrapped in a new _GeneralStub. insert, extract and
 * write pass the reference through an Any or stream. type() builds a new interface TypeCode on
 * every call.
 */
package sellatix.cms.idl.FCTrunk;

public final class GeneralHelper
{
    public static void insert (org.omg.CORBA.Any any, General s)
    {
        any.insert_Object(s);
    }

    public static General extract(org.omg.CORBA.Any any)
    {
        return narrow(any.extract_Object());
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        return org.omg.CORBA.ORB.init().create_interface_tc("IDL:FCTrunk/General:1.0", "General");
    }

    public static String id()
    {
        return "IDL:FCTrunk/General:1.0";
    }

    public static General read(org.omg.CORBA.portable.InputStream istream)
    {
        // Asks the stream for a reference of the _GeneralStub class, then narrows it; a null
        // reference comes back as null.
        return narrow(istream.read_Object(_GeneralStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, General s)
    {
        ostream.write_Object(s);
    }

    // helper methods
    public static General narrow(java.lang.Object obj)
    {
        // Plain Java objects that are not General raise BAD_PARAM; CORBA objects go on to the
        // checked narrow below.
        if (obj == null)
            return null;
        else if (obj.getClass() == _GeneralStub.class)
            return (General) obj;
        else if (obj instanceof General)
            return (General) obj;
        else if (obj instanceof org.omg.CORBA.Object)
        {
            return narrow((org.omg.CORBA.Object) obj);
        }
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static General narrow(org.omg.CORBA.Object obj)
        {
        if (obj == null)
            return null;
        else if (obj instanceof General)
            return (General) obj;
        else if (obj.getClass() == _GeneralStub.class)
            return (General) obj;
        else if (obj._is_a("IDL:FCTrunk/General:1.0"))
        {
            _GeneralStub stub = new _GeneralStub();
                    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    public static General unchecked_narrow(
            org.omg.CORBA.Object obj)
        {
            // Same as narrow, but without the _is_a call: any non-null reference that is not
            // already a General is wrapped in a new stub without its type being checked.
            if (obj == null)
                return null;
            else if (obj instanceof General)
                return (General) obj;
            else if (obj.getClass() == _GeneralStub.class)
                return (General) obj;
            else
            {
                _GeneralStub stub = new _GeneralStub();
                        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
                return stub;
            }
    }

}
