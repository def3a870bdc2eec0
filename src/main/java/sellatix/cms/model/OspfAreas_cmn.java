/*
 * Holds an IOspfAreas int array, stored and returned by reference, so callers see each other's
 * changes.
 */
package sellatix.cms.model;

public class OspfAreas_cmn implements IOspfAreas 
{

	private int[] ospfAreaList;
	
	public OspfAreas_cmn ()
	{}
	
	public OspfAreas_cmn ( int[] ospfAreaList )
	{
		this.ospfAreaList = ospfAreaList;
	}

	public int[] getOspfAreaList ()
	{
		return ospfAreaList;
	}

	public void setOspfAreaList ( int[] ospfAreaList )
	{
		this.ospfAreaList = ospfAreaList;
	}

}
