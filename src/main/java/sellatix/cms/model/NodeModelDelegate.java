package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Alarm.eSeverity;
import sellatix.cms.idl.Alarm.sAlarmMessage;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sTimeZone;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Node.sSnmpTrapDestination;
import sellatix.cms.idl.Node.xMaxSnmpDestinations;
import sellatix.cms.idl.SonetTopology.eVtMode;
import sellatix.cms.idl.SonetTopology.xUnableSwitchMode;
import sellatix.cms.model.ANS.ANSManager;
import sellatix.cms.model.event.AlarmDecoder;
import sellatix.cms.model.nedefaults.DefaultsManager;
import sellatix.cms.model.nedefaults.NeDefaultsModel;
import sellatix.cms.model.ucp.UcpNodeModel;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

public abstract class NodeModelDelegate extends AbstractNodeModel
{
    protected IPlatform pci;

    /** The NodeModel that hands its calls to this delegate. */
    protected final INodeModel proxy;

    private volatile boolean destroyed = false;

    public NodeModelDelegate(INodeModel proxy, KDebug debug, String hostName, int nodeId)
        throws UnknownHostException, CTCUserException {
        super(new SDebug(debug, "NMD:" + hostName), hostName, nodeId);
        this.proxy = proxy;
    }

    public abstract IPlatform getPlatform();

    /** The slot rules of the platform's shelf. */
    public abstract AbstractSlotPolicy getSlotPolicy();

    public static UNKNOWN doUnknown(SDebug db, String method, UserException ex) {
        return new UNKNOWN("Caught unexpected exception in " + method + " : " + ex);
    }

    /**
     * True when this program runs as an add-on of the management system ("ctc.mode" of
     * REMOTE_ADDON or INDEX_ADDON), which takes over parts of the node's updates.
     */
    public static boolean isCtcInCtmMode() {
        return isRemoteMode;
    }

    public static ModelPersistenceStrategyFactory getModelPersistenceStrategyFactory() {
        return ModelPersistenceStrategyFactory.instance();
    }

    /** The persistence strategy for the models of a class on this node. */
    public IModelPersistenceStrategy getModelPersistenceStrategy(Class modelClass) {
        return getModelPersistenceStrategyFactory().createStrategy(this, modelClass);
    }

    public NodeModelDelegate getNodeModelDelegate() {
        return this;
    }

    /**
     * The id under which the models of this node are persisted: the node's IP address, which
     * stays the same between sessions.
     */
    public int getPersistenceId() {
        return getNodeIpV4Add();
    }

    public IorRepository getIorRepository() {
        return IorRepository.getInstance(this);
    }

    public sellatix.cms.idl.Node.General getNodeRef() {
        return getIorRepository().getNodeRef();
    }

    public EventDispatcher getDispatcher() {
        return EventDispatcher.getInstance(this);
    }

    public AlarmDecoder getAlarmDecoder() {
        return AlarmDecoder.getInstance(this);
    }

    public ChassisModels getChassisModelsInstance() {
        return ChassisModels.getInstance(this);
    }

    public ElementModelsDelegate getElementModelsDelegate() {
        return ElementModelsDelegate.getInstance(this);
    }

    public EntityTableModel getEntityTableModel() {
        return EntityTableModel.getInstance(this);
    }

    public InterfaceModels getIfModels() {
        return InterfaceModels.getInstance(this, getDispatcher());
    }

    public DwdmOpticalSetupModel getDwdmOpticalSetupModel() {
        return DwdmOpticalSetupModel.getInstance(this);
    }

    public OpticalPatchCordModel getOpticalPatchCordModel() {
        return OpticalPatchCordModel.getInstance(this);
    }

    public LapdTermModel getLapdModel() {
        return LapdTermModel.getInstance(this);
    }

    public OsiModel getOsiModel() {
        return OsiModel.getInstance(this);
    }

    public RouterModel getRouterModel() {
        return RouterModel.getInstance(this);
    }

    public SubnetModel getSubnetModel() {
        return SubnetModel.getInstance(this);
    }

    public TarpModel getTarpModel() {
        return TarpModel.getInstance(this);
    }

    public TapModelCollection getTapModels() {
        return TapModelCollection.getInstance(this);
    }

    /** True when the node's cross connect card is an XC-VXC, which switches VC/VT paths. */
    public boolean isXCVXCCapable() {
        return provides(Feature.XCVXC);
    }

    /** Whether the node answers SNMP requests for the nodes behind it. */
    public boolean allowSnmpProxy() {
        return getNodeRef().allowSnmpProxy();
    }

    public void allowSnmpProxy(boolean allow) {
        getNodeRef().allowSnmpProxy(allow);
    }

    public void deleteSnmpTrapDestination(sIpAddr address) {
        getNodeRef().deleteSnmpTrapDestination(address);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    /** The entity model factory of the platform's cards. */
    public abstract AbstractEntityModelFactory getEntityModelFactory();

    /** The network element defaults of the platform. */
    public abstract NeDefaultsModel getNeDefaultsModel();

    /** The prefix of this node's debug lines. */
    public String dbName() {
        return "[" + _hostName + "] ";
    }

    /** The host name, read without going to the node; for statistics and logs. */
    public String getNameNoCV() {
        return _hostName;
    }

    /** The host the node's CORBA objects are reached on. */
    public String getCorbaHost() {
        return _hostName;
    }

    private volatile SystemException commFailure;
    private volatile boolean permissionFailure;

    /**
     * Records that a request to the node failed on the connection. Until the node answers again
     * (clearCommunicationFailure), requests to it fail at once instead of waiting for timeouts.
     */
    public void setCommunicationFailure(SystemException cause) {
        commFailure = cause;
    }

    /** Forgets a recorded connection failure, once the node has been reached again. */
    public void clearCommunicationFailure() {
        commFailure = null;
    }

    /** Records that the node refused a request for lack of rights (NO_PERMISSION). */
    public void setPermissionFailure() {
        permissionFailure = true;
    }

    /** True when requests may be sent to the node: it is not destroyed and its connection is up. */
    public boolean isReadyForCorbaRequest() {
        return !destroyed && commFailure == null;
    }

    public ANSManager getANSManager() {
        return ANSManager.getInstance(this);
    }

    public DefaultsManager getDefaultsManager() {
        return DefaultsManager.getInstance(this);
    }

    public ProtectionGroupModels getProtectionGroupModels() {
        return ProtectionGroupModels.getInstance(this);
    }

    public SpanCheckModels getSpanCheckModels() {
        return SpanCheckModels.getInstance(this);
    }

    public UcpNodeModel getUcpNodeModel() {
        return UcpNodeModel.getInstance(this);
    }

    public RadiusServerModel getRadiusServerModel() {
        return RadiusServerModel.getInstance(this);
    }

    public DwdmRingParamsModel getDwdmRingParamsModel() {
        return DwdmRingParamsModel.getInstance(this);
    }

    public DwdmRingModelDelegate getDwdmRingModelDelegate() {
        return DwdmRingModelDelegate.getInstance(this);
    }

    public OchsPwrMonitoringModel getOchsPwrMonitoringModel() {
        return OchsPwrMonitoringModel.getInstance(this);
    }

    public SdccTermConnectionModel getSdccTermConnectionModel() {
        return SdccTermConnectionModel.getInstance(this);
    }

    /** The chassis of the node controller shelf. */
    public ChassisModel getNcChassis() {
        return (ChassisModel) getChassisModelsInstance().getChassisByShelfId(EntityTableModel.NC_SHELF_ID);
    }

    public boolean isSdh() {
        return getFramingTypeObj().isSdh();
    }

    /** Whether the node can run its LAN ports in secure (separate backplane and front) mode. */
    public boolean supportsSecureMode() {
        return getPlatform().isSecureModeSupported();
    }

    public String getSystemDescription() {
        return getNodeRef().systemDescription();
    }

    public String getContact() {
        return getNodeRef().contact();
    }

    public void setContact(String contact) {
        getNodeRef().contact(contact);
    }

    public String getOperatorId() {
        return getNodeRef().operatorId();
    }

    public void setOperatorId(String id) {
        getNodeRef().operatorId(id);
    }

    public String getOperatorSpecInfo() {
        return getNodeRef().operatorSpecInfo();
    }

    public void setOperatorSpecInfo(String info) {
        getNodeRef().operatorSpecInfo(info);
    }

    public IPosition getPosition() {
        return PositionFactory.getIPosition(getNodeRef().position());
    }

    public void setPosition(IPosition position) {
        getNodeRef().position(PositionFactory.getPosition(position));
    }

    public String getPositionDescription() {
        return getNodeRef().positionDescription();
    }

    public void setPositionDescription(String description) {
        getNodeRef().positionDescription(description);
    }

    public String getDefaultsDescription() {
        return getNodeRef().getDefaultsDescription();
    }

    public void setDefaultsDescription(String description) throws InvalidUpperBound {
        try {
            getNodeRef().setDefaultsDescription(description);
        } catch (xInvalidUpperBound e) {
            throw new InvalidUpperBound(e.toString());
        }
    }

    /** The time the node last booted, from its tick count since boot. */
    public Date getBootTime() {
        sellatix.cms.idl.Node.General node = getNodeRef();
        long ticks = node.ticksSinceBoot();
        long rate = node.tickRate();
        return new Date(System.currentTimeMillis() - (rate > 0 ? ticks * 1000L / rate : 0));
    }

    public IIpAddr getSntpHost() {
        return IpAddrFactory.getIIpAddr(getNodeRef().sntpHost());
    }

    public void setSntpHost(IIpAddr host) throws ProvisionError, ConfigError {
        try {
            getNodeRef().setSntpHost(IpAddrFactory.getIpAddr(host));
        } catch (sellatix.cms.idl.OnsError.xProvisionError e) {
            throw new ProvisionError(e);
        } catch (sellatix.cms.idl.Node.xConfigError e) {
            throw new ConfigError(e);
        }
    }

    private CtcTimeZoneFactory ctcTimeZoneFactory;

    public synchronized CtcTimeZoneFactory getCtcTimeZoneFactory() {
        if (ctcTimeZoneFactory == null)
            ctcTimeZoneFactory = new CtcTimeZoneFactory();
        return ctcTimeZoneFactory;
    }

    /** The node's time zone, found by its id among the known zones. */
    public CtcTimeZone getCtcTimeZone() {
        sTimeZone tz = getNodeRef().timeZone();
        CtcTimeZone zone = getCtcTimeZoneFactory().getCtcTimeZoneFromID(tz.timeZoneID);
        return zone != null ? zone : new CtcTimeZone(-tz.secondsBehindUtc * 1000, tz.timeZoneID);
    }

    public void setCtcTimeZone(CtcTimeZone zone) {
        setTimeZone(zone, zone.useDaylightTime());
    }

    /** Sets the node's time zone, with or without daylight saving time. */
    public void setTimeZone(CtcTimeZone zone, boolean useDst) {
        int behind = -zone.getRawOffset() / 1000;
        getNodeRef().timeZone(new sTimeZone(behind, useDst ? behind - zone.getDSTSavings() / 1000 : behind,
                                            zone.getDisplayName(false, java.util.TimeZone.SHORT),
                                            zone.getDisplayName(true, java.util.TimeZone.SHORT),
                                            zone.getID(), "", "", useDst));
    }

    public java.util.TimeZone getTimeZone() {
        return getCtcTimeZone();
    }

    public IIpAddr getDhcpServerAddr() {
        return IpAddrFactory.getIIpAddr(getIorRepository().getNodeNetRef().dhcpServerAddr());
    }

    public void setDhcpServerAddr(IIpAddr addr) throws sellatix.cms.idl.OnsError.xProvisionError,
                                                       sellatix.cms.idl.Node.xLanDifferent {
        getIorRepository().getNodeNetRef().setDhcpServerAddr(IpAddrFactory.getIpAddr(addr));
    }

    public IRouteEntry[] getRoutingTable() {
        return RouteEntryFactory.getIRouteEntryArray(getIorRepository().getNodeNetRef().routingTable());
    }

    public void setIpConfig(IIpConfig config) throws StandbyTccNotReady, ConfigError, DefaultGreTunnelExists {
        try {
            getNodeRef().setIpConfigAndReboot(IpConfigFactory.getIpConfig(config));
        } catch (sellatix.cms.idl.Node.xStandbyTccNotReady e) {
            throw new StandbyTccNotReady(e);
        } catch (sellatix.cms.idl.Node.xConfigError e) {
            throw new ConfigError(e);
        } catch (sellatix.cms.idl.Node.xDefaultGreTunnelExists e) {
            throw new DefaultGreTunnelExists(e.toString());
        } catch (UserException e) {
            throw doUnknown(db, "setIpConfig", e);
        }
    }

    public void setSecureIpConfig(IIpConfig config, ISecureIpConfig secure) throws StandbyTccNotReady, ConfigError {
        try {
            getNodeRef().setLanSecurityConfigAndReboot(IpConfigFactory.getIpConfig(config),
                                                       SecureIpConfigFactory.getSecureIpConfig(secure));
        } catch (sellatix.cms.idl.Node.xStandbyTccNotReady e) {
            throw new StandbyTccNotReady(e);
        } catch (sellatix.cms.idl.Node.xConfigError e) {
            throw new ConfigError(e);
        } catch (UserException e) {
            throw doUnknown(db, "setSecureIpConfig", e);
        }
    }

    public void makeSecurityPermanent() throws ConfigError {
        try {
            getNodeRef().makeSecurityPermanent();
        } catch (sellatix.cms.idl.Node.xConfigError e) {
            throw new ConfigError(e);
        }
    }

    /**
     * Whether this user sees an IP address of the node: main (true) or backplane (false). A
     * superuser always does; others only when the node does not suppress it.
     */
    public boolean allowIpDisplayed(boolean main) {
        return getSecurityLevel() == SecurityLevel.SUPERUSER || !getCtcIpDisplaySuppression(main);
    }

    public boolean getCtcIpDisplaySuppression(boolean main) {
        return getNodeRef().getCtcIpDisplaySuppression(main);
    }

    public void setCtcIpDisplaySuppression(boolean main, boolean suppress) {
        getNodeRef().setCtcIpDisplaySuppression(main, suppress);
    }

    /** The LCD setting of an IP address, as indexed in LcdIpSetting.LCD_IP_SETTING. */
    public int getLcdIpSetting(boolean main) {
        sellatix.cms.idl.Node.General node = getNodeRef();
        if (node.getLcdIpDisplaySuppression(main))
            return 2;
        return node.getLcdIpLockout(main) ? 1 : 0;
    }

    public void setLcdIpSetting(int setting, boolean main) {
        sellatix.cms.idl.Node.General node = getNodeRef();
        node.setLcdIpDisplaySuppression(main, setting == 2);
        node.setLcdIpLockout(main, setting != 0);
    }

    public boolean getProxyEnable() {
        return getNodeRef().proxyEnable();
    }

    public void setProxyEnable(boolean enable) {
        getNodeRef().proxyEnable(enable);
    }

    public int getProxyPort() {
        return getNodeRef().proxyPort();
    }

    public boolean getFirewallEnable() {
        return getNodeRef().firewallEnable();
    }

    public void setFirewallEnable(boolean enable) {
        getNodeRef().firewallEnable(enable);
    }

    public boolean getCraftAccessOnly() {
        return getNodeRef().craftAccessOnly();
    }

    public void setCraftAccessOnly(boolean craftOnly) {
        getNodeRef().craftAccessOnly(craftOnly);
    }

    public boolean allowSnmpSets() {
        return getNodeRef().allowSnmpSet();
    }

    public void allowSnmpSets(boolean allow) {
        getNodeRef().allowSnmpSet(allow);
    }

    public boolean getGenericMib() {
        return getNodeRef().getUseGenericMib();
    }

    public void setGenericMib(boolean generic) throws UnsupportedOperation {
        try {
            getNodeRef().setUseGenericMib(generic);
        } catch (UserException e) {
            throw new UnsupportedOperation(e.toString());
        }
    }

    public List getSnmpTrapDestinations() {
        return Arrays.asList(getNodeRef().snmpTrapDestinations());
    }

    public void setSnmpTrapDestination(sSnmpTrapDestination destination) throws MaxSnmpDestinations, ConfigError {
        try {
            getNodeRef().setSnmpTrapDestination(destination);
        } catch (xMaxSnmpDestinations e) {
            throw new MaxSnmpDestinations(e.toString());
        } catch (sellatix.cms.idl.Node.xConfigError e) {
            throw new ConfigError(e);
        } catch (UserException e) {
            throw new ConfigError(e.toString(), e);
        }
    }

    public boolean getUpsrSwitchOnPdip() {
        return getNodeRef().upsrSwitchOnPdip();
    }

    public void setUpsrSwitchOnPdip(boolean on) {
        getNodeRef().upsrSwitchOnPdip(on);
    }

    public void setUpsrReversion(IRevertiveBehavior reversion) {
        getNodeRef().upsrReversion(RevertiveBehaviorFactory.getRevertiveBehavior(reversion));
    }

    public boolean getAisvOnSdp() {
        return getNodeRef().getAisvOnSdp();
    }

    public void setAisvOnSdp(boolean on) {
        getNodeRef().setAisvOnSdp(on);
    }

    public short getAisvOnSdpBerLevel() {
        return getNodeRef().getAisvOnSdpBerLevel();
    }

    public void setAisvOnSdpBerLevel(short level) throws ProvisionError {
        try {
            getNodeRef().setAisvOnSdpBerLevel(level);
        } catch (sellatix.cms.idl.OnsError.xProvisionError e) {
            throw new ProvisionError(e);
        }
    }

    /** The VT cross connect mode of the node (eVtMode). */
    public eVtMode getLopXcMode() {
        return getIorRepository().getSonetFactoryRef().getVtMode();
    }

    public void setLopXcMode(eVtMode mode) throws UnableSwitchMode {
        try {
            getIorRepository().getSonetFactoryRef().setVtMode(mode);
        } catch (xUnableSwitchMode e) {
            throw new UnableSwitchMode(e.toString());
        }
    }

    /** The alarms the node has stored in its history. */
    public sAlarmMessage[] getAlarmHistory() throws AbstractCmsIOException {
        try {
            return AlarmModel.getInstance(this).getAlarmHistory();
        } catch (UserException e) {
            throw doUnknown(db, "getAlarmHistory", e);
        }
    }

    /** Whether the user logged in to the node has at least the given security level. */
    public boolean isUserAuthorized(SecurityLevel needed) {
        SecurityLevel level = getSecurityLevel();
        return level != null && level.value() >= needed.value();
    }
}
