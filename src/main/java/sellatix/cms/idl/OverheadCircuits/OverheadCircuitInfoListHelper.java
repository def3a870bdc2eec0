/*
 * Marshals an array of circuit references as an IDL sequence: a signed 32-bit length followed by
 * each reference in order. Elements are handled one by one through OverheadCircuitInfoHelper. The
 * type code is an alias of an unbounded sequence, built once and cached. insert and extract route
 * the same read and write through an Any's streams.
 */
package sellatix.cms.idl.OverheadCircuits;

public final class OverheadCircuitInfoListHelper
{
    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo[] that)
    {
        // The Any's type is set first, then the array is written to a scratch stream and read back
        // in, so the Any ends up holding the marshalled sequence.
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Reads straight from the Any's stream without checking its type code.
     */
    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo[] extract (org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    /**
     * Lazily filled by type() and reused afterwards.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null) {
            // Sequence bound 0 means unbounded; the element type is repeated inline with the
            // circuit interface id.
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (),"OverheadCircuitInfoList",
                org.omg.CORBA.ORB.init ().create_sequence_tc (0,
                    org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:OverheadCircuits/OverheadCircuitInfo:1.0","OverheadCircuitInfo")));
        }
        return __typeCode;
    }

    public static String id ()
    {
        return "IDL:OverheadCircuits/OverheadCircuitInfoList:1.0";
    }

    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo[] read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo value[] = null;
        int _len0 = istream.read_long ();
        /* Reject sequence lengths larger than the remaining input
         */
        try{
            // Bounds the array size by the bytes left, for example 20 claimed elements with 8
            // bytes available raise MARSHAL; when available is 0 or throws IOException, the check
            // is skipped.
            int available = istream.available();
            if (available>0 && _len0 > available)
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+_len0);
        }catch(java.io.IOException ioe){
            //Do nothing.
        }
        // The array length comes from the stream, and each slot is filled by one reference read.
        value = new sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfoHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo[] value)
    {
        // Writes the count first, so three elements produce a length of 3 followed by three
        // references.
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfoHelper.write (ostream, value[_i0]);
    }

}
