/*
 * Converts LAN interface settings between the OspfLanConfig model and the sOspfLanConfig IDL
 * struct. Outbound, ints are narrowed by casts; inbound, ushortToInt and ucharToInt read the
 * narrow fields back as unsigned values. The auth type travels as an int in the model and as
 * eOspfAuthType in the struct.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Node.eOspfAuthType;
import sellatix.cms.idl.Node.sOspfLanConfig;

public class OspfLanConfigFactory 
{

	public static sOspfLanConfig getsOspfLanConfig ( OspfLanConfig ospfLanConfig )
	{
		// The casts keep only the low 16 bits, so the hello interval and metric round-trip for 0
		// to 65535: 65535 becomes short -1 and returns as 65535. Priority returns through an 8-bit
		// mask, so only 0 to 255 survive: 300 comes back as 44.
		return new sOspfLanConfig ( 
		ospfLanConfig.getIfAdminStat(),	
		IpAddrFactory.getIpAddr ( ospfLanConfig.getAreaId() ),
		eOspfAuthType.from_int ( ospfLanConfig.getAuthType() ),
		ospfLanConfig.getAuthKey(),
		(char) ospfLanConfig.getIfRtrPriority(),
		(short) ospfLanConfig.getIfHelloInterval(),
		ospfLanConfig.getIfRtrDeadInterval(),
		ospfLanConfig.getIfTransitDelay(),
		ospfLanConfig.getIfRetransitInterval(),
		(short) ospfLanConfig.getIfMetric()			
		);
	}
	
	public static OspfLanConfig getOspfLanConfig ( sOspfLanConfig ospfLanConfig )
	{
		// Reads the auth type back with value(); each narrow field is widened without sign
		// extension before reaching the int-based model.
		return new OspfLanConfig ( 
		ospfLanConfig.ifAdminStat,
		IpAddrFactory.getIIpAddr ( ospfLanConfig.areaId ),
		ospfLanConfig.authType.value(),
		ospfLanConfig.authKey.toString(),
		ucharToInt(ospfLanConfig.ifRtrPriority),
		ushortToInt(ospfLanConfig.ifHelloInterval),
		ospfLanConfig.ifRtrDeadInterval,
		ospfLanConfig.ifTransitDelay,
		ospfLanConfig.ifRetransitInterval,
		ushortToInt(ospfLanConfig.ifMetric) 
		);
	}

	public static OspfLanConfig[] getOspfLanConfigArray ( sOspfLanConfig[] ospfLanConfigs )
	{
		OspfLanConfig[] lanConfigArray = new OspfLanConfig[ospfLanConfigs.length];
		for ( int i=0; i<ospfLanConfigs.length; i++ )
			lanConfigArray[i] = getOspfLanConfig ( ospfLanConfigs[i] );
		return lanConfigArray;
	}

	public static sOspfLanConfig[] getsOspfLanConfigArray ( OspfLanConfig[]  ospfLanConfigs )
	{
		sOspfLanConfig[] ospfLanConfigArray = new sOspfLanConfig[ospfLanConfigs.length];
		for ( int i=0; i<ospfLanConfigs.length; i++ )
			ospfLanConfigArray[i] = getsOspfLanConfig ( ospfLanConfigs[i] );
		return ospfLanConfigArray;
	}

	/**
	 * Masking drops sign extension: short -1 gives 65535 and short -32768 gives 32768.
	 */
	public static int ushortToInt ( short s )
	{
		return (s & 0xFFFF);
	}
	
	/**
	 * char is already unsigned 16-bit, but the mask keeps only the low 8 bits, so char 0x0105
	 * gives 5.
	 */
	public static int ucharToInt ( char c )
	{
		return (c & 0xFF);
	}
	
}
