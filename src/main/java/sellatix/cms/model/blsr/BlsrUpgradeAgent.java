/*
 * Runs one node's upgrade to 4-fiber operation as a job. executeJob calls upgradeTo4Fiber on the
 * stored node with the stored reversion behavior and turns the outcome into a JobStatus. abortJob
 * only sets a flag that executeJob reads before starting, so it can cancel a job that has not yet
 * begun but does not stop one already running.
 */
package sellatix.cms.model.blsr;

import sellatix.cms.model.Busy;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ProvisionError;
import sellatix.util.SDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.JobStatus;

class BlsrUpgradeAgent implements IJobControl
{
    private BlsrNode blsrNode;
    private IRevertiveBehavior spanReversion;
    private boolean abort;
    private static SDebug db = new SDebug("BlsrUpgradeAgent");


    public BlsrUpgradeAgent(BlsrNode node, IRevertiveBehavior reversion)
    {
        this.abort = false;
        blsrNode = node;
        spanReversion = reversion;
    }

    /**
     * Returns status code 4 on success and code 2 when any Exception is caught, after logging it
     * with its stack trace. Errors are not caught and propagate.
     */
    public JobStatus executeJob() throws Exception
    {
        JobStatus status = new JobStatus(1, blsrNode);

        // An aborted job returns code 3 without touching the node, and because this return comes
        // before the try, the working ports are not cleared.
        if (abort) return new JobStatus(3, blsrNode);
        try
        {
            blsrNode.upgradeTo4Fiber(spanReversion);
            return new JobStatus(4, blsrNode);
        }
        catch (Busy e)
        {
            db.println(blsrNode.toString() + ": busy.  Could not upgrade. "
                       + e.toString());
            db.printStackTrace(e);
            status = new JobStatus(2, blsrNode);
        }
        catch (ProvisionError e)
        {
            db.println(blsrNode.toString() + ": failed to upgrade. "
                       + e.toString());
            db.printStackTrace(e);
            status = new JobStatus(2, blsrNode);
        }
        catch (IllegalStateException e)
        {
            db.println(blsrNode.toString() + ": illegal state. "
                       + e.toString());
            db.printStackTrace(e);
            status = new JobStatus(2, blsrNode);
        }
        catch (Exception e)
        {
            db.println(blsrNode.toString()
                       + ": some unexpected exception " + e.toString());
            db.printStackTrace(e);
            status = new JobStatus(2, blsrNode);
        }
        finally
        {
            // Runs after success and after every caught failure, so the node's working ports are
            // cleared however the upgrade ends.
            blsrNode.clearWorkingPorts();
        }
        return status;
    }

    public void abortJob()
    {
        abort = true;
    }

    public String getName()
    {
        return "BlsrUpgradeAgent";
    }
}
