/*
 * Streamable wrapper for an sOchTrailPathDef array, used for out and inout parameters. It relies
 * on sOchTrailPathDefListHelper for the type code and for marshalling.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchTrailPathDefListHolder implements org.omg.CORBA.portable.Streamable {
	
    public sOchTrailPathDef[] value ;

    public sOchTrailPathDefListHolder () {
    }

    public sOchTrailPathDefListHolder (sOchTrailPathDef[] initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type () {
        return sOchTrailPathDefListHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        // Decodes a count followed by that many structs, then replaces value with the new array.
        value = sOchTrailPathDefListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sOchTrailPathDefListHelper.write (o, value);
    }
}
