/*
 * Runs one circuit node's activation as a job, wrapping any failure in AnnotatedException.
 * Provisioning errors are wrapped as they are, while any other exception first prints its trace
 * and cleans up the node's LO adits. The node reference is cleared after the run whatever the
 * outcome.
 */
package sellatix.cms.ncp;

import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.JobStatus;

class NetCircuitCreateWorker implements IJobControl {
	NetCircuitNode cktNode;
	public NetCircuitCreateWorker(NetCircuitNode n) {
		cktNode = n;
	}
	
	public JobStatus executeJob() throws Exception {
		try {
			cktNode.activate();
		}
		catch (CircuitProvError cpe) {
			if (NetCircuitManager.dbgOn())
				db.println("ADD: addWorker for node "+ this.cktNode.getName() + " resulted in CircuitProvError!");
			throw new AnnotatedException("Circuit provision error", cpe);
		}
		catch (Exception unknown) {
			db.printStackTrace(unknown);
			cktNode.cleanupLoAdits();
			throw new AnnotatedException("Unexpected exception encountered", unknown);
		}
		finally {
			// Cleared on every exit, so the worker holds the node for a single run only.
			cktNode = null;
		}
		return new JobStatus(4);
	}

	public String getName() {
		return "NetCktCreateWorker";
	}
	public void abortJob() {
	}

	private static final SDebug db = new SDebug("NetCircuitCreateWorker");
}
