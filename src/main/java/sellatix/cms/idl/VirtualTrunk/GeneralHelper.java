/*
 * Converts General object references to and from CORBA streams and Any values, and checks their
 * type. read and extract both end in narrow. narrow returns the argument itself when it already
 * implements General. Otherwise it asks the target whether it supports the repository id, and on a
 * yes wraps the target's delegate in a new _GeneralStub. unchecked_narrow does the same wrapping
 * without asking. write and insert pass the reference on as a plain CORBA object.
 */
package sellatix.cms.idl.VirtualTrunk;

public final class GeneralHelper
{
  /**
   * Repository id that narrow asks the target about and that type() puts into the interface
   * TypeCode.
   */
  private static String  _id = "IDL:VirtualTrunk/General:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.VirtualTrunk.General that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.VirtualTrunk.General extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  /**
   * Builds a new interface TypeCode through the singleton ORB on every call; it is not cached,
   * unlike the struct and sequence helpers.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.VirtualTrunk.GeneralHelper.id (), "General");
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.VirtualTrunk.General read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_GeneralStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.VirtualTrunk.General value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Entry point for any Java object: null gives null, a General is returned as is, any other CORBA
   * object goes to the checked overload, and anything else raises BAD_PARAM.
   */
  public static sellatix.cms.idl.VirtualTrunk.General narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.VirtualTrunk.General)
      return (sellatix.cms.idl.VirtualTrunk.General)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  /**
   * For a reference that is not already a General, _is_a may go out to the target object; a false
   * answer raises BAD_PARAM instead of returning a stub.
   */
  public static sellatix.cms.idl.VirtualTrunk.General narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.VirtualTrunk.General)
      return (sellatix.cms.idl.VirtualTrunk.General)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // The new stub reuses the existing delegate, so its calls reach the same target object as
      // the original reference.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _GeneralStub stub = new _GeneralStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Wraps the delegate exactly as narrow does, but skips the _is_a query, so no call is made to
   * confirm the type.
   */
  public static sellatix.cms.idl.VirtualTrunk.General unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.VirtualTrunk.General)
      return (sellatix.cms.idl.VirtualTrunk.General)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _GeneralStub stub = new _GeneralStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
