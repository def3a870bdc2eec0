/*
 * Converts VLAN info records to and from CORBA streams and Any values. write sends the id as an
 * unsigned short and then the name as a string, and read takes them in the same order into a new
 * record. type() builds a struct type code the first time it is called, reusing the id and name
 * helpers' type codes for its two members.
 */
package sellatix.cms.idl.Vlan;

/**
 * Represents the vlan information
 *
 */
public final class sVlanInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Member order in the struct type code follows the field order that read and write use on
      // the stream.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Vlan.sVlanInfoHelper.id (), "sVlanInfo", new org.omg.CORBA.StructMember[]
      {
        new org.omg.CORBA.StructMember (
          "vlanId",
          sellatix.cms.idl.Vlan.tVlanIdHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "vlanName",
          sellatix.cms.idl.Common.tNameHelper.type (),
          null)
      }
      );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Vlan.sVlanInfo that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reads the bytes just written back into the Any under the struct type code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Vlan.sVlanInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Vlan/sVlanInfo:1.0";
  }

  public static sellatix.cms.idl.Vlan.sVlanInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Vlan.sVlanInfo value = new sellatix.cms.idl.Vlan.sVlanInfo ();
    // The order must match write, id then name; swapping either side shifts every later field on
    // the stream.
    value.vlanId = istream.read_ushort ();
    value.vlanName = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Vlan.sVlanInfo value)
  {
    ostream.write_ushort (value.vlanId);
    ostream.write_string (value.vlanName);
  }

}
