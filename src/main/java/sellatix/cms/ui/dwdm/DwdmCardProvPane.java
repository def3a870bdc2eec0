/*
 * Builds and drives a Swing provisioning page for one DWDM line card, choosing its controls by
 * card type and keeping them in step with the card's module model and its first trunk line. The
 * constructor picks attribute keys and builds the panels. refreshFromModel copies model values
 * into the controls. applyChangesToModel sends user edits back, either as a card operation mode on
 * the module or as a card configuration through the first trunk line. While the page is shown it
 * observes these models and, for regeneration groups, the chassis, the element models and each
 * candidate peer's first trunk line. Updates from candidate peers only rebuild the peer list;
 * updates from its own module or trunk line refresh the page.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Dwdm.eAisSquelchMode;
import sellatix.cms.idl.Dwdm.eTermMode;
import sellatix.cms.idl.Dwdm.sDwdmCardConfig;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eModuleOp;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DetailedConfigError;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EntityTableModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.SlotHelper;
import sellatix.util.CEMC;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UScrollPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DwdmCardProvPane
	extends NodeProvPane
	implements ActionListener, DocumentListener {

	/**
	 * These messages are built in the constructor, not as constants, because each embeds the
	 * disabled admin-state name in the node's terminology.
	 */
	private final String DATA_RATE_RULE_MSG;
	private final String TERM_MODE_RULE_MSG;
	private final String CARD_MODE_RULE_MSG;
	private final String CARD_FPGA_UPDATE_MSG;
	private final static String REGEN_GROUP_RULE_MSG = 
"Creating regeneration group requires that:\n"+
"1) Both cards should be of same Card Type\n"+
"2) Both cards have the same payload data type\n"+
"3) Both cards should be Transparant Termination Mode\n"+
"4) Neither card is part of another regeneration peer group\n"+
"5) Neither card is part of a YCable protection group\n";
	private final String WAVE_LENGTH_RULE_MSG;

	/**
	 * Field initializers run after super(...) returns and before the constructor body, so
	 * eqpmtModel is set before firstTrk and etm read it; keep these declarations in this order.
	 */
	protected DwdmModuleModel eqpmtModel =
		(DwdmModuleModel) getUiModel();
	protected DwdmTrkLineModel firstTrk =
		eqpmtModel.getFirstTrunkLine();
	
	private JLabel framingTypeLBL;
	private JComboBox termModeCB;
	private JComboBox cardModeCB;
	private JComboBox cardModePG1CB;
	private JComboBox regenPeerCB;
	private JComboBox squelchCB;
	private JButton forceUpgrade;
	private JLabel tunableWavelengthsLBL;
	private FixedLengthField nameTF; //regeneration group name

	/**
	 * Index of the regeneration peer read at the last refresh, with 0 meaning no peer;
	 * updateRegenPeerCB uses it to keep the current peer in the list.
	 */
	private int curPeerSlotIndex;
	private boolean createFramingTypeLabel;
	/**
	 * Sized by card type as 2, 4 or 8 entries, filled by setCardWavelengths and read by
	 * WavelengthListCellRenderer; entries stay null until the wavelength fields are read.
	 */
	private String[] tunableWavelength;
	private String framingTypeKey;
	private String payloadDataTypeKey;
	private String termModeKey;
	private String cardModeKey;
	private String squelchKey;
	private int eqType;
	/**
	 * Starts as the node's entity table; when regeneration groups are supported, the constructor
	 * replaces it with the chassis table.
	 */
	private EntityTableModel etm =
		((NodeModelDelegate) eqpmtModel.getNodeModel()).getEntityTableModel();
	private IChassisModel chassis;
	private ElementModelsDelegate emd;
	/**
	 * First trunk lines of the candidate peers this page currently observes; it is null unless
	 * regeneration groups are supported, so each use is guarded by emd being non-null.
	 */
	private DwdmTrkLineModel[] peerFirstTrks;
	/**
	 * Wavelength read at the last refresh; getDwdmCardConfig sends it back unchanged, since the
	 * page has no control to edit it.
	 */
	private eWavelength waveLength;

	public DwdmCardProvPane(String pageTitle, TabbedView parent) {
		super(pageTitle, parent);

		String adminTermDSBLD =
			AdminState.getAdminTermDSBLD(
				eqpmtModel.getNodeModel().getTDMTerminology());
		eqType = eqpmtModel.getEqType();

		// attribute keys depend on the card type
		switch (eqType) {

			case eEqType._TXP_MR_10G_LINE_CARD :
				framingTypeKey = "declTXP10GDwdmFramingType";
				payloadDataTypeKey = "declTXP10GPayloadDataType";
				termModeKey = "declTermModeTransparentSection";
				tunableWavelength = new String[2];
				createFramingTypeLabel = false;
				break;
			case eEqType._MXP_2_5G_10G_LINE_CARD :
				framingTypeKey = "declMXP10GDwdmFramingType";
				payloadDataTypeKey = "declMXP10GPayloadDataType";
				termModeKey = "declTermModeTransparentSection";
				tunableWavelength = new String[2];
				createFramingTypeLabel = false;
				break;

			case eEqType._TXP_MR_10E_LINE_CARD :
				framingTypeKey = "declTXP10GDwdmFramingType";
				payloadDataTypeKey = "declTXP10EPayloadDataType";
				termModeKey = "declTermModeFullSet";
				squelchKey = "aisSquelch";
				tunableWavelength = new String[8];
				createFramingTypeLabel = false;
				break;
			case eEqType._MXP_2_5G_10E_LINE_CARD :
				framingTypeKey = "declMXP10GDwdmFramingType";
				payloadDataTypeKey = "declMXP10GPayloadDataType";
				termModeKey = "mxp25GTermMode";
				squelchKey = "aisSquelch";
				tunableWavelength = new String[8];
				createFramingTypeLabel = false;
				break;

			// These card types have no termination mode or framing type; they use a card operation
			// mode key instead, and the 10DME key holds per-port-group values.
			case eEqType._MXP_MR_2_5G_LINE_CARD :
			case eEqType._MXPP_MR_2_5G_LINE_CARD :			
			case eEqType._MXP_MR_10DME_LINE_CARD :			
				framingTypeKey = null;
				payloadDataTypeKey = null;
				termModeKey = null;				
				if (eqType == eEqType._MXP_MR_10DME_LINE_CARD) {
					cardModeKey = "mxpMr10DMEPortGroupMode";
				}
				else {
					cardModeKey = "mxpMr25GCardMode";
				}
				tunableWavelength = new String[4];
				createFramingTypeLabel = false;
				break;
				
			// Any other card type is handled like the 2.5G transponder, and only this branch turns
			// on the framing type label.
			default :
				framingTypeKey = "declTXP25GFramingType";
				payloadDataTypeKey = "declTXP25GPayloadDataType";
				termModeKey = "declTermModeFullSet";
				tunableWavelength = new String[4];
				createFramingTypeLabel = true;
				break;
		}
		DATA_RATE_RULE_MSG = "Changing the payload data type requires that:\n"
			+ "1) All ports are in "
			+ adminTermDSBLD
			+ " state\n"
			+ "2) No ports have DCC terminations\n"
			+ "3) No ports are part of any timing source\n"
			+ "4) No ports have any active Section Trace mode\n"
			+ "5) For all 2R payload data types, no trunk ports have any GCC termination"
			+ " or G.709 OTN Status enabled.\n"
			+ "If any port is YCable protected, the above rules also apply to peer port.\n"
			+ "If the card is in a regeneration group, the above rules apply to peer card.\n";

		TERM_MODE_RULE_MSG = "Changing the termination mode requires that:\n"
			+ "1) All ports are in "
			+ adminTermDSBLD
			+ " state\n"
			+ "2) No ports have DCC terminations\n"
			+ "3) No ports have any OH circuits when transitioning to Transparent mode\n"
			+ "4) No ports have any active Section Trace when transitioning to Transparent mode\n"
			+ "5) No trunk ports are a timing source.\n"
			+ "If any client port is YCable protected, the above rules apply to the peer port.\n";

		CARD_MODE_RULE_MSG = "Changing the card operation mode requires that:\n"
			+ (supportsPortGroupMode() ? "1) All ports of the affected port group are in "
				+ adminTermDSBLD
				+ " state.\n" : "1) All ports are in "
				+ adminTermDSBLD
				+ " state.\n")
			+ "2) The current payload configuration is applicable to the new card mode.\n"
			+ "3) Card is not in software download state.\n"
			+ "4) If any port is YCable protected, the above rules apply to peer card.\n";

		WAVE_LENGTH_RULE_MSG = "Changing wavelength requires that all trunk ports are in "
			+ adminTermDSBLD
			+ " state.\n";

		CARD_FPGA_UPDATE_MSG =
		"The FPGA of this card, \n" +
		"cannot be updated because \n" +
		"at least one client port\n" +
		"is not in the OOS,DSBLD state.";

		// chassis and emd are set only here, so a null emd later marks a card without regeneration
		// group support.
		if (eqpmtModel.supportRegenGroup()) {
			chassis = eqpmtModel.getChassis();
			emd = chassis.getElementModels();
			etm = chassis.getEntityTableModel();
			peerFirstTrks = new DwdmTrkLineModel[0];
		}
		
		// Runs last because the control builders read the keys and flags set by the switch above.
		initProvPane();
	}

	protected void initProvPane() {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		add(new UScrollPane(p));
		p.add(createCardInfoPanel());
		p.add(createCardParametersPanel());
		if (db.on())
			db.println("init: finish");
	}

	/**
	 * Looks up the selectable values for a key in the attribute map of this card's model; the
	 * combo boxes are built from the returned array.
	 */
	protected Attribute[] getAttributeFor(String key)
		
	{ return ElementDefaults.getAttributeMap(eqpmtModel).getAttributeArray(key); }

	/**
	 * Returns the attribute whose integer value matches val; the controls select these objects, so
	 * they must come from the same map as the combo box items.
	 */
	protected Attribute getAttributeValFor(String k,int val)
		
	{ return ElementDefaults.getAttributeMap(eqpmtModel).getAttributeForVal(k,val); }

	private JLabel createLabel(String label) {
		return createLabel(label, 175, 20);
	}

	private JLabel createLabel(String label, int w, int h) {
		JLabel lbl = new JLabel(label);
		lbl.setPreferredSize(new Dimension(w, h));
		return lbl;
	}

	/**
	 * The 10DME card gets two mode boxes, with the first for ports 1-4 and cardModeCB for ports
	 * 5-8. Other mode cards get a single cardModeCB. A non-null cardModeCB is what tells
	 * applyChangesToModel and refreshFromModel to take the card-mode path.
	 */
	private JPanel createCardInfoPanel() {
		JPanel p = createVerticalPanel("Card Provisioning");

		if (supportsCardMode()) {
			if (supportsPortGroupMode()) {
				cardModePG1CB =
					addComboBox(p, "Port 1-4 Mode: ", getAttributeFor(cardModeKey));
				cardModeCB =
					addComboBox(p, "Port 5-8 Mode: ", getAttributeFor(cardModeKey));
			} else {
				cardModeCB =
					addComboBox(p, "Card Mode: ", getAttributeFor(cardModeKey));
			}
		}
		if (supportsTermMode()) {
			createFramingTypeControl(
				p,
				createFramingTypeLabel ? "Framing Type: " : null);
			p.add(Box.createVerticalStrut(5));
			termModeCB = addComboBox(p, "Termination Mode: ", getAttributeFor(termModeKey));
		}
		if (eqType == eEqType._MXP_2_5G_10E_LINE_CARD
			|| eqType == eEqType._TXP_MR_10E_LINE_CARD) {
			p.add(Box.createVerticalStrut(5));
			squelchCB = addComboBox(p, "AIS/Squelch Configuration: ", 
				getAttributeFor(squelchKey));
		}
		if (eqType == eEqType._MXP_MR_10DME_LINE_CARD)
		{
			p.add(Box.createVerticalStrut(5));
			// The empty label text still adds a blank 175-pixel label before the button, which
			// keeps it aligned with the other rows.
			forceUpgrade =
				addButton(p, "");
		}
		p.add(Box.createVerticalStrut(5));
		// The peer list starts with only "None" and is filled by updateRegenPeerCB during refresh.
		if (eqpmtModel.supportRegenGroup()) {

			p.add(Box.createVerticalStrut(5));

			String[] tmp = { "None" };
			regenPeerCB = addComboBox(p, "Regeneration Peer Slot: ", tmp);

			nameTF = addTextPanel(p, "Regeneration Group Name:", 32);
		}
		return p;
	}

	private FixedLengthField addTextPanel(
		JPanel panel,
		String text,
		int tf_length) {
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		if (text != null)
			p.add(createLabel(text));
		FixedLengthField tf = new FixedLengthField(tf_length);
		tf.setColumns(tf_length);
		p.add(tf);
		// Every edit of the field fires this page's DocumentListener methods, which mark the page
		// dirty.
		tf.getDocument().addDocumentListener(this);
		panel.add(p);
		enableComponent(tf);

		return tf;
	}

	private JPanel createCardParametersPanel() {
		JPanel p = createVerticalPanel("Card Parameters");
		tunableWavelengthsLBL = addLabel(p, "Tunable Wavelengths: ", 600, 20);
		return p;
	}

	private JButton addButton(JPanel panel, String text) {
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		if (text != null)
			p.add(createLabel(text));
		// The text argument only sets the label beside the button; the button caption is always
		// the same.
		JButton tb = new JButton("Force FPGA Update");
		p.add(tb);
		tb.addActionListener(this);
		panel.add(p);
		enableComponent(tb);
		return tb;
	}

	private JComboBox addComboBox(JPanel panel, String text, Object[] items) {
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		if (text != null)
			p.add(createLabel(text));
		JComboBox cb = new JComboBox(items);
		p.add(cb);
		cb.addActionListener(this);
		panel.add(p);
		enableComponent(cb);
		// A label starting with "Wavelength" gets a note beside the box explaining the "**" marker
		// added by WavelengthListCellRenderer.
		if (text.startsWith("Wavelength")) {
			StringBuffer sb = new StringBuffer("   ");
			sb.append(" ** means the supported wavelength ");
			p.add(createLabel(sb.toString(), 300, 20));
		}
		return cb;
	}

	private void createFramingTypeControl(JPanel panel, String text) {
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		if (text != null) {
			p.add(createLabel(text, 175, 20));
			framingTypeLBL = createLabel("      ");
			p.add(framingTypeLBL);
		} else {
			framingTypeLBL = null;
		}
		panel.add(p);
	}

	private JLabel addLabel(JPanel panel, String text, int w, int h) {
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		if (text != null)
			p.add(createLabel(text));
		JLabel lbl = createLabel("", w, h);
		p.add(lbl);
		panel.add(p);
		return lbl;
	}

	private JLabel addLabel(JPanel panel, String text) {
		return addLabel(panel, text, 300, 20);
	}

	private int getTermModeFromCB() {
		Attribute attr = (Attribute) termModeCB.getSelectedItem();
		return attr.getIntValue();
	}

	/**
	 * The port-group result packs both boxes into one mode: 5-8 value + 13 + 2 × 1-4 value. With
	 * attribute values 0 and 1, this gives 13 for 0/0, 14 for 1-4 at 0 and 5-8 at 1, 15 for 1-4 at
	 * 1 and 5-8 at 0, and 16 for 1/1. getPortGroupModeAttr reverses this.
	 */
	private eCardOperMode getCardModeFromCB() {
		Attribute attr = (Attribute) cardModeCB.getSelectedItem();
		int result = attr.getIntValue();
		if (cardModePG1CB != null) {
			attr = (Attribute) cardModePG1CB.getSelectedItem();
			result = result + 13 + (attr.getIntValue() * 2);
		}
		return eCardOperMode.from_int(result);
	}

	private int getAisSquelchFromCB() {
		return (squelchCB != null) ?
			((Attribute) squelchCB.getSelectedItem()).getIntValue() : 0;
	}

	/**
	 * Turns the selected entry into an entity index. "None" gives 0. An entry such as "2-5" is
	 * read as shelf 2, slot 5. A bare number is read as a slot on shelf 1. If no entity is found,
	 * the index stays 0, as for "None".
	 */
	private int getRegenPeerFromCB() {
		int index = 0;
		if (regenPeerCB != null) {
			String peerStr = (String) regenPeerCB.getSelectedItem();
			if (peerStr.compareTo("None") != 0) {

				try {
					int slot;
					if (peerStr.indexOf("-") != -1) {
						StringTokenizer st = new StringTokenizer(peerStr, "-");
						int shelf = Integer.parseInt(st.nextToken());
						slot = Integer.parseInt(st.nextToken());
						index = etm.getEntityModelBySlot(shelf, slot).getIndex();
					} else {
						slot = Integer.parseInt(peerStr);
						index =
							etm.getEntityModelBySlot(1, slot)
								.getIndex();
					}
				} catch (AbstractCmsNoSuchEntityException e) {
					if (db.on())
						db.printStackTrace(e);
				}
			}
		}
		return index;
	}

	private String getRegenGroupNameFromTF() {
		return nameTF != null ? nameTF.getText() : "";
	}

	/**
	 * The peer is identified only by its entity index, and regenPeerSlot is left at 0. The AIS
	 * mode is 0 when the card has no squelch box.
	 */
	private sDwdmCardConfig getDwdmCardConfig() {
		sDwdmCardConfig sc = new sDwdmCardConfig();
		sc.termMode = eTermMode.from_int(getTermModeFromCB());
		sc.regenPeerSlotIndex = getRegenPeerFromCB();
		sc.regenGroupName = getRegenGroupNameFromTF();
		sc.aisSquelch = eAisSquelchMode.from_int(getAisSquelchFromCB());
		sc.wavelength = waveLength;
		sc.regenPeerSlot = 0;

		return sc;
	}

	/**
	 * Framing types 2 and 3 force squelch value 2 and lock the box. Types 0 and 1 with termination
	 * mode 1 or 2 force value 1 and lock it. Any other type 0 or 1 case has no break, so it falls
	 * into the default and leaves the box editable. The sDwdmCardConfig only holds the converted
	 * termination mode.
	 */
	private void updateAISMode() {
		sDwdmCardConfig sc = new sDwdmCardConfig();
		int framingType =
			DwdmTrkLineModel.mapFramingType(
				(getDataRate()));
		sc.termMode = eTermMode.from_int(getTermModeFromCB());
		switch (framingType) {
			case 2 :
			case 3 :
				squelchCB.setSelectedItem(getAttributeValFor(squelchKey, 2));		
				squelchCB.setEnabled(false);
				break;
			case 0 :
			case 1 :
				if (sc.termMode.value() == 1 || sc.termMode.value() == 2) {
					squelchCB.setEnabled(false);
					squelchCB.setSelectedItem(getAttributeValFor(squelchKey, 1));				
					break;
				}
			default :
				squelchCB.setEnabled(true);
		}
	}	
	
	/**
	 * b1 ends up true when a peer is chosen or the framing type is not 0 or 1. In that case the
	 * termination mode is reset to value 0 and locked, and the group name is editable for
	 * authorized users. With no peer and framing type 0, the termination mode stays editable and
	 * the name is cleared and disabled.
	 */
	private void updateTermModeGroupNameControl() {
		boolean b1, b2;
		int framingType =
			DwdmTrkLineModel.mapFramingType(
				(getDataRate()));
		b1 = (getRegenPeerFromCB() == 0);
		b2 = ((framingType == 0) || (framingType == 1));
		b1 = !(b1 && b2);
		if (termModeCB != null) {
			if (b1)
			{
				termModeCB.setSelectedItem(getAttributeValFor(termModeKey, 0));
			}
			termModeCB.setEnabled(!b1 && isUserAuthorized());
		}
		if (nameTF != null) {
			b2 = b1 && isUserAuthorized();
			if (!b2) {
				nameTF.setText("");
			}
			nameTF.setEnabled(b2);
		}
		
	}

	/**
	 * Only cards with a framing type label show one, and the label text is the key of the
	 * framing-type attribute mapped from the trunk's data rate.
	 */
	private void updateFramingTypeLabel() {
		if (createFramingTypeLabel) {			
			int payloadDataType =
				EntityCellRenderer.mapPayloadType(
					(getDataRate()));
			Attribute attr = getAttributeValFor(framingTypeKey, payloadDataType);
			if (framingTypeLBL != null)
				framingTypeLBL.setText(attr.getKey());
		}
	}


	public void update(Observable o, Object obj)
		
	{
		if (db.on())
			db.println("update from "+o+"arg obj is "+obj);

		// Any observable other than this card's module or first trunk line is a chassis,
		// element-model or peer-trunk source, and its updates only rebuild the peer list. Updates
		// from this card's own models refresh the page only when the update is CHANGED.
		if (o != firstTrk
				&& o != eqpmtModel) {			
			requestRefresh(o, new Runnable() {
				public void run() {
					updateRegenPeerCB();
				}
			});
		} else
		if (obj.equals(ModelUpdateType.CHANGED)) {
			requestRefresh(o, getRefreshThread(o));
		}
	}

	/**
	 * Both calls run for every update, but each acts only on its own model type: a module change
	 * rewrites the wavelength label, and a line change reloads the whole page.
	 */
	private Runnable getRefreshThread(final Observable o) {
		return new Runnable() {
			public void run() {
				refreshModule(o);
				refreshLine(o);
			}
		};
	}

	protected void refreshModule(Observable o) {		
		if (o instanceof DwdmModuleModel) {
			setCardWavelengths();
		}	
	}

	protected void refreshLine(Observable o)
		
	{			
		if (o instanceof AbstractDwdmLineModel) {
			try {
				refreshFromModel();
			} catch (Exception ex) {
				if (db.on())
					db.printStackTrace(ex);
			}
		}
	}

	/**
	 * Must be paired with unRegisterWithModel; enteringPage and leavingPage do this. The element
	 * models are not observed for the TXPP 2.5G card.
	 */
	protected void registerWithModel() {
		eqpmtModel.addObserver(this);
		firstTrk.addObserver(this);
		if (emd != null) {
			for (int i = 0; i < peerFirstTrks.length; i++) {
				peerFirstTrks[i].addObserver(this);
			}
			if (eqType != eEqType._TXPP_MR_2_5G_LINE_CARD)
			emd.addObserver(this);
			chassis.addObserver(this);

		}
	}

	protected void unRegisterWithModel() {
		eqpmtModel.deleteObserver(this);
		firstTrk.deleteObserver(this);
		if (emd != null) {
			for (int i = 0; i < peerFirstTrks.length; i++) {
				peerFirstTrks[i].deleteObserver(this);
			}
			emd.deleteObserver(this);
			chassis.deleteObserver(this);
		}
	}

	public void destroy() {
		unRegisterWithModel();
		super.destroy();
	}

	/**
	 * A missing field gives "", so callers can test for an empty value instead of null.
	 */
	private String getExtraMfgInfo(String field) {
		String result = (String) eqpmtModel.getExtraInfoMap().get(field);
		if (result == null)
			result = "";
		return result;
	}

	private boolean supportsPortGroupMode() {
		return eqType == eEqType._MXP_MR_10DME_LINE_CARD;
	}

	private boolean supportsCardMode() {
		switch (eqType) {
			case eEqType._MXP_MR_2_5G_LINE_CARD :
			case eEqType._MXPP_MR_2_5G_LINE_CARD :
			case eEqType._MXP_MR_10DME_LINE_CARD :
				return true;
			default :
				return false;
		}
	}

	private boolean supportsTermMode() {
		switch (eqType) {
			case eEqType._MXP_MR_2_5G_LINE_CARD :
			case eEqType._MXPP_MR_2_5G_LINE_CARD :
			case eEqType._MXP_MR_10DME_LINE_CARD :
				return false;
			default :
				return true;
		}
	}

	/**
	 * For port group 1-4, modes 15 and 16 map to value 1; for port group 5-8, modes 14 and 16 do.
	 * All other modes map to 0. For example, mode 15 selects 1 for ports 1-4 and 0 for ports 5-8.
	 */
	private Attribute getPortGroupModeAttr(int val, boolean pg1) {	
		int portGroupMode = 0;
		if (val == 16 || (pg1 ? val == 15 : val == 14) )
		{
			portGroupMode = 1;
		}
		return getAttributeValFor(cardModeKey, portGroupMode);
	}

	/**
	 * If the "SWL" field is not empty, it is shown as it stands and tunableWavelength is not
	 * refilled. Otherwise fields WL, WL1 … WL(n-1) are read, and the non-empty ones are joined
	 * with commas and an "nm" suffix. For example, WL "A", WL1 empty and WL2 "B" show "Anm,Bnm".
	 */
	private synchronized void setCardWavelengths() {
		StringBuffer sb = new StringBuffer();
		String field = "";

		sb.append(getExtraMfgInfo("SWL"));
		if (sb.length() == 0) {
			for (int i = 0; i < tunableWavelength.length; i++) {
				if (i == 0) {
					field = "WL";
				} else {
					field = "WL" + i;
				}
				tunableWavelength[i] = getExtraMfgInfo(field);
				if (tunableWavelength[i].length() > 0) {
					if (sb.length() > 0)
						sb.append(",");
					sb.append(tunableWavelength[i]);
					sb.append("nm");
				}
				db.info("WL" + i + "=" + tunableWavelength[i]);
			}
		}
		tunableWavelengthsLBL.setText(sb.toString());
	}

	/**
	 * An unchanged card mode returns at once, and the finally block still restores the cursor. The
	 * warning dialog appears only when the card is present. Declining it calls refresh() to put
	 * the controls back to the model's values. Each handled error is rethrown as a ConfigError
	 * that includes the matching rule text.
	 */
	public void applyChangesToModel() throws Exception {
		if (db.on())
			db.println("calling applyChangesToModel");
		try {
			setCursor(Cursor.WAIT_CURSOR);

			if (cardModeCB == null) {
				// card configuration change
				firstTrk.setDwdmCardConfigWithPeerIndex(
					getDwdmCardConfig());
			} else {
				// card mode change
				eCardOperMode mode = getCardModeFromCB();
				if(mode == eqpmtModel.getCardOperMode()) {
					return;
				}
				boolean ok;
				if (eqpmtModel.getState() != eEqState.NOT_PRESENT)
					ok =
						SellatixDialog.yesNoWarningDialog(
							this,
							ErrorMsg.getString(
								EMC.WID_CARD_MODE_CHANGE_WARNING)
								+ "\n\nOK to continue?",
							"Change Card Mode");
				else
					ok = true;
				if (ok)
					eqpmtModel.setCardOperMode(mode);
				else
					refresh();
			}
		} catch (ProvisionError e) {
			throw new ConfigError(
				e.getMessage() + "\n" + CARD_MODE_RULE_MSG);
		} catch (ResourceInUse e) {
			throw new ConfigError(
				e.getMessage() + "\n" + CARD_MODE_RULE_MSG);
		} catch (DetailedConfigError e) {
			// dataElement 2 to 5 picks the data rate, termination mode, wavelength or regeneration
			// group rules; any other value adds an empty line.
			String msg = "";
			switch (e.dataElement) {
				case 2 :
					msg = DATA_RATE_RULE_MSG;
					break;
				case 3 :
					msg = TERM_MODE_RULE_MSG;
					break;
				case 4 :
					msg = WAVE_LENGTH_RULE_MSG;
					break;
				case 5 :
					msg = REGEN_GROUP_RULE_MSG;
					break;
			}
			throw new ConfigError(e.getMessage() + "\n" + msg);
		} finally {
			setCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	/**
	 * Setting combo selections fires actionPerformed, which calls setDirty, so resetDirty at the
	 * end is needed to leave a freshly loaded page clean.
	 */
	public void refreshFromModel() throws Exception
		
	{
		if (db.on())
			db.println("calling refreshFromModel");

		if (cardModeCB != null) {
			int cardMode = eqpmtModel.getCardOperMode().value();
			if (cardModePG1CB != null) {
				cardModePG1CB.setSelectedItem(getPortGroupModeAttr(cardMode, true));
				cardModeCB.setSelectedItem(getPortGroupModeAttr(cardMode, false));
			} else
			{
				cardModeCB.setSelectedItem(getAttributeValFor(cardModeKey, cardMode));
			}			
		} else {
			sDwdmCardConfig sc = firstTrk.getDwdmCardConfig();
			waveLength = sc.wavelength;
			
			curPeerSlotIndex = sc.regenPeerSlotIndex;
			if (squelchCB != null)
			{
				squelchCB.setSelectedItem(getAttributeValFor(squelchKey, sc.aisSquelch.value()));
			}
			// The peer list is rebuilt before the selection is set, so that the current peer's
			// entry exists when it is selected; updateRegenPeerCB also uses curPeerSlotIndex,
			// which is set above.
			if (regenPeerCB != null) {
				nameTF.setText(sc.regenGroupName);
				updateRegenPeerCB();
				if (curPeerSlotIndex != 0) {
					IEntityModel pem =
						etm.getEntityModelByIndex(curPeerSlotIndex);
					regenPeerCB.setSelectedItem(
						SlotHelper.getShortConcatenatedString(pem, '-'));
				} else
					regenPeerCB.setSelectedItem("None");
			}

			// The stored termination mode is selected first, and then
			// updateTermModeGroupNameControl may override it when a peer is chosen or the framing
			// type is not 0 or 1.
			termModeCB.setSelectedItem(getAttributeValFor(termModeKey, sc.termMode.value()));
			updateFramingTypeLabel();
			updateTermModeGroupNameControl();
		}
		if (eqType == eEqType._MXP_2_5G_10E_LINE_CARD 
			|| eqType == eEqType._TXP_MR_10E_LINE_CARD)
		{
			updateAISMode();
		}
		setCardWavelengths();
		resetDirty();
	}

	/**
	 * Peer and termination mode changes update the dependent controls and then fall through to
	 * setDirty, like every other combo box. The FPGA button returns early, so it never marks the
	 * page dirty. An InvalidState from the update command is shown with the client-port rule
	 * message.
	 */
	public void actionPerformed(ActionEvent evt) {
		Object src = evt.getSource();
		if (src == regenPeerCB) {
			updateTermModeGroupNameControl();
		} else
			if (src == termModeCB)
		{
				if (eqType == eEqType._MXP_2_5G_10E_LINE_CARD 
					|| eqType == eEqType._TXP_MR_10E_LINE_CARD)
				{
					updateAISMode();
				}			
		} else if ( src == forceUpgrade)
		{
			boolean doUpdate =
				SellatixDialog.yesNoWarningDialog(
					this,
					ErrorMsg.getString(
						EMC.WID_CARD_MODE_FPGA_FORCE_UPDATE)
						+ "\n\nOK to continue?",
					"Force FPGA Firmware Update");
			if (doUpdate) {
				try {
					eqpmtModel.doCommand(eModuleOp.FORCE_FPGA_UPDATE);
				} catch (InvalidState is) {
					displayErrorDialog(
						this,
						new Exception(CARD_FPGA_UPDATE_MSG),
						CEMC.EID_FAIL_APPLY_CHANGES);
					return;
				}
				catch(Exception er) {
					er.printStackTrace();
				}				
			} 
			return;
		}
		setDirty();
	}

	/**
	 * Any edit to the regeneration group name marks the page as changed.
	 */
	public void changedUpdate(DocumentEvent e) { setDirty(); }

	public void insertUpdate(DocumentEvent e) { setDirty(); }

	public void removeUpdate(DocumentEvent e) { setDirty(); }

	/**
	 * Observers are attached only while the page is shown and are removed again in leavingPage.
	 */
	public void enteringPage() throws Exception

	{

		super.enteringPage();

		registerWithModel();

	}

	public void leavingPage() throws Exception
		
	{

		super.leavingPage();

		unRegisterWithModel();

	}

	/**
	 * Draws the wavelength entries. An entry that equals a tunable wavelength plus "nm" gets a "
	 * **" suffix and a white background. The others keep their text on light gray. Selected
	 * entries use the list's selection color in both cases. Entries are enabled only when the list
	 * is enabled and the user is authorized.
	 */
	class WavelengthListCellRenderer
		extends JLabel
		implements ListCellRenderer {
		protected Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

		public WavelengthListCellRenderer() {
			setOpaque(true);
		}

		public Component getListCellRendererComponent(
			JList list,
			Object value,
			int row,
			boolean selected,
			boolean hasFocus) {
			String s = value.toString();
			boolean isSupported = false;
			// The search stops at the first match, and null slots, which were never read from the
			// wavelength fields, are skipped.
			for (int i = 0; i < tunableWavelength.length; i++) {
				if (tunableWavelength[i] != null) {
					isSupported =
						maybeSetWavelength(
							s,
							tunableWavelength[i],
							list,
							selected,
							hasFocus);
				}
				if (isSupported)
					break;
			}
			if (isSupported == false) {
				setText(s);
				if (selected) {
					setBackground(list.getSelectionBackground());
				} else {
					setBackground(Color.lightGray);
				}
			}
			setForeground(Color.black);
			setEnabled(list.isEnabled() && isUserAuthorized());
			setFont(list.getFont());
			setBorder(
				(hasFocus)
					? UIManager.getBorder("List.focusCellHighlightBorder")
					: noFocusBorder);

			return this;
		}

		private boolean maybeSetWavelength(
			String s,
			String toCheck,
			JList list,
			boolean selected,
			boolean hasFocus) {
			if (toCheck != null) {
				StringBuffer sb = new StringBuffer(toCheck);
				sb.append("nm");
				if (s.equals(sb.toString())) {
					setText(s + " **");
					if (selected) {
						setBackground(list.getSelectionBackground());
					} else {
						setBackground(Color.white);
					}
					return true;
				}
			}
			return false;
		}
	}
	
	/**
	 * Collects the module model of each Y-cable entity; the TreeSet with the entity comparator
	 * keeps one entry per module as that comparator orders them.
	 */
	private Set getYCableProtectedModuleModel()
	{
		Set result = new TreeSet(new EntityModel.EntityModelComparator());
		Set set = emd.getYCableEntities();
		for(Iterator i = set.iterator(); i.hasNext();)
		{
			EntityModel em = (EntityModel)i.next();
			result.add( em.getModuleModel() );
		}
		return result;
	}
	
	
	/**
	 * If this card is Y-cable protected, the list holds only "None" and no peers are observed.
	 * Otherwise the first trunk line of every compatible module is observed, even when it is not
	 * listed. A module is listed only when it has no regeneration peer and is not Y-cable
	 * protected. The current peer already has a peer, so it is added after the loop.
	 */
	private synchronized void updateRegenPeerCB() {
		
		if (regenPeerCB == null)
			return;

		boolean isYCableProtected;
		List l = etm.getCompatibleModuleModelForRegenGroup(eqpmtModel);
		Set result = getYCableProtectedModuleModel();

		int i = 0;
		DefaultComboBoxModel m = new DefaultComboBoxModel();		
		Object prev = null;
		DwdmTrkLineModel[] newPeerFirstTrks;		
		m.addElement("None");
		
		if ( result.contains(eqpmtModel) )
		{
			newPeerFirstTrks = new DwdmTrkLineModel[0];
		}
		else
		{
			newPeerFirstTrks = new DwdmTrkLineModel[l.size()];
			for (Iterator it = l.iterator(); it.hasNext(); i++) {
				DwdmModuleModel eqpmt = (DwdmModuleModel) it.next();				
				newPeerFirstTrks[i] = eqpmt.getFirstTrunkLine();
				isYCableProtected = result.contains(eqpmt);
				if (eqpmt.hasRegenPeer() == false && !isYCableProtected)
					m.addElement(SlotHelper.getShortConcatenatedString(eqpmt, '-'));
			}

			if (curPeerSlotIndex != 0) {
				try {
					IEntityModel pem =
						etm.getEntityModelByIndex(curPeerSlotIndex);
					m.addElement(SlotHelper.getShortConcatenatedString(pem, '-'));
				} catch (Exception e) {
					if (db.on())
						db.println("Exception" + e.getStackTrace());
				}
			}
		}

		// Observers move from the old candidate set to the new one, so that peer updates keep
		// reaching update() and rebuild this list.
		for (i = 0; i < peerFirstTrks.length; i++) {
			peerFirstTrks[i].deleteObserver(this);
		}

		peerFirstTrks = newPeerFirstTrks;

		for (i = 0; i < peerFirstTrks.length; i++) {
			peerFirstTrks[i].addObserver(this);
		}

		 // save original selected item
		prev = regenPeerCB.getSelectedItem();
		// change model, and restore original selected item
		regenPeerCB.removeActionListener(this);
		regenPeerCB.setModel(m);
		regenPeerCB.addActionListener(this);
		if (prev != null && regenPeerCB.getSelectedItem() != prev)
			regenPeerCB.setSelectedItem(prev);			
	}

	/**
	 * A static debug channel shared by all instances; most output is guarded by db.on().
	 */
	protected static final SDebug db = new SDebug("DwdmCardProvPane");

	public CSHelpID getHelpID() { return CSHelpConst.DwdmCardProvPane; }

	/**
	 * Returns -1 when the trunk line has no matching interface, and that value then goes to the
	 * framing-type and payload mapping calls.
	 */
	private int getDataRate() {
		int payloadDataType = -1;
		try {
			payloadDataType = firstTrk.getDataRate();
		} catch (WrongInterfaceType wit) {
			db.printStackTrace(wit);
		} catch (NoSuchInterface nsi) {
			db.printStackTrace(nsi);
		}
		return payloadDataType;
	}
}
