/*
 * Builds a provisioning pane where the user picks battery voltage alarm thresholds from drop-down
 * lists and writes them back to the chassis model. Four thresholds are shown, or two on 455
 * chassis. init lays out the panel, reads the power monitor record once to fill every list in
 * half-volt steps between its limits, and registers with the model. refreshFromModel copies the
 * model's integer thresholds into the lists, any selection change marks the pane dirty, and
 * applyChangesToModel converts the selections back and stores them. The sPwrMonVoltage in the
 * voltage field is shared by these steps: it is loaded on init and on refresh, and edited in place
 * before each save.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.PwrMonInvalidHi;
import sellatix.cms.model.PwrMonInvalidInc;
import sellatix.cms.model.PwrMonInvalidLo;
import sellatix.cms.model.PwrMonOrderError;
import sellatix.cms.model.PwrMonSavLimits;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.omg.CORBA.UNKNOWN;

public class SppPowerMonitorPane extends NodeProvPane implements ActionListener
{

    /**
     * Model values are integers in thousandths with the opposite sign of the displayed volts:
     * dividing by this turns 48000 into -48.0, and multiplying turns -48.0 back into 48000.
     */
    protected static final double SCALE_FACTOR  = -1000;
    /**
     * Step between list entries; it is negative because the lists run from the lower bound down
     * toward the more negative upper bound.
     */
    protected static final double INCREMENT = -0.5;
   
	/**
	 * Indexed directly by the model's voltage type value, so only type values 0 to 3 have a text
	 * here.
	 */
	private static final String[] chassisVtgType = { "Unknown", "-48 Vdc", "-60 Vdc", "Unknown" };  // see chassisvoltagetype
	protected JComboBox elwCB, lwCB, ehwCB, hwCB;
	protected JLabel voltageLB;
	protected boolean hasProvPrivilege = false;
	
	protected sPwrMonVoltage voltage;
	protected static final SDebug db = new SDebug(AbstractShelfProvPane.db, "SppPowerMonitorPane");

	/**
	 * Label rows and combo rows are counted separately so each combo lands beside its label. On
	 * 455 chassis the LW and HI rows are skipped, though all four combos are still created and
	 * enabled from the privilege flag.
	 */
	protected JPanel createPowerMonitorPanel()
	{
		JPanel p = createHorizontalPanel( "Voltage Thresholds" );
		GridBagPanel gp = new GridBagPanel();
		gp.anchorWest();
		gp.inset(4, 1);
		int row = 0;

		gp.add(new JLabel("ELWBATVG(Vdc):"), 0, row++, 1, 1);
		if (!pci.is455()) {
			gp.add(new JLabel("LWBATVG(Vdc):"), 0, row++, 1, 1);
			gp.add(new JLabel("HIBATVG(Vdc):"), 0, row++, 1, 1);
		}
		gp.add(new JLabel("EHIBATVG(Vdc):"), 0, row++, 1, 1);

		gp.fillBoth(100, 0);
		row = 0;
		elwCB = new JComboBox();
		lwCB = new JComboBox();
		hwCB = new JComboBox();
		ehwCB = new JComboBox();

		gp.add( elwCB, 1, row++ );
		
		if (!pci.is455()) {
			gp.add( lwCB, 1, row++ );
			gp.add( hwCB, 1, row++ );
		}
		gp.add( ehwCB, 1, row++ );

		p.add(gp);
		p.add(Box.createHorizontalStrut(50));

		// Listeners are attached only for authorized users, so for anyone else a selection change
		// never marks the pane dirty.
		if (isUserAuthorized()) {
			elwCB.addActionListener(this);
			ehwCB.addActionListener(this);
			lwCB.addActionListener(this);
			hwCB.addActionListener(this);
		}
		elwCB.setEnabled(hasProvPrivilege);
		ehwCB.setEnabled(hasProvPrivilege);
		lwCB.setEnabled(hasProvPrivilege);
		hwCB.setEnabled(hasProvPrivilege);
		return p;
	}
	/**
	 * Fills the lists from lowerBnd downward in INCREMENT steps while the value stays at or above
	 * upperBnd, both bounds included. With bounds -40.0 and -60.0 each list gets 41 entries:
	 * -40.0, -40.5, down to -60.0. If lowerBnd is already below upperBnd the lists stay empty, and
	 * the LW and HI lists are never filled on 455 chassis.
	 */
	protected void addListItems (double lowerBnd, double upperBnd)
	{
		double currVoltage = lowerBnd;
		while (currVoltage >= upperBnd) {
			ehwCB.addItem(new Double(currVoltage));
			if (!pci.is455()) {
				hwCB.addItem(new Double(currVoltage));
				lwCB.addItem(new Double(currVoltage));
			}
			elwCB.addItem(new Double(currVoltage));
			currVoltage += INCREMENT;
		}
	}

	public SppPowerMonitorPane(  String name,  TabbedView view)   { 
		super( name, view );
		init();
	}

	private void init()
	{
		setDefaultPrivilegeLevel( SecurityLevel.SUPERUSER );
		// Must be set before createPowerMonitorPanel runs, because that method enables the combos
		// from this flag.
		hasProvPrivilege = isUserAuthorized( SecurityLevel.PROVISIONING);
		JPanel dataAndMsgPanel = new JPanel(new FlowLayout( FlowLayout.LEFT) );
		dataAndMsgPanel.setBorder(BorderFactory.createTitledBorder( "Voltage Thresholds" ));
		dataAndMsgPanel.add(createPowerMonitorPanel());
		JPanel allPanel = new JPanel(new BorderLayout());
		allPanel.add(dataAndMsgPanel, BorderLayout.CENTER);
		allPanel.add(createVoltageDescPanel(), BorderLayout.SOUTH);
		add(new UScrollPane(allPanel));
		// If reading the power monitor fails, both bounds stay 0 and addListItems puts a single
		// 0.0 entry in each list.
		double lowerAllowedVoltage = 0, upperAllowedVoltage = 0;
		IChassisModel chassisModel = (IChassisModel)this.getUiModel();
		try {
			voltage = chassisModel.getPowerMonitor();
			lowerAllowedVoltage = voltage.low_limit / SCALE_FACTOR;
			upperAllowedVoltage = voltage.high_limit / SCALE_FACTOR;
		} catch (UNKNOWN u) {
			db.severe(u.toString());
		}
		addListItems (lowerAllowedVoltage, upperAllowedVoltage);
		registerWithModel();
	}

	private JPanel createVoltageDescPanel()
	{
		JPanel msgPanel= new JPanel( new FlowLayout( FlowLayout.LEFT, 5, 3));
		msgPanel.add(new JLabel("Environment Type: "));
		voltageLB = new JLabel();
		msgPanel.add(voltageLB);
		return msgPanel;
	}

	/**
	 * Any selection change marks the pane as having unsaved edits, including changes made from
	 * code by setVoltage.
	 */
	public void actionPerformed(ActionEvent e) {
		setDirty();
	}

	public void refreshFromModel()  throws Exception
	{
		if (db.on())  db.println ("refreshFromModel: start");
		IChassisModel chassisModel = (IChassisModel)this.getUiModel();
		if (chassisModel == null)  {
			if (db.on()) 
				db.println("ChassisModel is null in SppPowerMonitorPane");
			return;
		}
		voltage = chassisModel.getPowerMonitor();
		setVoltage( voltage );
		// Cleared after setVoltage because its setSelectedItem calls fire action events that have
		// just set the dirty flag.
		resetDirty();
		if (db.on()) db.println ("refreshFromModel: finish");
	}

    public void applyChangesToModel() throws Exception
    {
		if (db.on()) db.println("applyChangesToModel: start");
		// Writes the selections into the record from the last read and then sends the whole
		// record; on 455 chassis the low and high fields keep the values last read from the model.
		voltage.ex_high_voltage=
				convertVoltage( (Double)ehwCB.getSelectedItem());
		if (!pci.is455()) {
			voltage.high_voltage=
				convertVoltage( (Double)hwCB.getSelectedItem());
			voltage.low_voltage =
				convertVoltage( (Double)lwCB.getSelectedItem());
		}
		voltage.ex_low_voltage=
				convertVoltage( (Double)elwCB.getSelectedItem());

		IChassisModel chassisModel = (IChassisModel) getUiModel();
		try {
			chassisModel.setPowerMonitor(voltage);
		}  catch (PwrMonOrderError pmoe) {  
			// Each rejected save shows a message naming the violated order or field and then
			// rereads the model, so the lists return to the stored thresholds and the dirty flag
			// is cleared.
			String str = pci.is455() ? "ELWBATVG < EHIBATVG" :
				"ELWBATVG <= LWBATVG < HIBATVG <= EHIBATVG";
			ErrorMsg.displayError(this, EMC.EID_POWMON_WRONG_ORDER_PARAM_1 , str );
			refreshFromModel(); // set P.M. settings back to what they were
		} catch (PwrMonInvalidHi pmh) {
			ErrorMsg.displayError(this, EMC.EID_POWMON_WRONG_PARAMETER_PARAM_1 , "HIBATVG" );
			refreshFromModel(); // set P.M. settings back to what they were
		} catch (PwrMonInvalidLo pml) {
			ErrorMsg.displayError(this, EMC.EID_POWMON_WRONG_PARAMETER_PARAM_1 , "LWBATVG");
			refreshFromModel(); // set P.M. settings back to what they were
		} catch (PwrMonInvalidInc pmi)
		{
			ErrorMsg.displayError(this, EMC.EID_POWMON_WRONG_INCREMENT );
			refreshFromModel(); // set P.M. settings back to what they were
		} catch  (PwrMonSavLimits pmsl) {
			ErrorMsg.displayError(this, EMC.EID_POWMON_WRONG_RANGE );
			refreshFromModel(); // set P.M. settings back to what they were
		} catch (Exception e)  {
			// Unexpected failures also restore the lists, but the exception is passed on to the
			// caller.
			if (db.on()) db.println ("Caught exception in setPowerMonitor: " + e);
			refreshFromModel();
			throw e;
		}
		if (db.on()) db.println("applyChangesToModel: finish");
    }

    public void destroy() {
		super.destroy();
    }

	/**
	 * Selects list entries equal to the converted model values; for example, a model value of
	 * 48000 selects -48.0.
	 */
	protected void setVoltage( sPwrMonVoltage voltage )
	{
		if (!pci.is455()) {
			hwCB.setSelectedItem(convertVoltage(voltage.high_voltage));
			lwCB.setSelectedItem(convertVoltage(voltage.low_voltage));
		}
		ehwCB.setSelectedItem( convertVoltage( voltage.ex_high_voltage));
		elwCB.setSelectedItem( convertVoltage( voltage.ex_low_voltage));
		voltageLB.setText(chassisVtgType[voltage.voltage_type.value()]);
	}

	protected int convertVoltage(Double vlt)
	{
		// The cast truncates toward zero; list values are multiples of 0.5, so -40.5 gives exactly
		// 40500.
		int value = (int) (vlt.doubleValue() * SCALE_FACTOR);
		if (db.on()) db.println ("convertVoltage: vlt="+vlt + " value=" + value);
		return value;
	}

	protected Double convertVoltage(int vlt)
	{
	    // Casting before dividing keeps the fraction, so 40500 gives -40.5 rather than -40.
	    double doubleVlt = (double) vlt / SCALE_FACTOR; 
	    Double doubleStoreVlt = new Double(doubleVlt);
		if (db.on())  db.println ("convertVoltage: vlt="+vlt +" value="+
		doubleStoreVlt);
		return doubleStoreVlt;
	}

	public CSHelpID getHelpID() { return CSHelpConst.SppPowerMonitorPane ; }
}
