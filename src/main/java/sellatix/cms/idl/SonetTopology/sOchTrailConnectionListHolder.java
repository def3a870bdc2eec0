/*
 * Wraps an OchTrailConnection array in a CORBA Streamable for out and inout parameters. Its type,
 * read and write all go through sOchTrailConnectionListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchTrailConnectionListHolder implements org.omg.CORBA.portable.Streamable {
	
    public OchTrailConnection[] value;

    public sOchTrailConnectionListHolder () {
    }

    public sOchTrailConnectionListHolder (OchTrailConnection[] value) {
        this.value=value;
    }

    public org.omg.CORBA.TypeCode _type () {
        return sOchTrailConnectionListHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream in) {
        // The stream must hold a count followed by that many references, in the layout that
        // sOchTrailConnectionListHelper.write produces.
        value = sOchTrailConnectionListHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out) {
        sOchTrailConnectionListHelper.write (out, value);
    }
}
