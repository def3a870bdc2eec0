/*
 * Server-side skeleton for TarpConfig. The ORB hands each incoming request to _invoke, which maps
 * the operation name to an index through m_opsHash and reads the arguments from the request
 * stream. It then calls the matching abstract operation that a subclass implements and writes
 * either the result or a declared user exception into the reply. _this narrows the servant's
 * activated reference through TarpConfigHelper, and _all_interfaces reports the single repository
 * id this servant supports.
 */
package sellatix.cms.idl.OSI;

/**
 * Interface definition: TarpConfig.
 */
public abstract class TarpConfigPOA extends org.omg.PortableServer.Servant
        implements TarpConfigOperations, org.omg.CORBA.portable.InvokeHandler
{
    public TarpConfig _this()
    {
        return TarpConfigHelper.narrow(_this_object());
    }

    public TarpConfig _this(org.omg.CORBA.ORB orb)
    {
        return TarpConfigHelper.narrow(_this_object(orb));
    }

    /**
     * Shared by every servant of this class and filled once by the static block; the Integer
     * values only have to agree with the case labels in _invoke, not with declaration order.
     */
    private static final java.util.Hashtable m_opsHash =
        new java.util.Hashtable();
    static
    {
        // Keys must equal the operation names sent on the wire exactly, since a name missing from
        // the table is rejected with BAD_OPERATION.
        m_opsHash.put ( "getConfig", new java.lang.Integer(0));
        m_opsHash.put ( "getTarpDataCache", new java.lang.Integer(1));
        m_opsHash.put ( "getManualAdjacencyTable", new java.lang.Integer(2));
        m_opsHash.put ( "resolveTid", new java.lang.Integer(3));
        m_opsHash.put ( "flushTdc", new java.lang.Integer(4));
        m_opsHash.put ( "setLdbFlushTimer", new java.lang.Integer(5));
        m_opsHash.put ( "addTdcEntry", new java.lang.Integer(6));
        m_opsHash.put ( "setType4PduOnStartup", new java.lang.Integer(7));
        m_opsHash.put ( "setLdbEntryTimer", new java.lang.Integer(8));
        m_opsHash.put ( "setTarpTimer", new java.lang.Integer(9));
        m_opsHash.put ( "addMatEntry", new java.lang.Integer(10));
        m_opsHash.put ( "getType4PduOnStartup", new java.lang.Integer(11));
        m_opsHash.put ( "setTarpFu", new java.lang.Integer(12));
        m_opsHash.put ( "remMatEntry", new java.lang.Integer(13));
        m_opsHash.put ( "remTdcEntry", new java.lang.Integer(14));
    }
    /**
     * Holds the same repository id that TarpConfigHelper.id returns.
     */
    private String[] ids = {"IDL:OSI/TarpConfig:1.0"};
    /**
     * Dispatches one request; a declared user exception raised by an operation becomes an
     * exception reply, while any other exception leaves this method for the ORB to handle.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
                                                       org.omg.CORBA.portable.InputStream _input,
                                                       org.omg.CORBA.portable.ResponseHandler handler)
        throws org.omg.CORBA.SystemException
    {
        // Every case assigns this before breaking, and unknown names throw first, so a listed
        // operation never returns null here.
        org.omg.CORBA.portable.OutputStream _output = null;
        // Lookup the operation
        java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( opName );
        // get returns null for any name not put in the static block, including misspelled
        // operation names.
        if ( null == opsIndex )
            throw new org.omg.CORBA.BAD_OPERATION(opName+" not found");
        // There is no default branch; every index stored in m_opsHash, 0 through 14, has a case.
        switch ( opsIndex.intValue() )
        {
            // getConfig declares no user exceptions, so there is no try block and the result is
            // written with the sTarpConfig helper.
            case 0: // getConfig
            {
                // The normal reply is created before calling the operation; in the cases with a
                // try block, a caught user exception replaces it with an exception reply and the
                // normal one is dropped.
                _output = handler.createReply();
                sellatix.cms.idl.OSI.sTarpConfig _arg_result = getConfig();
                sellatix.cms.idl.OSI.sTarpConfigHelper.write(_output, _arg_result);
                break;
            }
            case 1: // getTarpDataCache
            {
                try
                {
                    _output = handler.createReply();
                    sellatix.cms.idl.OSI.sTarpRoute[] _arg_result = getTarpDataCache();
                    // The array result is marshalled with the helper for the sTarpRoutingTable
                    // type rather than an sTarpRoute helper.
                    sellatix.cms.idl.OSI.sTarpRoutingTableHelper.write(_output, _arg_result);
                }
                catch(sellatix.cms.idl.If.xInternalCommError ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write(_output,ex);
                }
                break;
            }
            case 2: // getManualAdjacencyTable
            {
                try
                {
                    _output = handler.createReply();
                    sellatix.cms.idl.OSI.sMatEntry[] _arg_result = getManualAdjacencyTable();
                    // Written with sAdjacencyTableHelper for the sMatEntry[] result.
                    sellatix.cms.idl.OSI.sAdjacencyTableHelper.write(_output, _arg_result);
                }
                catch(sellatix.cms.idl.If.xInternalCommError ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write(_output,ex);
                }
                break;
            }
            case 3: // resolveTid
            {
                try
                {
                    // Arguments are read before the reply is created and in the declared parameter
                    // order; a client writing them in another order would be decoded wrongly.
                    java.lang.String tid = _input.read_string();
                    _output = handler.createReply();
                    byte[] _arg_result = resolveTid(tid);
                    // The byte[] result is written as the NSAP type via NSAPHelper.
                    sellatix.cms.idl.Common.NSAPHelper.write(_output, _arg_result);
                }
                catch(sellatix.cms.idl.If.xInternalCommError ex)
                {
                    // Each user exception is written with its own helper so the caller can tell
                    // which one was raised.
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write(_output,ex);
                }
                catch(sellatix.cms.idl.OSI.xMaxOutstandingTarpRequests ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.OSI.xMaxOutstandingTarpRequestsHelper.write(_output,ex);
                }
                catch(sellatix.cms.idl.OSI.xTarpRequestInitiated ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.OSI.xTarpRequestInitiatedHelper.write(_output,ex);
                }
                break;
            }
            case 4: // flushTdc
            {
                try
                {
                    _output = handler.createReply();
                    // flushTdc returns nothing, so on success the reply carries no body.
                    flushTdc();
                }
                catch(sellatix.cms.idl.If.xInternalCommError ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write(_output,ex);
                }
                break;
            }
            case 5: // setLdbFlushTimer
            {
                try
                {
                    // The value arrives as a single CORBA short and no range check happens here,
                    // so range failures come only from an xInvalidRange thrown by the
                    // implementation.
                    short arg = _input.read_short();
                    _output = handler.createReply();
                    setLdbFlushTimer(arg);
                }
                catch(sellatix.cms.idl.Common.xInvalidRange ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.Common.xInvalidRangeHelper.write(_output,ex);
                }
                break;
            }
            case 6: // addTdcEntry
            {
                try
                {
                    java.lang.String tid = _input.read_string();
                    // tid must be read before nsap, matching the parameter order of addTdcEntry.
                    byte[] nsap = sellatix.cms.idl.Common.NSAPHelper.read(_input);
                    _output = handler.createReply();
                    addTdcEntry(tid, nsap);
                }
                catch(sellatix.cms.idl.OSI.xDuplicateTDC ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.OSI.xDuplicateTDCHelper.write(_output,ex);
                }
                catch(sellatix.cms.idl.If.xInternalCommError ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write(_output,ex);
                }
                catch(sellatix.cms.idl.OSI.xMaxTdcEntries ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.OSI.xMaxTdcEntriesHelper.write(_output,ex);
                }
                break;
            }
            case 7: // setType4PduOnStartup
            {
                try
                {
                    short arg = _input.read_short();
                    _output = handler.createReply();
                    // The short argument is passed on unchanged; no comparison with MIN_TYPE4 or
                    // MAX_TYPE4 is made here.
                    setType4PduOnStartup(arg);
                }
                catch(sellatix.cms.idl.Common.xInvalidRange ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.Common.xInvalidRangeHelper.write(_output,ex);
                }
                break;
            }
            case 8: // setLdbEntryTimer
            {
                try
                {
                    short arg = _input.read_short();
                    _output = handler.createReply();
                    setLdbEntryTimer(arg);
                }
                catch(sellatix.cms.idl.Common.xInvalidRange ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.Common.xInvalidRangeHelper.write(_output,ex);
                }
                break;
            }
            case 9: // setTarpTimer
            {
                try
                {
                    // The enum is decoded by its helper before the short value; both arguments are
                    // read before the reply exists.
                    sellatix.cms.idl.OSI.eTarpTimer eTimer = sellatix.cms.idl.OSI.eTarpTimerHelper.read(_input);
                    short t_time = _input.read_short();
                    _output = handler.createReply();
                    // eTimer and t_time are passed unchanged; an xInvalidRange from the
                    // implementation becomes an exception reply.
                    setTarpTimer(eTimer, t_time);
                }
                catch(sellatix.cms.idl.Common.xInvalidRange ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.Common.xInvalidRangeHelper.write(_output,ex);
                }
                break;
            }
            case 10: // addMatEntry
            {
                try
                {
                    // level is read before nsap, the same order that addMatEntry and remMatEntry
                    // declare.
                    sellatix.cms.idl.OSI.eMatLevel level = sellatix.cms.idl.OSI.eMatLevelHelper.read(_input);
                    byte[] nsap = sellatix.cms.idl.Common.NSAPHelper.read(_input);
                    _output = handler.createReply();
                    addMatEntry(level, nsap);
                }
                catch(sellatix.cms.idl.If.xInternalCommError ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write(_output,ex);
                }
                catch(sellatix.cms.idl.OSI.xDuplicateMAT ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.OSI.xDuplicateMATHelper.write(_output,ex);
                }
                catch(sellatix.cms.idl.OSI.xMaxMatEntries ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.OSI.xMaxMatEntriesHelper.write(_output,ex);
                }
                break;
            }
            case 11: // getType4PduOnStartup
            {
                // getType4PduOnStartup declares no user exceptions, so like getConfig it has no
                // try block.
                _output = handler.createReply();
                short _arg_result = getType4PduOnStartup();
                // A primitive result needs no helper and is written directly as a short.
                _output.write_short(_arg_result);
                break;
            }
            case 12: // setTarpFu
            {
                try
                {
                    // setTarpFu is the only setter whose catch blocks handle xConfigError and
                    // xUnsupportedOperation instead of xInvalidRange.
                    short arg = _input.read_short();
                    _output = handler.createReply();
                    setTarpFu(arg);
                }
                catch(sellatix.cms.idl.If.xConfigError ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.If.xConfigErrorHelper.write(_output,ex);
                }
                catch(sellatix.cms.idl.If.xUnsupportedOperation ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.If.xUnsupportedOperationHelper.write(_output,ex);
                }
                break;
            }
            case 13: // remMatEntry
            {
                try
                {
                    sellatix.cms.idl.OSI.eMatLevel level = sellatix.cms.idl.OSI.eMatLevelHelper.read(_input);
                    byte[] nsap = sellatix.cms.idl.Common.NSAPHelper.read(_input);
                    _output = handler.createReply();
                    remMatEntry(level, nsap);
                }
                catch(sellatix.cms.idl.OSI.xNoSuchMatEntry ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.OSI.xNoSuchMatEntryHelper.write(_output,ex);
                }
                catch(sellatix.cms.idl.If.xInternalCommError ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write(_output,ex);
                }
                break;
            }
            case 14: // remTdcEntry
            {
                try
                {
                    java.lang.String tid = _input.read_string();
                    _output = handler.createReply();
                    // remTdcEntry is keyed by tid alone, unlike remMatEntry, which needs both
                    // level and nsap.
                    remTdcEntry(tid);
                }
                catch(sellatix.cms.idl.OSI.xNoSuchTdcEntry ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.OSI.xNoSuchTdcEntryHelper.write(_output,ex);
                }
                catch(sellatix.cms.idl.If.xInternalCommError ex)
                {
                    _output = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write(_output,ex);
                }
                break;
            }
        }
        // Returned to the ORB, which sends it as the reply.
        return _output;
    }

    /**
     * The POA and object id are ignored; every object of this servant reports the same single id.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return ids;
    }
}
