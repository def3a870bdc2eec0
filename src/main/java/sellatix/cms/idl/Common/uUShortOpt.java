/*
 * Optional unsigned short kept as a flag and a Java short; reading the value throws BAD_OPERATION
 * unless the flag is set.
 */
package sellatix.cms.idl.Common;

final public class uUShortOpt
  implements org.omg.CORBA.portable.IDLEntity {
  private boolean _d;
  /**
   * Java has no unsigned short, so unsigned values above 32767 appear negative here, for example
   * 65535 as -1.
   */
  private short value;

  public uUShortOpt () {
  }

  public boolean discriminator () {
    return _d;
  }

  public short value () {
    if (!_d) {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }
    return value;
  }

  public void value (short _o) {
    _d = true;
    value = _o;
  }

  public void __default () {
    _d = false;
  }

  public void __default (boolean discriminator) {
    _d = discriminator;
  }

}
