package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;

public interface GeneralOperations
{
    /* getPassThruInterfacesOnSlot
     * Function returns a list of the PassThru interface attributes that can be found on the
     * given slot.
     * 
     * slotID The id of the slot on which the PassThru interface is to be found.
     */
    sPassThruAttributes [] getPassThruInterfacesOnSlot(int slotID);

    /* getGFPInterfacesOnSlot
     * Function returns a list of the GFP interface attributes that can be found on the
     * given slot.
     * 
     * slotID The id of the slot on which the GFPs are to be found.
     */
    sGFPAttributes[] getGFPInterfacesOnSlot(int slotID);

    /* getDwdmCardConfig
     * This function returns an sDwdmCardConfig structure for the DWDM card interface
     * with the player given by interfaceID.
     * 
     * interfaceID The PortID the DWDM card interface that is to be processed.
     * 
     * Exceptions:
     * xWrongInterfaceType
     * xNoSuchInterface
     */
    sDwdmCardConfig getDwdmCardConfig(int interfaceID) 
    throws xWrongInterfaceType, xNoSuchInterface;    

    /* setDwdmCardConfig
     * This function sets the configuration for a DwdmCard.
     * 
     * interfaceID The interface id of the card that is to be configured.
     * cardConfig An sDwdmCardConfig object containing the card configuration.
     * 
     * Exceptions:
     * xWrongInterfaceType
     * xDetailedConfigError
     * xNoSuchInterface
     */
    void setDwdmCardConfig(int interfaceID, sDwdmCardConfig cardConfig)
    throws xWrongInterfaceType, xDetailedConfigError, xNoSuchInterface;

    /* setDwdmCardConfigWithPeerIndex
     * This function sets the configuration for a DwdmCard and specifies the 
     * interfaceID of the card this one is protected by.
     * 
     * interfaceID The interface id of the card that is to be configured.
     * config An sDwdmCardConfig object containing the card configuration.
     * 
     * Exceptions:
     * xWrongInterfaceType
     * xDetailedConfigError
     * xNoSuchInterface
     */
    void setDwdmCardConfigWithPeerIndex(int interfaceID, sDwdmCardConfig config)
    throws xWrongInterfaceType, xDetailedConfigError, xNoSuchInterface;      

    /* getLineType
     * This function reports the method of transmitting for signals on the
     * interface with the given interface ID.
     * 
     * Exceptions:
     * xWrongInterfaceType
     * xNoSuchInterface
     */
    eDwdmLineType getLineType(int interfaceID)throws xWrongInterfaceType, xNoSuchInterface;

    /* getPayloadType
     * This function reports the payload type being sent on the interface
     * with the given interface ID.
     * 
     * Exceptions:
     * xWrongInterfaceType
     * xNoSuchInterface
     */
    ePayloadType getPayloadType(int interfaceID)throws xWrongInterfaceType, xNoSuchInterface;

    /* getDataRate
     * This function reports the Rate of interface with the given 
     * interface ID.
     * 
     * Exceptions:
     * xWrongInterfaceType
     * xNoSuchInterface
     */
    eDataRate getDataRate(int interfaceID)throws xWrongInterfaceType, xNoSuchInterface;
    
    /* getLineCurrentlyActive
     * This function determines whether or not a card's interface has signal come
     * from a port or is unused.
     *  
     * interfaceID The interface ID of the interface to process.
     * 
     * Exceptions:
     * xWrongInterfaceType
     * xNoSuchInterface
     */
    boolean getLineCurrentlyActive(int interfaceID)throws xWrongInterfaceType, xNoSuchInterface;
    
    /* clearLineStats
     * This function clears the line PM statistics of lines on cards.  The line type must be specified,
     * because on some cards several types of line can exist at the same time, and only one of the line 
     * types is active.
     * 
     * interfaceID The interface ID of the line to clear statistics on
     * clearActiveLinePm If this is true, then PM for ACTIVE lines will be cleared.  If false,
     *                   PM for INACTIVE lines will be cleared. (IF there is only one type of active
     *                   line, set this value to true)
     * interval The stat interval to request line stats from.
     * 
     * Exceptions:
     * xWrongInterfaceType
     * xInternalCommError
     * xNoSuchInterface
     */
    void clearLineStats(int interfaceID, boolean clearActiveLinePm, eIntervalType interval)
    throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;    
    
    /* clearOpticsStats
     * This function is used to clear the Optics PM register set associated with a card interface.
     * 
     * interfaceID The interface ID of the Optics to set the clear bit for.
     * intervalType The time interval that the Optics is to be clearied for.
     * 
     * Exceptions:
     * xWrongInterfaceType
     * xInternalCommError
     * xNoSuchInterface
     */
    void clearOpticsStats(int interfaceID, eIntervalType intervalType)
    throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;
    
    /* clearOpticsStatsByRegister
     * This function is used to clear the Optics PM register set associated with a card interface
     * for a single measurement type.
     * 
     * interfaceID The interface ID of the Optics whose stats are to be cleared.
     * intervalType The time interval that the Optics is to be cleared for.
     * measureTypeBitmask A bit-mask of the measurements to be cleared.
     * 
     * Exceptions:
     * xWrongInterfaceType
     * xInternalCommError
     * xNoSuchInterface
     */
    void clearOpticsStatsByRegister(int interfaceID, eIntervalType intervalType,
                                      int measureTypeBitmask)
    throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;    

    /* clear8B10BStats
    * This function is used to clear the 8B10B PM register set associated with the card interface, 
    * which include 8B10B Pm (E0) Block Error Rate and LCV registers.
    * interfaceID - The interface ID of the Sonet line to process.
    * intervalType - 15 minute or 24 hour pm statistics.
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xInternalCommError
    * xNoSuchInterface
    */
   void clear8B10BStats(int interfaceID, eIntervalType intervalType) 
   throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;    
    
   /* clear8B10BStatsByRegister
    * This function is used to clear the 8B10B PM register set associated with the card interface, 
    * which include 8B10B Pm (E0) Block Error Rate and LCV registers.
    *  
    * interfaceID The interface ID of the Sonet line to process.
    * intervalType The time interval associated with the statistics to be cleared.
    * measureTypeBitmask A bit-mask of the measurements to be cleared.
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xInternalCommError
    * xNoSuchInterface
    */
   void clear8B10BStatsByRegister(int interfaceID, eIntervalType intervalType, int measureTypeBitmask) 
   throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;  
   
   /* getLineStats
    * This function retrieves the performance monitoring statistics for the line layer on lines
    * on DWDM cards.  The parameter pmType specifies which pm register set to get the statistics
    * from. ALS, LASER_HIGH, LASER_LOW should be requested using the Optics stats call.
    * 
    * interfaceID The interface ID of the DWDM line to get statistics for
    * getActiveLinePm This tells the card whether to get PM for active or inactive line.
    *                       If only one type of line is used on the card (ADM10G), this will be ignored.
    *                       A value of TRUE will return active line PM, FALSE will return inactive PM.
    * intervalType this is either 15 minute or 24 hour pm statistics.
    * measureCountsBack How long ago this PM is to be collected. 
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xInternalCommError
    * xNoSuchInterface
    */
   sLinePmStats getLineStats (int interfaceID, boolean getActiveLinePm, eIntervalType intervalType, short measureCountsBack)
   throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;     
   
   /* getOpticsStats
    * This function get's an sOpticsStats structure for the card interface with the
    * ID specified in interfaceID.  Intervals specify how far back the comport 
    * CMS has between it and the actual hardware.
    * 
    * interfaceID The interface ID of the Optics for which to get the structure.
    * intervalType The time interval associated with the statistics to be retrieved.
    * measureCountsBack Indicates how long ago this PM is to be collected
    * 
    * Exceptions:
    * cerCmsErrorHandler::xWrongInterfaceType
    * xInternalCommError
    * xNoSuchInterface
    */
   sOpticsPmStats getOpticsStats(int interfaceID, eIntervalType intervalType, short measureCountsBack) 
   throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;
   
   /* get8B10BStats
    * This function gets the 8B10B Pm (E0) Block Error Rate and LCV statistics associated with the 
    * card interface.
    * 
    * interfaceID - The interface ID of the Sonet line to process.
    * intervalType - 15 minute or 24 hour pm statistics.
    * measureCountsBack - How long ago this PM is to be collected.
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xInternalCommError
    * xNoSuchInterface
    */
   s8B10BPmStats get8B10BStats(int interfaceID, eIntervalType intervalType, short measureCountsBack) 
   throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;

   /* set8B10BThresholds
    * This function is used to set the 8B10B PM Threshold Crossing Alert 
    * values for a card interface.
    * 
    * interfaceID The interface ID of the card to be processed.  
    * tca The TCA thresholds that will be programmed to the hardware.
    * intervalType The time interval associated with the TCA thresholds that will be programmed.
    * 
    * Exceptions:
    * cerCmsErrorHandler::xConfigError
    * cerCmsErrorHandler::xWrongInterfaceType
    * cerCmsErrorHandler::xNoSuchInterface
    */
   void set8B10BThresholds(int interfaceID, s8B10BPmThresholds tca, eIntervalType intervalType)
   throws xConfigError, xWrongInterfaceType, xNoSuchInterface;
   
   /* get8B10BThresholds
    * This function gets the PM Threshold Crossing Alert values for a card interface.
    * 
    * interfaceID - The interface ID of the card to be processed.  
    * intervalType - The time interval associated with the TCA thresholds to be retrieved.
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xNoSuchInterface
    */
   s8B10BPmThresholds get8B10BThresholds(int interfaceID, eIntervalType intervalType)
   throws xWrongInterfaceType, xNoSuchInterface;
   
   /* getBulkOpticsStats
    * This function gets all optics statics for all cards in the subrack.  This function is meant to
    * be used for the nightly snapshot of cached data, and is static in nature, meaning that if new
    * cards are inserted into the slots during the interval, they must be removed and reinserted back into the
    * slot to see the optics statistics.
    * 
    * subrackID The subrack id that the ports are in.
    * statsList The list of interface stats.
    * 
    * Exceptions:
    * xInternalCommError
    * xNoSuchInterface
    */
   void getBulkOpticsStats (int subrackID, sBulkOpticsPmStatsListHolder statsList)
   throws xInternalCommError, xNoSuchInterface;
   
   /* getBulk8B10BStats
    * This function gets all 8B10B statistics for all cards in the subrack.  This function is meant to
    * be used for the nightly snapshot of cached data, and is static in nature (it doesn't care what cards 
    * are present in the chassis...if a card is inserted in the slot after the fact, the CMS may or may not
    * provide 8b10B statistics for the newly inserted card -- usually for newly inserted cards
    * the CMS should still get 8B10B statistics).
    * 
    * subrackID The subrack ID that the ports are in
    * statsList The list of interface stats.
    * 
    * Exceptions:
    * xInternalCommError - This means that the card didn't respond in time.
    * xNoSuchInterface
    */
   void getBulk8B10BStats(int subrackID, sBulk8B10BPmStatsListHolder statsList)
   throws xInternalCommError, xNoSuchInterface;

   /* getOpticsPmValidIntervals
    * This function gets the number of 15 minute intervals that a line's optics PM statistics currently hold.  
    * This is to be called before trying to read a large number of historical intervals.  
    * 
    * interfaceID - The interface ID of the card to read the data from.
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xInternalCommError
    * xNoSuchInterface
    */
   int getOpticsPmValidIntervals(int interfaceID)
   throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;

   /* setLineThresholds
    * This function is used to set the PM Threshold Crossing Alert values for 
    * a card interface.
    * 
    * interfaceID The interface ID of the card to be processed.  
    * tca The TCA thresholds that will be programmed to the hardware.
    * 
    * Exceptions:
    * cerCmsErrorHandler::xConfigError
    * cerCmsErrorHandler::xWrongInterfaceType
    * cerCmsErrorHandler::xNoSuchInterface
    */
   void setLineThresholds(int interfaceID,sLineThresholds tca)
   throws xConfigError, xWrongInterfaceType, xNoSuchInterface;
   
   /* getLineThresholds
    * This function gets the line PM Threshold Crossing Alert values for a card interface.
    * 
    * interfaceID - The interface ID of the card to be processed.  
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xNoSuchInterface
    */
   sLineThresholds getLineThresholds(int interfaceID)
   throws xWrongInterfaceType, xNoSuchInterface;
   
   /* setOpticsTCAThresholds 
    * This function is used to program the Optics Threshold Crossing Alert values for 
    * an interface with an ID specified by interfaceID.
    * 
    * interfaceID - The interface ID to be used to devide which card to process.
    * tca - The TCA threshold values to be programmed into the interface.
    * intervalType - this is the time interval used to collect the stats used to calculate the alarm.
    * 
    * Exceptions:
    * cmserror::cerCmsErrorHandler::xConfigError
    * cmserror::cerCmsErrorHandler::xWrongInterfaceType
    * cmserror::cerCmsErrorHandler::xNoSuchInterface
    */
   void setOpticsTCAThresholds(int interfaceID, sLaserThresholds tca, eIntervalType intervalType)
   throws xConfigError, xWrongInterfaceType, xNoSuchInterface;
   
   /* getOpticsTCAThresholds
    * This function is used to read out the Optics Threshold Crossing Alert values for an interface with an ID specified by interfaceID.
    * 
    * interfaceID - The interface ID to be used to devide which card to process.
    * intervalTyp - The time interval associated with the TCA thresholds to be retrieved.
    * 
    * Exceptions:
    * cerCmsErrorHandler::xWrongInterfaceType
    * cerCmsErrorHandler::xNoSuchInterface
    */
   sLaserThresholds getOpticsTCAThresholds(int interfaceID, eIntervalType intervalTyp)
   throws xWrongInterfaceType, xNoSuchInterface; 
   
   /* setOpticsAlmThresholds 
    * This function is used to program the Optics alarm threshold values for 
    * an interface with an ID specified by interfaceID.
    * 
    * interfaceID - The interface ID to be used to devide which card to process.
    * alm - The ALM threshold values to be programmed into the interface.
    * 
    * Exceptions:
    * cmserror::cerCmsErrorHandler::xConfigError
    * cmserror::cerCmsErrorHandler::xWrongInterfaceType
    * cmserror::cerCmsErrorHandler::xNoSuchInterface
    */
   void setOpticsAlmThresholds(int interfaceID, sLaserThresholds alm)
   throws xConfigError, xWrongInterfaceType, xNoSuchInterface;
   
   /* getOpticsAlmThresholds
    * This function is used to read out the Optics ALM threshold values for an interface specified by interfaceID.
    * 
    * interfaceID - The interface ID to be used to devide which card to process.
    * 
    * Exceptions:
    * cerCmsErrorHandler::xWrongInterfaceType
    * cerCmsErrorHandler::xNoSuchInterface
    */
   sLaserThresholds getOpticsAlmThresholds(int interfaceID)
   throws xWrongInterfaceType, xNoSuchInterface; 
   
   /* getCardThresholds
    * This function is used to get the line/optics threshold crossing alert values for all ports on the 
    * given card.
    * 
    * interfaceID - The interface ID to get the thresholds for.
    * lineTcaList - Receives the list of thresholds.
    * 
    * Exceptions:
    * cerCmsErrorHandler::xNoSuchInterface
    */
   void getCardThresholds(int interfaceID, sLineThresholdsListHolder lineTcaList)
   throws xNoSuchInterface;
   
   /* setLoopback
    * This function is used to set the Loopback state of the interface
    * with the given interfaceID.
    * @param interfaceID is the PortId of the interface being set
    * @param loopback is the state of the loopback to be set.
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xDetailedConfigError
    * xNoSuchInterface
    */
   void setLoopback(int interfaceID, eLoopback loopback)
   throws xWrongInterfaceType, xDetailedConfigError, xNoSuchInterface;

   /* getLoopback
    * This function reports the loopback state for the
    * interface with the given interfaceID.
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xNoSuchInterface
    */
   eLoopback getLoopback(int interfaceID)throws xWrongInterfaceType, xNoSuchInterface;

   /* setTermMode
    * This function is used to set the line termination mode for an interface.
    * line termination mode of the line on the card with the given intefaceID
    * using the setting specified in the parameter termMode:
    * @param interfaceID is the PortId of the interface being set.
    * @param termMode is the terminate mode to be set on the interface. 
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xConfigError
    * xNoSuchInterface
    */
   void setTermMode(int interfaceID, eTermMode termMode)
   throws xWrongInterfaceType, xConfigError, xNoSuchInterface;
   
   /* getTermMode
    * This function is used to retrieve the line termination mode for an interface.
    * @param interfaceID is the PortId of the interface to process.
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xNoSuchInterface
    */
   eTermMode getTermMode(int interfaceID)
   throws xWrongInterfaceType, xNoSuchInterface;
   
   /* setAisSquelchMode
    * This function is used to configure Line Alarm Influences Data Enable (LIEN) 
    * the DWDM line interface with the given interfaceID.
    * @param interfaceID interface id of card to configure
    * @param aisSquelchMode mode of squelching
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xConfigError
    * xNoSuchInterface 
    */
   void setAisSquelchMode(int interfaceID, eAisSquelchMode aisSquelchMode)
   throws xWrongInterfaceType, xConfigError, xNoSuchInterface;

   /* getAisSquelchMode
    * This function is used to read whether Line Alarm Influences Data Enable (LIEN)
    * is enabled or disabled on the DWDM line interface with the given interfaceID.
    * @param interfaceID is the id of the interface being processed.
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xNoSuchInterface
    */
   eAisSquelchMode getAisSquelchMode(int interfaceID)
   throws xWrongInterfaceType, xNoSuchInterface;
   
   /* setMacAddress
    * This function is used to configure the MAC address associated with
    * the DWDM line interface with the given interfaceID.
    * @param interfaceID interface id of card to configure
    * @param address mac address
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xConfigError
    * xNoSuchInterface 
    */
   void setMacAddress(int interfaceID, sEtherMacAddr address)
   throws xWrongInterfaceType, xConfigError, xNoSuchInterface;

   /* getMacAddress
    * This function is used to get the MAC address for the DWDM line interface
    * with the given interfaceID.
    * @param interfaceID interface id of card to query
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xNoSuchInterface
    */
   sEtherMacAddr getMacAddress(int interfaceID)
   throws xWrongInterfaceType, xNoSuchInterface;
   
   /* setDefaultOpticsTCAThresholds
    * This function is used to set default pm threshold values for the giving card type,
    * termination mode of the line, and pm interval.
    * @param cardType the card type to which the alarm will be applied
    * @param lineTermMode the type of termination to which the alarm will be applied
    * @param pmInterval the pm interval to which the thresholds apply
    * @param alm the alarm to be applied as "default" to ALL card types of the type given.
    * 
    * Exceptions:
    * xConfigError
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   void setDefaultOpticsTCAThresholds(eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode, 
                                      eIntervalType pmInterval, sLaserThresholds alm)
   throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
   
   /* getDefaultOpticsTCAThresholds
    * This function is used to get default pm threshold values for the giving card type,
    * termination mode of the line, and pm interval.
    * @param cardType the card type to which the alarm will be applied
    * @param lineTermMode the type of termination to which the alarm will be applied
    * 
    * Exceptions:
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   sLaserThresholds getDefaultOpticsTCAThresholds(eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode, eIntervalType pmInterval)
   throws xUnsupportedOperation, xNoSuchEquipment;
   
   /* setDefaultOpticsAlmThresholds
    * This function is used to set default threshold values for the 
    * giving card type and termination mode of the line 
    * @param cardType the card type to which the alarm will be applied
    * @param lineTermMode the type of termination to which the alarm will be applied
    * @param alm the alarm to be applied as "default" to ALL card types of the type given.
    * 
    * Exceptions:
    * xConfigError
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   void setDefaultOpticsAlmThresholds(eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode
                                      , sLaserThresholds alm)
   throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
   
   /* getDefaultOpticsAlmThresholds
    * This function is used to get threshold values for the 
    * giving card type and termination mode of the line 
    * @param cardType the card type to which the alarm will be applied
    * @param lineTermMode the type of termination to which the alarm will be applied
    * 
    * Exceptions:
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   sLaserThresholds getDefaultOpticsAlmThresholds(eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode)
   throws xUnsupportedOperation, xNoSuchEquipment;

   /* setDefaultLinePmThresholdsByPayloadDataType
    * This function is used to set line threshold values for the 
    * giving card and interface type, 
    * providing pl (true) or no pl (false)
    * and pm interval
    * 
    * Exceptions:
    * xConfigError
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   void setDefaultLinePmThresholdsByPayloadDataType(eEqType eqType, eEqType otherEqType, 
                                                    eDataRate minimumAllowedInterfaceRate,
                                                    boolean providePayloadTypeLevelPm, 
                                                    eIntervalType pmInterval,
                                                    sellatix.cms.idl.SonetMedia.sLineThresholds thresholds)
   throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;

   /* getDefaultLinePmThresholdsByPayloadDataType
    * This function is used to get DEFAULT Threshold limit values for the
    * giving card, payload type and pm interval
    * 
    * Exceptions:
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByPayloadDataType(eEqType eqType, eEqType chassisType, 
                                                               eDataRate minimumAllowedInterfaceRate, 
                                                               boolean providePayloadTypeLevelPm, 
                                                               eIntervalType pmInterval)
   throws xUnsupportedOperation, xNoSuchEquipment;

   /* setDefault8B10BPmThresholds
    * This function is used to set DEFAULT 8B10B PM Threshold 
    * values for the giving card and interface type.
    * 
    * eqType - EqType of the card to apply new thresholds to.
    * otherEqType - Not used by this call.
    * tca - The thresholds to be applied.
    * 
    * Exceptions:
    * xConfigError
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   void setDefault8B10BPmThresholds(eEqType eqType, eEqType otherEqType,eDataRate rate, 
                                    eIntervalType pmInterval, s8B10BPmThresholds tca)
   throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;

   /* getDefault8B10BPmThresholds
    * This function is used to get DEFAULT Threshold limit values for 
    * the giving card, payload type and pm interval
    * get DEFAULT TCA Threshold limit values for 
    * the giving CardType and PayloadType 
    * 
    * Exceptions:
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   s8B10BPmThresholds getDefault8B10BPmThresholds(eEqType eqType, eEqType otherEqType, 
                                                  eDataRate eDataRate, eIntervalType pmInterval)
   throws xUnsupportedOperation, xNoSuchEquipment;
   
   /* setDefaultLinePmThresholdsByLineType
    * This function is used to set DEFAULT Threshold limit values for the
    * giving CardType and lineType
    * 
    * Exceptions:
    * xConfigError
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   void setDefaultLinePmThresholdsByLineType(eEqType eqType, eEqType otherEqType, 
                                             eDwdmLineType lineType, 
                                             boolean providePayloadTypeLevelPm, 
                                             eIntervalType pmInterval,
                                             sellatix.cms.idl.SonetMedia.sLineThresholds tca)
   throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;

   /* getDefaultLinePmThresholdsByLineType
    * This function is used to get DEFAULT Threshold limit values for the
    * giving CardType and lineType
    * 
    * Exceptions:
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByLineType(eEqType eqType, eEqType otherEqType, 
                                                        eDwdmLineType rate, 
                                                        boolean providePayloadTypeLevelPm, 
                                                        eIntervalType pmInterval)
   throws xUnsupportedOperation, xNoSuchEquipment;
   
   /* setDefaultSectionPmThresholdsByPayloadDataType
    * This function is used to set DEFAULT Section Threshold limit values for the
    * giving CardType and PayloadType and PmInterval
    * 
    * Exceptions:
    * xConfigError
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   void setDefaultSectionPmThresholdsByPayloadDataType(eEqType eqType, eEqType otherEqType, 
                                                       eDataRate minimumAllowedInterfaceRate, 
                                                       boolean providePayloadTypeLevelPm, 
                                                       eIntervalType pmInterval,
                                                       sSectionThresholds tca)
   throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;

   /* getDefaultSectionPmThresholdsByPayloadDataType
    * This function is used to get DEFAULT Section Threshold limit values for the
    * giving CardType, PayloadType and PmInterval
    * 
    * Exceptions:
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   sSectionThresholds getDefaultSectionPmThresholdsByPayloadDataType(eEqType eqType, eEqType otherEqType, 
                                                                     eDataRate rate, 
                                                                     boolean providePayloadTypeLevelPm, 
                                                                     eIntervalType pmInterval)
   throws xUnsupportedOperation, xNoSuchEquipment;

   /* setDefaultSectionPmThresholdsByLineType 
    * This function is used to set DEFAULT Section Threshold limit values for the
    * giving CardType and lineType
    * 
    * Exceptions:
    * xConfigError
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   void setDefaultSectionPmThresholdsByLineType(eEqType eqType, eEqType otherEqType, 
                                                eDwdmLineType lineType, 
                                                boolean providePayloadTypeLevelPm, 
                                                eIntervalType pmInterval,
                                                sSectionThresholds tca)
   throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;

   /* getDefaultSectionPmThresholdsByLineType
    * This function is used to get DEFAULT Section Threshold 
    * limit values for the giving CardType and lineType
    * 
    * Exceptions:
    * xUnsupportedOperation
    * xNoSuchEquipment
    */
   sSectionThresholds getDefaultSectionPmThresholdsByLineType(eEqType eqType, eEqType otherEqType, 
                                                              eDwdmLineType lineType, 
                                                              boolean providePayloadTypeLevelPm, 
                                                              eIntervalType pmInterval)
   throws xUnsupportedOperation, xNoSuchEquipment;

   /* setDefaultDwdmConfigData
    * this sets some default configuration data to be used when creating a new dwdm card
    * 
    */
   void setDefaultDwdmConfigData(eEqType eqType, 
                                 eTermMode termMode, 
                                 eAisSquelchMode aisSquelchMode)
   throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
   
   /* getDefaultTermMode
    * get the default termination mode for new cards that are created
    * 
    */
   eTermMode getDefaultTermMode(eEqType eqType)
   throws xUnsupportedOperation, xNoSuchEquipment;
   
   /* getDefaultAisSquelchMode
    * get the default AIS LIEN enabled flag for new cards
    * 
    */
   eAisSquelchMode getDefaultAisSquelchMode(eEqType eqType)
   throws xUnsupportedOperation, xNoSuchEquipment;

   /* getOpticsCurrentValues
    * this function retrieves the current input an output power of the card
    * with interface id given by interfaceID.
    * 
    * Exceptions:
    * xWrongInterfaceType
    * xNoSuchInterface
    * xInternalCommError
    * xUnsupportedOperation
    */
   sOpticsCurrentValues getOpticsCurrentValues(int interfaceID)
   throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface;
}
