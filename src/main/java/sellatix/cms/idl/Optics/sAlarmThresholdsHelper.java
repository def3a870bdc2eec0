/*
 * Marshals sAlarmThresholds for CORBA. type() builds a struct TypeCode from the repository id and
 * both members. read and write move the fields through a stream in a fixed fail-then-degrade
 * order, and insert and extract wrap that stream code around an Any. Each member is delegated to
 * sValThresholdsHelper, so the wire layout is two sValThresholds encodings back to back.
 */
package sellatix.cms.idl.Optics;

public final class sAlarmThresholdsHelper
{
    /**
     * Cached TypeCode, built on the first type() call and returned unchanged afterwards.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init ().create_struct_tc
            (
                sellatix.cms.idl.Optics.sAlarmThresholdsHelper.id (),
                "sAlarmThresholds",
                new org.omg.CORBA.StructMember[]
                {
                    new org.omg.CORBA.StructMember
                    (
                        "fail",
                        sellatix.cms.idl.Optics.sValThresholdsHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "degrade",
                        sellatix.cms.idl.Optics.sValThresholdsHelper.type (),
                        null
                    )
                }
            );
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sAlarmThresholds that)
    {
        // The Any's type is set before writing, then the written bytes are read back into the Any
        // so it holds both the TypeCode and the value.
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Optics.sAlarmThresholds extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:Optics/sAlarmThresholds:1.0";
    }

    public static sellatix.cms.idl.Optics.sAlarmThresholds read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Optics.sAlarmThresholds value = new sellatix.cms.idl.Optics.sAlarmThresholds ();
        value.fail = sellatix.cms.idl.Optics.sValThresholdsHelper.read (istream);
        value.degrade = sellatix.cms.idl.Optics.sValThresholdsHelper.read (istream);
        return value;
    }

    /**
     * Field order must match read(); a null value fails on the first field access with a
     * NullPointerException.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sAlarmThresholds value)
    {
        sellatix.cms.idl.Optics.sValThresholdsHelper.write (ostream, value.fail);
        sellatix.cms.idl.Optics.sValThresholdsHelper.write (ostream, value.degrade);
    }

} // class sAlarmThresholdsHelper
