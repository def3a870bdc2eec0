/*
 * Converts between CORBA references and the General type. The narrow methods turn a generic
 * reference into a General: they return the object itself when it already is one, and otherwise
 * wrap its delegate in a _GeneralStub. Read, write, insert and extract move General references
 * through streams and Any values. The _GeneralStub class is looked up on first need and cached in
 * a static field that these methods share.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class GeneralHelper {

	/**
	 * Cached _GeneralStub class; it stays null until read or a narrow method first needs it.
	 */
	static Class _General_stub_class;

	public GeneralHelper() 
	{
	}

	public static void insert(Any a, General that) {
		a.insert_Object(that);
	}

	public static General extract(Any a) {
		return
		narrow(a.extract_Object());
	}

	public static TypeCode type() {
		// Builds a new interface TypeCode from the default ORB on each call, using the same
		// repository id that id returns.
		return ORB.init().create_interface_tc("IDL:SonetMedia/General:1.0","General");
	}

	public static String id() {
		return "IDL:SonetMedia/General:1.0";
	}

	public static General read(InputStream is) 
	{
		// Passes the stub class so the stream can build a typed stub, then narrows the result to
		// General.
		return
		narrow((org.omg.CORBA.Object)is.read_Object(_General_stub_class == null?(_General_stub_class = classOf("sellatix.cms.idl.SonetMedia._GeneralStub")):_General_stub_class));
	}

	public static void write(OutputStream os, General value)
	{
		os.write_Object(value);
	}

public static sellatix.cms.idl.SonetMedia.General narrow(java.lang.Object value) {
		// Accepts any Java object; a CORBA reference that is not already a General goes to the
		// CORBA.Object overload below, and anything else fails with BAD_PARAM.
		if (value == null)
			return null;
		else 
			if (value.getClass() == (_General_stub_class == null?(_General_stub_class = classOf("sellatix.cms.idl.SonetMedia._GeneralStub")):_General_stub_class))
				return(General)value;
			else 
				if (value instanceof sellatix.cms.idl.SonetMedia.General)
					return(General)value;
				else 
					if (value instanceof org.omg.CORBA.Object)
						return
						narrow((org.omg.CORBA.Object)value);
					else 
						throw new BAD_PARAM("Failed to narrow in helper");
	}

	/**
	 * Tries the cheap checks first (exact stub class, then a local General) and only then asks the
	 * object through _is_a, which may mean a remote call; a false answer raises BAD_PARAM.
	 */
	public static General narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else 
			if (obj.getClass() == (_General_stub_class == null?(_General_stub_class = classOf("sellatix.cms.idl.SonetMedia._GeneralStub")):_General_stub_class))
				return(General)obj;
			else 
				if (obj instanceof sellatix.cms.idl.SonetMedia.General)
					return(General)obj;
				else 
					if (obj._is_a("IDL:SonetMedia/General:1.0"))
					{
						_GeneralStub stub = new _GeneralStub();
						// The new stub shares the original reference's delegate, so both reach the
						// same target object.
						stub._set_delegate(((ObjectImpl)obj)._get_delegate());
						return stub;
					}
					else 
						throw new BAD_PARAM("Narrow failed");
	}

/**
 * Same as narrow but without the _is_a check, so any other reference becomes a stub; the cast to
 * ObjectImpl throws ClassCastException for a reference that is not an ObjectImpl.
 */
public static sellatix.cms.idl.SonetMedia.General unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else 
			if (obj.getClass() == (_General_stub_class == null?(_General_stub_class = classOf("sellatix.cms.idl.SonetMedia._GeneralStub")):_General_stub_class))
				return(General)obj;
			else 
				if (obj instanceof sellatix.cms.idl.SonetMedia.General)
					return(General)obj;
				else 
					{
						_GeneralStub stub = new _GeneralStub();
						stub._set_delegate(((ObjectImpl)obj)._get_delegate());
						return stub;
					}
	}

	static Class classOf(String className) {
		// Turns a missing class into NoClassDefFoundError and keeps the ClassNotFoundException as
		// its cause.
		try { return Class.forName(className); } catch(ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);}
		
	}

}
