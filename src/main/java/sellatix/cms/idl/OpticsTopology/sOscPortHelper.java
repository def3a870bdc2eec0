/*
 * Marshals sOscPort for CORBA. type() builds its struct TypeCode once and caches it. read and
 * write move the port as an unsigned long and the direction through its enum helper, in that
 * order. insert and extract move a value into and out of an Any by way of write and read.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.If.tIndexHelper;
import sellatix.cms.idl.Optics.eRingDirectionHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sOscPortHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_struct_tc(id(), "sOscPort",
                    new StructMember[] {
                            new StructMember("oscPort", tIndexHelper.type(), null),
                            new StructMember("direction", eRingDirectionHelper.type(), null)
                    });
        }
        return _type;
    }

    public static void insert(Any any, sOscPort s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Copies the bytes from the separate output stream back into the Any so it holds this
        // value, not just its type.
        any.read_value(out.create_input_stream(), type());
    }

    public static sOscPort extract(Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/sOscPort:1.0";
    }

    public static sOscPort read(InputStream istream) {
        sOscPort s = new sOscPort();
        // The unsigned wire value lands in a signed int, so ports above Integer.MAX_VALUE come
        // back negative.
        s.oscPort = istream.read_ulong();
        s.direction = eRingDirectionHelper.read(istream);
        return s;
    }

    public static void write(OutputStream ostream, sOscPort s) {
        ostream.write_ulong(s.oscPort);
        eRingDirectionHelper.write(ostream, s.direction);
    }

}
