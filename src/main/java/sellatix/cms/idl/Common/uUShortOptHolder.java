/*
 * Streamable holder that passes a uUShortOpt through out and inout parameters; every stream and
 * type call forwards to uUShortOptHelper.
 */
package sellatix.cms.idl.Common;

final public class uUShortOptHolder implements org.omg.CORBA.portable.Streamable {
  public sellatix.cms.idl.Common.uUShortOpt value;

  public uUShortOptHolder () {
  }

  /**
   * Stores the given reference as it is.
   */
  public uUShortOptHolder (sellatix.cms.idl.Common.uUShortOpt initial) {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type () {
    return sellatix.cms.idl.Common.uUShortOptHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    value = sellatix.cms.idl.Common.uUShortOptHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    sellatix.cms.idl.Common.uUShortOptHelper.write (o, value);
  }

}
