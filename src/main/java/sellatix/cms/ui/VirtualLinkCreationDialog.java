/*
 * Provides a modal dialog that provisions a patchcord (a virtual link) between a port on an
 * origination node and a port on a termination node, through the shared VirtualLinksDirector. Two
 * mirrored panels each hold a node combo, optional shelf combos, ID fields and TX/RX port lists.
 * Choosing a node fills its port lists from the director's candidates, filtered by shelf and split
 * into TX and RX lists when "Separate TX/RX" is checked. List selections and ID typing decide
 * whether OK is enabled. ok() creates the links on both nodes, rolls them back on failure, and may
 * keep the dialog open once more to provision a protection peer. The dialog observes the director
 * so that nodes added from typed names show up in the combos.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.DuplicateLocalVlinkId;
import sellatix.cms.model.DuplicateRemoteVlinkId;
import sellatix.cms.model.EndPointInUse;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FeatureUnsupported;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.VirtualLinksDirector;
import sellatix.cms.model.WarningMessageException;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.ComparisonUtil;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DigitTextField;
import sellatix.util.gui.UDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as the single listener for its buttons, checkbox, node combos, the four port lists, the
 * four ID documents and the director, so each handler first decides which component raised the
 * event.
 */
public class VirtualLinkCreationDialog extends UDialog
	implements ActionListener, ListSelectionListener, DocumentListener, Observer {
	/**
	 * Starts disabled and is only re-enabled by updateOk once every required list selection and ID
	 * field is filled in.
	 */
	protected JButton okButton;
	protected JButton cancelButton;
	/**
	 * Most methods branch on this state: when checked, the RX panels are shown and the RX lists
	 * and RX IDs take part in validation, creation and rollback.
	 */
	protected JCheckBox separateTxRxCB;

	/**
	 * Both combos are editable, so the current choice is read through the editors, which return
	 * either an INodeModel or the raw typed String.
	 */
	protected JComboBox localNodeCB, remoteNodeCB;
	protected NMCellEditor localNodeCE, remoteNodeCE;

	/**
	 * Every ID field's document listener calls updateOk; ok() and rollback() parse the text as a
	 * short.
	 */
	protected DigitTextField localTxVLIDTF, remoteTxVLIDTF;
	protected DigitTextField localRxVLIDTF, remoteRxVLIDTF;

	/**
	 * In combined mode the TX and RX models of one side hold the same ports; the RX lists are only
	 * on screen while separate mode is on.
	 */
	protected DefaultListModel localTxVLModel, localRxVLModel;
	protected JList localTxTermList, localRxTermList;
	protected DefaultListModel remoteTxVLModel, remoteRxVLModel;
	protected JList remoteTxTermList, remoteRxTermList;

	/**
	 * The shelf combo models hold Integer shelf ids and are only filled and shown for multishelf
	 * nodes.
	 */
	protected DefaultComboBoxModel localTxComboModel, localRxComboModel;
	protected DefaultComboBoxModel remoteTxComboModel, remoteRxComboModel;
	protected JComboBox remoteTxShelfCombo, remoteRxShelfCombo;
	protected JComboBox localTxShelfCombo, localRxShelfCombo;
	private JLabel localTxShelfLabel, localRxShelfLabel;
	private JLabel remoteTxShelfLabel, remoteRxShelfLabel;

	private JPanel localPanel, localTxPanel, localRxPanel;
	private JPanel remotePanel, remoteTxPanel, remoteRxPanel;

	/**
	 * When shelfMode is true, the local node combo is fixed to the entry whose node id matches
	 * shelfNode, and update() stops adding nodes to the local combo.
	 */
	private INodeModel shelfNode;
	private boolean shelfMode = false;
	/**
	 * isProtected becomes true once either TX port has a protection peer and stays true until
	 * dispose(); protectMode marks the second pass in which the peer patchcord is being
	 * provisioned.
	 */
	private boolean isProtected = false;
	private boolean protectMode = false;
	/**
	 * Holds the far-side port that must stay the only choice during the protect pass; null outside
	 * a Y-cable case.
	 */
	private YCableCacheBundle yCableCache = null;

	/**
	 * Pairs a port with the list it must be pinned in; updateListModels compares the list by
	 * identity to know which side to pin.
	 */
	private class YCableCacheBundle {
		public final IEntityModel entity;
		public final JList list;

		public YCableCacheBundle(final IEntityModel entity, final JList list) {
			this.entity = entity;
			this.list = list;
		}
	}

	/**
	 * Preferred size given to each scroll pane that wraps a port list.
	 */
	private static final Dimension JLIST_DIM = new Dimension(145, 170);
	private static final String TITLE = "Create Provisionable Patchcord";
	private static final String ORIG_NODE = "Origination Node";
	private static final String TERM_NODE = "Termination Node";
	private static final String PROVISION_PEER_QUESTION =
		"Endpoints of this provisionable patchcord are members of a protection group.\n"
			+ "Would you like to provision its peer patchcord?";

	/**
	 * Used as the shelfId argument of updateListModel to mean no shelf filtering.
	 */
	private static final int SHELFID_NOT_SELECTED = -1;

	/**
	 * Assigned in initContentPane before any panel is built, because panel construction reads the
	 * known nodes from it.
	 */
	VirtualLinksDirector vld;

	/**
	 * Uses the frame that contains the pane as the dialog's owner; data is passed on unchanged to
	 * the constructor.
	 */
	public static VirtualLinkCreationDialog instance(VirtualLinkPane vlp, Object data) {
		Frame parent = JOptionPane.getFrameForComponent(vlp);
		return new VirtualLinkCreationDialog(parent, TITLE, data);
	}

	protected VirtualLinkCreationDialog(Frame parent, String title, Object data) {
		super(parent, title, true, data);
	}

	/**
	 * Expects data, when present, to be an Object[] whose first element is a Boolean shelf-mode
	 * flag and whose second is the INodeModel for that mode. The director is fetched first because
	 * getLocalPanel and getRemotePanel read its known nodes. The dialog registers as observer
	 * before the two synthetic "changed" events, which fill the port lists for the nodes selected
	 * initially.
	 */
	protected void initContentPane(JPanel contentPane, Object data) {
		vld = VirtualLinksDirector.instance();

		if (data != null) {
			Object[] params = (Object[]) data;
			// If the first element is not a Boolean, shelf mode and shelfNode are left untouched;
			// when it is a Boolean, the array must have a second element.
			if (params[0] instanceof Boolean) {
				shelfMode = ((Boolean) params[0]).booleanValue();
				if (params[1] instanceof INodeModel) {
					shelfNode = (INodeModel) params[1];
				}
			}
		}

		setSize(new Dimension(300, 300));

		JPanel tmp = new JPanel(new BorderLayout());
		tmp.add(getLocalPanel(), BorderLayout.WEST);
		tmp.add(getRemotePanel(), BorderLayout.EAST);
		contentPane.add(tmp, BorderLayout.CENTER);
		contentPane.add(getButtonPanel(), BorderLayout.SOUTH);

		vld.addObserver(this);
		// A "changed" command, unlike "comboBoxEdited", never takes the typed-String branch in
		// actionPerformed, so these calls only load ports for the currently selected nodes.
		actionPerformed(new ActionEvent(localNodeCB, 1, "changed"));
		actionPerformed(new ActionEvent(remoteNodeCB, 1, "changed"));
	}

	/**
	 * OK is created disabled; the checkbox reports to actionPerformed, which swaps the panels.
	 */
	protected JPanel getButtonPanel() {
		int buttonVgap = 5;
		JPanel jp1 = new JPanel();
		JPanel temp = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, buttonVgap));
		temp.add(okButton = makeActionButton("OK"));
		okButton.setEnabled(false);
		temp.add(cancelButton = makeActionButton("Cancel"));
		separateTxRxCB = new JCheckBox("Separate TX/RX");
		separateTxRxCB.addActionListener(this);
		temp.add(separateTxRxCB);

		jp1.add(temp);
		return jp1;
	}

	/**
	 * Builds the origination side: a node combo, hidden shelf combos, and a TX/RX panel with an ID
	 * field and port list. The RX panel is built here but only added to localPanel when separate
	 * mode is switched on. nodesArr[0] seeds the editor, so at least one known node is required;
	 * an empty array throws here.
	 */
	protected JPanel getLocalPanel() {
		JPanel temp, top;
		JPanel jp1, jp2, jp3;
		JPanel localpanel = new JPanel(new BorderLayout());
		localpanel.setBorder(BorderFactory.createTitledBorder(ORIG_NODE));

		jp1 = new JPanel(new GridLayout(2, 1));

		temp = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));

		final INodeModel[] nodesArr = vld.getKnownNodes();
		localNodeCB = new JComboBox(nodesArr);
		localNodeCB.setEditable(true);
		localNodeCB.setRenderer(new NMCellRenderer());
		localNodeCE = new NMCellEditor(nodesArr[0]);
		localNodeCB.setEditor(localNodeCE);
		// Selection happens before the action listener is added, so picking the shelf node here
		// does not fire actionPerformed; initContentPane loads its ports later.
		if (shelfMode) {
			for (int i = 0; i < localNodeCB.getItemCount(); i++) {
				final INodeModel itemNodeModel = (INodeModel) localNodeCB.getItemAt(i);
				// Nodes are matched by node id rather than by object identity.
				if (itemNodeModel.getNodeId() == shelfNode.getNodeId()) {
					// Found our shelfNode in the list
					localNodeCB.setSelectedItem(itemNodeModel);
					break;
				}
			}
			// Can't really modify the node...
			localNodeCB.setEnabled(false);
		}

		localNodeCB.addActionListener(this);
		temp.add(localNodeCB);

		top = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		localTxComboModel = new DefaultComboBoxModel();
		localTxShelfCombo = new JComboBox(localTxComboModel);
		localTxShelfCombo.setPreferredSize(new Dimension(50, 20));
		localTxShelfCombo.setRenderer(new NMCellRenderer());

		localRxComboModel = new DefaultComboBoxModel();
		localRxShelfCombo = new JComboBox(localRxComboModel);
		localRxShelfCombo.setPreferredSize(new Dimension(50, 20));
		localRxShelfCombo.setRenderer(new NMCellRenderer());

		localTxShelfLabel = new JLabel("Shelf: Tx");
		localRxShelfLabel = new JLabel("Shelf: Rx");
		top.add(localTxShelfLabel);
		top.add(localTxShelfCombo);
		top.add(localRxShelfLabel);
		top.add(localRxShelfCombo);

		// Shelf widgets stay hidden until actionPerformed sees a multishelf node.
		localTxShelfLabel.setVisible(false);
		localRxShelfLabel.setVisible(false);
		localTxShelfCombo.setVisible(false);
		localRxShelfCombo.setVisible(false);

		// This border reads "TX/RX" in combined mode and is retitled "TX" when separate mode is
		// on.
		localTxPanel = createVerticalPanel("TX/RX");

		jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		jp2.add(new JLabel("ID: "));
		localTxVLIDTF = new DigitTextField(10);
		localTxVLIDTF.getDocument().addDocumentListener(this);
		jp2.add(localTxVLIDTF);
		localTxPanel.add(jp2);

		localTxPanel.add(Box.createVerticalGlue());
		localTxPanel.add(getLocalTxListPanel());

		// Kept out of the layout until separate mode adds it to localPanel.
		localRxPanel = createVerticalPanel("RX");

		jp3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		jp3.add(new JLabel("ID: "));
		localRxVLIDTF = new DigitTextField(10);
		localRxVLIDTF.getDocument().addDocumentListener(this);
		jp3.add(localRxVLIDTF);
		localRxPanel.add(jp3);

		localRxPanel.add(Box.createVerticalGlue());
		localRxPanel.add(getLocalRxListPanel());

		localPanel = createHorizontalPanel(null);
		localPanel.add(localTxPanel);

		jp1.add(temp);
		jp1.add(top);
		localpanel.add(jp1, BorderLayout.NORTH);
		localpanel.add(localPanel, BorderLayout.CENTER);
		// ChassisItemListener compares the combo against these fields, so the listeners can only
		// be made after the combos are assigned.
		localTxShelfCombo.addItemListener(getChassisItemListener(localTxShelfCombo));
		localRxShelfCombo.addItemListener(getChassisItemListener(localRxShelfCombo));
		return localpanel;
	}

	/**
	 * Builds the termination side the same way as getLocalPanel, except that the node combo is
	 * never locked by shelf mode.
	 */
	protected JPanel getRemotePanel() {
		JPanel temp, top;
		JPanel jp1, jp2, jp3;
		JPanel remotepanel = new JPanel(new BorderLayout());
		remotepanel.setBorder(BorderFactory.createTitledBorder(TERM_NODE));

		jp1 = new JPanel(new GridLayout(2, 1));

		temp = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));

		final INodeModel[] nodesArr = vld.getKnownNodes();
		remoteNodeCB = new JComboBox(nodesArr);
		remoteNodeCB.setEditable(true);
		remoteNodeCB.setRenderer(new NMCellRenderer());
		// As on the local side, the first known node seeds the editor, so an empty node list
		// throws here.
		remoteNodeCE = new NMCellEditor(nodesArr[0]);
		remoteNodeCB.setEditor(remoteNodeCE);

		remoteNodeCB.addActionListener(this);
		temp.add(remoteNodeCB);

		top = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));

		remoteTxComboModel = new DefaultComboBoxModel();
		remoteTxShelfCombo = new JComboBox(remoteTxComboModel);
		remoteTxShelfCombo.setPreferredSize(new Dimension(50, 20));
		remoteTxShelfCombo.setRenderer(new NMCellRenderer());

		remoteRxComboModel = new DefaultComboBoxModel();
		remoteRxShelfCombo = new JComboBox(remoteRxComboModel);
		remoteRxShelfCombo.setPreferredSize(new Dimension(50, 20));
		remoteRxShelfCombo.setRenderer(new NMCellRenderer());

		remoteTxShelfLabel = new JLabel("Shelf: Tx");
		remoteRxShelfLabel = new JLabel("Shelf: Rx");

		remoteTxShelfLabel.setVisible(false);
		remoteTxShelfCombo.setVisible(false);
		remoteRxShelfCombo.setVisible(false);

		top.add(remoteTxShelfLabel);
		top.add(remoteTxShelfCombo);
		top.add(remoteRxShelfLabel);
		top.add(remoteRxShelfCombo);

		remoteTxPanel = createVerticalPanel("TX/RX");

		jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		jp2.add(new JLabel("ID: "));
		remoteTxVLIDTF = new DigitTextField(10);
		remoteTxVLIDTF.getDocument().addDocumentListener(this);
		jp2.add(remoteTxVLIDTF);
		remoteTxPanel.add(jp2);

		remoteTxPanel.add(Box.createVerticalGlue());
		remoteTxPanel.add(getRemoteTxListPanel());

		remoteRxPanel = createVerticalPanel("RX");

		jp3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		jp3.add(new JLabel("ID: "));
		remoteRxVLIDTF = new DigitTextField(10);
		remoteRxVLIDTF.getDocument().addDocumentListener(this);
		jp3.add(remoteRxVLIDTF);
		remoteRxPanel.add(jp3);

		remoteRxPanel.add(Box.createVerticalGlue());
		remoteRxPanel.add(getRemoteRxListPanel());

		remotePanel = createHorizontalPanel(null);
		remotePanel.add(remoteTxPanel);

		jp1.add(temp);
		jp1.add(top);

		remotepanel.add(jp1, BorderLayout.NORTH);

		remotepanel.add(remotePanel, BorderLayout.CENTER);

		// Added last, once all four shelf combo fields exist, since the listener resolves its
		// combo by comparing against them.
		remoteTxShelfCombo.addItemListener(getChassisItemListener(remoteTxShelfCombo));
		remoteRxShelfCombo.addItemListener(getChassisItemListener(remoteRxShelfCombo));

		return remotepanel;
	}

	/**
	 * Links one shelf combo to its side and direction and refreshes only that combo's list when
	 * its shelf changes. For localRxShelfCombo, _isTx is false and _islocal is true, so
	 * getlistVLModel(true) returns null and getlistVLModel(false) returns localRxVLModel;
	 * updateListModel then rewrites only the local RX list.
	 */
	private class ChassisItemListener implements ItemListener {
		private boolean _isTx = true;
		private boolean _islocal = true;

		/**
		 * A combo that matches none of the four fields keeps the defaults and behaves as the local
		 * TX combo.
		 */
		public ChassisItemListener(JComboBox Cbox) {
			if (Cbox.equals(localTxShelfCombo)) {
				_isTx = true;
				_islocal = true;
			} else if (Cbox.equals(localRxShelfCombo)) {
				_isTx = false;
				_islocal = true;
			} else if (Cbox.equals(remoteTxShelfCombo)) {
				_isTx = true;
				_islocal = false;
			} else if (Cbox.equals(remoteRxShelfCombo)) {
				_isTx = false;
				_islocal = false;
			}

		}

		/**
		 * Fires for both the deselected and the selected item; a null selection (for example while
		 * the model is being cleared) is ignored. The new shelf id and the side's current node
		 * drive the refill.
		 */
		public void itemStateChanged(ItemEvent ae) {

			if (getActualCombo().getSelectedItem() == null)
				return;
			updateListModel(
				separateTxRxCB.isSelected(),
				getlistVLModel(true),
				getlistVLModel(false),
				((Integer) getActualCombo().getSelectedItem()).intValue(),
				getActualNode());
			updatecellrenderer();
		}

		private JComboBox getActualCombo() {
			if (_isTx && _islocal)
				return localTxShelfCombo;
			else if (!_isTx && _islocal)
				return localRxShelfCombo;
			else if (_isTx && !_islocal)
				return remoteTxShelfCombo;
			else if (!_isTx && !_islocal)
				return remoteRxShelfCombo;
			else
				return null;
		}

		/**
		 * Reads the node through the editor; if the editor text no longer matches a node name,
		 * getItem returns a String and this cast throws ClassCastException.
		 */
		private INodeModel getActualNode() {
			if (_islocal)
				return (INodeModel) localNodeCE.getItem();
			else
				return (INodeModel) remoteNodeCE.getItem();
		}

		/**
		 * Returns a model only when tx agrees with the combo's own direction, so each listener
		 * hands updateListModel exactly one non-null model.
		 */
		private DefaultListModel getlistVLModel(boolean tx) {

			if (_isTx && _islocal && tx)
				return localTxVLModel;
			else if (!_isTx && _islocal && !tx)
				return localRxVLModel;
			else if (_isTx && !_islocal && tx)
				return remoteTxVLModel;
			else if (!_isTx && !_islocal && !tx)
				return remoteRxVLModel;
			return null;
		}

		private void updatecellrenderer() {
		}

		private ListCellRenderer getcellrenderer(INodeModel nm) {
			return ElementFactoryFinder.getElementFactory(nm).createEntityCellRenderer(nm, "slot ");
		}

	}

	/**
	 * Creates a fresh listener per combo, since each one keeps its own side and direction flags.
	 */
	private ItemListener getChassisItemListener(JComboBox cbox) {
		return new ChassisItemListener(cbox);
	}

	/**
	 * In combined mode, a double-click on a selected local TX port calls ok() directly, the same
	 * as pressing OK; in separate mode, double-clicks here do nothing.
	 */
	private JComponent getLocalTxListPanel() {
		localTxVLModel = new DefaultListModel();
		localTxTermList = new JList(localTxVLModel);
		localTxTermList.setVisibleRowCount(10);
		localTxTermList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		localTxTermList.addListSelectionListener(this);
		localTxTermList.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					if (!separateTxRxCB.isSelected() && localTxTermList.getSelectedValue() != null) {
						//perform OK
						ok();
					}
				}
			}

		});
		UScrollPane scrollPane = new UScrollPane(localTxTermList);
		scrollPane.setPreferredSize(JLIST_DIM);
		return scrollPane;
	}

	/**
	 * A double-click here calls ok() when both the local TX and local RX lists have a selection;
	 * the remote lists are not checked.
	 */
	private JComponent getLocalRxListPanel() {
		localRxVLModel = new DefaultListModel();
		localRxTermList = new JList(localRxVLModel);
		localRxTermList.setVisibleRowCount(10);
		localRxTermList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		localRxTermList.addListSelectionListener(this);
		localRxTermList.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					if (localTxTermList.getSelectedValue() != null && localRxTermList.getSelectedValue() != null) {
						//perform OK
						ok();
					}
				}
			}

		});
		UScrollPane scrollPane = new UScrollPane(localRxTermList);
		scrollPane.setPreferredSize(JLIST_DIM);
		return scrollPane;
	}

	/**
	 * Same as the local TX list: a double-click calls ok() only in combined mode with a remote TX
	 * selection.
	 */
	private JComponent getRemoteTxListPanel() {
		remoteTxVLModel = new DefaultListModel();
		remoteTxTermList = new JList(remoteTxVLModel);
		remoteTxTermList.setVisibleRowCount(10);
		remoteTxTermList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		remoteTxTermList.addListSelectionListener(this);
		remoteTxTermList.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					if (!separateTxRxCB.isSelected() && remoteTxTermList.getSelectedValue() != null) {
						//perform OK
						ok();
					}
				}
			}

		});
		UScrollPane scrollPane = new UScrollPane(remoteTxTermList);
		scrollPane.setPreferredSize(JLIST_DIM);
		return scrollPane;
	}

	/**
	 * A double-click calls ok() when both remote lists have a selection; the local lists are not
	 * checked.
	 */
	private JComponent getRemoteRxListPanel() {
		remoteRxVLModel = new DefaultListModel();
		remoteRxTermList = new JList(remoteRxVLModel);
		remoteRxTermList.setVisibleRowCount(10);
		remoteRxTermList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		remoteRxTermList.addListSelectionListener(this);
		remoteRxTermList.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					if (remoteTxTermList.getSelectedValue() != null && remoteRxTermList.getSelectedValue() != null) {
						//perform OK
						ok();
					}
				}
			}

		});
		UScrollPane scrollPane = new UScrollPane(remoteRxTermList);
		scrollPane.setPreferredSize(JLIST_DIM);
		return scrollPane;
	}

	/**
	 * On a CHANGED notice from the director, appends every known node that is missing from a
	 * combo. When the editor still holds typed text equal to the new node's name or host name, the
	 * editor switches to that node. For example, typing "nodeA" starts addNode; once the director
	 * reports a node named nodeA, it is appended, selected in the editor, and its ports are loaded
	 * by the synthetic event. Equality is decided by the list's contains.
	 */
	public void update(Observable observable, Object o) {
		if (observable == vld) {
			if (o == ModelUpdateType.CHANGED) {
				// See if any nodes that weren't here are now
				ArrayList missingNodes = new ArrayList(Arrays.asList(vld.getKnownNodes()));
				// In shelf mode the local combo is locked, so only the remote combo is extended.
				if (!shelfMode) {
					for (int i = 0; i < localNodeCB.getItemCount(); i++) {
						INodeModel item = (INodeModel) localNodeCB.getItemAt(i);
						if (missingNodes.contains(item)) {
							missingNodes.remove(item);
						}
					}
					if (!missingNodes.isEmpty()) {
						for (Iterator it = missingNodes.iterator(); it.hasNext();) {
							INodeModel nodeToAdd = (INodeModel) it.next();
							localNodeCB.addItem(nodeToAdd);
							// If what the user typed in originally was actually still a String then we can select this one.
							Object current = localNodeCE.getItem();
							if (current instanceof String
								&& (nodeToAdd.getName().equals((String) current) || nodeToAdd.getHostName().equals((String) current))) {
								localNodeCE.setItem(nodeToAdd);
							}
						}
						// I just changed things, simulate triggering the comboBox's changing
						actionPerformed(new ActionEvent(localNodeCB, 1, "changed"));
					}
				}
				// Now do the remote nodes
				missingNodes = new ArrayList(Arrays.asList(vld.getKnownNodes()));
				for (int i = 0; i < remoteNodeCB.getItemCount(); i++) {
					INodeModel item = (INodeModel) remoteNodeCB.getItemAt(i);
					if (missingNodes.contains(item)) {
						missingNodes.remove(item);
					}
				}
				if (!missingNodes.isEmpty()) {
					for (Iterator it = missingNodes.iterator(); it.hasNext();) {
						INodeModel nodeToAdd = (INodeModel) it.next();
						remoteNodeCB.addItem(nodeToAdd);
						// If what the user typed in originally was actually still a String then we can select this one.
						Object current = remoteNodeCE.getItem();
						if (current instanceof String
							&& (nodeToAdd.getName().equals((String) current) || nodeToAdd.getHostName().equals((String) current))) {
							remoteNodeCE.setItem(nodeToAdd);
						}
					}
					// I just changed things, simulate triggering the comboBox's changing
					actionPerformed(new ActionEvent(remoteNodeCB, 1, "changed"));
				}
			}
		}
	}

	/**
	 * Only code that reads the fields after this call sees the new mode; the local combo lock is
	 * applied while the local panel is built.
	 */
	public void setShelfMode(INodeModel node) {
		shelfNode = node;
		shelfMode = true;
	}

	/**
	 * Dispatches on the event source: OK, Cancel, the separate checkbox, or either node combo.
	 * Node combo events come both from the user and from the synthetic "changed" events sent by
	 * this class.
	 */
	public void actionPerformed(final ActionEvent e) {
		Object src = e.getSource();
		db.fine("actionPerformed from " + src);

		if (src == okButton) {
			ok();
		} else if (src == cancelButton) {
			dispose();

		} else if (src == separateTxRxCB) {
			// The panel changes are done later on the event dispatch thread
			final boolean sep = separateTxRxCB.isSelected();
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					// Adds or removes the RX panels and retitles the TX panels, then recomputes
					// shelf visibility, because the label text and RX shelf visibility depend on
					// the checkbox. Both editors must hold an INodeModel here or the casts throw.
					if (sep) {
						localTxPanel.setBorder(BorderFactory.createTitledBorder("TX"));
						remoteTxPanel.setBorder(BorderFactory.createTitledBorder("TX"));
						localPanel.add(localRxPanel);
						remotePanel.add(remoteRxPanel);
						setLocalShelfVisible(((INodeModel) localNodeCE.getItem()).isMultishelf());
						setRemoteShelfVisible(((INodeModel) remoteNodeCE.getItem()).isMultishelf());
					} else {
						localTxPanel.setBorder(BorderFactory.createTitledBorder("TX/RX"));
						remoteTxPanel.setBorder(BorderFactory.createTitledBorder("TX/RX"));
						localPanel.remove(localRxPanel);
						remotePanel.remove(remoteRxPanel);
						setLocalShelfVisible(((INodeModel) localNodeCE.getItem()).isMultishelf());
						setRemoteShelfVisible(((INodeModel) remoteNodeCE.getItem()).isMultishelf());
					}

					// Rebuilds every list for the new mode and restores earlier selections where
					// the ports still appear; pack() and center() then resize the dialog for the
					// changed layout.
					updateListModels(sep);
					pack();
					center();
				}
			});
		} else if (src == localNodeCB) {
			// Cleared first so that no ports from the previous node remain, whichever branch
			// follows.
			localTxVLModel.removeAllElements();
			localRxVLModel.removeAllElements();
			Object current = localNodeCE.getItem();

			// Only an edit-completed event with unmatched text counts as a request for a new node;
			// synthetic "changed" events and other text fall through untouched.
			if (current instanceof String && e.getActionCommand().equals("comboBoxEdited")) {
				// If it's a String then it's something new
				final String s = (String) current;
				final INodeModel alreadyHere = vld.getNodeModelFromString(s);
				// First check if it's already in our list
				if (alreadyHere != null) {
					// Already here, just select it
					if (db.on()) {
						db.println("Node " + s + " already in nodes list - Just select it");
					}
					// The matching node is selected later rather than inside the combo's own
					// event; that selection fires another action event, which loads its ports.
					SwingUtilities.invokeLater(new Runnable() {

						public void run() {
							localNodeCB.setSelectedItem(alreadyHere);
						}
					});
					// Returns with the lists empty; they are filled when the deferred selection
					// arrives.
					return;
				}

				if (db.on()) {
					db.println("Trying to add node " + s);
				}

				// Try to add it and let the update() deal with putting it in the list
				try {
					// The node is not added to the combo here; when the director reports CHANGED,
					// update() appends it and refreshes the lists.
					vld.addNode(s);
					SellatixDialog.infoDialog(
						this,
						"Attempting to add " + s + ". This may take several minutes.",
						"Adding " + s);
				} catch (UnknownHostException uhe) {
					ErrorMsg.displayError(this, NEMC.EID_ERROR_ADDING_UNKNOWN_HOST_PARAM_1, s);
				}
			} else if (current instanceof INodeModel) {
				INodeModel nm = (INodeModel) current;

				int shelfId = SHELFID_NOT_SELECTED;
				if (isMSNode(nm)) {
					//shelves enable
					setLocalShelfVisible(true);

					// set combo model
					Integer shelfIds[] = vld.getKnownShelfIds(nm);
					updateShelfList(shelfIds, localTxComboModel);
					updateShelfList(shelfIds, localRxComboModel);

					// Selecting the item also fires that combo's ChassisItemListener, which
					// refills its list; the explicit refill below then rebuilds both lists for the
					// chosen shelf.
					Object o = localTxShelfCombo.getItemAt(0);
					if (o != null) {
						localTxShelfCombo.setSelectedItem(o);
						shelfId = ((Integer) o).intValue();
					}
					o = localRxShelfCombo.getItemAt(0);
					if (o != null) {
						localRxShelfCombo.setSelectedItem(o);
						if (shelfId < 0) {
							shelfId = ((Integer) o).intValue();
						}
					}
				} else {
					// disable shelves
					setLocalShelfVisible(false);
				}

				// update list models
				localTxVLModel.removeAllElements();
				localRxVLModel.removeAllElements();
				updateListModel(separateTxRxCB.isSelected(), localTxVLModel, localRxVLModel, shelfId, nm);
				// Selecting the first port fires valueChanged, which updates OK and may force
				// separate mode. The node's element factory renderer then replaces the default
				// list rendering.
				if (localTxTermList.getModel().getSize() > 0) {
					localTxTermList.setSelectedIndex(0);
					IEntityModel ie = (IEntityModel) localTxTermList.getSelectedValue();
					localTxTermList.setCellRenderer(
						ElementFactoryFinder.getElementFactory(nm).createEntityCellRenderer(nm, "slot "));
					localRxTermList.setCellRenderer(
						ElementFactoryFinder.getElementFactory(nm).createEntityCellRenderer(nm, "slot "));
				}
			}
			// Anything else typed in is ignored
		} else if (src == remoteNodeCB) {
			remoteTxVLModel.removeAllElements();
			remoteRxVLModel.removeAllElements();
			Object current = remoteNodeCE.getItem();

			if (current instanceof String && e.getActionCommand().equals("comboBoxEdited")) {
				// If it's a String then it's something new
				final String s = (String) current;
				final INodeModel alreadyHere = vld.getNodeModelFromString(s);
				// First check if it's already in our list
				if (alreadyHere != null) {
					// Already here, just select it
					if (db.on()) {
						db.println("Node " + s + " already in nodes list - Just select it");
					}
					SwingUtilities.invokeLater(new Runnable() {

						public void run() {
							remoteNodeCB.setSelectedItem(alreadyHere);
						}
					});
					return;
				}

				if (db.on()) {
					db.println("Trying to add node " + s);
				}

				// Try to add it and let the update() deal with putting it in the list
				try {
					vld.addNode(s);
					SellatixDialog.infoDialog(
						this,
						"Attempting to add " + s + ". This may take several minutes.",
						"Adding " + s);
				} catch (UnknownHostException uhe) {
					ErrorMsg.displayError(this, NEMC.EID_ERROR_ADDING_UNKNOWN_HOST_PARAM_1, s);
				}
			} else if (current instanceof INodeModel) {
				INodeModel nm = (INodeModel) current;

				int shelfId = SHELFID_NOT_SELECTED;
				// Multishelf detection needs both the MULTISHELF feature and the node's own flag;
				// see isMSNode.
				if (isMSNode(nm)) {
					//shelves enable
					setRemoteShelfVisible(true);

					// set combo model
					Integer shelfIds[] = vld.getKnownShelfIds(nm);
					updateShelfList(shelfIds, remoteTxComboModel);
					updateShelfList(shelfIds, remoteRxComboModel);

					Object food = remoteTxShelfCombo.getItemAt(0);
					Object rood = remoteRxShelfCombo.getItemAt(0);

					// The TX combo's first shelf wins; the RX combo's first id is used only when
					// the TX combo had none.
					if (food != null) {
						remoteTxShelfCombo.setSelectedItem(food);
						shelfId = ((Integer) food).intValue();
					}

					if (rood != null) {
						remoteRxShelfCombo.setSelectedItem(rood);
						if (shelfId < 0) {
							shelfId = ((Integer) rood).intValue();
						}
					}

				} else {
					// disable shelves
					setRemoteShelfVisible(false);
				}
				// update list models
				remoteTxVLModel.removeAllElements();
				remoteRxVLModel.removeAllElements();
				updateListModel(separateTxRxCB.isSelected(), remoteTxVLModel, remoteRxVLModel, shelfId, nm);
				// Selecting the first remote port fires valueChanged, just as on the local side.
				if (remoteTxTermList.getModel().getSize() > 0) {
					remoteTxTermList.setSelectedIndex(0);
					IEntityModel ie = (IEntityModel) remoteTxTermList.getSelectedValue();
					remoteTxTermList.setCellRenderer(
						ElementFactoryFinder.getElementFactory(nm).createEntityCellRenderer(nm, "slot "));
					remoteRxTermList.setCellRenderer(
						ElementFactoryFinder.getElementFactory(nm).createEntityCellRenderer(nm, "slot "));
				}

			}
		}
	}

	/**
	 * The TX shelf combo and label follow vis. In combined mode the RX combo and label are always
	 * hidden and the label reads "Shelf: ", since one shelf covers both directions. In separate
	 * mode the RX pair follows vis and the TX label reads "Shelf: Tx".
	 */
	private void setLocalShelfVisible(boolean vis) {
		localTxShelfCombo.setVisible(vis);
		if (separateTxRxCB.isSelected()) {
			localTxShelfLabel.setText("Shelf: Tx");
		} else {
			localTxShelfLabel.setText("Shelf: ");
		}
		localTxShelfLabel.setVisible(vis);

		if (separateTxRxCB.isSelected()) {
			localRxShelfCombo.setVisible(vis);
			localRxShelfLabel.setVisible(vis);
		} else {
			localRxShelfCombo.setVisible(false);
			localRxShelfLabel.setVisible(false);
		}
	}

	/**
	 * Remote counterpart of setLocalShelfVisible, with the same rules.
	 */
	private void setRemoteShelfVisible(boolean vis) {
		remoteTxShelfCombo.setVisible(vis);
		if (separateTxRxCB.isSelected()) {
			remoteTxShelfLabel.setText("Shelf: Tx");
		} else {
			remoteTxShelfLabel.setText("Shelf: ");
		}
		remoteTxShelfLabel.setVisible(vis);

		if (separateTxRxCB.isSelected()) {
			remoteRxShelfCombo.setVisible(vis);
			remoteRxShelfLabel.setVisible(vis);
		} else {
			remoteRxShelfCombo.setVisible(false);
			remoteRxShelfLabel.setVisible(false);
		}
	}

	/**
	 * Builds a single fail flag from three checks. Combined mode needs both TX lists selected and
	 * both TX ID fields non-empty. Separate mode needs all four lists selected and all four ID
	 * fields non-empty. For example, in separate mode with no remote RX selection, the second
	 * check fails and OK stays disabled. Only emptiness is tested; the range of each ID is left to
	 * the parse in ok().
	 */
	private void updateOk() {
		// Make sure all of the TX term lists have values
		boolean fail =
			!((!localTxTermList.getSelectionModel().isSelectionEmpty()
				&& !remoteTxTermList.getSelectionModel().isSelectionEmpty())
				|| separateTxRxCB.isSelected());
		// Now if we're separating TX and RX then make sure those have values
		fail =
			fail
				|| !((((!localTxTermList.getSelectionModel().isSelectionEmpty()
					&& !localRxTermList.getSelectionModel().isSelectionEmpty()
					&& !remoteRxTermList.getSelectionModel().isSelectionEmpty())
					&& !remoteTxTermList.getSelectionModel().isSelectionEmpty())
					|| !separateTxRxCB.isSelected()));
		// Just in case the user typed over a valid value, re-check if all the test fields are filled in
		fail =
			fail
				|| !((!separateTxRxCB.isSelected()
					&& localTxVLIDTF.getText().compareTo("") != 0
					&& remoteTxVLIDTF.getText().compareTo("") != 0)
					|| (separateTxRxCB.isSelected()
						&& localTxVLIDTF.getText().compareTo("") != 0
						&& remoteTxVLIDTF.getText().compareTo("") != 0
						&& localRxVLIDTF.getText().compareTo("") != 0
						&& remoteRxVLIDTF.getText().compareTo("") != 0));
		// Now actually set it
		okButton.setEnabled(!fail);
	}

	/**
	 * Each document change in any ID field re-evaluates the OK button.
	 */
	public void changedUpdate(DocumentEvent e) {
		updateOk();
	}

	public void insertUpdate(DocumentEvent e) {
		updateOk();
	}

	public void removeUpdate(DocumentEvent e) {
		updateOk();
	}

	/**
	 * ListSelectionListener interface method.
	 * Updates the OK button state and keeps the TX and RX selections in step.
	 *
	 * @param e - passed along by event
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Intermediate events fired while a selection is still being dragged are ignored; only the
		// final selection is acted on.
		if (!e.getValueIsAdjusting()) {
			Object source = e.getSource();

			updateOk();

			// Special case of eqType 139 and 141, force using separate TX and RX
			if (!separateTxRxCB.isSelected()) {
				try {
					IEntityModel localTx = (IEntityModel) localTxTermList.getSelectedValue();
					IEntityModel remoteTx = (IEntityModel) remoteTxTermList.getSelectedValue();
					if ((localTx != null && (localTx.getEqType() == eEqType._MUX_DMX_PORT || localTx.getEqType() == eEqType._OADM_PORT))
						|| (remoteTx != null && (remoteTx.getEqType() == eEqType._MUX_DMX_PORT || remoteTx.getEqType() == eEqType._OADM_PORT))) {
						separateTxRxCB.setSelected(true);
						actionPerformed(new ActionEvent(separateTxRxCB, 1, "changed"));
					}
				} catch (ArrayIndexOutOfBoundsException e2) {
					SDebug.printStackTrace(e2);
				}
			} else {
				// Values determined from above actions
				try {
					IEntityModel localTx = (IEntityModel) localTxTermList.getSelectedValue();
					IEntityModel localRx = (IEntityModel) localRxTermList.getSelectedValue();
					IEntityModel remoteTx = (IEntityModel) remoteTxTermList.getSelectedValue();
					IEntityModel remoteRx = (IEntityModel) remoteRxTermList.getSelectedValue();
					// Handle rolling from LocalTX to LocalRX
					if (source == localTxTermList) {
						if (localTx != null) {
							if (localTx.getEqType() != eEqType._MUX_DMX_PORT && localTx.getEqType() != eEqType._OADM_PORT && localTx != localRx) {
								localRxTermList.setSelectedValue(localTx, true);
							}
						}
						// Handle rolling from LocalRX to LocalTX
					} else if (source == localRxTermList) {
						if (localRx != null) {
							if (localRx.getEqType() != eEqType._MUX_DMX_PORT && localRx.getEqType() != eEqType._OADM_PORT && localRx != localTx) {
								localTxTermList.setSelectedValue(localRx, true);
							}
						}
					} else if (source == remoteTxTermList) {
						if (remoteTx != null) {
							if (remoteTx.getEqType() != eEqType._MUX_DMX_PORT && remoteTx.getEqType() != eEqType._OADM_PORT && remoteTx != remoteRx) {
								remoteRxTermList.setSelectedValue(remoteTx, true);
							}
						}
					} else if (source == remoteRxTermList) {
						if (remoteRx != null) {
							if (remoteRx.getEqType() != eEqType._MUX_DMX_PORT && remoteRx.getEqType() != eEqType._OADM_PORT && remoteRx != remoteTx) {
								remoteTxTermList.setSelectedValue(remoteRx, true);
							}
						}
					} else {
						db.severe("Error in valueChanged, unknown src: " + source);
					}
				} catch (ArrayIndexOutOfBoundsException e2) {
					SDebug.printStackTrace(e2);
				}

			}
		}

		// Runs for every event, adjusting ones included, so the checkbox enablement always follows
		// the current selections.
		updateSeparateCBState();
	}

	/**
	 * Stops observing first so director changes no longer reach this dialog, clears the four
	 * lists, and resets the protect-pass state. Cancel and a completed ok() both end here.
	 */
	public void dispose() {
		// Stop observing and clear the lists
		vld.deleteObserver(this);
		((DefaultListModel) localTxTermList.getModel()).removeAllElements();
		((DefaultListModel) localRxTermList.getModel()).removeAllElements();
		((DefaultListModel) remoteTxTermList.getModel()).removeAllElements();
		((DefaultListModel) remoteRxTermList.getModel()).removeAllElements();

		// Reset protected mode
		protectMode = false;
		isProtected = false;
		yCableCache = null;

		super.dispose();
	}

	/**
	 * Every button created here reports to this dialog's actionPerformed.
	 */
	protected JButton makeActionButton(String text) {
		JButton button = new JButton(text);
		button.addActionListener(this);
		return button;
	}

	/**
	 * Validates the selections, creates the links on both nodes and handles the optional protect
	 * pass. Any provisioning exception is reported after rollback() deletes the links named by the
	 * ID fields. testStep stays 1 while the local link is created and is set to 0 just before the
	 * remote call; it stays 0 for every later step, including both RX links. The error messages
	 * use it to name the node and port involved.
	 */
	protected void ok() {
		int testStep = 1; // some tracking so we can figure out what happened

		IEntityModel localTxPort = (IEntityModel) localTxTermList.getSelectedValue();
		IEntityModel remoteTxPort = (IEntityModel) remoteTxTermList.getSelectedValue();
		// RX ports and, further down, RX IDs are only read in separate mode; otherwise they are
		// null and -1.
		IEntityModel localRxPort =
			separateTxRxCB.isSelected() ? (IEntityModel) localRxTermList.getSelectedValue() : null;
		IEntityModel remoteRxPort =
			separateTxRxCB.isSelected() ? (IEntityModel) remoteRxTermList.getSelectedValue() : null;

		try {
			//If User requested Separate Tx and Rx and yet Terminations are the same return to old UNI style
			if (separateTxRxCB.isSelected()) {
				// Separate mode with the same port chosen for TX and RX on both sides is treated
				// as combined. After the uncheck, the later isSelected checks give RX IDs of -1
				// and create no RX links, while localRxPort and remoteRxPort still hold the
				// selected ports. setSelected sends no action event, so the panels are not swapped
				// here.
				if (localTxPort == localRxPort && remoteTxPort == remoteRxPort) {
					if (db.on()) {
						db.println(
							"The user selected ports which are not unidirectional.\n"
								+ "De-selecting the 'Separate Tx/Rx' check-box and continuing.");
					}
					separateTxRxCB.setSelected(false);
				}
			}

			// An empty field or a value above 32767, such as "40000", throws
			// NumberFormatException. These parses run before any link is created.
			short localTxVLID = Short.parseShort(localTxVLIDTF.getText());
			short remoteTxVLID = Short.parseShort(remoteTxVLIDTF.getText());
			short localRxVLID =
				separateTxRxCB.isSelected() ? Short.parseShort(localRxVLIDTF.getText()) : -1;
			short remoteRxVLID =
				separateTxRxCB.isSelected() ? Short.parseShort(remoteRxVLIDTF.getText()) : -1;

			INodeModel localNodeModel = (INodeModel) localNodeCB.getSelectedItem();
			INodeModel remoteNodeModel = (INodeModel) remoteNodeCB.getSelectedItem();

			// A WarningMessageException only shows its message and then provisioning continues;
			// any other exception from the check ends the attempt in the catches below.
			try {
				VirtualLinksDirector.sanityCheck(
					localNodeModel,
					localTxVLID,
					localRxVLID,
					localTxPort,
					localRxPort,
					remoteNodeModel,
					remoteTxVLID,
					remoteRxVLID,
					remoteTxPort,
					remoteRxPort);
			} catch (WarningMessageException wme) {
				SellatixDialog.warningDialog(this, wme.getMessage());
			}

			// A non-null result means the port has a protection peer; the flag stays set until
			// dispose().
			if (vld.isProtected(localTxPort) != null || vld.isProtected(remoteTxPort) != null) {
				isProtected = true;
			}
			//**LOCAL NODE CREATION**
			// 1. Create port to port patchcords

			vld.createVirtualLink(localTxVLID, localNodeModel, localTxPort, remoteTxVLID, remoteNodeModel);

			// 2. Create the remote side
			testStep = 0; // Now talking remote
			vld.createVirtualLink(remoteTxVLID, remoteNodeModel, remoteTxPort, localTxVLID, localNodeModel);

			if (separateTxRxCB.isSelected()) {
				vld.createVirtualLink(localRxVLID, localNodeModel, localRxPort, remoteRxVLID, remoteNodeModel);
				vld.createVirtualLink(remoteRxVLID, remoteNodeModel, remoteRxPort, localRxVLID, localNodeModel);
			}

			// Offered only on the first pass. If the user accepts, the dialog stays open with new
			// IDs and the peer ports selected; the next OK runs with protectMode set and goes
			// straight to dispose().
			if (protectMode == false
				&& isProtected == true
				&& SellatixDialog.yesNoDialog(this, PROVISION_PEER_QUESTION, "Provision Peer Patchcord", 0)) {
				//force update of model to make localNodeCB updated correctly for obtainUnusedVLID
				actionPerformed(new ActionEvent(localNodeCB, 1, "changed"));
				actionPerformed(new ActionEvent(remoteNodeCB, 1, "changed"));

				//find the biggest of all vlids
				short startingVLID =
					(short) Math.max(
						localTxVLID,
						Math.max(remoteTxVLID, Math.max(localRxVLID, remoteRxVLID)));

				//generate unused vlids for peerpatchcord
				short newLocalTxVLID =
					vld.obtainUnusedVLID((INodeModel) localNodeCB.getSelectedItem(), startingVLID);
				localTxVLIDTF.setText(Short.toString(newLocalTxVLID));

				short newRemoteTxVLID =
					vld.obtainUnusedVLID((INodeModel) remoteNodeCB.getSelectedItem(), newLocalTxVLID);
				remoteTxVLIDTF.setText(Short.toString(newRemoteTxVLID));

				if (separateTxRxCB.isSelected()) {
					short newLocalRxVLID =
						vld.obtainUnusedVLID((INodeModel) localNodeCB.getSelectedItem(), newRemoteTxVLID);
					localRxVLIDTF.setText(Short.toString(newLocalRxVLID));

					short newRemoteRxVLID =
						vld.obtainUnusedVLID((INodeModel) remoteNodeCB.getSelectedItem(), newLocalRxVLID);
					remoteRxVLIDTF.setText(Short.toString(newRemoteRxVLID));
				}

				//Obtain protect pairs for these ports
				final IEntityModel localProtectPort = vld.isProtected(localTxPort);
				if (localProtectPort != null && localTxTermList.getModel().getSize() > 0) {
					localTxTermList.setSelectedValue(localProtectPort, true);
					if (vld.isYCableProtected(localTxPort) != null) {
						yCableCache = new YCableCacheBundle(remoteTxPort, remoteTxTermList);
					}
				}

				// Mirror of the local step. If both sides are Y-cable protected, this assignment
				// replaces the local one, so the local port is the one pinned.
				final IEntityModel remoteProtectPort = vld.isProtected(remoteTxPort);
				if (remoteProtectPort != null && remoteTxTermList.getModel().getSize() > 0) {
					remoteTxTermList.setSelectedValue(remoteProtectPort, true);
					if (vld.isYCableProtected(remoteTxPort) != null) {
						yCableCache = new YCableCacheBundle(localTxPort, localTxTermList);
					}
				}

				// Now set our internal flag
				protectMode = true;
				// Rebuilds the lists with the peer selections and any Y-cable pin in place, ready
				// for the second OK.
				updateListModels(separateTxRxCB.isSelected());
			} else {
				dispose();
			}
		} catch (NoSuchInterface nsie) {
			// Rolls back and then reports the local TX port and node, or the remote ones when
			// testStep is 0. The port text comes from an entity cell renderer built for the port's
			// module.
			rollback();
			db.printStackTrace(nsie);
			INodeModel localNode = (INodeModel) localNodeCB.getSelectedItem();
			String str = "";
			str =
				ElementFactoryFinder
					.getElementFactory(localNode)
					.createEntityCellRenderer(localTxPort.getModuleModel())
					.getString(localTxPort, "slot ");
			if (testStep == 0) {
				str =
					ElementFactoryFinder
						.getElementFactory(localNode)
						.createEntityCellRenderer(remoteTxPort.getModuleModel())
						.getString(remoteTxPort, "slot ");
				localNode = (INodeModel) remoteNodeCB.getSelectedItem();
			}
			ErrorMsg.displayDetailed(
				this,
				NEMC.EID_NO_SUCHINTERFACE,
				nsie.getMessage() + ". Cannot find " + str + " on " + localNode.getName());
		} catch (WrongInterfaceType wite) {
			// Same reporting pattern as NoSuchInterface, with a message saying the port is of the
			// wrong type.
			rollback();
			db.printStackTrace(wite);
			INodeModel localNode = (INodeModel) localNodeCB.getSelectedItem();
			String str = "";
			str =
				ElementFactoryFinder
					.getElementFactory(localNode)
					.createEntityCellRenderer(localTxPort.getModuleModel())
					.getString(localTxPort, "slot ");
			if (testStep == 0) {
				str =
					ElementFactoryFinder
						.getElementFactory(localNode)
						.createEntityCellRenderer(remoteTxPort.getModuleModel())
						.getString(remoteTxPort, "slot ");
				localNode = (INodeModel) remoteNodeCB.getSelectedItem();
			}
			ErrorMsg.displayDetailed(
				this,
				NEMC.EID_WRONG_INTERFACE_TYPE,
				wite.getMessage()
					+ ". "
					+ str
					+ " on "
					+ localNode.getName()
					+ " is not of the correct type.");
		} catch (ProvisionError pe) {
			// Same reporting pattern, naming the port and node that could not be provisioned.
			rollback();
			db.printStackTrace(pe);
			INodeModel localNode = (INodeModel) localNodeCB.getSelectedItem();
			String str = "";
			str =
				ElementFactoryFinder
					.getElementFactory(localNode)
					.createEntityCellRenderer(localTxPort.getModuleModel())
					.getString(localTxPort, "slot ");
			if (testStep == 0) {
				str =
					ElementFactoryFinder
						.getElementFactory(localNode)
						.createEntityCellRenderer(remoteTxPort.getModuleModel())
						.getString(remoteTxPort, "slot ");
				localNode = (INodeModel) remoteNodeCB.getSelectedItem();
			}
			ErrorMsg.displayDetailed(
				this,
				NEMC.EID_PROVISION_ERROR,
				pe.getMessage()
					+ ". Unable to provision patchcord on "
					+ str
					+ " at node "
					+ localNode.getName());
		} catch (EndPointInUse eiu) {
			// Same reporting pattern, naming the endpoint that is already in use.
			rollback();
			db.printStackTrace(eiu);
			INodeModel localNode = (INodeModel) localNodeCB.getSelectedItem();
			String str = "";
			str =
				ElementFactoryFinder
					.getElementFactory(localNode)
					.createEntityCellRenderer(localTxPort.getModuleModel())
					.getString(localTxPort, "slot ");
			if (testStep == 0) {
				str =
					ElementFactoryFinder
						.getElementFactory(localNode)
						.createEntityCellRenderer(remoteTxPort.getModuleModel())
						.getString(remoteTxPort, "slot ");
				localNode = (INodeModel) remoteNodeCB.getSelectedItem();
			}
			ErrorMsg.displayDetailed(
				this,
				NEMC.EID_END_POINT_INUSE,
				eiu.getMessage()
					+ ". The endpoint, "
					+ str
					+ " on node "
					+ localNode.getName()
					+ " is already in use.");
		} catch (FeatureUnsupported fu) {
			// Only the node is named here; testStep picks the remote node once the remote step has
			// started.
			rollback();
			db.printStackTrace(fu);

			INodeModel localNode = (INodeModel) localNodeCB.getSelectedItem();
			if (testStep == 0) {
				localNode = (INodeModel) remoteNodeCB.getSelectedItem();
			}
			ErrorMsg.displayDetailed(
				this,
				NEMC.EID_UNSUPPORTED_OPERATION,
				fu.getMessage()
					+ ". The node "
					+ localNode.getName()
					+ " does not support provisionable patchcords.");
		} catch (UnknownHostException uhe) {
			// Names the node that could not be located, chosen by testStep as above.
			rollback();
			db.printStackTrace(uhe);
			INodeModel localNode = (INodeModel) localNodeCB.getSelectedItem();
			if (testStep == 0) {
				localNode = (INodeModel) remoteNodeCB.getSelectedItem();
			}
			ErrorMsg.displayDetailed(
				this,
				NEMC.EID_UNABLE_TO_LOCATE_HOST,
				uhe.getMessage() + ". The node " + localNode.getName() + " does not exist.");
		} catch (DuplicateLocalVlinkId dlvId) {
			// The remote-side call passes the remote ID as its own, so a "local" duplicate raised
			// there refers to the remote ID on the remote node. For example, with testStep 0 the
			// remote TX ID and remote node are reported.
			rollback();
			db.printStackTrace(dlvId);
			short ptID = -1;
			INodeModel node = null;
			EID eid = null;
			if (testStep != 0) {
				// Duplicate local origination VLID
				ptID = Short.parseShort(localTxVLIDTF.getText());
				node = (INodeModel) localNodeCB.getSelectedItem();
				eid = NEMC.EID_DUP_LOCAL_VLINK_ID;
			} else {
				// Duplicate remote term VLID
				ptID = Short.parseShort(remoteTxVLIDTF.getText());
				node = (INodeModel) remoteNodeCB.getSelectedItem();
				eid = NEMC.EID_DUP_REMOTE_VLINK_ID;
			}
			ErrorMsg.displayDetailed(
				this,
				eid,
				dlvId.getMessage()
					+ ". The patchcord identifier, "
					+ Short.toString(ptID)
					+ ", is already in use on node "
					+ node.getName());
		} catch (DuplicateRemoteVlinkId drvId) {
			// Mirror of the previous catch: before the remote step the far ID is the remote one;
			// during it, the far ID is the local one.
			rollback();
			db.printStackTrace(drvId);
			short ptID = -1;
			INodeModel node = null;
			EID eid = null;
			if (testStep != 0) {
				// Duplicate remote term VLID
				ptID = Short.parseShort(remoteTxVLIDTF.getText());
				node = (INodeModel) remoteNodeCB.getSelectedItem();
				eid = NEMC.EID_DUP_REMOTE_VLINK_ID;
			} else {
				// Duplicate local origination VLID
				ptID = Short.parseShort(localTxVLIDTF.getText());
				node = (INodeModel) localNodeCB.getSelectedItem();
				eid = NEMC.EID_DUP_LOCAL_VLINK_ID;
			}
			ErrorMsg.displayDetailed(
				this,
				eid,
				drvId.getMessage()
					+ ". The patchcord identifier, "
					+ Short.toString(ptID)
					+ ", is already in use on node "
					+ node.getName());

		} catch (NumberFormatException ex) {
			SellatixDialog.errorDialog(
				this,
				"The maximum supported ID is "
					+ Short.toString(Short.MAX_VALUE)
					+ "\n"
					+ ex.getMessage(),
				"Error Parsing ID");
		} catch (Exception ex) {
			if (db.on()) {
				db.printStackTrace(ex);
			}
			SellatixDialog.errorDialog(this, ex.getMessage(), "Error");
		}
	}

	// method to update models after creating patchcords
	private void updateListModels(boolean foo) {
		INodeModel localNode = ((INodeModel) localNodeCB.getSelectedItem());
		INodeModel remoteNode = null;
		IEntityModel localTxPort, localRxPort, remoteTxPort, remoteRxPort;
		localTxPort = (IEntityModel) localTxTermList.getSelectedValue();
		localRxPort = (IEntityModel) localRxTermList.getSelectedValue();

		// local Node TxPort and RxPort
		if (isMSNode(localNode)) {
			Integer shelfTmp = (Integer) localTxShelfCombo.getSelectedItem();
			if (shelfTmp == null || shelfTmp.intValue() == -1) {
				localTxVLModel.removeAllElements();
				localRxVLModel.removeAllElements();
			} else {
				updateListModel(
					foo,
					localTxVLModel,
					localRxVLModel,
					shelfTmp.intValue(),
					localNode);
			}
		} else {
			updateListModel(foo, localTxVLModel, localRxVLModel, -1, localNode);
		}

		// Make sure we make this only selectable value on the local side
		if (protectMode && yCableCache != null && yCableCache.list == localTxTermList) {
			localTxVLModel.removeAllElements();
			localTxVLModel.setSize(1);
			localTxVLModel.setElementAt(yCableCache.entity, 0);
			localTxTermList.setSelectedValue(yCableCache.entity, true);
			localTxPort = null;
			localRxPort = null;
		}

		// We don't know if the current selected values are in the Tx or Rx
		// list.Just see if they're there and if there are select them
		if (localTxPort != null) {
			if (localTxVLModel.contains(localTxPort)) {
				localTxTermList.setSelectedValue(localTxPort, true);
				localTxTermList.ensureIndexIsVisible(localTxVLModel.indexOf(localTxPort));
			} else if (localRxVLModel.contains(localTxPort)) {
				localRxTermList.setSelectedValue(localTxPort, true);
				localRxTermList.ensureIndexIsVisible(localRxVLModel.indexOf(localTxPort));
			}
		}
		if (localRxPort != null) {
			if (localTxVLModel.contains(localRxPort)) {
				localTxTermList.setSelectedValue(localRxPort, true);
				localTxTermList.ensureIndexIsVisible(localTxVLModel.indexOf(localRxPort));
			} else if (localRxVLModel.contains(localRxPort)) {
				localRxTermList.setSelectedValue(localRxPort, true);
				localRxTermList.ensureIndexIsVisible(localRxVLModel.indexOf(localRxPort));
			}
		}

		// The factory renderer is only set when something is selected, matching actionPerformed.
		if ((IEntityModel) localTxTermList.getSelectedValue() != null) {
			localTxTermList.setCellRenderer(
				ElementFactoryFinder.getElementFactory(localNode).createEntityCellRenderer(
					localNode,
					"slot "));
			localRxTermList.setCellRenderer(
				ElementFactoryFinder.getElementFactory(localNode).createEntityCellRenderer(
					localNode,
					"slot "));
		}

		remoteNode = ((INodeModel) remoteNodeCB.getSelectedItem());
		remoteTxPort = (IEntityModel) remoteTxTermList.getSelectedValue();
		remoteRxPort = (IEntityModel) remoteRxTermList.getSelectedValue();

		// Both shelf combos feed updateListModel, and each call rewrites only its own list model.
		if (isMSNode(remoteNode)) {
			Integer shelfTx = (Integer) remoteTxShelfCombo.getSelectedItem();
			Integer shelfRx = (Integer) remoteRxShelfCombo.getSelectedItem();
			// A missing or -1 shelf empties only the list of that direction.
			if (shelfTx == null || shelfTx.intValue() == -1) {
				remoteTxVLModel.removeAllElements();
			} else {
				updateListModel(
					foo,
					remoteTxVLModel,
					null,
					shelfTx.intValue(),
					remoteNode);
			}
			if (shelfRx == null || shelfRx.intValue() == -1) {
				remoteRxVLModel.removeAllElements();
			} else {
				updateListModel(
					foo,
					null,
					remoteRxVLModel,
					shelfRx.intValue(),
					remoteNode);
			}
		} else {
			updateListModel(foo, remoteTxVLModel, remoteRxVLModel, -1, remoteNode);
		}

		// Make sure we make this only selectable value on the remote side
		if (protectMode && yCableCache != null && yCableCache.list == remoteTxTermList) {
			remoteTxVLModel.removeAllElements();
			remoteTxVLModel.setSize(1);
			remoteTxVLModel.setElementAt(yCableCache.entity, 0);
			remoteTxTermList.setSelectedValue(yCableCache.entity, true);
			if (foo) {
				remoteRxVLModel.removeAllElements();
				remoteRxVLModel.setSize(1);
				remoteRxVLModel.setElementAt(yCableCache.entity, 0);
				remoteTxTermList.setSelectedValue(yCableCache.entity, true);
			}
			remoteTxPort = null;
			remoteRxPort = null;
		}

		// We don't know if the current selected values are in the Tx or Rx
		// list. Just see if they're there and if there are select them
		if (remoteTxPort != null) {
			if (remoteTxVLModel.contains(remoteTxPort)) {
				remoteTxTermList.setSelectedValue(remoteTxPort, true);
				remoteTxTermList.ensureIndexIsVisible(remoteTxVLModel.indexOf(remoteTxPort));
			} else if (remoteRxVLModel.contains(remoteTxPort)) {
				remoteRxTermList.setSelectedValue(remoteTxPort, true);
				remoteRxTermList.ensureIndexIsVisible(remoteRxVLModel.indexOf(remoteTxPort));
			}
		}
		if (remoteRxPort != null) {
			if (remoteTxVLModel.contains(remoteRxPort)) {
				remoteTxTermList.setSelectedValue(remoteRxPort, true);
				remoteTxTermList.ensureIndexIsVisible(remoteTxVLModel.indexOf(remoteRxPort));
			} else if (remoteRxVLModel.contains(remoteRxPort)) {
				remoteRxTermList.setSelectedValue(remoteRxPort, true);
				remoteRxTermList.ensureIndexIsVisible(remoteRxVLModel.indexOf(remoteRxPort));
			}
		}

		if ((IEntityModel) remoteTxTermList.getSelectedValue() != null) {
			remoteTxTermList.setCellRenderer(
				ElementFactoryFinder.getElementFactory(remoteNode).createEntityCellRenderer(
					remoteNode,
					"slot "));
			remoteRxTermList.setCellRenderer(
				ElementFactoryFinder.getElementFactory(remoteNode).createEntityCellRenderer(
					remoteNode,
					"slot "));
		}
	}

	/**
	 * Clears the model and copies the ids in array order, skipping null entries.
	 */
	private void updateShelfList(Integer[] shelfId, DefaultComboBoxModel dcbm) {
		dcbm.removeAllElements();

		if (shelfId != null) {
			for (int i = 0; i < shelfId.length; i++) {
				if (shelfId[i] != null) {

					dcbm.insertElementAt(shelfId[i], i);
				}
			}
		}
	}

	/**
	 * tx is the separate-mode flag, and either model may be null so that only one list is written.
	 * Candidates come from the director, are filtered by shelf unless shelfId is -1, and are
	 * sorted by PortComparator. In combined mode both models receive the whole sorted array.
	 */
	private void updateListModel(
		boolean tx,
		DefaultListModel lstModelTx,
		DefaultListModel lstModelRx,
		int shelfId,
		INodeModel localNode) {

		IEntityModel[] espArr;
		espArr = vld.getVirtualLinkCandidates(localNode);

		// Only ports whose getShelfId equals shelfId are kept; with no matches, the lists end up
		// empty.
		if (shelfId != -1) {
			IEntityModel ieModel;
			// filter not-on-shelfId port models
			ArrayList array = new ArrayList();

			for (int i = 0; i < espArr.length; i++) {
				ieModel = espArr[i];
				if (ieModel.getShelfId() == shelfId) {
					array.add(ieModel);
				}
			}

			espArr = new IEntityModel[array.size()];
			espArr = (IEntityModel[]) array.toArray(espArr);
		}

		Arrays.sort(espArr, new PortComparator());

		if (!tx) { // not seperate TX RX
			// setSize pads or truncates the model to the new length, and every slot is then
			// overwritten, so no earlier entry survives.
			if (lstModelTx != null)
				lstModelTx.setSize(espArr.length);
			if (lstModelRx != null)
				lstModelRx.setSize(espArr.length);
			for (int i = 0; i < espArr.length; i++) {
				if (lstModelTx != null)
					lstModelTx.setElementAt(espArr[i], i);
				if (lstModelRx != null)
					lstModelRx.setElementAt(espArr[i], i);
			}
		} else { //seperate TX RX
			ArrayList arrTx = new ArrayList();
			ArrayList arrRx = new ArrayList();
			IEntityModel ieModel = null;
			for (int i = 0; i < espArr.length; i++) {
				ieModel = espArr[i];
				// Ports of eqType 139/141 go to the TX or RX list depending on their card's eqType
				if (ieModel.getEqType() == eEqType._MUX_DMX_PORT || ieModel.getEqType() == eEqType._OADM_PORT) {
					IModuleModel modelParent = ieModel.getModuleModel();
					int eqType = modelParent.getEqType();
					if (eqType == 131 || eqType == 191 || eqType == 242) {
						arrRx.add(ieModel);
					} else if (eqType == 132 || eqType == 192 || eqType == 241) {
						arrTx.add(ieModel);
					} else if (eqType == 133 || ieModel.getEqType() == eEqType._OADM_PORT) {
						// Even positions are TX, odd positions are RX
						if (ieModel.getPositionInParent() % 2 == 0) { //tx
							arrTx.add(ieModel);
						} else { // rx
							arrRx.add(ieModel);
						}
					} else {
						db.severe(
							"ERROR: Don't know how to deal with "
								+ ieModel
								+ " from card eqType: "
								+ modelParent.getEqType());
					}
				} else { // Regular, tx and rx are the same ints
					arrTx.add(ieModel);
					arrRx.add(ieModel);
				}
			}

			IEntityModel[] tmparray = (IEntityModel[]) arrTx.toArray(new IEntityModel[0]);
			if (lstModelTx != null) {
				lstModelTx.setSize(arrTx.size());
				for (int i = 0; i < tmparray.length; i++) {
					lstModelTx.setElementAt(tmparray[i], i);
				}
			}

			tmparray = (IEntityModel[]) arrRx.toArray(new IEntityModel[0]);
			if (lstModelRx != null) {
				lstModelRx.setSize(arrRx.size());
				for (int i = 0; i < tmparray.length; i++) {
					lstModelRx.setElementAt(tmparray[i], i);
				}
			}
		}
	}

	/**
	 * Disables the separate checkbox while any of the four selections has eqType 139 or 141, and
	 * re-enables it once none does.
	 */
	private void updateSeparateCBState() {
		boolean isOCHselected = false;

		IEntityModel localTxSelectedPort = (IEntityModel) localTxTermList.getSelectedValue();
		IEntityModel localRxSelectedPort = (IEntityModel) localRxTermList.getSelectedValue();
		IEntityModel remoteTxSelectedPort = (IEntityModel) remoteTxTermList.getSelectedValue();
		IEntityModel remoteRxSelectedPort = (IEntityModel) remoteRxTermList.getSelectedValue();

		if (localTxSelectedPort != null && isOch(localTxSelectedPort)) {
			isOCHselected = true;
		} else if (localRxSelectedPort != null && isOch(localRxSelectedPort)) {
			isOCHselected = true;
		} else if (remoteTxSelectedPort != null && isOch(remoteTxSelectedPort)) {
			isOCHselected = true;
		} else if (remoteRxSelectedPort != null && isOch(remoteRxSelectedPort)) {
			isOCHselected = true;
		}

		separateTxRxCB.setEnabled(isOCHselected ? false : true);
	}

	/**
	 * Tests the raw eqType values 139 and 141 directly.
	 */
	private boolean isOch(IEntityModel localSelectedPort) {
		int eqType = localSelectedPort.getEqType();
		return (eqType == 139 || eqType == 141);
	}

	/*
	 * rolls back previous created patchcords.
	 */
	private void rollback() {
		// The IDs are read back from the fields, so the links deleted are the ones named by the
		// current field values, whichever step failed.
		short vlidID1 = Short.parseShort(localTxVLIDTF.getText());
		short vlidID2 = Short.parseShort(remoteTxVLIDTF.getText());
		short vlidID3 = 0;
		short vlidID4 = 0;
		// Every deletion is attempted in order; the first exception stops the rest and is only
		// logged, so the caller's error dialog still appears.
		try {
			INodeModel localNode =
				(INodeModel) localNodeCB.getSelectedItem();
			vld.deleteVirtualLink(localNode, vlidID1);
			INodeModel remoteNode =
				(INodeModel) remoteNodeCB.getSelectedItem();
			vld.deleteVirtualLink(remoteNode, vlidID2);
			if (separateTxRxCB.isSelected()) {
				vlidID3 = Short.parseShort(localRxVLIDTF.getText());
				vlidID4 = Short.parseShort(remoteRxVLIDTF.getText());
				vld.deleteVirtualLink(localNode, vlidID3);
				vld.deleteVirtualLink(remoteNode, vlidID4);
			}
		} catch (Exception e) {
			db.println("Caught " + e + " during rollback.");
			if (db.on()) {
				db.printStackTrace(e);
			}
		}
	}

	/**
	 * A null title leaves the panel without a border.
	 */
	public static JPanel createHorizontalPanel(String title) {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
		if (title != null) {
			p.setBorder(BorderFactory.createTitledBorder(title));
		}
		return p;
	}

	/**
	 * Used for each TX or RX column; a null title leaves it without a border.
	 */
	public static JPanel createVerticalPanel(String title) {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		if (title != null) {
			p.setBorder(BorderFactory.createTitledBorder(title));
		}
		return p;
	}

	// Orders ports by entity index
	protected class PortComparator implements Comparator {
		/**
		 * updateListModel sorts with this, so each refill lists the ports in the same order.
		 */
		public int compare(Object first, Object second) {
			return ComparisonUtil.compare(
				((IEntityModel) first).getEntityIndex(),
				((IEntityModel) second).getEntityIndex());
		}
	}

	/**
	 * Text-field editor for the node combos that remembers the last node it was given. getItem
	 * returns that node only while the text still equals its name; any edit makes it return the
	 * typed String, which actionPerformed treats as a request for a new node. For example, with
	 * node "alpha" set, typing "alph" yields the String "alph".
	 */
	private class NMCellEditor extends JTextField implements ComboBoxEditor {
		private INodeModel nm = null;

		public NMCellEditor() {
			this("");
		}

		public NMCellEditor(Object obj) {
			setOpaque(true);
			setItem(obj);
			setColumns(12);
		}

		public Component getEditorComponent() {
			return this;
		}

		/**
		 * obj.toString() runs before the type check, so obj must not be null; a node is shown by
		 * its name and any other object clears the remembered node.
		 */
		public void setItem(Object obj) {
			String str = obj.toString();
			if (obj instanceof INodeModel) {
				nm = (INodeModel) obj;
				str = nm.getName();
			} else {
				nm = null;
			}
			setText(str);
		}

		public Object getItem() {
			if (nm != null && nm.getName().equals(getText())) {
				return nm;
			} else {
				return getText();
			}
		}
	}

	/**
	 * Shows node names in the node combos and shelf ids in the shelf combos; any other value is
	 * drawn blank.
	 */
	private class NMCellRenderer extends JLabel implements ListCellRenderer {

		public NMCellRenderer() {
			setOpaque(true);

		}

		public Component getListCellRendererComponent(
			JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus) {
			String nodeLabel = "";
			if (value instanceof INodeModel) {
				nodeLabel = ((INodeModel) value).getName();
			} else if (value instanceof Integer) {
				nodeLabel = ((Integer) value).toString();
			}
			setText(nodeLabel);
			Color selectionColor = new Color(205, 205, 255);
			setBackground(isSelected ? selectionColor : Color.white);
			setForeground(Color.black);
			return this;
		}
	}

	/**
	 * The node's own multishelf flag is only consulted when the node provides the MULTISHELF
	 * feature; otherwise the node is treated as single-shelf.
	 */
	private boolean isMSNode(INodeModel nm) {
		boolean isMS = false;
		if (Feature.provides(nm, Feature.MULTISHELF))
			isMS = nm.isMultishelf();
		return isMS;
	}

	/**
	 * Shared debug logger; callers check db.on() before building costly messages.
	 */
	protected static final SDebug db = new SDebug("VirtualLinkCreationDialog");

}
