/*
 * Plain data carrier for one line's general settings. sGeneralLineAttributesHelper marshals its
 * public fields in declaration order, and sGeneralLineAttributesHolder wraps it for out and inout
 * parameters. It nests other structs and enums by reference, including the full sLineThresholds
 * set.
 */
package sellatix.cms.idl.Dwdm;

public final class sGeneralLineAttributes implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.If.sIfAttributes base = null;
  public sellatix.cms.idl.Dwdm.eDwdmLineType type = null;
  public sellatix.cms.idl.Dwdm.sLineThresholds thresholds = null;
  public sellatix.cms.idl.If.eLoopback loopback = null;
  public boolean currentlyActive = false;
  public sellatix.cms.idl.If.eALSMode alsMode = null;
  /**
   * Shorts are signed 16-bit, so these values run from -32768 to 32767 and pass unchanged through
   * the helper's write_short and read_short.
   */
  public short alsRecoveryInterval = (short)0;
  public short alsRecoveryPulseWidth = (short)0;
  public boolean isLaserShutdown = false;
  public sellatix.cms.idl.Dwdm.eTermMode termMode = null;
  public boolean routeE1 = false;
  public boolean routeD1_3 = false;
  public boolean routeD4_12 = false;
  public sellatix.cms.idl.Common.sEtherMacAddr macAddr = null;

  /**
   * Leaves every object field null and every primitive false or zero. The helper's read starts
   * from this state and then fills each field from the stream.
   */
  public sGeneralLineAttributes ()
  {
  } // ctor

  /**
   * Stores each argument as given, with no checks or copies, so the caller's nested objects become
   * shared with this instance.
   */
  public sGeneralLineAttributes (sellatix.cms.idl.If.sIfAttributes _base, sellatix.cms.idl.Dwdm.eDwdmLineType _type, sellatix.cms.idl.Dwdm.sLineThresholds _thresholds, sellatix.cms.idl.If.eLoopback _loopback, boolean _currentlyActive, sellatix.cms.idl.If.eALSMode _alsMode, short _alsRecoveryInterval, short _alsRecoveryPulseWidth, boolean _isLaserShutdown, sellatix.cms.idl.Dwdm.eTermMode _termMode, boolean _routeE1, boolean _routeD1_3, boolean _routeD4_12, sellatix.cms.idl.Common.sEtherMacAddr _macAddr)
  {
    base = _base;
    type = _type;
    thresholds = _thresholds;
    loopback = _loopback;
    currentlyActive = _currentlyActive;
    alsMode = _alsMode;
    alsRecoveryInterval = _alsRecoveryInterval;
    alsRecoveryPulseWidth = _alsRecoveryPulseWidth;
    isLaserShutdown = _isLaserShutdown;
    termMode = _termMode;
    routeE1 = _routeE1;
    routeD1_3 = _routeD1_3;
    routeD4_12 = _routeD4_12;
    macAddr = _macAddr;
  } // ctor

} // class sGeneralLineAttributes
