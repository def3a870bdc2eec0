/*
 * Orders BlsrNode objects by node id, compared through ComparisonUtil, and breaks id ties by node
 * model name when both nodes are provisioned.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.blsr.BlsrNode;
import sellatix.util.ComparisonUtil;

import java.util.Comparator;

public class BlsrNodeComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
        BlsrNode node1 = (BlsrNode)o1;
        BlsrNode node2 = (BlsrNode)o2;
        
        if(node1.equals(node2))
        {
            return 0;
        }
        else
        {
            int result = ComparisonUtil.compare(node1.getNodeId(), node2.getNodeId());
            if(result == 0)
            {   
                // If both nodes are provisioned, sort by name.
                if(node1.isProvisioned() && node2.isProvisioned())
                {
                    result = 
                        node1.getNodeModel().getName().compareTo
                            (node2.getNodeModel().getName());
                }
            }
            
            // An id tie where either node is unprovisioned stays 0, so such distinct nodes sort as
            // equal.
            return result;
        }        
    }
}
