/*
 * Keeps a link's two end nodes watched at the DCC termination level, tracking each end separately
 * with a state of 1 (not observing) or 2 (observing). For each end, the register method first
 * requires the node to be inited. It then takes the term-model route (SDCC, then LDCC) when the
 * node provides OCHNC_PROVISIONING, or else the connection-table route, which adds an SDCC
 * observer at the link's entity index. A successful registration sets that end's state to 2 and
 * stops observing the endpoint node itself. Deregistration undoes whichever route was used,
 * re-adds the endpoint observer and sets the state back to 1.
 */
package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsCommFailException;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IDccConnectionTableModel;
import sellatix.cms.model.IOhTermModel;
import sellatix.cms.model.ITermConnectionModel;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.NoSuchDcc;
import sellatix.cms.model.NoSuchTerm;
import sellatix.cms.model.NodeModel;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

/**
 * DCC link state machine
 * 
 * Observes the DCC termination at each end of the link. Nodes that
 * provide the ITermConnectionModel interface are observed through
 * their SDCC and LDCC term models; other nodes are observed through
 * the older IDccConnectionTableModel interface.
 * 
 * Observer states: 1 = not observing, 2 = observing.
 */
public class DccLinkStateMachine extends LinkStateMachine {

	/**
	 * Term model found through the term-model route at the source entity index; kept so
	 * deregistration removes the observer from the same object it was added to.
	 */
	private IOhTermModel srcObs;
	private IOhTermModel dstObs;

	/**
	 * Set only on the connection-table route; a non-null value is what makes deregistration take
	 * the table teardown path.
	 */
	private IDccConnectionTableModel srcDcc, dstDcc;
	/**
	 * Connection model from the SDCC or LDCC lookup; when the table field is null, a non-null
	 * value here selects the term-model teardown path.
	 */
	private ITermConnectionModel srcTerm = null; 
	private ITermConnectionModel dstTerm = null;

	public DccLinkStateMachine(Network tope, INetLink link, SDebug db) {
		super(tope, link, db);
	}


	protected void registerSrcWithTerm() {
		NodeModel srcNe = (NodeModel) link.getSrc().getNodeModel();
		// make sure NE is inited
		if (srcNe.isInited() == false) {
			if (db.on()) {
				db.println("registerSrcWithTerm: src NE "
					+ srcNe.getHostName() + " not inited");
			}
			// Returning leaves srcState unchanged, so a later call can register once the node is
			// inited.
			return;
		}

		// NE provides the new ITermConnectionModel interface
		if (srcNe.provides(Feature.OCHNC_PROVISIONING)) {
			if (db.on()) {
				db.println("registerSrcWithTerm: using new ITermConnectionModel interface");
			}
			// SDCC is tried first. A successful SDCC registration sets srcState to 2, which makes
			// the LDCC call return at its state check, so LDCC is only reached with state 1 when
			// SDCC did not register.
			registerSrcWithSdcc();
			registerSrcWithLdcc();
			return;
		}

		// look at old interface
		if (srcState != 1) {
			if (srcState == 2) {
				if (db.on()) {
					db.println("registerSrcWithTerm: TERM already observed");
				}
			} else if (db.on()) {
				db.println("registerSrcWithTerm: invalid srcState = " + srcState);
			}
			return;
		}

		if (db.on()) {
			db.println("registerSrcWithTerm: ITermConnectionModel not supported, using old interface");
		}

		// A false connection state leaves everything unchanged, including state 1.
		if (link.getSrc().getConnectionState()) {
			try {
				// A comm failure is logged and leaves srcDcc at its prior value, which the null
				// check below then tests.
				srcDcc = srcNe.getIDccConnectionTableModel();
			} catch (AbstractCmsCommFailException e) {
				db.println("registerSrcWithTerm: src caught Comm Fail exception");
			}
			if (srcDcc != null) {
				// The indirect observer is added before the SDCC observer, and state becomes 2
				// only if addSdccObserver returns without throwing.
				ModelIndirectObservable.instance().addObserver((IObservable) srcDcc, (IObserver) srcTermObserver);
				try {
					srcDcc.addSdccObserver(link.getSrcEntityIndex(), srcTermObserver);
					// Only once the SDCC observer is in place does this end count as observing and
					// stop watching the endpoint node; deregistration re-adds that endpoint
					// observer.
					srcState = 2;
					if (db.on()) {
						db.println("registerSrcWithTerm: registered with NE "
							+ link.getSrc().getHostName() + " DCC on index "
							+ link.getSrcEntityIndex());
					}

					// now we can remove our indirect observer
					link.getSrc().deleteObserver(this);
				} catch (NoSuchTerm e) {
					if (db.on()) {
						db.println("registerSrcWithTerm: cannot observe Non-existent DccModel");
					}
				} catch (NoSuchDcc e) {
					if (db.on()) {
						db.println("registerSrcWithTerm: cannot observe Non-existent DccModel");
					}
				} catch (AbstractCmsIOException e) {
					db.println("registerSrcWithTerm: caught IO exception while adding DCC observer");
				}
			} else if (db.on()) {
				db.println("registerSrcWithTerm: failed to register with NE "
					+ link.getSrc().getHostName() + " DCC, DCC = null");
			}
		} else if (db.on()) {
			db.println("registerSrcWithTerm: failed to register with NE "
					+ link.getSrc().getHostName() + " DCC, NE not ready");
		}
	}

	/**
	 * Looks up the term model at the source entity index in the given connection model and
	 * observes it through ModelIndirectObservable. Returns true only when the model is non-null,
	 * the lookup yields a term model and no comm failure occurs. On true, the state is 2 and the
	 * endpoint observer is removed; on false, only srcObs may have changed.
	 */
	private boolean addSrcTermObserver(ITermConnectionModel termConnectModel) {
		if (termConnectModel != null) {
			try {
				srcObs = termConnectModel.getTermModel(link.getSrcEntityIndex());
				if (srcObs != null) {
					ModelIndirectObservable.instance().addObserver((IObservable) srcObs, (IObserver) srcTermObserver);
					srcState = 2;
					link.getSrc().deleteObserver(this);
					return true;
				} else if (db.on()) {
					db.println("addSrcTermObserver: cannot find OhTermModel with index "
						 + link.getSrcEntityIndex());
				}
			} catch (AbstractCmsCommFailException e) {
				db.println("addSrcTermObserver: Comm Fail Exception");
			}
		} else if (db.on()) {
			db.println("addSrcTermObserver: failed to register with NE "
				+ link.getSrc().getHostName() + " DCC, DCC = null");
		}
		return false;
	}

	/**
	 * Observes the source node's SDCC term through getDccTermConnectionModel, guarded by state 1
	 * and a true connection state.
	 */
	private void registerSrcWithSdcc() {
		NodeModel srcNe = (NodeModel) link.getSrc().getNodeModel();
		if (srcState != 1) {
			if (srcState == 2) {
				if (db.on()) {
					db.println("registerSrcWithSdcc: TERM already observed");
				}
			} else if (db.on()) {
				db.println("registerSrcWithSdcc: invalid srcState = " + srcState);
			}
			return;
		}

		if (link.getSrc().getConnectionState()) {
			try {
				// If the feature is missing or the call fails, srcTerm keeps its earlier value and
				// is still passed to addSrcTermObserver; a null value is only logged and yields
				// false.
				if (srcNe.provides(Feature.OCHNC_PROVISIONING)) {
					srcTerm = srcNe.getDccTermConnectionModel();
					if (db.on()) {
						db.println("registerSrcWithSdcc: "
							+ "ITermConnectionModel interface supported, srcTerm = "
							+ srcTerm);
					}
				}
			} catch (AbstractCmsCommFailException e) {
				db.println("registerSrcWithSdcc: src caught Comm Fail exception");
			}

			if (addSrcTermObserver(srcTerm)) {
				if (db.on()) {
					db.println("registerSrcWithSdcc: observing SDCC on index "
						+ link.getSrcEntityIndex());
				}
			}
		} else if (db.on()) {
			db.println("registerSrcWithSdcc: failed to register with NE "
				+ link.getSrc().getHostName() + " SDCC, NE not ready");
		}
	}

	/**
	 * Same steps as the SDCC method, except the connection model comes from
	 * getLdccTermConnectionModel and requires ENHANCED_DCC.
	 */
	private void registerSrcWithLdcc() {
		NodeModel srcNe = (NodeModel) link.getSrc().getNodeModel();
		if (srcState != 1) {
			if (srcState == 2) {
				if (db.on()) {
					db.println("registerSrcWithLdcc: TERM already observed");
				}
			} else if (db.on()) {
				db.println("registerSrcWithLdcc: invalid srcState = " + srcState);
			}
			return;
		}

		if (link.getSrc().getConnectionState()) {
			try {
				// Without ENHANCED_DCC, srcTerm keeps whatever value the SDCC step left, and the
				// lookup below runs on that model.
				if (srcNe.provides(Feature.ENHANCED_DCC)) {
					srcTerm = srcNe.getLdccTermConnectionModel();
					if (db.on()) {
						db.println("registerSrcWithLdcc: "
							 + "ENHANCED_DCC feature supported, srcTerm = "
							 + srcTerm);
					}
				}
			} catch (AbstractCmsCommFailException e) {
				db.println("registerSrcWithLdcc: src caught Comm Fail exception");
			}

			if (addSrcTermObserver(srcTerm)) {
				if (db.on()) {
					db.println("registerSrcWithLdcc: observing LDCC on index "
						+ link.getSrcEntityIndex());
				}
			}
		} else if (db.on()) {
			db.println("registerSrcWithLdcc: failed to register with NE "
				+ link.getSrc().getHostName() + " LDCC, NE not ready");
		}
	}

	/**
	 * Destination mirror of registerSrcWithTerm, using dstState, dstDcc, dstTerm, dstTermObserver
	 * and the destination entity index.
	 */
	protected void registerDstWithTerm() {
		NodeModel dstNe = (NodeModel) link.getDst().getNodeModel();
		if (dstNe.isInited() == false) {
			if (db.on()) {
				db.println("registerDstWithTerm: src NE "
					+ dstNe.getHostName() + " not inited");
			}
			return;
		}

		if (dstNe.provides(Feature.OCHNC_PROVISIONING)) {
			if (db.on()) {
				db.println("registerDstWithTerm: using new ITermConnectionModel interface");
			}
			registerDstWithSdcc();
			registerDstWithLdcc();
			return;
		}

		if (dstState != 1) {
			if (dstState == 2) {
				if (db.on()) {
					db.println("registerDstWithTerm: TERM already observed");
				}
			} else if (db.on()) {
				db.println("registerDstWithTerm: invalid dstState = " + dstState);
			}
			return;
		}

		if (db.on()) {
			db.println("registerDstWithTerm: ITermConnectionModel not supported, using old interface");
		}
		if (link.getDst().getConnectionState()) {
			try {
				dstDcc = dstNe.getIDccConnectionTableModel();
			} catch (AbstractCmsCommFailException e) {
				db.println("registerDstWithTerm: dst caught Comm Fail exception");
			}
			if (dstDcc != null) {
				ModelIndirectObservable.instance().addObserver((IObservable) dstDcc, (IObserver) dstTermObserver);
				try {
					dstDcc.addSdccObserver(link.getDstEntityIndex(), dstTermObserver);
					if (db.on()) {
						db.println("registerDstWithTerm: registered with NE "
							+ link.getDst().getHostName() + " DCC on index "
							+ link.getDstEntityIndex());
					}
					// State is set after logging here, whereas the source path sets it before;
					// both settings follow a successful addSdccObserver.
					dstState = 2;

					// now we can remove our indirect observer
					link.getDst().deleteObserver(this);
				} catch (NoSuchTerm e) {
					if (db.on()) {
						db.println("registerDstWithTerm: cannot observe Non-existent DccModel");
					}
				} catch (NoSuchDcc e) {
					if (db.on()) {
						db.println("registerDstWithTerm: cannot observe Non-existent DccModel");
					}
				} catch (AbstractCmsIOException e) {
					db.println("registerDstWithTerm: caught IO exception while adding DCC observer");
				}
			} else if (db.on()) {
				db.println("registerDstWithTerm: failed to register with NE "
					+ link.getDst().getHostName() + " DCC, DCC = null");
			}
		} else if (db.on()) {
			db.println("registerDstWithTerm: failed to register with NE "
					+ link.getDst().getHostName() + " DCC, NE not ready");
		}
	}

	/**
	 * Destination mirror of addSrcTermObserver: returns true only after observing a found term
	 * model, setting dstState to 2 and removing the endpoint observer.
	 */
	private boolean addDstTermObserver(ITermConnectionModel termConnectModel) {
		if (termConnectModel != null) {
			try {
				dstObs = termConnectModel.getTermModel(link.getDstEntityIndex());
				if (dstObs != null) {
					ModelIndirectObservable.instance().addObserver((IObservable) dstObs, (IObserver) dstTermObserver);
					dstState = 2;
					link.getDst().deleteObserver(this);
					return true;
				} else if (db.on()) {
					db.println("addDstTermObserver: cannot find "
						 + "OhTermModel with index " + link.getDstEntityIndex());
				}
			} catch (AbstractCmsCommFailException e) {
				db.println("addDstTermObserver: Comm Fail Exception");
			}
		} else if (db.on()) {
			db.println("addDstTermObserver: failed to register with NE "
				+ link.getDst().getHostName() + " DCC, DCC = null");
		}
		return false;
	}

	/**
	 * Destination mirror of registerSrcWithSdcc; a failed or unsupported lookup passes the
	 * previous dstTerm to addDstTermObserver.
	 */
	private void registerDstWithSdcc() {
		NodeModel dstNe = (NodeModel) link.getDst().getNodeModel();
		if (dstState != 1) {
			if (dstState == 2) {
				if (db.on()) {
					db.println("registerDstWithSdcc: TERM already observed");
				}
			} else if (db.on()) {
				db.println("registerDstWithSdcc: invalid dstState = " + dstState);
			}
			return;
		}

		if (link.getDst().getConnectionState()) {
			try {
				if (dstNe.provides(Feature.OCHNC_PROVISIONING)) {
					dstTerm = dstNe.getDccTermConnectionModel();
					if (db.on()) {
						db.println("registerDstWithSdcc: "
							 + "ITermConnectionModel interface supported, dstTerm = "
							 + dstTerm);
					}
				}
			} catch (AbstractCmsCommFailException e) {
				db.println("registerDstWithSdcc: dst caught Comm Fail exception");
			}

			if (addDstTermObserver(dstTerm)) {
				if (db.on()) {
					db.println("registerDstWithSdcc: observing SDCC on index "
						+ link.getDstEntityIndex());
				}
			}
		} else if (db.on()) {
			db.println("registerDstWithSdcc: failed to register with NE "
				+ link.getDst().getHostName() + " SDCC, NE not ready");
		}
	}

	/**
	 * Destination mirror of registerSrcWithLdcc, requiring ENHANCED_DCC for the LDCC connection
	 * model.
	 */
	private void registerDstWithLdcc() {
		NodeModel dstNe = (NodeModel) link.getDst().getNodeModel();
		if (dstState != 1) {
			if (dstState == 2) {
				if (db.on()) {
					db.println("registerDstWithLdcc: TERM already observed");
				}
			} else if (db.on()) {
				db.println("registerDstWithLdcc: invalid dstState = " + dstState);
			}
			return;
		}

		if (link.getDst().getConnectionState()) {
			try {
				if (dstNe.provides(Feature.ENHANCED_DCC)) {
					dstTerm = dstNe.getLdccTermConnectionModel();
					if (db.on()) {
						db.println("registerDstWithLdcc: "
							 + "ENHANCED_DCC feature supported, dstTerm = "
							 + dstTerm);
					}
				}
			} catch (AbstractCmsCommFailException e) {
				db.println("registerDstWithLdcc: dst caught Comm Fail exception");
			}

			if (addDstTermObserver(dstTerm)) {
				if (db.on()) {
					db.println("registerDstWithLdcc: observing LDCC on index "
						+ link.getDstEntityIndex());
				}
			}
		} else if (db.on()) {
			db.println("registerDstWithLdcc: failed to register with NE "
				+ link.getDst().getHostName() + " LDCC, NE not ready");
		}
	}

	/**
	 * Tears down whichever registration is active for the source end, and does nothing unless
	 * srcState is 2. The table route is chosen when srcDcc is non-null, otherwise the term route
	 * when srcTerm is non-null; if both are null, the state stays 2.
	 */
	protected void deregisterSrcWithTerm() {
		// if src endpoint is observing, remove observer
		if (srcState == 2) {
			int index = link.getSrcEntityIndex();
			if (srcDcc != null) {
				if ((db != null) && db.on()) {
					db.println("deregisterSrcWithDcc: removing Sdcc observer " +
						"on index " + index);
				}
				try {
					// The SDCC observer is removed before the indirect observer, the reverse of
					// registration order. srcDcc is cleared only if both removals succeed, but the
					// endpoint observer is re-added and the state reset to 1 even when an IO
					// exception is caught.
					srcDcc.deleteSdccObserver(index, srcTermObserver);
					ModelIndirectObservable.instance().deleteObserver((IObservable) srcDcc, (IObserver) srcTermObserver);
					srcDcc = null;
				} catch (AbstractCmsIOException e) {
					db.println("deregisterSrcWithTerm: Comm Fail while deleting srcDcc observer");
				}
				link.getSrc().addObserver(this);
				srcState = 1;
			} else if (srcTerm != null) {
				if ((db != null) && db.on()) {
					db.println("deregisterSrcWithDcc: removing Term observer " 
						+ "on index " + index);
				}
				try {
					// Only the indirect observer was added on this route, so only it is removed;
					// srcObs itself keeps its value.
					if (srcObs != null) {
						ModelIndirectObservable.instance().deleteObserver((IObservable) srcObs, (IObserver) srcTermObserver);
					} else if (db.on()) {
						db.println("deregisterSrcWithTerm: cannot find "
							 + "OhTermModel with index " + index);
					}
				} catch (AbstractCmsIOException e) {
					db.println("deregisterSrcWithTerm: Comm Fail while deleting"
						+ " ohTermModel observer");
				}
				// With srcDcc and srcTerm both null after this, a repeated call finds no route to
				// undo.
				srcTerm = null;
				link.getSrc().addObserver(this);
				srcState = 1;
			}
		}
	}

	/**
	 * Destination mirror of deregisterSrcWithTerm, acting only when dstState is 2 and choosing the
	 * table route over the term route.
	 */
	protected void deregisterDstWithTerm() {
		// if dst endpoint is observing, remove observer
		if (dstState == 2) {
			int index = link.getDstEntityIndex();
			if (dstDcc != null) {
				if ((db != null) && db.on()) {
					db.println("deregisterDstWithDcc: removing Sdcc observer " +
						"on index " + index);
				}
				try {
					dstDcc.deleteSdccObserver(index, dstTermObserver);
					ModelIndirectObservable.instance().deleteObserver((IObservable) dstDcc, (IObserver) dstTermObserver);
				} catch (AbstractCmsIOException e) {
					db.println("deregisterDstWithDcc: Comm Fail while deleting"
						+ " dstDcc observer");
				}
				// Unlike the source path, dstDcc is cleared even when a removal throws, so a
				// failed teardown is not retried through the table route.
				dstDcc = null; 
				link.getDst().addObserver(this);
				dstState = 1;
			} else if (dstTerm != null) {
				if ((db != null) && db.on()) {
					db.println("deregisterDstWithDcc: removing Term observer "
						+ "on index " + index);
				}
				try {
					if (dstObs != null) {
						ModelIndirectObservable.instance().deleteObserver((IObservable) dstObs, (IObserver) dstTermObserver);
					} else if (db.on()) {
						db.println("deregisterDstWithTerm: cannot find "
							+ "OhTermModel with index " + index);
					}
				} catch (AbstractCmsIOException e) {
					db.println("deregisterDstWithTerm: Comm Fail while deleting"
						+ " ohTermModel observer");
				}
				// Clearing dstTerm together with the state reset leaves nothing for a repeated
				// deregister call to undo.
				dstTerm = null; 
				link.getDst().addObserver(this);
				dstState = 1;
			}
		}
	}
}
