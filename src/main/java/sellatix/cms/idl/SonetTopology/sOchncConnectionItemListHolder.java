/*
 * Streamable wrapper for an sOchncConnectionItem array in out and inout parameters. It delegates
 * to sOchncConnectionItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchncConnectionItemListHolder implements org.omg.CORBA.portable.Streamable {
    public sOchncConnectionItem[] value ;

    public sOchncConnectionItemListHolder () {
    }

    public sOchncConnectionItemListHolder (sOchncConnectionItem[] initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type () {
        return sOchncConnectionItemListHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        // Decodes a full item list from the stream and replaces value with it.
        value = sOchncConnectionItemListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sOchncConnectionItemListHelper.write (o, value);
    }
}
