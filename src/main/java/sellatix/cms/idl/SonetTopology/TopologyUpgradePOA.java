/*
 * Server-side skeleton for TopologyUpgrade: the ORB hands each incoming request to _invoke, which
 * looks the operation name up in m_opsHash, unmarshals any argument, and calls the matching
 * TopologyUpgradeOperations method implemented by a subclass or by TopologyUpgradePOATie. It then
 * marshals the result, or the declared user exception, into the reply stream. _this narrows the
 * servant's activated reference through TopologyUpgradeHelper, and _all_interfaces reports the
 * single repository id the servant supports.
 */
package sellatix.cms.idl.SonetTopology;

@SuppressWarnings("serial")
public abstract class TopologyUpgradePOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, TopologyUpgradeOperations
{
    public TopologyUpgrade _this()
    {
        return TopologyUpgradeHelper.narrow(_this_object());
    }

    public TopologyUpgrade _this(final org.omg.CORBA.ORB orb)
    {
        return TopologyUpgradeHelper.narrow(_this_object(orb));
    }

    /**
     * Maps each operation name to the case label used in _invoke; a new operation needs both a
     * unique entry here and a matching case, since a name absent from the table is rejected with
     * BAD_OPERATION.
     */
    private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

    static
    {
        m_opsHash.put ( "getOldConnectionType", new java.lang.Integer(0));
        m_opsHash.put ( "isMasterNode", new java.lang.Integer(1));
        m_opsHash.put ( "getTempCircuitIdList", new java.lang.Integer(2));
        m_opsHash.put ( "getNewConnCreateAttrs", new java.lang.Integer(3));
        m_opsHash.put ( "setTopologyUpgradeState", new java.lang.Integer(4));
        m_opsHash.put ( "getUpgradeType", new java.lang.Integer(5));
        m_opsHash.put ( "convert", new java.lang.Integer(6));
        m_opsHash.put ( "getConnectionIndex", new java.lang.Integer(7));
        m_opsHash.put ( "destroy", new java.lang.Integer(8));
        m_opsHash.put ( "getOldConnCreateAttrs", new java.lang.Integer(9));
        m_opsHash.put ( "getTopologyUpgradeState", new java.lang.Integer(10));
        m_opsHash.put ( "getOldCircuitId", new java.lang.Integer(11));
        m_opsHash.put ( "getNewConnectionType", new java.lang.Integer(12));
    }

    private String[] ids = {"IDL:SonetTopology/TopologyUpgrade:1.0"};

    public org.omg.CORBA.portable.OutputStream _invoke(final String opName, final org.omg.CORBA.portable.InputStream is, final org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // The lookup uses the name exactly as sent, so it is case-sensitive; for example
        // getconnectionindex finds no entry.
        final java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( opName );
        if ( null == opsIndex )
            throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");

        switch (opsIndex.intValue())
        {
            case 0: // getOldConnectionType
            {

                // Every case creates the normal reply before calling the servant method; if that
                // method throws a system or unchecked exception, the exception leaves _invoke and
                // the reply built here is never returned.
                out = handler.createReply();
                sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(out,this.getOldConnectionType());
                break;
            }

            case 1: // isMasterNode
            {

                out = handler.createReply();
                out.write_boolean(this.isMasterNode());
                break;
            }

            case 2: // getTempCircuitIdList
            {

                out = handler.createReply();
                sellatix.cms.idl.Circuits.circuitIdListHelper.write(out,this.getTempCircuitIdList());
                break;
            }

            case 3: // getNewConnCreateAttrs
            {

                out = handler.createReply();
                sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write(out,this.getNewConnCreateAttrs());
                break;
            }

            case 4: // setTopologyUpgradeState
            {
                final sellatix.cms.idl.SonetTopology.eTopologyUpgradeState _arg0;
                // The argument is read from the request before any reply is created or the servant
                // is called.
                _arg0=sellatix.cms.idl.SonetTopology.eTopologyUpgradeStateHelper.read(is);
                try
                {
                    out = handler.createReply();
                    this.setTopologyUpgradeState(_arg0);
                }
                catch (final sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowed ex)
                {
                    // The declared exception replaces the normal reply: createExceptionReply
                    // starts a fresh stream and the helper marshals ex into it, so the client
                    // receives xStateTransitionNotAllowed instead of a void result.
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowedHelper.write(out,ex);
                }
                break;
            }

            case 5: // getUpgradeType
            {

                out = handler.createReply();
                sellatix.cms.idl.SonetTopology.eTopologyUpgradeTypeHelper.write(out,this.getUpgradeType());
                break;
            }

            case 6: // convert
            {

                out = handler.createReply();
                out.write_boolean(this.convert());
                break;
            }

            case 7: // getConnectionIndex
            {

                out = handler.createReply();
                // An IDL unsigned long travels as the same 32 bits as the Java int, so a negative
                // value such as -1 is read by an unsigned-aware client as 4294967295.
                out.write_ulong(this.getConnectionIndex());
                break;
            }

            case 8: // destroy
            {

                out = handler.createReply();
                // The reply is created first, so the client gets an empty normal reply once
                // destroy returns.
                this.destroy();
                break;
            }

            case 9: // getOldConnCreateAttrs
            {

                out = handler.createReply();
                sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write(out,this.getOldConnCreateAttrs());
                break;
            }

            case 10: // getTopologyUpgradeState
            {

                out = handler.createReply();
                sellatix.cms.idl.SonetTopology.eTopologyUpgradeStateHelper.write(out,this.getTopologyUpgradeState());
                break;
            }

            case 11: // getOldCircuitId
            {

                out = handler.createReply();
                sellatix.cms.idl.Circuits.sCircuitIdHelper.write(out,this.getOldCircuitId());
                break;
            }

            case 12: // getNewConnectionType
            {

                out = handler.createReply();
                sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(out,this.getNewConnectionType());
                break;
            }
        }

        return out;
    }

    /**
     * Returns the same ids array whatever poa and obj_id are passed.
     */
    public String[] _all_interfaces(final org.omg.PortableServer.POA poa, final byte[] obj_id)
    {
        return ids;
    }
}
