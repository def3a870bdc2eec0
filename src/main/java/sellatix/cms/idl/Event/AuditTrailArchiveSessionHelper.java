/*
 * Converts archive-session references between CORBA streams, Any values and Java objects. Both
 * read and extract end in narrow, which returns an object that already has the right type, or else
 * wraps the ORB delegate of a generic reference in a new stub. The stub class is looked up by name
 * once and kept in stubClass.
 */
package sellatix.cms.idl.Event;

import org.omg.CORBA.ORB;

public final class AuditTrailArchiveSessionHelper
{
  static Class stubClass;

  public static void insert(org.omg.CORBA.Any any, AuditTrailArchiveSession val)
  {
    any.insert_Object (val);
  }

  public static AuditTrailArchiveSession extract(org.omg.CORBA.Any any)
  {
    return narrow (any.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Unlike the exception helpers, this builds a new interface TypeCode on every call.
    return ORB.init ().create_interface_tc ("IDL:Event/AuditTrailArchiveSession:1.0", "AuditTrailArchiveSession");
  }

  public static String id()
  {
    return "IDL:Event/AuditTrailArchiveSession:1.0";
  }                

  public static AuditTrailArchiveSession read(org.omg.CORBA.portable.InputStream in)
  {
    // Passing the stub class lets the ORB build that stub type, and narrow then returns it as is.
    return narrow (in.read_Object (stubClass == null? (stubClass = classForName ("sellatix.cms.idl.Event._AuditTrailArchiveSessionStub")): stubClass));
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, AuditTrailArchiveSession val)
  {
    out.write_Object(val);
  }

  public static AuditTrailArchiveSession narrow(java.lang.Object obj)
  {
    if (obj == null) return null;
    if (obj.getClass() == (stubClass == null? (stubClass = classForName ("sellatix.cms.idl.Event._AuditTrailArchiveSessionStub")): stubClass)) return (AuditTrailArchiveSession) obj;
    if (obj instanceof sellatix.cms.idl.Event.AuditTrailArchiveSession) return (AuditTrailArchiveSession) obj;
    // Generic CORBA references go to the overload below; any other object fails.
    if (obj instanceof org.omg.CORBA.Object) return narrow ((org.omg.CORBA.Object) obj);

    throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
  }

  public static AuditTrailArchiveSession narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null) return null;
    if (obj.getClass() == (stubClass == null? (stubClass = classForName ("sellatix.cms.idl.Event._AuditTrailArchiveSessionStub")): stubClass)) return (AuditTrailArchiveSession) obj;
    if (obj instanceof sellatix.cms.idl.Event.AuditTrailArchiveSession) return (AuditTrailArchiveSession) obj;

    // Asks the object, through its delegate, whether it supports this repository id; a false
    // answer raises BAD_PARAM.
    if (obj._is_a (id ()))
    {
      _AuditTrailArchiveSessionStub stub = new _AuditTrailArchiveSessionStub();
      // The new stub shares the original reference's delegate, so both talk to the same remote
      // object.
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
    else throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  public static AuditTrailArchiveSession unchecked_narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null) return null;
    if (obj.getClass() == (stubClass == null? (stubClass = classForName ("sellatix.cms.idl.Event._AuditTrailArchiveSessionStub")): stubClass)) return (AuditTrailArchiveSession) obj;
    if (obj instanceof sellatix.cms.idl.Event.AuditTrailArchiveSession) return (AuditTrailArchiveSession) obj;

    // Skips the _is_a check, so any reference is wrapped without asking the object; obj must be an
    // ObjectImpl or the cast fails.
    _AuditTrailArchiveSessionStub stub = new _AuditTrailArchiveSessionStub();
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    return stub;
  }

  static Class classForName (String className) {
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException ex) {
      // A missing stub class becomes a NoClassDefFoundError with the original exception as its
      // cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( ex );
    }
  }
}
