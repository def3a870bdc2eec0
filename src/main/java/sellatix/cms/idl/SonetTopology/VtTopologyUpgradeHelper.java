/*
 * Converts VtTopologyUpgrade references to and from CORBA wire form and Any values, and narrows
 * generic references to this type. insert and write send the reference as a plain object. extract
 * and read return whatever narrow yields, so a caller gets a VtTopologyUpgrade or null. An object
 * that already has the type is returned as is. Any other reference has its delegate placed in a
 * new _VtTopologyUpgradeStub, after an _is_a check in narrow or with no check in unchecked_narrow.
 */
package sellatix.cms.idl.SonetTopology;

public final class VtTopologyUpgradeHelper
{
  public static void insert (org.omg.CORBA.Any any, VtTopologyUpgrade that)
  {
    any.insert_Object(that);
  }

  public static VtTopologyUpgrade extract (org.omg.CORBA.Any any)
  {
    return narrow(any.extract_Object());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Builds a fresh interface TypeCode from the default ORB and the id below on every call.
    return org.omg.CORBA.ORB.init().create_interface_tc(id(),"VtTopologyUpgrade");
  }

  public static String id ()
  {
    return "IDL:SonetTopology/VtTopologyUpgrade:1.0";
  }

  public static VtTopologyUpgrade read (org.omg.CORBA.portable.InputStream _in)
  {
    // The stub class given to read_Object decides the proxy type the stream creates, which the
    // first branch of narrow then accepts.
    return narrow(_in.read_Object(_VtTopologyUpgradeStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream _out, VtTopologyUpgrade that)
  {
    _out.write_Object(that);
  }

  public static VtTopologyUpgrade narrow (Object obj)
  {
    VtTopologyUpgrade result = null;

    if (obj == null)
      return null;

    if (obj.getClass() == _VtTopologyUpgradeStub.class)
    {
      result = (VtTopologyUpgrade)obj;
    }
    else if (obj instanceof VtTopologyUpgrade)
    {
      result = (VtTopologyUpgrade)obj;
    }
    else if (obj instanceof org.omg.CORBA.Object)
    {
      // A CORBA object that is not yet typed goes to the overload below, where the repository-id
      // check decides the result.
      result = narrow((org.omg.CORBA.Object)obj);
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    return result;
  }

  public static VtTopologyUpgrade narrow (org.omg.CORBA.Object obj)
  {
    VtTopologyUpgrade result = null;

    if (obj == null)
      return null;

    if (obj.getClass() == _VtTopologyUpgradeStub.class)
    {
      result = (VtTopologyUpgrade)obj;
    }
    else if (obj instanceof VtTopologyUpgrade)
    {
      result = (VtTopologyUpgrade)obj;
    }
    else if (obj._is_a(id()))
    {
      _VtTopologyUpgradeStub stub = new _VtTopologyUpgradeStub();
      ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      result = (VtTopologyUpgrade)stub;
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    return result;
  }

  public static VtTopologyUpgrade unchecked_narrow (org.omg.CORBA.Object obj)
  {
    VtTopologyUpgrade result = null;

    if (obj == null)
      return null;

    if (obj.getClass() == _VtTopologyUpgradeStub.class)
    {
      result = (VtTopologyUpgrade)obj;
    }
    else if (obj instanceof VtTopologyUpgrade)
    {
      result = (VtTopologyUpgrade)obj;
    }
    else
    {
      // Skips the _is_a check, so any non-null reference of another type is wrapped without error.
      _VtTopologyUpgradeStub stub = new _VtTopologyUpgradeStub();
      ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      result = stub;
    }

    return result;
  }

}
