/*
 * Draws a shelf card whose optical ports appear as small port graphics, and keeps their alarm
 * colouring in step with the card. For a module model, the constructor builds one OadmPortGraphic
 * per child and places it by its index. For a provisioned card it then enables port alarms and
 * pushes the current alarm status to the ports at once. Later alarm notifications reach the ports
 * through update, paintIcon draws their connectors over the card, and dispose turns the port
 * alarms off before releasing the ports.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsPortModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SlotModel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Observable;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public abstract class AbstractOadmCard extends CardGraphic implements ActionListener {
/**
 * One graphic per child model, at the child's own index; it stays null when the model is not a
 * ModuleModel and is reset to null by dispose, which update and paintIcon check for.
 */
protected OadmPortGraphic[] portGraphics = null;

/**
 * Rewritten for each port placed with the vertical start used for that port; after construction it
 * keeps the last value written.
 */
protected int Y_Init_Point;
protected AbstractOadmCard(EntityModel model, AbstractShelfLayout parent, SDebug db) {

	super(model, parent, db);

	// Add ports
	if (model instanceof ModuleModel) {

		List children = model.getChildren();
		int numChildren = children.size();
		portGraphics = new OadmPortGraphic[numChildren];

		int portHeight                   = cardPainter.getMiniPortHeight();
		int portWidth                    = cardPainter.getMiniPortWidth();
		int portYOffset                  = cardPainter.getMiniOpticonYSpacing();
		int initialYOffset               = cardPainter.getMiniOpticonYOffset();
		int portXOffset                  = cardPainter.getOpticonXSpacing();
		int multiPortOpticonXOffset      = cardPainter.getMultiPortOpticonXOffset();

				// Three layouts by port count: fewer than 7, 7 or 8, and 9 or more. Even indexes
				// sit 6 px left and odd indexes 6 px right of portXOffset times the index, so each
				// odd port lands portXOffset plus 12 px to the right of the even port before it.
				if ( numChildren < 7 ) {
					int YOff = 0;
					int port = 0;
					for (int k = 0; k < numChildren; k += 2) {
						// From index 2 on, ports start at 9 instead of 20 and drop 17 more gaps of
						// (portYOffset - portHeight); with 4 ports, port 0 is at initialYOffset +
						// 20 and port 2 at initialYOffset + 9 + 2*(portYOffset - 7) +
						// 17*(portYOffset - portHeight).
						Y_Init_Point = (k > 1) ? 9 : 20;

						YOff = (k > 1) ? ((portYOffset - portHeight) * 17) : 0;
						portGraphics[k] = new OadmPortGraphic(
								this,
								multiPortOpticonXOffset + portXOffset * k
										- 6,
								initialYOffset + Y_Init_Point + ((portYOffset - 7) * k + YOff),
								portWidth,
								portHeight,
								(OpticsPortModel) children.get(k));
					}
					YOff = 0;
					port = 0;
					for (int k = 1; k < numChildren; k += 2) {
						// port trails k by one, so each odd port takes the row of the even port
						// before it; k > 2 here matches k > 1 above, giving port 3 the same y as
						// port 2.
						Y_Init_Point = (k > 2) ? 9 : 20;
						YOff = (k > 2) ? ((portYOffset - portHeight) * 17) : 0;

						portGraphics[k] = new OadmPortGraphic(
								this,
								multiPortOpticonXOffset + portXOffset * k
										+ 6,
								initialYOffset + Y_Init_Point + ((portYOffset - 7) * port + YOff),
								portWidth,
								portHeight,
								(OpticsPortModel) children.get(k));
						port += 2;
					}
				} else if (numChildren < 9) {
					int YOff = 0;
					int port = 0;
					for (int k = 0; k < numChildren; k += 2) {
						// For 7 or 8 ports the lower block starts at index 4, with a start of 10
						// and 10 extra gaps; k > 4 in the odd loop pairs port 5 with port 4 in the
						// same way.
						Y_Init_Point = (k > 3) ? 10 : 20;

						YOff = (k > 3) ? ((portYOffset - portHeight) * 10) : 0;
						portGraphics[k] = new OadmPortGraphic(
								this,
								multiPortOpticonXOffset + portXOffset * k
										- 6,
								initialYOffset + Y_Init_Point + ((portYOffset - 7) * k + YOff),
								portWidth,
								portHeight,
								(OpticsPortModel) children.get(k));
					}

					YOff = 0;
					port = 0;
					for (int k = 1; k < numChildren; k += 2) {
						Y_Init_Point = (k > 4) ? 10 : 20;
						YOff = (k > 4) ? ((portYOffset - portHeight) * 10) : 0;
						portGraphics[k] = new OadmPortGraphic(
								this,
								multiPortOpticonXOffset + portXOffset * k
										+ 6,
								initialYOffset + Y_Init_Point + ((portYOffset - 7) * port + YOff),
								portWidth,
								portHeight,
								(OpticsPortModel) children.get(k));
						port += 2;
					}
				} else {

					// With 9 or more ports there is no start offset and no extra gap, so rows step
					// down evenly by 2*(portYOffset - 7).
					int YOff = 0;
					int port = 0;

					for (int k = 0; k < numChildren; k += 2) {
						YOff = 0;
						portGraphics[k] = new OadmPortGraphic(
								this,
								multiPortOpticonXOffset + portXOffset * k
										- 6,
								initialYOffset + ((portYOffset - 7) * k + YOff),
								portWidth,
								portHeight,
								(OpticsPortModel) children.get(k));
					}

					YOff = 0;
					port = 0;
					for (int k = 1; k < numChildren; k += 2) {
						YOff = 0;
						portGraphics[k] = new OadmPortGraphic(
								this,
								multiPortOpticonXOffset + portXOffset * k
										+ 6,
								initialYOffset + ((portYOffset - 7) * port + YOff),
								portWidth,
								portHeight,
								(OpticsPortModel) children.get(k));
						port += 2;
					}
				}


		// The ports must already exist here, because the update call forwards the current alarm
		// status to each of them.
		if (hasProvisionedCard()) {
			alarmStore.enablePortAlarmsStatus(
				(ModuleModel)model);
			update(
				alarmStore.getAlarmStatusObservable(),
				alarmStore.getAlarmStatus());
		}//end if card is provisioned

	}
}


/**
 * Gives the tooltip of the first port graphic containing the mouse point, or else the card's own;
 * any exception is logged and null is returned.
 */
public String getTooltipText(MouseEvent e) {
	try {
		for (int k = 0; k < portGraphics.length; k++) {
			if (portGraphics[k].contains(e.getPoint()))
				return portGraphics[k].getTooltipText();
		}
		return super.getTooltipText(e);

	} catch (Exception ex) {
		db.println("exception in getTooltipText: " + ex);
		SDebug.printStackTrace(ex);
		return null;
	}
}


/**
 * The card updates itself first; on an alarm status change each built port is then refreshed from
 * the shared alarm store rather than from arg.
 */
public void update(Observable o, Object arg) {
	super.update(o, arg);
	if (arg instanceof AlarmStatus) {
		if (portGraphics != null) {
			for (int k = 0; k < portGraphics.length; k++) {
				if (portGraphics[k] != null) {
					portGraphics[k].update(o, alarmStore);
				}
			}
		}
	}
}


// Disable port alarms, dispose this graphic and then its port graphics.
public void dispose() {
	// Same condition under which the constructor enabled the port alarms.
	if (hasProvisionedCard()) 
		alarmStore.disablePortAlarmsStatus();
	super.dispose();

	if (portGraphics != null) {
		for (int k = 0; k < portGraphics.length; k++) {
			if (portGraphics[k] != null) {
				portGraphics[k].dispose();
				portGraphics[k] = null;
			}
		}
		// Once the array is null, later update and paintIcon calls skip the ports.
		portGraphics = null;
	}
}


/**
 * Adds the item only when the parent slot lists at least one valid replacement equipment type. It
 * is enabled only if a card change is allowed and the user holds provisioning rights, and its
 * label is the command that actionPerformed matches.
 */
protected void addCustomMenuItems(JPopupMenu menu) {
	IEntityModel model = getModel();
	if (model != null && model instanceof ModuleModel) {
		ModuleModel moduleModel = (ModuleModel) model;
		IEntityModel parent = moduleModel.getParent();
		if (parent instanceof SlotModel) {
			SlotModel sltModel = (SlotModel) parent;
			List changeEqTypeList =
				sltModel.getListOfValidChangeType(
					eEqType.from_int(moduleModel.getEqType()));
			if (changeEqTypeList.size() > 0) {
				menu.addSeparator();
				boolean userIsAuthorized =
				    AbstractPane.isUserAuthorized(
					    moduleModel,
					    SecurityLevel.PROVISIONING);
				menu.add(makeMenuAction("Change Card...", isCardChangeAllowed() && userIsAuthorized));
			}
		}
	}
}


//----------------------------------------- UI handling
public void actionPerformed(ActionEvent e) {
	// Events from sources other than menu items are ignored; menu commands other than Change Card
	// go to the superclass.
	if (e.getSource() instanceof JMenuItem) {

		if (e.getActionCommand().equals("Change Card...")) {

			new ChangeCardDialog(
				JOptionPane.getFrameForComponent(parent),
				(ModuleModel) getModel());
		} else
			super.actionPerformed(e);
	}
}

//----------------------------------------- UI Drawing
protected String getStateString() {
	return ElementDefaults.eqStateToString(this.eqState);
}


public void paintIcon(Component c, Graphics g1, int xOffset, int yOffset) {
	Graphics2D g = (Graphics2D) g1;

	super.paintIcon(c, g, xOffset, yOffset);

	// When pci.is600() is true, only the card itself is painted.
	if ( pci.is600() )
		return;

	// portGraphics is built only for a ModuleModel and is cleared by dispose.
	for (int k = 0; portGraphics != null && k < portGraphics.length; k++) {
		portGraphics[k].drawOnlyOneConnector(g, true, false);

	}
}


}
