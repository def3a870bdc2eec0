package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Alarm.eSeverity;
import sellatix.cms.idl.Alarm.sAlarmMessage;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sTimeZone;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Node.eCircuitOrder;
import sellatix.cms.idl.Node.sMACAddr;
import sellatix.cms.idl.Node.sSnmpTrapDestination;
import sellatix.cms.idl.Node.xMaxSnmpDestinations;
import sellatix.cms.idl.Security.eAuthStatus;
import sellatix.cms.idl.Security.sAuthOutput;
import sellatix.cms.idl.SonetTopology.eVtMode;
import sellatix.cms.idl.SonetTopology.xUnableSwitchMode;
import sellatix.cms.model.ANS.ANSManager;
import sellatix.cms.model.event.AlarmDecoder;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.IEventStore;
import sellatix.cms.model.nedefaults.DefaultsManager;
import sellatix.cms.model.nedefaults.NeDefaultsModel;
import sellatix.cms.model.ucp.IUcpCircuits;
import sellatix.cms.model.ucp.IUcpLinks;
import sellatix.cms.model.ucp.UcpCircuits;
import sellatix.cms.model.ucp.UcpNodeModel;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.UiToolkit;
import sellatix.util.InetUtil;
import sellatix.util.KDebug;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.SystemTime;
import sellatix.util.TDMTerminology;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobProgressControl;

import com.cisco.ctc.CtcApplication;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 * The session of this program with one network element: it logs in to the node over CORBA,
 * keeps the node's identity, features and connection state, and hands out the per-node models
 * (entity table, interfaces, connections, alarms, ...) that talk to the node. A NodeModel proxy
 * makes one through the platform's factory and forwards its calls to it; each platform's
 * PlatformNodeModel adds what differs between platforms.
 */
public abstract class NodeModelDelegate extends AbstractNodeModel implements EleNodeShelfModel
{
    protected IPlatform pci;

    /** The NodeModel that hands its calls to this delegate. */
    protected final INodeModel proxy;
    private ClassLoader loader = getClass().getClassLoader();

    private volatile boolean destroyed = false;

    /**
     * Connects to the node and logs in as the NodeModel's user, so that the node's identity and
     * features are known before the NodeModel wires its models to this delegate. A refused login
     * is kept (isAuthenticationFailed()) for the NodeModel to report; a node that cannot be reached
     * throws, and the NodeModel tries again later. startPollerThread() then starts the node's
     * models.
     */
    public NodeModelDelegate(INodeModel proxy, KDebug debug, String hostName, int nodeId)
        throws UnknownHostException, CTCUserException {
        super(new SDebug(debug, "NMD:" + hostName), hostName, nodeId);
        this.proxy = proxy;
        InetAddress.getByName(hostName);
        try {
            login();
            liteInited = true;
        } catch (InvalidUserOrPasswordException e) {
            initFailure = e;
        } catch (CTCUserException e) {
            throw e;
        } catch (UnknownHostException e) {
            throw e;
        } catch (Exception e) {
            throw new CTCUserException("Cannot connect to " + hostName + ": " + e, e);
        }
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
        snmpTrapDestinations = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Ends the session: the platform's models and the node's own are destroyed, then this. */
    public void destroy() {
        destroyed = true;
        inited = false;
        liteInited = false;
        localDestroyAllModels();
        unregisterFromEvents();
        destroyModel(getIorRepository());
        super.destroy();
        connectionNotifier.changed();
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
        boolean first = commFailure == null;
        commFailure = cause;
        // the NodeModel drops a delegate reported DELETED and connects again with a new one
        if (first && inited)
            connectionNotifier.deleted();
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

    /** The node's ANS manager, inited on first use. */
    public ANSManager getANSManager() {
        ANSManager m = ANSManager.getInstance(this);
        synchronized (m) {
            if (!m.isInited())
                m.init();
        }
        return m;
    }

    /** The node's defaults manager, inited with the node's models (its tree asks for it again while it inits). */
    public DefaultsManager getDefaultsManager() {
        DefaultsManager m = DefaultsManager.getInstance(this);
        synchronized (m) {
            if (!m.isInited())
                m.init();
        }
        return m;
    }

    /** A default of the node (e.g. "NODE.protection.1+1.BidirectionalSwitching"), from its defaults manager. */
    public String getDefaultValue(String name) throws NoSuchDefault {
        return getDefaultsManager().getDefaultValue(name);
    }

    /** The node's protection groups, inited (discovered) on first use. */
    public ProtectionGroupModels getProtectionGroupModels() {
        ProtectionGroupModels m = ProtectionGroupModels.getInstance(this);
        synchronized (m) {
            if (!m.isInited())
                m.init();
        }
        return m;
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

    /**
     * The node's time zone: the known zone of its id, or a zone of the node's offset from UTC for
     * an id the program does not list.
     */
    public CtcTimeZone getCtcTimeZone() {
        sTimeZone tz = getNodeRef().timeZone();
        CtcTimeZone zone = getCtcTimeZoneFactory().getCtcTimeZoneFromID(tz.timeZoneID);
        if (zone != null && zone.getID().equals(tz.timeZoneID))
            return zone;
        return new CtcTimeZone(-tz.secondsBehindUtc * 1000, tz.timeZoneID);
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

    /** The node's time zone as the node keeps it. */
    public sTimeZone getTimeZone() {
        return getNodeRef().timeZone();
    }

    /** The node's clock. */
    public sellatix.cms.idl.Common.sTime getTime() {
        return getNodeRef().time();
    }

    public void setTime(sellatix.cms.idl.Common.sTime time) throws ProvisionError, ConfigError {
        try {
            getNodeRef().setTime(time);
        } catch (sellatix.cms.idl.OnsError.xProvisionError e) {
            throw new ProvisionError(e);
        } catch (UserException e) {
            throw new ConfigError(e.toString(), e);
        }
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

    public void makeSecurityPermanent() {
        try {
            getNodeRef().makeSecurityPermanent();
        } catch (sellatix.cms.idl.Node.xConfigError e) {
            throw doUnknown(db, "makeSecurityPermanent", e);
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

    /** The trap destinations last read from the node; read again after a set, a delete or a change of the node. */
    private volatile List snmpTrapDestinations;

    public List getSnmpTrapDestinations() {
        List l = snmpTrapDestinations;
        if (l == null)
            snmpTrapDestinations = l = Arrays.asList(getNodeRef().snmpTrapDestinations());
        return l;
    }

    public void setSnmpTrapDestination(sSnmpTrapDestination destination) throws MaxSnmpDestinations, ConfigError {
        try {
            getNodeRef().setSnmpTrapDestination(destination);
            snmpTrapDestinations = null;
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
    /** The node's LO cross-connect mode; a failed retrieval is a user error for the pane to show. */
    public eVtMode getLopXcMode() throws CTCUserException {
        try {
            return getIorRepository().getSonetFactoryRef().getVtMode();
        } catch (RuntimeException e) {
            throw new CTCUserException("getLopXcMode", e);
        }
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

    // ------------------------------------------------------------------
    // Session with the node: login, state, features
    // ------------------------------------------------------------------

    private String userName = "";
    private String userPassword = "";
    private volatile boolean inited = false;
    private volatile boolean liteInited = false;
    private volatile boolean authenticationFailed = false;
    private volatile boolean incompatible = false;
    private volatile Exception initFailure = null;
    private SecurityLevel securityLevel = SecurityLevel.RETRIEVE;
    private byte[] securityTicket = new byte[0];
    private int sessionId = -1;
    private final Set features = new HashSet();
    private int framingType = FramingType._SONET;
    private ElementAlarmStore elementAlarmStore;
    private ElementEventStore elementEventStore;

    /** Tells the NodeModel observing this delegate that its session state has changed. */
    public class ConnectionNotifier extends INodeModel.AbstractConnectionNotifier {
        public void changed() {
            setChanged();
            notifyObservers(ModelUpdateType.CHANGED);
        }

        public void deleted() {
            setChanged();
            notifyObservers(ModelUpdateType.DELETED);
        }
    }

    private final ConnectionNotifier connectionNotifier = new ConnectionNotifier();

    public INodeModel.AbstractConnectionNotifier getConnectionNotifier() {
        return connectionNotifier;
    }

    /**
     * Connects to the node and logs in: fetches the node's object references, authenticates the
     * user, reads the node's identity, framing and features, and starts the node's models and
     * event delivery. A failure is kept for getInitFailureException() and thrown.
     */
    public void init() throws NoRouteToHostException, UnknownHostException, IllegalArgumentException,
                              AbstractCmsSecurityException, Exception {
        try {
            if (!liteInited)
                login();
            if (authenticationFailed)
                throw initFailure;
            initAllModels();
            localInit();
            inited = true;
            liteInited = true;
            initFailure = null;
        } catch (Exception e) {
            initFailure = e;
            throw e;
        } finally {
            connectionNotifier.changed();
        }
    }

    /** Connects and logs in only, without starting the node's models. */
    public void liteInit() throws NoRouteToHostException, UnknownHostException, IllegalArgumentException,
                                  AbstractCmsSecurityException, Exception {
        try {
            if (!liteInited)
                login();
            liteInited = true;
            initFailure = null;
        } catch (Exception e) {
            initFailure = e;
            throw e;
        } finally {
            connectionNotifier.changed();
        }
    }

    private void login() throws Exception {
        clearCommunicationFailure();
        permissionFailure = false;
        getIorRepository().init();
        sAuthOutput auth;
        try {
            auth = SecurityModel.getInstance(this).authenticate(getUserName(), getUserPassword());
        } catch (sellatix.cms.idl.Security.NotAuthenticated e) {
            authenticationFailed = true;
            throw new InvalidUserOrPasswordException("Login of " + getUserName() + " to " + _hostName
                                                     + " was refused: " + e.getMessage());
        }
        if (auth.status.value() != eAuthStatus._AUTH_AUTH) {
            authenticationFailed = true;
            throw new InvalidUserOrPasswordException("Login of " + getUserName() + " to " + _hostName + " was refused");
        }
        authenticationFailed = false;
        securityLevel = SecurityLevel.from_int(auth.secLevel.value());
        securityTicket = java.nio.ByteBuffer.allocate(4).putInt(auth.ticket).array();
        sessionId = auth.sessId;
        sellatix.cms.idl.Node.General node = getNodeRef();
        _nodeId = node.nodeId();
        framingType = node.systemMode().value();
        readFeatures(node);
    }

    private void readFeatures(sellatix.cms.idl.Node.General node) {
        synchronized (features) {
            features.clear();
            try {
                sellatix.cms.idl.Common.sNames[] list = node.featureList();
                for (int i = 0; i < list.length; i++)
                    features.add(list[i].first);
            } catch (SystemException e) {
                // a node without a feature list provides only its platform's versioned features
                db.println("no feature list from " + _hostName + ": " + e);
            }
        }
    }

    /** Starts the models every node has; platforms add theirs in localInit(). */
    protected void initAllModels() {
        getDispatcher().start();
        getEntityTableModel().init();
        getChassisModelsInstance().init();
        // The STS pools, the lines that hold them, the cross-connects and the circuits, in this
        // order: each finds its parts among the ones before it.
        PoolModelsDelegate.getInstance(this).init();
        getElementModelsDelegate().init();
        ConnectionModelsDelegate.getInstance(this).init();
        CircuitFactoryModelDelegate.getInstance(this).init();
        VirtualLinksManager.getInstance(this).init();
        ServerTrailsManager.getInstance(this).init();
        getDefaultsManager();
        getAlarmDecoder().getNeConditionLabels();
        AlarmModel.getInstance(this).init();
        SecurityModel.getInstance(this).init();
        // The node manages its OSPF topology model's life (TOPO_LIFECYCLE_MGMT): it hears the LSDB's changes.
        if (provides(Feature.TOPO_LIFECYCLE_MGMT))
            getOspfTopologyModel().init();
        // The overhead connections and circuits of a node with the AIC interface.
        if (provides(Feature.AICI)) {
            OhConnectionModelsDelegate.getInstance(this).init();
            OhCircuitFactoryModelDelegate.getInstance(this).init();
        }
        // The node's software versions: this model's observers (e.g. the software table's rows) read them again.
        getDispatcher().addObserver(sellatix.cms.idl.Common.ObjectType.ObjectSystem, SOFTWARE_UPGRADE, this);
        // The node's own settings (e.g. its static routes): the panes on the node hear their changes.
        getDispatcher().addObserver(sellatix.cms.idl.Common.ObjectType.ObjectSystem, 0, nodeChanged);
        registerForEvents();
        try {
            synchronizeAlarm();
        } catch (AbstractCmsIOException e) {
            db.println("no standing alarms from " + _hostName + ": " + e);
        }
    }

    /** The index of the node's software upgrade among its system events. */
    private static final int SOFTWARE_UPGRADE = 3;

    /** Tells this model's observers (the panes on the node) that the node has changed. */
    private final java.util.Observer nodeChanged = (o, arg) -> {
        snmpTrapDestinations = null;
        setChanged();
        notifyObservers(ModelUpdateType.CHANGED);
    };

    /** The receiver of the node's events for this session, once registered. */
    private EventReceiver eventReceiver;
    /** The name this session's event receiver is registered under at the node. */
    private String clientRootRef;

    /** The name of this session at the node: client host, user and an id of this delegate. */
    protected String getClientRootRef() {
        if (clientRootRef == null) {
            String host;
            try {
                host = java.net.InetAddress.getLocalHost().getHostName();
            } catch (UnknownHostException e) {
                host = "localhost";
            }
            clientRootRef = "client/" + host + "/" + getUserName() + "/"
                    + Integer.toHexString(System.identityHashCode(this));
        }
        return clientRootRef;
    }

    /**
     * Registers this session's event receiver at the node, so the node sends its changes and
     * alarms to the models. A failure is logged: the models then show the state read at start.
     */
    protected void registerForEvents() {
        try {
            eventReceiver = EventReceiver.getInstance(this);
            eventReceiver.registerCMS(getClientRootRef());
        } catch (Exception e) {
            db.println("registering for the events of " + _hostName + " failed: " + e);
        }
    }

    /** Stops the node's events to this session. */
    protected void unregisterFromEvents() {
        EventReceiver r = eventReceiver;
        eventReceiver = null;
        if (r == null)
            return;
        try {
            r.dispose();
        } catch (Exception e) {
            db.println("unregistering from the events of " + _hostName + " failed: " + e);
        }
    }

    /** Starts the models of the platform; the default has none. */
    protected void localInit() {
    }

    /** Destroys the platform's own models; returns the last failure, or null. */
    protected Exception localDestroyAllModels() {
        return null;
    }

    /** Disposes of the platform's own models; returns the last failure, or null. */
    protected Exception localDisposeAllModels() {
        return null;
    }

    /** Destroys one model, returning what it threw instead of throwing it. */
    protected Exception destroyModel(Object model) {
        try {
            if (model instanceof Model)
                ((Model) model).destroy();
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    /** Disposes of one model, returning what it threw instead of throwing it. */
    protected Exception disposeModel(Object model) {
        try {
            if (model instanceof Model)
                ((Model) model).dispose();
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    public boolean isInited() {
        return inited;
    }

    public boolean isLiteInited() {
        return liteInited;
    }

    public boolean getInitializationState() {
        return inited;
    }

    public boolean getConnectionState() {
        return liteInited && isReadyForCorbaRequest();
    }

    public boolean isIncompatible() {
        return incompatible;
    }

    public boolean isAuthenticationFailed() {
        return authenticationFailed;
    }

    /** The failure of the last login or initialisation, or IStateTransition.NO_EXCEPTION. */
    public Exception getInitFailureException() {
        Exception e = initFailure;
        return e != null ? e : IStateTransition.NO_EXCEPTION;
    }

    /** Whether the user is logged in: the login was accepted and no request was refused since. */
    public boolean getLoginState() {
        return liteInited && !authenticationFailed && !permissionFailure;
    }

    private Thread initThread;

    /**
     * Starts connecting to the node in the background, once: the NodeModel that made this
     * delegate waits on the connection notifier until isInited(). A login refused by the node
     * leaves isAuthenticationFailed(); any other failure reports this delegate DELETED, so the
     * NodeModel may make a new one.
     */
    public synchronized void startPollerThread() {
        if (initThread != null || authenticationFailed)
            return;
        initThread = new Thread("NMD init for " + _hostName) {
            public void run() {
                try {
                    NodeModelDelegate.this.init();
                } catch (Exception e) {
                    db.println("init of " + _hostName + " failed: " + e);
                    if (!authenticationFailed && !incompatible) {
                        connectionNotifier.deleted();
                    }
                }
            }
        };
        initThread.setDaemon(true);
        initThread.start();
    }

    public IPoller getPoller() {
        return null;
    }

    public boolean provides(String featureName) {
        synchronized (features) {
            return features.contains(featureName);
        }
    }

    public boolean provides(int featureId) {
        try {
            return provides(Feature.from_int(featureId));
        } catch (CmsMissingFeatureException e) {
            return false;
        }
    }

    /** A feature of the node factory that made this delegate, or one the node lists in its feature list. */
    public boolean provides(Feature feature) {
        return feature != null && (sellatix.cms.loader.NodeFactory.instance().provides(feature) || provides(feature.getName()));
    }

    public AbstractVersionedFeature getVersionedFeature(Feature feature) {
        return getPlatform().getVersionedFeature(feature);
    }

    /** A feature whose level depends on the node's software version, so it can change on upgrade. */
    public boolean isDynamic(Feature feature) {
        return getPlatform().getVersionedFeature(feature) != null;
    }

    public SecurityLevel getSecurityLevel() {
        return securityLevel;
    }

    public byte[] getSecurityTicket() {
        return securityTicket;
    }

    /** The user this delegate logs in as; by default the NodeModel's. */
    public String getUserName() {
        return userName.length() == 0 && proxy != null ? proxy.getUserName() : userName;
    }

    public void setUserName(String name) {
        userName = name;
    }

    public String getUserPassword() {
        return userPassword.length() == 0 && proxy != null ? proxy.getUserPassword() : userPassword;
    }

    public void setUserPassword(String password) {
        userPassword = password;
    }

    /** Whether the node has ended this program's login session (the session is gone). */
    public boolean forcedLogout() {
        if (sessionId < 0)
            return false;
        try {
            SecurityModel.getInstance(this).getSessionSecurityLevel(sessionId);
            return false;
        } catch (SessionNotFound e) {
            return true;
        }
    }

    // ------------------------------------------------------------------
    // Identity of the node
    // ------------------------------------------------------------------

    public int getNodeId() throws AbstractCmsIOException {
        return _nodeId;
    }

    public String getHostName() {
        return _hostName;
    }

    public void setHostName(String hostName) throws UnknownHostException {
        InetAddress.getByName(hostName);
        _hostName = hostName;
        setChanged();
        notifyObservers(ModelUpdateType.CHANGED);
    }

    public int getNodeIpV4Add() {
        try {
            return InetUtil.parseDottedString(InetAddress.getByName(_hostName).getHostAddress());
        } catch (UnknownHostException e) {
            return 0;
        }
    }

    public String getName() {
        return getNodeRef().name();
    }

    public void setName(String name) throws AbstractCmsIOException {
        getNodeRef().name(name);
    }

    private String neType;

    /** The NE type the node reports over HTTP, e.g. "15454". */
    public synchronized String getNeType() {
        if (neType == null) {
            try {
                neType = sellatix.launcher.CtcHttpRetriever.getNeType(_hostName);
            } catch (java.io.IOException e) {
                db.println("getNeType of " + _hostName + " failed: " + e);
            }
        }
        return neType;
    }

    /** The software version the node reports over HTTP; null when it cannot be read. */
    public String getSwVersion() {
        try {
            return sellatix.launcher.CtcHttpRetriever.getSwVersion(_hostName);
        } catch (java.io.IOException e) {
            db.println("getSwVersion of " + _hostName + " failed: " + e);
            return null;
        }
    }

    public int getFramingType() {
        return framingType;
    }

    public IFramingType getFramingTypeObj() {
        return FramingType.getFramingType(framingType);
    }

    public TDMTerminology getTDMTerminology() {
        return getFramingTypeObj().isSonet() ? (TDMTerminology) SONETTDMTerminology.instance()
                                             : SDHTDMTerminology.instance();
    }

    public IEtherMacAddr getNodeEtherMACAddress() throws AbstractCmsIOException {
        return macAddr(getNodeRef().nodeMACAddress());
    }

    public IEtherMacAddr getSecureEtherMACAddress() throws AbstractCmsIOException {
        return macAddr(getNodeRef().secureMACAddress());
    }

    private static IEtherMacAddr macAddr(sMACAddr mac) {
        byte[] b = new byte[mac.MACAddr.length];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) mac.MACAddr[i];
        return new EtherMacAddr(b);
    }

    public String getLatitude() throws AbstractCmsIOException {
        return getPosition().getLatitude();
    }

    public String getLongitude() throws AbstractCmsIOException {
        return getPosition().getLongitude();
    }

    /** The node's clock. */
    public SystemTime getSystemTime() {
        sellatix.cms.idl.Common.sTime t = getNodeRef().time();
        java.util.Calendar c = java.util.Calendar.getInstance(getCtcTimeZone());
        c.clear();
        c.set(t.year, t.month - 1, t.day, t.hour, t.minute, t.second);
        return new SystemTime(c);
    }

    public boolean isMultishelf() {
        return getNodeRef().isMultishelfEnabled();
    }

    public int[] getVWMasks() {
        return getPlatform().getVwMasks();
    }

    public String toString() {
        return _hostName;
    }

    public INodeModel getDelegate() {
        return this;
    }

    /** The node model of the node's models is this delegate, as their getNodeModel() returns it. */
    public INodeModel getNodeModel() {
        return this;
    }

    public INodeAdapter getNodeAdapter() {
        try {
            return NodeAdapter.getInstance(this);
        } catch (CTCUserException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public Object getOrb() {
        return CtcApplication.instance().getOrb();
    }

    /** The class loader of the node's element code, as the element factory found it for the node. */
    public ClassLoader loader() {
        return loader;
    }

    public void setLoader(ClassLoader loader) {
        this.loader = loader;
    }

    public IProgressManager getProgressManager() {
        return ProgressManager.instance();
    }

    public IUiToolkit getUiToolkit() {
        return UiToolkit.instance();
    }

    /** Whether this node is the one the user logged in to. */
    public boolean isCmsHost() {
        INodeModel host = NetworkModel.instance().getCmsHostModel() == null ? null
            : NetworkModel.instance().getCmsHostModel().getNodeModel();
        return host != null && (host == proxy || host == this);
    }

    public void update(Observable o, Object arg) {
        setChanged();
        notifyObservers(arg);
    }

    // ------------------------------------------------------------------
    // The node's models
    // ------------------------------------------------------------------

    public IEntityTableModel getEntityTable() {
        return getEntityTableModel();
    }

    public IEntityModel getChassis() {
        return getNcChassis();
    }

    public IEntityModel[] getChassisModels() {
        return getChassisModelsInstance().getChassisModelsArray();
    }

    public IInterfaceModels getInterfaceModels() {
        return getIfModels();
    }

    public ISecurityModel getSecurityModel() {
        return SecurityModel.getInstance(this);
    }

    /** The node's Ethernet bridge, inited (its VLANs and spanning trees discovered) on first use. */
    public IEtherBridgeModel getEtherBridgeModel() {
        EtherBridgeModel m = EtherBridgeModel.getInstance(this);
        synchronized (m) {
            if (!m.isInited())
                m.init();
        }
        return m;
    }

    public ICircuitFactoryModel getCircuitFactoryModel() {
        return CircuitFactoryModelDelegate.getInstance(this);
    }

    public IOhCircuitFactoryModel getOhCircuitFactoryModel() {
        return OhCircuitFactoryModelDelegate.getInstance(this);
    }

    public IAlarmModel getAlarmModel() {
        return AlarmModel.getInstance(this);
    }

    public IOspfLanConfigModel getOspfLanConfigModel() {
        return OspfLanConfigModel.getInstance(this);
    }

    public ILanRipConfigModel getLanRipConfigModel() {
        return LanRipConfigModel.getInstance(this);
    }

    public IRipAddressSummaryModel getRipAddressSummaryModel() {
        return RipAddressSummaryModel.getInstance(this);
    }

    public IOspfTopologyModel getOspfTopologyModel() {
        return OspfTopologyModel.getInstance(this);
    }

    public IPoolModels getPoolModels() {
        return PoolModelsDelegate.getInstance(this);
    }

    public IConnectionModels getConnectionModels() {
        return ConnectionModelsDelegate.getInstance(this);
    }

    public IOhConnectionModels getOhConnectionModels() {
        return OhConnectionModelsDelegate.getInstance(this);
    }

    public IVcatTermModels getVcatTermModels() {
        return VcatTermModelsDelegate.getInstance(this);
    }

    /** The node's software upgrade model, inited on first use (it reads the node's upgrade state then). */
    public ISwUpgradeModel getSwUpgradeModel() {
        SwUpgradeModel m = SwUpgradeModel.getInstance(this);
        synchronized (m) {
            if (!m.isInited())
                m.init();
        }
        return m;
    }

    /** Node database backup and restore; platforms that have it override this. */
    public IDatabaseManagementModel getDatabaseManagementModel() {
        return null;
    }

    public IDelayedUpgradeModel getDelayedUpgradeModel() {
        return null;
    }

    public IElementModels getIElementModels() {
        return getElementModelsDelegate();
    }

    public ElementModelsDelegate getElementModels() {
        return getElementModelsDelegate();
    }

    public INodeOpticsTopologyModel getINodeOpticsTopologyModel() {
        return NodeOpticsTopologyModel.getInstance(this);
    }

    public IOpticalPatchCordModel getIOpticalPatchCordModel() {
        return getOpticalPatchCordModel();
    }

    public IVirtualLinksManager getVirtualLinksManager() {
        return VirtualLinksManager.getInstance(this);
    }

    public IServerTrailsManager getServerTrailsManager() {
        return ServerTrailsManager.getInstance(this);
    }

    public IUcpCircuits getUcpCircuits() {
        return UcpCircuits.getInstance(this);
    }

    public IUcpLinks getUcpLinks() {
        return getUcpNodeModel().getUcpInterfaces();
    }

    public ITermConnectionModel getDccTermConnectionModel() {
        return getSdccTermConnectionModel();
    }

    public ITermConnectionModel getLdccTermConnectionModel() {
        return LdccTermConnectionModel.getInstance(this);
    }

    public ITermConnectionModel getGccTermConnectionModel() {
        return GccTermConnectionModel.getInstance(this);
    }

    public ITermConnectionModel getOscTermConnectionModel() {
        return OscTermConnectionModel.getInstance(this);
    }

    public IDccConnectionTableModel getIDccConnectionTableModel() {
        return getSdccTermConnectionModel();
    }

    public synchronized IAlarmStore getElementAlarmStore() {
        if (elementAlarmStore == null)
            elementAlarmStore = new ElementAlarmStore(this, _hostName);
        return elementAlarmStore;
    }

    public synchronized IEventStore getElementEventStore() {
        if (elementEventStore == null)
            elementEventStore = new ElementEventStore(this, _hostName);
        return elementEventStore;
    }

    /** The model of an entity of the node by shelf, slot, port and STS/VT within the port. */
    public IModel getModel(int rack, int shelf, int slot, int[] ports, int subPort, int subHoSubSubSlot) {
        try {
            IEntityModel module = getEntityTableModel().getEntityModelBySlot(shelf, slot);
            if (ports == null || ports.length == 0 || ports[0] == 0)
                return module;
            if (subPort == 0) {
                PortModel[] portModels = ((ModuleModel) module).getPortModels();
                for (int i = 0; i < portModels.length; i++) {
                    if (portModels[i].getPort() == ports[0])
                        return portModels[i];
                }
                return null;
            }
            IChassisModel chassis = getChassisModelsInstance().getChassisByShelfId(shelf);
            if (subHoSubSubSlot == 0)
                return getIfModels().getSts(chassis, slot, ports, subPort);
            return getIfModels().getVt(chassis, slot, ports, subPort, subHoSubSubSlot);
        } catch (AbstractCmsNoSuchEntityException e) {
            return null;
        }
    }

    public IModel getModel(int rack, int slot, int[] ports, int subPort, int subHoSubSubSlot) {
        return getModel(rack, EntityTableModel.NC_SHELF_ID, slot, ports, subPort, subHoSubSubSlot);
    }

    public IModel getModel(int rack, int slot, int port, int subPort, int subHoSubSubSlot) {
        return getModel(rack, EntityTableModel.NC_SHELF_ID, slot, new int[] {port}, subPort, subHoSubSubSlot);
    }

    public IModel getModel(int rack, int shelf, int slot, int port, int subPort, int subHoSubSubSlot) {
        return getModel(rack, shelf, slot, new int[] {port}, subPort, subHoSubSubSlot);
    }

    // ------------------------------------------------------------------
    // Node settings
    // ------------------------------------------------------------------

    public IIpConfig getIpConfig() throws AbstractCmsIOException {
        return IpConfigFactory.getIIpConfig(getNodeRef().ipConfig());
    }

    public ISecureIpConfig getSecureIpConfig() throws AbstractCmsIOException {
        return SecureIpConfigFactory.getISecureIpConfig(getNodeRef().secureIpConfig());
    }

    public boolean isSecureMode() throws AbstractCmsIOException {
        return supportsSecureMode() && getSecureIpConfig().isSecureMode();
    }

    public IStaticRoute[] getOspfStaticRoutes() {
        return StaticRouteFactory.getIStaticRouteArray(getNodeRef().getOspfStaticRoutes());
    }

    public void deleteOspfStaticRoute(IIpAddr ip) {
        getNodeRef().deleteOspfStaticRoute(IpAddrFactory.getIpAddr(ip));
    }

    public IRevertiveBehavior getUpsrReversion() throws AbstractCmsIOException {
        return RevertiveBehaviorFactory.getIRevertiveBehavior(getNodeRef().upsrReversion());
    }

    private static eCircuitOrder circuitOrder(int order) throws InvalidOperation {
        try {
            return eCircuitOrder.from_int(order);
        } catch (org.omg.CORBA.BAD_PARAM e) {
            throw new InvalidOperation("no circuit order " + order);
        }
    }

    public short getUpsrSdBerLevel(int order) throws AbstractCmsIOException, InvalidOperation {
        try {
            return getNodeRef().getUpsrSdBerLevel(circuitOrder(order));
        } catch (UserException e) {
            throw new InvalidOperation(e.toString());
        }
    }

    public void setUpsrSdBerLevel(int order, short level) throws AbstractCmsIOException, InvalidOperation, ConfigError {
        try {
            getNodeRef().setUpsrSdBerLevel(circuitOrder(order), level);
        } catch (UserException e) {
            throw new ConfigError(e.toString(), e);
        }
    }

    public short getUpsrSfBerLevel(int order) throws AbstractCmsIOException, InvalidOperation {
        try {
            return getNodeRef().getUpsrSfBerLevel(circuitOrder(order));
        } catch (UserException e) {
            throw new InvalidOperation(e.toString());
        }
    }

    public void setUpsrSfBerLevel(int order, short level) throws AbstractCmsIOException, InvalidOperation, ConfigError {
        try {
            getNodeRef().setUpsrSfBerLevel(circuitOrder(order), level);
        } catch (UserException e) {
            throw new ConfigError(e.toString(), e);
        }
    }

    public boolean getSendPDIP() throws AbstractCmsIOException {
        return getNodeRef().getSendPDIP();
    }

    public void setSendPDIP(boolean pdip) throws InvalidOperation, AbstractCmsIOException {
        try {
            getNodeRef().setSendPDIP(pdip);
        } catch (UserException e) {
            throw new InvalidOperation(e.toString());
        }
    }

    public String getProperty(String name) throws NoSuchProperty, AbstractCmsIOException {
        try {
            return getNodeRef().getProperty(name);
        } catch (sellatix.cms.idl.Node.xNoSuchProperty e) {
            throw new NoSuchProperty(e.toString());
        } catch (UserException e) {
            throw doUnknown(db, "getProperty", e);
        }
    }

    public void setProperty(String name, String value) throws AbstractCmsIOException {
        try {
            getNodeRef().setProperty(name, value);
        } catch (UserException e) {
            throw doUnknown(db, "setProperty", e);
        }
    }

    public void removeProperty(String name) throws NoSuchProperty, AbstractCmsIOException {
        try {
            getNodeRef().removeProperty(name);
        } catch (sellatix.cms.idl.Node.xNoSuchProperty e) {
            throw new NoSuchProperty(e.toString());
        } catch (UserException e) {
            throw doUnknown(db, "removeProperty", e);
        }
    }

    public short queryCodeVol(StringHolder partition, StringHolder version) throws AbstractCmsIOException {
        return getNodeRef().queryCodeVol(partition, version);
    }

    public short queryCodeVol(sellatix.util.StringHolder partition, sellatix.util.StringHolder version)
        throws AbstractCmsIOException {
        StringHolder p = new StringHolder(partition.toString());
        StringHolder v = new StringHolder(version.toString());
        short ret = getNodeRef().queryCodeVol(p, v);
        partition.setValue(p.value);
        version.setValue(v.value);
        return ret;
    }

    public void updateCircuitIds(int oldId, int newId) throws AbstractCmsIOException {
        try {
            getNodeRef().updateCircuitIds(oldId, newId);
        } catch (UserException e) {
            throw doUnknown(db, "updateCircuitIds", e);
        }
    }

    public boolean isResetAllowed() {
        return SwUpgradeModel.getInstance(this).isIdle();
    }

    /** Whether the node's software upgrade state admits an operation now. */
    public boolean isOperationAllowed(int operation) {
        return getSwUpgradeModel().isOperationAllowed(operation);
    }

    /** Whether loading new software now keeps traffic; platforms with duplex controllers check them. */
    public boolean isSafeToUpgrade() {
        return true;
    }

    public int swUpgrade() throws AbstractCmsIOException {
        return getNodeRef().downloadSoftware();
    }

    public String getDbTypes() {
        return "";
    }

    public int getBiggestStitchedEtherPath() {
        return getPlatform().getBiggestStitchedEtherPath();
    }

    public boolean canSupportCircuitSize(int circuitSize) {
        try {
            CircuitSize size = CircuitSize.getCircuitSize(circuitSize);
            return size.isLo(framingType) ? provides(Feature.XCVT) || provides(Feature.XCVXC) : true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------
    // Alarms
    // ------------------------------------------------------------------

    /** Reads the node's standing alarms into the node's alarm store, in place of those it held. */
    public void synchronizeAlarm() throws AbstractCmsIOException {
        getDispatcher().start();
        ArrayList list = new ArrayList();
        sAlarmMessage[] msgs = AlarmModel.getInstance(this).getNodeAlarm(1);
        if (msgs != null)
            getDispatcher().convertAlarmsToEventInfo(list, msgs, System.currentTimeMillis(),
                                                     false, true, true, true, false);
        getElementAlarmStore();
        elementAlarmStore.flushAlarmStore();
        elementAlarmStore.addEvents(list);
    }

    public IStringTag[] getAlarmableList() {
        return AlarmModel.getInstance(this).getAlarmableList();
    }

    public IStringTag[] getAlarmProfileList() {
        return AlarmModel.getInstance(this).getAlarmProfileList();
    }

    public String getAlarmSeveritiesFromProfile(String profile) {
        return AlarmModel.getInstance(this).getAlarmSeveritiesFromProfile(profile);
    }

    public void setAlarmProfile(String name, String severities) throws InvalidData, ObjNotFound, InvalidUpperBound {
        AlarmModel.getInstance(this).setAlarmProfile(name, severities);
    }

    public OneNodeStatus[] getNodeStatusList() throws AbstractCmsIOException {
        return OneNodeStatus.getOneNodeStatusArray(AlarmModel.getInstance(this).getNodeStatusList());
    }

    // ------------------------------------------------------------------
    // Database and software jobs
    // ------------------------------------------------------------------

    public IJobControl createDataRebootJob(int operation, IJobProgressControl progress) {
        return new DataRebootJob(this, operation, progress);
    }

    public IJobControl createDataTransferJob(String fileName, int operation, IJobProgressControl progress) {
        return createDataTransferJob(fileName, operation, progress, null);
    }

    /** Operations 1 and 6 receive data from the node; the others send to it. */
    public IJobControl createDataTransferJob(String fileName, int operation, IJobProgressControl progress, int[] selection) {
        if (operation == 1 || operation == 6)
            return new DataReceiveJob(this, operation, fileName, progress);
        return new DataTransferJob(this, fileName, operation, progress);
    }

    public void activate(int packageId, int dmNbr, IJobProgressControl progress) throws Exception {
        getNodeRef().activate();
    }

    public void revert(int packageId, int dmNbr, IJobProgressControl progress) throws Exception {
        getNodeRef().revert();
    }

    public void dataReceive(String fileName, IJobProgressControl progress) throws Exception {
        createDataTransferJob(fileName, 1, progress).executeJob();
    }

    public void dataTransfer(String fileName, int operation, IJobProgressControl progress) throws Exception {
        createDataTransferJob(fileName, operation, progress).executeJob();
    }

    /** The conditions standing on the node, optionally without suspected software conditions. */
    public ArrayList getNodeConditionList(boolean excludeSuspectedSW) throws AbstractCmsIOException {
        ArrayList list = new ArrayList();
        sAlarmMessage[] msgs = AlarmModel.getInstance(this).getNodeAlarm(excludeSuspectedSW ? 1 : 0);
        if (msgs != null)
            getDispatcher().convertAlarmsToEventInfo(list, msgs, System.currentTimeMillis(),
                                                     false, true, true, true, false);
        ArrayList cached = new ArrayList(3);
        cached.add(new Date());
        cached.add(Boolean.valueOf(excludeSuspectedSW));
        cached.add(list);
        cachedConditions = cached;
        return list;
    }

    private volatile ArrayList cachedConditions;

    /**
     * The conditions last read from the node, as the date read, whether suspected software
     * conditions were excluded, and the list of conditions; null before the first read.
     */
    public ArrayList getCachedConditionList() {
        return cachedConditions;
    }

    public ArrayList getNodeConditionList() throws AbstractCmsIOException {
        return getNodeConditionList(false);
    }

    public ArrayList getNodeAlarmList() throws AbstractCmsIOException {
        return getNodeConditionList(false);
    }

    /** The names of the conditions the node can raise, for the alarm filter. */
    public ArrayList getAlarmConditionList() {
        return getAlarmDecoder().getAlarmConditionList();
    }

    /** The node's alarm history; empty when the node cannot be read. */
    public ArrayList getNodeAlarmHistory() {
        ArrayList list = new ArrayList();
        try {
            sAlarmMessage[] msgs = getAlarmHistory();
            if (msgs != null)
                getDispatcher().convertAlarmsToEventInfo(list, msgs, System.currentTimeMillis(),
                                                         true, true, true, false, false);
        } catch (AbstractCmsIOException e) {
            db.println("no alarm history from " + _hostName + ": " + e);
        }
        return list;
    }

    /** The alarm history between two node times (0 for no bound). */
    public ArrayList getNodeAlarmHistory(long fromTime, long toTime) throws AbstractCmsIOException {
        ArrayList result = new ArrayList();
        sellatix.cms.model.event.EventUtils.getInstance()
            .getFilteredNodeConditionList(result, getNodeAlarmHistory(), fromTime, toTime);
        return result;
    }

    /** The conditions standing on the node, in the order asked for (0 as the node sends them). */
    public List getNodeAlarms(int order) throws AbstractCmsCommFailException {
        ArrayList list = new ArrayList();
        sAlarmMessage[] msgs = AlarmModel.getInstance(this).getNodeAlarm(order);
        if (msgs != null)
            getDispatcher().convertAlarmsToEventInfo(list, msgs, System.currentTimeMillis(),
                                                     false, true, true, true, false);
        return list;
    }

    /**
     * Where the node's alarm profiles are used: for each shelf's chassis, cards and ports a row
     * Object[4]{location, equipment type, profile, entity}, as NodeModel builds them for one shelf.
     */
    public ArrayList getAlarmProfileUsage() {
        ArrayList rows = new ArrayList();
        IEntityModel[] shelves = getChassisModels();
        for (IEntityModel chassis : shelves) {
            String shelf = getName() + (shelves.length > 1 ? ", shelf " + chassis.getShelfId() : "");
            rows.add(new Object[] {shelf, "CHASSIS", chassis.getAlarmProfileName(), chassis});
            for (Object c : chassis.getDescendantsOfClassType(6)) {
                IEntityModel card = (IEntityModel) c;
                String slot = shelf + ", slot " + card.getParent().getPositionInParent();
                rows.add(new Object[] {slot, card.getEqTypeName(), card.getAlarmProfileName(), card});
                for (Object p : card.getChildren()) {
                    IEntityModel port = (IEntityModel) p;
                    rows.add(new Object[] {slot + ", port " + port.getPort(), port.getEqTypeName(), port.getAlarmProfileName(), port});
                }
            }
        }
        return rows;
    }

    /** The code of an environmental alarm input of the node: "ENV-IN-" and its number. */
    public String getEnvAlarmCode(int index) {
        return "ENV-IN-" + (index + 1);
    }

    /** The description of an environmental alarm input, as the node's property keeps it. */
    public String getEnvAlarmDesc(int index) {
        try {
            return getProperty("EnvAlarmDesc." + index);
        } catch (NoSuchProperty e) {
            return getEnvAlarmCode(index);
        }
    }

    // ------------------------------------------------------------------
    // TL1 and the node's shell
    // ------------------------------------------------------------------

    /** The TCP port of the node's TL1 craft interface (the standard TL1 port, a telnet session). */
    public short getTl1TcpPort() {
        return 3083;
    }

    public boolean doesTl1UseSsh() {
        return "true".equalsIgnoreCase(nodeProperty("Tl1UseSsh"));
    }

    public boolean isTl1Enabled() {
        return !"false".equalsIgnoreCase(nodeProperty("Tl1Enabled"));
    }

    private String nodeProperty(String name) {
        try {
            return getProperty(name);
        } catch (NoSuchProperty e) {
            return null;
        }
    }

    /** Runs a debug command of the node's shell (eShellCommand value) and returns its output. */
    public void shellDebugCommand(int command, StringHolder output) throws InvalidOperation {
        try {
            getNodeRef().getShellDebugCommand(sellatix.cms.idl.Node.eShellCommand.from_int(command), output);
        } catch (UserException e) {
            throw new InvalidOperation(e.toString());
        } catch (org.omg.CORBA.BAD_PARAM e) {
            throw new InvalidOperation("no shell command " + command);
        }
    }

    // ------------------------------------------------------------------
    // Inventory and equipment
    // ------------------------------------------------------------------

    /** The manufacturing names of the cards in the node's slots (see getMfgData(int)). */
    public ArrayList getMfgData() {
        return getMfgData(-1);
    }

    /**
     * The manufacturing names of the cards in the slots of one shelf (-1 for all shelves), one
     * String per slot at index slot - 1: the name of the card's manufacturing data, empty for an
     * empty slot.
     */
    public ArrayList getMfgData(int shelfId) {
        ArrayList ret = new ArrayList();
        List l = getEntityTableModel().getEntityModelsByClass(sellatix.cms.idl.Equipment.eClass.CONTAINER);
        for (int i = 0; i < l.size(); i++) {
            EntityModel slot = (EntityModel) l.get(i);
            if (slot.getSlot() <= 0 || (shelfId >= 0 && slot.getShelfId() != shelfId))
                continue;
            while (ret.size() < slot.getSlot())
                ret.add("");
            List cards = slot.getChildren();
            for (int j = 0; j < cards.size(); j++)
                if (cards.get(j) instanceof IMfgData) {
                    sellatix.cms.idl.Equipment.sMfgData_2_01 mfg = ((IMfgData) cards.get(j)).getMfgData();
                    if (mfg != null && mfg.name != null)
                        ret.set(slot.getSlot() - 1, mfg.name);
                }
        }
        return ret;
    }

    /** The entities that can be timing references: the node's line and BITS ports. */
    public IEntityModel[] getTimingRefEntities() throws AbstractCmsIOException {
        List l = getEntityTableModel().getEntityModelsByClass(sellatix.cms.idl.Equipment.eClass.PORT);
        return (IEntityModel[]) l.toArray(new IEntityModel[l.size()]);
    }

    /** The cards of the node that run IOS. */
    public IModuleModel[] getIosModuleList() {
        List l = getEntityTableModel().getEntityModelsByClass(sellatix.cms.idl.Equipment.eClass.E_MODULE);
        ArrayList ret = new ArrayList();
        for (int i = 0; i < l.size(); i++) {
            if (l.get(i) instanceof IosModuleModel)
                ret.add(l.get(i));
        }
        return (IModuleModel[]) ret.toArray(new IModuleModel[ret.size()]);
    }

    /** The slots whose cards match a test (a static boolean method taking the card's model). */
    public List getValidRollSlots(Method matchDeviceType) {
        ArrayList ret = new ArrayList();
        List l = getEntityTableModel().getEntityModelsByClass(sellatix.cms.idl.Equipment.eClass.E_MODULE);
        for (int i = 0; i < l.size(); i++) {
            if (matches(matchDeviceType, null, l.get(i)))
                ret.add(new Integer(((EntityModel) l.get(i)).getSlot()));
        }
        return ret;
    }

    /**
     * The ports of the node that a link's end may be moved to in a topology upgrade: the ports
     * that match the client side test against the other end's model.
     */
    public List getAvailablePortsForUpgrade(ILinkModel link, Object modelA, Method matchClientSide) {
        ArrayList ret = new ArrayList();
        List l = getEntityTableModel().getEntityModelsByClass(sellatix.cms.idl.Equipment.eClass.PORT);
        for (int i = 0; i < l.size(); i++) {
            if (matches(matchClientSide, modelA, l.get(i)))
                ret.add(l.get(i));
        }
        return ret;
    }

    private boolean matches(Method m, Object first, Object candidate) {
        try {
            Object[] args = m.getParameterTypes().length == 1 ? new Object[] {candidate} : new Object[] {first, candidate};
            return Boolean.TRUE.equals(m.invoke(null, args));
        } catch (Exception e) {
            db.println("cannot test " + candidate + " with " + m + ": " + e);
            return false;
        }
    }

    // ------------------------------------------------------------------
    // Optical (OCHNC) provisioning; nodes without it answer FeatureNotSupported
    // ------------------------------------------------------------------

    public int getNodeInputEntityIdx(int staticEntity) throws NoSuchEquipment {
        throw new FeatureNotSupported("getNodeInputEntityIdx");
    }

    public int getNodeOutputEntityIdx(int staticEntity) throws NoSuchEquipment {
        throw new FeatureNotSupported("getNodeOutputEntityIdx");
    }

    public int getNodeOpticalType() {
        throw new FeatureNotSupported("getNodeOpticalType");
    }

    /** The node type for optical provisioning: 3 for a node without optical channel support. */
    public int getNodeType() {
        return 3;
    }

    public String[] getSpanLoss(int srcSlotSidIdx) {
        throw new FeatureNotSupported("getSpanLoss");
    }

    public boolean getOchncPathAvailability(int srcSlotSidIdx, int srcPortIdx, int outputEntityIdx)
        throws AlreadyInUse, AbstractCmsIOException {
        throw new FeatureNotSupported("getOchncPathAvailability");
    }

    public void setOspfStaticRoute(IStaticRoute route) throws InvalidStaticRouteToSelf,
        InvalidStaticRouteToSelfSubnet, InvalidStaticRouteToAllOnes, InvalidStaticRouteToLocalNet, InvalidMask,
        InvalidStaticDefaultRouteMask, InvalidStaticRouteToInternalNet, InvalidStaticRouteToClassDE,
        InvalidStaticRouteToClassA, InvalidStaticRouteToClassB, InvalidStaticRouteToClassC,
        InvalidStaticRouteToBroadcast, InvalidNextHop, DefaultRouterConflict, MaxStaticRoutes, DestinationExists,
        DefaultGreTunnelExists {
        try {
            getNodeRef().setOspfStaticRoute(StaticRouteFactory.getStaticRoute(route));
        } catch (sellatix.cms.idl.Node.xMaxStaticRoutes e) {
            throw new MaxStaticRoutes(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidStaticRouteToClassC e) {
            throw new InvalidStaticRouteToClassC(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMask e) {
            throw new InvalidStaticDefaultRouteMask(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidStaticRouteToClassB e) {
            throw new InvalidStaticRouteToClassB(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidNextHop e) {
            throw new InvalidNextHop(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidStaticRouteToClassA e) {
            throw new InvalidStaticRouteToClassA(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcast e) {
            throw new InvalidStaticRouteToBroadcast(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidMask e) {
            throw new InvalidMask(e);
        } catch (sellatix.cms.idl.Node.xInvalidStaticRouteToLocalNet e) {
            throw new InvalidStaticRouteToLocalNet(e.toString());
        } catch (sellatix.cms.idl.Node.xDefaultGreTunnelExists e) {
            throw new DefaultGreTunnelExists(e.toString());
        } catch (sellatix.cms.idl.Node.xDefaultRouterConflict e) {
            throw new DefaultRouterConflict(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnes e) {
            throw new InvalidStaticRouteToAllOnes(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidStaticRouteToClassDE e) {
            throw new InvalidStaticRouteToClassDE(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNet e) {
            throw new InvalidStaticRouteToInternalNet(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidStaticRouteToSelfSubnet e) {
            throw new InvalidStaticRouteToSelfSubnet(e.toString());
        } catch (sellatix.cms.idl.Node.xInvalidStaticRouteToSelf e) {
            throw new InvalidStaticRouteToSelf(e.toString());
        } catch (UserException e) {
            throw doUnknown(db, "setOspfStaticRoute", e);
        }
    }

    /** The type of the node for titles, e.g. "15454". */
    public String getNodeTypeStr() {
        return getNeType();
    }

    // ------------------------------------------------------------------
    // Audit trail
    // ------------------------------------------------------------------

    private java.util.Map auditOpList;
    private sellatix.cms.idl.Event.AuditTrailArchiveSession archiveSession;

    /** The names of the operations the node audits, keyed by operation id (an Integer). */
    public synchronized java.util.Map getAuditOpList() {
        if (auditOpList == null) {
            java.util.Map m = new java.util.HashMap();
            sellatix.cms.idl.Common.sNames[] ops = getIorRepository().getEventRef().auditOpList();
            for (int i = 0; i < ops.length; i++)
                m.put(new Integer(i), new StringTag(ops[i].first, ops[i].second, i));
            auditOpList = m;
        }
        return auditOpList;
    }

    /** The audit trail records of the node from a sequence number on. */
    public AuditTrail[] getAuditTrailList(int minSequenceNumber) throws InvalidData {
        sellatix.cms.idl.Event.tAuditTrailListHolder holder = new sellatix.cms.idl.Event.tAuditTrailListHolder();
        try {
            getIorRepository().getEventRef().GetAuditTrail(getPlatform().getMaxCmsAuditEvents(), holder);
        } catch (sellatix.cms.idl.Alarm.xInvalidData e) {
            throw new InvalidData(e);
        }
        AuditTrail[] all = AuditTrailFactory.getAuditTrailArray(this, holder.value);
        ArrayList ret = new ArrayList();
        for (int i = 0; i < all.length; i++) {
            if (all[i].getSequenceNumber() >= minSequenceNumber)
                ret.add(all[i]);
        }
        return (AuditTrail[]) ret.toArray(new AuditTrail[ret.size()]);
    }

    /** Opens an archive session on the node and returns the records to archive. */
    public synchronized AuditTrail[] startAuditTrailArchive() throws InvalidData, OperationInProgress {
        sellatix.cms.idl.Event.tAuditTrailListHolder holder = new sellatix.cms.idl.Event.tAuditTrailListHolder();
        try {
            archiveSession = getIorRepository().getEventRef().getAuditTrailArchiveSession(holder);
        } catch (sellatix.cms.idl.Alarm.xInvalidData e) {
            throw new InvalidData(e);
        } catch (sellatix.cms.idl.Event.xOperationInProgress e) {
            throw new OperationInProgress(e.toString());
        }
        return AuditTrailFactory.getAuditTrailArray(this, holder.value);
    }

    /** Ends the archive session, telling the node whether the records were archived. */
    public synchronized void completeAuditTrailArchive(boolean archived) throws OperationInProgress {
        if (archiveSession == null)
            throw new OperationInProgress("no audit trail archive was started");
        archiveSession.complete(archived);
        archiveSession = null;
    }

    // ------------------------------------------------------------------
    // Alarms the program raises about the node itself
    // ------------------------------------------------------------------

    /**
     * Raises (state 0) or clears (state 1) an alarm condition of the node that this program
     * detects itself, such as its event queue filling up, in the node's alarm and event stores.
     */
    public void postNodeAlarm(short condition, eSeverity severity, char state) {
        long now = System.currentTimeMillis();
        String neTime = new java.text.SimpleDateFormat("MM/dd/yy HH:mm:ss z").format(new Date(now));
        ObjectIdent ident = new ObjectIdent(0, 0, 0, "SYSTEM".toCharArray(), (short) 0, (short) 0, (short) 0,
                                            new char[0]);
        OneAlarmState alarm = new OneAlarmState(condition, severity.value(), 0, state, 0, 0, 0, 'n', "", "");
        AlarmMessage msg = new AlarmMessage(ident, alarm, (int) (now / 1000L), (short) 0, (short) 0);
        sellatix.cms.model.event.EventInfo info =
            new sellatix.cms.model.event.EventInfo(this, now, neTime, neTime + "*", msg, getAlarmDecoder());
        ArrayList list = new ArrayList(1);
        list.add(info);
        getElementAlarmStore();
        getElementEventStore();
        elementAlarmStore.bulkStoreEvent(list);
        elementEventStore.addEvents(list);
    }

    /**
     * Told when the event queue fills (raise) or drains (clear). Events dropped while it was full
     * are recovered by reading the node's alarms again once it drains.
     */
    public void handleEventQueue(int percent, boolean raise) {
        if (!raise) {
            try {
                synchronizeAlarm();
            } catch (AbstractCmsIOException e) {
                db.println("cannot resynchronize alarms of " + _hostName + ": " + e);
            }
        }
    }

    public RmonThresholdManager getRmonThresholdMgr() {
        return RmonThresholdManager.getInstance(this);
    }

    /** Whether the node controller shelf has an active TCC2P controller card. */
    public boolean hasActiveTCC2P() {
        return getEntityTableModel().hasActiveTCC2P(EntityTableModel.NC_SHELF_ID);
    }

    /** Whether the node controller shelf has a standby TCC2P controller card. */
    public boolean hasStandbyTCC2P() {
        return getEntityTableModel().hasStandbyTCC2P(EntityTableModel.NC_SHELF_ID);
    }
}
