package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.model.event.AlarmDecoder;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.net.UnknownHostException;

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
}
