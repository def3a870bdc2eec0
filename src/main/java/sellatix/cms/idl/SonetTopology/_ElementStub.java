/*
 * Client-side proxy for the Element interface: it reads and writes the name attribute and reads
 * the type attribute. Each accessor sends the _get_ or _set_ operation to a remote object, resends
 * on RemarshalException and releases the reply every time. When the object is in the same process,
 * it calls the servant directly between _servant_preinvoke and _servant_postinvoke. No user
 * exceptions are declared here, so any ApplicationException reply becomes a RuntimeException
 * carrying its repository id.
 */
package sellatix.cms.idl.SonetTopology;

// <interface Element>
public class _ElementStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.SonetTopology.Element
{

  public  _ElementStub () { super (); }

	/**
	 * <b>_ids</b>
	 *
	 * @return 	String[]
	 */
  public String[] _ids ()
  {
    return __ids;
  }

  /**
   * Only the Element id; _ids hands out this same array rather than a new one.
   */
  private String[] __ids = {
    "IDL:SonetTopology/Element:1.0"};

	/**
	 * <b>name</b><br/>	Sets the name of the element.
	 *<br/>
	 * @param 	value	the new name
	 */
  public void name (String value)
  {
            while (!this._is_local ()) {
                  org.omg.CORBA.portable.InputStream $in = null;
                  try {
                    // The setter sends _set_name with the new string and decodes nothing. The
                    // server still replies because a response is requested, and this lets failures
                    // reach the caller.
                    org.omg.CORBA.portable.OutputStream $out = _request ("_set_name", true);
                    $out.write_string (value);
                    $in = _invoke ($out);
                    return ;
                   } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                      // Retry the request.
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                      String _id = $ex.getId ();
                            throw new RuntimeException ("Unexpected exception " + _id);
                    } finally {
                       _releaseReply ($in);
                    }
            }
            org.omg.CORBA.portable.ServantObject $so =
                      _servant_preinvoke ("_set_name", _opsClass);
            // A local call needs the servant; when the ORB gives none, the call fails with
            // UNKNOWN.
            if ($so == null)
                  throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            ElementOperations $self = (ElementOperations) $so.servant;
            try {
              $self.name (value);
            } finally {
              _servant_postinvoke ($so);
            }
  } // name

	/**
	 * <b>name</b><br/>	Returns the name of the element.
	 *<br/>
	 * @return 	String
	 */
  public String name ()
  {
            while (!this._is_local ()) {
                  org.omg.CORBA.portable.InputStream $in = null;
                  try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("_get_name", true);
                    $in = _invoke ($out);
                    // The string is read inside the try, before the finally block releases the
                    // reply.
                    String $result = $in.read_string ();
                    return $result;
                   } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                      // Retry the request.
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                      String _id = $ex.getId ();
                            throw new RuntimeException ("Unexpected exception " + _id);
                    } finally {
                       _releaseReply ($in);
                    }
            }
            org.omg.CORBA.portable.ServantObject $so =
                      _servant_preinvoke ("_get_name", _opsClass);
            if ($so == null)
                  throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            ElementOperations $self = (ElementOperations) $so.servant;
            try {
              return $self.name ();
            } finally {
              _servant_postinvoke ($so);
            }
  } // name

	/**
	 * <b>type</b><br/>	Returns the type of the element.
	 * @return 	The element type
	 */
  public sellatix.cms.idl.SonetTopology.eElementType type ()
  {
            while (!this._is_local ()) {
                  org.omg.CORBA.portable.InputStream $in = null;
                  try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("_get_type", true);
                    $in = _invoke ($out);
                    // eElementTypeHelper decodes the enumerated element type from the reply
                    // stream.
                    sellatix.cms.idl.SonetTopology.eElementType $result = sellatix.cms.idl.SonetTopology.eElementTypeHelper.read ($in);
                    return $result;
                   } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                      // Retry the request.
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                      String _id = $ex.getId ();
                            throw new RuntimeException ("Unexpected exception " + _id);
                    } finally {
                       _releaseReply ($in);
                    }
            }
            org.omg.CORBA.portable.ServantObject $so =
                      _servant_preinvoke ("_get_type", _opsClass);
            if ($so == null)
                  throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            ElementOperations $self = (ElementOperations) $so.servant;
            try {
              return $self.type ();
            } finally {
              _servant_postinvoke ($so);
            }
  } // type

  /**
   * Computed during class initialization. elementOperationsClass is still null at that moment, so
   * loadClass runs and both fields end up holding ElementOperations.
   */
  public static final Class _opsClass = (_ElementStub.elementOperationsClass == null ? (_ElementStub.elementOperationsClass = loadClass ("sellatix.cms.idl.SonetTopology.ElementOperations")) : _ElementStub.elementOperationsClass);
  static Class elementOperationsClass;
  /**
   * Wraps a ClassNotFoundException in NoClassDefFoundError, keeping it as the cause, because the
   * caller is a static initializer that cannot throw checked exceptions.
   */
  static Class loadClass (String className)
  {
    try
    {
      return Class.forName (className);
    }
    catch (ClassNotFoundException e)
    {
      NoClassDefFoundError error = new NoClassDefFoundError ();
      error.initCause (e);
      throw error;
    }
  }

} // class _ElementStub
