/*
 * Marshals sProductConfigResp. write sends attrs and then operational_status through their own
 * helpers, and read builds a new object from the same two reads in the same order. type()
 * describes the struct to the ORB. insert and extract move a value into or out of a CORBA Any by
 * running it through the same write and read pair.
 */
package sellatix.cms.idl.Lmp;

public final class sProductConfigRespHelper
{
  /**
   * Cached struct TypeCode, built by type() on the first call that finds it null and returned as
   * is after that.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Lmp.sProductConfigResp that)
  {
    // The Any's type is set first so read_value below can interpret the written bytes against it.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Lmp.sProductConfigResp extract (org.omg.CORBA.Any a)
  {
    // The Any's stream is read as this struct without first comparing the Any's TypeCode.
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      // Two members, listed in the same order that read and write use on the wire.
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = sellatix.cms.idl.Lmp.sProductConfigAttrsHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "attrs",
        _tcOf_members0,
        null);
      _tcOf_members0 = sellatix.cms.idl.Lmp.eProductConfigOperationalStateHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
        "operational_status",
        _tcOf_members0,
        null);
      _type = orb.create_struct_tc (sellatix.cms.idl.Lmp.sProductConfigRespHelper.id (), "sProductConfigResp", _members0);
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Lmp/sProductConfigResp:1.0";
  }

  public static sellatix.cms.idl.Lmp.sProductConfigResp read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Lmp.sProductConfigResp value = new sellatix.cms.idl.Lmp.sProductConfigResp ();
    value.attrs = sellatix.cms.idl.Lmp.sProductConfigAttrsHelper.read (istream);
    value.operational_status = sellatix.cms.idl.Lmp.eProductConfigOperationalStateHelper.read (istream);
    return value;
  }

  /**
   * value must not be null because its fields are read directly.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Lmp.sProductConfigResp value)
  {
    sellatix.cms.idl.Lmp.sProductConfigAttrsHelper.write (ostream, value.attrs);
    sellatix.cms.idl.Lmp.eProductConfigOperationalStateHelper.write (ostream, value.operational_status);
  }

}
