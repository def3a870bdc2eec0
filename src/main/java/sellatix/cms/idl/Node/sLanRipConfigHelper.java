/*
 * Converts sLanRipConfig values to and from CORBA streams and Any containers, and supplies the
 * struct TypeCode and repository id. write emits the five fields in declaration order, and read
 * rebuilds them in that same order. The two enum fields go through their own helpers, and the rest
 * use the stream's primitive calls. insert and extract both run through read and write, so the
 * three places must agree on order.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sLanRipConfigHelper {
    private static TypeCode _type = null;
    
    /**
     * Built once on first use and cached in _type; authKey is declared here as a string bounded to
     * 16 characters.
     */
    public static TypeCode type () {
        if (_type == null) {
            _type = ORB.init ().create_struct_tc (id (), "sLanRipConfig", new StructMember[] {
                    new StructMember ("ifAdminStat", ORB.init ().get_primitive_tc (TCKind.from_int (8)), null),
                    new StructMember ("authType", eOspfAuthTypeHelper.type (), null),
                    new StructMember ("authKey", ORB.init ().create_string_tc (16), null),
                    new StructMember ("ripVersionType", eRipVersionTypeHelper.type (), null),
                    new StructMember ("defaultMetric", ORB.init ().get_primitive_tc (TCKind.from_int (4)), null)
            });
        }
        return _type;
    }
    
    /**
     * Sets the Any's TypeCode, writes the struct into a scratch stream from the Any, then has the
     * Any read that stream back as its value.
     */
    public static void insert (Any a, sLanRipConfig that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }
    
    public static sLanRipConfig extract (Any a) {
        return read (a.create_input_stream ());
    }
    
    public static String id () {
        return "IDL:Node/sLanRipConfig:1.0";
    }
    
    /**
     * Reads the fields in exactly the order write emits them. defaultMetric is an unsigned short
     * held in a Java short, so 65535 reads back as -1.
     */
    public static sLanRipConfig read (InputStream istream) {
        sLanRipConfig value = new sLanRipConfig ();
        value.ifAdminStat = istream.read_boolean ();
        value.authType = eOspfAuthTypeHelper.read (istream);
        value.authKey = istream.read_string ();
        value.ripVersionType = eRipVersionTypeHelper.read (istream);
        value.defaultMetric = istream.read_ushort ();
        return value;
    }
    
    public static void write (OutputStream ostream, sLanRipConfig value) {
        ostream.write_boolean (value.ifAdminStat);
        eOspfAuthTypeHelper.write (ostream, value.authType);
        ostream.write_string (value.authKey);
        eRipVersionTypeHelper.write (ostream, value.ripVersionType);
        ostream.write_ushort (value.defaultMetric);
    }
}
