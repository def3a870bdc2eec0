/*
 * Models an IDL enum as a final class with seven shared instances, coded 0 through 6. Each code
 * has an int constant and an instance built from it; value() gives the code and from_int returns
 * the instance, and the Helper marshals through the same pair, so instances can be compared with
 * ==.
 */
package sellatix.cms.idl.Lmp;

public final class eControlChannelOperationalState implements org.omg.CORBA.portable.IDLEntity
 { private int value = (-1);
  public static final int _OS_CC_UNKNOWN = 0;
  public static final eControlChannelOperationalState OS_CC_UNKNOWN = new eControlChannelOperationalState(_OS_CC_UNKNOWN);
  public static final int _OS_CC_UP = 1;
  public static final eControlChannelOperationalState OS_CC_UP = new eControlChannelOperationalState(_OS_CC_UP);
  public static final int _OS_CC_DOWN = 2;
  public static final eControlChannelOperationalState OS_CC_DOWN = new eControlChannelOperationalState(_OS_CC_DOWN);
  public static final int _OS_CC_CFG_SND = 3;
  public static final eControlChannelOperationalState OS_CC_CFG_SND = new eControlChannelOperationalState(_OS_CC_CFG_SND);
  public static final int _OS_CC_CFG_RCV = 4;
  public static final eControlChannelOperationalState OS_CC_CFG_RCV = new eControlChannelOperationalState(_OS_CC_CFG_RCV);
  public static final int _OS_CC_ACTIVE = 5;
  public static final eControlChannelOperationalState OS_CC_ACTIVE = new eControlChannelOperationalState(_OS_CC_ACTIVE);
  public static final int _OS_CC_GOING_DOWN = 6;
  public static final eControlChannelOperationalState OS_CC_GOING_DOWN = new eControlChannelOperationalState(_OS_CC_GOING_DOWN);
  public int value()
  { return (this.value);
  } //value

  /**
   * Switch labels work because the underscored ints are compile-time constants; any code outside
   * 0..6, for example -1 or 7, throws BAD_PARAM rather than returning null.
   */
  public static eControlChannelOperationalState from_int(int value)
  { switch (value)
    { case _OS_CC_UNKNOWN : return OS_CC_UNKNOWN;
      case _OS_CC_UP : return OS_CC_UP;
      case _OS_CC_DOWN : return OS_CC_DOWN;
      case _OS_CC_CFG_SND : return OS_CC_CFG_SND;
      case _OS_CC_CFG_RCV : return OS_CC_CFG_RCV;
      case _OS_CC_ACTIVE : return OS_CC_ACTIVE;
      case _OS_CC_GOING_DOWN : return OS_CC_GOING_DOWN;
      default: throw new org.omg.CORBA.BAD_PARAM();
    } //switch
  } //from_int

  /**
   * Only code in this package can call it, so outside callers get instances solely through the
   * constants and from_int.
   */
  protected eControlChannelOperationalState(int i_value)
  { this.value = i_value;
  } //eControlChannelOperationalState

  /**maps a deserialized instance back to its shared constant*/
  Object readResolve () throws java.io.ObjectStreamException
  { return from_int (value());
  } //readResolve
 } //class eControlChannelOperationalState
