/*
 * Typed enumeration of two LSP encodings, SDH with code 0 and SONET with code 1. from_int maps a
 * code to its shared constant and throws BAD_PARAM for anything else, such as from_int(2).
 */
package sellatix.cms.idl.UcpCircuits;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eLspEncoding
  implements IDLEntity
{
  private int value = -1;
  public static final int _SDH = 0;
  public static final eLspEncoding SDH = new eLspEncoding(0);
  public static final int _SONET = 1;
  public static final eLspEncoding SONET = new eLspEncoding(1);

  public int value()
  {
    return this.value;
  }

  public static eLspEncoding from_int(int value) {
    switch (value) { case 0:
      return SDH;
    case 1:
      return SONET;
    default:
      throw new BAD_PARAM();
    }
  }

  protected eLspEncoding(int i) {
    this.value = i;
  }

  /**
   * Swaps a deserialized copy for the matching constant so identity comparisons still hold.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
