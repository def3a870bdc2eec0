/*
 * Converts address ranges between the IOspfAreaRange model and the sOspfAreaRange IDL struct,
 * turning both addresses with IpAddrFactory and copying mask length and advertise flag unchanged.
 * The array methods convert element by element, keeping order and length.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Node.sOspfAreaRange;

public class OspfAreaRangeFactory 
{

	public static sOspfAreaRange getOspfAreaRange ( IOspfAreaRange ospfAreaRange )
	{
		return new sOspfAreaRange (
		IpAddrFactory.getIpAddr ( ospfAreaRange.getRangeAreaId() ),
		IpAddrFactory.getIpAddr ( ospfAreaRange.getRangeAddress() ),
		ospfAreaRange.getMaskLength(),
		ospfAreaRange.getAdvertise() );
	}
	
	public static IOspfAreaRange getIOspfAreaRange ( sOspfAreaRange ospfAreaRange )
	{
		return new OspfAreaRange (
		IpAddrFactory.getIIpAddr ( ospfAreaRange.areaId ),
		IpAddrFactory.getIIpAddr ( ospfAreaRange.rangeAddress ),
		ospfAreaRange.maskLength,
		ospfAreaRange.advertise );
	}

	public static IOspfAreaRange[] getIOspfAreaRangeArray ( sOspfAreaRange[] ospfAreaRanges )
	{
		// An empty input yields an empty array; each slot is converted independently through the
		// single-element method.
		IOspfAreaRange[] ranges = new IOspfAreaRange[ospfAreaRanges.length];
		for ( int i = 0; i < ospfAreaRanges.length; i++ )
			ranges[i] = getIOspfAreaRange ( ospfAreaRanges[i] );
		return ranges;
	}

	public static sOspfAreaRange[] getOspfAreaRangeArray ( IOspfAreaRange[] ospfAreaRanges )
	{
		sOspfAreaRange[] ranges = new sOspfAreaRange[ospfAreaRanges.length];
		for ( int i = 0; i < ospfAreaRanges.length; i++ )
			ranges[i] = getOspfAreaRange ( ospfAreaRanges[i] );
		return ranges;
	}
	
}
