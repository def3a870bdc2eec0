/*
 * Reports the nodes whose protect ports are SDCC terminations. toString names them using the
 * terminology of the first node's model, and getBlsrNodes copies the set into an array for that
 * lookup and for callers.
 */
package sellatix.cms.model.blsr;

import sellatix.cms.model.Model;
import sellatix.util.AnnotatedException;

import java.util.Set;

public class PortsSdccTerminatedException extends BlsrSanityCheckException
{
    private Set badNodes;

    public PortsSdccTerminatedException(Set nodes)
    {
        badNodes = nodes;
    }

    public BlsrNode[] getBlsrNodes()
    {
        return (BlsrNode[]) badNodes.toArray(new BlsrNode[0]);
    }

    public String toString()
    {
        String sdccTerm = "SDCC";
        BlsrNode[] blsrNodes = getBlsrNodes();
        // An empty set gives no node model to ask, so the default "SDCC" wording stays. A failed
        // terminology lookup also falls back to it.
        if (blsrNodes.length > 0)
        {
            try
            {
                // the node model's own term for SDCC
                sdccTerm = Model.getTDMTerminology(blsrNodes[0].getNodeModel())
                .getGeneralTerms(8);
            }
            catch (AnnotatedException ex)
            {
                // the default is ok
            }
        }
        return "Protect ports are " + sdccTerm + " terminations on " +
               badNodes.toString();
    }
}
