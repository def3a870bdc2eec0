/*
 * Server-side skeleton that turns incoming General requests into calls on the abstract operations
 * a subclass implements. _invoke looks up the operation name in a static table and reads the
 * arguments from the request stream in the order the client stub writes them. It then calls the
 * operation and writes either the result or a declared user exception into the reply. _this and
 * _this(orb) turn the servant's activated reference into a General through the helper's narrow.
 */
package sellatix.cms.idl.EtherTrunk;

/**
 * Skeleton class for : General
 */
public abstract class GeneralPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, GeneralOperations
{
    public General _this()
    {
        return GeneralHelper.narrow(_this_object());
    }
    
    public General _this(org.omg.CORBA.ORB orb)
    {
        return GeneralHelper.narrow(_this_object(orb));
    }
    
    /**
     * Maps each operation name to its case index in _invoke; it is filled once in the static block
     * and only read after that.
     */
    private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
    
    static {
        m_opsHash.put("listAllConnections",new Integer(0));
        m_opsHash.put("deleteEtherTrunkConnection",new Integer(1));
        m_opsHash.put("createEtherTrunkConnection",new Integer(2));
    }
    
    /**
     * Dispatches an incoming request to the matching operation.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
        throws org.omg.CORBA.SystemException
    {
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer)m_opsHash.get(opName);
        // A name that is not in the table, such as a misspelt operation, is answered with
        // BAD_OPERATION.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
        switch (__method.intValue()) {
        case 0: // EtherTrunk/General/listAllConnections
            out = rh.createReply();
            sellatix.cms.idl.EtherTrunk.sEtherTrunkConnectionIdListHelper.write(out,this.listAllConnections());
            return out;
            
        case 1: // EtherTrunk/General/deleteEtherTrunkConnection
            try {
                int ConnectionId = in.read_ulong();
                // The normal reply is opened before the call; if the operation throws its declared
                // exception, an exception reply is created and written instead.
                out = rh.createReply();
                this.deleteEtherTrunkConnection(ConnectionId);
                return out;
            }
            catch (sellatix.cms.idl.EtherTrunk.xNoSuchEtherTrunkConnectionId __e) {
                out = rh.createExceptionReply();
                sellatix.cms.idl.EtherTrunk.xNoSuchEtherTrunkConnectionIdHelper.write(
                                                                                    out,__e);
                return out;
            }
            
        case 2: // EtherTrunk/General/createEtherTrunkConnection
            try {
                // Channel A is read before channel Z, matching the order in which the stub writes
                // them.
                int TCCchannelA = in.read_ulong();
                int TCCchannelZ = in.read_ulong();
                out = rh.createReply();
                out.write_ulong(this.createEtherTrunkConnection(TCCchannelA,TCCchannelZ));
                return out;
            }
            catch (sellatix.cms.idl.If.xWrongInterfaceType __e) {
                out = rh.createExceptionReply();
                sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out,__e);
                return out;
            }
            catch (sellatix.cms.idl.EtherTrunk.xUnsupportEtherTrunkMapping __e) {
                out = rh.createExceptionReply();
                sellatix.cms.idl.EtherTrunk.xUnsupportEtherTrunkMappingHelper.write(out,__e);
                return out;
            }
            catch (sellatix.cms.idl.If.xNoSuchInterface __e) {
                out = rh.createExceptionReply();
                sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out,__e);
                return out;
            }
        }
        return out;
    }
    
    private String[] ids = {"IDL:EtherTrunk/General:1.0"};
    
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // Lists only this interface's repository ID; the POA and object ID arguments do not change
        // the answer.
        return ids;
    }
}
