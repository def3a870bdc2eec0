/*
 * Moves CircuitInfo object references between CORBA Any values, marshalling streams and typed Java
 * references. insert and write put the reference in as a plain object. extract and read take it
 * back out and pass it through narrow. narrow keeps a _CircuitInfoStub or a local implementation
 * as it is. Otherwise it checks the remote type with _is_a against id() and then builds a stub
 * that shares the reference's delegate.
 */
package sellatix.cms.idl.Circuits;

public final class CircuitInfoHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.CircuitInfo that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.Circuits.CircuitInfo extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Each call builds a new interface TypeCode on the singleton ORB; unlike
    // CircuitInfoListHelper.type, nothing is cached.
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.Circuits.CircuitInfoHelper.id (), "CircuitInfo");
  }

  public static String id ()
  {
    return "IDL:Circuits/CircuitInfo:1.0";
  }

  public static sellatix.cms.idl.Circuits.CircuitInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Circuits.CircuitInfoHelper.narrow (istream.read_Object (_CircuitInfoStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.CircuitInfo value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Accepts any Java object: a CORBA object goes on to the _is_a check, and anything else that is
   * not already a CircuitInfo is rejected with BAD_PARAM.
   */
  public static sellatix.cms.idl.Circuits.CircuitInfo narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof _CircuitInfoStub)
      return (sellatix.cms.idl.Circuits.CircuitInfo)obj;
    else if (obj instanceof sellatix.cms.idl.Circuits.CircuitInfo)
      return (sellatix.cms.idl.Circuits.CircuitInfo)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);

    throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static sellatix.cms.idl.Circuits.CircuitInfo narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof _CircuitInfoStub)
      return (sellatix.cms.idl.Circuits.CircuitInfo)obj;
    else if (obj instanceof sellatix.cms.idl.Circuits.CircuitInfo)
      return (sellatix.cms.idl.Circuits.CircuitInfo)obj;
    else if (obj._is_a (sellatix.cms.idl.Circuits.CircuitInfoHelper.id ()))
      {
        _CircuitInfoStub stub;
        stub = new _CircuitInfoStub ();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
        return (sellatix.cms.idl.Circuits.CircuitInfo) stub;
      }

    // Reached when the remote object answers false to _is_a for the CircuitInfo id.
    throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  /**
   * Skips the remote _is_a call and wraps the delegate straight away, so it costs no round trip
   * but accepts any ObjectImpl reference.
   */
  public static sellatix.cms.idl.Circuits.CircuitInfo unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof _CircuitInfoStub)
      return (sellatix.cms.idl.Circuits.CircuitInfo)obj;
    else if (obj instanceof sellatix.cms.idl.Circuits.CircuitInfo)
      return (sellatix.cms.idl.Circuits.CircuitInfo)obj;
    else
      {
        _CircuitInfoStub stub;
        stub = new _CircuitInfoStub ();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
        return (sellatix.cms.idl.Circuits.CircuitInfo) stub;
      }

  }

}
