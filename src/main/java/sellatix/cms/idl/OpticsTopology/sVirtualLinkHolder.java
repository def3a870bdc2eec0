/*
 * Wraps one sVirtualLink in a mutable Streamable box for CORBA out or inout arguments, passing
 * every stream and type operation on to sVirtualLinkHelper.
 */
package sellatix.cms.idl.OpticsTopology;

// holder class for OpticsTopology::sVirtualLink struct
public final class sVirtualLinkHolder implements org.omg.CORBA.portable.Streamable{
  public sVirtualLink value;

  /**
   * Leaves value null until a caller assigns it or _read fills it from a stream.
   */
  public sVirtualLinkHolder() { } // ctor

  public sVirtualLinkHolder (final sVirtualLink initial) {
    value = initial;
  } // ctor

  public org.omg.CORBA.TypeCode _type() {
    return sVirtualLinkHelper.type ();
  } // _type

  public void _read (final org.omg.CORBA.portable.InputStream inputStream) {
    value = sVirtualLinkHelper.read (inputStream);
  } // _read

  public void _write (final org.omg.CORBA.portable.OutputStream outputStream) {
    sVirtualLinkHelper.write (outputStream,value);
  } // _write

} // sVirtualLinkHolder
