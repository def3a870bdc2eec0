/*
 * Runs the in-service upgrade of one circuit as a job by calling the manager's
 * performInServiceUpgrade. Every exception is caught, and its text is appended to a message naming
 * the circuit. On failure the job returns status 2 carrying an InServiceUpgradeError; on success
 * it returns status 4. Only exceptions outside the listed types get a stack trace. abortJob does
 * nothing, so a running upgrade cannot be interrupted through this job.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.TopologyUpgradeNotAllowed;
import sellatix.util.job.IJobControl;
import sellatix.util.job.JobStatus;

class Upsr2BlsrInServiceUpgradeWorker implements IJobControl {
	NetCircuit ckt;
	Upsr2BlsrInServiceUpgradeMgr isMgr;
	
	public Upsr2BlsrInServiceUpgradeWorker(NetCircuit ncc, Upsr2BlsrInServiceUpgradeMgr mgr) {
		ckt = ncc;
		isMgr = mgr;
	}
	
	public JobStatus executeJob() throws Exception {
		boolean error = false;
		String errmsg = "Error in in-service upgrade for " + ckt.getCircuitName() + ": ";
		try {
			Upsr2BlsrInServiceUpgradeMgr.debug("In-Service Upgrade: ......");
			isMgr.performInServiceUpgrade(ckt);
		} catch (InvalidSpanProtectionOp e) {
			error = true;
			errmsg += e.toString();
		} catch (ConnectionInTopologyUpgrade e) {
			error = true;
			errmsg += e.toString();
		} catch (TopologyUpgradeNotAllowed e) {
			error = true;
			errmsg += e.toString();
		} catch (AbstractCmsIOException e) {
			error = true;
			errmsg += e.toString();
		} catch (AdminStateProvisioningError e) {
			error = true;
			errmsg += e.toString();
		} catch (Exception e) {
			Upsr2BlsrInServiceUpgradeMgr.printStackTrace(e);
			error = true;
			errmsg += e.toString();
		}
		
		if (error) {
			String errstr = errmsg + "\n";
			Upsr2BlsrInServiceUpgradeMgr.debug("In-Service Upgrade:" + errstr);
			return new JobStatus(2, new InServiceUpgradeError(errstr));
		} else { 
			return new JobStatus(4);
		}
	}
	
	public String getName() { return "Upsr2BlsrInServiceUpgradeWorker"; }
	public void abortJob() {}
}
