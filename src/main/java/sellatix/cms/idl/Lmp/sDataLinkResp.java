/*
 * Public holder that pairs a data link's sDataLinkAttrs with its local id and an operational
 * state. sDataLinkRespHelper encodes the nested attrs first.
 */
package sellatix.cms.idl.Lmp;

import org.omg.CORBA.portable.IDLEntity;

public final class sDataLinkResp implements IDLEntity
{
	public sDataLinkResp(){}
	public sDataLinkResp(
		sDataLinkAttrs attrs,
		int local_id,
		eDataLinkOperationalState operational_status
	)
	{
		this.attrs = attrs;
		this.local_id = local_id;	
		this.operational_status = operational_status;
	}
	public sDataLinkAttrs attrs;
	public int local_id;
	public eDataLinkOperationalState operational_status;
};
