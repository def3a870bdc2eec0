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
  private PortModel[] etherPortModels = null;
  private PortModel[] posPortModels = null;
  private MLPortGraphic[] etherPorts = null;
  private MLPortGraphic[] posPorts = null;
  private boolean isMapper = false;

  public MSIsc100TCardView(ModuleModel modulemodel, PortModel aportmodel[])
  {
    this(modulemodel, aportmodel, false);
  }

  public MSIsc100TCardView(ModuleModel modulemodel, PortModel aportmodel[], boolean mapper)
  {
    super(modulemodel);
    etherPortModels = aportmodel;
    isMapper = mapper;
    addPorts();
  }

  protected List getPorts()
  {
    return new ArrayList();
  }

  protected void addPorts(boolean flag)
  {
  }

  protected void addPorts()
  {
    // The graphic array is sized from etherPortModels, so a null model array throws here. POS
    // arrays are never filled, so they stay null.
    etherPorts = new MLPortGraphic[etherPortModels.length];
    GridBagConstraints gridbagconstraints = new GridBagConstraints();
    JPanel jpanel = new JPanel();
    // With vertical layout the spacer panel takes no room; with horizontal layout it adds a
    // 20-pixel gap below the port row.
    if(pci.positionPortsVertically())
      jpanel.setPreferredSize(new Dimension(0, 0));
    else
      jpanel.setPreferredSize(new Dimension(0, 20));
    gridbagconstraints.gridx = 0;
    gridbagconstraints.gridy = 0;
    gridbagconstraints.gridwidth = 1;
    gridbagconstraints.gridheight = 1;
    gridbagconstraints.weightx = 1.0D;
    gridbagconstraints.weighty = 1.0D;
    gridbagconstraints.insets = new Insets(2, 3, 2, 2);
    // The label sits in cell (0,0) and the ports go in the row or column after it, starting at
    // index 1.
    add(new JLabel("ETHER"), gridbagconstraints);
    addPortsToCard(etherPortModels, etherPorts, gridbagconstraints);
    // After the ports, the constraints move one step past the port block and place the spacer
    // there. A second port group added later would then begin after the spacer.
    if(pci.positionPortsVertically())
    {
      gridbagconstraints.gridx++;
      gridbagconstraints.gridy = 0;
      add(jpanel, gridbagconstraints);
      gridbagconstraints.gridx++;
    } else
    {
      gridbagconstraints.gridx = 0;
      gridbagconstraints.gridy++;
      add(jpanel, gridbagconstraints);
      gridbagconstraints.gridy++;
    }
    repaint();
  }

  /**
   * Port i goes to row i+1 (vertical) or column i+1 (horizontal), leaving index 0 for the label.
   * Both arrays must have the same length.
   */
  private void addPortsToCard(PortModel aportmodel[], MLPortGraphic amlportgraphic[], GridBagConstraints gridbagconstraints)
  {
    for(int i = 0; i < aportmodel.length; i++)
    {
      PortModel portmodel = aportmodel[i];
      amlportgraphic[i] = new MLPortGraphic(this, portmodel, portmodel.getPort());
      if(pci.positionPortsVertically())
        gridbagconstraints.gridy = i + 1;
      else
        gridbagconstraints.gridx = i + 1;
      add(amlportgraphic[i], gridbagconstraints);
    }

    updatePortAlarmColor(aportmodel, amlportgraphic);
  }

  public void update(Observable observable, Object obj)
  {
    if(obj instanceof AlarmStatus)
    {
      AlarmStatus alarmstatus = (AlarmStatus)obj;
      // The card colour comes from the alarm status sent in the event. Port colours are read again
      // from the card alarm store.
      setAlarmColor(alarmstatus.getHighestSeverity());
      updatePortAlarmColor(etherPortModels, etherPorts);
      updatePortAlarmColor(posPortModels, posPorts);
    }
  }

  /**
   * Does nothing if either array is null, which always holds for the POS ports. A port with no
   * alarm status keeps its old colour.
   */
  private void updatePortAlarmColor(PortModel aportmodel[], MLPortGraphic amlportgraphic[])
  {
    if(aportmodel == null || amlportgraphic == null)
      return;
    for(int i = 0; i < aportmodel.length; i++)
    {
      PortModel portmodel = aportmodel[i];
      // j is never changed, so the debug line always prints -1 for the second port field.
      int j = -1;
      IAlarmStatus ialarmstatus = cardAlarmStore.getEntityAlarmStatus(portmodel);
      if(ialarmstatus != null)
        amlportgraphic[i].setAlarmState(ialarmstatus.getHighestSeverity());
      else
      if(db.on())
        db.println(new StringBuffer().append("null portAlarmStatus for port ").append(portmodel.getPort()).append(", eqType ").append(portmodel.getEqType()).append(", port ").append(j).toString());
    }

  }

  public void paint(Graphics g)
  {
    super.paint(g);
  }

  public void dispose()
  {
    // Only Ethernet port graphics are disposed, each checked for null, before the superclass
    // releases the card.
    if(etherPorts != null)
    {
      for(int i = 0; i < etherPorts.length; i++)
        if(etherPorts[i] != null)
          etherPorts[i].dispose();

    }
    super.dispose();
  }

}
