/*
 * Converts sVtFailedPathRoll values to and from CORBA streams and Any containers. read and write
 * walk the four fields in the same order, handing both paths to sVtDefHelper and the mode and
 * error to their own helpers, so one value is two full sVtDef encodings followed by the two enum
 * encodings. type() describes the same members in that order and caches the result. insert encodes
 * through write and then loads those bytes into the Any; extract reads them back.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtFailedPathRollHelper {

private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // Nested helper type() calls build and cache the sVtDef and enum TypeCodes on first
            // use.
            _type = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "sVtFailedPathRoll", new org.omg.CORBA.StructMember[]{
                new org.omg.CORBA.StructMember ("rollFromPath", sellatix.cms.idl.SonetTopology.sVtDefHelper.type(), null),
                new org.omg.CORBA.StructMember ("rollToPath", sellatix.cms.idl.SonetTopology.sVtDefHelper.type(), null),
                new org.omg.CORBA.StructMember ("rollMode", sellatix.cms.idl.SonetTopology.eRollModeHelper.type(), null),
                new org.omg.CORBA.StructMember ("rollError", sellatix.cms.idl.SonetTopology.eRollErrorHelper.type(), null),
                });
        }
        return _type;
    }
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetTopology.sVtFailedPathRoll s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }
    public static sellatix.cms.idl.SonetTopology.sVtFailedPathRoll extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }
    public static String id ()
    {
        return "IDL:SonetTopology/sVtFailedPathRoll:1.0";
    }
    public static sellatix.cms.idl.SonetTopology.sVtFailedPathRoll read (org.omg.CORBA.portable.InputStream in)
    {
        // The no-argument constructor leaves all fields null; each is filled in wire order below.
        sellatix.cms.idl.SonetTopology.sVtFailedPathRoll s = new sellatix.cms.idl.SonetTopology.sVtFailedPathRoll ();
        s.rollFromPath = sellatix.cms.idl.SonetTopology.sVtDefHelper.read(in);
        s.rollToPath = sellatix.cms.idl.SonetTopology.sVtDefHelper.read(in);
        s.rollMode = sellatix.cms.idl.SonetTopology.eRollModeHelper.read(in);
        s.rollError = sellatix.cms.idl.SonetTopology.eRollErrorHelper.read(in);
        return s;
    }
    public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.sVtFailedPathRoll s)
    {
        // Both paths must be non-null, since sVtDefHelper.write reads their fields.
        sellatix.cms.idl.SonetTopology.sVtDefHelper.write(out, s.rollFromPath);
        sellatix.cms.idl.SonetTopology.sVtDefHelper.write(out, s.rollToPath);
        sellatix.cms.idl.SonetTopology.eRollModeHelper.write(out, s.rollMode);
        sellatix.cms.idl.SonetTopology.eRollErrorHelper.write(out, s.rollError);
    }
}
