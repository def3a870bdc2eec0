/*
 * Models one Aici module by wrapping three remote attributes of its AiciModule reference
 * (input/output port mode, station number, extension-alarm usage) in NonCachedValue inner objects.
 * Each public accessor goes through the get or set of one of these objects. Provision errors are
 * rethrown as ProvisionError, and the station-number setter turns other user exceptions into
 * doUnknown's exception. Elsewhere other CORBA user exceptions are only logged, so getters return
 * false or null and setters return normally. needNotify bases its answer on the extension-alarm
 * usage.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.AiciModule;
import sellatix.cms.idl.Equipment.AiciModuleHelper;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.IModule;
import sellatix.cms.idl.Equipment.eAiciExtAlarms;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class AiciModuleModel extends AicModuleModel
{
  /**
   * Length a station number is padded to with leading zeros in setStationNumber.
   */
  public static final int STATION_NUMBER_LENGTH = 4;

  /**
   * Port mode travels as a Boolean object; setValue casts its argument, so anything else fails
   * with ClassCastException.
   */
  class PortMode
      extends NonCachedValue
  {
    public PortMode(NodeModelDelegate nodeModel, String tag)
    {
      super(nodeModel, tag);
    }

    protected void setValue(Object arg) throws xProvisionError, UserException
    {
      if (db.on())
      {
        db.println("PortMode.setValue(" + arg + ")");
      }
      aiciModuleRef.setInputOutputPortMode(((Boolean) arg).booleanValue());
    }

    protected Object getValue() throws UserException
    {
      return new Boolean(aiciModuleRef.getInputOutputPortMode());
    }
  }

  /**
   * Takes the outer model's node instead of a node parameter, so it is bound to the node of the
   * enclosing AiciModuleModel.
   */
  class StationNumber
      extends NonCachedValue
  {
    public StationNumber(String tag)
    {
      super(AiciModuleModel.this.node, tag);
    }

    protected void setValue(Object arg) throws UserException
    {
      if (db.on())
      {
        db.println("StationNumber.setValue(" + arg + ")");
      }
      aiciModuleRef.setStationNum((String) arg);
    }

    protected Object getValue() throws UserException
    {
      String numb = aiciModuleRef.stationNum();
      if (db.on())
      {
        db.println("StationNumber.getValue(" + numb + ")");
      }
      return numb;
    }
  }

  class ExtensionAlarm
      extends NonCachedValue
  {
    public ExtensionAlarm(String tag)
    {
      super(AiciModuleModel.this.node, tag);
    }

    protected void setValue(Object arg) throws xProvisionError, UserException
    {
      if (db.on())
      {
        // Logs the enum's integer code, not its name.
        db.println("ExtensionAlarm.setValue(" + ((eAiciExtAlarms) arg).value() + ")");
      }
      aiciModuleRef.setExtAlarmUsage((eAiciExtAlarms) arg);
    }

    protected Object getValue() throws UserException
    {
      eAiciExtAlarms value;
      value = aiciModuleRef.extAlarmUsage();
      if (db.on())
      {
        db.println("ExtensionAlarm.getValue(" + value.value() + ")");
      }
      return value;
    }
  }

  private AiciModule   aiciModuleRef;
  private PortMode     portMode;
  private StationNumber stationNumber;
  private ExtensionAlarm extAlarm;

  private static final SDebug db         = new SDebug("AiciModuleModel");

  public AiciModuleModel(NodeModelDelegate nodeModel,
      Entity               entity,
      int                  di,
      eEqType              typeIndex,
      eClass               classCode,
      int                  nodeIndex)
  {
    super(nodeModel, entity, di, typeIndex, classCode, nodeIndex);
    // Index comes from di, the same value passed to the superclass.
    index = di;

    // The cast requires the module reference to be an AiciModule; the three value objects below
    // read this field on each access, not at construction.
    aiciModuleRef = (AiciModule) getIModuleRef();

    portMode = new PortMode(nodeModel, "AiciModuleModel.PortMode");
    stationNumber = new StationNumber("AiciModuleModel.stationNumber");
    extAlarm = new ExtensionAlarm("AiciModuleModel.extAlarm");
  }

  public void setInputOutputPortMode(boolean mode) throws ProvisionError
  {
    try
    {
      portMode.set(new Boolean(mode));
    }
    catch (xProvisionError ex)
    {
      throw new ProvisionError(ex);
    }
    catch (UserException ex)
    {
      if (db.on)
      {
        db.print("setInputOutputPortMode: " + ex);
      }
    }
  }

  public boolean getInputOutputPortMode()
  {
    try
    {
      return ((Boolean) portMode.get()).booleanValue();
    }
    catch (UserException ex)
    {
      if (db.on)
      {
        db.print("getInputOutputPortMode: " + ex);
      }
    }

    // Reached only after a user exception, so a failed read is indistinguishable from a real
    // false.
    return false;
  }

  public void setStationNumber(String number) throws AbstractCmsIOException
  {
    // pad with leading zeros up to the station number length
    StringBuffer sb = new StringBuffer();
    int len = number.length();
    // Shorter numbers get leading zeros, so "7" becomes "0007"; numbers of four or more characters
    // pass unchanged and are never truncated. A null number fails at length().
    if (len < STATION_NUMBER_LENGTH)
    {
      for (int i = 0; i < STATION_NUMBER_LENGTH - len; i++)
      {
        sb.append('0');
      }
    }
    sb.append(number);
    try
    {
      stationNumber.set(sb.toString());
    }
    catch (UserException ex)
    {
      // Unlike the other setters, every user exception here is converted by doUnknown and thrown.
      throw doUnknown("setStationNumber", ex);
    }
  }

  public String getStationNumber() throws AbstractCmsIOException
  {
    try
    {
      return (String) stationNumber.get();
    }
    catch (UserException ex)
    {
      if (db.on)
      {
        db.print("getStationNumber: " + ex);
      }
    }

    // Null means the read failed.
    return null;
  }

  public void setExtAlarmUsage(eAiciExtAlarms extAlarm) throws ProvisionError, AbstractCmsIOException
  {
    try
    {
      // The parameter shadows the field, so this.extAlarm is needed to reach the value object.
      this.extAlarm.set(extAlarm);
    }
    catch (xProvisionError ex)
    {
      throw new ProvisionError(ex);
    }
    catch (UserException ex)
    {
      if (db.on)
      {
        db.print("setExtAlarmUsage: " + ex);
      }
    }
  }

  public eAiciExtAlarms getExtAlarmUsage() throws AbstractCmsIOException
  {
    try
    {
      return (eAiciExtAlarms) extAlarm.get();
    }
    catch (UserException ex)
    {
      if (db.on)
      {
        db.print("getExtAlarmUsage: " + ex);
      }
    }

    // Null means the read failed.
    return null;
  }

  protected boolean needNotify()
  {
    boolean needNotify = false;

    // A failed read yields null, which also differs from AICI_DEFAULT, so needNotify is true both
    // for non-default usage and for an unreadable module.
    if (getExtAlarmUsage() != eAiciExtAlarms.AICI_DEFAULT)
    {
      needNotify = true;
    }

    return needNotify;
  }

  public String toString()
  {
    return "Aici" + super.toString();
  }

  protected IModule getRefFromHelper(Entity entity)
  {
    // Narrows the entity to the Aici module interface rather than the generic module type.
    return AiciModuleHelper.narrow(entity);
  }
}
