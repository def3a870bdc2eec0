/*
 * Converts sOspfAreaRange values to and from CORBA streams and Any containers, and supplies the
 * struct TypeCode and repository id. write emits the area id, the range address, the mask length
 * and the advertise flag, in that order. read takes them back in the same order, using
 * sIpAddrHelper for both addresses. insert and extract both go through read and write, so the
 * order must match in both.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddrHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sOspfAreaRangeHelper {
    private static TypeCode _type = null;
    
    /**
     * Built once on first use and cached in _type; both address members reuse sIpAddrHelper's
     * TypeCode.
     */
    public static TypeCode type () {
        if (_type == null) {
            _type = ORB.init ().create_struct_tc (id (), "sOspfAreaRange", new StructMember[] {
                    new StructMember ("areaId", sIpAddrHelper.type (), null),
                    new StructMember ("rangeAddress", sIpAddrHelper.type (), null),
                    new StructMember ("maskLength", ORB.init ().get_primitive_tc (TCKind.from_int (4)), null),
                    new StructMember ("advertise", ORB.init ().get_primitive_tc (TCKind.from_int (8)), null)
            });
        }
        return _type;
    }
    
    /**
     * Sets the Any's TypeCode, writes the struct into a scratch stream, then has the Any read that
     * stream back as its value.
     */
    public static void insert (Any a, sOspfAreaRange that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }
    
    public static sOspfAreaRange extract (Any a) {
        return read (a.create_input_stream ());
    }
    
    public static String id () {
        return "IDL:Node/sOspfAreaRange:1.0";
    }
    
    /**
     * The two addresses must be read in the same order write puts them, or areaId and rangeAddress
     * swap. maskLength is an unsigned short held in a Java short.
     */
    public static sOspfAreaRange read (InputStream istream) {
        sOspfAreaRange value = new sOspfAreaRange ();
        value.areaId = sIpAddrHelper.read (istream);
        value.rangeAddress = sIpAddrHelper.read (istream);
        value.maskLength = istream.read_ushort ();
        value.advertise = istream.read_boolean ();
        return value;
    }
    
    public static void write (OutputStream ostream, sOspfAreaRange value) {
        sIpAddrHelper.write (ostream, value.areaId);
        sIpAddrHelper.write (ostream, value.rangeAddress);
        ostream.write_ushort (value.maskLength);
        ostream.write_boolean (value.advertise);
    }
}
