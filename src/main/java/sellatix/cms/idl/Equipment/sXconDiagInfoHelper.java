/*
 * Marshals sXconDiagInfo structs for CORBA. write emits slot, sts, pathAResult and pathBResult in
 * that order, and read fills a new instance in the same order, so the two must change together.
 * type lazily builds and caches the struct TypeCode, and insert and extract route through write
 * and read using the Any's streams.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;

public final class sXconDiagInfoHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call and reused afterwards; the member order here mirrors the stream
        // order.
        if (_type == null) {
            _type = ORB.init().create_struct_tc(id(), "sXconDiagInfo", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("slot", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)), null), new org.omg.CORBA.StructMember("sts", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)), null), new org.omg.CORBA.StructMember("pathAResult", eXconDiagResultHelper.type(), null), new org.omg.CORBA.StructMember("pathBResult", eXconDiagResultHelper.type(), null)});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sXconDiagInfo that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Copying the encoded bytes back sets the Any's value under this TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static sXconDiagInfo extract(org.omg.CORBA.Any a)
    {
        // Reads straight from the Any's stream without comparing the Any's TypeCode to this one.
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Equipment/sXconDiagInfo:1.0";
    }

    public static sXconDiagInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        sXconDiagInfo value = new sXconDiagInfo();
        value.slot = istream.read_short();
        value.sts = istream.read_short();
        value.pathAResult = eXconDiagResultHelper.read(istream);
        value.pathBResult = eXconDiagResultHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sXconDiagInfo value)
    {
        ostream.write_short(value.slot);
        ostream.write_short(value.sts);
        eXconDiagResultHelper.write(ostream, value.pathAResult);
        eXconDiagResultHelper.write(ostream, value.pathBResult);
    }

}
