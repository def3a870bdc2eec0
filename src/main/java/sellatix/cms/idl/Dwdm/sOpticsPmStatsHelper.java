/*
 * Marshals an sOpticsPmStats struct, made of six sValPmStat readings, to and from CORBA streams
 * and Any values. write emits the six members through sValPmStatHelper in a fixed order, and read
 * consumes them in that same order. The member order in type(), read and write must therefore stay
 * identical, or a peer decodes each reading into the wrong field. insert and extract wrap the same
 * stream calls for Any values, and type() builds the struct TypeCode once and keeps it in _type.
 */
package sellatix.cms.idl.Dwdm;


/** Optics performance monitoring data */
public final class sOpticsPmStatsHelper
{
  /**
   * Cached struct TypeCode; it is null until the first type() call builds it, and later calls
   * reuse it.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The member names and their order describe the wire layout to the ORB and to Any consumers,
      // so they must match the sequence used in read and write.
      _type = org.omg.CORBA.ORB.init ()
                   .create_struct_tc (id (), "sOpticsPmStats", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember ("laserBias", sellatix.cms.idl.Dwdm.sValPmStatHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("laserTemp", sellatix.cms.idl.Dwdm.sValPmStatHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("rxTemp", sellatix.cms.idl.Dwdm.sValPmStatHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("xcvrVoltage", sellatix.cms.idl.Dwdm.sValPmStatHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("txPower", sellatix.cms.idl.Dwdm.sValPmStatHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("rxPower", sellatix.cms.idl.Dwdm.sValPmStatHelper.type (), null)
                   });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sOpticsPmStats s)
  {
    // The Any gets its TypeCode first. The struct is then encoded into a scratch output stream,
    // and read_value loads those bytes back into the Any under the same TypeCode.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sOpticsPmStats extract (org.omg.CORBA.Any any)
  {
    // Decodes whatever the Any holds as this struct, with no TypeCode comparison here.
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Dwdm/sOpticsPmStats:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sOpticsPmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sOpticsPmStats s = new sellatix.cms.idl.Dwdm.sOpticsPmStats ();
    s.laserBias = sellatix.cms.idl.Dwdm.sValPmStatHelper.read (istream);
    s.laserTemp = sellatix.cms.idl.Dwdm.sValPmStatHelper.read (istream);
    s.rxTemp = sellatix.cms.idl.Dwdm.sValPmStatHelper.read (istream);
    s.xcvrVoltage = sellatix.cms.idl.Dwdm.sValPmStatHelper.read (istream);
    s.txPower = sellatix.cms.idl.Dwdm.sValPmStatHelper.read (istream);
    s.rxPower = sellatix.cms.idl.Dwdm.sValPmStatHelper.read (istream);
    return s;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sOpticsPmStats s)
  {
    sellatix.cms.idl.Dwdm.sValPmStatHelper.write (ostream, s.laserBias);
    sellatix.cms.idl.Dwdm.sValPmStatHelper.write (ostream, s.laserTemp);
    sellatix.cms.idl.Dwdm.sValPmStatHelper.write (ostream, s.rxTemp);
    sellatix.cms.idl.Dwdm.sValPmStatHelper.write (ostream, s.xcvrVoltage);
    sellatix.cms.idl.Dwdm.sValPmStatHelper.write (ostream, s.txPower);
    sellatix.cms.idl.Dwdm.sValPmStatHelper.write (ostream, s.rxPower);
  }

}
