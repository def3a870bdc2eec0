/*
 * Converts OSPF LAN interface settings between the IDL sOspfLanConfig and the bean-style
 * XsOspfLanConfig. Two settings change form on the way: the authentication type is an
 * eOspfAuthType enum on the IDL side but an int code in the holder, and the router priority is a
 * char in the IDL value but a byte in the holder. The other eight settings are copied as they are.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Node.eOspfAuthType;
import sellatix.cms.idl.Node.sOspfLanConfig;
import sellatix.cms.model.INodeModel;
import sellatix.cms.xml.BaseConverter;

public class XsOspfLanConfigConverter extends BaseConverter
{
	public static sOspfLanConfig convert(XsOspfLanConfig config, INodeModel node)
	{  
		return new sOspfLanConfig(
			config.getIfAdminStat(),
			config.getAreaId(),
			eOspfAuthType.from_int( config.getAuthType() ),
			config.getAuthKey(),
			(char)(config.getIfRtrPriority() & 0xFF),
			config.getIfHelloInterval(),
			config.getIfRtrDeadInterval(),
			config.getIfTransitDelay(),
			config.getIfRetransitInterval(),
			config.getIfMetric());
	}

	public static XsOspfLanConfig convert(sOspfLanConfig config, INodeModel node)
	{
		return new XsOspfLanConfig(config);
	}	

	/**
	 * Holds each setting in a public field that is also reachable through a getter and setter
	 * pair.
	 */
	public static class XsOspfLanConfig
	{
		public XsOspfLanConfig()
		{
		}

		public XsOspfLanConfig(sOspfLanConfig config)
		{
            IfAdminStat = config.ifAdminStat;
            AreaId = config.areaId;
            // Stores the enum's int code; convert turns it back with from_int.
            AuthType = config.authType.value();
            AuthKey = config.authKey;
            // The cast keeps only the low 8 bits of the char, so 200 becomes -56 and any bits
            // above 255 are dropped.
            IfRtrPriority = (byte) config.ifRtrPriority;
            IfHelloInterval = config.ifHelloInterval;
            IfRtrDeadInterval = config.ifRtrDeadInterval;
            IfTransitDelay = config.ifTransitDelay;
            IfRetransitInterval = config.ifRetransitInterval;
            IfMetric = config.ifMetric;
		}

		public boolean getIfAdminStat() {
			return this.IfAdminStat;
		}

		public void setIfAdminStat(boolean val) {
			this.IfAdminStat=val;
		}

		public sIpAddr getAreaId() {
			return this.AreaId;
		}

		public void setAreaId(sIpAddr val) {
			this.AreaId=val;
		}

		public int getAuthType() {
			return this.AuthType;
		}

		/**
		 * Takes the enum but getAuthType returns the int code, so a value set here reads back as
		 * val.value().
		 */
		public void setAuthType(eOspfAuthType val) {
			this.AuthType= val.value();
		}

		public String getAuthKey() {
			return this. AuthKey;
		}

		public void setAuthKey(String val) {
			this.AuthKey =val;
		}

		/**
		 * Returns the signed byte; convert masks it to get back the 0 to 255 priority.
		 */
		public byte getIfRtrPriority() {
			return this.IfRtrPriority;
		}

		public void setIfRtrPriority(byte val) {
			this.IfRtrPriority=val;
		}

		public short getIfHelloInterval() {
			return this.IfHelloInterval;
		}

		public void setIfHelloInterval(short val) {
			this.IfHelloInterval=val;
		}

		public int getIfRtrDeadInterval() {
			return this.IfRtrDeadInterval;
		}

		public void setIfRtrDeadInterval(int val) {
			this.IfRtrDeadInterval=val;
		}

		public short getIfTransitDelay() {
			return this.IfTransitDelay;
		}

		public void setIfTransitDelay(short val) {
			this.IfTransitDelay=val;
		}

		public short getIfRetransitInterval() {
			return this.IfRetransitInterval;
		}

		public void setIfRetransitInterval(short val) {
			this.IfRetransitInterval=val;
		}

		public short getIfMetric() {
			return this.IfMetric;
		}

		public void setIfMetric(short val) {
			this.IfMetric=val;
		}

        /**
         * The constructor writes these fields directly while convert reads them through the
         * getters; both views share the same storage.
         */
        public boolean IfAdminStat;
        public sIpAddr AreaId;
        public int  AuthType;
        public String AuthKey;
        public byte IfRtrPriority;
        public short IfHelloInterval;
        public int  IfRtrDeadInterval;
        public short IfTransitDelay;
        public short IfRetransitInterval;
        public short IfMetric;
	}	
}
