/*
 * Keeps the table's rows as a list of AicOhTermRowObject, one for each non-DCC overhead
 * termination of the chassis. It observes the node's connection delegate and its OhTerms
 * collection, and it also observes each termination model once a row exists for it. Additions are
 * found by a set difference against the current rows, and deletions remove the row for that model.
 * Each change ends in fireDataSourceChanged so the table redraws.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OhConnectionModelsDelegate;
import sellatix.cms.model.OhTermModel;
import sellatix.cms.model.OhTerms;
import sellatix.cms.ui.RoDataSourceControl;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AicOhTermDataSource
    extends AbstractRowDataSource
    implements Observer, RoDataSourceControl {
    private IChassisModel cm;
    /**
     * Row list in insertion order; getAllObjects hands out this same list.
     */
    private List ohTerms = new ArrayList();
    private ObservableManager observableManager;

    private OhTerms ohTermsObj;

    private static final SDebug db =
        new SDebug(AicOhTermPane.db, "AicOhTermDataSource");

    public AicOhTermDataSource(IModel model) {
        super();
        if (db.on())
            db.fine("<init>");

        // A module model is resolved to its chassis; any other model is cast to a chassis model,
        // which then filters the terminations.
        this.cm =
            (model instanceof ModuleModel)
                ? ((ModuleModel) model).getChassis()
                : (IChassisModel) model;

        OhConnectionModelsDelegate ohConnectionModels =
            (OhConnectionModelsDelegate) model
                .getNodeModel()
                .getOhConnectionModels();
        ohTermsObj = ohConnectionModels.getOhTerms();

        Observable[] listenedObjects = new Observable[2];
        listenedObjects[0] = ohConnectionModels;
        listenedObjects[1] = ohTermsObj;

        // Only the delegate and the OhTerms collection are observed at first; each termination
        // model is added later in addModels.
        observableManager = new ObservableManager(this, true, listenedObjects);
        observableManager.setPassing(true);
    }

    /**
     * Stops observing the model and removes the first row that wraps it. The break right after the
     * removal is needed because the list changed during iteration, and the iterator would throw
     * ConcurrentModificationException on its next call.
     */
    private void deleteModel(OhTermModel ohTermModel) {
        if (db.on())
            db.fine("deleteModel - " + ohTermModel);
        observableManager.removeObservable(ohTermModel);

        Iterator it = ohTerms.iterator();

        while (it.hasNext()) {
            AicOhTermRowObject rowOhTermModel =
                (AicOhTermRowObject) it.next();

            if (rowOhTermModel.getOhTermModel().equals(ohTermModel)) {
                if (db.on())
                    db.fine("Find model - " + ohTermModel);

                ohTerms.remove(rowOhTermModel);
                break;
            }
        }
    }

    public void refreshFromModel() {
        if (db.on())
            db.println("refreshFromModel");
        addModels();
        fireDataSourceChanged();
    }

    /**
     * Appends rows only for models that have none yet, and removes no rows. If the chassis has
     * terminations {A, B, C} and the rows wrap {A, B}, the difference is {C} and one row is
     * appended. Matching depends on OhTermModel equals and hashCode, and rows added in one call
     * follow HashSet order.
     */
    private void addModels() {
        if (db.on())
            db.fine("addNewModels");

        Iterator it;

        HashSet newData =
            new HashSet(ohTermsObj.getNonDccTermModels(cm));
        HashSet existingData = new HashSet();

        it = ohTerms.iterator();
        while (it.hasNext()) {
            AicOhTermRowObject m = (AicOhTermRowObject) it.next();
            existingData.add(m.getOhTermModel());
        }

        newData.removeAll(existingData);
        if (db.on())
            db.fine("find " + newData.size() + " new OhTerms");

        it = newData.iterator();
        while (it.hasNext()) {
            OhTermModel model = (OhTermModel) it.next();
            ohTerms.add(new AicOhTermRowObject(model));
            // Observing each new model lets its DELETED event reach update.
            observableManager.addObservable(model);
            if (db.on())
                db.println("Add new model - " + model);
        }
    }

    /**
     * The row index is ignored, and the full refresh runs.
     */
    public void refreshFromModel(int rowIndex) throws Exception {
        refreshFromModel();
    }

    public IObservableManager getObservableManager() {
        return observableManager;
    }

    public void disposeDataSource() {
        if (ohTerms != null)
            ohTerms.clear();
    }

    public Object getObjectAtRow(int rowIndex) {
        return ohTerms.get(rowIndex);
    }

    public int getRowCount() {
        return ohTerms.size();
    }

    public Collection getAllObjects() {
        return ohTerms;
    }

    /**
     * ADDED events from OhTerms add rows, and DELETED events from a termination model remove its
     * row. Delegate events other than CHANGED return without redrawing, and every other event
     * redraws. Exceptions are printed and stopped here, so they do not propagate into the
     * notifying observable.
     */
    public void update(Observable src, Object evt) {
        if (db.on())
            db.info("update: src = " + src + ", evt = " + evt);

        try {
            if (src instanceof OhTerms
                && evt == ModelUpdateType.ADDED)
                addModels();

            if (src instanceof OhTermModel
                && evt == ModelUpdateType.DELETED)
                deleteModel((OhTermModel) src);

            if (src instanceof OhConnectionModelsDelegate
                && evt != ModelUpdateType.CHANGED)
                return;

            fireDataSourceChanged();
        } catch (Exception ex) {
            SDebug.printStackTrace(ex);
        }
    }
}
