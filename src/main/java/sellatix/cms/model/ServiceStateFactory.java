/*
 * Converts a raw service-state block into one of a fixed set of shared ServiceState instances.
 * Each instance is built once as a static constant pairing a type number with its primary and
 * secondary states. getServiceState walks the ServiceState predicates in turn and returns the
 * constant whose combination matches. Blocks that are missing, or carry no secondary list, map to
 * the null state; blocks that match nothing map to the unknown state and are logged in readable
 * form through the string helpers. Callers receive shared objects, so states are compared by type
 * rather than by identity of their fields.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ePST;
import sellatix.cms.idl.Common.eSST;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.util.SDebug;

public class ServiceStateFactory {

   /**
    * Debug logger, used only for blocks that match no known combination.
    */
   private static SDebug db = new SDebug("ServiceStateFactory");

   /**
    * Shared singleton states. Each type number appears once, so equals and hashCode, which rely on
    * type alone, keep them distinct. Passing null for both state arguments gives the unknown and
    * null states a one-element secondary array holding null, and a primary value of -1 from
    * getPSTValue.
    */
   private static final ServiceState UNKNOWN_STATE              = new ServiceState(-1, null, null);
   private static final ServiceState NULL_STATE              = new ServiceState(-2, null, null);
   private static final ServiceState IS_NR                = new ServiceState(0, ePST.PST_IS_NR, eSST.SST_NONE);
   private static final ServiceState OOS_AU_AINS                 = new ServiceState(1, ePST.PST_OOS_AU, eSST.SST_AINS);
   private static final ServiceState OOS_MA_DSBLD                = new ServiceState(2, ePST.PST_OOS_MA, eSST.SST_DSBLD);
   private static final ServiceState OOS_MA_MT                   = new ServiceState(3, ePST.PST_OOS_MA, eSST.SST_MT);
   /**
    * Each constant's constructor arity equals its number of secondary states. getServiceState
    * tests the same combination with the like-named ServiceState predicate before returning the
    * constant.
    */
   private static final ServiceState OOS_MA_LPBK_MT              = new ServiceState(4, ePST.PST_OOS_MA, eSST.SST_LPBK, eSST.SST_MT);
   private static final ServiceState OOS_AU_AINS_MEA             = new ServiceState(5, ePST.PST_OOS_AU, eSST.SST_AINS, eSST.SST_MEA);
   private static final ServiceState OOS_AU_AINS_SWDL            = new ServiceState(6, ePST.PST_OOS_AU, eSST.SST_AINS, eSST.SST_SWDL);
   private static final ServiceState OOS_AU_AINS_UEQ             = new ServiceState(7, ePST.PST_OOS_AU, eSST.SST_AINS, eSST.SST_UEQ);
   private static final ServiceState OOS_AU_MEA                  = new ServiceState(8, ePST.PST_OOS_AU, eSST.SST_MEA);
   private static final ServiceState OOS_AU_SWDL                 = new ServiceState(9, ePST.PST_OOS_AU, eSST.SST_SWDL);
   private static final ServiceState OOS_AU_UEQ                  = new ServiceState(10, ePST.PST_OOS_AU, eSST.SST_UEQ);
   private static final ServiceState OOS_AUMA_MEA_MT             = new ServiceState(11, ePST.PST_OOS_AUMA, eSST.SST_MEA, eSST.SST_MT);
   private static final ServiceState OOS_AUMA_MEA_UAS            = new ServiceState(12, ePST.PST_OOS_AUMA, eSST.SST_MEA, eSST.SST_UAS);
   private static final ServiceState OOS_AUMA_MT_UEQ             = new ServiceState(13, ePST.PST_OOS_AUMA, eSST.SST_MT, eSST.SST_UEQ);
   private static final ServiceState OOS_AUMA_MT_SWDL            = new ServiceState(14, ePST.PST_OOS_AUMA, eSST.SST_MT, eSST.SST_SWDL);
   private static final ServiceState OOS_AUMA_UAS                = new ServiceState(15, ePST.PST_OOS_AUMA, eSST.SST_UAS);
   private static final ServiceState OOS_AUMA_UAS_UEQ            = new ServiceState(16, ePST.PST_OOS_AUMA, eSST.SST_UAS, eSST.SST_UEQ);
   private static final ServiceState OOS_MA_DSBLD_OOG            = new ServiceState(17, ePST.PST_OOS_MA, eSST.SST_DSBLD, eSST.SST_OOG);
   private static final ServiceState OOS_MA_MT_OOG               = new ServiceState(18, ePST.PST_OOS_MA, eSST.SST_MT, eSST.SST_OOG);
   private static final ServiceState OOS_MA_LPBK_MT_OOG          = new ServiceState(19, ePST.PST_OOS_MA, eSST.SST_LPBK, eSST.SST_MT, eSST.SST_OOG);
   private static final ServiceState OOS_MA_FLT_MT               = new ServiceState(20, ePST.PST_OOS_MA, eSST.SST_FLT, eSST.SST_MT);
   private static final ServiceState OOS_MA_FLT_LPBK_MT          = new ServiceState(21, ePST.PST_OOS_MA, eSST.SST_FLT, eSST.SST_LPBK, eSST.SST_MT);
   private static final ServiceState OOS_AU_FLT                  = new ServiceState(22, ePST.PST_OOS_AU, eSST.SST_FLT);
   private static final ServiceState OOS_AU_AINS_FLT             = new ServiceState(23, ePST.PST_OOS_AU, eSST.SST_AINS, eSST.SST_FLT);
   private static final ServiceState OOS_AU_FLT_OOG              = new ServiceState(24, ePST.PST_OOS_AU, eSST.SST_FLT, eSST.SST_OOG);
   private static final ServiceState OOS_AUMA_FLT_MT             = new ServiceState(25, ePST.PST_OOS_AUMA, eSST.SST_FLT, eSST.SST_MT);
   private static final ServiceState OOS_AUMA_FLT_LPBK_MT        = new ServiceState(26, ePST.PST_OOS_AUMA, eSST.SST_FLT, eSST.SST_LPBK, eSST.SST_MT);
   private static final ServiceState OOS_AUMA_FLT_MT_OOG         = new ServiceState(27, ePST.PST_OOS_AUMA, eSST.SST_FLT, eSST.SST_MT, eSST.SST_OOG);
   private static final ServiceState OOS_AUMA_FLT_LPBK_MT_OOG    = new ServiceState(28, ePST.PST_OOS_AUMA, eSST.SST_FLT, eSST.SST_LPBK, eSST.SST_MT, eSST.SST_OOG);
   private static final ServiceState OOS_AU                      = new ServiceState(105, ePST.PST_OOS_AU, eSST.SST_NONE);
   
   private static final ServiceState OOS_AU_AINS_FLT_OOG         = new ServiceState(29, ePST.PST_OOS_AU, eSST.SST_AINS, eSST.SST_FLT, eSST.SST_OOG);
   
   
   public ServiceStateFactory() {
   }

   /**
    * Never returns null: a missing block or a missing secondary list yields NULL_STATE, and an
    * unmatched combination yields UNKNOWN_STATE.
    */
   public static IServiceState getServiceState(sServiceState stateBlock) {
      ServiceState serviceState;

      if (stateBlock == null || stateBlock.sstList == null) {
         serviceState = NULL_STATE;
      }
      else {
         ePST primaryState = stateBlock.pst;
         eSST[] secondaryStates = stateBlock.sstList;
   
         // Every predicate checks a distinct primary/secondary combination with an exact length,
         // so at most one can match and reordering this chain does not change the result. For
         // example, PST_OOS_MA with {SST_MT, SST_LPBK} fails isOOS_MA_MT on length and is picked
         // up by isOOS_MA_LPBK_MT.
         if (ServiceState.isIS_NR(primaryState, secondaryStates)) {
            serviceState = IS_NR;
         }
         else if (ServiceState.isOOS_MA_MT(primaryState, secondaryStates)) {
            serviceState = OOS_MA_MT;
         }
         else if (ServiceState.isOOS_MA_DSBLD(primaryState, secondaryStates)) {
            serviceState = OOS_MA_DSBLD;
         }
         else if (ServiceState.isOOS_AU_AINS(primaryState, secondaryStates)) {
            serviceState = OOS_AU_AINS;
         }
         else if (ServiceState.isOOS_MA_LPBK_MT(primaryState, secondaryStates)) {
            serviceState = OOS_MA_LPBK_MT;
         }
         else if (ServiceState.isOOS_AU_AINS_MEA(primaryState, secondaryStates)) {
            serviceState = OOS_AU_AINS_MEA;
         }
         else if (ServiceState.isOOS_AU_AINS_SWDL(primaryState, secondaryStates)) {
            serviceState = OOS_AU_AINS_SWDL;
         }
         else if (ServiceState.isOOS_AU_AINS_UEQ(primaryState, secondaryStates)) {
            serviceState = OOS_AU_AINS_UEQ;
         }
         else if (ServiceState.isOOS_AU_MEA(primaryState, secondaryStates)) {
            serviceState = OOS_AU_MEA;
         }
         else if (ServiceState.isOOS_AU_SWDL(primaryState, secondaryStates)) {
            serviceState = OOS_AU_SWDL;
         }
         else if (ServiceState.isOOS_AU_UEQ(primaryState, secondaryStates)) {
            serviceState = OOS_AU_UEQ;
         }
         else if (ServiceState.isOOS_AUMA_MEA_MT(primaryState, secondaryStates)) {
            serviceState = OOS_AUMA_MEA_MT;
         }
         else if (ServiceState.isOOS_AUMA_MEA_UAS(primaryState, secondaryStates)) {
            serviceState = OOS_AUMA_MEA_UAS;
         }
         else if (ServiceState.isOOS_AUMA_MT_UEQ(primaryState, secondaryStates)) {
            serviceState = OOS_AUMA_MT_UEQ;
         }
         else if (ServiceState.isOOS_AUMA_MT_SWDL(primaryState, secondaryStates)) {
            serviceState = OOS_AUMA_MT_SWDL;
         }
         else if (ServiceState.isOOS_AUMA_UAS(primaryState, secondaryStates)) {
            serviceState = OOS_AUMA_UAS;
         }
         else if (ServiceState.isOOS_AUMA_UAS_UEQ(primaryState, secondaryStates)) {
            serviceState = OOS_AUMA_UAS_UEQ;
         }
         else if (ServiceState.isOOS_MA_DSBLD_OOG(primaryState, secondaryStates)) {
            serviceState = OOS_MA_DSBLD_OOG;
         }
         else if (ServiceState.isOOS_MA_MT_OOG(primaryState, secondaryStates)) {
            serviceState = OOS_MA_MT_OOG;
         }
         else if (ServiceState.isOOS_MA_LPBK_MT_OOG(primaryState, secondaryStates)) {
            serviceState = OOS_MA_LPBK_MT_OOG;
         }
         else if (ServiceState.isOOS_MA_FLT_MT(primaryState, secondaryStates)) {
            serviceState = OOS_MA_FLT_MT;
         }
         else if (ServiceState.isOOS_MA_FLT_LPBK_MT(primaryState, secondaryStates)) {
            serviceState = OOS_MA_FLT_LPBK_MT;
         }
         else if (ServiceState.isOOS_AU_FLT(primaryState, secondaryStates)) {
            serviceState = OOS_AU_FLT;
         }
         else if (ServiceState.isOOS_AU_AINS_FLT(primaryState, secondaryStates)) {
            serviceState = OOS_AU_AINS_FLT;
         }
         else if (ServiceState.isOOS_AU_FLT_OOG(primaryState, secondaryStates)) {
            serviceState = OOS_AU_FLT_OOG;
         }
         else if (ServiceState.isOOS_AU_AINS_FLT_OOG(primaryState, secondaryStates)) {
            serviceState = OOS_AU_AINS_FLT_OOG;
         }
         else if (ServiceState.isOOS_AUMA_FLT_MT(primaryState, secondaryStates)) {
            serviceState = OOS_AUMA_FLT_MT;
         }
         else if (ServiceState.isOOS_AUMA_FLT_LPBK_MT(primaryState, secondaryStates)) {
            serviceState = OOS_AUMA_FLT_LPBK_MT;
         }
         else if (ServiceState.isOOS_AUMA_FLT_MT_OOG(primaryState, secondaryStates)) {
            serviceState = OOS_AUMA_FLT_MT_OOG;
         }
         else if (ServiceState.isOOS_AUMA_FLT_LPBK_MT_OOG(primaryState, secondaryStates)) {
            serviceState = OOS_AUMA_FLT_LPBK_MT_OOG;
         }
         else if (ServiceState.isOOS_AU(primaryState, secondaryStates)) {
           serviceState = OOS_AU;
         }
         else {
            // No combination matched, so the shared unknown state is returned. The block is logged
            // as its primary and secondary names joined, after db.set(true) is called on the
            // logger.
            serviceState = UNKNOWN_STATE;
            db.set(true);
            db.fine(serviceStateToString(stateBlock));
         }
   
      }
      return serviceState;
   }

   /**
    * Joins the primary and secondary text. For example, PST_OOS_MA with {SST_LPBK, SST_MT} gives
    * PST_OOS_MA,SST_LPBK,SST_MT.
    */
   private static String serviceStateToString(sServiceState stateBlock) {
      return new StringBuffer().append(getPrimaryStateString(stateBlock))
         .append(getSecondaryStateString(stateBlock)).toString();
   }

   /**
    * Names the primary state from its numeric value; the block and its primary state must be
    * non-null. A value outside 0 to 3 gives a message carrying the number, so 7 gives Invalid
    * primary state value: 7.
    */
   public static String getPrimaryStateString(sServiceState stateBlock) {
      String primaryStateString;

      switch (stateBlock.pst.value()) {
         case 0: primaryStateString = "PST_IS_NR"; break;
         case 1: primaryStateString = "PST_OOS_MA"; break;
         case 2: primaryStateString = "PST_OOS_AU"; break;
         case 3: primaryStateString = "PST_OOS_AUMA"; break;
         default: primaryStateString = new StringBuffer().append("Invalid primary state value: ")
                     .append(new Integer(stateBlock.pst.value())).toString(); break;
      }
      return primaryStateString;
   }

   /**
    * Builds the list of secondary state names with each entry preceded by a comma, so it can
    * follow the primary text directly. An empty array gives an empty string.
    */
   public static String getSecondaryStateString(sServiceState stateBlock) {
      String secondaryStateString = "";
      
      // A null list yields a fixed marker string instead of a name list.
      if (stateBlock.sstList==null) return ", Null sServiceState.sstList";
      eSST[] secondaryStates = stateBlock.sstList;

      // Set once SST_NONE is written, which ends the loop so later entries are not listed.
      // {SST_NONE, SST_MT} gives just ,SST_NONE.
      boolean done = false;
      for (int i=0; (i<secondaryStates.length) && !done; i++) {
         // Values with no case here, such as 8 or anything above 10, fall to the default text with
         // the number appended. For example, {SST_LPBK, SST_MT} passes values 5 and 4 and gives
         // ,SST_LPBK,SST_MT.
         switch(secondaryStates[i].value()) {
            case 0:    secondaryStateString = new StringBuffer().append(secondaryStateString).append(",").append("SST_NONE").toString();    done=true;  break;
            case 1:    secondaryStateString = new StringBuffer().append(secondaryStateString).append(",").append("SST_AINS").toString();    break;
            case 2:    secondaryStateString = new StringBuffer().append(secondaryStateString).append(",").append("SST_DSBLD").toString();   break;
            case 3:    secondaryStateString = new StringBuffer().append(secondaryStateString).append(",").append("SST_MEA").toString();     break;
            case 4:    secondaryStateString = new StringBuffer().append(secondaryStateString).append(",").append("SST_MT").toString();      break;
            case 5:    secondaryStateString = new StringBuffer().append(secondaryStateString).append(",").append("SST_LPBK").toString();    break;
            case 6:    secondaryStateString = new StringBuffer().append(secondaryStateString).append(",").append("SST_UAS").toString();     break;
            case 7:    secondaryStateString = new StringBuffer().append(secondaryStateString).append(",").append("SST_UEQ").toString();     break;
            case 9:    secondaryStateString = new StringBuffer().append(secondaryStateString).append(",").append("SST_OOG").toString();     break;
            case 10:   secondaryStateString = new StringBuffer().append(secondaryStateString).append(",").append("SST_FLT").toString();     break;
            default: secondaryStateString = new StringBuffer().append(secondaryStateString).append(",").append("Invalid secondary state value: ")
                          .append(new Integer(secondaryStates[i].value())).toString(); break;
         }
      }
      return secondaryStateString;
   }



}
