/*
 * Marshals sOpticalPatchCordList, an unbounded sequence of sOpticalPatchCord, as a signed length
 * prefix followed by each element in array order. type() caches an alias TypeCode over a sequence
 * TypeCode, and insert and extract move an array into and out of an Any through write and read.
 */
package sellatix.cms.idl.OpticsTopology;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sOpticalPatchCordListHelper {

    public static void insert(Any any, sOpticalPatchCord[] that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOpticalPatchCord[] extract(Any any) {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_alias_tc(id(), "sOpticalPatchCordList",
                    ORB.init().create_sequence_tc(0, sOpticalPatchCordHelper.type()));

        }
        return _type;
    }

    public static String id() {
        return "IDL:OpticsTopology/sOpticalPatchCordList:1.0";
    }

    public static sOpticalPatchCord[] read(InputStream istream) {
        sOpticalPatchCord[] value = null;

        int _len0 = istream.read_long();

        // A negative count is rejected at once with MARSHAL, so the element loop never starts.
        if (_len0 < 0)
            throw new MARSHAL("Negative sequence length " + _len0);

        try {
            int elemSize = istream.available();

            // The limit compares the element count with remaining bytes: a count of 20 with 12
            // bytes available throws MARSHAL, while 0 available or an IOException lets decoding go
            // on unchecked.
            if (elemSize > 0 && _len0 > elemSize)
                throw new MARSHAL("Sequence length too large. Only " +
                        elemSize + " available and trying to assign " + _len0);
        } catch (IOException e) {
            // we won't take that as an error
        }

        List<sOpticalPatchCord> items = new ArrayList<sOpticalPatchCord>();
        for (int _o1 = 0; _o1 < _len0; ++_o1) {
            items.add(sOpticalPatchCordHelper.read(istream));
        }
        // A zero count produces an empty array rather than null.
        value = items.toArray(new sOpticalPatchCord[items.size()]);

        return value;
    }

    public static void write(OutputStream ostream, sOpticalPatchCord[] value) {
        // A null array throws NullPointerException at this length read, before anything reaches
        // the stream.
        ostream.write_long(value.length);

        for (int _i0 = 0; _i0 < value.length; ++_i0) {
            sOpticalPatchCordHelper.write(ostream, value[_i0]);
        }

    }

}
