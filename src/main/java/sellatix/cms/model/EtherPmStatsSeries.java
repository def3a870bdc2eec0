/*
 * Describes one Ethernet RMON statistics series identified by its stats index: it fetches the
 * series' admin info from the node's EtherPm reference through an inner value object and derives
 * the bucket limit from that info and a period label from the index.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Rmon.sStatsSeriesAdminInfo;
import sellatix.cms.idl.Rmon.xNoSuchStatsSeries;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class EtherPmStatsSeries{
    private short statsIndex;
    private StatsSeriesAdminInfo statsSeriesAdminInfo;

    private final String STATS_SERIES_1MIN_LABEL = "1 min";
    private final String STATS_SERIES_15MIN_LABEL = "15 min";
    private final String STATS_SERIES_1HOUR_LABEL = "1 hour";
    private final String STATS_SERIES_1DAY_LABEL = "1 day";

    private SDebug db;

    public EtherPmStatsSeries(NodeModelDelegate nmd, short statsIndex){
	db = nmd.getChildDebug(EtherPmStatsSeries.class);
	this.statsIndex = statsIndex;
	statsSeriesAdminInfo = new StatsSeriesAdminInfo(nmd, "EtherPmStats::statsSeriesAdminInfo");
    }

    /**
     * Rethrows xNoSuchStatsSeries, while any other UserException is logged and turned into a null
     * result.
     */
    private sStatsSeriesAdminInfo getStatsSeriesAdminInfo() throws xNoSuchStatsSeries{
	try {
	    return (sStatsSeriesAdminInfo)statsSeriesAdminInfo.get();
	} catch (xNoSuchStatsSeries e){
	    throw e;
	} catch (UserException e){
	    db.printStackTrace(e);
	}
	return null;
    }

    /** Returns the maximum number of buckets that this stats series
	can keep in memory.
	@return the maximum number of buckets.
    */
    public short getMaxBuckets() throws xNoSuchStatsSeries{
	try {
	    sStatsSeriesAdminInfo adminInfo = getStatsSeriesAdminInfo();
	    // A null admin info, which follows a logged failure, is reported as 0 buckets.
	    if(adminInfo == null)
		return 0;
	    return adminInfo.maxBuckets;
	} catch (xNoSuchStatsSeries e){
	    throw e;
	}
    }

    /** Returns a String explaining the series type. (eg. 1min series)
     * @return the description string.
     */
    public String getSeriesDescription(){
	return getSeriesDescription(statsIndex);
    }

    /**
     * Index 0 is labelled 15 min, 1 is 1 day, 2 is 1 min and 3 is 1 hour; any other index, such as
     * 7, gets an empty label.
     */
    private String getSeriesDescription(short index){
	String seriesDesc = "";
	switch(index){
	case 0:
	    seriesDesc = STATS_SERIES_15MIN_LABEL;
	    break;
	case 1:
	    seriesDesc = STATS_SERIES_1DAY_LABEL;
	    break;
	case 2:
	    seriesDesc = STATS_SERIES_1MIN_LABEL;
	    break;
	case 3:
	    seriesDesc = STATS_SERIES_1HOUR_LABEL;
	    break;
	}
	return seriesDesc;
    }

    public short getStatSeriesIndex(){
	return statsIndex;
    }

    class StatsSeriesAdminInfo extends CachedValue {
	public StatsSeriesAdminInfo(NodeModelDelegate nmd, String name) {
	    super(nmd, name);
	}
	protected Object getValue() throws UserException {
	    // Uses the outer series' statsIndex, so each series object queries its own admin info.
	    return node.getIorRepository().getEtherPmRef().getStatsSeriesAdminInfo(statsIndex);
	}
	protected void setValue(Object value) throws UserException {
	}
	public Object outer() { return EtherPmStatsSeries.this; }
    }
}
