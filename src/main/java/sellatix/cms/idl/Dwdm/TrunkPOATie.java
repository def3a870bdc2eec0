/*
 * Adapts a TrunkOperations object to the CORBA Portable Object Adapter by delegation. The class
 * extends TrunkPOA, so an instance can be registered as a servant. Each Trunk operation forwards
 * its arguments, unchanged and in the same order, to the held _delegate, and then returns the
 * delegate's result or lets its exception propagate. The delegate and an optional POA are set at
 * construction, and the delegate can be replaced later through _delegate(TrunkOperations).
 * _default_POA decides which POA the servant reports, falling back to the inherited default when
 * none was given. No state besides those two fields is kept, and no operation checks, converts or
 * copies its arguments.
 */
package sellatix.cms.idl.Dwdm;

/**
 * Calls on this servant reach the business object only through _delegate. No operation method
 * checks it for null, so a null delegate makes each of them fail with NullPointerException instead
 * of a CORBA user exception.
 */
public class TrunkPOATie extends TrunkPOA
{

  /**
   * Receives every forwarded operation call. Each method reads this field at call time, so a
   * replacement made through the setter affects only calls that start after it. It is not final,
   * and it stays null if a constructor was given null.
   */
  private TrunkOperations _delegate;
  /**
   * POA returned by _default_POA. It stays null after the one-argument constructor, and in that
   * case the inherited default is used.
   */
  private org.omg.PortableServer.POA _poa;

  // Constructors

  public TrunkPOATie(TrunkOperations delegate)
  {
    // Leaves _poa null, so _default_POA defers to the superclass until the two-argument
    // constructor is used instead.
    this._delegate = delegate;
  }

  public TrunkPOATie(TrunkOperations delegate, org.omg.PortableServer.POA poa)
  {
    // Both values are stored exactly as given, with no null check. A null poa therefore behaves
    // like the one-argument constructor, because _default_POA tests for null.
    this._delegate = delegate;
    this._poa = poa;
  }

  public sellatix.cms.idl.Dwdm.Trunk _this()
  {
    // _this_object() returns a CORBA object reference for this servant; under standard POA rules,
    // outside a request it may activate the servant implicitly on _default_POA. TrunkHelper.narrow
    // then turns that reference into the typed Trunk interface for callers.
    return sellatix.cms.idl.Dwdm.TrunkHelper.narrow(_this_object());
  }

  public sellatix.cms.idl.Dwdm.Trunk _this(org.omg.CORBA.ORB orb)
  {
    // Same as _this(), except that the ORB is handed to _this_object first, which ties the servant
    // to that ORB before a reference is produced.
    return sellatix.cms.idl.Dwdm.TrunkHelper.narrow(_this_object(orb));
  }

  public TrunkOperations _delegate()
  {
    // Returns the current delegate. This may differ from the constructor argument once
    // _delegate(TrunkOperations) has been called.
    return this._delegate;
  }

  public void _delegate(TrunkOperations delegate)
  {
    // Swaps the object that all later operations forward to. The POA registration and any object
    // references already handed out are left alone, so those references still reach this tie and
    // therefore the new delegate.
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA()
  {
    // A POA given at construction wins. For example, a tie built as TrunkPOATie(d, p) answers p,
    // while one built as TrunkPOATie(d) falls through to super._default_POA().
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  public void setTermMode (int index, sellatix.cms.idl.Dwdm.eTermMode mode) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Forwards index and mode unchanged. Any xWrongInterfaceType, xConfigError or xNoSuchInterface
    // thrown by the delegate reaches the caller as is, because the tie neither catches nor
    // translates exceptions; the same holds for every operation below.
    _delegate.setTermMode(index,mode);
  } // setTermMode

  public sellatix.cms.idl.Dwdm.sLinePmStats getLineStats (int index, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, short intervalNumber) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's sLinePmStats reference itself; the tie makes no copy. farEnd,
    // intervalType and intervalNumber pass through without any range check, so a negative short
    // interval number reaches the delegate as is.
    return _delegate.getLineStats(index,farEnd,intervalType,intervalNumber);
  } // getLineStats

  public void setDefaultLinePmThresholdsByLineType (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDwdmLineType lineType, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.SonetMedia.sLineThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Argument order is kept exactly: shelfType, feType, lineType, farEnd, intervalType,
    // thresholds. The two eEqType arguments share one type, so swapping them would still compile,
    // and the order here must match TrunkOperations.
    _delegate.setDefaultLinePmThresholdsByLineType(shelfType,feType,lineType,farEnd,intervalType,thresholds);
  } // setDefaultLinePmThresholdsByLineType

  public void getCardThresholds (int index, sellatix.cms.idl.Dwdm.sLineThresholdsListHolder thresholds) throws sellatix.cms.idl.If.xNoSuchInterface
  {
    // The holder acts as an out parameter. The tie passes the caller's own holder object, so
    // whatever the delegate stores in it is what the caller reads after the call returns.
    _delegate.getCardThresholds(index,thresholds);
  } // getCardThresholds

  public sellatix.cms.idl.Dwdm.eTraceFormat getTTITraceFormat (int index, sellatix.cms.idl.Dwdm.eMonitorType sectionOrHigher) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's eTraceFormat for the given index and monitor type without
    // interpreting it; setTTITraceFormat is the matching setter.
    return _delegate.getTTITraceFormat(index,sectionOrHigher);
  } // getTTITraceFormat

  public void setRegenPeerSlot (int index, short regenPeerSlot) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // regenPeerSlot is a short, while setRegenPeerSlotIndex takes an int named port. Each is
    // forwarded in its own type with no widening or narrowing here.
    _delegate.setRegenPeerSlot(index,regenPeerSlot);
  } // setRegenPeerSlot

  public void getReceivedTTITrace (int index, sellatix.cms.idl.Dwdm.eMonitorType monitorType, sellatix.cms.idl.Dwdm.tTraceArrayHolder trace) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Fills the caller's tTraceArrayHolder through the delegate. Unlike getExpectedTTITrace, this
    // read also declares xInternalCommError, and that exception passes through.
    _delegate.getReceivedTTITrace(index,monitorType,trace);
  } // getReceivedTTITrace

  public sellatix.cms.idl.Dwdm.sLaserThresholds getDefaultOpticsTCAThresholds (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDwdmLineType lineType, sellatix.cms.idl.Common.eIntervalType type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The interval argument is named type here but sits in the same fourth position that
    // setDefaultOpticsTCAThresholds gives intervalType, before its thresholds value.
    return _delegate.getDefaultOpticsTCAThresholds(shelfType,feType,lineType,type);
  } // getDefaultOpticsTCAThresholds

  public sellatix.cms.idl.Dwdm.sLineThresholds getLineThresholds (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Per-index line threshold read. Unlike getDefaultLinePmThresholdsByLineType, it takes no
    // interval type, far-end flag or equipment types.
    return _delegate.getLineThresholds(index);
  } // getLineThresholds

  public byte getCurrentPayloadLabel (int index, sellatix.cms.idl.Dwdm.eMonitorType monitorType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The result is a Java byte, so it ranges from -128 to 127. A label above 127 from the
    // delegate shows up negative here; for example, 0xFE reads as -2 unless the caller masks it
    // with 0xFF.
    return _delegate.getCurrentPayloadLabel(index,monitorType);
  } // getCurrentPayloadLabel

  public sellatix.cms.idl.Dwdm.sOTNLinePmStats getOTNStats (int index, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, short intervalNumber) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Takes the same parameters as getLineStats but returns the delegate's sOTNLinePmStats object
    // directly.
    return _delegate.getOTNStats(index,farEnd,intervalType,intervalNumber);
  } // getOTNStats

  public sellatix.cms.idl.Dwdm.sOpticsCurrentValues getOpticsCurrentValues (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Besides the per-index exceptions, this method declares xUnsupportedOperation and
    // xInternalCommError, and lets both through unchanged.
    return _delegate.getOpticsCurrentValues(index);
  } // getOpticsCurrentValues

  public sellatix.cms.idl.Dwdm.sFECPmThresholds getFECThresholds (int index, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // FEC thresholds are keyed by index and intervalType. setFECThresholds takes the same two keys
    // but places the interval last, after the thresholds.
    return _delegate.getFECThresholds(index,intervalType);
  } // getFECThresholds

  public void setOpticsAlmThresholds (int index, sellatix.cms.idl.Dwdm.sLaserThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Alarm thresholds take no interval type, whereas setOpticsTCAThresholds also takes one, after
    // the thresholds.
    _delegate.setOpticsAlmThresholds(index,thresholds);
  } // setOpticsAlmThresholds

  public int getOTNPmValidIntervals (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's int count as is; the tie adds no bound or default when the delegate
    // fails.
    return _delegate.getOTNPmValidIntervals(index);
  } // getOTNPmValidIntervals

  public void setLineThresholds (int index, sellatix.cms.idl.Dwdm.sLineThresholds lineThresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Stores through the delegate; the sLineThresholds object is passed by reference, not copied
    // here.
    _delegate.setLineThresholds(index,lineThresholds);
  } // setLineThresholds

  public void setWavelength (int index, sellatix.cms.idl.Common.eWavelength wavelength) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Configuration failures surface as Dwdm.xDetailedConfigError, not If.xConfigError, as the
    // throws clause declares.
    _delegate.setWavelength(index,wavelength);
  } // setWavelength

  public void setRegenPeerSlotIndex (int index, int port) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The second int is named port. It is forwarded in second position exactly as received.
    _delegate.setRegenPeerSlotIndex(index,port);
  } // setRegenPeerSlotIndex

  public short getDefaultLineSdBerLevel (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // A default lookup keyed by shelfType and feType instead of an index. It therefore declares
    // xNoSuchEquipment and xUnsupportedOperation rather than xNoSuchInterface.
    return _delegate.getDefaultLineSdBerLevel(shelfType,feType);
  } // getDefaultLineSdBerLevel

  public sellatix.cms.idl.Dwdm.eTraceMode getTTITraceMode (int index, sellatix.cms.idl.Dwdm.eMonitorType monitorType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Trace mode read for one index and monitor type; setTTITraceMode writes it.
    return _delegate.getTTITraceMode(index,monitorType);
  } // getTTITraceMode

  public sellatix.cms.idl.Dwdm.ePayloadType getPayloadType (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's ePayloadType unchanged.
    return _delegate.getPayloadType(index);
  } // getPayloadType

  public void setDefaultOpticsTCAThresholds (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDwdmLineType lineType, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.Dwdm.sLaserThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Five arguments: the key used by getDefaultOpticsTCAThresholds (shelfType, feType, lineType,
    // intervalType) followed by the value to store.
    _delegate.setDefaultOpticsTCAThresholds(shelfType,feType,lineType,intervalType,thresholds);
  } // setDefaultOpticsTCAThresholds

  public void setLineDeclareSdBerLevel (int index, short sdBerLevel) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Pairs with getLineDeclareSdBerLevel. The short value is passed without a range check.
    _delegate.setLineDeclareSdBerLevel(index,sdBerLevel);
  } // setLineDeclareSdBerLevel

  public sellatix.cms.idl.Dwdm.eDwdmFecMode getDefaultFECMode (sellatix.cms.idl.Equipment.eEqType shelfType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Default lookup keyed only by shelf type; the result is returned without change.
    return _delegate.getDefaultFECMode(shelfType);
  } // getDefaultFECMode

  public boolean getFTFLStatus (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's flag directly. Nothing is cached, so each call reaches the delegate;
    // enableFTFL is the matching write.
    return _delegate.getFTFLStatus(index);
  } // getFTFLStatus

  public boolean getOTNStatus (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Like getFTFLStatus, this is a plain pass-through. enableOTN is the write side, and it also
    // carries an FEC mode and a mapping.
    return _delegate.getOTNStatus(index);
  } // getOTNStatus

  public void setDefaultLineSdBerLevel (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType lineType, short sdBerLevel) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The second argument is declared as an eEqType and named lineType. It is passed in second
    // position exactly as received.
    _delegate.setDefaultLineSdBerLevel(shelfType,lineType,sdBerLevel);
  } // setDefaultLineSdBerLevel

  public void getBulkOpticsStats (int index, sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHolder stats) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Declares no xWrongInterfaceType, unlike the single-interval getters. The caller's holder
    // receives the list the delegate supplies.
    _delegate.getBulkOpticsStats(index,stats);
  } // getBulkOpticsStats

  public void setDwdmCardConfigWithPeerIndex (int index, sellatix.cms.idl.Dwdm.sDwdmCardConfig config) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Same argument pair as setDwdmCardConfig. The tie keeps the two operations separate and
    // routes each to its own delegate method.
    _delegate.setDwdmCardConfigWithPeerIndex(index,config);
  } // setDwdmCardConfigWithPeerIndex

  public sellatix.cms.idl.Dwdm.s8B10BPmStats get8B10BStats (int index, sellatix.cms.idl.Common.eIntervalType intervalType, short intervalNumber) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The 8B10B statistics read takes no farEnd flag, unlike the line, OTN and FEC statistics
    // calls.
    return _delegate.get8B10BStats(index,intervalType,intervalNumber);
  } // get8B10BStats

  public void setLoopback (int index, sellatix.cms.idl.If.eLoopback loopback) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Declares Dwdm.xDetailedConfigError for configuration failures; the eLoopback value from the
    // If package passes through untouched.
    _delegate.setLoopback(index,loopback);
  } // setLoopback

  public short getRegenPeerSlot (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the short stored by setRegenPeerSlot as the delegate reports it.
    return _delegate.getRegenPeerSlot(index);
  } // getRegenPeerSlot

  public int getOpticsPmValidIntervals (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Valid optics interval count from the delegate, returned as an int.
    return _delegate.getOpticsPmValidIntervals(index);
  } // getOpticsPmValidIntervals

  public sellatix.cms.idl.Dwdm.eTermMode getDefaultTermMode (sellatix.cms.idl.Equipment.eEqType shelfType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Default termination mode per shelf type; setDefaultDwdmConfigData is the setter that takes a
    // termMode.
    return _delegate.getDefaultTermMode(shelfType);
  } // getDefaultTermMode

  public void clearOpticsStatsByRegister (int index, sellatix.cms.idl.Common.eIntervalType intervalType, int timeRegister) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // timeRegister is an int forwarded as is; clearOpticsStats is the variant without it.
    _delegate.clearOpticsStatsByRegister(index,intervalType,timeRegister);
  } // clearOpticsStatsByRegister

  public sellatix.cms.idl.Dwdm.eMappingType getMappingType (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's eMappingType for one index.
    return _delegate.getMappingType(index);
  } // getMappingType

  public sellatix.cms.idl.Dwdm.sLaserThresholds getOpticsTCAThresholds (int index, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Argument order differs from setOpticsTCAThresholds: here intervalType directly follows
    // index.
    return _delegate.getOpticsTCAThresholds(index,intervalType);
  } // getOpticsTCAThresholds

  public void setAisSquelchMode (int index, sellatix.cms.idl.Dwdm.eAisSquelchMode aisSquelchMode) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Forwards the eAisSquelchMode unchanged; getAisSquelchMode reads it back.
    _delegate.setAisSquelchMode(index,aisSquelchMode);
  } // setAisSquelchMode

  public boolean getDefaultG709OTN (sellatix.cms.idl.Equipment.eEqType shelfType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Returns the delegate's default flag for the shelf type as a plain boolean.
    return _delegate.getDefaultG709OTN(shelfType);
  } // getDefaultG709OTN

  public void setDefaultFECThresholds (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType fe, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.Dwdm.eDwdmFecMode mode, sellatix.cms.idl.Dwdm.sFECPmThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The equipment-type argument is named fe here rather than feType. The order shelfType, fe,
    // intervalType, mode, thresholds matches getDefaultFECThresholds' key, followed by the value.
    _delegate.setDefaultFECThresholds(shelfType,fe,intervalType,mode,thresholds);
  } // setDefaultFECThresholds

  public sellatix.cms.idl.Common.sEtherMacAddr getMacAddress (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's sEtherMacAddr reference without copying it.
    return _delegate.getMacAddress(index);
  } // getMacAddress

  public void setOpticsTCAThresholds (int index, sellatix.cms.idl.Dwdm.sLaserThresholds thresholds, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The thresholds come before intervalType here, the reverse of the key order in
    // getOpticsTCAThresholds.
    _delegate.setOpticsTCAThresholds(index,thresholds,intervalType);
  } // setOpticsTCAThresholds

  public sellatix.cms.idl.SonetMedia.sSectionThresholds getDefaultSectionPmThresholdsByLineType (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDwdmLineType lineType, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Section default lookup by line type, with the same five-argument key as
    // getDefaultLinePmThresholdsByLineType.
    return _delegate.getDefaultSectionPmThresholdsByLineType(shelfType,feType,lineType,farEnd,intervalType);
  } // getDefaultSectionPmThresholdsByLineType

  public sellatix.cms.idl.Dwdm.sOpticsPmStats getOpticsStats (int index, sellatix.cms.idl.Common.eIntervalType intervalType, short intervalNumber) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Optics statistics read keyed by index, intervalType and a short interval number, all
    // forwarded unchecked.
    return _delegate.getOpticsStats(index,intervalType,intervalNumber);
  } // getOpticsStats

  public void setDwdmCardConfig (int port, sellatix.cms.idl.Dwdm.sDwdmCardConfig config) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The first parameter is named port rather than index, but it occupies the same int slot and
    // is forwarded unchanged.
    _delegate.setDwdmCardConfig(port,config);
  } // setDwdmCardConfig

  public short getLineDeclareSfBerLevel (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's short value directly, with no range check.
    return _delegate.getLineDeclareSfBerLevel(index);
  } // getLineDeclareSfBerLevel

  public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByPayloadDataType (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDataRate dataRate, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The third key is an eDataRate instead of the eDwdmLineType used by the ByLineType variant.
    return _delegate.getDefaultLinePmThresholdsByPayloadDataType(shelfType,feType,dataRate,farEnd,intervalType);
  } // getDefaultLinePmThresholdsByPayloadDataType

  public void setMacAddress (int index, sellatix.cms.idl.Common.sEtherMacAddr address) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The address object is handed to the delegate by reference.
    _delegate.setMacAddress(index,address);
  } // setMacAddress

  public sellatix.cms.idl.Dwdm.sTrunkLineAttributes[] getLineInterfacesOnSlot (int peerSlot)
  {
    // Declares no checked exceptions, so only unchecked ones, such as CORBA system exceptions or a
    // NullPointerException, can leave it. The delegate's array is returned as is, so an empty
    // array stays empty and null stays null.
    return _delegate.getLineInterfacesOnSlot(peerSlot);
  } // getLineInterfacesOnSlot

  public int getRegenPeerSlotIndex (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the int stored by setRegenPeerSlotIndex as the delegate reports it.
    return _delegate.getRegenPeerSlotIndex(index);
  } // getRegenPeerSlotIndex

  public void clearOTNStats (int index, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Clears by farEnd and intervalType; clearOTNStatsByRegister adds a timeRegister.
    _delegate.clearOTNStats(index,farEnd,intervalType);
  } // clearOTNStats

  public sellatix.cms.idl.Dwdm.sGFPAttributes[] getGFPInterfacesOnSlot (int peerSlot)
  {
    // Same shape as getLineInterfacesOnSlot, returning sGFPAttributes elements from the delegate
    // unchanged.
    return _delegate.getGFPInterfacesOnSlot(peerSlot);
  } // getGFPInterfacesOnSlot

  public void setDefaultOTNThresholds (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.Dwdm.eMonitorType type, sellatix.cms.idl.Dwdm.sOTNThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The monitor type comes after intervalType and before thresholds here. setOTNThresholds
    // instead puts thresholds second and type last, and each method keeps its own order when
    // forwarding.
    _delegate.setDefaultOTNThresholds(shelfType,feType,farEnd,intervalType,type,thresholds);
  } // setDefaultOTNThresholds

  public sellatix.cms.idl.Dwdm.sDwdmFECPmStats getFECStats (int index, sellatix.cms.idl.Common.eIntervalType intervalType, short intervalNumber) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // FEC statistics read; the result object is the delegate's own.
    return _delegate.getFECStats(index,intervalType,intervalNumber);
  } // getFECStats

  public void setDefaultMappingType (sellatix.cms.idl.Equipment.eEqType eqType, sellatix.cms.idl.Dwdm.eMappingType mapping) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Keyed by a single eqType, unlike most defaults, which take a shelfType and feType pair.
    _delegate.setDefaultMappingType(eqType,mapping);
  } // setDefaultMappingType

  public sellatix.cms.idl.Dwdm.sDwdmNumberDefinition[] dwdmNumberDefinitions ()
  {
    // Takes no arguments and declares no checked exceptions; it returns the delegate's array
    // unchanged.
    return _delegate.dwdmNumberDefinitions();
  } // dwdmNumberDefinitions

  public void setSendTTITrace (int index, sellatix.cms.idl.Dwdm.eMonitorType sectionOrHigher, String trace) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The trace String is forwarded without a length or null check, so a null reaches the delegate
    // as null.
    _delegate.setSendTTITrace(index,sectionOrHigher,trace);
  } // setSendTTITrace

  public void deleteTCM (int idx, sellatix.cms.idl.Dwdm.sTandemMonitor t) throws sellatix.cms.idl.Dwdm.xChannelInUse, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xNoMoreChannels, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Shares its exception list with addTCM, including xChannelInUse and xNoMoreChannels. idx and
    // t are passed in the same order.
    _delegate.deleteTCM(idx,t);
  } // deleteTCM

  public void enableFTFL (int index, boolean enable) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // A single boolean toggles the setting; getFTFLStatus reads it back.
    _delegate.enableFTFL(index,enable);
  } // enableFTFL

  public sellatix.cms.idl.Dwdm.sOTNThresholds getDefaultOTNThresholds (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.Dwdm.eMonitorType type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The five-argument key matches setDefaultOTNThresholds minus its thresholds value.
    return _delegate.getDefaultOTNThresholds(shelfType,feType,farEnd,intervalType,type);
  } // getDefaultOTNThresholds

  public sellatix.cms.idl.Dwdm.sPassThruAttributes[] getPassThruInterfacesOnSlot (int peerSlot)
  {
    // Declares no checked exceptions, like the other OnSlot calls, and returns the delegate's
    // sPassThruAttributes array as is.
    return _delegate.getPassThruInterfacesOnSlot(peerSlot);
  } // getPassThruInterfacesOnSlot

  public void setDefaultLinePmThresholdsByPayloadDataType (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDataRate dataType, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.SonetMedia.sLineThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The eDataRate argument is named dataType here; the other ByPayloadDataType methods call it
    // dataRate.
    _delegate.setDefaultLinePmThresholdsByPayloadDataType(shelfType,feType,dataType,farEnd,intervalType,thresholds);
  } // setDefaultLinePmThresholdsByPayloadDataType

  public sellatix.cms.idl.Dwdm.sDwdmCardConfig getDwdmCardConfig (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the sDwdmCardConfig that the delegate produces for the index.
    return _delegate.getDwdmCardConfig(index);
  } // getDwdmCardConfig

  public sellatix.cms.idl.Dwdm.eMappingType getDefaultMappingType (sellatix.cms.idl.Equipment.eEqType eqType) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Unlike the other default getters, this one also declares xConfigError.
    return _delegate.getDefaultMappingType(eqType);
  } // getDefaultMappingType

  public sellatix.cms.idl.SonetMedia.sSectionThresholds getDefaultSectionPmThresholdsByPayloadDataType (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDataRate dataRate, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Section defaults keyed by data rate, with the same key as
    // getDefaultLinePmThresholdsByPayloadDataType.
    return _delegate.getDefaultSectionPmThresholdsByPayloadDataType(shelfType,feType,dataRate,farEnd,intervalType);
  } // getDefaultSectionPmThresholdsByPayloadDataType

  public sellatix.cms.idl.Dwdm.s8B10BPmThresholds getDefault8B10BPmThresholds (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDataRate dataRate, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The 8B10B default key has no farEnd flag: shelfType, feType, dataRate, intervalType.
    return _delegate.getDefault8B10BPmThresholds(shelfType,feType,dataRate,intervalType);
  } // getDefault8B10BPmThresholds

  public void getBulkOTNStats (int type, sellatix.cms.idl.Dwdm.sBulkOTNPmStatsListHolder stats) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The int argument is named type rather than index, yet it fills the first position, where the
    // delegate's getBulkOTNStats expects its int.
    _delegate.getBulkOTNStats(type,stats);
  } // getBulkOTNStats

  public void getBulkFECStats (int type, sellatix.cms.idl.Dwdm.sBulkFECPmStatsListHolder stats) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Same form as getBulkOTNStats; the caller's holder receives the FEC list.
    _delegate.getBulkFECStats(type,stats);
  } // getBulkFECStats

  public void setFECThresholds (int index, sellatix.cms.idl.Dwdm.sFECPmThresholds thresholds, sellatix.cms.idl.Common.eIntervalType time) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The only operation here that also declares OnsError.xProvisionError. The interval argument
    // is named time and comes last.
    _delegate.setFECThresholds(index,thresholds,time);
  } // setFECThresholds

  public void clearLineStats (int index, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Clears line statistics by farEnd and intervalType; there is no register variant for line
    // statistics.
    _delegate.clearLineStats(index,farEnd,intervalType);
  } // clearLineStats

  public short getLineDeclareSdBerLevel (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Reads back the value written by setLineDeclareSdBerLevel.
    return _delegate.getLineDeclareSdBerLevel(index);
  } // getLineDeclareSdBerLevel

  public sellatix.cms.idl.Dwdm.eDwdmLineType getLineType (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's eDwdmLineType for the index.
    return _delegate.getLineType(index);
  } // getLineType

  public void clearOpticsStats (int index, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Clears by interval type only; clearOpticsStatsByRegister narrows this to one register.
    _delegate.clearOpticsStats(index,intervalType);
  } // clearOpticsStats

  public sellatix.cms.idl.Dwdm.eDwdmFecMode getFECMode (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Per-index FEC mode; getDefaultFECMode gives the per-shelf default.
    return _delegate.getFECMode(index);
  } // getFECMode

  public void setOTNThresholds (int index, sellatix.cms.idl.Dwdm.sOTNThresholds thresholds, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.Dwdm.eMonitorType type) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The argument order is index, thresholds, farEnd, intervalType, type. getOTNThresholds omits
    // thresholds and takes index, farEnd, intervalType, type.
    _delegate.setOTNThresholds(index,thresholds,farEnd,intervalType,type);
  } // setOTNThresholds

  public void clearOTNStatsByRegister (int index, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, int timeRegister) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The four arguments go in the order given; timeRegister is passed without a bound check.
    _delegate.clearOTNStatsByRegister(index,farEnd,intervalType,timeRegister);
  } // clearOTNStatsByRegister

  public void clear8B10BStats (int index, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // 8B10B clear without farEnd; the register variant follows below.
    _delegate.clear8B10BStats(index,intervalType);
  } // clear8B10BStats

  public void clearFECStatsByRegister (int index, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, int timeRegister) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Same argument layout as clearOTNStatsByRegister.
    _delegate.clearFECStatsByRegister(index,farEnd,intervalType,timeRegister);
  } // clearFECStatsByRegister

  public void setDefault8B10BPmThresholds (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDataRate dataRate, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.Dwdm.s8B10BPmThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The key shelfType, feType, dataRate, intervalType matches getDefault8B10BPmThresholds,
    // followed by the value.
    _delegate.setDefault8B10BPmThresholds(shelfType,feType,dataRate,intervalType,thresholds);
  } // setDefault8B10BPmThresholds

  public sellatix.cms.idl.Common.eWavelength getWavelength (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the eWavelength set through setWavelength as the delegate reports it.
    return _delegate.getWavelength(index);
  } // getWavelength

  public void setTTITraceFormat (int index, sellatix.cms.idl.Dwdm.eMonitorType sectionOrHigher, sellatix.cms.idl.Dwdm.eTraceFormat traceFormat) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Trace format and trace mode are set by separate calls, each keyed by index and monitor type.
    // The tie imposes no order between them.
    _delegate.setTTITraceFormat(index,sectionOrHigher,traceFormat);
  } // setTTITraceFormat

  public void setTTITraceMode (int index, sellatix.cms.idl.Dwdm.eMonitorType sectionOrHigher, sellatix.cms.idl.Dwdm.eTraceMode traceMode) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Counterpart of setTTITraceFormat, with the same exceptions and argument layout.
    _delegate.setTTITraceMode(index,sectionOrHigher,traceMode);
  } // setTTITraceMode

  public void setDefaultDwdmConfigData (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Dwdm.eTermMode termMode, sellatix.cms.idl.Dwdm.eAisSquelchMode aisSquelchMode) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Stores the termMode and aisSquelchMode defaults in one call; they are read back separately
    // by getDefaultTermMode and getDefaultAisSquelchMode.
    _delegate.setDefaultDwdmConfigData(shelfType,termMode,aisSquelchMode);
  } // setDefaultDwdmConfigData

  public sellatix.cms.idl.Dwdm.sLaserThresholds getOpticsAlmThresholds (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's sLaserThresholds; it takes no interval type, unlike
    // getOpticsTCAThresholds.
    return _delegate.getOpticsAlmThresholds(index);
  } // getOpticsAlmThresholds

  public void getExpectedTTITrace (int index, sellatix.cms.idl.Dwdm.eMonitorType sectionOrHigher, sellatix.cms.idl.Dwdm.tTraceArrayHolder trace) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Fills the caller's holder. It declares no xInternalCommError, unlike getReceivedTTITrace.
    _delegate.getExpectedTTITrace(index,sectionOrHigher,trace);
  } // getExpectedTTITrace

  public void getSendTTITrace (int index, sellatix.cms.idl.Dwdm.eMonitorType sectionOrHigher, org.omg.CORBA.StringHolder trace) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Uses the standard org.omg.CORBA.StringHolder as its out parameter, so the caller reads the
    // trace from holder.value after return.
    _delegate.getSendTTITrace(index,sectionOrHigher,trace);
  } // getSendTTITrace

  public void setExpectedTTITrace (int index, sellatix.cms.idl.Dwdm.eMonitorType sectionOrHigher, String trace) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Mirrors setSendTTITrace; the String is forwarded as is.
    _delegate.setExpectedTTITrace(index,sectionOrHigher,trace);
  } // setExpectedTTITrace

  public void setDefaultSectionPmThresholdsByPayloadDataType (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDataRate dataRate, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.SonetMedia.sSectionThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Data-rate counterpart of setDefaultSectionPmThresholdsByLineType, with the same six-argument
    // layout.
    _delegate.setDefaultSectionPmThresholdsByPayloadDataType(shelfType,feType,dataRate,farEnd,intervalType,thresholds);
  } // setDefaultSectionPmThresholdsByPayloadDataType

  public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByLineType (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDwdmLineType lineType, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Reads the defaults written by setDefaultLinePmThresholdsByLineType, using the same key
    // without the thresholds.
    return _delegate.getDefaultLinePmThresholdsByLineType(shelfType,feType,lineType,farEnd,intervalType);
  } // getDefaultLinePmThresholdsByLineType

  public sellatix.cms.idl.Dwdm.sLaserThresholds getDefaultOpticsAlmThresholds (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDwdmLineType lineType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The alarm defaults key has no interval type, unlike getDefaultOpticsTCAThresholds.
    return _delegate.getDefaultOpticsAlmThresholds(shelfType,feType,lineType);
  } // getDefaultOpticsAlmThresholds

  public void clear8B10BStatsByRegister (int index, sellatix.cms.idl.Common.eIntervalType intervalType, int timeRegister) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The timeRegister int is forwarded as the last argument.
    _delegate.clear8B10BStatsByRegister(index,intervalType,timeRegister);
  } // clear8B10BStatsByRegister

  public sellatix.cms.idl.Dwdm.eDataRate getDataRate (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's eDataRate unchanged.
    return _delegate.getDataRate(index);
  } // getDataRate

  public sellatix.cms.idl.Dwdm.sFECPmThresholds getDefaultFECThresholds (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.Dwdm.eDwdmFecMode fecMode) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The key order shelfType, feType, intervalType, fecMode matches setDefaultFECThresholds
    // before its thresholds.
    return _delegate.getDefaultFECThresholds(shelfType,feType,intervalType,fecMode);
  } // getDefaultFECThresholds

  public sellatix.cms.idl.Dwdm.sOTNThresholds getOTNThresholds (int index, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.Dwdm.eMonitorType type) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's sOTNThresholds object for this four-part key.
    return _delegate.getOTNThresholds(index,farEnd,intervalType,type);
  } // getOTNThresholds

  public void addTCM (int idx, sellatix.cms.idl.Dwdm.sTandemMonitor t) throws sellatix.cms.idl.Dwdm.xChannelInUse, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xNoMoreChannels, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Counterpart of deleteTCM, with the same parameters. The delegate alone raises xChannelInUse
    // or xNoMoreChannels.
    _delegate.addTCM(idx,t);
  } // addTCM

  public sellatix.cms.idl.Dwdm.s8B10BPmThresholds get8B10BThresholds (int index, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Per-index 8B10B thresholds for one interval type.
    return _delegate.get8B10BThresholds(index,intervalType);
  } // get8B10BThresholds

  public sellatix.cms.idl.Dwdm.eAisSquelchMode getDefaultAisSquelchMode (sellatix.cms.idl.Equipment.eEqType shelfType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Default squelch mode per shelf type, passed through as is.
    return _delegate.getDefaultAisSquelchMode(shelfType);
  } // getDefaultAisSquelchMode

  public void clearFECStats (int index, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Same layout as clearOTNStats: index, farEnd, intervalType.
    _delegate.clearFECStats(index,farEnd,intervalType);
  } // clearFECStats

  public void set8B10BThresholds (int index, sellatix.cms.idl.Dwdm.s8B10BPmThresholds threshold, sellatix.cms.idl.Common.eIntervalType timeInterval) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The parameters are named threshold and timeInterval and are forwarded in that order after
    // index.
    _delegate.set8B10BThresholds(index,threshold,timeInterval);
  } // set8B10BThresholds

  public sellatix.cms.idl.Dwdm.sTandemMonitor[] getTCMList (int idx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's sTandemMonitor array directly, keyed by idx like addTCM and
    // deleteTCM.
    return _delegate.getTCMList(idx);
  } // getTCMList

  public void setDefaultOpticsAlmThresholds (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDwdmLineType lineType, sellatix.cms.idl.Dwdm.sLaserThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The alarm defaults are keyed by shelfType, feType and lineType, and the thresholds come
    // last.
    _delegate.setDefaultOpticsAlmThresholds(shelfType,feType,lineType,thresholds);
  } // setDefaultOpticsAlmThresholds

  public sellatix.cms.idl.If.eLoopback getLoopback (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the If.eLoopback value the delegate reports.
    return _delegate.getLoopback(index);
  } // getLoopback

  public void setDefaultDwdmPluggableType (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Equipment.eEqType pluggableType, boolean isLine, sellatix.cms.idl.Dwdm.eDwdmFecMode fecMode) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // isLine and fecMode follow three eEqType arguments. The tie passes all five in order without
    // checking them.
    _delegate.setDefaultDwdmPluggableType(shelfType,feType,pluggableType,isLine,fecMode);
  } // setDefaultDwdmPluggableType

  public int getFECPmValidIntervals (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Valid FEC interval count, returned as the delegate's int.
    return _delegate.getFECPmValidIntervals(index);
  } // getFECPmValidIntervals

  public sellatix.cms.idl.Dwdm.eTermMode getTermMode (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Per-index termination mode; setTermMode writes it.
    return _delegate.getTermMode(index);
  } // getTermMode

  public sellatix.cms.idl.Dwdm.eAisSquelchMode getAisSquelchMode (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Per-index squelch mode; setAisSquelchMode writes it.
    return _delegate.getAisSquelchMode(index);
  } // getAisSquelchMode

  public void getBulk8B10BStats (int index, sellatix.cms.idl.Dwdm.sBulk8B10BPmStatsListHolder stats) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The caller's holder receives the 8B10B list; declares the same two exceptions as the other
    // bulk reads.
    _delegate.getBulk8B10BStats(index,stats);
  } // getBulk8B10BStats

  public boolean getLineCurrentlyActive (int index) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Returns the delegate's boolean directly, with no caching.
    return _delegate.getLineCurrentlyActive(index);
  } // getLineCurrentlyActive

  public void enableOTN (int index, boolean enable, sellatix.cms.idl.Dwdm.eDwdmFecMode fecMode, sellatix.cms.idl.Dwdm.eMappingType mapping) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The enable flag, FEC mode and mapping travel in one call. The tie does not split them, and
    // it does not drop fecMode and mapping when enable is false.
    _delegate.enableOTN(index,enable,fecMode,mapping);
  } // enableOTN

  public void setDefaultSectionPmThresholdsByLineType (sellatix.cms.idl.Equipment.eEqType shelfType, sellatix.cms.idl.Equipment.eEqType feType, sellatix.cms.idl.Dwdm.eDwdmLineType lineType, boolean farEnd, sellatix.cms.idl.Common.eIntervalType intervalType, sellatix.cms.idl.SonetMedia.sSectionThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // Like the other default setters, this one takes a shelfType and feType pair and throws
    // xNoSuchEquipment or xUnsupportedOperation rather than interface exceptions.
    _delegate.setDefaultSectionPmThresholdsByLineType(shelfType,feType,lineType,farEnd,intervalType,thresholds);
  } // setDefaultSectionPmThresholdsByLineType

} // class TrunkPOATie
