/*
 * Declares every operation a General node object offers, and General extends it together with
 * org.omg.CORBA.Object. Read-write settings mostly come as same-named pairs, a no-argument reader
 * and a one-argument writer, as in the IDL attribute mapping, while others use get and set
 * prefixes. Failures are reported through the declared checked exceptions. Some operations return
 * int or short results, and Holder parameters carry extra results back through their value fields.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sClassBSubnetAddr;
import sellatix.cms.idl.Common.sClassBSubnetAddrHolder;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpTunnel;
import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;


//------------------------------------------------------------------------------
// Instance Specific Information
//------------------------------------------------------------------------------
//     Node Interface.
//------------------------------------------------------------------------------

public interface GeneralOperations 
{
  /**
   * Has no writer here, so callers can only read it, and the same holds for the MAC addresses,
   * systemDescription, productId and nodeId below.
   */
  String apiVersion ();
  String getDefaultsDescription ();
                 
  /**
   * The only declared failure is xInvalidUpperBound, and its reader, getDefaultsDescription,
   * declares none.
   */
  void setDefaultsDescription (String description)
    throws xInvalidUpperBound;
                 
  sMACAddr nodeMACAddress ();
  sMACAddr secureMACAddress ();
  String systemDescription ();
  eProductId productId ();
  boolean isSDH ();
  eSystemMode systemMode ();
  String contact ();
  /**
   * The one-argument overload writes the value that the no-argument contact() reads, and name,
   * operatorId, operatorSpecInfo, position, positionDescription and timeZone follow the same
   * pattern.
   */
  void contact (String contact);
  String name ();
  void name (String name);
  String operatorId ();
  void operatorId (String opid);
  String operatorSpecInfo ();
  void operatorSpecInfo (String opinfo);
  long ticksSinceBoot ();
  short tickRate ();
  sPosition position ();
  void position (sPosition position);
  String positionDescription ();
  void positionDescription (String positDesc);
  sellatix.cms.idl.Common.sTimeZone timeZone ();
  void timeZone (sellatix.cms.idl.Common.sTimeZone timeZone);
  sellatix.cms.idl.Common.sTime time ();
  /**
   * time() has no same-named writer, so changes go through setTime, which declares checked
   * failures including xSntpHostInUse, unlike the attribute writers above.
   */
  void setTime (sellatix.cms.idl.Common.sTime time)
    throws xSntpHostInUse, xProvisionError, xConfigError;
  sIpAddr sntpHost ();
  void setSntpHost (sIpAddr sntpaddr)
    throws xProvisionError, xConfigError;
  int nodeId ();
  sIpConfig ipConfig ();
  sSecureIpConfig secureIpConfig ();
  /**
   * Takes both the plain and the secure IP configuration in one call, and like the other AndReboot
   * operations it declares xStandbyTccNotReady.
   */
  void setLanSecurityConfigAndReboot (sIpConfig ipConfig, sSecureIpConfig secureIpConfig)
    throws xSecurityIsPermanent, xActiveOrStandbyTccPortMismatch, xStandbyTccNotReady, xConfigError;
  void makeSecurityPermanent ()
    throws xConfigError;
  void setIpConfigAndReboot (sIpConfig ipConfig)
    throws xStandbyTccNotReady, xConfigError, xDefaultGreTunnelExists, xNotSupportedInSecureMode;
  void setLcdIpLockout (boolean ipLockoutDisplay, boolean ipLockoutEnabled);
  /**
   * Takes a boolean matching the first parameter of setLcdIpLockout rather than no argument, and
   * the two display-suppression getters below follow the same shape.
   */
  boolean getLcdIpLockout (boolean ipLockoutDisplay);
  void setLcdIpDisplaySuppression (boolean ipSuppressedDisplayIndex, boolean ipSuppressedDisplay);
  boolean getLcdIpDisplaySuppression (boolean ipSuppressedDisplayIndex);
  void setCtcIpDisplaySuppression (boolean ipSuppressedDisplayIndex, boolean ipSuppressedDisplay);
  boolean getCtcIpDisplaySuppression (boolean ipSuppressedDisplayIndex);
  sRevertiveBehavior upsrReversion ();
  void upsrReversion (sRevertiveBehavior revertBeh);
  boolean upsrSwitchOnPdip ();
  void upsrSwitchOnPdip (boolean upsrSwitchOnPdip);
  /**
   * Every BER level call names an eCircuitOrder, so a value is read or written for one circuit
   * order at a time.
   */
  short getUpsrSfBerLevel (eCircuitOrder circuitOrder)
    throws xInvalidOperation;
  void setUpsrSfBerLevel (eCircuitOrder circuitOrder, short upsrSfBerLevel)
    throws xConfigError, xInvalidOperation;
  short getUpsrSdBerLevel (eCircuitOrder circuitOrder)
    throws xInvalidOperation;
  void setUpsrSdBerLevel (eCircuitOrder circuitOrder, short upsrSdBerLevel)
    throws xConfigError, xInvalidOperation;
  /**
   * The current and default AisvOnSdp settings each have their own getter and setter, and only the
   * two BER level setters declare xProvisionError.
   */
  boolean getAisvOnSdp ();
  void setAisvOnSdp (boolean aisvOnSdp);
  boolean getDefaultAisvOnSdp ();
  void setDefaultAisvOnSdp (boolean defaultAisvOnSdp);
  short getAisvOnSdpBerLevel ();
  void setAisvOnSdpBerLevel (short aisvOnSdpBerLevel)
    throws xProvisionError;
  short getDefaultAisvOnSdpBerLevel ();
  void setDefaultAisvOnSdpBerLevel (short defaultAisvOnSdpBerLevel)
    throws xProvisionError;
  void setSendPDIP (boolean sendPDIP)
    throws xInvalidOperation;
  boolean getSendPDIP ();
  void setUseGenericMib (boolean useGenericMib)
    throws xOperationNotSupported;
  boolean getUseGenericMib ();
  boolean allowSnmpSet ();
  void allowSnmpSet (boolean allow);
  boolean allowSnmpProxy ();
  void allowSnmpProxy (boolean allowProxyOption);
  boolean proxyEnable ();
  void proxyEnable (boolean proxyStatus);
  int proxyPort ();
  void proxyPort (int proxyStatus);
  boolean craftAccessOnly ();
  void craftAccessOnly (boolean craftAccessOnly);
  boolean firewallEnable ();
  void firewallEnable (boolean firewallEnable);
  sSnmpTrapDestination[] snmpTrapDestinations ();
  /**
   * Trap destinations are looked up and deleted by sIpAddr alone, and only the lookup declares
   * xDoesNotExist while both deletes declare nothing.
   */
  void setSnmpTrapDestination (sSnmpTrapDestination snmpTrapAddr)
    throws xMaxSnmpDestinations, xProvisionError, xConfigError;
  void deleteSnmpTrapDestination (sIpAddr snmpTrapAddr);
  sSnmpTrapDestination getSnmpTrapDestination (sIpAddr snmpTrapAddr)
    throws xDoesNotExist;
  void deleteAllSnmpTrapDestination ();
  sIpTunnel[] getProxyTunnels ();
  /**
   * Adding declares xMaxTunnels and xTunnelExists, while deleting declares no exception, for proxy
   * and firewall tunnels alike.
   */
  void addProxyTunnel (sIpTunnel addr)
    throws xMaxTunnels, xTunnelExists;
  void deleteProxyTunnel (sIpTunnel addr);
  sIpTunnel[] getFirewallTunnels ();
  void addFirewallTunnel (sIpTunnel addr)
    throws xMaxTunnels, xTunnelExists;
  void deleteFirewallTunnel (sIpTunnel addr);
  /**
   * partition and codeVersion are out parameters: the implementation sets their value fields,
   * separately from the returned short.
   */
  short queryCodeVol (StringHolder partition, StringHolder codeVersion);
  int downloadSoftware ();
  int activate ();
  int activateWithStatus (boolean restoreStNumb, String codePart, int manualReboot);
  int acceptSwUpgrade ();
  sSwUpgradeUpdate getSwUpgradeUpdate ();
  sDbInfo getDbInfo ();
  int cancelSwUpgrade ();
  int revert ();
  void deleteTransferTask ();
  int restoreDB (int ignoreWarnings)
    throws xOperationNotSupported;
  /**
   * Reports its results only through the two IntHolder value fields, since the return type is
   * void.
   */
  void buildBackupDB (IntHolder dbErrCode, IntHolder fileSize)
    throws xOperationNotSupported;
  int getBackupDB ()
    throws xOperationNotSupported;
  /**
   * Both file operations take an array and return an int, and they declare the same six
   * exceptions.
   */
  int getBackupDBFiles (sBackupInfo[] backupInfo)
    throws xDatabaseBusy, xFtpPortInUse, xGeneralException, xStandbyTccNotReady, xReleaseDbMissing, xProvDbMissing;
  int restoreDBFiles (sRestoreInfo[] restoreInfo)
    throws xDatabaseBusy, xFtpPortInUse, xGeneralException, xStandbyTccNotReady, xReleaseDbMissing, xProvDbMissing;
  int configureNodeAndReboot (sIpAddr ip, int nodeId)
    throws xDatabaseBusy, xFtpPortInUse, xGeneralException, xStandbyTccNotReady;
  boolean isCodeVolumeOkay ();
  /**
   * ftpPort is a Java short, so it holds only -32768 to 32767, and the three ftp operations share
   * this parameter list except that ftpDbBackup adds overwriteFile.
   */
  void ftpDownloadSoftware (String ftpIpAddr, String userId, String passwd, String filePath, String pgmFile, short ftpPort, sFttdConnInfo connIndex)
    throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError;
  void ftpDbBackup (String ftpIpAddr, String userId, String passwd, String filePath, String pgmFile, short ftpPort, boolean overwriteFile, sFttdConnInfo connIndex)
    throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError;
  void ftpDbRestore (String ftpIpAddr, String userId, String passwd, String filePath, String pgmFile, short ftpPort, sFttdConnInfo connIndex)
    throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError;
  /**
   * The three ftam operations share their first eight parameters and their exceptions, and
   * ftamDbBackup alone appends an overwrite flag.
   */
  void ftamSwUpgrade (sFtamResponderInfo callingInterface, String filePath, String pathName, String dType, short fType, String swRelease, String opId, String opInfo)
    throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError;
  void ftamDbBackup (sFtamResponderInfo callingInterface, String filePath, String pathName, String dType, short fType, String swRelease, String opId, String opInfo, boolean overwrite)
    throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError;
  void ftamDbRestore (sFtamResponderInfo callingInterface, String filePath, String pathName, String dType, short fType, String swRelease, String opId, String opInfo)
    throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError;
  /**
   * deleteOspfStaticRoute identifies a route by its subnet alone and declares no exception, unlike
   * this setter.
   */
  void setOspfStaticRoute (sStaticRoute rt)
    throws xMaxStaticRoutes, xInvalidStaticRouteToClassC, xInvalidStaticDefaultRouteMask, xInvalidStaticRouteToClassB, xInvalidNextHop, xInvalidStaticRouteToClassA, xInvalidStaticRouteToBroadcast, xInvalidMask, xInvalidStaticRouteToLocalNet, xConfigError, xDefaultGreTunnelExists, xDefaultRouterConflict, xInvalidStaticRouteToAllOnes, xInvalidStaticRouteToClassDE, xInvalidStaticRouteToInternalNet, xInvalidStaticRouteToSelfSubnet, xInvalidStaticRouteToSelf;
  void deleteOspfStaticRoute (sIpAddr subnet);
  sStaticRoute[] getOspfStaticRoutes ();
  /**
   * Returns both the address and the mask through holder value fields rather than as a return
   * value.
   */
  void getInternalNetworkSubnet (sClassBSubnetAddrHolder classBSubnetAddr, sClassBSubnetAddrHolder classBSubnetMask);
  void setInternalNetworkSubnetAndReboot (sClassBSubnetAddr subnetAddr, sClassBSubnetAddr subnetMask)
    throws xSubnetAddrAlreadyExists, xInvalidSubnetAddr, xStandbyTccNotReady;
  sNames[] featureList ();
  sNames[] properties ();
  /**
   * Properties are string key-value pairs, and getProperty and removeProperty also declare
   * xNoSuchProperty, which setProperty does not.
   */
  void setProperty (String key, String value)
    throws xInvalidUpperBound, xProvisionError;
  String getProperty (String key)
    throws xInvalidUpperBound, xProvisionError, xNoSuchProperty;
  void removeProperty (String key)
    throws xInvalidUpperBound, xProvisionError, xNoSuchProperty;
  sCopyInfo getCopyInfo ();
  void systemReset (boolean resetNetwork)
    throws xBlsrProvisioned, xStandbyTccNotReady;
  void updateCircuitIds (int fromNodeId, int toNodeId)
    throws xInvalidNodeId;
  int getSystemTemp ()
    throws xInvalidOperation;
  sVoltageInfo[] getSystemPowerVoltage ()
    throws xInvalidOperation;
  eNeType[] getNeType ();
  boolean isMultishelfEnabled ();
  /**
   * The command's text result comes back through output.value, and the method itself returns
   * nothing.
   */
  void getShellDebugCommand (eShellCommand shellCommand, StringHolder output)
    throws xInvalidOperation;
} // interface GeneralOperations
