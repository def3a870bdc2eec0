/*
 * Adapts a plain Java implementation of the DWDM card operations to a CORBA portable object
 * adapter, using the tie pattern: it extends the servant base GeneralPOA and forwards each
 * operation to a held GeneralOperations delegate. A request that reaches one of these methods is
 * passed to the delegate with the same arguments in the same order, and the delegate's result
 * comes back unchanged. The only state is the delegate and an optional POA. The delegate can be
 * replaced while the servant is active, and each call reads the field at the moment it runs. No
 * method here validates, catches or converts anything, so an exception thrown by the delegate
 * reaches the caller as is.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class GeneralPOATie
   extends GeneralPOA
{
   // Member data
   private GeneralOperations _delegate;

   /**
    * Stays null when the one-argument constructor is used; _default_POA then falls back to the
    * inherited default.
    */
   private POA _poa;

   // Constructors 

   public GeneralPOATie(GeneralOperations delegate)
   {
      // Leaves _poa null, so activation uses whatever POA the superclass reports as default.
      _delegate = delegate;
   }

   /**
    * Use this form to bind the servant to a chosen POA; _default_POA returns this POA in place of
    * the inherited one.
    */
   public GeneralPOATie(GeneralOperations delegate, POA poa)
   {
      _delegate = delegate;
      _poa = poa;
   }

   /**
    * Builds the object reference through the inherited Servant._this_object() and narrows it with
    * GeneralHelper, so callers get a typed General reference rather than a bare
    * org.omg.CORBA.Object.
    */
   public General _this()
   {
      return GeneralHelper.narrow(_this_object());
   }

   /**
    * Passes the ORB to the inherited Servant._this_object(ORB) so a reference can be produced for
    * a servant that is not yet associated with an ORB, then narrows it as above.
    */
   public General _this(ORB orb)
   {
      return GeneralHelper.narrow(_this_object(orb));
   }

   /**
    * Returns the stored reference itself, not a copy, so callers reach the live implementation
    * behind the tie.
    */
   public GeneralOperations _delegate()
   {
      return _delegate;
   }
   /**
    * Swaps the implementation without reactivating the servant, and requests after this call go to
    * the new delegate. If null is stored, each forwarding method throws NullPointerException.
    */
   public void _delegate(GeneralOperations delegate)
   {
      _delegate = delegate;
   }
   /**
    * The standard servant machinery calls this when it needs a POA for the servant. A POA given to
    * the constructor takes precedence, and otherwise the superclass default is used.
    */
   public POA _default_POA()
   {
      if (_poa != null)
         return _poa;
      return super._default_POA();
   }
   /**
    * Default-threshold setters like this one are keyed by equipment types rather than an interface
    * ID, so their checked exceptions are the equipment ones (xNoSuchEquipment,
    * xUnsupportedOperation), not xNoSuchInterface.
    */
   public void setDefaultOpticsTCAThresholds(eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode, eIntervalType pmInterval, sLaserThresholds alm)
      throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
   {
      _delegate.setDefaultOpticsTCAThresholds(cardType, chassisType, lineTermMode, pmInterval, alm);
   }

   public void setOpticsAlmThresholds(int interfaceID, sLaserThresholds alm)
      throws xConfigError, xWrongInterfaceType, xNoSuchInterface
   {
      _delegate.setOpticsAlmThresholds(interfaceID, alm);
   }

   /**
    * Enum results are not mapped or defaulted here; whatever value the delegate returns, including
    * null, is handed back as is.
    */
   public ePayloadType getPayloadType(int interfaceID)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getPayloadType(interfaceID);
   }

   public void setDefaultSectionPmThresholdsByLineType(eEqType eqType, eEqType otherEqType, eDwdmLineType lineType, boolean providePayloadTypeLevelPm, eIntervalType pmInterval, sSectionThresholds tca)
      throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
   {
      _delegate.setDefaultSectionPmThresholdsByLineType(eqType, otherEqType, lineType, providePayloadTypeLevelPm, pmInterval, tca);
   }

   public sLaserThresholds getDefaultOpticsTCAThresholds(eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode, eIntervalType pmInterval)
      throws xUnsupportedOperation, xNoSuchEquipment
   {
      return _delegate.getDefaultOpticsTCAThresholds(cardType, chassisType, lineTermMode, pmInterval);
   }

   public eTermMode getTermMode(int interfaceID)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getTermMode(interfaceID);
   }

   public boolean getLineCurrentlyActive(int interfaceID)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getLineCurrentlyActive(interfaceID);
   }

   /**
    * statsList is a holder used for output. The tie passes that same object to the delegate, so
    * whatever the delegate stores in it is what the caller receives; the method itself returns
    * nothing.
    */
   public void getBulkOpticsStats(int subrackID, sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHolder statsList)
      throws xInternalCommError, xNoSuchInterface
   {
      _delegate.getBulkOpticsStats(subrackID, statsList);
   }

   public eLoopback getLoopback(int interfaceID)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getLoopback(interfaceID);
   }

   /**
    * measureCountsBack is forwarded as the raw short with no range check, so any bound on how far
    * back to read is left to the delegate.
    */
   public sLinePmStats getLineStats(int interfaceID, boolean getActiveLinePm, eIntervalType intervalType, short measureCountsBack)
      throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
   {
      return _delegate.getLineStats(interfaceID, getActiveLinePm, intervalType, measureCountsBack);
   }

   public void setDefaultLinePmThresholdsByLineType(eEqType eqType, eEqType otherEqType, eDwdmLineType lineType, boolean providePayloadTypeLevelPm, eIntervalType pmInterval, sellatix.cms.idl.SonetMedia.sLineThresholds tca)
      throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
   {
      _delegate.setDefaultLinePmThresholdsByLineType(eqType, otherEqType, lineType, providePayloadTypeLevelPm, pmInterval, tca);
   }

   public sEtherMacAddr getMacAddress(int interfaceID)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getMacAddress(interfaceID);
   }

   public eDataRate getDataRate(int interfaceID)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getDataRate(interfaceID);
   }

   public sLaserThresholds getOpticsAlmThresholds(int interfaceID)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getOpticsAlmThresholds(interfaceID);
   }

   public void setMacAddress(int interfaceID, sEtherMacAddr address)
      throws xWrongInterfaceType, xConfigError, xNoSuchInterface
   {
      _delegate.setMacAddress(interfaceID, address);
   }

   /**
    * The return type is spelled out as the SonetMedia line-threshold type because this package has
    * its own sLineThresholds, used unqualified by setLineThresholds and getLineThresholds.
    */
   public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByPayloadDataType(eEqType eqType, eEqType otherEqType, eDataRate minimumAllowedInterfaceRate, boolean providePayloadTypeLevelPm, eIntervalType pmInterval)
      throws xUnsupportedOperation, xNoSuchEquipment
   {
      return _delegate.getDefaultLinePmThresholdsByPayloadDataType(eqType, otherEqType, minimumAllowedInterfaceRate, providePayloadTypeLevelPm, pmInterval);
   }

   /**
    * measureTypeBitmask reaches the delegate unchanged; the tie neither checks which bits are set
    * nor splits the mask.
    */
   public void clear8B10BStatsByRegister(int interfaceID, eIntervalType intervalType, int measureTypeBitmask)
      throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
   {
      _delegate.clear8B10BStatsByRegister(interfaceID, intervalType, measureTypeBitmask);
   }

   public void setDefault8B10BPmThresholds(eEqType eqType, eEqType otherEqType, eDataRate rate, eIntervalType pmInterval, s8B10BPmThresholds tca)
      throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
   {
      _delegate.setDefault8B10BPmThresholds(eqType, otherEqType, rate, pmInterval, tca);
   }

   public eTermMode getDefaultTermMode(eEqType eqType)
      throws xUnsupportedOperation, xNoSuchEquipment
   {
      return _delegate.getDefaultTermMode(eqType);
   }

   /**
    * Stores both defaults for one equipment type in a single call, while getDefaultTermMode and
    * getDefaultAisSquelchMode read them back separately.
    */
   public void setDefaultDwdmConfigData(eEqType eqType, eTermMode termMode, eAisSquelchMode aisSquelchMode)
      throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
   {
      _delegate.setDefaultDwdmConfigData(eqType, termMode, aisSquelchMode);
   }

   public void clearOpticsStats(int interfaceID, eIntervalType intervalType)
      throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
   {
      _delegate.clearOpticsStats(interfaceID, intervalType);
   }

   /**
    * Inside this method the parameter named eDataRate hides the type of the same spelling; since
    * it is only passed on, the clash has no effect here.
    */
   public s8B10BPmThresholds getDefault8B10BPmThresholds(eEqType eqType, eEqType otherEqType, eDataRate eDataRate, eIntervalType pmInterval)
      throws xUnsupportedOperation, xNoSuchEquipment
   {
      return _delegate.getDefault8B10BPmThresholds(eqType, otherEqType, eDataRate, pmInterval);
   }

   public void clear8B10BStats(int interfaceID, eIntervalType intervalType)
      throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
   {
      _delegate.clear8B10BStats(interfaceID, intervalType);
   }

   public void setDefaultLinePmThresholdsByPayloadDataType(eEqType eqType, eEqType otherEqType, eDataRate minimumAllowedInterfaceRate, boolean providePayloadTypeLevelPm, eIntervalType pmInterval, sellatix.cms.idl.SonetMedia.sLineThresholds tca)
      throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
   {
      _delegate.setDefaultLinePmThresholdsByPayloadDataType(eqType, otherEqType, minimumAllowedInterfaceRate, providePayloadTypeLevelPm, pmInterval, tca);
   }

   /**
    * intervalType is the last argument here but the second in getOpticsTCAThresholds, so callers
    * must follow each method's own signature.
    */
   public void setOpticsTCAThresholds(int interfaceID, sLaserThresholds tca, eIntervalType intervalType)
      throws xConfigError, xWrongInterfaceType, xNoSuchInterface
   {
      _delegate.setOpticsTCAThresholds(interfaceID, tca, intervalType);
   }

   /**
    * This setter and the two card-config setters declare xDetailedConfigError rather than
    * xConfigError, and the tie keeps that difference intact.
    */
   public void setLoopback(int interfaceID, eLoopback loopback)
      throws xWrongInterfaceType, xDetailedConfigError, xNoSuchInterface
   {
      _delegate.setLoopback(interfaceID, loopback);
   }

   public sellatix.cms.idl.Dwdm.sDwdmCardConfig getDwdmCardConfig(int interfaceID)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getDwdmCardConfig(interfaceID);
   }

   public void setLineThresholds(int interfaceID, sLineThresholds tca)
      throws xConfigError, xWrongInterfaceType, xNoSuchInterface
   {
      _delegate.setLineThresholds(interfaceID, tca);
   }

   public eAisSquelchMode getAisSquelchMode(int interfaceID)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getAisSquelchMode(interfaceID);
   }

   public sSectionThresholds getDefaultSectionPmThresholdsByPayloadDataType(eEqType eqType, eEqType otherEqType, eDataRate rate, boolean providePayloadTypeLevelPm, eIntervalType pmInterval)
      throws xUnsupportedOperation, xNoSuchEquipment
   {
      return _delegate.getDefaultSectionPmThresholdsByPayloadDataType(eqType, otherEqType, rate, providePayloadTypeLevelPm, pmInterval);
   }

   /**
    * The config object is handed to the delegate by reference; the tie keeps no copy and does not
    * inspect its fields.
    */
   public void setDwdmCardConfig(int interfaceID, sellatix.cms.idl.Dwdm.sDwdmCardConfig cardConfig)
      throws xWrongInterfaceType, xDetailedConfigError, xNoSuchInterface
   {
      _delegate.setDwdmCardConfig(interfaceID, cardConfig);
   }

   /**
    * Nothing is cached, so every call reaches the delegate again and may return a different count.
    */
   public int getOpticsPmValidIntervals(int interfaceID)
      throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
   {
      return _delegate.getOpticsPmValidIntervals(interfaceID);
   }

   public void setAisSquelchMode(int interfaceID, eAisSquelchMode aisSquelchMode)
      throws xWrongInterfaceType, xConfigError, xNoSuchInterface
   {
      _delegate.setAisSquelchMode(interfaceID, aisSquelchMode);
   }

   public s8B10BPmStats get8B10BStats(int interfaceID, eIntervalType intervalType, short measureCountsBack)
      throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
   {
      return _delegate.get8B10BStats(interfaceID, intervalType, measureCountsBack);
   }

   public void clearOpticsStatsByRegister(int interfaceID, eIntervalType intervalType, int measureTypeBitmask)
      throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
   {
      _delegate.clearOpticsStatsByRegister(interfaceID, intervalType, measureTypeBitmask);
   }

   /**
    * This is the only per-interface operation that declares xUnsupportedOperation alongside the
    * interface errors.
    */
   public sOpticsCurrentValues getOpticsCurrentValues(int interfaceID)
      throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface
   {
      return _delegate.getOpticsCurrentValues(interfaceID);
   }

   public eAisSquelchMode getDefaultAisSquelchMode(eEqType eqType)
      throws xUnsupportedOperation, xNoSuchEquipment
   {
      return _delegate.getDefaultAisSquelchMode(eqType);
   }

   public s8B10BPmThresholds get8B10BThresholds(int interfaceID, eIntervalType intervalType)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.get8B10BThresholds(interfaceID, intervalType);
   }

   public void setDefaultOpticsAlmThresholds(eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode, sLaserThresholds alm)
      throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
   {
      _delegate.setDefaultOpticsAlmThresholds(cardType, chassisType, lineTermMode, alm);
   }

   public sLaserThresholds getDefaultOpticsAlmThresholds(eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode)
      throws xUnsupportedOperation, xNoSuchEquipment
   {
      return _delegate.getDefaultOpticsAlmThresholds(cardType, chassisType, lineTermMode);
   }

   /**
    * This method and getGFPInterfacesOnSlot declare no checked exceptions, so only unchecked ones
    * can escape. The array returned is the delegate's own object.
    */
   public sPassThruAttributes [] getPassThruInterfacesOnSlot(int slotID)
   {
      return _delegate.getPassThruInterfacesOnSlot(slotID);
   }

   /**
    * Takes the threshold structure first and the interval last, the same order as
    * setOpticsTCAThresholds.
    */
   public void set8B10BThresholds(int interfaceID, s8B10BPmThresholds tca, eIntervalType intervalType)
      throws xConfigError, xWrongInterfaceType, xNoSuchInterface
   {
      _delegate.set8B10BThresholds(interfaceID, tca, intervalType);
   }

   /**
    * The last parameter is named intervalType here but interval in the operations interface; Java
    * matches arguments by position, so nothing depends on the name.
    */
   public void clearLineStats(int interfaceID, boolean clearActiveLinePm, eIntervalType intervalType)
      throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
   {
      _delegate.clearLineStats(interfaceID, clearActiveLinePm, intervalType);
   }

   /**
    * The argument named rate is an eDwdmLineType and is forwarded in third position, where the
    * interface expects the line type.
    */
   public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByLineType(eEqType eqType, eEqType otherEqType, eDwdmLineType rate, boolean providePayloadTypeLevelPm, eIntervalType pmInterval)
      throws xUnsupportedOperation, xNoSuchEquipment
   {
      return _delegate.getDefaultLinePmThresholdsByLineType(eqType, otherEqType, rate, providePayloadTypeLevelPm, pmInterval);
   }

   public sLineThresholds getLineThresholds(int interfaceID)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getLineThresholds(interfaceID);
   }

   public void setDefaultSectionPmThresholdsByPayloadDataType(eEqType eqType, eEqType otherEqType, eDataRate minimumAllowedInterfaceRate, boolean providePayloadTypeLevelPm, eIntervalType pmInterval, sSectionThresholds tca)
      throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
   {
      _delegate.setDefaultSectionPmThresholdsByPayloadDataType(eqType, otherEqType, minimumAllowedInterfaceRate, providePayloadTypeLevelPm, pmInterval, tca);
   }

   /**
    * Uses the same holder pattern as getBulkOpticsStats: results travel back in bulk8B10BList, not
    * in a return value.
    */
   public void getBulk8B10BStats(int subrackID, sellatix.cms.idl.Dwdm.sBulk8B10BPmStatsListHolder bulk8B10BList)
      throws xInternalCommError, xNoSuchInterface
   {
      _delegate.getBulk8B10BStats(subrackID, bulk8B10BList);
   }

   public sLaserThresholds getOpticsTCAThresholds(int interfaceID, eIntervalType intervalType)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getOpticsTCAThresholds(interfaceID, intervalType);
   }

   public sOpticsPmStats getOpticsStats(int interfaceID, eIntervalType intervalType, short measureCountsBack)
      throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
   {
      return _delegate.getOpticsStats(interfaceID, intervalType, measureCountsBack);
   }

   /**
    * Has the same shape as setDwdmCardConfig, so any different handling of the peer happens wholly
    * inside the delegate.
    */
   public void setDwdmCardConfigWithPeerIndex(int interfaceID, sellatix.cms.idl.Dwdm.sDwdmCardConfig config)
      throws xWrongInterfaceType, xDetailedConfigError, xNoSuchInterface
   {
      _delegate.setDwdmCardConfigWithPeerIndex(interfaceID, config);
   }

   /**
    * Declares only xNoSuchInterface, and the thresholds arrive through the lineTcaList holder
    * rather than a return value.
    */
   public void getCardThresholds(int interfaceID, sLineThresholdsListHolder lineTcaList)
      throws xNoSuchInterface
   {
      _delegate.getCardThresholds(interfaceID, lineTcaList);
   }

   public void setTermMode(int interfaceID, eTermMode termMode)
      throws xWrongInterfaceType, xConfigError, xNoSuchInterface
   {
      _delegate.setTermMode(interfaceID, termMode);
   }

   public sGFPAttributes [] getGFPInterfacesOnSlot(int slotID)
   {
      return _delegate.getGFPInterfacesOnSlot(slotID);
   }

   public sSectionThresholds getDefaultSectionPmThresholdsByLineType(eEqType eqType, eEqType otherEqType, eDwdmLineType lineType, boolean providePayloadTypeLevelPm, eIntervalType pmInterval)
      throws xUnsupportedOperation, xNoSuchEquipment
   {
      return _delegate.getDefaultSectionPmThresholdsByLineType(eqType, otherEqType, lineType, providePayloadTypeLevelPm, pmInterval);
   }

   /**
    * Like every method above, this reads _delegate at call time, so a delegate swapped through
    * _delegate(GeneralOperations) takes effect from the next call.
    */
   public eDwdmLineType getLineType(int interfaceID)
      throws xWrongInterfaceType, xNoSuchInterface
   {
      return _delegate.getLineType(interfaceID);
   }

} // class GeneralPOATie
