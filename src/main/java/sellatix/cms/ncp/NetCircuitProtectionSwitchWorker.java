/*
 * Runs one protection switch as a job. The constructor takes a ProtectionSwitchHelper, and
 * executeJob reads the node, operation, selector choice and span from it, then applies the
 * operation to that node's UPSR operations for the span. Each failure is caught and returned as a
 * JobStatus with code 2 and a ProtectionSwitchError carrying a short message, while success
 * returns code 4. abortJob does nothing.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.util.SDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.JobStatus;

public class NetCircuitProtectionSwitchWorker
    implements IJobControl {

    private static final SDebug db = new SDebug("NetCircuitProtectionSwitchWorker");
    ProtectionSwitchHelper protectionSwitchHelper;
    /**
     * Set from the helper by the constructor and set again by each executeJob run.
     */
    NetCircuitNode node;

    public NetCircuitProtectionSwitchWorker(
            ProtectionSwitchHelper protectionSwitchHelper) {

        this.protectionSwitchHelper = protectionSwitchHelper;

        node = protectionSwitchHelper.getNode();
    }

    /**
     * Executes the protection switch job
     *
     * @return JobStatus
     */
    public JobStatus executeJob() throws Exception {

        // Filled only when debug output is on, and every message that uses it is printed only
        // then.
        String circuitHandle = "";
        // Read again at run time, so getNode() reports the node the last run switched.
        node = protectionSwitchHelper.getNode();

        int protectionOp = protectionSwitchHelper.getProtectionOp();
        boolean primarySelector = protectionSwitchHelper.isPathZeroSelector();
        NetCircuitSpan span = protectionSwitchHelper.getSpan();

        if (dbgOn()) {
            circuitHandle = node.getCircuit().getCircuitName();
            db.println("excecuting protection switch " + protectionOp + " for circuit: "
                       + circuitHandle + " on node " + node.getName());

            db.println("Selector type: " + (primarySelector ? "AB" : "CD"));
        }

        try {
            // True targets the selector labelled AB in the debug output through setProtectionOp,
            // and false targets CD through setReverseProtectionOp.
            if (primarySelector) {
                node.getUpsrOps(span).setProtectionOp(protectionOp);
            } else {
                node.getUpsrOps(span).setReverseProtectionOp(protectionOp);
            }
        } catch (InvalidProtectionOp e) {
            if (dbgOn()) {
                db.println("executeJob: Protection Switch " + protectionOp + " failed for circuit: "
                           + circuitHandle);
                db.println("executeJob: " + e.getMessage());
                db.printStackTrace(e);
            }

            // Invalid operations, card communication errors, IO errors and any other exception
            // each give code 2 with their own message, so the caller never sees the exception
            // itself.
            return new JobStatus(2, new ProtectionSwitchError(
                "Invalid Protection Operation"));
        } catch (InternalCommError e) {
            if (dbgOn()) {
                db.println("executeJob: Protection Switch " + protectionOp + " failed for circuit: "
                           + circuitHandle);
                db.println("executeJob: " + e.getMessage());
                db.printStackTrace(e);
            }

            return new JobStatus(2, new ProtectionSwitchError(
                "Card communication failure"));
        } catch (AbstractCmsIOException e) {
            if (dbgOn()) {
                db.println("executeJob: caught IO exception for circuit " + circuitHandle);
                db.println(e.getMessage());
                db.printStackTrace(e);
            }

            return new JobStatus(2, new ProtectionSwitchError(
                "Communications error"));
        }
        catch (Exception e) {
            if (dbgOn()) {
                db.println("executeJob: caught unexpected exception for circuit " + circuitHandle);
                db.println(e.getMessage());
                db.printStackTrace(e);
            }

            return new JobStatus(2, new ProtectionSwitchError(
                "Unexpected exception"));
        }

        if (dbgOn()) {
            db.println("Completed protection switch " + protectionOp + " for circuit: "
                       + circuitHandle);
        }

        // Reached only when setProtectionOp or setReverseProtectionOp returns without throwing.
        return new JobStatus(4);
    }

    public void abortJob() {
    }

    public String getName() {
        return "NetCircuitProtectionSwitchWorker";
    }

    public NetCircuitNode getNode() {
        return node;
    }

    private boolean dbgOn() { return db.on(); }
}
