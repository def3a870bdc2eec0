package sellatix.cms.ui.event;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.IViewController;
import sellatix.cms.ui.ViewName;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Handles mouse clicks on the event panels of a shelf view by jumping to
 * the view of the clicked card or node.
 */
public class ShelfEventPanelController implements IEventPanelController 
{
    /**
     * Controller used for jumping views; the top-level parent is found from it at click time.
     */
    private AbstractViewController avc = null;
    
    public ShelfEventPanelController(final AbstractViewController avc)
    {
        super();
        this.avc = avc;
    }

    public void mouseClicked(final MouseEvent e, final JTable table,
                             final AbstractTableModel tableModel) 
    {
        // If a mouse click happened twice
		if (e.getClickCount() == 2) {
            // Get the row the mouse click happened
			int row = table.rowAtPoint(e.getPoint());
            // If a row is selected
			if (row != -1) {
                // Get the source obj for this row
				EventInfo ei = (EventInfo) tableModel.getValueAt(row, 0);
				if (ei != null) {
                    // The chassis model is read from the root controller's current view, not from
                    // this one.
                    IViewController tmpvc = avc;
                    while(tmpvc.getParentVC() != null)
                        tmpvc = tmpvc.getParentVC();
					IChassisModel model = (IChassisModel) tmpvc
					        .getCurrentTabbedView().getUiModel();
                    
                    NodeModelDelegate nm = (NodeModelDelegate) model
                    .getNodeModel();
                    // Clicks are ignored while the node is disconnected.
                    if (nm.getConnectionState()) {
                        int slot = ei.getSlot();
                        // Slot 0 or less means the event has no card and falls through to the node
                        // view.
                        if (slot > 0) {
                            try {
                                IEntityModel entity = nm.getEntityTableModel().getEntityModelBySlot(model,
                                        slot);
                                // If this is a card, create a view name specific to this
                                // card, set current view to this ViewName, tell
                                // the table selection to change, and finally change to
                                // the cards TabbedView
                                if (entity != null && entity.getChildren().size() > 0
                                        && CardTabbedViewFactory.isCardViewAvailable(
                                                (IModuleModel) entity.getChildren().get(0))) {
                                    // Node id, shelf id (0 on single-shelf nodes) and slot
                                    // together address the card view.
                                    ViewName vn = new ViewName(
                                            new int[] { nm.getNodeId(),
                                                    ei.isOnMultishelf() ? ei
                                                            .getShelfId()
                                                            : 0, slot });
                                   
                                    avc.tryJumpView(vn);
                                    // Return here so the fallthrough jump to the node view is
                                    // skipped.
                                    return;
                                }
                            }
                            catch (AbstractCmsNoSuchEntityException e1) {
                            }
                            catch(RuntimeException e2) {
                                // After a runtime error the view jumps to root and then still
                                // falls through to the node view below.
                                avc.tryJumpView(ViewName.ROOT_VIEW);
                            }

                        }
                        // Else it must be a shelf so create a view name for
                        // this shelf, set current view to view name, tell
                        // table selection to change, change to shelf
                        // TabbedView
                        ViewName vn = new ViewName(nm.getNodeId());
                        avc.tryJumpView(vn);
                    }
				}
			}
		}  
    }

}
