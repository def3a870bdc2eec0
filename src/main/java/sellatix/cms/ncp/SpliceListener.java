/*
 * Holds the HO and LO numbers, node and LO ADIT flag of one splice listener, and for
 * optical-channel node types reads the optical channel from the node's first connection path
 * definition when constructed. Equality and hashing use node, HO, LO and the flag, but not the
 * optical channel.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IOchccPathDefModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.util.HoLoComparator;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

class SpliceListener
{
	public IHoNum hoNum;
	public ILoNum loNum;
	public NetCircuitNode node;
	public boolean loAdit;
    private static final HoLoComparator holoComp = HoLoComparator.instance();
    /**
     * Zero means unset: it stays 0 for other node types, on a read error, or when an OCHCC path
     * has no trail ADIT.
     */
    public int optChannel = 0;

	public SpliceListener(IHoNum hoNum, ILoNum loNum, NetCircuitNode node, boolean loAdit)
	{
		this.hoNum = hoNum;
		this.loNum = loNum;
		this.node = node;
		this.loAdit = loAdit;

		// Only the first path definition returned for the node is read.
		if (node instanceof OchncCircuitNode || node instanceof OchTrailTunnelNode)
		{
		    IOchncPathDefModel pd = null;
	        try
            {
                pd = (IOchncPathDefModel) node.getConnectionPathDefs()[0];
	            optChannel = pd.getOptChannel();
            }
            catch (AbstractCmsIOException e)
            {
                //on error, leave optChannel as 0
            }
		}
		else if (node instanceof OchccCircuitNode)
		{
		    IOchccPathDefModel pd = null;
		    try
            {
		        pd = (IOchccPathDefModel) node.getConnectionPathDefs()[0];
                if (pd.getOchTrailAdit()!=null)
    		        optChannel = pd.getOchTrailAdit().getOptChannel();
            }
            catch (AbstractCmsIOException e)
            {
                //on error, leave optChannel as 0
            }
		}

	}

    String prettyString()
    {
        return new String("HO "+hoNum+"::LO "+loNum+(loAdit?"::loAdit":"")
                          +((optChannel!=0)?("::OCH "+optChannel) :""));
    }


	/**
	 * Nodes are compared only when both sides have one, so a null node on either side matches any
	 * node; HO and LO numbers are compared through HoLoComparator.isEqual.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof SpliceListener)
		{
			SpliceListener slsnr = (SpliceListener) obj;
			if (slsnr.node!=null && node!=null)
				if (!slsnr.node.equals(node))
					return false;
			if (!holoComp.isEqual(slsnr.hoNum, hoNum))
				return false;
			if (!holoComp.isEqual(slsnr.loNum, loNum))
				return false;
			if (slsnr.loAdit != loAdit)
				return false;
			return true;
		}
		return false;
	}

	/**
	 * Covers the same fields as equals, counting null as 0 and the flag as 1 or 0.
	 */
	public int hashCode()
	{
		int hash = 17;
		hash = ((37 *hash)+ (node==null?0:node.hashCode()));
		hash = ((37 *hash)+ (hoNum==null?0:hoNum.hashCode()));
		hash = ((37 *hash)+ (loNum==null?0:loNum.hashCode()));
		hash = ((37 *hash)+ (loAdit?1:0));
		return hash;
	}

}
