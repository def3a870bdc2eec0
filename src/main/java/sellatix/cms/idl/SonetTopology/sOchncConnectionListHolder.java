/*
 * Streamable wrapper for an OchncConnection reference array in out and inout parameters. It relies
 * on sOchncConnectionListHelper for the type code and marshalling.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchncConnectionListHolder implements org.omg.CORBA.portable.Streamable {
	
    public OchncConnection[] value;

    public sOchncConnectionListHolder () {
    }

    public sOchncConnectionListHolder (OchncConnection[] value) {
        this.value=value;
    }

    public org.omg.CORBA.TypeCode _type () {
        return sOchncConnectionListHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream in) {
        // Replaces value with an array of references decoded from the stream.
        value = sOchncConnectionListHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out) {
        sOchncConnectionListHelper.write (out, value);
    }
}
