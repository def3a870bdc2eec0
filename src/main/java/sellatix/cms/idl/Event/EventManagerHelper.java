/*
 * Turns event-manager references to and from CORBA streams, Any values and Java objects. Every
 * incoming reference passes through narrow, which keeps objects that already have the right type
 * and otherwise wraps the reference's delegate in a new _EventManagerStub. The stub class is
 * resolved by name on first use and held in stubClass.
 */
package sellatix.cms.idl.Event;

import org.omg.CORBA.ORB;

public final class EventManagerHelper
{
  static Class stubClass;

  public static void insert(org.omg.CORBA.Any any, EventManager val)
  {
    any.insert_Object (val);
  }

  public static EventManager extract(org.omg.CORBA.Any any)
  {
    return narrow (any.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Built afresh on each call rather than cached.
    return ORB.init ().create_interface_tc ("IDL:Event/EventManager:1.0", "EventManager");
  }

  public static String id()
  {
    return "IDL:Event/EventManager:1.0";
  }                

  public static EventManager read(org.omg.CORBA.portable.InputStream in)
  {
    return narrow (in.read_Object (stubClass == null? (stubClass = classForName ("sellatix.cms.idl.Event._EventManagerStub")): stubClass));
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, EventManager val)
  {
    out.write_Object(val);
  }

  public static EventManager narrow(java.lang.Object obj)
  {
    if (obj == null) return null;
    if (obj.getClass() == (stubClass == null? (stubClass = classForName ("sellatix.cms.idl.Event._EventManagerStub")): stubClass)) return (EventManager) obj;
    if (obj instanceof sellatix.cms.idl.Event.EventManager) return (EventManager) obj;
    // A generic CORBA reference is retried with the overload below; other objects raise BAD_PARAM.
    if (obj instanceof org.omg.CORBA.Object) return narrow ((org.omg.CORBA.Object) obj);

    throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
  }

  public static EventManager narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null) return null;
    if (obj.getClass() == (stubClass == null? (stubClass = classForName ("sellatix.cms.idl.Event._EventManagerStub")): stubClass)) return (EventManager) obj;
    if (obj instanceof sellatix.cms.idl.Event.EventManager) return (EventManager) obj;

    // The reference is wrapped only if it reports that it supports this repository id; otherwise
    // BAD_PARAM is raised.
    if (obj._is_a (id ()))
    {
      _EventManagerStub stub = new _EventManagerStub();
      // Sharing the delegate points the new stub at the same remote object.
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
    else throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  public static EventManager unchecked_narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null) return null;
    if (obj.getClass() == (stubClass == null? (stubClass = classForName ("sellatix.cms.idl.Event._EventManagerStub")): stubClass)) return (EventManager) obj;
    if (obj instanceof sellatix.cms.idl.Event.EventManager) return (EventManager) obj;

    // Unlike narrow, this makes no _is_a check, and a reference that is not an ObjectImpl fails at
    // the cast.
    _EventManagerStub stub = new _EventManagerStub();
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    return stub;
  }

  static Class classForName (String className) {
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException ex) {
      // Turns a failed lookup into a NoClassDefFoundError, keeping the original exception as its
      // cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( ex );
    }
  }
}
