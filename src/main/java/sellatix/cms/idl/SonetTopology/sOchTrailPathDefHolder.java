/*
 * Streamable wrapper holding a single sOchTrailPathDef for out and inout parameters. It delegates
 * its type code and marshalling to sOchTrailPathDefHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchTrailPathDefHolder implements org.omg.CORBA.portable.Streamable {
	
    public sOchTrailPathDef value;

    public sOchTrailPathDefHolder () {
    }

    public sOchTrailPathDefHolder (sOchTrailPathDef initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type () {
        return sOchTrailPathDefHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        // Overwrites value with a new struct decoded from the stream.
        value = sOchTrailPathDefHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sOchTrailPathDefHelper.write (o, value);
    }
}
