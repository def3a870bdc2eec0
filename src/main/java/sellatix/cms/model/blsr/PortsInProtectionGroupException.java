/*
 * Holds the set of nodes whose ports already belong to a protection group. getBlsrNodes copies the
 * set into an array in the set's iteration order, and toString lists the set.
 */
package sellatix.cms.model.blsr;

import java.util.Set;

/**
 * Possible errors for provisioning
 */
public class PortsInProtectionGroupException
        extends BlsrSanityCheckException
{
    private Set badNodes;

    public PortsInProtectionGroupException(Set nodes)
    {
        badNodes = nodes;
    }

    public BlsrNode[] getBlsrNodes()
    {
        return (BlsrNode[]) badNodes.toArray(new BlsrNode[0]);
    }

    public String toString()
    {
        return "Nodes with ports in a protection group are: " + badNodes.toString();
    }

}
