/*
 * Moves EntityTable references through Any values and marshal streams and converts generic
 * references into typed ones. Reads and extracts go through narrow, which returns null, an
 * existing EntityTable, or a new _EntityTableStub bound to the source's delegate. The checked
 * narrow asks the object for the id "IDL:Equipment/EntityTable:1.0"; unchecked_narrow skips that
 * question.
 */
package sellatix.cms.idl.Equipment;

public final class EntityTableHelper
{
  private static String  _id = "IDL:Equipment/EntityTable:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.EntityTable that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.Equipment.EntityTable extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Creates a new interface TypeCode from the id and the name "EntityTable" on each call.
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.Equipment.EntityTableHelper.id (), "EntityTable");
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.EntityTable read (org.omg.CORBA.portable.InputStream istream)
  {
    // Asks the ORB to build the incoming reference as an _EntityTableStub, which narrow then
    // returns by its class check.
    return sellatix.cms.idl.Equipment.EntityTableHelper.narrow (istream.read_Object (_EntityTableStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.EntityTable value)
  {
    ostream.write_Object (value);
  }

  /**
   * Untyped input: null gives null, an EntityTable is cast, any other CORBA object goes to the
   * overload below, and other values raise BAD_PARAM.
   */
  public static EntityTable narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _EntityTableStub.class)
      return (EntityTable)obj;
    else if (obj instanceof EntityTable)
      return (EntityTable)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static EntityTable narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _EntityTableStub.class)
      return (EntityTable)obj;
    else if (obj instanceof EntityTable)
      return (EntityTable)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // The cast to ObjectImpl must hold. The stub shares the delegate, so calls on it reach the
      // same target as obj.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _EntityTableStub stub = new _EntityTableStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Wraps any non-null reference in a stub without checking its type, unlike narrow.
   */
  public static EntityTable unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _EntityTableStub.class)
      return (EntityTable)obj;
    else if (obj instanceof EntityTable)
      return (EntityTable)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _EntityTableStub stub = new _EntityTableStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
