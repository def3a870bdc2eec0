/*
 * Converts between CORBA references and the Pool type. The narrow methods hand back the object
 * itself when it is already a Pool, and otherwise build a _PoolStub around its delegate. Read,
 * write, insert and extract carry Pool references through CORBA streams and Any values. The stub
 * class is resolved once by name and kept in a static field used by read and the narrow methods.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class PoolHelper {

	/**
	 * Cached _PoolStub class; it remains null until read or a narrow method resolves it.
	 */
	static Class _Pool_stub_class;

	public PoolHelper() 
	{
	}

	public static void insert(Any a, Pool that) {
		a.insert_Object(that);
	}

	public static Pool extract(Any a) {
		return
		narrow(a.extract_Object());
	}

	public static TypeCode type() {
		// Creates a fresh interface TypeCode from the default ORB on every call, using the
		// repository id also returned by id.
		return ORB.init().create_interface_tc("IDL:SonetMedia/Pool:1.0","Pool");
	}

	public static String id() {
		return "IDL:SonetMedia/Pool:1.0";
	}

	public static Pool read(InputStream is) 
	{
		// Hands the stub class to the stream so a typed stub can be produced, then narrows it to
		// Pool.
		return
		narrow((org.omg.CORBA.Object)is.read_Object(_Pool_stub_class == null?(_Pool_stub_class = classOf("sellatix.cms.idl.SonetMedia._PoolStub")):_Pool_stub_class));
	}

	public static void write(OutputStream os, Pool value)
	{
		os.write_Object(value);
	}

public static sellatix.cms.idl.SonetMedia.Pool narrow(java.lang.Object value) {
		// Takes any Java object; a CORBA reference that is not already a Pool is passed to the
		// CORBA.Object overload, and any other object raises BAD_PARAM.
		if (value == null)
			return null;
		else 
			if (value.getClass() == (_Pool_stub_class == null?(_Pool_stub_class = classOf("sellatix.cms.idl.SonetMedia._PoolStub")):_Pool_stub_class))
				return(Pool)value;
			else 
				if (value instanceof sellatix.cms.idl.SonetMedia.Pool)
					return(Pool)value;
				else 
					if (value instanceof org.omg.CORBA.Object)
						return
						narrow((org.omg.CORBA.Object)value);
					else 
						throw new BAD_PARAM("Failed to narrow in helper");
	}

	/**
	 * An exact stub or a local Pool is returned as is; otherwise _is_a, which may contact the
	 * remote object, decides between wrapping and BAD_PARAM.
	 */
	public static Pool narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else 
			if (obj.getClass() == (_Pool_stub_class == null?(_Pool_stub_class = classOf("sellatix.cms.idl.SonetMedia._PoolStub")):_Pool_stub_class))
				return(Pool)obj;
			else 
				if (obj instanceof sellatix.cms.idl.SonetMedia.Pool)
					return(Pool)obj;
				else 
					if (obj._is_a("IDL:SonetMedia/Pool:1.0"))
					{
						_PoolStub stub = new _PoolStub();
						// The stub reuses the reference's delegate, so calls through it reach the
						// same target.
						stub._set_delegate(((ObjectImpl)obj)._get_delegate());
						return stub;
					}
					else 
						throw new BAD_PARAM("Narrow failed");
	}

/**
 * Skips the _is_a check that narrow makes and wraps any remaining reference; a reference that is
 * not an ObjectImpl makes the cast throw ClassCastException.
 */
public static sellatix.cms.idl.SonetMedia.Pool unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else 
			if (obj.getClass() == (_Pool_stub_class == null?(_Pool_stub_class = classOf("sellatix.cms.idl.SonetMedia._PoolStub")):_Pool_stub_class))
				return(Pool)obj;
			else 
				if (obj instanceof sellatix.cms.idl.SonetMedia.Pool)
					return(Pool)obj;
				else 
					{
						_PoolStub stub = new _PoolStub();
						stub._set_delegate(((ObjectImpl)obj)._get_delegate());
						return stub;
					}
	}

	static Class classOf(String className) {
		// A class that cannot be found becomes NoClassDefFoundError, with the original exception
		// kept as its cause.
		try { return Class.forName(className); } catch(ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);}
		
	}

}
