/*
 * Converts sVtPathInfo values to and from CORBA streams and Any containers. The wire form is two
 * unsigned 16-bit numbers followed by the eVtPathWidth encoding, and type() describes the same
 * three members in the same order, so read, write and type() must change together. insert and
 * extract move values through an Any by way of write and read.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtPathInfoHelper {

private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // Built on the first call and cached in _type for later calls.
            _type = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "sVtPathInfo", new org.omg.CORBA.StructMember[]{
                new org.omg.CORBA.StructMember ("vtGroupNum", sellatix.cms.idl.SonetTopology.tVtGroupNumberHelper.type(), null),
                new org.omg.CORBA.StructMember ("vtNum", sellatix.cms.idl.SonetTopology.tVtNumberHelper.type(), null),
                new org.omg.CORBA.StructMember ("pathWidth", sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.type(), null),
                });
        }
        return _type;
    }
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetTopology.sVtPathInfo s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }
    public static sellatix.cms.idl.SonetTopology.sVtPathInfo extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }
    public static String id ()
    {
        return "IDL:SonetTopology/sVtPathInfo:1.0";
    }
    public static sellatix.cms.idl.SonetTopology.sVtPathInfo read (org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.sVtPathInfo s = new sellatix.cms.idl.SonetTopology.sVtPathInfo ();
        // vtGroupNum and vtNum sit in Java shorts, so unsigned values above 32767 show as
        // negatives, for example 65535 as -1; write sends the same bits back.
        s.vtGroupNum = in.read_ushort ();
        s.vtNum = in.read_ushort ();
        s.pathWidth = sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.read(in);
        return s;
    }
    public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.sVtPathInfo s)
    {
        out.write_ushort (s.vtGroupNum);
        out.write_ushort (s.vtNum);
        sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.write(out, s.pathWidth);
    }
}
