/*
 * Converts Blsr object references to and from CORBA Any values and marshalling streams, and
 * narrows generic references to Blsr. read and the narrow methods share a stub class that is
 * loaded on first use. A reference that is already of that stub class passes through with a plain
 * cast. The checked narrow asks the object through _is_a before wrapping its delegate in a new
 * stub, while unchecked_narrow wraps it without asking.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class BlsrHelper
{
  public static void insert(Any any, Blsr blsr)
  {
    any.insert_Object(blsr);
  }
  
  public static Blsr extract(Any any)
  {
    return narrow(any.extract_Object());
  }
  
  public static TypeCode type()
  {
    // ORB.init() with no arguments gives the singleton ORB, so building the TypeCode needs no
    // application ORB.
    return ORB.init().create_interface_tc("IDL:SonetTopology/Blsr:1.0", "Blsr");
  }
  
  public static String id()
  {
    return "IDL:SonetTopology/Blsr:1.0";
  }
  
  public static Blsr read(InputStream input)
  {
    // Passing the stub class lets the stream build the reference as that stub type, which narrow
    // then accepts through its first class check.
    return narrow(input.read_Object(blsrStubClass == null ? (blsrStubClass = classForName("sellatix.cms.idl.SonetTopology._BlsrStub")) : blsrStubClass));
  }
  
  public static void write(OutputStream output, Blsr blsr)
  {
    output.write_Object(blsr);
  }
  
  public static Blsr narrow(Object obj)
  {
    if (obj == null) {
      return null;
    }
    // The exact-class and instanceof checks come first so references that are already Blsr skip
    // the _is_a call. Other CORBA objects go on to the checked narrow, and anything else, such as
    // a plain Java object, gets BAD_PARAM.
    if (obj.getClass() == (blsrStubClass == null ? (blsrStubClass = classForName("sellatix.cms.idl.SonetTopology._BlsrStub")) : blsrStubClass)) {
      return (Blsr)obj;
    }
    if ((obj instanceof Blsr)) {
      return (Blsr)obj;
    }
    if ((obj instanceof org.omg.CORBA.Object)) {
      return narrow((org.omg.CORBA.Object)obj);
    }
    throw new BAD_PARAM("Failed to narrow in helper");
  }
  
  public static Blsr narrow(org.omg.CORBA.Object object)
  {
    if (object == null) {
      return null;
    }
    if (object.getClass() == (blsrStubClass == null ? (blsrStubClass = classForName("sellatix.cms.idl.SonetTopology._BlsrStub")) : blsrStubClass)) {
      return (Blsr)object;
    }
    if ((object instanceof Blsr)) {
      return (Blsr)object;
    }
    if (object._is_a("IDL:SonetTopology/Blsr:1.0"))
    {
      _BlsrStub stub = new _BlsrStub();
      stub._set_delegate(((ObjectImpl)object)._get_delegate());
      return stub;
    }
    throw new BAD_PARAM("Narrow failed");
  }
  
  public static Blsr unchecked_narrow(org.omg.CORBA.Object object)
  {
    if (object == null) {
      return null;
    }
    if (object.getClass() == (blsrStubClass == null ? (blsrStubClass = classForName("sellatix.cms.idl.SonetTopology._BlsrStub")) : blsrStubClass)) {
      return (Blsr)object;
    }
    if ((object instanceof Blsr)) {
      return (Blsr)object;
    }
    // Skips the _is_a check, so a reference to another interface type is wrapped without any
    // check.
    _BlsrStub stub = new _BlsrStub();
    stub._set_delegate(((ObjectImpl)object)._get_delegate());
    return stub;
  }
  
  // Stub class, resolved lazily on first use
  static Class blsrStubClass;
  
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class surfaces as an Error whose cause is the ClassNotFoundException, so read
      // and narrow declare no checked exception.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
