/*
 * Pairs a SpliceLinkIndex with a SpliceListener as one entry, with equality and hashing built from
 * both parts. The second constructor builds both parts from raw fields, so the listener's optical
 * channel lookup runs there as well.
 */
package sellatix.cms.ncp;

import sellatix.cms.topo.INetElement;
import sellatix.util.HoLoComparator;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

class SpliceListenerEntry
{
	private static final HoLoComparator holoComp = HoLoComparator.instance();
    public SpliceLinkIndex spliceLinkIndex;
    public SpliceListener spliceListener;

    public SpliceListenerEntry(SpliceLinkIndex index, SpliceListener listener)
    {
        spliceLinkIndex = index;
        spliceListener = listener;
    }

    public SpliceListenerEntry(INetElement ne, int entityIndex, eSpanDirection direction,
        IHoNum hoNum, ILoNum loNum, NetCircuitNode node, boolean loAdit)
    {
        spliceLinkIndex = new SpliceLinkIndex(ne, entityIndex, direction);
		spliceListener = new SpliceListener(hoNum, loNum, node, loAdit);
    }

    String prettyString()
    {
        return (spliceLinkIndex.prettyString() + "::" + spliceListener.prettyString());
    }


	public boolean equals(Object obj)
	{
		if (obj instanceof SpliceListenerEntry)
		{
			SpliceListenerEntry slentry = (SpliceListenerEntry) obj;

			if (!slentry.spliceLinkIndex.equals(spliceLinkIndex))
				return false;

			if (!slentry.spliceListener.equals(spliceListener))
				return false;

			return true;
		}
		return false;
	}

	/**
	 * Mixes the two parts' hashes with the same 17/37 scheme the parts use themselves.
	 */
	public int hashCode()
	{
		int hash = 17;
		hash = ((37*hash) + spliceLinkIndex.hashCode());
		hash = ((37*hash) + spliceListener.hashCode());
		return hash;
	}
}
