/*
 * Converts between the Indicator interface and the forms CORBA moves it in: Any values, marshalled
 * object references and plain org.omg.CORBA.Object references. insert and write pass the reference
 * straight through. extract and read send what comes back through narrow. narrow either casts an
 * existing Indicator or wraps the reference's delegate in a new _IndicatorStub. type builds an
 * interface TypeCode from the repository id held in _id, which IndicatorPOA also lists among its
 * ids.
 */
package sellatix.cms.idl.Equipment;

public final class IndicatorHelper
{
  private static String  _id = "IDL:Equipment/Indicator:1.0";

  public static void insert (org.omg.CORBA.Any a, Indicator that)
  {
    a.insert_Object (that);
  }

  public static Indicator extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // ORB.init() with no arguments returns the singleton ORB, so a TypeCode can be built without
    // an application ORB; each call creates a new one.
    return org.omg.CORBA.ORB.init ().create_interface_tc (IndicatorHelper.id (), "Indicator");
  }

  public static String id ()
  {
    return _id;
  }

  public static Indicator read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class tells the stream which stub type to build for the incoming reference;
    // narrow still checks the result.
    return narrow (istream.read_Object (_IndicatorStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Indicator value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static Indicator narrow (java.lang.Object obj)
  {
    // Accepts any Java object. null yields null, an Indicator is cast, any other CORBA object goes
    // to the checked overload, and anything else raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj.getClass () == _IndicatorStub.class)
      return (Indicator)obj;
    else if (obj instanceof Indicator)
      return (Indicator)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static Indicator narrow (org.omg.CORBA.Object obj)
  {
    // For a reference that is not already an Indicator, _is_a asks the object whether it supports
    // the Indicator repository id, and a false answer raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj.getClass () == _IndicatorStub.class)
      return (Indicator)obj;
    else if (obj instanceof Indicator)
      return (Indicator)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // The new stub shares the original reference's delegate, so calls on it go through the same
      // ORB plumbing; the cast requires obj to extend ObjectImpl.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.Equipment._IndicatorStub stub = new sellatix.cms.idl.Equipment._IndicatorStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow without the _is_a query, so a reference of the wrong type is not detected
   * here.
   */
  public static Indicator unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _IndicatorStub.class)
      return (Indicator)obj;
    else if (obj instanceof Indicator)
      return (Indicator)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.Equipment._IndicatorStub stub = new sellatix.cms.idl.Equipment._IndicatorStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
