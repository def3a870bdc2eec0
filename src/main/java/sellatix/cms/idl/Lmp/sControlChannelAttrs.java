/*
 * Public, mutable holder for one control channel's settings: its admin state, an interface index,
 * two IP addresses, and two sets of requested, minimum and maximum values for hello and
 * hello-dead. sControlChannelAttrsHelper reads and writes these fields in the order they are
 * declared here.
 */
package sellatix.cms.idl.Lmp;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

public final class sControlChannelAttrs implements IDLEntity
{
	/**
	 * The helper's read calls this constructor first and then fills every field, so object fields
	 * stay null until it does.
	 */
	public sControlChannelAttrs(){};
	public sControlChannelAttrs(
		eAdminState admin_status,
		int ifIndex, // physical unit ifc
		sIpAddr remote_ne,
		sIpAddr remote_ip,
		short requested_hello,
		short hello_min,
		short hello_max,
		short requested_hello_dead,
		short hello_dead_min,
		short hello_dead_max
	)
	{
		this.admin_status = admin_status;
		this.ifIndex = ifIndex;
		this.remote_ne = remote_ne;
		this.remote_ip = remote_ip;		
		this.requested_hello = requested_hello;
		this.hello_min = hello_min;
		this.hello_max = hello_max;
		this.requested_hello_dead = requested_hello_dead;
		this.hello_dead_min = hello_dead_min;
		this.hello_dead_max = hello_dead_max;
	}

	public eAdminState admin_status;
	public int ifIndex;
	public sIpAddr remote_ne;
	public sIpAddr remote_ip;
	public short requested_hello;
	public short hello_min;
	public short hello_max;
	public short requested_hello_dead;
	public short hello_dead_min;
	public short hello_dead_max;	
};
