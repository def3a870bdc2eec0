/*
 * Static helpers that turn VtConnection references into CORBA Any values, stream data and a type
 * code, and back, all keyed by one repository ID. The narrow overloads accept a reference that
 * already implements VtConnection as it is and otherwise check the remote type. unchecked_narrow
 * wraps a reference without that check.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

final public class VtConnectionHelper {
	private static String _id = "IDL:SonetTopology/VtConnection:1.0";

	public static void insert(Any a, VtConnection that) {
		a.insert_Object(that);
	}

	public static VtConnection extract(Any a) {
		return narrow(a.extract_Object());
	}

	public static TypeCode type() {
		// Calls ORB.init() with no arguments on each call to build an interface type code from the
		// repository ID.
		return ORB.init().create_interface_tc(VtConnectionHelper.id(),
				"VtConnection");
	}

	public static String id() {
		return _id;
	}

	public static VtConnection read(InputStream istream) {
		// The reference is read with the stub class as a hint, then narrowed; a null reference
		// yields null.
		return narrow(istream.read_Object(_VtConnectionStub.class));
	}

	public static void write(OutputStream ostream, VtConnection value) {
		ostream.write_Object(value);
	}

	public static VtConnection narrow(Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof VtConnection)
			return (VtConnection) obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object) obj);
		// Reached only for a non-null value that is not a CORBA object.
		throw new BAD_PARAM("Failed to narrow in helper");
	}

	public static VtConnection narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof VtConnection)
			return (VtConnection) obj;
		else if (obj._is_a(id())) {
			_VtConnectionStub stub = new _VtConnectionStub();
			stub._set_delegate(((ObjectImpl) obj)._get_delegate());
			return stub;
		}
		throw new BAD_PARAM("Narrow failed");
	}

	public static VtConnection unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof VtConnection)
			return (VtConnection) obj;
		else {
			// No type check is made, so a reference of the wrong type is not detected here.
			_VtConnectionStub stub = new _VtConnectionStub();
			stub._set_delegate(((ObjectImpl) obj)._get_delegate());
			return stub;
		}
	}

}
