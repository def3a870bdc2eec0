/*
 * Converts Sensor object references to and from CORBA Any values and marshalling streams, and
 * narrows generic references to Sensor. read and all three narrow paths share the stub class
 * cached in sensorStubClass, loaded on first use, and an object already of that class is returned
 * without any remote call. Otherwise narrow asks the remote object, via _is_a, whether it supports
 * the id from id(). unchecked_narrow skips that check and wraps the reference's delegate in a new
 * stub.
 */
package sellatix.cms.idl.Equipment;

public final class SensorHelper
{
  /**
   * Repository id used by type() and by narrow's remote _is_a check.
   */
  private static String  _id = "IDL:Equipment/Sensor:1.0";

  public static void insert (org.omg.CORBA.Any a, Sensor that)
  {
    a.insert_Object (that);
  }

  public static Sensor extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    return org.omg.CORBA.ORB.init ().create_interface_tc (SensorHelper.id (), "Sensor");
  }

  public static String id ()
  {
    return _id;
  }

  public static Sensor read (org.omg.CORBA.portable.InputStream istream)
  {
	// Passing the stub class to read_Object makes the stream build a reference of that class, so
	// narrow takes its first branch with no remote call.
	if (sensorStubClass == null) sensorStubClass = loadClass("sellatix.cms.idl.Equipment._SensorStub");
    return narrow(istream.read_Object(sensorStubClass));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Sensor value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }
  static Class sensorStubClass;
  public static Sensor narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == (sensorStubClass == null ? (sensorStubClass = loadClass("sellatix.cms.idl.Equipment._SensorStub")) : sensorStubClass))
      return (Sensor)obj;
    else if (obj instanceof Sensor)
      return (Sensor)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);

    throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static Sensor narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == (sensorStubClass == null ? (sensorStubClass = loadClass("sellatix.cms.idl.Equipment._SensorStub")) : sensorStubClass))
      return (Sensor)obj;
    else if (obj instanceof Sensor)
      return (Sensor)obj;
    else if (obj._is_a (id ()))
    {
    	// The new stub shares obj's delegate, so both address the same remote object.
    	_SensorStub stub = new _SensorStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
      return stub;
    }

    throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  public static Sensor unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj.getClass () == (sensorStubClass == null ? (sensorStubClass = loadClass("sellatix.cms.idl.Equipment._SensorStub")) : sensorStubClass))
      return (Sensor)obj;
    else if (obj instanceof Sensor)
      return (Sensor)obj;
    else
    {
    	// No _is_a round trip is made, so the caller must know obj supports Sensor; obj must also
    	// be an ObjectImpl or the cast throws ClassCastException.
    	_SensorStub stub = new _SensorStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
      return stub;
    }
  }
  static Class loadClass(String loadClass) {
	  try {
		return Class.forName(loadClass);
	} catch (ClassNotFoundException e) {
		// A missing stub class surfaces as NoClassDefFoundError with the ClassNotFoundException as
		// cause, so callers handle no checked exception.
		Error er = new NoClassDefFoundError();
		er.initCause(e);
		throw er;
	}	 
  }
}
