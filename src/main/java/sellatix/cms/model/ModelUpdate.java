package sellatix.cms.model;

/**
 * The update that ModelObserver passes on to its observers: the model that changed and the kind
 * of change (one of the ModelUpdateType constants).
 */
public class ModelUpdate
{
    private final Model model;
    private final Integer updateType;

    /**
     * Neither argument is checked for null. Both fields are final, so an update never changes once
     * it is passed on.
     */
    public ModelUpdate(Model model, Integer updateType) {
        this.model = model;
        this.updateType = updateType;
    }

    public Model getModel() {
        return model;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public String toString() {
        return "ModelUpdate[" + model + ", type=" + updateType + "]";
    }
}
