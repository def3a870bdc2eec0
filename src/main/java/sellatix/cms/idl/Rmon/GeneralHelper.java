/*
 * Converts object references to the General interface and moves them through streams and Any
 * values. Unlike the struct helpers, type() builds a new interface TypeCode on every call instead
 * of caching one. read takes a reference from the stream, with the stub class as a hint, and
 * passes it through narrow.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class GeneralHelper {

	public static void insert(Any a, General that) {
		a.insert_Object(that);
	}

	public static General extract(Any a) {
		return narrow(a.extract_Object());
	}

	public static TypeCode type() {
		return ORB.init().create_interface_tc("IDL:Rmon/General:1.0", "General");
	}

	public static String id() {
		return "IDL:Rmon/General:1.0";
	}

	public static General read(InputStream istream) {
		return narrow(istream.read_Object(_GeneralStub.class));
	}

	public static void write(OutputStream ostream, General value) {
		ostream.write_Object(value);
	}

	/**
	 * Entry point for plain Java objects: null stays null, and a stub or any General is cast
	 * directly. Any other CORBA object goes to the checked overload, and everything else fails
	 * with BAD_PARAM.
	 */
	public static General narrow(Object obj) {
		if (obj == null) {
			return null;
		}
		else
			if (obj.getClass() == _GeneralStub.class) {
				return (General) obj;
			}
			else
				if (obj instanceof General) {
					return (General) obj;
				}
				else
					if (obj instanceof org.omg.CORBA.Object) {
						return narrow((org.omg.CORBA.Object) obj);
					}
					else {
						throw new BAD_PARAM("Failed to narrow in helper");
					}
	}

	public static General narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		}
		else
			if (obj.getClass() == _GeneralStub.class) {
				return (General) obj;
			}
			else
				if (obj instanceof General) {
					return (General) obj;
				}
				else
					if (!obj._is_a("IDL:Rmon/General:1.0")) {
						throw new BAD_PARAM("Narrow failed");
					}
					else {
						// The new stub shares the original reference's delegate, so calls on it
						// reach the same object. The cast assumes obj is an ObjectImpl.
						_GeneralStub stub = new _GeneralStub();
						stub._set_delegate(((ObjectImpl) obj)._get_delegate());
						return stub;
					}
	}

	/**
	 * Follows the same steps as the checked narrow but skips the _is_a question, so a reference of
	 * any other interface is wrapped in a stub without any check.
	 */
	public static General unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		}
		else
			if (obj.getClass() == _GeneralStub.class) {
				return (General) obj;
			}
			else
				if (obj instanceof General) {
					return (General) obj;
				}
				else {
					_GeneralStub stub = new _GeneralStub();
					stub._set_delegate(((ObjectImpl) obj)._get_delegate());
					return stub;
				}
	}

}
