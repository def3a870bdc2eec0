/*
 * Converts per-node link-state entries between IOspfLSA and the sOspfLSA IDL struct. Node id and
 * border flag are copied, the IP goes through IpAddrFactory, and the advert list goes through
 * OspfAdvFactory's array converters.
 */
package sellatix.cms.model;

import sellatix.cms.idl.OspfTopology.sOspfLSA;

public class OspfLSAFactory {
		
	
	public static sOspfLSA getsOspfLSA ( IOspfLSA ospfLsa )
	{
		return new sOspfLSA ( 
		ospfLsa.getNodeId(),
		IpAddrFactory.getIpAddr ( ospfLsa.getNodeIp() ),
		ospfLsa.getAreaBorderRouter(),
		OspfAdvFactory.getsOspfAdvArray ( ospfLsa.getAdvList() )
		);
	}
	
	public static IOspfLSA getIOspfLSA ( sOspfLSA ospfLsa )
	{
		return new OspfLSA_cmn (
		ospfLsa.nodeId,
		IpAddrFactory.getIIpAddr ( ospfLsa.nodeIp ),
		ospfLsa.areaBorderRouter,
		OspfAdvFactory.getIOspfAdvArray ( ospfLsa.advList ) );
	}

	public static IOspfLSA[] getIOspfLSAArray ( sOspfLSA[] ospfLsas )
	{
		// The array's runtime type is OspfLSA_cmn[], which matches what getIOspfLSA builds;
		// storing any other IOspfLSA type would throw ArrayStoreException.
		IOspfLSA[] lsaArray = new OspfLSA_cmn[ospfLsas.length];
		for ( int i=0; i<ospfLsas.length; i++ )
			lsaArray[i] = getIOspfLSA ( ospfLsas[i] );
		return lsaArray;
	}

	public static sOspfLSA[] getsOspfLSAArray ( IOspfLSA[] ospfLsas )
	{
		sOspfLSA[] lsaArray = new sOspfLSA[ospfLsas.length];
		for ( int i=0; i<ospfLsas.length; i++ )
			lsaArray[i] = getsOspfLSA ( ospfLsas[i] );
		return lsaArray;
	}

}
