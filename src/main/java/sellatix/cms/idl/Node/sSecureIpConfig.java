/*
 * Plain struct of two flags, an sIpAddr and a short prefix length; sSecureIpConfigHelper marshals
 * them in this declared order, the prefix length as an unsigned short.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

public final class sSecureIpConfig implements IDLEntity
{
	public boolean repeaterMode;
	public boolean makePermanent;
	public sIpAddr ipAddress;
	public short netMaskPrefixLength;
	
	public sSecureIpConfig() { }
	
	public sSecureIpConfig(boolean repeaterMode_, boolean makePermanent_, sIpAddr ipAddress_, short netMaskPrefixLength_)
	{
		this.repeaterMode = repeaterMode_;
		this.makePermanent = makePermanent_;
		this.ipAddress = ipAddress_;
		this.netMaskPrefixLength = netMaskPrefixLength_;
	}
}
