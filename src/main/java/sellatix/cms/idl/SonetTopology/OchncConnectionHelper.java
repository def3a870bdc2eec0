/*
 * Static marshalling and narrowing helpers for OchncConnection references. read and write move
 * references through CDR streams, and insert and extract go through an Any. Both read and extract
 * funnel into narrow, which either casts the reference or builds an _OchncConnectionStub that
 * shares the source reference's delegate.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class OchncConnectionHelper
{
  public static void insert(Any a, OchncConnection that)
  {
    a.insert_Object(that);
  }
  public static OchncConnection extract(Any a)
  {
    return narrow(a.extract_Object());
  }
  /**
   * Builds a fresh interface TypeCode from the ORB singleton on each call.
   */
  public static TypeCode type()
  {
    return ORB.init().create_interface_tc( id(), "OchncConnection" );
  }
  public static String id()
  {
    return "IDL:SonetTopology/OchncConnection:1.0";
  }
  public static OchncConnection read(InputStream _in)
  {
    return OchncConnectionHelper.narrow(_in.read_Object(_OchncConnectionStub.class));
  }
  public static void write(OutputStream _out, OchncConnection _s)
  {
    _out.write_Object(_s);
  }
  /**
   * Null maps to null. A Java object that is already a CORBA object goes to the CORBA overload,
   * and anything else raises BAD_PARAM.
   */
  public static OchncConnection narrow(Object _obj)
  {
    if (_obj == null)
      return null;
    else if (_obj instanceof OchncConnection)
      return (OchncConnection)_obj;
    else if (_obj instanceof org.omg.CORBA.Object)
      return narrow((org.omg.CORBA.Object)_obj);
    throw new BAD_PARAM("Failed to narrow in helper");
  }
  /**
   * The _is_a check may contact the remote object. On success, the new stub reuses the delegate of
   * obj, so both references point at the same target; a failed check raises BAD_PARAM.
   */
  public static OchncConnection narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof OchncConnection)
      return (OchncConnection)obj;
    else if (obj._is_a(id()))
    {
      _OchncConnectionStub stub = new _OchncConnectionStub();
      stub._set_delegate(((ObjectImpl)obj)._get_delegate());
      return stub;
    }
    throw new BAD_PARAM("Narrow failed");
  }
  /**
   * Works like narrow but skips the _is_a check, wrapping any non-null reference that is not
   * already typed in a stub.
   */
  public static OchncConnection unchecked_narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof OchncConnection)
      return (OchncConnection)obj;
    _OchncConnectionStub stub = new _OchncConnectionStub();
    stub._set_delegate(((ObjectImpl)obj)._get_delegate());
    return stub;
  }
}
