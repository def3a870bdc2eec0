/*
 * Converts StsConnection references to and from CORBA Any values and portable streams, and narrows
 * untyped references to StsConnection. It checks against the StsConnection repository id and wraps
 * delegates in _StsConnectionStub. A reference whose _is_a rejects that id therefore fails the
 * checked narrow with BAD_PARAM.
 */
package sellatix.cms.idl.SonetTopology;

public final class StsConnectionHelper
{
  private static String  _id = "IDL:SonetTopology/StsConnection:1.0";

  public static void insert (org.omg.CORBA.Any a, StsConnection that)
  {
    a.insert_Object (that);
  }

  public static StsConnection extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    return org.omg.CORBA.ORB.init ().create_interface_tc (StsConnectionHelper.id (), "StsConnection");
  }

  public static String id ()
  {
    return _id;
  }

  public static StsConnection read (org.omg.CORBA.portable.InputStream istream)
  {
    // Hands read_Object the stub class to build, then still narrows the result so a plain
    // reference is checked and wrapped.
    return narrow (istream.read_Object (_StsConnectionStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, StsConnection value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static StsConnection narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass() == _StsConnectionStub.class)
      return (StsConnection)obj;
    else if (obj instanceof StsConnection)
      return (StsConnection)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);

    throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static StsConnection narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass() == _StsConnectionStub.class)
      return (StsConnection)obj;
    else if (obj instanceof StsConnection)
      return (StsConnection)obj;
    else if (obj._is_a (id ()))
    {
      // Built only after _is_a accepts the StsConnection id; the stub reuses the given reference's
      // delegate instead of creating its own.
      _StsConnectionStub stub = new _StsConnectionStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }

    throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

    public static StsConnection unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass() == _StsConnectionStub.class)
      return (StsConnection)obj;
    else if (obj instanceof StsConnection)
      return (StsConnection)obj;
    else
    {
      // Skips the _is_a check, so any untyped reference becomes a stub without confirming it is an
      // StsConnection.
      _StsConnectionStub stub = new _StsConnectionStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
  }

}
