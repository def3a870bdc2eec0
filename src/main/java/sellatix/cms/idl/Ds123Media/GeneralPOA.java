/*
 * Dispatches remote calls on the Ds123Media General interface to Java methods. An incoming request
 * carries an operation name, which a static table turns into an index. A switch on that index
 * reads the arguments from the request stream in a fixed order, calls the matching abstract
 * operation that a subclass supplies, and writes the return value and any out values into the
 * reply. A declared user exception from an operation becomes an exception reply through its helper
 * class; any other exception propagates to the ORB. The class also provides the repository id the
 * POA asks for and typed narrowing of the servant's object reference.
 */
package sellatix.cms.idl.Ds123Media;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.eTrafficDirection;
import sellatix.cms.idl.Common.eTrafficDirectionHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.eLoopbackHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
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
 * Abstract servant: the ORB reaches it through InvokeHandler._invoke, and it forwards each request
 * to a GeneralOperations method that a concrete subclass implements. The name table, the switch
 * cases and the order in which each case reads and writes values must all match the client side of
 * the same interface, or requests decode into the wrong parameters.
 */
public abstract class GeneralPOA extends Servant implements InvokeHandler, GeneralOperations
{
   /**
    * Maps each accepted operation name to the case number used by the switch in _invoke. It is
    * static, so every servant instance of this class shares one table; it is filled once when the
    * class loads and only read afterwards. Lookups are exact, case-sensitive string matches, so a
    * name the client spells differently finds no entry.
    */
   private static final Hashtable m_opsHash = new Hashtable();

   /**
    * Registers 77 names with the indices 0 to 76, one per switch case. An index with no case would
    * leave _invoke returning a null reply, and a case number that differs from its name's entry
    * would run the wrong operation. Adding an operation needs an unused name, the next free index
    * and a new case together; putting the same name twice would keep only the later index.
    */
   static
   {
      m_opsHash.put("setDefaultE1SaBit", new Integer(0));
      m_opsHash.put("setDefaultDs1AisvEnabled", new Integer(1));
      m_opsHash.put("getStats", new Integer(2));
      m_opsHash.put("getDefaultConfigDualRate", new Integer(3));
      m_opsHash.put("setDefaultPmPathThresholds", new Integer(4));
      m_opsHash.put("setPmPathThresholds", new Integer(5));
      m_opsHash.put("setE1SaBit", new Integer(6));
      m_opsHash.put("getInterfacesOnSlot", new Integer(7));
      m_opsHash.put("setDefaultInhibitLpbk", new Integer(8));
      m_opsHash.put("setDefaultDeclareSfBerLevel", new Integer(9));
      m_opsHash.put("getDeclareSdBerLevel", new Integer(10));
      m_opsHash.put("getDefaultCbitRaiSource", new Integer(11));
      m_opsHash.put("setInhibitLpbk", new Integer(12));
      m_opsHash.put("getInfo", new Integer(13));
      m_opsHash.put("setDefaultNetworkPmPathThresholds", new Integer(14));
      m_opsHash.put("setDefaultDs1AisOnLofEnabled", new Integer(15));
      m_opsHash.put("setLoopback", new Integer(16));
      m_opsHash.put("setDs1RetimingEnabled", new Integer(17));
      m_opsHash.put("setNetworkPmPathThresholds", new Integer(18));
      m_opsHash.put("getPmCPBitThresholds", new Integer(19));
      m_opsHash.put("getDefaultPmCPBitThresholds", new Integer(20));
      m_opsHash.put("setPmCPBitThresholds", new Integer(21));
      m_opsHash.put("getDs1AisOnLofEnabled", new Integer(22));
      m_opsHash.put("getLineStatusLastChange", new Integer(23));
      m_opsHash.put("setDefaultDs1Mapping", new Integer(24));
      m_opsHash.put("getPmPathThresholds", new Integer(25));
      m_opsHash.put("setDefaultCbitRaiSource", new Integer(26));
      m_opsHash.put("getDefaultPmThresholds", new Integer(27));
      m_opsHash.put("clearStatsByRegister", new Integer(28));
      m_opsHash.put("getDefaultDs1RetimingEnabled", new Integer(29));
      m_opsHash.put("getDefaultDs1AisvEnabled", new Integer(30));
      m_opsHash.put("getDefaultInhibitLpbk", new Integer(31));
      m_opsHash.put("setDefaultDeclareSdBerLevel", new Integer(32));
      m_opsHash.put("setCbitRaiSource", new Integer(33));
      m_opsHash.put("setDefaultPmCPBitThresholds", new Integer(34));
      m_opsHash.put("setDs1AisOnLofEnabled", new Integer(35));
      m_opsHash.put("getDefaultDeclareSfBerLevel", new Integer(36));
      m_opsHash.put("getDefaultDs1Mapping", new Integer(37));
      m_opsHash.put("getNetworkPmPathThresholds", new Integer(38));
      m_opsHash.put("getSendCode", new Integer(39));
      m_opsHash.put("clearStats", new Integer(40));
      m_opsHash.put("setDs1AisvEnabled", new Integer(41));
      m_opsHash.put("getDefaultPmPathThresholdsDS3XM", new Integer(42));
      m_opsHash.put("setPmThresholds", new Integer(43));
      m_opsHash.put("getPmValidIntervals", new Integer(44));
      m_opsHash.put("getCbitRaiSource", new Integer(45));
      m_opsHash.put("clearNetworkPmPathStatsByRegister", new Integer(46));
      m_opsHash.put("getNetworkPmPathStats", new Integer(47));
      m_opsHash.put("changeConfig", new Integer(48));
      m_opsHash.put("getPmThresholds", new Integer(49));
      m_opsHash.put("setDefaultDs1RetimingEnabled", new Integer(50));
      m_opsHash.put("getDefaultPmPathThresholds", new Integer(51));
      m_opsHash.put("getConfig", new Integer(52));
      m_opsHash.put("changeDefaultConfig", new Integer(53));
      m_opsHash.put("getDefaultE1SaBit", new Integer(54));
      m_opsHash.put("getE1SaBit", new Integer(55));
      m_opsHash.put("getStatus", new Integer(56));
      m_opsHash.put("getDs1AisvEnabled", new Integer(57));
      m_opsHash.put("getDefaultDs1AisOnLofEnabled", new Integer(58));
      m_opsHash.put("getInhibitLpbk", new Integer(59));
      m_opsHash.put("setSendCode", new Integer(60));
      m_opsHash.put("get54016Stats", new Integer(61));
      m_opsHash.put("changeDefaultConfigDualRate", new Integer(62));
      m_opsHash.put("clearNetworkPmPathStats", new Integer(63));
      m_opsHash.put("getDeclareSfBerLevel", new Integer(64));
      m_opsHash.put("getDs1RetimingEnabled", new Integer(65));
      m_opsHash.put("getDefaultConfig", new Integer(66));
      m_opsHash.put("setDs1Mapping", new Integer(67));
      m_opsHash.put("setDeclareSdBerLevel", new Integer(68));
      m_opsHash.put("getDs1Mapping", new Integer(69));
      m_opsHash.put("getDefaultDeclareSdBerLevel", new Integer(70));
      m_opsHash.put("setDefaultPmThresholds", new Integer(71));
      m_opsHash.put("setDeclareSfBerLevel", new Integer(72));
      m_opsHash.put("getDefaultNetworkPmPathThresholds", new Integer(73));
      m_opsHash.put("getReceivedFrameFormat", new Integer(74));
      m_opsHash.put("getLoopback", new Integer(75));
      // Highest index in use, so an added operation would take 77 and needs a matching case 77 in
      // the switch.
      m_opsHash.put("setDefaultPmPathThresholdsDS3XM", new Integer(76));
   }

   // Type-specific CORBA::Object operations

   private String [] ids = {"IDL:Ds123Media/General:1.0"};

   /**
    * Returns this servant's object reference typed as General: Servant._this_object() yields a
    * plain CORBA object, and GeneralHelper.narrow converts it to the interface type. Without an
    * ORB argument this depends on the servant already being tied to a POA, for example when called
    * while it is serving a request.
    */
   public General _this()
   {
      return GeneralHelper.narrow(_this_object());
   }

   /**
    * Same narrowing as the no-argument form, but passes the ORB to _this_object, so a servant that
    * is not yet active can be implicitly activated on that ORB's root POA before the reference is
    * produced.
    */
   public General _this(ORB orb)
   {
      return GeneralHelper.narrow(
         _this_object(orb));
   }

   /**
    * Called by the ORB once per request: method is the operation name, _in holds the marshalled
    * in-arguments, and r builds the reply. The result is a normal reply carrying the return value
    * and out values, or an exception reply carrying one declared user exception. System exceptions
    * are not caught here, whether they come from reading malformed arguments, from creating the
    * reply or from inside an operation, so they leave this method for the ORB to report.
    */
   public OutputStream _invoke(String method, InputStream _in, ResponseHandler r) throws SystemException
   {
      // Assigned by every case before its break. It would stay null only for an index that has no
      // case, and the table holds no such index.
      OutputStream _out = null;
      // Check whether we got this method
      Integer opsIndex = (Integer)m_opsHash.get(method);
      // Unknown names are rejected before any argument is read. For example, a request for getStat
      // without the final s fails with a BAD_OPERATION whose message reads getStat not found.
      if ( null == opsIndex )
         throw new BAD_OPERATION(method + " not found");

      // Each case keeps one order: read every in-argument from _in exactly as the interface lists
      // it, create the normal reply, call the operation, then write the return value and out
      // holders. Because the reply exists before the call, a declared exception thrown by the
      // operation abandons that stream in favour of r.createExceptionReply(), which is why each
      // catch reassigns _out.
      switch (opsIndex.intValue())
      {
         // setDefaultE1SaBit
         case 0: // setDefaultE1SaBit
         {
            // Takes an equipment type, a second equipment-type value named bomCode and an eSaBit,
            // with no return value. A config error or unsupported operation raised by the setter
            // becomes an exception reply.
            try {
               // eqType and bomCode share the eEqType type, so only their read order tells them
               // apart; swapping these two reads would hand each value to the other parameter
               // without any error being raised.
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               eSaBit saBit = eSaBitHelper.read(_in);
               _out = r.createReply();
               // Nothing is written after this call, so on success the client receives an empty
               // normal reply.
               setDefaultE1SaBit( eqType, bomCode, saBit);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               // This is the xConfigError of the If package, named in full. The normal reply
               // created above is dropped, and the helper marshals the exception's fields into the
               // new exception reply.
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
         } break;
         // setDefaultDs1AisvEnabled
         case 1: // setDefaultDs1AisvEnabled
         {
            // Same argument layout as setDefaultE1SaBit except that a boolean replaces the eSaBit.
            // Only xUnsupportedOperation is caught, so any other exception from this setter leaves
            // _invoke uncaught.
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               boolean ds1AisvEnabled = _in.read_boolean();
               _out = r.createReply();
               setDefaultDs1AisvEnabled( eqType, bomCode, ds1AisvEnabled);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
         } break;
         // getStats
         case 2: // getStats
         {
            try {
               // The interface number is an unsigned 32-bit value held in a Java int, so values
               // above 2147483647 show up negative; for example, 3000000000 arrives as
               // -1294967296, and the operation receives that bit pattern unchanged.
               int ifc = _in.read_ulong();
               boolean getSummary = _in.read_boolean();
               eIntervalType intervalType = eIntervalTypeHelper.read(_in);
               // The interval number is a signed 16-bit value in the range -32768 to 32767. No
               // range check happens in this dispatcher; any limits are up to getStats.
               short intervalNumber = _in.read_short();
               eStatsType cardType = eStatsTypeHelper.read(_in);
               // Empty holder used as the out parameter: getStats stores its result in
               // stats.value, which is marshalled only after the call returns.
               sStatsHolder stats = new sStatsHolder();
               _out = r.createReply();
               getStats( ifc, getSummary, intervalType, intervalNumber, cardType, stats);
               // Runs only if getStats returned normally, so the reply holds whatever the
               // operation put into the holder. If getStats throws, this line is skipped and one
               // of the catch blocks below builds the reply.
               sStatsHelper.write( _out, stats.value);
            }
            catch (xWrongInterfaceType _ex)
            {
               // Four user exceptions are handled for this call: wrong interface type, internal
               // communication error, provisioning error and no such interface. Each one gets its
               // own exception reply.
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xInternalCommError _ex)
            {
               _out = r.createExceptionReply();
               xInternalCommErrorHelper.write(_out, _ex);
            }
            catch (xProvisionError _ex)
            {
               _out = r.createExceptionReply();
               xProvisionErrorHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDefaultConfigDualRate
         case 3: // getDefaultConfigDualRate
         {
            try {
               // newType and newBomCode are both eEqType, read in this order; the names differ
               // from the eqType and bomCode used elsewhere, but the wire layout is the same two
               // enums.
               eEqType newType = eEqTypeHelper.read(_in);
               eEqType newBomCode = eEqTypeHelper.read(_in);
               // Two separate holders receive the two configurations. They are written in the
               // order newConfig then newConfig2, and the client must read them back in that same
               // order.
               sConfigHolder newConfig = new sConfigHolder();
               sConfigHolder newConfig2 = new sConfigHolder();
               _out = r.createReply();
               getDefaultConfigDualRate( newType, newBomCode, newConfig, newConfig2);
               sConfigHelper.write( _out, newConfig.value);
               sConfigHelper.write( _out, newConfig2.value);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setDefaultPmPathThresholds
         case 4: // setDefaultPmPathThresholds
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               // isSDH is read after the two equipment values and before the threshold type and
               // struct, matching the operation's parameter order. The same leading four values
               // also open the other default PM and PmCPBit threshold calls in this switch.
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               // The whole threshold struct is decoded by its helper before the reply is created,
               // so a struct that cannot be read fails as a system exception and the setter is
               // never called.
               sThresholds value = sThresholdsHelper.read(_in);
               _out = r.createReply();
               setDefaultPmPathThresholds( eqType, bomCode, isSDH, thresholdType, value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setPmPathThresholds
         case 5: // setPmPathThresholds
         {
            try {
               // Per-interface form of setDefaultPmPathThresholds: the interface number takes the
               // place of the eqType and bomCode pair, and the caught exceptions add wrong
               // interface type and no such interface.
               int ifc = _in.read_ulong();
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               sThresholds value = sThresholdsHelper.read(_in);
               _out = r.createReply();
               setPmPathThresholds( ifc, isSDH, thresholdType, value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // setE1SaBit
         case 6: // setE1SaBit
         {
            try {
               // Reads the interface number, then the new eSaBit. The setter returns nothing, so
               // success produces an empty reply.
               int ifc = _in.read_ulong();
               eSaBit saBit = eSaBitHelper.read(_in);
               _out = r.createReply();
               setE1SaBit( ifc, saBit);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getInterfacesOnSlot
         case 7: // getInterfacesOnSlot
         {
            // This operation has no try block, so no user exception is caught for it. Anything
            // thrown while reading nObj or inside getInterfacesOnSlot leaves _invoke and is
            // handled by the ORB.
            int nObj = _in.read_ulong();
            _out = r.createReply();
            // The attribute list is the return value and is marshalled in one step by its helper,
            // so no holder is needed.
            sDs123AttributesListHelper.write( _out, getInterfacesOnSlot( nObj));
         } break;
         // setDefaultInhibitLpbk
         case 8: // setDefaultInhibitLpbk
         {
            // Sets the default loopback inhibit for an equipment type: two eEqType values and a
            // flag come in and nothing goes out. Config, unsupported-operation and
            // no-such-equipment errors become exception replies.
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               boolean inhibit = _in.read_boolean();
               _out = r.createReply();
               setDefaultInhibitLpbk( eqType, bomCode, inhibit);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setDefaultDeclareSfBerLevel
         case 9: // setDefaultDeclareSfBerLevel
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               // The Sf level is a signed 16-bit value. This dispatcher does not check its range;
               // it only forwards what the client sent.
               short value = _in.read_short();
               _out = r.createReply();
               setDefaultDeclareSfBerLevel( eqType, bomCode, value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // getDeclareSdBerLevel
         case 10: // getDeclareSdBerLevel
         {
            try {
               // Per-interface getter: the only argument is the interface number, read as an
               // unsigned 32-bit value into an int.
               int ifc = _in.read_ulong();
               _out = r.createReply();
               // The getter runs inside the write, so the reply stream already exists when the
               // short result comes back. If the getter throws, nothing has been written yet and a
               // catch block replaces the stream.
               _out.write_short( getDeclareSdBerLevel( ifc));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDefaultCbitRaiSource
         case 11: // getDefaultCbitRaiSource
         {
            try {
               // Default lookups take the two equipment values and no interface number; for this
               // lookup only unsupported operation and no such equipment are caught.
               eEqType newType = eEqTypeHelper.read(_in);
               eEqType newBomCode = eEqTypeHelper.read(_in);
               _out = r.createReply();
               // The eRaiSource result is encoded through its helper; the same enum is accepted by
               // setDefaultCbitRaiSource and setCbitRaiSource.
               eRaiSourceHelper.write( _out, getDefaultCbitRaiSource( newType, newBomCode));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setInhibitLpbk
         case 12: // setInhibitLpbk
         {
            try {
               // nObj names the target here rather than the ifc used by many per-interface calls;
               // both are read the same way, as an unsigned 32-bit value into a Java int.
               int nObj = _in.read_ulong();
               boolean inhibit = _in.read_boolean();
               _out = r.createReply();
               // Errors from this setter are reported as unsupported operation or provisioning
               // error; no interface-lookup exceptions are caught for this call.
               setInhibitLpbk( nObj, inhibit);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xProvisionError _ex)
            {
               _out = r.createExceptionReply();
               xProvisionErrorHelper.write(_out, _ex);
            }
         } break;
         // getInfo
         case 13: // getInfo
         {
            try {
               int nObj = _in.read_ulong();
               _out = r.createReply();
               // The sInfo struct is the return value and is written directly by its helper. A
               // wrong-interface or unknown-interface error yields an exception reply instead.
               sInfoHelper.write( _out, getInfo( nObj));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // setDefaultNetworkPmPathThresholds
         case 14: // setDefaultNetworkPmPathThresholds
         {
            try {
               // Only one eEqType is read here, with no bomCode after it, so a client sending the
               // two-value layout used by most other default setters would misalign every field
               // that follows.
               eEqType eqType = eEqTypeHelper.read(_in);
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               // The network path thresholds use their own struct type, sNetworkPmPathThresholds,
               // decoded by its matching helper rather than by sThresholdsHelper.
               sNetworkPmPathThresholds value = sNetworkPmPathThresholdsHelper.read(_in);
               _out = r.createReply();
               setDefaultNetworkPmPathThresholds( eqType, thresholdType, value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setDefaultDs1AisOnLofEnabled
         case 15: // setDefaultDs1AisOnLofEnabled
         {
            // Same layout as setDefaultDs1AisvEnabled: eqType, bomCode and then a boolean, with
            // xUnsupportedOperation as the only caught exception.
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               boolean ds1AisOnLofEnabled = _in.read_boolean();
               _out = r.createReply();
               setDefaultDs1AisOnLofEnabled( eqType, bomCode, ds1AisOnLofEnabled);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
         } break;
         // setLoopback
         case 16: // setLoopback
         {
            // setLoopback has the widest exception set of the loopback calls: wrong interface
            // type, unsupported operation, invalid state, busy and no such interface.
            try {
               int nObj = _in.read_ulong();
               // The value is the eLoopback enum of the If package, read by that package's helper;
               // getLoopback returns the same type.
               eLoopback value = eLoopbackHelper.read(_in);
               _out = r.createReply();
               setLoopback( nObj, value);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xInvalidState _ex)
            {
               _out = r.createExceptionReply();
               xInvalidStateHelper.write(_out, _ex);
            }
            catch (xBusy _ex)
            {
               // xBusy is named without a package and is not imported, so it refers to the type in
               // this package; the retiming and send-code setters catch the same type.
               _out = r.createExceptionReply();
               xBusyHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // setDs1RetimingEnabled
         case 17: // setDs1RetimingEnabled
         {
            try {
               // Per-interface retiming flag. Unlike setDs1AisvEnabled and setDs1AisOnLofEnabled,
               // this setter also catches the If xConfigError and xBusy.
               int ifc = _in.read_ulong();
               boolean value = _in.read_boolean();
               _out = r.createReply();
               setDs1RetimingEnabled( ifc, value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xBusy _ex)
            {
               _out = r.createExceptionReply();
               xBusyHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // setNetworkPmPathThresholds
         case 18: // setNetworkPmPathThresholds
         {
            try {
               // Reads the target number, the threshold type and then the network threshold
               // struct; the two-argument form matches setDefaultNetworkPmPathThresholds, with
               // nObj in place of eqType.
               int nObj = _in.read_ulong();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               sNetworkPmPathThresholds value = sNetworkPmPathThresholdsHelper.read(_in);
               _out = r.createReply();
               setNetworkPmPathThresholds( nObj, thresholdType, value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getPmCPBitThresholds
         case 19: // getPmCPBitThresholds
         {
            try {
               int nObj = _in.read_ulong();
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               // getPmCPBitThresholds returns nothing itself; the thresholds travel back through
               // this holder, which is why it is created before the call and written after it.
               sThresholdsHolder value = new sThresholdsHolder();
               _out = r.createReply();
               getPmCPBitThresholds( nObj, isSDH, thresholdType, value);
               sThresholdsHelper.write( _out, value.value);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDefaultPmCPBitThresholds
         case 20: // getDefaultPmCPBitThresholds
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               _out = r.createReply();
               // The default form returns the struct as its result, so no holder is needed and the
               // helper writes the return value directly.
               sThresholdsHelper.write( _out, getDefaultPmCPBitThresholds( eqType, bomCode, isSDH, thresholdType));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setPmCPBitThresholds
         case 21: // setPmCPBitThresholds
         {
            try {
               // Same decode order as getPmCPBitThresholds, with the sThresholds struct added at
               // the end; on success the reply carries no data.
               int nObj = _in.read_ulong();
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               sThresholds value = sThresholdsHelper.read(_in);
               _out = r.createReply();
               setPmCPBitThresholds( nObj, isSDH, thresholdType, value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDs1AisOnLofEnabled
         case 22: // getDs1AisOnLofEnabled
         {
            try {
               int ifc = _in.read_ulong();
               _out = r.createReply();
               // A single boolean is the whole reply body on success; no holder or helper is
               // involved.
               _out.write_boolean( getDs1AisOnLofEnabled( ifc));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getLineStatusLastChange
         case 23: // getLineStatusLastChange
         {
            try {
               int nObj = _in.read_ulong();
               _out = r.createReply();
               // The result is a Java long sent as a 64-bit value, so the client must read it with
               // the matching 64-bit call.
               _out.write_longlong( getLineStatusLastChange( nObj));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // setDefaultDs1Mapping
         case 24: // setDefaultDs1Mapping
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               // The new mapping is an eDs1Mapping enum, read by its helper while the argument
               // list is decoded, before the reply exists.
               eDs1Mapping newDs1Mapping = eDs1MappingHelper.read(_in);
               _out = r.createReply();
               // Only config error and unsupported operation are caught for this default setter;
               // there is no no-such-equipment handling here, unlike setDefaultInhibitLpbk.
               setDefaultDs1Mapping( eqType, bomCode, newDs1Mapping);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
         } break;
         // getPmPathThresholds
         case 25: // getPmPathThresholds
         {
            try {
               int nObj = _in.read_ulong();
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               // Out holder for the path thresholds, filled by getPmPathThresholds; only wrong
               // interface type and no such interface are caught for this getter.
               sThresholdsHolder value = new sThresholdsHolder();
               _out = r.createReply();
               getPmPathThresholds( nObj, isSDH, thresholdType, value);
               sThresholdsHelper.write( _out, value.value);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // setDefaultCbitRaiSource
         case 26: // setDefaultCbitRaiSource
         {
            try {
               eEqType newType = eEqTypeHelper.read(_in);
               eEqType newBomCode = eEqTypeHelper.read(_in);
               // newMode is an eRaiSource value read last, after the two equipment values; it is
               // the same enum that getDefaultCbitRaiSource returns.
               eRaiSource newMode = eRaiSourceHelper.read(_in);
               _out = r.createReply();
               setDefaultCbitRaiSource( newType, newBomCode, newMode);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // getDefaultPmThresholds
         case 27: // getDefaultPmThresholds
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               _out = r.createReply();
               // The default thresholds come back as the return value rather than through a
               // holder, in the same way as getDefaultPmPathThresholds.
               sThresholdsHelper.write( _out, getDefaultPmThresholds( eqType, bomCode, isSDH, thresholdType));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // clearStatsByRegister
         case 28: // clearStatsByRegister
         {
            // Six user exceptions are handled here, the same set as clearStats: config error,
            // wrong interface type, unsupported operation, internal communication error,
            // provisioning error and no such interface.
            try {
               int ifc = _in.read_ulong();
               // allSlots is forwarded as received; any widening of the clear beyond ifc is
               // decided by the operation, not here.
               boolean allSlots = _in.read_boolean();
               eIntervalType intervalType = eIntervalTypeHelper.read(_in);
               eTrafficDirection side = eTrafficDirectionHelper.read(_in);
               // Unlike ifc, the mask is read as a signed 32-bit value, but the bits are kept: a
               // mask with only the top bit set, 0x80000000, arrives as -2147483648.
               int mask = _in.read_long();
               _out = r.createReply();
               clearStatsByRegister( ifc, allSlots, intervalType, side, mask);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xInternalCommError _ex)
            {
               _out = r.createExceptionReply();
               xInternalCommErrorHelper.write(_out, _ex);
            }
            catch (xProvisionError _ex)
            {
               _out = r.createExceptionReply();
               xProvisionErrorHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDefaultDs1RetimingEnabled
         case 29: // getDefaultDs1RetimingEnabled
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               _out = r.createReply();
               // The boolean result is the whole reply body; no-such-equipment is caught for this
               // getter but not for getDefaultDs1AisvEnabled below.
               _out.write_boolean( getDefaultDs1RetimingEnabled( eqType, bomCode));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // getDefaultDs1AisvEnabled
         case 30: // getDefaultDs1AisvEnabled
         {
            // Only xUnsupportedOperation is caught, so any other exception from this default
            // getter leaves _invoke uncaught.
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               _out = r.createReply();
               _out.write_boolean( getDefaultDs1AisvEnabled( eqType, bomCode));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
         } break;
         // getDefaultInhibitLpbk
         case 31: // getDefaultInhibitLpbk
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               _out = r.createReply();
               // The flag returned here is the default counterpart of what getInhibitLpbk reports
               // per object.
               _out.write_boolean( getDefaultInhibitLpbk( eqType, bomCode));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setDefaultDeclareSdBerLevel
         case 32: // setDefaultDeclareSdBerLevel
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               // The Sd level is a signed 16-bit value, read after the two equipment values in the
               // same layout as setDefaultDeclareSfBerLevel.
               short value = _in.read_short();
               _out = r.createReply();
               setDefaultDeclareSdBerLevel( eqType, bomCode, value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setCbitRaiSource
         case 33: // setCbitRaiSource
         {
            try {
               // Per-interface form of setDefaultCbitRaiSource: the interface number replaces the
               // two equipment values, and the mode is the same eRaiSource enum.
               int ifc = _in.read_ulong();
               eRaiSource newMode = eRaiSourceHelper.read(_in);
               _out = r.createReply();
               setCbitRaiSource( ifc, newMode);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xConfigError _ex)
            {
               // This xConfigError is named without a package and is not imported, so it is the
               // type of this package, not the If one caught by most other setters; the two are
               // separate types, so the operation must throw this one for the catch to apply.
               _out = r.createExceptionReply();
               xConfigErrorHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // setDefaultPmCPBitThresholds
         case 34: // setDefaultPmCPBitThresholds
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               // The threshold struct is read last, after the threshold type, in the same layout
               // as setDefaultPmPathThresholds and setDefaultPmThresholds.
               sThresholds value = sThresholdsHelper.read(_in);
               _out = r.createReply();
               setDefaultPmCPBitThresholds( eqType, bomCode, isSDH, thresholdType, value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setDs1AisOnLofEnabled
         case 35: // setDs1AisOnLofEnabled
         {
            try {
               int ifc = _in.read_ulong();
               // The flag is read after the interface number; on success the reply is empty.
               boolean value = _in.read_boolean();
               _out = r.createReply();
               setDs1AisOnLofEnabled( ifc, value);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDefaultDeclareSfBerLevel
         case 36: // getDefaultDeclareSfBerLevel
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               _out = r.createReply();
               // The short result is written as the reply body; its Sd counterpart is
               // getDefaultDeclareSdBerLevel.
               _out.write_short( getDefaultDeclareSfBerLevel( eqType, bomCode));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // getDefaultDs1Mapping
         case 37: // getDefaultDs1Mapping
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               _out = r.createReply();
               // Only xUnsupportedOperation is caught for this default getter, as for
               // getDefaultDs1AisvEnabled.
               eDs1MappingHelper.write( _out, getDefaultDs1Mapping( eqType, bomCode));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
         } break;
         // getNetworkPmPathThresholds
         case 38: // getNetworkPmPathThresholds
         {
            try {
               int ifc = _in.read_ulong();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               // Out holder for the network thresholds: getNetworkPmPathThresholds fills
               // value.value, and the struct's own helper writes it after the call.
               sNetworkPmPathThresholdsHolder value = new sNetworkPmPathThresholdsHolder();
               _out = r.createReply();
               getNetworkPmPathThresholds( ifc, thresholdType, value);
               sNetworkPmPathThresholdsHelper.write( _out, value.value);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getSendCode
         case 39: // getSendCode
         {
            // Like getInterfacesOnSlot and getInhibitLpbk, this case has no try block, so any
            // exception from reading nObj or from getSendCode leaves _invoke for the ORB.
            int nObj = _in.read_ulong();
            _out = r.createReply();
            // The eSendCode result is written by its helper; setSendCode accepts the same enum.
            eSendCodeHelper.write( _out, getSendCode( nObj));
         } break;
         // clearStats
         case 40: // clearStats
         {
            try {
               int ifc = _in.read_ulong();
               // Same first four values as clearStatsByRegister but without the trailing mask, so
               // a client must not send one here or the stream would hold an unread value.
               boolean allSlots = _in.read_boolean();
               eIntervalType intervalType = eIntervalTypeHelper.read(_in);
               eTrafficDirection side = eTrafficDirectionHelper.read(_in);
               _out = r.createReply();
               clearStats( ifc, allSlots, intervalType, side);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xInternalCommError _ex)
            {
               _out = r.createExceptionReply();
               xInternalCommErrorHelper.write(_out, _ex);
            }
            catch (xProvisionError _ex)
            {
               _out = r.createExceptionReply();
               xProvisionErrorHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // setDs1AisvEnabled
         case 41: // setDs1AisvEnabled
         {
            try {
               int ifc = _in.read_ulong();
               // Per-interface flag; only wrong interface type, unsupported operation and no such
               // interface are caught, with no config-error handling.
               boolean value = _in.read_boolean();
               _out = r.createReply();
               setDs1AisvEnabled( ifc, value);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDefaultPmPathThresholdsDS3XM
         case 42: // getDefaultPmPathThresholdsDS3XM
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               // Two holders receive the DS3 and XM threshold sets. They are written in that order
               // after the call, and the client must read them back in the same order.
               sThresholdsHolder thresholdsDS3 = new sThresholdsHolder();
               sThresholdsHolder thresholdsXM = new sThresholdsHolder();
               _out = r.createReply();
               getDefaultPmPathThresholdsDS3XM( eqType, bomCode, isSDH, thresholdType, thresholdsDS3, thresholdsXM);
               sThresholdsHelper.write( _out, thresholdsDS3.value);
               sThresholdsHelper.write( _out, thresholdsXM.value);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setPmThresholds
         case 43: // setPmThresholds
         {
            try {
               // objectID is read the same way as ifc and nObj elsewhere: an unsigned 32-bit value
               // into a Java int.
               int objectID = _in.read_ulong();
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               sThresholds value = sThresholdsHelper.read(_in);
               _out = r.createReply();
               setPmThresholds( objectID, isSDH, thresholdType, value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getPmValidIntervals
         case 44: // getPmValidIntervals
         {
            try {
               int nObj = _in.read_ulong();
               eIntervalType intervalType = eIntervalTypeHelper.read(_in);
               // getEndAddress is the last argument, read after the interval type. The int result
               // is written with write_long, so it goes out as a signed 32-bit value.
               boolean getEndAddress = _in.read_boolean();
               _out = r.createReply();
               _out.write_long( getPmValidIntervals( nObj, intervalType, getEndAddress));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xInternalCommError _ex)
            {
               _out = r.createExceptionReply();
               xInternalCommErrorHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getCbitRaiSource
         case 45: // getCbitRaiSource
         {
            try {
               int ifc = _in.read_ulong();
               _out = r.createReply();
               // The per-interface eRaiSource is written through its helper; a wrong-interface,
               // unsupported or unknown-interface error yields an exception reply.
               eRaiSourceHelper.write( _out, getCbitRaiSource( ifc));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // clearNetworkPmPathStatsByRegister
         case 46: // clearNetworkPmPathStatsByRegister
         {
            try {
               int ifc = _in.read_ulong();
               eIntervalType intervalType = eIntervalTypeHelper.read(_in);
               // As in clearStatsByRegister, the mask is a signed 32-bit read that keeps the bits;
               // this call has no allSlots flag and no traffic direction.
               int mask = _in.read_long();
               _out = r.createReply();
               clearNetworkPmPathStatsByRegister( ifc, intervalType, mask);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xInternalCommError _ex)
            {
               _out = r.createExceptionReply();
               xInternalCommErrorHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getNetworkPmPathStats
         case 47: // getNetworkPmPathStats
         {
            try {
               int ifc = _in.read_ulong();
               eIntervalType intervalType = eIntervalTypeHelper.read(_in);
               short intervalNumber = _in.read_short();
               // Out holder for the network path statistics; getNetworkPmPathStats fills
               // item.value and the helper writes it only after the call returns.
               sNetworkPmPathStatsHolder item = new sNetworkPmPathStatsHolder();
               _out = r.createReply();
               getNetworkPmPathStats( ifc, intervalType, intervalNumber, item);
               sNetworkPmPathStatsHelper.write( _out, item.value);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xInternalCommError _ex)
            {
               _out = r.createExceptionReply();
               xInternalCommErrorHelper.write(_out, _ex);
            }
            catch (xProvisionError _ex)
            {
               _out = r.createExceptionReply();
               xProvisionErrorHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // changeConfig
         case 48: // changeConfig
         {
            try {
               int nObj = _in.read_ulong();
               // The full sConfig struct is decoded before the reply is created, so a struct that
               // cannot be read stops the request before changeConfig is called.
               sConfig newConfig = sConfigHelper.read(_in);
               _out = r.createReply();
               changeConfig( nObj, newConfig);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xConfigError _ex)
            {
               _out = r.createExceptionReply();
               // As in setCbitRaiSource, this is this package's xConfigError, not the If type
               // caught by changeDefaultConfig and most other setters.
               xConfigErrorHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getPmThresholds
         case 49: // getPmThresholds
         {
            try {
               int nObj = _in.read_ulong();
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               // Out holder for the thresholds; getPmThresholds fills it, and only wrong interface
               // type and no such interface are caught.
               sThresholdsHolder value = new sThresholdsHolder();
               _out = r.createReply();
               getPmThresholds( nObj, isSDH, thresholdType, value);
               sThresholdsHelper.write( _out, value.value);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // setDefaultDs1RetimingEnabled
         case 50: // setDefaultDs1RetimingEnabled
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               // The new retiming flag is read last; the reply is empty on success.
               boolean newRetiming = _in.read_boolean();
               _out = r.createReply();
               setDefaultDs1RetimingEnabled( eqType, bomCode, newRetiming);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // getDefaultPmPathThresholds
         case 51: // getDefaultPmPathThresholds
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               _out = r.createReply();
               // The default path thresholds are returned directly and written by
               // sThresholdsHelper without a holder.
               sThresholdsHelper.write( _out, getDefaultPmPathThresholds( eqType, bomCode, isSDH, thresholdType));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // getConfig
         case 52: // getConfig
         {
            try {
               int nObj = _in.read_ulong();
               _out = r.createReply();
               // The sConfig result is written by its helper; changeConfig accepts the same struct
               // type.
               sConfigHelper.write( _out, getConfig( nObj));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // changeDefaultConfig
         case 53: // changeDefaultConfig
         {
            try {
               eEqType newType = eEqTypeHelper.read(_in);
               eEqType newBomCode = eEqTypeHelper.read(_in);
               // One sConfig after the two equipment values; changeDefaultConfigDualRate reads a
               // second config after this one.
               sConfig newConfig = sConfigHelper.read(_in);
               _out = r.createReply();
               changeDefaultConfig( newType, newBomCode, newConfig);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // getDefaultE1SaBit
         case 54: // getDefaultE1SaBit
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               _out = r.createReply();
               // The default eSaBit is written through its helper; only xUnsupportedOperation is
               // caught for this getter.
               eSaBitHelper.write( _out, getDefaultE1SaBit( eqType, bomCode));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
         } break;
         // getE1SaBit
         case 55: // getE1SaBit
         {
            try {
               int ifc = _in.read_ulong();
               _out = r.createReply();
               // Per-interface eSaBit, the value that setE1SaBit writes.
               eSaBitHelper.write( _out, getE1SaBit( ifc));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getStatus
         case 56: // getStatus
         {
            try {
               int ifc = _in.read_ulong();
               _out = r.createReply();
               // The int result is written as an unsigned 32-bit value with the same bits, so -1
               // from getStatus reaches a reader that decodes unsigned as 4294967295.
               _out.write_ulong( getStatus( ifc));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDs1AisvEnabled
         case 57: // getDs1AisvEnabled
         {
            try {
               int ifc = _in.read_ulong();
               _out = r.createReply();
               // Boolean result for one interface; setDs1AisvEnabled sets the same flag.
               _out.write_boolean( getDs1AisvEnabled( ifc));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDefaultDs1AisOnLofEnabled
         case 58: // getDefaultDs1AisOnLofEnabled
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               _out = r.createReply();
               // Only xUnsupportedOperation is caught for this default getter, matching its setter
               // setDefaultDs1AisOnLofEnabled.
               _out.write_boolean( getDefaultDs1AisOnLofEnabled( eqType, bomCode));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
         } break;
         // getInhibitLpbk
         case 59: // getInhibitLpbk
         {
            // No try block, so no user exception is caught for this operation; any exception from
            // reading nObj or from getInhibitLpbk leaves _invoke for the ORB.
            int nObj = _in.read_ulong();
            _out = r.createReply();
            _out.write_boolean( getInhibitLpbk( nObj));
         } break;
         // setSendCode
         case 60: // setSendCode
         {
            try {
               int nObj = _in.read_ulong();
               // The new send code is an eSendCode read after the target number. This setter
               // handles six user exceptions, including invalid state, provisioning error and
               // busy.
               eSendCode sendCode = eSendCodeHelper.read(_in);
               _out = r.createReply();
               setSendCode( nObj, sendCode);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xInvalidState _ex)
            {
               _out = r.createExceptionReply();
               xInvalidStateHelper.write(_out, _ex);
            }
            catch (xProvisionError _ex)
            {
               _out = r.createExceptionReply();
               xProvisionErrorHelper.write(_out, _ex);
            }
            catch (xBusy _ex)
            {
               _out = r.createExceptionReply();
               xBusyHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // get54016Stats
         case 61: // get54016Stats
         {
            try {
               int ifc = _in.read_ulong();
               // requestType is an eAttRequestType enum, read after the interface number and
               // forwarded unchanged.
               eAttRequestType requestType = eAttRequestTypeHelper.read(_in);
               // Out holder for a list of statistics records; get54016Stats fills stats.value and
               // sStatsListHelper writes the whole list after the call.
               sStatsListHolder stats = new sStatsListHolder();
               _out = r.createReply();
               get54016Stats( ifc, requestType, stats);
               sStatsListHelper.write( _out, stats.value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xNotATT54016Mode _ex)
            {
               // xNotATT54016Mode is caught only for this operation in the whole switch and is
               // written by its own helper.
               _out = r.createExceptionReply();
               xNotATT54016ModeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xInternalCommError _ex)
            {
               _out = r.createExceptionReply();
               xInternalCommErrorHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // changeDefaultConfigDualRate
         case 62: // changeDefaultConfigDualRate
         {
            try {
               eEqType newType = eEqTypeHelper.read(_in);
               eEqType newBomCode = eEqTypeHelper.read(_in);
               sConfig newConfig = sConfigHelper.read(_in);
               // The second configuration follows the first on the wire; the operation receives
               // them in the order they were read.
               sConfig newConfig2 = sConfigHelper.read(_in);
               _out = r.createReply();
               // Counterpart of getDefaultConfigDualRate, which returns the two configurations in
               // the same order through two holders.
               changeDefaultConfigDualRate( newType, newBomCode, newConfig, newConfig2);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // clearNetworkPmPathStats
         case 63: // clearNetworkPmPathStats
         {
            try {
               int ifc = _in.read_ulong();
               // Same interface number and interval type as clearNetworkPmPathStatsByRegister,
               // without the mask.
               eIntervalType intervalType = eIntervalTypeHelper.read(_in);
               _out = r.createReply();
               clearNetworkPmPathStats( ifc, intervalType);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xInternalCommError _ex)
            {
               _out = r.createExceptionReply();
               xInternalCommErrorHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDeclareSfBerLevel
         case 64: // getDeclareSfBerLevel
         {
            try {
               int ifc = _in.read_ulong();
               _out = r.createReply();
               // Per-interface Sf level returned as a short; setDeclareSfBerLevel writes it.
               _out.write_short( getDeclareSfBerLevel( ifc));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDs1RetimingEnabled
         case 65: // getDs1RetimingEnabled
         {
            try {
               int ifc = _in.read_ulong();
               _out = r.createReply();
               // Boolean result for one interface; setDs1RetimingEnabled sets it.
               _out.write_boolean( getDs1RetimingEnabled( ifc));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDefaultConfig
         case 66: // getDefaultConfig
         {
            try {
               eEqType newType = eEqTypeHelper.read(_in);
               eEqType newBomCode = eEqTypeHelper.read(_in);
               _out = r.createReply();
               // The default sConfig is returned directly; getDefaultConfigDualRate instead fills
               // two holders.
               sConfigHelper.write( _out, getDefaultConfig( newType, newBomCode));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setDs1Mapping
         case 67: // setDs1Mapping
         {
            try {
               int ifc = _in.read_ulong();
               // The new mapping is read after the interface number; the same eDs1Mapping enum is
               // returned by getDs1Mapping.
               eDs1Mapping newMapping = eDs1MappingHelper.read(_in);
               _out = r.createReply();
               setDs1Mapping( ifc, newMapping);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // setDeclareSdBerLevel
         case 68: // setDeclareSdBerLevel
         {
            try {
               int ifc = _in.read_ulong();
               // The Sd level is a signed 16-bit value. Unlike setDefaultDeclareSdBerLevel, no
               // config error is caught for this per-interface setter.
               short value = _in.read_short();
               _out = r.createReply();
               setDeclareSdBerLevel( ifc, value);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDs1Mapping
         case 69: // getDs1Mapping
         {
            try {
               int ifc = _in.read_ulong();
               _out = r.createReply();
               // The eDs1Mapping result is written through its helper.
               eDs1MappingHelper.write( _out, getDs1Mapping( ifc));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDefaultDeclareSdBerLevel
         case 70: // getDefaultDeclareSdBerLevel
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               _out = r.createReply();
               // The default Sd level is written as a short; getDefaultDeclareSfBerLevel returns
               // its Sf counterpart in the same way.
               _out.write_short( getDefaultDeclareSdBerLevel( eqType, bomCode));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setDefaultPmThresholds
         case 71: // setDefaultPmThresholds
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               // The sThresholds struct is read after the threshold type, in the same layout as
               // setDefaultPmCPBitThresholds.
               sThresholds value = sThresholdsHelper.read(_in);
               _out = r.createReply();
               setDefaultPmThresholds( eqType, bomCode, isSDH, thresholdType, value);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // setDeclareSfBerLevel
         case 72: // setDeclareSfBerLevel
         {
            try {
               int ifc = _in.read_ulong();
               // Per-interface Sf level as a signed 16-bit value; only wrong interface type,
               // unsupported operation and no such interface are caught.
               short value = _in.read_short();
               _out = r.createReply();
               setDeclareSfBerLevel( ifc, value);
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getDefaultNetworkPmPathThresholds
         case 73: // getDefaultNetworkPmPathThresholds
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               // Only eqType precedes the threshold type here, matching
               // setDefaultNetworkPmPathThresholds rather than the two-value defaults.
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               _out = r.createReply();
               sNetworkPmPathThresholdsHelper.write( _out, getDefaultNetworkPmPathThresholds( eqType, thresholdType));
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
         // getReceivedFrameFormat
         case 74: // getReceivedFrameFormat
         {
            try {
               int ifc = _in.read_ulong();
               _out = r.createReply();
               // The frame format is returned as an eLineType value and written by that enum's
               // helper.
               eLineTypeHelper.write( _out, getReceivedFrameFormat( ifc));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // getLoopback
         case 75: // getLoopback
         {
            try {
               int nObj = _in.read_ulong();
               _out = r.createReply();
               // The If package's eLoopback result is written through its helper; only wrong
               // interface type and no such interface are caught for this getter.
               eLoopbackHelper.write( _out, getLoopback( nObj));
            }
            catch (xWrongInterfaceType _ex)
            {
               _out = r.createExceptionReply();
               xWrongInterfaceTypeHelper.write(_out, _ex);
            }
            catch (xNoSuchInterface _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchInterfaceHelper.write(_out, _ex);
            }
         } break;
         // setDefaultPmPathThresholdsDS3XM
         case 76: // setDefaultPmPathThresholdsDS3XM
         {
            try {
               eEqType eqType = eEqTypeHelper.read(_in);
               eEqType bomCode = eEqTypeHelper.read(_in);
               boolean isSDH = _in.read_boolean();
               eThresholdType thresholdType = eThresholdTypeHelper.read(_in);
               // The DS3 set comes first on the wire and the XM set second, the same order in
               // which getDefaultPmPathThresholdsDS3XM writes them back.
               sThresholds thresholdsDS3 = sThresholdsHelper.read(_in);
               sThresholds thresholdsXM = sThresholdsHelper.read(_in);
               _out = r.createReply();
               setDefaultPmPathThresholdsDS3XM( eqType, bomCode, isSDH, thresholdType, thresholdsDS3, thresholdsXM);
            }
            catch (sellatix.cms.idl.If.xConfigError _ex)
            {
               _out = r.createExceptionReply();
               sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _ex);
            }
            catch (xUnsupportedOperation _ex)
            {
               _out = r.createExceptionReply();
               xUnsupportedOperationHelper.write(_out, _ex);
            }
            catch (xNoSuchEquipment _ex)
            {
               _out = r.createExceptionReply();
               xNoSuchEquipmentHelper.write(_out, _ex);
            }
         } break;
      }
      // Returns the reply built by whichever path ran: the normal reply with any results appended,
      // or the exception reply made by a catch block.
      return _out;
   }

   /**
    * Reports the repository ids this servant supports, which the POA uses when it creates
    * references for it. Both arguments are ignored, so every object served by this class reports
    * the same single id.
    */
   public String[] _all_interfaces(POA poa, byte[] objectId)
   {
      return ids;
   }
}
