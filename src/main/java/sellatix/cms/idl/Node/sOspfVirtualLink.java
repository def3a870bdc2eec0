/*
 * Holds the seven fields of one virtual link record as a mutable IDL struct;
 * sOspfVirtualLinkHelper marshals it and sOspfVirtualLinkHolder wraps it for out parameters.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

public final class sOspfVirtualLink implements org.omg.CORBA.portable.IDLEntity {

	public sIpAddr neighbor;
	public short transitDelay;
	public short retransitInterval;
	public short helloInterval;
	public int deadInterval;
	public eOspfAuthType authType;
	/**
	 * Defaults to empty so a default-built instance carries a non-null key string.
	 */
	public String authKey = "";

	public sOspfVirtualLink() {}

	public sOspfVirtualLink(sIpAddr neighbor, short transitDelay, short retransitInterval, short helloInterval, int deadInterval, eOspfAuthType authType, String authKey) {
		this.neighbor = neighbor;
		this.transitDelay = transitDelay;
		this.retransitInterval = retransitInterval;
		this.helloInterval = helloInterval;
		this.deadInterval = deadInterval;
		this.authType = authType;
		this.authKey = authKey;
	}

} // class sOspfVirtualLink
