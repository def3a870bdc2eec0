/*
 * Optional sRevertiveBehavior held as a boolean-discriminated union: the flag says whether a value
 * is present, and setting a value also sets the flag.
 */
package sellatix.cms.idl.Common;

final public class uRevertiveBehaviorOpt
  implements org.omg.CORBA.portable.IDLEntity {
  private boolean _d;
  private sellatix.cms.idl.Common.sRevertiveBehavior value;

  public uRevertiveBehaviorOpt () {
  }

  public boolean discriminator () {
    return _d;
  }

  public sellatix.cms.idl.Common.sRevertiveBehavior value () {
    // Reading while the flag is false throws BAD_OPERATION instead of returning the stale field.
    if (!_d) {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }
    return value;
  }

  public void value (sellatix.cms.idl.Common.sRevertiveBehavior _o) {
    _d = true;
    value = _o;
  }

  public void __default () {
    // Clears only the flag; the old value stays in the field but value() no longer returns it.
    _d = false;
  }

  public void __default (boolean discriminator) {
    _d = discriminator;
  }

}
