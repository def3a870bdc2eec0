/*
 * Dispatches remote calls on the If::General interface to abstract operation methods that a
 * subclass implements. A static table turns each incoming operation name into a case index.
 * _invoke switches on that index, reads the arguments from the request stream in their declared
 * order, calls the matching method on this servant and writes the result into a reply stream taken
 * from the response handler. When a method throws one of the user exceptions mapped for that
 * operation, the same case replaces the normal reply with an exception reply and writes the
 * exception into it. Subclasses supply the behaviour; this class does the wire handling and builds
 * typed references.
 */
package sellatix.cms.idl.If;

import java.util.Hashtable;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract because none of the GeneralOperations methods are implemented here. Requests reach the
 * concrete subclass only through the InvokeHandler entry point _invoke, which calls those methods
 * on this.
 */
public abstract class GeneralPOA extends Servant implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.If.GeneralOperations
{
  /**
   * Narrows the plain object reference from _this_object() to the General type through
   * GeneralHelper, so callers get a typed reference they can invoke operations on directly. This
   * form takes its context from the servant itself.
   */
  public sellatix.cms.idl.If.General _this() { return GeneralHelper.narrow(_this_object()); }
  /**
   * Same narrowing as the no-argument form, but the reference is obtained from _this_object(orb),
   * with the given ORB supplying the context.
   */
  public sellatix.cms.idl.If.General _this(org.omg.CORBA.ORB orb) { return GeneralHelper.narrow(_this_object(orb)); }

  /**
   * Maps each operation name, exactly as it arrives in a request, to the case label that handles
   * it in _invoke. The table is static, so it is shared by all instances and filled once when the
   * class loads. Lookups are exact and case-sensitive: a name differing only in letter case finds
   * nothing.
   */
  private static final Hashtable m_opsHash = new Hashtable();

  /**
   * Each number put here must equal the case label in _invoke that handles the same operation. If
   * the two drifted apart, a request would run the wrong method and read its arguments with the
   * wrong types, misaligning the stream.
   */
  static
  {
    // Each value is boxed in an Integer because the Hashtable holds objects; _invoke unboxes it
    // with intValue before switching.
    m_opsHash.put("setDefaultALSMode", new Integer(0));
    m_opsHash.put("getDefaultALSMode", new Integer(1));
    m_opsHash.put("getLowerLayer", new Integer(2));
    m_opsHash.put("getInfo", new Integer(3));
    m_opsHash.put("getDefaultALSRecoveryInterval", new Integer(4));
    m_opsHash.put("getOctetStats", new Integer(5));
    m_opsHash.put("getAinsSoakTimeCountdown", new Integer(6));
    m_opsHash.put("getAllPPMReachList", new Integer(7));
    m_opsHash.put("getLineWavelength", new Integer(8));
    m_opsHash.put("setAinsSoakTime", new Integer(9));
    m_opsHash.put("getPPMReachList", new Integer(10));
    m_opsHash.put("setALSMode", new Integer(11));
    m_opsHash.put("nextInterface", new Integer(12));
    m_opsHash.put("getLoopbackAIS", new Integer(13));
    m_opsHash.put("restartLaser", new Integer(14));
    m_opsHash.put("getDefaultAinsSoakTime", new Integer(15));
    m_opsHash.put("getLineReach", new Integer(16));
    m_opsHash.put("setALSRecoveryInterval", new Integer(17));
    m_opsHash.put("getInterfacesByType", new Integer(18));
    m_opsHash.put("setInService", new Integer(19));
    m_opsHash.put("nextInterfaceOfKind", new Integer(20));
    m_opsHash.put("hasLaserBeenShutdown", new Integer(21));
    m_opsHash.put("setAdminState", new Integer(22));
    m_opsHash.put("getAllPPMWavelengthList", new Integer(23));
    m_opsHash.put("getDefaultALSRecoveryPulseWidth", new Integer(24));
    m_opsHash.put("getDefaultLoopbackAIS", new Integer(25));
    m_opsHash.put("getDefaultAdminState", new Integer(26));
    m_opsHash.put("getALSMode", new Integer(27));
    m_opsHash.put("setDefaultALSRecoveryInterval", new Integer(28));
    m_opsHash.put("isALSSupported", new Integer(29));
    m_opsHash.put("setLoopbackAIS", new Integer(30));
    m_opsHash.put("setLineReach", new Integer(31));
    m_opsHash.put("getHigherLayer", new Integer(32));
    m_opsHash.put("getWavelengthList", new Integer(33));
    m_opsHash.put("getPacketStats", new Integer(34));
    m_opsHash.put("setALSRecoveryPulseWidth", new Integer(35));
    m_opsHash.put("setDefaultAinsSoakTime", new Integer(36));
    m_opsHash.put("getALSRecoveryPulseWidth", new Integer(37));
    m_opsHash.put("getALSRecoveryInterval", new Integer(38));
    m_opsHash.put("getAlias", new Integer(39));
    m_opsHash.put("getAllInterfaces", new Integer(40));
    m_opsHash.put("setDefaultALSRecoveryPulseWidth", new Integer(41));
    m_opsHash.put("setDefaultAdminState", new Integer(42));
    m_opsHash.put("getServiceState", new Integer(43));
    m_opsHash.put("setAlias", new Integer(44));
    m_opsHash.put("setLineWavelength", new Integer(45));
    m_opsHash.put("lastIfTableChange", new Integer(46));
    // The indices run from 0 to 47 with no gaps or repeats, 48 operations in all, and each one has
    // a case in _invoke.
    m_opsHash.put("setDefaultLoopbackAIS", new Integer(47));
  }
  /**
   * Repository id list returned by _all_interfaces. It holds a single entry, so the servant
   * reports only this one id.
   */
  private String[] ids = {"IDL:If/General:1.0"};
  /**
   * Entry point the ORB calls for every request on this servant. opName selects the case, in holds
   * the marshalled arguments, and rh creates either a normal or an exception reply stream. The
   * stream returned here is what the ORB sends back to the caller.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String opName,
                                    org.omg.CORBA.portable.InputStream in,
                                    org.omg.CORBA.portable.ResponseHandler rh) throws SystemException
  {
    // Starts as null; every case assigns it on each path that ends with a break, so only the
    // default branch can return it still null.
    org.omg.CORBA.portable.OutputStream out = null;
    // A name that is not in the table yields null rather than throwing; the next test turns that
    // null into an error.
    Integer opsIndex = (Integer)m_opsHash.get(opName);
    // Rejecting an unknown name before anything is read leaves the request stream untouched. The
    // system exception leaves _invoke for the ORB to report, instead of going through rh.
    if ( null == opsIndex )
      throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
    switch ( opsIndex.intValue() )
    {
      // Arguments are read in the order the client wrote them: equipment type, equipment subtype,
      // then ALS mode. Each helper consumes exactly its own value, so swapping two reads would
      // hand the method the wrong values or fail partway through.
      case 0: // If::General::setDefaultALSMode
      {
        try {
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.If.eALSMode alsMode = sellatix.cms.idl.If.eALSModeHelper.read(in);
        // The normal reply is created before the call. If the call throws, a catch below replaces
        // out with an exception reply, so only one of the two streams is returned.
        out = rh.createReply();
        // A void operation, so nothing follows the reply header; an empty normal reply is what
        // tells the caller it succeeded.
        this.setDefaultALSMode(equipType, equipSubtype, alsMode);
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          // Declared user exceptions become an exception reply that carries the exception written
          // by its helper. Any other throwable, such as a runtime exception, is not caught in this
          // case and propagates out of _invoke to the ORB.
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xAlsConfigError ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xAlsConfigErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setDefaultALSMode case

      case 1: // If::General::getDefaultALSMode
      {
        try {
        // Takes the same two equipment arguments as case 0, but without a mode.
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        out = rh.createReply();
        // Java evaluates the getter before the write call runs, so if the getter throws, nothing
        // of the result has been written and the catch can switch to an exception reply cleanly.
        sellatix.cms.idl.If.eALSModeHelper.write(out, this.getDefaultALSMode(equipType, equipSubtype));
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getDefaultALSMode case

      case 2: // If::General::getLowerLayer
      {
        try {
        // An IDL unsigned long arrives in a signed Java int. An index above 2147483647 shows up
        // negative, for example 4294967295 reads as -1, and is passed to the method as it is.
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // The list of layer indexes is written whole by its helper after getLowerLayer returns.
        sellatix.cms.idl.If.sIndexListHelper.write(out, this.getLowerLayer(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getLowerLayer case

      case 3: // If::General::getInfo
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // Only xNoSuchInterface is mapped for getInfo. Any other exception from the method leaves
        // _invoke uncaught.
        sellatix.cms.idl.If.sInterfaceHelper.write(out, this.getInfo(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getInfo case

      case 4: // If::General::getDefaultALSRecoveryInterval
      {
        try {
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        out = rh.createReply();
        // The interval goes out as a signed IDL short, so the method can only report values from
        // -32768 to 32767.
        out.write_short(this.getDefaultALSRecoveryInterval(equipType, equipSubtype));
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getDefaultALSRecoveryInterval case

      case 5: // If::General::getOctetStats
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // The statistics value is written whole by its helper. Unsupported operations and unknown
        // interfaces are the two failures mapped for this operation.
        sellatix.cms.idl.If.sOctetStatsHelper.write(out, this.getOctetStats(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getOctetStats case

      case 6: // If::General::getAinsSoakTimeCountdown
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // The countdown is written as a signed short, so its range is -32768 to 32767.
        out.write_short(this.getAinsSoakTimeCountdown(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xInvalidState ex)
        {
          out = rh.createExceptionReply();
          // xInvalidState is mapped only here and in setAdminState. It reaches the caller as its
          // own exception type, separate from the unsupported-operation and unknown-interface
          // cases.
          sellatix.cms.idl.If.xInvalidStateHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getAinsSoakTimeCountdown case

      case 7: // If::General::getAllPPMReachList
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // The reach list is written by the same helper that getPPMReachList in case 10 uses, so
        // both replies share one wire format.
        sellatix.cms.idl.If.sPPMReachListHelper.write(out, this.getAllPPMReachList(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getAllPPMReachList case

      case 8: // If::General::getLineWavelength
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // The wavelength is a Common module enum, written with its helper from that module rather
        // than from If.
        sellatix.cms.idl.Common.eWavelengthHelper.write(out, this.getLineWavelength(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getLineWavelength case

      case 9: // If::General::setAinsSoakTime
      {
        try {
        int ifIndex = in.read_ulong();
        // An unsigned short is read into a signed Java short: 40000 seconds arrives as -25536 and
        // is passed on unchanged. An implementation that needs the full range has to widen it with
        // & 0xFFFF, which turns -25536 back into 40000.
        short seconds = in.read_ushort();
        out = rh.createReply();
        // Void call; only xUnsupportedOperation and xInvalidSoakTime are mapped for it, and no
        // unknown-interface exception is caught here.
        this.setAinsSoakTime(ifIndex, seconds);
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xInvalidSoakTime ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xInvalidSoakTimeHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setAinsSoakTime case

      case 10: // If::General::getPPMReachList
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // Same three mapped exceptions as the all-PPM variant in case 7, and the same helper for
        // the result.
        sellatix.cms.idl.If.sPPMReachListHelper.write(out, this.getPPMReachList(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getPPMReachList case

      case 11: // If::General::setALSMode
      {
        try {
        // The parameter is named interfaceIndex here but is read like every other index, as an
        // unsigned long.
        int interfaceIndex = in.read_ulong();
        // The mode is read after the index, matching the parameter order of setALSMode.
        sellatix.cms.idl.If.eALSMode alsMode = sellatix.cms.idl.If.eALSModeHelper.read(in);
        out = rh.createReply();
        this.setALSMode(interfaceIndex, alsMode);
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xAlsConfigError ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xAlsConfigErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setALSMode case

      case 12: // If::General::nextInterface
      {
        try {
        // The starting index arrives as an unsigned long, and the returned index is written back
        // as one too.
        int index = in.read_ulong();
        out = rh.createReply();
        out.write_ulong(this.nextInterface(index));
        break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::nextInterface case

      case 13: // If::General::getLoopbackAIS
      {
        try {
        int ifIndex = in.read_ulong();
        // The loopback kind follows the index. The answer is a single boolean written at the next
        // step.
        sellatix.cms.idl.If.eLoopback loopType = sellatix.cms.idl.If.eLoopbackHelper.read(in);
        out = rh.createReply();
        out.write_boolean(this.getLoopbackAIS(ifIndex, loopType));
        break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getLoopbackAIS case

      case 14: // If::General::restartLaser
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // restartLaser maps four exceptions: configuration error, invalid ALS mode, wrong
        // interface type and unknown interface. Each one is written by its own helper into an
        // exception reply.
        this.restartLaser(ifIndex);
        break;
        }
        catch (sellatix.cms.idl.If.xConfigError ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xConfigErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xInvalidALSMode ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xInvalidALSModeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::restartLaser case

      case 15: // If::General::getDefaultAinsSoakTime
      {
        try {
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        out = rh.createReply();
        // The soak time goes out as an IDL unsigned short, so a negative Java short returned by
        // the method, such as -1, travels as 65535.
        out.write_ushort(this.getDefaultAinsSoakTime(equipType, equipSubtype));
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getDefaultAinsSoakTime case

      case 16: // If::General::getLineReach
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // The reach value is a Common module enum; its failures mirror getLineWavelength in case
        // 8.
        sellatix.cms.idl.Common.eReachHelper.write(out, this.getLineReach(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getLineReach case

      case 17: // If::General::setALSRecoveryInterval
      {
        try {
        int ifIndex = in.read_ulong();
        // Read with read_short, unlike the unsigned soak-time reads in cases 9 and 36, so this
        // interval keeps its sign and ranges from -32768 to 32767.
        short seconds = in.read_short();
        out = rh.createReply();
        this.setALSRecoveryInterval(ifIndex, seconds);
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xReadOnlyAttr ex)
        {
          out = rh.createExceptionReply();
          // xReadOnlyAttr appears only in the two per-interface ALS setters, this one and
          // setALSRecoveryPulseWidth.
          sellatix.cms.idl.If.xReadOnlyAttrHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xAlsConfigError ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xAlsConfigErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setALSRecoveryInterval case

      case 18: // If::General::getInterfacesByType
      {
        // No user exception is mapped for this operation, so the case has no try block. Anything
        // getInterfacesByType throws passes straight out of _invoke to the ORB.
        sellatix.cms.idl.If.eIfType type = sellatix.cms.idl.If.eIfTypeHelper.read(in);
        out = rh.createReply();
        sellatix.cms.idl.If.sIndexListHelper.write(out, this.getInterfacesByType(type));
        break;
      }  // end of If::General::getInterfacesByType case

      case 19: // If::General::setInService
      {
        try {
        int ifIndex = in.read_ulong();
        // The new state is a single boolean read after the index.
        boolean newState = in.read_boolean();
        out = rh.createReply();
        this.setInService(ifIndex, newState);
        break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setInService case

      case 20: // If::General::nextInterfaceOfKind
      {
        try {
        int index = in.read_ulong();
        // The index comes first, then the interface type, matching the parameter order of
        // nextInterfaceOfKind. The result is written back as an unsigned long.
        sellatix.cms.idl.If.eIfType type = sellatix.cms.idl.If.eIfTypeHelper.read(in);
        out = rh.createReply();
        out.write_ulong(this.nextInterfaceOfKind(index, type));
        break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::nextInterfaceOfKind case

      case 21: // If::General::hasLaserBeenShutdown
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        out.write_boolean(this.hasLaserBeenShutdown(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xInternalCommError ex)
        {
          out = rh.createExceptionReply();
          // xInternalCommError is mapped only for hasLaserBeenShutdown.
          sellatix.cms.idl.If.xInternalCommErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::hasLaserBeenShutdown case

      case 22: // If::General::setAdminState
      {
        try {
        int ifIndex = in.read_ulong();
        // Three arguments are read in order: the index, the requested admin state, and a command
        // value from the Common module.
        sellatix.cms.idl.Common.eAdminState newState = sellatix.cms.idl.Common.eAdminStateHelper.read(in);
        sellatix.cms.idl.Common.eEdAdminStateCmd edCmd = sellatix.cms.idl.Common.eEdAdminStateCmdHelper.read(in);
        out = rh.createReply();
        // setAdminState maps five user exceptions, more than any other case. A caller can
        // therefore tell an unsupported request, an invalid state, a busy condition, an active
        // loopback and an unknown interface apart.
        this.setAdminState(ifIndex, newState, edCmd);
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xInvalidState ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xInvalidStateHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xSyncProvBusy ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xSyncProvBusyHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xLoopbackActive ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xLoopbackActiveHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setAdminState case

      case 23: // If::General::getAllPPMWavelengthList
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // The wavelength list has its own helper, separate from the reach-list helper used in
        // cases 7 and 10.
        sellatix.cms.idl.If.sPPMWavelengthListHelper.write(out, this.getAllPPMWavelengthList(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getAllPPMWavelengthList case

      case 24: // If::General::getDefaultALSRecoveryPulseWidth
      {
        try {
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        out = rh.createReply();
        // The pulse width is written as a signed short, the same type its setters in cases 35 and
        // 41 read.
        out.write_short(this.getDefaultALSRecoveryPulseWidth(equipType, equipSubtype));
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getDefaultALSRecoveryPulseWidth case

      case 25: // If::General::getDefaultLoopbackAIS
      {
        try {
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        // A third argument, the loopback kind, follows the two equipment values; the boolean
        // result depends on all three.
        sellatix.cms.idl.If.eLoopback loopbackType = sellatix.cms.idl.If.eLoopbackHelper.read(in);
        out = rh.createReply();
        out.write_boolean(this.getDefaultLoopbackAIS(equipType, equipSubtype, loopbackType));
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getDefaultLoopbackAIS case

      case 26: // If::General::getDefaultAdminState
      {
        try {
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        out = rh.createReply();
        // The admin state uses the same Common helper that setDefaultAdminState uses to read it in
        // case 42.
        sellatix.cms.idl.Common.eAdminStateHelper.write(out, this.getDefaultAdminState(equipType, equipSubtype));
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getDefaultAdminState case

      case 27: // If::General::getALSMode
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // The mode is written with the same enum helper that cases 0 and 11 use to read it.
        sellatix.cms.idl.If.eALSModeHelper.write(out, this.getALSMode(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getALSMode case

      case 28: // If::General::setDefaultALSRecoveryInterval
      {
        try {
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        // The interval is read as a signed short, matching setALSRecoveryInterval in case 17.
        short seconds = in.read_short();
        out = rh.createReply();
        this.setDefaultALSRecoveryInterval(equipType, equipSubtype, seconds);
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xAlsConfigError ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xAlsConfigErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setDefaultALSRecoveryInterval case

      case 29: // If::General::isALSSupported
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // Only an unknown interface is mapped here; the answer itself is a plain boolean.
        out.write_boolean(this.isALSSupported(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::isALSSupported case

      case 30: // If::General::setLoopbackAIS
      {
        try {
        int ifIndex = in.read_ulong();
        sellatix.cms.idl.If.eLoopback loopType = sellatix.cms.idl.If.eLoopbackHelper.read(in);
        // The flag is read after the loopback kind, so the stream order is index, kind, then flag.
        boolean enable = in.read_boolean();
        out = rh.createReply();
        // xLoopbackActive is mapped here and in setAdminState only.
        this.setLoopbackAIS(ifIndex, loopType, enable);
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xLoopbackActive ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xLoopbackActiveHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setLoopbackAIS case

      case 31: // If::General::setLineReach
      {
        try {
        int ifIndex = in.read_ulong();
        // The new reach is read with the same helper that getLineReach uses to write it.
        sellatix.cms.idl.Common.eReach newReach = sellatix.cms.idl.Common.eReachHelper.read(in);
        out = rh.createReply();
        this.setLineReach(ifIndex, newReach);
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xConfigError ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xConfigErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setLineReach case

      case 32: // If::General::getHigherLayer
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // Mirrors getLowerLayer in case 2: same argument, same result helper, same single mapped
        // exception.
        sellatix.cms.idl.If.sIndexListHelper.write(out, this.getHigherLayer(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getHigherLayer case

      case 33: // If::General::getWavelengthList
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // This list type has its own helper, sWaveLengthListHelper, which differs from the PPM
        // wavelength list used in case 23.
        sellatix.cms.idl.If.sWaveLengthListHelper.write(out, this.getWavelengthList(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getWavelengthList case

      case 34: // If::General::getPacketStats
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // Packet statistics map the same two failures as the octet statistics in case 5.
        sellatix.cms.idl.If.sPacketStatsHelper.write(out, this.getPacketStats(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getPacketStats case

      case 35: // If::General::setALSRecoveryPulseWidth
      {
        try {
        int ifIndex = in.read_ulong();
        // The milliseconds arrive as a signed short, so the largest pulse width that can be
        // expressed is 32767.
        short milliseconds = in.read_short();
        out = rh.createReply();
        this.setALSRecoveryPulseWidth(ifIndex, milliseconds);
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xReadOnlyAttr ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xReadOnlyAttrHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xAlsConfigError ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xAlsConfigErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setALSRecoveryPulseWidth case

      case 36: // If::General::setDefaultAinsSoakTime
      {
        try {
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        // Unsigned short into a signed short again, as in case 9: 65535 seconds arrives as -1.
        short seconds = in.read_ushort();
        out = rh.createReply();
        this.setDefaultAinsSoakTime(equipType, equipSubtype, seconds);
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xInvalidSoakTime ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xInvalidSoakTimeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setDefaultAinsSoakTime case

      case 37: // If::General::getALSRecoveryPulseWidth
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // The pulse width is written as a signed short; no ALS configuration or read-only errors
        // are mapped for this getter.
        out.write_short(this.getALSRecoveryPulseWidth(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getALSRecoveryPulseWidth case

      case 38: // If::General::getALSRecoveryInterval
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // The interval is written as a signed short, the type its setter in case 17 reads.
        out.write_short(this.getALSRecoveryInterval(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getALSRecoveryInterval case

      case 39: // If::General::getAlias
      {
        try {
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        // The alias goes out as an IDL string with write_string.
        out.write_string(this.getAlias(ifIndex));
        break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::getAlias case

      case 40: // If::General::getAllInterfaces
      {
        // There are no arguments, so nothing is read from in. The reply header is created before
        // the call and the full index list is written after getAllInterfaces returns.
        out = rh.createReply();
        sellatix.cms.idl.If.sIndexListHelper.write(out, this.getAllInterfaces());
        break;
      }  // end of If::General::getAllInterfaces case

      case 41: // If::General::setDefaultALSRecoveryPulseWidth
      {
        try {
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        // The milliseconds are a signed short, as in the per-interface setter in case 35.
        short milliseconds = in.read_short();
        out = rh.createReply();
        this.setDefaultALSRecoveryPulseWidth(equipType, equipSubtype, milliseconds);
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xAlsConfigError ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xAlsConfigErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setDefaultALSRecoveryPulseWidth case

      case 42: // If::General::setDefaultAdminState
      {
        try {
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        // The admin state comes last, after the equipment type and subtype.
        sellatix.cms.idl.Common.eAdminState newAdminState = sellatix.cms.idl.Common.eAdminStateHelper.read(in);
        out = rh.createReply();
        this.setDefaultAdminState(equipType, equipSubtype, newAdminState);
        break;
        }
        catch (sellatix.cms.idl.If.xConfigError ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xConfigErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setDefaultAdminState case

      case 43: // If::General::getServiceState
      {
        // This case reads an index like the other per-interface cases but maps no user exception
        // and has no try block. Any exception getServiceState throws therefore leaves _invoke
        // uncaught.
        int ifIndex = in.read_ulong();
        out = rh.createReply();
        sellatix.cms.idl.Common.sServiceStateHelper.write(out, this.getServiceState(ifIndex));
        break;
      }  // end of If::General::getServiceState case

      case 44: // If::General::setAlias
      {
        try {
        int ifIndex = in.read_ulong();
        // The new name is read with read_string right after the index.
        String newName = in.read_string();
        out = rh.createReply();
        this.setAlias(ifIndex, newName);
        break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Common.xInvalidUpperBound ex)
        {
          // xInvalidUpperBound comes from the Common module and is mapped only for setAlias.
          out = rh.createExceptionReply();
          sellatix.cms.idl.Common.xInvalidUpperBoundHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setAlias case

      case 45: // If::General::setLineWavelength
      {
        try {
        int ifIndex = in.read_ulong();
        // The new wavelength is read with the same Common helper that getLineWavelength in case 8
        // writes with.
        sellatix.cms.idl.Common.eWavelength newWavelength = sellatix.cms.idl.Common.eWavelengthHelper.read(in);
        out = rh.createReply();
        this.setLineWavelength(ifIndex, newWavelength);
        break;
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xConfigError ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xConfigErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setLineWavelength case

      case 46: // If::General::lastIfTableChange
      {
        // No arguments and no mapped exceptions; the reply is created first and then filled.
        out = rh.createReply();
        // The result is written as an IDL long long, which carries the full 64-bit Java long.
        out.write_longlong(this.lastIfTableChange());
        break;
      }  // end of If::General::lastIfTableChange case

      case 47: // If::General::setDefaultLoopbackAIS
      {
        try {
        sellatix.cms.idl.Equipment.eEqType equipType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.Equipment.eEqType equipSubtype = sellatix.cms.idl.Equipment.eEqTypeHelper.read(in);
        sellatix.cms.idl.If.eLoopback loopbackType = sellatix.cms.idl.If.eLoopbackHelper.read(in);
        // The default flag is the last of the four arguments, read after the loopback kind.
        boolean defaultAIS = in.read_boolean();
        out = rh.createReply();
        this.setDefaultLoopbackAIS(equipType, equipSubtype, loopbackType, defaultAIS);
        break;
        }
        catch (sellatix.cms.idl.If.xConfigError ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xConfigErrorHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.If.xUnsupportedOperation ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.If.xUnsupportedOperationHelper.write(out, ex);
          break;
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, ex);
          break;
        }
      }  // end of If::General::setDefaultLoopbackAIS case

      // Every index in the table has its own case, so this branch runs only if a name is added to
      // the table without a matching case. out is then still null, and that null is what _invoke
      // returns.
      default:
        break;
    } // end of switch statement
    // Returns either the normal reply holding the result or the exception reply holding a mapped
    // user exception.
    return out;
  } // end of _invoke method
  /**
   * Reports the repository ids this servant supports. It ignores poa and objId, so every object
   * this servant incarnates reports the same single id.
   */
  public String[] _all_interfaces(POA poa, byte[] objId) { return ids; }
}
