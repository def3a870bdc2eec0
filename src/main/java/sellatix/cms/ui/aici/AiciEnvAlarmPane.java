/*
 * Pane for the AICI environmental alarm table. Mode 0 selects the provisioning table model and any
 * other mode selects the maintenance one. Any observed change makes that table model reload its
 * rows from the card view.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AbstractAicEnvAlarmTableModel;
import sellatix.cms.ui.aic.AicEnvAlarmPane;

import java.util.Observable;

public class AiciEnvAlarmPane extends AicEnvAlarmPane {

    public AiciEnvAlarmPane(String tabName, TabbedView parent,
			    EnvAlarmModel[] models, int mode) {
	// mode == 0 is passed on as the flag for the provisioning variant.
	super(tabName, parent, tableModel(parent, models, mode), mode == 0);
	registerWithModel();
    }
    
    private static AbstractAicEnvAlarmTableModel tableModel(
	TabbedView parent, EnvAlarmModel[] models, int mode) {
	INodeModel node = parent.getUiModel().getNodeModel();
	if (mode == 0) return new AiciEnvAlarmTableModel(node, models, parent);
	else return new AiciEnvAlarmMaintTableModel(node, models, parent);
    } // tableModel
    
    /**
     * Ignores which observable changed and its argument, and always reloads the table model.
     */
    public void update(Observable o, Object arg) {
    	if (dm instanceof AiciEnvAlarmTableModel)
	   ((AiciEnvAlarmTableModel) dm).updateModel(); 
    	else
	   ((AiciEnvAlarmMaintTableModel) dm).updateModel(); 
    } // update

} // AiciEnvAlarmPane
