/*
 * Converts between the General interface and CORBA Any values and streams, and turns generic
 * object references into General references. read and extract both pass through narrow, so a
 * reference of another type fails with BAD_PARAM, while write and insert send the reference
 * unchanged. The repository id in _id is the shared key: type builds the TypeCode from it and
 * narrow checks it with _is_a.
 */
package sellatix.cms.idl.Ds123Media;


public final class GeneralHelper
{
  private static String  _id = "IDL:Ds123Media/General:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.General that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.Ds123Media.General extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Builds a new interface TypeCode from the id and the name General on each call; nothing is
    // cached.
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.Ds123Media.GeneralHelper.id (), "General");
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Ds123Media.General read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class lets the stream build a _GeneralStub, which narrow then returns
    // through its class check.
    return sellatix.cms.idl.Ds123Media.GeneralHelper.narrow (istream.read_Object (sellatix.cms.idl.Ds123Media._GeneralStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.General value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Narrow CORBA::Object to sellatix.cms.idl.Ds123Media.General
   * @param obj the CORBA Object
   * @return General Object
   */
  public static sellatix.cms.idl.Ds123Media.General narrow (final java.lang.Object obj)
  {
    // Checks in order: null gives null, a stub or any General is cast, any other CORBA object goes
    // to the overload below, and anything else, such as a String, raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj.getClass () == _GeneralStub.class)
      return (sellatix.cms.idl.Ds123Media.General) obj;
    else if (obj instanceof sellatix.cms.idl.Ds123Media.General)
      return (sellatix.cms.idl.Ds123Media.General) obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object) obj);

    throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  /**
   * Narrow CORBA::Object to sellatix.cms.idl.Ds123Media.General
   * @param obj the CORBA Object
   * @return General Object
   */
  public static sellatix.cms.idl.Ds123Media.General narrow (final org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _GeneralStub.class)
      return (sellatix.cms.idl.Ds123Media.General) obj;
    else if (obj instanceof sellatix.cms.idl.Ds123Media.General)
      return (sellatix.cms.idl.Ds123Media.General) obj;
    else if (obj._is_a (sellatix.cms.idl.Ds123Media.GeneralHelper.id ()))
    {
      // The new stub shares obj's delegate, so both reach the same object; obj must be an
      // ObjectImpl or the cast throws ClassCastException.
      _GeneralStub stub = new _GeneralStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }

    throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  /**
   * Special method for framework use
   * @param obj the CORBA Object
   * @return General Object
   */
  public static sellatix.cms.idl.Ds123Media.General unchecked_narrow (final org.omg.CORBA.Object obj)
  {
    // Skips the _is_a check, so a reference of another type is wrapped here without error.
    if (obj == null)
      return null;
    else if (obj.getClass () == _GeneralStub.class)
      return (sellatix.cms.idl.Ds123Media.General) obj;
    else if (obj instanceof sellatix.cms.idl.Ds123Media.General)
      return (sellatix.cms.idl.Ds123Media.General) obj;
    else
    {
      _GeneralStub stub = new _GeneralStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
  }

} // class GeneralHelper
