/*
 * Converts sAlarmAdminInfo to and from CORBA streams and Any values, and builds its struct
 * TypeCode. insert and extract go through write and read, which handle the fields one by one in a
 * fixed order. Enum fields are delegated to their own helpers. type() must list the members in
 * that same order, or peers decoding by TypeCode will misread the bytes.
 */
package sellatix.cms.idl.FCMedia;

public final class sAlarmAdminInfoHelper
{
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.FCMedia.sAlarmAdminInfo that)
    {
        // The Any's type is set first so that read_value below is checked against, and stored
        // under, this struct's TypeCode.
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, that);
        // Round trip: the value is written to a scratch stream and then read back as the Any's
        // contents, so the Any holds encoded bytes rather than a reference to that.
        any.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.FCMedia.sAlarmAdminInfo extract (org.omg.CORBA.Any any)
    {
        // Assumes the Any holds bytes laid out as write produces them; the result is a new object,
        // not the one passed to insert.
        return read (any.create_input_stream ());
    }

    /**
     * Built lazily on the first type() call and reused afterwards, so every caller shares one
     * TypeCode instance.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        // Member names, order and types here describe the wire layout and must stay in step with
        // read and write below.
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.FCMedia.sAlarmAdminInfoHelper.id (), "sAlarmAdminInfo", new org.omg.CORBA.StructMember[]
            {
                new org.omg.CORBA.StructMember (
                        "ifIndex",
                        sellatix.cms.idl.If.tIndexHelper.type (),
                        null),
                new org.omg.CORBA.StructMember (
                        "variable",
                        sellatix.cms.idl.FCMedia.eFCStatsIdHelper.type (),
                        null),
                new org.omg.CORBA.StructMember (
                        "alarmType",
                        sellatix.cms.idl.FCMedia.eAlarmTypeHelper.type (),
                        null),
                new org.omg.CORBA.StructMember (
                        "sampleType",
                        sellatix.cms.idl.FCMedia.eAlarmSampleTypeHelper.type (),
                        null),
                new org.omg.CORBA.StructMember (
                        "interval",
                        org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int(5) ),
                        null),
                new org.omg.CORBA.StructMember (
                        "risingThreshold",
                        sellatix.cms.idl.Common.tCounter64Helper.type (),
                        null),
                new org.omg.CORBA.StructMember (
                        "fallingThreshold",
                        sellatix.cms.idl.Common.tCounter64Helper.type (),
                        null),
                new org.omg.CORBA.StructMember (
                        "alarmOwner",
                        org.omg.CORBA.ORB.init ().create_array_tc (
                                32,
                                org.omg.CORBA.ORB.init ().get_primitive_tc (
                                        org.omg.CORBA.TCKind.from_int (9))),
                        null)
            });
        }
        return __typeCode;
    }

    public static String id ()
    {
        return "IDL:FCMedia/sAlarmAdminInfo:1.0";
    }

    public static sellatix.cms.idl.FCMedia.sAlarmAdminInfo read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.FCMedia.sAlarmAdminInfo value = new sellatix.cms.idl.FCMedia.sAlarmAdminInfo ();
        // A CORBA unsigned long lands in a Java int, so values above 2147483647 read as negative:
        // 4294967295 arrives as -1. The same holds for interval.
        value.ifIndex = istream.read_ulong ();
        value.variable = sellatix.cms.idl.FCMedia.eFCStatsIdHelper.read (istream);
        value.alarmType = sellatix.cms.idl.Rmon.eAlarmTypeHelper.read (istream);
        value.sampleType = sellatix.cms.idl.Rmon.eAlarmSampleTypeHelper.read (istream);
        value.interval = istream.read_ulong ();
        // Both thresholds travel as signed 64-bit values and map straight onto Java long.
        value.risingThreshold = istream.read_longlong ();
        value.fallingThreshold = istream.read_longlong ();
        // The owner field is a fixed array, so no length is read from the stream; exactly 32 chars
        // follow.
        value.alarmOwner = new char [32];
        istream.read_char_array (value.alarmOwner, 0, 32);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sAlarmAdminInfo value)
    {
        ostream.write_ulong (value.ifIndex);
        sellatix.cms.idl.FCMedia.eFCStatsIdHelper.write (ostream, value.variable);
        sellatix.cms.idl.Rmon.eAlarmTypeHelper.write (ostream, value.alarmType);
        sellatix.cms.idl.Rmon.eAlarmSampleTypeHelper.write (ostream, value.sampleType);
        ostream.write_ulong (value.interval);
        ostream.write_longlong (value.risingThreshold);
        ostream.write_longlong (value.fallingThreshold);
        // Only arrays shorter than 32 are rejected; a 40-char array is accepted and only its first
        // 32 chars are sent. By the time this throws, the earlier fields are already in ostream. A
        // null alarmOwner throws NullPointerException here.
        if (value.alarmOwner.length < 32)
          throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.alarmOwner.length + ", expecting 32");
        ostream.write_char_array (value.alarmOwner, 0, 32);
    }

}
