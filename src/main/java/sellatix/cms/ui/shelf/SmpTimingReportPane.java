package sellatix.cms.ui.shelf;

import sellatix.cms.model.NoSuchEquipment;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Timing tab showing the node's HTML sync report, with a Refresh button.
 */
public class SmpTimingReportPane extends AbstractPane
    implements ActionListener, Runnable {
  
    public SmpTimingReportPane(String sTitle, TabbedView parent, 
                               SynchronizationModel syncModel) {
        super(sTitle, parent);
        this.syncModel = syncModel;
        
        // With no model, no panel is built and resetB and syncReport stay null, so refresh() would
        // throw.
        if (syncModel == null)
            db.severe("Synchronization Model is null");
        else
            initPanel();
    }

    private void initPanel() {
        setLayout(new BorderLayout());

        resetB = new JButton("Refresh");
        resetB.addActionListener(this);

        add(createSyncReport());

        CSHelpButtonPane panel =
            new CSHelpButtonPane(CSHelpConst.SmpTimingReportPane);
        panel.addLeft(resetB);

        add(panel, BorderLayout.SOUTH);
    }

    private JPanel createSyncReport() {
        JPanel reportPanel =new JPanel(new BorderLayout());
        reportPanel.setBorder(BorderFactory.createEtchedBorder());

        syncReport = new SyncReport();

        reportPanel.add(new UScrollPane(syncReport), BorderLayout.CENTER);
        return reportPanel;
    }


    // if an event is received from the refresh button
    // then go perform a refresh operation
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == resetB)
            refresh();
    }


    //
    // Public Interface
    //
  
    // When entering this page, lets do a refresh
    public void enteringPage() {
        // The refresh is requested through requestRefresh rather than done directly.
        requestRefresh(this, null);
    }

    // When leaving this page nothing needs to be done
    public void leavingPage() {}

    // This runs on the AWT thread, queued by refresh()
    public void run() {
        // When complete nothing more to be done except enable reset button
        resetB.setEnabled(true);
    }

    /**
     * The button is disabled while the report is rebuilt and re-enabled by run(), which
     * invokeLater queues after this event completes.
     */
    public void refresh() {
        resetB.setEnabled(false);
        syncReport.refresh();
        // queue up a task that will change the setEnabled...
        SwingUtilities.invokeLater(this);
    }

    public String getHtmlReport() {
        return syncReport.getHtmlSyncReport();
    }

    // 
    // syncReport
    //
    private class SyncReport extends JEditorPane {
        SyncReport() {
            // Initialize the base class
            super("text/html", "<html><center>Uninitialized</center></html>");
            setEditable(false);
        }

        private void refresh() {
            db.info("SyncReport.refresh()");
            // Tell model to build its sync Report
            try {
                // The report is rebuilt synchronously on the calling thread.
                htmlSyncReport = syncModel.getSyncReport();
            }
            // No equipment -- nothing to report
            catch (NoSuchEquipment e) {
                db.println("Caught unexpected exception in refresh!");
                if(db.on())
                    SDebug.printStackTrace(e);
                htmlSyncReport = null;
            }
      
            // A null report, whether returned or set after NoSuchEquipment, is replaced by a
            // placeholder so the pane never shows stale text.
            if (htmlSyncReport == null) {
                db.severe("No sync report available!"); 
                htmlSyncReport = "<html>Unavailable</html>";
            }

            db.fine(htmlSyncReport);
            setText(htmlSyncReport);
            // Scrolls back to the top after each reload.
            setCaretPosition(0);
        }

        /**
         * Returns null until the first refresh; after that it is never null.
         */
        private String getHtmlSyncReport() {
            return htmlSyncReport;
        }

        private String htmlSyncReport;
    }





    private JButton       resetB = null;        // Refresh button
    private SyncReport    syncReport;    // Sync Report text pane
    private SynchronizationModel syncModel = null;     // Link to fetch Sync Report

    private static final SDebug db = new SDebug("SmpTimingReportPane");

}
