/*
 * Streamable carrier for uRevertiveBehaviorOpt in out and inout parameters; _read, _write and
 * _type all forward to uRevertiveBehaviorOptHelper, so the holder adds no encoding of its own.
 */
package sellatix.cms.idl.Common;

final public class uRevertiveBehaviorOptHolder implements org.omg.CORBA.portable.Streamable {
  public sellatix.cms.idl.Common.uRevertiveBehaviorOpt value;

  public uRevertiveBehaviorOptHolder () {
  }

  public uRevertiveBehaviorOptHolder (sellatix.cms.idl.Common.uRevertiveBehaviorOpt initial) {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type () {
    return sellatix.cms.idl.Common.uRevertiveBehaviorOptHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    // Assigns a new object, so a reference kept from the old value is not updated.
    value = sellatix.cms.idl.Common.uRevertiveBehaviorOptHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    sellatix.cms.idl.Common.uRevertiveBehaviorOptHelper.write (o, value);
  }

}
