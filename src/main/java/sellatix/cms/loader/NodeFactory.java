/*
 * NodeFactory is a single shared object, built by the static initializer once a fixed set of
 * features has been filled in. Most of its methods cast the node model's delegate to
 * NodeModelDelegate and take their result from that delegate: view controllers, OSPF topology,
 * icons and pool models. Feature queries answer from that fixed set. Dynamic feature results go
 * into a static map that every caller shares.
 */
package sellatix.cms.loader;

import sellatix.cms.IPlatformFactory;
import sellatix.cms.PlatformFactoryManager;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOspfTopologyModel;
import sellatix.cms.model.IPoolModels;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PoolModelsDelegate;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.IEntityCellRenderer;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.IViewController;
import sellatix.cms.ui.MultishelfViewController;
import sellatix.cms.ui.ShelfViewController;
import sellatix.util.ConcurrentReaderMap;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.awt.Image;
import java.net.UnknownHostException;
import java.util.HashSet;

public class NodeFactory implements INodeFactory {
    /**
     * Maps each Feature to Boolean.TRUE or Boolean.FALSE as recorded by setDynamic. It is static,
     * so every caller sees the same entries. A feature that was never recorded has no entry.
     */
    private static ConcurrentReaderMap knownDynamicFeatures = new ConcurrentReaderMap();
    private static final SDebug db = new SDebug("NodeFactory");
    /**
     * Filled only by the static block below and afterwards only read by provides, so its contents
     * are fixed once the class is initialized.
     */
    private static final HashSet featureSet = new HashSet();
    /**
     * Assigned as the last step of the static block, so it refers to a factory whose feature set
     * is already complete.
     */
    private static final NodeFactory _instance;
    
    /**
     * Static fields are initialized in textual order, so featureSet already exists when this block
     * adds to it.
     */
    static
    {
        // features reported as provided by this factory
        featureSet.add(Feature.IDL_200);
        featureSet.add(Feature.IDL_201);
        featureSet.add(Feature.IDL_203);
        featureSet.add(Feature.IDL_210);
        featureSet.add(Feature.IDL_211);
        featureSet.add(Feature.IDL_212);
        featureSet.add(Feature.IDL_220);
        featureSet.add(Feature.IDL_230);
        featureSet.add(Feature.IDL_CASE_INSENSITIVE_IDL);
        featureSet.add(Feature.IDL_RMON);
        
        featureSet.add(Feature.REV_PROT_OP);
        featureSet.add(Feature.PROVIDES_V2);
        featureSet.add(Feature.STS_IFACE);
        featureSet.add(Feature.LOOPBACK_IFACE);
        featureSet.add(Feature.MONITOR_CKTS);
        featureSet.add(Feature.STS_CONNS_USING_PATH);

        featureSet.add(Feature.PATH_WIDTH);
        featureSet.add(Feature.CONDITIONS_WITH_EXCLUSION);
        featureSet.add(Feature.SEC_GET_USERS);
        featureSet.add(Feature.SEC_CLR_VIOLATION_ALM);
        featureSet.add(Feature.BACKEND_STP);
        featureSet.add(Feature.NODE_POLLER_INTERFACE);
        featureSet.add(Feature.CTM_SUPPORT_INTERFACE);
        featureSet.add(Feature.VT_PATHWIDTH);
        featureSet.add(Feature.J1_NOAIS);
        featureSet.add(Feature.UPSR_ATTRIBUTES);
        featureSet.add(Feature.UPSR_REVERSE_SWITCH_COUNTS);
        featureSet.add(Feature.PCA);
        featureSet.add(Feature.HTTP_DATA_TRANSFER);
        featureSet.add(Feature.FTG);
        featureSet.add(Feature.HASLPBK_IFACE);

        featureSet.add(Feature.NET_BLSR_WIZ);
        featureSet.add(Feature.MULTI_OSPF_AREAS);
        featureSet.add(Feature.TOPO_LIFECYCLE_MGMT);
        featureSet.add(Feature.NODE_STATUS_LIST);
        featureSet.add(Feature.ALARM_EVENT_FILTER);
        featureSet.add(Feature.PARTIAL_PCA_CIRCUITS);
        featureSet.add(Feature.OSPF_TLV);
        featureSet.add(Feature.FEATURE_VERSIONING);
        featureSet.add(Feature.GCC_PROVISIONING);
        featureSet.add(Feature.SECURITY_USER_STATUS);
        featureSet.add(Feature.SECURITY_POLICY);
        featureSet.add(Feature.SPAN_PROT_DISPLAY);
        featureSet.add(Feature.HASXCLPBK_IFACE);
        featureSet.add(Feature.XML_ARCH15);
        featureSet.add(Feature.J2_NOAIS);
        featureSet.add(Feature.XML_ASSOCIATION);
        featureSet.add(Feature.OCHNC_PROVISIONING);
        featureSet.add(Feature.OCHNC_BIDI_PROVISIONING);
        featureSet.add(Feature.OPTIONAL_ALARM_FIELDS);
        featureSet.add(Feature.NODE_DEFAULTS);
        featureSet.add(Feature.SUPPORTS_MAINTENANCE_DOWNLOAD);
        featureSet.add(Feature.CTM_ALARM_LOG_FILTER);
        featureSet.add(Feature.CTM_ALARM_HISTORY);
        featureSet.add(Feature.BLSR_PATRIOT_EXTENSIONS);
        featureSet.add(Feature.SECURITY_TICKET);
        featureSet.add(Feature.ENHANCED_DCC);
        featureSet.add(Feature.SEC_FORCE_PASSWD_CHANGE);
        featureSet.add(Feature.SEC_PASSWD_AGING);
        featureSet.add(Feature.SEC_PASSWD_FLIPPING);
        featureSet.add(Feature.SEC_DISABLE_USERID);
        featureSet.add(Feature.DOM_NODE_IN_OUT);
        featureSet.add(Feature.CTM_RESYNC);
        featureSet.add(Feature.CTM_RESTART);
        featureSet.add(Feature.HASTACC_IFACE);
        featureSet.add(Feature.BLSR_UPSR_DRI);
        featureSet.add(Feature.SYSTEM_TIME);
        featureSet.add(Feature.UPSR_VT_THRESH);
        featureSet.add(Feature.EXP_PORT_NUM);
        featureSet.add(Feature.DS3XM12);
        featureSet.add(Feature.PATH_TRACE_CLEANUP);
        featureSet.add(Feature.VLINK_PROVISIONING);
        featureSet.add(Feature.GET_PORTS_IN_GROUP);
        featureSet.add(Feature.NODE_ALARM_INTERFACE);
        featureSet.add(Feature.TCC2P_SECURITY_MODE);
        featureSet.add(Feature.EID_REMOVAL);
        featureSet.add(Feature.COLLAPSED_CIRCUIT_CREATE);
        featureSet.add(Feature.SF_SD_CLEANUP);
        featureSet.add(Feature.ENTITY_ALARM_STATUS);
        featureSet.add(Feature.MEMORY_FOOTPRINT);
        featureSet.add(Feature.DOM_REUSE);
        featureSet.add(Feature.VT_GROOMING);
        featureSet.add(Feature.TCCU);
        featureSet.add(Feature.FORCE_DESTROY);
        featureSet.add(Feature.ADDNODE2OPO);
        featureSet.add(Feature.ENHANCED_BRIDGE_AND_ROLL);
        featureSet.add(Feature.PROV_ALM_SEV);
        featureSet.add(Feature.MRC_PORT_GROUPING);
        featureSet.add(Feature.MRC_CHANGE_EQ_TYPE);
        featureSet.add(Feature.SELECTOR_ADDED_ATTRS);
        featureSet.add(Feature.GET_LINE_INTERFACE_MODEL);
        featureSet.add(Feature.SET_PROTECTION_1P1);
        featureSet.add(Feature.REMOTE_ELE_V1);
        featureSet.add(Feature.SECURITY_VERSIONING);
        featureSet.add(Feature.DS1_E1_56);
        featureSet.add(Feature.MULTISHELF);
        featureSet.add(Feature.VT_SQUELCHING);
        featureSet.add(Feature.OCH_TRAIL_PROVISIONING);
        featureSet.add(Feature.SERVER_TRAIL);
        featureSet.add(Feature.BNR_CONN_RTRV);
        featureSet.add(Feature.TCA_DIRECTION);
        featureSet.add(Feature.C310MA);
        featureSet.add(Feature.NMD_BASED_CM_DESTROY);
        featureSet.add(Feature.ML2_CIRCUIT);
        featureSet.add(Feature.RPR_802_17);
        // Created after every feature is added, so any code reaching the factory through
        // instance() sees the full feature set.
        _instance = new NodeFactory();
    }
    
    /**
     * The model's delegate must be a NodeModelDelegate, or the cast throws ClassCastException. The
     * delegate decides between a multishelf controller and a single-shelf one.
     */
    public IViewController createSVC(final IViewController controller, final INodeModel model, final IUiToolkit toolkit) {
        if (db.on()) db.println("createSVC( "+controller+","+model+","+toolkit+")");
        
        NodeModelDelegate nmd = (NodeModelDelegate)model.getDelegate();
        if (nmd.isMultishelf()) {
            return new MultishelfViewController(controller, model, toolkit);
        }
        
        // A single-shelf node gets a controller built on the delegate's chassis rather than on the
        // model itself.
        return new ShelfViewController(controller, nmd.getNcChassis(), toolkit, false);
    }
    
    /**
     * Returns null when no platform factory matches the NE type, or when building
     * the platform model fails with an unknown host or user exception; those failures are only
     * logged when debugging is on, so callers must check for null.
     */
    public INodeModel createNodeModel(final INodeModel proxy, final KDebug db, final String hostName, final int nodeId) {
        // Stays null if no platform factory matches or if either caught exception is thrown, and
        // that null is what gets returned.
        NodeModelDelegate delegate = null;
        // The platform factory is chosen by host name together with the NE type reported by the
        // proxy.
        IPlatformFactory pf = PlatformFactoryManager.getPlatformFactory(hostName, proxy.getNeType());
        
        if (pf != null) {
            try {
                delegate = pf.getPlatformNodeModel(proxy, db, hostName, nodeId);
            } catch (UnknownHostException e) {
                // The db tested here is the KDebug parameter, which hides the static SDebug field,
                // so the caller's debug setting decides whether this failure is logged.
                if (db.on()) {
                    db.println("NodeFactory.createNodeModel() "+e);
                    KDebug.printStackTrace(e);
                }
            }
            catch (CTCUserException e) {
                if (db.on()) {
                    db.println("NodeFactory.createNodeModel() "+e);
                    KDebug.printStackTrace(e);
                }
            }
        }
        
        return delegate;
    }
    
    /**
     * Returns the OSPF topology model the delegate already holds; nothing new is built here.
     */
    public IOspfTopologyModel createOspfTopologyModel(final INodeModel model) {
        NodeModelDelegate nmd = (NodeModelDelegate)model.getDelegate();
        return nmd.getOspfTopologyModel();
    }
    
    /**
     * Always false, whatever module is passed.
     */
    public boolean isCardViewAvailable(final IModuleModel mm) {
        return false;
    }
    
    /**
     * The overload without arguments always yields null; icons for a node come from the overload
     * below.
     */
    public Image [] getIconSet() {
        return null;
    }
    
    public Image [] getIconSet(final INodeModel entityNode) {
        if (db.on()) db.println("getIconSet nm="+entityNode.getName());
        
        NodeModelDelegate nmd = (NodeModelDelegate)entityNode.getDelegate();
        
        // The icons come from the delegate's platform, which is given the delegate itself to
        // choose them.
        return nmd.getPlatform().getIcons(nmd);
    }
    
    public IPoolModels createPoolModels(final INodeModel entityNode) {
        NodeModelDelegate nmd = (NodeModelDelegate)entityNode.getDelegate();

        // Pool models come from PoolModelsDelegate's own getInstance, keyed by the node's
        // delegate.
        return PoolModelsDelegate.getInstance(nmd);
    }
    
    public IEntityCellRenderer createEntityCellRenderer() {
        return new EntityCellRenderer();
    }
    
    public IEntityCellRenderer createEntityCellRenderer(final boolean useModuleDetails) {
        return new EntityCellRenderer(useModuleDetails);
    }
    
    public IEntityCellRenderer createEntityCellRenderer(final String iterable_type) {
        return new EntityCellRenderer(iterable_type);
    }

    // lazily resolved IEqType class
    private static Class eqTypeClass;

    public String getConstString(final INodeModel model, final Class clazz, final int c) {
        // Classes are compared by identity. For example, passing the IEqType class and an
        // equipment code converts the code with eEqType.from_int and names it in the node's TDM
        // terminology. Any other class yields null.
        if (clazz == (eqTypeClass != null ? eqTypeClass : (eqTypeClass = classForName("sellatix.cms.model.IEqType")))) { //NOI18N
            return EntityModel.eqType2Name(model.getTDMTerminology(), eEqType.from_int(c));
        } else {
            return null;
        }
    }

    public String getConstString(final Class clazz, final int c) {
        // Always throws DeprecatedMethodCalled, so callers must use the overload that takes a node
        // model.
        throw new DeprecatedMethodCalled("FTG deprecated getConstString(Class, int)");
    }
    
    public boolean provides(final Feature feature) {
        final boolean result;    
        // The assignment is inside the debug message so the set lookup runs exactly once on each
        // branch, and the final local is assigned on both paths.
        if (db.on()) db.println("provides( "+feature.toString()+" ) -> "+(result=featureSet.contains(feature)));
        else result = featureSet.contains(feature);
        
        return result;
    }
    
    public Boolean isKnownDynamic(final Feature feature) {
        // Returns null when setDynamic was never called for this feature, and otherwise the last
        // value recorded for it.
        return (Boolean)knownDynamicFeatures.get(feature);
    }
    
    public void setDynamic(final Feature feature, final boolean isDynamic) {
        // A later call for the same feature replaces the earlier value. Only the two Boolean
        // constants are stored, so the values read back are always those shared instances.
        knownDynamicFeatures.put(feature, isDynamic ? Boolean.TRUE : Boolean.FALSE);
    }
    
    /**
     * Return reference to singleton instance of NodeFactory.
     * @return      instance of NodeFactory.
     */
    public static synchronized NodeFactory instance() {
        // The instance already exists once the class is initialized, so this only returns it.
        return _instance;
    }

    /**
     * Package-visible helper used here to resolve the equipment type class by name.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            // The checked ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError
            // carrying the original as its cause, so callers such as getConstString need no throws
            // clause.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(x);
        }
    }

}
