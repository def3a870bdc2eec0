/*
 * Lets Entity object references travel through CORBA: it puts them into and takes them out of Any
 * values and marshal streams, and converts generic object references into typed Entity references.
 * Every read and extract passes through narrow, so a caller gets either null, an existing Entity,
 * or a new _EntityStub that shares the source reference's ORB delegate.
 */
package sellatix.cms.idl.Equipment;

public final class EntityHelper
{
  private static String  _id = "IDL:Equipment/Entity:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.Entity that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.Equipment.Entity extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  /**
   * Builds a fresh interface TypeCode on each call from the repository id and the name "Entity";
   * nothing is cached.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.Equipment.EntityHelper.id (), "Entity");
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.Entity read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class tells the ORB which proxy class to create for the incoming reference,
    // and narrow then returns that proxy as it is.
    return sellatix.cms.idl.Equipment.EntityHelper.narrow (istream.read_Object (_EntityStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.Entity value)
  {
    ostream.write_Object (value);
  }

  /**
   * Entry point for untyped input: null yields null, an _EntityStub or any other Entity is simply
   * cast, a CORBA object goes to the checking overload below, and anything else raises BAD_PARAM.
   */
  public static Entity narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _EntityStub.class)
      return (Entity)obj;
    else if (obj instanceof Entity)
      return (Entity)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static Entity narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _EntityStub.class)
      return (Entity)obj;
    else if (obj instanceof Entity)
      return (Entity)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // The cast requires obj to be an ObjectImpl. The new stub reuses its delegate, so both
      // references reach the same target object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _EntityStub stub = new _EntityStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Same as the checked narrow but without the _is_a test, so any non-null object reference is
   * wrapped in an _EntityStub.
   */
  public static Entity unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _EntityStub.class)
      return (Entity)obj;
    else if (obj instanceof Entity)
      return (Entity)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _EntityStub stub = new _EntityStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
