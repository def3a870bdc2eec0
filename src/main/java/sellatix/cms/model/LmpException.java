/*
 * Wraps the IDL xLmpException so model callers receive a CTCUserException subclass, and translates
 * its numeric dataError into an EID message constant. The instance methods cast the wrapped user
 * exception back to xLmpException. The static getEid holds the value-by-value mapping that the
 * instance getEid delegates to.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Lmp.eLmpError;
import sellatix.cms.idl.Lmp.xLmpException;
import sellatix.util.EID;
import sellatix.util.EMC;

/** Used to wrap throws of xLmpException. */

public class LmpException extends CTCUserException {
  /** Creates an exception from a xLmpException. */
  public LmpException(xLmpException e) {
    // Stores e as the wrapped user exception that getEid and getLmpError read back.
    super(e);
  }

  /** Returns the EID of the error. */
  public EID getEid() {
    // The cast relies on the only constructor taking an xLmpException.
    return getEid((xLmpException) this.getUserException());
  }

  /** Returns the eLmpError value. */
  public eLmpError getLmpError() {
    // Gives the raw enum for callers that need the exact code rather than the translated EID.
    return ((xLmpException) this.getUserException()).dataError;
  }

  /** Converts an xLmpException to an EID. */
  public static EID getEid(xLmpException e) {
    EID rc;
    // Switches on the enum's int value; each value from 1 to 44 has its own constant. For example,
    // 5 yields LMP_DATA_LINK_INDEX_IN_USE and 38 yields EID_ADMIN_STATE_CANNOT_BE_APPLIED, while
    // 0, negatives or anything above 44 fall to the default.
    switch (e.dataError.value()) {
      case 1:
        rc = EMC.LMP_INVALID_CONTROL_CHANNEL_INDEX;
        break;
      case 2:
        rc = EMC.LMP_SAME_LOCAL_REMOTE_IP_ADDR;
        break;
      case 3:
        rc = EMC.LMP_INVALID_TE_LINK_INDEX;
        break;
      case 4:
        rc = EMC.LMP_INVALID_DATA_LINK_INDEX;
        break;
      case 5:
        rc = EMC.LMP_DATA_LINK_INDEX_IN_USE;
        break;
      case 6:
        rc = EMC.LMP_MAX_CONTROL_CHANNELS;
        break;
      case 7:
        rc = EMC.LMP_MAX_TE_LINKS;
        break;
      case 8:
        rc = EMC.LMP_MAX_DATA_LINKS;
        break;
      case 9:
        rc = EMC.LMP_HELLO_OUT_OF_RANGE;
        break;
      case 10:
        rc = EMC.LMP_HELLO_DEAD_OUT_OF_RANGE;
        break;
      case 11:
        rc = EMC.LMP_HELLO_MAX_LESS_THAN_MIN;
        break;
      case 12:
        rc = EMC.LMP_HELLO_DEAD_MAX_LESS_THAN_MIN;
        break;
      case 13:
        rc = EMC.LMP_HELLO_DEAD_LESS_THAN_3X;
        break;
      case 14:
        rc = EMC.LMP_HELLO_MIN_TOO_SMALL;
        break;
      case 15:
        rc = EMC.LMP_HELLO_MAX_TOO_LARGE;
        break;
      case 16:
        rc = EMC.LMP_HELLO_DEAD_MIN_TOO_SMALL;
        break;
      case 17:
        rc = EMC.LMP_HELLO_DEAD_MAX_TOO_LARGE;
        break;
      case 18:
        rc = EMC.LMP_HELLO_DEAD_MIN_LESS_THAN_MIN;
        break;
      case 19:
        rc = EMC.LMP_HELLO_DEAD_MAX_LESS_THAN_MAX;
        break;
      case 20:
        rc = EMC.LMP_INVALID_REMOTE_NE;
        break;
      case 21:
        rc = EMC.LMP_CONTROL_CHANNEL_IN_USE;
        break;
      case 22:
        rc = EMC.LMP_TLINK_USING_CHANNEL;
        break;
      case 23:
        rc = EMC.LMP_TLINK_IN_USE;
        break;
      case 24:
        rc = EMC.LMP_DLINK_USING_TLINK;
        break;
      case 25:
        rc = EMC.LMP_INVALID_LOCAL_PORT;
        break;
      case 26:
        rc = EMC.LMP_DUPE_IP_ADDR_ROUTE;
        break;
      case 27:
        rc = EMC.LMP_INVALID_PAYLOAD;
        break;
      case 28:
        rc = EMC.LMP_REMOTE_IP_ALL_ONES;
        break;
      case 29:
        rc = EMC.LMP_REMOTE_IP_IN_LOCAL_NETWORK;
        break;
      case 30:
        rc = EMC.LMP_REMOTE_IP_IN_INTERNAL_NETWORK;
        break;
      case 31:
        rc = EMC.LMP_REMOTE_IP_CLASSES_DE_INVALID;
        break;
      case 32:
        rc = EMC.LMP_REMOTE_IP_IS_NODE_MASK;
        break;
      case 33:
        rc = EMC.LMP_REMOTE_IP_IS_NODE_IP;
        break;
      case 34:
        rc = EMC.LMP_REMOTE_IP_INVALID_CLASS_A;
        break;
      case 35:
        rc = EMC.LMP_REMOTE_IP_INVALID_CLASS_B;
        break;
      case 36:
        rc = EMC.LMP_REMOTE_IP_INVALID_CLASS_C;
        break;
      case 37:
        rc = EMC.LMP_REMOTE_IP_INVALID_BROADCAST;
        break;
      case 38:
        rc = EMC.EID_ADMIN_STATE_CANNOT_BE_APPLIED;
        break;
      case 39:
        rc = EMC.LMP_INVALID_REMOTE_TE_LINK_ID;
        break;
      case 40:
        rc = EMC.LMP_INVALID_REMOTE_DATA_LINK_ID;
        break;
      case 41:
        rc = EMC.LMP_MAX_DATA_LINKS_ON_TE_LINK;
        break;
      case 42:
        rc = EMC.LMP_DUPLICATE_REMOTE_TE_LINK;
        break;
      case 43:
        rc = EMC.LMP_REMOTE_IP_INVALID_HOST;
        break;
      case 44:
        rc = EMC.LMP_INV_LOCAL_NODE;
        break;
      default:
        // Any unlisted value maps to the generic provisioning error instead of throwing, so the
        // method always returns a non-null EID.
        rc = EMC.EID_GENERIC_PROV_ERROR;
        break;
    }
    return rc;
  }
}
