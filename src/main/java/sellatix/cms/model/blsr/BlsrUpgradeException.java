/*
 * Records the nodes whose 4-fiber upgrade failed, the nodes whose 2-fiber reprovisioning failed,
 * and the ring term, then renders them as a multi-line report in toString. The constructor
 * replaces null arrays with empty ones, so the getters and the loops never receive null.
 */
package sellatix.cms.model.blsr;

public class BlsrUpgradeException extends BlsrSanityCheckException
{
    private BlsrNode[] upgradeFailures;
    private BlsrNode[] reprovisionFailures;
    private String blsrTerm;

    /**
     * Constructs a new <code>BlsrUpgradeException</code>.
     *
     * @param nodeFail the list of nodes for which upgrade failed
     * @param provNodeFail the list of nodes for which reprovision failed.
     * @param blsr the term used for the ring in messages
     */
    public BlsrUpgradeException(BlsrNode[]nodeFail, BlsrNode[] provNodeFail, String blsr)
    {
        // The arrays are kept by reference, not copied, so later changes the caller makes to them
        // show through the getters and in toString.
        if (nodeFail == null)
        {
            upgradeFailures = new BlsrNode[0];
        }
        else
        {
            upgradeFailures = nodeFail;
        }

        if (provNodeFail == null)
        {
            reprovisionFailures = new BlsrNode[0];
        }
        else
        {
            reprovisionFailures = provNodeFail;
        }

        blsrTerm = blsr;

    }

    public BlsrNode[] getUpgradeFailures()
    {
        return upgradeFailures;
    }


    public BlsrNode[] getReprovisionFailures()
    {
        return reprovisionFailures;
    }

    /**
     * The upgrade heading is printed even when that array is empty, while the reprovision section
     * appears only for a nonempty array. Null entries are skipped. Example: one upgrade failure
     * and no reprovision failures gives the heading plus one tab-indented node line.
     */
    public String toString()
    {
        int i;
        StringBuffer buffer = new StringBuffer();

        buffer.append("Upgrade to 4-Fiber " +  blsrTerm + " failed on node(s):\n");
        for (i = 0; i < upgradeFailures.length; i++)
        {
            if (upgradeFailures[i] != null)
            {
                buffer.append("\t" + upgradeFailures[i].toString() + "\n");
            }
        }

        if ((reprovisionFailures != null) && (reprovisionFailures.length > 0))
        {
            buffer.append("\nReprovisioning of 2-Fiber " +
                          blsrTerm + " failed on node(s):\n");
            for (i = 0; i < reprovisionFailures.length; i++)
            {
                if (reprovisionFailures[i] != null)
                {
                    buffer.append("\t" +
                                  reprovisionFailures[i].toString() + "\n");
                }
            }
        }
        return buffer.toString();
    }
}
