package sellatix.cms.idl.Rmon;

/**
 * Plain struct pairing an sIdStats array with an int time stamp, marshalled by sTimedIdStatsHelper
 * with the array first.
 */
public final class sTimedIdStats implements org.omg.CORBA.portable.IDLEntity {
    public sellatix.cms.idl.Rmon.sIdStats[] statsSeries;
    public int timeStamp;    

    public sTimedIdStats () {
	}
    public sTimedIdStats (sellatix.cms.idl.Rmon.sIdStats[] statsSeries, int timeStamp) {

        this.statsSeries = statsSeries;
        this.timeStamp = timeStamp;
    }

}
