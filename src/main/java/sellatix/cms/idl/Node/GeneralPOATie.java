/*
 * Adapts a GeneralOperations implementation to the CORBA portable object adapter using the tie
 * pattern. The class extends the GeneralPOA skeleton and forwards each operation it declares to a
 * separate delegate object, so the implementation does not have to inherit from the skeleton. The
 * delegate is set in a constructor and can be replaced later. An optional POA given at
 * construction overrides the inherited default adapter. In the usual tie arrangement, requests
 * dispatched by the skeleton land on the matching method here, which passes its arguments
 * unchanged to the delegate and returns its result or lets its exception through.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sClassBSubnetAddr;
import sellatix.cms.idl.Common.sClassBSubnetAddrHolder;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpTunnel;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.PortableServer.POA;

public class GeneralPOATie extends GeneralPOA
{
    /**
     * Target of every forwarded call; nothing here checks it for null, so a null delegate makes
     * each operation fail with NullPointerException.
     */
    private GeneralOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, and that null is what makes
     * _default_POA() fall back to the superclass.
     */
    private POA _poa;
    /**
     * Leaves the POA unset, so the servant uses the inherited default adapter (per the standard
     * servant rules, the ORB's root POA).
     */
    public GeneralPOATie( GeneralOperations delegate )
    {
        _delegate = delegate;
    }
    /**
     * Pins the servant to the given POA; _default_POA() returns it instead of the inherited
     * default whenever it is non-null.
     */
    public GeneralPOATie( GeneralOperations delegate, POA poa )
    {
        _delegate = delegate;
        _poa = poa;
    }
    /**
     * Converts the generic reference from _this_object() into the typed General interface through
     * GeneralHelper, so callers get the operations without casting.
     */
    public General _this()
    {
        return GeneralHelper.narrow( _this_object() );
    }
    /**
     * The ORB-taking overload first associates the servant with that ORB, per the standard servant
     * contract, before obtaining the reference; use it when the servant is not yet bound to an
     * ORB.
     */
    public General _this( org.omg.CORBA.ORB orb )
    {
        return GeneralHelper.narrow( _this_object( orb ) );
    }
    public GeneralOperations _delegate()
    {
        return _delegate;
    }
    /**
     * Replaces the forwarding target at run time; calls that read the field afterwards go to the
     * new delegate, and a null argument is stored without complaint.
     */
    public void _delegate( GeneralOperations delegate )
    {
        _delegate = delegate;
    }
    /**
     * The POA chosen here decides where implicit activation through _this() registers the servant.
     */
    public POA _default_POA()
    {
        // A non-null _poa only comes from the two-argument constructor; otherwise the superclass
        // default is used.
        if( _poa != null )
            return _poa;
        else
            return super._default_POA();
    }
    /**
     * From here on, each method is a one-line pass-through to the delegate. Arguments keep their
     * order and values, results come back as returned, and checked exceptions thrown by the
     * delegate propagate to the caller unchanged.
     */
    public boolean isMultishelfEnabled()
    {
        return _delegate.isMultishelfEnabled();
    }

    /**
     * The int cookie goes to the delegate as is; this layer neither validates it nor keeps any
     * state between calls.
     */
    public int restoreDB( int aCookie ) throws xOperationNotSupported
    {
        return _delegate.restoreDB( aCookie );
    }

    /**
     * Together with the no-argument proxyPort() it forms a read/write pair: this overload sets the
     * value and the other returns it, both through the delegate.
     */
    public void proxyPort( int aPort )
    {
        _delegate.proxyPort( aPort );
    }

    /**
     * The array reference is handed over without copying, so changes the delegate makes to its
     * elements are visible to an in-process caller.
     */
    public int restoreDBFiles( sRestoreInfo[] filesArray ) throws xDatabaseBusy, xFtpPortInUse, xGeneralException, xStandbyTccNotReady, xReleaseDbMissing, xProvDbMissing
    {
        return _delegate.restoreDBFiles( filesArray );
    }

    public void proxyEnable( boolean enable )
    {
        _delegate.proxyEnable( enable );
    }

    public void deleteTransferTask()
    {
        _delegate.deleteTransferTask();
    }

    /**
     * Several parameters share the String type, so the forwarding order must match the operations
     * signature exactly; swapping two here would still compile but would pass the wrong values.
     */
    public void ftpDownloadSoftware( String ftpHostIp, String userName, String password, String routerIP, String tccSwfilePath, short tccNumber, sFttdConnInfo connInfo ) throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        _delegate.ftpDownloadSoftware( ftpHostIp, userName, password, routerIP, tccSwfilePath, tccNumber, connInfo );
    }

    public int configureNodeAndReboot( sIpAddr systemIP_NE, int counter ) throws xDatabaseBusy, xFtpPortInUse, xGeneralException, xStandbyTccNotReady
    {
        return _delegate.configureNodeAndReboot( systemIP_NE, counter );
    }

    /**
     * The circuit order argument is passed through so the delegate can return the level for that
     * order; the matching setter takes the same enum plus a short.
     */
    public short getUpsrSdBerLevel( eCircuitOrder circuitOrder ) throws xInvalidOperation
    {
        return _delegate.getUpsrSdBerLevel( circuitOrder );
    }

    public void setIpConfigAndReboot( sIpConfig ipConfig ) throws xStandbyTccNotReady, xConfigError, xDefaultGreTunnelExists, xNotSupportedInSecureMode
    {
        _delegate.setIpConfigAndReboot( ipConfig );
    }

    /**
     * The temporary flag is forwarded to the delegate with the request; this class stores nothing
     * itself.
     */
    public boolean getCtcIpDisplaySuppression( boolean temporary )
    {
        return _delegate.getCtcIpDisplaySuppression( temporary );
    }

    public void setDefaultAisvOnSdp( boolean defaultOnSdp )
    {
        _delegate.setDefaultAisvOnSdp( defaultOnSdp );
    }

    /**
     * Eight arguments are forwarded in declaration order; both the short and the String values
     * reach the delegate unchanged.
     */
    public void ftamDbRestore( sFtamResponderInfo responderInfo, String oldSessionName, String userName, String passwdFile, short aTccNumberToRestore, String aTccSwfilePath, String inventoryFilePath, String accountName ) throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        _delegate.ftamDbRestore( responderInfo, oldSessionName, userName, passwdFile, aTccNumberToRestore, aTccSwfilePath, inventoryFilePath, accountName );
    }

    public boolean isCodeVolumeOkay()
    {
        return _delegate.isCodeVolumeOkay();
    }

    public void setDefaultAisvOnSdpBerLevel( short defaultAisvOnSdpBerLevel ) throws xProvisionError
    {
        _delegate.setDefaultAisvOnSdpBerLevel( defaultAisvOnSdpBerLevel );
    }

    public String operatorId()
    {
        return _delegate.operatorId();
    }

    public short getDefaultAisvOnSdpBerLevel()
    {
        return _delegate.getDefaultAisvOnSdpBerLevel();
    }

    /**
     * The boolean parameter keeps its name aTccNumberToRestore and is passed straight through;
     * BLSR-provisioned and standby-not-ready failures surface as the declared exceptions.
     */
    public void systemReset( boolean aTccNumberToRestore ) throws xBlsrProvisioned, xStandbyTccNotReady
    {
        _delegate.systemReset( aTccNumberToRestore );
    }

    public void deleteFirewallTunnel( sIpTunnel tunnel )
    {
        _delegate.deleteFirewallTunnel( tunnel );
    }

    /**
     * Returns the delegate's array as is, so a caller in the same process holds the same instance
     * the delegate returned.
     */
    public sSnmpTrapDestination[] snmpTrapDestinations()
    {
        return _delegate.snmpTrapDestinations();
    }

    public eNeType[] getNeType()
    {
        return _delegate.getNeType();
    }

    public void ftpDbBackup( String ftpHostIp, String userName, String password, String tccSwfilePath, String inventoryFilePath, short aTccNumberToRestore, boolean includeInventoryFile, sFttdConnInfo connInfo ) throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        _delegate.ftpDbBackup( ftpHostIp, userName, password, tccSwfilePath, inventoryFilePath, aTccNumberToRestore, includeInventoryFile, connInfo );
    }

    public short getAisvOnSdpBerLevel()
    {
        return _delegate.getAisvOnSdpBerLevel();
    }

    public int getBackupDB() throws xOperationNotSupported
    {
        return _delegate.getBackupDB();
    }

    public int nodeId()
    {
        return _delegate.nodeId();
    }

    public void setAisvOnSdp( boolean onSdp )
    {
        _delegate.setAisvOnSdp( onSdp );
    }

    public void operatorSpecInfo( String operatorSpecificInfo )
    {
        _delegate.operatorSpecInfo( operatorSpecificInfo );
    }

    public int proxyPort()
    {
        return _delegate.proxyPort();
    }

    public sIpTunnel[] getProxyTunnels()
    {
        return _delegate.getProxyTunnels();
    }

    public boolean getAisvOnSdp()
    {
        return _delegate.getAisvOnSdp();
    }

    public void makeSecurityPermanent() throws xConfigError
    {
        _delegate.makeSecurityPermanent();
    }

    /**
     * Pass-through that returns the delegate's int status without interpreting it.
     */
    public int revert()
    {
        return _delegate.revert();
    }

    public sPosition position()
    {
        return _delegate.position();
    }

    /**
     * Both subnet arguments use the imported sClassBSubnetAddr type; the paired getter returns
     * subnets through holders rather than as a return value.
     */
    public void setInternalNetworkSubnetAndReboot( sClassBSubnetAddr lanSubnet, sClassBSubnetAddr eocSubnet ) throws xSubnetAddrAlreadyExists, xInvalidSubnetAddr, xStandbyTccNotReady
    {
        _delegate.setInternalNetworkSubnetAndReboot( lanSubnet, eocSubnet );
    }

    public int cancelSwUpgrade()
    {
        return _delegate.cancelSwUpgrade();
    }

    public sIpConfig ipConfig()
    {
        return _delegate.ipConfig();
    }

    /**
     * A throws clause here may list only checked exceptions that the operations interface allows,
     * so a new delegate exception must first be added to GeneralOperations.
     */
    public void removeProperty( String name ) throws xInvalidUpperBound, xProvisionError, xNoSuchProperty
    {
        _delegate.removeProperty( name );
    }

    public int activateWithStatus( boolean validateOnly, String swpkgName, int swpkgSize )
    {
        return _delegate.activateWithStatus( validateOnly, swpkgName, swpkgSize );
    }

    public String operatorSpecInfo()
    {
        return _delegate.operatorSpecInfo();
    }

    /**
     * The fully qualified name is needed because sTime is not among the Common types imported at
     * the top.
     */
    public sellatix.cms.idl.Common.sTime time()
    {
        return _delegate.time();
    }

    public boolean getUseGenericMib()
    {
        return _delegate.getUseGenericMib();
    }

    public void updateCircuitIds( int circuitCounter, int leastFourBytesOfExNodeId ) throws xInvalidNodeId
    {
        _delegate.updateCircuitIds( circuitCounter, leastFourBytesOfExNodeId );
    }

    public void name( String name )
    {
        _delegate.name( name );
    }

    public sSnmpTrapDestination getSnmpTrapDestination( sIpAddr address ) throws xDoesNotExist
    {
        return _delegate.getSnmpTrapDestination( address );
    }

    public String systemDescription()
    {
        return _delegate.systemDescription();
    }

    public void allowSnmpProxy( boolean allow )
    {
        _delegate.allowSnmpProxy( allow );
    }

    public short tickRate()
    {
        return _delegate.tickRate();
    }

    /**
     * Each route validation failure has its own exception type. Because Java forbids broader
     * checked exceptions on an implementing method, this list must stay within what
     * GeneralOperations declares for setOspfStaticRoute.
     */
    public void setOspfStaticRoute( sStaticRoute route ) throws xMaxStaticRoutes, xInvalidStaticRouteToClassC, xInvalidStaticDefaultRouteMask, xInvalidStaticRouteToClassB, xInvalidNextHop, xInvalidStaticRouteToClassA, xInvalidStaticRouteToBroadcast, xInvalidMask, xInvalidStaticRouteToLocalNet, xConfigError, xDefaultGreTunnelExists, xDefaultRouterConflict, xInvalidStaticRouteToAllOnes, xInvalidStaticRouteToClassDE, xInvalidStaticRouteToInternalNet, xInvalidStaticRouteToSelfSubnet, xInvalidStaticRouteToSelf
    {
        _delegate.setOspfStaticRoute( route );
    }

    /**
     * Works through out-parameters: the short is the direct result, and the delegate returns the
     * version and package strings by setting the value fields of the two StringHolder objects.
     */
    public short queryCodeVol( org.omg.CORBA.StringHolder versioninfo, org.omg.CORBA.StringHolder swPkgname )
    {
        return _delegate.queryCodeVol( versioninfo, swPkgname );
    }

    public void setUseGenericMib( boolean useGenericMib ) throws xOperationNotSupported
    {
        _delegate.setUseGenericMib( useGenericMib );
    }

    /**
     * Another fully qualified Common type; the sNames array is returned without copying.
     */
    public sellatix.cms.idl.Common.sNames[] properties()
    {
        return _delegate.properties();
    }

    public void ftamDbBackup( sFtamResponderInfo responderInfo, String newSessionName, String userName, String passwdFile, short aTccNumberToBackup, String aTccSwfilePath, String inventoryFilePath, String accountName, boolean includeInventoryFile ) throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        _delegate.ftamDbBackup( responderInfo, newSessionName, userName, passwdFile, aTccNumberToBackup, aTccSwfilePath, inventoryFilePath, accountName, includeInventoryFile );
    }

    public boolean isSDH()
    {
        return _delegate.isSDH();
    }

    public boolean craftAccessOnly()
    {
        return _delegate.craftAccessOnly();
    }

    public boolean upsrSwitchOnPdip()
    {
        return _delegate.upsrSwitchOnPdip();
    }

    public void setTime( sellatix.cms.idl.Common.sTime time ) throws xSntpHostInUse, xProvisionError, xConfigError
    {
        _delegate.setTime( time );
    }

    public int activate()
    {
        return _delegate.activate();
    }

    public short getUpsrSfBerLevel( eCircuitOrder circuitOrder ) throws xInvalidOperation
    {
        return _delegate.getUpsrSfBerLevel( circuitOrder );
    }

    public sVoltageInfo[] getSystemPowerVoltage() throws xInvalidOperation
    {
        return _delegate.getSystemPowerVoltage();
    }

    public sIpAddr sntpHost()
    {
        return _delegate.sntpHost();
    }

    public sRevertiveBehavior upsrReversion()
    {
        return _delegate.upsrReversion();
    }

    /**
     * No return value: the delegate writes the subnets into the value fields of the two holders,
     * which are passed through so the caller sees whatever was stored.
     */
    public void getInternalNetworkSubnet( sClassBSubnetAddrHolder lanSubnet, sClassBSubnetAddrHolder osiSubnet )
    {
        _delegate.getInternalNetworkSubnet( lanSubnet, osiSubnet );
    }

    public sellatix.cms.idl.Common.sTimeZone timeZone()
    {
        return _delegate.timeZone();
    }

    public String positionDescription()
    {
        return _delegate.positionDescription();
    }

    /**
     * The Java long return type gives a 64-bit count, forwarded unchanged.
     */
    public long ticksSinceBoot()
    {
        return _delegate.ticksSinceBoot();
    }

    /**
     * The command text comes back through the StringHolder's value field; an invalid code can
     * raise xInvalidOperation from the delegate.
     */
    public void getShellDebugCommand( eShellCommand code, org.omg.CORBA.StringHolder shellCommand ) throws xInvalidOperation
    {
        _delegate.getShellDebugCommand( code, shellCommand );
    }

    /**
     * Setter half of the position pair; the no-argument position() reads the value back through
     * the delegate.
     */
    public void position( sPosition pos )
    {
        _delegate.position( pos );
    }

    public void deleteAllSnmpTrapDestination()
    {
        _delegate.deleteAllSnmpTrapDestination();
    }

    /**
     * The first flag and the second flag go to the delegate in that order; the getter variant
     * takes only the temporary flag.
     */
    public void setLcdIpDisplaySuppression( boolean temporary, boolean enable )
    {
        _delegate.setLcdIpDisplaySuppression( temporary, enable );
    }

    /**
     * Failures such as reaching the maximum number of destinations come from the delegate as the
     * declared exceptions; nothing is checked here.
     */
    public void setSnmpTrapDestination( sSnmpTrapDestination dest ) throws xMaxSnmpDestinations, xProvisionError, xConfigError
    {
        _delegate.setSnmpTrapDestination( dest );
    }

    public void allowSnmpSet( boolean allow )
    {
        _delegate.allowSnmpSet( allow );
    }

    public boolean getDefaultAisvOnSdp()
    {
        return _delegate.getDefaultAisvOnSdp();
    }

    public void setDefaultsDescription( String description ) throws xInvalidUpperBound
    {
        _delegate.setDefaultsDescription( description );
    }

    public boolean getSendPDIP()
    {
        return _delegate.getSendPDIP();
    }

    public boolean getLcdIpLockout( boolean temporary )
    {
        return _delegate.getLcdIpLockout( temporary );
    }

    public void setCtcIpDisplaySuppression( boolean temporary, boolean enable )
    {
        _delegate.setCtcIpDisplaySuppression( temporary, enable );
    }

    public String contact()
    {
        return _delegate.contact();
    }

    public void contact( String contact )
    {
        _delegate.contact( contact );
    }

    public void deleteSnmpTrapDestination( sIpAddr address )
    {
        _delegate.deleteSnmpTrapDestination( address );
    }

    public boolean getLcdIpDisplaySuppression( boolean temporary )
    {
        return _delegate.getLcdIpDisplaySuppression( temporary );
    }

    public sellatix.cms.idl.Common.sNames[] featureList()
    {
        return _delegate.featureList();
    }

    public void setAisvOnSdpBerLevel( short defaultAisvOnSdpBerLevel ) throws xProvisionError
    {
        _delegate.setAisvOnSdpBerLevel( defaultAisvOnSdpBerLevel );
    }

    /**
     * The caller's sBackupInfo array is passed by reference, the same way restoreDBFiles passes
     * its sRestoreInfo array.
     */
    public int getBackupDBFiles( sBackupInfo[] filesArray ) throws xDatabaseBusy, xFtpPortInUse, xGeneralException, xStandbyTccNotReady, xReleaseDbMissing, xProvDbMissing
    {
        return _delegate.getBackupDBFiles( filesArray );
    }

    public sStaticRoute[] getOspfStaticRoutes()
    {
        return _delegate.getOspfStaticRoutes();
    }

    public String getDefaultsDescription()
    {
        return _delegate.getDefaultsDescription();
    }

    public int acceptSwUpgrade()
    {
        return _delegate.acceptSwUpgrade();
    }

    public sMACAddr nodeMACAddress()
    {
        return _delegate.nodeMACAddress();
    }

    /**
     * The plain and secure configurations are forwarded together in one call, so the delegate
     * receives both in a single request.
     */
    public void setLanSecurityConfigAndReboot( sIpConfig ipConfig, sSecureIpConfig secureConfig ) throws xSecurityIsPermanent, xActiveOrStandbyTccPortMismatch, xStandbyTccNotReady, xConfigError
    {
        _delegate.setLanSecurityConfigAndReboot( ipConfig, secureConfig );
    }

    public sSecureIpConfig secureIpConfig()
    {
        return _delegate.secureIpConfig();
    }

    /**
     * Name and value are forwarded in that order; getProperty and removeProperty take just the
     * name and may additionally raise xNoSuchProperty.
     */
    public void setProperty( String propertyName, String propertyValue ) throws xInvalidUpperBound, xProvisionError
    {
        _delegate.setProperty( propertyName, propertyValue );
    }

    public sIpTunnel[] getFirewallTunnels()
    {
        return _delegate.getFirewallTunnels();
    }

    public boolean proxyEnable()
    {
        return _delegate.proxyEnable();
    }

    public void setUpsrSfBerLevel( eCircuitOrder circuitOrder, short berLevel ) throws xConfigError, xInvalidOperation
    {
        _delegate.setUpsrSfBerLevel( circuitOrder, berLevel );
    }

    public boolean allowSnmpProxy()
    {
        return _delegate.allowSnmpProxy();
    }

    public sCopyInfo getCopyInfo()
    {
        return _delegate.getCopyInfo();
    }

    public void setSntpHost( sIpAddr ipAddress ) throws xProvisionError, xConfigError
    {
        _delegate.setSntpHost( ipAddress );
    }

    public void operatorId( String operatorId )
    {
        _delegate.operatorId( operatorId );
    }

    public void craftAccessOnly( boolean enable )
    {
        _delegate.craftAccessOnly( enable );
    }

    public String getProperty( String propertyName ) throws xInvalidUpperBound, xProvisionError, xNoSuchProperty
    {
        return _delegate.getProperty( propertyName );
    }

    public void positionDescription( String description )
    {
        _delegate.positionDescription( description );
    }

    public void deleteOspfStaticRoute( sIpAddr destAddress )
    {
        _delegate.deleteOspfStaticRoute( destAddress );
    }

    public String name()
    {
        return _delegate.name();
    }

    public sDbInfo getDbInfo()
    {
        return _delegate.getDbInfo();
    }

    public void upsrReversion( sRevertiveBehavior revertiveBehavior )
    {
        _delegate.upsrReversion( revertiveBehavior );
    }

    public void ftamSwUpgrade( sFtamResponderInfo responderInfo, String newSessionName, String userName, String passwdFile, short aTccNumberToUpgrade, String aTccSwfilePath, String inventoryFilePath, String accountName ) throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        _delegate.ftamSwUpgrade( responderInfo, newSessionName, userName, passwdFile, aTccNumberToUpgrade, aTccSwfilePath, inventoryFilePath, accountName );
    }

    /**
     * xMaxTunnels and xTunnelExists originate in the delegate; this class does not count or
     * compare tunnels itself.
     */
    public void addFirewallTunnel( sIpTunnel tunnel ) throws xMaxTunnels, xTunnelExists
    {
        _delegate.addFirewallTunnel( tunnel );
    }

    public void addProxyTunnel( sIpTunnel tunnel ) throws xMaxTunnels, xTunnelExists
    {
        _delegate.addProxyTunnel( tunnel );
    }

    public int getSystemTemp() throws xInvalidOperation
    {
        return _delegate.getSystemTemp();
    }

    public void setSendPDIP( boolean send ) throws xInvalidOperation
    {
        _delegate.setSendPDIP( send );
    }

    public void setLcdIpLockout( boolean temporary, boolean lockout )
    {
        _delegate.setLcdIpLockout( temporary, lockout );
    }

    public void deleteProxyTunnel( sIpTunnel tunnel )
    {
        _delegate.deleteProxyTunnel( tunnel );
    }

    public void timeZone( sellatix.cms.idl.Common.sTimeZone timeZone )
    {
        _delegate.timeZone( timeZone );
    }

    public sMACAddr secureMACAddress()
    {
        return _delegate.secureMACAddress();
    }

    public boolean allowSnmpSet()
    {
        return _delegate.allowSnmpSet();
    }

    public eProductId productId()
    {
        return _delegate.productId();
    }

    public void ftpDbRestore( String ftpHostIp, String userName, String password, String tccSwfilePath, String inventoryFilePath, short aTccNumberToRestore, sFttdConnInfo connInfo ) throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        _delegate.ftpDbRestore( ftpHostIp, userName, password, tccSwfilePath, inventoryFilePath, aTccNumberToRestore, connInfo );
    }

    /**
     * Both results come back through IntHolder value fields, the cookie and the block length,
     * rather than as a return value.
     */
    public void buildBackupDB( org.omg.CORBA.IntHolder cookie, org.omg.CORBA.IntHolder dbBlockLen ) throws xOperationNotSupported
    {
        _delegate.buildBackupDB( cookie, dbBlockLen );
    }

    public void firewallEnable( boolean enable )
    {
        _delegate.firewallEnable( enable );
    }

    /**
     * Getter half of the firewallEnable pair; the boolean-argument overload above sets the value.
     */
    public boolean firewallEnable()
    {
        return _delegate.firewallEnable();
    }

    public String apiVersion()
    {
        return _delegate.apiVersion();
    }

    public int downloadSoftware()
    {
        return _delegate.downloadSoftware();
    }

    public void setUpsrSdBerLevel( eCircuitOrder circuitOrder, short berLevel ) throws xConfigError, xInvalidOperation
    {
        _delegate.setUpsrSdBerLevel( circuitOrder, berLevel );
    }

    public void upsrSwitchOnPdip( boolean enable )
    {
        _delegate.upsrSwitchOnPdip( enable );
    }

    public sSwUpgradeUpdate getSwUpgradeUpdate()
    {
        return _delegate.getSwUpgradeUpdate();
    }

    /**
     * Last forwarded operation; like the others, it returns the delegate's value directly.
     */
    public eSystemMode systemMode()
    {
        return _delegate.systemMode();
    }

}
