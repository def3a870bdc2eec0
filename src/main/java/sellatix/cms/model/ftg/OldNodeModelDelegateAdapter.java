/*
 * Presents an older node model through the current INodeModel interface, so callers can treat it
 * like any other node. Most calls pass straight through to the wrapped model. A few results are
 * wrapped in adapter objects, a few calls answer with fixed values, and many throw
 * FeatureNotSupported. The connection, pool, entity table and circuit factory sub-models, plus the
 * element sub-model when the node supports it, are wrapped once in the constructor; each receives
 * this adapter, and the same instances are returned on every later call. Feature checks go through
 * provides(Feature), which also fixes the framing type that getSystemIsSdh, getFramingType,
 * canSupportCircuitSize and getTDMTerminology build on.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsSecurityException;
import sellatix.cms.model.AlreadyInUse;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CmsMissingFeatureException;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DefaultGreTunnelExists;
import sellatix.cms.model.DefaultRouterConflict;
import sellatix.cms.model.DestinationExists;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IAlarmModel;
import sellatix.cms.model.ICircuitFactoryModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IDatabaseManagementModel;
import sellatix.cms.model.IDccConnectionTableModel;
import sellatix.cms.model.IDelayedUpgradeModel;
import sellatix.cms.model.IElementModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.IEtherMacAddr;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.IInterfaceModels;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.ILanRipConfigModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeAdapter;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.INodeOpticsTopologyModel;
import sellatix.cms.model.IOhCircuitFactoryModel;
import sellatix.cms.model.IOhConnectionModels;
import sellatix.cms.model.IOpticalPatchCordModel;
import sellatix.cms.model.IOspfLanConfigModel;
import sellatix.cms.model.IOspfTopologyModel;
import sellatix.cms.model.IPoller;
import sellatix.cms.model.IPoolModels;
import sellatix.cms.model.IProgressManager;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IRipAddressSummaryModel;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.ISecurityModel;
import sellatix.cms.model.IServerTrailsManager;
import sellatix.cms.model.IStaticRoute;
import sellatix.cms.model.IStringTag;
import sellatix.cms.model.ISwUpgradeModel;
import sellatix.cms.model.ITermConnectionModel;
import sellatix.cms.model.IVcatTermModels;
import sellatix.cms.model.IVirtualLinksManager;
import sellatix.cms.model.InvalidData;
import sellatix.cms.model.InvalidMask;
import sellatix.cms.model.InvalidNextHop;
import sellatix.cms.model.InvalidOperation;
import sellatix.cms.model.InvalidStaticDefaultRouteMask;
import sellatix.cms.model.InvalidStaticRouteToAllOnes;
import sellatix.cms.model.InvalidStaticRouteToBroadcast;
import sellatix.cms.model.InvalidStaticRouteToClassA;
import sellatix.cms.model.InvalidStaticRouteToClassB;
import sellatix.cms.model.InvalidStaticRouteToClassC;
import sellatix.cms.model.InvalidStaticRouteToClassDE;
import sellatix.cms.model.InvalidStaticRouteToInternalNet;
import sellatix.cms.model.InvalidStaticRouteToLocalNet;
import sellatix.cms.model.InvalidStaticRouteToSelf;
import sellatix.cms.model.InvalidStaticRouteToSelfSubnet;
import sellatix.cms.model.InvalidUpperBound;
import sellatix.cms.model.MaxStaticRoutes;
import sellatix.cms.model.NetCmsCommFailException;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NoSuchEquipment;
import sellatix.cms.model.NoSuchProperty;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OneNodeStatus;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.IEventStore;
import sellatix.cms.model.ftg.event.EventStoreAdapterFactory;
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NoRouteToHostException;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.StringHolder;

/**
 * Adapts an older INodeModel instance by delegating to it. Sub-models such as
 * connection, pool, entity table, circuit factory and element models are
 * wrapped in their own adapters; calls the older model cannot serve throw
 * FeatureNotSupported.
 */
public class OldNodeModelDelegateAdapter extends DelegatingModel implements INodeModel{

    // Underlying model that this class adapts to.
    private INodeModel oldNMD;
    /**
     * Adapter over the wrapped node's connection models. It is built once in the constructor and
     * returned by getConnectionModels in place of the wrapped node's own object.
     */
    private IConnectionModels connModelsAdapter;
    /**
     * Adapter over the wrapped node's pool models, built once in the constructor and returned by
     * getPoolModels.
     */
    private IPoolModels poolModelsAdapter;
    /**
     * Adapter over the wrapped node's entity table, built once in the constructor and returned by
     * getEntityTable.
     */
    private IEntityTableModel entityTableModelAdapter;
    /**
     * Adapter over the wrapped node's circuit factory, built once in the constructor and returned
     * by getCircuitFactoryModel.
     */
    private ICircuitFactoryModel cktModelsAdapter;
    /**
     * Holds null when the wrapped node lacked Feature.NET_BLSR_WIZ at construction, so
     * getIElementModels can return null.
     */
    private IElementModels eleModelsAdapter;
    
    /**
     * Debug channel. Only the reflective fallback in getOspfTopologyModel prints to it, and only
     * when it is switched on.
     */
    private static SDebug db = new SDebug("OldNodeModelDelegateAdapter");
    
    /**
     * The wrapped model must already answer its sub-model getters, because all of them except the
     * element models are wrapped here at once.
     */
    public OldNodeModelDelegateAdapter(INodeModel oldNMD){
        super(oldNMD);
        
        // This adapter acts as the node adapter for the delegating models.
        nodeAdapter = this;
        
        // This field must be assigned before the NET_BLSR_WIZ check below. That check goes through
        // provides(Feature), which hands this field to Feature.provides.
        this.oldNMD = oldNMD;
        // Each sub-model adapter is given the wrapped sub-model together with this adapter as its
        // node.
        this.connModelsAdapter = new OldConnectionModelsDelegateAdapter(oldNMD.getConnectionModels(), this);
        this.poolModelsAdapter = new OldPoolModelsDelegateAdapter(oldNMD.getPoolModels(), this);
        this.entityTableModelAdapter = new OldEntityTableModelAdapter(oldNMD.getEntityTable(), this);
        this.cktModelsAdapter = new OldCircuitFactoryModelDelegateAdapter(oldNMD.getCircuitFactoryModel(), this);
        // The element models are wrapped only if the feature is present at construction time. A
        // later change in the node's features does not rebuild this field.
        if (provides(Feature.NET_BLSR_WIZ)) {
            this.eleModelsAdapter = new OldElementModelsDelegateAdapter(oldNMD.getIElementModels(), this);
        } else {
            this.eleModelsAdapter = null;
        }
        
    }

    /**
     * @return old or unwrapped model
     */
    INodeModel getOldModel() {
        // Gives package code the unwrapped node. By contrast, getDelegate returns whatever the
        // wrapped node reports as its own delegate.
        return oldNMD;
    }

    ///////////////////
    // Interface IModel
    ///////////////////
    public void init() throws NoRouteToHostException, java.net.UnknownHostException, IllegalArgumentException, sellatix.cms.model.AbstractCmsSecurityException, java.lang.Exception{
        // No setup happens on the adapter side, because the sub-model adapters were already built
        // in the constructor.
        oldNMD.init();
    }

    ////////////////////
    // Interface INodeModel
    ////////////////////

    public void liteInit() 
    	throws 	NoRouteToHostException,
	        	java.net.UnknownHostException,
	        	java.lang.IllegalArgumentException,
	  	    	AbstractCmsSecurityException,
	  	    	java.lang.Exception {
        oldNMD.liteInit();
    }
    
    public IEtherMacAddr getNodeEtherMACAddress() 
    	throws AbstractCmsIOException {
        return oldNMD.getNodeEtherMACAddress();
    }

    public IEtherMacAddr getSecureEtherMACAddress() throws AbstractCmsIOException {
        // FeatureNotSupported is also thrown by methods in this class that have no throws clause,
        // so it is unchecked and callers are not forced to catch it.
        throw new FeatureNotSupported("getSecureEtherMACAddress");
    }

    public void synchronizeAlarm() throws AbstractCmsIOException {
        oldNMD.synchronizeAlarm();
    }

    public boolean getSystemIsSdh() throws AbstractCmsIOException {
        // When SDH is not provided, the wrapped node is not asked at all and the node counts as
        // SONET. getFramingType turns this answer into 1 for SDH or 0 for SONET.
        if (provides(Feature.SDH))
            return oldNMD.getSystemIsSdh();
        else
            return false;
    }
    public int getBiggestStitchedEtherPath() {
        return oldNMD.getBiggestStitchedEtherPath();
    }
    public String getName(){
        return oldNMD.getName();
    }
    public void setName(String nameStr) throws AbstractCmsIOException {
        oldNMD.setName(nameStr);
    }
    public IStaticRoute[] getOspfStaticRoutes(){
        return oldNMD.getOspfStaticRoutes();
    }

    /**
     * Worked example: on an SDH node getFramingType() is 1, so any size that CircuitSize reports
     * as isLo(1) returns false without asking the wrapped node. On a SONET node the framing type
     * is 0 and every size goes to the wrapped node.
     */
    public boolean canSupportCircuitSize(int size) {
        /*
         * Low-order circuit sizes are not supported when the node uses
         * SDH framing (framing type 1).
         */
        if (getFramingType() == 1 && CircuitSize.getCircuitSize(size).isLo(getFramingType())) {
            return false;
        }
        
        // Reached for every size on a SONET node, and on an SDH node only for sizes that
        // CircuitSize does not mark as low order.
        return oldNMD.canSupportCircuitSize(size);
    }

    @Override
    public boolean getSendPDIP() {
    	// PDIP sending is always reported as off, and setSendPDIP below ignores its argument, so
    	// the flag cannot be turned on through this adapter.
    	return false;
    }
    
    @Override
    public void setSendPDIP(boolean on) {
    }
    
    public String getLatitude() throws AbstractCmsIOException {
        return oldNMD.getLatitude();
    }

    public String getLongitude() throws AbstractCmsIOException {
        return oldNMD.getLongitude();
    }

    public IRevertiveBehavior getUpsrReversion() throws AbstractCmsIOException {
        return oldNMD.getUpsrReversion();
    }

    public IEntityModel[] getTimingRefEntities() throws AbstractCmsIOException {
        // Each timing source is passed through the entity adapter factory together with this node.
        // The result keeps the wrapped array's length and order, so an empty array comes back
        // empty.
        IEntityModel[] oldTimingSources = oldNMD.getTimingRefEntities();
        IEntityModel[] newTimingSources = new IEntityModel[oldTimingSources.length];
        for (int i = 0; i < oldTimingSources.length; i++) {
            newTimingSources[i] = EntityModelAdapterFactory.createAdapter(oldTimingSources[i], this);
        }
        return newTimingSources;
    }

    public short getUpsrSdBerLevel() throws AbstractCmsIOException {
        // The node-wide UPSR BER levels are not passed through: these getters return 0 and the
        // setters discard the level. The per-group and per-interface overloads below do reach the
        // wrapped node.
        return 0;
    }

    public void setUpsrSdBerLevel(short level) throws AbstractCmsIOException {
        
    }

    public short getUpsrSfBerLevel() throws AbstractCmsIOException {
        return 0;
    }

    public void setUpsrSfBerLevel(short level) throws AbstractCmsIOException {
        
    }

    public short getUpsrSdBerLevel(int grpIdx) throws AbstractCmsIOException, InvalidOperation {
        // The group index is handed to the wrapped node as given. InvalidOperation and ConfigError
        // from the wrapped node propagate unchanged.
        return oldNMD.getUpsrSdBerLevel(grpIdx);
    }

    public void setUpsrSdBerLevel(int grpIdx, short level) throws AbstractCmsIOException, InvalidOperation, ConfigError {
        oldNMD.setUpsrSdBerLevel(grpIdx, level);
    }

    public short getUpsrSfBerLevel(int ifcIdx) throws AbstractCmsIOException, InvalidOperation {
        return oldNMD.getUpsrSfBerLevel(ifcIdx);
    }

    public void setUpsrSfBerLevel(int ifcIdx, short level) throws AbstractCmsIOException, InvalidOperation, ConfigError {
        oldNMD.setUpsrSfBerLevel(ifcIdx, level);
    }

    public IIpConfig getIpConfig() throws sellatix.cms.model.AbstractCmsIOException{
        return oldNMD.getIpConfig();
    }

    public ISecureIpConfig getSecureIpConfig() throws AbstractCmsIOException {
        // Secure IP configuration and secure mode are not available through this adapter. Both
        // calls throw rather than return a default.
        throw new FeatureNotSupported("getSecureIpConfig()");
    }

    public boolean isSecureMode() throws AbstractCmsIOException {
        throw new FeatureNotSupported("isSecureMode()");
    }

    public void setOspfStaticRoute(IStaticRoute staticRoute) 
    		throws InvalidStaticRouteToSelf,
    				InvalidStaticRouteToSelfSubnet,
    				InvalidStaticRouteToAllOnes,
    				InvalidStaticRouteToLocalNet,
    				InvalidMask,
    				InvalidStaticDefaultRouteMask,
    				InvalidStaticRouteToInternalNet,
    				InvalidStaticRouteToClassDE,
    				InvalidStaticRouteToClassA,
    				InvalidStaticRouteToClassB,
    				InvalidStaticRouteToClassC,
    				InvalidStaticRouteToBroadcast,
    				InvalidNextHop,
    				DefaultRouterConflict,
    				MaxStaticRoutes,
    				DestinationExists,
    				DefaultGreTunnelExists {
    	// Route validation is left entirely to the wrapped node. Any of the declared route
    	// exceptions it raises passes through unchanged.
    	oldNMD.setOspfStaticRoute(staticRoute);
    }

    public void deleteOspfStaticRoute(IIpAddr ipAddr){
        oldNMD.deleteOspfStaticRoute(ipAddr);
    }

    public boolean provides(String feature){
        // The name is mapped to a Feature and then checked by provides(Feature), so the XCVT and
        // FTG rules below also apply to lookups by name.
        return provides(Feature.nameToFeature(feature));
    }
    
    public boolean provides(int feature) {
        try {
            // A number with no matching Feature makes from_int throw CmsMissingFeatureException.
            // That case is reported as not provided instead of being passed on.
            return provides(Feature.from_int(feature));
        } catch (CmsMissingFeatureException e) {
            return false;
        }
    }
    
    public AbstractVersionedFeature getVersionedFeature(Feature feature){
        return oldNMD.getVersionedFeature(feature);
    }

    public boolean provides(Feature feature){
        // XCVT is reported as unavailable on SDH nodes.
        if (feature == Feature.XCVT && getFramingType() == 1) {
            return false;
        }

        // FTG is always provided by this adapter.
        if (feature == Feature.FTG) return true;
        // Every other feature is decided by Feature.provides on the wrapped node. The
        // short-circuit && above evaluates the framing type only when the feature is XCVT, so the
        // provides(Feature.SDH) call made inside getSystemIsSdh never loops back into that framing
        // check.
        return Feature.provides(oldNMD, feature);
    }
    
    public boolean isDynamic(Feature feature) {
        // Every feature is treated as static, whatever the wrapped node would report.
        return false;
    }

    /**
     * Only the CORBA StringHolder overload reaches the wrapped node. The sellatix.util.StringHolder
     * overload below always throws.
     */
    public short queryCodeVol(StringHolder fwVersHolder,StringHolder swVersHolder) 
    		throws AbstractCmsIOException {
        // Both holders are filled in by the wrapped node. The short result is returned as the
        // wrapped node gives it.
        return oldNMD.queryCodeVol(fwVersHolder, swVersHolder);
    }

    public void shellDebugCommand(int cmd, StringHolder str)
    	throws InvalidOperation {
        oldNMD.shellDebugCommand(cmd, str);
    }

    public short queryCodeVol(sellatix.util.StringHolder fwVersHolder, sellatix.util.StringHolder swVersHolder) throws AbstractCmsIOException {
        throw new FeatureNotSupported("queryCodeVol(sellatix.util.StringHolder, sellatix.util.StringHolder)");
    }

    public int swUpgrade() throws AbstractCmsIOException {
        return oldNMD.swUpgrade();
    }

    public String getNeType(){     
        return oldNMD.getNeType();
    }

    public String getSwVersion(){     
        return oldNMD.getSwVersion();
    }
    
    @SuppressWarnings("unchecked")
    public java.util.ArrayList getMfgData(){
        return oldNMD.getMfgData();
    }

    @SuppressWarnings("unchecked")
    public java.util.ArrayList getMfgData(int mfgDataSrc) 
    			throws AbstractCmsIOException{
        // Only the no-argument overload above reaches the wrapped node; asking for a specific
        // source always throws.
        throw new FeatureNotSupported("getMfgData");
    }

    public sellatix.util.job.IJobControl createDataTransferJob(java.lang.String fileName, int direction, sellatix.util.job.IJobProgressControl progress) throws java.lang.Exception {
        // Building and running the job is left to the wrapped node. Exceptions from it propagate,
        // since the method declares Exception.
        return oldNMD.createDataTransferJob(fileName, direction, progress);
    }


    /**
     * Ask whether it is safe to upgrade the node.
     * @return True if the node can run an upgrade now, otherwise false.
     */
    public boolean isSafeToUpgrade(){
        return oldNMD.isSafeToUpgrade();
    }

    public sellatix.util.job.IJobControl createDataTransferJob(java.lang.String fileName, int direction, sellatix.util.job.IJobProgressControl progress, int[] besttype) throws Exception{
        // Same as the three-argument job factory, except that the besttype array is handed to the
        // wrapped node as well.
        return oldNMD.createDataTransferJob(fileName, direction, progress, besttype);
    }

    public java.lang.String getProperty(java.lang.String name) 
    	throws NoSuchProperty, AbstractCmsIOException {
        return oldNMD.getProperty(name);
    }

    public void setProperty(java.lang.String name, java.lang.String value) throws AbstractCmsIOException {
        oldNMD.setProperty(name, value);
    }

    public void removeProperty(java.lang.String name) throws NoSuchProperty,AbstractCmsIOException{
        oldNMD.removeProperty(name);
    }

    /**
     * @return IConnectionModels
     */
    public IConnectionModels getConnectionModels() {
        // Returns the adapter built in the constructor, so every call yields the same instance
        // rather than the wrapped node's own connection models.
        return connModelsAdapter;
    }

    public ISwUpgradeModel getSwUpgradeModel() {
        return oldNMD.getSwUpgradeModel();
    }
    
	/**
	 * @return IDelayedUpgradeModel
	 */
	public IDelayedUpgradeModel getDelayedUpgradeModel() {
		throw new FeatureNotSupported("getDelayedUpgradeModel");
	}
	
    public IOhConnectionModels getOhConnectionModels() {
        return oldNMD.getOhConnectionModels();
    }
    
    public IEntityTableModel getEntityTable(){
        return entityTableModelAdapter;
    }
    public IElementModels getIElementModels(){
        // Null if the node lacked NET_BLSR_WIZ at construction, so callers must check the result
        // before use.
        return eleModelsAdapter;
    }
    public IEntityModel getChassis(){
        // The chassis goes through the same entity adapter factory as the timing sources, with
        // this node attached.
        return EntityModelAdapterFactory.createAdapter(oldNMD.getChassis(), this);
    }
    
    /**
     * @return IEntityModel[]
     */
    public IEntityModel[] getChassisModels() {
        throw new FeatureNotSupported("getChassisModels");
    }
    
    /**
     * @return IInterfaceModels
     */
    public IInterfaceModels getInterfaceModels() {
        // No interface models exist for the adapted node. The method returns null instead of
        // throwing, so callers must test for null.
        return null;
    }
    
    public ISecurityModel getSecurityModel() {
        return oldNMD.getSecurityModel();
    }
    
    public IEtherBridgeModel getEtherBridgeModel() {
        return oldNMD.getEtherBridgeModel();
    }

    public ICircuitFactoryModel getCircuitFactoryModel() {
        return cktModelsAdapter;
    }

    public IAlarmModel getAlarmModel() {
        return oldNMD.getAlarmModel();
    }
    
    public IUcpCircuits getUcpCircuits() {
        return oldNMD.getUcpCircuits();
    }

	/**
	 * @see sellatix.cms.model.INodeModel#getUcpLinks()
	 */
	public IUcpLinks getUcpLinks() {
		return oldNMD.getUcpLinks();
	}
    
    public IOhCircuitFactoryModel getOhCircuitFactoryModel() {
        return oldNMD.getOhCircuitFactoryModel();
    }
    
    public IOspfLanConfigModel getOspfLanConfigModel() {
        return oldNMD.getOspfLanConfigModel();
    }
    
    public IDatabaseManagementModel getDatabaseManagementModel() {
        return oldNMD.getDatabaseManagementModel();
    }
    
    public IOspfTopologyModel getOspfTopologyModel() {
        // With REMOTE_ELE_V1 the typed interface call is made directly, without reflection.
        if(provides(Feature.REMOTE_ELE_V1)) {
            return oldNMD.getOspfTopologyModel();
        }
        else {
            // Without remote element support, look the method up reflectively.
            try { 
                // The method is looked up on the wrapped object's runtime class with no parameter
                // types and then invoked with no arguments.
                Method getOspfTopologyModel 
                    = oldNMD.getClass().getMethod("getOspfTopologyModel",null);
                Object result = getOspfTopologyModel.invoke(oldNMD,null);
                // A null result is treated as a communication failure rather than returned to the
                // caller.
                if(result == null)
                    throw new NetCmsCommFailException("Null OspfTopologyModel");
                return (IOspfTopologyModel)result;
            } catch (NoSuchMethodException e) {
                if(db.on()) db.printStackTrace(e);
                throw new NetCmsCommFailException("getOspfTopologyModel");
            } catch (IllegalAccessException e) {
                if(db.on()) db.printStackTrace(e);
                throw new NetCmsCommFailException("getOspfTopologyModel");
            } catch (InvocationTargetException e) {
                if(db.on()) db.printStackTrace(e);
                throw new NetCmsCommFailException("getOspfTopologyModel");
            }
        }
    }
    
    public ILanRipConfigModel getLanRipConfigModel() {
        return oldNMD.getLanRipConfigModel();
    }

    public IRipAddressSummaryModel getRipAddressSummaryModel() {
        return oldNMD.getRipAddressSummaryModel();
    }

    public IPoolModels getPoolModels() {
        // Returns the adapter built in the constructor, so the same instance comes back on every
        // call.
        return poolModelsAdapter;
    }

    public AbstractConnectionNotifier getConnectionNotifier() {
        return oldNMD.getConnectionNotifier();
    }

    public int getNodeId() throws AbstractCmsIOException {
        return oldNMD.getNodeId();
    }

    public SecurityLevel getSecurityLevel() {
        return oldNMD.getSecurityLevel();
    }

    public boolean getConnectionState() {
        return oldNMD.getConnectionState();
    }

    public boolean getInitializationState() {
        return oldNMD.getInitializationState();
    }

    public boolean isInited() {
        return oldNMD.isInited();
    }
    
	/**
     * Tells whether the node has been lite initialized.
     * @return True if it has been lite initialized, false otherwise.
     */
    public boolean isLiteInited() {
        return oldNMD.isLiteInited();
    }

    public void startPollerThread() {
        oldNMD.startPollerThread();
    }

    public boolean isIncompatible() {
        return oldNMD.isIncompatible();
    }
    
    public boolean isAuthenticationFailed() {
        return oldNMD.isAuthenticationFailed();
    }

    public Exception getInitFailureException() {
        return oldNMD.getInitFailureException();
    }

    public String getHostName() {
        return oldNMD.getHostName();
    }

    public void setHostName(String hostName) 
        throws java.net.UnknownHostException {
        oldNMD.setHostName(hostName);
        
    }

    /**
     * The string form is the wrapped node's, so log output shows the underlying node rather than
     * this adapter.
     */
    public String toString() {
        return oldNMD.toString();
    }

    public String getEnvAlarmCode(int entryIdx) {
        return oldNMD.getEnvAlarmCode(entryIdx);
    }

    public String getEnvAlarmDesc(int entryIdx) {
        return oldNMD.getEnvAlarmDesc(entryIdx);
    }
    
    public ClassLoader loader() {
        return oldNMD.loader();
    }
    
    public boolean equals(INodeModel otherNode) {
        // Its parameter type is INodeModel, so this overloads Object.equals instead of overriding
        // it. The comparison is the wrapped node's equals, called with the other node.
        return oldNMD.equals(otherNode);
    }
    
    public INodeModel getDelegate() {
        // Returns the wrapped node's delegate, not the wrapped node itself; getOldModel gives the
        // latter.
        return oldNMD.getDelegate();
    }

    public INodeAdapter getNodeAdapter() {
        // Reports the wrapped node's adapter, even though the constructor sets this object as
        // nodeAdapter for the delegating models.
        return oldNMD.getNodeAdapter();
    }

    public String getUserName() {
        return oldNMD.getUserName();
    }

    public String getUserPassword() {
        return oldNMD.getUserPassword();
    }

    public Object getOrb() {
        return oldNMD.getOrb (); 
    }

    public IProgressManager getProgressManager() {
        return oldNMD.getProgressManager();
    }

    public IUiToolkit getUiToolkit() {
        return oldNMD.getUiToolkit();
    }
    
    public IAlarmStore getElementAlarmStore() {
        // Both element stores are passed through EventStoreAdapterFactory before being handed out,
        // here and in getElementEventStore.
        return EventStoreAdapterFactory.createAdapter(oldNMD.getElementAlarmStore());
    }

    public IEventStore getElementEventStore() {
        return EventStoreAdapterFactory.createAdapter(oldNMD.getElementEventStore());
    }
    
    public short getTl1TcpPort() {
        return oldNMD.getTl1TcpPort();
    }
    
    public boolean doesTl1UseSsh() {
        // TL1 over SSH is not reported through this adapter.
        return false;
    }
    
    public boolean isTl1Enabled() {
        // TL1 is always reported as enabled through this adapter.
        return true;
    }
    
    public int getNodeIpV4Add() {
        return oldNMD.getNodeIpV4Add();
    }
    
    public int[] getVWMasks(){
        return oldNMD.getVWMasks();
    }

    public OneNodeStatus[] getNodeStatusList() 
    		throws AbstractCmsIOException{
        return oldNMD.getNodeStatusList();
    }

    @Override
    public IVirtualLinksManager getVirtualLinksManager() {
        // Virtual links and server trails are not available through this adapter, so both getters
        // throw.
        throw new FeatureNotSupported("getVirtualLinksManager");
    }

    @Override
    public IServerTrailsManager getServerTrailsManager() {
        throw new FeatureNotSupported("getServerTrailsManager");
    }

    public IDccConnectionTableModel getIDccConnectionTableModel(){
        return oldNMD.getIDccConnectionTableModel();
    }  
    
    /**
     * get the ITermConnectionModel for this node.
     * @return IDccTermConnectionModel
     */
    public ITermConnectionModel getDccTermConnectionModel() {
        // The DCC, GCC, LDCC and OSC termination connection models are all unavailable, and each
        // getter throws FeatureNotSupported.
        throw new FeatureNotSupported("getGccTermConnectionModel()");
    }

    /**
     * get the ITermConnectionModel for this node.
     * @return IGccTermConnectionModel
     */
    public ITermConnectionModel getGccTermConnectionModel() {
        throw new FeatureNotSupported("getGccTermConnectionModel()");
    }

    /**
     * get the ITermConnectionModel for this node.
     * @return ILdccTermConnectionModel
     */
    public ITermConnectionModel getLdccTermConnectionModel() {
        throw new FeatureNotSupported("getLdccTermConnectionModel()");
    }

    /**
     * get the ITermConnectionModel for this node.
     * @return IOscTermConnectionModel
     */
    public ITermConnectionModel getOscTermConnectionModel() {
        throw new FeatureNotSupported("getOscTermConnectionModel()");
    }

	/**
	 * @see sellatix.cms.model.INodeModel#getNodeInputEntityIdx(int)
	 */
	public int getNodeInputEntityIdx(int type) throws NoSuchEquipment {
		// Every optical query from here through getNodeType throws. The adapted node exposes no
		// optical path, span loss or node type data through this class.
		throw new FeatureNotSupported("getNodeInputEntityIdx(linkDir)");
	}

	/**
	 * @see sellatix.cms.model.INodeModel#getNodeOutputEntityIdx(int)
	 */
	public int getNodeOutputEntityIdx(int lambdaDir) throws NoSuchEquipment {
		throw new FeatureNotSupported("getNodeOutputEntityIdx(linkDir)");
	}
	
	/**
	 * @see sellatix.cms.model.INodeModel#getOchncPathAvailability(int, int, int)
	 */
	public boolean getOchncPathAvailability( int lambda, int dir, int flag)
		throws AlreadyInUse {
		throw new FeatureNotSupported("getOchncPathAvailability(optChannel, optDir, pathType)");
	}

	/**
	 * @see sellatix.cms.model.INodeModel#getNodeOpticalType()
	 */
	public int getNodeOpticalType() {
		throw new FeatureNotSupported("getNodeOpticalType()");
	}

	/**
	 * @see sellatix.cms.model.INodeModel#getSpanLoss(int)
	 */
	public String[] getSpanLoss(int lambdaDir) {
		throw new FeatureNotSupported("getExpectedSpanLoss()");
	}

	/**
	 * @see sellatix.cms.model.INodeModel#getNodeType()
	 */
	public int getNodeType() {
		throw new FeatureNotSupported("getNodeType()");
	}

    public List getNodeAlarms(int minSeverity) {
        // Node alarms are fetched only when NODE_ALARM_INTERFACE is provided. Otherwise the call
        // throws instead of returning an empty list, and minSeverity is never used.
        if (provides(Feature.NODE_ALARM_INTERFACE)) {
            return oldNMD.getNodeAlarms(minSeverity);
        } else {
            throw new FeatureNotSupported(" getNodeAlarms(int minseverity)");
        }
    }

	/**
	 * @see sellatix.cms.model.INodeModel#getAlarmConditionList()
	 */
    public ArrayList getAlarmConditionList() {
        return oldNMD.getAlarmConditionList();
    }

    public IStringTag[] getAlarmableList() {
        return oldNMD.getAlarmableList();
    }

    public IStringTag[] getAlarmProfileList() {
        return oldNMD.getAlarmProfileList();
    }

    public String getAlarmSeveritiesFromProfile(String profileName) {
        return oldNMD.getAlarmSeveritiesFromProfile(profileName);
    }

    public void setAlarmProfile(String profileName, String severities) 
		throws InvalidData,
		ObjNotFound,
		InvalidUpperBound {
        oldNMD.setAlarmProfile(profileName, severities);
    }

    /**
     * Get a list of conditions on this node.
     * 
     * @return A list of conditions.
     */
    @SuppressWarnings("unchecked")
	public java.util.ArrayList getNodeConditionList(boolean noUseCache) 
			throws AbstractCmsIOException {
    	// The noUseCache flag is passed through as given, so any caching is up to the wrapped
    	// node.
    	return oldNMD.getNodeConditionList(noUseCache);
    }

    /**
     * Get a list of conditions on this node.
     * 
     * @return A list of conditions.
     */
    @SuppressWarnings("unchecked")
    public java.util.ArrayList getNodeConditionList() throws AbstractCmsIOException{
    	return oldNMD.getNodeConditionList();
    }

    /**
     * Get the alarm history of this node.
     * 
     * @return A list of alarm history entries.
     */
    @SuppressWarnings("unchecked")
	public ArrayList getNodeAlarmHistory(long startNeTime, long endNeTime) 
			throws AbstractCmsIOException {
		// Time-bounded history is not available. Only the unbounded overload below can reach the
		// wrapped node.
		throw new FeatureNotSupported("getNodeAlarmHistory(startNeTime,endNeTime)");
	}

    /**
     * Get the alarm history of this node.
     * 
     * @return A list of alarm history entries.
     */
    @SuppressWarnings("unchecked")
    public ArrayList getNodeAlarmHistory(){
        // The CTM_ALARM_HISTORY test goes through this adapter's provides, so it ends in
        // Feature.provides on the wrapped node.
        if (provides(Feature.CTM_ALARM_HISTORY)) {
            return oldNMD.getNodeAlarmHistory();
        } else {
            throw new FeatureNotSupported("getNodeAlarmHistory()");
        }
    }

    /**
     * Get the current alarms of this node.
     * 
     * @return A list of current alarms.
     */
    @SuppressWarnings("unchecked")
	public java.util.ArrayList getNodeAlarmList() throws AbstractCmsIOException{
		return oldNMD.getNodeAlarmList();
    }

    /**
     * Produce a data reboot job on this node.
     * 
     * @param dataTransferDirection data transfer direction
     * @param jobControl job progress control interface
     * 
     * @return a job control interface
     */
    public IJobControl createDataRebootJob(int dataTransferDirection, IJobProgressControl jobControl) {
    	return oldNMD.createDataRebootJob(dataTransferDirection, jobControl);	
    }

    /**
     * Get a model of a port on this node.
     * 
     * @return port model.
     */
    public IModel getModel(int portType, int shelfId, int slot, int card, int port) {
    	// Only the single-slot, single-port form is passed through. The other getModel overloads
    	// below always throw.
    	return oldNMD.getModel(portType, shelfId, slot, card, port);
    }

    /**
     * Get a model of a port on this node.
     * 
     * @return port model.
     */
    public IModel getModel(int portType, 
            int shelfId, 
            int[] slots, 
            int card, 
            int port) {
        throw new FeatureNotSupported("getModel(int[] port)");
    }
    
    /**
     * Get a model of a port on this node.
     * 
     * @return port model.
     */
    public IModel getModel(int portType, int shelfId, int slot, int card, int port, int time_slot) {
        throw new FeatureNotSupported("getModel(int shelf)");
    }

    /**
     * Get a model of a port on this node.
     * 
     * @return port model.
     */
    public IModel getModel(int portType, 
            int shelfId, 
            int slot, 
            int[] ports, 
            int card, 
            int port) {
        throw new FeatureNotSupported("getModel(int shelf, int[] port)");
    }

    /**
     * @return IPoller
     */
    public IPoller getPoller() {
    	return oldNMD.getPoller();
    }

    public boolean isMultishelf() {
        // Throws rather than returning false, so callers cannot use this call to detect a
        // single-shelf node.
        throw new FeatureNotSupported("isMultishelf is not supported");
    }
    /**
     * @see sellatix.cms.model.IElementModule#setUserName(java.lang.String)
     */
    public void setUserName(String userName) {
    	oldNMD.setUserName(userName);
    }

    /**
     * @see sellatix.cms.model.IElementModule#setUserPassword(java.lang.String)
     */
    public void setUserPassword(String password) {
    	oldNMD.setUserPassword(password);
    }
    
    /**
     * @return whether resetting the node is allowed
     */
    public boolean isResetAllowed() {
        return oldNMD.isResetAllowed();
    }
    
    /**
     * Turn a image from a particular data source into the primary image.
     * 
     * @param dataType The type of data to migrate into primary position.
     * @param dataSrc The data source to migrate into primary position.
     * @param stateCtrl A job progress control interface.
     */
    public void activate(int dataType, int dataSrc, IJobProgressControl stateCtrl) throws Exception {
    	// Activation, revert, data receive and data transfer all run on the wrapped node. The job
    	// progress control is handed over unchanged, and any exception propagates.
    	oldNMD.activate(dataType, dataSrc, stateCtrl);
    }

    /**
     * Un-do an activation to go back to the previous data image.
     * 
     * @param dataType The type of data to migrate back.
     * @param dataSrc The data source to migrate back.
     * @param stateCtrl A job progress control interface.
     */
    public void revert(int dataType, int dataSrc, IJobProgressControl stateCtrl) throws Exception {
    	oldNMD.revert(dataType, dataSrc, stateCtrl);
    }

    /**
     * Receive data from a file.
     * 
     * @param fileName The file to receive data from.
     * @param stateCtrl A job progress control interface.
     */
    public void dataReceive(String fileName, IJobProgressControl stateCtrl) throws Exception {
    	oldNMD.dataReceive(fileName, stateCtrl);
    }

    /**
     * Send data to a file.
     * 
     * @param fileName The file to send data to.
     * @param dataType The type of data to transfer.
     * @param stateCtrl A job progress control interface.
     */
    public void dataTransfer(String fileName, int dataType, IJobProgressControl stateCtrl) throws Exception {
    	oldNMD.dataTransfer(fileName, dataType, stateCtrl);
    }

    /**
     * Is this a 4.5.4 node or a 3.2.7 or older node.
     * @return True if this node does not provide the SDH feature. False otherwise.
     */
	public boolean isOld454Or327() {
		// True exactly when SDH is not provided, which is also when getSystemIsSdh answers false
		// without asking the wrapped node.
		return !provides(Feature.SDH);
	}

	/**
	 * @see sellatix.cms.model.INodeModel#getFramingType()
	 */
	public int getFramingType() {
		// Here 1 means SDH and 0 means SONET; canSupportCircuitSize and provides compare against
		// 1. For example, a node without the SDH feature always yields 0.
		return getSystemIsSdh() ? 1 : 0;
	}
        
        /**
         * This method allows access to the IFramingType interfaces.
         * 
         * @see sellatix.cms.model.INodeModel#getFramingType()
         */
        public IFramingType getFramingTypeObj() {
            // Maps the numeric framing type to its IFramingType. The framing type is worked out
            // again through getSystemIsSdh on each call.
            return FramingType.getFramingType(getFramingType());
        }

	/**
	 * Return the appropriate TDM Terminology object depending on the framing
	 * type of the node.
	 * 
	 * @return the TDM Terminology object
	 */
	public TDMTerminology getTDMTerminology() {
		TDMTerminology rv = null;
		// Both terminology objects come from instance(). The choice follows the same SDH answer
		// that getFramingType uses.
		if (getSystemIsSdh()) {
			rv = SDHTDMTerminology.instance();
		} else {
			rv = SONETTDMTerminology.instance();
		}
		
		return rv;
	}
	
	/**
	 * Forwards circuit id updates to the wrapped model when it provides
	 * enhanced circuit repair.
	 */
	public void updateCircuitIds(int circuitId, int flags) {
	    // Uses the wrapped node's own provides rather than this adapter's, so the XCVT and FTG
	    // rules play no part. Without ENHANCED_CIRCUIT_REPAIR, or with no wrapped node, the update
	    // is silently dropped.
	    if(oldNMD != null && oldNMD.provides(Feature.ENHANCED_CIRCUIT_REPAIR))
	    {
	        oldNMD.updateCircuitIds(circuitId, flags);
	    }
	}

    /**
     * The key is ignored, and NoSuchDefault is never thrown from here.
     */
    public String getDefaultValue(String key) throws AbstractCmsIOException, NoSuchDefault {
        // no defaults are available here, return an empty string
        return "";
    }

	@Override
	public IVcatTermModels getVcatTermModels() {
		// From here to the end of the class every method throws FeatureNotSupported. None of these
		// node services are offered through the adapted model, and their arguments are never read.
		throw new FeatureNotSupported("getVcatTermModels is not supported");
	}

    @Override
    public byte[] getSecurityTicket() {
        throw new FeatureNotSupported("getSecurityTicket is not supported");
    }

    @Override
    public SystemTime getSystemTime() {
        throw new FeatureNotSupported("getSystemTime is not supported");
    }

	@Override
	public List getAvailablePortsForUpgrade(ILinkModel destLinkModel, Object config, Method callback) {
		throw new FeatureNotSupported("getAvailablePortsForUpgrade is not supported");
	}

	@Override
	public IModuleModel[] getIosModuleList() {
		throw new FeatureNotSupported("getIosModuleList is not supported");
	}

	@Override
	public List getValidRollSlots(Method method) {
		throw new FeatureNotSupported("getValidRollSlots is not supported");
	}

	@Override
	public ArrayList getAlarmProfileUsage() {
		throw new FeatureNotSupported("getAlarmProfileUsage is not supported");
	}

	@Override
	public INodeOpticsTopologyModel getINodeOpticsTopologyModel() {
		throw new FeatureNotSupported("getINodeOpticsTopologyModel is not supported");
	}

	@Override
	public IOpticalPatchCordModel getIOpticalPatchCordModel() {
		throw new FeatureNotSupported("getIOpticalPatchCordModel is not supported");
	}
}
