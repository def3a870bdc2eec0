/*
 * Server-side dispatch skeleton for the OpticalMultiplexSection CORBA interface. The ORB hands
 * each incoming request to _invoke with the operation name and an argument stream, and the class
 * turns it into a call on the abstract operations that a concrete subclass implements. A static
 * name-to-index table, built once when the class loads, picks a switch case. Each case reads the
 * arguments from the stream in a fixed order, creates a reply, calls the operation and marshals
 * its return value with a helper or a primitive write. Checked exceptions from the operation are
 * caught per case and marshalled into an exception reply instead, while the repository-ID list
 * backs _all_interfaces and _this narrows the servant's reference to its typed form.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.Servant;

/**
 * Subclasses supply the bodies of the operations declared by OpticalMultiplexSectionOperations.
 * This base contributes only request decoding, reply encoding and the repository-ID list.
 */
public abstract class OpticalMultiplexSectionPOA extends Servant implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.Optics.OpticalMultiplexSectionOperations {
    /**
     * Filled only in the static initializer and read-only after that. Keys are exact,
     * case-sensitive operation names as they arrive in a request, and values are boxed case labels
     * for the switch in _invoke. Hashtable is synchronized, so concurrent requests can look names
     * up safely at the same time.
     */
    private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();


    static {
        // Each index must equal the case label that decodes that operation, and the numbers carry
        // no meaning beyond that pairing. Adding an operation therefore needs both a new entry
        // here and a matching case below. For example, getPowerCalibration maps to 5, and case 5
        // reads one ulong and writes back one long.
        m_opsHash.put( "setVOAPower" , new java.lang.Integer(0));
        m_opsHash.put( "getOpticsAlmThresholds" , new java.lang.Integer(1));
        m_opsHash.put( "manualRestart" , new java.lang.Integer(2));
        m_opsHash.put( "setOpticsTCAThresholds" , new java.lang.Integer(3));
        m_opsHash.put( "getExpectedBand" , new java.lang.Integer(4));
        m_opsHash.put( "getPowerCalibration" , new java.lang.Integer(5));
        m_opsHash.put( "setOpticsAlmThresholds" , new java.lang.Integer(6));
        m_opsHash.put( "setExpectedBand" , new java.lang.Integer(7));
        m_opsHash.put( "getOpticsTCAThresholds" , new java.lang.Integer(8));
        m_opsHash.put( "getOpticsStats" , new java.lang.Integer(9));
        m_opsHash.put( "getDirectionality" , new java.lang.Integer(10));
        m_opsHash.put( "getPmValidIntervals" , new java.lang.Integer(11));
        m_opsHash.put( "getOpticsInterfacesOnSlot" , new java.lang.Integer(12));
        m_opsHash.put( "getPortState" , new java.lang.Integer(13));
        m_opsHash.put( "getOpticsAttributes" , new java.lang.Integer(14));
        m_opsHash.put( "setAddPowerThreshold" , new java.lang.Integer(15));
        m_opsHash.put( "getBulkOpticsStats" , new java.lang.Integer(16));
        m_opsHash.put( "setOSRI" , new java.lang.Integer(17));
        m_opsHash.put( "setDirectionality" , new java.lang.Integer(18));
        m_opsHash.put( "getActualOpticsAttributes" , new java.lang.Integer(19));
        m_opsHash.put( "getGeneralOpticsAttributes" , new java.lang.Integer(20));
        m_opsHash.put( "setPowerCalibration" , new java.lang.Integer(21));
        m_opsHash.put( "getAddPowerThreshold" , new java.lang.Integer(22));
        m_opsHash.put( "getPowerReference" , new java.lang.Integer(23));
        m_opsHash.put( "getActualBand" , new java.lang.Integer(24));
        m_opsHash.put( "clearOpticsStats" , new java.lang.Integer(25));
        m_opsHash.put( "getLaserStatus" , new java.lang.Integer(26));
        m_opsHash.put( "setVOAAttenuation" , new java.lang.Integer(27));
        m_opsHash.put( "setPortState" , new java.lang.Integer(28));
    }

    /**
     * Repository IDs reported by this servant, with the OpticalMultiplexSection ID listed before
     * the General ID; _all_interfaces returns this array as is.
     */
    private String[] ids = {"IDL:Optics/OpticalMultiplexSection:1.0", "IDL:Optics/General:1.0"};
    /**
     * Gets the generic object reference for this servant from Servant._this_object and narrows it
     * through the generated helper, so callers receive an OpticalMultiplexSection and need no
     * cast.
     */
    public OpticalMultiplexSection _this() {
        return OpticalMultiplexSectionHelper.narrow(super._this_object());
    }

    /**
     * Same as the no-argument form, except the ORB is passed explicitly to _this_object before the
     * resulting reference is narrowed.
     */
    public OpticalMultiplexSection _this( ORB orb ) {
        return OpticalMultiplexSectionHelper.narrow(super._this_object(orb));
    }

    /**
     * Called by the ORB once per request and returns the stream holding either the normal reply or
     * an exception reply. Argument reads from _input must follow the operation's IDL parameter
     * order exactly, because the stream carries no field names and one mismatch shifts every later
     * value. Exceptions not caught in a case propagate out of this method to the ORB, including
     * SystemException and any failure raised while reading arguments.
     */
    public OutputStream _invoke( String opName , InputStream _input , ResponseHandler handler ) throws SystemException {
        // Every case assigns this before it breaks, so it stays null only if no case matches the
        // index.
        OutputStream _out = null;
        // An unknown or misspelled name yields null here. For example, "getVoaPower" differs in
        // case from "getVOAPower" and finds no entry.
        java.lang.Integer Opkey = (java.lang.Integer)m_opsHash.get( opName );
        if (null == Opkey) {
            // Rejects names missing from the table before any argument is read, so the input
            // stream is left untouched; the message carries the requested name.
            throw new BAD_OPERATION(opName + " not found");
        }

        int _opsIndex = ((java.lang.Integer)Opkey).intValue();
        // Every case block ends with break on both its success path and each catch path, so no
        // case falls through to the next. There is no default branch because each index the table
        // can yield has a case. If a table entry were added without a matching case, no branch
        // would run and null would be returned.
        switch (_opsIndex) {
            // Reads a ulong slot and a signed long, then answers with an empty normal reply on
            // success. Together with case 27, this case catches the most exception types in the
            // table, five, and maps each to its own exception reply.
            case  0: {
                try {
                    // IDL unsigned long maps to a Java int, so values above 2147483647 arrive
                    // negative. A slot sent as 4294967295 is read as -1 and passed to the
                    // operation unchanged.
                    int _slot =  _input.read_ulong();
                    int _voaPower =  _input.read_long();

                    // The normal reply is created before the operation runs. For an operation that
                    // returns nothing, no more is written, so the reply has no body. If the
                    // operation throws one of the caught exceptions, this stream is dropped and
                    // _out is replaced by the exception reply.
                    _out = handler.createReply();

                    setVOAPower( _slot, _voaPower);
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    // The exception reply replaces the normal one. The exception's helper writes
                    // it to the stream so the client can rebuild the same typed exception.
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xInternalCommError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xFeatureUnsupported ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xProvisioningError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xProvisioningErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            case  1: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    // Java evaluates the getter call before the helper starts writing. If
                    // getOpticsAlmThresholds throws, nothing has been written to this reply before
                    // it is swapped for the exception reply.
                    sOpticsAlmThresholdsHelper.write( _out,getOpticsAlmThresholds( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Takes only the slot and returns nothing, so success is signalled solely by the empty
            // normal reply.
            case  2: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    manualRestart( _slot);
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xInternalCommError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Reads three arguments in wire order: the slot, a threshold struct decoded by its
            // helper, then an interval enum decoded by its helper. All three are read before the
            // operation is called. A failure while decoding them is not one of the caught types,
            // so it propagates out of _invoke.
            case  3: {
                try {
                    int _slot =  _input.read_ulong();
                    sellatix.cms.idl.Optics.sOpticsTCAThresholds _thresholds =  sellatix.cms.idl.Optics.sOpticsTCAThresholdsHelper.read( _input );
                    sellatix.cms.idl.Common.eIntervalType _tcaInterval =  sellatix.cms.idl.Common.eIntervalTypeHelper.read( _input );

                    _out = handler.createReply();

                    setOpticsTCAThresholds( _slot, _thresholds, _tcaInterval);
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xProvisioningError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xProvisioningErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Returns an enum marshalled through eBandHelper. Case 24 uses the same helper for
            // getActualBand, so expected and actual band share one wire encoding.
            case  4: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    sellatix.cms.idl.Optics.eBandHelper.write( _out,getExpectedBand( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // The Java int returned by the operation is written with write_long, so the full
            // signed 32-bit range passes through without conversion. Cases 11 and 23 follow the
            // same pattern.
            case  5: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    _out.write_long(getPowerCalibration( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Same shape as case 3 but without an interval argument. This is the only operation in
            // the table that can answer with xReadOnlyAttr.
            case  6: {
                try {
                    int _slot =  _input.read_ulong();
                    sellatix.cms.idl.Optics.sOpticsAlmThresholds _thresholds =  sellatix.cms.idl.Optics.sOpticsAlmThresholdsHelper.read( _input );

                    _out = handler.createReply();

                    setOpticsAlmThresholds( _slot, _thresholds);
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xReadOnlyAttr ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xReadOnlyAttrHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xProvisioningError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xProvisioningErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Besides the two interface errors, setting the expected band can be refused with
            // xConfigError or xSettingDisabled. Case 18 catches the same four exception types.
            case  7: {
                try {
                    int _slot =  _input.read_ulong();
                    sellatix.cms.idl.Optics.eBand _band =  sellatix.cms.idl.Optics.eBandHelper.read( _input );

                    _out = handler.createReply();

                    setExpectedBand( _slot, _band);
                    break;
                } catch ( sellatix.cms.idl.If.xConfigError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xConfigErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xSettingDisabled ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xSettingDisabledHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // The slot must come before the interval on the wire. The interval uses the same
            // eIntervalType encoding as the setter in case 3.
            case  8: {
                try {
                    int _slot =  _input.read_ulong();
                    sellatix.cms.idl.Common.eIntervalType _tcaInterval =  sellatix.cms.idl.Common.eIntervalTypeHelper.read( _input );

                    _out = handler.createReply();

                    sOpticsTCAThresholdsHelper.write( _out,getOpticsTCAThresholds( _slot, _tcaInterval));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // The third argument is an IDL short, read with read_short into a Java short whose
            // range is -32768 to 32767.
            case  9: {
                try {
                    int _slot =  _input.read_ulong();
                    sellatix.cms.idl.Common.eIntervalType _interval =  sellatix.cms.idl.Common.eIntervalTypeHelper.read( _input );
                    short _resetAfter =  _input.read_short();

                    _out = handler.createReply();

                    sOpticsPmStatsHelper.write( _out,getOpticsStats( _slot, _interval, _resetAfter));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xInternalCommError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Returns an eRingDirection enum, the same type that case 18 reads as its setter
            // argument.
            case 10: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    sellatix.cms.idl.Optics.eRingDirectionHelper.write( _out,getDirectionality( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xInternalCommError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Same shape as case 5, but this query can also fail with xInternalCommError.
            case 11: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    _out.write_long(getPmValidIntervals( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xInternalCommError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // The only case without a try block, because the operation declares no checked
            // exceptions. Any failure it raises leaves _invoke, and the ORB builds the reply
            // instead of this method. The list helper writes a sequence, so an empty result goes
            // out as a zero-length sequence.
            case 12: {
                int _slot =  _input.read_ulong();

                _out = handler.createReply();

                sOpticalMultiplexSectionAttributesListHelper.write( _out,getOpticsInterfacesOnSlot( _slot));
                break;
            }
            // Returns an eSwitchablePortState, the same encoding that setPortState reads in case
            // 28.
            case 13: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    sellatix.cms.idl.Optics.eSwitchablePortStateHelper.write( _out,getPortState( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xProvisioningError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xProvisioningErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Writes back one sOpticalMultiplexSectionAttributes struct for the slot. Case 12
            // takes the same slot argument but returns the list type.
            case 14: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    sOpticalMultiplexSectionAttributesHelper.write( _out,getOpticsAttributes( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Setter that reads an sAlarmThresholds struct after the slot. Case 22 returns the
            // same struct type, so both directions share one encoding.
            case 15: {
                try {
                    int _slot =  _input.read_ulong();
                    sellatix.cms.idl.Optics.sAlarmThresholds _threshold =  sellatix.cms.idl.Optics.sAlarmThresholdsHelper.read( _input );

                    _out = handler.createReply();

                    setAddPowerThreshold( _slot, _threshold);
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xProvisioningError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xProvisioningErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Reads only the slot and returns a bulk statistics struct. Unlike case 9, no interval
            // or reset argument is read.
            case 16: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    sBulkOpticsPmStatsHelper.write( _out,getBulkOpticsStats( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xInternalCommError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // The second argument is an eOSRIStatus enum decoded before the operation runs. The
            // operation returns nothing.
            case 17: {
                try {
                    int _slot =  _input.read_ulong();
                    sellatix.cms.idl.Optics.eOSRIStatus _OSRI =  sellatix.cms.idl.Optics.eOSRIStatusHelper.read( _input );

                    _out = handler.createReply();

                    setOSRI( _slot, _OSRI);
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xInternalCommError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Setter counterpart of case 10. It catches the same four exception types as case 7.
            case 18: {
                try {
                    int _slot =  _input.read_ulong();
                    sellatix.cms.idl.Optics.eRingDirection _direction =  sellatix.cms.idl.Optics.eRingDirectionHelper.read( _input );

                    _out = handler.createReply();

                    setDirectionality( _slot, _direction);
                    break;
                } catch ( sellatix.cms.idl.If.xConfigError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xConfigErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xSettingDisabled ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xSettingDisabledHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Cases 19 and 20 are attribute queries with different exception sets: this one can
            // also report xInternalCommError, while case 20 catches only the two interface errors.
            case 19: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    sActualOpticsAttributesHelper.write( _out,getActualOpticsAttributes( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xInternalCommError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            case 20: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    sGeneralOpticsAttributesHelper.write( _out,getGeneralOpticsAttributes( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Setter counterpart of case 5 that reads a signed long after the slot. Apart from
            // cases 7 and 18, it is the only operation that can answer with xSettingDisabled.
            case 21: {
                try {
                    int _slot =  _input.read_ulong();
                    int _powerCalibration =  _input.read_long();

                    _out = handler.createReply();

                    setPowerCalibration( _slot, _powerCalibration);
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xSettingDisabled ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xSettingDisabledHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xProvisioningError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xProvisioningErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            case 22: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    sellatix.cms.idl.Optics.sAlarmThresholdsHelper.write( _out,getAddPowerThreshold( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xProvisioningError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xProvisioningErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // A third long-valued query that uses the same write_long path as case 5; the table
            // has no matching setter for it.
            case 23: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    _out.write_long(getPowerReference( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            case 24: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    sellatix.cms.idl.Optics.eBandHelper.write( _out,getActualBand( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Reads the slot and an interval, using the same eIntervalType encoding as cases 3, 8
            // and 9, and answers with an empty reply.
            case 25: {
                try {
                    int _slot =  _input.read_ulong();
                    sellatix.cms.idl.Common.eIntervalType _interval =  sellatix.cms.idl.Common.eIntervalTypeHelper.read( _input );

                    _out = handler.createReply();

                    clearOpticsStats( _slot, _interval);
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xInternalCommError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Like cases 0 and 27, this query can answer with xFeatureUnsupported, the only three
            // operations that do.
            case 26: {
                try {
                    int _slot =  _input.read_ulong();

                    _out = handler.createReply();

                    sellatix.cms.idl.Optics.eLaserStatusHelper.write( _out,getLaserStatus( _slot));
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xInternalCommError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xFeatureUnsupported ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // Same argument shape as case 0, a slot followed by a signed long, and the same five
            // caught exception types; only the operation called differs.
            case 27: {
                try {
                    int _slot =  _input.read_ulong();
                    int _voaAtt =  _input.read_long();

                    _out = handler.createReply();

                    setVOAAttenuation( _slot, _voaAtt);
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xInternalCommError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xInternalCommErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xFeatureUnsupported ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xProvisioningError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xProvisioningErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
            // This is the highest index in the table. A new operation would take 29 so that the
            // table entries and case labels stay contiguous.
            case 28: {
                try {
                    int _slot =  _input.read_ulong();
                    sellatix.cms.idl.Optics.eSwitchablePortState _state =  sellatix.cms.idl.Optics.eSwitchablePortStateHelper.read( _input );

                    _out = handler.createReply();

                    setPortState( _slot, _state);
                    break;
                } catch ( sellatix.cms.idl.If.xWrongInterfaceType ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.Optics.xProvisioningError ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Optics.xProvisioningErrorHelper.write( _out , ex );
                    break;
                } catch ( sellatix.cms.idl.If.xNoSuchInterface ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.If.xNoSuchInterfaceHelper.write( _out , ex );
                    break;
                }
            }
        }

        // Holds either the normal reply, which has no body for operations that return nothing, or
        // the exception reply chosen by a catch clause.
        return _out;
    }

    /**
     * Ignores both arguments and returns the same ID list for every POA and object ID.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objId) {
        return ids;
    }
}
