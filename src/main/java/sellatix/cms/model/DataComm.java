/*
 * Holds the constants shared by database backup, restore and software upgrade transfers, and turns
 * numeric result codes into display text. Codes come from disjoint ranges (negative task codes,
 * small positive codes, HTTP status values and client codes in the thousands) and getErrorMsg maps
 * them all through one switch, falling back to a generic message with the raw code. The
 * four-argument getErrorMsg stores its terminology in a static field that the message switch then
 * reads. It also measures the uncompressed size of a gzip file and formats a node's security
 * ticket as a hex session string.
 */
package sellatix.cms.model;

import sellatix.util.TDMTerminology;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Constants and helpers for data transfer.  It is also responsible
 * for mapping integer error codes to String descriptions.
 *
 */

public class DataComm implements IDataComm {

  /**
   * findGZIPRealLength reads decompressed data in chunks of this many bytes; changing it alters
   * only the number of reads, not the result.
   */
  public static final int BUF_SIZE = 1024;             //size of buffer to use for r/w'ing

  // Timer length
  public static final int TIMER_LENGTH = 600000; // 10 * 60 * 1000

  public static final String BACKUP_STRING  = "Database backup";
  public static final String RESTORE_STRING = "Database restore";
  public static final String UPGRADE_STRING = "Software upgrade";

  public static final int port             = 9999;

  public static final String END = "END TRANSFER\n";

  // Task Retrieval Error Codes
  public static final int ERROR            = -1;
  /**
   * Negative task codes sit 100 apart from -10000 down to -11100, each with its own message in
   * getErrorMsg; ERROR (-1) has no case, so task "Database restore" gets "Database restore:
   * Internal Error -1."
   */
  public static final int STATUS_ERROR     = -10000;
  public static final int NOT_ACT          = -10100;
  public static final int QUALIFY          = -10200;
  public static final int BAD_VOL          = -10300;
  public static final int STBY_FAIL        = -10400;
  public static final int BAD_REL          = -10500;
  public static final int MIX_TCC          = -10600;
  public static final int SYS_ERR          = -10700;
  public static final int STBY_DB_FAIL     = -10800;
  public static final int SW_UPG_LOAD_BAD  = -10900;
  public static final int SW_UPG_COPY_BAD  = -11000;
  public static final int TASK_DELETED     = -11100;

  /**
   * Codes 1 and 16 are unassigned in this range, so either falls to the default message.
   */
  public static final int ACT_FAILURE                 = 2;
  public static final int RVT_FAILURE                 = 3;
  public static final int NO_SW                       = 4;
  public static final int NO_R2R1                     = 5;
  public static final int FLM_SUBTASK_BUSY            = 6;
  public static final int FLM_DATABASE_BUSY           = 7;
  public static final int FLM_STBY_NOT_READY          = 8;
  public static final int FLM_DATABASE_CRC            = 9;
  public static final int FLM_NOT_FULL_ACT            = 10;
  public static final int FLM_DB_RESTORE_FAILED       = 11;
  public static final int BLSR_SPANS_NOT_LOCKED       = 12;
  public static final int PROTECTION_SWITCH_IN_PROGRESS     = 13;
  public static final int FLM_DB_INCOMPATIBLE_WITH_TCC      = 14;
  public static final int PORTS_IN_OOS_DISABLED_STATE = 15;
  public static final int SEC_NOT_SUPPORTED           = 17;
  public static final int PERM_SEC_SET_NOT_ALLOWED    = 18;


  /**
   * Every code in this group maps to a message beginning "OK - ", marking a step that succeeded.
   */
  public static final int REBOOT           = -12000;
  public static final int DB_RESTORE_OK    = -12100;
  public static final int SW_UPG_OK        = -12200;
  public static final int NO_RED_TCC       = -12300;
  public static final int SEND_NUM_FILES   = -12400;

  //
  // HTTP Error codes
  //
  public static final int SUCCESS          = 200; // = HTTP OK response
  /**
   * HTTP_BUSY shares the "similar task is already running" text with FLM_SUBTASK_BUSY; SUCCESS and
   * HTTP_ERROR have no case and get the default message with their number.
   */
  public static final int HTTP_BUSY        = 503; // = HTTP SERVICE_UNAVAILABLE
  public static final int HTTP_ERROR       = 500; // = HTTP INTERNAL_SERVER_ERROR

  //
  // Client Error codes
  //
  public static final int INCOMPLETE_TRANSFER = 1001;
  public static final int CONNECTION_REFUSED  = 1002;

  /**
   * Static and shared by every caller: set only by the four-argument getErrorMsg and kept
   * afterwards, so later three-argument calls reuse it, and passing null brings back the built-in
   * wording.
   */
  private static TDMTerminology terms;

  /**
   * With no stored terminology this gives "BLSR", so BLSR_SPANS_NOT_LOCKED reads "BLSR spans are
   * not locked"; otherwise it asks the terminology for ring term 1.
   */
  private static String getRingTerm() {
    if (terms != null) {
      return terms.getRingTerms(1);
    } else {
      return "BLSR";
    }
  }
  /*
   * Returns String error message corresponding
   * to results for a particular task
   */
  public static String getErrorMsg(int code, String task, String activeModelName, TDMTerminology terms) {
    // Stored before delegating, since the three-argument overload reads the field rather than a
    // parameter.
    DataComm.terms = terms;
    return getErrorMsg(code, task, activeModelName);
  }

 /*
   * Returns String error message corresponding
   * to results for a particular task
   */
  public static String getErrorMsg(int code, String task, String activeModelName) {
    String errMsg;

    // Each case assigns one message; task is spliced only into the busy and default texts, and
    // activeModelName only into FLM_STBY_NOT_READY.
    switch (code)  {
      case REBOOT:
        errMsg = "OK - Standby side has reset, active waiting";
        break;
      case DB_RESTORE_OK:
        errMsg = "OK - Database restored";
        break;
      case SW_UPG_OK:
        errMsg = "OK - Package successfully transferred";
        break;
      case NO_RED_TCC:
        errMsg = "OK - No standby controller, package successfully transferred";
        break;
      case SEND_NUM_FILES:
        errMsg = "OK - Transferring package to standby controller";
        break;
      case TASK_DELETED:
        errMsg = "Transfer task stopped due to I/O inactivity";
        break;
      case NOT_ACT:
        errMsg = "Flash manager is not ready";
        break;
      case STATUS_ERROR:
        errMsg = "Internal status error";
        break;
      case QUALIFY:
        errMsg = "Cannot qualify standby code volume";
        break;
      case BAD_VOL:
        errMsg = "Standby code volume is invalid";
        break;
      case STBY_FAIL:
        errMsg = "Standby controller failed to activate";
        break;
      case BAD_REL:
        errMsg = "Release not compatible with this node";
        break;
      case MIX_TCC:
        errMsg = "Both TCC and TCC+ controllers are present";
        break;
      case SYS_ERR:
        errMsg = "Internal system error";
        break;
      case STBY_DB_FAIL:
        errMsg = "Standby controller failed to save the database";
        break;
      case SW_UPG_LOAD_BAD:
        errMsg = "Standby controller failed to qualify the package";
        break;
      case SW_UPG_COPY_BAD:
        errMsg = "Standby controller failed to load the package";
        break;
      case ACT_FAILURE:
        errMsg = "Unable to activate because the working software version is newer than the protect one.";
        break;
      case RVT_FAILURE:
        errMsg = "Unable to revert because the working software version is older than the protect one.";
        break;
      case NO_SW:
        errMsg = "There is no protect software loaded.";
        break;
      case NO_R2R1:
        errMsg = "Unable to revert from R2 to R1.";
        break;
      case FLM_SUBTASK_BUSY:
      case HTTP_BUSY:
        errMsg = "Cannot execute " + task + "; A similar task is already running.";
        break;
      case FLM_DATABASE_BUSY:
        errMsg = "The node is busy saving recent modifications.\nPlease retry this operation later.";
        break;
      case FLM_STBY_NOT_READY:
        errMsg = "The standby " + activeModelName + " is not ready for this operation." +
                 "Please\n try again when initialization completes (up to" +
                 " 5 min).";
        break;
      case FLM_DATABASE_CRC:
        errMsg = "Database file is corrupt.";
        break;
      case FLM_NOT_FULL_ACT:
        errMsg = "Active controller is not ready";
        break;
      case FLM_DB_RESTORE_FAILED:
        errMsg = "Database and software mismatch";
        break;
      case BLSR_SPANS_NOT_LOCKED:
        errMsg = getRingTerm()+" spans are not locked";
        break;
      case PROTECTION_SWITCH_IN_PROGRESS:
        errMsg = "Protection switch in progress";
        break;
      case FLM_DB_INCOMPATIBLE_WITH_TCC:
        errMsg =
            "The node cannot support the security settings in the\n" +
            "database. The active controller card and the standby,\n" +
            "if present, must be TCC2P cards.";
        break;
      case PORTS_IN_OOS_DISABLED_STATE:
        // Admin-state wording comes from the stored terminology when present, else the fixed
        // "OOS,DSBLD" text.
        errMsg = "At least one port has had the "+(terms != null ? terms.getTermForAdminState(1) : "OOS,DSBLD")+" admin state applied.";
        break;
      case SEC_NOT_SUPPORTED: // 17
        errMsg =
            "You are attempting to revert to a release that does not support secure mode.\n" +
            "Turn off secure mode before reverting to this release.";
        break;
      case PERM_SEC_SET_NOT_ALLOWED: // 18
        errMsg =
            "Secure mode is permanently locked.  Reverting to a \n" +
            "release that does not support secure mode is prohibited.";
        break;
      case INCOMPLETE_TRANSFER:
        errMsg = "Expected and actual bytes transferred do not match!";
        break;
      case CONNECTION_REFUSED:
        errMsg = "Connection refused by server";
        break;
      default:
        // Any unlisted code, SUCCESS included, names the task and the raw number, e.g. code 16
        // with task "Software upgrade" gives "Software upgrade: Internal Error 16."
        errMsg = task + ": Internal Error " + code + ".";
        break;
    }
    return errMsg;
  }

  /*
   * Returns the real length of a GZIP file
   */
  public static long findGZIPRealLength(String filename) throws IOException {
    GZIPInputStream gzInput = null;
    int count = 0;
    int numRead = 0;
    byte[] readBuf = new byte[BUF_SIZE];

    try {
      // Opening the stream reads the gzip header, so a missing or non-gzip file fails here with an
      // IOException.
      gzInput = new GZIPInputStream(new FileInputStream(filename));
      // Sums whatever each read returns until it reports -1, so the result is the uncompressed
      // size, not the file size; a file inflating to 2500 bytes gives 2500 however the reads split
      // it.
      while (true) {
        numRead = gzInput.read(readBuf);
        if (numRead == -1) {
          break;
        } else {
          count += numRead;
        }
      }
    } finally {
      // Closing in finally releases the file even when reading throws; the exception still reaches
      // the caller.
      if (gzInput != null) {
         gzInput.close();
      }
    }
    return count;
  }

  /**
   * Formats the node's security ticket as lowercase hex between two | marks, two digits per byte;
   * e.g. bytes {10, -1} give "|0aff|" and an empty ticket gives "||".
   */
  static String getSession(NodeModelDelegate model) {
    byte[] ticket = model.getSecurityTicket();
    StringBuffer sb = new StringBuffer();
    sb.append("|");
    for (int i=0; i<ticket.length; i++) {
      // Masking with 0xFF turns a negative byte into 0-255, so -1 becomes "ff" rather than
      // "ffffffff"; a one-digit result gets a leading 0 below.
      String s = Integer.toHexString(ticket[i]&0xFF);
      if (s.length()<2) sb.append("0");
      sb.append(s);
    }
    sb.append("|");
    return sb.toString();
  }

  /**
   * Private so the class cannot be instantiated; it is used through its static members.
   */
  private DataComm() {}

}
