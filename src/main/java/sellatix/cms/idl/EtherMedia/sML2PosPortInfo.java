/*
 * Plain data record for a port's state: its admin state, whether the link is up, and its MTU.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sML2PosPortInfo
 *   
 * 
 ***********************************************************************
 */
public final class sML2PosPortInfo implements org.omg.CORBA.portable.IDLEntity {

	/* Public Data Members */ 

	public sellatix.cms.idl.Common.eAdminState adminState;
	public boolean linkUp;
	/**
	 * Sent as an unsigned 32-bit value, so an MTU above 2147483647 would appear negative in this
	 * int.
	 */
	public int mtu;


	/* Constructor(s) */

	public sML2PosPortInfo() 
	{
	}

	public sML2PosPortInfo (
		sellatix.cms.idl.Common.eAdminState adminState,
		boolean linkUp,
		int mtu
	) 
	{
		this.adminState = adminState;
		this.linkUp = linkUp;
		this.mtu = mtu;
	}
} // class sML2PosPortInfo
