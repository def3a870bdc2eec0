/*
 * Holds a uRingNameOpt for CORBA out and inout parameters, forwarding reading, writing and
 * TypeCode lookup to uRingNameOptHelper.
 */
package sellatix.cms.idl.Common;

final public class uRingNameOptHolder implements org.omg.CORBA.portable.Streamable {
  public sellatix.cms.idl.Common.uRingNameOpt value;

  public uRingNameOptHolder () {
  }

  public uRingNameOptHolder (sellatix.cms.idl.Common.uRingNameOpt initial) {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type () {
    return sellatix.cms.idl.Common.uRingNameOptHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    value = sellatix.cms.idl.Common.uRingNameOptHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    // Delegates with the current value, which is null until a constructor or _read sets it.
    sellatix.cms.idl.Common.uRingNameOptHelper.write (o, value);
  }

}
