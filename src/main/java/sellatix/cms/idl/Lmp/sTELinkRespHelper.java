/*
 * Marshals sTELinkResp. write sends attrs through sTELinkAttrsHelper, then local_id as a ulong,
 * then operational_status through its helper, then dwdm as a boolean. read rebuilds a new object
 * in that same sequence. type() gives a four-member struct TypeCode that nests the sTELinkAttrs
 * TypeCode. insert and extract pass values through a CORBA Any with the same write and read.
 */
package sellatix.cms.idl.Lmp;

public final class sTELinkRespHelper
{
  /**
   * Cached on the first type() call that finds it null.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Lmp.sTELinkResp that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Lmp.sTELinkResp extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = sellatix.cms.idl.Lmp.sTELinkAttrsHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "attrs",
        _tcOf_members0,
        null);
      // local_id uses the tTELinkIndex alias TypeCode, while its wire form is a bare ulong.
      _tcOf_members0 = sellatix.cms.idl.Lmp.tTELinkIndexHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
        "local_id",
        _tcOf_members0,
        null);
      _tcOf_members0 = sellatix.cms.idl.Lmp.eTELinkOperationalStateHelper.type ();
      _members0[2] = new org.omg.CORBA.StructMember (
        "operational_status",
        _tcOf_members0,
        null);
      // Primitive TypeCode chosen by TCKind value 8, which pairs with the read_boolean and
      // write_boolean used for dwdm.
      _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8));
      _members0[3] = new org.omg.CORBA.StructMember (
        "dwdm",
        _tcOf_members0,
        null);
      // Member order must stay aligned with read and write.
      _type = orb.create_struct_tc (sellatix.cms.idl.Lmp.sTELinkRespHelper.id (), "sTELinkResp", _members0);
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Lmp/sTELinkResp:1.0";
  }

  public static sellatix.cms.idl.Lmp.sTELinkResp read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Lmp.sTELinkResp value = new sellatix.cms.idl.Lmp.sTELinkResp ();
    // The nested attrs are read first because write emits them first.
    value.attrs = sellatix.cms.idl.Lmp.sTELinkAttrsHelper.read (istream);
    value.local_id = istream.read_ulong ();
    value.operational_status = sellatix.cms.idl.Lmp.eTELinkOperationalStateHelper.read (istream);
    value.dwdm = istream.read_boolean ();
    return value;
  }

  /**
   * value must not be null because its fields are read directly.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Lmp.sTELinkResp value)
  {
    sellatix.cms.idl.Lmp.sTELinkAttrsHelper.write (ostream, value.attrs);
    ostream.write_ulong (value.local_id);
    sellatix.cms.idl.Lmp.eTELinkOperationalStateHelper.write (ostream, value.operational_status);
    ostream.write_boolean (value.dwdm);
  }

}
