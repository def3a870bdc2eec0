package sellatix.cms.model;

import sellatix.cms.idl.Equipment.sMfgData_2_01;

import java.util.Map;

/**
 * Interface for access to manufacturing data.
 * @see IEntityModel
 */
public interface IMfgData
{
  /**
   * Get the mfg data for this equipment.
   */
  public sMfgData_2_01 getMfgData();
  /**
   * Set the mfg data for this equipment.
   */
  public void setMfgData(sMfgData_2_01 mfgData);
  /**
   * Return the Map of cached Extra Info.
   * @return Map
   */
  public Map               getExtraInfoMap();
  /**
   * Set the Map of Extra Info.
   * @param   extraInfoMap
   */
  public void              setExtraInfoMap(Map extraInfoMap);

}
