/*
 * User exception holding one int upper bound; its message begins with the repository ID.
 */
package sellatix.cms.idl.Common;

final public class xInvalidUpperBound extends org.omg.CORBA.UserException {
  public int upperBound;

  public xInvalidUpperBound () {
    super(xInvalidUpperBoundHelper.id ());
  }

  public xInvalidUpperBound (String __reason, int __upperBound) {
    // The reason is joined directly after the ID, so "x" gives the message
    // "IDL:Common/xInvalidUpperBound:1.0x".
    super(xInvalidUpperBoundHelper.id ()+__reason);
    upperBound = __upperBound;
  }

  public xInvalidUpperBound (int __upperBound) {
    super(xInvalidUpperBoundHelper.id ());
    upperBound = __upperBound;
  }

}
