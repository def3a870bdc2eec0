/*
 * Converts General references to and from CORBA Any values and portable streams, and narrows
 * untyped references to General. insert, write and the Holder's marshalling pass references
 * straight through. extract and read send their result into narrow, so every incoming reference is
 * either type-checked or wrapped in a _GeneralStub. type builds the TypeCode from the same
 * repository id that id returns.
 */
package sellatix.cms.idl.IosConfig;

import org.omg.CORBA.ORB;

public final class GeneralHelper
{
  public static void insert(org.omg.CORBA.Any a,General that)
  {
    a.insert_Object(that);
  }

  public static General extract(org.omg.CORBA.Any a)
  {
      return narrow(a.extract_Object());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Calls ORB.init() on every call. The repository id here must stay identical to the one id()
    // returns.
    return ORB.init().create_interface_tc("IDL:IosConfig/General:1.0", "General");
  }

  public static String id()
  {
    return "IDL:IosConfig/General:1.0";
  }

  public static General read(org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object(_GeneralStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,General value)
  {
    ostream.write_Object(value);
  }

    public static General narrow(java.lang.Object obj)
    {
        // Accepts any Java object. A stub or General is returned as is, and any other CORBA object
        // goes to the checked narrow below. Anything else, such as a String, raises BAD_PARAM.
        if (obj == null)
            return null;
        else if (obj instanceof _GeneralStub)
            return (_GeneralStub) obj;
        else if (obj instanceof General)
            return (General) obj;
        else if (obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object)obj);
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }
 
  public static General narrow(org.omg.CORBA.Object that)
  {
    if (that == null)
      return null;
    if (that instanceof sellatix.cms.idl.IosConfig.General)
      return (sellatix.cms.idl.IosConfig.General)that;
    else if (that._is_a("IDL:IosConfig/General:1.0"))
    {
      _GeneralStub stub = new _GeneralStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
      return stub;
    }
    else
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }

  /**
   * Skips the _is_a check, so any non-null reference that is not already a General is wrapped
   * without checking its type. The cast to ObjectImpl throws ClassCastException if the reference
   * is not one.
   */
  public static General unchecked_narrow(org.omg.CORBA.Object that)
  {
    if (that == null)
      return null;
    else if (that instanceof sellatix.cms.idl.IosConfig.General)
      return (sellatix.cms.idl.IosConfig.General)that;
    else
    {
      _GeneralStub stub = new _GeneralStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
      return stub;
    }
  }

}
