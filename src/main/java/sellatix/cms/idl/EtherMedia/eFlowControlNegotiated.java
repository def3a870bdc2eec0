/*
 * Enumerates five negotiated flow control outcomes as singleton instances with int codes 0 to 4.
 * The codes are what travel over CORBA, so from_int and readResolve map a valid code back to the
 * shared instance, which lets callers compare values with ==.
 */
package sellatix.cms.idl.EtherMedia;

public final class eFlowControlNegotiated implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Holds the code that value() returns and the helper writes; readResolve relies on it to find
   * the matching singleton after deserialization.
   */
  private int value = -1;

  public static final int _NO_FLOW_CONTROL = 0;
  public static final eFlowControlNegotiated NO_FLOW_CONTROL = new eFlowControlNegotiated(_NO_FLOW_CONTROL);
  public static final int _ASYMMETRIC_FLOW_CONTROL = 1;
  public static final eFlowControlNegotiated ASYMMETRIC_FLOW_CONTROL = new eFlowControlNegotiated(_ASYMMETRIC_FLOW_CONTROL);
  public static final int _ASYMMETRIC_FLOW_CONTROL_LOCAL = 2;
  public static final eFlowControlNegotiated ASYMMETRIC_FLOW_CONTROL_LOCAL = new eFlowControlNegotiated(_ASYMMETRIC_FLOW_CONTROL_LOCAL);
  public static final int _SYMMETRIC_FLOW_CONTROL = 3;
  public static final eFlowControlNegotiated SYMMETRIC_FLOW_CONTROL = new eFlowControlNegotiated(_SYMMETRIC_FLOW_CONTROL);
  public static final int _PASS_THROUGH_FLOW_CONTROL = 4;
  public static final eFlowControlNegotiated PASS_THROUGH_FLOW_CONTROL = new eFlowControlNegotiated(_PASS_THROUGH_FLOW_CONTROL);

  public int value ()
  {
    return value;
  }

  /**
   * Example: from_int(3) yields SYMMETRIC_FLOW_CONTROL, while 5 or any negative code throws
   * BAD_PARAM.
   */
  public static eFlowControlNegotiated from_int (int value)
  {
    switch (value)
    {
      case _NO_FLOW_CONTROL:
        return NO_FLOW_CONTROL;
      case _ASYMMETRIC_FLOW_CONTROL:
        return ASYMMETRIC_FLOW_CONTROL;
      case _ASYMMETRIC_FLOW_CONTROL_LOCAL:
        return ASYMMETRIC_FLOW_CONTROL_LOCAL;
      case _SYMMETRIC_FLOW_CONTROL:
        return SYMMETRIC_FLOW_CONTROL;
      case _PASS_THROUGH_FLOW_CONTROL:
        return PASS_THROUGH_FLOW_CONTROL;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * This constructor is protected on a final class, so only this package can call it, and any
   * extra instance built with an existing code would not be == to that code's constant.
   */
  protected eFlowControlNegotiated (int value)
  {
    this.value = value;
  }
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
}
