/*
 * Job that provisions a single BLSR node when the job framework runs it. executeJob reports a
 * status carrying the node on success, or when the job was aborted before running. On any
 * exception it logs the error and reports a status without the node.
 */
package sellatix.cms.model.blsr;

import sellatix.cms.model.Busy;
import sellatix.cms.model.ProvisionError;
import sellatix.util.SDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.JobStatus;

class BlsrProvisionAgent implements IJobControl {
    private BlsrNode blsrNode;
    private boolean abort = false;
    private static final SDebug debug = new SDebug("BlsrProvisionAgent");

    public BlsrProvisionAgent(BlsrNode inNode) {
        blsrNode = inNode;
    }

    public JobStatus executeJob() throws Exception {
        // This initial value is replaced on every path before being returned.
        JobStatus result = new JobStatus(1, blsrNode);

        // abortJob takes effect only if called before this check; a provision already in progress
        // is not interrupted.
        if (!abort) {
            try {
                blsrNode.provision();
                result = new JobStatus(4, blsrNode);
            } catch (Busy busy) {
                debug.println(blsrNode.toString() + ": busy.  Could not provision. " + busy.toString());
				return new JobStatus(2);
            } catch (ProvisionError provisionErr) {
                debug.println(blsrNode.toString() + ": failed to provision. " +provisionErr.toString());
                return new JobStatus(2);
            } catch (IllegalStateException illtate) {
                debug.println(blsrNode.toString() + ": illegal state. " + illtate.toString());
                return new JobStatus(2);
            } catch (Exception exp) {
                debug.println(blsrNode.toString() + ": failed to provision.  The node may be down." +exp.toString());
                return new JobStatus(2);
            }
        } else {
            result = new JobStatus(3, blsrNode);
        }

        return result;
    }

    public void abortJob() {
        abort = true;
    }

    public String getName() {
        return "BlsrProvisionAgent";
    }
}
