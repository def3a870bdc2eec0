/*
 * Holds sync settings as four boolean flags and one eQualityLevel value, in the field order that
 * sLineSyncConfigHelper reads and writes.
 */
package sellatix.cms.idl.If;

public final class sLineSyncConfig implements org.omg.CORBA.portable.IDLEntity {
  public boolean providesSyncFromCard;
  public boolean syncMessageIn;
  public boolean sendDoNotUse;
  public sellatix.cms.idl.Common.eQualityLevel adminSSM;
  public boolean sendDoNotUseFF;

  /**
   * Leaves every flag false and adminSSM null, so set adminSSM before writing.
   */
  public sLineSyncConfig() {
  }

  public sLineSyncConfig(boolean _providesSyncFromCard, boolean _syncMessageIn, boolean _sendDoNotUse, sellatix.cms.idl.Common.eQualityLevel _adminSSM, boolean _sendDoNotUseFF) {
    providesSyncFromCard = _providesSyncFromCard;
    syncMessageIn = _syncMessageIn;
    sendDoNotUse = _sendDoNotUse;
    adminSSM = _adminSSM;
    sendDoNotUseFF = _sendDoNotUseFF;
  }

} // class sLineSyncConfig
