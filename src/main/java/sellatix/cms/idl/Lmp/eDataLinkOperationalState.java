/*
 * Models an IDL enum as a final class with five shared instances coded 0 through 4; value() and
 * from_int convert between code and instance, and readResolve keeps deserialized copies identical
 * to the constants.
 */
package sellatix.cms.idl.Lmp;

public final class eDataLinkOperationalState implements org.omg.CORBA.portable.IDLEntity
 { private int value = (-1);
  public static final int _OS_DL_UNKNOWN = 0;
  public static final eDataLinkOperationalState OS_DL_UNKNOWN = new eDataLinkOperationalState(_OS_DL_UNKNOWN);
  public static final int _OS_DL_UP_ALLOC = 1;
  public static final eDataLinkOperationalState OS_DL_UP_ALLOC = new eDataLinkOperationalState(_OS_DL_UP_ALLOC);
  public static final int _OS_DL_UP_FREE = 2;
  public static final eDataLinkOperationalState OS_DL_UP_FREE = new eDataLinkOperationalState(_OS_DL_UP_FREE);
  public static final int _OS_DL_DOWN = 3;
  public static final eDataLinkOperationalState OS_DL_DOWN = new eDataLinkOperationalState(_OS_DL_DOWN);
  public static final int _OS_DL_TESTING = 4;
  public static final eDataLinkOperationalState OS_DL_TESTING = new eDataLinkOperationalState(_OS_DL_TESTING);
  public int value()
  { return (this.value);
  } //value

  /**
   * Returns the shared instance for a code, so from_int(2) yields OS_DL_UP_FREE; codes outside
   * 0..4 throw BAD_PARAM, which is how a bad code read from a stream surfaces.
   */
  public static eDataLinkOperationalState from_int(int value)
  { switch (value)
    { case _OS_DL_UNKNOWN : return OS_DL_UNKNOWN;
      case _OS_DL_UP_ALLOC : return OS_DL_UP_ALLOC;
      case _OS_DL_UP_FREE : return OS_DL_UP_FREE;
      case _OS_DL_DOWN : return OS_DL_DOWN;
      case _OS_DL_TESTING : return OS_DL_TESTING;
      default: throw new org.omg.CORBA.BAD_PARAM();
    } //switch
  } //from_int

  /**
   * Package access only, keeping the five constants the only instances handed out elsewhere.
   */
  protected eDataLinkOperationalState(int i_value)
  { this.value = i_value;
  } //cons

  /**maps a deserialized instance back to its shared constant*/
  Object readResolve () throws java.io.ObjectStreamException
  { return from_int (value());
  } //readResolve

 } //class eDataLinkOperationalState
