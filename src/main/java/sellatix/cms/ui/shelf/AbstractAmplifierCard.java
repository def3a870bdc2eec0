/*
 * Draws an amplifier card on the shelf view as a card graphic plus one small port graphic per
 * optical port of its module, laid out in two staggered columns. Construction builds the ports.
 * For a provisioned card it also asks the alarm store to track port status and applies one initial
 * status update; dispose undoes that tracking before releasing the ports. Alarm updates recolour
 * the card first and then its ports, tooltips prefer the port under the mouse, and the popup menu
 * can offer a card change.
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

abstract public class AbstractAmplifierCard extends CardGraphic implements ActionListener {
  /**
   * Indexed like the module's children, so entry k draws child k; stays null when the model is not
   * a ModuleModel, and is reset to null by dispose.
   */
  protected AmplifierPortGraphic[] portGraphics = null;

  protected AbstractAmplifierCard(EntityModel model, AbstractShelfLayout layout, SDebug debug) {
    super(model, layout, debug);
    addPortGraphics(model);
  }

  /**
   * Builds one port graphic per child of a ModuleModel; any other model leaves portGraphics null,
   * which dispose, update and paintIcon tolerate but getTooltipText does not.
   */
  protected void addPortGraphics(EntityModel modl) {
    if (modl instanceof ModuleModel) {
      List children = modl.getChildren();
      int numChildren = children.size();
      portGraphics = new AmplifierPortGraphic[numChildren];
      int h = cardPainter.getMiniPortHeight();
      int w = cardPainter.getMiniPortWidth();

      int deltaX = cardPainter.getMultiPortOpticonXOffset();
      int alphaYSpacing = cardPainter.getMiniOpticonYSpacing();
      int deltaY = cardPainter.getMiniOpticonYOffset();

      int connSep = cardPainter.getOpticonXSpacing();
      int yShift = 0;
      // even ports are shifted left
      for (int i = 0; i < numChildren; i = i + 2) {
        int index = i;
        // Even port i sits at x = deltaX + connSep*i - 6 and y = deltaY + (alphaYSpacing - 7)*i;
        // for i = 2 that is deltaX + 2*connSep - 6 and deltaY + 2*(alphaYSpacing - 7).
        portGraphics[i] = new AmplifierPortGraphic(this, deltaX + (connSep * i) - 2 - 4, deltaY + ((alphaYSpacing - 7) * i) + yShift, w,
            h, (OpticsPortModel) children.get(index));
      }

      int yShiftBottom = 0;

      // odd ports are shifted right
      for (int i = 0, j = 1; j < numChildren; j = j + 2, i++) {
        int index = j;
        // Odd port j gets x = deltaX + connSep*j + 2, 8 pixels right of where the even formula
        // would put it.
        portGraphics[j] = new AmplifierPortGraphic(this, deltaX + (connSep * j) - 2 + 4,
            deltaY + ((alphaYSpacing - 7) * i) + yShiftBottom, w, h, (OpticsPortModel) children.get(index));
        // Second increment of i per pass; with the header's i++ it keeps i equal to j - 1 (j=1
        // gives 0, j=3 gives 2), so odd port j shares the row of even port j - 1.
        i++;
      }

      if (hasProvisionedCard()) {
        // tell AlarmStore to keep the current port status of this card
        alarmStore.enablePortAlarmsStatus((ModuleModel) modl);
        // we don't want to receive all the card's port colors updates so we
        // don't "register" this object, but we must say the initial update
        update(alarmStore.getAlarmStatusObservable(), alarmStore.getAlarmStatus());
      }
    }
  }

  // when user hovers mouse over this card
  @Override
  public String getTooltipText(MouseEvent aEvent) {
    // The first port whose bounds hold the mouse point supplies the text; any exception is logged
    // and null is returned, so no tooltip is shown.
    try {
      // first, find which child graphic (if any) contains the point
      for (int i = 0; i < portGraphics.length; i++) {
        if (portGraphics[i].contains(aEvent.getPoint())) {
          return portGraphics[i].getTooltipText();
        }
      }

      // else...
      return super.getTooltipText(aEvent);

    } catch (Exception ex) {
      db.println("exception in getTooltipText: " + ex);
      db.printStackTrace(ex);
    }
    return null;
  }

  @Override
  public void update(Observable aEventObservable, Object aAlarmStatusEvent) {
    super.update(aEventObservable, aAlarmStatusEvent); // update card's color
    // Ports are refreshed only for AlarmStatus events and receive the alarm store itself rather
    // than the event object; empty slots are skipped.
    if (aAlarmStatusEvent instanceof AlarmStatus && portGraphics != null) {
      for (int i = 0; i < portGraphics.length; i++) {
        if (portGraphics[i] != null) {
          portGraphics[i].update(aEventObservable, alarmStore);
        }
      }
    }
  }

  @Override
  public void dispose() {
    // Releases the port status tracking that addPortGraphics turned on for a provisioned card,
    // before the card itself is disposed.
    if (hasProvisionedCard()) {
      alarmStore.disablePortAlarmsStatus();
    }

    super.dispose();
    if (portGraphics != null) {
      for (int i = 0; i < portGraphics.length; i++) {
        if (portGraphics[i] != null) {
          portGraphics[i].dispose();
          portGraphics[i] = null;
        }
      }
      portGraphics = null;
    }
  }

  @Override
  protected void addCustomMenuItems(JPopupMenu aPopupMenu) {
    IEntityModel modl = getModel();
    // The item appears only for a module in a slot that lists at least one valid change type for
    // its equipment type, and is disabled unless card change is allowed and the user has
    // provisioning rights.
    if ((modl != null) && (modl instanceof ModuleModel)) {
      ModuleModel module = (ModuleModel) modl;
      IEntityModel parent = module.getParent();
      if (parent instanceof SlotModel) {
        SlotModel slot = (SlotModel) parent;
        if (slot.getListOfValidChangeType(eEqType.from_int(module.getEqType())).size() > 0) {
          aPopupMenu.addSeparator();
          boolean isMemberOfProvisioningGroup = AbstractPane.isUserAuthorized(module, SecurityLevel.PROVISIONING);
          aPopupMenu.add(makeMenuAction("Change Card...", isCardChangeAllowed() && isMemberOfProvisioningGroup));
        }
      }
    }
  }

  @Override
  public void actionPerformed(ActionEvent aEvent) {
    if (aEvent.getSource() instanceof JMenuItem) {
      // Matches the label built in addCustomMenuItems, so both strings must change together;
      // events whose source is not a menu item are ignored.
      if (aEvent.getActionCommand().equals("Change Card...")) {
        new ChangeCardDialog(JOptionPane.getFrameForComponent(parent), (ModuleModel) getModel());
      } else {
        super.actionPerformed(aEvent);
      }
    }
  }

  @Override
  protected String getStateString() {
    return ElementDefaults.eqStateToString(eqState);
  }

  @Override
  public void paintIcon(Component aComponent, Graphics aGraphics, int aX, int aY) {
    Graphics2D g2 = (Graphics2D) aGraphics;
    super.paintIcon(aComponent, g2, aX, aY);

    // On a 600 platform only the card body is painted, with no port connectors on top.
    if (pci.is600()) {
      return;
    }

    for (int i = 0; portGraphics != null && i < portGraphics.length; i++) {
      portGraphics[i].drawOnlyOneConnector(g2, true, false);
    }
  }
}
