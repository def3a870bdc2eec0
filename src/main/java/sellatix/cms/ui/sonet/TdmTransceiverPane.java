/*
 * Builds a table of line transceiver parameters with a Refresh button and a label showing the time
 * of the last refresh. The button and entering the page both reload the table from the lines.
 * Column layout preferences are restored when the pane is built and on entering the page, and
 * saved when leaving it, keyed by the runtime class name. A line-set update swaps the array and
 * rebuilds the table model.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Shows the optical transceiver parameters of the lines.
 *
 */
public class TdmTransceiverPane extends AbstractPane implements ActionListener {

  protected JButton refreshButton;
  protected JLabel refreshLabel;
  protected TdmTransceiverTableModel dataModel;
  protected TdmLineModel[] lineModels;

  public TdmTransceiverPane(String name, TabbedView tabbedView,
      TdmLineModel[] lineModel) {
    super(name, tabbedView);
    lineModels = lineModel;
    setLayout(new BorderLayout());
    initTable();
    initButtonPanel();
    // Runs after the table exists, so line updates always find a dataModel to rebuild.
    registerForLineUpdates();
  } // end constructor

  protected void initTable() {
    UScrollPane scrollPane = null;

    dataModel = new TdmTransceiverTableModel(getUiModel().getNodeModel(), lineModels);
    table = new JTable(dataModel);
    scrollPane = new UScrollPane(table);
    // columnNames is read statically, before any instance data is needed, to widen the first
    // column to 255.
    table.getColumn(TdmTransceiverTableModel.columnNames[0]).setPreferredWidth(255);
    add(scrollPane, BorderLayout.CENTER);
    TablePropertyMgr.getColumnPrefs(table, getClass().getName());
  }

  public CSHelpID getHelpID() {
    return CSHelpConst.TdmTransceiverPane;
  }

  protected void initButtonPanel() {
    refreshButton = new JButton("Refresh");
    refreshButton.addActionListener(this);

    refreshLabel = new JLabel("");
    JPanel panel = new JPanel();
    panel.add(refreshButton);
    panel.add(refreshLabel);

    CSHelpButtonPane csbuttons = new CSHelpButtonPane(getHelpID());

    csbuttons.addLeft(panel);

    add(csbuttons, BorderLayout.SOUTH);
  } // end initButtonPanel

  public void actionPerformed(ActionEvent e) {
    try {
      // Only the Refresh button is handled, and refresh errors are logged, not shown.
      if (e.getSource() == refreshButton)
        refresh();
    } catch (Exception e1) {
      db.printStackTrace(e1);
    }
  }

  public void dispose() {
    refreshButton = null;
    refreshLabel = null;
    super.dispose();
  }

  protected void refreshMyLines(Object arg) {
    if (arg instanceof OcnLineUpdate) {
      // Only the array is swapped here; nothing observes individual lines in this pane.
      lineModels = (TdmLineModel[]) ((OcnLineUpdate) arg)
          .getModels();
      dataModel.refreshMyLines(lineModels);
    }
  }

  public void refresh() throws Exception {
    if (db.on()) db.println("refreshing ");
    // The label is updated before the model refresh, so its time is set even if the refresh
    // throws.
    refreshLabel();

    dataModel.refreshFromModel();
  }

  protected void refreshLabel() {
    refreshLabel.setText("Optical Transceiver Parameters last refreshed at "
        + new Date().toString());
  }

  public void enteringPage() throws Exception {
    // Every entry to the page reloads the data, then applies stored column settings.
    refresh();
    TablePropertyMgr.getColumnPrefs(table, getClass().getName());
  }

  public void leavingPage() throws Exception {
    // runtime class name as key keeps each subclass's saved column layout separate.
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
  }

  private static final SDebug db = new SDebug("TransceiverPane");

} // end class
