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
   * Element k shows child k+1 of the module model. Child 0 is never given a graphic.
   */
  protected OSCPortGraphic[] portGraphics = null;

  protected AbstractOSCCard(EntityModel paramEntityModel, AbstractShelfLayout paramAbstractShelfLayout, SDebug paramSDebug)
  {
    super(paramEntityModel, paramAbstractShelfLayout, paramSDebug);

    // Ports are laid out only when the model is a ModuleModel; for any other model portGraphics
    // stays null.
    if ((paramEntityModel instanceof ModuleModel)) {
      List localList = paramEntityModel.getChildren();

      int i = localList.size();

      // At most 5 children are used, giving at most 4 port graphics. A module with no children
      // would give a negative array size.
      if (i > 4) {
        i = 5;
      }

      int j = this.cardPainter.getMiniPortHeight();
      int k = this.cardPainter.getMiniPortWidth();
      int m = this.cardPainter.getMultiPortOpticonXOffset();
      int n = this.cardPainter.getMiniOpticonYSpacing();
      int i1 = this.cardPainter.getMiniOpticonYOffset();
      int i2 = this.cardPainter.getOpticonXSpacing();

      int i5 = 0;
      int i6 = 0;

      int i4 = 0;

      this.portGraphics = new OSCPortGraphic[i - 1];

      // Even-indexed ports on the left, odd-indexed ports on the right; child 0 is skipped
      if (i < 4)
      {
        // Even-indexed ports step down by (spacing-7) per index, using the index itself. Example:
        // indexes 0 and 2 get y offsets of 80 and 80+2*(n-7) from i1.
        for (int i3 = 0; i3 < i - 1; i3 += 2) {
          this.portGraphics[i3] = 
            new OSCPortGraphic(this, m + i2 * i3 - 6, 
                               i1 + 80 + n * i3 - 7 * i3 + i4, 
                               k, j, 
                               (OpticsPortModel)localList.get(i3 + 1));
        }

        // Odd-indexed ports sit 12 px to the right of the even-indexed ones. i6 advances by 2 so
        // that ports 1 and 3 line up with rows 0 and 2.
        for (int i3 = 1; i3 < i - 1; i3 += 2) {
          this.portGraphics[i3] = 
            new OSCPortGraphic(this, m + i2 * i3 + 6, 
                               i1 + 80 + n * i6 - 7 * i6 + i5, 
                               k, j, 
                               (OpticsPortModel)localList.get(i3 + 1));

          i6 += 2;
        }
      } else {
        for (int i3 = 0; i3 < i - 1; i3 += 2) {
          this.portGraphics[i3] = 
            new OSCPortGraphic(this, m + i2 * i3 - 6, 
                               i1 + 80 + n * i3 - 7 * i3 + i4, 
                               k, j, 
                               (OpticsPortModel)localList.get(i3 + 1));
        }

        for (int i3 = 1; i3 < i - 1; i3 += 2) {
          this.portGraphics[i3] = 
            new OSCPortGraphic(this, m + i2 * i3 + 6, 
                               i1 + 80 + n * i6 - 7 * i6 + i5, 
                               k, j, 
                               (OpticsPortModel)localList.get(i3 + 1));

          i6 += 2;
        }
      }

      if (hasProvisionedCard()) {
        // Port alarm status is enabled only for provisioned cards; dispose() disables it on the
        // same condition.
        this.alarmStore.enablePortAlarmsStatus((ModuleModel)paramEntityModel);

        // Pushes the current alarm status through update() once, so ports are coloured before the
        // first alarm event arrives.
        update(this.alarmStore.getAlarmStatusObservable(), 
          this.alarmStore.getAlarmStatus());
      }
    }
  }

  /**
   * Returns the tooltip of the first port under the mouse, otherwise the card's tooltip. A
   * failure, including portGraphics being null, returns null.
   */
  public String getTooltipText(MouseEvent paramMouseEvent)
  {
    try {
      for (int i = 0; i < this.portGraphics.length; i++) {
        if (this.portGraphics[i].contains(paramMouseEvent.getPoint()))
        {
          return this.portGraphics[i].getTooltipText();
        }
      }

      return super.getTooltipText(paramMouseEvent);
    } catch (Exception localException) {
      this.db.println("exception in getTooltipText: " + localException);
      SDebug.printStackTrace(localException);
    }
    return null;
  }

  public void update(Observable paramObservable, Object paramObject)
  {
    super.update(paramObservable, paramObject);

    // Each port is given the alarm store itself, which is the kind of argument
    // AbstractOPG.update() handles for alarm severity.
    if (((paramObject instanceof AlarmStatus)) && 
      (this.portGraphics != null))
      for (int i = 0; i < this.portGraphics.length; i++)
        if (this.portGraphics[i] != null)
          this.portGraphics[i].update(paramObservable, 
            this.alarmStore);
  }

  public void dispose()
  {
    // This is done before super.dispose(), which may release the alarm store.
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

  protected void addCustomMenuItems(JPopupMenu paramJPopupMenu)
  {
    IEntityModel localIEntityModel = getModel();

    if ((localIEntityModel != null) && 
      ((localIEntityModel instanceof ModuleModel))) {
      ModuleModel localModuleModel = (ModuleModel)localIEntityModel;
      IEntityModel localIEntityModel2 = localModuleModel.getParent();

      if (((localIEntityModel2 instanceof SlotModel)) && 
        (((SlotModel)localIEntityModel2).
        getListOfValidChangeType(eEqType.from_int(
        localModuleModel.getEqType())).size() > 0))
      {
        paramJPopupMenu.addSeparator();

        boolean bool = AbstractPane.isUserAuthorized(localModuleModel, 
          SecurityLevel.PROVISIONING);

        paramJPopupMenu.add(makeMenuAction("Change Card...", (isCardChangeAllowed()) && (bool)));
      }
    }
  }

  public void actionPerformed(ActionEvent paramActionEvent) {
    Object localObject = paramActionEvent.getSource();
    String str1;
    if ((localObject instanceof JMenuItem)) {
      str1 = paramActionEvent.getActionCommand();

      if (str1.equals("Change Card..."))
      {
        ChangeCardDialog localChangeCardDialog = new ChangeCardDialog(JOptionPane.getFrameForComponent(this.parent), 
          (ModuleModel)getModel());
      }
      else
      {
        super.actionPerformed(paramActionEvent);
      }
    }
  }

  protected String getStateString()
  {
    return ElementDefaults.eqStateToString(this.eqState);
  }

  public void paintIcon(Component paramComponent, Graphics paramGraphics, int paramInt1, int paramInt2)
  {
    Graphics2D localGraphics2D = (Graphics2D)paramGraphics;
    super.paintIcon(paramComponent, localGraphics2D, paramInt1, paramInt2);

    // On 600 platforms no port connectors are drawn over the card icon.
    if (this.pci.is600())
    {
      return;
    }

    // portGraphics is null for models that are not a ModuleModel and after dispose.
    for (int i = 0; this.portGraphics != null && i < this.portGraphics.length; i++)
      this.portGraphics[i].drawOnlyOneConnector(localGraphics2D, true, false);
  }
}
