/*
 * Draws the module's card face with its Ethernet ports. The constructor stores the given port
 * models and builds one MLPortGraphic per model in a GridBag layout, after an ETHER label. Ports
 * form a row or a column, depending on pci.positionPortsVertically(). AlarmStatus events passed to
 * update recolor the card and then each port, using cardAlarmStore. dispose releases the port
 * graphics before the base class does.
 */
package sellatix.cms.ui.MSIsc100T;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.ui.ml2.MLPortGraphic;
import sellatix.cms.ui.shelf.CardView;
import sellatix.util.SDebug;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MSIsc100TCardView extends CardView
{
  private static final SDebug db = new SDebug("MSIsc100TCardView");
  /**
   * The array passed to the constructor, one entry per Ethernet port; it must not be null, because
   * addPorts reads its length.
   */
  private PortModel[] etherPortModels = null;
  private PortModel[] posPortModels = null;
  /**
   * Index-aligned with etherPortModels: graphic i draws model i.
   */
  private MLPortGraphic[] etherPorts = null;
  private MLPortGraphic[] posPorts = null;
  private boolean isMapper = false;

  public MSIsc100TCardView(ModuleModel moduleModel, PortModel portModels[])
  {
    this(moduleModel, portModels, false);
  }

  public MSIsc100TCardView(ModuleModel moduleModel, PortModel portModels[], boolean mapper)
  {
    super(moduleModel);
    etherPortModels = portModels;
    isMapper = mapper;
    addPorts();
  }

  protected List getPorts()
  {
    return new ArrayList();
  }

  protected void addPorts(boolean orientationVertical)
  {
  }

  protected void addPorts()
  {
    // Lays out label, ports and spacer. With 3 ports in a row: the label is at (0,0), the ports at
    // gridx 1 to 3, and the spacer at (0,1). In a column: the ports are at gridy 1 to 3 and the
    // spacer is at (1,0).
    etherPorts = new MLPortGraphic[etherPortModels.length];
    GridBagConstraints constraints = new GridBagConstraints();
    JPanel spacer = new JPanel();
    if(pci.positionPortsVertically())
      spacer.setPreferredSize(new Dimension(0, 0));
    else
      spacer.setPreferredSize(new Dimension(0, 20));
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0D;
    constraints.weighty = 1.0D;
    constraints.insets = new Insets(2, 3, 2, 2);
    add(new JLabel("ETHER"), constraints);
    addPortsToCard(etherPortModels, etherPorts, constraints);
    if(pci.positionPortsVertically())
    {
      constraints.gridx++;
      constraints.gridy = 0;
      add(spacer, constraints);
      constraints.gridx++;
    } else
    {
      constraints.gridx = 0;
      constraints.gridy++;
      add(spacer, constraints);
      constraints.gridy++;
    }
    repaint();
  }

  /**
   * Port i goes in cell i+1 along the active axis, because cell 0 holds the label; the other
   * coordinate stays as the caller set it.
   */
  private void addPortsToCard(PortModel portModels[], MLPortGraphic portGraphics[], GridBagConstraints constraints)
  {
    for(int i = 0; i < portModels.length; i++)
    {
      PortModel portModel = portModels[i];
      portGraphics[i] = new MLPortGraphic(this, portModel, portModel.getPort());
      if(pci.positionPortsVertically())
        constraints.gridy = i + 1;
      else
        constraints.gridx = i + 1;
      add(portGraphics[i], constraints);
    }

    // Colors the new graphics at once, so ports show their current alarm state before any update
    // arrives.
    updatePortAlarmColor(portModels, portGraphics);
  }

  public void update(Observable o, Object arg)
  {
    // Only AlarmStatus arguments are handled; any other notification is ignored.
    if(arg instanceof AlarmStatus)
    {
      AlarmStatus alarmStatus = (AlarmStatus)arg;
      setAlarmColor(alarmStatus.getHighestSeverity());
      updatePortAlarmColor(etherPortModels, etherPorts);
      updatePortAlarmColor(posPortModels, posPorts);
    }
  }

  private void updatePortAlarmColor(PortModel portModels[], MLPortGraphic portGraphics[])
  {
    // Returns early when either array is null, so calls for a port group that was never built do
    // nothing.
    if(portModels == null || portGraphics == null)
      return;
    for(int i = 0; i < portModels.length; i++)
    {
      PortModel portModel = portModels[i];
      int j = -1;
      // With no alarm status for a port, its graphic keeps its previous color and the gap is only
      // logged.
      IAlarmStatus portAlarmStatus = cardAlarmStore.getEntityAlarmStatus(portModel);
      if(portAlarmStatus != null)
        portGraphics[i].setAlarmState(portAlarmStatus.getHighestSeverity());
      else
      if(db.on())
        db.println(new StringBuffer().append("null portAlarmStatus for port ").append(portModel.getPort()).append(", eqType ").append(portModel.getEqType()).append(", port ").append(j).toString());
    }

  }

  public void paint(Graphics g)
  {
    super.paint(g);
  }

  public void dispose()
  {
    // Null entries are skipped, so a port array that was only partly filled can still be disposed.
    if(etherPorts != null)
    {
      for(int i = 0; i < etherPorts.length; i++)
        if(etherPorts[i] != null)
          etherPorts[i].dispose();

    }
    super.dispose();
  }

}
