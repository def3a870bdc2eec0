/*
 * Holds, for each node model, the CORBA object references of that node's server objects, kept in
 * one map keyed by IDL helper class name. getNodeRootRef fetches a stringified IOR over HTTP
 * through CtcHttpRetriever, turns it into an object with the ORB and caches it. init then asks
 * that root for its top-level objects, narrows each with the helper named by its IOR type id, and
 * stores the result in the map. The typed getters only read the map and throw CmsCommFailException
 * when an entry is absent, so init must succeed before they are used; the root and security
 * getters are the exception, as they fetch on demand. dispose empties the map, while update and
 * setHostName change the host used by later fetches and error messages.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Alarm.AlarmManager;
import sellatix.cms.idl.Alarm.AlarmManagerHelper;
import sellatix.cms.idl.Circuits.CircuitFactory;
import sellatix.cms.idl.Circuits.CircuitFactoryHelper;
import sellatix.cms.idl.Ds123Media.General;
import sellatix.cms.idl.Dwdm.Client;
import sellatix.cms.idl.Dwdm.ClientHelper;
import sellatix.cms.idl.Dwdm.Trunk;
import sellatix.cms.idl.Dwdm.TrunkHelper;
import sellatix.cms.idl.Epos.MSTBridge;
import sellatix.cms.idl.Epos.MSTBridgeHelper;
import sellatix.cms.idl.Epos.RPR;
import sellatix.cms.idl.Epos.RPRHelper;
import sellatix.cms.idl.Equipment.EntityTable;
import sellatix.cms.idl.Equipment.EntityTableHelper;
import sellatix.cms.idl.Event.EventManager;
import sellatix.cms.idl.Event.EventManagerHelper;
import sellatix.cms.idl.Node.Defaults;
import sellatix.cms.idl.Node.DefaultsHelper;
import sellatix.cms.idl.Node.NetworkConfig;
import sellatix.cms.idl.Node.NetworkConfigHelper;
import sellatix.cms.idl.Node.Root;
import sellatix.cms.idl.Node.RootHelper;
import sellatix.cms.idl.Node.sNamedRef;
import sellatix.cms.idl.OSI.LapdFactory;
import sellatix.cms.idl.OSI.LapdFactoryHelper;
import sellatix.cms.idl.OSI.RouterManager;
import sellatix.cms.idl.OSI.RouterManagerHelper;
import sellatix.cms.idl.OSI.SubnetManager;
import sellatix.cms.idl.OSI.SubnetManagerHelper;
import sellatix.cms.idl.OSI.TarpConfig;
import sellatix.cms.idl.OSI.TarpConfigHelper;
import sellatix.cms.idl.Optics.AmplifiedOpticalLine;
import sellatix.cms.idl.Optics.AmplifiedOpticalLineHelper;
import sellatix.cms.idl.Optics.OpticalChannel;
import sellatix.cms.idl.Optics.OpticalChannelHelper;
import sellatix.cms.idl.Optics.OpticalLine;
import sellatix.cms.idl.Optics.OpticalLineHelper;
import sellatix.cms.idl.Optics.OpticalMultiplexSection;
import sellatix.cms.idl.Optics.OpticalMultiplexSectionHelper;
import sellatix.cms.idl.OpticsTopology.DwdmOpticalSetup;
import sellatix.cms.idl.OpticsTopology.DwdmOpticalSetupHelper;
import sellatix.cms.idl.OpticsTopology.OchncCircuits;
import sellatix.cms.idl.OpticsTopology.OchncCircuitsHelper;
import sellatix.cms.idl.OpticsTopology.OpticalPatchCord;
import sellatix.cms.idl.OpticsTopology.OpticalPatchCordHelper;
import sellatix.cms.idl.OpticsTopology.VirtualLink;
import sellatix.cms.idl.OpticsTopology.VirtualLinkHelper;
import sellatix.cms.idl.OspfTopology.OSPFTopo;
import sellatix.cms.idl.OspfTopology.OSPFTopoHelper;
import sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory;
import sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactoryHelper;
import sellatix.cms.idl.Security.GeneralHelper;
import sellatix.cms.idl.ServerTrail.Trail;
import sellatix.cms.idl.ServerTrail.TrailHelper;
import sellatix.cms.idl.SonetTopology.OverheadFactory;
import sellatix.cms.idl.SonetTopology.OverheadFactoryHelper;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.SonetFactoryHelper;
import sellatix.cms.idl.Synchronization.Sync;
import sellatix.cms.idl.Synchronization.SyncHelper;
import sellatix.cms.idl.Ucp.Ipcc;
import sellatix.cms.idl.Ucp.IpccHelper;
import sellatix.cms.idl.Ucp.UcpInterface;
import sellatix.cms.idl.Ucp.UcpInterfaceHelper;
import sellatix.cms.idl.Ucp.UcpNeighbor;
import sellatix.cms.idl.Ucp.UcpNeighborHelper;
import sellatix.cms.idl.Ucp.UcpNode;
import sellatix.cms.idl.Ucp.UcpNodeHelper;
import sellatix.cms.idl.UcpCircuits.CircuitOrigin;
import sellatix.cms.idl.UcpCircuits.CircuitOriginHelper;
import sellatix.cms.idl.UcpCircuits.CircuitTermination;
import sellatix.cms.idl.UcpCircuits.CircuitTerminationHelper;
import sellatix.launcher.CtcHttpRetriever;
import sellatix.util.SDebug;
import sellatix.util.ior.IiopProfile;
import sellatix.util.ior.Ior;
import sellatix.util.ior.IorFactory;
import sellatix.util.orb.IOngORB;
import sellatix.util.orb.OngORB;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * Registers itself as an observer of its node in the constructor, so update receives that node's
 * change notifications.
 */
public class IorRepository extends Model {
    /**
     * Wraps the root's topLevelObjects call; getTopLevelObjects hands it the root reference
     * through get, and getValue receives that reference as ref.
     */
    private class TopLevelObjects extends NonCachedValue {
        public TopLevelObjects(String name) {
            super(IorRepository.this.node, name);
        }

        @Override
        protected Object getValue(Object ref) throws UserException {
            // Only the references go into the list; the names are used for debug output and then
            // dropped.
            LinkedList list = new LinkedList();

            Root nodeRootRef = (Root) ref;

            sNamedRef[] named_refs = nodeRootRef.topLevelObjects();
            // A null array gives null rather than an empty list, so callers of getTopLevelObjects
            // see null in that case.
            if (named_refs == null)
                return null;
            if (IorRepository.this.db.on())
                IorRepository.this.db.println("The TopLevelObjects are: ");
            for (int i = 0; i < named_refs.length; i++) {
                if (IorRepository.this.db.on())
                    IorRepository.this.db.println(named_refs[i].name + named_refs[i].ref);

                list.add(named_refs[i].ref);
            }
            return list;

        }

        /**
         * Gives code that holds only this value access to the repository that owns it.
         */
        public Object outer() {
            return IorRepository.this;
        }
    }

    /**
     * Every key is the fully qualified name of an IDL helper class, resolved when this class is
     * initialised. If any helper is missing from the classpath, NoClassDefFoundError is thrown
     * and IorRepository cannot be loaded at all. Each key must be the exact
     * string that getHelperClassNameFor derives from the matching object's type id, or the getter
     * never finds the entry.
     */
    private static final String alarmMgrKey = AlarmManagerHelper.class.getName();
    private static final String circuitFactoryKey = CircuitFactoryHelper.class.getName();
    private static final String ohCircuitFactoryKey = OverheadCircuitFactoryHelper.class.getName();
    /**
     * Several IDL modules each define a class named GeneralHelper, so every one except the
     * imported Security helper is written with its full package.
     */
    private static final String ds123MediaKey = sellatix.cms.idl.Ds123Media.GeneralHelper.class.getName();
    private static final String etherBridgeKey = MSTBridgeHelper.class.getName();
    private static final String entityTableKey = EntityTableHelper.class.getName();
    private static final String etherMediaKey = sellatix.cms.idl.EtherMedia.GeneralHelper.class.getName();
    private static final String etherTrunkKey = sellatix.cms.idl.EtherTrunk.GeneralHelper.class.getName();
    private static final String eventMgrKey = EventManagerHelper.class.getName();
    private static final String ifKey = sellatix.cms.idl.If.GeneralHelper.class.getName();
    private static final String iosConfigKey = sellatix.cms.idl.IosConfig.GeneralHelper.class.getName();
    private static final String nodeKey = sellatix.cms.idl.Node.GeneralHelper.class.getName();
    private static final String nodeNetKey = NetworkConfigHelper.class.getName();
    private static final String nodeDefaultsKey = DefaultsHelper.class.getName();
    /**
     * getNodeRootRef also writes the root it fetches under this key, so the root can be present
     * before init has filled the rest of the map.
     */
    private static final String nodeRootKey = RootHelper.class.getName();
    private static final String ospfTopologyKey = OSPFTopoHelper.class.getName();
    private static final String rmonKey = sellatix.cms.idl.Rmon.GeneralHelper.class.getName();
    /**
     * The imported GeneralHelper is the Security module's helper, so getSecurityRef caches
     * Security.General under this key.
     */
    private static final String securityKey = GeneralHelper.class.getName();
    private static final String sonetKey = sellatix.cms.idl.SonetMedia.GeneralHelper.class.getName();
    private static final String sonetFactoryKey = SonetFactoryHelper.class.getName();
    private static final String overheadFactoryKey = OverheadFactoryHelper.class.getName();
    private static final String synchronizationKey = SyncHelper.class.getName();
    private static final String virtualTrunkKey = sellatix.cms.idl.VirtualTrunk.GeneralHelper.class.getName();
    private static final String ucpCircuitOriginsKey = CircuitOriginHelper.class.getName();
    private static final String ucpCircuitTerminationsKey = CircuitTerminationHelper.class.getName();
    private static final String ucpNodeKey = UcpNodeHelper.class.getName();
    private static final String ucpNeighborKey = UcpNeighborHelper.class.getName();
    private static final String ucpInterfaceKey = UcpInterfaceHelper.class.getName();
    private static final String ipccKey = IpccHelper.class.getName();
    private static final String dwdmTrkKey = TrunkHelper.class.getName();
    private static final String dwdmCliKey = ClientHelper.class.getName();
    private static final String opticsLineKey = OpticalLineHelper.class.getName();
    private static final String opticsAmpliKey = AmplifiedOpticalLineHelper.class.getName();
    private static final String opticsChannelKey = OpticalChannelHelper.class.getName();
    private static final String opticsMuxKey = OpticalMultiplexSectionHelper.class.getName();
    private static final String fcMediaKey = sellatix.cms.idl.FCMedia.GeneralHelper.class.getName();
    private static final String opticalPatchCordKey = OpticalPatchCordHelper.class.getName();
    private static final String dwdmOpticalSetupKey = DwdmOpticalSetupHelper.class.getName();
    private static final String ochncCircuitsKey = OchncCircuitsHelper.class.getName();
    private static final String vlinkKey = VirtualLinkHelper.class.getName();
    private static final String osiKey = sellatix.cms.idl.OSI.GeneralHelper.class.getName();
    private static final String lapdKey = LapdFactoryHelper.class.getName();
    private static final String tarpKey = TarpConfigHelper.class.getName();
    private static final String routerKey = RouterManagerHelper.class.getName();
    private static final String subnetKey = SubnetManagerHelper.class.getName();
    private static final String serverTrailKey = TrailHelper.class.getName();
    private static final String lmpMgrKey = sellatix.cms.idl.Lmp.GeneralHelper.class.getName();
    private static final String etherRPRKey = RPRHelper.class.getName();

    /**
     * Lazily looks up the shared collection named "IorRepository" and keeps at most one repository
     * per node in it, keyed by the node. A newly created repository has an empty map, so the
     * caller must still call init before the typed getters return anything. The method is static
     * and synchronized, which also guards the lazy set-up of the collection.
     */
    public static synchronized IorRepository getInstance(NodeModelDelegate node) {
        if (iorRepositorySingletons == null)
            iorRepositorySingletons = ModelSingletonCollection.getMSCInstanceByName("IorRepository");

        IorRepository iorRepository = (IorRepository) iorRepositorySingletons.get(node);

        if (iorRepository == null) {
            iorRepository = new IorRepository(node);
            iorRepositorySingletons.add(node, iorRepository);
        }

        return iorRepository;
    }

    /**
     * Owning node; its host name is copied into nodeHostName, and its notifications arrive in
     * update.
     */
    private NodeModelDelegate node;

    private TopLevelObjects topLevelObjects;

    /**
     * Maps helper class name to narrowed reference. It is filled by initIorMap, getNodeRootRef and
     * getSecurityRef, and emptied by dispose and destroy. The map has no synchronization of its
     * own.
     */
    private HashMap iorMap;

    /**
     * Host used both for the HTTP IOR fetches and as the prefix of every CmsCommFailException
     * message. It is refreshed by update and setHostName.
     */
    private String nodeHostName;

    /**
     * Shared by every node's lookup in getInstance and set once, on the first call.
     */
    private static ModelSingletonCollection iorRepositorySingletons;

    private IorRepository(NodeModelDelegate node) {
        super(node.getChildDebug(
                IorRepository.class));

        if (db.on())
            db.println("IorRepository Constructor");
        this.node = node;

        topLevelObjects = new TopLevelObjects("IorRepository::topLevelObjects");
        iorMap = new HashMap();

        nodeHostName = this.node.getHostName();

        index = 0;

        // Without this registration, update would never run, and host name changes on the node
        // would not reach nodeHostName.
        node.addObserver(this);
    }

    /**
     * Sets up only the debug channel; node, iorMap and topLevelObjects stay null.
     */
    private IorRepository() {
        super(new SDebug("IorRepository"));
    }

    /**
     * May go over the network, because getNodeRootRef fetches the root when it is not yet cached,
     * before the root is asked for its objects.
     */
    public LinkedList getTopLevelObjects() throws UserException, IOException, MalformedURLException {
        return (LinkedList) topLevelObjects.get(getNodeRootRef());
    }

    // Derives the IDL helper class name from the type id of the object's IOR.
    private String getHelperClassNameFor(IOngORB orb, org.omg.CORBA.Object ref) throws IOException {
        // The type id has the CORBA repository-id form "IDL:<path>:<version>". For
        // "IDL:Alarm/AlarmManager:1.0" the text between the first and last colon is
        // "Alarm/AlarmManager", which becomes "sellatix.cms.idl.Alarm.AlarmManagerHelper". That
        // equals the getName() of the helper classes used for the static keys, so the map entries
        // written by initIorMap are found by the typed getters. A type id without a colon makes
        // start 0 and end -1, and substring throws.
        Ior ior = IorFactory.parse(orb.object_to_string(ref));
        String id = ior.getTypeId();
        int start = id.indexOf(':') + 1;
        int end = id.lastIndexOf(':');

        String idlClassPkg = id.substring(start, end).replace('/', '.');
        return "sellatix.cms.idl." + idlClassPkg + "Helper";
    }

    /**
     * For each top-level object, this derives the helper name, loads that class by reflection, and
     * stores the result of its static narrow method. A later object whose type id maps to the same
     * helper overwrites the earlier entry.
     */
    private void initIorMap() throws Exception {
        String helperClassName = null;
        Iterator it = getTopLevelObjects().iterator();
        // One parameter array is reused for every object; params[0] is replaced on each pass.
        Class[] paramTypes = new Class[]{org.omg.CORBA.Object.class};
        Object[] params = new org.omg.CORBA.Object[1];
        IOngORB orb = OngORB.instance();
        Method m;
        // The map is cleared only after the top-level list has been fetched. The root cached by
        // getNodeRootRef during that fetch is therefore dropped as well, unless the root is also
        // among the top-level objects; the next getNodeRootRef then fetches it again.
        iorMap.clear();
        while (it.hasNext()) {
            try {
                params[0] = (org.omg.CORBA.Object) it.next();
                helperClassName = getHelperClassNameFor(orb, (org.omg.CORBA.Object) params[0]);
                Class helper;
                helper = Class.forName(helperClassName);
                m = helper.getMethod("narrow", paramTypes);
                // narrow is static, so Method.invoke ignores the first argument, and the object is
                // passed in again as the method's single parameter.
                iorMap.put(helperClassName, m.invoke(params[0], params));

            } catch (ClassNotFoundException e) {
                if (db.on())
                    db.println("initIorMap: no helper class " + helperClassName);
            } catch (Exception e) {
                Exception e2 = e;
                if (e instanceof InvocationTargetException) {
                    Throwable e3 = ((InvocationTargetException) e).getTargetException();
                    if (e3 instanceof Exception)
                        e2 = (Exception) e3;
                }
                if (db.on()) {
                    db.println("initIorMap: " + e2);
                    SDebug.printStackTrace(e2);
                }
                throw e2;
            }
        }
    }

    /**
     * Used when an entry is missing from the map, which means init has not run, has failed or was
     * disposed, or the node offered no such object. For example, host "ne1" and "Alarm" give "ne1:
     * Attempt to access an uninitialized Alarm IOR".
     */
    private CmsCommFailException commFail(String ior) {
        return new CmsCommFailException(nodeHostName + ": Attempt to access an uninitialized " + ior + " IOR");
    }

    /**
     * Used when the HTTP fetch produced no reference, as opposed to an entry that was never
     * stored.
     */
    private CmsCommFailException inaccessible(String ior) {
        return new CmsCommFailException(nodeHostName + ": " + ior + " IOR not accessible");
    }

    /**
     * Like every typed getter below it, this is a map lookup with no network access, and it throws
     * commFail instead of returning null.
     */
    public AlarmManager getAlarmRef() {
        AlarmManager ref = (AlarmManager) iorMap.get(alarmMgrKey);
        if (ref == null)
            throw commFail("Alarm");
        return ref;
    }

    public CircuitFactory getCircuitFactoryRef() {
        CircuitFactory ref = (CircuitFactory) iorMap.get(circuitFactoryKey);
        if (ref == null)
            throw commFail("CircuitFactory");
        return ref;
    }

    public OverheadCircuitFactory getOhCircuitFactoryRef() {
        OverheadCircuitFactory ref = (OverheadCircuitFactory) iorMap.get(ohCircuitFactoryKey);
        if (ref == null)
            throw commFail("Overhead CircuitFactory");
        return ref;
    }

    public General getDs123Ref() {
        General ref = (General) iorMap.get(ds123MediaKey);
        if (ref == null)
            throw commFail("Ds123Media.General");
        return ref;
    }

    public MSTBridge getEtherBridgeRef() {
        MSTBridge ref = (MSTBridge) iorMap.get(etherBridgeKey);
        if (ref == null)
            throw commFail("MSTBridge");
        return ref;
    }

    /**
     * Same rule as commFail, but the message is built inline, without the colon after the host
     * name.
     */
    public OpticalPatchCord getOpticalPatchCordRef() {
        OpticalPatchCord ref = (OpticalPatchCord) iorMap.get(opticalPatchCordKey);
        if (ref == null)
            throw new CmsCommFailException(nodeHostName + " Attempt to access an uninitialized OpticalPatchCord IOR");
        return ref;
    }

    public DwdmOpticalSetup getDwdmOpticalSetupRef() {
        DwdmOpticalSetup ref = (DwdmOpticalSetup) iorMap.get(dwdmOpticalSetupKey);
        if (ref == null)
            throw new CmsCommFailException(nodeHostName + " Attempt to access an uninitialized DwdmOpticalSetup IOR");
        return ref;
    }

    public OchncCircuits getOchncCircuitsRef() {
        OchncCircuits ref = (OchncCircuits) iorMap.get(ochncCircuitsKey);
        if (ref == null)
            throw new CmsCommFailException(nodeHostName + " Attempt to access an uninitialized OchncCircuits IOR");
        return ref;
    }

    public EntityTable getEntityTableRef() {
        EntityTable ref = (EntityTable) iorMap.get(entityTableKey);
        if (ref == null)
            throw commFail("EntityTable");
        return ref;
    }

    public sellatix.cms.idl.EtherMedia.General getEtherMediaRef() {
        sellatix.cms.idl.EtherMedia.General ref = (sellatix.cms.idl.EtherMedia.General) iorMap.get(etherMediaKey);
        if (ref == null)
            throw commFail("EtherMedia");
        return ref;
    }

    public EventManager getEventRef() {
        EventManager ref = (EventManager) iorMap.get(eventMgrKey);
        if (ref == null)
            throw commFail("Event");
        return ref;
    }

    public sellatix.cms.idl.If.General getIfRef() {
        sellatix.cms.idl.If.General ref = (sellatix.cms.idl.If.General) iorMap.get(ifKey);
        if (ref == null)
            throw commFail("If.General");
        return ref;
    }

    public sellatix.cms.idl.Node.General getNodeRef() {
        sellatix.cms.idl.Node.General ref = (sellatix.cms.idl.Node.General) iorMap.get(nodeKey);
        if (ref == null)
            throw commFail("Node.General");
        return ref;
    }

    public NetworkConfig getNodeNetRef() {
        NetworkConfig ref = (NetworkConfig) iorMap.get(nodeNetKey);
        if (ref == null)
            throw commFail("Node.Network");
        return ref;
    }

    public Defaults getNodeDefaultsRef() {
        Defaults ref = (Defaults) iorMap.get(nodeDefaultsKey);
        if (ref == null)
            throw commFail("Node.Defaults");
        return ref;
    }


    /**
     * Returns the cached root when there is one; otherwise it fetches the root's IOR for
     * application "getIORNode::Root" from nodeHostName and caches it. If no IOR text came back,
     * getIOR returns null, the generated narrow passes that null through, and inaccessible is
     * thrown. There is no locking, so two concurrent first calls may both fetch, and the last put
     * wins.
     */
    public Root getNodeRootRef() throws IOException, MalformedURLException {
        Root rootRef = (Root) iorMap.get(nodeRootKey);
        if (rootRef != null) {
            if (db.on())
                db.println("getNodeRootRef(): using stored rootRef");
            return rootRef;
        }

        rootRef = RootHelper.narrow(getIOR(OngORB.instance(), nodeHostName, "getIORNode::Root"));
        if (rootRef == null)
            throw inaccessible("Node.Root");
        iorMap.put(nodeRootKey, rootRef);
        if (db.on())
            db.println("getNodeRootRef(): got new rootRef");

        return rootRef;
    }

    /**
     * Works like getNodeRootRef, but for application "getIORSecurity::General", so it can be used
     * before init has filled the map.
     */
    public sellatix.cms.idl.Security.General getSecurityRef() throws IOException, MalformedURLException {
        sellatix.cms.idl.Security.General secRef = (sellatix.cms.idl.Security.General) iorMap.get(securityKey);
        if (secRef != null) {
            if (db.on())
                db.println("getSecurityRef(): using stored secRef");
            return secRef;
        }

        secRef = GeneralHelper.narrow(getIOR(OngORB.instance(), nodeHostName, "getIORSecurity::General"));
        if (secRef == null)
            throw inaccessible("Security.General");
        iorMap.put(securityKey, secRef);
        if (db.on())
            db.println("getSecurityRef(): got new secRef");

        return secRef;
    }

    public OSPFTopo getOspfTopologyRef() {
        OSPFTopo ref = (OSPFTopo) iorMap.get(ospfTopologyKey);
        if (ref == null)
            throw commFail("OSPFTopology");
        return ref;
    }

    public sellatix.cms.idl.Rmon.General getRmonRef() {
        sellatix.cms.idl.Rmon.General ref = (sellatix.cms.idl.Rmon.General) iorMap.get(rmonKey);
        if (ref == null)
            throw commFail("Rmon");
        return ref;
    }

    /**
     * Reads the same Rmon entry as getRmonRef but returns null instead of throwing, so callers
     * must test the result.
     */
    public sellatix.cms.idl.Rmon.General getEtherPmRef() {
        sellatix.cms.idl.Rmon.General ref = (sellatix.cms.idl.Rmon.General) iorMap.get(rmonKey);
        return ref;
    }

    public sellatix.cms.idl.IosConfig.General getIosConfigRef() {
        sellatix.cms.idl.IosConfig.General ref = (sellatix.cms.idl.IosConfig.General) iorMap.get(iosConfigKey);
        if (ref == null)
            throw commFail("IosConfig");
        return ref;
    }

    public sellatix.cms.idl.SonetMedia.General getSonetRef() {
        sellatix.cms.idl.SonetMedia.General ref = (sellatix.cms.idl.SonetMedia.General) iorMap.get(sonetKey);
        if (ref == null)
            throw commFail("SonetMedia.General");
        return ref;
    }


    public Trunk getDwdmTrkRef() {
        Trunk ref = (Trunk) iorMap.get(dwdmTrkKey);
        if (ref == null)
            throw commFail("Dwdm.Trunk");
        return ref;
    }

    public Client getDwdmCliRef() {
        Client ref = (Client) iorMap.get(dwdmCliKey);
        if (ref == null)
            throw commFail("Dwdm.Client");
        return ref;
    }

    public AmplifiedOpticalLine getOpticsAmpliRef() {
        AmplifiedOpticalLine ref = (AmplifiedOpticalLine) iorMap.get(opticsAmpliKey);
        if (ref == null)
            throw commFail("Optics.AmplifiedOpticalLine");
        return ref;
    }

    public OpticalChannel getOpticsChannelRef() {
        OpticalChannel ref = (OpticalChannel) iorMap.get(opticsChannelKey);
        if (ref == null)
            throw commFail("Optics.OpticalChannel");
        return ref;
    }

    public OpticalLine getOpticsLineRef() {
        OpticalLine ref = (OpticalLine) iorMap.get(opticsLineKey);
        if (ref == null)
            throw commFail("Optics.OpticalLine");
        return ref;
    }

    public OpticalMultiplexSection getOpticsMuxRef() {
        OpticalMultiplexSection ref = (OpticalMultiplexSection) iorMap.get(opticsMuxKey);
        if (ref == null)
            throw commFail("Optics.OpticalMultiplexSection");
        return ref;
    }

    public sellatix.cms.idl.FCMedia.General getFCMediaRef() {
        sellatix.cms.idl.FCMedia.General ref = (sellatix.cms.idl.FCMedia.General) iorMap.get(fcMediaKey);
        if (ref == null)
            throw commFail("FCMedia");
        return ref;
    }

    public SonetFactory getSonetFactoryRef() {
        SonetFactory ref = (SonetFactory) iorMap.get(sonetFactoryKey);
        if (ref == null)
            throw commFail("SonetFactory");
        return ref;
    }

    public OverheadFactory getOverheadFactoryRef() {
        OverheadFactory ref = (OverheadFactory) iorMap.get(overheadFactoryKey);
        if (ref == null)
            throw commFail("OverheadFactory");
        return ref;
    }

    public Sync getSynchronizationRef() {
        Sync ref = (Sync) iorMap.get(synchronizationKey);
        if (ref == null)
            throw commFail("Sync");
        return ref;
    }

    public CircuitOrigin getUcpCircuitOriginsRef() {
        CircuitOrigin ref = (CircuitOrigin) iorMap.get(ucpCircuitOriginsKey);
        if (ref == null)
            throw commFail("UcpCircuitOrigins");
        return ref;
    }

    public CircuitTermination getUcpCircuitTerminationsRef() {
        CircuitTermination ref = (CircuitTermination) iorMap.get(ucpCircuitTerminationsKey);
        if (ref == null)
            throw commFail("UcpCircuitTerminations");
        return ref;
    }

    public UcpNode getUcpNodeRef() {
        UcpNode ref = (UcpNode) iorMap.get(ucpNodeKey);
        if (ref == null)
            throw commFail("UcpNodeRef");
        return ref;
    }

    public UcpNeighbor getUcpNeighborsRef() {
        UcpNeighbor ref = (UcpNeighbor) iorMap.get(ucpNeighborKey);
        if (ref == null)
            throw commFail("UcpNeighborRef");
        return ref;
    }

    public UcpInterface getUcpInterfacesRef() {
        UcpInterface ref = (UcpInterface) iorMap.get(ucpInterfaceKey);
        if (ref == null)
            throw commFail("UcpInterfaceRef");
        return ref;
    }

    public Ipcc getIpccsRef() {
        Ipcc ref = (Ipcc) iorMap.get(ipccKey);
        if (ref == null)
            throw commFail("IpccRef");
        return ref;
    }

    public VirtualLink getVirtualLinkRef() {
        VirtualLink ref = (VirtualLink) iorMap.get(vlinkKey);
        if (ref == null)
            throw commFail("OpticsTopology.VirtualLink");
        return ref;
    }

    public Trail getServerTrailRef() {
        Trail ref = (Trail) iorMap.get(serverTrailKey);
        if (ref == null)
            throw commFail("ServerTrail.Trail");
        return ref;
    }

    public sellatix.cms.idl.OSI.General getOSIRef() {
        sellatix.cms.idl.OSI.General ref = (sellatix.cms.idl.OSI.General) iorMap.get(osiKey);
        if (ref == null)
            throw commFail("OSI::General");
        return ref;
    }

    public LapdFactory getLAPDRef() {
        LapdFactory ref = (LapdFactory) iorMap.get(lapdKey);
        if (ref == null)
            throw commFail("OSI::LapdFactory");
        return ref;
    }

    public TarpConfig getTARPRef() {
        TarpConfig ref = (TarpConfig) iorMap.get(tarpKey);
        if (ref == null)
            throw commFail("OSI::TarpConfig");
        return ref;
    }

    public RouterManager getOSIRouterRef() {
        RouterManager ref = (RouterManager) iorMap.get(routerKey);
        if (ref == null)
            throw commFail("OSI::RouterManager");
        return ref;
    }

    public SubnetManager getOSISubnetRef() {
        SubnetManager ref = (SubnetManager) iorMap.get(subnetKey);
        if (ref == null)
            throw commFail("OSI::SubnetManager");
        return ref;
    }

    public sellatix.cms.idl.Lmp.General getLmpMgrRef() {
        sellatix.cms.idl.Lmp.General ref = (sellatix.cms.idl.Lmp.General) iorMap.get(lmpMgrKey);
        if (ref == null)
            throw commFail("Lmp::GeneralMgr");
        return ref;
    }

    public RPR getRPRRef() {
        RPR ref = (RPR) iorMap.get(etherRPRKey);
        if (ref == null)
            throw commFail("etherRPR");
        return ref;
    }

    /**
     * Only a CHANGED notification from this repository's own node refreshes the host name.
     * References already in the map are not fetched again from the new host.
     */
    public void update(Observable o, Object arg) {
        if (o == node) {
            if (arg == ModelUpdateType.CHANGED) {
                nodeHostName = node.getHostName();
            }
        }
    }

    /**
     * Returns the same object as getNodeModelDelegate, typed by its interface.
     */
    public INodeModel getNodeModel() {
        return node;
    }

    public NodeModelDelegate getNodeModelDelegate() {
        return node;
    }

    /**
     * For each IIOP profile whose host differs from the primary and from hosts already seen, this
     * fetches the same application's IOR from that host as well, and the fetched text is
     * discarded. For example, profiles on hostA (the primary), hostB and hostB give a single extra
     * fetch, from hostB. Every failure, whether in parsing or in a fetch, is only logged, so this
     * method never stops getIOR.
     */
    private void checkIor(String primary, String appName, String ior) {
        try {
            Ior iorObj = IorFactory.parse(ior);
            int n = iorObj.getNumProfiles();
            HashSet hosts = new HashSet();
            hosts.add(primary);
            for (int i = 0; i < n; i++) {
                if (iorObj.getProfileAt(i).isIiopProfile()) {
                    IiopProfile iiop = (IiopProfile) iorObj.getProfileAt(i).getProfile();
                    String host = iiop.getHost();
                    if (!hosts.contains(host)) {
                        hosts.add(host);
                        try {
                            CtcHttpRetriever.getIOR(host, appName);
                        } catch (Exception ex) {
                            db.println("getIOR(" + host + ", " + appName + "): " + ex);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            db.println("checkIor(): " + ex);
        }
    }

    /**
     * Returns null when the retriever gives no IOR text. Otherwise the IOR is checked against its
     * other hosts before the ORB turns the string into an object.
     */
    protected org.omg.CORBA.Object getIOR(IOngORB orb, String host, String applicationName) throws IOException, MalformedURLException {
        String ior = null;

        org.omg.CORBA.Object obj = null;
        ior = CtcHttpRetriever.getIOR(host, applicationName);

        if (ior != null) {
            checkIor(host, applicationName, ior);
            obj = orb.string_to_object(ior);
        }

        return obj;
    }

    /**
     * Runs the base initialisation first, then builds the map. If building the map fails, dispose
     * empties it before the exception is rethrown, so a failed init leaves every typed getter
     * throwing commFail.
     */
    public void init() throws ConnectException, UnknownHostException, NoRouteToHostException, Exception {
        super.init0();
        try {
            initIorMap();
        } catch (Exception e) {
            if (db.on())
                SDebug.printStackTrace(e);
            dispose();
            throw e;
        }
    }

    /**
     * The null check covers the no-argument constructor, which never creates the map.
     */
    public void dispose() {
        if (db.on())
            db.println("IorRepository dispose() called");
        if (iorMap != null)
            iorMap.clear();
        super.dispose();
    }

    /**
     * After destroy, the top-level value is gone, so init and getTopLevelObjects can no longer be
     * used on this instance.
     */
    public void destroy() {
        super.destroy();
        topLevelObjects = null;
        iorMap.clear();
    }

    /**
     * Affects only later fetches and error messages; references already cached stay bound to the
     * old host until the map is cleared.
     */
    public void setHostName(String newHost) {
        if (db.on())
            db.println("setHostName: old - " + nodeHostName + ", new - " + newHost);
        nodeHostName = newHost;
    }
}
