/*
 * Converts between ProtectionGroup references and the CORBA forms they travel in: Any values,
 * marshalling streams and untyped object references. insert and write store references as given,
 * while extract and read pass theirs through narrow so callers receive a typed ProtectionGroup or
 * null. narrow checks the remote type before wrapping a reference, while unchecked_narrow wraps
 * without asking.
 */
package sellatix.cms.idl.Equipment;

public final class ProtectionGroupHelper
{
    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.ProtectionGroup that) 
    {
        a.insert_Object(that);
    }

    public static sellatix.cms.idl.Equipment.ProtectionGroup extract(org.omg.CORBA.Any a) 
    {
        return narrow(a.extract_Object());
    }

    /**
     * Builds a fresh interface TypeCode on each call from the singleton ORB that ORB.init()
     * returns, pairing the repository id with the simple name.
     */
    public static org.omg.CORBA.TypeCode type() 
    {
        return org.omg.CORBA.ORB.init().create_interface_tc(sellatix.cms.idl.Equipment.ProtectionGroupHelper.id(),"ProtectionGroup");
    }

    public static String id() 
    {
        return _id;
    }

    /**
     * Repository id; the same literal is repeated in narrow's _is_a check and in the POA's ids
     * array, so all three must change together.
     */
    private static String _id = "IDL:Equipment/ProtectionGroup:1.0";

    public static sellatix.cms.idl.Equipment.ProtectionGroup read(org.omg.CORBA.portable.InputStream istream) 
    {
        // Passing the stub class lets the stream build a _ProtectionGroupStub for the incoming
        // reference, which narrow then returns directly because it already implements
        // ProtectionGroup.
        return narrow(istream.read_Object(sellatix.cms.idl.Equipment._ProtectionGroupStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.ProtectionGroup value) 
    {
        ostream.write_Object(value);
    }

    /**
     * Entry point for arbitrary Java objects: null stays null, a ProtectionGroup is cast, any
     * other CORBA object goes to the checked overload, and anything else raises BAD_PARAM.
     */
    public static sellatix.cms.idl.Equipment.ProtectionGroup narrow(java.lang.Object obj) 
    {
        if (obj == null)
            return null;
        else if (obj instanceof sellatix.cms.idl.Equipment.ProtectionGroup)
            return(sellatix.cms.idl.Equipment.ProtectionGroup)obj;
        else if (obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object)obj);
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static sellatix.cms.idl.Equipment.ProtectionGroup narrow(org.omg.CORBA.Object obj) 
    {
        if (obj == null) 
        {
            return null;
        } 
        else if (obj instanceof sellatix.cms.idl.Equipment.ProtectionGroup) 
            return(sellatix.cms.idl.Equipment.ProtectionGroup)obj;
        else if (obj._is_a("IDL:Equipment/ProtectionGroup:1.0")) 
        {
            sellatix.cms.idl.Equipment._ProtectionGroupStub stub;
            stub = new sellatix.cms.idl.Equipment._ProtectionGroupStub();
            ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        } 
        else 
        {
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        }
    }

    /**
     * Skips the _is_a check, so any non-null reference of another class is wrapped in a stub
     * without contacting the object.
     */
    public static sellatix.cms.idl.Equipment.ProtectionGroup unchecked_narrow(org.omg.CORBA.Object obj) 
    {
        if (obj == null)
            return null;
        else if (obj instanceof sellatix.cms.idl.Equipment.ProtectionGroup)
            return(sellatix.cms.idl.Equipment.ProtectionGroup)obj;
        else {
            sellatix.cms.idl.Equipment._ProtectionGroupStub stub;
            stub = new sellatix.cms.idl.Equipment._ProtectionGroupStub();
            ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
    }

}
