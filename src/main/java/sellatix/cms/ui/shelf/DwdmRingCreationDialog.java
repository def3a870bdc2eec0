/*
 * Provides a modal dialog that names a DWDM ring and picks its west and east lines, either
 * creating a new ring ID or, through the second instance factory, prefilling one from existing
 * ring parameters. initContentPane builds the fields and fills each line combo with the optical
 * ports of OSC terminations whose index matches an OSC port on that side of the optical setup. The
 * OK button is enabled only while the ring name holds nothing but letters or digits. Pressing it
 * validates the entries and asks the ring model to create the ID; errors go to a detailed error
 * dialog, and the dialog closes either way.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.OpticsTopology.sOscPort;
import sellatix.cms.idl.OpticsTopology.sOscRingParams;
import sellatix.cms.model.CannotPerform;
import sellatix.cms.model.DwdmRingModelDelegate;
import sellatix.cms.model.FeatureUnsupported;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OhTermModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog for creating and editing DWDM ring IDs	
 */
public class DwdmRingCreationDialog extends UDialog implements ActionListener, DocumentListener {
	public static DwdmRingCreationDialog instance(DwdmRingPane parent, DwdmRingModelDelegate dwdmRingModel) {
		Frame f = JOptionPane.getFrameForComponent(parent);
		return new DwdmRingCreationDialog(f, TITLE, dwdmRingModel);
	}

	public static DwdmRingCreationDialog instance(DwdmRingPane parent, DwdmRingModelDelegate dwdmRingModel, sOscRingParams d) {
		Frame f = JOptionPane.getFrameForComponent(parent);
		DwdmRingCreationDialog drcd = new DwdmRingCreationDialog(f, ED_TITLE, dwdmRingModel);
		// initEditDlg uses the text field and combos, so they must already exist when it runs.
		drcd.initEditDlg(d);
		return drcd;

	}

	private DwdmRingCreationDialog(Frame f, String title, DwdmRingModelDelegate dwdmRingModel) {
		super(f, title, true, dwdmRingModel);
		setSize(new Dimension(190, 150));
	}

    
	/**
	 * Initialize the Dialog for Edit mode with the given ring's name and lines.
	 */
	public void initEditDlg(sOscRingParams d) {
		// Setting the text fires the document listener, which enables OK when the stored name is
		// alphanumeric. Port indexes that cannot be resolved are ignored, and the combos keep
		// their earlier selection.
		editItem = d;
		TdmPortModel tpms[] = new TdmPortModel[2];
		NodeModelDelegate nmd = (NodeModelDelegate) dwdmRingModel.getNodeModel();
        editFlag = true;
		ringIdTF.setText(d.ringName);
		try {
			tpms[0] = (TdmPortModel) nmd.getEntityTable().getEntityModelByIndex(d.westPort);
			westLineCB.setSelectedItem(tpms[0]);
			tpms[1] = (TdmPortModel) nmd.getEntityTable().getEntityModelByIndex(d.eastPort);
			eastLineCB.setSelectedItem(tpms[1]);
		} catch (Exception e) {
		}
	}

	/**
	* Builds the content pane: the ring ID field, the west and east line comboboxes and the buttons.
	*/
	public void initContentPane(JPanel content, Object arg) {
		IConnectionModel[] con;

		// The ring model arrives through arg and is stored before initCombosRenderers and getNmd
		// read it.
		dwdmRingModel = (DwdmRingModelDelegate) arg;
		content.setLayout(new BorderLayout());
		content.add(getComboPanel(), BorderLayout.CENTER);
		content.add(getLabelPanel(), BorderLayout.WEST);
		content.add(getButtonPanel(), BorderLayout.SOUTH);
		initCombosRenderers();
		con = getNmd().getOscTermConnectionModel().getTermModels();
		updateCB(WEST, con);
		updateCB(EAST, con);
		// OK starts disabled until a valid name is typed; listeners are attached only after the
		// combos are filled.
		enableOk(false);
		// listeners
		ringIdTF.getDocument().addDocumentListener(this);
		westLineCB.addActionListener(this);
		eastLineCB.addActionListener(this);
	}

	public void dispose() {
                super.dispose();
        }

	private JPanel getButtonsPanel() {
		JPanel p = new JPanel(new BorderLayout());
		p.add(getComboPanel(), BorderLayout.NORTH);
		p.add(getButtonPanel(), BorderLayout.SOUTH);
		return p;
	}

	/**
	* Creates a JPanel for JLabel Components.
	*/
	private JPanel getLabelPanel() {
		JPanel p = new JPanel(new GridLayout(0, 1));
		p.add(new JLabel("Ring ID : "));
		p.add(new JLabel("West Line : "));
		p.add(new JLabel("East Line : "));
		return p;
	}

	/**
	* Creates a JPanel for JComboBox Components.
	*/
	private JPanel getComboPanel() {
		JPanel p = new JPanel(new GridLayout(0, 1));
		p.add(ringIdTF = new JTextField());
		p.add(westLineCB = new JComboBox());
		p.add(eastLineCB = new JComboBox());
		return p;
	}

	/**
	 * Init the renderers for the westLineCB and eastLineCB JComboBoxes. EntityCellRenderer(String)
	 * is passed a String for use as an item prefix in the drop down list. 
	 */
	private void initCombosRenderers() {
		// Multishelf nodes prefix the list items with shelf, single-shelf nodes with slot.
		NodeModelDelegate nmd = dwdmRingModel.getNodeModelDelegate();
		if (nmd.isMultishelf()) {
			westLineCB.setRenderer(new EntityCellRenderer("shelf "));
			eastLineCB.setRenderer(new EntityCellRenderer("shelf "));
		} else {
			westLineCB.setRenderer(new EntityCellRenderer("slot "));
			eastLineCB.setRenderer(new EntityCellRenderer("slot "));
		}
	}

	/**
	 * Factory method for creating a JButton.
	 * @param text Displayed on JButton.
	 * @return Created JButton.
	 */
	private JButton makeActionButton(String text) {
		JButton b = new JButton(text);
		b.addActionListener(this);
		return b;
	}

    
	/**
	 * Creates a JPanel with OK and Cancel buttons.
	 * @return A completed JPanel with the buttons.
	 */
	private JPanel getButtonPanel() {
		JPanel p = new JPanel();
		p.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		p.add(okButton = makeActionButton("OK"));
		p.add(cancelButton = makeActionButton("Cancel"));
		return p;
	}

    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();
        // In edit mode any exception escaping apply is shown as an error; apply already reports
        // its own validation and model failures. The dialog is disposed after OK whether or not
        // creation succeeded.
        if (source == okButton) {
            if (!editFlag) {
                apply();
            } 
            else {
                try {
                    apply();
                } catch (Exception e) {
                    showErr(e);
                }
            }
            dispose();
        } else if (source == cancelButton) {
            dispose();
        } else if (source == westLineCB || source == eastLineCB) {
        }
    }

	/**
	* Validates the ring ID and the line selection, then asks the model to create the ring ID.
	*/
    private void apply() {
        // Checks run in order: name longer than six characters, name equal to all ignoring case,
        // then no line on either side; only the first failing check is reported. E.g. "ALL" gives
        // the illegal-name error, while a west line alone passes with eastPort 0.
        String ringId = null;
        int port = 0, westPort = 0, eastPort = 0, exceptionType = 0;
        ringId = ringIdTF.getText();
        eastPort = getCBPortIndex(EAST);
        westPort = getCBPortIndex(WEST);
        int allComparison = ringId.compareToIgnoreCase("all");

        if (ringId.length() > 6)
            showErr(new Exception(ErrorMsg.getString(EMC.EID_DWDM_RING_NAME_TOO_LONG)));
        else if (allComparison == 0)
            showErr(new Exception(ErrorMsg.getString(EMC.EID_DWDM_RING_ILLEGAL_NAME)));
        else if (eastPort == 0 && westPort == 0)
            showErr(new Exception(ErrorMsg.getString(EMC.EID_DWDM_RING_WRONG_LINE_SELECTION)));
        else {
            try {
                // Failures from the model are shown to the user, not propagated.
                dwdmRingModel.createRingId(ringId, eastPort, westPort);
            } catch(sellatix.cms.model.FeatureUnsupported f)
            {
                showErr(f);
            } catch(sellatix.cms.model.CannotPerform c)
            {
                showErr(c);
            } catch(Exception e){
                showErr(e);
            }
        }
    }
        
    private void showErr(Exception ex) {
        ErrorMsg.displayDetailed(this, EMC.EID_ERROR_RING_ID, AnnotatedException.getString(ex));
    }

	/**
	* Fills the combo box of the given side with the optical ports of the matching OSC terminations.
	*/
    private void updateCB(int side, IConnectionModel[] con) {
        int size = 0;
        Object[] list = null;
        // The int side is turned back into a ring direction to pick the OSC ports of that side.
        List lista = getOc3PortBySide(eRingDirection.from_int(side));
	JComboBox cbTmp = (side == WEST) ? westLineCB : eastLineCB;
        // Cleared first so that refilling does not duplicate entries.
        cbTmp.removeAllItems();
        for (Iterator it = lista.iterator(); it.hasNext();) {
            sOscPort comboPort = (sOscPort)it.next();
            int comboValue = comboPort.oscPort;
            // Each OSC port is matched by entity index against the optical port of every overhead
            // termination; a port matched by several terminations is added once per match.
            for (int i = 0; i < con.length; i++) {
                if (con[i] instanceof OhTermModel) {
                    IEntityModel tmp = ((OhTermModel) con[i]).getOpticalPortModel();
                    if (tmp.getIndex() == comboValue) {
                        cbTmp.addItem(tmp);
                    }
                }				
            }
        }
    }

    
	// -------------------------- accessors ------------------------------------------------------

	private NodeModelDelegate getNmd() {
		return (NodeModelDelegate) dwdmRingModel.getNodeModel();
	}
        
	/**
	* Returns the OSC ports of the optical setup that lie on the given side (WEST/ EAST).
	*/
	private List getOc3PortBySide(eRingDirection side) {
		sOscPort[] sop;
		List la = new ArrayList();
		try {
			// Any failure reading the setup is printed and yields an empty list, which leaves that
			// side's combo empty.
			sop = getNmd().getDwdmOpticalSetupModel().getOscPortList();
			for (int i = 0; i < sop.length; i++) {
				if (sop[i].direction.value() == side.value()) {
					la.add(sop[i]);
				}
			}
		} catch (Exception e) {
			SDebug.printStackTrace(e);
		}
		return la;
	}

        /**
	 * Returns port index of selected item in EAST or WEST combo box
	 * @param side one combobox(EAST or WEST)
	 */
	private int getCBPortIndex(int side) { 
		// 0 means there is no usable selection: an empty combo or a non-TdmPortModel item throws
		// inside the try and leaves this default.
		int index = 0;
		try {
			if (side == EAST) {	
				TdmPortModel epm = (TdmPortModel) eastLineCB.getSelectedItem();
				index = epm.getIndex();
			} else {
				TdmPortModel wpm = (TdmPortModel) westLineCB.getSelectedItem();
				index = wpm.getIndex();
			}
		} catch (Exception e) {}
		return index;
	}

	/* Utils methods */
	private void enableOk(boolean enable) {
		okButton.setEnabled(enable);
	}

	public void insertUpdate(DocumentEvent e) {
		String name = ringIdTF.getText();
		// Any character that is not a letter or digit disables OK; e.g. R1 enables it and R-1 does
		// not. Length is checked only in apply.
		for (int i = 0; i < name.length(); i++) {
			if (!Character.isLetterOrDigit(name.charAt(i))) {
				enableOk(false);
				return;
			}
		}
		enableOk(true);
	}

	public void removeUpdate(DocumentEvent e) {
		// An emptied field disables OK; otherwise the same character scan as insertUpdate applies.
		if (ringIdTF.getText().length() == 0) {
			enableOk(false);
		} else {
			insertUpdate(e);
		}
	}

	public void changedUpdate(DocumentEvent e) {
	}

	/**
	 * Direction codes used as the side argument; updateCB maps them back with from_int.
	 */
	public static final int WEST = eRingDirection.WEST_EAST.value();
	public static final int EAST = eRingDirection.EAST_WEST.value();
	public static final String TITLE = "Create DWDM Ring ID";
	public static final String ED_TITLE = "Edit DWDM Ring ID";

	/**
	 * Set by initEditDlg; decides how actionPerformed handles exceptions from apply.
	 */
	private boolean editFlag = false;

	private JButton okButton;
	private JButton cancelButton;
	private JTextField ringIdTF;
	private JComboBox westLineCB;
	private JComboBox eastLineCB;
	private sOscRingParams editItem;

	private DwdmRingModelDelegate dwdmRingModel;

	private static final SDebug db = new SDebug("DwdmRingCreationDialog");
}
