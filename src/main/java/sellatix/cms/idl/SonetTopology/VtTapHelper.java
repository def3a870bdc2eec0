/*
 * Converts VtTap references to and from CORBA wire form and Any values, and narrows generic object
 * references to VtTap. insert and write send the reference as a plain object. extract and read
 * take one back and pass it through narrow, so callers get a VtTap or null. Narrowing keeps
 * objects that already are VtTap; any other reference has its delegate wrapped in a fresh
 * _VtTapStub, after a repository-id check in narrow and with no check in unchecked_narrow.
 */
package sellatix.cms.idl.SonetTopology;

public final class VtTapHelper
{
  public static void insert (org.omg.CORBA.Any any, VtTap that)
  {
    any.insert_Object(that);
  }

  public static VtTap extract (org.omg.CORBA.Any any)
  {
    return narrow(any.extract_Object());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Asks the default ORB for a new interface TypeCode on every call, built from the id below;
    // nothing is cached.
    return org.omg.CORBA.ORB.init().create_interface_tc(id(),"VtTap");
  }

  public static String id ()
  {
    return "IDL:SonetTopology/VtTap:1.0";
  }

  public static VtTap read (org.omg.CORBA.portable.InputStream _in)
  {
    // Passing the stub class tells the stream which proxy type to build, so narrow's first branch
    // usually returns it unchanged.
    return narrow(_in.read_Object(_VtTapStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream _out, VtTap that)
  {
    _out.write_Object(that);
  }

  public static VtTap narrow (Object obj)
  {
    VtTap result = null;

    if (obj == null)
      return null;

    if (obj.getClass() == _VtTapStub.class)
    {
      result = (VtTap)obj;
    }
    else if (obj instanceof VtTap)
    {
      result = (VtTap)obj;
    }
    else if (obj instanceof org.omg.CORBA.Object)
    {
      // A CORBA object that is not already a VtTap goes to the overload below, which asks the
      // object whether it supports the VtTap id.
      result = narrow((org.omg.CORBA.Object)obj);
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    return result;
  }

  public static VtTap narrow (org.omg.CORBA.Object obj)
  {
    VtTap result = null;

    if (obj == null)
      return null;

    if (obj.getClass() == _VtTapStub.class)
    {
      result = (VtTap)obj;
    }
    else if (obj instanceof VtTap)
    {
      result = (VtTap)obj;
    }
    else if (obj._is_a(id()))
    {
      _VtTapStub stub = new _VtTapStub();
      ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      result = (VtTap)stub;
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    return result;
  }

  public static VtTap unchecked_narrow (org.omg.CORBA.Object obj)
  {
    VtTap result = null;

    if (obj == null)
      return null;

    if (obj.getClass() == _VtTapStub.class)
    {
      result = (VtTap)obj;
    }
    else if (obj instanceof VtTap)
    {
      result = (VtTap)obj;
    }
    else
    {
      // Unlike narrow, there is no _is_a test here, so any non-null reference of another type is
      // wrapped without error.
      _VtTapStub stub = new _VtTapStub();
      ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      result = stub;
    }

    return result;
  }

}
