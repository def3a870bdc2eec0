/*
 * Shows OSC terminations on top of AbstractTermPane: it hides the edit button, opens
 * OscTermCreationDialog for new terminations and refreshes the table through InnerDsc. Before
 * deleting terminations, it checks whether every termination of the OscTermConnectionModel is
 * selected. If so and the node holds exactly one OSC ring parameter set, that set is deleted
 * before the terminations. A failure there is shown in an error dialog and does not stop the
 * terminations from being deleted.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OpticsTopology.sOscRingParams;
import sellatix.cms.model.AbstractTermConnectionModel;
import sellatix.cms.model.CannotPerform;
import sellatix.cms.model.FeatureUnsupported;
import sellatix.cms.model.OhTermModel;
import sellatix.cms.model.OscTermConnectionModel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;

/**
 * Panel for showing terminations and allowing edits.
 *
 */
public class OscTermPane extends AbstractTermPane {

    public OscTermPane(String title,
            AbstractTermConnectionModel uiModel, TabbedView parent) {

        // dbg is static, so it is already built when it is handed to the superclass here.
        super(title, uiModel, parent, dbg);
    }

    protected void localInit(){
        super.localInit();
        //no edit passthru
        editButton.setVisible(false);
    }

    /**
     * Create a new dialog
     */
    protected AbstractTermCreationDialog getOhTermCreationDialog() {
        return OscTermCreationDialog.instance(this);
    }

    /** Return the termination type for this pane
     * @return type
     */
    protected String getOhTermType() {
        return "OSC";
    }

    //=============================================
    /**
     * get the help id for this object
     * @return the help id
     */
    public CSHelpID getHelpID() {
        return CSHelpConst.OscTermPane;
    }

    protected AbstractRoDataSourceControl createDataSourceControl(){return new InnerDsc();}

    public class InnerDsc extends AbstractRoDataSourceControl{
        public void refreshFromModel() throws Exception{
            if(OscTermPane.this.db.on())OscTermPane.this.db.println("InnerDsc::refreshFromModel()");
            repopulateTable();
        }

        public IObservableManager getObservableManager(){
            // Created on the first request and returned again on later calls.
            if(dscObservableManager == null){
                dscObservableManager = new ObservableManager(OscTermPane.this, true);
            }
            return dscObservableManager;
        }
    }

    protected void deleteTerms(OhTermModel[] terms){

        // The ring check runs first, against the terminations as they stand before deletion.
        deleteRingId(terms);
        super.deleteTerms(terms);
    }

    /**
     * Delete a ringId if all terms are selected
     *
     * @param terms
     */
    protected void deleteRingId(OhTermModel[] terms){
        if(isRingIdDeletable(terms)){
            try {
                // All terms are being deleted; a single ring parameter set is deleted with them
                sOscRingParams[] ringParams = nodeModel.getDwdmRingParamsModel().getRingParameters();
                // With zero or several parameter sets, none is deleted.
                if(ringParams.length == 1){
                    nodeModel.getDwdmRingParamsModel().delRingParameters(ringParams[0]);
                    if(dbg.on()) dbg.println("RingId Deleted");
                }

            } catch(FeatureUnsupported fu){
                db.printStackTrace(fu);
                ErrorMsg.displayError(this, EMC.EID_ERROR_DELETING_RING);

            } catch(CannotPerform cp){
                db.printStackTrace(cp);
                ErrorMsg.displayError(this, EMC.EID_ERROR_DELETING_RING);

            } catch(Exception e){
                db.printStackTrace(e);
                ErrorMsg.displayError(this, EMC.EID_ERROR_DELETING_RING);
            }
        }
    }

    /**
     * Compares counts only, not which terms are passed: if the model holds 4 terms, passing 4
     * gives true and passing 3 gives false. When uiModel is not an OscTermConnectionModel, count
     * stays 0, so only an empty array gives true.
     */
    private boolean isRingIdDeletable(OhTermModel[] terms){

        int count = 0;
        if(uiModel instanceof OscTermConnectionModel){
            OscTermConnectionModel otcm = (OscTermConnectionModel)uiModel;
            count = otcm.getTermModels().length;
        }
        if(dbg.on()) dbg.println("isRingIdDeletable :" + (count == terms.length));
        return count == terms.length;
    }
    protected static final SDebug dbg = new SDebug(SppOscPane.db, "OscTermPane");
}
