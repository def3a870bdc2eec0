/*
 * Pairs a tid string with an address mode and a service endpoint union, streamed in that order by
 * sTidAddressHelper. The default constructor leaves all three null.
 */
package sellatix.cms.idl.Node;

public final class sTidAddress implements org.omg.CORBA.portable.IDLEntity
{
	public String tid;
	public eAddressMode addressMode;
	public uServiceEndpoint serviceEndpoint;

	public sTidAddress() {}

	public sTidAddress(
		String tid,
		eAddressMode addressMode,
		uServiceEndpoint serviceEndpoint )
	{
		this.tid = tid;
		this.addressMode = addressMode;
		this.serviceEndpoint = serviceEndpoint;
	}
}
