/*
 * A module-model update over the given models that always reports it is not a line-model update.
 */
package sellatix.cms.model;

public class PpmUpdate extends ModuleModelUpdate {
    public PpmUpdate(Model[] models) {
        super(models);
    }

    public boolean isLineModelUpdate() {
        return false;
    }
}
