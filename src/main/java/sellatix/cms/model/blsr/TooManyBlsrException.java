/*
 * Reports the nodes that are already at capacity when a ring type is being provisioned on them.
 * getBlsrNodes returns the constructor's array unchanged.
 */
package sellatix.cms.model.blsr;

public class TooManyBlsrException extends BlsrSanityCheckException
{
    /**
     * Nodes that are already at capacity.
     */
    private BlsrNode[] blsrHeavy;

    public TooManyBlsrException(BlsrNode[] blsrHeavy, String type)
    {
        super("An attempt was made to provision a " + type +
              " on a node that is at capacity.");
        this.blsrHeavy = blsrHeavy;
    }

    public BlsrNode[] getBlsrNodes()
    {
        return blsrHeavy;
    }
}
