package sellatix.cms.idl.Ds123Media;

/**
 * Helper class for : sInfo
 */ 
public final class sInfoHelper
{
    /**
     * Insert sInfo into an any
     * @param a an any
     * @param t sInfo value
     */
    public static void insert( org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.sInfo t )
    {
        // Sets the TypeCode and then writes the three fields.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, t);
        a.read_value(out.create_input_stream(), type());
    }
 
    /**
     * Extract sInfo from an any
     * @param a an any
     * @return the extracted sInfo value
     */
    public static sellatix.cms.idl.Ds123Media.sInfo extract( org.omg.CORBA.Any a )
    {
        return read(a.create_input_stream());
    }
 
    /**
     * Cached lazily without synchronization.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the sInfo TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The member order interfaceType, channelized, usableAsTimingSource must match read and
        // write.
        if (_type == null)
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"sInfo",
                        new org.omg.CORBA.StructMember[] {
                                new org.omg.CORBA.StructMember("interfaceType", sellatix.cms.idl.Ds123Media.eInterfaceTypeHelper.type(), null),
                                new org.omg.CORBA.StructMember("channelized", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)), null),
                                new org.omg.CORBA.StructMember("usableAsTimingSource", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)), null)
                            });
        return _type;
    }
 
    /**
     * Return the sInfo IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:Ds123Media/sInfo:1.0";
    }
 
    /**
     * Read sInfo from a marshalled stream
     * @param istream the input stream
     * @return the readed sInfo value
     */
    public static sellatix.cms.idl.Ds123Media.sInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // Fills the fields in wire order.
        sellatix.cms.idl.Ds123Media.sInfo new_one = new sellatix.cms.idl.Ds123Media.sInfo();
 
        // The enum comes first and then the two booleans. Changing the order breaks compatibility
        // with existing peers.
        new_one.interfaceType = sellatix.cms.idl.Ds123Media.eInterfaceTypeHelper.read(istream);
        new_one.channelized = istream.read_boolean();
        new_one.usableAsTimingSource = istream.read_boolean();
                return new_one;
    }
 
    /**
     * Write sInfo into a marshalled stream
     * @param ostream the output stream
     * @param value sInfo value
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.sInfo value)
    {
        // A null interfaceType throws NullPointerException.
        sellatix.cms.idl.Ds123Media.eInterfaceTypeHelper.write(ostream,value.interfaceType);
        ostream.write_boolean(value.channelized);
        ostream.write_boolean(value.usableAsTimingSource);
    }
 
}
