/*
 * Plain data record for a port's administrative settings: its framing type and the CRC type used
 * on the payload. The matching helper marshals the two fields in this declared order.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sML2PosPortAdminInfo
 *   
 * 
 ***********************************************************************
 */
public final class sML2PosPortAdminInfo implements org.omg.CORBA.portable.IDLEntity {

	/* Public Data Members */ 

	public sellatix.cms.idl.EtherMedia.ePosFramingType framingType;
	public sellatix.cms.idl.EtherMedia.eEncapCrcType payloadCrcType;


	/* Constructor(s) */

	public sML2PosPortAdminInfo() 
	{
	}

	public sML2PosPortAdminInfo (
		sellatix.cms.idl.EtherMedia.ePosFramingType framingType,
		sellatix.cms.idl.EtherMedia.eEncapCrcType payloadCrcType
	) 
	{
		this.framingType = framingType;
		this.payloadCrcType = payloadCrcType;
	}
} // class sML2PosPortAdminInfo
