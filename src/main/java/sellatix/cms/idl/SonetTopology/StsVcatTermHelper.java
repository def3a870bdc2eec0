/*
 * Converts StsVcatTerm object references to and from CORBA Any values and CDR streams, and narrows
 * generic references to the StsVcatTerm type. Both read and extract pass their result through
 * narrow. narrow returns the reference unchanged when it is already a _StsVcatTermStub or an
 * StsVcatTerm. Otherwise it wraps the reference's ORB delegate in a new stub. The repository id in
 * _id is what the checked narrow passes to _is_a, and it is also the id that type() builds its
 * TypeCode from.
 */
package sellatix.cms.idl.SonetTopology;

public final class StsVcatTermHelper
{
  private static String  _id = "IDL:SonetTopology/StsVcatTerm:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.StsVcatTerm that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.SonetTopology.StsVcatTerm extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Each call runs ORB.init() with no arguments and builds a new interface TypeCode from the
    // repository id and the simple name.
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.SonetTopology.StsVcatTermHelper.id (), "StsVcatTerm");
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.SonetTopology.StsVcatTerm read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class lets the stream build a _StsVcatTermStub directly, which the first
    // class test in narrow then returns without a remote check.
    return narrow (istream.read_Object (_StsVcatTermStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.StsVcatTerm value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static sellatix.cms.idl.SonetTopology.StsVcatTerm narrow (java.lang.Object obj)
  {
    // This overload accepts any Java object. Non-CORBA objects that are not StsVcatTerm instances
    // fail with BAD_PARAM, while CORBA objects go on to the typed overload.
    if (obj == null)
      return null;
    else if (obj.getClass () == sellatix.cms.idl.SonetTopology._StsVcatTermStub.class)
      return (sellatix.cms.idl.SonetTopology.StsVcatTerm)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.StsVcatTerm)
      return (sellatix.cms.idl.SonetTopology.StsVcatTerm)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static sellatix.cms.idl.SonetTopology.StsVcatTerm narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == sellatix.cms.idl.SonetTopology._StsVcatTermStub.class)
      return (sellatix.cms.idl.SonetTopology.StsVcatTerm)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.StsVcatTerm)
      return (sellatix.cms.idl.SonetTopology.StsVcatTerm)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // The new stub shares the existing delegate, so it talks to the same target object as the
      // original reference.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.SonetTopology._StsVcatTermStub stub = new sellatix.cms.idl.SonetTopology._StsVcatTermStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Unlike narrow, this skips the _is_a test and wraps any non-null reference in a stub without
   * checking its type.
   */
  public static sellatix.cms.idl.SonetTopology.StsVcatTerm unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == sellatix.cms.idl.SonetTopology._StsVcatTermStub.class)
      return (sellatix.cms.idl.SonetTopology.StsVcatTerm)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.StsVcatTerm)
      return (sellatix.cms.idl.SonetTopology.StsVcatTerm)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.SonetTopology._StsVcatTermStub stub = new sellatix.cms.idl.SonetTopology._StsVcatTermStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
