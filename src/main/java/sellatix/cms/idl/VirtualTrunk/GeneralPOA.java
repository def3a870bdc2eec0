/*
 * Server-side skeleton for General: a servant subclass supplies the three operations, and _invoke
 * maps each incoming request by name to one of them. Arguments are read from the request stream in
 * declaration order, then the normal reply is created, then the operation runs. Its result, or a
 * declared exception, is written back through the matching helper. _this and _all_interfaces
 * present the servant under the General repository id.
 */
package sellatix.cms.idl.VirtualTrunk;

public abstract class GeneralPOA extends org.omg.PortableServer.Servant
 implements sellatix.cms.idl.VirtualTrunk.GeneralOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps operation names to the case numbers in _invoke. It is shared by all servants and filled
   * once, when the class loads.
   */
  private static java.util.Hashtable _m_opsHash = new java.util.Hashtable ();
  static
  {
    _m_opsHash.put ("listAllConnections", new java.lang.Integer (0));
    _m_opsHash.put ("deleteVirtualTrunkConnection", new java.lang.Integer (1));
    _m_opsHash.put ("createVirtualTrunkConnection", new java.lang.Integer (2));
  }
  private String[] ids = {"IDL:VirtualTrunk/General:1.0"};
  public sellatix.cms.idl.VirtualTrunk.General _this() 
  {
    return sellatix.cms.idl.VirtualTrunk.GeneralHelper.narrow(
    super._this_object());
  }
  public sellatix.cms.idl.VirtualTrunk.General _this(org.omg.CORBA.ORB orb) 
  {
    return sellatix.cms.idl.VirtualTrunk.GeneralHelper.narrow(
    super._this_object(orb));
  }
  /**
   * An unknown operation name raises BAD_OPERATION before anything is read from the request.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_m_opsHash.get(method);
    if (__method == null) throw new org.omg.CORBA.BAD_OPERATION (method + " not found");
    switch (__method.intValue())
    {
      case 0: // VirtualTrunk/General/listAllConnections
      {
        // This operation takes no arguments, so the reply is created at once and the id list is
        // written into it.
        out = handler.createReply();
        sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionIdListHelper.write(out,listAllConnections());
        break;
      }
      case 1: // VirtualTrunk/General/deleteVirtualTrunkConnection
      {
        try {
        // Arguments must be read in the order the client wrote them. Here that is one ulong, held
        // as a Java int.
        int connectionId = _input.read_ulong();
        // The normal reply is created before the call runs. If the call throws the declared
        // exception, it is replaced by an exception reply.
        out = handler.createReply();
        deleteVirtualTrunkConnection(connectionId);
        }catch(sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionId err) {
        out = handler.createExceptionReply();
        sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionIdHelper.write(out,err);
        }
        break;
      }
      case 2: // VirtualTrunk/General/createVirtualTrunkConnection
      {
        try {
        int iosPortInterfaceIndex = _input.read_ulong();
        int pathInterfaceIndex = _input.read_ulong();
        out = handler.createReply();
        // The result goes straight into the normal reply. Each declared exception instead gets a
        // fresh exception reply carrying that exception's encoding.
        out.write_ulong(createVirtualTrunkConnection(iosPortInterfaceIndex,pathInterfaceIndex));}catch(sellatix.cms.idl.If.xWrongInterfaceType err) {
        out = handler.createExceptionReply();
        sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out,err);
        }
        catch(sellatix.cms.idl.VirtualTrunk.xUnsupportVirtualTrunkMapping err) {
        out = handler.createExceptionReply();
        sellatix.cms.idl.VirtualTrunk.xUnsupportVirtualTrunkMappingHelper.write(out,err);
        }
        catch(sellatix.cms.idl.If.xNoSuchInterface err) {
        out = handler.createExceptionReply();
        sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out,err);
        }
        break;
      }
    }
    return out;
  }
  /**
   * Returns the same single repository id whatever POA or object id is passed.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }
}
