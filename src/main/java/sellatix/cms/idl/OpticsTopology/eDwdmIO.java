/*
 * Provides IO_UNKNOWN, IO_RX and IO_TX as singleton constants coded 0 to 2. from_int maps a code
 * back to its constant, and readResolve keeps deserialized instances identical to those constants.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eDwdmIO implements org.omg.CORBA.portable.IDLEntity {
  private        int __value = -1;

  public static final int _IO_UNKNOWN = 0;
  public static final eDwdmIO IO_UNKNOWN = new eDwdmIO(_IO_UNKNOWN);
  public static final int _IO_RX = 1;
  public static final eDwdmIO IO_RX = new eDwdmIO(_IO_RX);
  public static final int _IO_TX = 2;
  public static final eDwdmIO IO_TX = new eDwdmIO(_IO_TX);

  public int value() {
    return this.__value;
  }

  /**
   * from_int(1) yields IO_RX; any code other than 0, 1 or 2 throws BAD_PARAM.
   */
  public static eDwdmIO from_int(final int value) {
    switch (value) {
      case _IO_UNKNOWN:
        return sellatix.cms.idl.OpticsTopology.eDwdmIO.IO_UNKNOWN;
      case _IO_RX:
        return sellatix.cms.idl.OpticsTopology.eDwdmIO.IO_RX;
      case _IO_TX:
        return sellatix.cms.idl.OpticsTopology.eDwdmIO.IO_TX;
      default:
        throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  protected eDwdmIO(final int value) {
    this.__value = value;
  }

  /**
   * Swaps a deserialized copy for the constant that has the same code, so == still holds.
   */
  java.lang.Object readResolve() throws java.io.ObjectStreamException {
    return sellatix.cms.idl.OpticsTopology.eDwdmIO.from_int(this.value());
  }

}
