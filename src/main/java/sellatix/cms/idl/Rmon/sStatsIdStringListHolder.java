package sellatix.cms.idl.Rmon;

/**
 * Wraps a String array so it can be passed as an out or inout CORBA argument through
 * sStatsIdStringListHelper.
 */
public final class sStatsIdStringListHolder implements org.omg.CORBA.portable.Streamable{
    public String[] value;

    public sStatsIdStringListHolder () {
    }
    public sStatsIdStringListHolder (String[] initialValue) {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = sStatsIdStringListHelper.read(i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sStatsIdStringListHelper.write(o,value);
    }
    /**
     * Returns the shared alias TypeCode from the helper, not a new one.
     */
    public org.omg.CORBA.TypeCode _type () {
        return sStatsIdStringListHelper.type();
    }

}
