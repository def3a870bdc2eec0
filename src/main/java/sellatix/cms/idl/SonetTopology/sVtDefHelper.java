/*
 * Converts sVtDef values to and from CORBA streams and Any containers, and describes their layout
 * as a TypeCode. read and write handle seven fields in one fixed order, and type() lists the same
 * fields in that order, so all three must change together. insert reuses write and then reads the
 * bytes back into the Any, while extract uses read. The TypeCode is built once and kept in a
 * static field.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtDefHelper {

/**
 * Cached struct TypeCode; it stays null until type() first runs and is reused after that.
 */
private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // Member TypeCodes of nested types come from their own helpers, so building this one
            // also builds and caches theirs.
            _type = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "sVtDef", new org.omg.CORBA.StructMember[]{
                new org.omg.CORBA.StructMember ("adit", org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:SonetTopology/VtAdit:1.0", "VtAdit"), null),
                new org.omg.CORBA.StructMember ("vtAditObjIndex", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
                new org.omg.CORBA.StructMember ("vtGroupNum", sellatix.cms.idl.SonetTopology.tVtGroupNumberHelper.type(), null),
                new org.omg.CORBA.StructMember ("vtNum", sellatix.cms.idl.SonetTopology.tVtNumberHelper.type(), null),
                new org.omg.CORBA.StructMember ("pathWidth", sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.type(), null),
                new org.omg.CORBA.StructMember ("pathIdentifier", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)), null),
                new org.omg.CORBA.StructMember ("port", sellatix.cms.idl.Equipment.tIndexHelper.type(), null),
                });
        }
        return _type;
    }
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetTopology.sVtDef s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        // Reading the written bytes back stores the value inside the Any under the TypeCode set
        // just above.
        any.read_value (out.create_input_stream (), type ());
    }
    public static sellatix.cms.idl.SonetTopology.sVtDef extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }
    public static String id ()
    {
        return "IDL:SonetTopology/sVtDef:1.0";
    }
    public static sellatix.cms.idl.SonetTopology.sVtDef read (org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.sVtDef s = new sellatix.cms.idl.SonetTopology.sVtDef ();
        s.adit = sellatix.cms.idl.SonetTopology.VtAditHelper.read(in);
        s.vtAditObjIndex = in.read_ulong ();
        // read_ushort returns a Java short, so an unsigned 16-bit wire value of 40000 reads back
        // as -25536; write_ushort sends the same bits, so a round trip keeps the value.
        s.vtGroupNum = in.read_ushort ();
        s.vtNum = in.read_ushort ();
        s.pathWidth = sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.read(in);
        s.pathIdentifier = in.read_ushort ();
        s.port = in.read_ulong ();
        return s;
    }
    public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.sVtDef s)
    {
        sellatix.cms.idl.SonetTopology.VtAditHelper.write(out, s.adit);
        out.write_ulong (s.vtAditObjIndex);
        out.write_ushort (s.vtGroupNum);
        out.write_ushort (s.vtNum);
        sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.write(out, s.pathWidth);
        out.write_ushort (s.pathIdentifier);
        out.write_ulong (s.port);
    }
}
