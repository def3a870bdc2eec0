/*
 * Presents a core-network node through the same node-model interface as real network elements,
 * answering nearly every query with a fixed value instead of reading anything from a device.
 * Instances differ only in the hostname, node id and framing type given to the constructor. The
 * superclass keeps the hostname and id as _hostName and _nodeId, and the framing type selects
 * SONET or SDH terminology. Sub-models, stores, managers and jobs come back as null, so any caller
 * walking the node models must check for null before use. destroy() carries the only teardown
 * work, running the superclass cleanup before releasing the debug channel.
 */
package sellatix.cms.model;

import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.IEventStore;
import sellatix.cms.model.ucp.IUcpCircuits;
import sellatix.cms.model.ucp.IUcpLinks;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.ui.IUiToolkit;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.SystemTime;
import sellatix.util.TDMTerminology;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobProgressControl;

import java.lang.reflect.Method;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

import org.omg.CORBA.StringHolder;

/**
 * Core Network Node Model
 */
public class CoreNodeModel extends AbstractNodeModel
{
	/**
	 * Raw framing type code from the constructor, not changed afterwards. getFramingType returns
	 * it as is, while getFramingTypeObj and getTDMTerminology resolve it through
	 * FramingType.getFramingType on each call.
	 */
	private int framingType;
	
	/**
	 * The hostname is used twice. It names the SDebug channel passed to the superclass, so this
	 * node's debug output is labelled with it, and it is stored there as the host name that
	 * getHostName reads back.
	 */
	public CoreNodeModel(String hostname, int nodeId, int framingType) {
		super(new SDebug(hostname), hostname, nodeId);
		this.framingType = framingType;
	} 
  
	/* @see NodeModel#init() */
	public void init() throws NoRouteToHostException, UnknownHostException,
		  IllegalArgumentException, AbstractCmsSecurityException, Exception {
	}

	/**
	 * Neither init nor liteInit does any work or throws, although both declare connection
	 * exceptions. isInited and isLiteInited report true whether or not either was called.
	 */
	public void liteInit() throws NoRouteToHostException,
		  UnknownHostException, IllegalArgumentException,
		  AbstractCmsSecurityException, Exception {
	}

	/**
	 * No MAC address exists for this node: both this and getSecureEtherMACAddress give null, not
	 * an empty address object.
	 */
	public IEtherMacAddr getNodeEtherMACAddress() throws AbstractCmsIOException {
		  return null;  }

	public IEtherMacAddr getSecureEtherMACAddress() throws AbstractCmsIOException
	{
		return null;
	}
	
	/* @see NodeModel#synchronizeAlarm() */

	public void synchronizeAlarm() throws AbstractCmsIOException{
	}
	
	/* @see NodeModel#getBiggestStitchedEtherPath() */
	public int getBiggestStitchedEtherPath() {
		// Zero paths, whatever the node's state.
		return 0;
	}
	
	/* @see NodeModel#getName() */
	public String getName() {
		// Built from the node id on each call, e.g. id 7 gives "Core Network 7". setName ignores
		// its argument, so the name cannot be changed.
		return "Core Network " + getNodeId();
	}
	
	/* @see NodeModel#getNodeIPAddress() */
	public String getNodeIPAddress(){
		// An empty string rather than null, so string handling of the result does not fail, though
		// it holds no usable address. getNodeIpV4Add likewise reports 0.
		return "";
	}
	
	/* @see NodeModel#setName(String) */
	public void setName(String name) throws AbstractCmsIOException { 
		return; 
	}

	/**
	 * Null rather than an empty array. setOspfStaticRoute and deleteOspfStaticRoute below discard
	 * their arguments, so no route added here is ever listed.
	 */
	public IStaticRoute[] getOspfStaticRoutes(){
		return null;
	}
	
	/* @see NodeModel#canSupportCircuitSize(int ) */
	public boolean canSupportCircuitSize(int circuitSize) {
		// Every size passes, including zero or negative values, since the argument is not
		// examined.
		return true; // override if needed in a subclass
	}
	
	/* @see NodeModel#getSendPDIP() */
	public boolean getSendPDIP() 
	{ 
		// Reads false whatever was last passed to setSendPDIP, which stores nothing.
		return false;  
	}
	
	/* @see NodeModel#setSendPDIP(boolean) */
	public void setSendPDIP(boolean pdip) 
	{
		/* not implemented */
	}

	/**
	 * Both coordinates are fixed strings, the same for every instance whatever its hostname or id,
	 * and no setter changes them.
	 */
	public String getLatitude() throws AbstractCmsIOException  { return "N355900000";  }
	public String getLongitude() throws AbstractCmsIOException { return "W1105900000"; }
	
	/* @see NodeModel#getUpsrReversion() */
	
	public IRevertiveBehavior getUpsrReversion() throws AbstractCmsIOException{
		return null;
	}
	
	/**
	 * Both BER threshold getters return 0 for any shelf, and both setters discard the value
	 * without throwing, so a set followed by a get still reads 0.
	 */
	public short getUpsrSdBerLevel(int shelf) throws AbstractCmsIOException, InvalidOperation
	{
		return 0;
	}
	
	public void setUpsrSdBerLevel(int shelf, short value) throws AbstractCmsIOException, InvalidOperation, ConfigError{	}
	 
	/* @see NodeModel#getUpsrSfBerLevel(int) */
	public short getUpsrSfBerLevel(int shelf) throws AbstractCmsIOException, InvalidOperation {
		return 0;
	}
	
	/* @see NodeModel#setUpsrSfBerLevel(int, short) */
	public void setUpsrSfBerLevel(int shelf, short value) throws AbstractCmsIOException, InvalidOperation, ConfigError {
	}
	
	/**
	 * Neither an IP nor a secure IP configuration exists: both getters return null, and
	 * isSecureMode reports false.
	 */
	public IIpConfig getIpConfig() throws AbstractCmsIOException
	{
		return null;
	}

	public ISecureIpConfig getSecureIpConfig() throws AbstractCmsIOException
	{
		return null;
	}
	
	public boolean isSecureMode() throws AbstractCmsIOException
	{
		return false;
	}
	
	public void setOspfStaticRoute(IStaticRoute sr)
	{
		
	}
	
	public void deleteOspfStaticRoute(IIpAddr ipAddr)
	{
		
	}
	/**
	 * No versioned feature is known. This lookup returns null, all three provides overloads (by
	 * name, id or Feature) return false, and so does isDynamic.
	 */
	public AbstractVersionedFeature getVersionedFeature(Feature feature)
	{
		return null;
	}
	
	/**
	* true -> the named feature was in the version table.
	* false -> the named feature not found in the version table.
	*/
	public boolean provides(String featureName)
	{
		return false;
	}
	
	public boolean provides(int featureId)
	{
		return false;
	}
	
	public boolean provides(Feature feature)
	{
		return false;
	}
	
	public boolean isDynamic( Feature feature )
	{
		return false;
	}
	
	/**
	 * Both queryCodeVol overloads, one taking CORBA holders and one taking the util package's
	 * holders, leave the holders as they were and return 0.
	 */
	public short queryCodeVol(StringHolder codeVol, StringHolder codeVersion)
		  throws AbstractCmsIOException
	{
		return 0;
	}
	
	public short queryCodeVol(sellatix.util.StringHolder codeVol, sellatix.util.StringHolder codeVersion)
		  throws AbstractCmsIOException
	{
		return 0;
	}
	
    /**
     * The response holder is left as it was, so the caller sees whatever value it put there.
     */
    public void shellDebugCommand(int command, StringHolder response)
	{
    }

    /* @see NodeModel#swUpgrade()*/
	public int swUpgrade() throws AbstractCmsIOException
	{
		// Returns 0 without starting an upgrade. getSwUpgradeModel and getDelayedUpgradeModel give
		// null, and isSafeToUpgrade reports false.
		return 0;
	}
    
    public String getNeType()
    {
        // Fixed label, the same for every instance.
        return "Core Network Node";
    }
    
    public String getSwVersion()
    {
        return "unknown";
    }
	
    /* @see sellatix.cms.model.NodeModel#getMfgData()*/
    public ArrayList getMfgData()
    {
        return null;
    }
    
    /** @see sellatix.cms.model.NodeModel.getMfgData(int)*/
    public ArrayList getMfgData(int mfgDataType)
    {
        return null;
    }

    /**
     * Neither data transfer factory creates a job: both return null, and the jpc progress control
     * is never called.
     */
    public IJobControl createDataTransferJob(String hostIpAddr, int command, IJobProgressControl jpc)
            throws Exception
    {
        return null;
    }
    
    public boolean isSafeToUpgrade()
    {
        return false;
    }
    
    public IJobControl createDataTransferJob(String hostIpAddr, int command, IJobProgressControl jpc, int[] entities)
            throws Exception
    {
        return null;
    }
    
    /**@see NodeModel#getProperty(String) */
    public String getProperty(String propName) throws NoSuchProperty, AbstractCmsIOException
    {
        // Every property name reads as an empty string and NoSuchProperty is never thrown.
        // setProperty and removeProperty discard their arguments, so a stored value is never read
        // back.
        return "";
    }
    
    /**@see NodeModel#setProperty(String, String) */
    public void setProperty(String propName, String propValue) throws AbstractCmsIOException
    {
    }
    
    /**@see NodeModel#removeProperty(String) */
    public void removeProperty(String propName) throws NoSuchProperty, AbstractCmsIOException
    {
    }
    
    /* @see NodeModel#getConnectionModels() */
	public IConnectionModels getConnectionModels()
	{
		// From here through getOspfTopologyModel and getPoolModels, each sub-model accessor
		// returns null, and none builds a model on first use.
		return null;
	}
	
    /* @see NodeModel#getSwUpgradeModel() */
    public ISwUpgradeModel getSwUpgradeModel()
    {
        return null;
    }
    
    public IDelayedUpgradeModel getDelayedUpgradeModel()
    {
        return null;
    }
    
	/* @see NodeModel#getVcatTermModels() */
	public IVcatTermModels getVcatTermModels()
	{
		return null;
	}

	/* @see NodeModel#getOhConnectionModels() */
    public IOhConnectionModels getOhConnectionModels(){
        return null;
    }

    /* @see NodeModel#getEntityTable() */
	public IEntityTableModel getEntityTable()
	{
		return null;
	}

    /* @see NodeModel#getModel(int, int, int, int, int) */
	public IModel getModel(int shelf, int slot, int port, int level, int type)
	{
	    // All four getModel overloads return null whatever shelf, slot, port, level, type or index
	    // is given, so no entity can be addressed on this node.
	    return null;
	}
	
	/** @see NodeModel#getModel(int, int, int[], int, int) */
	public IModel getModel(int shelf, int slot, int[] port, int level, int type)
	{
	    return null;
	}
	
	/** @see NodeModel#getModel(int, int, int, int, int, int) */
	public IModel getModel(int shelf, int slot, int port, int level, int type, int index)
	{
	    return null;
	}
	
	/** @see NodeModel#getModel(int, int, int, int[], int, int) */
	public IModel getModel(int shelf, int slot, int port, int[] level, int type, int index)
	{
	    return null;
	}

	/**
	 * Neither a chassis list nor a single chassis exists.
	 */
	public IEntityModel[] getChassisModels() { return null; }
	
	public IEntityModel getChassis() { return null; }
	
	/* @see NodeModel#getInterfaceModels() */
    public IInterfaceModels getInterfaceModels() { return null; }
    
    /* @see NodeModel#getSecurityModel() */
    public ISecurityModel getSecurityModel() { return null; }
    
    /* @see NodeModel#getEtherBridgeModel() */
    public IEtherBridgeModel getEtherBridgeModel() { return null; }
    
	/* @see NodeModel#getCircuitFactoryModel() */
	public ICircuitFactoryModel getCircuitFactoryModel() { return null; }
		
	/* @see NodeModel#getOhCircuitFactoryModel() */
	public IOhCircuitFactoryModel getOhCircuitFactoryModel() { return null; }
	
	/* @see NodeModel#getLanRipConfigModel() */
	public ILanRipConfigModel getLanRipConfigModel() { return null; }
	
	/* @see NodeModel#getRipAddressSummaryModel() */
	public IRipAddressSummaryModel getRipAddressSummaryModel() { return null; }

	/** @see sellatix.cms.model.AbstractNodeModel.setNodeNameMap(HashMap) */
	public void setNodeNameMap(HashMap nodeNameMap) { /* do nothing */ }

	/** @see sellatix.cms.model.NodeModel.getUcpCircuits() */
    public IUcpCircuits getUcpCircuits() { return null; }

	/** @see sellatix.cms.model.NodeModel.getUcpLinks() */
	public IUcpLinks getUcpLinks() { return null; }
	
	/* @see NodeModel#getAlarmModel() */
	public IAlarmModel getAlarmModel() { return null; }
	
	/* @see NodeModel#getOspfLanConfigModel() */
	public IOspfLanConfigModel getOspfLanConfigModel() { return null; }
	
	public IDatabaseManagementModel getDatabaseManagementModel() { return null; }

	public IOspfTopologyModel getOspfTopologyModel() { return null; }
	
	public IPoolModels getPoolModels() {return null;}

	/** @see sellatix.cms.model.NodeModel.getConnectionNotifier() */
	public INodeModel.AbstractConnectionNotifier getConnectionNotifier() { return null; }

	/**
	 * Reads the id stored by the superclass constructor. The declared AbstractCmsIOException is
	 * never thrown from this body.
	 */
	public int getNodeId() throws AbstractCmsIOException { return _nodeId; }

	/* @see NodeModel.getSecurityLevel() */
	public SecurityLevel getSecurityLevel() { return SecurityLevel.SUPERUSER; }

/* @see sellatix.cms.model.NodeModel.getConnectionState() */
    public boolean getConnectionState() 
    {
        // Connection and initialization state both read true, as do isInited and isLiteInited
        // below, whatever has or has not been called before.
        return true;
    }
    
    /* @see sellatix.cms.model.NodeModel.getInitializationState() */
    public boolean getInitializationState()
    {
        return true;
    }
    
    /* @see NodeModel#isInited()
     * Returns true if this node is successfully inited -- NOT if 
     * "we are in the process of initing the node".
     */
    public boolean isInited() { return true; }
    
    /* @see NodeModel#isLiteInited() */
    public boolean isLiteInited() { return true; }

    /**
     * Starts no thread, and getPoller likewise returns null.
     */
    public void startPollerThread()
    {
        /* do nothing */
    }

    /**
     * isIncompatible reports true while isAuthenticationFailed reports false; neither value
     * depends on any state.
     */
    public boolean isIncompatible() { return true; }
    public boolean isAuthenticationFailed() { return false; }
    
    /** @return an exception from initialization failure */
    public Exception getInitFailureException() { return null; }

	/* @see sellatix.cms.model.NodeModel.getHostName() */
    public String getHostName() { return _hostName; }
    /**
     * The argument is discarded, so getHostName keeps returning the hostname given to the
     * constructor.
     */
    public void setHostName(String hostname) throws UnknownHostException { /* not implemented here*/ }
    
	/* @see sellatix.cms.model.NodeModel.update(Observable, Object) */
    public void update(Observable o, Object arg) { /* do nothing */ }
    
    public String toString(){return null;}

    /**
     * Both environmental alarm lookups return an empty string for any code or index.
     */
    public String getEnvAlarmCode(int code)
    {
        return "";
    }
	
    public String getEnvAlarmDesc(int index)
    {
        return "";
    }

    /* @see sellatix.cms.model.NodeModel.loader() */
    public ClassLoader loader() { return null; }

	/* @see sellatix.cms.model.NodeModel.equals(INodeModel) */
	public boolean equals(INodeModel other) {
		// Identity comparison only: a distinct instance with the same hostname and id is not
		// equal. This overload takes INodeModel, so it does not override Object.equals, and
		// hash-based collections use the inherited equals.
		if (other == this)
			return true;
		else
			return false;
	}

	/**
	 * The node is its own delegate, as getNodeModel also shows, so unwrapping ends at this object.
	 */
	public INodeModel getDelegate()
	{
		return this;
	}

	public INodeAdapter getNodeAdapter()
	{
		return null;
	}

	/**
	 * Credentials read as empty strings, and setUserName and setUserPassword store nothing.
	 */
	public String getUserName() { return ""; }
	public String getUserPassword() { return ""; }
	/**
	 * No ORB, progress manager, UI toolkit or element alarm and event stores are attached; each of
	 * these getters returns null.
	 */
	public Object getOrb()
	{
		return null;
	}

	public IProgressManager getProgressManager()
	{
		return null;
	}

	public IUiToolkit getUiToolkit()
	{
		return null;
	}

    public IAlarmStore getElementAlarmStore()
    {
        return null;
    }

    public IEventStore getElementEventStore()
    {
        return null;
    }

	/**
	 * TL1 reports port 0, and both the SSH flag and the enabled flag are false.
	 */
	public short getTl1TcpPort()
	{
		return 0;
	}

	public boolean doesTl1UseSsh()
	{
		return false;
	}

	public boolean isTl1Enabled()
	{
		return false;
	}

	public IEntityModel[] getTimingRefEntities()
	{
		return null;
	} 

	public IElementModels getIElementModels()
	{
		return null;
	} 

	/** @see sellatix.cms.model.NodeModel#getVWMasks() */
	public int[] getVWMasks() { return new int[] { 0, 0};}

	/**
	 * No OCh path is available for any source slot, port or output entity.
	 */
	public boolean getOchncPathAvailability(int srcSlotSidIdx, int srcPortIdx, int outputEntityIdx)
	{
		return false;
	}

    public OneNodeStatus[] getNodeStatusList() throws AbstractCmsIOException
    {
        return null;
    }

	public IVirtualLinksManager getVirtualLinksManager()
	{
		return null;
	}

	public IServerTrailsManager getServerTrailsManager()
	{
		return null;
	}

    public IDccConnectionTableModel getIDccConnectionTableModel()
    {
        return null;
    }

    public ITermConnectionModel getDccTermConnectionModel()
    {
        return null;
    }

    public ITermConnectionModel getLdccTermConnectionModel()
    {
        return null;
    }

    public ITermConnectionModel getGccTermConnectionModel()
    {
        return null;
    }

    public ITermConnectionModel getOscTermConnectionModel()
    {
        return null;
    }

    public int getNodeInputEntityIdx(int static_entity)
    {
        return 0;
    }

    public int getNodeOutputEntityIdx(int static_entity)
    {
        return 0;
    }

	public int getNodeOpticalType()
	{
		return 0;
	}

	/**
	 * Builds a new three-entry array on every call, each entry "N/A", whatever srcSlotSidIdx is. A
	 * caller may change its copy without affecting later calls.
	 */
	public String[] getSpanLoss(int srcSlotSidIdx)
    {
		String[] retData;
    	
    	retData = new String[3];
    	
    	retData[0] = "N/A";
    	retData[1] = "N/A";
    	retData[2] = "N/A";
        
    	return retData;
    }

	public int getNodeIpV4Add()
	{
		return 0;
	}

	public int getNodeType()
	{
		return 0;
	}

	/**
	 * Alarm lists, profiles and history queries return null, except getAlarmSeveritiesFromProfile,
	 * which returns an empty string. setAlarmProfile stores nothing.
	 */
	public IStringTag[] getAlarmableList()
	{
		return null;
	}

	public IStringTag[] getAlarmProfileList()
	{
		return null;
	}

	public String getAlarmSeveritiesFromProfile(String profileName)
	{
		return "";
	}

	public void setAlarmProfile(String profileName, String profileMask)
	                                                                   throws InvalidData,
	                                                                   ObjNotFound
	{
	}

	public ArrayList getNodeConditionList(boolean order)
	{
		return null;
	}

	public ArrayList getNodeAlarmHistory(long fromTime, long toTime)
	{
		return null;
	}

	public ArrayList getNodeAlarmHistory(long toTime)
	{
		return null;
	}

	public List getNodeAlarms(int page)
	{
		return null;
	}

	public ArrayList getNodeAlarmHistory()
	{
		return null;
	}

	public ArrayList getAlarmConditionList()
	{
		return null;
	}

	/**
	 * No reboot job is created; returns null.
	 */
	public IJobControl createDataRebootJob(int command,
			IJobProgressControl jpc)
	{
		return null;
	}

	public IPoller getPoller()
	{
		return null;
	}

	public void updateCircuitIds(int oldId, int newId)
	{
        // Only logs through the inherited db channel; no circuit ids change.
        db.println("Unexpected call to updateCircuitIds in CoreNodeModel");
	}

	public ArrayList getNodeConditionList()
	{
		return null;
	}

	public void setUserName(String userName) 
	{
	}

	public void setUserPassword(String userPassword)
	{
	}

	public boolean isResetAllowed()
	{
		return false;
	}

	public boolean isCmsHost()
	{
		return false;
	}

    public ArrayList getNodeAlarmList() throws AbstractCmsIOException
    {
    	return null;
    }
    
    
    /** @see NodeModel.activate(int, int, IJobProgressControl). */
    public void activate(int port, int level, IJobProgressControl jpc) throws Exception
    {
    }

    /** @see NodeModel.revert(int, int, IJobProgressControl). */
    public void revert(int port, int level, IJobProgressControl jpc) throws Exception
    {
    }

    public void dataReceive(String fileName, IJobProgressControl jpc) throws Exception
    {
    }

    /* @see sellatix.cms.model.NodeModel.dataTransfer(String, int, IJobProgressControl) */
    public void dataTransfer(String fileName, int command, IJobProgressControl jpc) throws Exception
    {
    }

    /* @see sellatix.cms.model.AbstractNodeModel.getFramingType() */
	public int getFramingType()
	{
		return framingType;
	}
	
    /* @see sellatix.cms.model.AbstractNodeModel.getFramingTypeObj() */
	public IFramingType getFramingTypeObj()
	{
		// Resolves the same code that getFramingType returns, so the object and the raw code stay
		// consistent.
		return FramingType.getFramingType(getFramingType());
	}
	
    /* @see sellatix.cms.model.AbstractNodeModel.getTDMTerminology() */
	public TDMTerminology getTDMTerminology()
	{
		// Only a framing type whose resolved object reports isSonet() gets SONET terms; every
		// other code falls to SDH terminology.
		if (FramingType.getFramingType(framingType).isSonet()) {
			return SONETTDMTerminology.instance();			
		} else {
			return SDHTDMTerminology.instance();
		}
	}

	public byte[] getSecurityTicket()
	{
		// An empty array rather than null, so callers can take its length without a null check.
		return new byte[0];
	}

	/* @see sellatix.cms.model.AbstractNodeModel.getSystemTime() */
	public SystemTime getSystemTime()
	{
		// A new SystemTime is made on each call; no instance is kept or shared.
		return new SystemTime();
	}
	
	/* @see sellatix.cms.model.NodeModel.getNodeModel() */
	public INodeModel getNodeModel() {
		return this;
	}

	public INodeOpticsTopologyModel getINodeOpticsTopologyModel()
	{
		return null;
	}

	public IOpticalPatchCordModel getIOpticalPatchCordModel()
	{
		return null;
	}
    
	public synchronized void destroy()
	{
		// Superclass teardown runs inside the try, so an exception there is logged with its stack
		// trace and cannot stop the debug channel from being released below. The method is
		// synchronized, so concurrent destroy calls run one after another.
		try {
			super.destroy();
		} catch (Exception e) {
			db.println("Caught exception in NodeModel destroy()");
			SDebug.printStackTrace(e);
		}
		// Released last because the catch above may still need db for logging.
		if (db != null) db.dispose();
	}

	/* (non-Javadoc)
	 * @see sellatix.cms.model.NodeModel#getAvailablePortsForUpgrade(ILinkModel, java.lang.Object, java.lang.reflect.Method)
	 */
	public List getAvailablePortsForUpgrade(ILinkModel link, Object modelA, Method matchClientSide) {
		// No ports are offered for upgrade; link, modelA and matchClientSide are not examined.
		return null;
	}

	public IModuleModel[] getIosModuleList() {
		return null;
	}

	public List getValidRollSlots(Method matchDeviceType) {
		return null;
	}

	public ArrayList getAlarmProfileUsage() {
		return null;
	}

	/**
	 * Treated as a single-shelf node.
	 */
	public boolean isMultishelf() {
		return false;
	}
}
