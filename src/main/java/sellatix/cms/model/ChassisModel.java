/*
 * Wraps one chassis (shelf) device reference as a model object, turning device calls into model
 * results and device exceptions into the model's own error types. Each device operation goes
 * through a small inner value object whose set or get invokes one chassisModuleRef method. Only
 * shelf info is kept in a cached value, refreshed in updateLocal and released in dispose. The
 * synchronization model and environmental alarm table are created lazily and initialized by
 * init(). Many other getters simply hand back the owning node's models. Shelf id and shelf-scoped
 * alarm and event stores depend on whether the node is in multishelf mode.
 */
package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.ChassisModule;
import sellatix.cms.idl.Equipment.ChassisModuleHelper;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eModuleOp;
import sellatix.cms.idl.Equipment.eMultishelfLanConfig;
import sellatix.cms.idl.Equipment.sShelfInfo;
import sellatix.cms.idl.Equipment.xAlreadyLocked;
import sellatix.cms.idl.Equipment.xBusy;
import sellatix.cms.idl.Equipment.xDuplexLocked;
import sellatix.cms.idl.Equipment.xDuplexUnlocked;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Equipment.xInvalidData;
import sellatix.cms.idl.Equipment.xInvalidState;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.Equipment.xProtectActive;
import sellatix.cms.idl.Equipment.xProtectFailedOrMissing;
import sellatix.cms.idl.Equipment.xProtectLocked;
import sellatix.cms.idl.Equipment.xWorkingFailedOrMissing;
import sellatix.cms.idl.Equipment.xWorkingLocked;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.idl.Node.xInvalidOperation;
import sellatix.cms.idl.Node.xPwrMonInvalidHi;
import sellatix.cms.idl.Node.xPwrMonInvalidInc;
import sellatix.cms.idl.Node.xPwrMonInvalidLo;
import sellatix.cms.idl.Node.xPwrMonOrderError;
import sellatix.cms.idl.Node.xPwrMonSavLimits;
import sellatix.cms.idl.OnsError.eProvDataError;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.IEventStore;
import sellatix.cms.model.nedefaults.DefaultsManager;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.omg.CORBA.UserException;

public class ChassisModel extends MfgEntityModel implements IChassisModel
{
	//N-T
	private ChassisModule     chassisModuleRef;
	
	// contained models
	private SynchronizationModel syncModel;
	/**
	 * Like syncModel, left null by the constructor and created on first use by its getter, so
	 * dispose must tolerate null.
	 */
	private EnvAlarmTable        envModel;
	
	// CVs
	private PowerMonitor         powerMonitorNcv;
	/**
	 * The only device value held in a CachedValue; refreshed by updateLocal and released by
	 * dispose, unlike the pass-through values below.
	 */
	private ShelfInfoCV          shelfInfoCv;
	private LanConfig            lanConfigNcv;
	/**
	 * Holds the SC-mode delay as a boxed Short, which setValue unboxes before calling the device.
	 */
	private ScMultishelf         scMultishelfNcv;
	private NcMultishelf         ncMultishelfNcv;
	/**
	 * Its setValue takes no argument, so it is triggered with the no-argument set() call.
	 */
	private DisableMultishelf    disableMultishelfNcv;
	private UnprovisionChassis   unprovisionNcv;
	/**
	 * Carries the module operation to run; testChassisLamp sends TEST_LEDS through it.
	 */
	private TestLamp             testLamp;

	//Автомат DAO <--> Model
	private class PowerMonitor extends NonCachedValue
	{
		/**
		 * The description string is passed to the base value object along with the node delegate.
		 */
		public PowerMonitor( NodeModelDelegate nmdel, String desc)
		{
			super(nmdel, desc);
		}
		
		/**
		 * Any of the listed device exceptions propagate to setPowerMonitor, which maps each to its
		 * model counterpart.
		 */
		protected void setValue(Object o) throws xPwrMonSavLimits, xPwrMonOrderError, xPwrMonInvalidHi, xPwrMonInvalidLo, xPwrMonInvalidInc, xNotSupportedOnEquipment
		{
			// The trace message is printed only when debug output is on.
			if (ChassisModel.this.db.on()) 
				ChassisModel.this.db.println("PowerMonitor.setValue");
			//Вызов метода chassisModuleRef
			chassisModuleRef.setPwrMonValues((sPwrMonVoltage)o);
		}

		protected Object getValue() throws xNotSupportedOnEquipment
		{
			if (ChassisModel.this.db.on()) 
				ChassisModel.this.db.println("PowerMonitor.getValue");
			//Вызов метода chassisModuleRef
			return chassisModuleRef.getPwrMonValues();
		}

		/**
		 * Exposes the enclosing ChassisModel to code that only holds the value object.
		 */
		public Object outer()
		{
			return ChassisModel.this;
		}
	}
	//Автомат DAO <--> Model
	private class LanConfig extends NonCachedValue
	{
		public LanConfig( NodeModelDelegate nmdel, String desc)
		{
			super(nmdel, desc);
		}
		
		/**
		 * The eMultishelfLanConfig cast fails with ClassCastException if set is given another
		 * type.
		 */
		protected void setValue(Object o) throws xProvisionError, xNotSupportedOnEquipment
		{
			ChassisModel.this.db.fine("LanConfig.setValue");
			//Вызов метода chassisModuleRef
			chassisModuleRef.setMultishelfLanConfig((eMultishelfLanConfig) o);
		}

		public Object outer()
		{
			return ChassisModel.this;
		}
	}
	//Автомат DAO <--> Model
	private class ShelfInfoCV extends CachedValue
	{
		public ShelfInfoCV( NodeModelDelegate nmdel, String desc)
		{
			super(nmdel, desc);
		}
		
		/**
		 * Reads shelf info from the device; the enclosing CachedValue decides when this is called
		 * again.
		 */
		protected Object getValue()
		{
			ChassisModel.this.db.fine("ShelfInfoCV.getValue");
			//Вызов метода chassisModuleRef
			return chassisModuleRef.getShelfInfo();
		}

		public Object outer()
		{
			return ChassisModel.this;
		}
	}
	//Автомат DAO <--> Model
	private class ScMultishelf extends NonCachedValue
	{
		
		public ScMultishelf( NodeModelDelegate nmdel, String desc)
		{
			super(nmdel, desc);
		}
		
		/**
		 * The Short cast matches enableMultishelfAsSc, which boxes its delay argument before
		 * calling set.
		 */
		protected void setValue(Object o) throws xProvisionError, xNotSupportedOnEquipment, xInvalidData
		{
			ChassisModel.this.db.fine("ScMultishelf.setValue");
			//Вызов метода chassisModuleRef
			chassisModuleRef.enableMultishelfAsSc(((Short)o).shortValue());
		}

		public Object outer()
		{
			return ChassisModel.this;
		}
	}
	//Автомат DAO <--> Model
	private class DisableMultishelf extends NonCachedValue
	{
		
		public DisableMultishelf( NodeModelDelegate nmdel, String desc)
		{
			super(nmdel, desc);
		}
		
		/**
		 * xInUse from the device reaches disableMultishelf and becomes ResourceInUse.
		 */
		protected void setValue() throws xProvisionError, xNotSupportedOnEquipment, xInUse
		{	
			ChassisModel.this.db.fine("DisableMultishelf.setValue");
			//Вызов метода chassisModuleRef
			chassisModuleRef.disableMultishelf();
		}

		public Object outer()
		{
			return ChassisModel.this;
		}
	}
	//Автомат DAO <--> Model
	private class NcMultishelf extends NonCachedValue
	{
		
		public NcMultishelf( NodeModelDelegate nmdel, String desc)
		{
			super(nmdel, desc);
		}
		
		/**
		 * The same LAN configuration type is used here as for LanConfig, so one value selects the
		 * NC-mode LAN setup.
		 */
		protected void setValue(Object o) throws xProvisionError, xNotSupportedOnEquipment
		{
			ChassisModel.this.db.fine("NcMultishelf.setValue");
			//Вызов метода chassisModuleRef
			chassisModuleRef.enableMultishelfAsNc((eMultishelfLanConfig) o);
		}

		public Object outer()
		{
			return ChassisModel.this;
		}
	}
	//Автомат DAO <--> Model
	private class UnprovisionChassis extends NonCachedValue
	{
		
		public UnprovisionChassis( NodeModelDelegate nmdel, String desc)
		{
			super(nmdel, desc);
		}
		
		/**
		 * No argument is needed; the device unprovisions the chassis this reference was narrowed
		 * from.
		 */
		protected void setValue() throws xProvisionError, xInUse
		{
			ChassisModel.this.db.fine("unprovision");
			//Вызов метода chassisModuleRef
			chassisModuleRef.unprovision();
		}

		public Object outer()
		{
			return ChassisModel.this;
		}
	}
	//Автомат DAO <--> Model
	private class TestLamp extends NonCachedValue
	{
		
		public TestLamp( NodeModelDelegate nmdel, String desc)
		{
			super(nmdel, desc);
		}
		
		/**
		 * Declares the base UserException, so every device exception from doCommand reaches
		 * testChassisLamp's catch chain.
		 */
		protected void setValue(Object o) throws UserException
		{
			chassisModuleRef.doCommand((eModuleOp)o );
		}
	}
	
	/**
	 * Creates a new ChassisModel from a <code>Chassis</code> reference.
	 * 
	 * @param nmdel The container model delegate.
	 * @param entity The entity reference for this chassis.
	 * @param entityIndex The entity index for this chassis.
	 * @param eqt The equipment type for this chassis.
	 * @param eqclazz the class type for this chassis.
	 * @param pim The position of this chassis in the node.
	 */
	public ChassisModel(NodeModelDelegate nmdel, 
			            Entity            entity,
			            int               entityIndex, 
			            eEqType           eqt, 
			            eClass            eqclazz, 
			            int               pim )
	{
		// The superclass must run first because the debug name below calls getShelfId(), which
		// reads the node delegate's multishelf flag and the position in parent.
		super(nmdel, entity, entityIndex, eqt, eqclazz, pim, null);

		//Отладка
		setDebug(nmdel.getDebug().getChildDebug(new StringBuffer().append("Chassis").append(getShelfId()).toString()));
		
		//Преобразовать CORBA - Entity к CORBA - ChassisModule
		chassisModuleRef  = ChassisModuleHelper.narrow(entity);
		
		//Инициализация
		syncModel         = null;
		// Both contained models stay null until getSyncModel or getEnvAlarmTable creates them.
		envModel          = null;
		
		//CV для взаимодействия с DAO
		powerMonitorNcv   = new PowerMonitor(nmdel, "ChassisModel.powerMonitor");
		shelfInfoCv       = new ShelfInfoCV(nmdel, "ChassisModel.shelfInfo");
		lanConfigNcv      = new LanConfig(nmdel, "ChassisModel.lanConfig");
		unprovisionNcv    = new UnprovisionChassis(nmdel, "ChassisModel.UnprovisionChassis");
		ncMultishelfNcv   = new NcMultishelf(nmdel, "ChassisModel.enableMultishelfAsNc"); 
		scMultishelfNcv   = new ScMultishelf(nmdel, "ChassisModel.enableMultishelfAsSc"); 
		disableMultishelfNcv = new DisableMultishelf(nmdel, "ChassisModel.disableMultishelf"); 
		testLamp          = new TestLamp(nmdel, "ChassisModel.testLamp");
	}
	
	/**
	 * Refreshes the cached shelf info; a failure is logged and traced but not rethrown, and
	 * setChanged runs either way, so observers are still flagged as changed when the refresh
	 * fails.
	 */
	protected void updateLocal()
	{
		Exception e;
		e = updateCV(shelfInfoCv);
		
		if (e != null)
		{
			db.println(new StringBuffer().append("updateLocal caught ").append(e).toString());
			if (db.on()) SDebug.printStackTrace(e);
		}
		
		setChanged();
		super.updateLocal();
	}
	
	/**
	 * Releases resources in order: cached shelf info, sync model, then environment table, with the
	 * superclass last. A failure in the environment table is only logged, so the superclass
	 * cleanup still runs.
	 */
	public void dispose()
	{
		disposeCV(shelfInfoCv);
		disposeModel(syncModel);

		Exception e = disposeEnvModel(envModel);
		
		if (e != null)
		{
			db.println(new StringBuffer().append("dispose caught ").append(e).toString());
			if (db.on()) SDebug.printStackTrace(e);
		}
		
		super.dispose();
	}
	
	/**
	 * Unlike dispose, the superclass is destroyed first and the sync model afterwards; an error
	 * from the sync model is logged, not thrown.
	 */
	public void destroy()
	{
		super.destroy();
		
		Exception e = destroyModel(syncModel);
		
		if (e != null)
		{
			db.println(new StringBuffer().append("destroy caught ").append(e).toString());
			if (db.on()) SDebug.printStackTrace(e);
		}
	}
	
	/**
	 * Calling the lazy getters here means init also creates the sync model and environment table
	 * if they do not exist yet.
	 */
	public void init()
	{
		super.init();

		if (db.on()) 
			db.println("init(): synchronizationModel.init()");
		getSyncModel().init();		//SynchronizationModel.init

		if (db.on()) 
			db.println("init(): envAlarmTable.init()");
		getEnvAlarmTable().init();	//getEnvAlarmTable().init()
	}
	
	public int getShelfId()
	{
		return getShelfId(isMultishelf());
	}
	
	/**
	 * Single-shelf nodes always report shelf 1; in multishelf mode the id is the chassis position
	 * in its parent, so a chassis at position 3 reports 3.
	 */
	public int getShelfId(boolean mshelf)
	{
		int shelfId = 1;
		if (mshelf)
		{
			shelfId = getPositionInParent();
		}
		return shelfId;
	}
	
	//----------------------------------------------------------
	public void setShelfId(int shelfId) throws ProvisionError
	{
		throw new EMCProvisionError(eProvDataError.FAIL_SHELF_ID_PROVISION, getPlatform());
	}
	//----------------------------------------------------------
	
	/**
	 * Returns the shelf information for this chassis.
	 * @return the ShelfInfo structure for this chassis.
	 */
	public ShelfInfo getShelfInfo()
	{
		try
		{
			//Получить данные из MFG DAO - сервера через лок копии
			sShelfInfo shelfInfo = (sShelfInfo) shelfInfoCv.get();
		
			// take the position from the shelf info known for this chassis
			try 
			{
				// The position from the node's chassis list replaces the position reported by the
				// device; if that list has no entry for this chassis, the device's position is
				// kept and the error is only traced under debug.
				shelfInfo.position = ChassisModels.getInstance(getNodeModelDelegate()).getShelfInfoForChassis(this).position;
			}
			catch (AbstractCmsNoSuchEntityException e)
			{
				if (db.on)
				{
					SDebug.printStackTrace(e);
				} 
			} 

			//парсинг данных CORBA и преобразование их в более "читаемые"
			return ShelfInfoFactory.getShelfInfo((sShelfInfo) shelfInfoCv.get(), isMultishelf());
		}
		catch (UserException ue)
		{
			// Any device exception is converted through doUnknown, so callers see no checked
			// exception.
			throw doUnknown("getShelfInfo", ue);
		}
	}
	
	/**
	 * Set the Shelf's Lan Configuration setting
	 * @param config the setting represented in EMC terms
	 * @throws ProvisionError the error description
	 */
	public void setLanConfig(eMultishelfLanConfig config) throws ProvisionError
	{
		try
		{
			lanConfigNcv.set(config);
		}
		catch (xProvisionError pe)
		{
			throw new EMCProvisionError(pe, getPlatform());
		}
		catch (UserException e)
		{
			throw doUnknown("setMultishelfLanConfig", e);
		}
	}
	
	/**
	 * Disables multishelf mode.
	 * @throws ProvisionError if error occurs in disabling multishelf
	 * @throws ResourceInUse if status is not matched node or for some other reason it cannot be disabled.
	 * @throws NotSupportedOnEquipment if multishelf is not supported on platform. 
	 */
	public void disableMultishelf() throws ProvisionError, ResourceInUse, NotSupportedOnEquipment
	{
		// Checked before any device call: a shelf in the SC role is refused with
		// MS_DISABLE_NOT_ALLOWED. The check costs a shelf info read.
		if (getShelfInfo().getShelfRole() == ShelfInfo.IShelfRole.SHELF_ROLE_SC)
		{
			//Multishelf must be disabled from the LCD
			throw new EMCProvisionError(eProvDataError.MS_DISABLE_NOT_ALLOWED, 
				new String[] {"It must be disabled using the LCD."}, getPlatform());
		}
		
		try
		{
			disableMultishelfNcv.set();
		}
		catch (xNotSupportedOnEquipment ne)
		{
			throw new NotSupportedOnEquipment(ne.message);
		}
		catch (xProvisionError pe)
		{
			// Every device provision error here is reported with the fixed "not enabled" text.
			throw new EMCProvisionError(pe, "Multishelf is not enabled on this node!", getPlatform());
		}
		catch (xInUse inUse)
		{
			throw new ResourceInUse(inUse);
		}
		catch (UserException e)
		{
			throw doUnknown("disableMultishelf", e);
		}
	}
	
	/**
	 * enableMultishelfAsSc
	 * @param delay the wait timer for default routes to be enabled
	 * @throws ProvisionError
	 * @throws NotSupportedOnEquipment
	 * @throws InvalidData if delay is invalid
	 */
	public void enableMultishelfAsSc(short delay) throws ProvisionError,
														 NotSupportedOnEquipment,
														 InvalidData
	{
		try
		{
			scMultishelfNcv.set(new Short(delay));
		}
		catch (xNotSupportedOnEquipment ne)
		{
			throw new NotSupportedOnEquipment(ne.message);
		}
		catch (xInvalidData ide)
		{
			throw new InvalidData(ide);
		}
		catch (xProvisionError pe)
		{
			// Provision errors are reported with the fixed "already in SC mode" text whatever the
			// device's data error.
			throw new EMCProvisionError(pe, "This shelf is already in SC mode.", getPlatform());
		}
		catch (UserException e)
		{
			throw doUnknown("setMultishelfAsSc", e);
		}
	}
	
	/**
	 * Set up a test for the hardware
	 * @throws ProtectFailedOrMissing
	 * @throws WorkingFailedOrMissing
	 * @throws AlreadyLocked
	 * @throws ProtectLocked
	 * @throws WorkingLocked
	 * @throws ProtectActive
	 * @throws InvalidState
	 * @throws DuplexLocked
	 * @throws DuplexUnlocked
	 */
	public void testChassisLamp() throws ProtectFailedOrMissing, 
												WorkingFailedOrMissing, 
												AlreadyLocked, 
												ProtectLocked,
												WorkingLocked, 
												ProtectActive, 
												InvalidState, 
												DuplexLocked, 
												DuplexUnlocked, 
												ProvisionError,
												Busy
	{
		try
		{
			// The entity index is printed in hex in the debug trace.
			if (db.on())
				db.println(new StringBuffer().append("doCommand(): ")
								   .append(EnumStrings.getStrings(eModuleOp.TEST_LEDS))
								   .append(" for ")
								   .append(Integer.toHexString(getEntityIndex())).toString());
			testLamp.set(eModuleOp.TEST_LEDS);
		}
		catch (xProtectFailedOrMissing e)
		{
			throw new ProtectFailedOrMissing(e);
		}
		catch (xWorkingFailedOrMissing e)
		{
			throw new WorkingFailedOrMissing(e);
		}
		catch (xAlreadyLocked e)
		{
			throw new AlreadyLocked(e);
		}
		catch (xProtectLocked e)
		{
			throw new ProtectLocked(e);
		}
		catch (xWorkingLocked e)
		{
			throw new  WorkingLocked(e);
		}
		catch (xProtectActive e)
		{
			throw new ProtectActive(e);
		}
		catch (xInvalidState e)
		{
			throw new InvalidState(e);
		}
		catch (xDuplexLocked e)
		{
			throw new DuplexLocked(e);
		}
		catch (xDuplexUnlocked e)
		{
			throw new DuplexUnlocked(e);
		}
		catch (xProvisionError e)
		{
			throw new EMCProvisionError(e, getPlatform());
		}
		catch (xBusy e)
		{
			throw new Busy(e);
		}
		catch (UserException e)
		{
			throw doUnknown("doCommand", e);
		}
	}
	
	public void enableMultishelfAsNc(eMultishelfLanConfig lanConfig) throws ProvisionError, NotSupportedOnEquipment
	{
		try
		{
			ncMultishelfNcv.set(lanConfig);
		}
		catch (xNotSupportedOnEquipment nse)
		{
			throw new NotSupportedOnEquipment(nse.message);
		}
		catch (xProvisionError pe)
		{
			// Only one data error value gets the custom message; every other provision error is
			// wrapped with the platform's default text.
			switch(pe.dataError.value())
			{
				case 71: // shelf already in NC mode
					throw new EMCProvisionError(pe, "This shelf is already in NC mode!", getPlatform());
				default:
					throw new EMCProvisionError(pe, getPlatform());
			}
		}	
		catch (UserException e)
		{
			throw doUnknown("setMultishelfAsNc", e);
		}
	}
	
	public void unprovision() throws ProvisionError, ResourceInUse
	{
		try
		{
			unprovisionNcv.set();
		}
		catch (xProvisionError pe)
		{
			throw new EMCProvisionError(pe, getPlatform());		  
		}
		catch (xInUse inuse)
		{
			throw new ResourceInUse(inuse);		  
		}
		catch (UserException ue)
		{
			throw doUnknown("unprovisionShelf", ue);
		}
	}

	/**
	 * Returns the Synchronization model associated with this node.
	 * @return the <code>SynchronizationModel</code> for this node.
	 */
	public SynchronizationModel getSyncModel()
	{
		// Lazily created on first call and reused afterwards; not synchronized, so concurrent
		// first calls could each create one.
		if (syncModel == null)
		{
			syncModel = new SynchronizationModel(this);
		}
		return syncModel;
	}
	
	//-------------------------------------------------------------------------
	public DwdmRingModelDelegate getDwdmRingModelDelegate()
	{
		return this.node.getDwdmRingModelDelegate();
	}
	
	public IEtherBridgeModel getEtherBridgeModel()
	{
		return this.node.getEtherBridgeModel();
	}	
	public OhConnectionModelsDelegate  getOhConnectionModels()
	{
		return (OhConnectionModelsDelegate)node.getOhConnectionModels();
	}
	
	public ElementModelsDelegate getElementModels()
	{
		return node.getElementModelsDelegate();
	}
	
	public EntityTableModel getEntityTableModel()
	{
		return node.getEntityTableModel();
	}
	public IEntityTableModel getEntityTable()
	{
		return getEntityTableModel();
	}
	
	public EnvAlarmTable getEnvAlarmTable()
	{
		if (envModel == null)
		{
			envModel = new EnvAlarmTable(this);
		}
		return envModel;
	}
	
	public DwdmOpticalSetupModel getDwdmOpticalSetupModel()
	{
		return node.getDwdmOpticalSetupModel();
	}
	public ITermConnectionModel getSdccTermConnectionModel()
	{
		return node.getSdccTermConnectionModel();
	}
	public ITermConnectionModel getLdccTermConnectionModel()
	{
		return node.getLdccTermConnectionModel();
	}
	public ITermConnectionModel getGccTermConnectionModel()
	{
		return node.getGccTermConnectionModel();
	}
	public ITermConnectionModel getOscTermConnectionModel()
	{
		return node.getOscTermConnectionModel();
	}

	public IPlatform getPlatform()
	{
		return node.getPlatform();
	}
	public EventDispatcher getDispatcher()
	{
		return node.getDispatcher();
	}
	public IorRepository getIorRepository()
	{
		return node.getIorRepository();
	}
	public TDMTerminology getTDMTerminology()
	{
		return node.getTDMTerminology();
	}
	
	public IAlarmModel getAlarmModel()
	{
		return node.getAlarmModel();
	}
	public IConnectionModels getConnectionModels()
	{
		return node.getConnectionModels();
	}
	public DefaultsManager getDefaultsManager()
	{
		return node.getDefaultsManager();
	}
	public int getFramingType()
	{
		return node.getFramingType();
	}
	/**
	 * For a single-shelf node the whole element alarm store is returned; in multishelf mode only
	 * the sub-store for this shelf's id, e.g. shelf 2's store for the chassis at position 2.
	 */
	public IAlarmStore getShelfAlarmStore()
	{
		ElementAlarmStore elementStore = (ElementAlarmStore)getNodeModel().getElementAlarmStore();
		IAlarmStore store = elementStore;
		if (isMultishelf())
		{
			store = elementStore.getShelfAlarmStore(getShelfId());
		}

		return store;
	}
	/**
	 * Chooses the store the same way as getShelfAlarmStore: the element-wide event store, or the
	 * per-shelf store in multishelf mode.
	 */
	public IEventStore getShelfEventStore()    
	{
		ElementEventStore elementStore = (ElementEventStore)getNodeModel().getElementEventStore();
		IEventStore store = elementStore;
		if (isMultishelf())
		{
			store = elementStore.getShelfEventStore(getShelfId());
		}
		
		return store;
	}
	
	/**
	 * Read straight from the device on every call; device exceptions become unchecked through
	 * doUnknown.
	 */
	public sPwrMonVoltage getPowerMonitor()
	{
		try
		{
			return (sPwrMonVoltage)powerMonitorNcv.get();
		}
		catch (UserException ue)
		{
			throw doUnknown("getPowerMonitor", ue);
		}
	}

	public void setPowerMonitor(sPwrMonVoltage values) throws 
			AbstractCmsIOException, PwrMonOrderError, PwrMonInvalidHi, 
						   PwrMonInvalidLo, PwrMonInvalidInc, 
						   PwrMonSavLimits, NotSupportedOnEquipment, InvalidOperation
	{
		try
		{
			powerMonitorNcv.set(values);
		}
		catch (xPwrMonOrderError e)
		{
			throw new PwrMonOrderError(e);			
		}
		catch (xPwrMonInvalidHi e)
		{
			throw new PwrMonInvalidHi(e);			
		}
		catch (xPwrMonInvalidLo e)
		{
			throw new PwrMonInvalidLo(e);			
		}
		catch (xPwrMonInvalidInc e)
		{
			throw new PwrMonInvalidInc(e);			
		}
		catch (xPwrMonSavLimits e)
		{
			throw new PwrMonSavLimits(e);			
		}
		catch (xNotSupportedOnEquipment e)
		{
			throw new NotSupportedOnEquipment(e);
		}
		catch (xInvalidOperation e)
		{
			// The device's invalid-operation error is replaced by a fixed message about platform
			// support.
			throw new InvalidOperation("Platform does not support power monitoring");
		}
		catch (UserException ue)
		{
			throw doUnknown("setPowerMonitor", ue);
		}
	}
	
	
	public String toString()
	{
		return new StringBuffer().append("ChassisModel[").append(toShortString()).append("]").toString();
	}
	
	public String getEqTypeName()
	{
		// In multishelf mode the type name is the shelf role from getShelfInfo, which reads device
		// data; otherwise the superclass name is used.
		return isMultishelf() ? getShelfInfo().getShelfRole().toString() : super.getEqTypeName();
	}
	
	public boolean isMultishelf()
	{
		return getNodeModelDelegate().isMultishelf();
	}
	
	/**
	 * Collects descendants of two class types always, and of a third only when the platform's
	 * isFanTrayAlarmable reports true.
	 */
	public List getProvAlarmEntities()
	{
		List models = new ArrayList();

		// These are alarmable - add to received list
		models.addAll(getDescendantsOfClassType(6));
		models.addAll(getDescendantsOfClassType(1));
		if(getNodeModelDelegate().getPlatform().isFanTrayAlarmable())
		{
			models.addAll(getDescendantsOfClassType(4));
		}

		return models;
	}
    public Observable[] getProvAlarmObservables()
    {
		List entities = getDescendantsOfClassType(2);
		entities.addAll(getDescendantsOfClassType(7));
		// The array store requires every collected entity to be an Observable, otherwise toArray
		// throws ArrayStoreException.
		return (Observable[])entities.toArray(new Observable[entities.size()]);
    }
	public Boolean getSuppressAlarmsFlag()
	{
		return new Boolean(getSuppressAlarms());
    }


	/**
	 * Returns the exception instead of throwing it, so dispose can log it and still finish; a null
	 * model is skipped and yields null.
	 */
	private Exception disposeEnvModel(EnvAlarmTable model)
	{
		try
		{
			if (model != null)
			{
				model.dispose();
			}
		}
		catch (Exception e)
		{
			db.println(new StringBuffer().append("Exception occurred while trying to dispose ").append(model).toString());
			if (db.on()) SDebug.printStackTrace(e);
			return e;
		}
		return null;
	}
	
	// base offset for event indices of this chassis
	int eventIndexBase()
	{
		// Event indices of this chassis start one below its entity index, e.g. entity index 5
		// gives base 4.
		return getEntityIndex() - 1;
	}
	
	/**
	 * Reports false when the node has no entity table model; otherwise asks it about this
	 * chassis's shelf id.
	 */
	public boolean hasActiveTCC2P() 
	{
		boolean bTCC2P = false;
		EntityTableModel etm = getEntityTableModel();
		if (null != etm)
		{
			bTCC2P = etm.hasActiveTCC2P(getShelfId());
		}
		return bTCC2P;
	}

	/**
	 * Same null handling as hasActiveTCC2P, for the standby case.
	 */
	public boolean hasStandbyTCC2P() 
	{
		boolean bTCC2P = false;
		EntityTableModel etm = getEntityTableModel();
		if (null != etm)
		{
			bTCC2P = etm.hasStandbyTCC2P(getShelfId());
		}
		return bTCC2P;
	}
	
}
