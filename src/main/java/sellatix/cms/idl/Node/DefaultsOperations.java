package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sNamesWithType;
import sellatix.cms.idl.OnsError.xProvisionError;

/**
 * This interface is used to set some default parameters of the CMS.
 *
 */
public interface DefaultsOperations
{
    /**
     * Returns true if the CMS will raise a condition if an empty slot is detected. Otherwise false.
     * 
     * @return boolean    If the CMS will raise a condition if an empty slot is detected. Otherwise false.
     */ 
    boolean getRaiseConditionOnEmptySlot();

    /**
    * This method sets a default so that the CMS will raise a condition if an
    * empty slot is detected.
    * 
    * @param newRaiseConditionOnEmptySlot    New bool value.
    * 
    * @exception xInvalidOperation    Thrown if operation is invalid.
    */ 
    void setRaiseConditionOnEmptySlot(boolean newRaiseConditionOnEmptySlot)
        throws xInvalidOperation;

    /**
     * Returns whether incoming loopback alarms on ports undergoing
     * maintenance are reported.
     * 
     * @return boolean    True if incoming loopback alarms on ports undergoing
     * maintenance are reported.
     */
    boolean getShowLoopbackAlarmsOnPortsUndergoingMaintenance();

    /**
     * This method sets a default that will determine whether incoming loopback alarms
     * on ports undergoing maintenance will be reported or not.
     * 
     * @param newShowLoopbackAlarmsOnPortsUndergoingMaintenance    
     * 		Bool that will change the value returned by the
     * 		getShowLoopbackAlarmsOnPortsUndergoingMaintenance method.
     */
    void setShowLoopbackAlarmsOnPortsUndergoingMaintenance(boolean newShowLoopbackAlarmsOnPortsUndergoingMaintenance);

    /**
     * This method returns an array of sNamesWithType
     * structures.  The array contains entries for type-specific
     * variables and their values.
     * 
     * @return sNamesWithType[]    Name-value pair of all client defaults.
     */
    sNamesWithType[] getClientDefaults();

    /**
     * Sets the default value for the param name.
     * Any auditing of variables and values will be handled
     *  	in the implementation of this OPERATION.
     * 
     * @param varName    Key for the specified param.
     * @param value      Value to assign to the key.
     * 
     * @exception xProvisionError    Thrown if there is a provisioning error.
     */
    void setClientDefault (String varName, String value)
        throws xProvisionError;

    /**
    * Returns the value of the specified default.
    * 
    * @param varName    The key used to get a value.
    * 
    * @exception xProvisionError    Thrown if there is a provisioning error.
    * @exception xNoSuchDefault    Thrown if the Default does not exists.
    */
    String getClientDefault (String varName)
        throws xProvisionError,xNoSuchDefault;

    /**
     * Remove the specified default from the list of defaults.
     * 
     * @param varName                Name of the default you want delete.
     * @exception xProvisionError    Thrown if there is a provisioning error.
     * @exception xNoSuchDefault     Thrown if the Default does not exists.
     */
    void removeClientDefault(String varName)
        throws xProvisionError,xNoSuchDefault;
    
    /**
    * This method sets a default for circuit administrative state.
    * 
    * @param newCircuitAdminState    new default circuit administrative state
    * 
    * @exception xConfigError    Thrown if there is a configuration problem.
    * @exception xInvalidOperation    Thrown if operation is invalid.
    */
    void setDefaultCircuitAdminState(eAdminState newCircuitAdminState)
        throws xConfigError, xInvalidOperation;

    /**
     * This method returns the current default for circuit administrative state.
     * 
     * @return eAdminState   The default circuit administrative state
     * 
     * @exception xConfigError      Thrown if there is a configuration problem.
     * @exception xInvalidOperation Thrown if the Operation is invalid.
     */
    eAdminState getDefaultCircuitAdminState()
        throws xConfigError, xInvalidOperation;
    
    /**
     * If true, will allow UPSR creation over 1+1 spans.
     * 
     * @return boolean
     *      If true, will allow UPSR creation over 1+1 spans.
     */
    boolean allowUpsrOverOnePlusOne();

    /**
     * Set allow UPSRs over 1+1's.
     * 
     * @param allow   Set server to allow UPSR creation over 1+1.
     */
    void allowUpsrOverOnePlusOne(boolean allow);
} // DefaultsOperations interface
