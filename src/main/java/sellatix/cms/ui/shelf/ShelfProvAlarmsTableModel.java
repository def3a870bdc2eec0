/*
 * Presents one row per alarm-capable entity of a chassis, with its location, equipment type, alarm
 * profile and suppress flag, and collects edits to the two last columns until applyToModel writes
 * them back. Per-row profile names and flags are cached in parallel arrays that start as null and
 * are filled from the entity on first read, so refreshFromModel only clears them. The shelf-wide
 * profile and flag are held apart and marked dirty through the trigger methods. Model
 * notifications either recount overriding children or rebuild the whole entity list; while
 * blocked, processBlockedEvent folds events into a refresh or reset level for
 * refreshFromModel(int).
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElAttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IStringTag;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.PluggableModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractProvTableModel;
import sellatix.util.AnnotatedException;
import sellatix.util.BlockingModeController;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.util.List;
import java.util.Observable;

public class ShelfProvAlarmsTableModel
   extends AbstractProvTableModel
   implements BlockingModeController
{
   private static SDebug db = new SDebug("ShelfProvAlarmsTableModel");

   /**
    * Row order of the table; every per-row array below is indexed by the same position and sized
    * to numLines when this list is loaded.
    */
   private List entities; // List<EntityModel>
   /**
    * Count of each row's children whose profile overrides the inherited one, kept by
    * updateOverridingChildren.
    */
   private int[] portsOverridden;
   /**
    * Per-row caches; a null entry means the value has not yet been read from the entity.
    */
   private String[] profileNames;
   private Boolean[] suppressFlags;
   private String shelfProfileName;
   private Boolean shelfSuppressFlag;
   /**
    * Set by either shelf-level trigger and cleared by refreshFromModel or a successful shelf write
    * in applyToModel.
    */
   private boolean shelfProfileDirty;

   private IChassisModel model;
   private String[] modulePositions;
   private String[] availableProfileNames;

   protected static final int CARDNUMBER_INDEX = 0;
   protected static final int CARDTYPE_INDEX = 1;
   protected static final int PROFILE_INDEX = 2;
   protected static final int SUPPRESS_INDEX = 3;

   /**
    * Levels returned by processBlockedEvent; a reset rebuilds the entity list, a refresh only
    * rereads values.
    */
   private static final int NEEDS_REFRESH = 1;
   private static final int NEEDS_RESET = 2;

   private boolean is600;

   public ShelfProvAlarmsTableModel(boolean is600, IChassisModel theModel)
   {
      super(new PluggableModel[0] , true , "");
      if (db.on())
      {
         db.println("<init>");
      }
      shelfProfileDirty = false;
      columnNames = new String[] { "Location",
                         "Eqpt Type",
                         "Profile",
                         "Suppress Alarms" };

      model = theModel;

      this.is600 = model.getPlatform().is600();
   }

   protected void init()
   {
      initEntities();
      // Registers this model so blocked events are passed to processBlockedEvent.
      observableManager.setBlockingModeController(this);
   }

   private void initEntities()
   {
      if (db.on)
         db.println("Refresh from Node...");

      // Profiles must be loaded first, because updateOverridingChildren below reads the length of
      // availableProfileNames.
      getProfiles();
      observableManager.setObservable(null);

      observableManager.addObservable((Observable) model.getAlarmModel());

      observableManager.addObservable((Observable) model);

      observableManager.addObservable(model.getProvAlarmObservables());
      entities = model.getProvAlarmEntities();
      numLines = entities.size();

      profileNames = new String[numLines];
      suppressFlags = new Boolean[numLines];
      rowDirty = new boolean[numLines];
      portsOverridden = new int[numLines];

      // The new portsOverridden array is all zeros, so with fireEvent false only the counts are
      // stored and no cell events are fired.
      updateOverridingChildren(false);  // sets up portsOverridden[].

      modulePositions = new String[numLines];
      String moduleLocation = null;
      for (int i = 0; i < numLines; i++)
      {
         MfgEntityModel entity = (MfgEntityModel)entities.get(i);
         modulePositions[i] = entity.getLocation();
      }
   }

   protected String getEqTypeStringFor(int i)
   {
      return ((EntityModel) entities.get(i)).getEqTypeName();
   }

   public String[] getProfileNames()
   {
      return availableProfileNames;
   }

   public String getShelfProfileName()
   {
      return shelfProfileName;
   }

   public Boolean getShelfSuppressFlag()
   {
      return shelfSuppressFlag;
   }

   public Class getColumnClass(int col)
   {
      switch (col)
      {
         case SUPPRESS_INDEX:
            // The Boolean class makes the suppress column render as a check box.
            return Boolean.class;
         default:
            return super.getColumnClass(col);
      }
   }

   public void setValueAt(Object newValue, int row, int column)
   {
      try
      {
         switch (column)
         {
            case PROFILE_INDEX:
               String newStr = (String) newValue;
               if (profileNames[row].equals(newStr))
                  return;
               profileNames[row] = newStr;
               break;

            case SUPPRESS_INDEX:
               Boolean newFlag = (Boolean) newValue;
               if (suppressFlags[row].equals(newFlag))
                  return;
               suppressFlags[row] = newFlag;
               break;
            default:
               return;
         }
         rowDirty[row] = true;
         fireTableCellUpdated(row, column);
      } catch (ClassCastException e) { db.printStackTrace(e); }
   }


   public boolean isCellEditable(int row, int column)
   {
      boolean editable = false;

      if (numLines > 0)
      {
         try
         {
            // Rows the user may not provision are read-only in every column.
            if (AbstractPane.isUserAuthorized(
                  (EntityModel)entities.get(row),
                  SecurityLevel.PROVISIONING) == false) return false;

            // Location and type columns fall through and stay not editable.
            if ((column == PROFILE_INDEX) ||
                (column == SUPPRESS_INDEX))
            {
               // equipment type 125 (board fault controller) has no alarm profile or suppression
               if (((EntityModel)entities.get(row)).getEqType() == eEqType._FILLER_CARD)
                  return false;
               else
                  return true;
            }
         } catch (Exception e)
         {
            // Any failure while checking leaves the cell not editable.
            db.finer("Exception in isCellEditable() " + e);
         }
      }
      return editable;
   }

   public Object getValueAt(int row, int column)
   {
      switch (column)
      {
         case CARDNUMBER_INDEX:
            String locationStr = modulePositions[row];
            // The chassis row is shown as "Shelf <id>" on a multishelf node, otherwise as
            // "Backplane".
            if (modulePositions[row].equals("Chassis"))
            {
               if (model.isMultishelf())
                  locationStr = "Shelf " + model.getShelfId();
               else
                  locationStr = "Backplane";
            }
            return locationStr;
         case CARDTYPE_INDEX:
            String eqpTypeStr = getEqTypeStringFor(row);

            // On the 600 platform the shared row is found by its type name prefix; elsewhere by
            // its "Chassis" location.
            if (is600)
            {
               if (eqpTypeStr.startsWith("BACKPLANE_"))
                  eqpTypeStr = "All non-card objects";
            }
            else
            if (modulePositions[row].equals("Chassis"))
            {
               eqpTypeStr = "All non-card objects";
            }

            return eqpTypeStr;
         case PROFILE_INDEX:
            // Hack to check for board fault controller equipment type.
            if (((EntityModel) entities.get(row)).getEqType() == eEqType._FILLER_CARD)
               return "N/A";
            else
               return getAlarmProfileName(row);
         case SUPPRESS_INDEX:
            return getSuppressAlarm(row);
         default:
            return ("ERROR: INDEX OF " + column);
      }
   }

   /// Get # of ports under this card whose profile is neither None nor Inherited.
   public int getNumOverriddenPorts(int row)
   {
      if (row > -1 && row < getRowCount())
         return portsOverridden[row];
      return -1;
   }

   public void refreshFromModel(int reason) throws Exception
   {
      // A reason of -1 or NEEDS_RESET rebuilds the entity list before the base refresh;
      // NEEDS_REFRESH only rereads values.
      if (reason == -1 || reason == NEEDS_RESET)
      {
         if(db.on())
         {
            db.println("refresh from model, mode " + reason);
         }
         initEntities();
      }

      super.refreshFromModel(reason);
   }

   public void refreshFromModel()
      throws Exception
   {
      if(db.on())
      {
         db.println("refreshFromModel");
      }
      // set up local data vectors for this node
      for (int i = 0; i < numLines; i++)
      {//Set data to be uninitialized; these get loaded on demand
         // Clearing the caches makes getAlarmProfileName and getSuppressAlarm reload from each
         // entity on next read, and drops any unapplied edits.
         profileNames[i] = null;
         suppressFlags[i] = null;
         rowDirty[i] = false;
      }

      shelfProfileDirty = false;
      shelfProfileName = model.getAlarmProfileName();

      shelfSuppressFlag = model.getSuppressAlarmsFlag();

      super.refreshFromModel();
   }

   /**
    * Writes the changed rows and the shelf settings back to the model.
    */
   public void applyToModel()
      throws Exception
   {
      if(db.on())
      {
         db.println("applyToModel");
      }
      // Hold back observable updates while the changes are applied.
      observableManager.setPassing(false);
      try
      {
         for (int i = 0; i < numLines; i++)
         {
            if (rowDirty[i])
            {    // only apply profile if changed
               // The profile is written only where the cell is editable, so filler cards and
               // unauthorized rows keep their profile; the suppress flag is written for every
               // dirty row.
               if (isCellEditable(i,PROFILE_INDEX))
               {
                  ((EntityModel)entities.get(i)).setAlarmProfileName(getAlarmProfileName(i));
               }
               ((EntityModel)entities.get(i)).setSuppressAlarms(getSuppressAlarm(i));
               // Rows are cleared one by one, so if a later write fails, rows already written stay
               // clean and the rest stay dirty.
               rowDirty[i] = false;
            }
         }

         if (shelfProfileDirty)
         {
            model.setAlarmProfileName(shelfProfileName);
            // A null shelf flag leaves the model's suppress setting unchanged while the shelf
            // profile is still written.
            if (shelfSuppressFlag != null) {
               model.setSuppressAlarms(shelfSuppressFlag);
            }
            shelfProfileDirty = false;
         }
      } catch(Exception e)
      {
         // Passing is turned back on before the wrapped exception is thrown, so updates are not
         // left held back after a failure.
         observableManager.setPassing(true);
         throw new AnnotatedException("Error applying changes ", e);
      }
      observableManager.setPassing(true);
   }

   public boolean isDirty()
   {
      boolean res = false;

      for (int i = 0; i < rowDirty.length; i++)
         if (rowDirty[i] || shelfProfileDirty)
         {
            res = true;
            break;
         }

      if (db.on())
         db.println("isDirty( ) -> " + res);

      return res;
   }

   public void triggerShelfProfileChanged(Object newProfile)
   {
      if (db.on())
         db.println("triggerShelfProfileChanged( " + shelfProfileName + " )");

      // Marks the shelf settings dirty and redraws all rows; nothing reaches the model until
      // applyToModel.
      shelfProfileName = (String) newProfile;
      shelfProfileDirty = true;
      fireTableDataChanged();
   }

   public void triggerSuppressChanged(Boolean supp)
   {
      if (db.on())
         db.println("triggerSuppressChanged( " + supp + " )");

      shelfSuppressFlag = supp;
      shelfProfileDirty = true;
      fireTableDataChanged();
   }

   /**Update ports overriding fields on parent cards (primarily when children's inheritance changes)
    * @param fireEvent if true, fire an update event when values change.
    */
   public void updateOverridingChildren(boolean fireEvent)
   {
      // With one profile to choose from, every row's count stays 0.
      int numProfiles = availableProfileNames.length;
      // Check children ports for overriding profiles; update table values
      for (int i = 0; i < numLines; i++)
      {
         EntityModel el = (EntityModel) entities.get(i);
         int numPortsOverridden = 0;
         if (numProfiles != 1) // No point in counting with only one profile to choose from
         {
            EntityModel[] children = null;
            // A chassis row counts its own alarm entities; a pluggable row counts its alarmable
            // ports; any other entity counts 0.
            if (el instanceof IChassisModel)
               children = (EntityModel[]) ((IChassisModel) el).getProvAlarmEntities()
                     .toArray(new EntityModel[0]);
            else if (el instanceof PluggableModel)
               children = ((PluggableModel) el).getAlarmablePorts();

            if (children != null)
            {
               for (int j = 0; j < children.length; j++)
               {
                  // Example: children with profiles "None", "Gold", null, "Inherited" and "Silver"
                  // give a count of 2.
                  String childProfileName = children[j].getAlarmProfileName();
                  // A child counts only when its profile name is neither "None" nor "Inherited"; a
                  // child with no profile assigned is not counted.
                  if (childProfileName != null &&
                     !childProfileName.equals("None") &&
                     !childProfileName.equals("Inherited"))
                     numPortsOverridden++;
               }
            }
         }

         // A cell event fires only when the count changed and fireEvent is true.
         if (portsOverridden[i] != numPortsOverridden)
         {
            portsOverridden[i] = numPortsOverridden;

            if (fireEvent)
               fireTableCellUpdated(i, PROFILE_INDEX);
         }
      }
   }

   protected void getProfiles()
   {
      // parse out alarm profiles
      IStringTag[] alarms = model.getAlarmModel().getAlarmProfileList();
      availableProfileNames = new String[alarms.length];
      for (int a = 0; a < alarms.length; a++)
         availableProfileNames[a] = alarms[a].getFirst();
   }

   public ElAttributeMaps getAttributeMap()
   {
      TDMTerminology tdmTerm = model.getTDMTerminology();
      return ElementDefaults.getAttributeMap(model.getFramingType(), tdmTerm);
   }

   public void update(Observable obs, Object changeMode)
   {
      if (db.on())
         db.println("Update: from = " + obs + " arg = " + changeMode);

      // A CHANGED notification only recounts overriding children and fires events for changed
      // counts; any other notification rebuilds the entity list.
      if  (changeMode == ModelUpdateType.CHANGED)
      {
         updateOverridingChildren(true);
      }
      else
      {
         initEntities();
      }

      // In both cases the cached values are reread; a failure is logged and not passed on.
      try { refreshFromModel(); }
      catch (Exception e)
      {
         db.println("Caught exception in update");
         if (db.on())
            db.printStackTrace(e);
      }
   }

   public void disposeDataSource()
   {
      if(entities != null)
      {
         entities.clear();
      }
      super.disposeDataSource();
   }

   /**
    * Decides how a blocked event affects the processing state.
    *
    * @param toBeProcessed the event that just occurred.
    * @param state previous processing state (0 when nothing is needed,
    *    NEEDS_REFRESH or NEEDS_RESET).
    * @return NEEDS_RESET for events from unknown sources or deletions,
    *    otherwise at least NEEDS_REFRESH.
    */
   public int processBlockedEvent(
      Observable obs ,
      Object toBeProcessed ,
      int state)
   {
      if (db.on)
         db.println("processBlockedEvent" +
                    ": src " + obs +
                    ", event = " + toBeProcessed +
                    ", previousState = " + state);
      // An event from an object not in the entity list, or a deletion, forces NEEDS_RESET;
      // otherwise a state of 0 becomes NEEDS_REFRESH and any earlier state is kept, so a pending
      // reset is never lowered to a refresh.
      if(entities.indexOf(obs) == -1 ||
            // a deleted entity forces the entity list to be rebuilt
         toBeProcessed == ModelUpdateType.DELETED)
      {
         return NEEDS_RESET;
      }
      else
      {
         if (state == 0)
            return NEEDS_REFRESH;
         else
            return state;
      }
   }

   /** Get alarm profile name, or empty if none assigned. */
   private String getAlarmProfileName(int i)
   {
      if (profileNames[i] == null)
      {
         EntityModel el = (EntityModel) entities.get(i);
         String n = el.getAlarmProfileName();
         // A missing profile is cached as "", so later reads do not ask the entity again.
         if (n == null)
            n = "";
         profileNames[i] = n;
      }
      return profileNames[i];
   }

   /** Get suppress alarm flag. */
   private Boolean getSuppressAlarm(int i)
   {
      if (suppressFlags[i] == null)
      {
         EntityModel el = (EntityModel) entities.get(i);
         // The entity's flag is wrapped once and cached until the next refreshFromModel.
         suppressFlags[i] = new Boolean(el.getSuppressAlarms());
      }
      return suppressFlags[i];
   }

}
