/*
 * Shows a modal dialog where the user picks one free port from a set of port containers, picks a
 * type for it, and provisions that port through the node's entity table model. At build time the
 * dialog gathers available port numbers from every container, prefixes ports of PpmModel
 * containers with their dash-joined hierarchy numbers, sorts them numerically and fills the port
 * combo. Choosing a port refills the type combo with that container's allowed types, each paired
 * with the parent module's type. OK provisions the selected port and then disposes the dialog,
 * while Cancel only disposes it.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityTableModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.ui.helper.PluggableHelper;
import sellatix.util.EID;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MutablePortCreationDialog extends UDialog implements ActionListener {

  public static final String TITLE = "Create Port";

  private JButton okButton;

  private JButton cancelButton;

  private JComboBox portNumCB;

  private JComboBox portTypeCB;

  /**
   * Set in initContentPane and cleared in dispose; getCreatePanel reads it, so it must be assigned
   * before that panel is built.
   */
  private IPortContainer[] containers;

  private static final SDebug db = new SDebug("MutablePortCreationDialog");

  /**
   * Asks getRecycledDialog for a reusable dialog for this frame and title, and builds a new one at
   * 275x150 only when that returns null.
   */
  public static MutablePortCreationDialog instance(MutablePortsPane mps, IPortContainer[] containers) {
    Frame parentFrame = JOptionPane.getFrameForComponent(mps);
    UDialog retriever;
    MutablePortCreationDialog dialog = (MutablePortCreationDialog) (retriever = getRecycledDialog(parentFrame, TITLE,
        MutablePortCreationDialog.class,
        containers));
    if (retriever == null) {
      dialog = new MutablePortCreationDialog(parentFrame, containers);
      dialog.setSize(275, 150);
    }
    return dialog;
  }

  private MutablePortCreationDialog(Frame ownerFrame, Object containers) {
    super(ownerFrame, TITLE, true, containers);
  }

  protected void initContentPane(JPanel contentPane, Object ctrObj) {
    // The containers passed as an untyped object are cast back here, before getCreatePanel reads
    // the field.
    this.containers = (IPortContainer[])ctrObj;
    contentPane.add(getCreatePanel(), BorderLayout.CENTER);
    contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
  }

  public void dispose() {
    containers = null;
    super.dispose();
  }

  public void actionPerformed(ActionEvent event) {
    Object source = event.getSource();
    if (source == okButton) {
      applyChangesToModel();
      // applyChangesToModel reports its own errors, so the dialog is disposed whether or not
      // provisioning succeeded.
      dispose();
    } else if (source == cancelButton)
      dispose();
    else if (source == portNumCB) {
      // The type combo is disabled and cleared first so types from the previously chosen port
      // never linger; it is re-enabled only if the refill added at least one entry.
      portTypeCB.setEnabled(false);
      portTypeCB.removeAllItems();
      PortId pid = (PortId) portNumCB.getSelectedItem();
      // Each entry is a two-element array: the port type, then the parent module's type.
      ArrayList<eEqType[]> eqTypeLst = getPortTypeList(pid.getContainer(), pid.getPortPosInParent());
      for (Iterator iter = eqTypeLst.iterator(); iter.hasNext();)
        portTypeCB.addItem(iter.next());
      if (portTypeCB.getItemCount() > 0)
        portTypeCB.setEnabled(true);
    }
  }

  private JPanel getCreatePanel() {
    GridBagPanel panel = new GridBagPanel();
    int rowIndex = 0;
    panel.fillHorizontal();
    if (containers != null) {
      ArrayList<PortId> ids = new ArrayList<PortId>();
      for (int i = 0; i < containers.length; i++)
        ids.addAll(getAvailablePorts(containers[i]));
      PortId[] portIds = ids.toArray(new PortId[ids.size()]);
      // Numeric ordering puts "2-9" before "2-10", where a plain string sort would reverse them.
      Arrays.sort(portIds, new PortIdComparator());
      portNumCB = new JComboBox<PortId>(portIds);

      // With no available port the selection is null, so the type combo is left empty and
      // disabled.
      PortId portIdSel = (PortId) portNumCB.getSelectedItem();
      if (portIdSel != null)
        portTypeCB = getPortTypeCB(portIdSel.getContainer(), portIdSel.getPortPosInParent());
      else {
        portTypeCB = new JComboBox();
        portTypeCB.setEnabled(false);
      }
      // The listener is attached only after the initial type combo is built, so later selection
      // changes rebuild the type list.
      portNumCB.addActionListener(this);
    }
    int col = 0;
    panel.add("Port", col++, rowIndex);
    panel.add(portNumCB, col++, rowIndex++);
    col = 0;
    panel.add("Port Type ", col++, rowIndex);
    panel.add(portTypeCB, col++, rowIndex++);
    return panel;
  }

  private JComboBox getPortTypeCB(IPortContainer pContainer, int portPosInParent) {
    JComboBox tmpCB = null;
    ArrayList<eEqType[]> eqTypeLst = getPortTypeList(pContainer, portPosInParent);
    // Items are the port-type pairs; the renderer draws them using the container's node model.
    tmpCB = new JComboBox(eqTypeLst.toArray(new eEqType[eqTypeLst.size()][2]));
    tmpCB.setRenderer(new EqTypeListCellRenderer((NodeModelDelegate) pContainer.getNodeModel()));
    // The list is empty only when getPortTypeList caught a ProvisionError, which leaves the combo
    // disabled.
    tmpCB.setEnabled(eqTypeLst.size() > 0);
    return tmpCB;
  }

  /**
   * Pairs every allowed type with the parent module's type. A null or empty result from the
   * container becomes one INVALID entry, and a ProvisionError is logged and yields an empty list.
   */
  private ArrayList<eEqType[]> getPortTypeList(IPortContainer pContainer, int portPosInParent) {
    eEqType parentEqType = ((ModuleModel) pContainer.getModuleModel()).getEqTypeEnum();
    ArrayList<eEqType[]> eqTypeLst = new ArrayList<eEqType[]>();
    try {
      eEqType[] tmpEqTypeLst = pContainer.getPortTypeList(portPosInParent);
      if (tmpEqTypeLst != null && tmpEqTypeLst.length != 0) {
        for (int i = 0; i < tmpEqTypeLst.length; i++)
          eqTypeLst.add(new eEqType[] { tmpEqTypeLst[i], parentEqType });
      } else {
        eqTypeLst.add(new eEqType[] { eEqType.INVALID, parentEqType });
      }
    } catch (ProvisionError e) {
      db.fine("Exception while calling getPortTypeList() : " + e.getMessage());
      if (db.on())
        SDebug.printStackTrace(e);
    }
    return eqTypeLst;
  }

  private JPanel getButtonPanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    panel.add(okButton = makeActionButton("OK"));
    panel.add(cancelButton = makeActionButton("Cancel"));
    return panel;
  }

  private JButton makeActionButton(String label) {
    JButton tmpButton = new JButton(label);
    tmpButton.addActionListener(this);
    return tmpButton;
  }

  /**
   * Compares two port ids made of dash-separated numbers, number by number; ids that are not
   * all numeric are compared as strings.
   */
  public class PortIdComparator implements Comparator {
    /**
     * Splits both ids on '-' and compares them as integers segment by segment. For example,
     * "1-2-10" and "1-2-9" first differ at 10 versus 9, so the result is positive. When one id is
     * a prefix of the other, the shorter sorts first, so "1-2" comes before "1-2-1". Any
     * non-numeric segment throws NumberFormatException, and the whole ids are then compared as
     * strings.
     */
    public int compare(Object o1, Object o2) {
      String mapId1 = o1.toString();
      String mapId2 = o2.toString();

      try {
        StringTokenizer token = new StringTokenizer(mapId1, "-");
        int tempsize = token.countTokens();
        Integer i1[] = new Integer[tempsize];
        for (int i = 0; i < i1.length; i++)
          i1[i] = Integer.valueOf(token.nextToken());

        token = new StringTokenizer(mapId2, "-");
        tempsize = token.countTokens();
        Integer i2[] = new Integer[tempsize];
        for (int i = 0; i < i2.length; i++)
          i2[i] = Integer.valueOf(token.nextToken());

        int len = i1.length < i2.length ? i1.length : i2.length;
        for (int j = 0; j < len; j++) {
          if (i1[j].compareTo(i2[j]) != 0)
            return i1[j].compareTo(i2[j]);
        }

        return i1.length < i2.length ? -1 : (i1.length == i2.length ? 0 : 1);
      } catch (NumberFormatException e) {
        return mapId1.compareTo(mapId2);
      }
    }

    /**
     * The comparator holds no state, so any two instances are equal.
     */
    public boolean equals(Object obj) {
      return obj instanceof PortIdComparator;
    }
  }

  /**
   * For a PpmModel container each number is prefixed with its hierarchy string and a dash, so
   * hierarchy "1-3" with port 4 gives "1-3-4". Other containers use the bare number.
   */
  private List getAvailablePorts(IPortContainer pContainer) {
    List ids = null;
    List portlst = pContainer.getAvailablePortNumbers();
    ids = new ArrayList();
    for (Iterator iter = portlst.iterator(); iter.hasNext();) {
      String prefix = "";
      if (pContainer instanceof PpmModel) {
        PpmModel ppmModel = (PpmModel) pContainer;
        String nums = PluggableHelper.getHierarchyNumString(ppmModel.getHierarchyNums(), '-');
        prefix = new StringBuffer().append(nums).append('-').toString();
      }

      ids.add(new PortId(pContainer, new StringBuffer().append(prefix).append(iter.next().toString()).toString()));
    }
    return ids;
  }

  /**
   * Ties the displayed id to the container that owns the port; toString supplies the combo text.
   */
  private class PortId {
    private IPortContainer _container;

    private String _portNum;

    public PortId(IPortContainer container, String portNum) {
      _container = container;
      _portNum = portNum;
    }

    public String getPortNum() {
      return _portNum;
    }

    public IPortContainer getContainer() {
      return _container;
    }

    public String toString() {
      return _portNum;
    }

    /**
     * Parses the segment after the last dash, so "1-3-4" gives 4. With no dash, lastIndexOf
     * returns -1 and the whole string is parsed, so "7" gives 7. A non-numeric segment throws
     * NumberFormatException.
     */
    public int getPortPosInParent() {
      int pos = _portNum.lastIndexOf('-');

      String num = _portNum.substring(pos + 1);

      int port = Integer.parseInt(num);

      return port;
    }
  }

  /**
   * Provisions the selected port at its position in its own container, using the chosen type.
   */
  private void applyChangesToModel() {
    Object o = portTypeCB.getSelectedItem();
    PortId pid = (PortId) portNumCB.getSelectedItem();
    // With no available port there is nothing to provision, so only the error is shown.
    if (pid == null) {
      ErrorMsg.displayError(this, EMC.EID_FAIL_APPLY_CHANGES);
      return;
    }
    IPortContainer container = pid.getContainer();
    int portPosInParent = pid.getPortPosInParent();
    db.fine("applyChangesToModel, FOUND port = " + portPosInParent);
    EntityTableModel table = ((NodeModelDelegate) container.getNodeModel()).getEntityTableModel();
    try {
      // A bare eEqType item is checked against null and INVALID before use, while a pair array
      // provisions its first element, the port type.
      if (o == null || o instanceof eEqType) {
        if (o == null || ((eEqType) o).equals(eEqType.INVALID)) {
          ErrorMsg.displayError(this, EMC.EID_FAIL_APPLY_CHANGES);
          return;
        }
        table.provisionPort(container, portPosInParent, (eEqType) o);
      } else
        table.provisionPort(container, portPosInParent, ((eEqType[]) o)[0]);
    } catch (ProvisionError e) {
      // An error carrying an EID is shown with its parameters; otherwise the generic apply failure
      // is shown with the error's readable message.
      EID eid = e.getEID();
      if (eid != null)
        ErrorMsg.displayError(this, eid, e.getEIDParams());
      else
        ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_CHANGES, e.getPrettyMessage());
    } catch (ResourceInUse e) {
      ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_CHANGES, e.toString());
    }
  }

  /**
   * Casts t to the type variable T, which erases at runtime, so a checked exception can escape
   * without a throws clause for it; the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
