/*
 * Marshals sParameterInfo for CORBA. type() caches a struct TypeCode, and read and write move the
 * index as an unsigned long, then hand the key and the value to their own helpers in that order.
 * insert and extract move a value into and out of an Any through write and read.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sParameterInfoHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_struct_tc(id(), "sParameterInfo",
                    new StructMember[] {
                            new StructMember("index", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                            new StructMember("key", sParameterKeyHelper.type(), null),
                            new StructMember("value", sParameterValueHelper.type(), null)
                    });
        }
        return _type;
    }

    public static void insert(Any any, sParameterInfo s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sParameterInfo extract(Any any) {
        // Reads the Any's stream without checking its TypeCode, so the caller must know the Any
        // holds this struct.
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/sParameterInfo:1.0";
    }

    public static sParameterInfo read(InputStream istream) {
        sParameterInfo s = new sParameterInfo();
        // The key must be read before the value, because write emits them in that order and
        // nothing in the stream marks where one ends.
        s.index = istream.read_ulong();
        s.key = sParameterKeyHelper.read(istream);
        s.value = sParameterValueHelper.read(istream);
        return s;
    }

    public static void write(OutputStream ostream, sParameterInfo s) {
        ostream.write_ulong(s.index);
        sParameterKeyHelper.write(ostream, s.key);
        sParameterValueHelper.write(ostream, s.value);
    }

}
