package sellatix.cms.idl.Dwdm;

/**
 * Static CORBA marshalling and narrowing helpers for Trunk object references.
 */
public final class TrunkHelper
{
    /**
     * Inserts <code>Trunk</code> into an any.
     * 
     * @param any another CORBA.Any
     * @param that the inserted value
     */
    public static void insert(final org.omg.CORBA.Any any, final Trunk that) {
        any.insert_Object(that);
    }

    /**
     * Extracts <code>Trunk</code> from an any.
     * 
     * @param any another CORBA.Any
     * @return the extracted value
     */
    public static Trunk extract(final org.omg.CORBA.Any any) {
        // Goes through narrow, so a non-Trunk object in the any raises BAD_PARAM rather than a
        // ClassCastException.
        return narrow(any.extract_Object());
    }

    /**
     * Returns the TypeCode
     * 
     * @return TypeCode.
     */
    public static org.omg.CORBA.TypeCode type() {
        // Builds a new interface TypeCode on each call from the default ORB; nothing is cached
        // here.
        return org.omg.CORBA.ORB.init().create_interface_tc(id(), "Trunk");
    }

    /**
     * Returns the repository id of Trunk
     * 
     * @return the repository id.
     */
    public static String id() {
        return "IDL:Dwdm/Trunk:1.0";
    }

    /**
     * Reads Trunk
     * 
     * @param _input CORBA Input Stream
     * @return the read value
     */
    public static Trunk read(final org.omg.CORBA.portable.InputStream _input) {
        // Passing the stub class lets the stream build a _TrunkStub directly for the reference.
        return narrow(_input.read_Object(_TrunkStub.class));
    }

    /**
     * Writes Trunk
     * 
     * @param _output CORBA Output Stream
     * @param that the value 'Trunk'
     */
    public static void write(final org.omg.CORBA.portable.OutputStream _output, final Trunk that) {
        _output.write_Object(that);
    }

    /**
     * Narrows the passed object to the stub 
     * 
     * @param that Object
     * @return Trunk stub
     */
    public static Trunk narrow(final Object that) {
        // A null reference narrows to null rather than throwing.
        if(that == null)
            return null;
        if(that.getClass() == _TrunkStub.class)
            return (Trunk)that;
        if(that instanceof Trunk)
            return (Trunk)that;
        // Plain Java objects that are CORBA objects are retried through the checked overload;
        // anything else is rejected.
        if(that instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object)that);
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    /**
     * Safe Narrows the passed object to the stub 
     * 
     * @param that CORBA Object
     * @return Trunk stub
     */
    public static Trunk narrow(final org.omg.CORBA.Object that) {
        if(that == null)
            return null;
        if(that.getClass() == _TrunkStub.class)
            return (Trunk)that;
        if(that instanceof Trunk)
            return (Trunk)that;
        // _is_a may ask the remote object, so this check can cost a round trip.
        if(that._is_a(id())) {
            final _TrunkStub stub = new _TrunkStub();
            // The new stub shares the source reference's delegate, so both talk to the same remote
            // object.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    /**
     * Unsafe Narrows the passed object to the stub 
     * 
     * @param that CORBA Object
     * @return Trunk stub
     */
    public static Trunk unchecked_narrow(final org.omg.CORBA.Object that) {
        if(that == null)
            return null;
        if(that.getClass() == _TrunkStub.class)
            return (Trunk)that;
        if(that instanceof Trunk)
            return (Trunk)that;
        // No type check is made; a reference of another type only fails when an operation is
        // invoked on it. The cast to ObjectImpl throws ClassCastException for other
        // implementations.
        final _TrunkStub stub = new _TrunkStub();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
        return stub;
    }

}
