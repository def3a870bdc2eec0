package sellatix.cms.idl.Rmon;

/**
 * Carries an eStatsId array for out and inout parameters, with all marshalling done by
 * sStatsIdListHelper.
 */
public final class sStatsIdListHolder implements org.omg.CORBA.portable.Streamable{
    public eStatsId[] value;

    public sStatsIdListHolder () {
    }
    public sStatsIdListHolder (eStatsId[] initialValue) {
        value = initialValue;
    }
    /**
     * Replaces value with a newly read array rather than filling the old one.
     */
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = sStatsIdListHelper.read(i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sStatsIdListHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type () {
        return sStatsIdListHelper.type();
    }

}
