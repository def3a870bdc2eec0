/*
 * Abstract base for one in-service upgrade of a connection. It holds the old and new connection
 * types, circuit ids, creation attributes and path lists, plus the current upgrade state. The full
 * constructor stores what a factory read from an upgrade item, while the short one sets the state
 * to PENDING_CREATE and leaves every other field at its Java default. Subclasses supply convert;
 * cancel, destroy, dispose and update do nothing here, and setState is the only method in this
 * class that changes a field after construction.
 */
package sellatix.cms.model;

import java.util.Observable;

public abstract class ConnectionConversionModel extends Model implements
		IConnectionConversionModel {
	/**
	 * The node delegate also serves as this model's node and is what getNodeModel returns.
	 */
	protected NodeModelDelegate nmd;
	protected int connectionIndex;
	protected int upgradeType;
	protected int newConnectionType;
	protected int oldConnectionType;
	protected ICircuitId oldCircuitId;
	protected ICircuitId[] tempCircuitIdList;
	protected IConnCreateAttrs newConnAttrs;
	protected IConnCreateAttrs oldConnAttrs;
	protected int topologyUpgradeState;
	protected IPathDefModel[] oldPathDefList;
	protected IPathDefModel[] newPathDefList;
	protected boolean destroyOnUpgrade;
	protected boolean isMasterNode;

	
	public ConnectionConversionModel(NodeModelDelegate nmd){
		// The debug channel comes from the base class, not the subclass, so every subclass logs
		// under the same child debug.
		super(nmd.getChildDebug(ConnectionConversionModel.class));
		this.nmd = nmd;
		// Only the state is set here; the index, types, ids and path lists stay 0, null or false
		// until a subclass assigns them.
		topologyUpgradeState = InServiceUpgradeState.PENDING_CREATE.value();
	}

	public ConnectionConversionModel(NodeModelDelegate nmd,
	                                int connectionIndex,
	                                int upgradeType,
	                                int newConnectionType,
	                                int oldConnectionType,
	                                ICircuitId oldCircuitId,
	                                ICircuitId[] tempCircuitIdList,
	                                IConnCreateAttrs newConnAttrs,
	                                IConnCreateAttrs oldConnAttrs,
	                                int topologyUpgradeState,
	                                IPathDefModel[] oldPathDefList,
	                                IPathDefModel[] newPathDefList,
	                                boolean destroyOnUpgrade,
	                                boolean isMasterNode ) {
		super(nmd.getChildDebug(ConnectionConversionModel.class));
		this.nmd = nmd;
		this.connectionIndex = connectionIndex;
		this.connectionIndex = connectionIndex;
		this.upgradeType = upgradeType;
		this.newConnectionType = newConnectionType;
		this.oldConnectionType = oldConnectionType;
		this.oldCircuitId = oldCircuitId;
		this.tempCircuitIdList = tempCircuitIdList;
		this.newConnAttrs = newConnAttrs;
		this.oldConnAttrs = oldConnAttrs;
		this.topologyUpgradeState = topologyUpgradeState;
		this.oldPathDefList = oldPathDefList;
		this.newPathDefList = newPathDefList;
		this.destroyOnUpgrade = destroyOnUpgrade;
		this.isMasterNode = isMasterNode;
	}

	public INodeModel getNodeModel() {
		return nmd;
	}

	public abstract void convert();

	public void cancel() {
	}

	public void setState( int state ) {
		topologyUpgradeState = state;
	}

	public ICircuitId getOriginalCircuitId() {
		return oldCircuitId;
	}

	public ICircuitId[] getTempCircuitIds() {
		return tempCircuitIdList;
	}

	public IConnCreateAttrs getOriginalConnAttrs() {
		return oldConnAttrs;
	}

	public IConnCreateAttrs getNewConnAttrs() {
		return newConnAttrs;
	}

	public int getConnectionModelIndex() {
		return connectionIndex;
	}

	public int getState() {
		return topologyUpgradeState;
	}

	/**
	 * Returns the stored array itself, not a copy, so any change a caller makes to it is also seen
	 * by this model.
	 */
	public IPathDefModel[] getOriginalPath() {
		return oldPathDefList;
	}

	public IPathDefModel[] getNewPath() {
		return newPathDefList;
	}

	public int getOriginalConnType() {
		return oldConnectionType;
	}

	public int getNewConnType() {
		return newConnectionType;
	}

	public int getUpgradeOperation() {
		return upgradeType;
	}

	public boolean isDestroyOnUpgrade() {
		return destroyOnUpgrade;
	}

	public boolean isMasterNode() {
		return isMasterNode;
	}

	public void destroy() {
	}

	public void dispose() {
	}

	public void update(Observable observable, Object object){
	}
}// class ConnectionConversionModel
