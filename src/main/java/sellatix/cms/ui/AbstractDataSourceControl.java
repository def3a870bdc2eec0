/*
 * Adds a settable dirty flag and a default validation that passes to the read-only data source
 * control base, so editable controls can record unsaved edits. Every mutator is final and goes
 * through setDirty(boolean).
 */
package sellatix.cms.ui;

public abstract class AbstractDataSourceControl
    extends AbstractRoDataSourceControl
    implements DataSourceControl {
    protected boolean isDirty = false;

 /**
  * default behavior is to pass validation
  * checking.
  */
    public boolean validateData() {
        return true;
    }

    public final void setDirty() {
        setDirty(true);
    }

    public final void resetDirty() {
        setDirty(false);
    }

    public final void setDirty(boolean d) {
        isDirty = d;
    }

    public final boolean isDirty() {
        return isDirty;
    };
}
