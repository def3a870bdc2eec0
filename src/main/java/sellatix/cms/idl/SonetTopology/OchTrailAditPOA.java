package sellatix.cms.idl.SonetTopology;

/**
 * Interface definition : OchTrailAdit
**/

public abstract class OchTrailAditPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.SonetTopology.OchTrailAditOperations
{
    ////////////////////////////////////////////////////////////////////////
    // Do not edit this methods - used for CORBA mechanism on server side //
    ////////////////////////////////////////////////////////////////////////
    static final private java.util.Hashtable m_opsHash = new java.util.Hashtable();
    static
    {
        m_opsHash.put ( "_get_connectionType", new java.lang.Integer(0));
        m_opsHash.put ( "getConnectionName", new java.lang.Integer(1));
        m_opsHash.put ( "_get_adminState", new java.lang.Integer(2));
        m_opsHash.put ( "setConnectionName", new java.lang.Integer(3));
        m_opsHash.put ( "_get_circuitId", new java.lang.Integer(4));
        m_opsHash.put ( "inUse", new java.lang.Integer(5));
        m_opsHash.put ( "getServiceState", new java.lang.Integer(6));
        m_opsHash.put ( "_set_circuitId", new java.lang.Integer(7));
        m_opsHash.put ( "_get_paths", new java.lang.Integer(8));
        m_opsHash.put ( "setAdminState", new java.lang.Integer(9));
        m_opsHash.put ( "destroy", new java.lang.Integer(10));
        m_opsHash.put ( "_get_objIndex", new java.lang.Integer(11));
    }
    private String[] ids = {"IDL:SonetTopology/OchTrailAdit:1.0"};
    public sellatix.cms.idl.SonetTopology.OchTrailAdit _this()
    {
        return sellatix.cms.idl.SonetTopology.OchTrailAditHelper.narrow(_this_object());
    }

    public sellatix.cms.idl.SonetTopology.OchTrailAdit _this(org.omg.CORBA.ORB orb)
    {
        return sellatix.cms.idl.SonetTopology.OchTrailAditHelper.narrow(_this_object(orb));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.ResponseHandler handler)
        throws org.omg.CORBA.SystemException
    {
        org.omg.CORBA.portable.OutputStream out = null;
        Object __method = m_opsHash.get ( method );
        if ( null == __method )
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

        switch (((java.lang.Integer)__method).intValue())
        {
            case 0: // _get_connectionType
            {
                out = handler.createReply();
                sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write( out, connectionType());

                break;
            }

            case 1: // getConnectionName
            {
                out = handler.createReply();
                out.write_string(getConnectionName());

                break;
            }

            case 2: // _get_adminState
            {
                out = handler.createReply();
                sellatix.cms.idl.Common.eAdminStateHelper.write( out, adminState());

                break;
            }

            case 3: // setConnectionName
            {
                try
                {
                    java.lang.String connectionName = input.read_string();
                    out = handler.createReply();
                    setConnectionName(connectionName);
                }
                catch (sellatix.cms.idl.Circuits.xInvalidCircuitName $ex)
                {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write(out, $ex);
                }

                break;
            }

            case 4: // _get_circuitId
            {
                out = handler.createReply();
                sellatix.cms.idl.Circuits.sCircuitIdHelper.write( out, circuitId());

                break;
            }

            case 5: // inUse
            {
                out = handler.createReply();
                out.write_boolean(inUse());

                break;
            }

            case 6: // getServiceState
            {
                out = handler.createReply();
                sellatix.cms.idl.Common.sServiceStateHelper.write( out, getServiceState());

                break;
            }

            case 7: // _set_circuitId
            {
                out = handler.createReply();
                sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(input);
                circuitId( circuitId );

                break;
            }

            case 8: // _get_paths
            {
                out = handler.createReply();
                sellatix.cms.idl.SonetTopology.sOchncPathDefListHelper.write( out, paths());

                break;
            }

            case 9: // setAdminState
            {
                try
                {
                    sellatix.cms.idl.Common.eAdminState state = sellatix.cms.idl.Common.eAdminStateHelper.read(input);
                    sellatix.cms.idl.Common.eEdAdminStateCmd stateCommand = sellatix.cms.idl.Common.eEdAdminStateCmdHelper.read(input);
                    out = handler.createReply();
                    setAdminState(state, stateCommand);
                }
                catch (sellatix.cms.idl.SonetTopology.xTestAccessActive $ex)
                {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xTestAccessActiveHelper.write(out, $ex);
                }
                catch (sellatix.cms.idl.If.xInvalidState $ex)
                {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInvalidStateHelper.write(out, $ex);
                }

                break;
            }

            case 10: // destroy
            {
                try
                {
                    out = handler.createReply();
                    destroy();
                }
                catch (sellatix.cms.idl.SonetTopology.xBusy $ex)
                {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xBusyHelper.write(out, $ex);
                }

                break;
            }

            case 11: // _get_objIndex
            {
                out = handler.createReply();
                out.write_ulong(objIndex());

                break;
            }

            default:
                break;
        }

        return out;
    }

    public String[] _all_interfaces ( org.omg.PortableServer.POA poa, byte[] oid )
    {
        return ids;
    }

} // class OchTrailAditPOA
