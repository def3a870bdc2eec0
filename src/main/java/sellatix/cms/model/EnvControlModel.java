/*
 * Wraps one remote environment control output, narrowed from the entity reference, as a port model
 * that reads and writes its state. Four inner value objects supply getValue and setValue, which
 * call the narrowed reference. The public getters turn a UserException into false or null and
 * print the trace. The setters rethrow it through doUnknown. The admin and service state are
 * derived from the settings record.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.EnvironControlOutput;
import sellatix.cms.idl.Equipment.EnvironControlOutputHelper;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.sEnvCtrlManOverRide;
import sellatix.cms.idl.Equipment.sEnvCtrlOutputConfig;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class EnvControlModel extends PortModel {
	private EnvironControlOutput    		envControlRef;
	private AutoClosed      				autoClosed;
	private CurrClosed      				currClosed;
	private SettingsEnvControl      		settings;
	private ManOverRide     				manOverRide;
	private String          				myString;
	
	
	public EnvControlModel(NodeModelDelegate parentDel, Entity ref, 
			int posInParent, eEqType type, eClass classType, int eqId) {
		// The class object is passed on to get a debug instance for this class.
		super(parentDel, ref, posInParent, type, classType, eqId, parentDel.getChildDebug(EnvControlModel.class));
		// The inner value classes all call envControlRef, so the narrowing must happen before any
		// of them is read or written.
		envControlRef = EnvironControlOutputHelper.narrow(ref);
		autoClosed = new AutoClosed(parentDel, "EnvControlModel.autoClosed");
		currClosed = new CurrClosed(parentDel, "EnvControlModel.currClosed");
		manOverRide = new ManOverRide(parentDel, "EnvControlModel.manOverRide");
		settings = new SettingsEnvControl(parentDel, "EnvControlModel.settings");
		myString = null;
	}
	
	public void init() {
		super.init();
	}
	
	/**
	 * No interface model belongs to this port, so callers always get null here.
	 */
	public IInterfaceModel getInterfaceModel() {
		return null;
	}
	
	public boolean autoClosed() {
		boolean retval;
		try {
			// The cast holds because AutoClosed.getValue wraps the remote boolean in a Boolean; on
			// a UserException the answer defaults to false.
			retval = ((Boolean)autoClosed.get()).booleanValue();
		}
		catch(UserException e) {
			retval = false;
			db.printStackTrace(e);
		}
		return retval;
	}
	
	public boolean currClosed() {
		boolean retval;
		try {
			retval = ((Boolean)currClosed.get()).booleanValue();
		}
		catch(UserException e) {
			retval = false;
			db.printStackTrace(e);
		}
		return retval;
	}
	
	public sEnvCtrlManOverRide manOverRide() {
		sEnvCtrlManOverRide retval;
		try {
			// Returns null when the remote read fails, so callers must check before use.
			retval = (sEnvCtrlManOverRide)manOverRide.get();
		}
		catch(UserException e) {
			retval = null;
			db.printStackTrace(e);
		}
		return retval;
	}
	
	public void manOverRide(sEnvCtrlManOverRide v) {
		try {
			manOverRide.set(v);
		}
		catch(UserException e) {
			// Unlike the getters, a failed write is not swallowed; it is rethrown with the
			// attribute name for context.
			throw doUnknown("manOverRide", e);
		}
	}
	
	public sEnvCtrlOutputConfig settings() {
		sEnvCtrlOutputConfig retval;
		try {
			retval = (sEnvCtrlOutputConfig)settings.get();
		}
		catch(UserException e) {
			retval = null;
			db.printStackTrace(e);
		}
		return retval;
	}
	
	public void settings(sEnvCtrlOutputConfig v) {
		try {
			settings.set(v);
		}
		catch(UserException e) {
			throw doUnknown("settings", e);
		}
	}
	
	public int getAdminState()
	throws NoSuchInterface {
		// If settings cannot be read, sConfig is null and the result stays -1; an enabled output
		// gives 0 and a disabled one gives 1.
		sEnvCtrlOutputConfig sConfig = settings();
		int retval = -1;
		if(sConfig != null) {
			retval = sConfig.enabled ? 0 : 1;
		}
		return retval;
	}
	
	public int getServiceStateType()
	throws NoSuchInterface {
		// Maps the admin state: 0 gives 102, 1 gives 104, and -1 from a failed read stays -1.
		int adminState = getAdminState();
		int ret = -1;
		if(adminState == 0)
			ret = 102;
		else if(adminState == 1)
			ret = 104;
		return ret;
	}
	
	public String toString() {
		// The text is built once and reused, so later changes to the position are not reflected.
		if(myString == null)
			try {
				StringBuffer buf = new StringBuffer();
				buf.append("EnvControl ");
				buf.append(getPositionInParent());
				buf.append("[");
				buf.append(super.toString());
				buf.append("]");
				myString = buf.toString();
			}
			catch(Exception e) {
				// Returned without caching, so the next call tries to build the full text again.
				return "EnvControl";
			}
		return myString;
	}
	
	class ManOverRide extends NonCachedValue {
		
		protected void setValue(Object newValue)
			throws UserException {
			// The new value must be an sEnvCtrlManOverRide, or the cast throws ClassCastException.
			envControlRef.setEnvCtrlOvrRide((sEnvCtrlManOverRide)newValue);
		}

		protected Object getValue()
			throws UserException {
			return envControlRef.manOverRide();
		}

		public Object outer() {
			return EnvControlModel.this;
		}

		public ManOverRide(NodeModelDelegate parent, String name) {
			super(parent, name);
		}
	}
	
	class SettingsEnvControl extends NonCachedValue {
		
		protected void setValue(Object newValue)
		throws UserException {
			envControlRef.setEnvCtrlSettings((sEnvCtrlOutputConfig)newValue);
		}
		
		protected Object getValue()
		throws UserException {
			return envControlRef.settings();
		}
		
		public Object outer() {
			return EnvControlModel.this;
		}
		
		public SettingsEnvControl(NodeModelDelegate parent, String name) {
			super(parent, name);
		}
	}
	
	class CurrClosed extends NonCachedValue {
		
		/**
		 * Writes are ignored, so this value is read-only through the model; the same holds for
		 * AutoClosed.
		 */
		protected void setValue(Object newValue)
		throws UserException {
		}
		
		protected Object getValue()
		throws UserException {
			return new Boolean(envControlRef.currClosed());
		}
		
		public Object outer() {
			return EnvControlModel.this;
		}
		
		public CurrClosed(NodeModelDelegate parent, String name) {
			super(parent, name);
		}
	}
	
	class AutoClosed extends NonCachedValue {
		
		protected void setValue(Object newValue)
		throws UserException {
		}
		
		protected Object getValue()
		throws UserException {
			return new Boolean(envControlRef.autoClosed());
		}
		
		public Object outer() {
			return EnvControlModel.this;
		}
		
		public AutoClosed(NodeModelDelegate parent, String name) {
			super(parent, name);
		}
	}
	
}
