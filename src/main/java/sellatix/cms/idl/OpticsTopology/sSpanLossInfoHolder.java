/*
 * Wraps one sSpanLossInfo in a mutable Streamable box for CORBA out or inout arguments, passing
 * every stream and type operation on to sSpanLossInfoHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sSpanLossInfoHolder implements org.omg.CORBA.portable.Streamable{
  public sSpanLossInfo value;

  /**
   * Leaves value null until a caller assigns it or _read fills it.
   */
  public sSpanLossInfoHolder() { } // ctor

  public sSpanLossInfoHolder (final sSpanLossInfo initial) {
    value = initial;
  } // ctor

  public org.omg.CORBA.TypeCode _type() {
    return sSpanLossInfoHelper.type ();
  } // _type

  public void _read (final org.omg.CORBA.portable.InputStream inputStream) {
    value = sSpanLossInfoHelper.read (inputStream);
  } // _read

  public void _write (final org.omg.CORBA.portable.OutputStream outputStream) {
    sSpanLossInfoHelper.write (outputStream,value);
  } // _write

} // sSpanLossInfoHolder
