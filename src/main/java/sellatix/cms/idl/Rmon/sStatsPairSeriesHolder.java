package sellatix.cms.idl.Rmon;

/**
 * Holds an sTimedStatsPair array for out and inout parameters and streams it with
 * sStatsPairSeriesHelper.
 */
public final class sStatsPairSeriesHolder implements org.omg.CORBA.portable.Streamable{
    public sTimedStatsPair[] value;

    public sStatsPairSeriesHolder () {
    }
    public sStatsPairSeriesHolder (sTimedStatsPair[] initialValue) {
        value = initialValue;
    }
    /**
     * Reading replaces value with a new array whose length is the count found on the stream.
     */
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = sStatsPairSeriesHelper.read(i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sStatsPairSeriesHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type () {
        return sStatsPairSeriesHelper.type();
    }

}
