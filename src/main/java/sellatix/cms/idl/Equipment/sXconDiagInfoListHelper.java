/*
 * Marshals arrays of sXconDiagInfo as a CORBA sequence aliased under the name sXconDiagInfoList.
 * write sends the element count as a long followed by each element via sXconDiagInfoHelper, and
 * read reverses those steps. insert and extract wrap the same pair around an Any.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;

public final class sXconDiagInfoListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, sXconDiagInfo[] that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sXconDiagInfo[] extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            // An unbounded sequence (bound 0) of the element TypeCode, wrapped in an alias and
            // cached after the first call.
            _type = ORB.init().create_alias_tc(id(), "sXconDiagInfoList", ORB.init().create_sequence_tc(0, sXconDiagInfoHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Equipment/sXconDiagInfoList:1.0";
    }

    public static sXconDiagInfo[] read(org.omg.CORBA.portable.InputStream istream)
    {
        sXconDiagInfo value[] = null;
        int _len0 = istream.read_long();
        try {
            int _available = istream.available();
            // The check runs only when the stream reports bytes available. For example, a count of
            // 10 with 5 bytes available throws MARSHAL, while a stream that reports 0 or throws
            // IOException skips the check.
            if(_available > 0) {
                if(_len0 > _available) {
                    throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _available + " available and trying to assign " + _len0);
                }
            }
        }catch(java.io.IOException e) {
            //ignore
        }
        value = new sXconDiagInfo[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = sXconDiagInfoHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sXconDiagInfo[] value)
    {
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
            sXconDiagInfoHelper.write(ostream, value[_i0]);
    }

}
