/*
 * Carries four synchronization settings as a plain struct with public fields, which
 * sSyncConfigHelper reads and writes in declaration order.
 */
package sellatix.cms.idl.Synchronization;

public final class sSyncConfig implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Synchronization.eTimingMode timingMode = null;
  public sellatix.cms.idl.Common.sRevertiveBehavior reversion = null;
  public sellatix.cms.idl.Synchronization.eSsmGen ssmGeneration = null;
  public sellatix.cms.idl.Synchronization.eResQualityLevel interpretResAs = null;

  /**
   * Leaves all four fields null, so callers fill them in before the value is marshalled.
   */
  public sSyncConfig ()
  {
  } // ctor

  public sSyncConfig (sellatix.cms.idl.Synchronization.eTimingMode _timingMode, sellatix.cms.idl.Common.sRevertiveBehavior _reversion, sellatix.cms.idl.Synchronization.eSsmGen _ssmGeneration, sellatix.cms.idl.Synchronization.eResQualityLevel _interpretResAs)
  {
    timingMode = _timingMode;
    reversion = _reversion;
    ssmGeneration = _ssmGeneration;
    interpretResAs = _interpretResAs;
  } // ctor

} // class sSyncConfig
