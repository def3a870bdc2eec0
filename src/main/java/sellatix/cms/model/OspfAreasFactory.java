/*
 * Converts area lists between IOspfAreas and the sOspfAreas IDL struct, passing the int array
 * itself across in both directions.
 */
package sellatix.cms.model;

import sellatix.cms.idl.OspfTopology.sOspfAreas;

public class OspfAreasFactory 
{
	
	public static sOspfAreas getsOspfAreas ( IOspfAreas ospfAreas )
	{
		// The struct gets the same int array the model returns, so both share one array
		// afterwards.
		return new sOspfAreas ( ospfAreas.getOspfAreaList() );
	}

	public static IOspfAreas getIOspfAreas ( sOspfAreas ospfAreas )
	{
		return new OspfAreas_cmn ( ospfAreas.ospfAreaList );
	}

	public static IOspfAreas[] getIOspfAreasArray ( sOspfAreas[] ospfAreass )
	{
		// The runtime type is OspfAreas_cmn[]; this works because getIOspfAreas always builds
		// OspfAreas_cmn.
		IOspfAreas[] ospfAreasArray = new OspfAreas_cmn[ospfAreass.length];
		for ( int i=0; i<ospfAreass.length; i++ )
			ospfAreasArray[i] = getIOspfAreas ( ospfAreass[i] );
		return ospfAreasArray;
	}

	public static sOspfAreas[] getsOspfAreasAArray ( IOspfAreas[] ospfAreass )
	{
		sOspfAreas[] ospfAreasArray = new sOspfAreas[ospfAreass.length];
		for ( int i=0; i<ospfAreass.length; i++ )
			ospfAreasArray[i] = getsOspfAreas ( ospfAreass[i] );
		return ospfAreasArray;
	}
	
}
