/*
 * Moves CircuitTermination references in and out of Any values and ORB streams, and narrows
 * generic references to that interface. The stub class is resolved lazily through classForName and
 * cached in one static field that read and all three narrow methods use. narrow asks the object
 * via _is_a before building a stub around its delegate, while unchecked_narrow builds the stub
 * without asking.
 */
package sellatix.cms.idl.UcpCircuits;

public final class CircuitTerminationHelper
{
    // Stub class, loaded on first use
    static Class _ce_circuitTerminationStubClass = null;
    
    public static void insert(org.omg.CORBA.Any any, CircuitTermination val)
    {
        any.insert_Object(val);
    }

    public static CircuitTermination extract(org.omg.CORBA.Any any)
    {
        // extract_Object returns a generic reference, so the checked narrow decides the result,
        // and a null reference yields null.
        return narrow(any.extract_Object());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // ORB.init() with no arguments gives the singleton ORB, which is enough for building
        // TypeCodes; each call creates a new interface TypeCode.
        return org.omg.CORBA.ORB.init().create_interface_tc(id(), "CircuitTermination");
    }

    public static String id()
    {
        return "IDL:UcpCircuits/CircuitTermination:1.0";
    }

    public static CircuitTermination read(final org.omg.CORBA.portable.InputStream in)
    {
        // The stub class tells the ORB which class to instantiate, so when that stub comes back,
        // narrow returns at its first test.
        org.omg.CORBA.Object obj = in.read_Object(
        	(_ce_circuitTerminationStubClass == null
			? (_ce_circuitTerminationStubClass = classForName("sellatix.cms.idl.UcpCircuits._CircuitTerminationStub"))
			: _ce_circuitTerminationStubClass)
		);

        return narrow(obj);
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, CircuitTermination val)
    {
        out.write_Object(val);
    }

    public static CircuitTermination narrow(Object object)
    {
        if (object == null)
            return null;

        // The cheap local tests come first. A non-CORBA value, for instance an Integer, fails
        // every test and ends in BAD_PARAM.
        if (object.getClass() == (_ce_circuitTerminationStubClass == null
                ? (_ce_circuitTerminationStubClass = classForName("sellatix.cms.idl.UcpCircuits._CircuitTerminationStub"))
                : _ce_circuitTerminationStubClass))
        {
            return (CircuitTermination)object;
        }
        else if (object instanceof CircuitTermination)
        {
            return (CircuitTermination)object;
        }
        else if (object instanceof org.omg.CORBA.Object)
        {
            return narrow((org.omg.CORBA.Object)object);
        }

        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static CircuitTermination narrow(org.omg.CORBA.Object object)
    {
        CircuitTermination uo = null;

        if (object == null)
            return null;

        if (object.getClass() == (_ce_circuitTerminationStubClass == null
                ? (_ce_circuitTerminationStubClass = classForName("sellatix.cms.idl.UcpCircuits._CircuitTerminationStub"))
                : _ce_circuitTerminationStubClass))
        {
            return (CircuitTermination)object;
        }
        else if (object instanceof CircuitTermination)
        {
            return (CircuitTermination)object;
        }
        else if (!object._is_a(id()))
        {
            // Reached when _is_a reports that the reference does not support the
            // CircuitTermination repository id.
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        }

        // Requires an ObjectImpl, or the cast throws ClassCastException. Because the stub shares
        // the delegate, it invokes on the same object the reference denotes.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate();
        _CircuitTerminationStub stub = new _CircuitTerminationStub();

        stub._set_delegate(delegate);
        uo = stub;

        return uo;
    }

    /**
     * Unlike narrow, this never calls _is_a and never throws BAD_PARAM, so a reference of an
     * unrelated interface is wrapped just the same.
     */
    public static CircuitTermination unchecked_narrow(org.omg.CORBA.Object object)
    {
        CircuitTermination uo = null;

        if (object == null)
            return null;

        if (object.getClass() == (_ce_circuitTerminationStubClass==null
                ? (_ce_circuitTerminationStubClass = classForName("sellatix.cms.idl.UcpCircuits._CircuitTerminationStub"))
                : _ce_circuitTerminationStubClass))
        {
            return (CircuitTermination)object;
        }
        else if (object instanceof CircuitTermination)
        {
            return (CircuitTermination)object;
        }

        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate();
        _CircuitTerminationStub stub = new _CircuitTerminationStub();

        stub._set_delegate(delegate);
        uo = stub;

        return uo;
    }

    // Loads a class by name, failing with NoClassDefFoundError as a class literal would
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // Converting to an Error keeps the callers free of checked exceptions while preserving
            // the ClassNotFoundException as the cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
