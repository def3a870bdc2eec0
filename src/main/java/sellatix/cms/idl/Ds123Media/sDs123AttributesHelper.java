/*
 * Converts sDs123Attributes between Java objects and CORBA streams and Any values. write emits the
 * eleven fields in one fixed order, handing nested structs and enums to their own helpers and
 * writing booleans directly, and read consumes the same order into a fresh object. insert and
 * extract wrap that pair for an Any, and type() builds the matching struct TypeCode once and
 * caches it in _type. The stream carries no field names, so read, write and the TypeCode member
 * list must stay in the same order.
 */
package sellatix.cms.idl.Ds123Media;

/**
 * Helper class for : sDs123Attributes
 */ 
public final class sDs123AttributesHelper
{
    /**
     * Insert sDs123Attributes into an any
     * @param a an any
     * @param t sDs123Attributes value
     */
    public static void insert( org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.sDs123Attributes t )
    {
        // The Any's type is set before its value, so the value stored below is tagged as this
        // struct.
        a.type(type());
        // Marshals into a scratch stream, then has the Any copy the encoded bytes back in as its
        // value.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, t);
        a.read_value(out.create_input_stream(), type());
    }
 
    /**
     * Extract sDs123Attributes from an any
     * @param a an any
     * @return the extracted sDs123Attributes value
     */
    public static sellatix.cms.idl.Ds123Media.sDs123Attributes extract( org.omg.CORBA.Any a )
    {
        // Decodes from the start of the Any's stored value, using the same layout that write
        // produced.
        return read(a.create_input_stream());
    }
 
    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the sDs123Attributes TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call and reused afterwards. Nested members take their TypeCodes from
        // their own helpers, and the boolean members use the primitive boolean TypeCode.
        if (_type == null)
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"sDs123Attributes",
                        new org.omg.CORBA.StructMember[] {
                                new org.omg.CORBA.StructMember("base", sellatix.cms.idl.If.sIfAttributesHelper.type(), null),
                                new org.omg.CORBA.StructMember("info", sellatix.cms.idl.Ds123Media.sInfoHelper.type(), null),
                                new org.omg.CORBA.StructMember("config", sellatix.cms.idl.Ds123Media.sConfigHelper.type(), null),
                                new org.omg.CORBA.StructMember("loopback", sellatix.cms.idl.If.eLoopbackHelper.type(), null),
                                new org.omg.CORBA.StructMember("inhibitedLoopback", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)), null),
                                new org.omg.CORBA.StructMember("sendCode", sellatix.cms.idl.Ds123Media.eSendCodeHelper.type(), null),
                                new org.omg.CORBA.StructMember("syncConfig", sellatix.cms.idl.If.sLineSyncConfigHelper.type(), null),
                                new org.omg.CORBA.StructMember("ds1RetimingEnabled", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)), null),
                                new org.omg.CORBA.StructMember("ds1Mapping", sellatix.cms.idl.Ds123Media.eDs1MappingHelper.type(), null),
                                new org.omg.CORBA.StructMember("ds1AisvEnabled", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)), null),
                                new org.omg.CORBA.StructMember("ds1LofAisEnabled", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)), null)
                            });
        return _type;
    }
 
    /**
     * Return the sDs123Attributes IDL ID
     * @return an ID
     */
    public static String id()
    {
        // Repository id, also used as the TypeCode id.
        return "IDL:Ds123Media/sDs123Attributes:1.0";
    }
 
    /**
     * Read sDs123Attributes from a marshalled stream
     * @param istream the input stream
     * @return the readed sDs123Attributes value
     */
    public static sellatix.cms.idl.Ds123Media.sDs123Attributes read(org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Ds123Media.sDs123Attributes new_one = new sellatix.cms.idl.Ds123Media.sDs123Attributes();
 
        // Each read must consume exactly the bytes that the matching write produced at that
        // position; swapping two lines would shift every later field.
        new_one.base = sellatix.cms.idl.If.sIfAttributesHelper.read(istream);
        new_one.info = sellatix.cms.idl.Ds123Media.sInfoHelper.read(istream);
        new_one.config = sellatix.cms.idl.Ds123Media.sConfigHelper.read(istream);
        new_one.loopback = sellatix.cms.idl.If.eLoopbackHelper.read(istream);
        // Booleans are single octets in the stream and are read directly, without a helper.
        new_one.inhibitedLoopback = istream.read_boolean();
        new_one.sendCode = sellatix.cms.idl.Ds123Media.eSendCodeHelper.read(istream);
        new_one.syncConfig = sellatix.cms.idl.If.sLineSyncConfigHelper.read(istream);
        new_one.ds1RetimingEnabled = istream.read_boolean();
        new_one.ds1Mapping = sellatix.cms.idl.Ds123Media.eDs1MappingHelper.read(istream);
        new_one.ds1AisvEnabled = istream.read_boolean();
        new_one.ds1LofAisEnabled = istream.read_boolean();
                return new_one;
    }
 
    /**
     * Write sDs123Attributes into a marshalled stream
     * @param ostream the output stream
     * @param value sDs123Attributes value
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.sDs123Attributes value)
    {
        // The order mirrors read, with nested records first, so a reader decodes base before info
        // and config.
        sellatix.cms.idl.If.sIfAttributesHelper.write(ostream,value.base);
        sellatix.cms.idl.Ds123Media.sInfoHelper.write(ostream,value.info);
        sellatix.cms.idl.Ds123Media.sConfigHelper.write(ostream,value.config);
        sellatix.cms.idl.If.eLoopbackHelper.write(ostream,value.loopback);
        ostream.write_boolean(value.inhibitedLoopback);
        sellatix.cms.idl.Ds123Media.eSendCodeHelper.write(ostream,value.sendCode);
        sellatix.cms.idl.If.sLineSyncConfigHelper.write(ostream,value.syncConfig);
        ostream.write_boolean(value.ds1RetimingEnabled);
        sellatix.cms.idl.Ds123Media.eDs1MappingHelper.write(ostream,value.ds1Mapping);
        ostream.write_boolean(value.ds1AisvEnabled);
        // This is the last field written; any field added to the struct must be appended after it
        // in read, write and type().
        ostream.write_boolean(value.ds1LofAisEnabled);
    }
 
}
