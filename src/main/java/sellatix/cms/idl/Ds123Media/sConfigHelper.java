package sellatix.cms.idl.Ds123Media;

/**
 * Helper class for : sConfig
 */ 
public final class sConfigHelper
{
    /**
     * Insert sConfig into an any
     * @param a an any
     * @param t sConfig value
     */
    public static void insert( org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.sConfig t )
    {
        // Writes the TypeCode first and then the fields in declaration order.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, t);
        a.read_value(out.create_input_stream(), type());
    }
 
    /**
     * Extract sConfig from an any
     * @param a an any
     * @return the extracted sConfig value
     */
    public static sellatix.cms.idl.Ds123Media.sConfig extract( org.omg.CORBA.Any a )
    {
        return read(a.create_input_stream());
    }
 
    /**
     * Cached lazily with no locking. A duplicate built by a race gives the same result.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the sConfig TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The member order must match the order used in read and write. Both int fields are
        // declared as ulong.
        if (_type == null)
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"sConfig",
                        new org.omg.CORBA.StructMember[] {
                                new org.omg.CORBA.StructMember("clockSource", sellatix.cms.idl.Ds123Media.eClockSourceHelper.type(), null),
                                new org.omg.CORBA.StructMember("lineType", sellatix.cms.idl.Ds123Media.eLineTypeHelper.type(), null),
                                new org.omg.CORBA.StructMember("lineCoding", sellatix.cms.idl.Ds123Media.eLineCodingHelper.type(), null),
                                new org.omg.CORBA.StructMember("signalMode", sellatix.cms.idl.Ds123Media.eSignalModeHelper.type(), null),
                                new org.omg.CORBA.StructMember("lineLength", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ulong)), null),
                                new org.omg.CORBA.StructMember("fdlModeMask", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ulong)), null)
                            });
        return _type;
    }
 
    /**
     * Return the sConfig IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:Ds123Media/sConfig:1.0";
    }
 
    /**
     * Read sConfig from a marshalled stream
     * @param istream the input stream
     * @return the readed sConfig value
     */
    public static sellatix.cms.idl.Ds123Media.sConfig read(org.omg.CORBA.portable.InputStream istream)
    {
        // Starts from the no-argument constructor and fills every field from the stream.
        sellatix.cms.idl.Ds123Media.sConfig new_one = new sellatix.cms.idl.Ds123Media.sConfig();
 
        // Reads happen in exactly the order write uses. Reordering either method corrupts every
        // field that follows.
        new_one.clockSource = sellatix.cms.idl.Ds123Media.eClockSourceHelper.read(istream);
        new_one.lineType = sellatix.cms.idl.Ds123Media.eLineTypeHelper.read(istream);
        new_one.lineCoding = sellatix.cms.idl.Ds123Media.eLineCodingHelper.read(istream);
        new_one.signalMode = sellatix.cms.idl.Ds123Media.eSignalModeHelper.read(istream);
        // read_ulong returns the 32 bits as a Java int. A wire value of 4294967295 becomes -1.
        new_one.lineLength = istream.read_ulong();
        new_one.fdlModeMask = istream.read_ulong();
                return new_one;
    }
 
    /**
     * Write sConfig into a marshalled stream
     * @param ostream the output stream
     * @param value sConfig value
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.sConfig value)
    {
        // A null enum field throws NullPointerException from its helper's write.
        sellatix.cms.idl.Ds123Media.eClockSourceHelper.write(ostream,value.clockSource);
        sellatix.cms.idl.Ds123Media.eLineTypeHelper.write(ostream,value.lineType);
        sellatix.cms.idl.Ds123Media.eLineCodingHelper.write(ostream,value.lineCoding);
        sellatix.cms.idl.Ds123Media.eSignalModeHelper.write(ostream,value.signalMode);
        // Negative Java ints are sent unchanged as the same 32 bits, for example -1 becomes
        // 4294967295.
        ostream.write_ulong(value.lineLength);
        ostream.write_ulong(value.fdlModeMask);
    }
 
}
