/*
 * Marshals sOpticsCurrentValues as three signed 32-bit longs in the order laserBias, rxPower,
 * txPower. The TypeCode from type(), read and write all share that order. Each member is typed
 * with the tIntervalCounterHelper TypeCode. insert encodes a value into an Any through write, and
 * extract decodes the Any's stream through read.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.tIntervalCounterHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sOpticsCurrentValuesHelper
{
    public static void insert(Any any, sOpticsCurrentValues that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOpticsCurrentValues extract(Any any)
    {
        return read(any.create_input_stream());
    }

    /**
     * Cached struct TypeCode; type() creates it on first use and returns the same object
     * afterwards.
     */
    private static TypeCode _type = null;
    public static TypeCode type()
    {
        if(_type == null) {
            // The member order laserBias, rxPower, txPower must match the sequence of calls in
            // read and write.
            _type = ORB.init().create_struct_tc(
                    id(),
                    "sOpticsCurrentValues",
                    new StructMember[] {
                            new StructMember("laserBias",
                                    tIntervalCounterHelper.type(),
                                    null),
                            new StructMember("rxPower",
                                    tIntervalCounterHelper.type(),
                                    null),
                            new StructMember("txPower",
                                    tIntervalCounterHelper.type(),
                                    null)});
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Dwdm/sOpticsCurrentValues:1.0";
    }

    /**
     * Three longs are read into a new object in the fixed member order.
     */
    public static sOpticsCurrentValues read(org.omg.CORBA.portable.InputStream istream)
    {
        sOpticsCurrentValues value = new sOpticsCurrentValues();
        value.laserBias = istream.read_long();
        value.rxPower = istream.read_long();
        value.txPower = istream.read_long();
        return value;
    }

    /**
     * Writes the three fields with no checks, so any int value, negative included, goes out
     * unchanged.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sOpticsCurrentValues value)
    {
        ostream.write_long(value.laserBias);
        ostream.write_long(value.rxPower);
        ostream.write_long(value.txPower);
    }
}
