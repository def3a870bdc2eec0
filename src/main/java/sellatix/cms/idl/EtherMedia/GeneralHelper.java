/*
 * Converts General object references to and from CORBA Any values and streams, and narrows generic
 * references to General. extract, read and both narrow overloads end in narrow. narrow returns a
 * reference that is already a General as is. Otherwise it passes the reference's delegate to a new
 * _GeneralStub, but only after an _is_a check.
 */
package sellatix.cms.idl.EtherMedia;

/**
* Operations for Ethernet100Media devices.
*/
public final class GeneralHelper {

	public static void insert(org.omg.CORBA.Any any, General that) {
		any.insert_Object(that);
	}

	public static General extract(org.omg.CORBA.Any any) {
		return narrow(any.extract_Object());
	}

	/**
	 * Creates a new interface TypeCode on each call, using a default ORB from ORB.init().
	 */
	public static org.omg.CORBA.TypeCode type() {
		return org.omg.CORBA.ORB.init().create_interface_tc(id(),"General");
	}

	public static String id() {
		return "IDL:EtherMedia/General:1.0";
	}

	public static General read(org.omg.CORBA.portable.InputStream istream) {
		return narrow(istream.read_Object(_GeneralStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, General value) {
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

	/**
	 * Non-CORBA objects that are not General cause BAD_PARAM; CORBA objects go to the overload
	 * below.
	 */
	public static General narrow(java.lang.Object obj) {
		if (obj == null) return null;
		else if (obj.getClass() == _GeneralStub.class) {
			return (General)obj;
		}
		else if (obj instanceof General) {
			return (General)obj;
		}
		else if (obj instanceof org.omg.CORBA.Object) {
			return narrow((org.omg.CORBA.Object)obj);
		}
		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");

	}

	public static General narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		else if (obj.getClass() == _GeneralStub.class) {
			return (General)obj;
		}
		else if (obj instanceof General) {
			return (General)obj;
		}
		else if (obj._is_a(id())) {
			_GeneralStub stub = new _GeneralStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	}

	/**
	 * Makes no _is_a call, so a mismatched reference is not detected here.
	 */
	public static General unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		else if (obj.getClass() == _GeneralStub.class) {
			return (General)obj;
		}
		else if (obj instanceof General) {
			return (General)obj;
		}
		_GeneralStub stub = new _GeneralStub();
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return stub;
	}
}
