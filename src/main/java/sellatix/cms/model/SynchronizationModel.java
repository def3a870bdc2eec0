/*
 * Wraps the remote synchronization object for one chassis so that views can read and provision
 * timing without touching CORBA. Each remote operation sits in a small inner class whose getValue
 * or setValue makes the call with the chassis index; a public method calls get or set on that
 * wrapper and turns IDL exceptions into the model's own exception types. Special sync entities
 * (BITS-1, BITS-2, NE, EXT-1, EXT-2, internal clock, None) are built lazily and share one index
 * space with real ports. Reference candidates are gathered from those entities and from chassis
 * ports, then filtered to this chassis. The model is registered for sync events between init and
 * dispose, and it re-broadcasts each event as a CHANGED update.
 */
package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xSyncProvBusy;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Node.xStandbyTccNotReady;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OpticsTopology.sOscPort;
import sellatix.cms.idl.Synchronization.Sync;
import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.idl.Synchronization.eManSwitchType;
import sellatix.cms.idl.Synchronization.eRef;
import sellatix.cms.idl.Synchronization.eTimingMode;
import sellatix.cms.idl.Synchronization.sBitsConfig;
import sellatix.cms.idl.Synchronization.sDemandData;
import sellatix.cms.idl.Synchronization.sInfo;
import sellatix.cms.idl.Synchronization.sRefSwitchStatus;
import sellatix.cms.idl.Synchronization.sSyncConfig;
import sellatix.cms.idl.Synchronization.xBadQuality;
import sellatix.cms.idl.Synchronization.xBadReference;
import sellatix.cms.idl.Synchronization.xBusy;
import sellatix.cms.idl.Synchronization.xInvalidClockSource;
import sellatix.cms.idl.Synchronization.xInvalidQuality;
import sellatix.cms.idl.Synchronization.xNoSwitchCommandActive;
import sellatix.cms.idl.Synchronization.xSyncProvError;
import sellatix.cms.idl.Synchronization.xSyncSourceAlreadyDefinedForSlot;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Set;

import org.omg.CORBA.UserException;

/**
 * <p>This model object wraps the IDL Node object's part that relate to
 * synhronization.</p>
 * 
 */
public class SynchronizationModel extends Model {
    // The IDL calls
    private SynchronizationModel.Config config;
    private Status status;
    private SonetSysConfig sonetSysConfig;
    private BitsIndex bitsIndex;
    private BitsConfig bitsConfig;
    private RefIndex refIndex;
    private ActiveRefSource activeRefSource;
    private RefSources refSources;
    private OnDemandReport onDemandReport;
    private SwitchRefSource switchRefSource;
    private ReleaseRefSource releaseRefSource;
    private ManualSwitchStatus manualSwitchStatus;
    private RefCandidates refCandidates;
    private HtmlSynchronizationReport syncReport;

    // Special sync entities, created on first use.
    private SyncEntityModel bits1;
    private SyncEntityModel bits2;
    private SyncEntityModel neRef;
    private SyncEntityModel ext1Ref;
    private SyncEntityModel ext2Ref;
    private SyncEntityModel intClk;
    private SyncEntityModel noSync;

    /**
     * Owning chassis: every remote call passes its index, each special entity is built against it,
     * and filterByChassis keeps only entities whose chassis is this exact object.
     */
    private ChassisModel chassis;
    
    /**
     * Set in init and cleared in dispose; while it is null no event registrations are held, so
     * dispose skips deregistration.
     */
    private EventDispatcher dispatcher;

    // This is just a convenience method. It is just a shorthand way of creating a
    // bits sync model. It does all of the necessary nasty exception handling and so 
    // on.
    private SyncEntityModel createBitsSyncModel(eBits bits, int modelIndex, String label) {
	// Stays null when the device has no such BITS interface; the lazy getter then leaves its field
	// null and tries again on its next call.
	SyncEntityModel model = null;

	try {
	    // getBitsIndex makes a remote lookup, so the first use of each BITS entity costs one round
	    // trip; the model index and label pass through unchanged.
	    model = new SyncEntityModel(chassis, getBitsIndex(bits), modelIndex, label);
	}
	catch (sellatix.cms.idl.If.xNoSuchInterface xnsi) {
            db.println("Caught unexpected error in createBitsSyncModel!");
	    if (db.on()) SDebug.printStackTrace(xnsi);
	}

	return model;
    }

    // This is just a convenience method. It is just a shorthand way of creating a
    // ref sync model. It does all of the necessary nasty exception handling and so 
    // on.
    private SyncEntityModel createRefSyncModel(eRef ref, int modelIndex, String label) {
	// Same pattern as createBitsSyncModel, but the entity index comes from the reference-index
	// lookup for the given eRef; null on a missing interface.
	SyncEntityModel model = null;

	try {
	    model = new SyncEntityModel(chassis, getRefIndex(ref), modelIndex, label);
	}
	catch (sellatix.cms.idl.If.xNoSuchInterface xnsi) {
            db.println("Caught unexpected error in createRefSyncModel!");
	    if (db.on()) SDebug.printStackTrace(xnsi);
	}

	return model;
    }

    public SynchronizationModel(ChassisModel chassis) {
        // The wrapper objects created here are only plumbing; no remote call is made until a
        // public getter or setter runs.
        super(chassis.getChildDebug(SynchronizationModel.class));
        this.chassis = chassis;
 
        // This base keys the two sync-event registrations made in init, at index and index + 1;
        // dispose must use the same two keys.
        index = chassis.eventIndexBase();
        
        // Here we set up the call/exception handling to be used for calling the IDL
        // calls wrapped by this class
        config = new Config(chassis.getNodeModelDelegate(), "SynchronizationModel::config");
        status = new Status(chassis.getNodeModelDelegate(), "SynchronizationModel::status");
        sonetSysConfig = new SonetSysConfig(chassis.getNodeModelDelegate(), "SynchronizationModel::sonetSysConfig");
        bitsIndex = new BitsIndex(chassis.getNodeModelDelegate(), "SynchronizationModel::bitsIndex");
        bitsConfig = new BitsConfig(chassis.getNodeModelDelegate(), "SynchronizationModel::bitsConfig");
        refIndex = new RefIndex(chassis.getNodeModelDelegate(), "SynchronizationModel::refIndex");
        activeRefSource = new ActiveRefSource(chassis.getNodeModelDelegate(), "SynchronizationModel::activeRefSource");
        refSources = new RefSources(chassis.getNodeModelDelegate(), "SynchronizationModel::refSources");
        onDemandReport = new OnDemandReport(chassis.getNodeModelDelegate(), "SynchronizationModel::onDemandReport");
        switchRefSource = new SwitchRefSource(chassis.getNodeModelDelegate(), "SynchronizationModel::switchRefSource");
        releaseRefSource = new ReleaseRefSource(chassis.getNodeModelDelegate(), "SynchronizationModel::releaseRefSource");
        manualSwitchStatus = new ManualSwitchStatus(chassis.getNodeModelDelegate(), "SynchronizationModel::manualSwitchStatus");
        refCandidates = new RefCandidates(chassis.getNodeModelDelegate(), "SynchronizationModel::refCandidates");
        // The dispatcher is filled in by init and the report by the first getSyncReport call.
        dispatcher = null;
        syncReport = null;
        
    }

    public INodeModel getNodeModel() {
        return chassis.getNodeModel();
    }

    private Sync getSyncRef() {
	// Looked up from the repository on every call rather than kept in a field, so each remote call
	// uses the reference the repository holds at that moment.
	return chassis.getIorRepository().getSynchronizationRef();
    }

    public NodeModelDelegate getNodeModelDelegate() {
        return chassis.getNodeModelDelegate();
    }

    public void init() {
        // Must run before this model can receive events; if the chassis has no dispatcher, no
        // registration is made and update is never driven by sync events.
        super.init0();
        dispatcher = chassis.getDispatcher();
        if (dispatcher != null) {
            dispatcher.addObserver(ObjectType.ObjectSync, index, this);    
            dispatcher.addObserver(ObjectType.ObjectSync, index + 1, this);    
        }
    }

    public void dispose() {
        if (dispatcher != null) {
            // Removes exactly the two registrations made in init; clearing syncReport makes a
            // later getSyncReport build a new report object.
            dispatcher.deleteObserver(ObjectType.ObjectSync, index, this);    
            dispatcher.deleteObserver(ObjectType.ObjectSync, index + 1, this);    
        }
        dispatcher = null;
        syncReport = null;
        
        super.dispose();
    }

    public void destroy() {
        db.info("Enter SynchronizationModel destroy()");

        // Only the special entities created so far are destroyed, since any lazy getter may have
        // left its field null.
        super.destroy();

        if (bits1 != null) bits1.destroy();
        if (bits2 != null) bits2.destroy();
        if (neRef != null) neRef.destroy();
        if (ext1Ref != null) ext1Ref.destroy();
        if (ext2Ref != null) ext2Ref.destroy();
        if (intClk != null) intClk.destroy();
        if (noSync != null) noSync.destroy();
    }

    
    public void update(Observable o, Object updateMsg) {
        // Every sync event, whatever its payload, becomes one CHANGED notification to this model's
        // observers; the message itself is ignored.
        setChanged();
        db.info("update(): calling notifyObservers(CHANGED)");
        notifyObservers(ModelUpdateType.CHANGED);
    }
    /**
     * Get timing reference candidates for the specified timing mode and chassis.
     */
    public IEntityModel[] getRefCandidates(eTimingMode timingMode, eRef refType) {
    	IPlatform platformType = chassis.getPlatform(); 
    	List trkRefs = new ArrayList();
    	// Only external, line or mixed timing have candidates; any other mode fails fast, before
    	// any entity is created.
    	if (timingMode != eTimingMode.EXT_TIME &&
    	    timingMode != eTimingMode.LINE_TIME &&
			timingMode != eTimingMode.MIXED_TIME) {
    		throw new IllegalArgumentException("Invalid mode passed to " +
					       "SynchronizationModel.getRefCandidates");
    	}
    	// NE candidates: the internal clock always; BITS-1 (and BITS-2 if the platform has it) for
    	// external or mixed timing; for line or mixed timing, unprotected optical and STM-1e ports
    	// plus DWDM, OSC, DS1 and E1 ports as the platform allows. Mixed timing gets both groups.
    	if (refType == eRef.NE) {
    		trkRefs.add(getInternalClockReference());
    		if (timingMode == eTimingMode.EXT_TIME ||
    			timingMode == eTimingMode.MIXED_TIME) {
    			trkRefs.add(getBits1Reference());
    			if (platformType.supportsBits2()) {
    				trkRefs.add(getBits2Reference());
    			}
    		}
    		if (timingMode == eTimingMode.LINE_TIME ||
    			timingMode == eTimingMode.MIXED_TIME) {	    
				ElementModelsDelegate elementModels =
							chassis.getElementModels();
				trkRefs.addAll(elementModels.getNonProtectOpticalEntities());
			    
				trkRefs.addAll(elementModels.getNonProtectStm1eEntities());
				if (platformType.supportsDWDM()) {
					trkRefs.addAll(getDwdmRefCandidates());
					trkRefs.addAll(getOscPorts());
				}
				if (platformType.isDs1TimingSupported()) {
					trkRefs.addAll(getDs1RefCandidates());
				}
				if (platformType.isE1TimingSupported()) {
					trkRefs.addAll(getE1RefCandidates());
				}
    		}
    		
    	}
    	else if (refType == eRef.EXT_1 ||
    			refType == eRef.EXT_2) {
    		// EXT-1 and EXT-2 candidates start with the None entity; the NE reference is offered
    		// only under line timing, and line ports are always added whatever the mode.
    		trkRefs.add(getNoClockReference());
    		if (timingMode == eTimingMode.LINE_TIME) {
    			trkRefs.add(getNeReference());
    		}
	    	ElementModelsDelegate elementModels =
	    		chassis.getElementModels();
		
	    	trkRefs.addAll(elementModels.getNonProtectOpticalEntities());
	    	trkRefs.addAll(elementModels.getNonProtectStm1eEntities());
			if (platformType.supportsDWDM()) {
				trkRefs.addAll(getDwdmRefCandidates());
				trkRefs.addAll(getOscPorts());
			}
    	}
    	else {
    		// Any reference other than NE, EXT-1 or EXT-2 is rejected.
    		throw new IllegalArgumentException("Invalid ref passed to " +
							   "SynchronizationModel.getRefCandidates");
    	}
    	
    	// Every entry is cast to EntityModel here, and entries from other chassis (for example
    	// ports reported by the element models of a multishelf node) are dropped.
    	filterByChassis(trkRefs);
    	// Order is kept: special entities first, then port groups in the order they were added.
    	return (IEntityModel[])trkRefs.toArray(new EntityModel[0]);
    }
    
    /**
     * Get synchronization configuration.
     *
     * @throws NoSuchEquipment
     */
    public sSyncConfig getConfig() throws NoSuchEquipment {
	// Equipment errors are wrapped in NoSuchEquipment; any other user exception goes to doUnknown,
	// whose returned throwable is thrown here.
	try {
	    return (sSyncConfig)config.get();
	}
	catch (xNoSuchEquipment xneq) {
	    throw new NoSuchEquipment(xneq);
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "getConfig", e);
	}
    }

    /**
     * Set synchronization configuration.
     *
     * @param config The new configuration
     *
     * @throws NoSuchEquipment
     * @throws ConfigError
     * @throws SyncProvBusy
     * @throws InvalidQuality
     */
    public void setConfig(sSyncConfig config) 
	throws NoSuchEquipment, ConfigError, SyncProvBusy, InvalidQuality {
	try {
	    // this.config is the wrapper field; the parameter of the same name shadows it.
	    this.config.set(config);
	}
	catch (xNoSuchEquipment xneq) {
	    throw new NoSuchEquipment(xneq);
	}
	catch (xConfigError xce) {
	    throw new ConfigError(xce);
	}
	catch (xSyncProvBusy xspb) {
	    throw new SyncProvBusy(xspb);
	}
	catch (xInvalidQuality xiq) {
	    throw new InvalidQuality(xiq);
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "setConfig", e);
	}
    }
    
    /**
     * Get synchronization status for the specified line.
     *
     * @throws xNoSuchInterface
     */
    public int getStatus(int line) throws xNoSuchInterface {
	try {
	    // The line is boxed for the wrapper and the Integer it returns is unboxed; unlike the
	    // setters, xNoSuchInterface is rethrown in its raw IDL form.
	    return ((Integer)status.get(new Integer(line))).intValue();
	}
	catch (xNoSuchInterface xnsi) {
	    throw xnsi;
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "getStatus", e);
	}
    }

    /**
     * Get SONET line synchronization configuration.
     *
     * @throws xUnsupportedOperation
     * @throws xNoSuchInterface
     */
    public sLineSyncConfig getSonetConfig(int line) 
	throws xUnsupportedOperation, xNoSuchInterface{
	try {
	    // As with getStatus, the IDL exceptions leave this getter unwrapped.
	    return (sLineSyncConfig)sonetSysConfig.get(new Integer(line));
	}
	catch (xUnsupportedOperation xuo) {
	    throw xuo;
	}
	catch (xNoSuchInterface xnsi) {
	    throw xnsi;
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "getSonetConfig", e);
	}
    }

    
    /**
     * Set SONET line synchronization configuration.
     *
     * @param config The new configuration
     *
     * @throws ConfigError
     * @throws UnsupportedOperation
     * @throws SyncProvBusy
     * @throws InvalidQuality
     * @throws NoSuchInterface
     */
    public void setSonetConfig(int line, sLineSyncConfig config) 
	throws 
	ConfigError, 
	UnsupportedOperation, 
	SyncProvBusy, 
	InvalidQuality, 
	NoSuchInterface {
	try {
	    // The wrapper takes a single object, so line and config are packed into an array whose
	    // order must match the unpacking in SonetSysConfig.setValue.
	    sonetSysConfig.set(new Object[] {new Integer(line), config});
	}
	catch (xConfigError xce) {
	    throw new ConfigError(xce);
	}
	catch (xUnsupportedOperation xuo) {
	    throw new UnsupportedOperation(xuo);
	}
	catch (xSyncProvBusy xspb) {
	    throw new SyncProvBusy(xspb);
	}
	catch (xInvalidQuality xiq) {
	    throw new InvalidQuality(xiq);
	}
	catch (xNoSuchInterface xnsi) {
	    throw new NoSuchInterface(xnsi);
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "setSonetConfig", e);
	}
    }
    
    /**
     * Get BITS index for specified bits.
     *
     * @throws xNoSuchInterface
     */
    private int getBitsIndex(eBits bits) throws xNoSuchInterface {
	try {
	    // Private; its raw xNoSuchInterface is what createBitsSyncModel catches.
	    return ((Integer)bitsIndex.get(bits)).intValue();
	}
	catch (xNoSuchInterface xnsi) {
	    throw xnsi;
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "getBitsIndex", e);
	}
    }
    
    /**
     * Get BITS configuration for specified bits.
     *
     * @throws xNoSuchInterface
     */
    public sBitsConfig getBitsConfig(eBits bits) throws xNoSuchInterface {
	try {
	    // No chassis-local default is applied; the configuration is whatever the device returns.
	    return (sBitsConfig)bitsConfig.get(bits);
	}
	catch (xNoSuchInterface xnsi) {
	    throw xnsi;
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "getBitsConfig", e);
	}
    }

    /**
     * Set BITS configuration for specified bits.
     *
     * @param bits The bits to set config for
     * @param config The new configuration
     *
     * @throws Busy
     * @throws InvalidClockSource
     * @throws ConfigError
     * @throws UnsupportedOperation
     * @throws InvalidQuality
     * @throws SyncProvBusy
     * @throws NoSuchInterface
     * @throws StandbyTccNotReady
     * @throws SyncInvalidFormat
     * @throws SyncInvalidCoding
     * @throws SyncInvalidAisThreshold
     * @throws SyncInvalidFacility
     * @throws SyncInvalidRefSource
     * @throws SyncInvalidProvisioningForMode
     * @throws SyncProvError
     */
    public void setBitsConfig(eBits bits, sBitsConfig config) 
	throws
	Busy,
	InvalidClockSource,
	ConfigError,
	UnsupportedOperation,
	InvalidQuality,
	SyncProvBusy,
	NoSuchInterface,
	StandbyTccNotReady, 
	SyncInvalidFormat,
	SyncInvalidCoding,
	SyncInvalidAisThreshold,
	SyncInvalidFacility,
	SyncInvalidRefSource,
	SyncInvalidProvisioningForMode,
	SyncProvError {
	try {
	    // Packing order bits then config must match BitsConfig.setValue.
	    bitsConfig.set(new Object[] {bits, config});
	}
	catch (xBusy xb) {
	    throw new Busy(xb);
	}
	catch (xInvalidClockSource xics) {
	    throw new InvalidClockSource(xics);
	}
	catch (xConfigError xce) {
	    throw new ConfigError(xce);
	}
	catch (xUnsupportedOperation xuo) {
	    throw new UnsupportedOperation(xuo);
	}
	catch (xInvalidQuality xiq) {
	    throw new InvalidQuality(xiq);
	}
	catch (xSyncProvBusy xspb) {
	    throw new SyncProvBusy(xspb);
	}
	catch(xSyncProvError xspe) {
	    // A provisioning error is split by its reason code into the specific exception types
	    // listed in this method's throws clause.
	    throw detailedSyncProvError(xspe);
	}
	catch (xNoSuchInterface xnsi) {
	    throw new NoSuchInterface(xnsi);
	}
	catch(xStandbyTccNotReady xstnr) {
	    throw new StandbyTccNotReady(xstnr);
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "setBitsConfig", e);
	}
    }

    /**
     * Get reference index for specified reference
     *
     * @param ref The eRef enum identifying the reference we want
     * @returns Index to the specified reference
     *
     * @throws xNoSuchInterface
     */
    private int getRefIndex(eRef ref) throws xNoSuchInterface {
	try {
	    return ((Integer)refIndex.get(ref)).intValue();
	}
	catch (xNoSuchInterface xnsi) {
	    throw xnsi;
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "getRefIndex", e);
	}
    }
    
    /**
     * Get the active source for specified reference
     *
     * @param ref The eRef enum identifying the reference we want
     * @returns Index of the active source of the specified reference
     *
     * @throws NoSuchInterface
     */
    public int getActiveRefSource(eRef ref) throws NoSuchInterface {
	try {
	     // A raw source of 0 never reaches the caller: ActiveRefSource.getValue replaces it with
	     // the internal clock or None entity index.
	     return ((Integer)activeRefSource.get(ref)).intValue();
	}
	catch (xNoSuchInterface xnsi) {
	    throw new NoSuchInterface(xnsi);
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "getActiveRefSource", e);
	}
    }
    
    /**
     * Get provisioned sources for given reference
     *
     * @param ref The eRef enum identifying the reference we want
     * @returns The provisioned sources
     *
     * @throws NoSuchInterface
     */
    public sInfo[] getRefSources(eRef ref) throws NoSuchInterface {
	try {
	    // For NE the array carries one extra final entry for the internal clock, added in
	    // RefSources.getValue.
	    return (sInfo[])refSources.get(ref);
	}
	catch (xNoSuchInterface xnsi) {
	    throw new NoSuchInterface(xnsi);
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "getRefSources", e);
	}
    }
    
    /**
     * Get on-demand sync status info
     *
     * @returns on-demand sync status info
     *
     * @throws NoSuchEquipment
     */
    public sDemandData[] getOnDemandData() throws NoSuchEquipment {
	try {
        db.fine("Getting onDemandData");
        return (sDemandData[])onDemandReport.get();
	}
	catch (xNoSuchEquipment xneq) {
	    throw new NoSuchEquipment(xneq);
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "getOnDemandData", e);
	}
    }
    
    /**
     * Return html-formatted output for synchronization on-demand report.
     */
    public String getSyncReport() throws NoSuchEquipment {
        // Built once and reused until dispose; a multishelf node also passes this chassis's shelf
        // id.
        if (syncReport == null) {
            db.fine("creating new HtmlSynchronizationReport");
            if (getNodeModel().isMultishelf()) {
                syncReport = new HtmlSynchronizationReport(this, chassis.getShelfId());
            } else {
                syncReport = new HtmlSynchronizationReport(this);
            }
        }
        db.fine("generating HtmlSynchronizationReport");
        return syncReport.generateReport();
    }
    
    
	/**
	 * Return an array of the provisioned reference sources corresponding to the
	 * passed eRef type.
	 * 
	 * @return Array of reference sources, in prioritized selection order.
	 *
	 * @throws NoSuchInterface
	 */
	public EntityModel[] getRefEntities(eRef refType) throws NoSuchInterface {
		// For NE this includes the appended internal clock entry, so the last element is the
		// internal clock entity.
		sInfo[] refSources = getRefSources(refType);

		EntityModel[] refEntities = new EntityModel[refSources.length];

		chassis.getEntityTableModel();

		for (int i = 0; i < refSources.length; i++) {
			int index = refSources[i].line;

			// Each source's line field is an entity index, resolved to a special entity or a
			// chassis entity; array order is kept, so selection priority is kept.
			refEntities[i] = getRefEntity(index);
		}

		return refEntities;
	}

	public EntityModel getRefEntity(int index) {
		// Checked in order BITS-1, BITS-2, NE, internal clock, None; the first whose index matches
		// is returned, and only an index matching none of them is looked up in the chassis entity
		// table. Each check may create its special entity on first use.
		EntityModel refEntity = getBits1Reference();
		if (index != refEntity.getIndex()) {
			refEntity = getBits2Reference();
			if (index != refEntity.getIndex()) {
				refEntity = getNeReference();
				if (index != refEntity.getIndex()) {
					refEntity = getInternalClockReference();
					if (index != refEntity.getIndex()) {
						refEntity = getNoClockReference();
						if (index != refEntity.getIndex()) {

							try {
								refEntity =
									(EntityModel) chassis
										.getEntityTableModel()
										.getEntityModelByIndex(
										index);
							} catch (AbstractCmsNoSuchEntityException e) {
								// A failed lookup is only logged, and refEntity still holds the
								// None entity, which is then returned.
								db.println("Caught unexpected exception in getRefEntity");
								if (db.on()) SDebug.printStackTrace(e);
							}
						}
					}
				}
			}
		}

		if (refEntity == null) {
			db.println("Unexpected error in getRefEntity!");
			db.println("index = " + index + ", but refEntity = null");
		}

		return refEntity;
	}
    
    // *** Special Sync entities
    
    /**
     * BITS 1 refence.
     */
    public SyncEntityModel getBits1Reference() {
        // Model indices are fixed per special entity: BITS-1 1, BITS-2 2, NE 3, EXT-1 4, EXT-2 5,
        // internal clock 6, None 7.
        if (bits1 == null) {
            bits1 = createBitsSyncModel(eBits.BITS_1, 1, "BITS-1");
        }
        return bits1;
    }

    /**
     * BITS 2 refence.
     */
    public SyncEntityModel getBits2Reference() {
        if (bits2 == null) {
            bits2 = createBitsSyncModel(eBits.BITS_2, 2, "BITS-2");
        }
        return bits2;
    }
    
    /**
     * NE refence.
     */
    public SyncEntityModel getNeReference() {
        if (neRef == null) {
            // The NE entity's index comes from the device's reference-index lookup, like EXT-1 and
            // EXT-2.
            neRef = createRefSyncModel(eRef.NE, 3, "NE Reference");
        }
        return neRef;
    }
    

    /**
     * EXT_1 refence.
     */
    public SyncEntityModel getExt1Reference() {
        if (ext1Ref == null) {
            ext1Ref = createRefSyncModel(eRef.EXT_1, 4, "Ext Sync Ref 1");
        }
        return ext1Ref;
    }
    
    /**
     * EXT_2 refence.
     */
    public SyncEntityModel getExt2Reference() {
        if (ext2Ref == null) {
            ext2Ref = createRefSyncModel(eRef.EXT_2, 5, "Ext Sync Ref 2");
        }
        return ext2Ref;
    }

    /**
     * Internal clock refence.
     */
    public SyncEntityModel getInternalClockReference() {
        if (intClk == null) {
            // The internal clock has no device index of its own; it takes EXT-2's index plus one,
            // so EXT-2 is created first. If EXT-2's index were 100, the internal clock would be
            // 101.
            getExt2Reference();
            if (ext2Ref != null) {
                // If EXT-2 could not be created, intClk stays null and the next call retries.
                intClk = new SyncEntityModel(chassis, ext2Ref.getIndex() + 1, 6, "Internal Clock");
            } else {
                db.println("Unexpected error occurred in getInternalClockReference!");
                if (db.on()) SDebug.printStackTrace(new Exception());
            }
        }
        return intClk;
     }
    
    /**
     * No clock refence.
     */
    public SyncEntityModel getNoClockReference() {
        if (noSync == null) {
            // None takes EXT-2's index plus two; with EXT-2 at 100 it would be 102, one past the
            // internal clock, so these two never collide with each other.
            getExt2Reference();
            if (ext2Ref != null) {
                noSync = new SyncEntityModel(chassis, ext2Ref.getIndex() + 2, 7, "None");
            } else {
                db.println("Unexpected error occurred in getNoClockReference!");
                if (db.on()) SDebug.printStackTrace(new Exception());
            }
        }
        return noSync;
     }

    
    

	/**
	 * Set reference sources for specified reference type.
	 *
	 * @param ref The reference type to set
	 * @param sources The desired sources, in prioritized selection order.
	 * 
	 * @throws BadReference
	 * @throws SyncSourceAlreadyDefinedForSlot
	 * @throws SyncProvBusy
	 * @throws InvalidClockSource
	 * @throws SyncInvalidFormat
	 * @throws SyncInvalidCoding
	 * @throws SyncInvalidAisThreshold
	 * @throws SyncInvalidFacility
	 * @throws SyncInvalidRefSource
	 * @throws SyncInvalidProvisioningForMode
	 * @throws SyncProvError
	 */
    public void setRefSources(eRef ref, int[] sources) 
	throws 
	BadReference, 
	SyncSourceAlreadyDefinedForSlot,
	SyncProvBusy,
	InvalidClockSource,
	SyncInvalidFormat,
	SyncInvalidCoding,
	SyncInvalidAisThreshold,
	SyncInvalidFacility,
	SyncInvalidRefSource,
	SyncInvalidProvisioningForMode,
	SyncProvError {
	try {
	    // The source indices are sent in the caller's array order, which is their selection
	    // priority; packing ref then sources must match RefSources.setValue.
	    refSources.set(new Object[] {ref, sources});
	}
	catch (xBadReference xbr) {
	    throw new BadReference(xbr);
	}
	catch (xSyncSourceAlreadyDefinedForSlot xssadfs) {
	    throw new SyncSourceAlreadyDefinedForSlot(xssadfs);
	}
	catch (xSyncProvBusy xspb) {
	    throw new SyncProvBusy(xspb);
	}
	catch (xInvalidClockSource xicw) {
	    throw new InvalidClockSource(xicw);
	}
	catch (xSyncProvError xspe) {
	    throw detailedSyncProvError(xspe);
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "setRefSources", e);
	}
    }
    
    public void switchRefSource(eRef ref, int source, eManSwitchType switchType) 
	throws xBadReference, xBusy, xInvalidClockSource, xBadQuality {
	try {
	    // Source is boxed so that the three arguments fit one Object array, unpacked in this order
	    // by SwitchRefSource.setValue.
	    switchRefSource.set(new Object[] {ref, new Integer(source), switchType});
	}
	catch (xBadReference xbr) {
	    throw xbr;
	}
	catch (xBusy xb) {
	    throw xb;
	}
	catch (xInvalidClockSource xcs) {
	    throw xcs;
	}
	catch (xBadQuality xbq) {
	    throw xbq;
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "switchRefSource", e);
	}
    }
    
    public void releaseRefSource(eRef ref) throws xNoSwitchCommandActive {
	try {
	    // A single eRef is passed directly, with no array, since ReleaseRefSource.setValue casts
	    // the whole argument to eRef.
	    releaseRefSource.set(ref);
	}
	catch (xNoSwitchCommandActive xnsca) {
	    throw xnsca;
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "releaseRefSource", e);
	}
    }

    public sRefSwitchStatus getManualSwitchStatus(eRef ref) throws NoSuchInterface {
	try {
	    return (sRefSwitchStatus)manualSwitchStatus.get(ref);
	}
	catch (xNoSuchInterface xnsi) {
	    throw new NoSuchInterface(xnsi);
	}
	catch (UserException e) {
	    throw NodeModelDelegate.doUnknown(db, "getManualSwitchStatus", e);
	}
	
    }
    
    /**
     * Chassis-wide configuration: both directions pass the chassis index so the call applies to
     * this chassis only.
     */
    private class Config extends NonCachedValue {
	public Config(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}

	protected Object getValue() throws xNoSuchEquipment {
	    return getSyncRef().getConfig(chassis.getIndex());
	}
	
	protected void setValue(Object obj) throws xConfigError, xSyncProvBusy, 
	    xInvalidQuality, xNoSuchEquipment, xProvisionError {
	    getSyncRef().setConfig(chassis.getIndex(), 
						   (sSyncConfig)obj);
	}

	public Object outer() {
	    return SynchronizationModel.this;
	}
    }

    private class Status extends NonCachedValue {
	public Status(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}

	/**
	 * Unlike the other wrappers, no chassis index is sent; the line number alone identifies the
	 * interface.
	 */
	protected Object getValue(Object in) throws xNoSuchInterface {
	    int line = ((Integer)in).intValue();
	    return new Integer(getSyncRef().getStatus(line));
	}
	
	public Object outer() {
	    return SynchronizationModel.this;
	}
    }	

    private class SonetSysConfig extends NonCachedValue {
	public SonetSysConfig(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}

	protected Object getValue(Object in) throws xUnsupportedOperation, 
	    xNoSuchInterface {
	    // The line arrives boxed from getSonetConfig and is unboxed for the remote call.
	    return getSyncRef().getSonetConfig(((Integer)in).intValue());
	}
	
	protected void setValue(Object obj) throws xConfigError, xUnsupportedOperation,
	    xSyncProvBusy, xInvalidQuality, xNoSuchInterface {
	    // Element 0 is the boxed line and element 1 the configuration, as packed by
	    // setSonetConfig.
	    Object[] objs = (Object[])obj;
	    getSyncRef().setSonetConfig(((Integer)objs[0]).intValue(), 
								(sLineSyncConfig)objs[1]);
	}

	public Object outer() {
	    return SynchronizationModel.this;
	}
    }

    private class BitsIndex extends NonCachedValue {
	public BitsIndex(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}	

	protected Object getValue(Object obj) throws xNoSuchInterface, 
	    xNoSuchEquipment {
	    // The argument is the eBits passed to bitsIndex.get; the result is boxed so the wrapper
	    // can return it as an Object.
	    eBits bits = (eBits)obj;
	    return new Integer(getSyncRef().getBitsIndex(chassis.getIndex(), 
								   bits));
	}
	
	public Object outer() {
	    return SynchronizationModel.this;
	}
    }

    private class BitsConfig extends NonCachedValue {
	public BitsConfig(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}

	protected Object getValue(Object obj) throws xNoSuchInterface, xProvisionError, 
	    xNoSuchEquipment {
	    eBits bits = (eBits)obj;
	    return getSyncRef().getBitsConfig(chassis.getIndex(), bits);
	}
	
	protected void setValue(Object obj) throws xBusy, xInvalidClockSource, 
	    xConfigError, xUnsupportedOperation, xInvalidQuality, xSyncProvBusy, xSyncProvError,
	    xNoSuchInterface, xStandbyTccNotReady, xProvisionError, xNoSuchEquipment {
	    // Element 0 is the eBits and element 1 the configuration, as packed by setBitsConfig.
	    Object[] objs = (Object[])obj;
	    getSyncRef().setBitsConfig(chassis.getIndex(), 
								   (eBits)objs[0], 
								   (sBitsConfig)objs[1]);
	}
	
	public Object outer() {
	    return SynchronizationModel.this;
	}
    }

    private class RefIndex extends NonCachedValue    {
	public RefIndex(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}	

	protected Object getValue(Object obj) throws xNoSuchInterface, 
	    xNoSuchEquipment {
	    // The reference index returned here is the device index used for the NE, EXT-1 and EXT-2
	    // entities.
	    eRef ref = (eRef)obj;
	    return new Integer(getSyncRef().getRefIndex(chassis.getIndex(), 
							   ref));
	}
	
	public Object outer() {
	    return SynchronizationModel.this;
	}
    }   
    
    private class ActiveRefSource extends NonCachedValue {
	public ActiveRefSource(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}
	
	protected Object getValue(Object obj) throws xNoSuchInterface, xNoSuchEquipment {
	    eRef ref = (eRef)obj;
	    // Example: if the device reports 0 for NE, the internal clock's index is returned instead;
	    // for EXT-1 or EXT-2 it is the None index. Any nonzero source is returned unchanged.
	    Integer activeSource = new Integer(getSyncRef().getActiveRefSource(
									chassis.getIndex(), ref));
	    if(activeSource.intValue() == 0) {
		if (obj.equals(eRef.NE)) {
		    // Return internal clock
		    SyncEntityModel internalClkRef = getInternalClockReference();
		    // If the special entity cannot be built, the raw 0 is returned.
		    if (internalClkRef != null)
			activeSource = new Integer(internalClkRef.getIndex());
		}
		else {
		    // Return noneRef
		    SyncEntityModel noneRef = getNoClockReference();
		    if (noneRef != null)
			activeSource = new Integer(noneRef.getIndex());
		}
	    }
	    
	    return activeSource;
	}
	
	public Object outer() {
	    return SynchronizationModel.this;
	}
    }
	
	private class RefSources extends NonCachedValue {
		public RefSources(NodeModelDelegate nme, String str) {
			super(nme, str);
		}

		protected Object getValue(Object obj) throws xNoSuchInterface, xNoSuchEquipment {
			eRef ref = (eRef) obj;
			sInfo[] refSources =
				getSyncRef().getRefSources(chassis.getIndex(), ref);

			// Example: for NE with two provisioned sources the device array of two becomes three,
			// the original two first and the internal clock last. Other references return the
			// device array as is.
			if (obj.equals(eRef.NE)) {
				sInfo[] refSourcesNew = new sInfo[refSources.length + 1];
				for (int i = 0; i < refSources.length; i++) {
					refSourcesNew[i] = refSources[i];
				}
				SyncEntityModel internalClockRef = getInternalClockReference();
				// Falls back to index 0 when the internal clock entity cannot be built.
				int index =
					(internalClockRef != null) ? internalClockRef.getIndex() : 0;
				// The appended entry is given a true flag and quality ST3, whatever the device
				// reports for its own sources.
				refSourcesNew[refSources.length] =
					new sInfo(
						index,
						true,
						eQualityLevel.ST3);
				return refSourcesNew;
			}

			return refSources;
		}

		protected void setValue(Object obj)
			throws
				xBadReference,
				xSyncSourceAlreadyDefinedForSlot,
				xSyncProvBusy,
				xInvalidClockSource,
				xSyncProvError,
				xNoSuchEquipment {
			// Element 0 is the eRef and element 1 the int array of source indices, as packed by
			// setRefSources.
			Object[] objs = (Object[]) obj;
			getSyncRef().setRefSources(
				chassis.getIndex(),
				(eRef) objs[0],
				(int[]) objs[1]);
		}

		public Object outer() {
			return SynchronizationModel.this;
		}
	}
    
    private class OnDemandReport extends NonCachedValue {
	public OnDemandReport(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}

	protected Object getValue() throws xNoSuchEquipment {
	    db.fine("Retrieving demand data array");
	    // The report array may be null, which the debug line below reports as such rather than
	    // reading a length.
	    sDemandData[] theArray = getSyncRef().getSyncOnDemandReport(chassis.getIndex());
	    db.fine("Retrieved demand data array " + ((theArray == null) ? "null" :
						  Integer.toString(theArray.length)));
	    return theArray;
	}
	
	public Object outer() {
	    return SynchronizationModel.this;
	}
    }
    
    private class SwitchRefSource extends NonCachedValue {
	public SwitchRefSource(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}

	protected void setValue(Object obj) throws 
	    xBadReference, xBusy, xInvalidClockSource, xBadQuality, xNoSuchEquipment {
	    // Elements are ref, boxed source and switch type, in the order setRefSources' sibling
	    // switchRefSource packs them.
	    Object[] objs = (Object[])obj;
	    getSyncRef().switchRefSource(chassis.getIndex(), (eRef)objs[0], ((Integer)objs[1]).intValue(), (eManSwitchType)objs[2]);
	    
	}

	public Object outer() {
	    return SynchronizationModel.this;
	}
    }
    
    private class ReleaseRefSource extends NonCachedValue {
	public ReleaseRefSource(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}

	protected void setValue(Object obj) throws 
	    xNoSwitchCommandActive, xProvisionError, xNoSuchEquipment {
	    // Releases any manual switch on this chassis for the given reference.
	    getSyncRef().releaseRefSource(chassis.getIndex(), (eRef)obj);
	}

	public Object outer() {
	    return SynchronizationModel.this;
	}
    }
    
    private class ManualSwitchStatus extends NonCachedValue {
	public ManualSwitchStatus(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}

	protected Object getValue(Object obj) throws 
	    xNoSuchInterface, xNoSuchEquipment {
	    // The eRef argument alone selects the reference; the chassis index scopes it.
	    return getSyncRef().getManualSwitchStatus(chassis.getIndex(), (eRef)obj);
	}

	public Object outer() {
	    return SynchronizationModel.this;
	}
    }
    
    private class RefCandidates extends NonCachedValue {
	public RefCandidates(NodeModelDelegate nme, String str) {
	    super(nme, str);
	}
	
	protected Object getValue(Object obj) {
	    // Makes no remote call: element 0 is the timing mode and element 1 the reference, passed
	    // to getRefCandidates on this model.
	    Object[] objs = (Object[])obj;
	    return getRefCandidates((eTimingMode)objs[0], (eRef)objs[1]);
	}
	
	public Object outer() {
	    return SynchronizationModel.this;
	}
    }
    
    private Set getDwdmRefCandidates() {
    	// Ports whose model reports no timing support are removed from the set returned by the
    	// element models, and that same set is returned.
    	Set dwdmPorts = chassis.getElementModels().getNonProtectDwdmEntities(); 
    	Iterator iter = dwdmPorts.iterator();
    	while (iter.hasNext()) {
    		DwdmPortModel dwdmPort = (DwdmPortModel)iter.next();
    		if (!dwdmPort.supportTiming()) {
    			iter.remove();
    		}
    	}
    	return dwdmPorts;
    }
    
    private Set getOscPorts() {
    	Set oscPorts = new HashSet();
    	sOscPort[] oscPortIndices = null;
    	try {
        	// An unsupported feature is logged at info and an inability to perform at severe;
        	// either leaves the list null, so an empty set is returned.
        	oscPortIndices = chassis.getDwdmOpticalSetupModel().getOscPortList();
    	} catch (FeatureUnsupported fu) {
    		db.info(fu.toString());
    	} catch (CannotPerform cp) {
			db.severe(cp.toString());
    	}
        IEntityModel entModel = null;

    	if (oscPortIndices != null) {
   	        for (int i = 0; i < oscPortIndices.length; i++) {
                // Each OSC entry names an entity index; an index missing from the entity table is
                // skipped after logging.
                try {
                    entModel = chassis.getEntityTableModel().getEntityModelByIndex(
                        oscPortIndices[i].oscPort);
                } catch (AbstractCmsNoSuchEntityException e) {
                    if (db.on()) SDebug.printStackTrace(e);
                }
    	        // The instanceof test also excludes null, so only TDM port models are collected.
    	        if (entModel != null && entModel instanceof TdmPortModel) {
    	            oscPorts.add((TdmPortModel)entModel);
    	        }
	        }
    	}
    	return oscPorts;
    }
    
    private void filterByChassis(List list) {
    	// Compared by object identity, not by chassis index.
    	Iterator iter = list.iterator();
    	while (iter.hasNext()) {
    		EntityModel entModel = (EntityModel)iter.next();
    		if (entModel.getChassis() != chassis) {
    			iter.remove();
    		}
    	}
    }

    private static boolean getDs1RetimingEnabled(PortModel portModel) 
    	throws UnsupportedOperation, NoSuchInterface, WrongInterfaceType {
	// False unless the port's module supports DS1 retiming and the interface is a DS1 line; only
	// then is the line's own retiming flag read.
	boolean isRetimingEnabled = false;
	
	IModuleModel moduleModel = portModel.getModuleModel(); 
	if (moduleModel instanceof IDs1Retiming && 
		((IDs1Retiming)moduleModel).supportsDs1Retiming()) {
	    IInterfaceModel intfModel = portModel.getInterfaceModel();
	    if (intfModel instanceof Ds1LineModel) {
	    	isRetimingEnabled = (((Ds1LineModel)intfModel).getDs1RetimingEnabled()); 
	    }
	}
	return isRetimingEnabled;
    }
    
	// Collects the DS1 ports (eq type 34) of the cards (class type 6) that support DS1 timing.
	private List getDs1Ports() {
		List ds1Ports = new ArrayList();
		List<EntityModel> cardModels = (List<EntityModel>) chassis.getDescendantsOfClassType(6);
		for (EntityModel cardModel : cardModels) {
			if (cardModel instanceof IDs1Timing && ((IDs1Timing)cardModel).supportsDs1Timing()) {
				// Only cards reporting DS1 timing support contribute their DS1 VT-mapped ports.
				ds1Ports.addAll(cardModel.getDescendantsOfEqType(eEqType._DS1_VT_MAPPED));
			}
		}
		return ds1Ports;
	}
	
	private List getE1Ports() {
		// All E1 ports under the chassis, with no card-level timing check.
		return chassis.getDescendantsOfEqType(eEqType._E1_PORT);
	}

	private boolean isPortOnWorkingCard(PortModel portModel) {
		// The module is cast to ModuleModel, so a port whose module model is of another type fails
		// here.
		ModuleModel mModel = (ModuleModel)portModel.getModuleModel();
		return !mModel.isProtectModule();
	}
	
	private Set getDs1RefCandidates() {
		Set dsPorts = new HashSet();
    	// A port is a candidate only if its card is not a protect module and DS1 retiming is off
    	// on it.
    	for (Iterator i = getDs1Ports().iterator(); i.hasNext(); ) {
    		try {
    			// Any of the three model exceptions skips just this port; the loop continues with
    			// the next one.
    			PortModel portModel = (PortModel)i.next();
    			if (isPortOnWorkingCard(portModel) &&
    				!getDs1RetimingEnabled(portModel)) {
    				dsPorts.add(portModel);
    			}
    		} catch (UnsupportedOperation uo) {
    		} catch (NoSuchInterface nsi) {
    		} catch (WrongInterfaceType wit) {
    		}
    	}
    	return dsPorts;
	}
	
	private Set getE1RefCandidates() {
		Set dsPorts = new HashSet();
    	for (Iterator i = getE1Ports().iterator(); i.hasNext(); ) {
    		try {
    			PortModel portModel = (PortModel)i.next();
    			// E1 ports skip the working-card check; the retiming helper returns false for them
    			// unless their module supports DS1 retiming and the interface is a DS1 line.
    			if (!getDs1RetimingEnabled(portModel)) {
    				dsPorts.add(portModel);
    			}
    		} catch (UnsupportedOperation uo) {
    		} catch (NoSuchInterface nsi) {
    		} catch (WrongInterfaceType wit) {
    		}
    	}
    	return dsPorts;
	}

	public String toString() {
		// Fixed text, carrying no chassis or state information.
		return "Sync[]";
	}
	
    public boolean isTimingSource(int index) throws NoSuchInterface {
    	// Checks the NE source list only; because that list ends with the internal clock entry,
    	// the internal clock's index also counts as a timing source.
    	boolean isTimingSource = false;
    	// Each call makes a fresh remote request; nothing is cached.
    	sInfo [] sInfos = getRefSources(eRef.NE);
    	for (int i = 0; i < sInfos.length; i++) {
    		if (sInfos[i].line == index) {
    			isTimingSource = true;
    			break;
    		}
    	}
    	return isTimingSource;
    }
    
    private SyncProvError detailedSyncProvError(xSyncProvError xspe) {
	// break down xSyncProvError into its alter egos
	RuntimeException spe = null;
	// Maps the reason code to a specific exception: 0 format, 1 coding, 2 AIS threshold, 3
	// facility, 4 reference source, 5 to 8 provisioning for mode, 9 SA bit.
	switch (xspe.reason.value()) {
	case 0:
	    spe = new SyncInvalidFormat(xspe);
	    break;
	case 1:
	    spe = new SyncInvalidCoding(xspe);
	    break;
	case 2: 
	    spe = new SyncInvalidAisThreshold(xspe);
	    break;
	case 3: 
	    spe = new SyncInvalidFacility(xspe);
	    break;
	case 4: 
	    spe = new SyncInvalidRefSource(xspe);
	    break;
	// cases 5 to 7 fall through to case 8
	case 5: 
	    new SyncInvalidExternalRefSource(xspe);
	case 6: 
	    new SyncRefSourceCombinationMaximumExceeded(xspe);
	case 7: 
	    new SyncSourceAlreadyDefinedForSlot(xspe);
	case 8: 
	    spe = new SyncInvalidProvisioningForMode(xspe);
	    break;
	case 9: 
	    spe = new SyncInvalidSabit(xspe);
	    break;
	default:
	    // Any reason code outside 0 to 9 yields the plain SyncProvError.
	    spe = new SyncProvError(xspe);
	    break;
	}
	return (SyncProvError) spe;
    }

}
