/*
 * Converts CircuitFactory references to and from CORBA Any values and marshalling streams, and
 * narrows generic object references to the CircuitFactory type. Both read and extract go through
 * narrow. narrow returns existing stubs or local implementations as they are. Otherwise it asks
 * the remote object, via _is_a with the repository id from id(), before wrapping that object's
 * delegate in a new _CircuitFactoryStub. unchecked_narrow builds the same stub without asking.
 */
package sellatix.cms.idl.Circuits;

public final class CircuitFactoryHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.CircuitFactory that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.Circuits.CircuitFactory extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Each call builds a new interface TypeCode from the repository id on the no-argument
    // singleton ORB; nothing is cached.
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.Circuits.CircuitFactoryHelper.id (), "CircuitFactory");
  }

  public static String id ()
  {
    return "IDL:Circuits/CircuitFactory:1.0";
  }

  public static sellatix.cms.idl.Circuits.CircuitFactory read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class tells the stream which stub type to build for the incoming reference,
    // and narrow then returns such a stub unchanged.
    return sellatix.cms.idl.Circuits.CircuitFactoryHelper.narrow (istream.read_Object (_CircuitFactoryStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.CircuitFactory value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static sellatix.cms.idl.Circuits.CircuitFactory narrow (java.lang.Object obj)
  {
    // Null maps to null, and an object that is neither a CORBA object nor a CircuitFactory ends in
    // BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof _CircuitFactoryStub)
      return (sellatix.cms.idl.Circuits.CircuitFactory)obj;
    else if (obj instanceof sellatix.cms.idl.Circuits.CircuitFactory)
      return (sellatix.cms.idl.Circuits.CircuitFactory)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);

    throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static sellatix.cms.idl.Circuits.CircuitFactory narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof _CircuitFactoryStub)
      return (sellatix.cms.idl.Circuits.CircuitFactory)obj;
    else if (obj instanceof sellatix.cms.idl.Circuits.CircuitFactory)
      return (sellatix.cms.idl.Circuits.CircuitFactory)obj;
    else if (obj._is_a (sellatix.cms.idl.Circuits.CircuitFactoryHelper.id ()))
      {
        _CircuitFactoryStub stub;
        stub = new _CircuitFactoryStub ();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
        return (sellatix.cms.idl.Circuits.CircuitFactory) stub;
      }

    // Reached when the remote object answers false to _is_a for the CircuitFactory id.
    throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  /**
   * Makes no _is_a check, so any reference is wrapped without a round trip to the remote object;
   * the cast requires obj to be an ObjectImpl.
   */
  public static sellatix.cms.idl.Circuits.CircuitFactory unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof _CircuitFactoryStub)
      return (sellatix.cms.idl.Circuits.CircuitFactory)obj;
    else if (obj instanceof sellatix.cms.idl.Circuits.CircuitFactory)
      return (sellatix.cms.idl.Circuits.CircuitFactory)obj;
    else
      {
        _CircuitFactoryStub stub;
        stub = new _CircuitFactoryStub ();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
        return (sellatix.cms.idl.Circuits.CircuitFactory) stub;
      }

  }

}
