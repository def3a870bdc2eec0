/*
 * Table model for external controls that reloads its rows from the owning card view. updateModel
 * takes the current control output from the tabbed view, rebuilds one setting per line through
 * setModels, then refreshes from the model. Both methods are synchronized, so a reload and a reset
 * cannot interleave.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicEnvControlTableModel;
import sellatix.cms.ui.aic.EnvCtrlSetting;
import sellatix.util.SDebug;

public class AiciEnvControlTableModel extends AicEnvControlTableModel {
    private AiciCardTabbedView tabbedView;
    private static final SDebug db = new SDebug("AiciEnvControlTableModel");

    public AiciEnvControlTableModel(INodeModel parent, EnvControlModel[] models) {
        super(parent, models);
    }

    public AiciEnvControlTableModel(EnvControlModel[] models, TabbedView parent) {
        this(parent.getUiModel().getNodeModel(), models);
        // Only this constructor sets tabbedView, and updateModel depends on it; the cast requires
        // parent to be an AiciCardTabbedView.
        this.tabbedView = (AiciCardTabbedView) parent;
    }

    public synchronized void updateModel() {
        if (db.on())
            db.println("updateModel");
        try {
            setModels(tabbedView.getControlOutput());
            refreshFromModel();
        } catch (Exception e) {
            if (db.on())
                SDebug.printStackTrace(e);
            else
                db.println("Caught exception in updateModel");
        }
    }


    public synchronized void setModels(IModel[] models) {
        super.setModels(models);
        EnvControlModel[] envmodels = (EnvControlModel[]) models;
        this.models = envmodels;
        // One EnvCtrlSetting wraps each line's model, so models must hold at least numLines
        // entries.
        settings = new EnvCtrlSetting[numLines];
        for (int i = 0; i < numLines; i++)
            settings[i] = new EnvCtrlSetting(envmodels[i]);
    }
}
