package sellatix.cms.idl.Ds123Media;

/**
 * Helper class for : mLineStatus
 */ 
public final class mLineStatusHelper
{
    /**
     * Insert mLineStatus into an any
     * @param a an any
     * @param t mLineStatus value
     */
    public static void insert( org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.mLineStatus t )
    {
        // The Any's type is set before its value is written, so the Any carries the enum TypeCode
        // together with the encoded value.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, t);
        a.read_value(out.create_input_stream(), type());
    }
 
    /**
     * Extract mLineStatus from an any
     * @param a an any
     * @return the extracted mLineStatus value
     */
    public static sellatix.cms.idl.Ds123Media.mLineStatus extract( org.omg.CORBA.Any a )
    {
        // Does not check the Any's TypeCode. A long outside 0..18 in the stream fails in from_int
        // with BAD_PARAM.
        return read(a.create_input_stream());
    }
 
    /**
     * Built once on first use and then cached. There is no synchronization, so two threads may
     * each build one, and either copy serves.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the mLineStatus TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The member names must stay in wire-code order. Index 0 is RX_LOF and index 18 is SF,
        // matching mLineStatus.
        if (_type == null)
            _type = org.omg.CORBA.ORB.init().create_enum_tc(id(),"mLineStatus",
                    new String[] { "RX_LOF", "TX_LOF", "RX_AIS", "TX_AIS", "LOF", "LOS", "NEAR_LOOP", "T16_AIS", "RX_LOMF", "TX_LOMF", "RX_TEST_CODE", "UNAVAILABLE_SIGNAL", "EQUIP_OOS", "PAYLOAD_RX_AIS", "PERF_THRESHOLD", "RX_RAI", "TX_RAI", "SD", "SF"});
        return _type;
    }
 
    /**
     * Return the mLineStatus IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:Ds123Media/mLineStatus:1.0";
    }
 
    /**
     * Read mLineStatus from a marshalled stream
     * @param istream the input stream
     * @return the readed mLineStatus value
     */
    public static sellatix.cms.idl.Ds123Media.mLineStatus read(org.omg.CORBA.portable.InputStream istream)
    {
        // An enum is marshalled as its ordinal in a 32-bit long, so a value of 5 reads back as
        // LOS.
        return sellatix.cms.idl.Ds123Media.mLineStatus.from_int(istream.read_long());
    }
 
    /**
     * Write mLineStatus into a marshalled stream
     * @param ostream the output stream
     * @param value mLineStatus value
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.mLineStatus value)
    {
        // Throws NullPointerException if value is null. Null cannot be marshalled.
        ostream.write_long(value.value());
    }
 
}
