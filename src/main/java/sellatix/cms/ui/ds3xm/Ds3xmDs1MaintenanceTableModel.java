/*
 * Table model for the DS1 maintenance rows of a DS3XM card. It renames the second column and makes
 * admin state read-only. Whether loopback and send code can be edited is decided per row from the
 * line's admin state. Loopback is also allowed when slipOOSNoCircuitsThroughCrack holds. Rows that
 * cannot take a loopback always show the loopback attribute for value 0.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.List;

public class Ds3xmDs1MaintenanceTableModel extends Ds3xmMaintenanceTableModel
{
    private static final SDebug db = new SDebug("Ds3xmDs1MaintenanceTableModel");

    public Ds3xmDs1MaintenanceTableModel( INodeModel node, Ds123LineModel[] lineModels )
    {
        super(node, lineModels);
        db.info("<init>");
    }

    protected void setColumnNames() 
    {
        List list = new ArrayList();
        String tmp;
        db.fine("Ds3xmDs1MaintenanceTableModel.setColumnNames()");
        // The inherited names are copied, with only index 1 replaced by "Derived State"; the array
        // length is unchanged.
        for(int i=0; i<columnNames.length; i++) 
        {
            if( i == 1 )
                tmp = "Derived State";
            else
                tmp = columnNames[i];
            list.add(tmp);
        }
        columnNames = (String [])list.toArray(new String[0]);
    }
    protected boolean canEditAdminState(int line)
    {
        return false;
    }
    private boolean slipOOSNoCircuitsThroughCrack(Ds123LineModel lineModel)
    {
        // Returns true only for a line whose admin state is ADMIN_OOS_DSBLD and which has no
        // circuit interfaces. An exception is logged and yields false.
        boolean slip=false;
        try
        {
            slip = (   lineModel.getAdminStateEnum() == eAdminState.ADMIN_OOS_DSBLD 
                    && !lineModel.hasCircuitInterfaces() );
        }
        catch(Exception e)
        {
            db.severe("slipOOSNoCircuitsThroughCrack " + e.toString());
        }
        return(slip);
    }
    protected boolean canEditLoopback( int line )
    {
        // Any exception leaves the result false, so the cell stays read-only.
        boolean admitsLoopbackChange=false;
        try
        {
            if( AdminState.admitsLoopback(model[line].getAdminStateEnum()) )
                admitsLoopbackChange = true;
            else if( slipOOSNoCircuitsThroughCrack(model[line]) ) 
                admitsLoopbackChange = true;
        }
        catch(Exception e)
        {
            db.severe("Exception in Ds3xmDs1MaintenanceTableModel.canEditSendCode " + e);
        }
        return(admitsLoopbackChange);
    }
    protected boolean canEditSendCode( int line )
    {
        boolean admitsSendCodeChange=false;
        try
        {
            if( AdminState.admitsSendCode(model[line].getAdminStateEnum()) )
            {
                admitsSendCodeChange = true;
            }
        }
        catch(Exception e)
        {
            db.severe("Exception in Ds3xmDs1MaintenanceTableModel.canEditSendCode " + e);
        }
        return(admitsSendCodeChange);
    }
    protected  String getLineNumber(int n) throws AbstractCmsNoSuchEntityException
    {
        // n%28 gives the DS1's place in its group of 28; for example, n = 30 yields "DS1 3". The
        // port part comes from getPortDescriptionFor(n).
        int lineNo = (n%28) + 1;
        int p3Num = (n/28) + 1;
        return ("Port " + getPortDescriptionFor(n) + ", DS1 " + lineNo);        
    }
    protected Attribute getLoopback(int row) throws NoSuchInterface, WrongInterfaceType
    {
        db.info("getLoopback() line " + row);
        // loopbackVal caches one attribute per row. When the row cannot take a loopback, it is
        // reset to the value-0 attribute on every call. Otherwise the line's current loopback is
        // read only on first access, so a value edited in the table is kept.
        if( !AdminState.admitsLoopback(getAdminStateFor(row)) 
        &&   !slipOOSNoCircuitsThroughCrack(model[row]) )
        {
            loopbackVal[row] = getAttributeFor(eLoopback.class.getName(), 0 );
        }
        else if( loopbackVal[row] == null )
        {
            eLoopback loopBack = model[row].getLoopback();
            loopbackVal[row] = getAttributeFor(eLoopback.class.getName(), loopBack.value());
        }
        return(loopbackVal[row]);
    }   
}
