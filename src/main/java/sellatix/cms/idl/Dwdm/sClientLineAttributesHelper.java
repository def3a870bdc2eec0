/*
 * Encodes and decodes sClientLineAttributes for CORBA streams and Any values. write emits general,
 * dataRate and payloadLabel in that order, through their helpers and a raw octet, and read
 * consumes them in the same order into a new object. type() describes the same three members so
 * that Any contents agree with the stream layout.
 */
package sellatix.cms.idl.Dwdm;

public final class sClientLineAttributesHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Member order here must match the order used by read and write, because Any contents are
      // interpreted through this type code.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Dwdm.sClientLineAttributesHelper.id (), "sClientLineAttributes", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "general",
              sellatix.cms.idl.Dwdm.sGeneralLineAttributesHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "dataRate",
              sellatix.cms.idl.Dwdm.eDataRateHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "payloadLabel",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (10)),
              null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sClientLineAttributes that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sClientLineAttributes extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Dwdm/sClientLineAttributes:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sClientLineAttributes read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sClientLineAttributes value = new sellatix.cms.idl.Dwdm.sClientLineAttributes ();
    // general is decoded first and in full, so its helper consumes exactly what
    // sGeneralLineAttributesHelper.write produced before dataRate is read.
    value.general = sellatix.cms.idl.Dwdm.sGeneralLineAttributesHelper.read (istream);
    value.dataRate = sellatix.cms.idl.Dwdm.eDataRateHelper.read (istream);
    value.payloadLabel = istream.read_octet ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sClientLineAttributes value)
  {
    sellatix.cms.idl.Dwdm.sGeneralLineAttributesHelper.write (ostream, value.general);
    sellatix.cms.idl.Dwdm.eDataRateHelper.write (ostream, value.dataRate);
    ostream.write_octet (value.payloadLabel);
  }

}
