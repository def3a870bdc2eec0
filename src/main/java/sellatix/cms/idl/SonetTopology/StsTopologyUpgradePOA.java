/*
 * Server-side dispatch for StsTopologyUpgrade: _invoke maps the requested operation name to an
 * index, calls the matching StsTopologyUpgradeOperations method implemented by a subclass, and
 * writes the result into the reply. It handles fifteen operations, including those inherited from
 * TopologyUpgrade. Only setTopologyUpgradeState reads an argument or can reply with a user
 * exception. The id list lets the object answer to both the StsTopologyUpgrade and TopologyUpgrade
 * repository ids.
 */
package sellatix.cms.idl.SonetTopology;

public abstract class StsTopologyUpgradePOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, StsTopologyUpgradeOperations {
    /**
     * The most derived id comes first, then the inherited TopologyUpgrade id used for type checks
     * against the base interface.
     */
    private String[] ids = {"IDL:SonetTopology/StsTopologyUpgrade:1.0",
            "IDL:SonetTopology/TopologyUpgrade:1.0"};

    public StsTopologyUpgrade _this() {
        return StsTopologyUpgradeHelper.narrow(_this_object());
    }

    public StsTopologyUpgrade _this(org.omg.CORBA.ORB orb) {
        return StsTopologyUpgradeHelper.narrow(_this_object(orb));
    }

    /**
     * Maps each operation name to the case label in _invoke; indices 0 to 14 must match the
     * switch, so adding an operation needs both an entry and a case.
     */
    private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

    static {
        m_opsHash.put("getOldConnectionType", new Integer(0));
        m_opsHash.put("isMasterNode", new Integer(1));
        m_opsHash.put("getTempCircuitIdList", new Integer(2));
        m_opsHash.put("getOldStsPathDefList", new Integer(3));
        m_opsHash.put("getNewConnCreateAttrs", new Integer(4));
        m_opsHash.put("setTopologyUpgradeState", new Integer(5));
        m_opsHash.put("getUpgradeType", new Integer(6));
        m_opsHash.put("getConnectionIndex", new Integer(7));
        m_opsHash.put("convert", new Integer(8));
        m_opsHash.put("getOldConnCreateAttrs", new Integer(9));
        m_opsHash.put("destroy", new Integer(10));
        m_opsHash.put("getTopologyUpgradeState", new Integer(11));
        m_opsHash.put("getOldCircuitId", new Integer(12));
        m_opsHash.put("newStsPathdefList", new Integer(13));
        m_opsHash.put("getNewConnectionType", new Integer(14));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException {
        org.omg.CORBA.portable.OutputStream _reply = null;
        java.lang.Integer __method = ((java.lang.Integer) (m_opsHash.get(opName)));
        // A name missing from the table ends the request with BAD_OPERATION instead of a reply.
        if (null == __method) {
            throw new org.omg.CORBA.BAD_OPERATION(((opName + " not found") + ""));
        }
        // There is no default branch; each of the fifteen stored indices has a case, so a found
        // name never leaves _reply null.
        switch (__method.intValue()) {
            case 0:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(_reply, getOldConnectionType());
                break;
            case 1:
                _reply = handler.createReply();
                _reply.write_boolean(isMasterNode());
                break;
            case 2:
                _reply = handler.createReply();
                // Array results are written with the list helper for their element type.
                sellatix.cms.idl.Circuits.circuitIdListHelper.write(_reply, getTempCircuitIdList());
                break;
            case 3:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.write(_reply, getOldStsPathDefList());
                break;
            case 4:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write(_reply, getNewConnCreateAttrs());
                break;
            case 5:
                try {
                    // The new state is read before the reply is created and the servant is called.
                    // If the servant refuses the transition with xStateTransitionNotAllowed,
                    // _reply is reassigned to an exception reply carrying it.
                    sellatix.cms.idl.SonetTopology.eTopologyUpgradeState newState = eTopologyUpgradeStateHelper.read(in);
                    _reply = handler.createReply();
                    setTopologyUpgradeState(newState);
                } catch (sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowed ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowedHelper.write(_reply, ex);
                }
                break;
            case 6:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetTopology.eTopologyUpgradeTypeHelper.write(_reply, getUpgradeType());
                break;
            case 7:
                _reply = handler.createReply();
                // getConnectionIndex returns a Java int written as an unsigned long with the same
                // 32 bits, so -1 reaches the client as 4294967295.
                _reply.write_ulong(getConnectionIndex());
                break;
            case 8:
                _reply = handler.createReply();
                _reply.write_boolean(convert());
                break;
            case 9:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write(_reply, getOldConnCreateAttrs());
                break;
            case 10:
                // destroy returns nothing, so the reply created just before carries no body.
                _reply = handler.createReply();
                destroy();
                break;
            case 11:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetTopology.eTopologyUpgradeStateHelper.write(_reply, getTopologyUpgradeState());
                break;
            case 12:
                _reply = handler.createReply();
                sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_reply, getOldCircuitId());
                break;
            case 13:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.write(_reply, newStsPathdefList());
                break;
            case 14:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(_reply, getNewConnectionType());
                break;
        }
        return _reply;
    }

    public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id) {
        return ids;
    }
}
