/*
 * Carries out shelf add, undelete and delete requests against the node model and reports failures
 * to the user through ErrorMsg. Adding, which undelete reuses with the shelf's stored ID and rack
 * location, provisions through the EntityTableModel on a separate thread, while deletion asks for
 * confirmation and unprovisions on the caller's thread. The four string constants name these
 * actions.
 */
package sellatix.cms.ui.ms;

import sellatix.cms.model.EntityTableModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.InvalidData;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NotSupportedOnEquipment;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.Component;

public class ShelfBehavior {

   public static final String DELETE_SHELF   = "Delete Shelf";
   public static final String OPEN_SHELF     = "Open Shelf";
   public static final String ADD_SHELF      = "Add Shelf";
   public static final String UNDELETE_SHELF = "Undelete Shelf";

   private NodeModelDelegate nmd;

   protected SDebug db;

   public ShelfBehavior(NodeModelDelegate nmd, SDebug db) {
      this.nmd = nmd;
      this.db = db;
   }

   public void addShelf(final Component component, final short shelfId,
                        final short rackNum, final short rackPos) {
      // Provisioning runs on a new thread so the caller returns at once; errors are shown from
      // that thread, and when getEntityTableModel returns null nothing is provisioned and nothing
      // is reported.
      Thread t = new Thread("Shelf Provisioner") {
         public void run() {
            try {
               EntityTableModel etm = nmd.getEntityTableModel();
               if (etm != null)
                  etm.provisionShelf(shelfId, rackNum, rackPos);
            } catch (InvalidData e) {
               // Each handler prints the stack trace only when debugging is on, then maps the
               // exception to a message: invalid data names the shelf ID, a provision error passes
               // its own error ID and parameters, and unsupported equipment reports that
               // multishelf is unavailable.
               if (db.on())
                  db.printStackTrace(e);
               ErrorMsg.displayError(component, EMC.EID_FAIL_SHELF_ADD_PARAM_1,
                     ("shelf ID " + shelfId + " is invalid."));
            } catch (ProvisionError e) {
               if (db.on())
                  db.printStackTrace(e);
               ErrorMsg.displayError(component, e.getEID(), e.getEIDParams());
            } catch (NotSupportedOnEquipment e) {
               if (db.on())
                  db.printStackTrace(e);
               ErrorMsg.displayError(component, EMC.EID_FAIL_SHELF_ADD_PARAM_1,
                     ("the equipment does not support multishelf."));
            }
         }
      };
      t.start();
   }

   public void unDeleteShelf(Component commponent, IChassisModel shelf) {
      addShelf(commponent, (short)shelf.getShelfId(),
               shelf.getShelfInfo().getRackNum(), 
               shelf.getShelfInfo().getRackPos());
   }

   public boolean deleteShelf(Component component, IChassisModel shelf) {
      boolean rval = false;
      // Shelf ID 1 is refused with its own error before any confirmation dialog is shown.
      if (shelf.getShelfId() == 1) {
         ErrorMsg.displayError(component, EMC.NOT_DELETE_NC);
         return false;
      }
      if (SellatixDialog.yesNoDialog(component, "Are you sure?", "Deleting Shelf")) {
         try {
            rval = false;
            // rval becomes true only if unprovision returns normally; declining the dialog or
            // either caught exception leaves it false.
            shelf.unprovision();
            rval = true;
         } catch (ResourceInUse e) {
            StringBuffer sb = new StringBuffer();
            sb.append("it is in use.");
            ErrorMsg.displayError(component, EMC.EID_FAIL_SHELF_DELETE_PARAM_1,
                                  sb.toString());
         } catch (ProvisionError pe) {
            ErrorMsg.displayError(component, EMC.EID_FAIL_SHELF_DELETE_PARAM_1,
                                  "provision error");
         }
      }
      return rval;
   }
}
