/*
 * Converts sVtPathRoll values to and from CORBA streams and Any containers. read and write process
 * five members in one order (source path, target path, mode, new circuit id, circuit data), each
 * through its own helper, so one value is encoded as those helpers' outputs in sequence. type()
 * lists the same members in the same order and is cached after the first call. insert writes the
 * value and loads the bytes into the Any; extract decodes from the Any's stream.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtPathRollHelper {

private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // The member list draws on helpers from the SonetTopology and Circuits packages, whose
            // TypeCodes are built and cached on this first call.
            _type = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "sVtPathRoll", new org.omg.CORBA.StructMember[]{
                new org.omg.CORBA.StructMember ("rollFromPath", sellatix.cms.idl.SonetTopology.sVtDefHelper.type(), null),
                new org.omg.CORBA.StructMember ("rollToPath", sellatix.cms.idl.SonetTopology.sVtDefHelper.type(), null),
                new org.omg.CORBA.StructMember ("rollMode", sellatix.cms.idl.SonetTopology.eRollModeHelper.type(), null),
                new org.omg.CORBA.StructMember ("newCircuitId", sellatix.cms.idl.Circuits.sCircuitIdHelper.type(), null),
                new org.omg.CORBA.StructMember ("circuitData", sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper.type(), null),
                });
        }
        return _type;
    }
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetTopology.sVtPathRoll s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }
    public static sellatix.cms.idl.SonetTopology.sVtPathRoll extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }
    public static String id ()
    {
        return "IDL:SonetTopology/sVtPathRoll:1.0";
    }
    public static sellatix.cms.idl.SonetTopology.sVtPathRoll read (org.omg.CORBA.portable.InputStream in)
    {
        // Fields are filled in exactly the order write emits them; swapping two of these lines
        // would misread every later field.
        sellatix.cms.idl.SonetTopology.sVtPathRoll s = new sellatix.cms.idl.SonetTopology.sVtPathRoll ();
        s.rollFromPath = sellatix.cms.idl.SonetTopology.sVtDefHelper.read(in);
        s.rollToPath = sellatix.cms.idl.SonetTopology.sVtDefHelper.read(in);
        s.rollMode = sellatix.cms.idl.SonetTopology.eRollModeHelper.read(in);
        s.newCircuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(in);
        s.circuitData = sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper.read(in);
        return s;
    }
    public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.sVtPathRoll s)
    {
        sellatix.cms.idl.SonetTopology.sVtDefHelper.write(out, s.rollFromPath);
        sellatix.cms.idl.SonetTopology.sVtDefHelper.write(out, s.rollToPath);
        sellatix.cms.idl.SonetTopology.eRollModeHelper.write(out, s.rollMode);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(out, s.newCircuitId);
        sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper.write(out, s.circuitData);
    }
}
