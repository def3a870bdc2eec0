/*
 * Models a two-valued IDL enum as a class with one shared instance per value, so instances can be
 * compared with ==. from_int maps the wire integers 0 and 1 back to those instances and rejects
 * any other number with BAD_PARAM.
 */
package sellatix.cms.idl.Security;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eSerialPortId implements IDLEntity {
  private        int __value = -1;

  public static final int _CRAFT_PORT_A = 0;
  public static final eSerialPortId CRAFT_PORT_A = new eSerialPortId(_CRAFT_PORT_A);
  public static final int _CRAFT_PORT_B = 1;
  public static final eSerialPortId CRAFT_PORT_B = new eSerialPortId(_CRAFT_PORT_B);

  public int value () {
    return __value;
  }

  public static eSerialPortId from_int (int value) {
    switch (value) {
      case _CRAFT_PORT_A:
        return CRAFT_PORT_A;
      case _CRAFT_PORT_B:
        return CRAFT_PORT_B;
      default:
        throw new BAD_PARAM();
    }
  }

  protected eSerialPortId (int value) {
    __value = value;
  }

  /**
   * Java deserialization builds a new object, and swapping it for the shared constant keeps ==
   * comparisons working.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
