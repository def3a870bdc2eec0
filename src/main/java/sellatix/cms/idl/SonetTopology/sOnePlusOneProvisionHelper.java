/*
 * Converts sOnePlusOneProvision to and from CORBA streams and Any values. write sends main and
 * protect as unsigned longs, then reversion, the bidirectional flag and the four remaining fields
 * through their helpers. read constructs a new provision and consumes the same fields in the same
 * order. type() builds the eight-member struct typecode on first use and caches it in __typeCode,
 * and insert stamps that typecode on the Any before storing the encoded bytes.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOnePlusOneProvisionHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sOnePlusOneProvision that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.sOnePlusOneProvision extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Built lazily by type(); it stays null until then.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Member order must match read and write. main and protect are typed here as Equipment
      // tIndex, while read and write below stream them with read_ulong and write_ulong.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.SonetTopology.sOnePlusOneProvisionHelper.id (), "sOnePlusOneProvision", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
        "main",
        sellatix.cms.idl.Equipment.tIndexHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "protect",
        sellatix.cms.idl.Equipment.tIndexHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "reversion",
        sellatix.cms.idl.Common.sRevertiveBehaviorHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "bidirectional",
        org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
        null),
        new org.omg.CORBA.StructMember (
        "onePlusOneType",
        sellatix.cms.idl.SonetTopology.eOnePlusOneTypeHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "vgTimer",
        sellatix.cms.idl.SonetTopology.eVerifyGuardTimerHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "rgTimer",
        sellatix.cms.idl.SonetTopology.eRecoveryGuardTimerHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "dgTimer",
        sellatix.cms.idl.SonetTopology.eDetectionGuardTimerHelper.type (),
        null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:SonetTopology/sOnePlusOneProvision:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sOnePlusOneProvision read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.sOnePlusOneProvision value = new sellatix.cms.idl.SonetTopology.sOnePlusOneProvision ();
    // read_ulong returns a Java int, so an index of 3000000000 arrives as -1294967296; only an
    // unsigned conversion such as Integer.toUnsignedLong recovers the original number.
    value.main = istream.read_ulong ();
    value.protect = istream.read_ulong ();
    value.reversion = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read (istream);
    value.bidirectional = istream.read_boolean ();
    value.onePlusOneType = sellatix.cms.idl.SonetTopology.eOnePlusOneTypeHelper.read (istream);
    value.vgTimer = sellatix.cms.idl.SonetTopology.eVerifyGuardTimerHelper.read (istream);
    value.rgTimer = sellatix.cms.idl.SonetTopology.eRecoveryGuardTimerHelper.read (istream);
    value.dgTimer = sellatix.cms.idl.SonetTopology.eDetectionGuardTimerHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sOnePlusOneProvision value)
  {
    // write_ulong sends the int's 32 bits unchanged, so a negative int that was read earlier goes
    // back out as the same unsigned value.
    ostream.write_ulong (value.main);
    ostream.write_ulong (value.protect);
    sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write (ostream, value.reversion);
    ostream.write_boolean (value.bidirectional);
    sellatix.cms.idl.SonetTopology.eOnePlusOneTypeHelper.write (ostream, value.onePlusOneType);
    sellatix.cms.idl.SonetTopology.eVerifyGuardTimerHelper.write (ostream, value.vgTimer);
    sellatix.cms.idl.SonetTopology.eRecoveryGuardTimerHelper.write (ostream, value.rgTimer);
    sellatix.cms.idl.SonetTopology.eDetectionGuardTimerHelper.write (ostream, value.dgTimer);
  }

}
