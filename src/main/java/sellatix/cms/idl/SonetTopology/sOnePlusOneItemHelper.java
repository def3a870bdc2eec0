/*
 * Encodes and decodes sOnePlusOneItem on CORBA streams. write sends element, elementData,
 * provision, pool and protectionOp in that order, each through its own helper, and read builds a
 * new item and fills the fields in the same order. insert and extract route the struct through a
 * CORBA Any with these two methods. type() lazily builds the struct typecode that insert stamps on
 * the Any.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOnePlusOneItemHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sOnePlusOneItem that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.sOnePlusOneItem extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Cached struct typecode; it is null until type() first runs.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Member names and order here must match read and write, because the struct typecode
      // describes the wire layout field by field. element and pool are described by interface
      // typecodes built from their repository ids, not taken from their helpers.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.SonetTopology.sOnePlusOneItemHelper.id (), "sOnePlusOneItem", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
        "element",
        org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:SonetTopology/OnePlusOne:1.0", "OnePlusOne"),
        null),
        new org.omg.CORBA.StructMember (
        "elementData",
        sellatix.cms.idl.SonetTopology.sElementDataHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "provision",
        sellatix.cms.idl.SonetTopology.sOnePlusOneProvisionHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "pool",
        org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:SonetMedia/Pool:1.0", "Pool"),
        null),
        new org.omg.CORBA.StructMember (
        "protectionOp",
        sellatix.cms.idl.SonetTopology.eProtectionOpHelper.type (),
        null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:SonetTopology/sOnePlusOneItem:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sOnePlusOneItem read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are filled strictly in stream order; swapping two lines would misread every later
    // field, since the stream carries no field names.
    sellatix.cms.idl.SonetTopology.sOnePlusOneItem value = new sellatix.cms.idl.SonetTopology.sOnePlusOneItem ();
    value.element = sellatix.cms.idl.SonetTopology.OnePlusOneHelper.read (istream);
    value.elementData = sellatix.cms.idl.SonetTopology.sElementDataHelper.read (istream);
    value.provision = sellatix.cms.idl.SonetTopology.sOnePlusOneProvisionHelper.read (istream);
    value.pool = sellatix.cms.idl.SonetMedia.PoolHelper.read (istream);
    value.protectionOp = sellatix.cms.idl.SonetTopology.eProtectionOpHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sOnePlusOneItem value)
  {
    sellatix.cms.idl.SonetTopology.OnePlusOneHelper.write (ostream, value.element);
    sellatix.cms.idl.SonetTopology.sElementDataHelper.write (ostream, value.elementData);
    sellatix.cms.idl.SonetTopology.sOnePlusOneProvisionHelper.write (ostream, value.provision);
    sellatix.cms.idl.SonetMedia.PoolHelper.write (ostream, value.pool);
    sellatix.cms.idl.SonetTopology.eProtectionOpHelper.write (ostream, value.protectionOp);
  }

}
