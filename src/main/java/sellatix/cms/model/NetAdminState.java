/*
 * Builds the admin-state choices offered for circuits and answers related admin-state questions.
 * Choices come from one of two static five-entry tables, picked on each call by whether the host
 * TDM terminology is the SDH one. For circuits, characterizeCircuits first reduces them to counts
 * (total, vcat, monitor, OCHNC) in a four-slot array, and buildAttributes then drops the states
 * those counts rule out, optionally appending No Change. The other overloads fill the same count
 * array directly from one circuit, a circuit type, or no circuit at all. The remaining helpers
 * check circuit status codes, decide whether a state may be applied to drops, and classify a state
 * value as in-service or out-of-service.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitAdminState;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.TDMTerminology;

import java.util.ArrayList;

public class NetAdminState implements INetCircuitAdminState {

    public static final int NO_CHANGE = -2;
    /**
     * The value -2 lies outside the real state values 0 to 4, so this entry never collides with
     * one of them; buildAttributes appends it only when includeNoChange is set.
     */
    public static final Attribute NO_CHANGE_ATTR = new Attribute("No Change", NO_CHANGE);

    /* Circuit statuses that allow the admin state of the circuit to be set */
    private static final int[] cktStatusesAllowAdminStateEdit = {1, 4, 5, 6};
    
    /**
     * Both tables hold the values 1, 0, 3, 2, 4 in that order and differ only in their labels;
     * this array order is the order in which buildAttributes emits the surviving entries.
     */
    private static final Attribute[] adminStateAttrsSONET = new Attribute[5];
    private static final Attribute[] adminStateAttrsSDH   = new Attribute[5];
    
    // Fill array of possible states for dropdown menu, needs to be redone if new terminologies are added.
    static {
      // Both tables are built once at class load, so their labels come from the terminology
      // singletons as they were then; useSDH only chooses between them later.
      TDMTerminology termObj = SONETTDMTerminology.instance();
      adminStateAttrsSONET[0] = new Attribute(termObj.getTermForAdminState(1),1);
      adminStateAttrsSONET[1] = new Attribute(termObj.getTermForAdminState(0),0);
      adminStateAttrsSONET[2] = new Attribute(termObj.getTermForAdminState(3),3);
      adminStateAttrsSONET[3] = new Attribute(termObj.getTermForAdminState(2),2);
      adminStateAttrsSONET[4] = new Attribute(termObj.getTermForAdminState(4),4);
      termObj = SDHTDMTerminology.instance();
      adminStateAttrsSDH[0] = new Attribute(termObj.getTermForAdminState(1),1);
      adminStateAttrsSDH[1] = new Attribute(termObj.getTermForAdminState(0),0);
      adminStateAttrsSDH[2] = new Attribute(termObj.getTermForAdminState(3),3);
      adminStateAttrsSDH[3] = new Attribute(termObj.getTermForAdminState(2),2);
      adminStateAttrsSDH[4] = new Attribute(termObj.getTermForAdminState(4),4);
    }
    
    private static boolean useSDH() {
      // Any other terminology object, including null (instanceof is false on null), selects the
      // SONET table.
      if (NetworkDefaults.getCmsHostTDMTerms() instanceof SDHTDMTerminology) return true;
      return false; 
    }
    
    /**
     * Returns the shared static array itself, not a copy, so callers must not modify its elements.
     */
    public static Attribute[] getAdminStateAttrs() {
      if (useSDH()) return adminStateAttrsSDH;
      else return adminStateAttrsSONET;
    }
    
    /**
     * A null circuit counts as non-vcat; otherwise the circuit counts if it belongs to a vcat or
     * its own type is a vcat type.
     */
    private static boolean isVcatOrMemberCkt(INetCircuit ckt) {
      if (ckt!=null &&
          (ckt.isMemberOfVcat() || ckt.getCircuitTypeObj().isVcatCircuitType()))
        return true;
      return false;
    }
    
    /**
     * Slot indices into the count array that characterizeCircuits fills and buildAttributes reads;
     * the last constant is that array's length.
     */
    private static final int NUMBER_OF_CIRCUITS = 0;
    private static final int IS_VCAT            = 1;
    private static final int IS_MONITOR         = 2;
    private static final int IS_OCHNC           = 3;
    private static final int NUMBER_OF_CIRCUIT_CHARACTERISTICS = 4;

    /**
     * If either array is null, the method returns and leaves the counts untouched. The three tests
     * are independent, so one circuit can raise the vcat, monitor and OCHNC counts all at once.
     */
    private static void characterizeCircuits(INetCircuit cktArr[], int[] cktCharsArr) {
      if (cktCharsArr==null || cktArr==null) return;
      // Zeroing first makes the counts correct even when the caller passes in an array that
      // already holds values.
      for (int i=0; i<cktCharsArr.length; ++i) cktCharsArr[i] = 0;
      cktCharsArr[NUMBER_OF_CIRCUITS] = cktArr.length;
      for (int i=0; i < cktCharsArr[NUMBER_OF_CIRCUITS]; i++) {
        if (isVcatOrMemberCkt(cktArr[i])) {
          SDebug.root.fine("Its a vcat");
          cktCharsArr[IS_VCAT]++;
        }
        if (cktArr[i].isMonitorCircuit()) {
          SDebug.root.fine("Its a monitor");
          cktCharsArr[IS_MONITOR]++;
        }
        // This test looks the type up from its numeric code through CircuitType, whereas the vcat
        // test uses getCircuitTypeObj.
        if (CircuitType.getCircuitType(cktArr[i].getCircuitType()).isOchncType()) {
          SDebug.root.fine("Its an OCHNC");
          cktCharsArr[IS_OCHNC]++;
        }
      }
    }
    
    /**
     * Value 4 is kept only when every circuit is vcat and none is OCHNC; 3 and 1 are dropped if
     * any circuit is a monitor; 0 and 2 are dropped if any circuit is OCHNC. For example, with 3
     * circuits that are all vcat, 1 of them a monitor and none OCHNC, the result is 0, 2, 4 in
     * table order.
     */
    private static Attribute[] buildAttributes(int[] cktCharsArr, boolean includeNoChange) {
        Attribute[] attrArr = getAdminStateAttrs();
        ArrayList<Attribute> list = new ArrayList<Attribute>();
        
        for (int i = 0; i < attrArr.length; i++) {
          int v = attrArr[i].getIntValue();
          if (v == 4) {
            // With zero circuits the vcat count is 0, so value 4 is excluded as well.
            if (cktCharsArr[IS_VCAT]==0 || cktCharsArr[IS_VCAT]!=cktCharsArr[NUMBER_OF_CIRCUITS]) {
              SDebug.root.fine("Excluding OOG");
              continue;
            }
            if (cktCharsArr[IS_OCHNC] > 0) {
              SDebug.root.fine("Excluding OOG");
              continue;
            }
          }
          else if (v == 3) {
            if (cktCharsArr[IS_MONITOR] > 0) {
              SDebug.root.fine("Excluding IS_AINS");
              continue;
            }
          }
          else if (v == 1) {
            if (cktCharsArr[IS_MONITOR] > 0) {
              SDebug.root.fine("Excluding OOS_DSBLD");
              continue;
            }
          }
          else if (v == 0) {
            if (cktCharsArr[IS_OCHNC] > 0) {
              SDebug.root.fine("Excluding IS");
              continue;
            }
          }
          else if (v == 2) {
            if (cktCharsArr[IS_OCHNC] > 0) {
              SDebug.root.fine("Excluding OOS_MT");
              continue;
            }
          }
          list.add(attrArr[i]);
        }
        
        // No Change is for multi selection
        if (includeNoChange) {
            SDebug.root.fine("Including NO_CHANGE");
            list.add(NO_CHANGE_ATTR);
        }
        // The result can be empty: if any circuit is a monitor and any is OCHNC, all five states
        // are excluded, and with includeNoChange false nothing is left.
        return list.toArray(new Attribute[0]);
    }

    /**
     * cktArr must be non-null, because its length is read for the log before characterizeCircuits
     * runs its own null check.
     */
    public static Attribute[] getAdminStateAttrs(INetCircuit cktArr[], boolean includeNoChange) {
      SDebug.root.info("getAdminStateAttrs: " + cktArr.length +
                       " " +includeNoChange);
      int[] cktCharsArr = new int[NUMBER_OF_CIRCUIT_CHARACTERISTICS];
      characterizeCircuits(cktArr, cktCharsArr);
      return buildAttributes(cktCharsArr, includeNoChange);
    }
    
    /**
     * ckt must be non-null, because its name is logged before it is wrapped in a one-element
     * array.
     */
    public static Attribute[] getAdminStateAttrs(INetCircuit ckt, boolean includeNoChange) {
        SDebug.root.info("getAdminStateAttrs: " + ckt.getCircuitName() +
                         " " +includeNoChange);
        INetCircuit[] cktArr = new INetCircuit[1];
        cktArr[0] = ckt;
        return getAdminStateAttrs(cktArr, includeNoChange);
    }
    
    /**
     * Treats the request as one plain circuit, so only value 4 is excluded (the vcat count is 0)
     * and 1, 0, 3, 2 are returned.
     */
    public static Attribute[] getAdminStateAttrs(boolean includeNoChange) {
        SDebug.root.info("getAdminStateAttrs: " + includeNoChange);
        int[] cktCharsArr = new int[NUMBER_OF_CIRCUIT_CHARACTERISTICS];
        for (int i=0; i<cktCharsArr.length; ++i) cktCharsArr[i] = 0;
        cktCharsArr[NUMBER_OF_CIRCUITS] = 1;
        return buildAttributes(cktCharsArr, includeNoChange);
    }
    
    /**
     * The monitor count is never set from a type, so a vcat type that is not OCHNC keeps all five
     * states.
     */
    public static Attribute[] getAdminStateAttrs(ICircuitType ckt, boolean includeNoChange) {
      SDebug.root.info("getAdminStateAttrs: " + ckt + " " +includeNoChange);
      int[] cktCharsArr = new int[NUMBER_OF_CIRCUIT_CHARACTERISTICS];
      for (int i=0; i<cktCharsArr.length; ++i) cktCharsArr[i] = 0;
      cktCharsArr[NUMBER_OF_CIRCUITS] = 1;
      if (ckt.isVcatCircuitType()) cktCharsArr[IS_VCAT]++;
      if (ckt.isOchncType()) cktCharsArr[IS_OCHNC]++;
      return buildAttributes(cktCharsArr, includeNoChange);
    }

    /**
     * Searches the current terminology's table and stops at the first match. Any value outside 0
     * to 4, including NO_CHANGE, yields "UNKNOWN".
     */
    public static String getAdminStateStringFromAdminState(int state) {
        Attribute[] attrs = getAdminStateAttrs();
        String res = null;
        
        for (int i = 0; res == null && i < attrs.length; i++)
            if (attrs[i].getIntValue() == state) res = attrs[i].toString();

        return (res == null) ? "UNKNOWN" : res;
    }

    /**
     * @return displayed status of the circuits whose status allows to edit the admin state
     */
    public static int[] circuitStatusesAllowsAdminStateEdit() {
        // The internal array itself is returned, so changing it changes what
        // circuitStatusAllowsAdminStateToBeEdited accepts.
        return cktStatusesAllowAdminStateEdit;
    }

    /** 
     * Determine whether the circuit status allows for the admin state to be edited.
     *
     * @param cktStatus the circuit status displayed for a circuit
     * @return true the status allows the admin state to be edited, otherwise false
     */
    public static boolean circuitStatusAllowsAdminStateToBeEdited(int cktStatus) {
        for (int i = 0; i < cktStatusesAllowAdminStateEdit.length; i++) {
            if (cktStatus == cktStatusesAllowAdminStateEdit[i]) return true;
        }
        return false;
    }
    
    /**
     * Asks the circuit whether it is VLAN capable; assumes it is if the
     * circuit is in an incorrect state.
     */
    private static boolean isVlanCapable(INetCircuit ckt) {
      // Because the fallback is true, an IncorrectCircuitState makes
      // circuitAllowsStateApplicationToDrops return false.
      boolean isVlanCapable = true; // fail safe
      try {
        isVlanCapable = ckt.isVlanCapable();
      }
      catch (IncorrectCircuitState e) {
        SDebug.root.severe("isVlanCapable(): " + e.toString());
      }
      return isVlanCapable;
    }
    
    /**
     * Determine whether every endpoint of the circuit is on ESM equipment.
     *
     * @param ckt INetCircuit
     * @return true if there are endpoints and all of them are on ESM equipment
     */
    private static boolean sourceAndDropDisallowESM(INetCircuit ckt) {
        // An endpoint counts when its port type is L2SC_POS_PORT, or it is an L1P_POS_PORT on an
        // ML2_L2L3 line card, or it sits on a RAN_SVC line card. With 2 endpoints of which only 1
        // matches, the result is false.
        int numEndpointsUsedByESM = 0;
        IPortModel[] endpoints = NetCircuitModel.getEndpoints(ckt);
        
        if (endpoints != null && endpoints.length > 0) {
            for (int i = 0; i < endpoints.length; i++) {
                int endpointEqtType = endpoints[i].getEqType();
                // Each endpoint must return a non-null module model, because its type is read for
                // every endpoint.
                int moduleEqtType = endpoints[i].getModuleModel().getEqType();
                if (endpointEqtType == eEqType._L2SC_POS_PORT ||
                    (endpointEqtType == eEqType._L1P_POS_PORT && moduleEqtType == eEqType._ML2_L2L3_LINE_CARD) ||
                    moduleEqtType == eEqType._RAN_SVC_LINE_CARD) {
                        numEndpointsUsedByESM++;
                }                
            }
        }
        if (endpoints != null && numEndpointsUsedByESM > 0 && numEndpointsUsedByESM == endpoints.length) {
            return true;
        }
        return false;        
    }

    /**
     * Unless the drops of the circuit endpoints are supportable, the
     * drops will be inService.  Try to determine if the endpoints
     * of the circuit are supportable.
     */
    public static boolean circuitAllowsStateApplicationToDrops(INetCircuit ckt) {
        boolean allowsStateAppToDrops = true;        
        // The checks short-circuit: isVlanCapable runs only for circuits that are neither tunnel
        // nor OCHNC, and the endpoint scan runs only when the circuit is not VLAN capable. Any
        // true check gives false.
        if (ckt.getCircuitTypeObj().isTunnelCircuitType() ||
            ckt.getCircuitTypeObj().isOchncType() ||
            isVlanCapable(ckt)||
            sourceAndDropDisallowESM(ckt)) {
            allowsStateAppToDrops = false;
        }
        return allowsStateAppToDrops;
    }    

    /**
     * Only value 0 counts as in-service; this is the exact complement of isFormOfOOS.
     */
    public static boolean isFormOfIS(int adminState) {
        switch(adminState) {
          case 0:
              return true;
          default:
              return false;
        }
    }
    
    /**
     * Every value other than 0 counts as out-of-service, including NO_CHANGE and values with no
     * table entry.
     */
    public static boolean isFormOfOOS(int adminState) {
        switch(adminState) {
          case 0:
              return false;
          default:
              return true;
        }
    }
    

}
