/*
 * Shows a modal dialog for choosing a software package file and the nodes to download it to, then
 * exposes the chosen file, the chosen nodes and a thread count read from preferences. The
 * constructor builds the panels, restores the last used file from preferences and, if that file is
 * readable, lists the nodes for it. A change reported by the file editor reaches propertyChange,
 * which rebuilds the list. A node is listed only when it can download, the package checker finds
 * it compatible, and the user holds the required security level. Pressing OK validates the file
 * and node choices in apply, saves the file path, and closes the dialog only on success.
 */
package sellatix.cms.ui.download;

import sellatix.cms.model.DownloadChecker;
import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConstCom;
import sellatix.cms.ui.NodeVersionInfo;
import sellatix.cms.ui.SoftMaintDataSource;
import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.CheckableItem;
import sellatix.util.gui.CheckableList;
import sellatix.util.gui.FilePropertyEditor;
import sellatix.util.gui.MultiLineLabelUI;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SoftMaintSelDialog extends JDialog implements ActionListener, PropertyChangeListener,
    ListSelectionListener 
{
 
  /**
   * Preference section and keys: the saved path pre-fills the dialog next time, and the thread
   * count falls back to 8 when it is unset.
   */
  private static final String PREFS_CTC = "ctc";
  private static final String PREFS_DOWNLOAD_FILE_PATH = "download.file.path";
  private static final String PREFS_DOWNLOAD_CONCURRENT = "download.num.threads";
  private static final String TITLE = "Download Selection";
  private static final String OK = "OK";
  private static final String CANCEL = "Cancel";
  private static final int MARGIN = 5;
  private static final int DEFAULT_DOWNLOAD_THREADS = 8;
  /**
   * Read once in the constructor and returned by getNumThreads.
   */
  private int myNumDownloadThreads;
  private JButton okButton;
  private JButton cancelButton;
  private JLabel versionLabel;
  private FilePropertyEditor fileEdit;
  private SoftMaintDataSource dataSource;
  private CheckableList nodeLB;
  /**
   * Set only by apply; it stays empty if the user cancels or if apply fails on the file check.
   */
  private Object[] selectedItems = new Object[0];
  /**
   * Also overwritten by propertyChange whenever the editor's value changes, so it can hold a path
   * even when the dialog was cancelled.
   */
  private String selectedFile = "";
  private AbstractSoftMaintPane parent;

  public SoftMaintSelDialog(AbstractSoftMaintPane parent, SoftMaintDataSource dataSource) {
    super(JOptionPane.getFrameForComponent(parent), TITLE, true);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
    this.parent = parent;
    this.dataSource = dataSource;
    Container content = getContentPane();
    content.setLayout(new BorderLayout());
    // The panel getters create fileEdit, versionLabel, nodeLB and the buttons, which the later
    // steps in the constructor depend on.
    content.add(getFileEditPanel(), BorderLayout.NORTH);
    content.add(getListPanel(), BorderLayout.CENTER);
    content.add(getButtonPanel(), BorderLayout.SOUTH);

    //File has to be selected and listbox filled before setting okButton true.
    readFileFromPreferences();  
    myNumDownloadThreads = Preferences.instance().getInt(PREFS_CTC, PREFS_DOWNLOAD_CONCURRENT, DEFAULT_DOWNLOAD_THREADS);
    setOkButtonState();
    // Attached after the initial OK state is set; later selection changes recompute it.
    nodeLB.addListSelectionListener(this);
    pack();
    setLocationRelativeTo(parent);
    // Blocks here until the dialog is disposed, because it is modal.
    setVisible(true);
  }

  /**
   * Restores the saved path only when it names an existing, readable file; otherwise the editor
   * and the list stay empty.
   */
  private void readFileFromPreferences() {
    String pref = Preferences.instance().getProperty(PREFS_CTC, PREFS_DOWNLOAD_FILE_PATH, null);
    if((pref != null) && (pref.length() > 0)) {
      boolean valid = true;
      try {
        File f = new File(pref);
        if(!f.exists() || !f.canRead())
          valid = false;
      }
      catch(Exception e) {
        // Any exception while checking the path counts as invalid and is printed only when
        // debugging is on.
        if(db.on())
          db.printStackTrace(e);
        valid = false;
      }
      if(valid) {
        fileEdit.setValue(pref);
        populateLB(pref);
      }
    }    
  }

  private JPanel getFileEditPanel() {
    JPanel p = new JPanel(new BorderLayout());
    p.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));
    fileEdit = new FilePropertyEditor("Package Name:");
    // Removes the accept-all option so the chooser offers only the pkg filter.
    fileEdit.setAcceptAllFileFilterUsed(false);
    fileEdit.setFilter("Cisco ONS15XXX Software", "pkg");
    fileEdit.setTextEntryEnabled(false);
    // Registers for the editor's property changes so that choosing a file repopulates the node
    // list.
    fileEdit.addPropertyChangeListener(this);
    p.add(fileEdit, BorderLayout.NORTH);
    JPanel subPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    subPanel.add(new JLabel("Package Version: "));
    subPanel.add(versionLabel = new JLabel(""));
    p.add(subPanel, BorderLayout.CENTER);    
    return p;
  }

  private JPanel getListPanel() {
    String label = "Once a package file is selected, a list of compatible nodes will be "
                  + "displayed.\nTo include a node for download, select the check box next "
                  + "to the node's name.";
    JPanel p = new JPanel(new BorderLayout());
    JLabel lab = new JLabel(label);
    lab.setUI(new MultiLineLabelUI());
    p.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));
    nodeLB = new CheckableList();
    nodeLB.setVisibleRowCount(6);
    p.add(lab, BorderLayout.NORTH);
    p.add(new UScrollPane(nodeLB), BorderLayout.CENTER);
    return p;
  }

  private JPanel getButtonPanel() {
    JPanel p = new JPanel();
    p.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));
    p.add(okButton = makeActionButton(OK));
    p.add(cancelButton = makeActionButton(CANCEL));
    p.add(new CSHelpButton(CSHelpConstCom.SoftMaintSelDialog));
    return p;
  }

  private JButton makeActionButton(String name) {
    JButton b = new JButton(name);
    b.addActionListener(this);
    return b;
  }

  /**
   * A false result from apply keeps the dialog open so the user can correct the input.
   */
  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    if(src == okButton) {
      if(apply())
        dispose();
    }
    else if(src == cancelButton)
      dispose();
  }
  
  /**
   * Returns false after showing an error when the file is empty or no node is ticked. The path is
   * saved to preferences before the node check, so it is stored even when no node is ticked, but
   * not when the file is empty.
   */
  private boolean apply() {
    boolean anySelected = false;
    selectedFile = (String)fileEdit.getValue();
    if(selectedFile.length() == 0) {
      ErrorMsg.displayError(this, CEMC.EID_SW_PKG_NOT_SELECTED);
      return false; //don't dispose of this dialog until proper file is selected
    }
    ArrayList dg = new ArrayList(0);
    ListModel nodeModel = nodeLB.getModel();
    int numNodes = nodeModel.getSize();
    for(int i = 0; i < numNodes; i++) {
      CheckableItem ci = (CheckableItem)nodeModel.getElementAt(i);
      if(ci.isSelected()) {
        anySelected = true;
        dg.add((NodeVersionInfo)ci.getObject());
      }
    } //end for i
    // Ticked nodes in displayed, sorted order, with runtime type NodeVersionInfo[].
    selectedItems = dg.toArray(new NodeVersionInfo[0]);
    //Store the file so it shows up in the load dialog next time
    Preferences.instance().setProperty(PREFS_CTC, PREFS_DOWNLOAD_FILE_PATH, selectedFile);
    if(!anySelected) {
      ErrorMsg.displayError(this, CEMC.EID_SW_UPGRADE_NODE_NOT_SELECTED);
      return false;
    }
    else
      return true;
  }

  public Object[] getSelectedItems() {
    return selectedItems;
  }

  public String getSelectedFile() {
    return selectedFile;
  }

  public int getNumThreads() {
    return myNumDownloadThreads;
  }

  //Nodes supporting maintenance download need MAINTENANCE level, others SUPERUSER
  private boolean isAuthorized(INodeModel nodeModel) {
    boolean isAuth = true;
    if(nodeModel.provides(Feature.SUPPORTS_MAINTENANCE_DOWNLOAD)) {
      isAuth = AbstractSoftMaintPane.isUserAuthorized(nodeModel, SecurityLevel.MAINTENANCE);
    }
    else {
      isAuth = AbstractSoftMaintPane.isUserAuthorized(nodeModel, SecurityLevel.SUPERUSER);
    }
    return isAuth;    
  }
  
  /**
   * Clears the list first, so a package that fails to load leaves the list empty and the version
   * label blank.
   */
  private void populateLB(String fileName) {
    nodeLB.setListData(new Object[0]);
    DownloadChecker dc = null;
    try {
      // Any failure while building the checker shows the exception message in an error dialog and
      // ends the method.
      dc = new DownloadChecker(fileName);
    }
    catch(Exception e) {
      if(db.on())
        db.printStackTrace(e);
      versionLabel.setText("");
      ErrorMsg.displayError(this, CEMC.EID_BAD_PACKAGE_PARAM_1, e.getMessage());
      return;
    }
    versionLabel.setText(dc.getFullVersion());
    NodeVersionInfo nvi = null;
    CheckableItem checkable = null;
    boolean isCheckable;
    int rowCount = dataSource.getRowCount();
    ArrayList checkables = new ArrayList(0);
    for(int row = 0; row < rowCount; row++)  {
      nvi = (NodeVersionInfo)dataSource.getObjectAtRow(row);
      // All three checks must pass: the node can download, it is compatible with the package, and
      // the user is authorized for it.
      if(nvi.canDownload()) {
        INodeModel nodeModel = nvi.getNodeModel();
        if(dc.isCompatible(nodeModel)) {
          if(isAuthorized(nodeModel)) {
            // The second CheckableItem argument is true only when the data source has exactly one
            // row, however many rows pass the filters.
            isCheckable = rowCount==1?true:false;
            checkable = new CheckableItem(nvi, isCheckable);
            checkables.add(checkable);
          }
        }
      }
    }  //end for row
    //sort
    if(checkables.size() > 1) {
      // Orders items by the NodeVersionInfo string form, compared case-sensitively.
      Collections.sort(checkables, new Comparator() {
        public int compare(Object a, Object b) {
          String x = ((NodeVersionInfo)((CheckableItem)a).getObject()).toString();
          String y = ((NodeVersionInfo)((CheckableItem)b).getObject()).toString();
          return x.compareTo(y);
        }
      });
    }
    nodeLB.setListData(checkables.toArray(new CheckableItem[0]));
    setOkButtonState();    
  }

  //Interface implementations
  public void valueChanged(ListSelectionEvent e) {
    setOkButtonState();
  }

  /**
   * Runs for any property change from the editor; an empty value updates selectedFile but leaves
   * the previous list in place.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    selectedFile = (String)fileEdit.getValue();
    if(selectedFile.length() > 0) {
      populateLB(selectedFile);
    }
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
   * Detaches both listeners before releasing the window; an exception is logged at finer level
   * instead of being thrown.
   */
  public void dispose() {
    try {
      nodeLB.removeListSelectionListener(this);
      fileEdit.removePropertyChangeListener(this);
      super.dispose();
    }
    catch(Exception e) {
      db.finer("Exception in dispose() " + e);
    }
  }

  //debug
  private static final SDebug db = new SDebug("SoftMaintSelDialog");
}
