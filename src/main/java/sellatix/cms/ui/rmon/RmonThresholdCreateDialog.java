/*
 * Runs a modal Swing dialog that gathers the settings for one RMON threshold alarm on a single
 * module and submits it through the threshold table's data source. The constructor builds the form
 * and then shows it, so the call blocks until the dialog is disposed. Selections cascade: the slot
 * handler fills the port list from the given RMON models, a port choice makes the threshold
 * manager load that interface's statistics into the variable list, and an alarm-type choice swaps
 * the sample-type options. On OK, apply validates the fields, builds an sAlarmAdminInfo and
 * creates a threshold for the chosen port, or one per model when "All" is chosen. The dialog
 * closes only when apply returns true.
 */
package sellatix.cms.ui.rmon;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Rmon.eAlarmSampleType;
import sellatix.cms.idl.Rmon.eAlarmType;
import sellatix.cms.idl.Rmon.eStatsId;
import sellatix.cms.idl.Rmon.sAlarmAdminInfo;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.DuplicateAlarm;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.ML2PosLineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchStatsId;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.RmonThresholdManager;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.IntegerPropertyEditor;
import sellatix.util.gui.UComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class RmonThresholdCreateDialog extends JDialog
		implements ActionListener, ItemListener {

	/* dialog title */
	private final static String TITLE = "Create Threshold";
	/* button label */
	public final static String OK = "OK";
	/* button label */
	public final static String CANCEL = "Cancel";
	public static final int MARGIN = 5;
	/* edit box label */
	private static final String SLOT = "Slot:";
	private static final String PORT = "Port:";
	private static final String VARIABLE = "Variable:";
	private static final String ALARM_TYPE = "Alarm Type:";
	private static final String SAMPLE_TYPE = "Sample Type:";
	private static final String INTERVAL = "Sample Period:";
	private static final String RISING_THRESHOLD = "Rising Threshold:";
	private static final String FALLING_THRESHOLD = "Falling Threshold:";

	private static final SDebug db = new SDebug("RmonThresholdCreateDialog");
	/**
	 * Extra port entry meaning every model in rmonModels; apply recognises it with equals and
	 * creates one threshold per model.
	 */
	private static String ALL = "All";
	/**
	 * Caps the visible rows of the variable drop-down.
	 */
	private final static int MAX_ROW_COUNT = 25;

	// Buttons.
	private JButton okButton, cancelButton;
	private UComboBox slotCB, portCB, variableCB, alarmTypeCB, sampleTypeCB;
	IntegerPropertyEditor intervalEdit;
	IntegerPropertyEditor risingThresholdEdit;
	IntegerPropertyEditor fallingThresholdEdit;
	private RmonThresholdTableModel dataModel;
	private RmonThresholdManager rtm;
	private NodeModelDelegate nodeModel;
	private ModuleModel module;
	private AttributeMaps attrMap;
	/**
	 * Filled by setVariableCB in the same order as the variableCB entries, so apply can index it
	 * by the variable selection index.
	 */
	private eStatsId stats[];
	/**
	 * Ports offered in the port list, and also the targets when "All" is chosen.
	 */
	private IRmonModel[] rmonModels;

	/**
	 * Construct the dialog.
	 */
	public RmonThresholdCreateDialog(Frame owner, ModuleModel module, RmonThresholdTableModel dataModel, IRmonModel[] rmonModels) {
		super(owner, TITLE, true);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		this.module = module;
		// The node delegate must be set before the panel is built, because createSlotCombo reads
		// its terminology and the threshold manager is looked up from it.
		nodeModel = module.getNodeModelDelegate();
		this.dataModel = dataModel;
		this.rtm = RmonThresholdManager.getInstance(nodeModel);
		this.rmonModels = rmonModels;
		// Must be loaded before createAttributesPanel, since createComboBox and setAlarmCB read
		// their attribute lists from it.
		attrMap = RmonThresholdColumnRenderer.getRmonAttributeMaps();
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());
		cp.add(createAttributesPanel(), BorderLayout.CENTER);
		cp.add(getButtonPanel(), BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
		// The dialog is modal, so this call blocks until it is disposed; all setup has to finish
		// before this line.
		setVisible(true);		
	}

	/** Refills the dependent combo boxes when a selection changes. */
	public void itemStateChanged(ItemEvent e) {
		// Only SELECTED events are handled, so a deselection of the previous item does not rebuild
		// anything.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			final Object o = e.getSource();
			if (o == slotCB) {
				if(slotCB.getSelectedIndex() >= 0)
				{
					// Clears old entries first so that refilling never duplicates ports.
					if(portCB.getItemCount() > 0)
						portCB.removeAllItems();
					for (int i = 0; i < rmonModels.length; i++) {
						portCB.addItem(rmonModels[i]);						
					}
					// "All" is offered unless the module is one of the three listed equipment
					// types, there are no models, or the first model's interface is an
					// ML2PosLineModel; only the first model is checked.
					if(!(module.getEqType() == eEqType._MXP_MR_2_5G_LINE_CARD
						|| module.getEqType() == eEqType._MXPP_MR_2_5G_LINE_CARD 
						|| module.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD)
						&& rmonModels.length > 0 && !(rmonModels[0].getInterfaceModel() instanceof ML2PosLineModel))
						portCB.addItem(ALL);
					portCB.setEnabled(true);
				}
			} else if (o == portCB) {
				try {
					setVariableCB();
				} catch (Exception e1) {
					if(db.on){
						db.printStackTrace(e1);
					}
					// If loading statistics fails, the variable list is disabled and an error is
					// shown instead of leaving stale choices usable.
					this.variableCB.setEnabled(false);
					ErrorMsg.displayError(this, EMC.EID_NO_RMON_THRESHOLDS_AVAILABLE);
				}
			} else if (o == alarmTypeCB) {
				try {
					setAlarmCB();
				} catch(Exception ex){
					db.printStackTrace(ex);
				}
			} 
		}
	}

	/**
	 * Alarm type values 2 and 3 take the "RmonAlarmSampleTypeForFalling" list; any other value
	 * takes "RmonAlarmSampleType". It returns at once if the alarm combo is not built yet.
	 */
	private void setAlarmCB() {
		if(alarmTypeCB == null)
			return;
		final Attribute at = (Attribute) alarmTypeCB.getSelectedItem();
		String typeStr = null;
		if(at.getIntValue() == 2 || at.getIntValue() == 3)
			typeStr = "RmonAlarmSampleTypeForFalling";
		else
			typeStr = "RmonAlarmSampleType";
		if(sampleTypeCB.getItemCount() > 0)
			sampleTypeCB.removeAllItems();
		Attribute[] statsClst = attrMap.getAttributeArray(typeStr);
		
		for(int i = 0; i < statsClst.length; i++){
			sampleTypeCB.addItem(statsClst[i]);
		}
		// With only one sample type there is nothing to choose, so the box is disabled.
		if(statsClst.length == 1){
			sampleTypeCB.setEnabled(false);
		} else {
			sampleTypeCB.setEnabled(true);
		}
	}

	private void setVariableCB() throws Exception {
		final Object o = portCB.getSelectedItem();
		// A non-model choice such as "All" returns here, leaving stats and the variable list from
		// the previously chosen port, which apply then uses.
		if(o != null && o instanceof IRmonModel){
			IRmonModel model = (IRmonModel) portCB.getSelectedItem();
			stats = rtm.getCumulativeStatsIdList(model.getIndex());		
		}else {
			return;
		}
		// Names come back in the same order as stats, keeping list indexes aligned with the array.
		String[] statsClst = rtm.getStatsIdListStr(stats);
		if(variableCB.getItemCount() > 0)
			variableCB.removeAllItems();
		
		for(int i = 0; i < statsClst.length; i++){
			variableCB.addItem(statsClst[i]);
		}
		variableCB.setEnabled(true);
		// Shows min(count, 25) rows; for example, 40 variables show 25 rows and 8 show 8.
		variableCB.setMaximumRowCount(statsClst.length<MAX_ROW_COUNT?statsClst.length:MAX_ROW_COUNT);
		variableCB.setSelectedIndex(0);
	}

	/**
	 * Handle dialog buttons.
	 */
	public void actionPerformed(ActionEvent e) {
		final Object source = e.getSource();
		if (source == okButton) {
			// A failed validation keeps the dialog open so the user can correct the input.
			if (apply())
				dispose();
		} else if (source == cancelButton) {
			dispose();
		} else
			throw new IllegalArgumentException("actionPerformed: unexpected source " + source);

	}

	/**
	 * Layout the attributes in the panel.
	 */
	private JPanel createAttributesPanel() {

		final JPanel valPnl = new JPanel();
		// The slot combo holds Object[] {label, module} rows, and RmonCardRenderer shows element
		// 0.
		slotCB = createSlotCombo();
		slotCB.setRenderer(new RmonCardRenderer());
		portCB = new UComboBox();
		portCB.setRenderer(new RmonCardPortRenderer());

		portCB.setEnabled(false);

		slotCB.addItemListener(this);
		portCB.addItemListener(this);
		variableCB = new UComboBox();
		variableCB.setEnabled(false);
		// Only the dialog's own module is listed, so the slot is fixed.
		slotCB.setEnabled(false);
		// The slot was selected before the listener was attached, so no event fired; this
		// synthetic SELECTED event runs the slot branch to fill the port list.
		this.itemStateChanged(new ItemEvent(slotCB, ItemEvent.ITEM_STATE_CHANGED, slotCB.getSelectedItem(),
			ItemEvent.SELECTED));		
		alarmTypeCB = createComboBox("RmonAlarmType");
		alarmTypeCB.addItemListener(this);
		sampleTypeCB =
			createComboBox("RmonAlarmSampleType");
		sampleTypeCB.addItemListener(this);
		// Defaults to the second sample type, which requires the list to hold at least two
		// entries.
		sampleTypeCB.setSelectedIndex(1);
		
		intervalEdit = new IntegerPropertyEditor("", "sec.");
		// Defaults to 10 seconds, the smallest period apply accepts.
		intervalEdit.setValue(String.valueOf(10));
		risingThresholdEdit = new IntegerPropertyEditor( "", "count");
		fallingThresholdEdit = new IntegerPropertyEditor( "", "count");
		
		intervalEdit.setEditorSize(20);
		risingThresholdEdit.setEditorSize(20);
		fallingThresholdEdit.setEditorSize(20);
		

		// Labels are added in the same order as the value components so the two single-column
		// grids line up row by row.
		JPanel labelPnl = new JPanel();
		labelPnl.setLayout(new GridLayout(0, 1));
		labelPnl.add(new JLabel(SLOT));
		labelPnl.add(new JLabel(PORT));
		labelPnl.add(new JLabel(VARIABLE));
		labelPnl.add(new JLabel(ALARM_TYPE));
		labelPnl.add(new JLabel(SAMPLE_TYPE));
		labelPnl.add(new JLabel(INTERVAL));
		labelPnl.add(new JLabel(RISING_THRESHOLD));
		labelPnl.add(new JLabel(FALLING_THRESHOLD));

		JPanel valPnl1 = new JPanel();
		valPnl1.setLayout(new GridLayout(0, 1));
		valPnl1.add(slotCB);
		valPnl1.add(portCB);
		valPnl1.add(variableCB);
		valPnl1.add(alarmTypeCB);
		valPnl1.add(sampleTypeCB);
		valPnl1.add(intervalEdit);
		valPnl1.add(risingThresholdEdit);
		valPnl1.add(fallingThresholdEdit);
		valPnl.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		valPnl.setLayout(new BorderLayout());
		valPnl.add(labelPnl, BorderLayout.WEST);
		valPnl.add(valPnl1, BorderLayout.CENTER);

		return valPnl;
	}

	private JPanel getButtonPanel() {
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		// The button fields are kept so actionPerformed can identify the event source.
		buttonPanel.add(okButton = makeActionButton(OK));
		buttonPanel.add(cancelButton = makeActionButton(CANCEL));
		return buttonPanel;
	}

	private JButton makeActionButton(String s) {
		JButton b = new JButton(s);
		b.addActionListener(this);
		return b;
	}
	
	private UComboBox createComboBox(String attrName) {
		// Items are Attribute objects; setAlarmCB and apply cast the selected item back to
		// Attribute.
		return new UComboBox(attrMap.getAttributeArray(attrName));
	}
	
	private UComboBox createSlotCombo() {
		ArrayList modules = new ArrayList(0);
		ArrayList slots = new ArrayList(0);
		TDMTerminology term = nodeModel.getTDMTerminology();
			modules.add(module);
			// Label has the form "slot (type name)", built with the node's terminology.
			slots.add(module.getSlot() + " (" + EntityModel.eqType2Name(term, module.getEqType()) + ")");
		// Pairs each label with its module to form the rows the slot renderer and apply expect.
		Object[][] objs = new Object[modules.size()][2];
		for (int i = 0; i < modules.size(); i++) {
			objs[i][0] = slots.get(i);
			objs[i][1] = modules.get(i);
		}
		UComboBox cb = new UComboBox(objs);
		cb.setSelectedIndex(0);
		return cb;
	}

	/**
	 * Set new attribute values.
	 */
	private boolean apply() {
		// Assumes the table's data source is a RmonThresholdDataSource.
		RmonThresholdDataSource ds = (RmonThresholdDataSource)dataModel.getDataSource();
		sAlarmAdminInfo data = new sAlarmAdminInfo();

		if(slotCB.getSelectedIndex() == -1){
			ErrorMsg.displayError(this,EMC.EID_NOT_SELECTED_PARAM_1,"slot");
			slotCB.requestFocus();
			return false;	
		}
		if(portCB.getSelectedIndex() == -1){
			ErrorMsg.displayError(this,EMC.EID_NOT_SELECTED_PARAM_1,"port");
			portCB.requestFocus();
			return false;	
		}
		if(variableCB.getSelectedIndex() == -1){
			ErrorMsg.displayError(this,EMC.EID_NOT_SELECTED_PARAM_1,"variable");
			portCB.requestFocus();
			return false;	
		}

		Object[] oo =(Object[]) slotCB.getSelectedItem();
		ModuleModel mdl = (ModuleModel)oo[1];
		data.alarmType =
			eAlarmType.from_int(((Attribute) alarmTypeCB.getSelectedItem()).getIntValue());
		data.sampleType =
			eAlarmSampleType.from_int(((Attribute) sampleTypeCB.getSelectedItem()).getIntValue());
		// Valid because stats and the variable list are filled in the same order.
		data.variable = stats[variableCB.getSelectedIndex()];
		try {
			// An unparsable interval becomes 0, so the finally block rejects it with the same
			// range message; for example, "abc" gives 0 and "9" gives 9, and both are refused
			// because they are below 10.
			data.interval = Integer.parseInt((String)intervalEdit.getValue());
		} catch (NumberFormatException e) {
			data.interval = 0;
		}finally{
			if(data.interval < 10){
				ErrorMsg.displayError(this,EMC.EID_SAMPLE_PERIOD_RANGE_PARAM_1,Integer.toString(Integer.MAX_VALUE));
				intervalEdit.requestEditorFocus();
				return false;
			}
		}
		try{
			data.risingThreshold = Integer.parseInt((String)risingThresholdEdit.getValue());
		} catch (NumberFormatException e) {
			ErrorMsg.displayError(this,EMC.EID_RISING_THRESHOLD_RANGE_PARAM_1,Integer.toString(Integer.MAX_VALUE));
			return false;
		}			
		// Rising must parse and be at least 1; falling is checked the same way below.
		if(data.risingThreshold < 1){
			ErrorMsg.displayError(this,EMC.EID_RISING_THRESHOLD_RANGE_PARAM_1,Integer.toString(Integer.MAX_VALUE));
			risingThresholdEdit.requestEditorFocus();
			return false;
		}
			
		try {
			data.fallingThreshold = Integer.parseInt((String)fallingThresholdEdit.getValue());
		} catch (NumberFormatException e) {
			ErrorMsg.displayError(this,EMC.EID_FALLING_THRESHOLD_RANGE_PARAM_1,Integer.toString(Integer.MAX_VALUE));
			fallingThresholdEdit.requestEditorFocus();
			return false;
		}
		if(data.fallingThreshold < 1){
			ErrorMsg.displayError(this,EMC.EID_FALLING_THRESHOLD_RANGE_PARAM_1,Integer.toString(Integer.MAX_VALUE));
			fallingThresholdEdit.requestEditorFocus();
			return false;
		}
		// Equal values pass: rising 5 with falling 5 is accepted, while rising 4 with falling 5 is
		// refused.
		if(data.risingThreshold < data.fallingThreshold){
			ErrorMsg.displayError(this,EMC.EID_RISING_SMALLER_THAN_FALLING);
			risingThresholdEdit.requestEditorFocus();
			return false;
		}
		
		String uid = nodeModel.getUserName();
		// The owner goes into a fixed 32-char array whose unused slots stay '\0'. A 32-char name
		// fills it exactly, while a 40-char name is cut to 31 chars with slot 31 set to '\0'.
		data.alarmOwner = new char[32];
		uid.getChars(0, uid.length() > 32 ? 31:uid.length(), data.alarmOwner,0);
		if(uid.length() > 32)
			data.alarmOwner[31] = '\0';
		
		try {
			// For "All", the same data object is reused with only ifIndex changed. An exception
			// stops the loop, so thresholds already created for earlier models stay in place.
			final Object o = portCB.getSelectedItem();
			if(o instanceof IRmonModel){
				data.ifIndex = ((IRmonModel)o).getIndex();
				ds.createThreshold(data);
			}else if (o instanceof String && ((String) o).equals(ALL)){
				for(int i = 0; i < rmonModels.length; i++){
					data.ifIndex = rmonModels[i].getIndex();
					ds.createThreshold(data);
				}
			}
		} catch (AnnotatedException e) {
			ErrorMsg.displayError(this, EMC.EID_CREATE_RMON_THRESHOLD_PARAM_1, e.getMessage());
			return false;
		} catch (DuplicateAlarm dup){
				ErrorMsg.displayError(this,EMC.EID_CREATE_RMON_THRESHOLD_PARAM_1, "Duplicate RMON threshold.");
				return false;
		} catch (NoSuchStatsId ns){
			ErrorMsg.displayError(this,EMC.EID_CREATE_RMON_THRESHOLD_PARAM_1, ns.getMessage());
			return false;
		}
			
		return true;
	}

	/**
	 * Draws slot rows from the label in element 0. Selected rows are white on the list's selection
	 * background, and the others are black on white.
	 */
	class RmonCardRenderer extends JLabel implements ListCellRenderer
	{
		
		public RmonCardRenderer() {
			setOpaque(true);
		}

		public Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected,
			boolean cellHasFocus)
		{
			StringBuffer text = new StringBuffer();
			Object[] obj = (Object[])value;
			
			// A null value, as when nothing is selected, leaves the text empty.
			if (obj != null)
				text.append(((String)obj[0]).toString());
							
			setText(text.toString());
			setBackground(isSelected?list.getSelectionBackground():Color.white);
			setForeground(isSelected?Color.white:Color.black);
			return this;
		}
		
	}

	/**
	 * Shows the "All" string as it is and shows models by their port string. If an exception
	 * occurs it is logged, and the label keeps its previous text.
	 */
	public class RmonCardPortRenderer extends JLabel implements ListCellRenderer
	{
		
		public RmonCardPortRenderer()
		{
			setOpaque(true);
		}

		public Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected,
			boolean cellHasFocus)
		{
				try{
					if (value instanceof String) {
						setText((String)value);
					} else if (value instanceof IRmonModel) {
						// A new EntityCellRenderer is created for each model cell that is painted.
						final EntityCellRenderer entityCellRenderer = new EntityCellRenderer();
						setText(entityCellRenderer.getPortString(((IRmonModel)value).getPortModel(), false));
					}			
					}catch(Exception e){
						db.println("RmonCardPortRenderer caught Exception: " +e);	
					}					
			setBackground(isSelected?list.getSelectionBackground():Color.white);
			setForeground(isSelected?Color.white:Color.black);
			return this;
		}
	}

}
