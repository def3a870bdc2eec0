/*
 * Shows one port of a card as a Swing panel, labelled with its number and coloured by admin state
 * and alarm severity. The constructor reads slot, node id and framing type from the model, builds
 * the label grid through addLabel, and starts deselected. Colour changes go through
 * setCurrentState and setAlarmState into currentColor, which reaches the screen only when repaint
 * copies it into the background. Subclasses supply model registration, disposal and showState,
 * which update calls on a CHANGED notification.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EqType;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.PortModel;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public abstract class AbstractPortGraphic
extends		 JPanel
implements 	 Observer
{
/**
 * Alarm severity from 0 to 3, used as an index into severityColor.
 */
protected int      currentSeverity 	= 0;
protected Color    currentColor 	= ElementDefaults.OOS_DSBLD_COLOR;
/**
 * Starts at 1, which maps to the disabled colour; 0 is the only state that shows alarm severity.
 */
protected int      currentAdminState    = 1;
protected CardView parent;
protected EntityModel model;
protected InterfaceModel ifModel = null;
protected JLabel lbl1 = null;
protected String  statusString;
protected int portNo, slotNo, nodeId;
protected boolean special = false;

protected static final String fontName = "Arial";
protected static final int fontSize = 10;
/**
 * Framing type cached by the first lookup; null until then.
 */
private Integer _framingType;

/**
 * Indexed by severity: 0 in service, 1 minor, 2 major, 3 critical.
 */
private static final Color severityColor[] =
		{ElementDefaults.IS_COLOR,
		  ElementDefaults.MINOR_ALARM_COLOR,
		  ElementDefaults.MAJOR_ALARM_COLOR,
		  ElementDefaults.CRITICAL_ALARM_COLOR};

private static final SDebug db = new SDebug(AbstractShelfLayout.db, "PortGraphic");

/**
 * Platform separator plus a space, or empty when the separator is empty; it is put in front of the
 * group label.
 */
protected String prefix;

protected IPlatform pci;

//--------------------------------------------------------------------------
public AbstractPortGraphic(CardView parent, EntityModel parentModel, int portNo) {
	this(parent, parentModel, portNo, false);
}

public AbstractPortGraphic(CardView parent, EntityModel parentModel, int portNo, boolean special) {
	model    = parentModel;
	this.parent    = parent;
	this.portNo    = portNo;
	this.slotNo    = model.getSlot();
	this.special = special;
	_framingType = null;

	pci = model.getNodeModelDelegate().getPlatform();
	if ( pci.getSeparator().length() > 0 )
		prefix = pci.getSeparator() + " ";
	else
		prefix = "";


	// A failure here is logged and construction goes on with nodeId left at 0; addLabel may look
	// up the framing type again later.
	try {
		this.nodeId = model.getNodeModelDelegate().getNodeId();
		getFramingType();
	} catch (AbstractCmsIOException ex) {
		db.println("Failed to get nodeid or framing type");
		SDebug.printStackTrace(ex);
	}

	setBackground(severityColor[currentSeverity]);

	addLabel(portNo, model);

	// Only port models carry an interface model.
	if (model instanceof PortModel) {
		ifModel = (InterfaceModel) ((PortModel)model).getInterfaceModel();
		slotNo    = model.getSlot();
	}
	setDeSelected();
}

//--------------------------------------------------------------------------
private int getFramingType() {
	if (_framingType == null) {
			_framingType =
				new Integer(
					model
						.getNodeModel()
						.getFramingType());
	}
	return _framingType.intValue();
}


//--------------------------------------------------------------------------
protected void addLabel(int portNo, EntityModel model) {

    // The owning module's equipment type decides whether any label is added; for types 87 and 86
    // the panel stays empty.
    int portEqType = model.getModuleModel().getEqType();

    if (portEqType != 87 && portEqType != 86)
    {

        Font font = new Font(fontName, Font.BOLD, fontSize);
        
        // Pads to two digits: port 7 shows 07, port 12 shows 12.
        if (portNo < 10) {
            lbl1 = new JLabel("0"+ Integer.toString(portNo));
        } else {
            lbl1 = new JLabel(Integer.toString(portNo));
        }
        
        lbl1.setFont(font);
        lbl1.setHorizontalAlignment(SwingConstants.CENTER);
        
        lbl1 = AbstractShelfLayout.formatLabel(lbl1);
        
        if (special) {
           // make text brighter for special ports
           Color color = lbl1.getForeground();
           // Five brighter() steps lighten the formatted label's colour for special ports.
           for (int i=0; i<5; i++) color = color.brighter();
           lbl1.setForeground(color);
        }        

		int framingType = getFramingType();
		int eqType = model.getEqType();

		// A group label is looked up only for this framing and equipment combination, using the
		// circuit width of the same capacity.
		if ( framingType == 0 && eqType == 34 &&
			portEqType != 218 && portEqType != 248 &&
			portEqType != 234) {

			short circuitSize = EqType.getCircuitSizeWithSameCapacity(
						eqType,
						framingType).size2widthOfLoCircuit();

			ILoNum loNum = model.getModuleModel().getLoNumForPort(portNo, circuitSize);

			// With a group, the grid takes its rows and columns from the platform and holds the
			// port number, then the prefixed group string; without one it holds only the number.
			if (loNum != null) {
				JLabel lblVcg;

				lblVcg = new JLabel(prefix + loNum.groupString());
				lblVcg.setFont(font);
				lblVcg.setHorizontalAlignment(SwingConstants.CENTER);

				setLayout(new GridLayout(pci.getRow(),pci.getColumn()));

				add(lbl1);
				add(lblVcg);

			} else {
				setLayout(new GridLayout(1, 1));
				add(lbl1);
			}

		} else {
			setLayout( new GridLayout(1,1) );
			add(lbl1);
		}
    }
}


abstract protected void registerWithModel();


abstract public void dispose();


// Observer Interface
//--------------------------------------------------------------------------
public void update(Observable o, Object arg)
{
	db.fine("update port " + portNo);

	Integer msg = (Integer) arg;

	// Only a CHANGED notification leads to showState; a null arg or any other update type is
	// ignored.
	if (null != arg && ((Integer) arg).equals(ModelUpdateType.CHANGED)) {
		showState();
	}

}


//--------------------------------------------------------------------------
abstract protected void showState();


//--------------------------------------------------------------------------
public void setAlarmState(int alarmSeverity) {

	if (alarmSeverity > 0)
	{
	db.fine("setAlarmState "+alarmSeverity+" for "+this.model);
	}

	// The severity is stored even outside state 0, but the colour is recomputed and repainted only
	// on a change while in state 0; setCurrentState does not recompute it.
	if (currentSeverity != alarmSeverity) {
		currentSeverity = alarmSeverity;

		// only in-service ports show the alarm severity
		if (currentAdminState==0) {
			setCurrentColor(getPortColorByAdminStateAndSeverity(
					currentAdminState,
					currentSeverity));
			repaint();
		}
	}
}

//--------------------------------------------------------------------------
public static Color getPortColorByAdminStateAndSeverity(int state, int severity) {
	Color color;

	// State 0 reads the severity table, so severity must be 0 to 3, and state 0 with severity 2
	// gives MAJOR_ALARM_COLOR. States 2 and 3 have fixed colours, and every other state, including
	// the initial 1, gives the disabled colour.
	switch ( state ) {
	case 0:
		{
		color = severityColor[severity];
		if ( db.on() ) db.println("State = inService; Severity "+severity);
		break;
		}
	case 2:
		{
		color = ElementDefaults.OOS_MT_COLOR;
		if ( db.on() ) db.println("State = Maintenance");
		break;
		}
	case 3:
		{
		color = ElementDefaults.IS_AINS_COLOR;
		if ( db.on() ) db.println("State = Ains");
		break;
		}
	default:
		{
		color = ElementDefaults.OOS_DSBLD_COLOR;
		if ( db.on() ) db.println("State = outOfService");
		break;
		}
	}

	return color;
}


//--------------------------------------------------------------------------
public void repaint() {
	// The colour stored by setCurrentColor appears only here, because the background is set just
	// before painting.
	setBackground(currentColor);
	super.repaint();
}


//--------------------------------------------------------------------------
public EntityModel getModel() {
	return model;
}


//--------------------------------------------------------------------------
public void setSelected() {
	db.fine("setSelected for port "+portNo);
	// A lowered bevel marks the selected port and a raised bevel the others.
	setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	invalidate();
}


//--------------------------------------------------------------------------
public void setDeSelected() {
	db.fine("setDeSelected for port "+portNo);
	setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
	invalidate();
}


//--------------------------------------------------------------------------
protected void
setCurrentColor(Color color) {
	db.fine("setCurrentColor "+color+" for port "+portNo);
	// Only stores the colour; the caller must repaint to show it.
	currentColor = color;
}


//--------------------------------------------------------------------------
protected void setCurrentState(int state){
	db.fine("setCurrentState "+state+" for port "+portNo);
	// Stores the state without changing the colour.
	currentAdminState = state;
}


}
