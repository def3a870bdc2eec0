/*
 * Converts between OpticalMultiplexSection references and generic CORBA forms: an Any, a TypeCode,
 * a marshalling stream or an untyped org.omg.CORBA.Object. Reading from a stream or an Any always
 * ends in narrow. narrow reuses a reference that is already typed; otherwise it wraps the
 * reference's delegate in a new _OpticalMultiplexSectionStub. narrow confirms the type with _is_a
 * first, and unchecked_narrow skips that check.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class OpticalMultiplexSectionHelper
{
    public static void insert(final Any any, final OpticalMultiplexSection val)
    {
        any.insert_Object(val);
    }
    
    public static OpticalMultiplexSection extract(final Any any) {
        return narrow(any.extract_Object());
    }
    
    public static TypeCode type() {
        // Builds a new interface TypeCode through the singleton ORB on each call, with nothing
        // cached.
        return ORB.init().create_interface_tc(id(), "OpticalMultiplexSection");
    }
    
    public static String id() {
        // Repository ID. The narrow overload for org.omg.CORBA.Object repeats it as a literal in
        // its _is_a check, so any change must be made in both places.
        return "IDL:Optics/OpticalMultiplexSection:1.0";
    }
    
    public static OpticalMultiplexSection read(final InputStream istream) {
        // read_Object is given the stub class, so the object it returns is expected to take
        // narrow's exact-class path.
        return narrow(istream.read_Object(_OpticalMultiplexSectionStub.class));
    }
    
    public static void write(final OutputStream ostream, final OpticalMultiplexSection value)
    {
        ostream.write_Object(value);
    }
    
    public static OpticalMultiplexSection narrow(final Object obj)
    {
        if (obj == null) {
            return null;
        }
        if (obj.getClass() == _OpticalMultiplexSectionStub.class) {
            return (OpticalMultiplexSection)obj;
        }
        if (obj instanceof OpticalMultiplexSection) {
            return (OpticalMultiplexSection)obj;
        }
        if (obj instanceof org.omg.CORBA.Object) {
            // The cast selects the org.omg.CORBA.Object overload instead of recursing into this
            // one. Any non-CORBA object falls through to BAD_PARAM.
            return narrow((org.omg.CORBA.Object)obj);
        }
        throw new BAD_PARAM("Failed to narrow in helper");
    }
    
    public static OpticalMultiplexSection narrow(final org.omg.CORBA.Object obj)
    {
        if (obj == null) {
            return null;
        }
        if (obj.getClass() == _OpticalMultiplexSectionStub.class) {
            return (OpticalMultiplexSection)obj;
        }
        if (obj instanceof OpticalMultiplexSection) {
            return (OpticalMultiplexSection)obj;
        }
        // _is_a may consult the remote object. On success, a new stub shares the original's
        // delegate, so both references reach the same target.
        if (obj._is_a("IDL:Optics/OpticalMultiplexSection:1.0")) {
            final _OpticalMultiplexSectionStub stub = new _OpticalMultiplexSectionStub();
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        }
        throw new BAD_PARAM("Narrow failed");
    }
    
    public static OpticalMultiplexSection unchecked_narrow(final org.omg.CORBA.Object obj)
    {
        if (obj == null) {
            return null;
        }
        if (obj.getClass() == _OpticalMultiplexSectionStub.class) {
            return (OpticalMultiplexSection)obj;
        }
        if (obj instanceof OpticalMultiplexSection) {
            return (OpticalMultiplexSection)obj;
        }
        // Here the reference is wrapped without asking the target about its type.
        final _OpticalMultiplexSectionStub stub = new _OpticalMultiplexSectionStub();
        stub._set_delegate(((ObjectImpl)obj)._get_delegate());
        return stub;
    }
}
