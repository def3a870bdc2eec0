/*
 * Public holder for two flags, a role enum and a node address. sProductConfigAttrsHelper reads and
 * writes them in the order they are declared.
 */
package sellatix.cms.idl.Lmp;

import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

public final class sProductConfigAttrs implements IDLEntity
{
	public sProductConfigAttrs ()
	{
	}

	public sProductConfigAttrs (
		boolean enabled,
		boolean wdm,
		eWdmRoleType wdm_role,
		sIpAddr node_id
	)
	{
		this.enabled = enabled;
		this.wdm = wdm;
		this.wdm_role = wdm_role;
		this.node_id = node_id;
	}

	public boolean enabled;
	public boolean wdm;
	public eWdmRoleType wdm_role;
	public sIpAddr node_id;
}
