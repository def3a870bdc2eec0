/*
 * Progress snapshot of a software upgrade, streamed by sSwUpgradeUpdateHelper in field order: four
 * version strings, then state, activity and percentComplete.
 */
package sellatix.cms.idl.Node;

public final class sSwUpgradeUpdate implements org.omg.CORBA.portable.IDLEntity
{
	public String workingSwVerTscA;
	public String protectSwVerTscA;
	public String workingSwVerTscB;
	public String protectSwVerTscB;
	public eSwUpgradeState swUpgradeState;
	public eSwUpgradeActivity swUpgradeActivity;
	public int percentComplete;

	/**
	 * The four version strings start empty, while both enum fields stay null and percentComplete
	 * stays 0 until set or read.
	 */
	public sSwUpgradeUpdate() {
		workingSwVerTscA="";
		protectSwVerTscA="";
		workingSwVerTscB="";
		protectSwVerTscB="";
	}

	public sSwUpgradeUpdate(
		String workingSwVerTscA,
		String protectSwVerTscA,
		String workingSwVerTscB,
		String protectSwVerTscB,
		eSwUpgradeState swUpgradeState,
		eSwUpgradeActivity swUpgradeActivity,
		int percentComplete )
	{
		this.workingSwVerTscA = workingSwVerTscA;
		this.protectSwVerTscA = protectSwVerTscA;
		this.workingSwVerTscB = workingSwVerTscB;
		this.protectSwVerTscB = protectSwVerTscB;
		this.swUpgradeState = swUpgradeState;
		this.swUpgradeActivity = swUpgradeActivity;
		this.percentComplete = percentComplete;
	}
}
