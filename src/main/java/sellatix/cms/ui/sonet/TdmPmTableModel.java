/*
 * Extends the generic PM table model for TDM lines by adding BLSR protect high-order paths as
 * extra choices below each line, each wrapped in a LinePathHolder. The mux-index, interface-type
 * and layer hooks below recognise LinePathHolder and defer everything else to the parent. HO path
 * layers are SONET or SDH according to the node's framing type. tossData compares BLSR protection
 * states with the last recorded pair and re-fires and re-selects the view when they differ.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.If.eIfType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.BlsrModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IPathInfo;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.LinePathHolder;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.ui.MuxIndex;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerSdhHoPath;
import sellatix.cms.ui.pm.PmLayerSonetHoPath;
import sellatix.util.HoLoFactory;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Set;

import javax.swing.event.TableModelEvent;

/** 
 * Represent a table model of statistics for lines and ports.
 */
public class TdmPmTableModel extends PmTableModel
{
  /**
   * Last recorded BLSR east and west protection states, starting at 0; tossData compares against
   * and updates them.
   */
  int curEastProtState = 0;
  int curWestProtState = 0;
  private NodeModelDelegate nmd;

  public TdmPmTableModel(TdmLineModel[] lineModels, NodeModelDelegate nmd)
  {
    super(lineModels, nmd);
    this.nmd = nmd;
  }

  /**
   * Overridden so that LO path statistics are only offered for modules of
   * equipment type 232.
   */
  protected PmLayer createPmLayerTdmLo(TdmLoModel portModel)
  {
    // Stays -1 if the module lookup fails, which leads to the null return.
    int eqType = -1;
    try
    {
      eqType = portModel.getModuleModel().getEqType();
    }
    catch (AbstractCmsNoSuchEntityException e)
    {
      if (db.on()) db.println("Error getting module from "+ portModel.toString());
    }
    // any other equipment type gets no LO layer
    if(eqType != 232)
      return null;
    return super.createPmLayerTdmLo(portModel);
  }
  
  protected int getMuxIndex(int ind)
  {
    // With no lines this returns 0; otherwise the index is converted to an HO number using the
    // framing of the first line's node.
    short ret = 0;
    if (lineModels.length > 0)
    {
      // assumes that all lines have the same framing
      ret = HoLoFactory.idlSts2HoNum(lineModels[0].getNodeModel().getFramingType(), ind).getHoNum();
    }

    return ret;
  }
  
  protected String getMediumStr(InterfaceModel mdl)
  {
    try
    {
      // Non-TDM interfaces, medium types other than 0 or 1, and any exception all yield an empty
      // string.
      if(!(mdl instanceof TdmLineModel))
        return "";
      TdmLineModel lm = (TdmLineModel)mdl;
      int mediumType = lm.getLineInfoMediumType();
      
      switch(mediumType)
      {
      case 0:
        return ElementDefaults.getPortMediumString(0);
      case 1:
        return ElementDefaults.getPortMediumString(1);
      default:
        return "";
      }      
    }
    catch (Exception e)
    {
      db.println("Caught exception in getMediumString");
      SDebug.printStackTrace(e);
      return "";
    }
  }
  
  /**
   * The chosen layer is built with this model and numRegisters.
   */
  protected PmLayer createPmLayerTdmHo(LinePathHolder lph)
  {
    // framing type 0 is SONET, anything else SDH
    if(((InterfaceModel)lph.getLineModel()).getNodeModel().getFramingType()==0)
      return new PmLayerSonetHoPath(this,lph,numRegisters);
    else
      return new PmLayerSdhHoPath(this, lph, numRegisters);
  }

  /**
   * All three mux indices are set to the HO number, and the label gets " (switched)" appended.
   */
  class LinePathHolderMuxIndex extends MuxIndex
  {
    LinePathHolderMuxIndex(InterfaceModel m, int i) 
    {
      super(m, i); 
      internalMuxIndex   = new Integer(i);
      externalMuxIndex   = new Integer(i);
      toStringMuxIndex   = new Integer(i);
    } 
      
    public String toString()
    {
      return super.toString() + " (switched)";
    }
  }
  
  /**
   * For a LinePathHolder the index comes from its line and HO number, and i is ignored.
   */
  protected MuxIndex createMuxIndex(Object obj, int i)
  {
    MuxIndex ret = null;
    if(obj!=null && obj instanceof LinePathHolder)
    {
      LinePathHolder lph = (LinePathHolder)obj;
      TdmLineModel lm = lph.getLineModel();
      ret = new LinePathHolderMuxIndex(lm, lph.getHoNum());
    }
    else
      ret = super.createMuxIndex(obj, i); 
    return ret;
  }

  /**
   * A LinePathHolder reports its line's own mux index from the line info, not its HO number.
   */
  protected int getMuxIndex(java.lang.Object obj) throws NoSuchInterface
  {
    int ret = -1;
    if(obj!=null && obj instanceof LinePathHolder)
    {
      ret = ((InterfaceModel)(((LinePathHolder)obj).getLineModel())).getInfo().muxIndex;
    }
    else
      ret = super.getMuxIndex(obj);
    return ret;
  }

  /**
   * A LinePathHolder is always typed SONET_PATH, whatever the framing.
   */
  protected eIfType getEIfType(Object obj) throws NoSuchInterface
  {
    eIfType ret = null;
    if(obj!=null && obj instanceof LinePathHolder)
    {
      ret = eIfType.SONET_PATH;
    }
    else
      ret = super.getEIfType(obj);
    return ret;
  }

  /**
   * Parent choices come first and BLSR protect paths are appended: 3 parent entries plus 2 protect
   * paths gives 5, with the holders at 3 and 4.
   */
  protected Object[] getNextLayer(InterfaceModel lineModel)
  {
    Object[] protArr= super.getNextLayer(lineModel);
    //protArr is sonet/sdh ho path
    if(pci.is310ma() && !pci.isBlsrProtectionSupport())
      return protArr;

    ArrayList  blsrLines = new ArrayList();
    if (pci.isBlsrProtectionSupport())
    {
      blsrLines = getBlsrProtLinesList(lineModel);
    }
    else
    {
      if (db.on()) db.println("BLSR protection is NOT supported");
    }
    if (db.on()) db.println("\ttry blsrlines\tsize is "+blsrLines.size());
    Object[]  retArr = new Object[protArr.length + blsrLines.size()];
    int k = 0;
    for(k=0; k<protArr.length; k++)
    {
      retArr[k] = protArr[k];
    }
    int count = 0;
    for(k = protArr.length; k<retArr.length; k++)
    {
      retArr[k] = (LinePathHolder)blsrLines.get(count++);
    }
    
    return retArr;
  }
  
  /**
   * For each BLSR that references any line, a change in either state fires a header-row event and
   * re-applies the current layer and choice. The stored pair is shared by all BLSRs, so each
   * comparison is against the states last recorded from whichever BLSR changed.
   */
  public synchronized void tossData()
  {  
    super.tossData();
    if (pci.isBlsrProtectionSupport())
    {
      Set blsrs = nmd.getElementModelsDelegate().getBlsrElements();
      BlsrModel[] blsrArr = (BlsrModel[])blsrs.toArray(new BlsrModel[blsrs.size()]);

      for(int i = 0; i< blsrArr.length; i++)
      {       
        for (int j = 0; j < lineModels.length; j++) 
        {
          InterfaceModel lineModel = lineModels[j];
         
          if (blsrArr[i].referencesEntityIndex(lineModel.getIndex()))
          {
            if (((blsrArr[i].getEastProtState()).intValue() != curEastProtState) || 
                 (blsrArr[i].getWestProtState()).intValue() != curWestProtState)
            {
              // The event spans only the header row with type value -100 rather than one of the
              // standard insert, update or delete types.
              this.fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW, 
                TableModelEvent.HEADER_ROW, TableModelEvent.ALL_COLUMNS, 
                -100));  
              setChoice(getCurLayer(),getCurChoice());
              // New states are recorded only after the event and re-selection, so a repeat call
              // with unchanged states fires nothing.
              curEastProtState = (blsrArr[i].getEastProtState()).intValue();
              curWestProtState = (blsrArr[i].getWestProtState()).intValue(); 
            }
          }
        }
      }
    }
  }
  
  /**
   * The node comes from lineModels[0], so at least one line is required. A port matches only if
   * its line is the same object as lineModel; per BLSR, east paths are added before west ones, one
   * holder per HO path.
   */
  protected ArrayList getBlsrProtLinesList(InterfaceModel lineModel)
  {
    ArrayList blsrProtLines = new ArrayList();
    TdmLineModel tdmLineModel = null;
    BlsrModel blsrModel = null;
    NodeModelDelegate localNodeModelDelegate= (NodeModelDelegate)((lineModels[0]).getNodeModel());
    Set blsrs = localNodeModelDelegate.getElementModelsDelegate().getBlsrElements();
    BlsrModel[] blsrArr = (BlsrModel[])blsrs.toArray(new BlsrModel[blsrs.size()]);

    for(int i= 0; i < blsrArr.length; i++)
    {
      try
      {
        blsrModel = blsrArr[i];
        IEntityModel eastPort = blsrModel.getEastProtectEntityModel();
        if(eastPort != null)
        {
          if(eastPort instanceof TdmPortModel)
          {
            TdmPortModel portModel = (TdmPortModel)eastPort; 
            tdmLineModel = portModel.getTdmLineModel();
            if (tdmLineModel == lineModel)
            {
              if (db.on()) db.println("This linemodel matches a BLSR's east protect: "+lineModel );
              IPathInfo[] ho = blsrModel.getEastProtectHoPaths();
              for(int j = 0; j< ho.length; j++)
                {
                  LinePathHolder lhp = new LinePathHolder(
                         tdmLineModel, ho[j]);
                 blsrProtLines.add(lhp);
              }            
            }
          }
        }
      }
      catch (AbstractCmsNoSuchEntityException nse)
      {
      }
      
      // West is in its own try so a missing east entity does not skip the west side; missing
      // entities are skipped silently.
      try
      {
        blsrModel = blsrArr[i];
        IEntityModel westPort = blsrModel.getWestProtectEntityModel();
        if(westPort != null)
        {
          if(westPort instanceof TdmPortModel)
          {
            TdmPortModel portModel = (TdmPortModel)westPort; 
            tdmLineModel = portModel.getTdmLineModel();
            if (tdmLineModel == lineModel)
            {
              if (db.on()) db.println("This linemodel matches a BLSR's west protect: "+lineModel );
              IPathInfo[] ho = blsrModel.getWestProtectHoPaths();
              for(int j = 0; j< ho.length; j++)
                {
                  LinePathHolder lhp = new LinePathHolder(
                        tdmLineModel, ho[j]);
                  blsrProtLines.add(lhp);
              }            
            }
          }
        }
      }
      catch (AbstractCmsNoSuchEntityException nse)
      {
      }
    }
     
    return blsrProtLines;            
  }
  
  /**
   * A LinePathHolder always gets an HO path layer, whatever layer is passed.
   */
  protected PmLayer createPmLayer(eIfType layer, Object choice)
  {
    PmLayer ret = null;

    if(choice!=null && choice instanceof LinePathHolder)
    {
      ret = createPmLayerTdmHo((LinePathHolder)choice);
    }
    else
      ret = super.createPmLayer(layer, choice);
    return ret;
  }
  
} // end of class
