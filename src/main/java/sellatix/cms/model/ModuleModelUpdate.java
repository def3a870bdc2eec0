package sellatix.cms.model;

/**
 * ModuleModelUpdate class represents model update between line card
 * and its interface model.
 */
public abstract class ModuleModelUpdate {
    /**
     * take an array of models as construction argument.
     *
     * @param        _models        an array of models.
     */
    public ModuleModelUpdate(Model[] _models) {
        // A null container is stored as is, so getContainer() and toString() must cope with null.
        this(_models, null);
    }

    /**
     * take an array of models as construction argument.
     *
     * @param        _models        an array of models.
     * @param        _container    the underlying module container.
     */
    public ModuleModelUpdate(Model[] _models, IPortContainer _container) {
        // The array is kept by reference, not copied; changes made by the caller show through
        // getModels().
        this._models = _models;
        this._container = _container;
    }

    /**
     * get the models.
     *
     * @return        an array of models.
     */
    public Model[] getModels() {
        return _models;
    }

    /**
     * get the ModuleContainer associated with this ModuleModelUpdate
     */
    public IPortContainer getContainer() {
        return _container;
    }

    /**
     * Always true here; subclasses that are not line updates are expected to override it.
     */
    public boolean isLineModelUpdate() {
        return true;
    }

    /* Write out string rep */
    public String toString() {
        // The models array prints as an array reference, not its elements.
        return "ModuleModelUpdate, container = " + _container +
                ", models = " + _models;
    }


    private Model[] _models = null;
    private IPortContainer _container = null;
}
