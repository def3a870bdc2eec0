/*
 * Converts ObjectType values to and from CORBA streams and Any containers, and describes the type
 * to the ORB as an enum TypeCode. Each value travels as one 32-bit CORBA long: write sends the
 * number that ObjectType.value() returns, and read turns that number back into an ObjectType
 * through ObjectType.from_int. insert and extract send the same read and write through an Any's
 * internal stream. type() builds the TypeCode once and caches it in a static field that insert,
 * the Any calls and ObjectTypeHolder all reuse.
 */
package sellatix.cms.idl.Common;

/**
 * Enumerated type identifying the type of management object.
 */
public final class ObjectTypeHelper {
    /**
     * Cached enum TypeCode, null until type() first runs; after that every caller gets the same
     * instance.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Returns the enum TypeCode that carries this repository id, the name ObjectType and one label
     * per member, building it on first use.
     */
    public static org.omg.CORBA.TypeCode type() {
        // Only the first call builds the TypeCode; later calls skip straight to returning the
        // cached object.
        if (_type == null) {
            // ORB.init() with no arguments gives the shared singleton ORB, used here only as a
            // TypeCode factory. A label's position in the array is that member's number in the
            // enum TypeCode: ObjectNone is 0, ObjectEntityTable is 1, ObjectEntity is 2, and so on
            // to ObjectRPRStation, the last. Inserting, removing or reordering a label changes
            // what each later number means to any peer that reads this TypeCode.
            _type =
                    org.omg.CORBA.ORB.init().create_enum_tc(ObjectTypeHelper.id(),
                                                            "ObjectType",
                                                            new String[]{"ObjectNone",
                                                                         "ObjectEntityTable",
                                                                         "ObjectEntity",
                                                                         "ObjectInterface",
                                                                         "ObjectOspf",
                                                                         "ObjectProtectionGroup",
                                                                         "ObjectSdccTerm",
                                                                         "ObjectSync",
                                                                         "ObjectSecurity",
                                                                         "ObjectTopologyElement",
                                                                         "ObjectTopologyElementList",
                                                                         "ObjectSystem",
                                                                         "ObjectProtectionGroupList",
                                                                         "ObjectStsConnection",
                                                                         "ObjectStsConnectionList",
                                                                         "ObjectVtConnection",
                                                                         "ObjectVtConnectionList",
                                                                         "ObjectSonetPool",
                                                                         "ObjectSonetPoolList",
                                                                         "ObjectEtherBridge",
                                                                         "ObjectSpanningTree",
                                                                         "ObjectVlan",
                                                                         "ObjectCircuit",
                                                                         "ObjectCircuitList",
                                                                         "ObjectNodeStatusList",
                                                                         "ObjectRmonAlarm",
                                                                         "ObjectAlarmManager",
                                                                         "ObjectTap",
                                                                         "ObjectTapList",
                                                                         "ObjectEtherTrunkConnection",
                                                                         "ObjectOwireTunnelXcList",
                                                                         "ObjectOverheadTerm",
                                                                         "ObjectOverheadTermList",
                                                                         "ObjectOverheadXcon",
                                                                         "ObjectOverheadXconList",
                                                                         "ObjectUcpNode",
                                                                         "ObjectUcpNeighbor",
                                                                         "ObjectUcpNeighborList",
                                                                         "ObjectIpccList",
                                                                         "ObjectIpcc",
                                                                         "ObjectUcpInterfaceList",
                                                                         "ObjectUcpInterface",
                                                                         "ObjectUcpOriginList",
                                                                         "ObjectUcpOrigin",
                                                                         "ObjectUcpTerminationList",
                                                                         "ObjectUcpTermination",
                                                                         "ObjectOverheadCircuit",
                                                                         "ObjectOverheadCircuitList",
                                                                         "ObjectVirtualTrunkConnection",
                                                                         "ObjectIosConfig",
                                                                         "ObjectLoggedOnUserList",
                                                                         "ObjectStsRoll",
                                                                         "ObjectRollList",
                                                                         "ObjectLoopback",
                                                                         "ObjectLoopbackList",
                                                                         "ObjectPmReptSched",
                                                                         "ObjectOpticalPatchCord",
                                                                         "ObjectOpticalPatchCordList",
                                                                         "ObjectDwdmOpticalSetup",
                                                                         "ObjectDwdmOpticalParam",
                                                                         "ObjectDwdmOpticalParamList",
                                                                         "ObjectOchncConnection",
                                                                         "ObjectOchncConnectionList",
                                                                         "ObjectOchTrailConnection",
                                                                         "ObjectOchTrailConnectionList",
                                                                         "ObjectStsVcatTerm",
                                                                         "ObjectStsVcatTermList",
                                                                         "ObjectVtVcatTerm",
                                                                         "ObjectVtVcatTermList",
                                                                         "ObjectFCTrunkConnection",
                                                                         "ObjectFCAlarm",
                                                                         "ObjectVirtualLink",
                                                                         "ObjectVirtualLinkList",
                                                                         "ObjectVtRoll",
                                                                         "ObjectLapdTermList",
                                                                         "ObjectTarpConfig",
                                                                         "ObjectOsiRouterList",
                                                                         "ObjectOsiSubnetList",
                                                                         "ObjectOsiConfig",
                                                                         "ObjectChassisList",
                                                                         "ObjectOchTrailAdit",
                                                                         "ObjectOchTrailAditList",
                                                                         "ObjectStsTrailCTPList",
                                                                         "ObjectVtTrailCTPList",
                                                                         "ObjectControlChannelList",
                                                                         "ObjectTELinkList", "ObjectDataLinkList",
                                                                         "ObjectRPRStation"});
        }

        return _type;
    }

    /**
     * Stores the value in the Any as an ObjectType. It encodes the value into a scratch output
     * stream taken from the Any, then hands the encoded bytes back through read_value, so the Any
     * ends up holding both the data and this TypeCode.
     */
    public static void insert(org.omg.CORBA.Any a, ObjectType that) {
        // The scratch stream only buffers the encoded long, so it can be created before the Any's
        // type is set.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        // Tags the Any with the enum TypeCode; read_value below passes the same TypeCode again.
        a.type(type());
        write(out, that);
        // Turning the output into an input stream lets read_value copy exactly the bytes that
        // write produced.
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Decodes the Any's contents through read without comparing the Any's TypeCode, so the caller
     * must already know the Any holds an ObjectType.
     */
    public static ObjectType extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    /**
     * Repository id that names this type in every TypeCode built here; peers match the type by
     * this exact string.
     */
    public static String id() {
        return "IDL:Common/ObjectType:1.0";
    }

    /**
     * Reads one 32-bit CORBA long and leaves its mapping to an ObjectType to ObjectType.from_int,
     * which also decides what happens to a number with no matching member.
     */
    public static ObjectType read(org.omg.CORBA.portable.InputStream istream) {
        return ObjectType.from_int(istream.read_long());
    }

    /**
     * Writes value.value() as a 32-bit CORBA long; value must not be null, because its value()
     * method is called.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, ObjectType value) {
        ostream.write_long(value.value());
    }

}
