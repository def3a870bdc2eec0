/*
 * Supplies the rows of the port setup table as an array of sNodeSetupPort records fetched from a
 * DwdmOpticalSetupModel. startONS asks the model to run its setup, and getOpticalLinkList reloads
 * the rows and then notifies listeners through fireDataSourceChanged. Only that reload replaces
 * the row array: the Observer registration leaves it alone, because update has an empty body.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.idl.OpticsTopology.sNodeSetupPort;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CannotPerform;
import sellatix.cms.model.DwdmOpticalSetupModel;
import sellatix.cms.model.FeatureUnsupported;
import sellatix.cms.model.MissingEquipment;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

/**
 * AnsPathDataSource<br>
 *
 */
public class AnsPathDataSource  extends AbstractRowDataSource implements Observer
{

    private DwdmOpticalSetupModel dwdmOpticalSetupModel;
    /**
     * Starts empty, so the row count is 0 until the first successful reload.
     */
    private sNodeSetupPort[] OptLinkList = new sNodeSetupPort[0];
 
    private static final SDebug db = new SDebug( "OnsPathDataSource" );

    /************************************************************************/
    public AnsPathDataSource( DwdmOpticalSetupModel dwdmOPL )
    {
        dwdmOpticalSetupModel = dwdmOPL;
        dwdmOpticalSetupModel.addObserver(this);

    }
    /************************************************************************/
    public void startONS() throws MissingEquipment, FeatureUnsupported, Busy, CannotPerform
    {
       // Exceptions from the model's setup pass straight to the caller, and the rows are not
       // reloaded here.
       dwdmOpticalSetupModel.ansSetUp();
    }
    
    /************************************************************************/
    /************************************************************************/
    /************************************************************************/ 
    public void getOpticalLinkList() 
    {
        try
        {
            // If this fetch throws, OptLinkList is not assigned and the previous rows stay.
            sNodeSetupPort[] tmpOptLinkList = dwdmOpticalSetupModel.getNodeSetupPorts();
            ArrayList opLinkList = new ArrayList();
            
            
            for (int i = 0; i < tmpOptLinkList.length; i++)
                opLinkList.add(tmpOptLinkList[i]);
 
            // Copying through the list gives a new array, so lists that getAllObjects returned
            // earlier keep the old rows.
            OptLinkList = (sNodeSetupPort[]) opLinkList.toArray( new sNodeSetupPort[0] );
        }
        catch( AbstractCmsIOException e )
        {
            if( db.on() )
                db.finest( "Exception in getOpticalLinkList() " + e );
            return;
        }
        catch(    CannotPerform e )
        {
            if( db.on() )
                db.finest( "Exception in getOpticalLinkList() " + e );
            return;
        }
        finally
        {
            // Runs on success and after either caught exception, so listeners are notified even
            // when the rows did not change.
            fireDataSourceChanged();
        }
         
    }
    /************************************************************************/

    public void dispose()
    {
        if( db.on() )
            db.println( "AnsPathDataSource Dispose" );
    }

    public void update( Observable o, Object arg )
    {
    }
    
    public Object getObjectAtRow( int row )
    {
   
            // Callers must pass a row from 0 to getRowCount()-1; any other row throws
            // ArrayIndexOutOfBoundsException.
            return OptLinkList[row];
    }
    public int getRowCount()
    {
        return OptLinkList.length;
    }
    public Collection getAllObjects()
    {
        return Arrays.asList( OptLinkList );
    }

    public NodeModelDelegate getNodeModel()
    {
        return (NodeModelDelegate) dwdmOpticalSetupModel.getNodeModel();
    }
}
