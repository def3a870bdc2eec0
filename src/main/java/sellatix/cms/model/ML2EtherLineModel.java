/*
 * Abstract base for ML2 Ethernet line models that adds loopback and link-status access on top of
 * ML2LineModel. Subclasses supply the device-specific reads and writes, and port models such as
 * ML2EtherPortModel call these methods through this type.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.eLoopback;
import sellatix.util.SDebug;

public abstract class ML2EtherLineModel extends ML2LineModel implements
		IAdminLineAccess {

	protected ML2EtherLineModel(NodeModelDelegate delegate, int index, SDebug db) {
		super(delegate, index, db);
	}

	/**
	 * Must not throw; callers such as ML2EtherPortModel.isInLoopback treat any nonzero result as
	 * loopback.
	 */
	public abstract int getLoopbackAsInt();

	public abstract eLoopback getLoopback()
			throws sellatix.cms.model.NoSuchInterface,
			sellatix.cms.model.WrongInterfaceType, InvalidCardMode;

	public abstract void setLoopback(eLoopback loopback)
			throws sellatix.cms.model.NoSuchInterface,
			sellatix.cms.model.WrongInterfaceType, InvalidState,
			sellatix.cms.model.ProvisionError, InvalidCardMode;

	public abstract boolean getLinkStatus()
			throws sellatix.cms.model.NoSuchInterface,
			sellatix.cms.model.WrongInterfaceType;

}
