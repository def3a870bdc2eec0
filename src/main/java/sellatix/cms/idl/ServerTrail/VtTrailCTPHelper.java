/*
 * Moves VtTrailCTP references in and out of CORBA Any values and marshal streams, and turns
 * generic object references into typed ones. read and extract both go through narrow, so each
 * incoming reference is type-checked before a caller gets it. write and insert pass the reference
 * on unchanged. When a plain CORBA object is narrowed, it is wrapped in a new _VtTrailCTPStub that
 * shares its delegate.
 */
package sellatix.cms.idl.ServerTrail;

public final class VtTrailCTPHelper
{
  /**
   * Repository id used by type() and by the _is_a check in narrow; it must match the first id the
   * servant reports, or narrowing a remote reference fails.
   */
  private static String  _id = "IDL:ServerTrail/VtTrailCTP:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.ServerTrail.VtTrailCTP that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.ServerTrail.VtTrailCTP extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Each call initialises an ORB through ORB.init() and builds a new interface TypeCode from the
    // repository id and name.
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.ServerTrail.VtTrailCTPHelper.id (), "VtTrailCTP");
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.ServerTrail.VtTrailCTP read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class is passed so the stream can build a _VtTrailCTPStub; narrow then returns it
    // directly because it already implements VtTrailCTP.
    return narrow (istream.read_Object (_VtTrailCTPStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.ServerTrail.VtTrailCTP value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Accepts any Java object: null gives null, an existing VtTrailCTP is returned as is, another
   * CORBA object goes to the checked overload, and anything else raises BAD_PARAM.
   */
  public static sellatix.cms.idl.ServerTrail.VtTrailCTP narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.ServerTrail.VtTrailCTP)
      return (sellatix.cms.idl.ServerTrail.VtTrailCTP)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  /**
   * Asks the target through _is_a whether it supports the repository id, which can mean a call to
   * a remote object; a refusal raises BAD_PARAM.
   */
  public static sellatix.cms.idl.ServerTrail.VtTrailCTP narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.ServerTrail.VtTrailCTP)
      return (sellatix.cms.idl.ServerTrail.VtTrailCTP)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // The new stub takes over the delegate of the given reference, so both talk to the same
      // target; the cast assumes obj is an ObjectImpl.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.ServerTrail._VtTrailCTPStub stub = new sellatix.cms.idl.ServerTrail._VtTrailCTPStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow but skips the _is_a check, so a reference to another interface is wrapped
   * without error and the mismatch only shows up on a later call.
   */
  public static sellatix.cms.idl.ServerTrail.VtTrailCTP unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.ServerTrail.VtTrailCTP)
      return (sellatix.cms.idl.ServerTrail.VtTrailCTP)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.ServerTrail._VtTrailCTPStub stub = new sellatix.cms.idl.ServerTrail._VtTrailCTPStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
