/*
 * Holds one node's link-state entry: node id, IP, border flag and its advert array. The
 * no-argument constructor leaves the reference fields null. The constructor and setters keep the
 * given IIpAddr and array without copying, so later changes through the caller's references show
 * up here.
 */
package sellatix.cms.model;

public class OspfLSA_cmn implements IOspfLSA 
{

	private int nodeId;
	private IIpAddr nodeIp;
	private boolean areaBorderRouter;
	private IOspfAdv[] advList;
	
	public OspfLSA_cmn ()
	{}
	
	public OspfLSA_cmn ( 
	int nodeId,
	IIpAddr nodeIp,
	boolean areaBorderRouter,
	IOspfAdv[] advList )
	{
		this.nodeId = nodeId;
		this.nodeIp = nodeIp;
		this.areaBorderRouter = areaBorderRouter;
		this.advList = advList;
	}
		
	public int getNodeId ()
	{
		return nodeId;
	}

	public void setNodeId ( int nodeId ) 
	{
		this.nodeId = nodeId;
	}

	public IIpAddr getNodeIp () 
	{
		return nodeIp;
	}

	public void setNodeIp ( IIpAddr nodeIp )
	{
		this.nodeIp = nodeIp;
	}

	public boolean getAreaBorderRouter ()
	{
		return areaBorderRouter;
	}

	public void setAreaBorderRouter ( boolean areaBorderRouter ) 
	{
		this.areaBorderRouter = areaBorderRouter;
	}

	public IOspfAdv[] getAdvList ()
	{
		return advList;
	}

	public void setAdvList ( IOspfAdv[] advList ) 
	{
		this.advList = advList;
	}

}
