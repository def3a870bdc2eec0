/*
 * Line model for an ML2 Fast Ethernet line that reads and writes its settings through the
 * EtherMedia reference, indexed by this line's index. Two CachedValue inner classes wrap the
 * remote calls: one for the writable admin info and one for the read-only line info. The public
 * getters and setters convert CORBA user exceptions into the model's own exception types. Loopback
 * and link status are derived from those two structures. updateLocal refreshes both cached values,
 * and dispose releases them.
 */
package sellatix.cms.model;

import sellatix.cms.idl.EtherMedia.sML2EtherLineInfo;
import sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.xInvalidCardMode;
import sellatix.cms.idl.EtherMedia.xProvisioningError;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class ML2FastELineModel extends ML2EtherLineModel implements
		IAdminLineAccess {

	/**
	 * Holds an ML2MapperEtherLineAdminInfo; it is typed as CachedValue, so every access casts it
	 * back.
	 */
	private CachedValue ml2MapperEtherLineAdminInfo;
	private CachedValue ml2EtherLineInfo;

	public ML2FastELineModel(NodeModelDelegate delegate, int index) {
		super(delegate, index, delegate.getChildDebug(ML2FastELineModel.class));
		ml2MapperEtherLineAdminInfo = new ML2MapperEtherLineAdminInfo(delegate,
				"ML2FastELineModel::ML2MapperEtherLineAdminInfo");
		ml2EtherLineInfo = new ML2EtherLineInfo(delegate,
				"ML2FastELineModel::ML2EtherLineInfo");
	}

	/**
	 * The specific IDL exception catches must precede the UserException catch, since Java rejects
	 * a subclass catch after its superclass. Any other user exception is passed to doUnknown, and
	 * the result is thrown.
	 */
	public void setML2MapperEtherLineAdminInfo(sML2MapperEtherLineAdminInfo x)
			throws NoSuchInterface, WrongInterfaceType, InvalidState,
			ProvisionError, InvalidCardMode {
		if (db.on())
			db.println("ML2FastELineModel::" + "setML2MapperEtherLineAdminInfo");

		try {
			((ML2MapperEtherLineAdminInfo) ml2MapperEtherLineAdminInfo).set(x);
		} catch (xNoSuchInterface e) {
			throw new NoSuchInterface(e);
		} catch (xWrongInterfaceType e) {
			throw new WrongInterfaceType(e);
		} catch (xInvalidState e) {
			throw new InvalidState(e);
		} catch (xInvalidCardMode e) {
			throw new InvalidCardMode(e);
		} catch (xProvisioningError e) {
			throw new ProvisionError(e);
		} catch (UserException e) {
			throw doUnknown("setML2MapperEtherLineAdminInfo", e);
		}
	}

	/**
	 * Unlike getML2EtherLineInfo, each failure here prints a stack trace before it is rethrown as
	 * a model exception.
	 */
	public sML2MapperEtherLineAdminInfo getML2MapperEtherLineAdminInfo()
			throws NoSuchInterface, WrongInterfaceType, InvalidCardMode {
		if (db.on())
			db.println("ML2FastELineModel::" + "getML2MapperEtherLineAdminInfo");

		sML2MapperEtherLineAdminInfo retVal = null;
		try {
			retVal = (sML2MapperEtherLineAdminInfo) ((ML2MapperEtherLineAdminInfo) ml2MapperEtherLineAdminInfo)
					.get();
		} catch (xNoSuchInterface e) {
			e.printStackTrace();
			throw new NoSuchInterface(e);
		} catch (xWrongInterfaceType e) {
			e.printStackTrace();
			throw new WrongInterfaceType(e);
		} catch (xInvalidCardMode e) {
			e.printStackTrace();
			throw new InvalidCardMode(e);
		} catch (UserException e) {
			e.printStackTrace();
			throw doUnknown("getML2MapperEtherLineAdminInfo", e);
		}
		return retVal;
	}

	/**
	 * Read-only: ML2EtherLineInfo overrides no setValue, and this class has no setter for it.
	 */
	public sML2EtherLineInfo getML2EtherLineInfo() throws NoSuchInterface,
			WrongInterfaceType {
		if (db.on())
			db.println("ML2FastELineModel::" + "getML2EtherLineInfo");

		sML2EtherLineInfo retVal = null;
		try {
			retVal = (sML2EtherLineInfo) ((ML2EtherLineInfo) ml2EtherLineInfo)
					.get();
		} catch (xNoSuchInterface e) {
			throw new NoSuchInterface(e);
		} catch (xWrongInterfaceType e) {
			throw new WrongInterfaceType(e);
		} catch (UserException e) {
			throw doUnknown("getML2EtherLineInfo", e);
		}
		return retVal;
	}

	// ---- Begin IAdminLineAccess methods ----
	public int getLoopbackAsInt() {
		// Any exception, checked or runtime, yields 0, and it is logged only when debugging is on.
		int loopback = 0;
		try {
			loopback = this.getML2MapperEtherLineAdminInfo().loopback.value();
		} catch (Exception e) {
			if (this.db.on()) {
				SDebug.printStackTrace(e);
			}
		}
		return loopback;
	}

	public eLoopback getLoopback() throws NoSuchInterface, WrongInterfaceType,
			InvalidCardMode {
		return getML2MapperEtherLineAdminInfo().loopback;
	}

	/**
	 * Read-modify-write: the other admin fields are sent back exactly as they were read, so only
	 * loopback changes. Any failure in the get stops the update before the set.
	 */
	public void setLoopback(eLoopback loopback) throws NoSuchInterface,
			WrongInterfaceType, InvalidState, ProvisionError, InvalidCardMode {
		sML2MapperEtherLineAdminInfo adminInfo = getML2MapperEtherLineAdminInfo();

		adminInfo.loopback = loopback;

		setML2MapperEtherLineAdminInfo(adminInfo);
	}

	public boolean getLinkStatus() throws NoSuchInterface, WrongInterfaceType {
		return getML2EtherLineInfo().linkUp;
	}

	// ---- End IAdminLineAccess methods ----

	protected void updateLocal(long data) {
		// Both cached values get the update before the base class handles it.
		ml2MapperEtherLineAdminInfo.update();
		ml2EtherLineInfo.update();
		super.updateLocal(data);
	}

	/**
	 * The cached values are disposed before the base class's own disposal.
	 */
	public void dispose() {
		((ML2MapperEtherLineAdminInfo) ml2MapperEtherLineAdminInfo).dispose();
		((ML2EtherLineInfo) ml2EtherLineInfo).dispose();
		super.dispose();
	}

	public void destroy() {
		super.destroy();
	}

	/**
	 * Binds the admin info to the EtherMedia get and set calls for this line's index.
	 */
	private class ML2MapperEtherLineAdminInfo extends CachedValue {
		public ML2MapperEtherLineAdminInfo(NodeModelDelegate x, String y) {
			super(x, y);
		}

		protected void setValue(Object x) throws UserException {
			getEtherMediaRef().setML2MapperEtherLineAdminInfo(getIndex(),
					(sML2MapperEtherLineAdminInfo) x);
		}

		protected Object getValue() throws UserException {
			return getEtherMediaRef().getML2MapperEtherLineAdminInfo(getIndex());
		}

		/**
		 * Copies all six fields into a new struct, so the copy does not share the cached struct
		 * instance.
		 */
		protected Object cloneValue() {
			sML2MapperEtherLineAdminInfo x = (sML2MapperEtherLineAdminInfo) value;

			return new sML2MapperEtherLineAdminInfo(x.linkSpeed,
					x.linkDuplex, x.flowControlEnabled, x.loopback,
					x.vlanCosThreshold, x.ipTosThreshold);
		}

		public Object outer() {
			return ML2FastELineModel.this;
		}
	}

	/**
	 * Overrides only getValue, so this cached value has no write path to the device.
	 */
	private class ML2EtherLineInfo extends CachedValue {
		public ML2EtherLineInfo(NodeModelDelegate x, String y) {
			super(x, y);
		}

		protected Object getValue() throws UserException {
			return getEtherMediaRef().getML2EtherLineInfo(getIndex());
		}

		public Object outer() {
			return ML2FastELineModel.this;
		}
	}

}
