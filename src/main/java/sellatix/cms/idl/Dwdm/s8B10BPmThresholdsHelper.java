/*
 * Marshals s8B10BPmThresholds to and from CORBA streams and Any values. Each of the six fields is
 * written as a 64-bit long long and read back in the same order. For example, a value of 5 in
 * codeViol occupies the third eight-byte slot. insert and extract route an Any through write and
 * read, and type lazily builds a struct TypeCode whose members all use tCounter64Helper.type().
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.tCounter64Helper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class s8B10BPmThresholdsHelper
{

    public static void insert(Any any, s8B10BPmThresholds val)
    {
        // The type is set before marshalling so that read_value can decode the bytes into the Any
        // under the same TypeCode.
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static s8B10BPmThresholds extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type == null)
            _type = ORB.init().create_struct_tc(id(), "s8B10BPmThresholds", (new StructMember[] {
                new StructMember("validPkts", tCounter64Helper.type(), null), new StructMember("invalidPkts", tCounter64Helper.type(), null), new StructMember("codeViol", tCounter64Helper.type(), null), new StructMember("idleSets", tCounter64Helper.type(), null), new StructMember("nonIdleSets", tCounter64Helper.type(), null), new StructMember("dataSets", tCounter64Helper.type(), null)
            }));
        return _type;
    }

    public static String id()
    {
        return "IDL:Dwdm/s8B10BPmThresholds:1.0";
    }

    public static s8B10BPmThresholds read(InputStream istream)
    {
        s8B10BPmThresholds value = new s8B10BPmThresholds();
        // Fields are read straight with read_longlong in declaration order; reordering these lines
        // changes the wire layout.
        value.validPkts = istream.read_longlong();
        value.invalidPkts = istream.read_longlong();
        value.codeViol = istream.read_longlong();
        value.idleSets = istream.read_longlong();
        value.nonIdleSets = istream.read_longlong();
        value.dataSets = istream.read_longlong();
        return value;
    }

    public static void write(OutputStream ostream, s8B10BPmThresholds value)
    {
        // Mirrors read exactly: the same six fields go out in the same order, each as eight bytes.
        ostream.write_longlong(value.validPkts);
        ostream.write_longlong(value.invalidPkts);
        ostream.write_longlong(value.codeViol);
        ostream.write_longlong(value.idleSets);
        ostream.write_longlong(value.nonIdleSets);
        ostream.write_longlong(value.dataSets);
    }

    public s8B10BPmThresholdsHelper()
    {
    }
}
