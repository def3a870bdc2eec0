/*
 * Converts RPR references for CORBA transport: insert and extract carry them in an Any, read and
 * write move them on portable streams, and every incoming reference passes through narrow, which
 * returns an RPR backed by a _RPRStub or throws BAD_PARAM.
 */
package sellatix.cms.idl.Epos;

public final class RPRHelper
{

  public static void insert (org.omg.CORBA.Any a, RPR that)
  {
    a.insert_Object (that);
  }

  public static RPR extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Builds the interface TypeCode from the default ORB on every call; nothing is cached here.
    return org.omg.CORBA.ORB.init ().create_interface_tc (RPRHelper.id (), "RPR");
  }

  public static String id ()
  {
    return "IDL:Epos/RPR:1.0";
  }

  public static RPR read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_RPRStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, RPR value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Rejects non-CORBA objects with BAD_PARAM and sends CORBA objects to the checked overload
   * below.
   */
  public static RPR narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _RPRStub.class)
      return (RPR)obj;
    else if (obj instanceof RPR)
      return (RPR)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static RPR narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _RPRStub.class)
      return (RPR)obj;
    else if (obj instanceof RPR)
      return (RPR)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // Once _is_a has confirmed the RPR repository id, a new stub shares the reference's
      // delegate, so its calls reach the same object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _RPRStub stub = new _RPRStub ();
      stub._set_delegate(delegate);
      return (RPR) stub;
    }
  }

  /**
   * Same as narrow but without the _is_a check, so any CORBA reference becomes an RPR stub.
   */
  public static RPR unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _RPRStub.class)
      return (RPR)obj;
    else if (obj instanceof RPR)
      return (RPR)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _RPRStub stub = new _RPRStub ();
      stub._set_delegate(delegate);
      return (RPR) stub;
    }
  }

}
