/*
 * Converts between General references and CORBA's generic forms: it packs them into and out of Any
 * values, reads and writes them on ORB streams, and supplies the TypeCode and repository id. Both
 * extraction and stream reads end in narrow. narrow returns existing General instances as they are
 * and otherwise wraps the reference's delegate in a new _GeneralStub.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.ORB;

public final class GeneralHelper {

    public static void insert(org.omg.CORBA.Any a, General that) {
	a.insert_Object(that);
    }

    public static General extract(org.omg.CORBA.Any a) {
	return narrow(a.extract_Object());
    }

    /**
     * Calls ORB.init() on every call and builds an interface TypeCode from the repository id
     * returned by id().
     */
    public static org.omg.CORBA.TypeCode type() {
	return ORB.init().create_interface_tc(GeneralHelper.id(), "General");
    }

    public static String id() {
	return "IDL:Optics/General:1.0";
    }

    public static General read(org.omg.CORBA.portable.InputStream istream) {
	return narrow(istream.read_Object(_GeneralStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
            General value) {
	ostream.write_Object(value);
    }

    /**
     * Accepts any Java object: null gives null, and a non-CORBA object such as a String raises
     * BAD_PARAM. A CORBA object is passed on to the typed overload below.
     */
    public static General narrow(Object obj) {
	if (obj == null)
	    return null;
	else if (obj instanceof General)
	    return (General) obj;
	else if (obj instanceof org.omg.CORBA.Object)
	    return narrow((org.omg.CORBA.Object) obj);
	else
	    throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    /**
     * An existing General is returned without any remote check. Any other reference must pass
     * _is_a against id(), or BAD_PARAM is thrown.
     */
    public static General narrow(org.omg.CORBA.Object obj) {
	if (obj == null)
	    return null;
	else if (obj instanceof General)
	    return (General) obj;
	else if (!obj._is_a(id()))
	    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	else {
	    // The new stub shares the original reference's delegate, so both address the same remote
	    // object.
	    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
	            ._get_delegate();
	    _GeneralStub stub = new _GeneralStub();
	    stub._set_delegate(delegate);
	    return stub;
	}
    }

    /**
     * Skips the _is_a check, so a reference of another type is not rejected here. It still
     * receives a stub.
     */
    public static General unchecked_narrow(org.omg.CORBA.Object obj) {
	if (obj == null)
	    return null;
	else if (obj instanceof General)
	    return (General) obj;
	else {
	    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
	            ._get_delegate();
	    _GeneralStub stub = new _GeneralStub();
	    stub._set_delegate(delegate);
	    return stub;
	}
    }

}
