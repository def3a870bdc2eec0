/*
 * Models one service state as an integer type number plus a primary state and a list of secondary
 * states, and supplies the predicates and rules that work on them. The static predicates each test
 * a raw primary state and secondary-state array against one fixed combination through the
 * verifyState overloads. Those overloads demand an exact array length and the presence of each
 * expected value, in any order. Equality and hashing rest only on the type number, so instances
 * with the same type compare equal whatever their state fields hold. Static rule methods decide
 * from the type number whether equipment admin-state changes or resets are permitted.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ePST;
import sellatix.cms.idl.Common.eSST;
import sellatix.util.TDMTerminology;

import java.util.ArrayList;

/** ServiceState provides a common representation for service states.  It is used for equality comparisons.
 */
public class ServiceState implements IServiceState {

   /**
    * Numeric identity of the state: equals, hashCode, the admin-change list and toString all work
    * from this value alone. The factory uses -1 for an unrecognised block and -2 for a missing
    * one.
    */
   private int type;
   
   private ePST primaryState;
   /**
    * Holds the array reference handed to init, not a copy. isFormOfMT scans it, so it must be
    * non-null when that method runs.
    */
   private eSST[] secondaryStates;
   /**
    * Type numbers for which isEquipmentAdminStateChangeAllowed returns false. They are held as
    * Integer objects so ArrayList.contains matches them by value.
    */
   private static ArrayList disallowEquipAdminChange = new ArrayList();
   static {
      disallowEquipAdminChange.add(new Integer(16)); // OOS_AUMA_UAS_UEQ
      disallowEquipAdminChange.add(new Integer(15)); // OOS_AUMA_UAS
      disallowEquipAdminChange.add(new Integer(12)); // OOS_AUMA_MEA_UAS
      disallowEquipAdminChange.add(new Integer(7));  // OOS_AU_AINS_UEQ
      disallowEquipAdminChange.add(new Integer(5));  // OOS_AU_AINS_MEA
      disallowEquipAdminChange.add(new Integer(9));  // OOS_AU_SWDL
      disallowEquipAdminChange.add(new Integer(6));  // OOS_AU_AINS_SWDL
      disallowEquipAdminChange.add(new Integer(14)); // OOS_AUMA_MT_SWDL
   }
   
   /**
    * Package-private constructors wrap one to four secondary states into an array of exactly that
    * size. Passing null as the single secondary state, as the factory does for its unknown and
    * null states, yields a one-element array holding null.
    */
   ServiceState(int stateType, ePST primaryState, eSST secondaryState) {
      eSST[] secondaryStates = {secondaryState};
      init(stateType, primaryState, secondaryStates);
   }
   
   ServiceState(int stateType, ePST primaryState, eSST secondaryState1, eSST secondaryState2) {
      eSST[] secondaryStates = {secondaryState1, secondaryState2};
      init(stateType, primaryState, secondaryStates);
   }

   ServiceState(int stateType, ePST primaryState, eSST secondaryState1, eSST secondaryState2, eSST secondaryState3) {
      eSST[] secondaryStates = {secondaryState1, secondaryState2, secondaryState3};
      init(stateType, primaryState, secondaryStates);
   } 
   
   ServiceState(int stateType, ePST primaryState, eSST secondaryState1, eSST secondaryState2, eSST secondaryState3, eSST secondaryState4) {
      eSST[] secondaryStates = {secondaryState1, secondaryState2, secondaryState3, secondaryState4};
      init(stateType, primaryState, secondaryStates);
   }   
   
   /**
    * Leaves type at its default 0 and both state fields null. Since equality uses only the type,
    * such an instance equals any state of type 0.
    */
   ServiceState() {
   }
   
   private void init(int stateType, ePST _primaryState, eSST[] _secondaryStates) {
      type = stateType;
      primaryState = _primaryState;
      secondaryStates = _secondaryStates;
   }

   /**
    * Each isXXX predicate checks a raw primary state and secondary array against one combination.
    * For example isIS_NR(PST_IS_NR, {SST_NONE}) is true, but a two-element array starting with
    * SST_NONE fails the length check.
    */
   static boolean isIS_NR(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_IS_NR, primaryState, eSST.SST_NONE, secondaryStates);
   }

   static boolean isOOS_AU_AINS(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_AINS, secondaryStates);
   }
   
   static boolean isOOS_MA_DSBLD(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_MA, primaryState, eSST.SST_DSBLD, secondaryStates);
   }

   static boolean isOOS_MA_MT(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_MA, primaryState, eSST.SST_MT, secondaryStates);
   }
   
   static boolean isOOS_MA_LPBK_MT(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_MA, primaryState, eSST.SST_LPBK, eSST.SST_MT, secondaryStates);
   }
   
   static boolean isOOS_AU_AINS_MEA(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_AINS, eSST.SST_MEA, secondaryStates);
   }
   
   static boolean isOOS_AU_AINS_SWDL(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_AINS, eSST.SST_SWDL, secondaryStates);
   }
   
   static boolean isOOS_AU_AINS_UEQ(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_AINS, eSST.SST_UEQ, secondaryStates);
   }

   static boolean isOOS_AU_MEA(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_MEA, secondaryStates);
   }
   
   static boolean isOOS_AU_SWDL(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_SWDL, secondaryStates);
   }
   
   static boolean isOOS_AU_UEQ(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_UEQ, secondaryStates);
   }

   static boolean isOOS_AUMA_MEA_MT(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AUMA, primaryState, eSST.SST_MEA, eSST.SST_MT, secondaryStates);
   }   
   
   static boolean isOOS_AUMA_MEA_UAS(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AUMA, primaryState, eSST.SST_MEA, eSST.SST_UAS, secondaryStates);
   }
   
   static boolean isOOS_AUMA_MT_UEQ(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AUMA, primaryState, eSST.SST_MT, eSST.SST_UEQ, secondaryStates);
   }
   
   static boolean isOOS_AUMA_MT_SWDL(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AUMA, primaryState, eSST.SST_MT, eSST.SST_SWDL, secondaryStates);
   }
      
   static boolean isOOS_AUMA_UAS(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AUMA, primaryState, eSST.SST_UAS, secondaryStates);
   }
   
   static boolean isOOS_AUMA_UAS_UEQ(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AUMA, primaryState, eSST.SST_UAS, eSST.SST_UEQ, secondaryStates);
   }
   
   static boolean isOOS_MA_DSBLD_OOG(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_MA, primaryState, eSST.SST_DSBLD, eSST.SST_OOG, secondaryStates);         
   }
   
   static boolean isOOS_MA_MT_OOG(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_MA, primaryState, eSST.SST_MT, eSST.SST_OOG, secondaryStates);         
   }
   
   static boolean isOOS_MA_LPBK_MT_OOG(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_MA, primaryState, eSST.SST_LPBK, eSST.SST_MT, eSST.SST_OOG, secondaryStates);         
   }

   /**
    * Same shape as isIS_NR with PST_OOS_AU, so a lone SST_NONE is told apart by the primary value
    * alone.
    */
   static boolean isOOS_AU(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_NONE, secondaryStates);
   }

   static boolean isOOS_MA_FLT_MT(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_MA, primaryState, eSST.SST_FLT, eSST.SST_MT, secondaryStates);
   }

   static boolean isOOS_MA_FLT_LPBK_MT(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_MA, primaryState, eSST.SST_FLT, eSST.SST_LPBK, eSST.SST_MT, secondaryStates);
   }

   static boolean isOOS_AU_FLT(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_FLT, secondaryStates);
   }

   static boolean isOOS_AU_AINS_FLT(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_AINS, eSST.SST_FLT, secondaryStates);
   }

   static boolean isOOS_AU_FLT_OOG(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_FLT, eSST.SST_OOG, secondaryStates);
   }

   static boolean isOOS_AUMA_FLT_MT(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AUMA, primaryState, eSST.SST_FLT, eSST.SST_MT, secondaryStates);
   }

   static boolean isOOS_AUMA_FLT_LPBK_MT(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AUMA, primaryState, eSST.SST_FLT, eSST.SST_LPBK, eSST.SST_MT, secondaryStates);
   }

   static boolean isOOS_AUMA_FLT_MT_OOG(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AUMA, primaryState, eSST.SST_FLT, eSST.SST_MT, eSST.SST_OOG, secondaryStates);
   }

   static boolean isOOS_AUMA_FLT_LPBK_MT_OOG(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AUMA, primaryState, eSST.SST_FLT, eSST.SST_LPBK, eSST.SST_MT, eSST.SST_OOG, secondaryStates);
   }

   static boolean isOOS_AU_AINS_FLT_OOG(ePST primaryState, eSST[] secondaryStates) {
      return verifyState(ePST.PST_OOS_AU, primaryState, eSST.SST_AINS, eSST.SST_FLT, eSST.SST_OOG, secondaryStates);
   }

   /**
    * Single-state form: exact match on the primary state, a length of exactly one, and that entry
    * equal to the expected value. Callers pass the expected primary state in the parameter named
    * primaryState and the actual one in expectedPST, but == is symmetric, so the result is the
    * same.
    */
   private static boolean verifyState(ePST primaryState, ePST expectedPST, eSST expectedSST, eSST[] secondaryStates) {
      return (primaryState == expectedPST) && (secondaryStates.length == 1) && (expectedSST == secondaryStates[0]);
   }

   /**
    * Multi-state forms require the array length to equal the number of expected values and each
    * expected value to appear somewhere, so order does not matter: {SST_MT, SST_LPBK} and
    * {SST_LPBK, SST_MT} both pass the LPBK/MT check. Every caller passes distinct expected values,
    * so the length check turns extra or repeated entries into a mismatch; {SST_MT, SST_MT} fails.
    */
   private static boolean verifyState(ePST primaryState, ePST expectedPST, eSST expectedSST1, eSST expectedSST2, eSST[] secondaryStates) {
      return (primaryState == expectedPST) && (secondaryStates.length == 2) && contains(expectedSST1, secondaryStates) && contains(expectedSST2, secondaryStates);
   }

   private static boolean verifyState(ePST primaryState, ePST expectedPST, eSST expectedSST1, eSST expectedSST2, eSST expectedSST3, eSST[] secondaryStates) {
      return (primaryState == expectedPST) && (secondaryStates.length == 3) && contains(expectedSST1, secondaryStates) && contains(expectedSST2, secondaryStates) && contains(expectedSST3, secondaryStates);
   }
   
   private static boolean verifyState(ePST primaryState, ePST expectedPST, eSST expectedSST1, eSST expectedSST2, eSST expectedSST3, eSST expectedSST4, eSST[] secondaryStates) {
      return (primaryState == expectedPST) && (secondaryStates.length == 4) && contains(expectedSST1, secondaryStates) && contains(expectedSST2, secondaryStates) && contains(expectedSST3, secondaryStates) && contains(expectedSST4, secondaryStates);
   }   
   
   /**
    * Linear scan using reference equality on the eSST values; an empty array gives false.
    */
   private static boolean contains(eSST expectedSST, eSST[] secondaryStates) {
      for (int i=0; i<secondaryStates.length; i++) {
         if (expectedSST == secondaryStates[i]) {
            return true;
         }
      }
      return false;
   }
   
   /**
    * True when SST_MT appears anywhere among the secondary states, so OOS_MA_MT, OOS_MA_LPBK_MT
    * and OOS_AUMA_FLT_MT all count. For the factory's unknown and null states the array holds only
    * null, so the answer is false.
    */
   public boolean isFormOfMT() {
      return contains(eSST.SST_MT, secondaryStates);
   }
   
   /**
    * Boxes the type and looks it up in the disallow list. A state of type 15 yields false, while
    * type 0 or -1 yields true.
    */
   public static boolean isEquipmentAdminStateChangeAllowed(IServiceState currentState) {
      return !disallowEquipAdminChange.contains(new Integer(currentState.getType()));
   }
   
   // Reset is available for IS_NR, OOS_MA_MT, OOS_AU_FLT and OOS_AUMA_FLT_MT.
   public static boolean isEquipmentResetAvailable(IServiceState currentState) {
      // Each check goes through the argument's own equals, so the outcome depends on how that
      // implementation compares an int. Any other type gives false.
      return currentState.equals(0) ||
                currentState.equals(3) ||
                currentState.equals(22) ||
                currentState.equals(25);
   }

   /**
    * States are equal exactly when their type numbers match; primary and secondary states are
    * never compared, and null gives false.
    */
   public boolean equals(IServiceState other) {
      
      if (other == null) {
         return false;
      }
      if (other.getType() == type) {
         return true;
      }
      else {
         return false;
      }
      
   }
   
   /**
    * Must implement hashcode in tandem with equals in order to ensure this object works properly
    * in sets, maps, etc.
    * 
    */
   public boolean equals(Object other) {
      // Routes any IServiceState, including other implementations, to the type comparison;
      // anything else, or null, is unequal. Because hashCode returns the same type number, equal
      // objects always share a hash code.
      if (null != other && other instanceof IServiceState) {
         return equals((IServiceState)other);
      }
      else {
         return false;
      }
   }
   
   public int hashCode() {
      return type;
   }
   
   /**
    * Compares a bare type number, so callers can test a state against a constant such as 3 without
    * building an object.
    */
   public boolean equals(int otherType) {
      if (otherType == type) {
         return true;
      }
      else {
         return false;
      }
   }
   
   public int getType() {
      return type;
   }
      
   /**
    * For any other type, the display text comes from the terminology lookup keyed by the type
    * number.
    */
   public String toString(TDMTerminology terminology) {
      // -1 is the unknown state, -2 the null state
      if (type == -1) {
         return "Unknown";
      }
      else if (type == -2) {
         return "";
      }
      else {
         return terminology.getTermForServiceState(type);
      }
   }
      
   /**
    * Returns the numeric value of the primary state, or -1 for states built without one, such as
    * the factory's unknown and null states.
    */
   public int getPSTValue() {
      if (primaryState != null) {
         return primaryState.value();
      }
      else {
         return -1;
      }
   }

}
