/*
 * Exposes an old connection through IConnectionModel by forwarding the circuit id, roll and
 * loopback status, and admin state reads, checks and writes to the wrapped connection. Every other
 * operation, including connection conversion, test access, service state and connection naming,
 * throws FeatureNotSupported. Nothing this class returns is wrapped in an adapter; the circuit id,
 * for example, is the old model's own object.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnCreateAttrs;
import sellatix.cms.model.IConnectionConversionModel;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.InvalidCircuitName;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.PathListIncomplete;
import sellatix.cms.model.TestAccessActive;
import sellatix.cms.model.TopologyUpgradeNotAllowed;

import java.util.List;

public class OldConnectionModelAdapter extends DelegatingModel implements IConnectionModel {

	public OldConnectionModelAdapter(IConnectionModel oldIModel,
			OldNodeModelDelegateAdapter nodeAdapter) {
		super(oldIModel, nodeAdapter);
	}
	
	/**
	 * The cast holds because the constructor only accepts an IConnectionModel.
	 */
	IConnectionModel getOldConnectionModel() {
		return (IConnectionModel)getOldIModel();
	}

	@Override
	public ICircuitId getCircuitId() {
		return getOldConnectionModel().getCircuitId();
	}

	@Override
	public boolean inRoll() {
		return getOldConnectionModel().inRoll();
	}

	@Override
	public boolean hasLoopback() {
		return getOldConnectionModel().hasLoopback();
	}

	@Override
	public boolean validateNewAdminState(int newState)
			throws AbstractCmsIOException {
		// Callers can check a state here before calling setAdminState; both calls go straight to
		// the old connection, and the adapter adds no checks of its own.
		return getOldConnectionModel().validateNewAdminState(newState);
	}

	@Override
	public int getAdminState() throws AbstractCmsIOException {
		return getOldConnectionModel().getAdminState();
	}

	@Override
	public void setAdminState(int adminState) throws TestAccessActive,
			ConnectionInLoopback, AbstractCmsIOException, InvalidState {
		getOldConnectionModel().setAdminState(adminState);
	}

	@Override
	public boolean hasXcLoopback() {
		// These unsupported operations throw the unchecked FeatureNotSupported at call time, so
		// code that holds an IConnectionModel cannot assume every method works when it is backed
		// by this adapter.
		throw new FeatureNotSupported("hasXcLoopback is not supported");
	}

	@Override
	public boolean inConnectionConversion() {
		throw new FeatureNotSupported("inConnectionConversion is not supported");
	}

	@Override
	public boolean isBlsrDri() {
		throw new FeatureNotSupported("isBlsrDri is not supported");
	}

	@Override
	public IConnectionConversionModel createConnectionConversionModel(
			List inEntities, int inCct, ICircuitId cirId, List outEntities,
			int outCct, IConnCreateAttrs attr, int globalCct,
			boolean notRevertive, boolean justValidate)
			throws TopologyUpgradeNotAllowed, ConnectionInLoopback,
			ConnectionInTestAccess, ConnectionInTopologyUpgrade,
			ConnectionInRoll, PathListIncomplete, Busy {
		// Every argument is ignored and no conversion model is created, so even a call with
		// justValidate set throws.
		throw new FeatureNotSupported("createConnectionConversionModel is not supported");
	}

	@Override
	public IConnectionConversionModel getConnectionConversionModel() {
		throw new FeatureNotSupported("getConnectionConversionModel is not supported");
	}

	@Override
	public int getServiceState() {
		throw new FeatureNotSupported("getServiceState is not supported");
	}

	@Override
	public boolean hasTestAccess() {
		throw new FeatureNotSupported("hasTestAccess is not supported");
	}

	@Override
	public String getConnectionName() {
		throw new FeatureNotSupported("hasTestAccess is not supported");
	}

	@Override
	public void setConnectionName(String name) throws InvalidCircuitName {
		throw new FeatureNotSupported("hasTestAccess is not supported");
	}


}
