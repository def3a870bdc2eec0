/*
 * Wraps one remote YCable object for the view layer, exposing its provision (main and protect
 * entity indices, reversion, bidirectional flag) and its protection operation as Java getters and
 * setters. Each attribute goes through an inner value proxy: CachedValue subclasses fetch and hold
 * remote values, and NonCachedValue subclasses send writes straight to the remote object. The
 * remote reference is narrowed lazily from the element reference and then reused by every proxy.
 * Remote UserExceptions are mapped to model exceptions, and updateLocal, dispose and toString
 * manage the caches and the cached label.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetTopology.YCable;
import sellatix.cms.idl.SonetTopology.YCableHelper;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.eProtectionOp;
import sellatix.cms.idl.SonetTopology.sYCableItem;
import sellatix.cms.idl.SonetTopology.sYCableProvision;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xInvalidProtectionOp;
import sellatix.util.EnumStrings;

import org.omg.CORBA.UserException;

/**
* This class contains the view-oriented wrapper for the YCable data type.
*/

public class YCableModel extends ElementModel implements IYCableModel {

	// local cache of CORBA object reference
	private YCable yCableRef = null;

	// proxyReals
	private ProtectionOp	protectionOp;
	private Provision		provision;
	private Reversion		reversion;
	private Bidirectional	bidirectional;
	private Delete				delete;
	private ProtectEntityType protectEntityType;
	private MainEntityType mainEntityType;
	
	// cached string representation
	private String myString;

	/**
	* Initializes the YCableModel.
	*/
	public YCableModel(NodeModelDelegate nodeModelDelegate, int index, sYCableItem sycf) {
		super(nodeModelDelegate, index, sycf.element, nodeModelDelegate.getChildDebug(YCableModel.class));
		// localInit must run before setAttributes, because setAttributes writes into the provision
		// proxy, which is still null until localInit creates it.
		localInit();
		setAttributes(sycf);
		// Clearing the label makes the first toString build it from the provision that was just
		// set.
		this.myString = null;
	}

	/**
	* Initialize all of the nested classes that are used in the data model.
	*/
	private void localInit() {
		// Every proxy shares the same delegate and is labelled with its owning field's name.
		NodeModelDelegate nod = getNodeModelDelegate();
		provision = new Provision(nod, "YCableModel.provision");
		protectionOp = new ProtectionOp(nod, "YCableModel.protectionOp");
		reversion = new Reversion(nod, "YCableModel.reversion");
		bidirectional = new Bidirectional(nod, "YCableModel.bidirectional");
		delete = new Delete(nod, "YCableModel.delete");
		protectEntityType = new ProtectEntityType(nod, "YCableModel.protectEntityType");
		mainEntityType = new MainEntityType(nod, "YCableModel.mainEntityType");
	}

	public void init() {
		super.init();
		// After the base init, the element index is replaced by the main entity index from the
		// provision, so getIndex reports the main entity from then on.
		setIndex( getMainEntityIndex() );
	}

	/**
	* Get the CORBA object reference for this element.
	*/
	private YCable getYCableRef() {
		// The narrow happens once, and every later call reuses the cached reference.
		if (yCableRef == null) {
			yCableRef = YCableHelper.narrow(getElementRef());
		}
		return yCableRef;
	}


	/**
	* Update local variables in the ElementModel with values from a sYCableItem struct.
	*/
	public void setAttributes(sYCableItem sycf) {
		super.setAttributes(sycf.elementData);

		// Hands the struct's provision to the provision proxy, which getProvision and the index
		// getters read through.
		provision.setValueExternally(sycf.provision);
	}

	/**
	* Tell if the YCableModel is tied to a particular PGE.
	*/
	boolean referencesEntityIndex(int ei) {
		// True when ei matches either end; for example, with main 3 and protect 5, ei 5 gives true
		// and ei 4 gives false.
		return ei==getMainEntityIndex() || ei==getProtectEntityIndex();
	}

	/**
	* Get an array of the entityIndices for this model.
	*/
	int[] getIndices() {
		// The order is fixed: slot 0 holds the main index and slot 1 the protect index.
		int[] ns = new int[2]; 
		ns[0] = getMainEntityIndex();
		ns[1] = getProtectEntityIndex();
		return ns;
	}

	/**
	* Get protectionOp.
	*/
	public eProtectionOp getProtectionOp() throws AbstractCmsIOException {
		try {
			return (eProtectionOp) protectionOp.get();
		} catch (UserException ce) {
			// Any UserException from the proxy is passed to doUnknown together with the method
			// name, and the result is thrown.
			throw NodeModelDelegate.doUnknown(db, "getProtectionOp", ce);
		}
	}

	/**
	* Get protection.
	*/
	public int getProtection() {
		// Returns the enum's integer code; setProtection goes the other way through from_int.
		return getProtectionOp().value();
	}

	/**
	* Set protectionOp.
	*/
	public void setProtectionOp(eProtectionOp pop) throws InvalidProtectionOp, InternalCommError {
		try {
			// xInvalidProtectionOp and xInternalCommError are mapped to their model exceptions;
			// every other UserException goes to doUnknown.
			protectionOp.set(pop);
		} catch (xInvalidProtectionOp e) {
		    throw new InvalidProtectionOp(e);
		} catch (xInternalCommError e) {
			throw new InternalCommError(e);
		} catch (UserException ce) {
			throw NodeModelDelegate.doUnknown(db, "setProtectionOp", ce);
		}
	}

	/**
	* Set protection.
	*/
	public void setProtection(int tpop)   throws InvalidProtectionOp, InternalCommError {
		setProtectionOp(eProtectionOp.from_int(tpop));
	}

	/**
	* Get provision.
	*/
	public sYCableProvision getProvision() {
		try {
			return (sYCableProvision) provision.get();
		} catch (UserException ce) {
			throw NodeModelDelegate.doUnknown(db, "getProvision", ce);
		}
	}

	/**
	* Get protectEntityIndex.
	*/
	public int getProtectEntityIndex() {
		// Each call reads the whole provision struct through the proxy and picks out one field.
		return getProvision().protect;
	}

	/**
	* Get mainEntityIndex.
	*/
	public int getMainEntityIndex() throws AbstractCmsIOException {
		return getProvision().main;
	}

	/**
	* Get protectEntityModel.
	*/
	public IEntityModel getProtectEntityModel() throws AbstractCmsNoSuchEntityException {
		// Resolves the index through the node's entity table, which may throw if no entity has
		// that index.
		return node.getEntityTableModel().getEntityModelByIndex( getProtectEntityIndex() );
	}

	/**
	* Get mainEntityModel.
	*/
	public IEntityModel getMainEntityModel() throws AbstractCmsNoSuchEntityException {
		return node.getEntityTableModel().getEntityModelByIndex( getMainEntityIndex() );
	}

	/**
	* Get reversion.
	*/
	public IRevertiveBehavior getReversion() {
		// The factory turns the provision's reversion struct into the view interface; setReversion
		// uses the same factory in the other direction.
		return RevertiveBehaviorFactory.getIRevertiveBehavior(getProvision().reversion);

	}

	public void setReversion1(RevertiveBehavior _reversion) {
		setReversion(_reversion); // implemented below
	} // end of setReversion1()


					/**
					 * Set reversion.
					 */
					public void setReversion(IRevertiveBehavior value) {
						try {
							// Writes go to the remote object through the Reversion proxy, while
							// reads come from the provision struct, not from this proxy.
							reversion.set(RevertiveBehaviorFactory.getRevertiveBehavior(value));
						} catch (UserException ce) {
							throw NodeModelDelegate.doUnknown(db, "setReversion", ce);
						}
					}

	/**
	* Get bidirectional.
	*/
	public boolean isBidirectional() {
		return getProvision().bidirectional;
	}

	/**
	* Set bidirectional.
	*/
	public void setBidirectional(boolean value) throws ProvisionError {
		try {
			// The value is boxed because proxies take Object; Bidirectional.setValue unboxes it
			// again.
			bidirectional.set(new Boolean(value));
		} catch (xProvisionError e) {
			throw new ProvisionError(e);
		} catch (UserException ce) {
			throw NodeModelDelegate.doUnknown(db, "setBidirectional", ce);
		}
	}

	/**
	* Get the index of the entity which is working if there is a problem along the cable.
	* @return Returns the index of the entity which is working in YCable (1+1).
	*/
	public int getWorkingEntityIndex() {
		// In this model the main entity is treated as the working entity.
		return getMainEntityIndex();
	} // end of getWorkingEntityIndex()

	/**
	* Set forceSwitchToWorking.
	*/
	public void setForceSwitchToWorking() throws InvalidProtectionOp, InternalCommError {
		setProtectionOp(eProtectionOp.FORCE_SWITCH_TO_WORKING);
	}

	/**
	* Set forceSwitchToProtect.
	*/
	public void setForceSwitchToProtect() throws InvalidProtectionOp, InternalCommError {
		setProtectionOp(eProtectionOp.FORCE_SWITCH_TO_PROTECT);
	}

	/**
	* Set clear.
	*/
	public void setClear() throws InvalidProtectionOp, InternalCommError {
		setProtectionOp(eProtectionOp.CLEAR);
	}

	/**
	* Tell if the YCable is clear.
	*/
	public boolean isClear() {
		// Enum constants are compared by identity.
		return getProtectionOp() == eProtectionOp.CLEAR;
	}

	/**
	* Get the PoolModel of the specified pool type.
	*/
	protected IPoolModel getPoolModel(int p) { 
		// A YCable has no pools, so any pool type gives null.
		return null;
	}

	/**
	* Does this YCableModel contain this PoolModel?
	*/
	protected boolean containsPool(PoolModel pool) {
		return false;
	}

	/**
	* Delete an YCableModel.
	*/
	public void delete() throws Busy {
		try {
			delete.set();
		} catch (xBusy ebusy) {
			// The message shows the index in hex; for example, index 26 appears as "(#1a)". It is
			// printed only when debug is on, but Busy is thrown either way.
			String bmess = ebusy.getMessage() + "\n"
				+ "YCableModel.delete(); The Topology Element is in use,\n"
				+ "and can't be deleted as requested (#" 
				+ Integer.toHexString(getIndex()) + ").";
			if(db.on()) {
				db.println(node.dbName() + bmess);
			}
			throw new Busy(ebusy);
		} catch (UserException ce) {
			throw NodeModelDelegate.doUnknown(db, "delete", ce);
		}
	}
	
	/**
	 * get looks up the main entity model and returns its equipment type name; any failure, such as
	 * a missing entity, becomes a CTCUserException carrying the cause's message.
	 */
	class MainEntityType extends UserValue {
		public MainEntityType(NodeModelDelegate nod, String s) {
			super(nod, s);
		}
		
		public Object get() throws CTCUserException {
			if(db.on()) {
				db.println( getClass().getName() + " Inside get()" );
			}
			
			try {
				 return getMainEntityModel().getEqTypeName();
			} catch (Exception e) {
				throw new CTCUserException("Cannot get main entity type: " + e.getMessage());
			}
		}

		public Object outer() {
			return YCableModel.this;
		}
	}

	/**
	 * Same as MainEntityType, but resolves the protect entity.
	 */
	class ProtectEntityType extends UserValue {
		public ProtectEntityType(NodeModelDelegate nod, String s) {
			super(nod, s);
		}

		public Object get() throws CTCUserException {
			if(db.on()) {
				db.println( getClass().getName() + " Inside get()" );
			}

			try {
                                return getProtectEntityModel().getEqTypeName();
			} catch (Exception e) {
				throw new CTCUserException("Cannot get protect entity type: " + e.getMessage());
			}
		}

		public Object outer() {
			return YCableModel.this;
		}
	}

	/**
	 * The argument-free setValue destroys the remote YCable, and xBusy travels back up to
	 * delete().
	 */
	class Delete extends NonCachedValue {
		public Delete(NodeModelDelegate nod, String s) {
			super(nod, s);
		}

		protected void setValue() throws xBusy {
			getYCableRef().destroy();	
		}

		public Object outer() {
			return YCableModel.this;
		}
	}

	/**
	 * Expects a Boolean; setBidirectional boxes the flag before passing it here.
	 */
	class Bidirectional extends NonCachedValue {
		public Bidirectional(NodeModelDelegate nod, String s) {
			super(nod, s);
		}

		protected void setValue(Object o) throws xProvisionError {
			getYCableRef().setBidirectional(((Boolean) o).booleanValue());	
		}

		public Object outer() {
			return YCableModel.this;
		}
	}
	class Reversion extends NonCachedValue {
		public Reversion(NodeModelDelegate nod, String s) {
			super(nod, s);
		}
		protected void setValue(Object o) {
			getYCableRef().setReversion((sRevertiveBehavior)o);
		} 

		public Object outer() {
			return YCableModel.this;
		}
	}

	/**
	 * getValue fetches the provision struct from the remote object.
	 */
	class Provision extends CachedValue {
		public Provision(NodeModelDelegate nod, String s) {
			super(nod, s);
		}

		protected Object getValue() {
			return getYCableRef().provision();
		}

		protected Object cloneValue() {
			// The copy builds a new nested reversion struct as well, so the copy and the cached
			// value share no mutable part.
			sYCableProvision old = (sYCableProvision) value;

			// copy the provision, including its reversion behaviour
			sRevertiveBehavior rb = 
				new sRevertiveBehavior(
					old.reversion.reversionMode, 
					old.reversion.reversionTime);
			return new sYCableProvision(
				old.main, 
				old.protect, 
				rb,
				old.bidirectional);
		}

		public Object outer() {
			return YCableModel.this;
		}
	}

	/**
	 * Both reads and writes of the protection operation go to the remote object.
	 */
	class ProtectionOp extends CachedValue {
		public ProtectionOp(NodeModelDelegate nod, String s) {
			super(nod, s);
		}

		protected void setValue(Object o) throws xInvalidProtectionOp, xInternalCommError {
			getYCableRef().setProtectionOp((eProtectionOp)o);
		}

		protected Object getValue() {
			return getYCableRef().protectionOp();
		}

		public Object outer() {
			return YCableModel.this;
		}
	}

	protected void updateLocal() {
		if(db.on()) {
			db.println(node.dbName() + "updateLocal(): entry");
		}
		// Both cached proxies are refreshed before setChanged and the base class update run.
		protectionOp.update();
		provision.update();

		setChanged();
		super.updateLocal();
		
		if(db.on()) {
			db.println(node.dbName() + "updateLocal(): exit");
		}
	}

	/**
	* Destroy() does no work of its own.
	*/
	public void destroy() { 
		super.destroy();
	}

	/**
	* Do work needed before deletion of the YCableModel.
	*/
	public void dispose() {
		if(db.on()) {
			db.println(node.dbName() + "dispose(): entry");
		}
		// Only the two cached proxies are disposed here, and the label is cleared along with them.
		protectionOp.dispose();
		provision.dispose();
		
		myString = null;
		super.dispose();

		if(db.on()) {
			db.println(node.dbName() + "dispose(): exit");
		}
	}

	/**
	* Return a String describing the YCableModel.
	*/
	public String toString() {
		// Built once and then reused. For example, with name "A", protect 0x1a and main 0xb it
		// gives "YCable[" plus dbName plus "A/p1a+mb/" plus the type string plus "]". On failure
		// the placeholder is returned without being cached, so the next call tries again.
		if (myString==null) {
			try {
				myString = new StringBuffer("YCable[").append(node.dbName())
				.append(getName())
				.append("/p").append(Integer.toHexString(getProtectEntityIndex()))
				.append("+m").append(Integer.toHexString(getMainEntityIndex()))
				.append("/").append(EnumStrings.getStrings(eElementType.class)[getType()])
				.append("]").toString();
				}
			catch (Exception e){ 
				return "YCable[deleted/inaccessible]";
				}
		}
		return myString;
	}

	/**
	* Return the HashCode for this YCableModel.
	*/
	public int hashCode() { return super.hashCode(); }

	/**
	* Tell if the specified Object is equal to this.
	*/
	public boolean equals(Object p0) {
		// Requires a YCableModel before applying base equality, while hashCode stays the base one.
		if (!(p0 instanceof YCableModel)) return false;
		return super.equals(p0);
	}
}
