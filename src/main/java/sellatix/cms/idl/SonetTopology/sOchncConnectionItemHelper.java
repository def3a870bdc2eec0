/*
 * Marshals sOchncConnectionItem structs to and from CORBA streams and Any values. type() lazily
 * builds a struct type code whose eight members are described by other helpers, including the
 * nested path list. read and write move the fields in exactly the type code's member order,
 * passing nested values to their helpers. insert writes into an Any and reads back, and extract
 * decodes the Any's stream.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.tCktNameHelper;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.sServiceStateHelper;

public final class sOchncConnectionItemHelper {
	
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {			
            // Built once and cached. Nested member types come from their helpers' type() methods,
            // so building this type code also builds theirs.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOchncConnectionItem", new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember("ochncConn",org.omg.CORBA.ORB.init().create_interface_tc("IDL:SonetTopology/OchncConnection:1.0", "OchncConnection"),null),
		new org.omg.CORBA.StructMember("objIndex",org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( 5 ) ),null),
		new org.omg.CORBA.StructMember("circuitId",sCircuitIdHelper.type(),null),				
		new org.omg.CORBA.StructMember("connectionType",eConnectionTypeHelper.type(),null),
		new org.omg.CORBA.StructMember("paths",sOchncPathDefListHelper.type(),null),		
		new org.omg.CORBA.StructMember("adminState",sellatix.cms.idl.Common.eAdminStateHelper.type(),null),
                new org.omg.CORBA.StructMember("name",tCktNameHelper.type(),null),
		new org.omg.CORBA.StructMember("serviceState",sellatix.cms.idl.Common.sServiceStateHelper.type(),null)

		});}
        return _type;
    }

    /**
     * Marshals into the Any's output stream, then loads those bytes back into the Any under this
     * type code.
     */
    public static void insert (org.omg.CORBA.Any a, sOchncConnectionItem that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Assumes the Any holds this struct; it decodes straight from the Any's input stream.
     */
    public static sOchncConnectionItem extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static String id () {
        return "IDL:SonetTopology/sOchncConnectionItem:1.0";
    }

    /**
     * Field order must match write and the type code's member order; a mismatch would misread
     * every later field.
     */
    public static sOchncConnectionItem read (org.omg.CORBA.portable.InputStream in) {
        sOchncConnectionItem result = new sOchncConnectionItem ();
	result.ochncConn=OchncConnectionHelper.read(in);	
        // An unsigned 32-bit value stored in a Java int, so values above 2147483647 read as
        // negative.
        result.objIndex=in.read_ulong();
        result.circuitId=sCircuitIdHelper.read(in);
        result.connectionType=eConnectionTypeHelper.read(in);
        // The path list is read as a count followed by that many sOchncPathDef structs, all before
        // adminState.
        result.paths=sOchncPathDefListHelper.read(in);	
        result.adminState=eAdminStateHelper.read(in);
        // A plain CORBA string, the same encoding write uses for name.
        result.name=in.read_string();
        result.serviceState=sServiceStateHelper.read(in);		
        return result;
    }

    /**
     * Any null reference or array field makes the delegated write fail; fields go out in the order
     * read expects.
     */
    public static void write (org.omg.CORBA.portable.OutputStream out, sOchncConnectionItem that) {
        OchncConnectionHelper.write (out, that.ochncConn);
	out.write_ulong (that.objIndex);
        sCircuitIdHelper.write (out, that.circuitId);
        eConnectionTypeHelper.write (out, that.connectionType);
        sOchncPathDefListHelper.write (out, that.paths);
	eAdminStateHelper.write(out,that.adminState);		
        out.write_string(that.name);
        sServiceStateHelper.write(out,that.serviceState);
    }
}
