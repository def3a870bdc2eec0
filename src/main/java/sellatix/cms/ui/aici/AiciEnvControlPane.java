/*
 * Shows external controls in a table whose model is picked by type, and refreshes that model
 * through its own updateModel each time an observed object notifies the pane.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicEnvControlPane;

import java.util.Observable;

public class AiciEnvControlPane extends AicEnvControlPane {
    public AiciEnvControlPane(String title, TabbedView parent, EnvControlModel[] cmodels, int type) {
        // Type 0 picks the provisioning table model and passes true as the last argument; any
        // other value picks the maintenance model.
        super(title, parent, type == 0 ? new AiciEnvControlTableModel(cmodels, parent) : new AiciEnvControlMaintTableModel(cmodels, parent), type == 0);
        registerWithModel();
    }


    public void update(Observable o, Object arg) {
        if (dm instanceof AiciEnvControlTableModel)
            ((AiciEnvControlTableModel) dm).updateModel();
        else
            ((AiciEnvControlMaintTableModel) dm).updateModel();
    }
}
