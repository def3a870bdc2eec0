/*
 * Defines error codes as an IDL enum in class form: forty-five shared eLmpError instances coded 0
 * through 44, each paired with an underscored int constant. value() gives an instance's code and
 * from_int maps a code back to its shared instance, throwing BAD_PARAM for anything else, so the
 * pair round-trips and instances can be compared with ==. readResolve sends deserialized copies
 * through from_int so they resolve to these same constants.
 */
package sellatix.cms.idl.Lmp;

public final class eLmpError implements org.omg.CORBA.portable.IDLEntity
 { private int value = (-1);
  /**
   * Each underscored int is a compile-time constant, which is what lets from_int use it as a
   * switch label; the instance on the next line stores the same number.
   */
  public static final int _NO_LMP_ERROR = 0;
  /**
   * from_int(0) returns this instance, so an int left at Java's default of 0 decodes as
   * NO_LMP_ERROR.
   */
  public static final eLmpError NO_LMP_ERROR = new eLmpError(_NO_LMP_ERROR);
  /**
   * Codes 1 through 8 have names built from CONTROL_CHANNEL, TE_LINK and DATA_LINK; lookup is by
   * number, so renaming a constant is harmless but renumbering changes which instance from_int
   * returns for a stored or received code.
   */
  public static final int _INVALID_CONTROL_CHANNEL_INDEX = 1;
  public static final eLmpError INVALID_CONTROL_CHANNEL_INDEX = new eLmpError(_INVALID_CONTROL_CHANNEL_INDEX);
  public static final int _SAME_LOCAL_REMOTE_IP_ADDR = 2;
  public static final eLmpError SAME_LOCAL_REMOTE_IP_ADDR = new eLmpError(_SAME_LOCAL_REMOTE_IP_ADDR);
  public static final int _INVALID_TE_LINK_INDEX = 3;
  public static final eLmpError INVALID_TE_LINK_INDEX = new eLmpError(_INVALID_TE_LINK_INDEX);
  public static final int _INVALID_DATA_LINK_INDEX = 4;
  public static final eLmpError INVALID_DATA_LINK_INDEX = new eLmpError(_INVALID_DATA_LINK_INDEX);
  public static final int _DATA_LINK_INDEX_IN_USE = 5;
  public static final eLmpError DATA_LINK_INDEX_IN_USE = new eLmpError(_DATA_LINK_INDEX_IN_USE);
  public static final int _MAX_CONTROL_CHANNELS = 6;
  public static final eLmpError MAX_CONTROL_CHANNELS = new eLmpError(_MAX_CONTROL_CHANNELS);
  /**
   * MAX_TE_LINKS is 7 and MAX_DATA_LINKS is 8; the MAX_ prefix is part of the name, not a bound
   * used anywhere in this class.
   */
  public static final int _MAX_TE_LINKS = 7;
  public static final eLmpError MAX_TE_LINKS = new eLmpError(_MAX_TE_LINKS);
  public static final int _MAX_DATA_LINKS = 8;
  public static final eLmpError MAX_DATA_LINKS = new eLmpError(_MAX_DATA_LINKS);
  /**
   * Codes 9 through 19 all begin with HELLO and form one unbroken run; from_int(13), for example,
   * returns HELLO_DEAD_LESS_THAN_3X.
   */
  public static final int _HELLO_OUT_OF_RANGE = 9;
  public static final eLmpError HELLO_OUT_OF_RANGE = new eLmpError(_HELLO_OUT_OF_RANGE);
  public static final int _HELLO_DEAD_OUT_OF_RANGE = 10;
  public static final eLmpError HELLO_DEAD_OUT_OF_RANGE = new eLmpError(_HELLO_DEAD_OUT_OF_RANGE);
  public static final int _HELLO_MAX_LESS_THAN_MIN = 11;
  public static final eLmpError HELLO_MAX_LESS_THAN_MIN = new eLmpError(_HELLO_MAX_LESS_THAN_MIN);
  public static final int _HELLO_DEAD_MAX_LESS_THAN_MIN = 12;
  public static final eLmpError HELLO_DEAD_MAX_LESS_THAN_MIN = new eLmpError(_HELLO_DEAD_MAX_LESS_THAN_MIN);
  public static final int _HELLO_DEAD_LESS_THAN_3X = 13;
  public static final eLmpError HELLO_DEAD_LESS_THAN_3X = new eLmpError(_HELLO_DEAD_LESS_THAN_3X);
  public static final int _HELLO_MIN_TOO_SMALL = 14;
  public static final eLmpError HELLO_MIN_TOO_SMALL = new eLmpError(_HELLO_MIN_TOO_SMALL);
  public static final int _HELLO_MAX_TOO_LARGE = 15;
  public static final eLmpError HELLO_MAX_TOO_LARGE = new eLmpError(_HELLO_MAX_TOO_LARGE);
  public static final int _HELLO_DEAD_MIN_TOO_SMALL = 16;
  public static final eLmpError HELLO_DEAD_MIN_TOO_SMALL = new eLmpError(_HELLO_DEAD_MIN_TOO_SMALL);
  public static final int _HELLO_DEAD_MAX_TOO_LARGE = 17;
  public static final eLmpError HELLO_DEAD_MAX_TOO_LARGE = new eLmpError(_HELLO_DEAD_MAX_TOO_LARGE);
  public static final int _HELLO_DEAD_MIN_LESS_THAN_MIN = 18;
  public static final eLmpError HELLO_DEAD_MIN_LESS_THAN_MIN = new eLmpError(_HELLO_DEAD_MIN_LESS_THAN_MIN);
  public static final int _HELLO_DEAD_MAX_LESS_THAN_MAX = 19;
  public static final eLmpError HELLO_DEAD_MAX_LESS_THAN_MAX = new eLmpError(_HELLO_DEAD_MAX_LESS_THAN_MAX);
  /**
   * Codes 20 through 27 mix names such as CONTROL_CHANNEL_IN_USE, TLINK_USING_CHANNEL and
   * DLINK_USING_TLINK with single checks like INVALID_PAYLOAD.
   */
  public static final int _INVALID_REMOTE_NE = 20;
  public static final eLmpError INVALID_REMOTE_NE = new eLmpError(_INVALID_REMOTE_NE);
  public static final int _CONTROL_CHANNEL_IN_USE = 21;
  public static final eLmpError CONTROL_CHANNEL_IN_USE = new eLmpError(_CONTROL_CHANNEL_IN_USE);
  public static final int _TLINK_USING_CHANNEL = 22;
  public static final eLmpError TLINK_USING_CHANNEL = new eLmpError(_TLINK_USING_CHANNEL);
  public static final int _TLINK_IN_USE = 23;
  public static final eLmpError TLINK_IN_USE = new eLmpError(_TLINK_IN_USE);
  public static final int _DLINK_USING_TLINK = 24;
  public static final eLmpError DLINK_USING_TLINK = new eLmpError(_DLINK_USING_TLINK);
  public static final int _INVALID_LOCAL_PORT = 25;
  public static final eLmpError INVALID_LOCAL_PORT = new eLmpError(_INVALID_LOCAL_PORT);
  public static final int _DUPE_IP_ADDR_ROUTE = 26;
  public static final eLmpError DUPE_IP_ADDR_ROUTE = new eLmpError(_DUPE_IP_ADDR_ROUTE);
  public static final int _INVALID_PAYLOAD = 27;
  public static final eLmpError INVALID_PAYLOAD = new eLmpError(_INVALID_PAYLOAD);
  /**
   * Codes 28 through 37 all start with REMOTE_IP; the next REMOTE_IP code, 43, sits outside this
   * run, so a range test on 28..37 would miss it.
   */
  public static final int _REMOTE_IP_ALL_ONES = 28;
  public static final eLmpError REMOTE_IP_ALL_ONES = new eLmpError(_REMOTE_IP_ALL_ONES);
  public static final int _REMOTE_IP_IN_LOCAL_NETWORK = 29;
  public static final eLmpError REMOTE_IP_IN_LOCAL_NETWORK = new eLmpError(_REMOTE_IP_IN_LOCAL_NETWORK);
  public static final int _REMOTE_IP_IN_INTERNAL_NETWORK = 30;
  public static final eLmpError REMOTE_IP_IN_INTERNAL_NETWORK = new eLmpError(_REMOTE_IP_IN_INTERNAL_NETWORK);
  public static final int _REMOTE_IP_CLASSES_DE_INVALID = 31;
  public static final eLmpError REMOTE_IP_CLASSES_DE_INVALID = new eLmpError(_REMOTE_IP_CLASSES_DE_INVALID);
  public static final int _REMOTE_IP_IS_NODE_MASK = 32;
  public static final eLmpError REMOTE_IP_IS_NODE_MASK = new eLmpError(_REMOTE_IP_IS_NODE_MASK);
  public static final int _REMOTE_IP_IS_NODE_IP = 33;
  public static final eLmpError REMOTE_IP_IS_NODE_IP = new eLmpError(_REMOTE_IP_IS_NODE_IP);
  public static final int _REMOTE_IP_INVALID_CLASS_A = 34;
  public static final eLmpError REMOTE_IP_INVALID_CLASS_A = new eLmpError(_REMOTE_IP_INVALID_CLASS_A);
  public static final int _REMOTE_IP_INVALID_CLASS_B = 35;
  public static final eLmpError REMOTE_IP_INVALID_CLASS_B = new eLmpError(_REMOTE_IP_INVALID_CLASS_B);
  public static final int _REMOTE_IP_INVALID_CLASS_C = 36;
  public static final eLmpError REMOTE_IP_INVALID_CLASS_C = new eLmpError(_REMOTE_IP_INVALID_CLASS_C);
  public static final int _REMOTE_IP_INVALID_BROADCAST = 37;
  public static final eLmpError REMOTE_IP_INVALID_BROADCAST = new eLmpError(_REMOTE_IP_INVALID_BROADCAST);
  /**
   * Codes 38 through 44 end the list; a new code needs a fresh number, 45 or above, plus a
   * matching from_int case, or from_int throws BAD_PARAM for it.
   */
  public static final int _INVALID_ADMIN_STATUS = 38;
  public static final eLmpError INVALID_ADMIN_STATUS = new eLmpError(_INVALID_ADMIN_STATUS);
  public static final int _INVALID_REMOTE_TE_LINK_ID = 39;
  public static final eLmpError INVALID_REMOTE_TE_LINK_ID = new eLmpError(_INVALID_REMOTE_TE_LINK_ID);
  public static final int _INVALID_REMOTE_DATA_LINK_ID = 40;
  public static final eLmpError INVALID_REMOTE_DATA_LINK_ID = new eLmpError(_INVALID_REMOTE_DATA_LINK_ID);
  /**
   * MAX_DATA_LINKS_ON_TE_LINK takes 41, apart from MAX_DATA_LINKS at 8, so the two are distinct
   * codes with distinct instances.
   */
  public static final int _MAX_DATA_LINKS_ON_TE_LINK = 41;
  public static final eLmpError MAX_DATA_LINKS_ON_TE_LINK = new eLmpError(_MAX_DATA_LINKS_ON_TE_LINK);
  public static final int _DUPLICATE_REMOTE_TE_LINK = 42;
  public static final eLmpError DUPLICATE_REMOTE_TE_LINK = new eLmpError(_DUPLICATE_REMOTE_TE_LINK);
  public static final int _REMOTE_IP_INVALID_HOST = 43;
  public static final eLmpError REMOTE_IP_INVALID_HOST = new eLmpError(_REMOTE_IP_INVALID_HOST);
  public static final int _INVALID_LOCAL_NODE = 44;
  public static final eLmpError INVALID_LOCAL_NODE = new eLmpError(_INVALID_LOCAL_NODE);
  /**
   * Returns the int code, e.g. 44 for INVALID_LOCAL_NODE; from_int(value()) gives back the same
   * instance.
   */
  public int value()
  { return (this.value);
  } //value

  /**
   * Looks a code up in a switch over the constants above and returns the shared instance rather
   * than a new one; codes below 0 or above 44 reach default and throw BAD_PARAM, an unchecked
   * CORBA exception, so callers never get null.
   */
  public static eLmpError from_int(int value)
  { switch (value)
    { case _NO_LMP_ERROR : return NO_LMP_ERROR;
      case _INVALID_CONTROL_CHANNEL_INDEX : return INVALID_CONTROL_CHANNEL_INDEX;
      case _SAME_LOCAL_REMOTE_IP_ADDR : return SAME_LOCAL_REMOTE_IP_ADDR;
      case _INVALID_TE_LINK_INDEX : return INVALID_TE_LINK_INDEX;
      case _INVALID_DATA_LINK_INDEX : return INVALID_DATA_LINK_INDEX;
      case _DATA_LINK_INDEX_IN_USE : return DATA_LINK_INDEX_IN_USE;
      case _MAX_CONTROL_CHANNELS : return MAX_CONTROL_CHANNELS;
      case _MAX_TE_LINKS : return MAX_TE_LINKS;
      case _MAX_DATA_LINKS : return MAX_DATA_LINKS;
      case _HELLO_OUT_OF_RANGE : return HELLO_OUT_OF_RANGE;
      case _HELLO_DEAD_OUT_OF_RANGE : return HELLO_DEAD_OUT_OF_RANGE;
      case _HELLO_MAX_LESS_THAN_MIN : return HELLO_MAX_LESS_THAN_MIN;
      case _HELLO_DEAD_MAX_LESS_THAN_MIN : return HELLO_DEAD_MAX_LESS_THAN_MIN;
      case _HELLO_DEAD_LESS_THAN_3X : return HELLO_DEAD_LESS_THAN_3X;
      case _HELLO_MIN_TOO_SMALL : return HELLO_MIN_TOO_SMALL;
      case _HELLO_MAX_TOO_LARGE : return HELLO_MAX_TOO_LARGE;
      case _HELLO_DEAD_MIN_TOO_SMALL : return HELLO_DEAD_MIN_TOO_SMALL;
      case _HELLO_DEAD_MAX_TOO_LARGE : return HELLO_DEAD_MAX_TOO_LARGE;
      case _HELLO_DEAD_MIN_LESS_THAN_MIN : return HELLO_DEAD_MIN_LESS_THAN_MIN;
      case _HELLO_DEAD_MAX_LESS_THAN_MAX : return HELLO_DEAD_MAX_LESS_THAN_MAX;
      case _INVALID_REMOTE_NE : return INVALID_REMOTE_NE;
      case _CONTROL_CHANNEL_IN_USE : return CONTROL_CHANNEL_IN_USE;
      case _TLINK_USING_CHANNEL : return TLINK_USING_CHANNEL;
      case _TLINK_IN_USE : return TLINK_IN_USE;
      case _DLINK_USING_TLINK : return DLINK_USING_TLINK;
      case _INVALID_LOCAL_PORT : return INVALID_LOCAL_PORT;
      case _DUPE_IP_ADDR_ROUTE : return DUPE_IP_ADDR_ROUTE;
      case _INVALID_PAYLOAD : return INVALID_PAYLOAD;
      case _REMOTE_IP_ALL_ONES : return REMOTE_IP_ALL_ONES;
      case _REMOTE_IP_IN_LOCAL_NETWORK : return REMOTE_IP_IN_LOCAL_NETWORK;
      case _REMOTE_IP_IN_INTERNAL_NETWORK : return REMOTE_IP_IN_INTERNAL_NETWORK;
      case _REMOTE_IP_CLASSES_DE_INVALID : return REMOTE_IP_CLASSES_DE_INVALID;
      case _REMOTE_IP_IS_NODE_MASK : return REMOTE_IP_IS_NODE_MASK;
      case _REMOTE_IP_IS_NODE_IP : return REMOTE_IP_IS_NODE_IP;
      case _REMOTE_IP_INVALID_CLASS_A : return REMOTE_IP_INVALID_CLASS_A;
      case _REMOTE_IP_INVALID_CLASS_B : return REMOTE_IP_INVALID_CLASS_B;
      case _REMOTE_IP_INVALID_CLASS_C : return REMOTE_IP_INVALID_CLASS_C;
      case _REMOTE_IP_INVALID_BROADCAST : return REMOTE_IP_INVALID_BROADCAST;
      case _INVALID_ADMIN_STATUS : return INVALID_ADMIN_STATUS;
      case _INVALID_REMOTE_TE_LINK_ID : return INVALID_REMOTE_TE_LINK_ID;
      case _INVALID_REMOTE_DATA_LINK_ID : return INVALID_REMOTE_DATA_LINK_ID;
      case _MAX_DATA_LINKS_ON_TE_LINK : return MAX_DATA_LINKS_ON_TE_LINK;
      case _DUPLICATE_REMOTE_TE_LINK : return DUPLICATE_REMOTE_TE_LINK;
      case _REMOTE_IP_INVALID_HOST : return REMOTE_IP_INVALID_HOST;
      case _INVALID_LOCAL_NODE : return INVALID_LOCAL_NODE;
      // No fallback instance is returned, so an unknown code fails here rather than passing on as
      // some other error.
      default: throw new org.omg.CORBA.BAD_PARAM();
    } //switch
  } //from_int

  /**
   * Package access; other callers get instances only through the constants and from_int, which
   * keeps == comparisons between eLmpError values meaningful.
   */
  protected eLmpError(int i_value)
  { this.value = i_value;
  } //eLmpError

  /**maps a deserialized instance back to its shared constant*/
  Object readResolve () throws java.io.ObjectStreamException
  { return from_int (value());
  } //readResolve
 } //class eLmpError
