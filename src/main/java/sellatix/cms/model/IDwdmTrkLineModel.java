/*
 * Declares the OTN side of a DWDM trunk line. Its FEC mode, mapping type, OTN status and SD BER
 * level can be read and set, its SF BER level read, and it reports whether the line is working or
 * currently active.
 */
package sellatix.cms.model;

/**
 * A trunk line of a DWDM card, with its FEC and OTN attributes.
 */
public interface IDwdmTrkLineModel extends IDwdmLineModel
{
    public int getFECModeValue() throws NoSuchInterface, WrongInterfaceType;
    public int getMappingTypeValue() throws NoSuchInterface, WrongInterfaceType;
    public short getOTNSdBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public short getOTNSfBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public boolean getOTNStatus() throws NoSuchInterface, WrongInterfaceType;
    public boolean isCurrentlyActive() throws NoSuchInterface, WrongInterfaceType;
    public boolean isWorkingLine();
    /**
     * FEC mode, mapping type and OTN status can be set one at a time or together through
     * setOTNData; each of these setters declares NoSuchInterface and WrongInterfaceType.
     */
    public void setFECModeValue(int value) throws NoSuchInterface, WrongInterfaceType, DetailedConfigError, AbstractCmsNoSuchEntityException;
    public void setMappingType(int value) throws NoSuchInterface, WrongInterfaceType, DetailedConfigError;
    /**
     * setMonitoringLevel and isWorkingLine are the only members that declare no exceptions.
     */
    public void setMonitoringLevel(int level);
    public void setOTNData(boolean otnStatus, int fecMode, int mappingType) throws NoSuchInterface, WrongInterfaceType, DetailedConfigError;
    /**
     * Declares ConfigError, whereas the other OTN setters declare DetailedConfigError.
     */
    public void setOTNSdBerLevel(short newSdBerLevel) throws NoSuchInterface, WrongInterfaceType, ConfigError;
    public void setOTNStatus(boolean value) throws NoSuchInterface, WrongInterfaceType, DetailedConfigError, AbstractCmsNoSuchEntityException;
}
