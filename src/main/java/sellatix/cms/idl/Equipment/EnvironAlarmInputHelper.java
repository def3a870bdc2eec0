/*
 * Converts EnvironAlarmInput references to and from CORBA Any values and marshalling streams, and
 * narrows untyped references to the interface. Incoming references pass through narrow: a local
 * implementation is returned as it is, and a remote one is wrapped in a _EnvironAlarmInputStub
 * that shares its delegate. The repository id in _id is what type() reports and what narrow asks
 * the remote object to confirm.
 */
package sellatix.cms.idl.Equipment;

final public class EnvironAlarmInputHelper
{
  private static String  _id = "IDL:Equipment/EnvironAlarmInput:1.0";

  public static void insert (org.omg.CORBA.Any a, EnvironAlarmInput that)
  {
    a.insert_Object (that);
  }

  public static EnvironAlarmInput extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // ORB.init() with no arguments returns the singleton ORB, and a new interface TypeCode is
    // built on every call.
    return org.omg.CORBA.ORB.init ().create_interface_tc (EnvironAlarmInputHelper.id (), "EnvironAlarmInput");
  }

  public static String id ()
  {
    return _id;
  }

  public static EnvironAlarmInput read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stream is asked to build the reference as a _EnvironAlarmInputStub before narrow checks
    // its type.
    return narrow (istream.read_Object (_EnvironAlarmInputStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, EnvironAlarmInput value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static EnvironAlarmInput narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof EnvironAlarmInput)
      return (EnvironAlarmInput)obj;
    else if (obj._is_a (id ()))
    {
      // remote reference of the right type: wrap its delegate in a stub
      _EnvironAlarmInputStub stub = new _EnvironAlarmInputStub();
      stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
      return stub;
    }
    else
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  public static EnvironAlarmInput narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _EnvironAlarmInputStub.class)
      return (EnvironAlarmInput)obj;
    else if (obj instanceof EnvironAlarmInput)
      return (EnvironAlarmInput)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object) obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static EnvironAlarmInput unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof EnvironAlarmInput)
      return (EnvironAlarmInput)obj;
    else
    {
      // No _is_a check is made, so no remote call is needed; an obj that is not an ObjectImpl
      // fails the cast with ClassCastException.
      _EnvironAlarmInputStub stub = new _EnvironAlarmInputStub();
      stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
      return stub;
    }
  }
}
