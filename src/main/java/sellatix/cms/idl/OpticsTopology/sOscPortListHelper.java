/*
 * Marshals sOscPortList, an unbounded sequence of sOscPort, as a length prefix followed by each
 * port written through sOscPortHelper. type() caches an alias TypeCode around a sequence TypeCode,
 * and insert and extract move an array into and out of an Any via write and read.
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

public final class sOscPortListHelper {

    public static void insert(Any any, sOscPort[] that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOscPort[] extract(Any any) {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_alias_tc(id(), "sOscPortList",
                    ORB.init().create_sequence_tc(0, sOscPortHelper.type()));

        }
        return _type;
    }

    public static String id() {
        return "IDL:OpticsTopology/sOscPortList:1.0";
    }

    public static sOscPort[] read(InputStream istream) {
        sOscPort[] value = null;

        int _len0 = istream.read_long();

        // Negative counts throw MARSHAL before any element is read.
        if (_len0 < 0)
            throw new MARSHAL("Negative sequence length " + _len0);

        try {
            int elemSize = istream.available();
            
            // Rejects a count larger than the bytes the stream reports: 8 ports with 5 bytes left
            // throws MARSHAL. A report of 0 or an IOException skips the check.
            if (elemSize > 0 && _len0 > elemSize)
                throw new MARSHAL("Sequence length too large. Only " +
                        elemSize + " available and trying to assign " + _len0);
        }
        catch (IOException e) {
          // we won't take that as an error
        }

        List<sOscPort> items = new ArrayList<sOscPort>();
        for (int _o1 = 0; _o1 < _len0; ++_o1) {
            items.add(sOscPortHelper.read(istream));
        }
        // Reading a count of 0 returns an empty array, not null.
        value = items.toArray(new sOscPort[items.size()]);

        return value;
    }

    public static void write(OutputStream ostream, sOscPort[] value) {
        // A null array throws NullPointerException here before any byte is written.
        ostream.write_long(value.length);

        for (int _i0 = 0; _i0 < value.length; ++_i0) {
            sOscPortHelper.write(ostream, value[_i0]);
        }

    }

}
