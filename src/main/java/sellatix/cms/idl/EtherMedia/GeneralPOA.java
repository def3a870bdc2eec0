/*
 * Dispatches remote calls on the EtherMedia General interface to abstract operations that a
 * concrete subclass supplies through GeneralOperations. A static table, filled once at class load,
 * maps each operation name to a number. _invoke looks the name up and switches on that number.
 * Each case reads the arguments from the request stream in a fixed order, creates the normal
 * reply, calls the operation and marshals any result. For each user exception a case lists, it
 * writes an exception reply instead. _this returns an object reference for the servant narrowed to
 * General, and _all_interfaces reports the one repository ID the servant supports.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Equipment.xInUseHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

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
 * This class holds no operation logic; it only unmarshals, dispatches and marshals. Implementing
 * InvokeHandler is what lets the ORB pass each raw request, with its name and argument stream, to
 * _invoke. A subclass must implement every operation named in the dispatch table.
 */
public abstract class GeneralPOA extends Servant implements InvokeHandler, GeneralOperations
{

    // //////////////////////////
    // Class data members
    // //////////////////////////

    private static final Hashtable m_opsHash = new Hashtable();
    /**
     * Repository IDs returned by _all_interfaces; the single entry names the General interface at
     * version 1.0. The same array object is handed out on every call rather than a fresh copy.
     */
    private String[] ids =
    { "IDL:EtherMedia/General:1.0" };

    // //////////////////////////
    // Static initializer
    // //////////////////////////

    static
    {
        // Builds the name-to-number table used by _invoke. Keys are the exact operation names
        // carried in requests, matched case-sensitively by String equals. Values 0 to 54 are the
        // case labels of the switch in _invoke, so a name and its number must be added or
        // renumbered together. A name without an entry is rejected with BAD_OPERATION. A number
        // without a matching case falls out of the switch and leaves ostream null. The numbers
        // follow no order among the names; only the pairing with the case labels matters.
        m_opsHash.put("setAsapPosPortAdminInfo", new Integer( 0 ) );
        m_opsHash.put("getTxpdLineStats", new Integer(1));
        m_opsHash.put("setML2PosPortAdminInfo", new Integer(2));
        m_opsHash.put("setLineAdminInfoNoProv", new Integer(3));
        m_opsHash.put("getGmacLineInfo", new Integer(4));
        m_opsHash.put("getDefaultIosConsolePortAccess", new Integer(5));
        m_opsHash.put("getDefaultCE1000PosPortAdminInfo", new Integer(6));
        m_opsHash.put("getML2PosPortAdminInfo", new Integer(7));
        m_opsHash.put("setDefaultIosRadiusRelayAccess", new Integer(8));
        m_opsHash.put("setGmacLineAdminInfo_4_01", new Integer(9));
        m_opsHash.put("getSonetPathsPosPortInfoList", new Integer(10));
        m_opsHash.put("getLineAdminInfo", new Integer(11));
        m_opsHash.put("getAsapEtherLineInfo", new Integer(12));
        m_opsHash.put("getML2PosPortInfo", new Integer(13));
        m_opsHash.put("getCE1000PosPortInfo", new Integer(14));
        m_opsHash.put("getStatsLineLastClearedTime", new Integer(15));
        m_opsHash.put("getGmacLineAdminInfo_4_01", new Integer(16));
        m_opsHash.put("clearLineStats", new Integer(17));
        m_opsHash.put("getL2scEtherPortStats", new Integer(18));
        m_opsHash.put("getL2scPosPortStats", new Integer(19));
        m_opsHash.put("setAsapEtherLineAdminInfo", new Integer(20));
        m_opsHash.put("setDefaultML2MapperEtherLineAdminInfo", new Integer(21));
        m_opsHash.put("getIosRadiusRelayAccess", new Integer(22));
        m_opsHash.put("setCardFpgaMode", new Integer(23));
        m_opsHash.put("getML2MapperEtherLineAdminInfo", new Integer(24));
        m_opsHash.put("setCE1000PosPortAdminInfo", new Integer(25));
        m_opsHash.put("setML2MapperEtherLineAdminInfo", new Integer(26));
        m_opsHash.put("getAsapEtherLineAdminInfo", new Integer(27));
        m_opsHash.put("getIosConsolePortAccess", new Integer(28));
        m_opsHash.put("getDefaultML2MapperEtherLineAdminInfo", new Integer(29));
        m_opsHash.put("setIosRadiusRelayFunctionAccess", new Integer(30));
        m_opsHash.put("getDefaultCE1000EtherLineAdminInfo", new Integer(31));
        m_opsHash.put("setLineAdminInfo", new Integer(32));
        m_opsHash.put("getL2scEtherPortInfo", new Integer(33));
        m_opsHash.put("getLineInfo", new Integer(34));
        m_opsHash.put("getGmacLineStats", new Integer(35));
        m_opsHash.put("getLineStats", new Integer(36));
        m_opsHash.put("setDefaultIosConsolePortAccess", new Integer(37));
        m_opsHash.put("getML2EtherLineInfo", new Integer(38));
        m_opsHash.put("setIosConsolePortAccess", new Integer(39));
        m_opsHash.put("getAsapPosPortAdminInfo", new Integer(40));
        m_opsHash.put("setDefaultCE1000EtherLineAdminInfo", new Integer(41));
        m_opsHash.put("getL2scPosPortInfo", new Integer(42));
        m_opsHash.put("getCE1000EtherLineAdminInfo", new Integer(43));
        m_opsHash.put("getCE1000EtherLineInfo", new Integer(44));
        m_opsHash.put("setCE1000EtherLineAdminInfo", new Integer(45));
        m_opsHash.put("getDefaultIosRadiusRelayAccess", new Integer(46));
        m_opsHash.put("getCardFpgaMode", new Integer(47));
        m_opsHash.put("setGmacLineAdminInfo", new Integer(48));
        m_opsHash.put("getSonetPathsPosChipInfoList", new Integer(49));
        m_opsHash.put("getInterfacesOnSlot", new Integer(50));
        m_opsHash.put("getAsapPosPortInfo", new Integer(51));
        m_opsHash.put("setDefaultCE1000PosPortAdminInfo", new Integer(52));
        m_opsHash.put("getGmacLineAdminInfo", new Integer(53));
        m_opsHash.put("getCE1000PosPortAdminInfo", new Integer(54));
    }

    // //////////////////////////
    // Public Method
    // //////////////////////////

    public General _this()
    {
        // Returns this servant's object reference, narrowed to General by the helper. Inside a
        // request it refers to the target object. Outside a request, _this_object depends on the
        // servant being active in a POA, or on a POA that lets it be activated implicitly;
        // otherwise it throws rather than returning null.
        return GeneralHelper.narrow( _this_object() );
    }

    // //////////////////////////
    // Public Method
    // //////////////////////////

    public General _this(ORB orb)
    {
        // Works like the no-argument form, but first associates the servant with the given ORB
        // through _this_object(orb). This lets a servant that has not been tied to an ORB yet
        // still obtain a reference, which is then narrowed to General.
        return GeneralHelper.narrow( _this_object( orb ) );
    }

    // //////////////////////////
    // Request processing method.
    // //////////////////////////

    public OutputStream _invoke(String opName, InputStream istream,
                                ResponseHandler rhandler) throws SystemException
    {
        // Stays null until the matching case creates either a normal reply or an exception reply.
        // The stream returned at the end is the one the ORB sends back to the caller.
        OutputStream ostream = null;

        // Maps the request's operation name to its case number. A misspelt name, or any name not
        // put into the table by the static initializer, gives null here.
        Integer opsIndex = (Integer) m_opsHash.get(opName);

        // BAD_OPERATION is a system exception, so it leaves _invoke before any argument is read or
        // any reply is created. The ORB reports it to the caller, with the unknown name in the
        // message.
        if (null == opsIndex)
            throw new BAD_OPERATION(opName + " not found");

        // Every case follows the same steps: read the arguments in the order the caller wrote
        // them, create the normal reply, call the operation and write its result. Every path in
        // every case ends in break, so no case falls into the next. A caught user exception swaps
        // ostream for an exception reply. Any exception a case does not catch, including system
        // exceptions from unmarshalling, propagates out of _invoke to the ORB.
        switch (opsIndex.intValue())
        {
        // setAsapPosPortAdminInfo takes an interface index and an ASAP POS port admin struct and
        // returns nothing, so the normal reply has no body. It maps three user exceptions: wrong
        // interface type, provisioning error and no such interface.
        case 0: // setAsapPosPortAdminInfo
        {
            try
            {
                // read_ulong returns a Java int, so an index above 2147483647 arrives negative;
                // for example, 4294967295 is read as -1. The value is passed to the operation
                // unchanged, with no range check in this dispatcher.
                int _index_ = istream.read_ulong();

                // The struct follows the index in the request, so it must be read second; reading
                // in any other order would misparse the sequential stream.
                sAsapPosPortAdminInfo _info_ = sAsapPosPortAdminInfoHelper.read(istream);

                // The normal reply is created before the operation runs. If the operation throws a
                // listed exception, the catch replaces ostream with an exception reply, so the
                // normal reply is not the stream returned.
                ostream = rhandler.createReply();
                setAsapPosPortAdminInfo(_index_, _info_);
                break;
            }
            catch (xWrongInterfaceType _ex)
            {
                // createExceptionReply starts a user-exception reply. The helper then writes the
                // exception's repository ID and fields, which lets the client stub rebuild and
                // rethrow the same exception type.
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write(ostream, _ex);
                break;
            }
            catch (xProvisioningError _ex)
            {
                ostream = rhandler.createExceptionReply();
                xProvisioningErrorHelper.write(ostream, _ex);
                break;
            }
            catch (xNoSuchInterface _ex)
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write(ostream, _ex);
                break;
            }
        }
        // getTxpdLineStats reads one index and writes the returned statistics struct into the
        // reply. If the operation throws, nothing has been written to the normal reply yet, and
        // one of the two catches replaces it with an exception reply.
        case 1:// getTxpdLineStats
        {
            try
            {
                // The same unsigned-to-int rule applies to every index read in this switch: values
                // above 2147483647 become negative ints.
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();

                sEtherTxpdStatsHelper.write( ostream, getTxpdLineStats( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write(ostream, _ex);
                break;
            }
        }
        // setML2PosPortAdminInfo reads an index followed by the ML2 POS port admin struct and
        // returns nothing. It maps four user exceptions, including xInvalidState in addition to
        // the three seen in setAsapPosPortAdminInfo.
        case 2:// setML2PosPortAdminInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                sML2PosPortAdminInfo _admininfo_ = sML2PosPortAdminInfoHelper.read(istream);
                ostream = rhandler.createReply();

                setML2PosPortAdminInfo( _index_, _admininfo_ );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xProvisioningError _ex )
            {
                ostream = rhandler.createExceptionReply();
                xProvisioningErrorHelper.write( ostream, _ex );
                break;
            }
            catch ( xInvalidState _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInvalidStateHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // setLineAdminInfoNoProv takes the same index and sLineAdminInfo arguments as
        // setLineAdminInfo further down, but it is a separate operation with its own case. Both
        // map only xInvalidMauType and xNoSuchInterface.
        case 3:// setLineAdminInfoNoProv
        {
            try
            {
                int _index_ = istream.read_ulong();
                sLineAdminInfo _info_ = sLineAdminInfoHelper.read(istream);
                ostream = rhandler.createReply();

                setLineAdminInfoNoProv( _index_, _info_ );
                break;
            }
            catch ( xInvalidMauType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInvalidMauTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // getGmacLineInfo reads one index and marshals the GMAC line info struct. It maps wrong
        // interface type and no such interface, the same pair used by most index-based getters
        // here.
        case 4:// getGmacLineInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();

                sGmacLineInfoHelper.write( ostream, getGmacLineInfo( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // getDefaultIosConsolePortAccess takes an equipment type rather than an interface index,
        // so its argument is read with eEqTypeHelper. It maps only xNotSupportedOnEquipment, as
        // does every default getter and setter keyed by equipment type.
        case 5:  //getDefaultIosConsolePortAccess
        {
            try
            {
                eEqType _slotType_ = eEqTypeHelper.read(istream);
                ostream = rhandler.createReply();
                // The boolean result is written directly with write_boolean, because no helper is
                // needed for a primitive return.
                ostream.write_boolean( getDefaultIosConsolePortAccess( _slotType_ ) );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // getDefaultCE1000PosPortAdminInfo reads two equipment types, slot first and then card,
        // and the order must match the caller. The result is marshalled with the same helper as
        // the ML2 POS port admin info, so both operations share one struct layout on the wire.
        case 6:  //getDefaultCE1000PosPortAdminInfo
        {
            try
            {
                eEqType _slotType_ = eEqTypeHelper.read(istream);
                eEqType _cardType_ = eEqTypeHelper.read(istream);
                ostream = rhandler.createReply();
                sML2PosPortAdminInfoHelper.write( ostream, getDefaultCE1000PosPortAdminInfo( _slotType_, _cardType_ ) );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // getML2PosPortAdminInfo reads one index and writes the ML2 POS port admin struct. It is
        // the read side of setML2PosPortAdminInfo, with the same struct type on the wire.
        case 7: //getML2PosPortAdminInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sML2PosPortAdminInfoHelper.write( ostream, getML2PosPortAdminInfo( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // setDefaultIosRadiusRelayAccess reads the slot equipment type, then a boolean flag, and
        // returns nothing. Only xNotSupportedOnEquipment is turned into an exception reply.
        case 8: //setDefaultIosRadiusRelayAccess
        {
            try
            {
                eEqType _slotType_ = eEqTypeHelper.read(istream);
                boolean _radiusRelay_ = istream.read_boolean();
                ostream = rhandler.createReply();
                setDefaultIosRadiusRelayAccess( _slotType_, _radiusRelay_ );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // setGmacLineAdminInfo_4_01 reads an index and the _4_01 variant of the GMAC admin struct.
        // It maps nine user exceptions, the most of any case here, each to its own exception
        // reply. Adding a new exception to this operation needs another catch, or it would
        // propagate out of _invoke.
        case 9: //setGmacLineAdminInfo_4_01
        {
            try
            {
                int _index_ = istream.read_ulong();
                // The _4_01 struct has its own helper, separate from sGmacLineAdminInfo used by
                // setGmacLineAdminInfo. The two operations therefore do not share a wire layout.
                sGmacLineAdminInfo_4_01 _info_ = sGmacLineAdminInfo_4_01Helper.read(istream);
                ostream = rhandler.createReply();
                setGmacLineAdminInfo_4_01( _index_, _info_ );
                break;
            }
            catch ( xInvalidState _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInvalidStateHelper.write( ostream, _ex );
                break;
            }
            catch ( xInvalidWaterMarkValue _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInvalidWaterMarkValueHelper.write( ostream, _ex );
                break;
            }
            catch ( xInvalidEtherTransponderProvisioning _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInvalidEtherTransponderProvisioningHelper.write( ostream, _ex );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xUni2PortAutonegProvError _ex )
            {
                ostream = rhandler.createExceptionReply();
                xUni2PortAutonegProvErrorHelper.write( ostream, _ex );
                break;
            }
            catch ( xProvisionError _ex )
            {
                ostream = rhandler.createExceptionReply();
                xProvisionErrorHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
            catch ( xInvalidMaxFrameSize _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInvalidMaxFrameSizeHelper.write( ostream, _ex );
                break;
            }
            catch ( xTransponderInvalidWithCircuits _ex )
            {
                ostream = rhandler.createExceptionReply();
                xTransponderInvalidWithCircuitsHelper.write( ostream, _ex );
                break;
            }
        }

        // getSonetPathsPosPortInfoList takes an index but maps equipment-level exceptions, no such
        // equipment and not supported on equipment, rather than the interface-level ones. The list
        // result is marshalled in one call by its helper.
        case 10:// getSonetPathsPosPortInfoList
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();

                sSonetPathsPosPortInfoListHelper.write( ostream, getSonetPathsPosPortInfoList( _index_ ) );
                break;
            }
            catch ( xNoSuchEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchEquipmentHelper.write(ostream, _ex);
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write(ostream, _ex);
                break;
            }
        }
        // getLineAdminInfo reads one index and writes the sLineAdminInfo struct. It maps only
        // xNoSuchInterface; it has no wrong-interface-type case, unlike the typed getters.
        case 11:// getLineAdminInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sLineAdminInfoHelper.write( ostream, getLineAdminInfo( _index_ ) );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write(ostream, _ex);
                break;
            }
        }
        // getAsapEtherLineInfo reads one index and writes the ASAP Ethernet line info struct. It
        // maps wrong interface type and no such interface.
        case 12:// getAsapEtherLineInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sAsapEtherLineInfoHelper.write( ostream, getAsapEtherLineInfo( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write(ostream, _ex);
                break;
            }
        }
        // getML2PosPortInfo reads one index and writes the ML2 POS port info struct. It maps wrong
        // interface type and no such interface.
        case 13:// getML2PosPortInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sML2PosPortInfoHelper.write( ostream, getML2PosPortInfo( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write(ostream, _ex);
                break;
            }
        }
        // getCE1000PosPortInfo writes its result with sML2PosPortInfoHelper, the same helper as
        // getML2PosPortInfo. A CE1000 POS port therefore reports in the ML2 POS port info layout.
        case 14:// getCE1000PosPortInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sML2PosPortInfoHelper.write( ostream, getCE1000PosPortInfo( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write(ostream, _ex);
                break;
            }
        }
        // getStatsLineLastClearedTime returns an int that is sent with write_ulong. A negative
        // value goes out as a large unsigned one: -1 arrives at the caller as 4294967295. It maps
        // three exceptions, including xInternalCommError.
        case 15:// getStatsLineLastClearedTime
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                ostream.write_ulong( getStatsLineLastClearedTime( _index_ ) );
               break;
           }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch( xInternalCommError _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInternalCommErrorHelper.write( ostream, _ex );
                break;
            }
            catch( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // getGmacLineAdminInfo_4_01 is the read side of setGmacLineAdminInfo_4_01 and marshals the
        // same _4_01 struct. It maps only the two interface exceptions, not the nine of the
        // setter.
        case 16:// getGmacLineAdminInfo_4_01
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sGmacLineAdminInfo_4_01Helper.write( ostream, getGmacLineAdminInfo_4_01( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // clearLineStats takes one index and returns nothing. It maps the same three exceptions as
        // getStatsLineLastClearedTime: wrong interface type, internal communication error and no
        // such interface.
        case 17:// clearLineStats
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                clearLineStats( _index_ );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch( xInternalCommError _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInternalCommErrorHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
          {
            ostream = rhandler.createExceptionReply();
            xNoSuchInterfaceHelper.write( ostream, _ex );
            break;
          }
       }
        // getL2scEtherPortStats reads one index and writes the L2SC Ethernet port statistics. It
        // maps wrong interface type, internal communication error and no such interface.
        case 18:// getL2scEtherPortStats
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sL2scEtherPortStatsHelper.write( ostream, getL2scEtherPortStats( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch( xInternalCommError _ex )
    {
                ostream = rhandler.createExceptionReply();
                xInternalCommErrorHelper.write( ostream, _ex );
        break;
    }
           catch ( xNoSuchInterface _ex )
    {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
    }
        }
        // getL2scPosPortStats mirrors getL2scEtherPortStats for POS ports, with the same argument
        // and the same three mapped exceptions, but a different result helper.
        case 19: //getL2scPosPortStats
        {
            try
            {
                int  _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sL2scPosPortStatsHelper.write( ostream, getL2scPosPortStats( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch( xInternalCommError _ex )
    {
                ostream = rhandler.createExceptionReply();
                xInternalCommErrorHelper.write( ostream, _ex );
        break;
    }
            catch ( xNoSuchInterface _ex )
    {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
    }
        }
        // setAsapEtherLineAdminInfo reads an index and an ASAP Ethernet line admin struct and
        // returns nothing. It maps wrong interface type, provisioning error, invalid state and no
        // such interface.
        case 20:// setAsapEtherLineAdminInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                sAsapEtherLineAdminInfo _info_ = sAsapEtherLineAdminInfoHelper.read(istream);
                ostream = rhandler.createReply();
                setAsapEtherLineAdminInfo( _index_, _info_ );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xProvisioningError _ex )
            {
                ostream = rhandler.createExceptionReply();
                xProvisioningErrorHelper.write( ostream, _ex );
                break;
            }
            catch ( xInvalidState _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInvalidStateHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // setDefaultML2MapperEtherLineAdminInfo reads three values in order: slot type, card type,
        // then the admin struct. It returns nothing and maps only xNotSupportedOnEquipment.
        case 21:// setDefaultML2MapperEtherLineAdminInfo
        {
            try
            {
                eEqType _slotType_ = eEqTypeHelper.read(istream);
                eEqType _cardType_ = eEqTypeHelper.read(istream);
                sML2MapperEtherLineAdminInfo _info_ = sML2MapperEtherLineAdminInfoHelper.read(istream);
                ostream = rhandler.createReply();
                setDefaultML2MapperEtherLineAdminInfo( _slotType_, _cardType_, _info_ );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // getIosRadiusRelayAccess takes an index, but its errors are equipment-level: no such
        // equipment or not supported on equipment. The boolean result is written with
        // write_boolean.
        case 22:// getIosRadiusRelayAccess
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                ostream.write_boolean( getIosRadiusRelayAccess( _index_ ) );
                break;
            }
            catch ( xNoSuchEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchEquipmentHelper.write( ostream, _ex );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // setCardFpgaMode reads an index and an eCardFpgaMode enum value, then returns nothing. It
        // maps four exceptions, among them xInUse, which no other case in this switch handles.
        case 23:// setCardFpgaMode
        {
            try
            {
                int _index_ = istream.read_ulong();
                eCardFpgaMode _fpgaMode_ = eCardFpgaModeHelper.read(istream);
                ostream = rhandler.createReply();
                setCardFpgaMode( _index_, _fpgaMode_ );
                break;
            }
            catch ( xProvisioningError _ex )
            {
                ostream = rhandler.createExceptionReply();
                xProvisioningErrorHelper.write( ostream, _ex );
                break;
            }
            catch ( xInUse _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInUseHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchEquipmentHelper.write( ostream, _ex );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // getML2MapperEtherLineAdminInfo reads one index and writes the ML2 mapper Ethernet admin
        // struct. It maps wrong interface type and no such interface.
        case 24:// getML2MapperEtherLineAdminInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sML2MapperEtherLineAdminInfoHelper.write( ostream, getML2MapperEtherLineAdminInfo( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // setCE1000PosPortAdminInfo takes the ML2 POS port admin struct, like
        // setML2PosPortAdminInfo. It maps the same four exceptions, so the two differ only in the
        // operation invoked.
        case 25:// setCE1000PosPortAdminInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                sML2PosPortAdminInfo _admininfo_ = sML2PosPortAdminInfoHelper.read(istream);
                ostream = rhandler.createReply();
                setCE1000PosPortAdminInfo( _index_, _admininfo_ );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xProvisioningError _ex )
            {
                ostream = rhandler.createExceptionReply();
                xProvisioningErrorHelper.write( ostream, _ex );
                break;
            }
            catch ( xInvalidState _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInvalidStateHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // setML2MapperEtherLineAdminInfo reads an index then the ML2 mapper admin struct. It maps
        // wrong interface type, provisioning error, invalid state and no such interface.
        case 26:// setML2MapperEtherLineAdminInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                sML2MapperEtherLineAdminInfo _info_ = sML2MapperEtherLineAdminInfoHelper.read(istream);
                ostream = rhandler.createReply();
                setML2MapperEtherLineAdminInfo( _index_, _info_ );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xProvisioningError _ex )
            {
                ostream = rhandler.createExceptionReply();
                xProvisioningErrorHelper.write( ostream, _ex );
                break;
            }
            catch ( xInvalidState _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInvalidStateHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // getAsapEtherLineAdminInfo is the read side of setAsapEtherLineAdminInfo and marshals the
        // same struct type. It maps only the two interface exceptions.
        case 27:// getAsapEtherLineAdminInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sAsapEtherLineAdminInfoHelper.write( ostream, getAsapEtherLineAdminInfo( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // getIosConsolePortAccess takes an index and returns a boolean. It maps no such equipment
        // and not supported on equipment, the same pair as getIosRadiusRelayAccess.
        case 28:// getIosConsolePortAccess
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                ostream.write_boolean( getIosConsolePortAccess( _index_ ) );
                break;
            }
            catch ( xNoSuchEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchEquipmentHelper.write( ostream, _ex );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // getDefaultML2MapperEtherLineAdminInfo reads slot type then card type and writes the
        // default ML2 mapper admin struct. That is the same struct its setter counterpart
        // receives.
        case 29:// getDefaultML2MapperEtherLineAdminInfo
        {
            try
            {
                eEqType _slotType_ = eEqTypeHelper.read(istream);
                eEqType _cardType_ = eEqTypeHelper.read(istream);
                ostream = rhandler.createReply();
                sML2MapperEtherLineAdminInfoHelper.write( ostream, getDefaultML2MapperEtherLineAdminInfo( _slotType_, _cardType_ ) );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // setIosRadiusRelayFunctionAccess reads an index then a boolean flag and returns nothing.
        // It maps the two equipment-level exceptions.
        case 30:// setIosRadiusRelayFunctionAccess
        {
            try
            {
                int _index_ = istream.read_ulong();
                boolean _access_ = istream.read_boolean();
                ostream = rhandler.createReply();
                setIosRadiusRelayFunctionAccess( _index_, _access_ );
                break;
            }
            catch ( xNoSuchEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchEquipmentHelper.write( ostream, _ex );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // getDefaultCE1000EtherLineAdminInfo reads slot type then card type and marshals a CE1000
        // Ethernet admin struct. It maps only xNotSupportedOnEquipment.
        case 31:// getDefaultCE1000EtherLineAdminInfo
        {
            try
            {
                eEqType _slotType_ = eEqTypeHelper.read(istream);
                eEqType _cardType_ = eEqTypeHelper.read(istream);
                ostream = rhandler.createReply();
                sCE1000EtherLineAdminInfoHelper.write( ostream, getDefaultCE1000EtherLineAdminInfo( _slotType_, _cardType_ ) );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // setLineAdminInfo has the same arguments and exception mapping as setLineAdminInfoNoProv
        // but calls a different operation. Swapping the case numbers in the table would silently
        // route requests to the wrong one.
        case 32:// setLineAdminInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                sLineAdminInfo _info_ = sLineAdminInfoHelper.read(istream);
                ostream = rhandler.createReply();
                setLineAdminInfo( _index_, _info_ );
                break;
            }
            catch ( xInvalidMauType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xInvalidMauTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // getL2scEtherPortInfo reads one index and writes the L2SC Ethernet port info. It maps
        // wrong interface type, internal communication error and no such interface.
        case 33:// getL2scEtherPortInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sL2scEtherPortInfoHelper.write( ostream, getL2scEtherPortInfo( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
           }
            catch( xInternalCommError _ex )
           {
                ostream = rhandler.createExceptionReply();
                xInternalCommErrorHelper.write( ostream, _ex );
                break;
           }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // getLineInfo reads one index and writes the sLineInfo struct. Like getLineAdminInfo, it
        // maps only xNoSuchInterface.
        case 34:// getLineInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sLineInfoHelper.write( ostream, getLineInfo( _index_ ) );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // getGmacLineStats reads one index and writes the GMAC Ethernet statistics struct. It maps
        // wrong interface type and no such interface.
        case 35: // getGmacLineStats
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sEtherGmacStatsHelper.write( ostream, getGmacLineStats( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // getLineStats writes generic Ethernet statistics and maps only xNoSuchInterface. Any
        // other exception from the operation leaves _invoke uncaught.
        case 36: //getLineStats
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sEtherStatsHelper.write( ostream, getLineStats( _index_ ) );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // setDefaultIosConsolePortAccess reads slot type then a boolean and returns nothing. It is
        // the setter paired with getDefaultIosConsolePortAccess.
        case 37: //setDefaultIosConsolePortAccess
        {
            try
            {
                eEqType _slotType_ = eEqTypeHelper.read(istream);
                boolean _access_ = istream.read_boolean();
                ostream = rhandler.createReply();
                setDefaultIosConsolePortAccess( _slotType_, _access_ );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // getML2EtherLineInfo reads one index and writes the ML2 Ethernet line info struct. It
        // maps wrong interface type and no such interface.
        case 38: //getML2EtherLineInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sML2EtherLineInfoHelper.write( ostream, getML2EtherLineInfo( _index_ ) );
                break;
            }
            catch ( xWrongInterfaceType _ex )
            {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
            }
            catch ( xNoSuchInterface _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
            }
        }
        // setIosConsolePortAccess reads an index then a boolean and returns nothing. It maps no
        // such equipment and not supported on equipment.
        case 39: //setIosConsolePortAccess
        {
            try
            {
                int _index_ = istream.read_ulong();
                boolean _access_ = istream.read_boolean();
                ostream = rhandler.createReply();
                setIosConsolePortAccess( _index_, _access_ );
                break;
            }
            catch ( xNoSuchEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNoSuchEquipmentHelper.write( ostream, _ex );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
            {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
            }
        }
        // getAsapPosPortAdminInfo reads one index and marshals the ASAP POS port admin struct.
        // That is the same type setAsapPosPortAdminInfo reads.
        case 40: // getAsapPosPortAdminInfo
    {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sAsapPosPortAdminInfoHelper.write( ostream, getAsapPosPortAdminInfo( _index_ ) );
                break;
        }
        catch ( xWrongInterfaceType _ex )
    {
                ostream = rhandler.createExceptionReply();
            xWrongInterfaceTypeHelper.write( ostream, _ex );
            break;
    }
        catch ( xNoSuchInterface _ex )
    {
                ostream = rhandler.createExceptionReply();
            xNoSuchInterfaceHelper.write( ostream, _ex );
            break;
    }
        }
        // setDefaultCE1000EtherLineAdminInfo reads slot type, card type and then the CE1000
        // Ethernet admin struct, in that order. It returns nothing.
        case 41: // setDefaultCE1000EtherLineAdminInfo
        {
            try
            {
                eEqType _slotType_ = eEqTypeHelper.read(istream);
                eEqType _cardType_ = eEqTypeHelper.read(istream);
                sCE1000EtherLineAdminInfo _info_ = sCE1000EtherLineAdminInfoHelper.read(istream);
                ostream = rhandler.createReply();
                setDefaultCE1000EtherLineAdminInfo( _slotType_, _cardType_, _info_ );
                break;
            }
            catch ( xNotSupportedOnEquipment _ex )
        {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
        }
        }
        // getL2scPosPortInfo maps four exceptions; unlike the other L2SC getters, it also turns
        // xProvisionError into an exception reply.
        case 42:// getL2scPosPortInfo
    {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sL2scPosPortInfoHelper.write( ostream, getL2scPosPortInfo( _index_ ) );
                break;
        }
            catch ( xWrongInterfaceType _ex )
        {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
        }
            catch( xInternalCommError _ex )
        {
                ostream = rhandler.createExceptionReply();
                xInternalCommErrorHelper.write( ostream, _ex );
                break;
        }
            catch ( xProvisionError _ex) {
                ostream = rhandler.createExceptionReply();
                xProvisionErrorHelper.write( ostream, _ex );
                break;
        }
            catch ( xNoSuchInterface _ex )
        {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
        }
        }
        // getCE1000EtherLineAdminInfo reads one index and writes the CE1000 Ethernet admin struct.
        // It maps the two interface exceptions.
        case 43: // getCE1000EtherLineAdminInfo
    {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sCE1000EtherLineAdminInfoHelper.write( ostream, getCE1000EtherLineAdminInfo( _index_ ) );
                break;
        }
        catch ( xWrongInterfaceType _ex )
        {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
        }
        catch ( xNoSuchInterface _ex )
        {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
        }
        }
        // getCE1000EtherLineInfo reads one index and writes the CE1000 Ethernet line info struct.
        // It maps wrong interface type and no such interface.
        case 44: // getCE1000EtherLineInfo
    {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                sCE1000EtherLineInfoHelper.write( ostream, getCE1000EtherLineInfo( _index_ ) );
                break;
        }
            catch ( xWrongInterfaceType _ex )
        {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
        }
            catch ( xNoSuchInterface _ex )
        {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
        }
        }
        // setCE1000EtherLineAdminInfo reads an index then the CE1000 Ethernet admin struct. It
        // maps five exceptions, the four common setter ones plus xInvalidWaterMarkValue.
        case 45: // setCE1000EtherLineAdminInfo
        {
            try
            {
                int _index_ = istream.read_ulong();
                sCE1000EtherLineAdminInfo _info_ = sCE1000EtherLineAdminInfoHelper.read(istream);
                ostream = rhandler.createReply();
                setCE1000EtherLineAdminInfo( _index_, _info_ );
                break;
            }
            catch ( xWrongInterfaceType _ex )
        {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
        }
            catch ( xProvisioningError _ex )
        {
                ostream = rhandler.createExceptionReply();
                xProvisioningErrorHelper.write( ostream, _ex );
                break;
        }
            catch ( xInvalidState _ex )
        {
                ostream = rhandler.createExceptionReply();
                xInvalidStateHelper.write( ostream, _ex );
                break;
        }
            catch ( xInvalidWaterMarkValue _ex)
        {
                ostream = rhandler.createExceptionReply();
                xInvalidWaterMarkValueHelper.write( ostream, _ex );
                break;
        }
            catch ( xNoSuchInterface _ex )
        {
                ostream = rhandler.createExceptionReply();
                xNoSuchInterfaceHelper.write( ostream, _ex );
                break;
        }
        }
        // getDefaultIosRadiusRelayAccess reads one slot equipment type and writes a boolean. It is
        // the getter for the value set by setDefaultIosRadiusRelayAccess.
        case 46: // getDefaultIosRadiusRelayAccess
    {
            try
            {
                eEqType _slotType_ = eEqTypeHelper.read(istream);
                ostream = rhandler.createReply();
                ostream.write_boolean( getDefaultIosRadiusRelayAccess( _slotType_ ) );
                break;
        }
            catch ( xNotSupportedOnEquipment _ex )
        {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
        }
        }
        // getCardFpgaMode returns an eCardFpgaMode enum value, which its helper writes to the
        // reply. It maps no such equipment and not supported on equipment.
        case 47: // getCardFpgaMode
    {
            try
            {
                int _index_ = istream.read_ulong();
                ostream = rhandler.createReply();
                eCardFpgaModeHelper.write( ostream, getCardFpgaMode( _index_ ) );
                break;
        }
            catch ( xNoSuchEquipment _ex )
        {
                ostream = rhandler.createExceptionReply();
                xNoSuchEquipmentHelper.write( ostream, _ex );
                break;
        }
            catch ( xNotSupportedOnEquipment _ex )
        {
                ostream = rhandler.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write( ostream, _ex );
                break;
        }
        }
        // setGmacLineAdminInfo uses the plain sGmacLineAdminInfo struct rather than the _4_01
        // variant. It maps five exceptions, fewer than the nine of setGmacLineAdminInfo_4_01.
        case 48: // setGmacLineAdminInfo
    {
            try
            {
                int _index_ = istream.read_ulong();
                sGmacLineAdminInfo _info_ = sGmacLineAdminInfoHelper.read(istream);
                ostream = rhandler.createReply();
                setGmacLineAdminInfo( _index_, _info_ );
                break;
    }
            catch ( xWrongInterfaceType _ex )
    {
                ostream = rhandler.createExceptionReply();
                xWrongInterfaceTypeHelper.write( ostream, _ex );
                break;
    }
            catch ( xInvalidState _ex )
    {
                ostream = rhandler.createExceptionReply();
                xInvalidStateHelper.write( ostream, _ex );
                break;
    }
            catch ( xInvalidMaxFrameSize _ex )
    {
                ostream = rhandler.createExceptionReply();
                xInvalidMaxFrameSizeHelper.write( ostream, _ex );
                break;
    }
            catch ( xProvisionError _ex) {
                ostream = rhandler.createExceptionReply();
                xProvisionErrorHelper.write( ostream, _ex );
                break;
    }
    catch ( xNoSuchInterface _ex )
    {
            ostream = rhandler.createExceptionReply();
            xNoSuchInterfaceHelper.write( ostream, _ex );
            break;
    }
    }
    // getSonetPathsPosChipInfoList reads one index and writes the chip info list. It maps the same
    // two equipment-level exceptions as getSonetPathsPosPortInfoList.
    case 49: // getSonetPathsPosChipInfoList
    {
        try
            {
            int _index_ = istream.read_ulong();
            ostream = rhandler.createReply();
            sSonetPathsPosChipInfoListHelper.write( ostream, getSonetPathsPosChipInfoList( _index_ ) );
            break;
            }
            catch ( xNoSuchEquipment _ex )
            {
            ostream = rhandler.createExceptionReply();
            xNoSuchEquipmentHelper.write( ostream, _ex );
            break;
    }
   catch ( xNotSupportedOnEquipment _ex )
    {
            ostream = rhandler.createExceptionReply();
            xNotSupportedOnEquipmentHelper.write( ostream, _ex );
            break;
        }
    }
    // getInterfacesOnSlot has no try block, so no user exception is turned into an exception reply
    // here. The Ethernet attributes list is written straight into the normal reply, and any
    // exception propagates out of _invoke.
    case 50: //getInterfacesOnSlot
    {
    int _index_ = istream.read_ulong();
    ostream = rhandler.createReply();
    sEtherAttributesListHelper.write( ostream, getInterfacesOnSlot( _index_ ) );
    break;
    }
    // getAsapPosPortInfo reads one index and writes the ASAP POS port info struct. It maps wrong
    // interface type and no such interface.
    case 51: //getAsapPosPortInfo
{
        try {
            int _index_ = istream.read_ulong();
            ostream = rhandler.createReply();
            sAsapPosPortInfoHelper.write( ostream, getAsapPosPortInfo( _index_ ) );
            break;
        }
        catch ( xWrongInterfaceType _ex )
        {
            ostream = rhandler.createExceptionReply();
            xWrongInterfaceTypeHelper.write( ostream, _ex );
            break;
        }
        catch ( xNoSuchInterface _ex )
        {
            ostream = rhandler.createExceptionReply();
            xNoSuchInterfaceHelper.write( ostream, _ex );
            break;
        }
    }
    // setDefaultCE1000PosPortAdminInfo reads slot type, card type and an ML2 POS port admin
    // struct. That is the same struct type getDefaultCE1000PosPortAdminInfo returns.
    case 52: //setDefaultCE1000PosPortAdminInfo
    {
        try {            eEqType _slotType_ = eEqTypeHelper.read(istream);
            eEqType _cardType_ = eEqTypeHelper.read(istream);
            sML2PosPortAdminInfo _info_ = sML2PosPortAdminInfoHelper.read(istream);
            ostream = rhandler.createReply();
            setDefaultCE1000PosPortAdminInfo( _slotType_, _cardType_, _info_ );
            break;
        }
        catch ( xNotSupportedOnEquipment _ex )
        {
            ostream = rhandler.createExceptionReply();
            xNotSupportedOnEquipmentHelper.write( ostream, _ex );
            break;
        }
    }
    // getGmacLineAdminInfo reads one index and writes the plain GMAC admin struct that
    // setGmacLineAdminInfo receives. It maps the two interface exceptions.
    case 53: //getGmacLineAdminInfo
    {
        try {
            int _index_ = istream.read_ulong();
            ostream = rhandler.createReply();
            sGmacLineAdminInfoHelper.write( ostream, getGmacLineAdminInfo( _index_ ) );
            break;
        }
        catch ( xWrongInterfaceType _ex )
        {
            ostream = rhandler.createExceptionReply();
            xWrongInterfaceTypeHelper.write( ostream, _ex );
            break;
        }
        catch ( xNoSuchInterface _ex )
        {
           ostream = rhandler.createExceptionReply();
           xNoSuchInterfaceHelper.write( ostream, _ex );
           break;
        }
    }
    // getCE1000PosPortAdminInfo writes with sML2PosPortAdminInfoHelper, matching the struct
    // setCE1000PosPortAdminInfo reads. It maps wrong interface type and no such interface.
    case 54: //getCE1000PosPortAdminInfo
    {
        try {
            int _index_ = istream.read_ulong();
            ostream = rhandler.createReply();
            sML2PosPortAdminInfoHelper.write( ostream, getCE1000PosPortAdminInfo( _index_ ) );
            break;
        }
        catch ( xWrongInterfaceType _ex )
        {
            ostream = rhandler.createExceptionReply();
            xWrongInterfaceTypeHelper.write( ostream, _ex );
            break;
        }
        catch ( xNoSuchInterface _ex )
        {
         ostream = rhandler.createExceptionReply();
         xNoSuchInterfaceHelper.write( ostream, _ex );
         break;
        }
    }
    } // end switch statement

        // Returns whichever stream the matching case left in ostream, a normal reply or an
        // exception reply, for the ORB to send to the caller.
        return ostream;
    } // end _invoke

    // //////////////////////////
    // Implementation IDL related
    // methods.
    // //////////////////////////

    public String[] _all_interfaces(POA poa, byte[] objId)
    {
        // The POA and object ID arguments are not consulted, so every object this servant
        // incarnates reports the same single General repository ID.
        return ids;
    }
}
;
