/*
 * Wraps a remote orderwire entity as a port model and caches its configuration in an inner
 * CachedValue that reads and writes through the remote reference. settings() reads through the
 * cache and returns null on a UserException, while settings(sOrderwireConfig) writes through it
 * and rethrows failures as ProvisionError. The Db variants convert with settingsConvertType, which
 * init() sets, so init must run before them. toString caches a label based on slot parity, and
 * getOhChannelType picks its value from that label.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.Orderwire;
import sellatix.cms.idl.Equipment.OrderwireHelper;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.sOrderwireConfig;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.CORBA.UserException;

public class OrderwireModel extends OhTermPortModel {

	private Orderwire orderwireRef;
	private SettingsOrderwire settings;
	
	private String myString;
	/**
	 * 1 when the parent is an AiciModuleModel, otherwise 0; it keeps its default of 0 until init()
	 * runs.
	 */
	private int settingsConvertType;
	
	public OrderwireModel(NodeModelDelegate nm_, Entity entity, int parentType,
				eEqType myType, eClass baseClass, int provisioningWordOffset) {

		super(nm_, entity, parentType, myType, baseClass, provisioningWordOffset,
				nm_.getChildDebug(sellatix.cms.model.OrderwireModel.class));
		
		this.orderwireRef = OrderwireHelper.narrow(entity);
		this.settings = new SettingsOrderwire(nm_, "OrderwireModel.settings");
		
		myString = null;
	}

	public sOrderwireConfig settings() {
		try {
			return (sOrderwireConfig)settings.get();
		} catch (UserException e) {
			db.printStackTrace(e);
		}
		return null;
	}
	
	public OrderwireDbConfig getDbSettings() {
		
		// Reads through the cache, so a failed read hands null to the converter.
		return OrderwireConfigFactory.convert(settings(), settingsConvertType);
	}
	
	public void settings(sOrderwireConfig settingsIn)
										throws ProvisionError {
		try {
		    settings.set(settingsIn);
	    
		} catch (xProvisionError do_not_ignore) {
			db.printStackTrace(do_not_ignore);
			// Only xProvisionError maps to this message; any other UserException goes through
			// doUnknown.
			throw new ProvisionError("E2 Byte is in use by BLSR");
			
		} catch (UserException ignore) {
			db.printStackTrace(ignore);
			throw doUnknown("settings", ignore);
		}
		
	}
	
	public void setDbSettings(OrderwireDbConfig config) throws ProvisionError {
		
		settings(OrderwireConfigFactory.convert(config, settingsConvertType));
	}

	/*
	 *  @see sellatix.cms.model.OhTermPortModel#getOhChannelType()
	 */
	protected int getOhChannelType() { 
		
		// Depends on toString: position 3 under an Aici or Aic parent gives 3 % 2 == 1, so "LOW"
		// and 5; position 4 gives "EOW" and 6.
		if (toString() == "LOW") {
			return 5;
		} else {
			return 6;
		}
	}

	protected void updateLocal() {
		
		super.updateLocal();
		settings.update();
	}


	public void dispose() {
		
		settings.dispose();

		myString = null;
		
		super.dispose();
	}

	public void init() {
		super.init();
		
		settingsConvertType = (parent instanceof AiciModuleModel ? 1 : 0);
	}

	public void destroy() {
		super.destroy();
	}
	
	/**
	 * @return this object as a String
	 */
	public String toString() {
		// The label is cached only after it is built; if building it throws, the fallback is
		// returned uncached, so the next call tries again.
		if (myString == null) {
			try {
				if (parent instanceof AiciModuleModel ||
						parent instanceof AicModuleModel) {
					// type depends on slot position
					if (getPositionInParent() %2 == 1) // odd slot
						myString = "LOW";
					else
						myString = "EOW";				
				} else {
					myString = "ORDERWIRE";
				}
			} catch (Exception ex) {
				return "OrderwireModel" ;
			} 
		}
		return myString;
	}
	
	//--------------------------------------------------------
	// CachedValue-----------------------------------------
	
	class SettingsOrderwire extends CachedValue {
		
		public SettingsOrderwire(NodeModelDelegate md_, String desc_) {
			super(md_, desc_);
		}
		
		protected void setValue(Object value) throws UserException {
			orderwireRef.settings((sOrderwireConfig)value);		
		}
		
		protected Object getValue() throws UserException {
			return orderwireRef.settings();
		}
		
		protected Object cloneValue() {
			sOrderwireConfig vOri = (sOrderwireConfig)value;
			// Builds a new config from the cached value's five fields.
			return new sOrderwireConfig(vOri.level4wRcv, vOri.level4wXmt,
					vOri.level2wRcv, vOri.level2wXmt,
					vOri.buzzer
			);
		}
		
		public Object outer() {
			return OrderwireModel.this;
		}
	}


}
