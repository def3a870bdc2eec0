/*
 * Builds an amplifier line parameter pane on the shared AbstractAmpliParametersProvPane table,
 * using AmpliOptLineProvTable as the table and trimming the visible columns.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class AmpliOTSParametersProvPane extends AbstractAmpliParametersProvPane {
    private OpticsLineModel[] clientModels;

    public AmpliOTSParametersProvPane(String name, TabbedView parentView, OpticsLineModel[] clientModels) {
        super(name, parentView, clientModels);
        this.clientModels = clientModels;
    }

    /**
     * Provides the table class whose getCellEditor picks an editor by row and column name, passing
     * ansi through to the admin-state choices.
     */
    protected JTable getTable(TableModel tm, boolean ansi) {
        return new AmpliOptLineProvTable(tm, ansi);
    }
    
    protected void prepareColumns() {
        super.prepareColumns();
        // set the combo box for the termination mode
        setAttrCellEditor(19, "dwdmTermMode", 60);
            
        OpticsModuleModel model = (OpticsModuleModel)getUiModel();
       
        // Columns 6 through 19 are each removed once, leaving only the columns below 6 visible.
        removeColumn(14);
        removeColumn(13);
        removeColumn(12);
        removeColumn(11);
        removeColumn(7);
        removeColumn(6);
        removeColumn(15);
        removeColumn(18);
        removeColumn(19);
        removeColumn(16);
        removeColumn(17);
        removeColumn(10);
        removeColumn(8);
        removeColumn(9);
        
    }
    
    public CSHelpID getHelpID() {
        return CSHelpConst.AmpliOTSParametersProvPane;
    }
}
