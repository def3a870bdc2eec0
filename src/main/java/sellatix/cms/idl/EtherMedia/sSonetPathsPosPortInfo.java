/*
 * Plain data record for one port's SONET path usage: the port number, circuit type, paths in use,
 * VCAT mode flag and pool number.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sSonetPathsPosPortInfo
 *   
 * 
 ***********************************************************************
 */
public final class sSonetPathsPosPortInfo implements org.omg.CORBA.portable.IDLEntity {

	/* Public Data Members */ 

	public short port;
	public sellatix.cms.idl.Circuits.eCircuitType cirType;
	public short numOfPathsInUse;
	public boolean vcatMode;
	/**
	 * Like port and numOfPathsInUse, this is sent as an unsigned 16-bit value held in a signed
	 * short, so 65535 reads here as -1.
	 */
	public short sonetPool;


	/* Constructor(s) */

	public sSonetPathsPosPortInfo() 
	{
	}

	public sSonetPathsPosPortInfo (
		short port,
		sellatix.cms.idl.Circuits.eCircuitType cirType,
		short numOfPathsInUse,
		boolean vcatMode,
		short sonetPool
	) 
	{
		this.port = port;
		this.cirType = cirType;
		this.numOfPathsInUse = numOfPathsInUse;
		this.vcatMode = vcatMode;
		this.sonetPool = sonetPool;
	}
} // class sSonetPathsPosPortInfo
