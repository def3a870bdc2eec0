/*
 * Holds one advertised link's attributes behind IOspfAdv as a plain mutable record: endpoints,
 * capacity, cross-connect flags, protection settings, ring names and cost. The no-argument
 * constructor leaves every field at its Java default, and the full constructor fills all twenty.
 * Each getter and setter reads or writes one field with no checks. Ring identity is kept only by
 * name, so the four short ring-id accessors throw UnsupportedOperation on every call.
 */
package sellatix.cms.model;

public class OspfAdv_cmn implements IOspfAdv 
{

	private int linkType;
	private int linkCapacity;
	private boolean isXcCapable;
	private boolean isNbrXcCapable;
	private int ifIx;
	private int neighborIfIx;
	private int nodeId;
	private IIpAddr nodeIp;
	private IIpAddr areaId;
	private int revertMode;
	private int entIx;
	private int nbrEntIx;
	private int protType;
	private int protRole;
	private String blsrRingName;
	/**
	 * A Java byte is signed, so this field holds only -128 to 127.
	 */
	private byte blsrNodeId;
	private int cost;
	private String optRingName;
	private boolean isOptLinkEast;
	private int linkDir;
	
	
	/**
	 * Fields stay at their defaults (ints 0, booleans false, references null), so callers must
	 * fill them through the setters before use.
	 */
	public OspfAdv_cmn ()
	{
		super();
	}

	/**
	 * Copies each argument into the field of the same name; the two IIpAddr values and both
	 * ring-name strings are stored by reference, not copied.
	 */
	public OspfAdv_cmn (
	int linkType,
	int linkCapacity,
	boolean isXcCapable,
	boolean isNbrXcCapable,
	int ifIx,
	int neighborIfIx,
	int nodeId,
	IIpAddr nodeIp,
	IIpAddr areaId,
	int revertMode,
	int entIx,
	int nbrEntIx,
	int protType,
	int protRole,
	String blsrRingName,
	byte blsrNodeId,
	int cost,
	String optRingName,
	boolean isOptLinkEast,
	int linkDir )
	{
		this.linkType = linkType;
		this.linkCapacity = linkCapacity;
		this.isXcCapable = isXcCapable;
		this.isNbrXcCapable = isNbrXcCapable;
		this.ifIx = ifIx;
		this.neighborIfIx = neighborIfIx;
		this.nodeId = nodeId;
		this.nodeIp = nodeIp;
		this.areaId = areaId;
		this.revertMode = revertMode;
		this.entIx = entIx;
		this.nbrEntIx = nbrEntIx;
		this.protType = protType;
		this.protRole = protRole;
		this.blsrRingName = blsrRingName;
		this.blsrNodeId = blsrNodeId;
		this.cost = cost;
		this.optRingName = optRingName;
		this.isOptLinkEast = isOptLinkEast;
		this.linkDir = linkDir;
	}

	public int getLinkType ()
	{
		return linkType;
	}

	public void setLinkType ( int linkType )
	{
		this.linkType = linkType;
	}

	public int getLinkCapacity ()
	{
		return linkCapacity;
	}

	public void setLinkCapacity ( int linkCapacity )
	{
		this.linkCapacity = linkCapacity;
	}

	/**
	 * Uses the is-prefix form for the flag, with the matching setter dropping the prefix, as the
	 * boolean getters below also do.
	 */
	public boolean isXcCapable ()
	{
		return isXcCapable;
	}

	public void setXcCapable ( boolean isXcCapable )
	{
		this.isXcCapable = isXcCapable;
	}

	public boolean isNbrXcCapable ()
	{
		return isNbrXcCapable;
	}

	public void setNbrXcCapable ( boolean isNbrXcCapable )
	{
		this.isNbrXcCapable = isNbrXcCapable;
	}

	public int getIfIx ()
	{
		return ifIx;
	}

	public void setIfIx ( int ifIx )
	{
		this.ifIx = ifIx;
	}

	public int getNeighborIfIx ()
	{
		return neighborIfIx;
	}

	public void setNeighborIfIx ( int neighborIfIx )
	{
		this.neighborIfIx = neighborIfIx;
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

	public int getRevertMode ()
	{
		return revertMode;
	}

	public void setRevertMode ( int revertMode )
	{
		this.revertMode = revertMode;
	}

	public IIpAddr getAreaId ()
	{
		return areaId;
	}

	public void setAreaId ( IIpAddr areaId )
	{
		this.areaId = areaId;
	}

	public int getEntIx ()
	{
		return entIx;
	}

	public void setEntIx ( int entIx )
	{
		this.entIx = entIx;
	}

	public int getNbrEntIx ()
	{
		return nbrEntIx;
	}

	public void setNbrEntIx ( int nbrEntIx )
	{
		this.nbrEntIx = nbrEntIx;
	}

	public int getProtType ()
	{
		return protType;
	}

	public void setProtType ( int protType )
	{
		this.protType = protType;
	}

	public int getProtRole ()
	{
		return protRole;
	}

	public void setProtRole ( int protRole )
	{
		this.protRole = protRole;
	}

	/**
	 * Always throws, since no numeric ring id is stored; read blsrRingName instead.
	 */
	public short getBlsrRingId () throws UnsupportedOperation
	{
		throw new UnsupportedOperation ( "getBlsrRingId():short is no longer supported, use getBlsrRingName():String" );
	}
	
	/**
	 * Always throws and leaves blsrRingName unchanged.
	 */
	public void setBlsrRingId ( short ringId ) throws UnsupportedOperation
	{
		throw new UnsupportedOperation ( "setBlsrRingId(short) is no longer supported, use setBlsrRingName(String)" );
	}

	public String getBlsrRingName ()
	{
		return blsrRingName;
	}

	public void setBlsrRingName ( String blsrRingName )
	{
		this.blsrRingName = blsrRingName;
	}

	public byte getBlsrNodeId ()
	{
		return blsrNodeId;
	}

	public void setBlsrNodeId ( byte blsrNodeId )
	{
		this.blsrNodeId = blsrNodeId;
	}

	public int getCost ()
	{
		return cost;
	}

	public void setCost ( int cost )
	{
		this.cost = cost;
	}

	/**
	 * Always throws, since only optRingName is stored.
	 */
	public short getOptRingId () throws UnsupportedOperation
	{
		throw new UnsupportedOperation ("getOptRingId():short is no longer supported, use getOptRingName():String" );
	}

	public String getOptRingName ()
	{
		return optRingName;
	}

	/**
	 * Always throws and leaves optRingName unchanged.
	 */
	public void setOptRingId ( short optRingId ) throws UnsupportedOperation
	{
		throw new UnsupportedOperation ( "setOptRingId(short) is no longer supported, use setOptRingName(String)" );
	}

	public void setOptRingName ( String optRingName )
	{
		this.optRingName = optRingName;
	}

	public boolean isOptLinkEast ()
	{
		return isOptLinkEast;
	}

	public void setOptLinkEast ( boolean isOptLinkEast )
	{
		this.isOptLinkEast = isOptLinkEast;
	}

	public int getLinkDir ()
	{
		return linkDir;
	}

	public void setLinkDir ( int linkDir )
	{
		this.linkDir = linkDir;
	}
}
