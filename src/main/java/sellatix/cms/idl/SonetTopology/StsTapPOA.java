/*
 * Server-side dispatch for the StsTap remote interface. The ORB hands each incoming request to
 * _invoke, which looks the operation name up in a static table. It then reads any arguments from
 * the request stream, calls the matching StsTapOperations method that a subclass supplies, and
 * writes the result or a declared user exception into the reply. The repository id array backs
 * _all_interfaces, so the object answers as both StsTap and its base Tap type. _this turns the
 * servant into a typed object reference through StsTapHelper.narrow.
 */
package sellatix.cms.idl.SonetTopology;

public abstract class StsTapPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, StsTapOperations {
    /**
     * The most derived id comes first, then the inherited Tap id; type checks against Tap depend
     * on the second entry being present.
     */
    private String[] ids = {"IDL:SonetTopology/StsTap:1.0",
            "IDL:SonetTopology/Tap:1.0"};

    /**
     * Typed reference for this servant, obtained from the POA through _this_object and narrowed
     * with StsTapHelper.
     */
    public StsTap _this() {
        return StsTapHelper.narrow(_this_object());
    }

    /**
     * Same as above, but it first associates the servant with the given ORB, so it can be used
     * outside a request.
     */
    public StsTap _this(org.omg.CORBA.ORB orb) {
        return StsTapHelper.narrow(_this_object(orb));
    }

    /**
     * Maps each operation name, including the _get_ attribute readers, to the case label that
     * handles it in _invoke; the two must stay in step, so a new operation needs both an entry
     * here and a case. The table is shared by all instances and filled once when the class loads.
     */
    private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

    static {
        m_opsHash.put("_get_testAccessMode", new Integer(0));
        m_opsHash.put("_get_tapA", new Integer(1));
        m_opsHash.put("_get_tapB", new Integer(2));
        m_opsHash.put("_get_pathE", new Integer(3));
        m_opsHash.put("setTestAccessMode", new Integer(4));
        m_opsHash.put("destroy", new Integer(5));
        m_opsHash.put("_get_pathF", new Integer(6));
        m_opsHash.put("connectTestAccess", new Integer(7));
        m_opsHash.put("_get_tapNumber", new Integer(8));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException {
        org.omg.CORBA.portable.OutputStream _reply = null;
        java.lang.Integer __method = ((java.lang.Integer) (m_opsHash.get(opName)));
        // An unknown name ends the request with a BAD_OPERATION system exception instead of a
        // reply.
        if (null == __method) {
            throw new org.omg.CORBA.BAD_OPERATION(((opName + " not found") + ""));
        }
        // There is no default branch, but every index stored in the table has a case, so a found
        // name never leaves _reply null.
        switch (__method.intValue()) {
            // Attribute reads take no arguments: the reply is created and the getter's value is
            // written into it.
            case 0:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetTopology.eTestAccessModeHelper.write(_reply, testAccessMode());
                break;
            case 1:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_reply, tapA());
                break;
            case 2:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_reply, tapB());
                break;
            case 3:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_reply, pathE());
                break;
            case 4:
                // The argument is read before the reply is created and before the servant is
                // called, so a decoding failure leaves _invoke as a system exception from read.
                try {
                    sellatix.cms.idl.SonetTopology.eTestAccessMode newMode = eTestAccessModeHelper.read(in);
                    _reply = handler.createReply();
                    // If setTestAccessMode throws one of the three declared exceptions, _reply is
                    // reassigned to an exception reply carrying that exception; any other
                    // exception propagates out of _invoke.
                    setTestAccessMode(newMode);
                } catch (sellatix.cms.idl.SonetTopology.xInvalidTapMode ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xInvalidTapModeHelper.write(_reply, ex);
                } catch (sellatix.cms.idl.SonetTopology.xConnectionInService ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xConnectionInServiceHelper.write(_reply, ex);
                } catch (sellatix.cms.idl.SonetTopology.xTapNotConnected ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xTapNotConnectedHelper.write(_reply, ex);
                }
                break;
            case 5:
                // destroy returns nothing, so the reply created beforehand carries no body.
                _reply = handler.createReply();
                destroy();
                break;
            case 6:
                _reply = handler.createReply();
                sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_reply, pathF());
                break;
            case 7:
                try {
                    // The arguments are read in declaration order, path definition first and then
                    // mode, matching how the client wrote them; swapping the two reads would
                    // misparse the stream.
                    sellatix.cms.idl.SonetMedia.sStsPathDef sPathDef = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
                    sellatix.cms.idl.SonetTopology.eTestAccessMode tMode = eTestAccessModeHelper.read(in);
                    _reply = handler.createReply();
                    connectTestAccess(sPathDef, tMode);
                } catch (sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(_reply, ex);
                } catch (sellatix.cms.idl.SonetTopology.xDropsExceedMax ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xDropsExceedMaxHelper.write(_reply, ex);
                } catch (sellatix.cms.idl.SonetTopology.xInvalidTapMode ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xInvalidTapModeHelper.write(_reply, ex);
                } catch (sellatix.cms.idl.SonetTopology.xConnectionInService ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xConnectionInServiceHelper.write(_reply, ex);
                } catch (sellatix.cms.idl.SonetTopology.xConnectionInRoll ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write(_reply, ex);
                } catch (sellatix.cms.idl.SonetTopology.xWrongConnectionType ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xWrongConnectionTypeHelper.write(_reply, ex);
                } catch (sellatix.cms.idl.SonetTopology.xPathInUse ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xPathInUseHelper.write(_reply, ex);
                } catch (sellatix.cms.idl.SonetTopology.xConnectionInTestAccess ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.write(_reply, ex);
                } catch (sellatix.cms.idl.SonetTopology.xBusy ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xBusyHelper.write(_reply, ex);
                } catch (sellatix.cms.idl.SonetTopology.xConnectionInLoopback ex) {
                    _reply = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.write(_reply, ex);
                }
                break;
            case 8:
                _reply = handler.createReply();
                // tapNumber returns a Java short, but it goes on the wire as an unsigned short
                // with the 16 bits unchanged, so a value of -1 reaches the client as 65535.
                _reply.write_ushort(tapNumber());
                break;
        }
        return _reply;
    }

    /**
     * Ignores both arguments, so every object served by this class reports the same two ids.
     */
    public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id) {
        return ids;
    }
}
