package sellatix.cms.idl.Synchronization;

/**
 * Every call here may throw CORBA system exceptions besides the listed user exceptions; callers
 * must handle both.
 */
public interface SyncOperations
{

  //	Methods
  /**
  * Retrieves the synchronization configuration of a given equipment.
  * @param equipmentIndex An equipment entity index.
  * @return The synchronization configuration structure for the given equipment entity.
  */
  public sellatix.cms.idl.Synchronization.sSyncConfig getConfig (final int equipmentIndex)
    throws sellatix.cms.idl.Equipment.xNoSuchEquipment;

  /**
  * Modifies the synchronization configuration of a given equipment.
  * @param equipmentIndex An equipment entity index.
  * @param confStructure The synchronization configuration structure for the given equipment entity.
  */
  public void setConfig (final int equipmentIndex, final sellatix.cms.idl.Synchronization.sSyncConfig confStructure)
    throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xSyncProvBusy, sellatix.cms.idl.Synchronization.xInvalidQuality, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.Equipment.xNoSuchEquipment;

  /**
  * Modifies the default synchronization configuration.
  * @param defConfStructure The default synchronization configuration structure.
  */
  public void setDefaultConfig (final sellatix.cms.idl.Synchronization.sSyncConfig defConfStructure)
    throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.Synchronization.xInvalidQuality, sellatix.cms.idl.Equipment.xNoSuchEquipment;

  /**
  * Retrieves the status of the synchronization entities for a given equipment.
  * @param equipmentIndex An equipment entity index.
  * @return An integer representing the status of the synchronization entities for this equipment.
  */
  public int getStatus (final int equipmentIndex)
    throws sellatix.cms.idl.If.xNoSuchInterface;

  /**
  * Retrieves the on-demand reports of a synchronization provisioning entity.
  * @param equipmentIndex An equipment entity index.
  * @return The on-demand report data for this equipment.
  */
  public sellatix.cms.idl.Synchronization.sDemandData[] getSyncOnDemandReport (final int equipmentIndex)
    throws sellatix.cms.idl.Equipment.xNoSuchEquipment;

  /**
  * Retrieves the current quality of a given sonet provisioning entity.
  * @param equipmentIndex An equipment entity index.
  * @return the current quality. See sInfo
  */
  public sellatix.cms.idl.Synchronization.sInfo getCurrentQuality (final int equipmentIndex)
    throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;

  /**
  * Retrieves the sonet configuration of a given sonet provisioning entity or a given
  * equipment.
  * @param equipmentIndex An equipment entity index.
  * @return the retrieved sonet configuration. See sLineSyncConfig
  */
  public sellatix.cms.idl.If.sLineSyncConfig getSonetConfig (final int equipmentIndex)
    throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;

  /**
  * Modifies the sonet configuration of a given sonet provisioning entity or an entity of
  * a given equipment.
  * @param equipmentIndex An equipment entity index.
  * @param confStructure The sonet configuration. See sLineSyncConfig
  */
  public void setSonetConfig (final int equipmentIndex, final sellatix.cms.idl.If.sLineSyncConfig confStructure)
    throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xSyncProvBusy, sellatix.cms.idl.Synchronization.xInvalidQuality, sellatix.cms.idl.If.xNoSuchInterface;

  /**
  * Returns a BITS index given a BITS port.
  * @param equipmentIndex An equipment entity index.
  * @param bitsPort The BITS port.
  */
  public int getBitsIndex (final int equipmentIndex, final sellatix.cms.idl.Synchronization.eBits bitsPort)
    throws sellatix.cms.idl.Equipment.xNoSuchEquipment, sellatix.cms.idl.If.xNoSuchInterface;

  /**
  * Retrieves the BITS provisioning information and status information for a given
  * equipment and BITS port.
  * @param equipmentIndex An equipment entity index.
  * @param bitsPort The BITS port.
  * @return The BITS provisioning configuration structure. See sBitsConfig
  */
  public sellatix.cms.idl.Synchronization.sBitsConfig getBitsConfig (final int equipmentIndex, final sellatix.cms.idl.Synchronization.eBits bitsPort)
    throws sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.Equipment.xNoSuchEquipment, sellatix.cms.idl.If.xNoSuchInterface;

  /**
  * Modifies the provisioning information for a given BITS provisioning entity.
  * @param equipmentIndex An equipment entity index.
  * @param bitsPort The BITS port.
  * @param bitsConfiguration The BITS provisioning configuration structure. See sBitsConfig
  */
  public void setBitsConfig (final int equipmentIndex, final sellatix.cms.idl.Synchronization.eBits bitsPort, final sellatix.cms.idl.Synchronization.sBitsConfig bitsConfiguration)
    throws sellatix.cms.idl.Synchronization.xBusy, sellatix.cms.idl.Synchronization.xInvalidClockSource, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Synchronization.xInvalidQuality, sellatix.cms.idl.If.xSyncProvBusy, sellatix.cms.idl.Synchronization.xSyncProvError, sellatix.cms.idl.Equipment.xNoSuchEquipment, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface, sellatix.cms.idl.Node.xStandbyTccNotReady;

  /**
  * Modifies the default provisioning information for a given BITS port.
  * @param bitsPort The BITS port.
  * @param defaultConfStructure The default BITS provisioning configuration structure. See sBitsConfig
  */
  public void setDefaultBitsConfig (final sellatix.cms.idl.Synchronization.eBits bitsPort, final sellatix.cms.idl.Synchronization.sBitsConfig defaultConfStructure)
    throws sellatix.cms.idl.Synchronization.xBusy, sellatix.cms.idl.Synchronization.xInvalidClockSource, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Synchronization.xInvalidQuality, sellatix.cms.idl.Synchronization.xSyncProvError, sellatix.cms.idl.Equipment.xNoSuchEquipment, sellatix.cms.idl.If.xNoSuchInterface, sellatix.cms.idl.Node.xStandbyTccNotReady;

  /**
  * Returns the reference list index of the given reference source.
  * @param equipmentIndex An equipment entity index.
  * @param refSource
  */
  public int getRefIndex (final int equipmentIndex, final sellatix.cms.idl.Synchronization.eRef refSource)
    throws sellatix.cms.idl.Equipment.xNoSuchEquipment, sellatix.cms.idl.If.xNoSuchInterface;

  /**
  * Returns the active reference source.
  * @param equipmentIndex An equipment entity index.
  * @param refSource
  */
  public int getActiveRefSource (final int equipmentIndex, final sellatix.cms.idl.Synchronization.eRef refSource)
    throws sellatix.cms.idl.Equipment.xNoSuchEquipment, sellatix.cms.idl.If.xNoSuchInterface;

  /**
  * Returns the reference sources for a given equipment.
  * @param equipmentIndex An equipment entity index.
  * @param refSource
  * @return An info structure list with the reference sources for this equipment. See sInfo
  */
  public sellatix.cms.idl.Synchronization.sInfo[] getRefSources (final int equipmentIndex, final sellatix.cms.idl.Synchronization.eRef refSource)
    throws sellatix.cms.idl.Equipment.xNoSuchEquipment, sellatix.cms.idl.If.xNoSuchInterface;

  /**
  * Modifies the reference sources for the given equipment.
  * @param equipmentIndex An equipment entity index.
  * @param refSource
  * @param refSources A list of timing source entities for the reference.
  */
  public void setRefSources (final int equipmentIndex, final sellatix.cms.idl.Synchronization.eRef refSource, final int[] refSources)
    throws sellatix.cms.idl.Synchronization.xBadReference, sellatix.cms.idl.Synchronization.xSyncSourceAlreadyDefinedForSlot, sellatix.cms.idl.If.xSyncProvBusy, sellatix.cms.idl.Synchronization.xInvalidClockSource, sellatix.cms.idl.Synchronization.xSyncProvError, sellatix.cms.idl.Equipment.xNoSuchEquipment;

  /**
  * Manually switches the reference source.
  * @param equipmentIndex An equipment entity index.
  * @param refSource
  * @param source
  * @param switchType
  */
  public void switchRefSource (final int equipmentIndex, final sellatix.cms.idl.Synchronization.eRef refSource, final int source, final sellatix.cms.idl.Synchronization.eManSwitchType switchType)
    throws sellatix.cms.idl.Synchronization.xBadReference, sellatix.cms.idl.Synchronization.xBusy, sellatix.cms.idl.Synchronization.xInvalidClockSource, sellatix.cms.idl.Synchronization.xBadQuality, sellatix.cms.idl.Equipment.xNoSuchEquipment;

  /**
  * TL1 manual switch for main sync references.
  * @param equipmentIndex An equipment entity index.
  * @param refSource
  * @param source
  * @param switchType
  */
  public void tl1SwitchRefSource (final int equipmentIndex, final sellatix.cms.idl.Synchronization.eRef refSource, final sellatix.cms.idl.Synchronization.TL1_MAIN_SYNC_SW source, final sellatix.cms.idl.Synchronization.eManSwitchType switchType)
    throws sellatix.cms.idl.Synchronization.xBadReference, sellatix.cms.idl.Synchronization.xBusy, sellatix.cms.idl.Synchronization.xInvalidClockSource, sellatix.cms.idl.Synchronization.xBadQuality, sellatix.cms.idl.Equipment.xNoSuchEquipment;

  /**
  * Releases the reference source.
  * @param equipmentIndex An equipment entity index.
  * @param refSource
  */
  public void releaseRefSource (final int equipmentIndex, final sellatix.cms.idl.Synchronization.eRef refSource)
    throws sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.Synchronization.xNoSwitchCommandActive, sellatix.cms.idl.Equipment.xNoSuchEquipment;

  /**
  * Returns the manual switch status of a reference.
  * @param equipmentIndex An equipment entity index.
  * @param refSource The reference source of the reference to be retrieved.
  * @return The switch status for the reference requested. See sRefSwitchStatus
  */
  public sellatix.cms.idl.Synchronization.sRefSwitchStatus getManualSwitchStatus (final int equipmentIndex, final sellatix.cms.idl.Synchronization.eRef refSource)
    throws sellatix.cms.idl.Equipment.xNoSuchEquipment, sellatix.cms.idl.If.xNoSuchInterface;
} // interface SyncOperations
