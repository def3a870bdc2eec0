/*
 * Converts callback references to and from CORBA Any values and streams, and narrows generic
 * object references to EventHandler. Reading and extracting both pass through narrow. narrow
 * returns existing stubs or implementations unchanged. Any other reference that passes the
 * repository-id check is wrapped in a new stub that shares its delegate.
 */
package sellatix.cms.idl.Callback;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

public final class EventHandlerHelper {
	public static void insert(org.omg.CORBA.Any a, EventHandler that) {
		a.insert_Object(that);
	}

	public static EventHandler extract(org.omg.CORBA.Any a) {
		return narrow(a.extract_Object());
	}

	public static TypeCode type() {
		// Each call initializes the singleton ORB and builds a fresh interface TypeCode from the
		// repository id.
		ORB orb = ORB.init();
		return orb.create_interface_tc("IDL:Callback/EventHandler:1.0","EventHandler");
	} 

	public static String id() { 
		return "IDL:Callback/EventHandler:1.0";
	}

	public static EventHandler read(org.omg.CORBA.portable.InputStream i) {
		return narrow(i.read_Object(_EventHandlerStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream o, EventHandler that) {
		o.write_Object(that);
	}

	/**
	 * Plain Java objects that already implement EventHandler are cast directly; other CORBA
	 * references go to the checked overload, and anything else fails with BAD_PARAM.
	 */
	public static EventHandler narrow(Object that) {
		if (that == null)
			return null;
		if (that.getClass() == _EventHandlerStub.class)
			return (EventHandler) that;
		else if (that instanceof EventHandler)
			return (EventHandler) that;
		else if (that instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object) that);

		throw new BAD_PARAM("Failed to narrow in helper");
	}

	public static EventHandler narrow(org.omg.CORBA.Object that) { 
		if (that == null)
			return null;
		if (that.getClass() == _EventHandlerStub.class)
			return (EventHandler) that;
		else if (that instanceof EventHandler)
			return (EventHandler) that;
		else if (that._is_a(id())) {
			_EventHandlerStub stub = new _EventHandlerStub();
			stub._set_delegate(((ObjectImpl) that)._get_delegate());
			return (EventHandler) stub;
		}

		throw new BAD_PARAM("Narrow failed");
	}

	/**
	 * Skips the _is_a check and wraps any other non-null reference, casting it to ObjectImpl to
	 * take its delegate.
	 */
	public static EventHandler unchecked_narrow(
			org.omg.CORBA.Object that)
	{ 
		if (that == null)
			return null;
		if (that.getClass() == _EventHandlerStub.class)
			return (EventHandler) that;
		else if (that instanceof EventHandler)
			return (EventHandler) that;
		else
		{
			_EventHandlerStub stub = new _EventHandlerStub();
			stub._set_delegate(((ObjectImpl) that)._get_delegate());
			return (EventHandler) stub;
		}
	}
}
