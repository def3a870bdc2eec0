/*
 * Narrows the amplifier parameter table inherited from AbstractAmpliParametersProvPane by hiding
 * columns that depend on the equipment type and on amplified line power support, and it supplies
 * its own help ID.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;

public class AmpliOTSAmpliParametersProvPane extends AbstractAmpliParametersProvPane {
    private AbstractOpticsLineModel[] clientModels;

    public AmpliOTSAmpliParametersProvPane(String name, TabbedView parentView, AbstractOpticsLineModel[] clientModels) {
        super(name, parentView, clientModels);
        this.clientModels = clientModels;
    }

    protected void prepareColumns() {
        // The base class sets up its columns first, so the removals below act on the full column
        // set.
        super.prepareColumns();
        OpticsModuleModel model = (OpticsModuleModel)getUiModel();

        // column 15 is hidden for these equipment types
        if( model.getEqType() == eEqType._OPT_BST ||
            model.getEqType() == eEqType._OPT_BST_L || 
            model.getEqType() == eEqType._OPT_BST_E) {
            removeColumn(15);
        }

        // which power columns are shown depends on amplified line power support
        if (model.isOpticsAmplifiedLinePowerSupported()) {
            // When power is supported, columns 11 through 14 are removed and 6 and 7 stay;
            // otherwise 6 and 7 are removed and 11 through 14 stay.
            removeColumn(14);
            removeColumn(13);
            removeColumn(12);
            removeColumn(11);
        } else {
            removeColumn(7);
            removeColumn(6);
        }
    }
    public CSHelpID getHelpID() {
        return CSHelpConst.AmpliOTSAmpliParametersProvPane;
    }
}
