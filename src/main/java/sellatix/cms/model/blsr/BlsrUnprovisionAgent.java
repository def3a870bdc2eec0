/*
 * Wraps deletion of one BLSR node as a job. executeJob calls delete on the node unless abortJob
 * was called first, then turns the outcome into a JobStatus code that carries the node.
 */
package sellatix.cms.model.blsr;

import sellatix.cms.model.Busy;
import sellatix.util.SDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.JobStatus;

/***********************************************************************
 * An IJobControl object that unprovisions a BLSR.
 **********************************************************************/

class BlsrUnprovisionAgent implements IJobControl
{
	private BlsrNode blsrNode;
	/**
	 * Checked once at the start of executeJob, so calling abortJob after delete has begun does not
	 * stop it.
	 */
	private boolean abort = false;

	
//// Class Globals / Constants

	private static final SDebug db = new SDebug("BlsrUnprovisionAgent");


/***********************************************************************
 * Constructs a BlsrUnprovisionAgent and instantiates instance data.
 ***********************************************************************/

	public BlsrUnprovisionAgent(BlsrNode blsrNode)
	{ this.blsrNode = blsrNode; }
	

	/**
	 * Returns code 4 after a successful delete, 2 when delete throws Busy or
	 * IllegalStateException, and 3 when aborted before running. Other exceptions reach the caller.
	 */
	public JobStatus executeJob() throws Exception
	{
		JobStatus status = new JobStatus(1, blsrNode);

		if (!abort)
		{
			try
			{
				blsrNode.delete();
				status = new JobStatus(4, blsrNode);
			}
			catch (Busy b)
			{
				db.println(blsrNode.toString() + ": busy.  Could not unprovision it.");
				db.printStackTrace(b);
				status = new JobStatus(2, blsrNode);
			}
			catch (IllegalStateException ise)
			{
				db.printStackTrace(ise);
				status = new JobStatus(2, blsrNode);
			}
		}
		else
			status = new JobStatus(3, blsrNode);

		return status;
	}


	public void abortJob()
	{
		abort = true;
	}
	
	
	public String getName()
	{
		return "BlsrUnprovisionAgent";
	}
}
