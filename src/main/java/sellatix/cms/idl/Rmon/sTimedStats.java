package sellatix.cms.idl.Rmon;

/**
 * Plain struct of a count and a time stamp, sent as unsigned 64-bit and unsigned 32-bit values.
 */
public final class sTimedStats implements org.omg.CORBA.portable.IDLEntity {
    public long count;
    public int timeStamp;    

    public sTimedStats () {
	}
    public sTimedStats (long count, int timeStamp) {

        this.count = count;
        this.timeStamp = timeStamp;
    }

}
