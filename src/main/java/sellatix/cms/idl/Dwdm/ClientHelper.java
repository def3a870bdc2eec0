/*
 * Converts between Client references and their CORBA forms. Any values and streams carry a Client
 * as a plain object reference. On reading, the reference is narrowed, and a _ClientStub is created
 * when the object is not yet typed as a Client. narrow verifies the remote type with _is_a.
 * unchecked_narrow skips that check.
 */
package sellatix.cms.idl.Dwdm;

public final class ClientHelper {

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.Client value) {
    any.insert_Object(value);
  }

  public static sellatix.cms.idl.Dwdm.Client extract(org.omg.CORBA.Any any) {
    return narrow(any.extract_Object());
  }

  /**
   * Unlike the exception helpers, this TypeCode is rebuilt on every call rather than cached.
   */
  public static org.omg.CORBA.TypeCode type() {
    return org.omg.CORBA.ORB.init().create_interface_tc(sellatix.cms.idl.Dwdm.ClientHelper.id(),
        "Client");
  }

  public static String id() {
    return "IDL:Dwdm/Client:1.0";
  }

  public static sellatix.cms.idl.Dwdm.Client read(org.omg.CORBA.portable.InputStream _in) {
    // Passing _ClientStub.class lets the stream build a typed stub, and narrow then returns it
    // without a remote type check.
    return narrow(_in.read_Object(sellatix.cms.idl.Dwdm._ClientStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out,
      sellatix.cms.idl.Dwdm.Client value) {
    _out.write_Object(value);
  }

  /**
   * Objects already typed as Client come back as they are, and other CORBA objects go to the
   * checked overload. Anything that is not a CORBA object fails with BAD_PARAM, while null yields
   * null.
   */
  public static sellatix.cms.idl.Dwdm.Client narrow(java.lang.Object obj) {
    if (obj == null) {
      return null;
    } else if (obj instanceof sellatix.cms.idl.Dwdm._ClientStub) {
      return (sellatix.cms.idl.Dwdm.Client) obj;
    } else if (obj instanceof sellatix.cms.idl.Dwdm.Client) {
      return (sellatix.cms.idl.Dwdm.Client) obj;
    } else if (obj instanceof org.omg.CORBA.Object) {
      return narrow((org.omg.CORBA.Object) obj);
    }
    throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
  }

  public static sellatix.cms.idl.Dwdm.Client narrow(org.omg.CORBA.Object obj) {
    if (obj == null) {
      return null;
    } else if (obj instanceof sellatix.cms.idl.Dwdm._ClientStub) {
      return (sellatix.cms.idl.Dwdm.Client) obj;
    } else if (obj instanceof sellatix.cms.idl.Dwdm.Client) {
      return (sellatix.cms.idl.Dwdm.Client) obj;
    } else if (obj._is_a(id())) {
      sellatix.cms.idl.Dwdm._ClientStub stub = new sellatix.cms.idl.Dwdm._ClientStub();
      // The new stub shares the original reference's delegate, so its calls reach the same remote
      // object.
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }

    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }

  public static sellatix.cms.idl.Dwdm.Client unchecked_narrow(org.omg.CORBA.Object obj) {
    if (obj == null) {
      return null;
    } else if (obj instanceof sellatix.cms.idl.Dwdm._ClientStub) {
      return (sellatix.cms.idl.Dwdm.Client) obj;
    } else if (obj instanceof sellatix.cms.idl.Dwdm.Client) {
      return (sellatix.cms.idl.Dwdm.Client) obj;
    } else {
      // The remote type is never checked here, so a reference that is not a Client only fails on
      // its first call. The cast throws ClassCastException if obj is not an ObjectImpl.
      sellatix.cms.idl.Dwdm._ClientStub stub = new sellatix.cms.idl.Dwdm._ClientStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
  }
}
