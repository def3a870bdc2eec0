package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper;

/**
 * Client-side CORBA stub for Trunk. Every method follows one pattern: while the target is remote,
 * marshal the arguments, invoke, unmarshal the reply; once the ORB reports the target is local,
 * call the servant directly through _servant_preinvoke and _servant_postinvoke.
 */
public class _TrunkStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.Dwdm.Trunk
{
  public sLaserThresholds getOpticsAlmThresholds(int eqIdx)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The loop only repeats when a RemarshalException is caught, which the ORB raises to ask for
    // the request to be sent again, for example after a location forward. Each pass re-checks
    // _is_local, so a retried call can end up going to a colocated servant instead.
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getOpticsAlmThresholds",true);
        // eqIdx goes out as an IDL unsigned long. Java has no unsigned int, so a negative int is
        // sent with the same 32 bits, read as a large unsigned value by the receiver.
        _os.write_ulong(eqIdx);
        _is = _invoke(_os);
        return sLaserThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        // The repository id selects which declared user exception to unmarshal from the reply
        // body. Each id string must match the IDL declaration exactly; an id that is not listed
        // becomes a RuntimeException, so declared exceptions are never lost silently but new ones
        // need a branch added here.
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        // The reply stream is released on every path, including retry and exception. _is is still
        // null if _invoke failed before returning, so the release must accept a null stream.
        _releaseReply(_is);
      }
    }
    // Local path: the ORB hands back the servant in this process, and the call skips marshalling.
    // A null ServantObject means the local dispatch is refused, and this is reported as a CORBA
    // UNKNOWN system exception, not retried remotely.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOpticsAlmThresholds", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    // The cast relies on _opsClass being the TrunkOperations interface passed to
    // _servant_preinvoke.
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getOpticsAlmThresholds(eqIdx); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Out parameter: the result is returned through the holder, not the return value. On the remote
   * path trace.value is set only after a successful reply; if an exception is thrown it keeps its
   * earlier value.
   */
  public void getExpectedTTITrace(int eqIdx, eMonitorType type, tTraceArrayHolder trace)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getExpectedTTITrace",true);
        _os.write_ulong(eqIdx);
        eMonitorTypeHelper.write(_os,type);
        _is = _invoke(_os);
        // The holder is written from the reply body, which holds nothing besides this out value,
        // since the operation returns void.
        trace.value = tTraceArrayHelper.read(_is);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getExpectedTTITrace", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.getExpectedTTITrace(eqIdx, type, trace); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Same out-parameter pattern as getExpectedTTITrace, except the trace comes back as a plain IDL
   * string rather than a trace array.
   */
  public void getSendTTITrace(int eqIdx, eMonitorType type, org.omg.CORBA.StringHolder trace)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getSendTTITrace",true);
        _os.write_ulong(eqIdx);
        eMonitorTypeHelper.write(_os,type);
        _is = _invoke(_os);
        trace.value = _is.read_string();
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getSendTTITrace", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.getSendTTITrace(eqIdx, type, trace); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * The only TTI operation that can also raise xConfigError; its branch is tested first in the
   * exception dispatch below.
   */
  public void setExpectedTTITrace(int eqIdx, eMonitorType type, String trace)
    throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("setExpectedTTITrace",true);
        _os.write_ulong(eqIdx);
        eMonitorTypeHelper.write(_os,type);
        // A null trace cannot be marshalled as an IDL string, so callers must pass a string, even
        // an empty one.
        _os.write_string(trace);
        _is = _invoke(_os);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xConfigError:1.0"))
          { throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setExpectedTTITrace", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.setExpectedTTITrace(eqIdx, type, trace); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Arguments are written in the exact IDL parameter order: eqType, peerEqType, payload data rate,
   * bidir, interval type, thresholds. The server reads them in the same order, so changing the
   * order here breaks the wire format.
   */
  public void setDefaultSectionPmThresholdsByPayloadDataType(eEqType eqType, eEqType peerEqType, eDataRate pmPayloadType, boolean bidir, eIntervalType intType, sSectionThresholds param)
    throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("setDefaultSectionPmThresholdsByPayloadDataType",true);
        eEqTypeHelper.write(_os,eqType);
        eEqTypeHelper.write(_os,peerEqType);
        eDataRateHelper.write(_os,pmPayloadType);
        _os.write_boolean(bidir);
        eIntervalTypeHelper.write(_os,intType);
        sSectionThresholdsHelper.write(_os,param);
        // A void operation with no out parameters: the reply stream is only used to confirm
        // success and is then released.
        _is = _invoke(_os);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xConfigError:1.0"))
          { throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
          { throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
          { throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultSectionPmThresholdsByPayloadDataType", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.setDefaultSectionPmThresholdsByPayloadDataType(eqType, peerEqType, pmPayloadType, bidir, intType, param); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Takes the equipment type pair, not an eqIdx, so failures come as xNoSuchEquipment rather than
   * xNoSuchInterface.
   */
  public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByLineType(eEqType eqType, eEqType peerEqType, eDwdmLineType lineType, boolean bidir, eIntervalType intType)
    throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getDefaultLinePmThresholdsByLineType",true);
        eEqTypeHelper.write(_os,eqType);
        eEqTypeHelper.write(_os,peerEqType);
        eDwdmLineTypeHelper.write(_os,lineType);
        _os.write_boolean(bidir);
        eIntervalTypeHelper.write(_os,intType);
        _is = _invoke(_os);
        // The reply type is in the SonetMedia module, so its helper is fully qualified, unlike the
        // Dwdm types.
        return sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
          { throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
          { throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultLinePmThresholdsByLineType", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getDefaultLinePmThresholdsByLineType(eqType, peerEqType, lineType, bidir, intType); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Same key as getDefaultLinePmThresholdsByLineType but without bidir and interval type; the
   * result is the laser alarm threshold set.
   */
  public sLaserThresholds getDefaultOpticsAlmThresholds(eEqType eqType, eEqType peerEqType, eDwdmLineType lineType)
    throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getDefaultOpticsAlmThresholds",true);
        eEqTypeHelper.write(_os,eqType);
        eEqTypeHelper.write(_os,peerEqType);
        eDwdmLineTypeHelper.write(_os,lineType);
        _is = _invoke(_os);
        return sLaserThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
          { throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
          { throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultOpticsAlmThresholds", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getDefaultOpticsAlmThresholds(eqType, peerEqType, lineType); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * The only operation here that can raise xInternalCommError alongside the interface errors.
   */
  public void clear8B10BStatsByRegister(int eqIdx, eIntervalType intervalType, int reg)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("clear8B10BStatsByRegister",true);
        _os.write_ulong(eqIdx);
        eIntervalTypeHelper.write(_os,intervalType);
        // reg is written as a signed IDL long, unlike eqIdx, which is written as unsigned, so
        // negative values go out as is.
        _os.write_long(reg);
        _is = _invoke(_os);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xInternalCommError:1.0"))
          { throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("clear8B10BStatsByRegister", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.clear8B10BStatsByRegister(eqIdx, intervalType, reg); }
    finally
      { _servant_postinvoke(_so); }
  }
  public eDataRate getDataRate(int eqIdx)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getDataRate",true);
        _os.write_ulong(eqIdx);
        _is = _invoke(_os);
        return eDataRateHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDataRate", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getDataRate(eqIdx); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * The FEC mode is written last, after the interval type, following the IDL signature order.
   */
  public sFECPmThresholds getDefaultFECThresholds(eEqType eqType, eEqType peerEqType, eIntervalType intervalType, eDwdmFecMode fecMode)
    throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getDefaultFECThresholds",true);
        eEqTypeHelper.write(_os,eqType);
        eEqTypeHelper.write(_os,peerEqType);
        eIntervalTypeHelper.write(_os,intervalType);
        eDwdmFecModeHelper.write(_os,fecMode);
        _is = _invoke(_os);
        return sFECPmThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
          { throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
          { throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultFECThresholds", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getDefaultFECThresholds(eqType, peerEqType, intervalType, fecMode); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Key is eqIdx, bidir, interval type and monitor type, written in that order.
   */
  public sOTNThresholds getOTNThresholds(int eqIdx, boolean bidir, eIntervalType intType, eMonitorType monitorType)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getOTNThresholds",true);
        _os.write_ulong(eqIdx);
        _os.write_boolean(bidir);
        eIntervalTypeHelper.write(_os,intType);
        eMonitorTypeHelper.write(_os,monitorType);
        _is = _invoke(_os);
        return sOTNThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOTNThresholds", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getOTNThresholds(eqIdx, bidir, intType, monitorType); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Keyed by channelIdx, not eqIdx, though it is still written as unsigned. Four user exceptions
   * are possible, two from the Dwdm module and two from If; each id is tested in turn before
   * falling back to RuntimeException.
   */
  public void addTCM(int channelIdx, sTandemMonitor tandemMonitor)
    throws sellatix.cms.idl.Dwdm.xChannelInUse, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xNoMoreChannels, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("addTCM",true);
        _os.write_ulong(channelIdx);
        sTandemMonitorHelper.write(_os,tandemMonitor);
        _is = _invoke(_os);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:Dwdm/xChannelInUse:1.0"))
          { throw sellatix.cms.idl.Dwdm.xChannelInUseHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:Dwdm/xNoMoreChannels:1.0"))
          { throw sellatix.cms.idl.Dwdm.xNoMoreChannelsHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("addTCM", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.addTCM(channelIdx, tandemMonitor); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Returns the 8B10B threshold set for one interface and interval; it pairs with
   * clear8B10BStatsByRegister, which takes the same eqIdx and interval type.
   */
  public s8B10BPmThresholds get8B10BThresholds(int eqIdx, eIntervalType intervalType)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("get8B10BThresholds",true);
        _os.write_ulong(eqIdx);
        eIntervalTypeHelper.write(_os,intervalType);
        _is = _invoke(_os);
        return s8B10BPmThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get8B10BThresholds", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.get8B10BThresholds(eqIdx, intervalType); }
    finally
      { _servant_postinvoke(_so); }
  }
}
