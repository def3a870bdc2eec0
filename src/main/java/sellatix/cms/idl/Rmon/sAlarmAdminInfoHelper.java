/*
 * Encodes and decodes sAlarmAdminInfo for CORBA streams and Any values, and describes it with a
 * struct TypeCode. read and write walk the same eight fields in the same order, handing the enum
 * fields to their own helpers, and that order must match the StructMember list built in type().
 * insert and extract go through write and read. sAlarmCombinedInfoHelper reuses read, write and
 * type() for its adminInfo member.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public final class sAlarmAdminInfoHelper
{
   private static TypeCode _type = null;
    public static TypeCode type()
    {
        // Struct members are positional, so this order must stay the order of read and write.
        // Otherwise an Any's TypeCode would describe fields that its bytes do not hold.
        if ( _type == null )
            _type = ORB.init().create_struct_tc( id(),
                                                 "sAlarmAdminInfo",
                                                 new StructMember[]
                                                 { 
                                                         new StructMember("ifIndex", sellatix.cms.idl.If.tIndexHelper.type(), null), 
                                                         new StructMember("variable", sellatix.cms.idl.Rmon.eStatsIdHelper.type(), null), 
                                                         new StructMember("alarmType", sellatix.cms.idl.Rmon.eAlarmTypeHelper.type(), null), 
                                                         new StructMember("sampleType", sellatix.cms.idl.Rmon.eAlarmSampleTypeHelper.type(), null), 
                                                         new StructMember("interval", ORB.init().get_primitive_tc(TCKind.from_int(5)), null), 
                                                         new StructMember("risingThreshold", sellatix.cms.idl.Rmon.tCounter64Helper.type(), null), 
                                                         new StructMember("fallingThreshold", sellatix.cms.idl.Rmon.tCounter64Helper.type(), null),
                                                         new StructMember("alarmOwner", ORB.init().create_array_tc(32, ORB.init().get_primitive_tc(TCKind.from_int(9))), null) } );
        return _type;
  }

  public static void insert (Any any, sAlarmAdminInfo that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sAlarmAdminInfo extract (Any any)
  {
    return read (any.create_input_stream ());
  }

  public static String id()
  {
    return "IDL:Rmon/sAlarmAdminInfo:1.0";
  }

  public static sAlarmAdminInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    sAlarmAdminInfo value = new sAlarmAdminInfo ();
    // Unsigned 32-bit wire values land in a signed int, so 4294967295 on the wire reads as -1.
    // interval behaves the same way, and the 64-bit thresholds turn negative above Long.MAX_VALUE.
    value.ifIndex = istream.read_ulong ();
    value.variable = sellatix.cms.idl.Rmon.eStatsIdHelper.read (istream);
    value.alarmType = sellatix.cms.idl.Rmon.eAlarmTypeHelper.read (istream);
    value.sampleType = sellatix.cms.idl.Rmon.eAlarmSampleTypeHelper.read (istream);
    value.interval = istream.read_ulong ();
    value.risingThreshold = istream.read_ulonglong ();
    value.fallingThreshold = istream.read_ulonglong ();
    // Each decoded record gets a fresh 32-char owner array, whatever size the sender's array had.
    value.alarmOwner = new char[32];
    istream.read_char_array (value.alarmOwner, 0, 32);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sAlarmAdminInfo value)
  {
    ostream.write_ulong (value.ifIndex);
    sellatix.cms.idl.Rmon.eStatsIdHelper.write (ostream, value.variable);
    sellatix.cms.idl.Rmon.eAlarmTypeHelper.write (ostream, value.alarmType);
    sellatix.cms.idl.Rmon.eAlarmSampleTypeHelper.write (ostream, value.sampleType);
    ostream.write_ulong (value.interval);
    ostream.write_ulonglong (value.risingThreshold);
    ostream.write_ulonglong (value.fallingThreshold);
    // A shorter owner array fails with MARSHAL. A longer one passes, and only its first 32 chars
    // are sent, so a 40-char array arrives as 32. A null array throws NullPointerException here,
    // after the earlier fields are already written.
    if (value.alarmOwner.length < 32)
      throw new org.omg.CORBA.MARSHAL("Incorrect array size "+value.alarmOwner.length+", expecting 32");
    ostream.write_char_array (value.alarmOwner, 0, 32);
  }

} // class sAlarmAdminInfoHelper
