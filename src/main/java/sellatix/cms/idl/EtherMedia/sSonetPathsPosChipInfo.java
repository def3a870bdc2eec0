/*
 * Plain data record describing one chip within a SONET pool: its circuit type, the counts of paths
 * and channels in use, their maxima, and whether the chip is available.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sSonetPathsPosChipInfo
 *   
 * 
 ***********************************************************************
 */
public final class sSonetPathsPosChipInfo implements org.omg.CORBA.portable.IDLEntity {

	/* Public Data Members */ 

	public short sonetPool;
	public sellatix.cms.idl.Circuits.eCircuitType cirType;
	/**
	 * The counts, the maxima and the pool number all travel as unsigned 16-bit values held in
	 * signed shorts. Values above 32767 read as negative; for example, 65535 reads as -1.
	 */
	public short numOfPathsInUse;
	public short maxPaths;
	public boolean chipAvailable;
	public short numOfChansInUse;
	public short maxChannels;


	/* Constructor(s) */

	public sSonetPathsPosChipInfo() 
	{
	}

	public sSonetPathsPosChipInfo (
		short sonetPool,
		sellatix.cms.idl.Circuits.eCircuitType cirType,
		short numOfPathsInUse,
		short maxPaths,
		boolean chipAvailable,
		short numOfChansInUse,
		short maxChannels
	) 
	{
		this.sonetPool = sonetPool;
		this.cirType = cirType;
		this.numOfPathsInUse = numOfPathsInUse;
		this.maxPaths = maxPaths;
		this.chipAvailable = chipAvailable;
		this.numOfChansInUse = numOfChansInUse;
		this.maxChannels = maxChannels;
	}
} // class sSonetPathsPosChipInfo
