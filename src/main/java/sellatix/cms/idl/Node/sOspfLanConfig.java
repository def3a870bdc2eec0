/*
 * Holds the ten fields of one LAN interface configuration record as a mutable IDL struct;
 * sOspfLanConfigHelper moves it to and from CORBA streams and Any values, and sOspfLanConfigHolder
 * wraps it for out and inout parameters.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

public final class sOspfLanConfig implements org.omg.CORBA.portable.IDLEntity {

	public boolean ifAdminStat;
	public eOspfAuthType authType;
	public short ifTransitDelay;
	public sIpAddr areaId;
	public short ifRetransitInterval;
	public int ifRtrDeadInterval;
	public short ifHelloInterval;
	public short ifMetric;
	public char ifRtrPriority;
	/**
	 * Starts as an empty string, so a default-built instance has a non-null string here, while
	 * areaId and authType stay null until set.
	 */
	public String authKey = "";

	public sOspfLanConfig() {}

	/**
	 * Parameters follow the helper's wire order, not the field declaration order above.
	 */
	public sOspfLanConfig(boolean ifAdminStat, sIpAddr areaId, eOspfAuthType authType, String authKey, char ifRtrPriority, short ifHelloInterval, int ifRtrDeadInterval, short ifTransitDelay, short ifRetransitInterval, short ifMetric) {
		this.ifAdminStat = ifAdminStat;
		this.areaId = areaId;
		this.authType = authType;
		this.authKey = authKey;
		this.ifRtrPriority = ifRtrPriority;
		this.ifHelloInterval = ifHelloInterval;
		this.ifRtrDeadInterval = ifRtrDeadInterval;
		this.ifTransitDelay = ifTransitDelay;
		this.ifRetransitInterval = ifRetransitInterval;
		this.ifMetric = ifMetric;
	}

} // class sOspfLanConfig
