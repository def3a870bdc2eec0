/*
 * Reports the nodes whose protect ports are invalid for a 4-fiber ring. The message includes the
 * ring type passed in, and getBlsrNodes returns the constructor's array unchanged.
 */
package sellatix.cms.model.blsr;

public class InvalidProtectPortsSpecifiedException extends BlsrSanityCheckException
{
    /**
     * Nodes with invalid protect ports for a 4-fiber ring.
     */
    private BlsrNode[] badNodes;

    public InvalidProtectPortsSpecifiedException(BlsrNode[] problems, String type)
    {
        super("Trying to provision a 4-fiber " +
              type +
              " with invalid protect ports");
        badNodes = problems;
    }

    public BlsrNode[] getBlsrNodes()
    {
        return badNodes;
    }
}
