/*
 * Models a slot that holds pluggable modules. It asks the parent PluggableModel for insertable
 * types at its own index, and hands provisioning to the node's entity table model. It caches its
 * hierarchy numbers and filters port upgrade candidates against what the child PPM supports.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.ui.helper.PluggableHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PluggableSlotModel extends EntityContainer implements IPluggableSlotModel {

  public PluggableSlotModel(
    NodeModelDelegate _p, Entity en, int path, eEqType eqTp,
      eClass eqClass, int lvl)
  {
    super( _p, en, path, eqTp, eqClass, lvl,
           _p.getChildDebug( PluggableSlotModel.class ) );
  }
  
  
  public eEqType[] getPluggableTypeList()
  {
    // The parent must be a PluggableModel, or the cast fails.
    return( (PluggableModel)getParent() ).getPluggableTypeList( getEntityIndex() );
  }

  public void provisionPluggable( eEqType type ) throws ProvisionError, ResourceInUse {
    getNodeModelDelegate().getEntityTableModel().provisionPluggable( this, type );
  }

  public int[] getHierarchyNums()
  {
    if( hierarchyNums == null )
       hierarchyNums = PluggableHelper.getHierarchyNums( this );
    return hierarchyNums;
  }

  /**
   * Example: portEqType 29 is found at index 1, so 30 and 61 are collected and then cut down to
   * the types the PPM reports for this slot's position. A type missing from the array gives an
   * empty list.
   */
  public List getListOfValidUpgradeType( int portEqType) {
    if ( db.on() )
      db.fine( "portEqType=" + portEqType );
    List updateTypeListSpecStandbyPort = new ArrayList();
    // upgradeable port types, in ascending order
    int[] sts = { 28, 29, 30, 61 };
    int idx;

    if ( (idx = Arrays.binarySearch( sts, portEqType)) >= 0) {
      for (int i = idx+1; i < sts.length; i++) {
         updateTypeListSpecStandbyPort.add( new Integer(sts[i]) );
      }
      if ( db.on() )
        db.fine( "updateTypeList1=" + updateTypeListSpecStandbyPort );
      // The first child is taken to be a PpmModel.
      PpmModel ppmModel = (PpmModel)getChildren().get(0);

      List ppmSupportedPortTypes = new ArrayList();
      eEqType[] ppmPortTypes = ppmModel.getAllPPMPortTypeList( getPositionInParent() );
      for ( int i=0; i<ppmPortTypes.length; i++ )
        ppmSupportedPortTypes.add( new Integer(ppmPortTypes[i].value()) );

      if ( db.on() )
        db.fine( "ppmSupportedPortTypes=" + ppmSupportedPortTypes );
      updateTypeListSpecStandbyPort.retainAll( ppmSupportedPortTypes );
    }
    if ( db.on() )
      db.fine( "updateTypeList2=" + updateTypeListSpecStandbyPort );
    return updateTypeListSpecStandbyPort;
  }

  private int[] hierarchyNums = null;
}
