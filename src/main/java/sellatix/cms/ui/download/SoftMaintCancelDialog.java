/*
 * Shows a modal dialog that lists the entries of the data source's running-jobs map as checkable
 * node items and records the job groups the user ticks. The constructor builds the list and button
 * panels, fills the list, sizes and places the window, and then shows it. Because the dialog is
 * modal, setVisible blocks until it is disposed, so callers read getSelectedItems afterwards. The
 * OK button is enabled only while at least one item is ticked, and it is recomputed on every list
 * selection event. Nodes whose status shows a copy to standby or a cancel already under way are
 * listed but disabled.
 */
package sellatix.cms.ui.download;

import sellatix.cms.ui.NodeVersionInfo;
import sellatix.cms.ui.SoftMaintDataSource;
import sellatix.util.gui.CheckableItem;
import sellatix.util.gui.CheckableList;
import sellatix.util.gui.UScrollPane;
import sellatix.util.job.JobGroup;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as its own listener for both buttons and for list selection changes, so one instance
 * handles all user input.
 */
public class SoftMaintCancelDialog extends JDialog implements ActionListener, ListSelectionListener {

  private static final String TITLE = "Cancel Download";
  private static final String OK = "OK";
  private static final String CANCEL = "Cancel";
  private static final int MARGIN = 5;
  private JButton okButton;
  private JButton cancelButton;
  private SoftMaintDataSource dataSource;
  private CheckableList nodeLB;
  /**
   * Stays an empty array unless OK is pressed, so after Cancel or a window close a caller sees a
   * length of zero.
   */
  private Object[] selectedItems = new Object[0];
  private AbstractSoftMaintPane parent;

  public SoftMaintCancelDialog(AbstractSoftMaintPane parent, SoftMaintDataSource dataSource) {
    // Passing true makes the dialog modal, owned by the frame that contains the parent pane.
    super(JOptionPane.getFrameForComponent(parent), TITLE, true);
    // Closing from the title bar goes through the overridden dispose, so the list listener is
    // removed on that path too.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });

    this.parent = parent;
    this.dataSource = dataSource;
    Container content = getContentPane();
    content.setLayout(new BorderLayout());
    // The panel getters create nodeLB and okButton, so they must run before populateLB and
    // setOkButtonState use those fields.
    content.add(getListPanel(), BorderLayout.CENTER);
    content.add(getButtonPanel(), BorderLayout.SOUTH);
    populateLB();
    pack();
    setLocationRelativeTo(parent);
    setOkButtonState();
    // Attached only after the initial OK state is set; from here on every selection change
    // recomputes it.
    nodeLB.addListSelectionListener(this);
    // Blocks here until the dialog is disposed, because it is modal.
    setVisible(true);
  }

  private JPanel getListPanel() {
    JPanel p = new JPanel(new BorderLayout());
    p.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));
    nodeLB = new CheckableList();
    nodeLB.setVisibleRowCount(6);
    p.add(new JLabel("Select Nodes:"), BorderLayout.NORTH);
    p.add(new UScrollPane(nodeLB), BorderLayout.CENTER);
    return p;
  }

  private JPanel getButtonPanel() {
    JPanel p = new JPanel();
    p.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));
    p.add(okButton = makeActionButton(OK));
    p.add(cancelButton = makeActionButton(CANCEL));
    return p;
  }

  private JButton makeActionButton(String name) {
    JButton b = new JButton(name);
    b.addActionListener(this);
    return b;
  }

  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    if(src == okButton) {
      apply();
      dispose();
    }
    else if(src == cancelButton)
      dispose();
  }

  public void valueChanged(ListSelectionEvent e) {
    setOkButtonState();
  }

  /**
   * Stops at the first ticked item; an empty list or no ticked item leaves OK disabled.
   */
  protected void setOkButtonState() {
    boolean state = false;
    ListModel nodeModel = nodeLB.getModel();
    for(int i = 0; i < nodeModel.getSize(); i++) {
      CheckableItem ci = (CheckableItem)nodeModel.getElementAt(i);
      if(ci.isSelected()) {
        state = true;
        break;
      }
    }
    okButton.setEnabled(state);
  }

  /**
   * Collects the job group of each ticked item in displayed, sorted order into an array whose
   * runtime type is JobGroup[].
   */
  private void apply() {
    ArrayList dg = new ArrayList(0);
    ListModel nodeModel = nodeLB.getModel();
    int numNodes = nodeModel.getSize();
    for(int i = 0; i < numNodes; i++) {
      CheckableItem ci = (CheckableItem)nodeModel.getElementAt(i);
      if(ci.isSelected()) {
        RunningJob rj = (RunningJob)ci.getObject();
        dg.add(rj.getJobGroup());
      }
    }  //end for i
    selectedItems = dg.toArray(new JobGroup[0]);
  }

  /**
   * Used by both buttons and the window-closing handler, so the selection listener is detached on
   * every exit path.
   */
  public void dispose() {
    nodeLB.removeListSelectionListener(this);
    super.dispose();
  }

  public Object[] getSelectedItems() {
    return selectedItems;
  }

  /**
   * Builds one list item per map entry, where the key is the job group and the value is the node's
   * version info.
   */
  private void populateLB() {
    NodeVersionInfo nvi = null;
    JobGroup jg = null;
    String n = null;
    HashMap runningJobs = dataSource.getRunningJobs();
    ArrayList checkables = new ArrayList(0);
    for(Map.Entry entry : (Set<Map.Entry>)runningJobs.entrySet()) {
      nvi = (NodeVersionInfo)entry.getValue();
      jg = (JobGroup)entry.getKey();
      try {
        // A node whose model or name lookup throws is listed as unknown instead of aborting the
        // whole list.
        n = nvi.getNodeModel().getName();
      }
      catch(Exception ex) {
        n = "unknown";
      }
      // Status text is matched by substring; a node copying to standby or already cancelling gets
      // a labelled item that is disabled.
      if(nvi.getStatusString().indexOf("copying to stby") != -1) {
        CheckableItem ci = new CheckableItem(new RunningJob(jg, n + " (copying to standby)"));
        ci.setEnabled(false);
        checkables.add(ci);
      }
      else if(nvi.getStatusString().indexOf("cancelling download...") != -1) {
        CheckableItem ci = new CheckableItem(new RunningJob(jg, n + " (cancelling download)"));
        ci.setEnabled(false);
        checkables.add(ci);
      }
      else {
        checkables.add(new CheckableItem(new RunningJob(jg, n)));
      }
    }   
    //sort
    if(checkables.size() > 1) {
      // Sorts by the displayed label, so status suffixes take part; for example, labels B and A
      // (copying to standby) end up ordered A (copying to standby), then B.
      Collections.sort(checkables, new Comparator() {
        public int compare(Object a, Object b) {
          String x = ((RunningJob)((CheckableItem)a).getObject()).toString();
          String y = ((RunningJob)((CheckableItem)b).getObject()).toString();
          return x.compareTo(y);
        }
      });
    }
    nodeLB.setListData(checkables.toArray(new CheckableItem[0]));
    setOkButtonState();    
  }

  /**
   * Pairs a job group with the label built in populateLB; toString returns that label, which the
   * sort compares.
   */
  class RunningJob {
    private JobGroup jg;
    private String nodeName;

    RunningJob(JobGroup jg, String nodeName) {
      this.jg = jg;
      this.nodeName = nodeName;
    }

    public JobGroup getJobGroup() {
      return jg;
    }

    public String toString() {
      return nodeName;
    }
  }
}
