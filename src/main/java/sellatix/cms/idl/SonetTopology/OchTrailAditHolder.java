/*
 * Keeps one OchTrailAdit reference in the public mutable field value so an ORB can send it or fill
 * it in as a Streamable. The type code, stream reading and stream writing are all passed to
 * OchTrailAditHelper, so the holder has no marshalling logic of its own.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Holder class for : OchTrailAdit
 *
**/
public final class OchTrailAditHolder implements org.omg.CORBA.portable.Streamable
{
    ////////////////////////////////////////////////////
    // Instance Attributes
    ////////////////////////////////////////////////////

    public sellatix.cms.idl.SonetTopology.OchTrailAdit value;

    ////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////

    public OchTrailAditHolder()
    {
        super();
    }

    public OchTrailAditHolder(sellatix.cms.idl.SonetTopology.OchTrailAdit value)
    {
        super();

        // Stores the reference exactly as given, with no narrowing or null check.
        this.value = value;
    }

    ////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////

    public org.omg.CORBA.TypeCode _type()
    {
        return OchTrailAditHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces any earlier value with the reference the helper reads from the stream and
        // narrows to OchTrailAdit.
        value = OchTrailAditHelper.read(istream);
        
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        OchTrailAditHelper.write(ostream, value);
        
    }

} // class OchTrailAditHolder
