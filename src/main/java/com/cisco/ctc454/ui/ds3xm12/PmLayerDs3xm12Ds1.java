package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerDs1NetworkPath;

/**
 * Class that fetches Ds1 Path PMs for the Ds3xm12Card (ie the secondary Ds1 path parameters), 
 * as well as converged Ds1 Network Path PM parameters.
 */
public class PmLayerDs3xm12Ds1 extends PmLayer{
  protected PmLayer pathLayer, pathLayerNet;
  protected int pathCount, numParms, pathCountNet;

  /**
     * Constructor.
     * @param ds1PathModel Model the data is coming from
     */
    public PmLayerDs3xm12Ds1(PmTableModel parent, Ds123LineModel ds1PathModel, int numRegisters) {
        super();
        pathLayer = new PmLayerDs3xm12Ds1Path(parent, ds1PathModel, numRegisters);
        pathLayerNet = new PmLayerDs1NetworkPath(parent, ds1PathModel, numRegisters);
        pathCount = pathLayer.parmCount();
        pathCountNet = pathLayerNet.parmCount();
        // Columns are the path layer parms followed by the network path parms. The counts are read
        // once here, so later changes to a sublayer's count are not seen.
        numParms = pathCount + pathCountNet;
    }
    /**
     * Clears performance data from interface.
     */
    public  void clearStats()
        throws NoSuchInterface, WrongInterfaceType, InternalCommError,
        ConfigError, UnsupportedOperation {
        // Only the card path layer is cleared. Network path PMs are left untouched.
        pathLayer.clearStats();
    }
    public boolean hasFarEnd(){
        return pathLayer.hasFarEnd() || pathLayerNet.hasFarEnd();
    }
    public void setNearEnd(boolean NE){
        pathLayer.setNearEnd(NE);
        pathLayerNet.setNearEnd(NE);
    }
    public void setIntervalType(eIntervalType intervalType){
        pathLayer.setIntervalType(intervalType);
        pathLayerNet.setIntervalType(intervalType);
    }

    /**
     * Method to get the PM value at a given column number.
     * @param col The column number of the value to get.
     * @param row The row to get the value for.
     */    
    public Object getPmValue(int col, int row)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError{
        Object value = null;
        // Columns below pathCount go to pathLayer, and the rest are shifted down. For example,
        // with pathCount 10, column 12 becomes network column 2.
        if(col < pathCount)
            value = pathLayer.getPmValue(col, row);
        else{
            col-=pathCount;
            value = pathLayerNet.getPmValue(col,row);
        }
        return value;
    }
    public String layerLabel(){
        return "DS1";
    }
    /**
     * Method to get the parameter count for the layer.
     * @return The parameter count.
     */    
    public int parmCount(){
        return numParms;
    }
    /**
     * Refreshes the PM data of both path layers.
     */
    public void refreshPmStats(int idx) throws NoSuchInterface, WrongInterfaceType,InternalCommError{
        pathLayer.refreshPmStats(idx);
        pathLayerNet.refreshPmStats(idx);
        // The row counts as coming from the peer card if either layer's data does.
        fromPeerCard = (pathLayer.isFromPeerCard() || pathLayerNet.isFromPeerCard());
    }
    /**
     * Method to get the parameter name at a given column number.
     * @param col The column number of the parameter name to get.
     */
    public String parmName(int col){
        String value;
        // The mapping must match getPmValue so that the names line up with the values.
        if(col < pathCount)
            value = pathLayer.parmName(col);
        else{
            col-=pathCount;
            value = pathLayerNet.parmName(col);
        }
        return value;
    }

    public void setModel(InterfaceModel model){
        pathLayer.setModel(model);
        pathLayerNet.setModel(model);
    }
    /**
     * Clear out any performance data when the interface goes away.
     */
    public void tossData(){
        pathLayer.tossData();
        pathLayerNet.tossData();
        // The peer-card flag is reset along with the data, so an emptied layer does not report
        // peer data.
        fromPeerCard = false;
    }
    
    public void  destroy(){
        pathLayer.destroy();
        pathLayerNet.destroy();
        // The sublayers are destroyed before the superclass is.
        super.destroy();       
    }


}
