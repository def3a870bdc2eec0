package sellatix.cms.idl.If;

/**
 * @generated from IDL interface "General"
 */

public final class GeneralHelper {
  public static void insert(org.omg.CORBA.Any a, General that) {
    a.insert_Object(that);
  }

  public static General extract(org.omg.CORBA.Any a) {
    return narrow(a.extract_Object());
  }

  /** Return the IDL type's TypeCode.
   * @return a TypeCode
   */
  public static org.omg.CORBA.TypeCode type() {
    return org.omg.CORBA.ORB.init().create_interface_tc( id(), "General" );
  }

  /** Return the IDL type's Repository Id.
   * @return the Repository Id
   */
  public static String id() {
    return "IDL:If/General:1.0";
  }

  public static General read(org.omg.CORBA.portable.InputStream istream) {
    return narrow(istream.read_Object(sellatix.cms.idl.If._GeneralStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, General value) {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  /**
   * Narrow CORBA::Object to General
   * @param obj the CORBA Object
   * @return General Object
   */
  public static General narrow(final java.lang.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof General)
      return (General)obj;
    else if (!(obj instanceof org.omg.CORBA.Object))
      throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");

    return narrow((org.omg.CORBA.Object)obj);
  }

  /**
   * Narrow org.omg.CORBA.Object to General
   * @param obj the CORBA Object
   * @return General Object
   */
  public static General narrow(final org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof General)
      return (General)obj;

    if (obj._is_a(id())) {
      _GeneralStub stub = new _GeneralStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }

    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }

  /**
   * Unchecked Narrow org.omg.CORBA.Object to General
   * @param obj the CORBA Object
   * @return General Object
   */
  public static General unchecked_narrow(final org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof General)
      return (General)obj;

    _GeneralStub stub = new _GeneralStub();
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
    return stub;

  }

}
