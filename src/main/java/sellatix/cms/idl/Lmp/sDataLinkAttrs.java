package sellatix.cms.idl.Lmp;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The meaning of tIndex depends on type, as the constructor comment says.
 */
public final class sDataLinkAttrs implements IDLEntity
{
	public sDataLinkAttrs(){}
	public sDataLinkAttrs(
		eDataLinkType type, // neighbor or TE
		int te_link_id, // needed for TE : this is a index in our TE LINK list
		int tIndex, // depend type if it's a ifIndex or type_id	
		int remote_id
	)
	{
		this.type = type;
		this.te_link_id = te_link_id;
		this.tIndex = tIndex;
		this.remote_id = remote_id;		
	}

	public eDataLinkType type;
	public int te_link_id;
	/**
	 * Sent as an unsigned long.
	 */
	public int tIndex;
	public int remote_id;	
};
