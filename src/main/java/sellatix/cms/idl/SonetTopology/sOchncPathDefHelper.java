/*
 * Marshals sOchncPathDef structs to and from CORBA streams and Any values. type() lazily builds a
 * three-member struct type code. read and write handle optChannel through eWavelengthHelper,
 * endPortIdx as an unsigned long and pathWidth as an unsigned short, in that order.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.eWavelengthHelper;

public final class sOchncPathDefHelper  {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // Member order here must match read and write. endPortIdx is typed through
            // tIndexHelper.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"sOchncPathDef", new org.omg.CORBA.StructMember[] {
		new org.omg.CORBA.StructMember("optChannel",eWavelengthHelper.type(),null),              
		new org.omg.CORBA.StructMember("endPortIdx",sellatix.cms.idl.Equipment.tIndexHelper.type(),null),
		new org.omg.CORBA.StructMember("pathWidth",org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( 4 ) ),null),

				});}
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sOchncPathDef that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        // Marshals the struct, then loads the bytes back into the Any under this type code.
        a.read_value (out.create_input_stream (), type ());
    }

    public static sOchncPathDef extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        // Assumes the Any holds this struct and decodes it with read.
        return read (in);
    }

    public static String id () {
        return "IDL:SonetTopology/sOchncPathDef:1.0";
    }

    public static sOchncPathDef read (org.omg.CORBA.portable.InputStream in) {
        sOchncPathDef result = new sOchncPathDef ();
	result.optChannel=eWavelengthHelper.read(in);
        result.endPortIdx=in.read_ulong();
	// Unsigned 16-bit value in a Java short. Example: wire value 40000 becomes -25536.
	result.pathWidth=in.read_ushort();

        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, sOchncPathDef that) {
        // A null struct or a null optChannel fails here; the order matches read.
        eWavelengthHelper.write(out,that.optChannel);
        out.write_ulong (that.endPortIdx);
	out.write_ushort(that.pathWidth);
    }
}
