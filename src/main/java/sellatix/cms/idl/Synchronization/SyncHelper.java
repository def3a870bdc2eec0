/*
 * Converts Sync references to and from CORBA streams and Any values, and narrows generic
 * references to Sync. The _SyncStub class is loaded by name on first need and cached in
 * syncStubClass. References that already are the stub or a Sync are returned unchanged; other
 * references get a new _SyncStub that shares their delegate.
 */
package sellatix.cms.idl.Synchronization;

public final class SyncHelper
{
  public static void insert (final org.omg.CORBA.Any a, final sellatix.cms.idl.Synchronization.Sync that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.Synchronization.Sync extract (final org.omg.CORBA.Any a)
  {
    return narrow(a.extract_Object ());
  }

  /**
   * Unlike the exception helpers, this TypeCode is not cached and is rebuilt on every call.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
    return orb.create_interface_tc ("IDL:Synchronization/Sync:1.0","Sync");
  }

  public static String id ()
  {
    return "IDL:Synchronization/Sync:1.0";
  }

  public static sellatix.cms.idl.Synchronization.Sync read (final org.omg.CORBA.portable.InputStream istream)
  {
    // Passes the stub class so the stream can build the reference as a _SyncStub, then narrow
    // checks the result.
    final org.omg.CORBA.Object obj = istream.read_Object (syncStubClass == null ? syncStubClass = classForName ("sellatix.cms.idl.Synchronization._SyncStub") : syncStubClass);
    return narrow(obj);
  }

  public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Synchronization.Sync value)
  {
    ostream.write_Object (value);
  }

  public static Sync narrow (final java.lang.Object obj)
  {
    // Null maps to null; a non-CORBA object that is not a Sync ends in BAD_PARAM, while any other
    // CORBA object is handed to the overload below.
    if (obj == null)
      return null;
    else if (obj.getClass () == (syncStubClass == null ? syncStubClass = classForName ("sellatix.cms.idl.Synchronization._SyncStub") : syncStubClass))
      return (Sync) obj;
    else if (obj instanceof Sync)
      return (Sync) obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object) obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static Sync narrow (final org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == (syncStubClass == null ? syncStubClass = classForName ("sellatix.cms.idl.Synchronization._SyncStub") : syncStubClass))
      return (Sync) obj;
    else if (obj instanceof Sync)
      return (Sync) obj;
    else if (obj._is_a ("IDL:Synchronization/Sync:1.0"))
    {
      // _is_a asks the object, possibly remotely, whether it supports the Sync repository id; if
      // it does, the new stub reuses the reference's delegate, so calls reach the same target.
      final _SyncStub stub = new _SyncStub ();
      stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
      return stub;
    }
    throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  public static Sync unchecked_narrow (final org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == (syncStubClass == null ? syncStubClass = classForName ("sellatix.cms.idl.Synchronization._SyncStub") : syncStubClass))
      return (Sync) obj;
    else if (obj instanceof Sync)
      return (Sync) obj;
    else
    {
      // Skips the _is_a check, so any non-null reference is wrapped without asking whether it
      // supports Sync.
      final _SyncStub stub = new _SyncStub ();
      stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
      return stub;
    }
  }

  static Class classForName (final String className)
  {
    try
    {
      return Class.forName (className);
    }
    catch (final ClassNotFoundException ex)
    {
      // Turns the checked lookup failure into an Error that keeps the ClassNotFoundException as
      // its cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError ().initCause (ex);
    }
  }

  static Class syncStubClass;
}
