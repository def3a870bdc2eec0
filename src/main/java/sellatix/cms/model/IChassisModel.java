package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eMultishelfLanConfig;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.IEventStore;
import sellatix.util.SDebug;

import java.util.List;
import java.util.Observable;

/**
 *  Interface extending the EleNodeShelfModel providing access to ElementModels,
 *  along with all the necessary Mixins that are necessary for the platform
 *  (building blocks).
 */
public interface IChassisModel extends EleNodeShelfModel, IEntityModel
{

  //////////////////////////////////////
  //
  //  Provisioning
  //
  //////////////////////////////////////

  public int getShelfId();
  /**
   * The flag selects whether a cached shelf ID may be returned instead of a fresh read.
   */
  public int getShelfId(boolean useCache);
  /**
   * Changing the shelf ID can fail in provisioning, which is reported as ProvisionError.
   */
  public void setShelfId(int shelfID) throws ProvisionError;
  /**
   * Returns the shelf's descriptive information for this chassis.
   */
  public ShelfInfo getShelfInfo();

  ////////////////////////////////////////
  //
  //  Synchronization
  //


  public SynchronizationModel getSyncModel();

  /**
   * Returns the power monitoring thresholds.
   */
  public sPwrMonVoltage getPowerMonitor();
  /**
   * Set the power monitoring thresholds
   */
  public void setPowerMonitor(sPwrMonVoltage monitor)
      throws AbstractCmsIOException,
             PwrMonOrderError,
             PwrMonInvalidHi,
             PwrMonInvalidLo,
             PwrMonInvalidInc,
             PwrMonSavLimits,
             NotSupportedOnEquipment,
             InvalidOperation;



    // Multishelf Support
     void enableMultishelfAsNc(eMultishelfLanConfig lanConfig)
     throws ProvisionError, NotSupportedOnEquipment;

  /**
   * Set the multishelf LAN configuration.
   *
   * @param lanConfig
   *            the LAN configuration.
   * @exception ProvisionError
   *                if an EquipmentJ error occurs in provisioning.
   */
  public void setLanConfig(eMultishelfLanConfig lanConfig) throws ProvisionError;

  /**
   * Enable multishelf with the given shelf ID.
   *
   * @param shelfId
   *            the new shelf ID for the node.
   * @exception ProvisionError
   *                if an EquipmentJ error occurs in provisioning.
   * @exception NotSupportedOnEquipment
   *                if this IChassisModel is not supported by the EQ manager
   *                code.
   * @exception InvalidData
   *                if the shelf ID is invalid.
   */
  public void enableMultishelfAsSc(short shelfId)
      throws ProvisionError, NotSupportedOnEquipment, InvalidData;

  /**
   * Disable multishelf.
   *
   * @exception ProvisionError
   *                if an EquipmentJ error occurs in provisioning.
   * @exception ResourceInUse
   *                if the shelf cannot be disabled because the EquipmentJ does
   *                not allow it internally.
   * @exception NotSupportedOnEquipment
   *                if this IChassisModel is not supported by the EQ manager
   *                code.
   */
  public void disableMultishelf() throws ProvisionError, ResourceInUse, NotSupportedOnEquipment;

  /**
   * Unprovision this backplane.
   *
   * @throw ProvisionError if an EJ_Equipment error occurs in provisioning.
   * @throw ResourceInUse if the backplane cannot be unprovisioned via EJ_Equipment
   *                      because EJ_Equipment does not allow it internally.
   */
  public void unprovision() throws ProvisionError, ResourceInUse;


    ///////////////////////////////////////
    //
    //  Events
    //
    ///////////////////////////////////////
  public IAlarmStore getShelfAlarmStore();
  /**
   * Alarm and event stores here are scoped to this shelf only.
   */
  public IEventStore getShelfEventStore();


    /////////////////////////////////////////
    //
    //  Raw resources
    //
    /////////////////////////////////////////
  public SDebug getChildDebug(Class classObj);
  /**
   * Delegates give access to node-wide models shared by all shelves.
   */
  public NodeModelDelegate getNodeModelDelegate();
  public ElementModelsDelegate getElementModels();
  public OhConnectionModelsDelegate getOhConnectionModels();
  public EventDispatcher getDispatcher();

  public IAlarmModel getAlarmModel();


    //////////////////////////////////////////
    //
    //  Provisioned Alarms
    //
    /////////////////////////////////////////

  public List getProvAlarmEntities();
  /**
   * Observers on these objects learn of changes to provisioned alarm entities.
   */
  public Observable[] getProvAlarmObservables();

  
  public String getAlarmProfileName();
  public Boolean getSuppressAlarmsFlag();
  
  /**
   * A profile name beyond the allowed range is rejected with InvalidUpperBound.
   */
  public void setAlarmProfileName(String alarmProfileName) throws InvalidUpperBound;
  public void setSuppressAlarms(boolean suppressAlarms);
  
  
  
   /**
    * These report whether an active or a standby TCC2P card is present on the shelf.
    */
   boolean hasActiveTCC2P();
   boolean hasStandbyTCC2P();
}
