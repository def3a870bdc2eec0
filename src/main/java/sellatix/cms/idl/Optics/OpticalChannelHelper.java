/*
 * Converts OpticalChannel references to and from CORBA Any values and streams, and narrows generic
 * references to OpticalChannel. Narrowing tests the cached stub class first, then the Java type,
 * then asks the remote object through _is_a and wraps its delegate in a new stub. The read method
 * and every narrow share the lazily loaded stub class field.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.ORB;

public final class OpticalChannelHelper
{

  //
  // Helper methods
  //

  public static void insert (org.omg.CORBA.Any any, OpticalChannel that)
  {
    any.insert_Object (that);
  }

  public static OpticalChannel extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Builds a new interface TypeCode on each call from the default ORB, pairing the repository id
    // with the plain name.
    return ORB.init().create_interface_tc (id(),"OpticalChannel");
  }


  public static String id ()
  {
    return _id;
  }

  public static OpticalChannel read (org.omg.CORBA.portable.InputStream in)
  {
    // The stub class is loaded on first use and kept in opticalChannelStubClass, so later calls
    // skip the reflective lookup.
    return narrow (in.read_Object (opticalChannelStubClass==null ? (opticalChannelStubClass=classForName("sellatix.cms.idl.Optics._OpticalChannelStub")) : opticalChannelStubClass));
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, OpticalChannel that)
  {
    out.write_Object (that);
  }

  public static OpticalChannel narrow (java.lang.Object that)
  {
    if (that == null)
    {
      return null;
    }
    else if (that.getClass() == (opticalChannelStubClass == null ? (opticalChannelStubClass=classForName("sellatix.cms.idl.Optics._OpticalChannelStub")) : opticalChannelStubClass))
    {
      return (OpticalChannel) that;
    }
    else if (that instanceof OpticalChannel)
    {
      return (OpticalChannel) that;
    }
    else if (that instanceof org.omg.CORBA.Object)
    {
      // Objects that are CORBA objects but not OpticalChannel go to the CORBA overload, which can
      // query the remote side.
      return narrow ((org.omg.CORBA.Object) that);
    }

    throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
  }


  public static OpticalChannel narrow (org.omg.CORBA.Object that)
  {
    if (that == null)
    {
      return null;
    }
    else if (that.getClass() == (opticalChannelStubClass == null ? (opticalChannelStubClass=classForName("sellatix.cms.idl.Optics._OpticalChannelStub")) : opticalChannelStubClass))
    {
      return (OpticalChannel) that;
    }
    else if (that instanceof OpticalChannel)
    {
      return (OpticalChannel) that;
    }
    else if (that._is_a (id()))
    {
      // The _is_a check may make a remote call; on success the new stub takes the original
      // reference's delegate, so both point at the same remote object.
      _OpticalChannelStub stub;
      stub = new _OpticalChannelStub ();
      stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
      return stub;
    }

    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }


  public static OpticalChannel unchecked_narrow (org.omg.CORBA.Object that)
  {
    if (that == null)
    {
      return null;
    }
    else if (that.getClass() == (opticalChannelStubClass == null ? (opticalChannelStubClass=classForName("sellatix.cms.idl.Optics._OpticalChannelStub")) : opticalChannelStubClass))
    {
      return (OpticalChannel) that;
    }
    else if (that instanceof OpticalChannel)
    {
      return (OpticalChannel) that;
    }
    else
    {
      // Unlike narrow, no _is_a check is made here, so any non-null reference is wrapped without
      // asking the remote object.
      _OpticalChannelStub stub;
      stub = new _OpticalChannelStub ();
      stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
      return stub;
    }
  }

  static Class classForName (String className)
  {
    try
    {
      return Class.forName (className);
    }
    catch (ClassNotFoundException ex)
    {
      // A missing stub class is rethrown as an Error, keeping the original exception as its cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( ex );
    }
  }


  //
  // Fields
  //

  private static final String _id = "IDL:Optics/OpticalChannel:1.0";
  /**
   * Cache for the stub class, null until the first read or narrow loads it.
   */
  static Class opticalChannelStubClass;

} // class OpticalChannelHelper
