/*
 * Converts StsTrailCTP object references to and from CORBA streams and Any values, and narrows
 * general references to StsTrailCTP. Reading and narrowing share the lazily loaded stub class.
 * narrow returns an object unchanged when it already is that stub or an StsTrailCTP; otherwise it
 * wraps the object's delegate in a new _StsTrailCTPStub.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

public final class StsTrailCTPHelper {
	/**
	 * Loaded by name on first use by read or any narrow method, and then reused.
	 */
	static Class stsTrailCTPStubClass;

	public static void insert(org.omg.CORBA.Any a, StsTrailCTP that) {
		a.insert_Object(that);
	}

	public static StsTrailCTP extract(org.omg.CORBA.Any a) {
		return narrow(a.extract_Object());
	}

	public static TypeCode type() {
		// A new interface type code is made on each call; nothing is cached here.
		return org.omg.CORBA.ORB.init().create_interface_tc(id(), "StsTrailCTP");
	}

	public static String id() {
		return "IDL:ServerTrail/StsTrailCTP:1.0";
	}

	public static StsTrailCTP read(org.omg.CORBA.portable.InputStream i) {
		if (stsTrailCTPStubClass == null) {
			stsTrailCTPStubClass = classForName("sellatix.cms.idl.ServerTrail._StsTrailCTPStub");
		}
		return StsTrailCTPHelper.narrow(i.read_Object(stsTrailCTPStubClass));
	}

	public static void write(org.omg.CORBA.portable.OutputStream o, StsTrailCTP s) {
		o.write_Object(s);
	}

	public static StsTrailCTP narrow(java.lang.Object that) {
		if (that == null)
			return null;
		if (that.getClass() == (stsTrailCTPStubClass == null ? stsTrailCTPStubClass = classForName("sellatix.cms.idl.ServerTrail._StsTrailCTPStub") : stsTrailCTPStubClass))
			return (StsTrailCTP) that;
		if (that instanceof StsTrailCTP)
			return (StsTrailCTP) that;
		// A plain CORBA reference goes to the checked narrow below, which asks the object whether
		// it supports this id.
		if (that instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object) that);
		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}

	public static StsTrailCTP narrow(org.omg.CORBA.Object that) {
		if (that == null)
			return null;
		if (that.getClass() == (stsTrailCTPStubClass == null ? stsTrailCTPStubClass = classForName("sellatix.cms.idl.ServerTrail._StsTrailCTPStub") : stsTrailCTPStubClass))
			return (StsTrailCTP) that;
		if (that instanceof StsTrailCTP)
			return (StsTrailCTP) that;
		// _is_a may contact the remote object. On success, a new stub shares the same delegate, so
		// its calls reach the same target.
		if (that._is_a(id())) {
			_StsTrailCTPStub stub;
			stub = new _StsTrailCTPStub();
			((ObjectImpl) stub)._set_delegate(((ObjectImpl) that)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	}

	public static StsTrailCTP unchecked_narrow(org.omg.CORBA.Object that) {
		if (that == null)
			return null;
		if (that.getClass() == (stsTrailCTPStubClass == null ? stsTrailCTPStubClass = classForName("sellatix.cms.idl.ServerTrail._StsTrailCTPStub") : stsTrailCTPStubClass))
			return (StsTrailCTP) that;
		if (that instanceof StsTrailCTP)
			return (StsTrailCTP) that;
		// There is no _is_a check here: the stub is built even if the target does not support
		// StsTrailCTP, so a mismatch only shows on a later call.
		_StsTrailCTPStub stub;
		stub = new _StsTrailCTPStub();
		((ObjectImpl) stub)._set_delegate(((ObjectImpl) that)._get_delegate());
		return stub;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing stub class becomes an Error that keeps the original exception as its
			// cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
