/*
 * Marshals sOpticalPatchCord for CORBA. type() builds the struct TypeCode once and caches it. read
 * fills a new struct field by field, and write emits the same fields in the same order, using
 * primitive stream calls for the numeric members and the enum helpers for the rest. insert and
 * extract wrap write and read to move a value into and out of an Any. The stream holds values
 * only, so the TypeCode member list, read and write must keep one order.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Common.eWavelengthHelper;
import sellatix.cms.idl.If.tIndexHelper;
import sellatix.cms.idl.Node.tTickCountHelper;
import sellatix.cms.idl.Optics.eBandHelper;
import sellatix.cms.idl.Optics.eRingDirectionHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sOpticalPatchCordHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            // index, from and to share tIndexHelper's type and creationTime uses
            // tTickCountHelper's, matching the read_ulong and read_longlong calls below. Changing
            // one side alone would make an Any's TypeCode describe bytes it does not hold.
            _type = ORB.init().create_struct_tc(id(), "sOpticalPatchCord",
                    new StructMember[] {
                            new StructMember("index", tIndexHelper.type(), null),
                            new StructMember("creationTime", tTickCountHelper.type(), null),
                            new StructMember("from", tIndexHelper.type(), null),
                            new StructMember("to", tIndexHelper.type(), null),
                            new StructMember("type", eConnectionTypeHelper.type(), null),
                            new StructMember("creationType", eCreationTypeHelper.type(), null),
                            new StructMember("bandId", eBandHelper.type(), null),
                            new StructMember("lambda", eWavelengthHelper.type(), null),
                            new StructMember("direction", eRingDirectionHelper.type(), null)
                    });
        }
        return _type;
    }

    public static void insert(Any any, sOpticalPatchCord s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // The bytes written above are copied back into the Any under this TypeCode; without this
        // step the Any would carry a type but no value.
        any.read_value(out.create_input_stream(), type());
    }

    public static sOpticalPatchCord extract(Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/sOpticalPatchCord:1.0";
    }

    public static sOpticalPatchCord read(InputStream istream) {
        sOpticalPatchCord s = new sOpticalPatchCord();
        // Each call consumes exactly the bytes the matching write call produced, so this sequence
        // mirrors write step for step.
        s.index = istream.read_ulong();
        s.creationTime = istream.read_longlong();
        s.from = istream.read_ulong();
        s.to = istream.read_ulong();
        s.type = eConnectionTypeHelper.read(istream);
        s.creationType = eCreationTypeHelper.read(istream);
        s.bandId = eBandHelper.read(istream);
        s.lambda = eWavelengthHelper.read(istream);
        s.direction = eRingDirectionHelper.read(istream);
        return s;
    }

    public static void write(OutputStream ostream, sOpticalPatchCord s) {
        ostream.write_ulong(s.index);
        // creationTime goes out as a 64-bit signed value, so any Java long survives a round trip
        // unchanged.
        ostream.write_longlong(s.creationTime);
        ostream.write_ulong(s.from);
        ostream.write_ulong(s.to);
        eConnectionTypeHelper.write(ostream, s.type);
        eCreationTypeHelper.write(ostream, s.creationType);
        eBandHelper.write(ostream, s.bandId);
        eWavelengthHelper.write(ostream, s.lambda);
        eRingDirectionHelper.write(ostream, s.direction);
    }

}
