/*
 * Two-member IDL enum for address kinds, with one shared instance per wire integer and from_int
 * turning the integer back into that instance.
 */
package sellatix.cms.idl.Node;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/** 
 * The type of the address information. 
 */
public final class eAddressType implements IDLEntity {
  private int value = (-1);
  public static final int _NSAP = 0;
  public static final eAddressType NSAP = new eAddressType(_NSAP);
  public static final int _IP_ADDR = 1;
  public static final eAddressType IP_ADDR = new eAddressType(_IP_ADDR);

  public int value() {
    return value;
  }

  /**
   * 0 gives NSAP and 1 gives IP_ADDR; any other value throws BAD_PARAM.
   */
  public static eAddressType from_int(int value) {
    switch (value) {
      case 0: return NSAP;
      case 1: return IP_ADDR;
      default: throw new BAD_PARAM();
    }
  }

  protected eAddressType(int value) {
    this.value = value;
  }

  /**
   * Replaces a deserialized copy with the shared constant so identity comparisons stay valid.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
