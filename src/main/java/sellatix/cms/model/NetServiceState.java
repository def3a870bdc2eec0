/*
 * Turns numeric service and primary states into display strings through the host TDM terminology
 * and classifies primary-state codes. The three-entry dropdown array for primary states 0 to 2 is
 * built on the first call and cached, so it keeps the labels of the terminology in effect at that
 * moment.
 */
package sellatix.cms.model;

import sellatix.cms.ncp.INetCircuitServiceState;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.util.TDMTerminology;

public class NetServiceState implements INetCircuitServiceState {

    /**
     * Null until the first call to getNetCircuitServiceStateAttrs, and reused after that.
     */
    private static Attribute[] cktServiceStateAttrs;

    /**
     * A state of -1 renders as an empty string here, whereas getServiceStateStringFromServiceState
     * renders it as "Unknown".
     */
    public static String getPrimaryStateStringFromServiceState(int serviceState) {
        if (serviceState == -1)
            return "";
        return NetworkDefaults.getCmsHostTDMTerms().getTermForPrimaryState(serviceState);
    }
    
    /**
     * Two special codes skip the terminology: -1 gives "Unknown" and -2 gives an empty string.
     */
    public static String getServiceStateStringFromServiceState(int serviceState) {
        if (serviceState == -1)
            return "Unknown";
        if (serviceState == -2)
            return "";
        return NetworkDefaults.getCmsHostTDMTerms().getTermForServiceState(serviceState);
    }
    
    public static Attribute[] getNetCircuitServiceStateAttrs() {
        // The terminology is read only on the first call, so a later change to the host
        // terminology does not relabel the cached entries.
        if (cktServiceStateAttrs == null) {
            TDMTerminology tdmTerms = NetworkDefaults.getCmsHostTDMTerms();
            cktServiceStateAttrs = new Attribute[3];

            cktServiceStateAttrs[0] =
                new Attribute(tdmTerms.getTermForPrimaryState(0),
                    0);

            cktServiceStateAttrs[1] =
                new Attribute(tdmTerms.getTermForPrimaryState(1),
                    1);

            cktServiceStateAttrs[2] =
                new Attribute(tdmTerms.getTermForPrimaryState(2),
                    2);
        }
        return cktServiceStateAttrs;
    }
    
    static public boolean isFormOfIS(int primaryState) {
        boolean retVal = false;
        switch (primaryState) {
          case 0 : retVal = true;
                   break;
          case 1 : retVal = false;
                   break;
          default : retVal = false;
        } 
        return retVal;
    }
    
    /**
     * Only 1 counts as AINS; isFormOfOOS also treats 1 as out-of-service, so the two predicates
     * overlap.
     */
    static public boolean isFormOfAINS(int primaryState) {
        boolean retVal = false;
        switch (primaryState) {
          case 0 : retVal = false;
                   break;
          case 1 : retVal = true;
                   break;
          default : retVal = false;
        } 
        return retVal;
    }

    /**
     * Every value except 0 counts, including 1 and -1.
     */
    static public boolean isFormOfOOS(int primaryState) {
        boolean retVal = false;
        switch (primaryState) {
          case 0  : retVal = false;
                    break;
          default : retVal = true;
        } 
        return retVal;
    }
    
    /**
     * True only for the seven listed codes; any other value, including 0, returns false.
     */
    public static boolean isFormOfOOSOOG(int primaryState) {
      return ((primaryState == 17) ||
              (primaryState == 18) ||
              (primaryState == 19) ||
              (primaryState == 24) ||
              (primaryState == 27) ||
              (primaryState == 28) ||
              (primaryState == 29));
    }
}
