package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;

/**
 * Interface definition: Trunk.
 * <p>
 * Generated from IDL definition of interface "Trunk".
 */
public interface TrunkOperations
    extends sellatix.cms.idl.Dwdm.GeneralOperations
{
    /**
     * Returns the dwdm number definitions.
     * 
     * @return the dwdm number definitions
     */
    public sellatix.cms.idl.Dwdm.sDwdmNumberDefinition[] dwdmNumberDefinitions();

    /**
     * Retrieves an array of sTrunkLineAttributes associated with all of the
     * interfaces on a given slot.
     * 
     * @param slot
     *            the slot number
     * @return an array of sTrunkLineAttributes
     */
    public sellatix.cms.idl.Dwdm.sTrunkLineAttributes[] getLineInterfacesOnSlot(final int slot);

    /**
     * Sets the wavelength (nano-meter) for a Dwdm port on line card.
     * 
     * @param interfaceIndex
     *            interface index
     * @param value
     *            wavelength value
     * @throws xWrongInterfaceType
     *             exception
     * @throws xDetailedConfigError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void setWavelength(final int interfaceIndex, final sellatix.cms.idl.Common.eWavelength value) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the trunk port wavelength (nano-meter) <br>
     * Valid interface: Dwdm Line port
     * 
     * @param ifidx
     *            interface index
     * @return trunk port wavelength
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public sellatix.cms.idl.Common.eWavelength getWavelength(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Enables/Disables the ODUk maintenance signal(s) <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifIndex
     *            interface index
     * @param enable
     *            OTN status flag
     * @param fecMode
     *            the fecMode
     * @param mappingType
     *            the mappingType
     * @throws xWrongInterfaceType
     *             exception
     * @throws xDetailedConfigError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void enableOTN(final int ifIndex, final boolean enable, final sellatix.cms.idl.Dwdm.eDwdmFecMode fecMode, final sellatix.cms.idl.Dwdm.eMappingType mappingType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the status of the ODUk maintenance signals (AIS) <br>
     * True indicates that ODUk maintenance signals are enabled and False
     * indicates that they are disabled<br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @return OTN status flag
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public boolean getOTNStatus(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the FEC mode, it is setting by provisioning or changed by
     * hardware.<br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @return FEC mode
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public sellatix.cms.idl.Dwdm.eDwdmFecMode getFECMode(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the mapping type, it is setting by provisioning or changed by
     * hardware
     * 
     * @param ifidx
     *            interface index
     * @return MAPPING TYPE
     * @throws sellatix.cms.idl.If.xWrongInterfaceType
     *             exception
     * @throws sellatix.cms.idl.If.xNoSuchInterface
     *             exception
     */
    public sellatix.cms.idl.Dwdm.eMappingType getMappingType(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Adds a Tandem Connection Monitoring point. <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param tcm
     *            Tandem Monitor attributes
     * @throws xChannelInUse
     *             exception
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoMoreChannels
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void addTCM(final int ifidx, final sellatix.cms.idl.Dwdm.sTandemMonitor tcm) throws sellatix.cms.idl.Dwdm.xChannelInUse, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xNoMoreChannels, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * API for customer to delete a Tandem Connection Monitoring point <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param tcm
     *            sTandemMonitor
     * @throws xChannelInUse
     *             exception
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoMoreChannels
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void deleteTCM(final int ifidx, final sellatix.cms.idl.Dwdm.sTandemMonitor tcm) throws sellatix.cms.idl.Dwdm.xChannelInUse, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xNoMoreChannels, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * API for customers to get the list of Tandem Connection Monitoring
     * points <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @return list of Tandem Monitors
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public sellatix.cms.idl.Dwdm.sTandemMonitor[] getTCMList(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Sets the peer slot number(only 0 or 1) for an enhanced regenerator port
     * <br>
     * Valid interface: Dwdm Line port of ONS15454 with enhanced regen cards
     * 
     * @param ifidx
     *            interface index
     * @param peerSlot
     *            regen peer slot value(0/1)
     * @throws xConfigError
     *             exception
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void setRegenPeerSlot(final int ifidx, final short peerSlot) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Sets the peer slot index; for both enhanced and conventional regens.
     * 
     * @param ifidx
     *            interface index
     * @param peerSlotIndex
     *            slot index
     * @throws sellatix.cms.idl.If.xConfigError
     *             exception
     * @throws sellatix.cms.idl.If.xWrongInterfaceType
     *             exception
     * @throws sellatix.cms.idl.If.xNoSuchInterface
     *             exception
     */
    public void setRegenPeerSlotIndex(final int ifidx, final int peerSlotIndex) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Gets the peer slot number (only 0 or 1) for an enhanced regenerator port
     * <br>
     * Valid interface: Dwdm Line port of ONS15454 line cards
     * 
     * @param ifidx
     *            interface index
     * @return peer slot value
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public short getRegenPeerSlot(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * For both enhanced and conventional regens. Returns slot
     * index
     * 
     * @param ifidx
     *            interface index
     * @return peer slot index
     * @throws sellatix.cms.idl.If.xWrongInterfaceType
     *             exception
     * @throws sellatix.cms.idl.If.xNoSuchInterface
     *             exception
     */
    public int getRegenPeerSlotIndex(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Enables/Disables FTFL (Fault Type and Fault Location) Status.<br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifIndex
     *            interface index
     * @param enable
     *            FTFL status flag
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void enableFTFL(final int ifIndex, final boolean enable) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the status of the FTFL <br>
     * True indicates that FTFL is enabled and False indicates that it is
     * disabled<br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @return FTFL status flag
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public boolean getFTFLStatus(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the current LineDeclareSfBer by looking in the provisioned
     * declaration
     * 
     * @param ifidx
     *            interface index
     * @return the SfBer level value
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public short getLineDeclareSfBerLevel(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the current LineDeclareSdBer by looking in the provisioned
     * declaration
     * 
     * @param ifidx
     *            interface index
     * @return the SDBer level value
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public short getLineDeclareSdBerLevel(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Sets the line SD Bit Error Rate (SD -- signal degraded).
     * 
     * @param ifidx
     *            interface index
     * @param level
     *            SD Li-BER level
     * @throws xConfigError
     *             exception
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void setLineDeclareSdBerLevel(final int ifidx, final short level) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the optical Data Unit k performance monitoring. <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param isCurrent
     *            performance monitoring type
     * @param interval
     *            interval type
     * @param version
     *            version
     * @return sOTNLinePmStats
     * @throws xWrongInterfaceType
     *             exception
     * @throws xInternalCommError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public sellatix.cms.idl.Dwdm.sOTNLinePmStats getOTNStats(final int ifidx, final boolean isCurrent, final sellatix.cms.idl.Common.eIntervalType interval, final short version) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the Forward Error Correction performance monitoring data. <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param interval
     *            interval type
     * @param version
     *            version
     * @return sDwdmFECPmStats
     * @throws xWrongInterfaceType
     *             exception
     * @throws xInternalCommError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public sellatix.cms.idl.Dwdm.sDwdmFECPmStats getFECStats(final int ifidx, final sellatix.cms.idl.Common.eIntervalType interval, final short version) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Clears the OTN performance monitoring(Pm) statistics <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param isCurrent
     *            performance monitoring type
     * @param interval
     *            interval type
     * @throws xWrongInterfaceType
     *             exception
     * @throws xInternalCommError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void clearOTNStats(final int ifidx, final boolean isCurrent, final sellatix.cms.idl.Common.eIntervalType interval) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Clears the OTN performance monitoring registers statistics <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param isCurrent
     *            performance monitoring type
     * @param interval
     *            interval type
     * @param reg
     *            PM register
     * @throws xWrongInterfaceType
     *             exception
     * @throws xInternalCommError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void clearOTNStatsByRegister(final int ifidx, final boolean isCurrent, final sellatix.cms.idl.Common.eIntervalType interval, final int reg) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Clears the FEC performance monitoring(Pm) statistics <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param isCurrent
     *            performance monitoring type
     * @param interval
     *            interval type
     * @throws xWrongInterfaceType
     *             exception
     * @throws xInternalCommError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void clearFECStats(final int ifidx, final boolean isCurrent, final sellatix.cms.idl.Common.eIntervalType interval) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Clears the FEC performance monitoring registers statistics <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param isCurrent
     *            performance monitoring type
     * @param interval
     *            interval type
     * @param reg
     *            PM register
     * @throws xWrongInterfaceType
     *             exception
     * @throws xInternalCommError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void clearFECStatsByRegister(final int ifidx, final boolean isCurrent, final sellatix.cms.idl.Common.eIntervalType interval, final int reg) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Gets OTN statistics in bulk.
     * 
     * @param ifidx
     *            interface index
     * @param list
     *            list of OTN statistics
     * @throws xInternalCommError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void getBulkOTNStats(final int ifidx, final sellatix.cms.idl.Dwdm.sBulkOTNPmStatsListHolder list) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Gets FEC statistics in bulk.
     * 
     * @param ifidx
     *            interface index
     * @param list
     *            list of FEC statistics
     * @throws xInternalCommError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void getBulkFECStats(final int ifidx, final sellatix.cms.idl.Dwdm.sBulkFECPmStatsListHolder list) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Sets the OTN(optical transport network) threshold values.<br>
     * checkOnly the bit corresponding to the threshold is set to one.<br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param thresholds
     *            OTN threshold
     * @param isCurrent
     *            performance monitoring type
     * @param monitorType
     *            Near-end(CE,EFS,ES,SES,UAS) or Far-end (CE,EFS,ES,SES,UAS)
     * @param interval
     *            interval type
     * @throws xConfigError
     *             exception
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void setOTNThresholds(final int ifidx, final sellatix.cms.idl.Dwdm.sOTNThresholds thresholds, final boolean isCurrent, final sellatix.cms.idl.Common.eIntervalType interval, final sellatix.cms.idl.Dwdm.eMonitorType monitorType) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the OTN PM thresholds. <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param isCurrent
     *            performance monitoring type
     * @param monitorType
     *            Near-end(CE,EFS,ES,SES,UAS) or Far-end (CE,EFS,ES,SES,UAS)
     * @param interval
     *            interval type
     * @return OTN threshold
     * @throws xWrongInterfaceType
     *             intrerface type does not match port
     * @throws xNoSuchInterface
     *             exception
     */
    public sellatix.cms.idl.Dwdm.sOTNThresholds getOTNThresholds(final int ifidx, final boolean isCurrent, final sellatix.cms.idl.Common.eIntervalType interval, final sellatix.cms.idl.Dwdm.eMonitorType monitorType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Sets the Forward Error Correction Pm(performance monitoring) threshold
     * values <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param thresholds
     *            FEC Pm threshold
     * @param interval
     *            interval type
     * @throws xConfigError
     *             exception
     * @throws xWrongInterfaceType
     *             exception
     * @throws xProvisionError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void setFECThresholds(final int ifidx, final sellatix.cms.idl.Dwdm.sFECPmThresholds thresholds, final sellatix.cms.idl.Common.eIntervalType interval) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the Forward Error Correction performance monitoring thresholds
     * <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param interval
     *            interval type
     * @return sFECPmThresholds
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public sellatix.cms.idl.Dwdm.sFECPmThresholds getFECThresholds(final int ifidx, final sellatix.cms.idl.Common.eIntervalType interval) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the current Payload Label(PL)
     * 
     * @param ifidx
     *            interface index
     * @param typ
     *            monitor type
     * @return PayLoad label
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public byte getCurrentPayloadLabel(final int ifidx, final sellatix.cms.idl.Dwdm.eMonitorType typ) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns Send Oduk TTI Trace
     * 
     * @param ifidx
     *            interface index
     * @param typ
     *            monitor type
     * @param traceMode
     *            holder receiving the send trace
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void getSendTTITrace(final int ifidx, final sellatix.cms.idl.Dwdm.eMonitorType typ, final org.omg.CORBA.StringHolder traceMode) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Sets Send Oduk TTI Trace. The TTI is used to identify the paths in the
     * network <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param monitorType
     *            monitor type
     * @param sendTTI
     *            send trace
     * @throws sellatix.cms.idl.If.xConfigError
     *             exception
     * @throws sellatix.cms.idl.If.xWrongInterfaceType
     *             exception
     * @throws sellatix.cms.idl.If.xNoSuchInterface
     *             exception
     */
    public void setSendTTITrace(final int ifidx, final sellatix.cms.idl.Dwdm.eMonitorType monitorType, final String sendTTI) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Gets Expected TTI Trace
     * 
     * @param ifidx
     *            interface index
     * @param typ
     *            monitor type
     * @param traceMode
     *            holder receiving the expected trace
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void getExpectedTTITrace(final int ifidx, final sellatix.cms.idl.Dwdm.eMonitorType typ, final sellatix.cms.idl.Dwdm.tTraceArrayHolder traceMode) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Sets Expected TTI Trace
     * 
     * @param ifidx
     *            interface index
     * @param typ
     *            monitor type
     * @param expectedTTITraceName
     *            name
     * @throws xConfigError
     *             exception
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void setExpectedTTITrace(final int ifidx, final sellatix.cms.idl.Dwdm.eMonitorType typ, final String expectedTTITraceName) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Gets Received TTI Trace. <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param typ
     *            monitor type
     * @param traceMode
     *            holder receiving the received trace
     * @throws xWrongInterfaceType
     *             exception
     * @throws xInternalCommError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void getReceivedTTITrace(final int ifidx, final sellatix.cms.idl.Dwdm.eMonitorType typ, final sellatix.cms.idl.Dwdm.tTraceArrayHolder traceMode) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Sets the Trace mode on either OTU/ODUk/ODUt(1G). <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param typ
     *            monitor type
     * @param traceMode
     *            the traceMode
     * @throws xConfigError
     *             exception
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void setTTITraceMode(final int ifidx, final sellatix.cms.idl.Dwdm.eMonitorType typ, final sellatix.cms.idl.Dwdm.eTraceMode traceMode) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Gets Trace mode on either OTU/ODUk/ODUt(1G). <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param typ
     *            monitor type
     * @return trace mode
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public sellatix.cms.idl.Dwdm.eTraceMode getTTITraceMode(final int ifidx, final sellatix.cms.idl.Dwdm.eMonitorType typ) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Sets Trace format. <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param typ
     *            monitor type
     * @param traceFormat
     *            the traceFormat
     * @throws xConfigError
     *             exception
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public void setTTITraceFormat(final int ifidx, final sellatix.cms.idl.Dwdm.eMonitorType typ, final sellatix.cms.idl.Dwdm.eTraceFormat traceFormat) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns Trace format. <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @param typ
     *            monitor type
     * @return trace format
     * @throws xWrongInterfaceType
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public sellatix.cms.idl.Dwdm.eTraceFormat getTTITraceFormat(final int ifidx, final sellatix.cms.idl.Dwdm.eMonitorType typ) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Sets the Default for all interfaces of {@link eEqType equpType} of Line
     * {@link eEqType lineType} and the given SD Bit Error Rate (SD = SIGNAL
     * DEGRADED)<br>
     * Valid interface: Optical Platform card
     * 
     * @param equipmentType
     *            equipment type
     * @param lineType
     *            line type
     * @param level
     *            SD Li-BER level
     * @throws xConfigError
     *             exception
     * @throws xUnsupportedOperation
     *             exception
     * @throws xNoSuchEquipment
     *             exception
     */
    public void setDefaultLineSdBerLevel(final sellatix.cms.idl.Equipment.eEqType equipmentType, final sellatix.cms.idl.Equipment.eEqType lineType, final short level) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;

    /**
     * Returns the default line SD Bit Error Rate level on the given equipment <br>
     * Valid interface: Optical Platform card
     * 
     * @param equipmentType
     *            equipment type
     * @param lineType
     *            line type
     * @return default SD Bit Error Rate level
     * @throws xUnsupportedOperation
     *             exception
     * @throws xNoSuchEquipment
     *             exception
     */
    public short getDefaultLineSdBerLevel(final sellatix.cms.idl.Equipment.eEqType equipmentType, final sellatix.cms.idl.Equipment.eEqType lineType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;

    /**
     * Set trunk type on all interfaces of equipmentType
     * <br>
     * Valid interface: Dwdm Line port of ONS 15454 & 15310
     * 
     * @param thisEqTypes
     *            equipment type
     * @param pluggable
     *            pluggable type
     * @param line
     *            line type
     * @param g709OTN
     *            g709 Optical flag
     * @param fecType
     *            FEC type
     * @throws xConfigError
     *             exception
     * @throws xUnsupportedOperation
     *             exception
     * @throws xNoSuchEquipment
     *             exception
     */
    public void setDefaultDwdmPluggableType(final sellatix.cms.idl.Equipment.eEqType thisEqTypes, final sellatix.cms.idl.Equipment.eEqType pluggable, final sellatix.cms.idl.Equipment.eEqType line, final boolean g709OTN, final sellatix.cms.idl.Dwdm.eDwdmFecMode fecType) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;

    /**
     * Returns G709 Optical type
     * 
     * @param equipmentType
     *            equipment type
     * @return true indicated that it as G709 OTN is enabled on all interfaces
     * @throws xUnsupportedOperation
     *             exception
     * @throws xNoSuchEquipment
     *             exception
     */
    public boolean getDefaultG709OTN(final sellatix.cms.idl.Equipment.eEqType equipmentType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;

    /**
     * Returns FEC type of associated linecard equipment type
     * 
     * @param equipmentType
     *            equipment type
     * @return Forward Error Correction type
     * @throws xUnsupportedOperation
     *             exception
     * @throws xNoSuchEquipment
     *             exception
     */
    public sellatix.cms.idl.Dwdm.eDwdmFecMode getDefaultFECMode(final sellatix.cms.idl.Equipment.eEqType equipmentType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;

    /**
     * Sets the OTN(Optical Transport Network) threshold values on all
     * interfaces of equipment types to {@link eEqType eqTypes} of type port
     * group checkOnly the bit corresponding to the threshold is set to one.<br>
     * Note: Port Group can only be set with either Near-end(CE/EFS/ES/SES/UAS)
     * or Far-end CE/EFS/ES/SES/UAS) PMs<br>
     * Valid interface: Optical Platform card
     * 
     * @param eqTypes
     *            equipment Type
     * @param lineType
     *            line Type
     * @param isCurrent
     *            performance monitoring type
     * @param interval
     *            interval type
     * @param monitorType
     *            Near-end(CE,EFS,ES,SES,UAS) or Far-end (CE,EFS,ES,SES,UAS)
     * @param thresholds
     *            OTN threshold
     * @throws xConfigError
     *             exception
     * @throws xUnsupportedOperation
     *             exception
     * @throws xNoSuchEquipment
     *             exception
     */
    public void setDefaultOTNThresholds(final sellatix.cms.idl.Equipment.eEqType eqTypes, final sellatix.cms.idl.Equipment.eEqType lineType, final boolean isCurrent, final sellatix.cms.idl.Common.eIntervalType interval, final sellatix.cms.idl.Dwdm.eMonitorType monitorType, final sellatix.cms.idl.Dwdm.sOTNThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;

    /**
     * Returns the OTN (Optical Transport Network) threshold values <br>
     * Valid interface: Optical Platform card
     * 
     * @param equipmentType
     *            equipment type
     * @param lineType
     *            line type
     * @param isCurrent
     *            performance monitoring type
     * @param interval
     *            interval type
     * @param monitorType
     *            Near-end(CE,EFS,ES,SES,UAS) or Far-end (CE,EFS,ES,SES,UAS)
     * @return OTN threshold
     * @throws xUnsupportedOperation
     *             exception
     * @throws xNoSuchEquipment
     *             exception
     */
    public sellatix.cms.idl.Dwdm.sOTNThresholds getDefaultOTNThresholds(final sellatix.cms.idl.Equipment.eEqType equipmentType, final sellatix.cms.idl.Equipment.eEqType lineType, final boolean isCurrent, final sellatix.cms.idl.Common.eIntervalType interval, final sellatix.cms.idl.Dwdm.eMonitorType monitorType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;

    /**
     * Sets global mapping type
     * 
     * @param equipmentType
     *            equipment type
     * @param mappingType
     *            mapping type
     * @throws xConfigError
     *             exception
     * @throws xUnsupportedOperation
     *             exception
     * @throws xNoSuchEquipment
     *             exception
     */
    public void setDefaultMappingType(final sellatix.cms.idl.Equipment.eEqType equipmentType, final sellatix.cms.idl.Dwdm.eMappingType mappingType) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;

    /**
     * Returns mapping type
     * 
     * @param equipmentType
     *            equipment type
     * @return mapping type
     * @throws xUnsupportedOperation
     *             exception
     * @throws xNoSuchEquipment
     *             exception
     * @throws xConfigError
     */
    public sellatix.cms.idl.Dwdm.eMappingType getDefaultMappingType(final sellatix.cms.idl.Equipment.eEqType equipmentType) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;

    /**
     * Sets Forward Error Correction PM(performance monitoring) threshold
     * 
     * @param equipmentType
     *            equipment type
     * @param lineType
     *            line type
     * @param interval
     *            interval type
     * @param fecMode
     *            Forward Error Correction mode as per the provisioning
     * @param thresholds
     *            FEC Pm threshold
     * @throws xConfigError
     *             exception
     * @throws xUnsupportedOperation
     *             exception
     * @throws xNoSuchEquipment
     *             exception
     */
    public void setDefaultFECThresholds(final sellatix.cms.idl.Equipment.eEqType equipmentType, final sellatix.cms.idl.Equipment.eEqType lineType, final sellatix.cms.idl.Common.eIntervalType interval, final sellatix.cms.idl.Dwdm.eDwdmFecMode fecMode, final sellatix.cms.idl.Dwdm.sFECPmThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;

    /**
     * Returns the Forward Error Correction threshold values<br>
     * Valid interface: Optical Platform card
     * 
     * @param equipmentType
     *            equipment type
     * @param lineType
     *            line type
     * @param interval
     *            interval type
     * @param fecMode
     *            Forward Error Correction mode as per the provisioning
     * @return sFECPmThresholds
     * @throws xUnsupportedOperation
     *             exception
     * @throws xNoSuchEquipment
     *             exception
     */
    public sellatix.cms.idl.Dwdm.sFECPmThresholds getDefaultFECThresholds(final sellatix.cms.idl.Equipment.eEqType equipmentType, final sellatix.cms.idl.Equipment.eEqType lineType, final sellatix.cms.idl.Common.eIntervalType interval, final sellatix.cms.idl.Dwdm.eDwdmFecMode fecMode) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;

    /**
     * Returns the Optical Data Unit k interval with valid count for performance
     * monitoring. <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @return current interval index
     * @throws xWrongInterfaceType
     *             exception
     * @throws xInternalCommError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public int getOTNPmValidIntervals(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Returns the Forward Error Correction interval with valid count for
     * performance monitoring. <br>
     * Valid interface: Optical Platform Line(1GB,2.5GB, 10GB)
     * 
     * @param ifidx
     *            interface index
     * @return current interval index
     * @throws xWrongInterfaceType
     *             exception
     * @throws xInternalCommError
     *             exception
     * @throws xNoSuchInterface
     *             exception
     */
    public int getFECPmValidIntervals(final int ifidx) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;
}
