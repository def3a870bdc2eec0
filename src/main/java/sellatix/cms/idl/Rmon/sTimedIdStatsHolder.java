package sellatix.cms.idl.Rmon;

/**
 * Holds one sTimedIdStats for out and inout arguments and hands every read, write and TypeCode
 * lookup to sTimedIdStatsHelper.
 */
public final class sTimedIdStatsHolder implements org.omg.CORBA.portable.Streamable{
    public sellatix.cms.idl.Rmon.sTimedIdStats value;

    public sTimedIdStatsHolder () {
    }
    public sTimedIdStatsHolder (sellatix.cms.idl.Rmon.sTimedIdStats initialValue) {
        value = initialValue;
    }
    /**
     * A read builds a new struct and replaces value instead of updating the old object.
     */
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = sTimedIdStatsHelper.read(i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sTimedIdStatsHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type () {
        return sTimedIdStatsHelper.type();
    }

}
