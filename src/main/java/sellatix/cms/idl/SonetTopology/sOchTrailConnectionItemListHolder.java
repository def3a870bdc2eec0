/*
 * Wraps an sOchTrailConnectionItem array in a CORBA Streamable so it can be passed as an out or
 * inout parameter. Its type code, decoding and encoding are all handed off to
 * sOchTrailConnectionItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchTrailConnectionItemListHolder implements org.omg.CORBA.portable.Streamable {
    public sOchTrailConnectionItem[] value ;

    public sOchTrailConnectionItemListHolder () {
    }

    public sOchTrailConnectionItemListHolder (sOchTrailConnectionItem[] initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type () {
        return sOchTrailConnectionItemListHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        // Replaces value with a newly decoded array; the previous array is not reused.
        value = sOchTrailConnectionItemListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sOchTrailConnectionItemListHelper.write (o, value);
    }
}
