/*
 * Row source for the APC last-modification table. It copies the optical setup model's modification
 * records into an array, which backs the row count and row lookups. APC commands and state queries
 * go straight through to that model. The source observes the model from construction, so every
 * model change makes listeners re-read rows, but the array itself is only replaced when getApcList
 * runs.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OpticsTopology.eApcAdminStatus;
import sellatix.cms.idl.OpticsTopology.eApcProgressStatus;
import sellatix.cms.idl.OpticsTopology.sAPCLastModification;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CannotPerform;
import sellatix.cms.model.DwdmOpticalSetupModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OptLinkModel;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

public class MaintApcDataSource extends AbstractRowDataSource implements Observer
{

    private DwdmOpticalSetupModel dwdmOpticalSetupModel;
    /**
     * Starts empty, so getRowCount returns 0 before the first load. Each successful load swaps in
     * a new array; the array is never edited in place.
     */
    private sAPCLastModification[] ApcList = new sAPCLastModification[0];

    public MaintApcDataSource(DwdmOpticalSetupModel dwdmOpticalSetupModel)
    {
        this.dwdmOpticalSetupModel = dwdmOpticalSetupModel;
        // Registration happens before any load, so model notifications re-fire the table even when
        // no list has been fetched yet.
        this.dwdmOpticalSetupModel.addObserver(this);
    }
    public void runApc() throws Busy, CannotPerform
    {
        dwdmOpticalSetupModel.runApc();
    }
    public void setApcAdminState(eApcAdminStatus st)
    {
        dwdmOpticalSetupModel.setApcAdminState(st);
    }
    /**
     * Collapses the model's admin status to 0 for APC_FORCE_DISABLE and 1 for any other value.
     * MaintApcPane reads 0 as the cue to label its toggle Enable APC.
     */
    public int  getApcAdminState()
    {
        if(dwdmOpticalSetupModel.getApcAdminState() == eApcAdminStatus.APC_FORCE_DISABLE)
            return 0;    //disabled
        else
            return 1;    //enabled
    }
    /**
     * Maps ENDED to 0, ABORTED to 1 and any other status to 2, matching the checks in
     * MaintApcPane.readApcProgressStatus, which shows nothing for 2.
     */
    public int getApcProgressState()
    {
        eApcProgressStatus apcProgressStatus = dwdmOpticalSetupModel.getApcProgressState();
        if(apcProgressStatus == eApcProgressStatus.APC_PROGRESS_ENDED)
            return 0;
        else if (apcProgressStatus == eApcProgressStatus.APC_PROGRESS_ABORTED)
            return 1;
        else return 2;
    }
    public int getApcState()
    {
        return dwdmOpticalSetupModel.getApcState();
    }
    public void getApcList(){
        try
        {
		sAPCLastModification[] list;
		ArrayList ApcListLocal = new ArrayList();
	        list = this.dwdmOpticalSetupModel.getAllApcLastModif();
                for(int i = 0; i < list.length; i++)
                {
                    ApcListLocal.add(list[i]);
                }
                // A fresh array is built each time, so lists handed out earlier by getAllObjects
                // keep showing the old rows.
                ApcList = (sAPCLastModification[])ApcListLocal.toArray(new sAPCLastModification[0]);
        } catch (AbstractCmsIOException e) {
                // On a read failure the previous rows stay in place, and the finally block still
                // fires a change notice.
                if(db.on()) db.finest("Exception in getApcList() " + e);
                return;
        } finally
        {
            fireDataSourceChanged();
        }
    }
    private boolean validSlotPort(OptLinkModel link)
    {
        // Make sure the link site is a valid slot/port
        int site = -1;

        try {
            site = (MaintApcTableColumnRenderer.getSlotInt(
                (NodeModelDelegate) dwdmOpticalSetupModel.getNodeModel(), link.getIndex()));
        } catch (Exception e) {
            // Exception suppressed
            if (db.on()) { // debugging code
                db.println("validSlotPort encountered exception for " + link);
                db.printStackTrace(e);
            }
        }
        // True only when getSlotInt resolves the link's index to a port slot. A missing entity, a
        // non-port entity or any exception leaves -1 and gives false.
        return site != -1;
    }

    /**
     * Release resources
     */
    public void dispose()
    {
        if (db.on()) db.println("MainApcDataSource Dispose");
    }

    public void update(Observable observable, Object object)
    {
        fireDataSourceChanged();
    }

    /**
     * rowNo must lie between 0 and getRowCount()-1; outside that range the array access throws.
     */
    public Object getObjectAtRow(int rowNo)
    {
        return ApcList[rowNo];
    }

    public int getRowCount()
    {
        return ApcList.length;
    }

    /**
     * Return a collection of all the row objects
     */
    public Collection getAllObjects()
    {
	return Arrays.asList(ApcList);
    }

    public NodeModelDelegate getNodeModel()
    {
        return (NodeModelDelegate)dwdmOpticalSetupModel.getNodeModel();
    }
     /**
     * The debug object
     */
    private static final SDebug db = new SDebug("MaintApcDataSource");
}
