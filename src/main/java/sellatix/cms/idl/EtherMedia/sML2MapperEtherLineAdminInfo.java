/*
 * Plain data record holding the administrative settings for one line: speed, duplex, flow control,
 * loopback mode and two threshold values. It has no logic of its own, and the matching helper
 * marshals it field by field.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sML2MapperEtherLineAdminInfo
 *   
 * 
 ***********************************************************************
 */
public final class sML2MapperEtherLineAdminInfo implements org.omg.CORBA.portable.IDLEntity {

	/* Public Data Members */ 

	public sellatix.cms.idl.EtherMedia.eEtherSpeed linkSpeed;
	public sellatix.cms.idl.EtherMedia.eEtherDuplex linkDuplex;
	public boolean flowControlEnabled;
	public sellatix.cms.idl.If.eLoopback loopback;
	/**
	 * Both thresholds travel on the wire as unsigned 16-bit values but are held in a signed Java
	 * short, so a value such as 40000 shows up here as -25536.
	 */
	public short vlanCosThreshold;
	public short ipTosThreshold;


	/* Constructor(s) */

	public sML2MapperEtherLineAdminInfo() 
	{
	}

	public sML2MapperEtherLineAdminInfo (
		sellatix.cms.idl.EtherMedia.eEtherSpeed linkSpeed,
		sellatix.cms.idl.EtherMedia.eEtherDuplex linkDuplex,
		boolean flowControlEnabled,
		sellatix.cms.idl.If.eLoopback loopback,
		short vlanCosThreshold,
		short ipTosThreshold
	) 
	{
		this.linkSpeed = linkSpeed;
		this.linkDuplex = linkDuplex;
		this.flowControlEnabled = flowControlEnabled;
		this.loopback = loopback;
		this.vlanCosThreshold = vlanCosThreshold;
		this.ipTosThreshold = ipTosThreshold;
	}
} // class sML2MapperEtherLineAdminInfo
