/*
 * Base line model for ML2 modules that answers mapper-mode queries and caches the module's
 * equipment type. Both methods go through getModuleModel; mapper mode is asked anew on every call,
 * while the equipment type is fetched once and then kept.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

public class ML2LineModel extends EtherLineModel {

    protected int moduleEqType = 0;

    public ML2LineModel(NodeModelDelegate delegate, int index, SDebug d) {
        super(delegate, index, d);
    }

    public boolean isInMapperMode() {
        try {
            return ((ML2ModuleModel)getModuleModel()).isInMapperMode();
        } catch(Exception e) {
            SDebug.printStackTrace(e);
            // Any failure, including a cast to ML2ModuleModel that fails, reports mapper mode.
            return true;
        }
    }
    protected int getModuleEqType() {
        // 0 marks "not yet known", so a failed lookup, or a module whose type is 0, is retried on
        // the next call.
        if (moduleEqType == 0) {
            try {
                moduleEqType = getModuleModel().getEqType();
            } catch(AbstractCmsNoSuchEntityException e) {
                db.println("Caught NoSuchEntity in getMyEqType!");
                if (db.on()) SDebug.printStackTrace(e);
            }
        }
        return moduleEqType;
    }

}
