/*
 * Server-side skeleton that turns incoming CORBA requests for the Trunk interface into calls on
 * the abstract TrunkOperations methods a subclass supplies. The ORB hands each request to _invoke
 * with the operation name, an input stream of arguments and a response handler; the name is mapped
 * through a static table to a case number, the case unmarshals arguments in declared order, calls
 * the operation, and marshals either the result and any out value or one of that operation's
 * declared user exceptions. The only shared state is the name table and the repository id list,
 * both filled when the class loads. _this yields a typed reference to the servant.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.eWavelengthHelper;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Common.sEtherMacAddrHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import sellatix.cms.idl.If.eLoopback;

/**
 * Abstract because the Trunk operations themselves come from TrunkOperations and must be written
 * in a subclass; this class adds only request dispatch and interface identity.
 */
public abstract class TrunkPOA extends org.omg.PortableServer.Servant
 implements TrunkOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  /**
   * Maps each operation name, exactly as the ORB passes it, to the case number used in _invoke.
   * Numbers run from 0 to 109 and each is used once; a new operation needs both an entry here and
   * a case with the same number, otherwise requests for it are refused with BAD_OPERATION. The
   * attribute read is listed under its _get_ prefixed name.
   */
  static
  {
    _methods.put ("setTermMode", new java.lang.Integer (0));
    _methods.put ("getLineStats", new java.lang.Integer (1));
    _methods.put ("setDefaultLinePmThresholdsByLineType", new java.lang.Integer (2));
    _methods.put ("getCardThresholds", new java.lang.Integer (3));
    _methods.put ("getTTITraceFormat", new java.lang.Integer (4));
    _methods.put ("setRegenPeerSlot", new java.lang.Integer (5));
    _methods.put ("getReceivedTTITrace", new java.lang.Integer (6));
    _methods.put ("getDefaultOpticsTCAThresholds", new java.lang.Integer (7));
    _methods.put ("getLineThresholds", new java.lang.Integer (8));
    _methods.put ("getCurrentPayloadLabel", new java.lang.Integer (9));
    _methods.put ("getOTNStats", new java.lang.Integer (10));
    _methods.put ("getOpticsCurrentValues", new java.lang.Integer (11));
    _methods.put ("getFECThresholds", new java.lang.Integer (12));
    _methods.put ("setOpticsAlmThresholds", new java.lang.Integer (13));
    _methods.put ("getOTNPmValidIntervals", new java.lang.Integer (14));
    _methods.put ("setLineThresholds", new java.lang.Integer (15));
    _methods.put ("setWavelength", new java.lang.Integer (16));
    _methods.put ("setRegenPeerSlotIndex", new java.lang.Integer (17));
    _methods.put ("getDefaultLineSdBerLevel", new java.lang.Integer (18));
    _methods.put ("getTTITraceMode", new java.lang.Integer (19));
    _methods.put ("getPayloadType", new java.lang.Integer (20));
    _methods.put ("setDefaultOpticsTCAThresholds", new java.lang.Integer (21));
    _methods.put ("setLineDeclareSdBerLevel", new java.lang.Integer (22));
    _methods.put ("getDefaultFECMode", new java.lang.Integer (23));
    _methods.put ("getFTFLStatus", new java.lang.Integer (24));
    _methods.put ("getOTNStatus", new java.lang.Integer (25));
    _methods.put ("setDefaultLineSdBerLevel", new java.lang.Integer (26));
    _methods.put ("getBulkOpticsStats", new java.lang.Integer (27));
    _methods.put ("setDwdmCardConfigWithPeerIndex", new java.lang.Integer (28));
    _methods.put ("get8B10BStats", new java.lang.Integer (29));
    _methods.put ("setLoopback", new java.lang.Integer (30));
    _methods.put ("getRegenPeerSlot", new java.lang.Integer (31));
    _methods.put ("getOpticsPmValidIntervals", new java.lang.Integer (32));
    _methods.put ("getDefaultTermMode", new java.lang.Integer (33));
    _methods.put ("clearOpticsStatsByRegister", new java.lang.Integer (34));
    _methods.put ("getMappingType", new java.lang.Integer (35));
    _methods.put ("getOpticsTCAThresholds", new java.lang.Integer (36));
    _methods.put ("setAisSquelchMode", new java.lang.Integer (37));
    _methods.put ("getDefaultG709OTN", new java.lang.Integer (38));
    _methods.put ("setDefaultFECThresholds", new java.lang.Integer (39));
    _methods.put ("getMacAddress", new java.lang.Integer (40));
    _methods.put ("setOpticsTCAThresholds", new java.lang.Integer (41));
    _methods.put ("getDefaultSectionPmThresholdsByLineType", new java.lang.Integer (42));
    _methods.put ("getOpticsStats", new java.lang.Integer (43));
    _methods.put ("setDwdmCardConfig", new java.lang.Integer (44));
    _methods.put ("getLineDeclareSfBerLevel", new java.lang.Integer (45));
    _methods.put ("getDefaultLinePmThresholdsByPayloadDataType", new java.lang.Integer (46));
    _methods.put ("setMacAddress", new java.lang.Integer (47));
    _methods.put ("getLineInterfacesOnSlot", new java.lang.Integer (48));
    _methods.put ("getRegenPeerSlotIndex", new java.lang.Integer (49));
    _methods.put ("clearOTNStats", new java.lang.Integer (50));
    _methods.put ("getGFPInterfacesOnSlot", new java.lang.Integer (51));
    _methods.put ("setDefaultOTNThresholds", new java.lang.Integer (52));
    _methods.put ("getFECStats", new java.lang.Integer (53));
    _methods.put ("setDefaultMappingType", new java.lang.Integer (54));
    _methods.put ("_get_dwdmNumberDefinitions", new java.lang.Integer (55));
    _methods.put ("setSendTTITrace", new java.lang.Integer (56));
    _methods.put ("deleteTCM", new java.lang.Integer (57));
    _methods.put ("enableFTFL", new java.lang.Integer (58));
    _methods.put ("getDefaultOTNThresholds", new java.lang.Integer (59));
    _methods.put ("getPassThruInterfacesOnSlot", new java.lang.Integer (60));
    _methods.put ("setDefaultLinePmThresholdsByPayloadDataType", new java.lang.Integer (61));
    _methods.put ("getDwdmCardConfig", new java.lang.Integer (62));
    _methods.put ("getDefaultMappingType", new java.lang.Integer (63));
    _methods.put ("getDefaultSectionPmThresholdsByPayloadDataType", new java.lang.Integer (64));
    _methods.put ("getDefault8B10BPmThresholds", new java.lang.Integer (65));
    _methods.put ("getBulkOTNStats", new java.lang.Integer (66));
    _methods.put ("getBulkFECStats", new java.lang.Integer (67));
    _methods.put ("setFECThresholds", new java.lang.Integer (68));
    _methods.put ("clearLineStats", new java.lang.Integer (69));
    _methods.put ("getLineDeclareSdBerLevel", new java.lang.Integer (70));
    _methods.put ("getLineType", new java.lang.Integer (71));
    _methods.put ("clearOpticsStats", new java.lang.Integer (72));
    _methods.put ("getFECMode", new java.lang.Integer (73));
    _methods.put ("setOTNThresholds", new java.lang.Integer (74));
    _methods.put ("clearOTNStatsByRegister", new java.lang.Integer (75));
    _methods.put ("clear8B10BStats", new java.lang.Integer (76));
    _methods.put ("clearFECStatsByRegister", new java.lang.Integer (77));
    _methods.put ("setDefault8B10BPmThresholds", new java.lang.Integer (78));
    _methods.put ("getWavelength", new java.lang.Integer (79));
    _methods.put ("setTTITraceFormat", new java.lang.Integer (80));
    _methods.put ("setTTITraceMode", new java.lang.Integer (81));
    _methods.put ("setDefaultDwdmConfigData", new java.lang.Integer (82));
    _methods.put ("getOpticsAlmThresholds", new java.lang.Integer (83));
    _methods.put ("getExpectedTTITrace", new java.lang.Integer (84));
    _methods.put ("getSendTTITrace", new java.lang.Integer (85));
    _methods.put ("setExpectedTTITrace", new java.lang.Integer (86));
    _methods.put ("setDefaultSectionPmThresholdsByPayloadDataType", new java.lang.Integer (87));
    _methods.put ("getDefaultLinePmThresholdsByLineType", new java.lang.Integer (88));
    _methods.put ("getDefaultOpticsAlmThresholds", new java.lang.Integer (89));
    _methods.put ("clear8B10BStatsByRegister", new java.lang.Integer (90));
    _methods.put ("getDataRate", new java.lang.Integer (91));
    _methods.put ("getDefaultFECThresholds", new java.lang.Integer (92));
    _methods.put ("getOTNThresholds", new java.lang.Integer (93));
    _methods.put ("addTCM", new java.lang.Integer (94));
    _methods.put ("get8B10BThresholds", new java.lang.Integer (95));
    _methods.put ("getDefaultAisSquelchMode", new java.lang.Integer (96));
    _methods.put ("clearFECStats", new java.lang.Integer (97));
    _methods.put ("set8B10BThresholds", new java.lang.Integer (98));
    _methods.put ("getTCMList", new java.lang.Integer (99));
    _methods.put ("setDefaultOpticsAlmThresholds", new java.lang.Integer (100));
    _methods.put ("getLoopback", new java.lang.Integer (101));
    _methods.put ("setDefaultDwdmPluggableType", new java.lang.Integer (102));
    _methods.put ("getFECPmValidIntervals", new java.lang.Integer (103));
    _methods.put ("getTermMode", new java.lang.Integer (104));
    _methods.put ("getAisSquelchMode", new java.lang.Integer (105));
    _methods.put ("getBulk8B10BStats", new java.lang.Integer (106));
    _methods.put ("getLineCurrentlyActive", new java.lang.Integer (107));
    _methods.put ("enableOTN", new java.lang.Integer (108));
    _methods.put ("setDefaultSectionPmThresholdsByLineType", new java.lang.Integer (109));
  }

  /**
   * Runs one request. Each case asks for a normal reply only after the operation has returned, so
   * a declared user exception thrown by the operation leads to an exception reply instead and no
   * normal reply is ever started. Exceptions outside a case's catch list, including CORBA system
   * exceptions and runtime errors, are not caught here and leave _invoke for the ORB to handle.
   * The returned stream is the one the response handler created.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Every case that completes normally assigns this, through createReply or
    // createExceptionReply, so a null is never returned.
    org.omg.CORBA.portable.OutputStream out = null;
    // Hashtable lookup by the exact, case-sensitive operation name; an unknown name yields null.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // Unknown operations are refused before any argument is read, with minor code 0 and
    // COMPLETED_MAYBE.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Within every case the arguments are read in the order the client wrote them; reordering
    // reads would misalign every later value in the stream.
    switch (__method.intValue ())
    {
       // Void operation: after a normal reply nothing is written. Failures come back as wrong
       // interface type, configuration error or no such interface, each marshalled by its own
       // helper.
       case 0:  // setTermMode
       {
         try {
           // read_ulong returns the 32 unsigned bits in a signed int, so an index above 2147483647
           // arrives negative, for example 4294967295 becomes -1; the same holds for every
           // unsigned long read below.
           int pCardIndex = in.read_ulong ();
           eTermMode pTermMode = sellatix.cms.idl.Dwdm.eTermModeHelper.read (in);
           this.setTermMode (pCardIndex, pTermMode);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Four arguments in fixed order: port, a direct flag, the interval type and a signed short
       // interval number. The returned statistics struct is written after the reply header.
       // Besides the two interface errors, an internal communication error from the operation
       // becomes an exception reply.
       case 1:  // getLineStats
       {
         try {
           int pPort = in.read_ulong ();
           boolean pIsDirect = in.read_boolean ();
           eIntervalType pIntervalType = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           short pInterval = in.read_short ();
           sLinePmStats $result = this.getLineStats (pPort, pIsDirect, pIntervalType, pInterval);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.sLinePmStatsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Reads two equipment types, a line type, a direct flag, an interval type and a SonetMedia
       // line thresholds struct, then hands all six to the operation. Being keyed by equipment
       // types rather than an interface, it reports equipment-level failures: configuration error,
       // unsupported operation or no such equipment.
       case 2:  // setDefaultLinePmThresholdsByLineType
       {
         try {
           eEqType pEqType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eEqType pPeerEqType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eDwdmLineType pLineType = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (in);
           boolean pIsDirect = in.read_boolean ();
           eIntervalType pIntervalType = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           sellatix.cms.idl.SonetMedia.sLineThresholds pThresholds = sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.read (in);
           this.setDefaultLinePmThresholdsByLineType (pEqType, pPeerEqType, pLineType, pIsDirect, pIntervalType, pThresholds);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // The result comes back through an out parameter rather than a return value. Only the port
       // is on the input stream; the out value never is.
       case 3:  // getCardThresholds
       {
         try {
           int pPort = in.read_ulong ();
           // The holder starts empty and the operation is expected to fill its value, which is
           // then written after createReply; if value is left unset, the list helper is handed
           // null.
           sLineThresholdsListHolder pThresholds = new sLineThresholdsListHolder ();
           this.getCardThresholds (pPort, pThresholds);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.sLineThresholdsListHelper.write (out, pThresholds.value);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Port then monitor type select the trace format to return, which is written through
       // eTraceFormatHelper. Only wrong interface type and no such interface are declared, so
       // other failures leave _invoke uncaught.
       case 4:  // getTTITraceFormat
       {
         try {
           int pPort = in.read_ulong ();
           eMonitorType pType = sellatix.cms.idl.Dwdm.eMonitorTypeHelper.read (in);
           eTraceFormat $result = this.getTTITraceFormat (pPort, pType);
           out = $rh.createReply();
           eTraceFormatHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Takes a trunk index then a slot index and returns nothing; configuration errors are
       // reported alongside the two interface errors.
       case 5:  // setRegenPeerSlot
       {
         try {
           int pTrunkIndex = in.read_ulong ();
           // read_ushort keeps 16 unsigned bits in a signed short, so values 32768 to 65535 arrive
           // as -32768 to -1.
           short pSlotIndex = in.read_ushort ();
           this.setRegenPeerSlot (pTrunkIndex, pSlotIndex);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Port and monitor type are read first; the trace itself is an out parameter and is not
       // present on the input stream.
       case 6:  // getReceivedTTITrace
       {
         try {
           int pPort = in.read_ulong ();
           eMonitorType pType = sellatix.cms.idl.Dwdm.eMonitorTypeHelper.read (in);
           // Filled by the operation and written with tTraceArrayHelper once a normal reply
           // exists; three failures are declared, including internal communication error.
           tTraceArrayHolder pTraces = new tTraceArrayHolder ();
           this.getReceivedTTITrace (pPort, pType, pTraces);
           out = $rh.createReply();
           tTraceArrayHelper.write (out, pTraces.value);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Looks up default optics TCA thresholds keyed by two equipment types, a line type and an
       // interval type. No specific interface is named, so failures are unsupported operation or
       // no such equipment.
       case 7:  // getDefaultOpticsTCAThresholds
       {
         try {
           eEqType pEqType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eEqType pPeerEqType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eDwdmLineType pLineType = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (in);
           eIntervalType pInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           sLaserThresholds $result = this.getDefaultOpticsTCAThresholds (pEqType, pPeerEqType, pLineType, pInterval);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Single index in, Dwdm line thresholds struct out. This is the Dwdm sLineThresholds, not
       // the SonetMedia struct of the same simple name used by the default line threshold
       // operations.
       case 8:  // getLineThresholds
       {
         try {
           int pPort = in.read_ulong ();
           sLineThresholds $result = this.getLineThresholds (pPort);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.sLineThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Reads an index and a monitor type and returns one byte written as an octet. Java bytes
       // are signed, so a label 0xFF is held as -1 here but sent as the same bit pattern.
       case 9:  // getCurrentPayloadLabel
       {
         try {
           int pTrunkindex = in.read_ulong ();
           eMonitorType pThisEnd = sellatix.cms.idl.Dwdm.eMonitorTypeHelper.read (in);
           byte $result = this.getCurrentPayloadLabel (pTrunkindex, pThisEnd);
           out = $rh.createReply();
           out.write_octet ($result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Same argument layout as the line statistics call (index, direct flag, interval type,
       // signed short interval number) but the result is an OTN statistics struct written with its
       // own helper.
       case 10:  // getOTNStats
       {
         try {
           int pPort = in.read_ulong ();
           boolean pIsDirect = in.read_boolean ();
           eIntervalType IntervalType = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           short pInterval = in.read_short ();
           sOTNLinePmStats $result = this.getOTNStats (pPort, pIsDirect, IntervalType, pInterval);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Only an index is read, and the current optics values struct is written on success. Four
       // failures are declared, including unsupported operation, more than most per-interface
       // reads in this class.
       case 11:  // getOpticsCurrentValues
       {
         try {
           int pPort = in.read_ulong ();
           sOpticsCurrentValues $result = this.getOpticsCurrentValues (pPort);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.sOpticsCurrentValuesHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Returns FEC thresholds for one trunk; the index comes before the interval type on the
       // stream, and the client stub must write them in that order.
       case 12:  // getFECThresholds
       {
         try {
           int pTrunkIndex = in.read_ulong ();
           eIntervalType pIntervalType = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           sFECPmThresholds $result = this.getFECThresholds (pTrunkIndex, pIntervalType);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.sFECPmThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Reads an index and a laser thresholds struct and passes both to the operation; a
       // successful call replies with no body, and failures are configuration error, wrong
       // interface type or no such interface.
       case 13:  // setOpticsAlmThresholds
       {
         try {
           int oduIndex = in.read_ulong ();
           sLaserThresholds thresholds = sLaserThresholdsHelper.read (in);
           this.setOpticsAlmThresholds (oduIndex, thresholds);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // The int result goes out with write_long, a signed 32-bit value, so it is sent without
       // conversion.
       case 14:  // getOTNPmValidIntervals
       {
         try {
           int oduIndex = in.read_ulong ();
           int $result = this.getOTNPmValidIntervals (oduIndex);
           out = $rh.createReply();
           out.write_long ($result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Index then Dwdm line thresholds struct; the getLineThresholds case returns the same
       // struct type for one index.
       case 15:  // setLineThresholds
       {
         try {
           int oduIndex = in.read_ulong ();
           sLineThresholds thresholds = sLineThresholdsHelper.read (in);
           this.setLineThresholds (oduIndex, thresholds);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // The wavelength enum is decoded with eWavelengthHelper. Configuration problems come back
       // as the detailed Dwdm configuration error rather than the If configuration error most
       // setters here use.
       case 16:  // setWavelength
       {
         try {
           int oduIndex = in.read_ulong ();
           eWavelength wl = eWavelengthHelper.read (in);
           this.setWavelength (oduIndex, wl);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Dwdm.xDetailedConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Both indexes are unsigned longs, unlike setRegenPeerSlot whose slot is an unsigned short;
       // getRegenPeerSlotIndex returns its value as an unsigned long too.
       case 17:  // setRegenPeerSlotIndex
       {
         try {
           int oduIdx = in.read_ulong ();
           int ioSlotIdx = in.read_ulong ();
           this.setRegenPeerSlotIndex (oduIdx, ioSlotIdx);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Takes two equipment types and returns a default SD BER level as a signed short;
       // setDefaultLineSdBerLevel takes the same two keys plus the level.
       case 18:  // getDefaultLineSdBerLevel
       {
         try {
           eEqType eqTypeA = eEqTypeHelper.read (in);
           eEqType eqTypeZ = eEqTypeHelper.read (in);
           short $result = this.getDefaultLineSdBerLevel (eqTypeA, eqTypeZ);
           out = $rh.createReply();
           out.write_short ($result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Trace mode keyed by index and monitor type, encoded with eTraceModeHelper; the
       // setTTITraceMode case reads these two keys before the new mode.
       case 19:  // getTTITraceMode
       {
         try {
           int oduIndex = in.read_ulong ();
           eMonitorType ttiType = eMonitorTypeHelper.read (in);
           eTraceMode $result = this.getTTITraceMode (oduIndex, ttiType);
           out = $rh.createReply();
           eTraceModeHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Index in, payload type enum out; no internal communication error is declared, unlike the
       // statistics reads.
       case 20:  // getPayloadType
       {
         try {
           int oduIndex = in.read_ulong ();
           ePayloadType $result = this.getPayloadType (oduIndex);
           out = $rh.createReply();
           ePayloadTypeHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Writes default optics TCA thresholds: two equipment types, a line type, an interval type,
       // then the thresholds struct last. getDefaultOpticsTCAThresholds reads with the same four
       // keys in the same order.
       case 21:  // setDefaultOpticsTCAThresholds
       {
         try {
           eEqType eqTypeA = eEqTypeHelper.read (in);
           eEqType eqTypeZ = eEqTypeHelper.read (in);
           eDwdmLineType lineType = eDwdmLineTypeHelper.read (in);
           eIntervalType pmInterval = eIntervalTypeHelper.read (in);
           sLaserThresholds thresholds = sLaserThresholdsHelper.read (in);
           this.setDefaultOpticsTCAThresholds (eqTypeA, eqTypeZ, lineType, pmInterval, thresholds);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Index then a signed short BER level; getLineDeclareSdBerLevel returns a level in the same
       // signed short form.
       case 22:  // setLineDeclareSdBerLevel
       {
         try {
           int oduIdx = in.read_ulong ();
           short ber = in.read_short ();
           this.setLineDeclareSdBerLevel (oduIdx, ber);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Default FEC mode for a single equipment type, encoded with eDwdmFecModeHelper; failures
       // are unsupported operation or no such equipment.
       case 23:  // getDefaultFECMode
       {
         try {
           eEqType eqType = eEqTypeHelper.read (in);
           eDwdmFecMode $result = this.getDefaultFECMode (eqType);
           out = $rh.createReply();
           eDwdmFecModeHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Returns a flag for one index as a CORBA boolean; enableFTFL takes a flag for the same
       // kind of index.
       case 24:  // getFTFLStatus
       {
         try {
           int oduIndex = in.read_ulong ();
           boolean $result = this.getFTFLStatus (oduIndex);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Returns a flag for one index as a CORBA boolean; enableOTN takes a flag together with a
       // FEC mode and a mapping type.
       case 25:  // getOTNStatus
       {
         try {
           int oduIndex = in.read_ulong ();
           boolean $result = this.getOTNStatus (oduIndex);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Sets a default SD BER level for an equipment type pair; unlike the read, it can also fail
       // with a configuration error.
       case 26:  // setDefaultLineSdBerLevel
       {
         try {
           eEqType eqTypeA = eEqTypeHelper.read (in);
           eEqType eqTypeZ = eEqTypeHelper.read (in);
           short ber = in.read_short ();
           this.setDefaultLineSdBerLevel (eqTypeA, eqTypeZ, ber);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Bulk read with one unsigned long argument and the result in a list holder. Wrong
       // interface type is not declared, so only internal communication error and no such
       // interface become exception replies.
       case 27:  // getBulkOpticsStats
       {
         try {
           int debug_id = in.read_ulong ();
           // Created empty; the operation fills value, which is written only after createReply.
           sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHolder dataIn = new sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHolder ();
           this.getBulkOpticsStats (debug_id, dataIn);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHelper.write (out, dataIn.value);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Reads an index and a full card config struct; the same struct type is accepted by
       // setDwdmCardConfig and returned by getDwdmCardConfig, and configuration failures use the
       // detailed Dwdm error.
       case 28:  // setDwdmCardConfigWithPeerIndex
       {
         try {
           int debug_id = in.read_ulong ();
           sellatix.cms.idl.Dwdm.sDwdmCardConfig dataIn = sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.read (in);
           this.setDwdmCardConfigWithPeerIndex (debug_id, dataIn);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Dwdm.xDetailedConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Index, interval type and a signed short count of intervals back select one 8B10B
       // statistics struct; internal communication error is among the three declared failures.
       case 29:  // get8B10BStats
       {
         try {
           int debug_id = in.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType intervalToReturnDataFor = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           short numIntervalsBack = in.read_short ();
           sellatix.cms.idl.Dwdm.s8B10BPmStats $result = this.get8B10BStats (debug_id, intervalToReturnDataFor, numIntervalsBack);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.s8B10BPmStatsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // The new loopback mode is an If enum; configuration failures come back as the detailed
       // Dwdm error, and a successful call replies with no body.
       case 30:  // setLoopback
       {
         try {
           int debug_id = in.read_ulong ();
           sellatix.cms.idl.If.eLoopback newMode = sellatix.cms.idl.If.eLoopbackHelper.read (in);
           this.setLoopback (debug_id, newMode);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Dwdm.xDetailedConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Returns the regen peer slot for one index as an unsigned short.
       case 31:  // getRegenPeerSlot
       {
         try {
           int debug_id = in.read_ulong ();
           short $result = this.getRegenPeerSlot (debug_id);
           out = $rh.createReply();
           // write_ushort sends the low 16 bits, so a Java short of -1 goes out as 65535,
           // mirroring the read in setRegenPeerSlot.
           out.write_ushort ($result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Like the OTN and FEC valid-interval reads, returns a signed long count for one index and
       // can fail with an internal communication error.
       case 32:  // getOpticsPmValidIntervals
       {
         try {
           int debug_id = in.read_ulong ();
           int $result = this.getOpticsPmValidIntervals (debug_id);
           out = $rh.createReply();
           out.write_long ($result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Default term mode for one equipment type; setDefaultDwdmConfigData writes a default term
       // mode together with an AIS squelch mode.
       case 33:  // getDefaultTermMode
       {
         try {
           sellatix.cms.idl.Equipment.eEqType eqType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           sellatix.cms.idl.Dwdm.eTermMode $result = this.getDefaultTermMode (eqType);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.eTermModeHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Reads index, interval type and a register selector, in that order, then calls the clear;
       // the reply has no body.
       case 34:  // clearOpticsStatsByRegister
       {
         try {
           int debug_id = in.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType intervalsToClear = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           // read_long is signed, unlike the unsigned index before it, so the full int range
           // reaches the operation as sent.
           int description = in.read_long ();
           this.clearOpticsStatsByRegister (debug_id, intervalsToClear, description);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Mapping type for one index; the default counterpart in getDefaultMappingType is keyed by
       // equipment type instead.
       case 35:  // getMappingType
       {
         try {
           int debug_id = in.read_ulong ();
           sellatix.cms.idl.Dwdm.eMappingType $result = this.getMappingType (debug_id);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.eMappingTypeHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Current optics TCA thresholds for an index and interval type; setOpticsTCAThresholds
       // takes the thresholds before the interval, the opposite order to this read.
       case 36:  // getOpticsTCAThresholds
       {
         try {
           int debug_id = in.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType pmInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           sellatix.cms.idl.Dwdm.sLaserThresholds $result = this.getOpticsTCAThresholds (debug_id, pmInterval);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // AIS squelch mode setter; configuration failures use the If configuration error, not the
       // detailed Dwdm one used by setLoopback.
       case 37:  // setAisSquelchMode
       {
         try {
           int debug_id = in.read_ulong ();
           sellatix.cms.idl.Dwdm.eAisSquelchMode newMode = sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.read (in);
           this.setAisSquelchMode (debug_id, newMode);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Returns a default OTN flag for one equipment type as a boolean; failures are unsupported
       // operation or no such equipment.
       case 38:  // getDefaultG709OTN
       {
         try {
           sellatix.cms.idl.Equipment.eEqType eqType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           boolean $result = this.getDefaultG709OTN (eqType);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Five arguments: two equipment types, interval type, FEC mode and the thresholds struct.
       // getDefaultFECThresholds reads with the same first four keys in the same order.
       case 39:  // setDefaultFECThresholds
       {
         try {
           sellatix.cms.idl.Equipment.eEqType eqType1 = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           sellatix.cms.idl.Equipment.eEqType eqType2 = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           sellatix.cms.idl.Common.eIntervalType pmInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           sellatix.cms.idl.Dwdm.eDwdmFecMode fecSetID = sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.read (in);
           sellatix.cms.idl.Dwdm.sFECPmThresholds thresholds = sellatix.cms.idl.Dwdm.sFECPmThresholdsHelper.read (in);
           this.setDefaultFECThresholds (eqType1, eqType2, pmInterval, fecSetID, thresholds);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Returns a MAC address struct through sEtherMacAddrHelper; setMacAddress accepts the same
       // struct.
       case 40:  // getMacAddress
       {
         try {
           int debug_id = in.read_ulong ();
           sellatix.cms.idl.Common.sEtherMacAddr $result = this.getMacAddress (debug_id);
           out = $rh.createReply();
           sellatix.cms.idl.Common.sEtherMacAddrHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Argument order is index, thresholds, then interval type; a client that sent the interval
       // first would have its bytes decoded as thresholds.
       case 41:  // setOpticsTCAThresholds
       {
         try {
           int slotIndex = in.read_ulong ();
           sLaserThresholds thresholds = sLaserThresholdsHelper.read (in);
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           this.setOpticsTCAThresholds (slotIndex, thresholds, intervalType);
           out = $rh.createReply();
         } catch (xConfigError $ex) {
           out = $rh.createExceptionReply ();
           xConfigErrorHelper.write (out, $ex);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Default section thresholds keyed by two equipment types, a line type, a boolean and an
       // interval type; the result is the SonetMedia section thresholds struct.
       case 42:  // getDefaultSectionPmThresholdsByLineType
       {
         try {
           eEqType lineEqType = eEqTypeHelper.read (in);
           eEqType eqType = eEqTypeHelper.read (in);
           eDwdmLineType lineType = eDwdmLineTypeHelper.read (in);
           boolean isErrorCountDefect = in.read_boolean ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           sSectionThresholds $result = this.getDefaultSectionPmThresholdsByLineType (lineEqType, eqType, lineType, isErrorCountDefect, intervalType);
           out = $rh.createReply();
           sSectionThresholdsHelper.write (out, $result);
         } catch (xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           xUnsupportedOperationHelper.write (out, $ex);
         } catch (xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Index, interval type and a signed short interface number select one optics statistics
       // struct.
       case 43:  // getOpticsStats
       {
         try {
           int slotIndex = in.read_ulong ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           short interfaceNumber = in.read_short ();
           sOpticsPmStats $result = this.getOpticsStats (slotIndex, intervalType, interfaceNumber);
           out = $rh.createReply();
           sOpticsPmStatsHelper.write (out, $result);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           xInternalCommErrorHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Applies a card config struct to a slot; it takes the same argument types and declares the
       // same three failures as setDwdmCardConfigWithPeerIndex, but is dispatched as its own
       // operation.
       case 44:  // setDwdmCardConfig
       {
         try {
           int slotIndex = in.read_ulong ();
           sDwdmCardConfig config = sDwdmCardConfigHelper.read (in);
           this.setDwdmCardConfig (slotIndex, config);
           out = $rh.createReply();
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xDetailedConfigError $ex) {
           out = $rh.createExceptionReply ();
           xDetailedConfigErrorHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Returns the declared SF BER level for one index as a signed short.
       case 45:  // getLineDeclareSfBerLevel
       {
         try {
           int slot = in.read_ulong ();
           short $result = this.getLineDeclareSfBerLevel (slot);
           out = $rh.createReply();
           out.write_short ($result);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Default line thresholds keyed by payload data rate rather than line type; the result is
       // the SonetMedia line thresholds struct.
       case 46:  // getDefaultLinePmThresholdsByPayloadDataType
       {
         try {
           eEqType lineEqType = eEqTypeHelper.read (in);
           eEqType eqType = eEqTypeHelper.read (in);
           eDataRate payloadDataRate = eDataRateHelper.read (in);
           boolean isErrorCountDefect = in.read_boolean ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           sellatix.cms.idl.SonetMedia.sLineThresholds $result = this.getDefaultLinePmThresholdsByPayloadDataType (lineEqType, eqType, payloadDataRate, isErrorCountDefect, intervalType);
           out = $rh.createReply();
           sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write (out, $result);
         } catch (xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           xUnsupportedOperationHelper.write (out, $ex);
         } catch (xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // MAC address setter; the struct is read after the slot, and configuration errors use the
       // If error type.
       case 47:  // setMacAddress
       {
         try {
           int slot = in.read_ulong ();
           sEtherMacAddr address = sEtherMacAddrHelper.read (in);
           this.setMacAddress (slot, address);
           out = $rh.createReply();
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xConfigError $ex) {
           out = $rh.createExceptionReply ();
           xConfigErrorHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // No try block: the operation declares no user exceptions, so anything it throws leaves
       // _invoke uncaught. The attribute array is written by its list helper.
       case 48:  // getLineInterfacesOnSlot
       {
         int slot = in.read_ulong ();
         sTrunkLineAttributes[] $result = this.getLineInterfacesOnSlot (slot);
         out = $rh.createReply();
         sTrunkLineAttributesListHelper.write (out, $result);
         break;
       }

       // Returns a regen peer slot index for one slot.
       case 49:  // getRegenPeerSlotIndex
       {
         try {
           int slot = in.read_ulong ();
           int $result = this.getRegenPeerSlotIndex (slot);
           out = $rh.createReply();
           // write_ulong sends the int's 32 bits, so a negative int from the operation goes out as
           // a large unsigned value, for example -1 as 4294967295.
           out.write_ulong ($result);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Clears OTN statistics: index, a flag and an interval type, in that order; the reply has
       // no body, and internal communication error is a declared failure.
       case 50:  // clearOTNStats
       {
         try {
           int slotIndex = in.read_ulong ();
           boolean isTCA = in.read_boolean ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           this.clearOTNStats (slotIndex, isTCA, intervalType);
           out = $rh.createReply();
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           xInternalCommErrorHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Another operation without declared exceptions; the GFP attributes array for a slot is
       // written by its list helper.
       case 51:  // getGFPInterfacesOnSlot
       {
         int slot = in.read_ulong ();
         sGFPAttributes[] $result = this.getGFPInterfacesOnSlot (slot);
         out = $rh.createReply();
         sGFPAttributesListHelper.write (out, $result);
         break;
       }

       // Six arguments ending with the OTN thresholds struct. getDefaultOTNThresholds reads with
       // the same first five values in the same order.
       case 52:  // setDefaultOTNThresholds
       {
         try {
           eEqType lineEqType = eEqTypeHelper.read (in);
           eEqType eqType = eEqTypeHelper.read (in);
           boolean isErrorCountDefect = in.read_boolean ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           eMonitorType monitorType = eMonitorTypeHelper.read (in);
           sOTNThresholds thresholds = sOTNThresholdsHelper.read (in);
           this.setDefaultOTNThresholds (lineEqType, eqType, isErrorCountDefect, intervalType, monitorType, thresholds);
           out = $rh.createReply();
         } catch (xConfigError $ex) {
           out = $rh.createExceptionReply ();
           xConfigErrorHelper.write (out, $ex);
         } catch (xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           xUnsupportedOperationHelper.write (out, $ex);
         } catch (xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // FEC statistics use the same index, interval type and short interface number layout as
       // getOpticsStats, with the result written by sDwdmFECPmStatsHelper.
       case 53:  // getFECStats
       {
         try {
           int slotIndex = in.read_ulong ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           short interfaceNumber = in.read_short ();
           sDwdmFECPmStats $result = this.getFECStats (slotIndex, intervalType, interfaceNumber);
           out = $rh.createReply();
           sDwdmFECPmStatsHelper.write (out, $result);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           xInternalCommErrorHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Stores a default mapping type for one equipment type; failures are configuration error,
       // unsupported operation or no such equipment.
       case 54:  // setDefaultMappingType
       {
         try {
           eEqType lineEqType = eEqTypeHelper.read (in);
           eMappingType mappingType = eMappingTypeHelper.read (in);
           this.setDefaultMappingType (lineEqType, mappingType);
           out = $rh.createReply();
         } catch (xConfigError $ex) {
           out = $rh.createExceptionReply ();
           xConfigErrorHelper.write (out, $ex);
         } catch (xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           xUnsupportedOperationHelper.write (out, $ex);
         } catch (xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Attribute read: the ORB names it with a _get_ prefix, nothing is read from the input
       // stream, and the Java accessor is called without the prefix. No user exceptions are
       // possible.
       case 55:  // _get_dwdmNumberDefinitions
       {
         sDwdmNumberDefinition[] $result = this.dwdmNumberDefinitions ();
         out = $rh.createReply();
         sDwdmNumberDefinitionListHelper.write (out, $result);
         break;
       }

       // Trace text arrives as a CORBA string after the index and monitor type; getSendTTITrace
       // returns such text through a StringHolder.
       case 56:  // setSendTTITrace
       {
         try {
           int i = in.read_ulong ();
           eMonitorType _emonitortype = eMonitorTypeHelper.read (in);
           String s = in.read_string ();
           this.setSendTTITrace (i, _emonitortype, s);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Passes a channel index and a tandem monitor struct to deleteTCM. Besides the interface
       // errors it can report channel in use or no more channels, the same four failures as
       // addTCM.
       case 57:  // deleteTCM
       {
         try {
           int i = in.read_ulong ();
           sellatix.cms.idl.Dwdm.sTandemMonitor _standemmonitor = sTandemMonitorHelper.read (in);
           this.deleteTCM (i, _standemmonitor);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.Dwdm.xChannelInUse $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Dwdm.xChannelInUseHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Dwdm.xNoMoreChannels $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Dwdm.xNoMoreChannelsHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Index then a boolean; the getFTFLStatus case returns a flag for the same kind of index.
       case 58:  // enableFTFL
       {
         try {
           int i = in.read_ulong ();
           boolean flag = in.read_boolean ();
           this.enableFTFL (i, flag);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Five keys: two equipment types, a flag, an interval type and a monitor type; the result
       // is written with sOTNThresholdsHelper.
       case 59:  // getDefaultOTNThresholds
       {
         try {
           sellatix.cms.idl.Equipment.eEqType _eeqtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           sellatix.cms.idl.Equipment.eEqType _eeqtype1 = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           boolean flag = in.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType _eintervaltype = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           eMonitorType _emonitortype = eMonitorTypeHelper.read (in);
           sOTNThresholds $result = this.getDefaultOTNThresholds (_eeqtype, _eeqtype1, flag, _eintervaltype, _emonitortype);
           out = $rh.createReply();
           sOTNThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // A third operation with no declared exceptions; the pass-through attributes array goes
       // straight to its list helper.
       case 60:  // getPassThruInterfacesOnSlot
       {
         int i = in.read_ulong ();
         sPassThruAttributes[] $result = this.getPassThruInterfacesOnSlot (i);
         out = $rh.createReply();
         sPassThruAttributesListHelper.write (out, $result);
         break;
       }

       // Setter for default line thresholds keyed by payload data rate; the
       // getDefaultLinePmThresholdsByPayloadDataType case takes the same first five arguments.
       case 61:  // setDefaultLinePmThresholdsByPayloadDataType
       {
         try {
           sellatix.cms.idl.Equipment.eEqType _eeqtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           sellatix.cms.idl.Equipment.eEqType _eeqtype1 = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eDataRate _edatarate = eDataRateHelper.read (in);
           boolean flag = in.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType _eintervaltype = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           sellatix.cms.idl.SonetMedia.sLineThresholds _slinethresholds = sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.read (in);
           this.setDefaultLinePmThresholdsByPayloadDataType (_eeqtype, _eeqtype1, _edatarate, flag, _eintervaltype, _slinethresholds);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Returns the whole card config struct for one index.
       case 62:  // getDwdmCardConfig
       {
         try {
           int i = in.read_ulong ();
           sDwdmCardConfig $result = this.getDwdmCardConfig (i);
           out = $rh.createReply();
           sDwdmCardConfigHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Default mapping type for an equipment type; it also lists configuration error among its
       // failures, which none of the other default getters in this class do.
       case 63:  // getDefaultMappingType
       {
         try {
           sellatix.cms.idl.Equipment.eEqType _eeqtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eMappingType $result = this.getDefaultMappingType (_eeqtype);
           out = $rh.createReply();
           eMappingTypeHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Default section thresholds keyed by payload data rate;
       // setDefaultSectionPmThresholdsByPayloadDataType reads the same first five values.
       case 64:  // getDefaultSectionPmThresholdsByPayloadDataType
       {
         try {
           sellatix.cms.idl.Equipment.eEqType _eeqtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           sellatix.cms.idl.Equipment.eEqType _eeqtype1 = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eDataRate _edatarate = eDataRateHelper.read (in);
           boolean flag = in.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType _eintervaltype = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           sSectionThresholds $result = this.getDefaultSectionPmThresholdsByPayloadDataType (_eeqtype, _eeqtype1, _edatarate, flag, _eintervaltype);
           out = $rh.createReply();
           sSectionThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Default 8B10B thresholds keyed by two equipment types, data rate and interval type,
       // without the boolean the line and section defaults take.
       case 65:  // getDefault8B10BPmThresholds
       {
         try {
           sellatix.cms.idl.Equipment.eEqType _eeqtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           sellatix.cms.idl.Equipment.eEqType _eeqtype1 = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eDataRate _edatarate = eDataRateHelper.read (in);
           sellatix.cms.idl.Common.eIntervalType _eintervaltype = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           s8B10BPmThresholds $result = this.getDefault8B10BPmThresholds (_eeqtype, _eeqtype1, _edatarate, _eintervaltype);
           out = $rh.createReply();
           s8B10BPmThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Bulk OTN statistics come back through a holder, like the optics and FEC bulk reads; only
       // internal communication error and no such interface are declared.
       case 66:  // getBulkOTNStats
       {
         try {
           int i = in.read_ulong ();
           sBulkOTNPmStatsListHolder sotntpmstatslistholder = new sBulkOTNPmStatsListHolder ();
           this.getBulkOTNStats (i, sotntpmstatslistholder);
           out = $rh.createReply();
           sBulkOTNPmStatsListHelper.write (out, sotntpmstatslistholder.value);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Bulk FEC statistics through a holder, with the same failure set as the other bulk reads.
       case 67:  // getBulkFECStats
       {
         try {
           int i = in.read_ulong ();
           sBulkFECPmStatsListHolder sbulkfecpmstatslistholder = new sBulkFECPmStatsListHolder ();
           this.getBulkFECStats (i, sbulkfecpmstatslistholder);
           out = $rh.createReply();
           sBulkFECPmStatsListHelper.write (out, sbulkfecpmstatslistholder.value);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Sets FEC thresholds with the interval type after the struct. This is the only case that
       // can reply with an OnsError provisioning error, written with its own helper.
       case 68:  // setFECThresholds
       {
         try {
           int i = in.read_ulong ();
           sFECPmThresholds _sfecpmthresholds = sFECPmThresholdsHelper.read (in);
           eIntervalType _eintervaltype = eIntervalTypeHelper.read (in);
           this.setFECThresholds (i, _sfecpmthresholds, _eintervaltype);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.OnsError.xProvisionError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.OnsError.xProvisionErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Clears line statistics for an index with a flag and an interval type; the reply has no
       // body.
       case 69:  // clearLineStats
       {
         try {
           int lineIndex = in.read_ulong ();
           boolean near = in.read_boolean ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           this.clearLineStats (lineIndex, near, intervalType);
           out = $rh.createReply();
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           xInternalCommErrorHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Returns the declared SD BER level for one line as a signed short.
       case 70:  // getLineDeclareSdBerLevel
       {
         try {
           int line = in.read_ulong ();
           short $result = this.getLineDeclareSdBerLevel (line);
           out = $rh.createReply();
           out.write_short ($result);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Line type enum for one index; the same enum keys the default threshold operations that
       // work by line type.
       case 71:  // getLineType
       {
         try {
           int lineIndex = in.read_ulong ();
           eDwdmLineType $result = this.getLineType (lineIndex);
           out = $rh.createReply();
           eDwdmLineTypeHelper.write (out, $result);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Clears optics statistics for one index and interval type; the register variant
       // clearOpticsStatsByRegister adds a register number.
       case 72:  // clearOpticsStats
       {
         try {
           int lineIndex = in.read_ulong ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           this.clearOpticsStats (lineIndex, intervalType);
           out = $rh.createReply();
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           xInternalCommErrorHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // FEC mode for one line, encoded with eDwdmFecModeHelper.
       case 73:  // getFECMode
       {
         try {
           int line = in.read_ulong ();
           eDwdmFecMode $result = this.getFECMode (line);
           out = $rh.createReply();
           eDwdmFecModeHelper.write (out, $result);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Five arguments: index, OTN thresholds, a clear-previous flag, interval type and monitor
       // type. Here the struct comes second, whereas the default OTN setter puts it last.
       case 74:  // setOTNThresholds
       {
         try {
           int lineIndex = in.read_ulong ();
           sOTNThresholds val = sOTNThresholdsHelper.read (in);
           boolean clearPrevious = in.read_boolean ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           eMonitorType monitorType = eMonitorTypeHelper.read (in);
           this.setOTNThresholds (lineIndex, val, clearPrevious, intervalType, monitorType);
           out = $rh.createReply();
         } catch (xConfigError $ex) {
           out = $rh.createExceptionReply ();
           xConfigErrorHelper.write (out, $ex);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Register variant: after index, flag and interval type comes a signed long register
       // number.
       case 75:  // clearOTNStatsByRegister
       {
         try {
           int lineIndex = in.read_ulong ();
           boolean near = in.read_boolean ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           // Signed read; negative register numbers reach the operation unchanged.
           int regIndex = in.read_long ();
           this.clearOTNStatsByRegister (lineIndex, near, intervalType, regIndex);
           out = $rh.createReply();
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           xInternalCommErrorHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Clears 8B10B statistics for an index and interval type, with no flag argument, unlike the
       // OTN and FEC clears.
       case 76:  // clear8B10BStats
       {
         try {
           int lineIndex = in.read_ulong ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           this.clear8B10BStats (lineIndex, intervalType);
           out = $rh.createReply();
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           xInternalCommErrorHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Same layout as clearOTNStatsByRegister: index, flag, interval type and a signed register
       // number.
       case 77:  // clearFECStatsByRegister
       {
         try {
           int lineIndex = in.read_ulong ();
           boolean near = in.read_boolean ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           int regIndex = in.read_long ();
           this.clearFECStatsByRegister (lineIndex, near, intervalType, regIndex);
           out = $rh.createReply();
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           xInternalCommErrorHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Sets default 8B10B thresholds; its keys match getDefault8B10BPmThresholds, with the
       // thresholds struct appended.
       case 78:  // setDefault8B10BPmThresholds
       {
         try {
           eEqType eqType = eEqTypeHelper.read (in);
           eEqType peerEqType = eEqTypeHelper.read (in);
           eDataRate dataRate = eDataRateHelper.read (in);
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           s8B10BPmThresholds thresholds = s8B10BPmThresholdsHelper.read (in);
           this.setDefault8B10BPmThresholds (eqType, peerEqType, dataRate, intervalType, thresholds);
           out = $rh.createReply();
         } catch (xConfigError $ex) {
           out = $rh.createExceptionReply ();
           xConfigErrorHelper.write (out, $ex);
         } catch (xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           xUnsupportedOperationHelper.write (out, $ex);
         } catch (xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Returns a wavelength enum for one index through eWavelengthHelper.
       case 79:  // getWavelength
       {
         try {
           int lineIndex = in.read_ulong ();
           eWavelength $result = this.getWavelength (lineIndex);
           out = $rh.createReply();
           eWavelengthHelper.write (out, $result);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Index, monitor type, then the new trace format enum; the reply has no body.
       case 80:  // setTTITraceFormat
       {
         try {
           int lineIndex = in.read_ulong ();
           eMonitorType type = eMonitorTypeHelper.read (in);
           eTraceFormat format = eTraceFormatHelper.read (in);
           this.setTTITraceFormat (lineIndex, type, format);
           out = $rh.createReply();
         } catch (xConfigError $ex) {
           out = $rh.createExceptionReply ();
           xConfigErrorHelper.write (out, $ex);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Index, monitor type, then the new trace mode enum; same failure set as setTTITraceFormat.
       case 81:  // setTTITraceMode
       {
         try {
           int lineIndex = in.read_ulong ();
           eMonitorType type = eMonitorTypeHelper.read (in);
           eTraceMode mode = eTraceModeHelper.read (in);
           this.setTTITraceMode (lineIndex, type, mode);
           out = $rh.createReply();
         } catch (xConfigError $ex) {
           out = $rh.createExceptionReply ();
           xConfigErrorHelper.write (out, $ex);
         } catch (xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Stores defaults for one equipment type: a term mode and an AIS squelch mode, read in that
       // order.
       case 82:  // setDefaultDwdmConfigData
       {
         try {
           eEqType eqType = eEqTypeHelper.read (in);
           eTermMode termMode = eTermModeHelper.read (in);
           eAisSquelchMode aisSquelchMode = eAisSquelchModeHelper.read (in);
           this.setDefaultDwdmConfigData (eqType, termMode, aisSquelchMode);
           out = $rh.createReply();
         } catch (xConfigError $ex) {
           out = $rh.createExceptionReply ();
           xConfigErrorHelper.write (out, $ex);
         } catch (xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           xUnsupportedOperationHelper.write (out, $ex);
         } catch (xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Optics alarm thresholds for one index, returned as a laser thresholds struct, the same
       // struct type the TCA reads use.
       case 83:  // getOpticsAlmThresholds
       {
         try {
           int eqIdx = in.read_ulong ();
           sLaserThresholds $result = this.getOpticsAlmThresholds (eqIdx);
           out = $rh.createReply();
           sLaserThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // The expected trace comes back through a tTraceArrayHolder, like the received trace, while
       // setExpectedTTITrace takes a plain string.
       case 84:  // getExpectedTTITrace
       {
         try {
           int eqIdx = in.read_ulong ();
           eMonitorType type = eMonitorTypeHelper.read (in);
           tTraceArrayHolder trace = new tTraceArrayHolder ();
           this.getExpectedTTITrace (eqIdx, type, trace);
           out = $rh.createReply();
           tTraceArrayHelper.write (out, trace.value);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // The send trace comes back through a StringHolder whose value is written as a CORBA
       // string.
       case 85:  // getSendTTITrace
       {
         try {
           int eqIdx = in.read_ulong ();
           eMonitorType type = eMonitorTypeHelper.read (in);
           org.omg.CORBA.StringHolder trace = new org.omg.CORBA.StringHolder ();
           this.getSendTTITrace (eqIdx, type, trace);
           out = $rh.createReply();
           out.write_string (trace.value);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // The expected trace is read as a CORBA string after index and monitor type.
       case 86:  // setExpectedTTITrace
       {
         try {
           int eqIdx = in.read_ulong ();
           eMonitorType type = eMonitorTypeHelper.read (in);
           String trace = in.read_string ();
           this.setExpectedTTITrace (eqIdx, type, trace);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Sets default section thresholds keyed by payload data rate, with the struct last.
       case 87:  // setDefaultSectionPmThresholdsByPayloadDataType
       {
         try {
           eEqType eqType = eEqTypeHelper.read (in);
           eEqType peerEqType = eEqTypeHelper.read (in);
           eDataRate pmPayloadType = eDataRateHelper.read (in);
           boolean bidir = in.read_boolean ();
           eIntervalType intType = eIntervalTypeHelper.read (in);
           sSectionThresholds param = sSectionThresholdsHelper.read (in);
           this.setDefaultSectionPmThresholdsByPayloadDataType (eqType, peerEqType, pmPayloadType, bidir, intType, param);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Default line thresholds by line type; setDefaultLinePmThresholdsByLineType takes these
       // same five arguments plus the struct.
       case 88:  // getDefaultLinePmThresholdsByLineType
       {
         try {
           eEqType eqType = eEqTypeHelper.read (in);
           eEqType peerEqType = eEqTypeHelper.read (in);
           eDwdmLineType lineType = eDwdmLineTypeHelper.read (in);
           boolean bidir = in.read_boolean ();
           eIntervalType intType = eIntervalTypeHelper.read (in);
           sellatix.cms.idl.SonetMedia.sLineThresholds $result = this.getDefaultLinePmThresholdsByLineType (eqType, peerEqType, lineType, bidir, intType);
           out = $rh.createReply();
           sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Default optics alarm thresholds keyed by two equipment types and a line type, with no
       // interval, unlike the default TCA read.
       case 89:  // getDefaultOpticsAlmThresholds
       {
         try {
           eEqType eqType = eEqTypeHelper.read (in);
           eEqType peerEqType = eEqTypeHelper.read (in);
           eDwdmLineType lineType = eDwdmLineTypeHelper.read (in);
           sLaserThresholds $result = this.getDefaultOpticsAlmThresholds (eqType, peerEqType, lineType);
           out = $rh.createReply();
           sLaserThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // 8B10B register clear: index, interval type and a signed long register, without the flag
       // the OTN and FEC register clears take.
       case 90:  // clear8B10BStatsByRegister
       {
         try {
           int eqIdx = in.read_ulong ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           int reg = in.read_long ();
           this.clear8B10BStatsByRegister (eqIdx, intervalType, reg);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Data rate enum for one index; the same enum keys the by-payload-data-type defaults.
       case 91:  // getDataRate
       {
         try {
           int eqIdx = in.read_ulong ();
           eDataRate $result = this.getDataRate (eqIdx);
           out = $rh.createReply();
           eDataRateHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Default FEC thresholds: two equipment types, interval type and FEC mode, in the order
       // setDefaultFECThresholds reads them.
       case 92:  // getDefaultFECThresholds
       {
         try {
           eEqType eqType = eEqTypeHelper.read (in);
           eEqType peerEqType = eEqTypeHelper.read (in);
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           eDwdmFecMode fecMode = eDwdmFecModeHelper.read (in);
           sFECPmThresholds $result = this.getDefaultFECThresholds (eqType, peerEqType, intervalType, fecMode);
           out = $rh.createReply();
           sFECPmThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Current OTN thresholds keyed by index, flag, interval type and monitor type;
       // setOTNThresholds puts the struct between the index and these keys.
       case 93:  // getOTNThresholds
       {
         try {
           int eqIdx = in.read_ulong ();
           boolean bidir = in.read_boolean ();
           eIntervalType intType = eIntervalTypeHelper.read (in);
           eMonitorType monitorType = eMonitorTypeHelper.read (in);
           sOTNThresholds $result = this.getOTNThresholds (eqIdx, bidir, intType, monitorType);
           out = $rh.createReply();
           sOTNThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Passes a channel index and a tandem monitor struct to addTCM; it declares the same four
       // failures as deleteTCM.
       case 94:  // addTCM
       {
         try {
           int channelIdx = in.read_ulong ();
           sTandemMonitor tandemMonitor = sTandemMonitorHelper.read (in);
           this.addTCM (channelIdx, tandemMonitor);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.Dwdm.xChannelInUse $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Dwdm.xChannelInUseHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Dwdm.xNoMoreChannels $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Dwdm.xNoMoreChannelsHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Current 8B10B thresholds for an index and interval type; set8B10BThresholds takes the
       // struct before the interval.
       case 95:  // get8B10BThresholds
       {
         try {
           int eqIdx = in.read_ulong ();
           eIntervalType intervalType = eIntervalTypeHelper.read (in);
           s8B10BPmThresholds $result = this.get8B10BThresholds (eqIdx, intervalType);
           out = $rh.createReply();
           s8B10BPmThresholdsHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Default AIS squelch mode for one equipment type; failures are unsupported operation or no
       // such equipment.
       case 96:  // getDefaultAisSquelchMode
       {
         try {
           eEqType equipment_type = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eAisSquelchMode $result = this.getDefaultAisSquelchMode (equipment_type);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // FEC clear: index, a flag and an interval type, the same layout as clearOTNStats.
       case 97:  // clearFECStats
       {
         try {
           int trunk = in.read_ulong ();
           boolean from_hardware = in.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType interval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           this.clearFECStats (trunk, from_hardware, interval);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // The struct precedes the interval type, as in setFECThresholds and setOpticsTCAThresholds.
       case 98:  // set8B10BThresholds
       {
         try {
           int trunk = in.read_ulong ();
           sellatix.cms.idl.Dwdm.s8B10BPmThresholds thresholds = sellatix.cms.idl.Dwdm.s8B10BPmThresholdsHelper.read (in);
           sellatix.cms.idl.Common.eIntervalType interval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           this.set8B10BThresholds (trunk, thresholds, interval);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Returns the tandem monitors for a trunk as an array written by the list helper.
       case 99:  // getTCMList
       {
         try {
           int trunk = in.read_ulong ();
           sTandemMonitor[] $result = this.getTCMList (trunk);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.sTandemMonitorListHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Default alarm thresholds: two equipment types, a line type and the laser thresholds
       // struct, with no interval.
       case 100:  // setDefaultOpticsAlmThresholds
       {
         try {
           eEqType equipment_type = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eEqType peer_equipment_type = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           sellatix.cms.idl.Dwdm.eDwdmLineType line_type = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (in);
           sellatix.cms.idl.Dwdm.sLaserThresholds laser_thresholds = sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.read (in);
           this.setDefaultOpticsAlmThresholds (equipment_type, peer_equipment_type, line_type, laser_thresholds);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Loopback mode for one trunk as an If enum, written by eLoopbackHelper.
       case 101:  // getLoopback
       {
         try {
           int trunk = in.read_ulong ();
           eLoopback $result = this.getLoopback (trunk);
           out = $rh.createReply();
           sellatix.cms.idl.If.eLoopbackHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Three equipment types, a FEC flag and a FEC mode, read in that order; the reply has no
       // body.
       case 102:  // setDefaultDwdmPluggableType
       {
         try {
           eEqType cfep_type = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eEqType trunk_type = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eEqType tsc_type = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           boolean fec_enabled = in.read_boolean ();
           sellatix.cms.idl.Dwdm.eDwdmFecMode fec_mode = sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.read (in);
           this.setDefaultDwdmPluggableType (cfep_type, trunk_type, tsc_type, fec_enabled, fec_mode);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Valid FEC interval count for one trunk as a signed long.
       case 103:  // getFECPmValidIntervals
       {
         try {
           int trunk = in.read_ulong ();
           int $result = this.getFECPmValidIntervals (trunk);
           out = $rh.createReply();
           out.write_long ($result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Current term mode for one interface, written by eTermModeHelper.
       case 104:  // getTermMode
       {
         try {
           int interface_id = in.read_ulong ();
           eTermMode $result = this.getTermMode (interface_id);
           out = $rh.createReply();
           eTermModeHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Current AIS squelch mode for one interface, written by eAisSquelchModeHelper.
       case 105:  // getAisSquelchMode
       {
         try {
           int interface_id = in.read_ulong ();
           eAisSquelchMode $result = this.getAisSquelchMode (interface_id);
           out = $rh.createReply();
           eAisSquelchModeHelper.write (out, $result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Bulk 8B10B statistics through a holder, with the same two failures as the other bulk
       // reads.
       case 106:  // getBulk8B10BStats
       {
         try {
           int stats_id = in.read_ulong ();
           sBulk8B10BPmStatsListHolder stats = new sBulk8B10BPmStatsListHolder ();
           this.getBulk8B10BStats (stats_id, stats);
           out = $rh.createReply();
           sellatix.cms.idl.Dwdm.sBulk8B10BPmStatsListHelper.write (out, stats.value);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Boolean result for one interface, written with write_boolean.
       case 107:  // getLineCurrentlyActive
       {
         try {
           int interface_id = in.read_ulong ();
           boolean $result = this.getLineCurrentlyActive (interface_id);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Index, enabled flag, FEC mode and mapping type; configuration failures come back as the
       // detailed Dwdm error.
       case 108:  // enableOTN
       {
         try {
           int interface_id = in.read_ulong ();
           boolean is_enabled = in.read_boolean ();
           sellatix.cms.idl.Dwdm.eDwdmFecMode fec_mode = sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.read (in);
           sellatix.cms.idl.Dwdm.eMappingType mapping_type = sellatix.cms.idl.Dwdm.eMappingTypeHelper.read (in);
           this.enableOTN (interface_id, is_enabled, fec_mode, mapping_type);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Dwdm.xDetailedConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $ex);
         }
         break;
       }

       // Default section thresholds by line type, with the struct last;
       // getDefaultSectionPmThresholdsByLineType reads with the first five values.
       case 109:  // setDefaultSectionPmThresholdsByLineType
       {
         try {
           eEqType equipment_type = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           eEqType peer_equipment_type = sellatix.cms.idl.Equipment.eEqTypeHelper.read (in);
           sellatix.cms.idl.Dwdm.eDwdmLineType line_type = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (in);
           boolean is_esp = in.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType period = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           sellatix.cms.idl.SonetMedia.sSectionThresholds thresholds = sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.read (in);
           this.setDefaultSectionPmThresholdsByLineType (equipment_type, peer_equipment_type, line_type, is_esp, period, thresholds);
           out = $rh.createReply();
         } catch (sellatix.cms.idl.If.xConfigError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $ex);
         } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (out, $ex);
         }
         break;
       }

       // Reached only if the table holds a number with no case here; the error matches the
       // unknown-name path above.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // The reply stream goes back to the ORB, which sends it to the caller.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {"IDL:Dwdm/Trunk:1.0",
		"IDL:Dwdm/General:1.0"};

  /**
   * Returns a copy so callers cannot change the shared id array; the POA and object id are
   * ignored, so every object served by this class reports the same two interfaces, Trunk first.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  /**
   * Gets an object reference for this servant from Servant._this_object and narrows it to Trunk
   * with TrunkHelper.
   */
  public Trunk _this() 
  {
    return TrunkHelper.narrow(
    super._this_object());
  }

  /**
   * Same as _this(), but passes the given ORB to Servant._this_object for a servant not yet tied
   * to an ORB.
   */
  public Trunk _this(org.omg.CORBA.ORB orb) 
  {
    return TrunkHelper.narrow(
    super._this_object(orb));
  }

} // class TrunkPOA
