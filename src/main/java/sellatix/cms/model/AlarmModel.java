/*
 * Per-node alarm model that fetches alarm conditions, alarm history, node status, the alarmable
 * list and alarm profiles from the node's remote alarm reference, and writes alarm profiles back.
 * Each remote call sits in an inner CachedValue or NonCachedValue object. Calls that need
 * arguments go through set with an Object array and leave their result in a holder inside that
 * array; plain reads go through get. getInstance hands out one model per node. init must run
 * before the model hears about changes: it registers the model with the node's dispatcher for the
 * alarm manager object, and update then passes type-1 events on to observers as CHANGED.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Alarm.eSeverity;
import sellatix.cms.idl.Alarm.sAlarmMessage;
import sellatix.cms.idl.Alarm.sAlarmMessageListHolder;
import sellatix.cms.idl.Alarm.sOneNodeStatus;
import sellatix.cms.idl.Alarm.tNodeStatusListHolder;
import sellatix.cms.idl.Alarm.xInvalidData;
import sellatix.cms.idl.Alarm.xObjectNotFound;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.model.event.AlarmDecoder;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Observable;

import org.omg.CORBA.LongHolder;
import org.omg.CORBA.UserException;

public class AlarmModel
    extends Model
    implements IAlarmModel
{
  /**
   * Used only through set, as a parameterised query; the caller reads the fetched list from the
   * holder it passed in.
   */
  class Alarm
      extends NonCachedValue
  {
    public Alarm(NodeModelDelegate owner, String s)
    {
      super(owner, s);
    }

    // value: {mode, result holder, id holder}; mode 1 fetches reported conditions only
    protected void setValue(Object val) throws UserException
    {
      Object[] value = (Object[]) val;
      int    type = ( (Integer) value[0]).intValue();
      if (type == 1)
      {
        AlarmModel.this.nodeModel.getIorRepository().getAlarmRef().getAllReportedConditions( (sAlarmMessageListHolder) value[1]);
      }
      else
      {
        // Mode -1 passes false to getAllConditions and every mode other than 1 and -1 passes true,
        // so mode 0 calls getAllConditions(true, holder).
        AlarmModel.this.nodeModel.getIorRepository().getAlarmRef().getAllConditions(type != -1, (sAlarmMessageListHolder) value[1]);
      }
    }

    public Object outer()
    {
      return AlarmModel.this;
    }
  }

  /**
   * Expects {severity, list holder}; the remote call fills the holder.
   */
  class AlarmHistory
      extends NonCachedValue
  {
    public AlarmHistory(NodeModelDelegate owner, String s)
    {
      super(owner, s);
    }

    protected void setValue(Object val) throws UserException
    {
      Object[] value = (Object[]) val;
      eSeverity severity = (eSeverity) value[0];
      AlarmModel.this.nodeModel.getIorRepository().getAlarmRef().GetAlarmHistory(severity, (sAlarmMessageListHolder) value[1]);
    }

    public Object outer()
    {
      return AlarmModel.this;
    }
  }

  class NodeStatus
      extends NonCachedValue
  {
    public NodeStatus(NodeModelDelegate owner, String s)
    {
      super(owner, s);
    }

    protected Object getValue() throws UserException
    {
      // A new holder on each read, so no result is shared between calls.
      tNodeStatusListHolder holder = new tNodeStatusListHolder();
      AlarmModel.this.nodeModel.getIorRepository().getAlarmRef().GetNodeStatusList(holder);
      return holder.value;
    }

    public Object outer()
    {
      return AlarmModel.this;
    }
  }

  /**
   * The only query here built on CachedValue rather than NonCachedValue; its setValue does
   * nothing.
   */
  class AlarmableList
      extends CachedValue
  {
    public AlarmableList(NodeModelDelegate owner, String s)
    {
      super(owner, s);
    }

    protected Object getValue() throws UserException
    {
      sNames[] sNameList =
          AlarmModel.this.nodeModel.getIorRepository().getAlarmRef().alarmableList();
      return StringTag.getStringTagArray(sNameList);
    }

    protected void setValue(Object val) throws UserException
    { }

    public Object outer()
    {
      return AlarmModel.this;
    }
  }

  class AlarmProfileList
      extends NonCachedValue
  {
    public AlarmProfileList(NodeModelDelegate owner, String s)
    {
      super(owner, s);
    }

    protected Object getValue() throws UserException
    {

      sNames[] sNameList =
          AlarmModel.this.nodeModel.getIorRepository().getAlarmRef().alarmProfileList();

      // skip placeholder entries where both names are "~"
      ArrayList resultSnameList = new ArrayList();
      for (int i = 0; i < sNameList.length; i++)
      {
        // An entry is dropped only when both names are "~"; a pair such as ("~", "x") is kept.
        if (! (sNameList[i].first.equals("~") && sNameList[i].second.equals("~")))

        {
          resultSnameList.add(sNameList[i]);
        }
      }

      return StringTag.getStringTagArray(resultSnameList);
    }

    protected void setValue(Object val) throws UserException
    { }

    public Object outer()
    {
      return AlarmModel.this;
    }
  }

  class AlarmProfile
      extends NonCachedValue
  {
    public AlarmProfile(NodeModelDelegate owner, String s)
    {
      super(owner, s);
    }

    protected void setValue(Object val) throws UserException
    {
      Object[] value = (Object[]) val;
      String   alarmName = (String) value[0];
      String   alarmSeverityStr = (String) value[1];

      // Name and severity string are forwarded as given.
      AlarmModel.this.nodeModel.getIorRepository().getAlarmRef().setAlarmProfile(alarmName,
          alarmSeverityStr);
    }

    public Object outer()
    {
      return AlarmModel.this;
    }
  }

  private NodeModelDelegate          nodeModel;
  /**
   * Despite the getter-style names, these fields are the value objects, not methods.
   */
  private Alarm                getAllCondition;
  private AlarmHistory         getAlarmHistory;
  private NodeStatus           getNodeStatusList;
  private AlarmableList        getAlarmableList;
  private AlarmProfileList     getAlarmProfileList;
  private AlarmProfile         getAlarmProfile;
  /**
   * Stays null until init obtains the node's dispatcher.
   */
  private EventDispatcher      dispatcher;

  /**
   * Mode is interpreted by Alarm.setValue; returns null if a user exception occurs, after printing
   * its stack trace.
   */
  public sAlarmMessage[] getNodeAlarm(int mode) throws AbstractCmsIOException
  {
    sAlarmMessage[] alarmList = null;
    try
    {
      sAlarmMessageListHolder holder = new sAlarmMessageListHolder();
      LongHolder              idHolder = new LongHolder();

      // Element order must match what Alarm.setValue reads: mode, list holder, id holder.
      Object[] objects = {new Integer(mode), holder, idHolder};
      getAllCondition.set(objects);

      alarmList = holder.value;
      if (db.on())
      {
        if (db.on())
        {
          db.println("alarmlist.length: " + alarmList.length);
        }
        int             counter = 0;
        AlarmDecoder alarmDecoder = nodeModel.getAlarmDecoder();
        for (int i = 0; i < alarmList.length; i++)
        {
          db.println("ObjectType: " +
              alarmDecoder.getObjectTypeName(alarmList[i].objectIdent.type.
              value()) +
              "; Index: " + Integer.toHexString(alarmList[i].objectIdent.index) +
              "; cond: " + alarmDecoder.getConditionCode(alarmList[i].alarmState.condition)+
              "; sev: " + EnumStrings.getStrings(eSeverity.class)[alarmList[i].alarmState.severity.value()]
              );
        }
      }
    }
    catch (UserException ex)
    {
      SDebug.printStackTrace(ex);
    }

    return alarmList;
  }

  public sAlarmMessage[] getAlarmHistory() throws xInvalidData, AbstractCmsIOException
  {
    sAlarmMessage[] alarmList = null;
    sAlarmMessageListHolder holder = new sAlarmMessageListHolder();
    try
    {
      // History is always requested with severity NOT_REPORTED.
      Object[] objects = {eSeverity.NOT_REPORTED, holder};
      getAlarmHistory.set(objects);
    }
    catch (xInvalidData ex)
    {
      if (db.on())
      {
        db.println("exception during getAlarmHistory/" + ex);
        SDebug.printStackTrace(ex);
      }
      // xInvalidData goes to the caller; other user exceptions print a stack trace and return
      // null.
      throw ex;
    }
    catch (UserException ex)
    {
      SDebug.printStackTrace(ex);
      return null;
    }

    alarmList = holder.value;
    return alarmList;
  }

  public sOneNodeStatus[] getNodeStatusList() throws AbstractCmsIOException
  {
    sOneNodeStatus[] nodeStatusList = null;
    try
    {
      // Null is returned if the read fails.
      nodeStatusList = (sOneNodeStatus[]) getNodeStatusList.get();
    }
    catch (UserException ex)
    {
      SDebug.printStackTrace(ex);
    }

    return nodeStatusList;
  }

  public IStringTag[] getAlarmableList()
  {
    IStringTag[] alarmableList = null;
    try
    {
      alarmableList = (IStringTag[]) getAlarmableList.get();
    }
    catch (UserException ex)
    {
      SDebug.printStackTrace(ex);
    }

    return alarmableList;
  }

  public IStringTag[] getAlarmProfileList()
  {
    IStringTag[] alarmProfileList = null;
    try
    {
      alarmProfileList = (IStringTag[]) getAlarmProfileList.get();
    }
    catch (UserException ex)
    {
      SDebug.printStackTrace(ex);
    }

    return alarmProfileList;
  }

  public String getAlarmSeveritiesFromProfile(String string)
  {
    // Returns the second name of the first profile entry whose first name equals the argument, so
    // an entry ("A", "B") and argument "A" give "B"; no match or a failed list read gives null.
    IStringTag[] alarmProfileList = getAlarmProfileList();
    String       alarmSeverityStr = null;
    if (alarmProfileList != null)
    {
      for (int i = 0; i < alarmProfileList.length; i++)
      {
        if (alarmProfileList[i].getFirst().equals(string))
        {
          alarmSeverityStr = alarmProfileList[i].getSecond();
          break;
        }
      }
    }
    return alarmSeverityStr;
  }

  public void setAlarmProfile(String alarmName, String alarmSeverityStr) throws InvalidData, ObjNotFound
  {
    try
    {
      Object[] objects =
          {
          alarmName, alarmSeverityStr};
      getAlarmProfile.set(objects);
    }
    catch (xProvisionError ex)
    {
      throw new OpenSlotProvisionError(ex);
    }
    catch (xInvalidData ex)
    {
      throw new InvalidData(ex);
    }
    catch (xObjectNotFound ex)
    {
      throw new ObjNotFound(ex);
    }
    catch (UserException ex)
    {
      SDebug.printStackTrace(ex);
    }
  }

  public INodeModel getNodeModel()
  {
    return nodeModel;
  }

  private static ModelSingletonCollection alarmSingletons = null;

  /**
   * Synchronized lazy lookup, so each node gets exactly one AlarmModel even with concurrent first
   * calls.
   */
  public static synchronized AlarmModel getInstance(NodeModelDelegate nodeModel)
  {
    if (alarmSingletons == null)
    {
      alarmSingletons = ModelSingletonCollection.getMSCInstanceByName(
          "AlarmModel");
    }

    AlarmModel model = (AlarmModel) alarmSingletons.get(nodeModel);
    if (model == null)
    {
      model = new AlarmModel(nodeModel);
      alarmSingletons.add(nodeModel, model);
    }

    return model;
  }

  private AlarmModel(NodeModelDelegate nodeModel)
  {
    super(nodeModel.getChildDebug(AlarmModel.class));
    this.nodeModel = nodeModel;
    // A single model per node, so its index is fixed at 0.
    index = 0;
    getAllCondition = new Alarm(nodeModel, "AlarmModel::alarm");
    getAlarmHistory = new AlarmHistory(nodeModel, "AlarmModel.alarmHistory");
    getNodeStatusList = new NodeStatus(nodeModel, "AlarmModel.nodeStatus");
    getAlarmableList = new AlarmableList(nodeModel, "AlarmModel.AlarmableList");
    getAlarmProfileList = new AlarmProfileList(nodeModel, "AlarmModel.AlarmProfileList");
    getAlarmProfile = new AlarmProfile(nodeModel, "AlarmModel.AlarmProfile");
    dispatcher = null;
  }

  public void init()
  {
    // Base initialisation runs before the model subscribes to events.
    super.init0();
    dispatcher = nodeModel.getDispatcher();
    if (dispatcher != null)
    {
      // Subscribes to the alarm manager object at index 0.
      dispatcher.addObserver(ObjectType.ObjectAlarmManager, 0, this);
    }
  }

  public void dispose()
  {
    // Null if init never ran or the node had no dispatcher, in which case there is nothing to
    // remove.
    if (dispatcher != null)
    {
      dispatcher.deleteObserver(ObjectType.ObjectAlarmManager, 0, this);
    }

    super.dispose();
  }

  public void destroy()
  {
    super.destroy();
  }

  /**
   * Only events from a CmsObservable are handled, and arg must then be an ObjectMessageInfo or the
   * cast fails; only update type 1 acts, other types are ignored.
   */
  public void update(Observable ctmpObserverable, Object arg)
  {
    if (ctmpObserverable instanceof CmsObservable)
    {
      switch ( ( (ObjectMessageInfo) arg).getUpdateType())
      {
        case 1:
          if (db.on())
          {
            db.println("Making local changes.");
          }
          updateLocal();
          break;
      }
    }
    else if (db.on())
    {
      db.println(
          "AlarmModel update(): Unrecognized Observable = " + ctmpObserverable +
          ", arg = " + arg);
    }
  }

  protected void updateLocal()
  {
    // java.util.Observable only notifies after setChanged, so without it observers would never see
    // CHANGED.
    setChanged();
    notifyObservers(ModelUpdateType.CHANGED);
  }
}
