/*
 * User exception carrying an upper and a lower int bound; its message starts with the repository
 * ID from xInvalidRangeHelper.
 */
package sellatix.cms.idl.Common;

final public class xInvalidRange extends org.omg.CORBA.UserException {
  public int upperBound;
  public int lowerBound;

  public xInvalidRange () {
    super(xInvalidRangeHelper.id ());
  }

  public xInvalidRange (String __reason, int __upperBound, int __lowerBound) {
    // The reason is appended with no separator, so the reason "bad" gives the message
    // "IDL:Common/xInvalidRange:1.0bad".
    super(xInvalidRangeHelper.id ()+__reason);
    upperBound = __upperBound;
    lowerBound = __lowerBound;
  }

  /**
   * Arguments come upper bound first, then lower bound.
   */
  public xInvalidRange (int __upperBound, int __lowerBound) {
    super(xInvalidRangeHelper.id ());
    upperBound = __upperBound;
    lowerBound = __lowerBound;
  }

}
