/*
 * Carries an xInvalidRange through CORBA out and inout parameters, forwarding read, write and
 * TypeCode to xInvalidRangeHelper so the ID-then-bounds layout stays the helper's.
 */
package sellatix.cms.idl.Common;

final public class xInvalidRangeHolder implements org.omg.CORBA.portable.Streamable {
  public sellatix.cms.idl.Common.xInvalidRange value;

  public xInvalidRangeHolder () {
  }

  public xInvalidRangeHolder (sellatix.cms.idl.Common.xInvalidRange initial) {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type () {
    return sellatix.cms.idl.Common.xInvalidRangeHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    // The decoded exception replaces value; reason text from the sender is not restored.
    value = sellatix.cms.idl.Common.xInvalidRangeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    sellatix.cms.idl.Common.xInvalidRangeHelper.write (o, value);
  }

}
