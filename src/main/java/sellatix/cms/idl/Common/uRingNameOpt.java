/*
 * Optional ring-name string kept as a flag plus a value; value() throws BAD_OPERATION while the
 * flag is false.
 */
package sellatix.cms.idl.Common;

final public class uRingNameOpt
  implements org.omg.CORBA.portable.IDLEntity {
  private boolean _d;
  private String value;

  public uRingNameOpt () {
  }

  public boolean discriminator () {
    return _d;
  }

  public String value () {
    if (!_d) {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }
    return value;
  }

  public void value (String _o) {
    _d = true;
    value = _o;
  }

  public void __default () {
    _d = false;
  }

  /**
   * __default(true) sets the flag without storing a value, so value() then returns the earlier
   * field, or null if none was ever set.
   */
  public void __default (boolean discriminator) {
    _d = discriminator;
  }

}
