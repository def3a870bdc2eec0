package sellatix.cms.ui;

import sellatix.util.IObservableManager;

/**
 * Supplies a pane with data read from the models, and tells it which models to observe.
 */
public interface RoDataSourceControl {

    /** Reads the data from the models again. */
    void refreshFromModel() throws Exception;

    /**
     * Reads the data from the models again.
     *
     * @param param which part to read, as the pane's controller state says
     */
    void refreshFromModel(int param) throws Exception;

    /** Releases the data and stops observing the models. */
    void disposeDataSource();

    /** @return the manager of the models the pane observes, or null */
    IObservableManager getObservableManager();
}
