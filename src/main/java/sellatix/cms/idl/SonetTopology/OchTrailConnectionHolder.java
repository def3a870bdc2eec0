/*
 * Keeps one OchTrailConnection reference in the public mutable field value so an ORB can send it
 * or fill it in as a Streamable. Getting the type code, reading from a stream and writing to a
 * stream are all passed to OchTrailConnectionHelper, so this class adds no marshalling of its own.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Holder class for : OchTrailConnection
 *
**/
public final class OchTrailConnectionHolder implements org.omg.CORBA.portable.Streamable
{
    ////////////////////////////////////////////////////
    // Instance Attributes
    ////////////////////////////////////////////////////

    public sellatix.cms.idl.SonetTopology.OchTrailConnection value;

    ////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////

    public OchTrailConnectionHolder()
    {
        super();
    }

    public OchTrailConnectionHolder(sellatix.cms.idl.SonetTopology.OchTrailConnection value)
    {
        super();

        // Stores the reference as given, without narrowing or checking it.
        this.value = value;
    }

    ////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////

    public org.omg.CORBA.TypeCode _type()
    {
        return OchTrailConnectionHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Overwrites value with the reference the helper reads and narrows to OchTrailConnection.
        value = OchTrailConnectionHelper.read(istream);
        
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        OchTrailConnectionHelper.write(ostream, value);
        
    }

} // class OchTrailConnectionHolder
