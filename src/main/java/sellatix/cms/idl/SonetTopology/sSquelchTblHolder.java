/*
 * Wraps an array of sSquelchTblEntry so it can be passed by reference as a CORBA Streamable; the
 * type, reading and writing all go through sSquelchTblHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sSquelchTblHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Null until it is set by the constructor or by _read, which replaces the array instead of
   * filling it.
   */
  public sellatix.cms.idl.SonetTopology.sSquelchTblEntry [] value;

  public sSquelchTblHolder () {
  }
  public sSquelchTblHolder (final sellatix.cms.idl.SonetTopology.sSquelchTblEntry [] initial) {
    value = initial;
  }
  public org.omg.CORBA.TypeCode _type () {
    return sellatix.cms.idl.SonetTopology.sSquelchTblHelper.type ();
  }
  public void _read (final org.omg.CORBA.portable.InputStream i) {
    value = sellatix.cms.idl.SonetTopology.sSquelchTblHelper.read (i);
  }
  public void _write (final org.omg.CORBA.portable.OutputStream o) {
    sellatix.cms.idl.SonetTopology.sSquelchTblHelper.write (o,value);
  }
}
