/*
 * Holds one row of a protection-group table, built from a 1+1, protection-group or Y-cable model.
 * The constructor picks an init method by model type. Each fills the name, the protect and working
 * slot strings, and the bidirectional and reversion fields, and sets pTypeIndex, which getProtType
 * turns into a label from PgAttrsPane.protTypeStrings. Lookup failures are only logged, so fields
 * keep their defaults, such as an empty working array, empty timer strings, or a null protect or
 * revTime. Rows sort by pTypeIndex, then by name.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OnePlusOneModel;
import sellatix.cms.model.ProtectionGroupModel;
import sellatix.cms.model.YCableModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.RevertiveBehaviorPanel;
import sellatix.util.SDebug;
import sellatix.util.gui.WindowHelper;

class PgRowObject implements Comparable
{
   Model model; // info model
   String name;
   String protect;
   /**
    * Stays empty when the main entity lookup fails or a group has no protect module, so readers
    * can rely on its length.
    */
   String[] working = { };
   boolean bidirSwitch;
   boolean revertive;
   String revTime;
   int revTimeSec;
   String verificationTime = "";
   String recoveryTime = "";
   String detectionTime = "";
   /**
    * Index into PgAttrsPane.protTypeStrings and the primary sort key. The init methods assign 0 to
    * 5, and a model of none of the three types leaves it at 0.
    */
   int pTypeIndex;
   String pType;

   /**
    * One renderer shared by all rows, used only to format entity strings with the "slot " prefix.
    */
   private static EntityCellRenderer entityCellRenderer =
      new EntityCellRenderer();

   public PgRowObject(Model nextModel, SDebug db)
   {
      model = nextModel;
      if (model instanceof OnePlusOneModel) {
         initFromOpoModel((OnePlusOneModel)model, db);
      } else if (model instanceof ProtectionGroupModel) {
         initFromPgModel((ProtectionGroupModel)model, db);
      } else if (model instanceof YCableModel) {
         initFromYcModel((YCableModel)model, db); // YCable/Splitter
      }

      // Runs after init so it uses the index chosen there.
      pType = getProtType(pTypeIndex);
   }

   private void initFromOpoModel(OnePlusOneModel opoModel, SDebug db)
   {
      name = opoModel.getName();

      try {
         // If this lookup throws, the type and timer assignments after it are skipped too, leaving
         // pTypeIndex at 0 and the timer strings empty.
         EntityModel entityModel =
            (EntityModel)opoModel.getProtectEntityModel();
         protect = entityCellRenderer.getString(entityModel, "slot ");

         eOnePlusOneType onePlusOneType = opoModel.getOnePlusOneType();
         if (onePlusOneType == eOnePlusOneType.ONEPLUSONE_STANDARD) {
            pTypeIndex = 2;
         } else {
            pTypeIndex = 3; // "OPO optimized";
            // Each guard timer's enum value() indexes the matching string array in PgAttrsPane.
            verificationTime =
               PgAttrsPane.vgTimerStrings[opoModel.
               getVerificationGuardTimer().value()];
            recoveryTime =
               PgAttrsPane.rgTimerStrings[opoModel.
               getRecoveryGuardTimer().value()];
            detectionTime =
               PgAttrsPane.dgTimerStrings[opoModel.
               getDetectionGuardTimer().value()];
         }

      } catch (AbstractCmsNoSuchEntityException e) {
         if (db.on()) {
            SDebug.printStackTrace(e);
         }
      }

      try {
         EntityModel entityModel =
            (EntityModel)opoModel.getMainEntityModel();
         working = new String[1];
         working[0] = entityCellRenderer.getString(entityModel, "slot ");

      } catch (AbstractCmsIOException e) {
         if (db.on()) {
            SDebug.printStackTrace(e);
         }
      } catch (AbstractCmsNoSuchEntityException e) {
         if (db.on()) {
            SDebug.printStackTrace(e);
         }
      }

      try {
         bidirSwitch = opoModel.isBidirectional();
         // initRevertiveBehavior reads pTypeIndex, so the index must be set before this call, as
         // the earlier block does.
         initRevertiveBehavior(opoModel.getReversion());

      } catch (AbstractCmsIOException e) {
         if (db.on()) {
            SDebug.printStackTrace(e);
         }
      }
   }

   private void initFromPgModel(ProtectionGroupModel pgm, SDebug db)
   {
      name = pgm.getName();

      // Protect type value 1 maps to index 0, and every other value maps to 1.
      switch (pgm.getProtectType().value()) {
      case 1:
         pTypeIndex = 0;
         break;
      default:
         pTypeIndex = 1;
         break;
      }

      ModuleModel protectModule = (ModuleModel)pgm.getProtectModuleModel();
      // Without a protect module, working stays empty and the reversion fields keep their
      // defaults.
      if (protectModule != null) {
         protect = entityCellRenderer.getString(protectModule, "slot ");

         ModuleModel[] modules =
            (ModuleModel[])pgm.getMainModuleModels();

         if (db.on()) {
            db.println("initFromPgModel: found " +
               modules.length + " main modules");
         }

         working = new String[modules.length];
         for (int i = 0; i < working.length; i++) {
            working[i] =
               entityCellRenderer.getString(modules[i], "slot ");
         }

         initRevertiveBehavior(pgm.getReversion());
      }
   }

   private void initFromYcModel(YCableModel ycmodel, SDebug db)
   {
      name = ycmodel.getName();

      // Element type 4 maps to index 4, and any other type to 5.
      if (ycmodel.getType() == 4) {
         pTypeIndex = 4;
      } else {
         pTypeIndex = 5;
      }

      try {
         EntityModel entityModel =
            (EntityModel)ycmodel.getProtectEntityModel();
         protect = entityCellRenderer.getString(entityModel, "slot ");

      } catch (AbstractCmsNoSuchEntityException e) {
         if (db.on()) {
            SDebug.printStackTrace(e);
         }
      }

      try {
         EntityModel entityModel =
            (EntityModel)ycmodel.getMainEntityModel();
         working = new String[1];
         working[0] = entityCellRenderer.getString(entityModel, "slot ");

      } catch (AbstractCmsIOException e) {
         if (db.on()) {
            SDebug.printStackTrace(e);
         }
      } catch (AbstractCmsNoSuchEntityException e) {
         if (db.on()) {
            SDebug.printStackTrace(e);
         }
      }

      try {
         bidirSwitch = ycmodel.isBidirectional();
         initRevertiveBehavior(ycmodel.getReversion());

      } catch (AbstractCmsIOException e) {
         if (db.on()) {
            SDebug.printStackTrace(e);
         }
      }
   }

   private void initRevertiveBehavior(IRevertiveBehavior revBehavior)
   {
      // Only reversion mode 2 counts as revertive.
      revertive =
         (revBehavior.getReversionMode() == 2);

      // optimized 1+1 always reports its reversion time
      if (revertive || pTypeIndex == 3) {
         // revTime and revTimeSec stay unset when the row is neither revertive nor optimized 1+1.
         revTimeSec = revBehavior.getReversionTime();
         revTime = RevertiveBehaviorPanel.getReversionTimeString(revTimeSec);
      }
   }

   /**
    * An index outside the array yields "". A suffix that starts at " (" is cut off, so "X (Y)"
    * becomes "X". Because the check is index > 0, a string that begins with " (" is kept whole.
    */
   protected static String getProtType(int pTypeIndex)
   {
      String pTypeStr;
      if (pTypeIndex >= 0 && pTypeIndex < PgAttrsPane.protTypeStrings.length) {
         pTypeStr = PgAttrsPane.protTypeStrings[pTypeIndex];
      } else {
         pTypeStr = "";
      }

      // discard any bracketed suffix of the type name
      int index = pTypeStr.indexOf(" (");
      if (index > 0) {
         pTypeStr = pTypeStr.substring(0, index);
      }

      return pTypeStr;
   }

   /**
    * Comparable implementation
    */
   public int compareTo(Object o)
   {
      PgRowObject other = (PgRowObject)o;
      // Orders first by protection type index, and only ties are broken by name.
      int val = WindowHelper.compare(this.pTypeIndex, other.pTypeIndex);
      if (val == 0) {
         return name.compareTo(other.name);
      } else {
         return val;
      }
   }
}

// PgRowObject
