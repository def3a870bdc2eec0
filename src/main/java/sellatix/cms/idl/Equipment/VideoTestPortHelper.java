/*
 * Converts VideoTestPort object references to and from CORBA Any values and marshalling streams,
 * and narrows generic references to VideoTestPort. read and the narrow methods share the stub
 * class cached in videoTestPortStubClass, loaded by name on first use. An object already of that
 * class, or already a VideoTestPort, is returned as is. Otherwise narrow asks the remote object
 * via _is_a whether it supports the id from id(), and unchecked_narrow trusts the caller and wraps
 * the delegate in a new stub.
 */
package sellatix.cms.idl.Equipment;

public final class VideoTestPortHelper
{
  /**
   * Repository id passed to create_interface_tc and to the remote _is_a check in narrow.
   */
  private static String  _id = "IDL:Equipment/VideoTestPort:1.0";

  public static void insert (org.omg.CORBA.Any a, VideoTestPort that)
  {
    a.insert_Object (that);
  }

  public static VideoTestPort extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // A TypeCode is built on each call from the ORB that ORB.init() returns.
    return org.omg.CORBA.ORB.init ().create_interface_tc (VideoTestPortHelper.id (), "VideoTestPort");
  }

  public static String id ()
  {
    return _id;
  }

  public static VideoTestPort read (org.omg.CORBA.portable.InputStream istream)
  {
	// Passing the stub class lets the stream build a reference of that class, so narrow returns it
	// without a remote call.
	if (videoTestPortStubClass == null) videoTestPortStubClass = loadClass("sellatix.cms.idl.Equipment._VideoTestPortStub");
    return narrow(istream.read_Object(videoTestPortStubClass));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VideoTestPort value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }
  static Class videoTestPortStubClass;
  public static VideoTestPort narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == (videoTestPortStubClass == null ? (videoTestPortStubClass = loadClass("sellatix.cms.idl.Equipment._VideoTestPortStub")) : videoTestPortStubClass))
      return (VideoTestPort)obj;
    else if (obj instanceof VideoTestPort)
      return (VideoTestPort)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);

    throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static VideoTestPort narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == (videoTestPortStubClass == null ? (videoTestPortStubClass = loadClass("sellatix.cms.idl.Equipment._VideoTestPortStub")) : videoTestPortStubClass))
      return (VideoTestPort)obj;
    else if (obj instanceof VideoTestPort)
      return (VideoTestPort)obj;
    else if (obj._is_a (id ()))
    {
    	// The stub takes over obj's delegate, so both refer to the same remote object.
    	_VideoTestPortStub stub = new _VideoTestPortStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
      return stub;
    }

    throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  public static VideoTestPort unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj.getClass () == (videoTestPortStubClass == null ? (videoTestPortStubClass = loadClass("sellatix.cms.idl.Equipment._VideoTestPortStub")) : videoTestPortStubClass))
      return (VideoTestPort)obj;
    else if (obj instanceof VideoTestPort)
      return (VideoTestPort)obj;
    else
    {
    	// No _is_a round trip here, so the caller must know obj supports VideoTestPort; a
    	// non-ObjectImpl obj makes the cast throw ClassCastException.
    	_VideoTestPortStub stub = new _VideoTestPortStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
      return stub;
    }
  }
  static Class loadClass(String loadClass) {
	  try {
		return Class.forName(loadClass);
	} catch (ClassNotFoundException e) {
		// ClassNotFoundException is wrapped as the cause of NoClassDefFoundError, so callers see
		// an unchecked error.
		Error er = new NoClassDefFoundError();
		er.initCause(e);
		throw er;
	}	 
  }
}
