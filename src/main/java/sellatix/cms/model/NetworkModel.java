/*
 * Singleton front end to the network topology that chooses its concrete class from the "ctc"
 * "mode" preference and passes most work on to Network.instance(). Elements are added either
 * synchronously through addNetElementBlocking or on the ThreadPool through NodeAdder. They are
 * deleted on the pool through NodeDeleter, which reports the result to a handler. The first added
 * element whose model is a NodeModel becomes the cms host, and its credentials become the stored
 * user that later additions use to fill in missing credentials. A node id rename map lets callers
 * resolve an old id to the current one.
 */
package sellatix.cms.model;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.NetElementDeletionException;
import sellatix.cms.topo.Network;
import sellatix.util.AnnotatedException;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.orb.OngORB;
import sellatix.util.threadpool.IActionClient;
import sellatix.util.threadpool.IThreadWorker;
import sellatix.util.threadpool.ThreadPool;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Observable;
import java.util.Properties;

public class NetworkModel extends Model {
    /**
     * Protected, so the subclasses chosen by mode share the single instance slot.
     */
    protected static NetworkModel instance;
    /**
     * Set by the first added element whose model is a NodeModel; cleared by destroyCmsHost and
     * destroy.
     */
    private NodeModel         cmsHost;
    private INetElement       cmsHostNetElement;
    /**
     * Credentials of the cms host, or those given to setUser; once set, neither path replaces
     * them.
     */
    private User              user;

    protected NetworkModel() {
        this(new SDebug("NetworkModel"));
    }

    protected NetworkModel(SDebug db) {
        super(db);
    }

    /**
     * Starts the ORB with the given arguments and empty properties; destroy shuts it down again.
     */
    public void init(String[] args) throws Exception {
        if (db.on())
            db.println("NetworkModel init(): ");
        OngORB.init(args, new Properties());
    }

    /**
     * Reads the mode preference, defaulting to DEFAULT, and instantiates the mapped class by
     * reflection through its no-argument constructor. Any exception, such as a missing class or a
     * failed cast, falls back to a plain NetworkModel, so a failure still yields an instance.
     */
    public static synchronized NetworkModel instance() {
        if (instance == null) {
            // Empty so that the failure message has a value if the preference lookup throws before
            // a class name is chosen.
            String className="";
        	try {
        		String mode=Preferences.instance().getProperty("ctc","mode","DEFAULT");
        		className=getNetworkClassName(mode);
        		Class networkModelClass=Class.forName(className);
                instance = (NetworkModel) networkModelClass.newInstance();
                instance.db.println("CTC running in mode: "+mode);
            } catch (Exception e) {
                instance = new NetworkModel();
                instance.db.println("Caught Exception while trying to instantiate "+className);
                SDebug.printStackTrace(e);
                instance.db.println("Running CTC under the default single-process mode");
            }
        }
        return instance;
    }
    
    /**
     * Matching ignores case; for example, "remote_addon" maps to RemoteNetworkModel, and any other
     * mode, including DEFAULT, maps to this class.
     */
    public static String getNetworkClassName(String mode){
    	if(mode.equalsIgnoreCase("REMOTE_ADDON"))
    		return "sellatix.cms.model.RemoteNetworkModel";
    	else if(mode.equalsIgnoreCase("INDEX_ADDON"))
    		return "sellatix.cms.model.AddonNetworkModel";
    	else 
    		return "sellatix.cms.model.NetworkModel";
    }
    
    

    public void setExcludeDyn(boolean inExcludeDyn){
    	Network.instance().setExcludeDyn(inExcludeDyn);
    }

    public void setEnableCircuitDiscovery(boolean inEnableCircuitDiscovery){
    	Network.instance().setEnableCircuitDiscovery(inEnableCircuitDiscovery);
    }

    /**
     * Adds the element on the caller's thread and makes it the cms host if none exists yet. Unlike
     * NodeAdder, it sets the host before building topology and builds topology only when
     * createTopology is true.
     */
    public synchronized INetElement addNetElementBlocking(String hostname, String userName, String password, boolean createTopology)
    throws UnknownHostException {
    	if(db.on())
    		db.println("Adding new topo host=" + hostname + " user=" + userName);
    	INetElement ne = Network.instance().addNetElement(hostname, userName, password);
    	updateCmsHost(ne,hostname,userName,password);
    	if(createTopology)
    		Network.instance().createTopology(ne);
        return ne;
    }

    
    /**
     * Only the first qualifying element becomes host; an element whose model is not a NodeModel is
     * ignored and leaves the slot open for a later one. hostname is not used here.
     */
    private void updateCmsHost(INetElement ne, String hostname, String userName, String password){
		if (cmsHost == null) {
			if (!(ne.getNodeModel() instanceof NodeModel))
				return;
			cmsHost = (NodeModel) ne.getNodeModel();
			this.cmsHostNetElement = ne;
			user = new User(userName, password);
			cmsHost.setCmsHost(true);
			if(db.on())
				db.println("Topo host set to cms host");
		}
    }
    
    /**
     * Returns at once, and the element is added on a pool thread. Null credentials are filled from
     * the stored user; for example, a null password with a stored user takes that user's password,
     * while without a stored user the nulls are passed on unchanged.
     */
    public void addNetElement(String hostname, String userName, String password) throws UnknownHostException {
    	if(db.on())
    		db.println("Adding new net element:"+hostname);
        if (user != null) {
            if (userName == null) {
                userName = user.getName();
            }
            if (password == null) {
                password = user.getPassword();
            }
        }
        ThreadPool.instance().enqueueClient(new NodeAdder(hostname, userName, password));
    }

    /**
     * Asynchronous; the result reaches ndh, if one is given, from the pool thread.
     */
    public void deleteNetElement(INetElement ne,INodeDeletionHandler ndh) {
        ThreadPool.instance().enqueueClient(new NodeDeleter(ne,ndh));
    }
    
    /**
     * The host references are cleared even if deletion throws, so a later addition can set a new
     * host.
     */
    public synchronized void destroyCmsHost() {
        if (cmsHost != null) {
          try {
              if(db.on())
                  db.println("invoking Network.deleteNetElement ne="+cmsHostNetElement);
              Network.instance().deleteNetElement(cmsHostNetElement);
          } catch(NetElementDeletionException ed) {
              SDebug.printStackTrace(ed);
          }
          cmsHost = null;
          cmsHostNetElement = null;
        }
    }

    public Network.NetElementCreationNotifier getNetElementCreationNotifier(){
    	return Network.instance().getNetElementCreationNotifier();
    }

    public Network.NetLinkCreationNotifier getNetLinkCreationNotifier(){
    	return Network.instance().getNetLinkCreationNotifier();
    }
    
    public synchronized INodeModel getCmsHostModel() {
        return cmsHost;
    }

    public User getUser() {
        return user;
    }

    public void setUser(String userName, String password) {
    	db.println("setUser: user = "+user+", userName = "+userName);
        if(user == null)
          user = new User(userName, password);
    }

    /**
     * Tears down the parent first, then the network, then the ORB that init started.
     */
    public void destroy() {
        super.destroy();
        if (cmsHost != null) {
            cmsHost = null;
        }
        Network.instance().destroy();
        OngORB.instance().shutdown(true);
        db.println("Destruction completed");
    }

    public void update(Observable o, Object arg1) {}

    /**
     * Resolves renamed ids first, so an id from before a rename still finds the node.
     */
    public INodeModel getNodeModel(int nodeId) throws AbstractCmsIOException {
        return Network.instance().getNodeModel(getMostCurrentNodeId(nodeId));
    }

    /**
     * Returns the argument when it is already a NodeModel; otherwise looks up the node by id and
     * returns it only if that is a NodeModel, else null.
     */
    public NodeModel getNodeModelForDelegate(INodeModel nm) {
        NodeModel nmd=null;
        if ((nm instanceof NodeModel)) {
            nmd=(NodeModel)nm;
        } else {
            INodeModel tnm=Network.instance().getNodeModel(nm.getNodeId());
            if (tnm instanceof NodeModel) {
                nmd=(NodeModel)tnm;
            }
        }
        return nmd;
    }

    public INodeModel getNodeModel() {
        return cmsHost;
    }

    /**
     * Maps each old id to its new id, filled by nodeIdChanged; entries are never removed.
     */
    private HashMap nodeIdMap=new HashMap();

    /**
     * Follows renames until it reaches an id with no mapping. For example, after
     * nodeIdChanged(5,7) and nodeIdChanged(7,9), 5 resolves through 7 to 9, and an unmapped id
     * returns itself.
     */
    public int getMostCurrentNodeId(int inputNodeId) {
        Integer nodeId=new Integer(inputNodeId);
        while (true) {
            Object mappedNIdO=nodeIdMap.get(nodeId);
            if (mappedNIdO==null) {
                if (db.on()) 
                    db.println("getMostCurrentNodeId "+inputNodeId+"->"+nodeId);
                return nodeId.intValue();
            } else {
                nodeId=(Integer)mappedNIdO;
            }
        }
    }

    public void nodeIdChanged(int oldNodeId, int newNodeId) {
        if (db.on()) 
            db.println("nodeIdChanged "+oldNodeId+"->"+newNodeId);
        nodeIdMap.put(new Integer(oldNodeId),new Integer(newNodeId));
    }

    private class NodeAdder implements IActionClient {
        private String hostname;
        private String userName;
        private String password;
        public NodeAdder(String hostname, String userName, String password) {
            this.hostname = hostname;
            this.userName = userName;
            this.password = password;
        }
        /**
         * Builds topology before considering the new element as cms host, and a null element skips
         * both. An unknown host error is logged here and not rethrown.
         */
        public void doAction() {
           try {
               INetElement tmpNE=Network.instance().addNetElement(hostname, userName, password);
               if(tmpNE != null) {
                   Network.instance().createTopology(tmpNE);
                   updateCmsHost(tmpNE,hostname,userName,password);
               }
           } catch (UnknownHostException e) {
               db.println("Caught exception in doAction() for "+this);
               SDebug.printStackTrace(e);
           }
        }
        public String toString() {
            // Shows the outer stored user, not this adder's own userName.
            return "Node Adder for "+hostname+"/"+user;
        }
        public void failedAction(IThreadWorker worker) {
            db.println("Node Addition failed for "+this);
        }
        public void dispose() {
            db.println("Disposing "+this);
        }
    }

    private class NodeDeleter implements IActionClient {
        private INetElement ne;
        private String hostName;
		private INodeDeletionHandler ndh;

        public NodeDeleter(INetElement inNE, INodeDeletionHandler ndh) {
            ne = inNE;
            this.ndh=ndh;
            // The host name is read at construction, before the deletion runs, and is used by
            // toString and the failure message.
            hostName=ne.getNodeModel().getName();
        }
        public void doAction() {
            NetElementDeletionException ned=null;
        	// Read before deletion, so the handler gets the id of the removed element.
        	int nodeId=ne.getNodeId();
            try {
                Network.instance().deleteNetElement(ne);
            } catch (NetElementDeletionException e) {
                db.println("Caught exception while deleting net element");
                SDebug.printStackTrace(e);
                ned=e;
            }
            // On success the handler receives null as the exception.
            if (ndh != null) 
            	ndh.handleResult(nodeId,ned,ne);
        }
        public String toString() {
            return "NodeDeleter for "+hostName;
        }
        public void failedAction(IThreadWorker worker) {
            db.println("Node Deletion failed for "+hostName);
        }
        public void dispose() {
            db.println("Disposing "+this);
        }
    }

    /**
     * Both methods pass the cms host, which is null until the first qualifying element is added.
     */
    public TDMTerminology getTDMTerminology() throws AnnotatedException {
        return getTDMTerminology(cmsHost);
    }

    public IFramingType getFramingType() throws AnnotatedException {
        return getFramingType(cmsHost);
    }
}
