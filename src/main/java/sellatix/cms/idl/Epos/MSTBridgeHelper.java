/*
 * Moves MSTBridge object references through Any containers and CORBA streams, and turns generic
 * references into MSTBridge. read and extract both end in narrow. narrow returns an object
 * unchanged when it already implements MSTBridge; otherwise it wraps the reference's delegate in a
 * new _MSTBridgeStub.
 */
package sellatix.cms.idl.Epos;

/**
* sellatix/cms/idl/Epos/MSTBridgeHelper.java .
*
*
* Java interface to ONS15454 EPOS MSTBridge CORBA interface.
*/

public final class MSTBridgeHelper
{
  public static void insert (org.omg.CORBA.Any a, MSTBridge that)
  {
    a.insert_Object (that);
  }

  public static MSTBridge extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Builds a new interface TypeCode on every call; this ID string must stay equal to the one in
    // id() and the one checked in narrow.
    return org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:Epos/MSTBridge:1.0", "MSTBridge");
  }

  public static String id ()
  {
    return "IDL:Epos/MSTBridge:1.0";
  }

  public static MSTBridge read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_MSTBridgeStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MSTBridge value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static MSTBridge narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof MSTBridge)
      return (MSTBridge)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static MSTBridge narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof MSTBridge)
      return (MSTBridge)obj;
    else if (!obj._is_a ("IDL:Epos/MSTBridge:1.0"))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _MSTBridgeStub stub = new _MSTBridgeStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static MSTBridge unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof MSTBridge)
      return (MSTBridge)obj;
    else
    {
      // Skips the _is_a check, so any reference is wrapped; one that is not an ObjectImpl fails
      // this cast with ClassCastException.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _MSTBridgeStub stub = new _MSTBridgeStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
