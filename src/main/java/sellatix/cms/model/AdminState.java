/*
 * Models the administrative states of lines and equipment. Each state has two shared instances,
 * one with SONET (ANSI) wording and one with SDH (ETSI) wording; the pair carries the same
 * eAdminState and differs only in display term and isSonet flag. A static block fills in the terms
 * from the two terminology singletons and builds the severity ranks that compare reads. Static
 * helpers map enums or integers to instances and terms, return the choice lists for kinds of lines
 * and equipment, and test what each state permits. Others scan an admin table against current port
 * definitions to decide on OOS warnings, the most severe message and loopback removal.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.TDMTerminology;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Class representing values for admin state on a line.  Instances of AdminState contain
 * the term that is used to describe the state for the TDM family of applications.
 * Ordering of the states is supplied by the class.
 */
public class AdminState implements IAdminState, Comparator {

    /**
     * Base out-of-service warnings; getBaseOosWarning returns the SDH text only for SDH
     * terminology and the SONET text otherwise, including for null.
     */
    private static final String SONET_BASE_OOS_WARN="Some lines will go out of service.";
    private static final String SDH_BASE_OOS_WARN="Some lines will be locked.";

    public static final String OOS_MT_WARNING="Action may be service affecting.";
    public static final String OOS_DSBLD_WARNING="Action will be service affecting.";
    public static final String AIS_WARNING="AIS will be injected upstream and downstream.";
    public static final String AINS_WARNING="Changing Admin State.";
    public static final String OOS_MT_WARNING_EQPT="Action may be service affecting.";

    public static final AdminState IS = new AdminState(eAdminState.ADMIN_IS);
    /**
     * This ETSI twin has the same enum as IS, so equals and hashCode treat the two as equal; only
     * toString differs. The same holds for every _ETSI constant.
     */
    public static final AdminState IS_ETSI = new AdminState(eAdminState.ADMIN_IS);
    public static final AdminState OOS_DSBLD = new AdminState(eAdminState.ADMIN_OOS_DSBLD);
    public static final AdminState OOS_DSBLD_ETSI = new AdminState(eAdminState.ADMIN_OOS_DSBLD);
    public static final AdminState OOS_MT = new AdminState(eAdminState.ADMIN_OOS_MT);
    public static final AdminState OOS_MT_ETSI = new AdminState(eAdminState.ADMIN_OOS_MT);
    public static final AdminState IS_AINS = new AdminState(eAdminState.ADMIN_IS_AINS);
    public static final AdminState IS_AINS_ETSI = new AdminState(eAdminState.ADMIN_IS_AINS);
    public static final AdminState OOS_OOG = new AdminState(eAdminState.ADMIN_OOS_OOG);
    public static final AdminState OOS_OOG_ETSI = new AdminState(eAdminState.ADMIN_OOS_OOG);

    /**
     * Placeholder for a missing enum. It gets its empty term directly, because init would call
     * value() on its null enum.
     */
    public static final AdminState NULL_STATE = new AdminState(null, "", true);

    /**
     * Severity rank for each eAdminState, filled once in the static block and read only by
     * compare.
     */
    static HashMap stateOrderingMap;

    private eAdminState adminStateEnum;
    /**
     * Stays empty until init replaces it with a terminology term during class loading.
     */
    private String	adminStateStr = "";
    private boolean isSonet = true;

    static { 
       // Static initializers run in textual order, so the constants above already exist here. Each
       // init call replaces the empty term with the terminology's wording and sets isSonet.
       SONETTDMTerminology ansiTerm = SONETTDMTerminology.instance();
       init(IS,ansiTerm); 
       init(OOS_DSBLD,ansiTerm); 
       init(OOS_MT,ansiTerm); 
       init(IS_AINS,ansiTerm); 
       init(OOS_OOG,ansiTerm);

       SDHTDMTerminology etsiTerm = SDHTDMTerminology.instance();
       init(IS_ETSI,etsiTerm); 
       init(OOS_DSBLD_ETSI,etsiTerm); 
       init(OOS_MT_ETSI,etsiTerm); 
       init(IS_AINS_ETSI,etsiTerm); 
       init(OOS_OOG_ETSI,etsiTerm);

       // Ranks give the order IS 0, IS_AINS 1, OOS_MT 2, OOS_OOG 3, OOS_DSBLD 4; a higher rank
       // means a more severe change.
       stateOrderingMap = new HashMap();
       stateOrderingMap.put(eAdminState.ADMIN_IS, new Integer(0));
       stateOrderingMap.put(eAdminState.ADMIN_IS_AINS, new Integer(1));
       stateOrderingMap.put(eAdminState.ADMIN_OOS_MT, new Integer(2));
       stateOrderingMap.put(eAdminState.ADMIN_OOS_OOG, new Integer(3));
       stateOrderingMap.put(eAdminState.ADMIN_OOS_DSBLD, new Integer(4));
    }
    private AdminState(eAdminState adminStateEnum) {
	this.adminStateEnum = adminStateEnum;
    }

    private AdminState(eAdminState adminStateEnum, String adminStateStr, boolean isSonet) {
	this.adminStateEnum = adminStateEnum;
	this.adminStateStr = adminStateStr;
	this.isSonet = isSonet;
    }

    /**
     * Looks the term up by the enum's integer value, so the instance must have a non-null enum;
     * isSonet is false only for SDH terminology.
     */
    private static void init(AdminState as,TDMTerminology termInstance) {
        as.adminStateStr = getTerm(termInstance, as.adminStateEnum.value());
	if (isANSI(termInstance)) {
	    as.isSonet = true;
	} else {
	    as.isSonet = false;
	}
    }

    public static String getBaseOosWarning(TDMTerminology termInstance) {
	if (termInstance instanceof SDHTDMTerminology)
	   return SDH_BASE_OOS_WARN;
	return SONET_BASE_OOS_WARN;
    } 

    /**
     * Any failure, such as an integer with no matching eAdminState, yields "Unknown" instead of an
     * exception.
     */
    public static String intAdminStateToStr(int adminStateValue,TDMTerminology termInstance) {
	try {
            return enumAdminStateToStr(eAdminState.from_int(adminStateValue), termInstance);
	} catch (Exception e) {
	    return "Unknown";
	}
    }

    /**
     * Without a terminology, the SONET wording is used.
     */
    public static String enumAdminStateToStr(eAdminState adminStateEnum) {
	return enumAdminStateToStr(adminStateEnum, true);
    }

    /**
     * Only SDH terminology selects the ETSI wording; any other instance, including null, falls
     * back to SONET.
     */
    public static String enumAdminStateToStr(eAdminState adminStateEnum, TDMTerminology terminologyInstance) {
	if (terminologyInstance instanceof SDHTDMTerminology) 
           return enumAdminStateToStr(adminStateEnum, false);
        return enumAdminStateToStr(adminStateEnum, true);
    }

    /**
     * A null enum gives NULL_STATE's empty term, and values outside the five known states give
     * "Unknown". For example, OOS_MT with isSonet false returns the term stored in OOS_MT_ETSI.
     */
    public static String enumAdminStateToStr(eAdminState adminStateEnum, boolean isSonet) {
	if (adminStateEnum == null) return NULL_STATE.toString();
	switch(adminStateEnum.value()) {
	case eAdminState._ADMIN_IS:
	    return isSonet ? IS.toString() : IS_ETSI.toString();
	case eAdminState._ADMIN_OOS_DSBLD:
	    return isSonet ? OOS_DSBLD.toString() : OOS_DSBLD_ETSI.toString();
	case eAdminState._ADMIN_OOS_MT:
	    return isSonet ? OOS_MT.toString() : OOS_MT_ETSI.toString();
	case eAdminState._ADMIN_IS_AINS:
	    return isSonet ? IS_AINS.toString() : IS_AINS_ETSI.toString();
	case eAdminState._ADMIN_OOS_OOG:
	    return isSonet ? OOS_OOG.toString() : OOS_OOG_ETSI.toString();
	default:
	    return "Unknown";
	}
    }

    /**
     * Without a flag, the SONET instances are returned.
     */
    public static AdminState enumToAdminState(eAdminState adminStateEnum) {
	return enumToAdminState(adminStateEnum, true);
    }

    /**
     * Same mapping as the string version, but it returns the shared instance; null or unknown
     * enums give NULL_STATE rather than "Unknown".
     */
    public static AdminState enumToAdminState(eAdminState adminStateEnum, boolean isSonet) {
	if (adminStateEnum == null) return NULL_STATE;
	switch(adminStateEnum.value()) {
	case eAdminState._ADMIN_IS:
	    return isSonet ? IS : IS_ETSI;
	case eAdminState._ADMIN_OOS_DSBLD:
	    return isSonet ? OOS_DSBLD : OOS_DSBLD_ETSI;
	case eAdminState._ADMIN_OOS_MT:
	    return isSonet ? OOS_MT : OOS_MT_ETSI;
	case eAdminState._ADMIN_IS_AINS:
	    return isSonet ? IS_AINS : IS_AINS_ETSI;
	case eAdminState._ADMIN_OOS_OOG:
	    return isSonet ? OOS_OOG : OOS_OOG_ETSI;
	default:
	    return NULL_STATE;
	}
    }

    /**
     * Returns 4 admin states.
     */
    public static AdminState [] getDefaultAdminStates(boolean isSonet) {
        // Order is IS, OOS_DSBLD, OOS_MT, IS_AINS, and OOS_OOG is never offered. Each call, like
        // those of the list builders below, returns a new array that the caller may change.
        AdminState adminStates[] = new AdminState[4];
        adminStates[0] = isSonet ? IS : IS_ETSI;
        adminStates[1] = isSonet ? OOS_DSBLD : OOS_DSBLD_ETSI;
        adminStates[2] = isSonet ? OOS_MT : OOS_MT_ETSI;
        adminStates[3] = isSonet ? IS_AINS : IS_AINS_ETSI;
        return adminStates;
    }

    /**
    * Returns two admin states (IS and MT) for equipment
    */
    public static AdminState [] getEquipmentAdminStates(boolean isSonet) {
        // Equipment choices are limited to in service and maintenance.
        AdminState adminStates[] = new AdminState[2];
        adminStates[0] = isSonet ? IS : IS_ETSI;
        adminStates[1] = isSonet ? OOS_MT : OOS_MT_ETSI;
        return adminStates;
    }

    /**
     * Returns 3 data card admin states.
     */
    public static AdminState [] getDataCardAdminStates(boolean isSonet) {
	return getAdminStatesNoAINS(isSonet);
    }

    /**
     * Returns 3 admin states, with no AINS.
     */
    public static AdminState [] getAdminStatesNoAINS(boolean isSonet) {
        AdminState adminStates[] = new AdminState[3];
        adminStates[0] = isSonet ? IS : IS_ETSI;
        adminStates[1] = isSonet ? OOS_DSBLD : OOS_DSBLD_ETSI;
        adminStates[2] = isSonet ? OOS_MT : OOS_MT_ETSI;
        return adminStates;
    }

    /**
     * Returns 2 admin states, with no DSBLD
     */
    public static AdminState [] getAdminStatesNoDSBLD(boolean isSonet) {
        // Order is OOS_MT then IS_AINS; neither IS nor OOS_DSBLD is offered.
        AdminState adminStates[] = new AdminState[2];
        adminStates[0] = isSonet ? OOS_MT : OOS_MT_ETSI;
        adminStates[1] = isSonet ? IS_AINS : IS_AINS_ETSI;
        return adminStates;
    }

    /**
     * Returns 3 admin states, with no IS.
     */
    public static AdminState [] getAdminStatesNoIS(boolean isSonet) {
        AdminState adminStates[] = new AdminState[3];
        adminStates[0] = isSonet ? OOS_DSBLD : OOS_DSBLD_ETSI;
        adminStates[1] = isSonet ? OOS_MT : OOS_MT_ETSI;
        adminStates[2] = isSonet ? IS_AINS : IS_AINS_ETSI;
        return adminStates;
    }

    /**   
     * Returns 2 admin states, with IS and DSBLD
     */
    public static AdminState [] getAdminStatesIS_DSBLD(boolean isSonet) {
        AdminState adminStates[] = new AdminState[2];
        adminStates[0] = isSonet ? IS : IS_ETSI;
        adminStates[1] = isSonet ? OOS_DSBLD : OOS_DSBLD_ETSI;
        return adminStates;
    }

    /**   
     * Returns 1  admin states, with DSBLD
     */
    public static AdminState [] getAdminStatesDSBLD(boolean isSonet) {
        AdminState adminStates[] = new AdminState[1];
        adminStates[0] = isSonet ? OOS_DSBLD : OOS_DSBLD_ETSI;
        return adminStates;
    }

    public eAdminState getAdminStateEnum() {
	return adminStateEnum;
    }

    /**
     * Compares enum integer values, so IS and IS_ETSI are equal. Two null enums are equal, while
     * one null and one non-null enum are not.
     */
    public boolean equals(AdminState as) {
	if (as == null) return false;
	else if (as.getAdminStateEnum() != null && this.adminStateEnum != null)
	    return this.adminStateEnum.value() == as.getAdminStateEnum().value();
	else if (as.getAdminStateEnum() == null && this.adminStateEnum == null)
	    return true;
	return false;
    }

    /**
     * Returns the enum value, or -1 for a null enum, consistent with the equality above.
     */
    public int hashCode() {
	if (adminStateEnum == null) return -1;
	return adminStateEnum.value();
    }

    /**
     * Comparator entry point; both arguments must be AdminState instances, otherwise the cast
     * throws ClassCastException.
     */
    public int compare(Object first, Object second) {
	return compare((AdminState)first,(AdminState)second);
    }

    /**
     * Compares severity ranks from stateOrderingMap rather than raw enum values. For example,
     * OOS_MT (rank 2) against IS_AINS (rank 1) returns 1. Both states need an enum that has a
     * rank, so NULL_STATE cannot be compared.
     */
    public static int compare(AdminState first, AdminState second) {
	Integer firstInt = (Integer)stateOrderingMap.get(first.getAdminStateEnum());
	Integer secondInt = (Integer)stateOrderingMap.get(second.getAdminStateEnum());
	int firstVal = firstInt.intValue();
	int secondVal = secondInt.intValue();
	if (firstVal < secondVal) return -1;
	if (secondVal < firstVal) return 1;
	return 0;
    }

    /**
     * Decides from the FramingType for the given code rather than from a terminology object.
     */
    public static boolean isANSI(int sonetOrSdh) {
	return FramingType.getFramingType(sonetOrSdh).isSonet();
    }

    /**
     * Any terminology that is not SDH, including null, counts as ANSI.
     */
    public static boolean isANSI(TDMTerminology termInstance) { 
	if (termInstance instanceof SDHTDMTerminology) return false;
	return true;
    }


    public static TDMTerminology getSONETTermInstance() {
       return  SONETTDMTerminology.instance();
    }

    public static String getAdminTermIS(TDMTerminology termInstance) {
	// A null terminology falls back to the SONET singleton; the four term getters below do the
	// same.
	if (termInstance == null) termInstance = AdminState.getSONETTermInstance();
        return termInstance.getTermForAdminState(eAdminState._ADMIN_IS);
    }

    public static String getAdminTermAINS(TDMTerminology termInstance) {
	if (termInstance == null) termInstance = AdminState.getSONETTermInstance();
        return termInstance.getTermForAdminState(eAdminState._ADMIN_IS_AINS);
    }

    public static String getAdminTermMT(TDMTerminology termInstance) {
	if (termInstance == null) termInstance = AdminState.getSONETTermInstance();
        return termInstance.getTermForAdminState(eAdminState._ADMIN_OOS_MT);
    }

    public static String getAdminTermDSBLD(TDMTerminology termInstance) {
	if (termInstance == null) termInstance = AdminState.getSONETTermInstance();
        return termInstance.getTermForAdminState(eAdminState._ADMIN_OOS_DSBLD);
    }

    public static String getAdminTermOOG(TDMTerminology termInstance) {
	if (termInstance == null) termInstance = AdminState.getSONETTermInstance();
        return termInstance.getTermForAdminState(eAdminState._ADMIN_OOS_OOG);
    }

    public String toString() {
	return adminStateStr;
    }


    /**
     * Returns the term for this admin state in the given terminology,
     * or an empty string for the null state.
     */
    public String toString(TDMTerminology term) {
	// Unlike toString(), this asks the given terminology each time instead of using the term fixed
	// at class load, so one instance can be shown in either wording.
	if(adminStateEnum == null) return "";
	return getTerm(term, adminStateEnum.value());
    }

    private static String getTerm(TDMTerminology termInstance, int adminState) {
	return termInstance.getTermForAdminState(adminState);

    }

    /**
     * This and the predicates below call value() on the argument, so a null enum is not accepted.
     */
    public static boolean isFormOfIS(eAdminState adminStateEnum) {
	switch(adminStateEnum.value()) {
	case eAdminState._ADMIN_IS:
	    return true;
	default:
	    return false;
	}
    }

    public static boolean isFormOfISOrAINS(eAdminState adminStateEnum) {
	switch(adminStateEnum.value()) {
	case eAdminState._ADMIN_IS:
	case eAdminState._ADMIN_IS_AINS:
	    return true;
	default:
	    return false;
	}
    }

    /**
     * Any state other than IS counts as a form of OOS.
     */
    public static boolean isFormOfOOS(eAdminState adminStateEnum) {
	switch(adminStateEnum.value()) {
	case eAdminState._ADMIN_IS:
	    return false;
	default:
	    return true;
	}
    }

    /**
     * OOS_OOG and any unlisted value do not admit soak time.
     */
    public static boolean admitsSoakTime(eAdminState adminStateEnum) {
	switch(adminStateEnum.value()) {
	case eAdminState._ADMIN_IS:
	case eAdminState._ADMIN_OOS_DSBLD:
	case eAdminState._ADMIN_OOS_MT:
	case eAdminState._ADMIN_IS_AINS:
	    return true;
	default:
	    return false;
	}
    }

    /**
     * Loopback is allowed only in OOS_MT; needRemoveLoopback uses this test on the table's new
     * state.
     */
    public static boolean admitsLoopback(eAdminState adminStateEnum) {
	switch(adminStateEnum.value()) {
	case eAdminState._ADMIN_OOS_MT:
	    return true;
	default:
	    return false;
	}
    }

    /**
     * Sending a code is allowed in maintenance and in IS_AINS only.
     */
    public static boolean admitsSendCode(eAdminState adminStateEnum) {
	switch(adminStateEnum.value()) {
	case eAdminState._ADMIN_OOS_MT:
	case eAdminState._ADMIN_IS_AINS:
	    return true;
	default:
	    return false;
	}
    }

    public static boolean admitsFarEndLoopbackInhibition(eAdminState adminStateEnum) {
	switch(adminStateEnum.value()) {
	case eAdminState._ADMIN_IS:
	case eAdminState._ADMIN_OOS_DSBLD:
	case eAdminState._ADMIN_OOS_MT:
	case eAdminState._ADMIN_IS_AINS:
	    return true;
	default:
	    return false;
	}
    }


    /**
     * Only a line in service warrants a warning when its media changes.
     */
    public static boolean warnOnMediaChange(eAdminState adminStateEnum) {
	switch(adminStateEnum.value()) {
	case eAdminState._ADMIN_IS:
	    return true;
	default:
	    return false;
	}
    }

    /**
     * Accepts the four states getDefaultAdminStates offers; OOS_OOG and anything else are
     * rejected.
     */
    public static boolean isAdminState(int val){
	switch(val) {
	case eAdminState._ADMIN_IS:
	case eAdminState._ADMIN_OOS_DSBLD:
	case eAdminState._ADMIN_OOS_MT:
	case eAdminState._ADMIN_IS_AINS:
	    return true;
	default:
	    return false;
	}
    }

    /**
     * Determines whether the change between the given states is a transition to OOS.
     */
    public static boolean isTransitionToOOS(eAdminState fromState, eAdminState toState) {
	// The result depends mainly on the starting state, and an unchanged state always gives false.
	// From IS it is never true, and from OOS_DSBLD it is always true. From OOS_MT it is true
	// unless the target is OOS_DSBLD, and from IS_AINS only when the target is IS. For example,
	// OOS_MT to IS returns true, while OOS_MT to OOS_DSBLD returns false.
	int from = fromState.value();
	int to = toState.value();

	if (from == to) 
	    return false;

	switch (from) {
	    case eAdminState._ADMIN_IS: return false;
	    case eAdminState._ADMIN_OOS_DSBLD: return true;
	    case eAdminState._ADMIN_OOS_MT: 
		return to != eAdminState._ADMIN_OOS_DSBLD;
	    case eAdminState._ADMIN_IS_AINS:
		return to == eAdminState._ADMIN_IS;
	    default:
		return false;
	}
    }

    /**
     * Get admin state change message.  The possible values are:
     * AINSWarning, OOSMTWarning, OOSDSBLDWarning
     * (@see computeAdminStateChangeMsg for selecting the most severe state of a list)
     */
    public static String getAdminStateChangeMsg (AdminState as) {
	return getAdminStateChangeMsg(as, false);
    }

    /**
     * Null, NULL_STATE and states without a case, such as IS or OOS_OOG, keep the generic change
     * text. OOS_DSBLD adds the AIS line unless shortFormat is set.
     */
    public static String getAdminStateChangeMsg (AdminState as, boolean shortFormat) {
	String msgStr = "Changing the Admin State.";
	if (nullCheck(as)) return msgStr;
	eAdminState state = as.getAdminStateEnum();
	switch (state.value()) {
	    case eAdminState._ADMIN_OOS_DSBLD:
		if (shortFormat)
		    msgStr = OOS_DSBLD_WARNING;
		else
		    msgStr = OOS_DSBLD_WARNING + "\n" + AIS_WARNING;
		break;
	    case eAdminState._ADMIN_OOS_MT:
		msgStr = OOS_MT_WARNING;
		break;
	    case eAdminState._ADMIN_IS_AINS:
		msgStr = AINS_WARNING;
	}
	return msgStr;
    }


    /**
     * Get the admin state change message for a List of AdminStates.
     * The list may contain OOSMT, OOSDSBLD, AINS states.
     * Only the most severe will be selected.
     * State severity order: IS, AINS, OOSMT, OOSOOG, OOSDSBLD
     *
     * @see AdminState.getAdminStateChangeMsg
     */
    public static String computeAdminStateChangeMsg( List adminStates) {
	return computeAdminStateChangeMsg(adminStates, false);
    }

    public static String computeAdminStateChangeMsg( 
		List adminStates,
		boolean shortFormat
		) {
	// Starting from IS means an empty list, or one holding only IS, ends with the generic message.
	// Example: [OOS_MT, IS_AINS, OOS_DSBLD] ends at OOS_DSBLD, giving the disabled warning plus
	// the AIS line. Every element must be an AdminState with a ranked enum.
	AdminState as = IS;
	for (Iterator pos = adminStates.iterator(); pos.hasNext();) {
	    AdminState cur = (AdminState)pos.next();
	    if (compare(cur, as) > 0) {
		as = cur;
	    }
	}
	return getAdminStateChangeMsg(as, shortFormat);
    }

    private static boolean nullCheck(AdminState as) {
	if (as == null || as.equals(NULL_STATE)) return true;
	return false;
    }


    /**
     * Checks whether the new admin state of the ports is an OOS state.
     */
    public static boolean adminStateChangedToFormOfOOS (
	IAdminTableAccess adminTable,
	IAdminLineAccess [] ptdefs ) throws Exception {

	// Row ii of the admin table and ptdefs[ii] are read together as one port. The table state is
	// the first argument to isTransitionToOOS and the port definition's state the second. Only
	// dirty rows are checked, and the first match returns true.
	for (int ii = 0; ii < ptdefs.length; ii++) {
	    if (adminTable.isAdminStateDirty(ii)) {
		if (isTransitionToOOS(adminTable.getAdminState(ii).getAdminStateEnum(), ptdefs[ii].getAdminStateEnum())) {
		   return true;
		}
	    }
	}
	return false;
    }

    /**
     * Checks to see if at least one new admin state is an OOS state and at least
     * one is an IS state.
     */
    public static boolean adminStateChangedToFormOfOOSWhilePeerIsIS (
	IAdminTableAccess adminTable,
	IAdminLineAccess [] ptdefs ) throws Exception {
	// A dirty row that qualifies counts as a change. Every other row counts as a peer when either
	// its table state or its port definition's state is IS. Example: one dirty qualifying row plus
	// one clean row at IS gives 1 and 1, so the result is true.
	int changedToOOS = 0;
	int isPeer = 0;
	for (int ii = 0; ii < ptdefs.length; ii++) {
	    if (adminTable.isAdminStateDirty(ii)
		    && isTransitionToOOS(adminTable.getAdminState(ii).getAdminStateEnum(), ptdefs[ii].getAdminStateEnum())) {
		changedToOOS++;
	    } else if (AdminState.isFormOfIS(ptdefs[ii].getAdminStateEnum())
		    || AdminState.isFormOfIS(adminTable.getAdminState(ii).getAdminStateEnum())) {
		isPeer++;
	    }
	}
	return changedToOOS > 0 && isPeer > 0;
    }

    /**
     * Takes in an IAdminTableAccess and IAdminLineAccess [] to see if any new
     * admin state values are OOS state transitions.  Computes the highest severity
     * state transition and returns message
     */
    public static String getSevWarningMsg(
	IAdminTableAccess adminTable,
	IAdminLineAccess [] ptdefs, 
	boolean adminTableMt
	) throws Exception {
	return getSevWarningMsg(adminTable, ptdefs, adminTableMt, false);
    }

    public static String getSevWarningMsg(
	IAdminTableAccess adminTable,
	IAdminLineAccess [] ptdefs, 
	boolean adminTableMt,
	boolean shortFormat
	) throws Exception {
	// Collects the table state of each dirty row that qualifies. adminTableMt adds OOS_MT so the
	// maintenance warning is at least considered. With nothing collected, the result is an empty
	// string rather than the generic message.
	ArrayList list = new ArrayList();
	for (int ii = 0; ii < ptdefs.length; ii++) {
	    if (adminTable.isAdminStateDirty(ii)) {
		if (isTransitionToOOS(adminTable.getAdminState(ii).getAdminStateEnum(), ptdefs[ii].getAdminStateEnum())) {
		   list.add(adminTable.getAdminState(ii));
		}
	    }
	}
	if (adminTableMt)
	    list.add(AdminState.OOS_MT);

	if (list.size() == 0) return "";
	return computeAdminStateChangeMsg(list, shortFormat);
    }

    /*
     * @return true if at least one changed port's new admin state does not admit
     * loopback while the port still has a loopback set.
     */
    public static boolean needRemoveLoopback (
		IAdminTableAccess atable,
		IAdminLineAccess [] ptdefs ) throws Exception {
	// A port needs its loopback removed when its row is dirty, its new table state is anything but
	// OOS_MT, and getLoopbackAsInt is non-zero; the first such row returns true.
	for (int ii = 0; ii < ptdefs.length; ii ++) {
	    if (atable.isAdminStateDirty(ii)) {
		if (admitsLoopback(atable.getAdminState(ii).getAdminStateEnum()) == false) {
		   if (ptdefs[ii].getLoopbackAsInt() != 0){
		      return true;
		   }
		}
	    }
	}
	return false;
    }

    /**
	 * Returns true if the equipment type is not applicable to Admin State.
	 * eg: Filler card.
	 */
    public static boolean notApplicable(eEqType state){
    	if(state == eEqType.FILLER_CARD) {
        	return true;
    	} else {
    		return false;
    	}
    }
}
