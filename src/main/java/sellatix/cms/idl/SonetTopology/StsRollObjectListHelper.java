/*
 * Marshals arrays of StsRoll references as a CORBA sequence: a long count followed by each
 * reference written through StsRollHelper. The Any helpers reuse the same read and write, and type
 * describes the sequence as an alias named StsRollObjectList.
 */
package sellatix.cms.idl.SonetTopology;

public final class StsRollObjectListHelper {
    public static void insert(org.omg.CORBA.Any a, StsRoll[] that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Reads the just-written bytes back into the Any so it holds the encoded sequence under
        // the alias TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static StsRoll[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _tc = null;
    public static org.omg.CORBA.TypeCode type() {
        // Builds the alias over an unbounded sequence (bound 0) on first use and returns the
        // cached TypeCode afterwards.
        if (_tc == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            _tc = orb.create_alias_tc(sellatix.cms.idl.SonetTopology.StsRollObjectListHelper.id(), "StsRollObjectList", orb.create_sequence_tc(0, sellatix.cms.idl.SonetTopology.StsRollHelper.type()));
        }
        return _tc;
    }

    public static String id() {
        return "IDL:SonetTopology/StsRollObjectList:1.0";
    }

    public static StsRoll[] read(org.omg.CORBA.portable.InputStream istream) {
        StsRoll value[] = null;
        int _len0 = istream.read_long();
        try {
            int availableStream = istream.available();
            // Rejects a count larger than the bytes still available, so a count of 50 with 10
            // bytes left raises MARSHAL; when available reports 0 the check is skipped.
            if ((availableStream > 0) && _len0 > availableStream)
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + availableStream
                        + " available and trying to assign " + _len0);
        } catch (java.io.IOException e) {
        }
        value = new StsRoll[_len0];
        for (int _o1 = 0; _o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.SonetTopology.StsRollHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, StsRoll[] value) {
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0) {
            sellatix.cms.idl.SonetTopology.StsRollHelper.write(ostream, value[_i0]);
        }
    }

}
