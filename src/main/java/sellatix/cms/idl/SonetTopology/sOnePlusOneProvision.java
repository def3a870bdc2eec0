/*
 * Data record of provisioning settings: two index values, a revertive behavior, a bidirectional
 * flag, a type and three guard timer choices. sOnePlusOneProvisionHelper streams all eight fields
 * in declaration order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOnePlusOneProvision implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * main and protect travel as CORBA unsigned longs held in a Java int, so values above 2147483647
   * appear negative; for example, 4294967295 reads back as -1.
   */
  public int main = (int)0;
  public int protect = (int)0;
  public sellatix.cms.idl.Common.sRevertiveBehavior reversion = null;
  public boolean bidirectional = false;
  public sellatix.cms.idl.SonetTopology.eOnePlusOneType onePlusOneType = null;
  public sellatix.cms.idl.SonetTopology.eVerifyGuardTimer vgTimer = null;
  public sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer rgTimer = null;
  public sellatix.cms.idl.SonetTopology.eDetectionGuardTimer dgTimer = null;

  public sOnePlusOneProvision ()
  {
  } // ctor

  public sOnePlusOneProvision (int _main, int _protect, sellatix.cms.idl.Common.sRevertiveBehavior _reversion, boolean _bidirectional, sellatix.cms.idl.SonetTopology.eOnePlusOneType _onePlusOneType, sellatix.cms.idl.SonetTopology.eVerifyGuardTimer _vgTimer, sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer _rgTimer, sellatix.cms.idl.SonetTopology.eDetectionGuardTimer _dgTimer)
  {
    main = _main;
    protect = _protect;
    reversion = _reversion;
    bidirectional = _bidirectional;
    onePlusOneType = _onePlusOneType;
    vgTimer = _vgTimer;
    rgTimer = _rgTimer;
    dgTimer = _dgTimer;
  } // ctor

} // class sOnePlusOneProvision
