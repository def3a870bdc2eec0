/*
 * Provisions path traces for a group of three ports from a single pane. setIfModels replaces the
 * interface list with the chosen interface followed by its group peers, and createJ1PathTrace then
 * builds one J1PathTrace per entry, so ifModels must be set first. displayPathTraceForSelectedPort
 * swaps the active jTrace when the port combo box changes. If there are unapplied edits, the user
 * is asked to confirm first, and declining keeps the current port.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ui.TabbedView;
import sellatix.util.HoLoFactory;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.util.Iterator;
import java.util.List;

/**
 * DS3I support for multiple ports
 */

public class Ds3iSonetJnProvPane extends JnProvPane
{
  private final static String message = "Changes have not been applied yet. Provision next port?";
  private final static int NUM_OF_PORTS = 3;  
  
  private IJTrace j1Trace;

  private IInterfaceModel[] portIfModel;
  private IJTrace[] j1PathTraces; // one j1 path trace for each DS3I
  
  private static final SDebug db = new SDebug("Ds3iSonetJnProvPane");

  public Ds3iSonetJnProvPane(int paneIndex, String labelText,
      INetCircuit circuit, IInterfaceModel[] interfaceModels, boolean[] create, int[] mapping, 
      String[] spans, boolean dirtyProvSans, TabbedView view,
      INetCircuitEnd[] circuitEnds)
  {
    super(paneIndex, labelText, circuit, interfaceModels, create, mapping, spans, dirtyProvSans, view,
        circuitEnds);
  }

  protected void setIfModels(IInterfaceModel[] ifModels)
  {
    // Only the first passed model is used; the remaining entries are rebuilt from that interface's
    // port group.
    this.ifModels = getInterfaceModelsForDs3iPortSet(ifModels[0]);
  }

  /**
   * Returns the interface models of the port group the given interface
   * belongs to, the given interface first.
   * 
   * @param srcIfModel source interface whose peers we are looking for
   */
  private IInterfaceModel[] getInterfaceModelsForDs3iPortSet(IInterfaceModel srcIfModel)
  {
    // If the port model lookup fails, slots 1 and 2 stay null and only the source interface is
    // returned.
    IInterfaceModel[] portSetIfModels = new IInterfaceModel[3];
    portSetIfModels[0] = srcIfModel;
    IPortModel portModel;
    try
    {
      portModel = srcIfModel.getPortModel();
    } catch (AbstractCmsNoSuchEntityException e)
    {
      db.severe("can't find DS3I port model: " + e.getMessage());
      SDebug.printStackTrace(e);
      return portSetIfModels;
    }
    IModuleModel mod = (IModuleModel) portModel.getParent();
    List ports = mod.getPortsInGroup(portModel, 2);
    int index = 1;
    Iterator i = ports.iterator();
    while (i.hasNext())
    {
      IPortModel pm = (IPortModel) i.next();
      // skip the port that was first selected
      if (!pm.equals(portModel))
        portSetIfModels[index++] = pm.getTdmHoModel(HoLoFactory.createFirstHoNum(0));
    }
    
    return portSetIfModels;
  }

  protected boolean supportsFormatChange()
  {
    return true;
  }

  protected void displayPathTraceForSelectedPort()
  {
    boolean goToNextPort = true;
    
    if (isProvPaneDirty())
    { 
      boolean r = SellatixDialog.yesNoDialog(this, message, "Confirm ");
      if (!r) 
      {
        goToNextPort = false;
        // Putting back currentSelectedIndex makes the combo box show the port whose trace is still
        // displayed.
        portBox.setSelectedIndex(currentSelectedIndex);        
      }
    }
   
    if (goToNextPort)
    {
      currentSelectedIndex = portBox.getSelectedIndex();
      jTrace = j1PathTraces[currentSelectedIndex];
      refreshFromModel();
      // The new port's trace was just loaded from the model, so clearing dirty keeps the next
      // switch from prompting.
      setDirty(false);
    }
  }

  protected IJTrace createJ1PathTrace(INetCircuit circuit, boolean needSNCPcheck)
  {
    // All three traces are rebuilt on each call, each wrapping one interface model. The one
    // returned matches currentSelectedIndex, so the trace shown agrees with the combo box
    // selection.
    j1PathTraces = new IJTrace[NUM_OF_PORTS];
    for (int i=0; i<NUM_OF_PORTS; i++)
    {
      IInterfaceModel[] ifArray = new IInterfaceModel[1];
      ifArray[0] = ifModels[i];
      j1PathTraces[i] = new J1PathTrace(ifArray,circuit,needSNCPcheck);
      if (db.on()) db.println("create path trace "+i+", model is "+ifModels[i].getClass().getName());
    }
    return j1PathTraces[currentSelectedIndex];
  }

}
