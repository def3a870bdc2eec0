/*
 * Marshals sOchTrailPathDef structs to and from CORBA streams and Any values. type() lazily builds
 * a struct type code with four members: adit, ochtrailObjIndex, port and service. read and write
 * move the fields in that same order, each through its own helper or through unsigned-long calls.
 * insert and extract wrap read and write around an Any.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchTrailPathDefHelper  {
	
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // Member order here must match the order used in read and write; the ORB checks Any
            // contents against this layout.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOchTrailPathDef", new org.omg.CORBA.StructMember[] {
					new org.omg.CORBA.StructMember("adit",org.omg.CORBA.ORB.init().create_interface_tc("IDL:SonetTopology/OchTrailAdit:1.0", "OchTrailAdit"),null),
					new org.omg.CORBA.StructMember("ochtrailObjIndex",org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( 5 ) ),null),
					new org.omg.CORBA.StructMember("port",sellatix.cms.idl.Equipment.tIndexHelper.type(),null),
					new org.omg.CORBA.StructMember("service",sellatix.cms.idl.Equipment.eEqTypeHelper.type(),null),
				});}
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sOchTrailPathDef that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        // Writes the struct into the Any's own stream and reads it back, so the Any carries both
        // its type and its value.
        a.read_value (out.create_input_stream (), type ());
    }

    public static sOchTrailPathDef extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        // Decodes the Any's contents with read, so the Any must already hold an sOchTrailPathDef.
        return read (in);
    }

    public static String id () {
        return "IDL:SonetTopology/sOchTrailPathDef:1.0";
    }

    /**
     * Each field is decoded in declaration order; a reorder on one side only would shift every
     * later field.
     */
    public static sOchTrailPathDef read (org.omg.CORBA.portable.InputStream in) {
        sOchTrailPathDef result = new sOchTrailPathDef ();
        result.adit = OchTrailAditHelper.read (in);
        // Both indices come off the wire as unsigned 32-bit values stored in Java ints. Example:
        // wire value 3000000000 becomes -1294967296.
        result.ochtrailObjIndex = in.read_ulong ();
        result.port = in.read_ulong ();
        result.service = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
        return result;
    }

    /**
     * A null struct or a null service throws before or while writing; the fields are written in
     * the same order that read expects.
     */
    public static void write (org.omg.CORBA.portable.OutputStream out, sOchTrailPathDef that) {
        OchTrailAditHelper.write (out, that.adit);
        out.write_ulong (that.ochtrailObjIndex);
        out.write_ulong (that.port);
        sellatix.cms.idl.Equipment.eEqTypeHelper.write (out, that.service);
    }
}
