package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ComparisonUtil;
import sellatix.util.ILabel;

import java.util.Arrays;

/**
 *
 *  shared risk group identified by a label on a node, slot and port
 */
public class LabelSrg implements ISrg
{
    private INetElement ne;
    private int slot;
    private int[] port;
    private ILabel label;

    public LabelSrg(INetElement ne, int slot, int[] port, ILabel label)
    {
        this.ne = ne;
        this.slot = slot;
        // The port array is stored by reference, so later changes by the caller also change
        // equality and the hash.
        this.port = port;
        this.label = label;
    }

    /**
     * @return NetElement instance
     */
    public INetElement getNe()
    {
        return ne;
    }

    /**
     * @return slot number corresponding to ne
     */
    public int getSlot()
    {
        return slot;
    }

    /**
     * @return port number corresponding to ne and slot
     */
    public int[] getPort()
    {
        return port;
    }

    /**
     * @return label value corresponding to ne, slot and port
     */
    public ILabel getLabel()
    {
        return label;
    }

    /**
     * @return object hashcode 
     */
  
    public int hashCode()
    {
        // The label is left out of the hash while equals compares it; labels on the same node,
        // slot and port share a bucket, which stays consistent with equals.
        return (new Integer(getNe().getNodeId()).intValue() + getSlot() + Arrays.hashCode(getPort()));

    }
    /**
     * tests for object equality
     * 
     * @param obj instance of LabelSrg
     * @return true is objects are same, false otherwise 
     */
   

    public boolean equals(Object obj)
    {
        if (obj instanceof LabelSrg)
        {
            LabelSrg mySrg = (LabelSrg) obj;
            if (getNe().equals(mySrg.getNe()) && getSlot() == mySrg.getSlot() && ComparisonUtil.compare(getPort(), mySrg.getPort()) == 0)
            {
                // Labels are compared with equals, so a null label in this instance throws here.
                if (getLabel().equals(mySrg.getLabel()))
                    return true;
            }
        }
        return false;
    }

    /**
     * formatting routine for debugging labelsrgs 
     * 
     * @return formatted label srg
     */
    public String prettyString()
    {
        String retVal = "Port SRG: " + this.ne.prettyString() + " ";
        // The slot is printed in hexadecimal.
        retVal += Integer.toHexString(slot) + " ";
        retVal += PortHelper.getConcatenatedString(port) + " ";
        retVal += getLabel().prettyString();

        return retVal;
    }
}
