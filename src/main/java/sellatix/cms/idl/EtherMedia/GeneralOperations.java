package sellatix.cms.idl.EtherMedia;

/**
* Operations for Ethernet100Media devices.
*/
public interface GeneralOperations {

	/**
	* <p>Get 100Mbs Ethernet and SCON interfaces on specified equipment slot.</p>
	* @param slotId Index into slot-level table of this slot.
	* @return The 100Mbs interfaces contained in specified slot.
	*/
	sellatix.cms.idl.EtherMedia.sEtherAttributes[] getInterfacesOnSlot(int slotId);

	/**
	* <p>Get Ethernet interface info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Infomation about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sLineInfo getLineInfo(int interfaceId) throws sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get Ethernet interface admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Admin information about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sLineAdminInfo getLineAdminInfo(int interfaceId) throws sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Set Ethernet interface admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @param lineAdminInfo Admin information to be set.
	* @exception sellatix.cms.idl.EtherMedia.xInvalidMauType 
	*/
	void setLineAdminInfo(int interfaceId, sellatix.cms.idl.EtherMedia.sLineAdminInfo lineAdminInfo) throws sellatix.cms.idl.EtherMedia.xInvalidMauType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Set Ethernet interface admin info NOT propagated to manifest.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @param lineAdminInfo Admin information to be set.
	*/
	void setLineAdminInfoNoProv(int interfaceId, sellatix.cms.idl.EtherMedia.sLineAdminInfo lineAdminInfo) throws sellatix.cms.idl.EtherMedia.xInvalidMauType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get Ethernet interface stats.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Performance data for the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sEtherStats getLineStats(int interfaceId) throws sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get Ethernet Stats Line Last Cleared Time.</p>
	* @param ifId Index into list of the equipment level collection.
	* @return The last cleared time in UTC seconds.
	*/
	int getStatsLineLastClearedTime(int ifId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Clear Ethernet interface stats.</p>
	* @param interfaceId Index into list of the equipment level collection.
	*/
	void clearLineStats(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get GMAC Line Info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return This structure contains info about a gigabit Ethernet line. It contains the objects defined for L1 Information Record for SONET in Core Services.
	*/
	sellatix.cms.idl.EtherMedia.sGmacLineInfo getGmacLineInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get GMAC Line Stats.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return This function returns the current 15 minute statistics for the gigabit Ethernet ports. The stats returned are only those supported by the GMAC chip.
	*/
	sellatix.cms.idl.EtherMedia.sEtherGmacStats getGmacLineStats(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>This function configures provisioned parameters like autonegotiation, flow control, FEC, and so
	forth which determine and affect basic link and MAC operation for the ESCON card.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @param gmacLineAdminInfo Data structure which contains fields which configureprovisioned parameters like autonegotiation, flow control, FEC, and so forth whichdetermine and affect basic link and MAC operation for the ESCON card.
	* @exception sellatix.cms.idl.If.xInvalidState 
	* @exception sellatix.cms.idl.EtherMedia.xInvalidMaxFrameSize 
	* @exception sellatix.cms.idl.OnsError.xProvisionError 
	*/
	void setGmacLineAdminInfo(int interfaceId, sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo gmacLineAdminInfo) throws sellatix.cms.idl.If.xInvalidState,sellatix.cms.idl.EtherMedia.xInvalidMaxFrameSize,sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.OnsError.xProvisionError,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Retrieve this device's provisioned parameters.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return These provisioned parameters describe various configurationalparameters required to bring up PHY and MAC and ensure proper link and MAC operation of this ONS system's Ethernet ports.
	*/
	sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo getGmacLineAdminInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>This function provisions parameters which help in resetting the remote partner, checking for Ethernet to Transponder inactivity, and setting high and low water marks for CE-1000-4 and TXP MR-4.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @param gmacLineAdminInfo Data structure which contains fields which cotnain provisioned parameters which help in various management functions of Ethernet to Transponder.
	* @exception sellatix.cms.idl.If.xInvalidState 
	* @exception sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue 
	* @exception sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioning 
	* @exception sellatix.cms.idl.EtherMedia.xUni2PortAutonegProvError 
	* @exception sellatix.cms.idl.OnsError.xProvisionError 
	* @exception sellatix.cms.idl.EtherMedia.xInvalidMaxFrameSize 
	* @exception sellatix.cms.idl.EtherMedia.xTransponderInvalidWithCircuits 
	*/
	void setGmacLineAdminInfo_4_01(int interfaceId, sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01 gmacLineAdminInfo) throws sellatix.cms.idl.If.xInvalidState,sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue,sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioning,sellatix.cms.idl.EtherMedia.xUni2PortAutonegProvError,sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.OnsError.xProvisionError,sellatix.cms.idl.If.xNoSuchInterface,sellatix.cms.idl.EtherMedia.xInvalidMaxFrameSize,sellatix.cms.idl.EtherMedia.xTransponderInvalidWithCircuits;

	/**
	* <p>This function retrieves parameters which help in resetting the remote partner, checking for Ethernet to Transponder inactivity and setting High and Low Water Marks.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Parameters which help in resetting the remote partner, checking for Ethernet to Transponder inactivity and setting High and Low Water Marks.
	*/
	sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01 getGmacLineAdminInfo_4_01(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get Txpd Line Stats.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return This function returns the current 15 minute statistics ffor the gigabit Ethernet ports. The statisitcs returned are only those supported by the TXPD chip.
	*/
	sellatix.cms.idl.EtherMedia.sEtherTxpdStats getTxpdLineStats(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get L2SC Ethernet Port Info.</p>
	* @param eqId Index into list of the equipment level collection.
	* @return This structure contains info about an L2SC Ethernet Port provisioning.
	*/
	sellatix.cms.idl.EtherMedia.sL2scEtherPortInfo getL2scEtherPortInfo(int eqId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get L2SC POS Port Info.</p>
	* @param eqId Index into list of the equipment level collection.
	* @return This structure contains info about an L2SC POS Port provisioning.
	*/
	sellatix.cms.idl.EtherMedia.sL2scPosPortInfo getL2scPosPortInfo(int eqId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.OnsError.xProvisionError,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get L2SC Ethernet port statistic</p>
	* @param eqId Index into list of the equipment level collection.
	* @return L2SC Ethernet port statistic
	*/
	sellatix.cms.idl.EtherMedia.sL2scEtherPortStats getL2scEtherPortStats(int eqId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get L2SC POS port statistic</p>
	* @param eqId Index into list of the equipment level collection.
	* @return L2SC POS port statistic
	*/
	sellatix.cms.idl.EtherMedia.sL2scPosPortStats getL2scPosPortStats(int eqId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Set G1K-4 XC Ether line admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @param lineAdminInfo Admin information to be set.
	* @exception sellatix.cms.idl.EtherMedia.xProvisioningError 
	* @exception sellatix.cms.idl.If.xInvalidState 
	*/
	void setAsapEtherLineAdminInfo(int interfaceId, sellatix.cms.idl.EtherMedia.sAsapEtherLineAdminInfo lineAdminInfo) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.EtherMedia.xProvisioningError,sellatix.cms.idl.If.xInvalidState,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get G1K-4 XC Ether line admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Admin information about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sAsapEtherLineAdminInfo getAsapEtherLineAdminInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get G1K-4 XC Ether Line information.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Information about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sAsapEtherLineInfo getAsapEtherLineInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Set ASAP POS Port admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @param asapPosPortAdminInfo Admin information to be set.
	* @exception sellatix.cms.idl.EtherMedia.xProvisioningError 
	*/
	void setAsapPosPortAdminInfo(int interfaceId, sellatix.cms.idl.EtherMedia.sAsapPosPortAdminInfo asapPosPortAdminInfo) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.EtherMedia.xProvisioningError,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get ASAP POS Port admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Admin information about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sAsapPosPortAdminInfo getAsapPosPortAdminInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get ASAP POS Port information.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Information about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sAsapPosPortInfo getAsapPosPortInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Set ML2MAPPER Ether line admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @param ml2MapperEtherLineAdminInfo Admin information to be set.
	* @exception sellatix.cms.idl.EtherMedia.xProvisioningError 
	* @exception sellatix.cms.idl.If.xInvalidState 
	*/
	void setML2MapperEtherLineAdminInfo(int interfaceId, sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo ml2MapperEtherLineAdminInfo) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.EtherMedia.xProvisioningError,sellatix.cms.idl.If.xInvalidState,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get ML2MAPPER Ether line admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Admin information about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo getML2MapperEtherLineAdminInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get default ML2 Mapper Ether admin info on backplane.</p>
	* @param equipmentType 
	* @param subTypeId 
	* @return Default ML2 Mapper Ether admin info stored on the backplane.
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo getDefaultML2MapperEtherLineAdminInfo(sellatix.cms.idl.Equipment.eEqType equipmentType, sellatix.cms.idl.Equipment.eEqType subTypeId) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>Set default ML2 Mapper Ether admin info on backplane.</p>
	* @param equipmentType 
	* @param subTypeId 
	* @param ml2MapperEtherLineAdminInfo Ether admin info to be set.
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	void setDefaultML2MapperEtherLineAdminInfo(sellatix.cms.idl.Equipment.eEqType equipmentType, sellatix.cms.idl.Equipment.eEqType subTypeId, sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo ml2MapperEtherLineAdminInfo) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>Set ML2MAPPER POS Port admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @param ml2PosPortAdminInfo Admin information to be set.
	* @exception sellatix.cms.idl.EtherMedia.xProvisioningError 
	*/
	void setML2PosPortAdminInfo(int interfaceId, sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo ml2PosPortAdminInfo) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.EtherMedia.xProvisioningError,sellatix.cms.idl.If.xInvalidState,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get ML2 POS Port admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Admin information about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo getML2PosPortAdminInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get ML2 Ether Line Info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Information about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sML2EtherLineInfo getML2EtherLineInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get ML2 POS Port Info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Information about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sML2PosPortInfo getML2PosPortInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>This function sets the provisioned parameters for the CE-1000-4 Ethernet interfaces.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @param ce1000EtherLineAdminInfo Variable used to store provisionable parameters of the CE-1000-4 Ethernet Interfaces.
	* @exception sellatix.cms.idl.EtherMedia.xProvisioningError 
	* @exception sellatix.cms.idl.If.xInvalidState 
	* @exception sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue 
	*/
	void setCE1000EtherLineAdminInfo(int interfaceId, sellatix.cms.idl.EtherMedia.sCE1000EtherLineAdminInfo ce1000EtherLineAdminInfo) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.EtherMedia.xProvisioningError,sellatix.cms.idl.If.xInvalidState,sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>This function retrieves the current parameters provisioned for the CE-1000-4 Ethernet interfaces.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Variable used to store provisionable parameters of the CE-1000-4 Ethernet Interfaces.
	*/
	sellatix.cms.idl.EtherMedia.sCE1000EtherLineAdminInfo getCE1000EtherLineAdminInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get default CE1000 Ether admin info on backplane.</p>
	* @param equipmentType 
	* @param subTypeId 
	* @return Default Ether admin info stored on the backplane.
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	sellatix.cms.idl.EtherMedia.sCE1000EtherLineAdminInfo getDefaultCE1000EtherLineAdminInfo(sellatix.cms.idl.Equipment.eEqType equipmentType, sellatix.cms.idl.Equipment.eEqType subTypeId) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>Get default CE1000 Pos Port admin info on backplane.</p>
	* @param equipmentType 
	* @param subTypeId 
	* @return Default Pos Port admin info stored on the backplane.
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo getDefaultCE1000PosPortAdminInfo(sellatix.cms.idl.Equipment.eEqType equipmentType, sellatix.cms.idl.Equipment.eEqType subTypeId) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>Set default CE1000 Ether admin info on backplane.</p>
	* @param equipmentType 
	* @param subTypeId 
	* @param ce1000EtherLineAdminInfo Ether admin info to be set.
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	void setDefaultCE1000EtherLineAdminInfo(sellatix.cms.idl.Equipment.eEqType equipmentType, sellatix.cms.idl.Equipment.eEqType subTypeId, sellatix.cms.idl.EtherMedia.sCE1000EtherLineAdminInfo ce1000EtherLineAdminInfo) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>Set default CE1000 Pos Port admin info on backplane.</p>
	* @param equipmentType 
	* @param subTypeId 
	* @param ML2PosPortAdminInfo Pos Port admin info to be set.
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	void setDefaultCE1000PosPortAdminInfo(sellatix.cms.idl.Equipment.eEqType equipmentType, sellatix.cms.idl.Equipment.eEqType subTypeId, sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo ML2PosPortAdminInfo) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>Set CE1000 POS Port admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @param ml2PosPortAdminInfo Admin information to be set.
	* @exception sellatix.cms.idl.EtherMedia.xProvisioningError 
	*/
	void setCE1000PosPortAdminInfo(int interfaceId, sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo ml2PosPortAdminInfo) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.EtherMedia.xProvisioningError,sellatix.cms.idl.If.xInvalidState,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get CE1000 POS Port admin info.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Admin information about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo getCE1000PosPortAdminInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>This function retrieves some useful informatuion for the CE-1000-4 Ethernet interfaces.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Variable used to store retrieve some useful information related to the CE-1000-4 Ethernet Interfaces.
	*/
	sellatix.cms.idl.EtherMedia.sCE1000EtherLineInfo getCE1000EtherLineInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>Get CE1000 POS Port information.</p>
	* @param interfaceId Index into list of the equipment level collection.
	* @return Information about the specified line.
	*/
	sellatix.cms.idl.EtherMedia.sML2PosPortInfo getCE1000PosPortInfo(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface;

	/**
	* <p>This function gets the Current 1G-4 card's Fpga Mode.</p>
	* @param interfaceId n/a
	* @return Fpga Mode
	* @exception sellatix.cms.idl.Equipment.xNoSuchEquipment 
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	sellatix.cms.idl.EtherMedia.eCardFpgaMode getCardFpgaMode(int interfaceId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment,sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>Set a new Fpga mode.</p>
	* @param equipmentId n/a
	* @param newFpgaMode Fpga Mode
	* @exception sellatix.cms.idl.EtherMedia.xProvisioningError 
	* @exception sellatix.cms.idl.Equipment.xInUse 
	* @exception sellatix.cms.idl.Equipment.xNoSuchEquipment 
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	void setCardFpgaMode(int equipmentId, sellatix.cms.idl.EtherMedia.eCardFpgaMode newFpgaMode) throws sellatix.cms.idl.EtherMedia.xProvisioningError,sellatix.cms.idl.Equipment.xInUse,sellatix.cms.idl.Equipment.xNoSuchEquipment,sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>Get the Pos Port Info for the ASIC/SPI2P.</p>
	* @param equipmentId 
	* @return The Pos Port information for the ASIC/SPI2P.
	* @exception sellatix.cms.idl.Equipment.xNoSuchEquipment 
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo[] getSonetPathsPosPortInfoList(int equipmentId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment,sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>Get the Pos Chips Info for the ASIC/SPI2P.</p>
	* @param equipmentId Id of equipment whos info needs to be gathered.
	* @return The Pos Chips information for the ASIC/SPI2P.
	* @exception sellatix.cms.idl.Equipment.xNoSuchEquipment 
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo[] getSonetPathsPosChipInfoList(int equipmentId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment,sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>This function enables or disables the access to the IOS debugging-level global console port.</p>
	* @param equipmentId Index into list of equipment level collection.
	* @param getIosConsolePortAccess If set to True, the global console facility will be exposed(user requested).
	* @exception sellatix.cms.idl.Equipment.xNoSuchEquipment 
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	void setIosConsolePortAccess(int equipmentId, boolean getIosConsolePortAccess) throws sellatix.cms.idl.Equipment.xNoSuchEquipment,sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>This function retrieves the IOS global console access state.</p>
	* @param equipmentId Index into list of equipment level collection.
	* @return getIosConsolePortAccess. Reflects whether the global console facility is exposed (user requested) or not.
	* @exception sellatix.cms.idl.Equipment.xNoSuchEquipment 
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	boolean getIosConsolePortAccess(int equipmentId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment,sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>This function enables or disables the access to the IOS Radius relay function. The access to this feature is only exposed depending upon this variables value.</p>
	* @param equipmentId Index into list of equipment level collection.
	* @param enabled If set to True, the Radius relay function will be exposed.
	* @exception sellatix.cms.idl.Equipment.xNoSuchEquipment 
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	void setIosRadiusRelayFunctionAccess(int equipmentId, boolean enabled) throws sellatix.cms.idl.Equipment.xNoSuchEquipment,sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>This function gets an indication about the current access to IOS radius server relay features for debugging or provisioning.</p>
	* @param equipmentId Index into list of equipment level collection.
	* @return enabled. If set to True, the Radius relay function is exposed.
	* @exception sellatix.cms.idl.Equipment.xNoSuchEquipment 
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	boolean getIosRadiusRelayAccess(int equipmentId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment,sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>This function enables or disables the access to the IOS debugging-level global console port.</p>
	* @param equipmentType Equipment type.
	* @param enabled If set to True, the global console facility will be exposed.
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	void setDefaultIosConsolePortAccess(sellatix.cms.idl.Equipment.eEqType equipmentType, boolean enabled) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>This function retrieves the IOS global console access state.</p>
	* @param equipmentType Equipment type.
	* @return enabled. Reflects whether the global console facility is exposed (user requested) or not.
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	boolean getDefaultIosConsolePortAccess(sellatix.cms.idl.Equipment.eEqType equipmentType) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>This function enables or disables the access to the IOS Radius relay function. The access to this feature is only exposed depending upon this variables value.</p>
	* @param equipmentType Equipment type.
	* @param enabled If set to True, the Radius relay function will be exposed.
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	void setDefaultIosRadiusRelayAccess(sellatix.cms.idl.Equipment.eEqType equipmentType, boolean enabled) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

	/**
	* <p>This function gets an indication about the IOS radius server relay features for debugging or provisioning.</p>
	* @param equipmentType Equipment type.
	* @return enabled. If set to True, the Radius relay function is exposed.
	* @exception sellatix.cms.idl.Equipment.xNotSupportedOnEquipment 
	*/
	boolean getDefaultIosRadiusRelayAccess(sellatix.cms.idl.Equipment.eEqType equipmentType) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
} // interface GeneralOperations
