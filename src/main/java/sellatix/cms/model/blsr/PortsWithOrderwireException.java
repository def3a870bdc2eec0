/*
 * Holds the set of nodes whose protect ports have orderwire. getBlsrNodes copies the set into a
 * new array, and toString embeds the set in its message.
 */
package sellatix.cms.model.blsr;

import java.util.Set;

public class PortsWithOrderwireException extends BlsrSanityCheckException
{
    private Set badNodes;

    public PortsWithOrderwireException(Set nodes)
    {
        badNodes = nodes;
    }

    public BlsrNode[] getBlsrNodes()
    {
        return (BlsrNode[]) badNodes.toArray(new BlsrNode[0]);
    }

    public String toString()
    {
        return "Protect ports on nodes " + badNodes.toString() +
               " have orderwire.";
    }
}
