/*
 * Dispatches incoming CORBA requests for the OpticsTopology VirtualLink interface to the abstract
 * VirtualLinkOperations methods that a subclass supplies. _invoke looks the operation name up in a
 * static table to get an index and switches on it. Each case reads the arguments from the request
 * stream, calls the matching method, and writes either the result or a declared user exception
 * into the reply. Subclasses only implement the operations; the POA calls _invoke and
 * _all_interfaces, and _this turns the servant into a typed object reference.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.Optics.xFeatureUnsupportedHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Servant supplies the POA plumbing and InvokeHandler lets the ORB route requests through _invoke,
 * while the seven VirtualLinkOperations methods stay abstract for a subclass such as
 * VirtualLinkPOATie.
 */
public abstract class VirtualLinkPOA
        extends Servant
        implements InvokeHandler, VirtualLinkOperations {

    /**
     * Maps each IDL operation name to the case label used in _invoke's switch. Keys must match the
     * names sent on the wire exactly, and a new operation needs both an entry here and a matching
     * case. The static block fills it once, and it is only read afterwards.
     */
    private static final Hashtable m_opsHash = new Hashtable();

    static {
        m_opsHash.put("getVirtualLinksByCard", new Integer(0));
        m_opsHash.put("getAllVirtualLinks", new Integer(1));
        m_opsHash.put("removeByVlinkId", new Integer(2));
        m_opsHash.put("getByVlinkId", new Integer(3));
        m_opsHash.put("add", new Integer(4));
        m_opsHash.put("getByIfIndex", new Integer(5));
        m_opsHash.put("changeRemoteVlinkEnd", new Integer(6));
    }
    /**
     * Repository id reported by _all_interfaces for every object this servant incarnates.
     */
    private String[] ids = {"IDL:OpticsTopology/VirtualLink:1.0"};

    /**
     * Gets a generic reference for this servant from the POA machinery and narrows it to the
     * VirtualLink type.
     */
    public VirtualLink _this() {
        return VirtualLinkHelper.narrow(_this_object());
    }

    /**
     * Works like _this() but resolves the reference against the given ORB.
     */
    public VirtualLink _this(ORB orb) {
        return VirtualLinkHelper.narrow(_this_object(orb));
    }

    /**
     * The ORB calls this for each request: method is the operation name, _input holds the
     * marshalled in-arguments in IDL parameter order, and reply builds the outgoing stream.
     */
    public OutputStream _invoke(String method, InputStream _input, ResponseHandler reply) throws SystemException {
        OutputStream _output = null;
        // An unknown name gives null and ends in BAD_OPERATION, so the switch below only ever sees
        // indexes 0 to 6.
        Integer opIndex = (Integer) m_opsHash.get(method);
        if (null == opIndex) {
            throw new BAD_OPERATION(method + " not found");
        }
        switch (opIndex.intValue()) {
            case 0:  // OpticsTopology/VirtualLink/getVirtualLinksByCard
                {
                    try {
                        // Arguments are read before createReply so the request body is consumed
                        // first. An IDL unsigned long arrives as a Java int, so a card id above
                        // 2147483647 comes out negative.
                        int cardId = _input.read_ulong();
                        sVirtualLink __result[] = null;
                        // The normal reply is created before the operation runs, and nothing is
                        // written to it until the call returns. If a declared exception escapes,
                        // createExceptionReply replaces _output.
                        _output = reply.createReply();
                        __result = this.getVirtualLinksByCard(cardId);
                        sVirtualLinkListHelper.write(_output, __result);
                    } catch (xNoSuchEquipment x) {
                        _output = reply.createExceptionReply();
                        xNoSuchEquipmentHelper.write(_output, x);
                    } catch (xFeatureUnsupported x) {
                        _output = reply.createExceptionReply();
                        xFeatureUnsupportedHelper.write(_output, x);
                    }
                    break;
                }
            case 1:  // OpticsTopology/VirtualLink/getAllVirtualLinks
                {
                    try {
                        sVirtualLink __result[] = null;
                        _output = reply.createReply();
                        __result = this.getAllVirtualLinks();
                        sVirtualLinkListHelper.write(_output, __result);
                    } catch (xFeatureUnsupported x) {
                        _output = reply.createExceptionReply();
                        xFeatureUnsupportedHelper.write(_output, x);
                    }
                    break;
                }
            case 2:  // OpticsTopology/VirtualLink/removeByVlinkId
                {
                    try {
                        // read_ushort returns a Java short, so ids 32768 to 65535 reach
                        // removeByVlinkId as negative numbers; for example, 65535 arrives as -1.
                        short vlinkId = _input.read_ushort();
                        _output = reply.createReply();
                        // This is a void operation, so the reply carries only the success status
                        // and no body.
                        this.removeByVlinkId(vlinkId);
                    } catch (xNoSuchVirtualLink x) {
                        _output = reply.createExceptionReply();
                        xNoSuchVirtualLinkHelper.write(_output, x);
                    } catch (xFeatureUnsupported x) {
                        _output = reply.createExceptionReply();
                        xFeatureUnsupportedHelper.write(_output, x);
                    }
                    break;
                }
            case 3:  // OpticsTopology/VirtualLink/getByVlinkId
                {
                    try {
                        short vlinkId = _input.read_ushort();
                        sVirtualLink __result = null;
                        _output = reply.createReply();
                        __result = this.getByVlinkId(vlinkId);
                        sVirtualLinkHelper.write(_output, __result);
                    } catch (xNoSuchVirtualLink x) {
                        _output = reply.createExceptionReply();
                        xNoSuchVirtualLinkHelper.write(_output, x);
                    } catch (xFeatureUnsupported x) {
                        _output = reply.createExceptionReply();
                        xFeatureUnsupportedHelper.write(_output, x);
                    }
                    break;
                }
            case 4:  // OpticsTopology/VirtualLink/add
                {
                    try {
                        int ifIndex = _input.read_ulong();
                        // The two link ends must be read local first, then remote, because the
                        // stream is positional and follows the IDL parameter list.
                        sLinkEnd local = sLinkEndHelper.read(_input);
                        sLinkEnd remote = sLinkEndHelper.read(_input);
                        sVirtualLink __result = null;
                        _output = reply.createReply();
                        __result = this.add(ifIndex, local, remote);
                        sVirtualLinkHelper.write(_output, __result);
                    } catch (xWrongInterfaceType x) {
                        _output = reply.createExceptionReply();
                        xWrongInterfaceTypeHelper.write(_output, x);
                    } catch (xDuplicateRemoteVlinkId x) {
                        _output = reply.createExceptionReply();
                        xDuplicateRemoteVlinkIdHelper.write(_output, x);
                    } catch (xDuplicateLocalVlinkId x) {
                        _output = reply.createExceptionReply();
                        xDuplicateLocalVlinkIdHelper.write(_output, x);
                    } catch (xProvisionError x) {
                        _output = reply.createExceptionReply();
                        xProvisionErrorHelper.write(_output, x);
                    } catch (xFeatureUnsupported x) {
                        _output = reply.createExceptionReply();
                        xFeatureUnsupportedHelper.write(_output, x);
                    } catch (xEndPointInUse x) {
                        _output = reply.createExceptionReply();
                        xEndPointInUseHelper.write(_output, x);
                    } catch (xNoSuchInterface x) {
                        _output = reply.createExceptionReply();
                        xNoSuchInterfaceHelper.write(_output, x);
                    }
                    break;
                }
            case 5:  // OpticsTopology/VirtualLink/getByIfIndex
                {
                    try {
                        int ifIndex = _input.read_ulong();
                        sVirtualLink __result[] = null;
                        _output = reply.createReply();
                        __result = this.getByIfIndex(ifIndex);
                        // The result is written as a sequence, so an empty array still gives a
                        // valid reply with zero elements.
                        sVirtualLinkListHelper.write(_output, __result);
                    } catch (xNoSuchVirtualLink x) {
                        _output = reply.createExceptionReply();
                        xNoSuchVirtualLinkHelper.write(_output, x);
                    } catch (xFeatureUnsupported x) {
                        _output = reply.createExceptionReply();
                        xFeatureUnsupportedHelper.write(_output, x);
                    } catch (xNoSuchInterface x) {
                        _output = reply.createExceptionReply();
                        xNoSuchInterfaceHelper.write(_output, x);
                    }
                    break;
                }
            case 6:  // OpticsTopology/VirtualLink/changeRemoteVlinkEnd
                {
                    try {
                        // local names the existing link and newRemote its replacement far end.
                        // Both are decoded by the same helper, in parameter order.
                        sLinkEnd local = sLinkEndHelper.read(_input);
                        sLinkEnd newRemote = sLinkEndHelper.read(_input);
                        _output = reply.createReply();
                        this.changeRemoteVlinkEnd(local, newRemote);
                    } catch (xDuplicateRemoteVlinkId x) {
                        _output = reply.createExceptionReply();
                        xDuplicateRemoteVlinkIdHelper.write(_output, x);
                    } catch (xNoSuchVirtualLink x) {
                        _output = reply.createExceptionReply();
                        xNoSuchVirtualLinkHelper.write(_output, x);
                    } catch (xFeatureUnsupported x) {
                        _output = reply.createExceptionReply();
                        xFeatureUnsupportedHelper.write(_output, x);
                    }
                    break;
                }
        }
        // On a normal return _output holds either the reply or the exception reply built above,
        // because every case assigns it before the operation is called.
        return _output;
    }

    /**
     * Ignores the POA and object id and always reports the single VirtualLink repository id.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return ids;
    }
}
