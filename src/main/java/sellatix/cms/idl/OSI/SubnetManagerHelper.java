/*
 * Converts SubnetManager object references to and from CORBA Any values and streams, and turns
 * generic references into typed SubnetManager ones. The read, extract and both narrow overloads
 * pass through narrow, which first compares the runtime class with the _SubnetManagerStub class
 * cached in one static field and loaded by name on first use. The write and insert methods hand
 * the reference straight to the stream or Any. The type method builds an interface TypeCode from
 * id on every call, without caching it.
 */
package sellatix.cms.idl.OSI;

/**
 * Helper for the SubnetManager interface.
 */
final public class SubnetManagerHelper
{
  /**
   * Holds the _SubnetManagerStub class after read or a narrow method first loads it; null until
   * then, and shared by every method that compares against it.
   */
  private static Class subnetManagerStubClass;
  public static void insert(org.omg.CORBA.Any a, SubnetManager that)
  {
    a.insert_Object(that);
  }
  public static SubnetManager extract(org.omg.CORBA.Any a)
  {
    return narrow(a.extract_Object());
  }
  public static org.omg.CORBA.TypeCode type()
  {
    return org.omg.CORBA.ORB.init().create_interface_tc(id(), "SubnetManager");
  }
  public static String id()
  {
    return "IDL:OSI/SubnetManager:1.0";
  }
  public static SubnetManager read(org.omg.CORBA.portable.InputStream _in)
  {
    // Passing the stub class lets the stream build a _SubnetManagerStub for the incoming
    // reference, so narrow returns it through the class-equality shortcut.
    return narrow(_in.read_Object((subnetManagerStubClass == null) 
                              ? (subnetManagerStubClass = SubnetManagerHelper.loadClass("sellatix.cms.idl.OSI._SubnetManagerStub")) 
                              : subnetManagerStubClass));
  }
  public static void write(org.omg.CORBA.portable.OutputStream _out, SubnetManager that)
  {
    _out.write_Object(that);
  }
  public static SubnetManager narrow(java.lang.Object that)
  {
    if (that == null)
      return null;
    // A plain Java object is checked by class and interface first; only a CORBA reference goes on
    // to the typed overload, and any other object raises BAD_PARAM.
    if (that.getClass() == ((subnetManagerStubClass == null) 
                       ? (subnetManagerStubClass = SubnetManagerHelper.loadClass("sellatix.cms.idl.OSI._SubnetManagerStub")) 
                       : subnetManagerStubClass))
      return (SubnetManager) that;
    if (that instanceof SubnetManager)
      return (SubnetManager) that;
    if (that instanceof org.omg.CORBA.Object)
      return narrow((org.omg.CORBA.Object) that);
    throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
  }
  public static SubnetManager narrow(org.omg.CORBA.Object that)
  {
    if (that == null)
      return null;
    if (that.getClass() == ((subnetManagerStubClass == null) 
                       ? (subnetManagerStubClass = SubnetManagerHelper.loadClass("sellatix.cms.idl.OSI._SubnetManagerStub")) 
                       : subnetManagerStubClass))
      return (SubnetManager) that;
    if (that instanceof SubnetManager)
      return (SubnetManager) that;
    // _is_a asks the referenced object whether it supports this repository id; only on a yes is a
    // new stub wrapped around the same delegate.
    if (that._is_a("IDL:OSI/SubnetManager:1.0"))
    {
      _SubnetManagerStub stub = new _SubnetManagerStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) that)._get_delegate());
      return stub;
    }
    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }
  /**
   * Unlike narrow, no _is_a query is made: any non-null reference that is not already a stub or
   * SubnetManager is wrapped in a new _SubnetManagerStub sharing its delegate.
   */
  public static SubnetManager unchecked_narrow(org.omg.CORBA.Object that)
  {
    if (that == null)
      return null;
    if (that.getClass() == ((subnetManagerStubClass == null) 
                       ? (subnetManagerStubClass = SubnetManagerHelper.loadClass("sellatix.cms.idl.OSI._SubnetManagerStub")) 
                       : subnetManagerStubClass))
      return (SubnetManager) that;
    if (that instanceof SubnetManager)
      return (SubnetManager) that;
    _SubnetManagerStub stub = new _SubnetManagerStub();
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) that)._get_delegate());
    return stub;
  }
  private static java.lang.Class loadClass(java.lang.String name)
  {
    try
    {
      return java.lang.Class.forName(name);
    }
    catch (java.lang.ClassNotFoundException e)
    {
      // A missing stub class becomes an unchecked NoClassDefFoundError, with the
      // ClassNotFoundException kept as its cause.
      throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
    }
  }
}
