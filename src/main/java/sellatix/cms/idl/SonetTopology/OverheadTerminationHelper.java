/*
 * Moves OverheadTermination object references in and out of CORBA Any values and marshalling
 * streams, and narrows generic references to this interface. Both read and extract go through
 * narrow, so a reference from the wire or from an Any comes back typed as OverheadTermination. If
 * it is not one already, it is wrapped in a _OverheadTerminationStub. The repository id from id()
 * feeds both the interface type code and the remote _is_a check.
 */
package sellatix.cms.idl.SonetTopology;

public final class OverheadTerminationHelper
{
  public static void insert (org.omg.CORBA.Any any, OverheadTermination that)
  {
    any.insert_Object (that);
  }

  public static OverheadTermination extract (org.omg.CORBA.Any any)
  {
    return narrow (any.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // A new interface type code is built on each call, using the ORB that the no-argument
    // ORB.init() returns.
    return org.omg.CORBA.ORB.init ().create_interface_tc (OverheadTerminationHelper.id (), "OverheadTermination");
  }

  public static String id ()
  {
    return "IDL:SonetTopology/OverheadTermination:1.0";
  }

  public static OverheadTermination read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class lets the stream build a _OverheadTerminationStub directly, so the
    // following narrow usually returns at its exact-class check.
    return narrow (istream.read_Object (_OverheadTerminationStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, OverheadTermination value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static OverheadTermination narrow (java.lang.Object obj)
  {
    // The checks run from cheapest to most general: null passes through, then the exact stub
    // class, then any local implementation. Any other CORBA reference goes on to the checked
    // narrow below. For example, a String argument reaches the throw as BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj.getClass () == _OverheadTerminationStub.class)
      return (OverheadTermination)obj;
    else if (obj instanceof OverheadTermination)
      return (OverheadTermination)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static OverheadTermination narrow (org.omg.CORBA.Object obj)
  {
    // For a reference that is neither a stub nor a local implementation, _is_a(id()) decides, and
    // a false answer becomes BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj.getClass () == _OverheadTerminationStub.class)
      return (OverheadTermination)obj;
    else if (obj instanceof OverheadTermination)
      return (OverheadTermination)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // After _is_a confirms the type, the existing reference's delegate is moved into a fresh
      // stub, so calls on the returned object go through the same ORB binding as the original.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _OverheadTerminationStub stub = new _OverheadTerminationStub ();
      stub._set_delegate (delegate);
      return (OverheadTermination) stub;
    }
  }

  /**
   * Unlike narrow, this skips the _is_a check and always wraps the delegate. A reference of
   * another type is therefore accepted here, and mismatches only show up when operations are later
   * invoked.
   */
  public static OverheadTermination unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _OverheadTerminationStub.class)
      return (OverheadTermination)obj;
    else if (obj instanceof OverheadTermination)
      return (OverheadTermination)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _OverheadTerminationStub stub = new _OverheadTerminationStub ();
      stub._set_delegate (delegate);
      return (OverheadTermination) stub;
    }
  }

}
