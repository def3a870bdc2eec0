/*
 * Public holder that pairs a control channel's sControlChannelAttrs with its local and remote ids,
 * an operational state and the actual_hello pair of values. sControlChannelRespHelper encodes the
 * nested attrs first and then the other fields in the order they are declared.
 */
package sellatix.cms.idl.Lmp;

import org.omg.CORBA.portable.IDLEntity;

public final class sControlChannelResp implements IDLEntity
{
	public sControlChannelResp (){};
	public sControlChannelResp ( 
		sControlChannelAttrs attrs,
		int local_id,
		eControlChannelOperationalState operational_status,
		int remote_id,
		short actual_hello,
		short actual_hello_dead		
	 )
	{
		this.attrs = attrs;
		this.local_id = local_id;
		this.operational_status = operational_status;
		this.remote_id = remote_id;
		this.actual_hello = actual_hello;
		this.actual_hello_dead = actual_hello_dead;		
	}
	public sControlChannelAttrs attrs;
	public int local_id;
	public eControlChannelOperationalState operational_status;
	public int remote_id;
	public short actual_hello;
	public short actual_hello_dead;	
};
