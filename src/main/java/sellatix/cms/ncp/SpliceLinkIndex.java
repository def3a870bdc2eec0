/*
 * Key for one spliced link end, made of a network element, an entity index and a span direction,
 * with value equality and a matching hash so it can be used in hash-based collections.
 */
package sellatix.cms.ncp;

import sellatix.cms.topo.INetElement;

class SpliceLinkIndex
{
    public INetElement ne;
    public int entityIndex;
    public eSpanDirection direction;

    public SpliceLinkIndex(INetElement ne, int entityIndex, eSpanDirection direction)
    {
        this.ne = ne;
        this.entityIndex = entityIndex;
        this.direction = direction;
    }

    /**
     * Formats as element name, "::", the entity index in hex and a short direction tag; an index
     * of 26 prints as "1a".
     */
    String prettyString()
    {
        return (ne.getName() + "::" + Integer.toHexString(entityIndex) + " " + directionToStr());
    }

    String directionToStr()
    {
        // Any direction other than the three listed prints "??".
        if (direction == eSpanDirection.ORIGINATING)
            return "orig";
        else if (direction == eSpanDirection.TERMINATING)
            return "term";
        else if (direction == eSpanDirection.BIDIRECTIONAL)
            return "bi";
        else
            return "??";
    }

	public boolean equals(Object obj)
	{
        if (obj instanceof SpliceLinkIndex)
		{
			SpliceLinkIndex slIndx = (SpliceLinkIndex) obj;

			if (!slIndx.ne.equals(ne))
				return false;
			if (slIndx.entityIndex != entityIndex)
				return false;
			if (slIndx.direction != direction)
				return false;
			return true;
		}
		return false;
	}

	/**
	 * Combines the same three fields that equals compares with the 17/37 multiply-and-add scheme,
	 * so equal keys hash alike.
	 */
	public int hashCode()
	{
		int hash = 17;
		//ne
		hash = ((37*hash) + ne.hashCode());
		hash = ((37*hash) + entityIndex);
		hash = ((37*hash) + direction.value());
		return hash;
	}
}
