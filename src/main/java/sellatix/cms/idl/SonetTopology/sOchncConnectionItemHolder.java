/*
 * Streamable wrapper for a single sOchncConnectionItem in out and inout parameters. Its type code
 * and marshalling come from sOchncConnectionItemHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchncConnectionItemHolder implements org.omg.CORBA.portable.Streamable {
    public sOchncConnectionItem value;

    public sOchncConnectionItemHolder () {
    }

    public sOchncConnectionItemHolder (sOchncConnectionItem initialValue) {
        value=initialValue;
    }

    public org.omg.CORBA.TypeCode _type () {
        return sOchncConnectionItemHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        // Replaces value with a newly decoded item, including its nested path array.
        value = sOchncConnectionItemHelper.read(i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sOchncConnectionItemHelper.write(o, value);
    }
}
