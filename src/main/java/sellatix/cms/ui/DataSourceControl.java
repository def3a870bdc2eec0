package sellatix.cms.ui;

/**
 * A data source whose data the user can edit and apply back to the models.
 */
public interface DataSourceControl extends RoDataSourceControl {

    /** @return true if the edited data may be applied */
    boolean validateData();

    /** Writes the edited data to the models. */
    void applyToModel() throws Exception;

    /** @return true if the data was edited since it was read or applied */
    boolean isDirty();

    /**
     * Sets the flag that isDirty reports, so a pane can mark its data as edited or not.
     */
    void setDirty(boolean dirty);
}
