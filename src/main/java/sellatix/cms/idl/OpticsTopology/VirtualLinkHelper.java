/*
 * Converts VirtualLink references to and from CORBA Any values and marshalling streams, and
 * narrows generic object references to the typed interface. read asks the stream for a
 * _VirtualLinkStub, and both read and extract pass the result through narrow. narrow returns an
 * already typed reference as it is. Otherwise it checks the remote type with _is_a before wrapping
 * the reference's delegate in a new stub, while unchecked_narrow skips that remote check.
 */
package sellatix.cms.idl.OpticsTopology;

public final class VirtualLinkHelper
{
 public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.VirtualLink that)
 {
        a.insert_Object(that);
 }

 public static sellatix.cms.idl.OpticsTopology.VirtualLink extract(org.omg.CORBA.Any a)
 {
        return narrow(a.extract_Object());
 }

 public static org.omg.CORBA.TypeCode type()
 {
  // ORB.init() with no arguments returns the singleton ORB, so no full ORB is created on each
  // call. The TypeCode pairs id() with the name VirtualLink.
  return org.omg.CORBA.ORB.init().create_interface_tc(id(),"VirtualLink");
 }

 public static String id()
 {
  return "IDL:OpticsTopology/VirtualLink:1.0";
 }

 public static sellatix.cms.idl.OpticsTopology.VirtualLink read(org.omg.CORBA.portable.InputStream istream)
 {
  return narrow(istream.read_Object(_VirtualLinkStub.class));
 }

 public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.VirtualLink value)
 {
  ostream.write_Object(value);
 }

 /**
  * Because of the cast, a CORBA object is passed on to the other overload. Any other non-null
  * object, such as a String, fails with BAD_PARAM.
  */
 public static sellatix.cms.idl.OpticsTopology.VirtualLink narrow(java.lang.Object obj)
 {
        if (obj == null)
            return null;
        else if (obj.getClass() == _VirtualLinkStub.class)
            return (sellatix.cms.idl.OpticsTopology.VirtualLink) obj;
        else if (obj instanceof sellatix.cms.idl.OpticsTopology.VirtualLink)
            return (sellatix.cms.idl.OpticsTopology.VirtualLink) obj;
        else if (obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object) obj);

        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
 }

 public static sellatix.cms.idl.OpticsTopology.VirtualLink narrow(org.omg.CORBA.Object obj)
 {


        if (obj == null)
            return null;
        else if (obj.getClass() == _VirtualLinkStub.class)
            return (sellatix.cms.idl.OpticsTopology.VirtualLink) obj;
        else if (obj instanceof sellatix.cms.idl.OpticsTopology.VirtualLink)
            return (sellatix.cms.idl.OpticsTopology.VirtualLink) obj;
        else if (!obj._is_a("IDL:OpticsTopology/VirtualLink:1.0"))
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        else
        {
           // The new stub shares the original reference's delegate, so both refer to the same
           // remote object.
           _VirtualLinkStub stub = new _VirtualLinkStub();
           stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
           return stub;
        }
 }

 public static sellatix.cms.idl.OpticsTopology.VirtualLink unchecked_narrow(org.omg.CORBA.Object obj)
 {
        if (obj == null)
            return null;
        else if (obj.getClass() == _VirtualLinkStub.class)
            return (sellatix.cms.idl.OpticsTopology.VirtualLink) obj;
        else if (obj instanceof sellatix.cms.idl.OpticsTopology.VirtualLink)
            return (sellatix.cms.idl.OpticsTopology.VirtualLink) obj;
        else
        {
           _VirtualLinkStub stub = new _VirtualLinkStub();
           stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
           return stub;
        }
 }

}
