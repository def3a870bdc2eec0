/*
 * Marshals an eAdminState array as a CORBA sequence: a 32-bit element count, then each element
 * written through eAdminStateHelper. Its aliased sequence TypeCode is built once and cached.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

public final class sAdminStateListHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (org.omg.CORBA.Any a, eAdminState[] that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static eAdminState[] extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
           // Bound 0 in create_sequence_tc declares the sequence unbounded, so the TypeCode
           // enforces no maximum length.
           _type = ORB.init ().create_alias_tc (sAdminStateListHelper.id (), "sAdminStateList",
					 ORB.init().create_sequence_tc (0, eAdminStateHelper.type()));
        }
        return _type;
    }

    public static String id() {return "IDL:Common/sAdminStateList:1.0";}

    public static eAdminState[] read (org.omg.CORBA.portable.InputStream istream) {
        eAdminState[] value;
        int _len0 = istream.read_long ();
        try {
            // Guards against allocating a huge array from a corrupt count: with 40 bytes
            // available, a count of 1000 throws MARSHAL. When available() reports 0 or throws
            // IOException, the check is skipped.
            int total = istream.available();
            if(total > 0 && _len0 > total)
            throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + total + " available and trying to assign " + _len0);
        }catch(java.io.IOException e) { }
        value = new eAdminState[_len0];
        for (int _o1=0;_o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.Common.eAdminStateHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, eAdminState[] value) {
        ostream.write_long (value.length);
        for (int _i0=0;_i0 < value.length; ++_i0)
          sellatix.cms.idl.Common.eAdminStateHelper.write (ostream, value[_i0]);
    }
}
