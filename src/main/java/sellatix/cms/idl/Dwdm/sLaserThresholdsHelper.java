/*
 * Marshals sLaserThresholds as six consecutive sValThresholds values, each delegated to
 * sValThresholdsHelper. It also supplies a cached struct type code, plus Any insert and extract
 * built on the same read and write. Field order is the wire format: read, write and the type code
 * all list txPower, rxPower, laserBias, xcvrVoltage, laserTemp and rxTemp in that order.
 */
package sellatix.cms.idl.Dwdm;

public final class sLaserThresholdsHelper
{
  private static String  _id = "IDL:Dwdm/sLaserThresholds:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sLaserThresholds that)
  {
    // Writes the value, then has the Any read the bytes back under type() so it stores the encoded
    // form.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sLaserThresholds extract (org.omg.CORBA.Any a)
  {
    // No type check is made before reading.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // All six members share one element type code, so a change to sValThresholds alters each of
      // them at once.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.id (), "sLaserThresholds", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember ("txPower", sellatix.cms.idl.Dwdm.sValThresholdsHelper.type (), null), new org.omg.CORBA.StructMember ("rxPower", sellatix.cms.idl.Dwdm.sValThresholdsHelper.type (), null), new org.omg.CORBA.StructMember ("laserBias", sellatix.cms.idl.Dwdm.sValThresholdsHelper.type (), null), new org.omg.CORBA.StructMember ("xcvrVoltage", sellatix.cms.idl.Dwdm.sValThresholdsHelper.type (), null), new org.omg.CORBA.StructMember ("laserTemp", sellatix.cms.idl.Dwdm.sValThresholdsHelper.type (), null), new org.omg.CORBA.StructMember ("rxTemp", sellatix.cms.idl.Dwdm.sValThresholdsHelper.type (), null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Dwdm.sLaserThresholds read (org.omg.CORBA.portable.InputStream istream)
  {
    // Every member has the same type, so swapping two lines here would still read without error
    // but would put the data in the wrong fields.
    sellatix.cms.idl.Dwdm.sLaserThresholds value = new sellatix.cms.idl.Dwdm.sLaserThresholds ();
    value.txPower = sellatix.cms.idl.Dwdm.sValThresholdsHelper.read (istream);
    value.rxPower = sellatix.cms.idl.Dwdm.sValThresholdsHelper.read (istream);
    value.laserBias = sellatix.cms.idl.Dwdm.sValThresholdsHelper.read (istream);
    value.xcvrVoltage = sellatix.cms.idl.Dwdm.sValThresholdsHelper.read (istream);
    value.laserTemp = sellatix.cms.idl.Dwdm.sValThresholdsHelper.read (istream);
    value.rxTemp = sellatix.cms.idl.Dwdm.sValThresholdsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sLaserThresholds value)
  {
    // Order must stay in step with read. A null value fails on the first field access.
    sellatix.cms.idl.Dwdm.sValThresholdsHelper.write (ostream, value.txPower);
    sellatix.cms.idl.Dwdm.sValThresholdsHelper.write (ostream, value.rxPower);
    sellatix.cms.idl.Dwdm.sValThresholdsHelper.write (ostream, value.laserBias);
    sellatix.cms.idl.Dwdm.sValThresholdsHelper.write (ostream, value.xcvrVoltage);
    sellatix.cms.idl.Dwdm.sValThresholdsHelper.write (ostream, value.laserTemp);
    sellatix.cms.idl.Dwdm.sValThresholdsHelper.write (ostream, value.rxTemp);
  }

}
