/*
 * Receives remote calls for the Optics General interface on the server side, turns each one into a
 * call on an abstract operation method, and sends back either the result or one of the operation's
 * declared errors. A concrete subclass supplies the operation bodies from GeneralOperations, and
 * the ORB calls _invoke with the operation name and the argument stream. _invoke maps the name to
 * an index through the static m_opsHash table. It then reads the arguments in wire order, creates
 * a normal reply, calls the operation and writes its result, switching to an exception reply when
 * the operation throws a declared user error. The table and the switch must agree, because a
 * name's index is the case label that decodes that operation.
 */
package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xReadOnlyAttr;
import sellatix.cms.idl.If.xReadOnlyAttrHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;

/**
 * Abstract servant: subclasses implement the GeneralOperations methods, and this class handles
 * request dispatch, the typed object reference returned by _this, and the repository ids the POA
 * asks for.
 */
public abstract class GeneralPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler , GeneralOperations {
    //
    // Operation name to dispatch index
    //
    private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

    static {
        // Filled once when the class loads and never modified afterwards, so requests only read
        // it. Indexes run from 0 to 23 with no gaps, one per case label in _invoke. Hashtable
        // string keys are case sensitive, so a name spelled differently from what clients send is
        // rejected as BAD_OPERATION.
        m_opsHash.put ( "setVOAPower", new Integer(0));
        m_opsHash.put ( "getOpticsAlmThresholds", new Integer(1));
        m_opsHash.put ( "manualRestart", new Integer(2));
        m_opsHash.put ( "setOpticsTCAThresholds", new Integer(3));
        m_opsHash.put ( "getPowerCalibration", new Integer(4));
        m_opsHash.put ( "setOpticsAlmThresholds", new Integer(5));
        m_opsHash.put ( "getOpticsTCAThresholds", new Integer(6));
        m_opsHash.put ( "getOpticsStats", new Integer(7));
        m_opsHash.put ( "getDirectionality", new Integer(8));
        m_opsHash.put ( "getPmValidIntervals", new Integer(9));
        m_opsHash.put ( "getPortState", new Integer(10));
        m_opsHash.put ( "setAddPowerThreshold", new Integer(11));
        m_opsHash.put ( "getBulkOpticsStats", new Integer(12));
        m_opsHash.put ( "getActualOpticsAttributes", new Integer(13));
        m_opsHash.put ( "setDirectionality", new Integer(14));
        m_opsHash.put ( "setOSRI", new Integer(15));
        m_opsHash.put ( "getGeneralOpticsAttributes", new Integer(16));
        m_opsHash.put ( "setPowerCalibration", new Integer(17));
        m_opsHash.put ( "getAddPowerThreshold", new Integer(18));
        m_opsHash.put ( "getPowerReference", new Integer(19));
        m_opsHash.put ( "clearOpticsStats", new Integer(20));
        m_opsHash.put ( "setPortState", new Integer(21));
        m_opsHash.put ( "setVOAAttenuation", new Integer(22));
        // A new operation needs an entry here with the next free index and a case with that same
        // number in the switch. Reusing an index would send two names to one decoder.
        m_opsHash.put ( "getLaserStatus", new Integer(23));
    }
    //
    // _this
    //
    public General _this() {
        // Returns a typed reference to this servant: _this_object on the Servant base yields a
        // generic CORBA object reference, and GeneralHelper.narrow converts it to General.
        return GeneralHelper.narrow(super._this_object());
    }
    /**
     * Same as the no-argument form, except that the given ORB is handed to the Servant base before
     * the reference is obtained. This lets the reference be obtained when the servant has no ORB
     * association yet.
     */
    public General _this(org.omg.CORBA.ORB orb) {
        return GeneralHelper.narrow(super._this_object(orb));
    }

    /**
     * Entry point the ORB calls for every request on this servant. opName is the operation name
     * the client sent, in holds the marshaled arguments, and handler creates the reply stream that
     * is returned for the ORB to send. An exception that no case catches leaves this method and is
     * left to the ORB; this includes system exceptions and unchecked exceptions raised by an
     * operation.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
        final org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler handler
    ) throws org.omg.CORBA.SystemException {
        // Each case assigns out before the return is reached, either with a normal reply or with
        // an exception reply, so a request that passes the lookup returns a stream built by one of
        // the cases.
        org.omg.CORBA.portable.OutputStream out = null;
        // Lookup is by exact operation name. For example, "getPortState" yields 10 and runs case
        // 10, while a name missing from the table yields null.
        java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( opName );
        if ( null == opsIndex ) {
            // An unknown operation becomes a BAD_OPERATION system exception whose message is the
            // name followed by " not found", for example "foo not found". Nothing is read from in
            // and no reply is created.
            throw new org.omg.CORBA.BAD_OPERATION(new StringBuffer().append(opName).append(" not found").toString());
        }
        // There is no default branch because the table holds only indexes 0 to 23 and each has a
        // case, so every non-null index matches one.
        switch ( opsIndex.intValue() ) {
            //
            // setVOAPower
            //
            case 0: 
            {
                try {
                    // Arguments are read in exactly the order the client wrote them, slot first,
                    // and any other order would misparse the stream. The IDL unsigned long arrives
                    // in a Java int, so values above 2147483647 appear negative; for example,
                    // 4294967295 becomes -1.
                    int slot = in.read_ulong ();
                    // attenuation is a signed 32-bit IDL long and is passed through unchanged.
                    int attenuation = in.read_long ();
                    // The normal reply is created only after all arguments are read and before the
                    // call, so a result could be written straight into it. If the operation throws
                    // a caught error, out is replaced by an exception reply and this stream is no
                    // longer used.
                    out = handler.createReply();
                    // A void operation, so the empty normal reply by itself tells the client the
                    // call succeeded.
                    setVOAPower(slot, attenuation);
                }  catch ( xWrongInterfaceType ex ) {
                    // Each caught user error gets its own exception reply, written by the matching
                    // helper so the client can rebuild the same exception type. If an operation in
                    // GeneralOperations declares a further checked exception, its case needs
                    // another clause of this form.
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xInternalCommError ex ) {
                    out = handler.createExceptionReply();
                    xInternalCommErrorHelper.write(out,ex);
                } catch ( xFeatureUnsupported ex ) {
                    out = handler.createExceptionReply();
                    xFeatureUnsupportedHelper.write(out,ex);
                } catch ( xProvisioningError ex ) {
                    out = handler.createExceptionReply();
                    xProvisioningErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    // Every case catches xWrongInterfaceType and xNoSuchInterface; the other
                    // clauses differ from one operation to the next.
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                // Each case ends with break so that control reaches the return statement. Without
                // it, execution would fall into the next operation's decoder and read arguments
                // that are not there.
                break;
            }
            //
            // getOpticsAlmThresholds
            //
            case 1: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    // The helper marshals the returned thresholds structure into the normal reply.
                    // If the call throws instead, nothing is written to this reply and the catch
                    // builds an exception reply.
                    sOpticsAlmThresholdsHelper.write(out,getOpticsAlmThresholds(slot));;
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // manualRestart
            //
            case 2: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    manualRestart(slot);
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xInternalCommError ex ) {
                    out = handler.createExceptionReply();
                    xInternalCommErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // setOpticsTCAThresholds
            //
            case 3: 
            {
                try {
                    int slot = in.read_ulong ();
                    // The thresholds structure follows slot in the stream and is decoded by its
                    // helper, and the interval enum comes after it. The order slot, thresholds,
                    // interval must match how the client marshaled the call.
                    sellatix.cms.idl.Optics.sOpticsTCAThresholds newThresholds = sOpticsTCAThresholdsHelper.read(in);
                    sellatix.cms.idl.Common.eIntervalType interval = eIntervalTypeHelper.read(in);
                    out = handler.createReply();
                    setOpticsTCAThresholds(slot, newThresholds, interval);
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xProvisioningError ex ) {
                    out = handler.createExceptionReply();
                    xProvisioningErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getPowerCalibration
            //
            case 4: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    // The integer result is written as a signed 32-bit IDL long; a primitive needs
                    // no helper.
                    out.write_long (getPowerCalibration(slot));
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // setOpticsAlmThresholds
            //
            case 5: 
            {
                try {
                    int slot = in.read_ulong ();
                    sellatix.cms.idl.Optics.sOpticsAlmThresholds newThresholds = sOpticsAlmThresholdsHelper.read(in);
                    out = handler.createReply();
                    setOpticsAlmThresholds(slot, newThresholds);
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xReadOnlyAttr ex ) {
                    out = handler.createExceptionReply();
                    xReadOnlyAttrHelper.write(out,ex);
                } catch ( xProvisioningError ex ) {
                    out = handler.createExceptionReply();
                    xProvisioningErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getOpticsTCAThresholds
            //
            case 6: 
            {
                try {
                    int slot = in.read_ulong ();
                    // Uses the same decode order as the TCA setter without the thresholds
                    // structure: slot, then interval.
                    sellatix.cms.idl.Common.eIntervalType interval = eIntervalTypeHelper.read(in);
                    out = handler.createReply();
                    sOpticsTCAThresholdsHelper.write(out,getOpticsTCAThresholds(slot, interval));;
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getOpticsStats
            //
            case 7: 
            {
                try {
                    int slot = in.read_ulong ();
                    sellatix.cms.idl.Common.eIntervalType interval = eIntervalTypeHelper.read(in);
                    // intervalNum is a 16-bit IDL short read after interval, and all three values
                    // go to getOpticsStats in the order they arrived.
                    short intervalNum = in.read_short ();
                    out = handler.createReply();
                    sOpticsPmStatsHelper.write(out,getOpticsStats(slot, interval, intervalNum));;
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xInternalCommError ex ) {
                    out = handler.createExceptionReply();
                    xInternalCommErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getDirectionality
            //
            case 8: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    // Enum results are written by their helper as the enum's numeric value.
                    eRingDirectionHelper.write(out,getDirectionality(slot));;
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xInternalCommError ex ) {
                    out = handler.createExceptionReply();
                    xInternalCommErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getPmValidIntervals
            //
            case 9: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    // The count comes back as a signed 32-bit IDL long, written directly into the
                    // normal reply.
                    out.write_long (getPmValidIntervals(slot));
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xInternalCommError ex ) {
                    out = handler.createExceptionReply();
                    xInternalCommErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getPortState
            //
            case 10: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    eSwitchablePortStateHelper.write(out,getPortState(slot));;
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xProvisioningError ex ) {
                    out = handler.createExceptionReply();
                    xProvisioningErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // setAddPowerThreshold
            //
            case 11: 
            {
                try {
                    int slot = in.read_ulong ();
                    sellatix.cms.idl.Optics.sAlarmThresholds newThreshold = sAlarmThresholdsHelper.read(in);
                    out = handler.createReply();
                    setAddPowerThreshold(slot, newThreshold);
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xProvisioningError ex ) {
                    out = handler.createExceptionReply();
                    xProvisioningErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getBulkOpticsStats
            //
            case 12: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    // The bulk statistics take only slot as input; the helper marshals the whole
                    // returned structure into the reply.
                    sBulkOpticsPmStatsHelper.write(out,getBulkOpticsStats(slot));;
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xInternalCommError ex ) {
                    out = handler.createExceptionReply();
                    xInternalCommErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getActualOpticsAttributes
            //
            case 13: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    sActualOpticsAttributesHelper.write(out,getActualOpticsAttributes(slot));;
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xInternalCommError ex ) {
                    out = handler.createExceptionReply();
                    xInternalCommErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // setDirectionality
            //
            case 14: 
            {
                try {
                    int slot = in.read_ulong ();
                    // ring is decoded by the enum helper right after slot and passed unchanged to
                    // setDirectionality.
                    sellatix.cms.idl.Optics.eRingDirection ring = eRingDirectionHelper.read(in);
                    out = handler.createReply();
                    setDirectionality(slot, ring);
                }  catch ( xConfigError ex ) {
                    out = handler.createExceptionReply();
                    xConfigErrorHelper.write(out,ex);
                } catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xSettingDisabled ex ) {
                    // xSettingDisabled is caught only here and in setPowerCalibration.
                    out = handler.createExceptionReply();
                    xSettingDisabledHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // setOSRI
            //
            case 15: 
            {
                try {
                    int slot = in.read_ulong ();
                    // status is decoded by its enum helper after slot and passed unchanged to
                    // setOSRI.
                    sellatix.cms.idl.Optics.eOSRIStatus status = eOSRIStatusHelper.read(in);
                    out = handler.createReply();
                    setOSRI(slot, status);
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xInternalCommError ex ) {
                    out = handler.createExceptionReply();
                    xInternalCommErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getGeneralOpticsAttributes
            //
            case 16: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    sGeneralOpticsAttributesHelper.write(out,getGeneralOpticsAttributes(slot));;
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // setPowerCalibration
            //
            case 17: 
            {
                try {
                    int slot = in.read_ulong ();
                    // dbmPower is a signed 32-bit IDL long read after slot, and it goes to
                    // setPowerCalibration unchanged.
                    int dbmPower = in.read_long ();
                    out = handler.createReply();
                    setPowerCalibration(slot, dbmPower);
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xSettingDisabled ex ) {
                    out = handler.createExceptionReply();
                    xSettingDisabledHelper.write(out,ex);
                } catch ( xProvisioningError ex ) {
                    out = handler.createExceptionReply();
                    xProvisioningErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getAddPowerThreshold
            //
            case 18: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    // Returns the same sAlarmThresholds structure type that setAddPowerThreshold
                    // reads, so the getter and the setter share one helper.
                    sAlarmThresholdsHelper.write(out,getAddPowerThreshold(slot));;
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xProvisioningError ex ) {
                    out = handler.createExceptionReply();
                    xProvisioningErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getPowerReference
            //
            case 19: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    out.write_long (getPowerReference(slot));
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // clearOpticsStats
            //
            case 20: 
            {
                try {
                    int slot = in.read_ulong ();
                    // The interval follows slot in the stream; success is reported with an empty
                    // normal reply.
                    sellatix.cms.idl.Common.eIntervalType interval = eIntervalTypeHelper.read(in);
                    out = handler.createReply();
                    clearOpticsStats(slot, interval);
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xInternalCommError ex ) {
                    out = handler.createExceptionReply();
                    xInternalCommErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // setPortState
            //
            case 21: 
            {
                try {
                    int slot = in.read_ulong ();
                    // state uses the same enum helper that getPortState uses to write its result,
                    // so the port state values match in both directions.
                    sellatix.cms.idl.Optics.eSwitchablePortState state = eSwitchablePortStateHelper.read(in);
                    out = handler.createReply();
                    setPortState(slot, state);
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xProvisioningError ex ) {
                    out = handler.createExceptionReply();
                    xProvisioningErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // setVOAAttenuation
            //
            case 22: 
            {
                // Decodes and handles errors like setVOAPower: an unsigned slot, then a signed
                // attenuation, and the same five catch clauses.
                try {
                    // The slot value is held in sloatlot here. It is read the same way as slot in
                    // the other cases and is passed as the first argument to setVOAAttenuation.
                    int sloatlot = in.read_ulong ();
                    int attenuation = in.read_long ();
                    out = handler.createReply();
                    setVOAAttenuation(sloatlot, attenuation);
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xInternalCommError ex ) {
                    out = handler.createExceptionReply();
                    xInternalCommErrorHelper.write(out,ex);
                } catch ( xFeatureUnsupported ex ) {
                    out = handler.createExceptionReply();
                    xFeatureUnsupportedHelper.write(out,ex);
                } catch ( xProvisioningError ex ) {
                    out = handler.createExceptionReply();
                    xProvisioningErrorHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
            //
            // getLaserStatus
            //
            case 23: 
            {
                try {
                    int slot = in.read_ulong ();
                    out = handler.createReply();
                    // getLaserStatus is the only getter here that can also answer with
                    // xFeatureUnsupported; the only other operations that catch it are the two VOA
                    // setters.
                    eLaserStatusHelper.write(out,getLaserStatus(slot));;
                }  catch ( xWrongInterfaceType ex ) {
                    out = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(out,ex);
                } catch ( xInternalCommError ex ) {
                    out = handler.createExceptionReply();
                    xInternalCommErrorHelper.write(out,ex);
                } catch ( xFeatureUnsupported ex ) {
                    out = handler.createExceptionReply();
                    xFeatureUnsupportedHelper.write(out,ex);
                } catch ( xNoSuchInterface ex ) {
                    out = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(out,ex);
                } 
                break;
            }
        }
        // Either a normal reply, carrying the result if the operation returns one, or an exception
        // reply carrying one declared error.
        return out;
    }
    //
    // _all_interfaces
    //
    private String[] ids = {"IDL:Optics/General:1.0"};        public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
            // Reports the single repository id this servant supports, "IDL:Optics/General:1.0".
            // poa and objectId are ignored, so every object this servant serves reports the same
            // interface.
            return ids;
        }
}
