/*
 * Moves AmplifiedOpticalLine object references through Anys and streams, and converts generic
 * CORBA references to the typed interface. read and extract both end in narrow. narrow returns
 * references that are already the typed stub or interface. For other references it asks the object
 * _is_a with the repository id and then wraps its delegate in a new _AmplifiedOpticalLineStub.
 * unchecked_narrow does the same wrapping without the _is_a check. The stub Class is looked up by
 * name once and cached for the class comparisons.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class AmplifiedOpticalLineHelper
{

public AmplifiedOpticalLineHelper() { }

public static void insert(Any a, AmplifiedOpticalLine that)
{
a.insert_Object(that);
}

public static AmplifiedOpticalLine extract(Any a)
{
return narrow(a.extract_Object());
}

/**
 * Unlike the other helpers, this builds a new interface TypeCode on every call instead of caching
 * one.
 */
public static TypeCode type()
{
return ORB.init().create_interface_tc("IDL:Optics/AmplifiedOpticalLine:1.0", "AmplifiedOpticalLine");
}

public static String id()
{
return "IDL:Optics/AmplifiedOpticalLine:1.0";
}

/**
 * Passes the stub class to read_Object so the ORB can create the matching stub, then still passes
 * the result through narrow.
 */
public static AmplifiedOpticalLine read(InputStream istream)
{
return narrow(istream.read_Object(_AmplifiedOpticalLineStub.class));
}

public static void write(OutputStream ostream, AmplifiedOpticalLine value)
{
ostream.write_Object(value);
}

/**
 * Loaded lazily through classForName on the first narrow and reused for the exact-class check in
 * every narrow variant.
 */
private static Class amplifiedOpticalLineStubClass;
/**
 * An exact stub-class match or an existing AmplifiedOpticalLine is cast directly. Any other CORBA
 * object goes to the checked overload, and anything else, such as a plain Java object, gets
 * BAD_PARAM.
 */
public static AmplifiedOpticalLine narrow(Object obj)
{
        if (obj == null)
            return null;
        else if (obj.getClass() == (amplifiedOpticalLineStubClass == null 
		? (amplifiedOpticalLineStubClass = classForName("sellatix.cms.idl.Optics._AmplifiedOpticalLineStub")) : amplifiedOpticalLineStubClass))
            return (AmplifiedOpticalLine)obj;
        else if (obj instanceof AmplifiedOpticalLine)
            return (AmplifiedOpticalLine)obj;
        else if (obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object)obj);

        throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
}

/**
 * The _is_a call asks the object whether it supports the repository id. Only on true does the code
 * build a new stub sharing the original delegate, so both references reach the same remote object.
 */
public static AmplifiedOpticalLine narrow(org.omg.CORBA.Object obj)
{
        if (obj == null)
            return null;
        else if (obj.getClass() == (amplifiedOpticalLineStubClass == null 
		? (amplifiedOpticalLineStubClass = classForName("sellatix.cms.idl.Optics._AmplifiedOpticalLineStub")) : amplifiedOpticalLineStubClass))
            return (AmplifiedOpticalLine)obj;
        else if (obj instanceof AmplifiedOpticalLine)
            return (AmplifiedOpticalLine)obj;
        else if (obj._is_a("IDL:Optics/AmplifiedOpticalLine:1.0"))
          {
            _AmplifiedOpticalLineStub stub = new _AmplifiedOpticalLineStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
          }

        throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
}

/**
 * Skips the _is_a check and wraps any other reference in a stub. A wrong type shows up only when a
 * later call fails, and the object must be an ObjectImpl for the cast to succeed.
 */
public static AmplifiedOpticalLine unchecked_narrow(org.omg.CORBA.Object obj)
{
    if (obj == null)
      return null;
    else if(obj.getClass() == (amplifiedOpticalLineStubClass == null 
	? (amplifiedOpticalLineStubClass = classForName("sellatix.cms.idl.Optics._AmplifiedOpticalLineStub")) : amplifiedOpticalLineStubClass))
      return (AmplifiedOpticalLine)obj;
    else if(obj instanceof AmplifiedOpticalLine)
    return (AmplifiedOpticalLine)obj;

    _AmplifiedOpticalLineStub stub = new _AmplifiedOpticalLineStub();
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
    return stub;
}

/**
 * Turns the checked ClassNotFoundException into a NoClassDefFoundError and keeps the original
 * exception as its cause.
 */
static Class classForName(String name)
  {
    try 
      {
        return Class.forName(name);
      }
    catch (ClassNotFoundException e) 
      {
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
  }

}
