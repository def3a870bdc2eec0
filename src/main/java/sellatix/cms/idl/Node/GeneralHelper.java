/*
 * Converts between plain CORBA object references and the General interface. insert and write hand
 * a reference to an Any or an output stream, while extract and read take one back and pass it
 * through narrow. narrow returns an existing _GeneralStub or General as is, and otherwise builds a
 * new _GeneralStub that shares the reference's delegate. The checked narrow first asks the object
 * through _is_a whether it supports this repository id, and unchecked_narrow skips that question.
 */
package sellatix.cms.idl.Node;


//------------------------------------------------------------------------------
// Instance Specific Information
//------------------------------------------------------------------------------
//     Node Interface.
//------------------------------------------------------------------------------

public final class GeneralHelper
{
  private static String  _id = "IDL:Node/General:1.0";

  public static void insert (org.omg.CORBA.Any a, General that)
  {
    a.insert_Object (that);
  }

  public static General extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Calls ORB.init() on every request to get the default ORB, then builds an interface TypeCode
    // from the id.
    return org.omg.CORBA.ORB.init ().create_interface_tc (GeneralHelper.id (), "General");
  }

  public static String id ()
  {
    return _id;
  }

  public static General read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_GeneralStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, General value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * For the Java-object overload, null gives null, a CORBA reference moves on to the checked
   * overload, and any other object throws BAD_PARAM.
   */
  public static General narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _GeneralStub.class)
      return (General)obj;
    else if (obj instanceof General)
      return (General)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static General narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _GeneralStub.class)
      return (General)obj;
    else if (obj instanceof General)
      return (General)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // Once past the _is_a check, the new stub reuses obj's delegate, so calls made on it reach
      // the same object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _GeneralStub stub = new _GeneralStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Wraps the delegate without the _is_a query, so no remote round trip is made and the caller
   * alone answers for the type.
   */
  public static General unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _GeneralStub.class)
      return (General)obj;
    else if (obj instanceof General)
      return (General)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _GeneralStub stub = new _GeneralStub ();
      stub._set_delegate (delegate);
      return stub;
    }
  }

}
