/*
 * Marshals sTELinkAttrs field by field in declaration order. The enum and address fields go
 * through their own helpers, and rem_un_id is written and read directly as a ulong. type() builds
 * a four-member struct TypeCode that references the same helper TypeCodes. insert and extract
 * carry a value through a CORBA Any using this write and read pair.
 */
package sellatix.cms.idl.Lmp;

public final class sTELinkAttrsHelper
{
  /**
   * Cached on the first type() call that finds it null.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Lmp.sTELinkAttrs that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Lmp.sTELinkAttrs extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // ORB.init() with no arguments gives the singleton ORB, which is enough to create TypeCodes.
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = sellatix.cms.idl.Common.eAdminStateHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "admin_status",
        _tcOf_members0,
        null);
      _tcOf_members0 = sellatix.cms.idl.Common.sIpAddrHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
        "remote_ne",
        _tcOf_members0,
        null);
      // rem_un_id is described with the tTELinkIndex alias, so the TypeCode carries that alias
      // name while the wire form stays a plain ulong.
      _tcOf_members0 = sellatix.cms.idl.Lmp.tTELinkIndexHelper.type ();
      _members0[2] = new org.omg.CORBA.StructMember (
        "rem_un_id",
        _tcOf_members0,
        null);
      _tcOf_members0 = sellatix.cms.idl.Lmp.eMuxCapHelper.type ();
      _members0[3] = new org.omg.CORBA.StructMember (
        "mux_cap",
        _tcOf_members0,
        null);
      // Member order here has to match the order in read and write, or Any contents would be
      // misread.
      _type = orb.create_struct_tc (sellatix.cms.idl.Lmp.sTELinkAttrsHelper.id (), "sTELinkAttrs", _members0);
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Lmp/sTELinkAttrs:1.0";
  }

  public static sellatix.cms.idl.Lmp.sTELinkAttrs read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Lmp.sTELinkAttrs value = new sellatix.cms.idl.Lmp.sTELinkAttrs ();
    value.admin_status = sellatix.cms.idl.Common.eAdminStateHelper.read (istream);
    value.remote_ne = sellatix.cms.idl.Common.sIpAddrHelper.read (istream);
    // A direct ulong read gives the same result as tTELinkIndexHelper.read.
    value.rem_un_id = istream.read_ulong ();
    value.mux_cap = sellatix.cms.idl.Lmp.eMuxCapHelper.read (istream);
    return value;
  }

  /**
   * value must not be null because its fields are dereferenced directly.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Lmp.sTELinkAttrs value)
  {
    sellatix.cms.idl.Common.eAdminStateHelper.write (ostream, value.admin_status);
    sellatix.cms.idl.Common.sIpAddrHelper.write (ostream, value.remote_ne);
    ostream.write_ulong (value.rem_un_id);
    sellatix.cms.idl.Lmp.eMuxCapHelper.write (ostream, value.mux_cap);
  }

}
