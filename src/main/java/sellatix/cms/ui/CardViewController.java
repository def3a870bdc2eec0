/*
 * Controls the card level of the navigation views: it locates the card model in a shelf slot,
 * builds the card panel, tabbed view and vital-stats pane, and watches the card model while the
 * view is shown. createPanel resolves the slot through getEntityModel and stores the card in the
 * entityModel field. localEnterView then registers this controller as an observer and localDispose
 * removes it. update reacts to changes of that model, retitling the view or leaving for the shelf
 * view when the card is gone.
 */
package sellatix.cms.ui;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.event.ShelfEventPanelController;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.UObservable;
import sellatix.util.gui.UScrollPane;

import java.util.List;
import java.util.Observable;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Derived class to hold and display the card view
 **/
public class CardViewController extends EleViewController
{
 /**
  * Create a CardViewController
  * 
  * @param parent is the CardView's parent
  * @param c is the chassis model
  * @param uit is the UI toolkit
  * @param shelfId is the shelf# of the card
  * @param slotId is the slot#
  * @param cardId is the card#
  * @param isMultishelf true when multishelf
  */
 public CardViewController(ShelfViewController parent, IChassisModel c, IUiToolkit uit, int shelfId, int slotId,
         int cardId, boolean isMultishelf)
 {
  // The view name is built from the shelf, slot and card numbers in that order; getEntityModel
  // later reads the slot number back from it.
  super(parent, new ViewName(new int[] { shelfId, slotId, cardId }), uit, db, c.getNodeModelDelegate(), isMultishelf, c);
  db.fine("<init> " + getViewName());
 }

 /**
  * Update my listing in my parent. Based on the tag, take action
  */
 public void update(Observable obs, Object arg)
 {
  db.fine("update from " + obs + " tag is " + arg);
  // Only Integer tags are acted on; any other argument is ignored.
  if (arg instanceof Integer) {
   ModuleModel mc = null;
   if (arg == ModelUpdateType.CHANGED) {
    setName();
    // The title label changes only when the current view lies under this card's view name, so a
    // renamed card does not retitle another page.
    if (getCurrentView() != null && viewName.contains(getCurrentView())) {
     db.fine("View is displayed. Setting title to " + name);
     setTitleLabel(name);
    }
    if(entityModel instanceof ModuleModel)
     mc = (ModuleModel)entityModel;
   }

   // A card whose state became DELETED is treated like a deleted model
   if (arg == ModelUpdateType.DELETED || (mc != null && mc.getState() == eEqState.DELETED)) {
    // Deletion is handled only while the node delegate is initialised and logged in; otherwise the
    // event is dropped.
    if (nmd.isInited() && nmd.getLoginState()) {
     try {
      db.fine("update: jumping to shelf");
      jumpView(viewName.getParentView(), false);
      // The warning is queued on the Swing event thread, so it is shown after the jump to the
      // shelf has been made.
      SwingUtilities.invokeLater(new Runnable() {
        public void run()
        {
         ErrorMsg.displayWarning(getFrame(), EMC.WID_NAV_CARD_DELETED);
        }
       });
     } catch (Exception e) {
      db.fine("update got exception when trying to jump to shelf view");
      if(db.on())db.printStackTrace(e);
      // If the jump to the shelf fails, navigation falls back to the root view.
      tryJumpView(ViewName.ROOT_VIEW);
     }
    } else
     db.fine("update discarded (NMD !inited/LoggedOut)");
   }
  }
 }

 protected void localDispose()
 {
  db.fine(getViewName() + " localDispose");
  if (sv != null)
   ((AbstractCardViewPanel) sv).dispose();
   
  // Clearing entityModel keeps localEnterView from re-registering until createPanel sets a card
  // again.
  if (entityModel != null) {
   entityModel.deleteObserver(this);
   entityModel = null;
  }
  super.localDispose();
 }

 protected void localDestroy()
 {
  db.fine(getViewName() + " localDestroy");
  chassis = null;
  super.localDestroy();
 }

 protected void localEnterView(ViewName destView)
 {
  db.fine("localEnterView destView is " + destView);
  super.localEnterView(destView);
  if (entityModel != null) {
   // Registration pairs with the deleteObserver call in localDispose.
   entityModel.addObserver(this);
  }
 }

 protected void localExitView(ViewName srcView, ViewName destView) throws AbstractLeavePageException
 {
  db.fine("localExitView srcView is " + srcView + " destView is " + destView);
  super.localExitView(srcView, destView);
  localFlushViewPanel(destView);
 }

 /*
  * Builds the card view panel; on failure the view panel is flushed before the error is rethrown.
  */
 protected JPanel createPanel(ViewName destView) throws AbstractInvalidViewException
 {
  db.fine("createPanel destView is " + destView);

  try {
   JPanel panel = new JPanel();
   svcl = new DefaultViewControllerLayout(panel, "card");
   
   // An empty slot is rejected with code 3 before any panel parts are built.
   if ((getEntityModel().getChildren().size()) < 1) {
    throwInvalidViewException("There is no card in slot " + destView.getSlotId() + ".", 3);
   }
   
  
   // Only the slot's first child is used as the card.
   entityModel = (IEntityModel) getEntityModel().getChildren().get(0);

   // If that child is not a ModuleModel, the empty panel is returned without components.
   if (this.entityModel instanceof ModuleModel) {
    IPlatform platform = chassis.getPlatform();
    ModuleModel entityModel = (ModuleModel) this.entityModel;
    stv = platform.getCardTabbedViewFactory().getCardView(entityModel,
     new ShelfEventPanelController(this),
     uiToolkit);
      
    // The factory returns null for unknown types or mismatched model classes; that becomes an
    // invalid-view error with code 3.
    if (stv == null) {
     throwInvalidViewException(destView + " does not exist", 3);
    }
    stv.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
    
    sv = platform.getCardViewPanel(entityModel, this);
    
    // The vital-stats pane listens to the tabbed view's observable, so it can only be built after
    // stv.
    nvsp = new CardVitalStatsPane(entityModel, (UObservable) stv.getObservable());
    svcl.setComponents(new UScrollPane(sv), stv, nvsp);
   }
   return panel;
  }
  catch(AbstractInvalidViewException aive){
   // Both catch paths flush the partly built panel; invalid-view errors are rethrown as they are,
   // while other exceptions are turned into an invalid-view error with code 1.
   localFlushViewPanel(null);
   db.printStackTrace(aive);
   throw aive;
  }
  catch (Exception e) {
   localFlushViewPanel(null);
   db.printStackTrace(e);
   throwInvalidViewException(e.getMessage(), 1);
   return null;
  }
 }

 /******************************************************************************/

 private EntityModel getEntityModel()
 {
  EntityModel em = null;

  // Without a chassis or a backplane the result is null.
  List backplaneList = (chassis != null) ? ((EntityModel) chassis).getChildrenOfType(eClass.BACKPLANE) : null;

  EntityModel bpem = ((backplaneList != null) && (backplaneList.size() > 0)) ? (EntityModel) backplaneList
    .get(0) : null;
  List modList = (bpem != null) ? bpem.getChildren() : null;

  if (modList != null) {
   // Slot numbers start at 1, so slot 3 reads list index 2; slot 0 or a slot past the list end
   // makes List.get throw.
   em = (EntityModel) modList.get(getViewName().getSlotId() - 1);
  }
  return (em);
 }

 protected IEntityModel entityModel = null;

 protected String getName()
 {
  // Starts from the stored name, which is returned unchanged if building the new one throws.
  String name = this.name;
  try {
   if (this.isMultishelf) {
    // For example, a node named N1 on shelf 2 gives "N1 Shelf 2".
    name = nmd.getName() + " Shelf " + chassis.getShelfId(this.isMultishelf);
   } else {
    name = nmd.getName();
   }
  } catch (Exception e) {
   db.println("Caught exception in getName");
   if(db.on())db.printStackTrace(e);
  }
  return name;
 }

 // ---------------------------- data 
 private static final SDebug db = new SDebug("CVC");
}
