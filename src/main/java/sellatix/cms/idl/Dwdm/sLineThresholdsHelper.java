/*
 * Converts sLineThresholds values to and from the CORBA wire format and describes them with a
 * TypeCode so they can be placed in an Any. write emits the eleven fields in a fixed order and
 * read consumes them in that same order into a new object. type() lists the members in that order
 * too, so the three methods must change together. Nested structs and the fixed two-element arrays
 * are handled by the helpers of their element types. insert and extract move a value into and out
 * of an Any by way of write and read.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.If.tIndexHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sLineThresholdsHelper
{
    /**
     * Cached struct TypeCode, built on the first call to type() and returned unchanged afterwards.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type == null) {
            // ORB.init() with no arguments returns the singleton ORB, which is enough for creating
            // TypeCodes. Each array member is declared with length 2, matching the arrays that
            // read and write handle.
            _type = ORB.init().create_struct_tc(
                    id(),
                    "sLineThresholds",
                    new StructMember[] {
                            new StructMember("ifIndex",
                                    tIndexHelper.type(),
                                    null),
                            new StructMember("laserThTCA15min",
                                    sLaserThresholdsHelper.type(),
                                    null),
                            new StructMember("laserThTCA1day",
                                    sLaserThresholdsHelper.type(),
                                    null),
                            new StructMember("laserThAlm",
                                    sLaserThresholdsHelper.type(),
                                    null),
                            new StructMember("dwdm8B10BTh",
                                    ORB.init().create_array_tc(2,
                                            s8B10BPmThresholdsHelper.type()),
                                    null),
                            new StructMember("otnThNE15min",
                                    sOTNLineThresholdsHelper.type(),
                                    null),
                            new StructMember("otnThFE15min",
                                    sOTNLineThresholdsHelper.type(),
                                    null),
                            new StructMember("otnThNE1day",
                                    sOTNLineThresholdsHelper.type(),
                                    null),
                            new StructMember("otnThFE1day",
                                    sOTNLineThresholdsHelper.type(),
                                    null),
                            new StructMember("fecTh",
                                    ORB.init().create_array_tc(2,
                                            sFECPmThresholdsHelper.type()),
                                    null),
                            new StructMember("eFecTh",
                                    ORB.init().create_array_tc(2,
                                            sFECPmThresholdsHelper.type()),
                                    null)});
        }
        return _type;
    }

    /**
     * Sets the Any's TypeCode first, encodes the value into a stream the Any creates, then has the
     * Any take that encoding back as its contents, so the Any ends up holding the encoded form
     * rather than the object.
     */
    public static void insert(Any any, sLineThresholds that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Decodes whatever the Any holds by calling read on its stream, so the Any must already
     * contain an sLineThresholds encoding.
     */
    public static sLineThresholds extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Dwdm/sLineThresholds:1.0";
    }

    /**
     * Builds a fresh object and reads fields in exactly the order write emits them; any mismatch
     * would shift every later field.
     */
    public static sLineThresholds read(org.omg.CORBA.portable.InputStream istream)
    {
        sLineThresholds value = new sLineThresholds();
        // Read as a CORBA unsigned long into a Java int, so values above 2147483647 appear as
        // negative numbers.
        value.ifIndex = istream.read_ulong();
        value.laserThTCA15min = sLaserThresholdsHelper.read(istream);
        value.laserThTCA1day = sLaserThresholdsHelper.read(istream);
        value.laserThAlm = sLaserThresholdsHelper.read(istream);
        // Fixed-length arrays carry no length prefix on the wire, so exactly two elements are read
        // here and for each array below.
        value.dwdm8B10BTh = new s8B10BPmThresholds[2];
        for(int __i2 = 0; __i2 < value.dwdm8B10BTh.length; ++__i2)
            value.dwdm8B10BTh[__i2] = s8B10BPmThresholdsHelper.read(istream);
        value.otnThNE15min = sOTNLineThresholdsHelper.read(istream);
        value.otnThFE15min = sOTNLineThresholdsHelper.read(istream);
        value.otnThNE1day = sOTNLineThresholdsHelper.read(istream);
        value.otnThFE1day = sOTNLineThresholdsHelper.read(istream);
        value.fecTh = new sFECPmThresholds[2];
        for(int __i6 = 0; __i6 < value.fecTh.length; ++__i6)
            value.fecTh[__i6] = sFECPmThresholdsHelper.read(istream);
        value.eFecTh = new sFECPmThresholds[2];
        for(int __i7 = 0; __i7 < value.eFecTh.length; ++__i7)
            value.eFecTh[__i7] = sFECPmThresholdsHelper.read(istream);
        return value;
    }

    /**
     * Fields go out in the same order that read expects. If an array is too short, MARSHAL is
     * thrown after the earlier fields are already in the stream, so a failed call leaves partial
     * output behind.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sLineThresholds value)
    {
        ostream.write_ulong(value.ifIndex);
        sLaserThresholdsHelper.write(ostream, value.laserThTCA15min);
        sLaserThresholdsHelper.write(ostream, value.laserThTCA1day);
        sLaserThresholdsHelper.write(ostream, value.laserThAlm);
        // Only the first two entries are ever written. A length of 3 sends elements 0 and 1, a
        // length of 1 throws "Incorrect array size 1, expecting 2", and a null array throws
        // NullPointerException.
        if(value.dwdm8B10BTh.length < 2)
            throw new MARSHAL("Incorrect array size " + value.dwdm8B10BTh.length + ", expecting " + 2);
        for(int __i2 = 0; __i2 < 2; ++__i2)
            s8B10BPmThresholdsHelper.write(ostream, value.dwdm8B10BTh[__i2]);
        sOTNLineThresholdsHelper.write(ostream, value.otnThNE15min);
        sOTNLineThresholdsHelper.write(ostream, value.otnThFE15min);
        sOTNLineThresholdsHelper.write(ostream, value.otnThNE1day);
        sOTNLineThresholdsHelper.write(ostream, value.otnThFE1day);
        // The same two-entry rule applies to the FEC thresholds, checked only after all four OTN
        // structs have been written.
        if(value.fecTh.length < 2)
            throw new MARSHAL("Incorrect array size " + value.fecTh.length + ", expecting " + 2);
        for(int __i6 = 0; __i6 < 2; ++__i6)
            sFECPmThresholdsHelper.write(ostream, value.fecTh[__i6]);
        // The last array follows the same rule; the call returns normally only when all three
        // arrays have at least two entries.
        if(value.eFecTh.length < 2)
            throw new MARSHAL("Incorrect array size " + value.eFecTh.length + ", expecting " + 2);
        for(int __i7 = 0; __i7 < 2; ++__i7)
            sFECPmThresholdsHelper.write(ostream, value.eFecTh[__i7]);
    }
}
