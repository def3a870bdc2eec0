/*
 * Converts a whole topology between IOspfLSTopology and sOspfLSTopology by handing its entry array
 * to OspfLSAFactory; the model side is always an OspfLSTopo.
 */
package sellatix.cms.model;

import sellatix.cms.idl.OspfTopology.sOspfLSTopology;

public class OspfLSTopologyFactory 
{

	public static sOspfLSTopology getsOspfLSTopology ( IOspfLSTopology ospfLSTopology )
	{
		return new sOspfLSTopology ( OspfLSAFactory.getsOspfLSAArray ( ospfLSTopology.getLsaList() ) );
	}

	public static IOspfLSTopology getIOspfLSTopology ( sOspfLSTopology ospfLSTopology )
	{
		return new OspfLSTopo ( OspfLSAFactory.getIOspfLSAArray ( ospfLSTopology.lsaList ) );
	}

}
