/*
 * Marshals sOscRingParams for CORBA. type() builds and caches a struct TypeCode whose members are
 * typed by the ring-name, ring-node-id and index helpers. read and write move the name as a string
 * and the three numbers as unsigned longs, in one fixed order. insert and extract wrap write and
 * read for use with an Any.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Common.tRingNameHelper;
import sellatix.cms.idl.If.tIndexHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sOscRingParamsHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            // ringName and ringNodeId take their TypeCodes from alias helpers, yet read and write
            // below use the plain string and ulong stream calls, so both sides must stay in step.
            _type = ORB.init().create_struct_tc(id(), "sOscRingParams",
                    new StructMember[] {
                            new StructMember("ringName", tRingNameHelper.type(), null),
                            new StructMember("ringNodeId", tRingNodeIdHelper.type(), null),
                            new StructMember("eastPort", tIndexHelper.type(), null),
                            new StructMember("westPort", tIndexHelper.type(), null)
                    });
        }
        return _type;
    }

    public static void insert(Any any, sOscRingParams s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Moves the bytes written above back into the Any under this TypeCode, so the Any ends up
        // holding the struct.
        any.read_value(out.create_input_stream(), type());
    }

    public static sOscRingParams extract(Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/sOscRingParams:1.0";
    }

    public static sOscRingParams read(InputStream istream) {
        sOscRingParams s = new sOscRingParams();
        s.ringName = istream.read_string();
        // The three unsigned values land in Java ints, so wire values above Integer.MAX_VALUE
        // appear negative.
        s.ringNodeId = istream.read_ulong();
        s.eastPort = istream.read_ulong();
        s.westPort = istream.read_ulong();
        return s;
    }

    public static void write(OutputStream ostream, sOscRingParams s) {
        ostream.write_string(s.ringName);
        ostream.write_ulong(s.ringNodeId);
        ostream.write_ulong(s.eastPort);
        ostream.write_ulong(s.westPort);
    }

}
