/*
 * Handles double clicks in an event table by moving the view to where the clicked event came from.
 * It walks from its view controller up to the root and takes the current tab's node model, and
 * acts only while that node is connected. A positive shelf ID whose chassis is found opens that
 * shelf's view; otherwise the node's own view opens.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.IViewController;
import sellatix.cms.ui.ViewName;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class MultishelfEventPanelController implements IEventPanelController {

	private AbstractViewController avc = null;

	public MultishelfEventPanelController(AbstractViewController avc) {
		this.avc = avc;
	}

	public void mouseClicked(MouseEvent event, JTable table, AbstractTableModel model) {
		if (event.getClickCount() == 2) {
			int row = table.rowAtPoint(event.getPoint());
			// rowAtPoint returns -1 for a click outside any row, such as below the last one.
			if (row != -1) {
				EventInfo  info = (EventInfo)model.getValueAt(row, 0);
				if (info != null) {
					IViewController parentView = avc;
					while (parentView.getParentVC() != null) {
						parentView = parentView.getParentVC();
					}

					NodeModelDelegate nodeModel =
							(NodeModelDelegate)parentView.
							getCurrentTabbedView().getUiModel().getNodeModel();
					if (nodeModel.getConnectionState()) {
						int shelfId = info.getShelfId();
						if (shelfId > 0) {
							try {
								// A RuntimeException here, such as a failed cast or a null array,
								// jumps to the root view, and control then still reaches the node
								// jump after the try.
								IChassisModel[] chassisModels = (IChassisModel[])nodeModel.getChassisModels();
								IChassisModel chassisModel = null;
								for (int i = 0; i < chassisModels.length; i++) {
									if (chassisModels[i].getShelfId() == shelfId) {
										chassisModel = chassisModels[i];
										break;
									}
								}

								if (chassisModel != null) {
									ViewName viewName =
											new ViewName(new int []
												{nodeModel.getNodeId(), shelfId});
									avc.tryJumpView(viewName);
									return;
								}
							}
							catch (RuntimeException e) {
									// empty / invalid chassisModels
									avc.tryJumpView(ViewName.ROOT_VIEW);
							}
						}
						// fallback: jump to current node
						avc.tryJumpView(new ViewName(nodeModel.getNodeId()));
					}
				}
			}
		}
	}
}
