/*
 * Moves Orderwire references between Java and CORBA's Any values and marshalled streams. insert
 * and write hand the reference over unchanged. extract and read send what arrives through narrow.
 * narrow keeps an existing Orderwire, or builds an _OrderwireStub around the reference's delegate
 * after confirming its type. type wraps the repository id in _id in an interface TypeCode, and
 * OrderwirePOA reports that same id.
 */
package sellatix.cms.idl.Equipment;

public final class OrderwireHelper
{
  private static String  _id = "IDL:Equipment/Orderwire:1.0";

  public static void insert (org.omg.CORBA.Any a, Orderwire that)
  {
    a.insert_Object (that);
  }

  public static Orderwire extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // The no-argument ORB.init() gives the singleton ORB, which is enough to build a TypeCode;
    // every call returns a new one.
    return org.omg.CORBA.ORB.init ().create_interface_tc (OrderwireHelper.id (), "Orderwire");
  }

  public static String id ()
  {
    return _id;
  }

  public static Orderwire read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class argument lets the stream create an _OrderwireStub for the incoming reference
    // before narrow examines it.
    return narrow (istream.read_Object (_OrderwireStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Orderwire value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Entry point for untyped input. null gives null, Orderwire instances are cast, other CORBA
   * objects go through the checked overload, and any other object raises BAD_PARAM.
   */
  public static Orderwire narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _OrderwireStub.class)
      return (Orderwire)obj;
    else if (obj instanceof Orderwire)
      return (Orderwire)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static Orderwire narrow (org.omg.CORBA.Object obj)
  {
    // If the reference is not already an Orderwire, _is_a checks it against the Orderwire
    // repository id, and a mismatch raises BAD_PARAM instead of producing a stub.
    if (obj == null)
      return null;
    else if (obj.getClass () == _OrderwireStub.class)
      return (Orderwire)obj;
    else if (obj instanceof Orderwire)
      return (Orderwire)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // The stub reuses the source reference's delegate rather than copying state; the cast
      // requires obj to be an ObjectImpl.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.Equipment._OrderwireStub stub = new sellatix.cms.idl.Equipment._OrderwireStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Skips the _is_a query that narrow performs, so no type check happens here.
   */
  public static Orderwire unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _OrderwireStub.class)
      return (Orderwire)obj;
    else if (obj instanceof Orderwire)
      return (Orderwire)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.Equipment._OrderwireStub stub = new sellatix.cms.idl.Equipment._OrderwireStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
