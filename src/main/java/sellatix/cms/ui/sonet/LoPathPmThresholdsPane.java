/*
 * Shows an editable table of lower-order path PM thresholds for the VTs found above a set of line
 * interfaces, and writes edited rows back to those VT models. The constructor finds the VTs with
 * getVts, builds the table model and observes each VT model and each line model. A CHANGED notice
 * from a VT refreshes one row through requestRefresh. A DELETED notice from a VT, or an ADDED
 * notice from a line, rebuilds the VT list on the Swing thread through initializeLines, which
 * passes the new array to the table model. dispose detaches every observer that registerWithModel
 * attached.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sVtThresholds;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.model.TdmModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class LoPathPmThresholdsPane extends NodeProvPane
                        implements TableModelListener {
                        
    protected LoPathPmThresholdsTableModel dataModel = null;                        
    protected TdmLoModel[] loModel = null;
    protected InterfaceModel[] lineModels = null;
    /**
     * These mirror the array lengths and are 0 when an array is null, so the loops over them never
     * touch a null array.
     */
    protected int numLines = 0, numVts = 0;
    protected TdmModuleModel eqpmtModel = null;
    protected eIntervalType intervalType = null;
    protected boolean nearEnd = false;
    protected Observer strucChangeObserver = null;
   
    /**
     * Values of 0 or below skip the VT lookup and leave loModel null.
     */
    protected int indexOfVts;

    public LoPathPmThresholdsPane(String title, TabbedView tab,
            InterfaceModel[] lineModels, eIntervalType intervalType,
            boolean nearEnd, int indexOfVts) {

        super(title, tab);

        this.intervalType = intervalType;
        this.nearEnd = nearEnd;
        this.indexOfVts = indexOfVts;
        this.lineModels = lineModels;
        
        // set the VTs
        if (indexOfVts > 0)
            loModel = getVts(lineModels, indexOfVts);

        // set the number of lines
        numLines = lineModels == null? 0: lineModels.length;
        // This is 0 when indexOfVts is not positive or getVts returned null.
        numVts = loModel == null? 0: loModel.length;

        // getDataModel is overridable and receives loModel, which may be null here.
        dataModel = getDataModel();
        
        
        
        // tableChanged keeps the pane's dirty flag in step with the rows' dirty bits.
        dataModel.addTableModelListener(this);

        table = new UTable(dataModel);
        NodeModelDelegate nodeModel = (NodeModelDelegate) uiModel.
                                                    getNodeModel();
        UScrollPane scrollPane = new UScrollPane(table);

        TableColumn tc = table.getColumn(dataModel.
                                         getColumnName(0));
        tc.setPreferredWidth(225);

        // On platforms other than is310ma the fifth column is hidden from the view only; the model
        // still has it.
        if (!nodeModel.getPlatform().is310ma()) {      
            tc = table.getColumn(dataModel.getColumnName(4));
            table.removeColumn(tc);
        }

        // With auto-create off, a later structure change from the model won't rebuild the columns,
        // bring back the hidden column or reset the 225 width.
        table.setAutoCreateColumnsFromModel(false);

        // Line models only trigger a rebuild on ADDED. The rebuild is queued with invokeLater so
        // it runs on the Swing event thread.
        strucChangeObserver = new Observer() {
            public void update(Observable o, Object arg) {
                if (db.on()) db.println("update( " + o.getClass().getName() +
                        ", " + (arg instanceof Integer? ((Integer)arg).toString(): arg.toString()) + " )");

                if (arg instanceof Integer && ((Integer)arg).equals(ModelUpdateType.ADDED)) {
                    SwingUtilities.invokeLater( new Runnable() {
                        public void run() {
                            initializeLines();
                        }
                    });
                }

            }
        };

        // This must follow the creation of strucChangeObserver, because registerWithModel adds
        // that field to each line model.
        registerWithModel();
        add(scrollPane);
    }

    protected LoPathPmThresholdsTableModel getDataModel() {
        INodeModel nodeModel = uiModel.getNodeModel();
        return new LoPathPmThresholdsTableModel(nodeModel, loModel,
                intervalType, nearEnd);
    }


    // here we watch delete/adds of vts
    protected void registerWithModel() {
        // The pane itself observes each VT; update handles their CHANGED and DELETED notices.
        for (int i = 0; i < numVts; i ++) {
            loModel[i].addObserver(this);
        }            

        for (int i = 0; i < numLines; i ++) {
            // struct changes
            lineModels[i].addObserver(strucChangeObserver);
        }
    }


    public void dispose() {
        // here we stop watching delete/adds of vts
        for (int i = 0; i < numVts; i ++)
            loModel[i].deleteObserver(this);

        for (int i = 0; i < numLines; i++)
            lineModels[i].deleteObserver(strucChangeObserver);
    }
    
    /**
     * Only Integer arguments are acted on, and only CHANGED and DELETED; any other notice is
     * ignored.
     */
    public void update(Observable o, Object arg) {
        if (arg instanceof Integer) {
            if( ((Integer)arg).equals( ModelUpdateType.CHANGED ) ) {
                if (db.on()) db.println("Got a CHANGED message for " + o);
                        // use the dispatch queue
                final Observable obs = o;
                            
                requestRefresh(obs, new Runnable(){
                    public void run(){
                        refreshLine(obs);
                    }
                });
                
            } 
            else if( ((Integer)arg).equals( ModelUpdateType.DELETED ) ) {
                if (db.on()) db.println("Got a DELETE message for " + o);
                // regenerate the VT list
                SwingUtilities.invokeLater( new Runnable() {
                    public void run() {
                        initializeLines();
                    }
                });
            }
        }
    }

    /**
     * The row index equals the model's position in loModel, because the table model was built from
     * the same array. Models no longer in the array are only logged.
     */
    protected void refreshLine(Observable lineChang) {
        // see which line changed
        int index = Arrays.asList(loModel).indexOf(lineChang);
        if (index != -1) {
            if (db.on()) db.println("Refreshing Line " + index);
            dataModel.refreshLineFromModel(index);
        }
        else
            if (db.on()) db.println("In LoPathPmThresholdsPane changeMessage cannot find Model " + lineChang);
    }

    /**
     * i is declared outside the loop so the error can name the failing row, one-based; a failure
     * at i = 2 reports "row 3". Only dirty rows are written.
     */
    public void applyChangesToModel() throws Exception {
        int i = 0;
        try {
            if (db.on()) db.println("Applying changes");

            for (i = 0; i < numVts; i ++) {
                if (db.on()) db.println("setting at iteration " + i);
                if (dataModel.isRowDirty(i)) {
                    printStats(dataModel.getThresholdsVal(i));
                    loModel[i].setPmThresholds(nearEnd,
                            intervalType, dataModel.getThresholdsVal(i));
                }
            }
            // Dirty bits are cleared only after every dirty row was written, so a failed apply
            // leaves them dirty.
            dataModel.resetDirtyBits();
        }
        catch (Exception x) {
            db.printStackTrace(x);
            throw new AnnotatedException("Error applying changes to row " +
                    (i + 1), x);
        }
    }

    /**
     * The pane is dirty when any row is dirty, and the scan stops at the first dirty row.
     */
    public void tableChanged(TableModelEvent e) {
        for (int i = 0; i < numVts; i ++) {
            if (dataModel.isRowDirty(i)) {
                setDirty();
                return;
            }
        }
        resetDirty();
    }

    /**
     * dispose runs before loModel is replaced so the old VT models lose their observer. Because
     * dispose also detaches the line observers, registerWithModel adds them back.
     */
    protected synchronized void initializeLines() {

        dispose();

        if (indexOfVts > 0)
            loModel = getVts(lineModels, indexOfVts);
        else
            loModel = null;

        if (loModel == null)
            numVts = 0;
        else
            numVts = loModel.length;

        registerWithModel();
        
        // need to inform that vt models changed
        dataModel.setVtModel(loModel);
    }

    /**
     * Both a null collection and any exception give null, which callers treat as zero VTs. An
     * element that is not a TdmLoModel makes toArray throw, and that is caught here too.
     */
    protected TdmLoModel[] getVts(InterfaceModel[] lines, int indexOfVts) {
        try {
            Collection vts = InterfaceModel.getHigherLayerModels(lines,
                    indexOfVts);
            if (vts == null) {
                if (db.on()) db.println("Error in getting VTs lines");
                return null;
            }
            else {
                if (db.on()) db.println("Returning VTs " + vts.size());
                return (TdmLoModel[])vts.toArray(new TdmLoModel[0]);
            }
        }
        catch (Exception e) {
            if (db.on()) db.println("Error in getting VTs in LoPathPmThresholdsPane:getVts " +
                    e);
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     * Reloads every row from the models and then clears the pane's dirty flag.
     */
    public void refreshFromModel() throws Exception {
        if (db.on()) db.println("refreshing ");
        dataModel.refreshFromModel();
        resetDirty();
    }
    
    /**
     * Logs each threshold field, and only when debugging is on.
     */
    protected void printStats(sVtThresholds s) {
        if (db.on()) db.println("===============================================");
        if (db.on()) db.println("CV " + s.cv);
        if (db.on()) db.println("ES " + s.es);
        if (db.on()) db.println("SES " + s.ses);
        if (db.on()) db.println("FC " + s.fc);
        if (db.on()) db.println("UAS " + s.uas);
        if (db.on()) db.println("BBE " + s.bbe);
        if (db.on()) db.println("===============================================");
    }
    

    private static final SDebug db = new SDebug("LoPathPmThresholdsPane");
    
    /**
     * Returns the context help id for this pane.
     */
    public CSHelpID getHelpID() {
        return CSHelpConst.LoPathPmThresholdsPane;
    }
}
