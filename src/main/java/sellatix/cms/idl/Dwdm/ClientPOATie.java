/*
 * Serves the Client CORBA interface by forwarding each operation to a ClientOperations object held
 * in a field, not to code in a subclass. Each business method passes its arguments unchanged to
 * that delegate, returns the delegate's result as is, and lets its declared exceptions pass
 * straight through, since nothing is caught. The delegate and an optional POA are set at
 * construction. The delegate can later be swapped through the _delegate setter, while the stored
 * POA only decides what _default_POA reports. The operations fall into default thresholds keyed by
 * equipment type, per-interface or per-slot thresholds and statistics, and configuration getters
 * and setters.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eLoopback;

import org.omg.PortableServer.POA;

/**
 * Ties the generated ClientPOA servant to a ClientOperations implementation chosen at run time, so
 * the implementation class does not have to extend ClientPOA itself.
 */
public class ClientPOATie extends ClientPOA
{
	/**
	 * Target of every forwarded call. Nothing here checks it for null, so if a null delegate is
	 * passed in or set, each operation throws NullPointerException.
	 */
	private ClientOperations _delegate;

	/**
	 * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
	 * the inherited POA.
	 */
	private POA _poa;

	/**
	 * Leaves _poa unset, so the servant reports whatever POA the superclass gives as its default.
	 */
	public ClientPOATie (ClientOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * Passing a null poa here behaves the same as the one-argument constructor, because
	 * _default_POA checks for null.
	 */
	public ClientPOATie (ClientOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}


	/**
	 * Gets this servant's object reference from _this_object() and narrows it to Client through
	 * ClientHelper, so callers get a typed reference.
	 */
	public sellatix.cms.idl.Dwdm.Client _this()
	{
		return sellatix.cms.idl.Dwdm.ClientHelper.narrow(_this_object());
	}

	/**
	 * Same as _this(), but passes the given ORB to _this_object so the reference is obtained
	 * through that ORB.
	 */
	public sellatix.cms.idl.Dwdm.Client _this(org.omg.CORBA.ORB orb)
	{
		return sellatix.cms.idl.Dwdm.ClientHelper.narrow(_this_object(orb));
	}

	/**
	 * Returns the current delegate, which may differ from the constructor argument after the
	 * setter has been called.
	 */
	public ClientOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * Replaces the delegate in place; later requests go to the new object without re-activating
	 * the servant.
	 */
	public void _delegate(ClientOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * Prefers the POA given at construction; only when none was given does it use the superclass
	 * default.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}


	/**
	 * Default thresholds are keyed by equipment type, sub-equipment type, line type and interval
	 * type, not by interface. The matching getter is getDefaultOpticsTCAThresholds.
	 */
	public void setDefaultOpticsTCAThresholds(eEqType equipType, eEqType subEquipType, eDwdmLineType lineType, eIntervalType intervalType, sLaserThresholds thresh)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		_delegate.setDefaultOpticsTCAThresholds(equipType, subEquipType, lineType, intervalType, thresh);
	}


	/**
	 * Alarm thresholds for one interface take no interval type, unlike the TCA variants
	 * setOpticsTCAThresholds and getOpticsTCAThresholds, which also take an eIntervalType.
	 */
	public void setOpticsAlmThresholds(int intfId, sLaserThresholds thresh)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.setOpticsAlmThresholds(intfId, thresh);
	}


	public ePayloadType getPayloadType(int intfId)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getPayloadType(intfId);
	}


	/**
	 * Defaults come in ByLineType and ByPayloadDataType pairs with the same shape. They differ
	 * only in the key: eDwdmLineType here, eDataRate in the payload variants.
	 */
	public void setDefaultSectionPmThresholdsByLineType(eEqType equipType, eEqType subEquipType, eDwdmLineType lineType, boolean isFarEnd, eIntervalType intervalType, sellatix.cms.idl.SonetMedia.sSectionThresholds thresh)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		_delegate.setDefaultSectionPmThresholdsByLineType(equipType, subEquipType, lineType, isFarEnd, intervalType, thresh);
	}


	public sLaserThresholds getDefaultOpticsTCAThresholds(eEqType equipType, eEqType subEquipType, eDwdmLineType lineType, eIntervalType intervalType)
		throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return _delegate.getDefaultOpticsTCAThresholds(equipType, subEquipType, lineType, intervalType);
	}


	public eTermMode getTermMode(int intfId)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getTermMode(intfId);
	}


	public boolean getLineCurrentlyActive(int intfId)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getLineCurrentlyActive(intfId);
	}


	/**
	 * Returns nothing directly; the result travels back in the holder object the caller supplies,
	 * which is handed to the delegate unchanged.
	 */
	public void getBulkOpticsStats(int intfId, sBulkOpticsPmStatsListHolder stats)
		throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.getBulkOpticsStats(intfId, stats);
	}


	public eLoopback getLoopback(int intfId)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getLoopback(intfId);
	}


	/**
	 * The short interval, the far-end flag and the interval type are forwarded in the same order
	 * the delegate declares them.
	 */
	public sLinePmStats getLineStats(int intfId, boolean isFarEnd, eIntervalType iType, short interval)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getLineStats(intfId, isFarEnd, iType, interval);
	}


	public void setDefaultLinePmThresholdsByLineType(eEqType equipType, eEqType subEquipType, eDwdmLineType lineType, boolean isFarEnd, eIntervalType intervalType, sellatix.cms.idl.SonetMedia.sLineThresholds thresh)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		_delegate.setDefaultLinePmThresholdsByLineType(equipType, subEquipType, lineType, isFarEnd, intervalType, thresh);
	}


	public eDataRate getDataRate(int intfId)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getDataRate(intfId);
	}


	/**
	 * Takes indexIntf where most per-interface methods take intfId; both are plain ints and are
	 * forwarded without conversion.
	 */
	public sellatix.cms.idl.Common.sEtherMacAddr getMacAddress(int indexIntf)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getMacAddress(indexIntf);
	}


	public sLaserThresholds getOpticsAlmThresholds(int intfId)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getOpticsAlmThresholds(intfId);
	}


	public void setMacAddress(int indexIntf, sellatix.cms.idl.Common.sEtherMacAddr macAddress)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.setMacAddress(indexIntf, macAddress);
	}


	public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByPayloadDataType(eEqType equipType, eEqType subEquipType, eDataRate dataRate, boolean isFarEnd, eIntervalType intervalType)
		throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return _delegate.getDefaultLinePmThresholdsByPayloadDataType(equipType, subEquipType, dataRate, isFarEnd, intervalType);
	}


	/**
	 * Differs from clear8B10BStats only by the extra offset argument. It is keyed by slot, yet
	 * still declares xNoSuchInterface.
	 */
	public void clear8B10BStatsByRegister(int slot, eIntervalType intervalType, int offset)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.clear8B10BStatsByRegister(slot, intervalType, offset);
	}


	public void setDefault8B10BPmThresholds(eEqType equipType, eEqType subEquipType, eDataRate dataRate, eIntervalType intervalType, s8B10BPmThresholds thresh)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		_delegate.setDefault8B10BPmThresholds(equipType, subEquipType, dataRate, intervalType, thresh);
	}


	public byte getCurrentPayloadLabel(int indexIntf)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getCurrentPayloadLabel(indexIntf);
	}


	/**
	 * Declares no checked exceptions, so only unchecked or CORBA system exceptions from the
	 * delegate can reach the caller. The array is returned as the delegate built it.
	 */
	public sClientLineAttributes[] getLineInterfacesOnSlot(int slot)
	{
		return _delegate.getLineInterfacesOnSlot(slot);
	}


	public eTermMode getDefaultTermMode(eEqType equipType)
		throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return _delegate.getDefaultTermMode(equipType);
	}


	public void setDefaultDwdmConfigData(eEqType equipType, eTermMode defaultTermMode, eAisSquelchMode defaultAisSquelchMode)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		_delegate.setDefaultDwdmConfigData(equipType, defaultTermMode, defaultAisSquelchMode);
	}


	public void clearOpticsStats(int intfId, eIntervalType iType)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.clearOpticsStats(intfId, iType);
	}


	public s8B10BPmThresholds getDefault8B10BPmThresholds(eEqType equipType, eEqType subEquipType, eDataRate dataRate, eIntervalType intervalType)
		throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return _delegate.getDefault8B10BPmThresholds(equipType, subEquipType, dataRate, intervalType);
	}


	public void clear8B10BStats(int slot, eIntervalType intervalType)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.clear8B10BStats(slot, intervalType);
	}


	public void setDefaultLinePmThresholdsByPayloadDataType(eEqType equipType, eEqType subEquipType, eDataRate dataRate, boolean isFarEnd, eIntervalType intervalType, sellatix.cms.idl.SonetMedia.sLineThresholds thresh)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		_delegate.setDefaultLinePmThresholdsByPayloadDataType(equipType, subEquipType, dataRate, isFarEnd, intervalType, thresh);
	}


	public void setOpticsTCAThresholds(int intfId, sLaserThresholds thresh, eIntervalType intervalType)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.setOpticsTCAThresholds(intfId, thresh, intervalType);
	}


  /**
   * Declares this package's xDetailedConfigError rather than If.xConfigError, as setDwdmCardConfig
   * and setDwdmCardConfigWithPeerIndex also do.
   */
  public void setLoopback(int indexIntf, eLoopback loopback)
  	throws sellatix.cms.idl.If.xWrongInterfaceType, xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface
  {
  	_delegate.setLoopback(indexIntf, loopback);
  }


	/**
	 * Card configuration is addressed by slot number, but the declared exceptions are the
	 * interface-level ones.
	 */
	public sDwdmCardConfig getDwdmCardConfig(int slot)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getDwdmCardConfig(slot);
	}


	public void setLineThresholds(int intfId, sLineThresholds thresh)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.setLineThresholds(intfId, thresh);
	}


	public eAisSquelchMode getAisSquelchMode(int indexIntf)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getAisSquelchMode(indexIntf);
	}


	public sellatix.cms.idl.SonetMedia.sSectionThresholds getDefaultSectionPmThresholdsByPayloadDataType(eEqType equipType, eEqType subEquipType, eDataRate dataRate, boolean isFarEnd, eIntervalType intervalType)
		throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return _delegate.getDefaultSectionPmThresholdsByPayloadDataType(equipType, subEquipType, dataRate, isFarEnd, intervalType);
	}


	public void setDwdmCardConfig(int slot, sDwdmCardConfig dwdmConfig)
		throws sellatix.cms.idl.If.xWrongInterfaceType, xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.setDwdmCardConfig(slot, dwdmConfig);
	}


	public int getOpticsPmValidIntervals(int intfId)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getOpticsPmValidIntervals(intfId);
	}


	public void setAisSquelchMode(int indexIntf, eAisSquelchMode aisSquelchMode)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.setAisSquelchMode(indexIntf, aisSquelchMode);
	}


	/**
	 * Per-slot 8B10B statistics for one interval, counterpart of the bulk form getBulk8B10BStats.
	 */
	public s8B10BPmStats get8B10BStats(int slot, eIntervalType intervalType, short interval)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.get8B10BStats(slot, intervalType, interval);
	}


	public void clearOpticsStatsByRegister(int intfId, eIntervalType iType, int offset)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.clearOpticsStatsByRegister(intfId, iType, offset);
	}


	public s8B10BPmThresholds get8B10BThresholds(int slot, eIntervalType intervalType)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.get8B10BThresholds(slot, intervalType);
	}


	public eAisSquelchMode getDefaultAisSquelchMode(eEqType equipType)
		throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return _delegate.getDefaultAisSquelchMode(equipType);
	}


	/**
	 * The only per-interface getter here that also declares xUnsupportedOperation and
	 * xInternalCommError together.
	 */
	public sOpticsCurrentValues getOpticsCurrentValues(int indexIntf)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getOpticsCurrentValues(indexIntf);
	}


	public void setDefaultOpticsAlmThresholds(eEqType equipType, eEqType subEquipType, eDwdmLineType lineType, sLaserThresholds thresh)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		_delegate.setDefaultOpticsAlmThresholds(equipType, subEquipType, lineType, thresh);
	}


	public sLaserThresholds getDefaultOpticsAlmThresholds(eEqType equipType, eEqType subEquipType, eDwdmLineType lineType)
		throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return _delegate.getDefaultOpticsAlmThresholds(equipType, subEquipType, lineType);
	}


	/**
	 * Like getLineInterfacesOnSlot, this has no throws clause and returns the delegate's array
	 * unchanged.
	 */
	public sPassThruAttributes[] getPassThruInterfacesOnSlot(int slot)
	{
		return _delegate.getPassThruInterfacesOnSlot(slot);
	}


	public void set8B10BThresholds(int slot, s8B10BPmThresholds thresh, eIntervalType intervalType)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.set8B10BThresholds(slot, thresh, intervalType);
	}


	public void clearLineStats(int intfId, boolean isFarEnd, eIntervalType iType)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.clearLineStats(intfId, isFarEnd, iType);
	}


	public sLineThresholds getLineThresholds(int intfId)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getLineThresholds(intfId);
	}


	public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByLineType(eEqType equipType, eEqType subEquipType, eDwdmLineType lineType, boolean isFarEnd, eIntervalType intervalType)
		throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return _delegate.getDefaultLinePmThresholdsByLineType(equipType, subEquipType, lineType, isFarEnd, intervalType);
	}


	public void setDefaultSectionPmThresholdsByPayloadDataType(eEqType equipType, eEqType subEquipType, eDataRate dataRate, boolean isFarEnd, eIntervalType intervalType, sellatix.cms.idl.SonetMedia.sSectionThresholds thresh)
		throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		_delegate.setDefaultSectionPmThresholdsByPayloadDataType(equipType, subEquipType, dataRate, isFarEnd, intervalType, thresh);
	}


	/**
	 * Bulk results come back in the caller's holder rather than as a return value, as with
	 * getBulkOpticsStats.
	 */
	public void getBulk8B10BStats(int slot, sBulk8B10BPmStatsListHolder stats)
		throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.getBulk8B10BStats(slot, stats);
	}


	public sLaserThresholds getOpticsTCAThresholds(int intfId, eIntervalType intervalType)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getOpticsTCAThresholds(intfId, intervalType);
	}


	public sOpticsPmStats getOpticsStats(int intfId, eIntervalType iType, short interval)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getOpticsStats(intfId, iType, interval);
	}


	/**
	 * Takes the same arguments and exceptions as setDwdmCardConfig; any difference in behaviour
	 * lies entirely in the delegate.
	 */
	public void setDwdmCardConfigWithPeerIndex(int slot, sDwdmCardConfig dwdmConfig)
		throws sellatix.cms.idl.If.xWrongInterfaceType, xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.setDwdmCardConfigWithPeerIndex(slot, dwdmConfig);
	}


	/**
	 * Fills the given holder with the slot's line thresholds, and declares only xNoSuchInterface.
	 */
	public void getCardThresholds(int slot, sLineThresholdsListHolder thresh)
		throws sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.getCardThresholds(slot, thresh);
	}


	public void setTermMode(int intfId, eTermMode termMode)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		_delegate.setTermMode(intfId, termMode);
	}


	/**
	 * Third per-slot listing without a throws clause, alongside the line and pass-through
	 * variants.
	 */
	public sGFPAttributes[] getGFPInterfacesOnSlot(int slot)
	{
		return _delegate.getGFPInterfacesOnSlot(slot);
	}


	public sellatix.cms.idl.SonetMedia.sSectionThresholds getDefaultSectionPmThresholdsByLineType(eEqType equipType, eEqType subEquipType, eDwdmLineType lineType, boolean isFarEnd, eIntervalType intervalType)
		throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return _delegate.getDefaultSectionPmThresholdsByLineType(equipType, subEquipType, lineType, isFarEnd, intervalType);
	}


	/**
	 * Reports the line type of one interface, the same eDwdmLineType that keys the ByLineType
	 * defaults.
	 */
	public eDwdmLineType getLineType(int intfId)
		throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return _delegate.getLineType(intfId);
	}

}
