/*
 * Holds the properties that identify a link, the same ones NetLinkComparator reads, with
 * value-based equality and hashing. Equality is looser than a plain field match: a link type of 0
 * matches any type, endpoints must be the very same element objects, and HO numbers are matched
 * through the shared HoLoComparator.
 */
package sellatix.cms.topo;

import sellatix.cms.model.IServerTrailLinkId;
import sellatix.util.HoLoComparator;
import sellatix.util.IHoNum;

public class NetLinkComparatorKey
{
	protected static final HoLoComparator holoComp = HoLoComparator.instance();
	
	private int lnkType;
	private INetElement src;
	private INetElement dst;
	private int srcEntityIndex;
	private int dstEntityIndex;
	private IHoNum srcHo;
	private IHoNum dstHo;
	private int srcLinkId;
	private int dstLinkId;
	private boolean isSdccLink;
	private IServerTrailLinkId serverTrailId = null;
	
	public NetLinkComparatorKey
	(
		int lnkType, 
		INetElement src, INetElement dst, 
		int srcEntityIndex, int dstEntityIndex, 
		IHoNum srcHo, IHoNum dstHo, 
		int srcLinkId, int dstLinkId, 
		boolean isSdccLink, IServerTrailLinkId serverTrailId)
	{
		this.lnkType         = lnkType;
		this.src             = src;
		this.dst             = dst;
		this.srcEntityIndex  = srcEntityIndex;
		this.dstEntityIndex  = dstEntityIndex;
		this.srcHo           = srcHo;
		this.dstHo           = dstHo;
		this.srcLinkId       = srcLinkId;
		this.dstLinkId       = dstLinkId;
		this.isSdccLink		 = isSdccLink;
		this.serverTrailId   = serverTrailId;
	}
	
	public int getLinkType()
	{
		return lnkType;
	}
	
	public INetElement getSrc() 
	{
		return src;
	}
	
	public INetElement getDst()
	{
		return dst;
	}
	
	public int getSrcEntityIndex() 
	{
		return srcEntityIndex;
	}
	
	public int getDstEntityIndex()
	{
		return dstEntityIndex;
	}
	
	public IHoNum getSrcHo()
	{
		return srcHo;
	}
	
	public IHoNum getDstHo()
	{
		return dstHo;
	}
	
	public int getSrcLinkId() 
	{
		return srcLinkId;
	}
	
	public int getDstLinkId()
	{
		return dstLinkId;
	}
	
	public boolean isSdccLink()
	{
		return isSdccLink;
	}
	
	public IServerTrailLinkId getServerTrailId()
	{
		return serverTrailId;
	}
	
	public boolean equals(Object obj)
	{
		// A non-key argument, including null, leaves areEqual false, and that is returned at once.
		boolean areEqual = obj instanceof NetLinkComparatorKey;
		if(areEqual)
		{
			NetLinkComparatorKey key = (NetLinkComparatorKey)obj;
			
			// Entity indexes only count when both keys have a source link id of -1; otherwise the
			// link ids decide, and they must match anyway.
			areEqual =
				(
					this.getLinkType() == 0                    || 
					key.getLinkType()  == 0                    || 
					this.getLinkType() == key.getLinkType()
				) &&
				this.getSrc()            == key.getSrc()            &&
				this.getDst()            == key.getDst()            &&
				  
				(
					this.getSrcLinkId() != -1 ||
		  			key.getSrcLinkId()  != -1 ||
		  			(
		  				this.getSrcEntityIndex() == key.getSrcEntityIndex() &&
		  				this.getDstEntityIndex() == key.getDstEntityIndex()
		  			)
			  	)	&&
		      
				holoComp.isEqual(this.getSrcHo(), key.getSrcHo()) &&
				holoComp.isEqual(this.getDstHo(), key.getDstHo()) &&
				this.getSrcLinkId()      == key.getSrcLinkId()      &&
				this.getDstLinkId()      == key.getDstLinkId()      &&
				this.isSdccLink()        == key.isSdccLink();	
				
			// Server trail ids must either both be null, or both be present with the same node id
			// and unique id.
			if(areEqual)
			{
				if((this.getServerTrailId() == null) && (key.getServerTrailId() == null))
				{
				}
				else if ((this.getServerTrailId()  == null) || (key.getServerTrailId() == null))
				{
					areEqual = false;
				}
				else
				{
					int n1 = this.getServerTrailId().getNodeId();
					int n2 = key.getServerTrailId().getNodeId();
					int u1 = this.getServerTrailId().getUniqueId();
					int u2 = key.getServerTrailId().getUniqueId();
					if(n1 == n2 && u1 == u2)
					{
					
					}
					else
					{
						areEqual = false;
					}
				}
			}
						    
		}
		return areEqual;
	}
	
	/**
	 * Uses the entity indexes when the source link id is -1 and the link ids otherwise; for entity
	 * indexes 3 and 4 the hash is 7. Equal keys always hash alike, because equality requires
	 * matching link ids and, when both are -1, matching entity indexes.
	 */
	public int hashCode()
	{		
		return ((srcLinkId  == -1) ? srcEntityIndex + dstEntityIndex : srcLinkId + dstLinkId);
	}
}
