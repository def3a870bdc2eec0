/*
 * Streamable holder for xInvalidUpperBound in out and inout parameters; _type, _read and _write
 * forward to xInvalidUpperBoundHelper.
 */
package sellatix.cms.idl.Common;

final public class xInvalidUpperBoundHolder implements org.omg.CORBA.portable.Streamable {
  public sellatix.cms.idl.Common.xInvalidUpperBound value;

  public xInvalidUpperBoundHolder () {
  }

  public xInvalidUpperBoundHolder (sellatix.cms.idl.Common.xInvalidUpperBound initial) {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type () {
    return sellatix.cms.idl.Common.xInvalidUpperBoundHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    value = sellatix.cms.idl.Common.xInvalidUpperBoundHelper.read (i);
  }

  /**
   * Writes the ID and bound of the current value, which stays null until it is set through the
   * constructor or _read.
   */
  public void _write (org.omg.CORBA.portable.OutputStream o) {
    sellatix.cms.idl.Common.xInvalidUpperBoundHelper.write (o, value);
  }

}
