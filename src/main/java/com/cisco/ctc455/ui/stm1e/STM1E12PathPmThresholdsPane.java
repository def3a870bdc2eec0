/*
 * Shows and edits the path PM thresholds of the higher-layer models selected by indexOfSts, and
 * keeps the table in step with the node's models. The constructor fetches the STS models through
 * the parent view, builds the table model, and registers the pane as observer of each STS model
 * and an inner observer on each line model. A CHANGED message from an STS model reloads that row.
 * DELETED from an STS model, or ADDED from a line model, queues initializeLines on the Swing
 * thread, which unregisters, refetches, re-registers and passes the new array to the table model.
 * Edits mark rows dirty; applyChangesToModel writes dirty rows back and clears the flags.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.util.Arrays;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class STM1E12PathPmThresholdsPane extends NodeProvPane implements TableModelListener {


    /**
     * Created once in the constructor and kept; initializeLines only swaps the rows it holds
     * through setStsModel.
     */
    protected STM1E12PathPmThresholdsTableModel dataModel =         null;

    /**
     * Row i of the table belongs to stsModels[i]; null when getSts found nothing.
     */
    protected TdmHoModel[]           stsModels =         null;
    protected InterfaceModel[]      lineModels =    null;
        /**
         * Passed to getHigherLayerModels on every fetch to pick which higher-layer models become
         * rows.
         */
        protected int indexOfSts;

    //index to interface object in which the tab is drawn.

    protected int              numSts =                0;
    /**
     * registerWithModel and dispose loop up to numSts and numLines, so these counts must match the
     * arrays that were registered.
     */
    protected int                   numLines =              0;

    protected TdmModuleModel          eqpmtModel =            null;
    protected eIntervalType         intervalType =          null;

    /**
     * getSts only fetches models when this is true; with false the pane gets no rows and registers
     * nothing.
     */
    protected boolean               nearEnd =               false;

    /**
     * Placed on each line model; it is created only when STS models were found.
     */
    protected Observer              strucChangeObserver =   null;

    /**
     * The fields are assigned before getSts and getDataModel because getSts reads nearEnd and
     * getDataModel reads stsModels, intervalType and nearEnd.
     */
    public STM1E12PathPmThresholdsPane(String name, TabbedView parent, InterfaceModel[] myLineModels, eIntervalType intervalType,
            boolean nearEnd, int indexOfSts) {
        super(name, parent);
        TableColumn        aColumn = null;
        UScrollPane     scrollPane = null;

        this.intervalType = intervalType;
        this.nearEnd = nearEnd;
        this.lineModels = myLineModels;
        this.indexOfSts = indexOfSts;
        this.stsModels = getSts(lineModels, indexOfSts);

        numLines = (lineModels == null) ? 0 : lineModels.length;

        dataModel       = getDataModel();
        dataModel.addTableModelListener(this);
        table = new JTable(dataModel);

        scrollPane = new UScrollPane(table);


        aColumn = table.getColumn( dataModel.getColumnName(0) );

        // stsModels is null when nearEnd is false or the lookup returned null; returning here also
        // skips add(scrollPane), so nothing is added to the pane.
        if ( stsModels == null) {
            //currently zoomed to a slot with no eqpmt
            //DO NOT REGISTER ANYTHING
            numSts = 0;
            return;
        }

        numSts = stsModels.length;

        aColumn.setPreferredWidth(225);
        // Keeps the existing columns, and the width set above, if the model ever reports a
        // structure change.
        table.setAutoCreateColumnsFromModel(false);

        // Reacts only to ADDED; invokeLater runs the rebuild on the event thread after the
        // notifying code has returned.
        strucChangeObserver = new Observer() {
            public void update(Observable o, Object arg) {
                if (db.on()){
                    db.println("Got an update from linemodel");
                }

                if (arg instanceof Integer ) {
                    Integer msg = (Integer) arg;

                    if (msg.equals(ModelUpdateType.ADDED)){

                        SwingUtilities.invokeLater ( getDeleteThread() );
                    }
                }
            }
        };

        // Runs after numSts and numLines are set, since the registration loops read them.
        registerWithModel();

        add(scrollPane);
    }

    /**
     * Asks the parent view's STM mode models for the higher-layer models at indexOfSts and returns
     * them as an array, or null when nearEnd is false or the lookup gives null; the parent view
     * must be an STM1ECardTabbedView or the cast throws ClassCastException.
     */
    protected TdmHoModel[] getSts(InterfaceModel[] arrModels, int indexOfSts) {

        TdmHoModel[] rVal= null;
        Collection tempColl= null;
        if ( nearEnd ) {
            tempColl = InterfaceModel.getHigherLayerModels( ((STM1ECardTabbedView)getParentView()).getStmModeModels(),indexOfSts);
        }

        if ( tempColl == null){
            if (db.on()){
                db.println("Error in getting STS lines");
            }
            return null;
        }
        if (db.on()){
            db.println("Returning STSs "+tempColl.size());
        }

        // The typed zero-length array makes toArray return a TdmHoModel[]; an element of any other
        // type raises ArrayStoreException.
        rVal = (TdmHoModel[]) tempColl.toArray(new TdmHoModel[0]);
        return rVal;
    }

    /**
     * Rebuilds rows and observers; synchronized so two queued rebuilds cannot interleave.
     */
    protected synchronized void initializeLines() {


        // Must run before stsModels and numSts are replaced, while they still describe the old
        // models, so that those models stop notifying this pane.
        dispose();
        stsModels = getSts(lineModels,indexOfSts);
        if ( stsModels == null) {
            numSts = 0;


        }else{
            numSts = stsModels.length;
        }
        registerWithModel();
        // The table model is updated last so its rows match the models now observed.
        dataModel.setStsModel(stsModels);

    }


    protected STM1E12PathPmThresholdsTableModel getDataModel() {
        return new STM1E12PathPmThresholdsTableModel(getUiModel().getNodeModel(), stsModels, intervalType, nearEnd);
    }




    /**
     * Adds this pane to every STS model and the structure observer to every line model, using the
     * current counts.
     */
    protected void registerWithModel() {
        int                 i = 0;

        for (i = 0; i < numSts; i++)
            stsModels[i].addObserver(this);
        for (i =0; i < numLines; i++ ) {
            lineModels[i].addObserver(strucChangeObserver);
        }
    }


    /**
     * Undoes registerWithModel with the same counts; after a change to the arrays the old
     * observers stay attached unless this ran first.
     */
    public void dispose() {
        int                 i = 0;

        for (i = 0; i < numSts; i++)
            stsModels[i].deleteObserver(this);
        for (i =0; i < numLines; i++ ) {
            lineModels[i].deleteObserver(strucChangeObserver);
        }
    }

    /**
     * Handles messages from the STS models; other argument types and other message codes are
     * ignored.
     */
    public void update(Observable o, Object arg) {

        if (arg instanceof Integer) {
            Integer updateMsg = (Integer) arg;
            if (updateMsg.equals(ModelUpdateType.CHANGED)) {
                if (db.on()){
                    db.println("Got an Update Message for " + o);
                }
                // The refresh runnable carries the observable, so only that model's row is
                // reloaded.
                requestRefresh(o, getRefreshThread( o) );
            }
            else if ( updateMsg.equals(ModelUpdateType.DELETED) ) {
                if ( db.on()){
                    db.println ("GOT A DELETED MESSAGE " );
                }
                SwingUtilities.invokeLater ( getDeleteThread() );
            }
        }
    }
    private Runnable getRefreshThread( final Observable o)
    {
        return new Runnable(){
            public void run() {
                refreshLine(o);
            }
        };
    }

    private Runnable getDeleteThread() {
        return new Runnable() {
            public void run() {
                initializeLines();
            }
        };
    }

    /**
     * indexOf compares with equals; a model missing from the current array, for example one
     * dropped by a rebuild, is only logged.
     */
    protected void refreshLine(Observable o) {

        int index = Arrays.asList(stsModels).indexOf(o);
        if ( index != -1 ) {
            if (db.on()){
                db.println("Refreshing Line " + index);
            }
            dataModel.refreshLineFromModel(index);
        }else {
            if (db.on()){
                db.println("In StsTermPmThresholdsPane changeMessage cannot find Model " + o);
            }
        }
    }



    /**
     * Writes each dirty row's edited thresholds to its STS model for this pane's near-end flag and
     * interval.
     */
    public void applyChangesToModel() throws Exception {
        int i = 0;

        try {
            if (db.on()){
                db.println("Applying changes");
            }
            for(i = 0; i < numSts; i++) {
                if (db.on()){
                    db.println("setting at iteration " +i);
                }
                if ( dataModel.isRowDirty(i)) {
                    printStats(dataModel.getThresholdsVal(i));
                    stsModels[i].setPmThresholds(nearEnd, intervalType, dataModel.getThresholdsVal(i));
                }
            }

            // Runs only when every write succeeded, so after a failure all dirty flags stay set,
            // including rows already written.
            dataModel.resetDirtyBits();
        }
        catch (Exception e) {
            // i is still the failing loop index, so the message is 1-based: a failure at index 2
            // reports row 3.
            throw new AnnotatedException("Error applying changes to row " + (i + 1), e);
        }
    }


    /**
     * The pane counts as dirty while any row is dirty; with no rows it is reset.
     */
    public void tableChanged(TableModelEvent evt) {

        int i = 0;

        for(i = 0; i < numSts; i++) {
            if ( dataModel.isRowDirty(i) == true) {
                setDirty();
                return;
            }
        }
        resetDirty();
    }


    /**
     * Drops every cached row so the next reads refetch from the models, then clears the pane's
     * dirty state.
     */
    public void refreshFromModel() throws Exception {
        if (db.on()){
            db.println("refreshing ");
        }
        dataModel.refreshFromModel();
        resetDirty();
    }


    /**
     * Logs six fields of one threshold record, each only when debug output is on.
     */
    protected void printStats( sPathThresholds tempVal) {
        if (db.on()){
            db.println("===============================================");
        }
        if (db.on()){
            db.println("CV " +tempVal.cv );
        }
        if (db.on()){
            db.println("ES " +tempVal.es );
        }
        if (db.on()){
            db.println("SES " +tempVal.ses );
        }
        if (db.on()){
            db.println("FC " +tempVal.fc );
        }
        if (db.on()){
            db.println("UAS " +tempVal.uas );
        }
        if (db.on()){
            db.println("BBE " +tempVal.bbe );
        }
        if (db.on()){
            db.println("===============================================");
        }
    }




        /**
         * Debug channel whose on() check guards the diagnostic output in this class.
         */
        private static final SDebug db = new SDebug("STM1E12PathPmThresholdsPane");

        /**
         * Help topic for this pane.
         */
        public CSHelpID getHelpID() {
          return CSHelpConst.STM1E12PathPmThresholdsPane;
        }
}
