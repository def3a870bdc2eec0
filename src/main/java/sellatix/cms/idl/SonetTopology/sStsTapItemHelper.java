/*
 * Converts sStsTapItem values to and from CORBA streams and Any containers, and describes their
 * layout as a struct TypeCode. read and write walk the seven fields in one fixed order, and that
 * order must match both each other and the member order built in type(). insert and extract reuse
 * the same write and read, so every path shares one encoding. The TypeCode is built on the first
 * call to type() and kept in a static field, which insert and the holder then reuse.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

public final class sStsTapItemHelper {
    /**
     * Stays null until type() first runs, then keeps the struct TypeCode so later calls skip
     * rebuilding the seven members.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[7];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            // Member 0 is an object-reference TypeCode for the StsTap interface, matching the
            // StsTapHelper calls that read and write use for tapRef.
            _tcOf_members0 = ORB.init().create_interface_tc("IDL:SonetTopology/StsTap:1.0", "StsTap");
            _members[0] = new org.omg.CORBA.StructMember(
                    "tapRef", _tcOf_members0, null);
            // Kind 4 is tk_ushort, which matches the read_ushort and write_ushort calls used for
            // tapNumber.
            _tcOf_members0 = ORB.init().get_primitive_tc(
                    org.omg.CORBA.TCKind.from_int(4));
            _members[1] = new org.omg.CORBA.StructMember(
                    "tapNumber", _tcOf_members0, null);
            _tcOf_members0 = eTestAccessModeHelper.type();
            _members[2] = new org.omg.CORBA.StructMember(
                    "tapMode", _tcOf_members0, null);
            _tcOf_members0 = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.type();
            _members[3] = new org.omg.CORBA.StructMember(
                    "tapA", _tcOf_members0, null);
            _tcOf_members0 = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.type();
            _members[4] = new org.omg.CORBA.StructMember(
                    "tapB", _tcOf_members0, null);
            _tcOf_members0 = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.type();
            _members[5] = new org.omg.CORBA.StructMember(
                    "pathE", _tcOf_members0, null);
            _tcOf_members0 = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.type();
            _members[6] = new org.omg.CORBA.StructMember(
                    "pathF", _tcOf_members0, null);
            _type = ORB.init().create_struct_tc(sStsTapItemHelper.id(), "sStsTapItem", _members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sStsTapItem that) {
        // Sets the type first, then marshals the value into a scratch stream and loads that stream
        // back, so the Any holds the encoded form rather than a reference to the Java object.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sStsTapItem extract(org.omg.CORBA.Any a) {
        // Decodes from the Any's own stream through read, so each call builds a new sStsTapItem.
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetTopology/sStsTapItem:1.0";
    }

    public static sStsTapItem read(org.omg.CORBA.portable.InputStream istream) {
        sStsTapItem value = new sStsTapItem();
        // The reference comes first on the wire; reordering any of these reads without changing
        // write and type() to match would misread every following field.
        value.tapRef = StsTapHelper.read(istream);
        value.tapNumber = istream.read_ushort();
        value.tapMode = eTestAccessModeHelper.read(istream);
        value.tapA = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(istream);
        value.tapB = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(istream);
        value.pathE = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(istream);
        value.pathF = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sStsTapItem value) {
        StsTapHelper.write(ostream, value.tapRef);
        // The Java short's bits are sent as an unsigned short, so a value of -1 goes out as 65535.
        ostream.write_ushort(value.tapNumber);
        eTestAccessModeHelper.write(ostream, value.tapMode);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(ostream, value.tapA);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(ostream, value.tapB);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(ostream, value.pathE);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(ostream, value.pathF);
    }

} // class sStsTapItemHelper
