/*
 * Converts SonetFactory references to and from CORBA's generic carriers: Any values, portable
 * streams and plain object references. insert and write hand the reference to the ORB unchanged.
 * extract and read pass what comes back through narrow, which returns an existing SonetFactory as
 * is and otherwise wraps the reference's delegate in a new stub. The stub class is found by name
 * on first use and cached in a static field shared by read and every narrow variant.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class SonetFactoryHelper
{
  /**
   * Null until the first read or narrow call. It is not synchronized, so concurrent first calls
   * may each look it up by name and store the result.
   */
  static Class stubClass;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.SonetFactory that)
  {
    a.insert_Object(that);
  }

  public static sellatix.cms.idl.SonetTopology.SonetFactory extract (org.omg.CORBA.Any a)
  {
    return narrow(a.extract_Object());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // ORB.init() with no arguments returns the singleton ORB, so the type code can be built
    // without the caller's ORB.
    return ORB.init().create_interface_tc(id(),"SonetFactory");
  }

  public static String id()
  {
    return "IDL:SonetTopology/SonetFactory:1.0";
  }
  public static SonetFactory read (InputStream is)
  {
    // Passing the stub class lets the stream build a reference of that class; the result is still
    // narrowed.
    return narrow(is.read_Object(stubClass == null ? (stubClass = loadClass("sellatix.cms.idl.SonetTopology._SonetFactoryStub")) : stubClass));
  }

  public static void write (OutputStream os, sellatix.cms.idl.SonetTopology.SonetFactory that)
  {
    os.write_Object(that);
  }

  public static sellatix.cms.idl.SonetTopology.SonetFactory narrow (java.lang.Object obj)
  {
    // Checks run in order: null stays null, the cached stub class or any SonetFactory is cast
    // directly, other CORBA objects go to the overload that asks the remote side, and anything
    // else falls through.
    if (obj == null)
      return null;
    else if (obj.getClass() == (stubClass == null ? (stubClass = loadClass("sellatix.cms.idl.SonetTopology._SonetFactoryStub")) : stubClass))
      return (sellatix.cms.idl.SonetTopology.SonetFactory)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.SonetFactory)
      return (sellatix.cms.idl.SonetTopology.SonetFactory)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow((org.omg.CORBA.Object)obj);

    // Reached for non-CORBA objects such as a String.
    throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
  }

  public static sellatix.cms.idl.SonetTopology.SonetFactory narrow (org.omg.CORBA.Object obj)
  {
    // Unlike the Object overload, a reference that is not already a SonetFactory is checked with
    // _is_a, which may call the remote object.
    if (obj == null)
      return null;
    else if (obj.getClass() == (stubClass == null ? (stubClass = loadClass("sellatix.cms.idl.SonetTopology._SonetFactoryStub")) : stubClass))
      return (sellatix.cms.idl.SonetTopology.SonetFactory)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.SonetFactory)
      return (sellatix.cms.idl.SonetTopology.SonetFactory)obj;
    else if (obj._is_a("IDL:SonetTopology/SonetFactory:1.0"))
    {
      sellatix.cms.idl.SonetTopology._SonetFactoryStub stub = new sellatix.cms.idl.SonetTopology._SonetFactoryStub();
      // The new stub shares the original reference's delegate; the cast requires the reference to
      // be an ObjectImpl, or it throws ClassCastException.
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }
    else
      throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }

  public static sellatix.cms.idl.SonetTopology.SonetFactory unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Skips the _is_a check, so any non-null reference of another class is wrapped in a stub
    // whatever its actual interface.
    if (obj == null)
      return null;
    else if (obj.getClass() == (stubClass == null ? (stubClass = loadClass("sellatix.cms.idl.SonetTopology._SonetFactoryStub")) : stubClass))
      return (sellatix.cms.idl.SonetTopology.SonetFactory)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.SonetFactory)
      return (sellatix.cms.idl.SonetTopology.SonetFactory)obj;
    else
    {
      sellatix.cms.idl.SonetTopology._SonetFactoryStub stub = new sellatix.cms.idl.SonetTopology._SonetFactoryStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }
  }

  /**
   * A missing class becomes a NoClassDefFoundError with the lookup failure as its cause, then is
   * rethrown unchecked.
   */
  static Class loadClass (String name) {
      try {
          try {
              return (Class.forName(name));
          } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError().initCause(e);
          }
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates unwrapped; the
      // RuntimeException return type only lets callers write throw.
      throw (T)thrown;
  }

}
