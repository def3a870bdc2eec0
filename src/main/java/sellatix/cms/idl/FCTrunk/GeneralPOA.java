/*
 * Server-side skeleton for General. The ORB calls _invoke with an operation name, which a static
 * table maps to a switch case. That case unmarshals the arguments, calls the abstract operation a
 * subclass implements, and writes the result or a declared exception into the reply. _this narrows
 * this servant's reference to General, and _all_interfaces reports its single repository ID.
 */
package sellatix.cms.idl.FCTrunk;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;

public abstract class GeneralPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.FCTrunk.GeneralOperations
{

    /**
     * Maps each operation name to its case in _invoke, and the numbers must match the case labels.
     * For example, "createFCTrunkConnection" gives 2, which selects case 2.
     */
    private static final java.util.Hashtable<String, Integer> m_opsHash = new java.util.Hashtable<>();
    
    static
    {
        m_opsHash.put("listAllConnections", new java.lang.Integer(0));
        m_opsHash.put("deleteFCTrunkConnection", new java.lang.Integer(1));
        m_opsHash.put("createFCTrunkConnection", new java.lang.Integer(2));
    }


    private String[] _ids_list =
    {
        "IDL:FCTrunk/General:1.0"
    };

    public General _this()
    {
        return GeneralHelper.narrow(super._this_object());
    }

    public General _this(org.omg.CORBA.ORB orb)
    {
        return GeneralHelper.narrow(super._this_object(orb));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        // lookup the method hash table
        Integer whichMethod = (Integer)m_opsHash.get(method);
        // An unknown operation name reaches the caller as BAD_OPERATION instead of a null reply.
        if (null == whichMethod) {
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
        }

        switch (whichMethod.intValue())
        {
            case 0: // listAllConnections
            {
                // There are no arguments to read, so the normal reply is opened at once and the
                // returned array is written into it.
                _out = handler.createReply();
                sFCTrunkConnectionIdListHelper.write(_out, this.listAllConnections());
                break;
            }
            case 1: // deleteFCTrunkConnection
            {
                try
                {
                    int iFCTrunkConnectionId = _input.read_ulong();
                    // The normal reply is created before the call. If the call throws
                    // xNoSuchFCTrunkConnectionId, _out is replaced by an exception reply that
                    // carries it.
                    _out = handler.createReply();
                    this.deleteFCTrunkConnection(iFCTrunkConnectionId);
                }
                catch (xNoSuchFCTrunkConnectionId $ex)
                {
                    _out = handler.createExceptionReply();
                    xNoSuchFCTrunkConnectionIdHelper.write(_out, $ex);
                }
                break;
            }
            case 2: // createFCTrunkConnection
            {
                try
                {
                    // Arguments are read in the order the stub writes them, interface ID then
                    // remote switch ID. Each is an unsigned 32-bit value held in a Java int.
                    int iFCTrunkInterfaceID = _input.read_ulong();
                    int iRemoteSwitchID = _input.read_ulong();
                    _out = handler.createReply();
                    int _result = this.createFCTrunkConnection(iFCTrunkInterfaceID, iRemoteSwitchID);
                    _out.write_ulong(_result);
                }
                catch (xWrongInterfaceType $ex)
                {
                    _out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(_out, $ex);
                }
                catch (xUnsupportFCTrunkMapping $ex)
                {
                    _out = handler.createExceptionReply();
                    xUnsupportFCTrunkMappingHelper.write(_out, $ex);
                }
                catch (xNoSuchInterface $ex)
                {
                    _out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(_out, $ex);
                }
                break;
            }
        }

        // Holds either the normal reply or the exception reply; exceptions not caught above
        // propagate to the ORB.
        return _out;
    } // _invoke

    // Type-specific CORBA::Object operations
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return _ids_list;
    }

} // class GeneralPOA
