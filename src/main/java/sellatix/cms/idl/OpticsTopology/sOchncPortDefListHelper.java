/*
 * Marshals sOchncPortDefList, an unbounded sequence of sOchncPortDef, as a length prefix followed
 * by each element written through sOchncPortDefHelper. type() caches an alias TypeCode wrapped
 * around a sequence TypeCode, and insert and extract route an array into and out of an Any through
 * write and read.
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

public final class sOchncPortDefListHelper {

    public static void insert(Any any, sOchncPortDef[] that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOchncPortDef[] extract(Any any) {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_alias_tc(id(), "sOchncPortDefList",
                    ORB.init().create_sequence_tc(0, sOchncPortDefHelper.type()));

        }
        return _type;
    }

    public static String id() {
        return "IDL:OpticsTopology/sOchncPortDefList:1.0";
    }

    public static sOchncPortDef[] read(InputStream istream) {
        sOchncPortDef[] value = null;

        int _len0 = istream.read_long();

        // A negative prefix cannot be a count, so decoding stops with MARSHAL before any element
        // is read.
        if (_len0 < 0)
            throw new MARSHAL("Negative sequence length " + _len0);

        try {
            int elemSize = istream.available();
            
            // available() reports remaining bytes, not elements: with 6 bytes left, a length of 10
            // throws MARSHAL, while a stream reporting 0 or throwing IOException skips the check.
            if (elemSize > 0 && _len0 > elemSize)
                throw new MARSHAL("Sequence length too large. Only " +
                        elemSize + " available and trying to assign " + _len0);
        }
        catch (IOException e) {
          // we won't take that as an error
        }

        List<sOchncPortDef> items = new ArrayList<sOchncPortDef>();
        for (int _o1 = 0; _o1 < _len0; ++_o1) {
            items.add(sOchncPortDefHelper.read(istream));
        }
        // A length of 0 gives an empty array, never null.
        value = items.toArray(new sOchncPortDef[items.size()]);

        return value;
    }

    public static void write(OutputStream ostream, sOchncPortDef[] value) {
        // A null array fails here with NullPointerException before anything is written.
        ostream.write_long(value.length);

        for (int _i0 = 0; _i0 < value.length; ++_i0) {
            sOchncPortDefHelper.write(ostream, value[_i0]);
        }

    }

}
