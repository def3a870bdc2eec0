/*
 * Renders protection-group members in Swing lists and tables: the inherited entity renderer draws
 * the cell first, and then role and status text is added after it. Both renderer methods pass an
 * InterfaceModel's port model to the superclass but give the original value to overrideText.
 * overrideText branches on type. A module gets its group role, equipment state and any non-normal
 * protection state. An interface on a 1+1 or Y-cable element gets Protect/Working, Active/Standby,
 * any non-clear protection op and its service-state term. overrideText only appends to the label's
 * current text, so it must run after the superclass has set that text.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eProtectionState;
import sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide;
import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.idl.SonetTopology.eProtectionOp;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ElementModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OnePlusOneModel;
import sellatix.cms.model.ProtectionGroupModel;
import sellatix.cms.model.YCableModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;

import org.omg.CORBA.UNKNOWN;

public class PgMemberCellRenderer extends EntityCellRenderer
{

   /**
    * Static so that the static overrideText can log through the same channel as the instance
    * methods.
    */
   private static final SDebug db = new SDebug("PgMemberCellRenderer");

   public PgMemberCellRenderer()
   {
      // Same "slot " prefix that PgRowObject passes to EntityCellRenderer.getString.
      super("slot ");
   }

   public Component getListCellRendererComponent(JList list, Object value,
      int index, boolean isSelected, boolean cellHasFocus)
   {

      // If getPortModel throws, ntfObj stays null and the base renderer is handed null, while
      // overrideText still receives the original interface.
      Object ntfObj = null;
      try {
         if (value instanceof InterfaceModel) {
            ntfObj = ((InterfaceModel)value).getPortModel();
         } else {
            ntfObj = value;
         }
      } catch (AbstractCmsNoSuchEntityException e) {
         if (db.on()) {
            db.println("failed in getListCellRendererComponent");
            SDebug.printStackTrace(e);
         }
      }
      JLabel label = (JLabel)
         super.getListCellRendererComponent(list, ntfObj, index,
            isSelected, cellHasFocus);

      // The original value is passed here, not ntfObj, so the InterfaceModel branch in
      // overrideText still sees the interface rather than its port.
      overrideText(label, value);
      return label;
   }

   public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int col)
   {

      Object ntfObj = null;
      try {
         if (value instanceof InterfaceModel) {
            ntfObj = ((InterfaceModel)value).getPortModel();
         } else {
            ntfObj = value;
         }
      } catch (AbstractCmsNoSuchEntityException e) {
         if (db.on()) {
            db.println("failed in getListCellRendererComponent");
            SDebug.printStackTrace(e);
         }
      }
      JLabel label = (JLabel)
         super.getTableCellRendererComponent(table, ntfObj, isSelected,
            hasFocus, row, col);

      overrideText(label, value);
      // In a table the label must be opaque, or the background set for selection is not painted.
      label.setOpaque(true);
      return label;
   }

   /**
    * Appends to the text already on the label and replaces it only at the end of a branch. Any
    * early return leaves the base text untouched, and so does a value of another type. Example: a
    * working module whose base text is "slot 3" becomes "slot 3, Working/" plus the state string,
    * plus a bracketed protection state when that is not NORMAL.
    */
   public static void overrideText(JLabel label, Object value)
   {
      if (value instanceof ModuleModel) {
         ModuleModel module = (ModuleModel)value;
         ProtectionGroupModel pgm =
            module.getProtectionGroupModel();

         StringBuffer buff = new StringBuffer(label.getText());

         if (pgm != null) {
            IModuleModel protm = pgm.getProtectModuleModel();
            // A group whose protect module is unknown gets the same "<unknown role>" marker as a
            // module with no group at all.
            if (protm == null) {
               buff.append(", <unknown role>/");
            } else if (module == protm) {
               buff.append(", Protect/");
            } else {
               buff.append(", Working/");
            }
         } else {
            if (db.on()) {
               db.println("Module has no PG: " + module);
            }
            buff.append(", <unknown role>/");
         }

         eEqState state;
         // If the state cannot be read, the method returns before setText, and the role already
         // built in buff is discarded.
         try {
            state = module.getState();
         } catch (UNKNOWN ue) {
            db.println("failed to getState in overrideText");
            return;
         } catch (AbstractCmsObjectNotExistException eone) {
            // module state not known, return
            db.println("failed to getState in overrideText");
            return;
         }
         buff.append(
            ElementDefaults.eqStateToString(state));

         eProtectionState pstate = module.getProtectionState();
         // The protection state is looked up by its numeric value under the "protectionState"
         // attribute of the module's attribute map, and is shown only when it differs from NORMAL.
         if (pstate != eProtectionState.NORMAL) {
            buff.append(" [");
            buff.append(ElementDefaults.getAttributeMap(module).
               getAttributeForVal("protectionState", pstate.value()));
            buff.append("]");
         }

         label.setText(buff.toString());

      } else if (value instanceof InterfaceModel) {
         InterfaceModel portModel = (InterfaceModel)value;
         // The interface index is what gets compared with the element's protect entity index to
         // decide Protect or Working.
         int eid = portModel.getIndex();
         ElementModel elementModel = null;
         // If the element lookup throws, elementModel stays null and falls through to the final
         // else, so the label keeps its base text.
         try {
            elementModel =
               portModel.getElementModel();
         } catch (AbstractCmsNoSuchElementException neee) {
            SDebug.printStackTrace(neee);
         }

         if (elementModel instanceof OnePlusOneModel) {
            StringBuffer buff = new StringBuffer(label.getText());
            OnePlusOneModel opom = (OnePlusOneModel)elementModel;
            boolean active = false;
            boolean isOptimizedOPO = false;
            // Any exception while reading the role, side or activity abandons the whole suffix,
            // and the label keeps its base text.
            try {
               if (eid == opom.getProtectEntityIndex()) {
                  buff.append(", Protect");
               } else {
                  buff.append(", Working");
               }

               // Only optimized 1+1 adds a side suffix. Example: base "slot 5", the protect index
               // matches, primary side, active → "slot 5, Protect(Primary)/Active".
               isOptimizedOPO = (opom.getOnePlusOneType() == eOnePlusOneType.ONEPLUSONE_OPTIMIZED);
               if (isOptimizedOPO) {
                  eOnePlusOneOptimizedSide side = opom.getOnePlusOneOptimizedSide(eid);
                  if (side == eOnePlusOneOptimizedSide.OPTIMIZED_1P1_PRIMARY_SIDE) {
                     buff.append("(Primary)/");
                  } else if (side == eOnePlusOneOptimizedSide.OPTIMIZED_1P1_SECONDARY_SIDE) {
                     buff.append("(Secondary)/");
                  } else {
                     buff.append("/");
                  }
               } else {
                  buff.append("/");
               }

               active = portModel.isCurrentlyActive();
               buff.append(active ? "Active" : "Standby");

            } catch (Exception npe) {
               db.println("failed to get active in overrideText");
               SDebug.printStackTrace(npe);
               return;
            }

            // Defaults to CLEAR, so if reading the op fails no bracket is appended and the text is
            // still set.
            eProtectionOp pop = eProtectionOp.CLEAR;
            try {
               pop = opom.getProtectionOp();
            } catch (Exception npe) {
               db.println("1+1 has bogus protection op");
               SDebug.printStackTrace(npe);
            }
            if (pop != eProtectionOp.CLEAR) {
               buff.append(" [");
               // Optimized 1+1 maps op values through its own string table; standard 1+1 uses the
               // general one.
               if (isOptimizedOPO) {
                  buff.append(ElementDefaults.protectionOpStringForOnePlusOneOpt(pop.value()));
               } else {
                  buff.append(ElementDefaults.protectionOpToString(pop.value()));
               }
               buff.append("]");
            }

            // A service-state failure is only logged, and the text built so far is still applied
            // below.
            try {
               buff.append(", " +
                  OnePlusOneModel.getTDMTerminology(portModel).
                  getTermForServiceState(portModel.getServiceSt().getType()));
            } catch (Exception e) {
               db.println("1+1 invalid Service State");
               SDebug.printStackTrace(e);
            }

            label.setText(buff.toString());

         } else if (elementModel instanceof YCableModel) {
            // Mirrors the 1+1 branch without the side suffix, and always uses the general
            // protection-op strings.
            StringBuffer buff = new StringBuffer(label.getText());
            YCableModel ycm = (YCableModel)elementModel;
            boolean active = false;
            try {
               if (eid == ycm.getProtectEntityIndex()) {
                  buff.append(", Protect/");
               } else {
                  buff.append(", Working/");
               }
               active = portModel.isCurrentlyActive();
               buff.append(active ? "Active" : "Standby");
            } catch (Exception npe) {
               db.println("failed to get active in overrideText");
               SDebug.printStackTrace(npe);
               return;
            }

            eProtectionOp pop = eProtectionOp.CLEAR;
            try {
               pop = ycm.getProtectionOp();
            } catch (Exception npe) {
               db.println("YCable has bogus protection op");
               SDebug.printStackTrace(npe);
            }
            if (pop != eProtectionOp.CLEAR) {
               buff.append(" [");
               buff.append(ElementDefaults.protectionOpToString(pop.value()));
               buff.append("]");
            }

            try {
               buff.append(", " +
                  YCableModel.getTDMTerminology(portModel).
                  getTermForServiceState(portModel.getServiceSt().getType()));
            } catch (Exception e) {
               db.println("YCable/Splitter invalid Service State");
               SDebug.printStackTrace(e);
            }

            label.setText(buff.toString());

         } else {
            // Interfaces on other element types keep the base renderer text unchanged.
            if (db.on()) {
               db.println(
                  "No 1+1 or YCable element found for entity " + eid);
            }
         }
      }
   }
}

// PgMemberCellRenderer
