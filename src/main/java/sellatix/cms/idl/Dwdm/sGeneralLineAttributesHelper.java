/*
 * Converts sGeneralLineAttributes to and from the CORBA wire format and describes it with a struct
 * type code. read and write walk the fourteen members in the same fixed order. They hand nested
 * structs and enums to their own helpers and pass primitives straight to the stream. insert and
 * extract build on read and write to move a value into and out of an Any. The type code is built
 * once and kept in a static field.
 */
package sellatix.cms.idl.Dwdm;

public final class sGeneralLineAttributesHelper
{
  /**
   * Returned by id() and used by type() as the struct's repository id.
   */
  private static String  _id = "IDL:Dwdm/sGeneralLineAttributes:1.0";

  /**
   * Marshals the value into a fresh stream obtained from the Any and sets the Any's type. It then
   * makes the Any read the bytes back, so the Any holds the encoded struct rather than a reference
   * to the Java object.
   */
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sGeneralLineAttributes that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads straight from the Any's stream without comparing its type code to type(), so the Any
   * must already hold this struct.
   */
  public static sellatix.cms.idl.Dwdm.sGeneralLineAttributes extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Built on the first call and returned from __typeCode on every later call.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Member names and order here mirror read and write. Primitive kind 8 is used for the
      // boolean members and kind 2 for the short ones, matching the read_boolean and read_short
      // calls below.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Dwdm.sGeneralLineAttributesHelper.id (), "sGeneralLineAttributes", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember ("base", sellatix.cms.idl.If.sIfAttributesHelper.type (), null), new org.omg.CORBA.StructMember ("type", sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.type (), null), new org.omg.CORBA.StructMember ("thresholds", sellatix.cms.idl.Dwdm.sLineThresholdsHelper.type (), null), new org.omg.CORBA.StructMember ("loopback", sellatix.cms.idl.If.eLoopbackHelper.type (), null), new org.omg.CORBA.StructMember ("currentlyActive", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null), new org.omg.CORBA.StructMember ("alsMode", sellatix.cms.idl.If.eALSModeHelper.type (), null), new org.omg.CORBA.StructMember ("alsRecoveryInterval", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)), null), new org.omg.CORBA.StructMember ("alsRecoveryPulseWidth", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)), null), new org.omg.CORBA.StructMember ("isLaserShutdown", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null), new org.omg.CORBA.StructMember ("termMode", sellatix.cms.idl.Dwdm.eTermModeHelper.type (), null), new org.omg.CORBA.StructMember ("routeE1", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null), new org.omg.CORBA.StructMember ("routeD1_3", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null), new org.omg.CORBA.StructMember ("routeD4_12", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null), new org.omg.CORBA.StructMember ("macAddr", sellatix.cms.idl.Common.sEtherMacAddrHelper.type (), null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  /**
   * Starts from the no-argument constructor and assigns each field in wire order. Reading in any
   * other order than write uses would misalign every later field.
   */
  public static sellatix.cms.idl.Dwdm.sGeneralLineAttributes read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sGeneralLineAttributes value = new sellatix.cms.idl.Dwdm.sGeneralLineAttributes ();
    value.base = sellatix.cms.idl.If.sIfAttributesHelper.read (istream);
    value.type = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (istream);
    value.thresholds = sellatix.cms.idl.Dwdm.sLineThresholdsHelper.read (istream);
    value.loopback = sellatix.cms.idl.If.eLoopbackHelper.read (istream);
    value.currentlyActive = istream.read_boolean ();
    value.alsMode = sellatix.cms.idl.If.eALSModeHelper.read (istream);
    value.alsRecoveryInterval = istream.read_short ();
    value.alsRecoveryPulseWidth = istream.read_short ();
    value.isLaserShutdown = istream.read_boolean ();
    value.termMode = sellatix.cms.idl.Dwdm.eTermModeHelper.read (istream);
    value.routeE1 = istream.read_boolean ();
    value.routeD1_3 = istream.read_boolean ();
    value.routeD4_12 = istream.read_boolean ();
    value.macAddr = sellatix.cms.idl.Common.sEtherMacAddrHelper.read (istream);
    return value;
  }

  /**
   * Must emit the fields in exactly the order read consumes them. A null value fails at the first
   * field access, and null nested fields are passed on to their helpers unchanged.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sGeneralLineAttributes value)
  {
    sellatix.cms.idl.If.sIfAttributesHelper.write (ostream, value.base);
    sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write (ostream, value.type);
    sellatix.cms.idl.Dwdm.sLineThresholdsHelper.write (ostream, value.thresholds);
    sellatix.cms.idl.If.eLoopbackHelper.write (ostream, value.loopback);
    ostream.write_boolean (value.currentlyActive);
    sellatix.cms.idl.If.eALSModeHelper.write (ostream, value.alsMode);
    ostream.write_short (value.alsRecoveryInterval);
    ostream.write_short (value.alsRecoveryPulseWidth);
    ostream.write_boolean (value.isLaserShutdown);
    sellatix.cms.idl.Dwdm.eTermModeHelper.write (ostream, value.termMode);
    ostream.write_boolean (value.routeE1);
    ostream.write_boolean (value.routeD1_3);
    ostream.write_boolean (value.routeD4_12);
    sellatix.cms.idl.Common.sEtherMacAddrHelper.write (ostream, value.macAddr);
  }

}
