/*
 * Converts ChassisModule references to and from CORBA carriers: Any values, marshalling streams
 * and TypeCodes, all keyed on the repository id that id() returns. Reading and extracting both end
 * in narrow. narrow returns an object that already implements ChassisModule as is; otherwise it
 * wraps the reference's delegate in a new _ChassisModuleStub.
 */
package sellatix.cms.idl.Equipment;

public final class ChassisModuleHelper
{

  public static void insert (org.omg.CORBA.Any a, ChassisModule that)
  {
    a.insert_Object (that);
  }

  public static ChassisModule extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  /**
   * Calls ORB.init() on every use, which yields the singleton ORB, and builds an interface
   * TypeCode from the same id string as id().
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    return org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:Equipment/ChassisModule:1.0", "ChassisModule");
  }

public static String id ()
{
  return "IDL:Equipment/ChassisModule:1.0";
}

public static ChassisModule read (org.omg.CORBA.portable.InputStream istream)
{
  return narrow (istream.read_Object (_ChassisModuleStub.class));
}

public static void write (org.omg.CORBA.portable.OutputStream ostream, ChassisModule value)
{
  ostream.write_Object ((org.omg.CORBA.Object) value);
}

/**
 * Dispatches untyped input. Null gives null, and a ChassisModule comes back unchanged. Any other
 * CORBA object goes to the typed overload, and anything else raises BAD_PARAM.
 */
public static ChassisModule narrow (Object obj)
{
  if (obj == null)
    return null;
  else if (obj instanceof ChassisModule)
    return (ChassisModule)obj;
  else if (obj instanceof org.omg.CORBA.Object)
    return narrow ((org.omg.CORBA.Object)obj);
  else
    throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
}

/**
 * The _is_a check may contact the remote object to confirm the repository id. A reference of
 * another type raises BAD_PARAM instead of producing a stub.
 */
public static ChassisModule narrow (org.omg.CORBA.Object obj)
{
  if (obj == null)
    return null;
  else if (obj instanceof ChassisModule)
    return (ChassisModule)obj;
  else if (!obj._is_a (id ()))
    throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  else
  {
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
    _ChassisModuleStub stub = new _ChassisModuleStub ();
        stub._set_delegate(delegate);
        return stub;
  }
}

/**
 * Skips the _is_a check, so no remote type test is made, and a reference of another type still
 * yields a stub.
 */
public static ChassisModule unchecked_narrow (org.omg.CORBA.Object obj)
{
  if (obj == null)
    return null;
  else if (obj instanceof ChassisModule)
    return (ChassisModule)obj;
  else
  {
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
    _ChassisModuleStub stub = new _ChassisModuleStub ();
        stub._set_delegate(delegate);
        return stub;

  }
}

}
