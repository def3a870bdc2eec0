/*
 * Card graphic for a module whose first child is skipped and whose next children, up to four, are
 * drawn as small optical port graphics in two staggered columns. The card relays alarm updates to
 * its port graphics, lets them supply the tooltip when the mouse is over them, and disposes them
 * with itself. It also offers a Change Card menu entry when the slot accepts other equipment
 * types, and opens a change-card dialog from that entry.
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

public abstract class AbstractOSCCard extends CardGraphic implements ActionListener
{
  /**
   * Index i holds the graphic for child i + 1; stays null when the model is not a ModuleModel.
   */
  protected OSCPortGraphic[] portGraphics = null;

  protected AbstractOSCCard(EntityModel model, AbstractShelfLayout parent, SDebug db)
  {
    super(model, parent, db);

    if ((model instanceof ModuleModel)) {
      List children = model.getChildren();

      int childCount = children.size();

      // Capping at 5 limits the card to four port graphics; for example 7 children become 5,
      // giving graphics for children 1 to 4.
      if (childCount > 4) {
        childCount = 5;
      }

      int portHeight = this.cardPainter.getMiniPortHeight();
      int portWidth = this.cardPainter.getMiniPortWidth();
      int opticonXOffset = this.cardPainter.getMultiPortOpticonXOffset();
      int opticonYSpacing = this.cardPainter.getMiniOpticonYSpacing();
      int opticonYOffset = this.cardPainter.getMiniOpticonYOffset();
      int opticonXSpacing = this.cardPainter.getOpticonXSpacing();

      int oddYOffset = 0;
      int oddRow = 0;

      int evenYOffset = 0;

      // One entry fewer than childCount because child 0 gets no graphic.
      this.portGraphics = new OSCPortGraphic[childCount - 1];

      // Even-indexed ports on the left, odd-indexed ports on the right; child 0 is skipped
      if (childCount < 4)
      {
        // Even-indexed ports step down by (spacing-7) per index, using the index itself. Example:
        // indexes 0 and 2 get y offsets of 80 and 80+2*(opticonYSpacing-7) from opticonYOffset.
        for (int port = 0; port < childCount - 1; port += 2) {
          this.portGraphics[port] = 
            new OSCPortGraphic(this, opticonXOffset + opticonXSpacing * port - 6, 
                               opticonYOffset + 80 + opticonYSpacing * port - 7 * port + evenYOffset, 
                               portWidth, portHeight, 
                               (OpticsPortModel)children.get(port + 1));
        }

        // Odd-indexed ports sit 12 px to the right of the even-indexed ones. oddRow advances by 2 so
        // that ports 1 and 3 line up with rows 0 and 2.
        for (int port = 1; port < childCount - 1; port += 2) {
          this.portGraphics[port] = 
            new OSCPortGraphic(this, opticonXOffset + opticonXSpacing * port + 6, 
                               opticonYOffset + 80 + opticonYSpacing * oddRow - 7 * oddRow + oddYOffset, 
                               portWidth, portHeight, 
                               (OpticsPortModel)children.get(port + 1));

          oddRow += 2;
        }
      } else {
        for (int port = 0; port < childCount - 1; port += 2) {
          this.portGraphics[port] = 
            new OSCPortGraphic(this, opticonXOffset + opticonXSpacing * port - 6, 
                               opticonYOffset + 80 + opticonYSpacing * port - 7 * port + evenYOffset, 
                               portWidth, portHeight, 
                               (OpticsPortModel)children.get(port + 1));
        }

        for (int port = 1; port < childCount - 1; port += 2) {
          this.portGraphics[port] = 
            new OSCPortGraphic(this, opticonXOffset + opticonXSpacing * port + 6, 
                               opticonYOffset + 80 + opticonYSpacing * oddRow - 7 * oddRow + oddYOffset, 
                               portWidth, portHeight, 
                               (OpticsPortModel)children.get(port + 1));

          oddRow += 2;
        }
      }

      // With a provisioned card, port alarm status is enabled for this module and update is fed
      // the current status once, so the ports start with their present alarm state.
      if (hasProvisionedCard()) {
        this.alarmStore.enablePortAlarmsStatus((ModuleModel)model);

        update(this.alarmStore.getAlarmStatusObservable(), 
          this.alarmStore.getAlarmStatus());
      }
    }
  }

  /**
   * The first port graphic containing the mouse point supplies the text; otherwise the card's own
   * tooltip is used. Any exception is logged and yields null.
   */
  public String getTooltipText(MouseEvent e)
  {
    try {
      for (int i = 0; i < this.portGraphics.length; i++) {
        if (this.portGraphics[i].contains(e.getPoint()))
        {
          return this.portGraphics[i].getTooltipText();
        }
      }

      return super.getTooltipText(e);
    } catch (Exception ex) {
      this.db.println("exception in getTooltipText: " + ex);
      SDebug.printStackTrace(ex);
    }
    return null;
  }

  /**
   * After the card handles the update, an AlarmStatus argument is relayed to each port as the
   * card's alarm store, which takes the store branch of the port's update to read its own highest
   * severity.
   */
  public void update(Observable o, Object arg)
  {
    super.update(o, arg);

    if (((arg instanceof AlarmStatus)) && 
      (this.portGraphics != null))
      for (int i = 0; i < this.portGraphics.length; i++)
        if (this.portGraphics[i] != null)
          this.portGraphics[i].update(o, 
            this.alarmStore);
  }

  /**
   * Port alarm status is disabled first, matching the enable in the constructor, then the card and
   * each port graphic are disposed and the array is dropped.
   */
  public void dispose()
  {
    if (hasProvisionedCard()) this.alarmStore.disablePortAlarmsStatus();

    super.dispose();

    if (this.portGraphics != null) {
      for (int i = 0; i < this.portGraphics.length; i++) {
        if (this.portGraphics[i] != null) {
          this.portGraphics[i].dispose();
          this.portGraphics[i] = null;
        }
      }
      this.portGraphics = null;
    }
  }

  /**
   * The entry is added only for a module in a slot that lists at least one valid change type for
   * the module's equipment type. It is enabled only when card change is allowed and the user has
   * provisioning rights.
   */
  protected void addCustomMenuItems(JPopupMenu popup)
  {
    IEntityModel entityModel = getModel();

    if ((entityModel != null) && 
      ((entityModel instanceof ModuleModel))) {
      ModuleModel module = (ModuleModel)entityModel;
      IEntityModel parentModel = module.getParent();

      if (((parentModel instanceof SlotModel)) && 
        (((SlotModel)parentModel).
        getListOfValidChangeType(eEqType.from_int(
        module.getEqType())).size() > 0))
      {
        popup.addSeparator();

        boolean authorized = AbstractPane.isUserAuthorized(module, 
          SecurityLevel.PROVISIONING);

        popup.add(makeMenuAction("Change Card...", (isCardChangeAllowed()) && (authorized)));
      }
    }
  }

  /**
   * Only menu item events are handled: "Change Card..." creates the change-card dialog for this
   * module, and other commands go to the card's own handler.
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    String command;
    if ((source instanceof JMenuItem)) {
      command = e.getActionCommand();

      if (command.equals("Change Card..."))
      {
        ChangeCardDialog changeCardDialog = new ChangeCardDialog(JOptionPane.getFrameForComponent(this.parent), 
          (ModuleModel)getModel());
      }
      else
      {
        super.actionPerformed(e);
      }
    }
  }

  protected String getStateString()
  {
    return ElementDefaults.eqStateToString(this.eqState);
  }

  /**
   * When is600 holds, the icon shows no port connectors; otherwise each port draws a single
   * connector shifted down 3 px.
   */
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    Graphics2D g2d = (Graphics2D)g;
    super.paintIcon(c, g2d, x, y);

    if (this.pci.is600())
    {
      return;
    }

    // portGraphics is null for models that are not a ModuleModel and after dispose.
    for (int i = 0; this.portGraphics != null && i < this.portGraphics.length; i++)
      this.portGraphics[i].drawOnlyOneConnector(g2d, true, false);
  }
}
