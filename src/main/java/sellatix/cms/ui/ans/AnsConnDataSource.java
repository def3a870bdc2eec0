/*
 * Serves the rows of the optical link table and carries out create and delete requests for optical
 * links on a node. Links reported by the OpticalPatchCordModel are kept apart from links created
 * locally and not yet sent. Both sets are merged through the current state filter into the list
 * that the table reads. Once init has been called, the source observes the patch cord model and
 * reloads the links on every notification, until dispose stops that. Each change to the lists ends
 * in updateTable, which rebuilds the filtered list and tells listeners the data changed.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CannotPerform;
import sellatix.cms.model.DuplicatedPatchCord;
import sellatix.cms.model.EndPointInUse;
import sellatix.cms.model.EndPointIncompatible;
import sellatix.cms.model.FeatureUnsupported;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OptLinkModel;
import sellatix.cms.model.OpticalPatchCordModel;
import sellatix.cms.model.OpticsPortModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AnsConnDataSource extends AbstractRowDataSource implements
        Observer
{
    /**
     * Model that supplies, creates and deletes the node's optical links and whose notifications
     * trigger reloads.
     */
    private OpticalPatchCordModel optPatchCordModel = null;

    /**
     * Guards init so the first load and observer registration happen only once, until dispose
     * clears it.
     */
    private boolean inited;

    /**
     * Links as last read from the patch cord model; replaced wholesale on each reload.
     */
    private List optLinkList;

    /**
     * Links created locally through createDummyOptLink; they exist only in this list until sent or
     * deleted.
     */
    private List optCTCLinkList;

    /**
     * The rows the table shows: the two lists above, filtered by filterId and rebuilt by
     * updateFilteredList.
     */
    private List optFiltLinkList;

    /**
     * State to show; LINK_UNDEFINED means no filtering.
     */
    private OptLinkStats filterId;

    private final static SDebug db = new SDebug("AnsConnDataSource");

    private NodeModelDelegate nmd = null;

    public AnsConnDataSource(OpticalPatchCordModel csmrmi)
    {
        inited = false;
        optLinkList = new ArrayList();
        optCTCLinkList = new ArrayList();
        optFiltLinkList = new ArrayList();
        filterId = OptLinkStats.LINK_UNDEFINED;

        this.optPatchCordModel = csmrmi;
        // The node model must be a NodeModelDelegate or the constructor throws. It is used for
        // shelf layout when naming endpoints and as a guard on observer registration.
        nmd = (NodeModelDelegate) optPatchCordModel.getNodeModel();
    }

    public void init()
    {
        if (!inited)
        {
            getOpticalLinkList();
            regForEvent();
            inited = true;
        }
    }

    private void regForEvent()
    {
        if ((nmd != null) && (optPatchCordModel != null))
        {
            optPatchCordModel.addObserver(this);
        }
    }

    private void unRegForEvent()
    {
        if ((nmd != null) && (optPatchCordModel != null))
        {
            optPatchCordModel.deleteObserver(this);
        }
    }

    /**
     * Sends the link to the patch cord model, passing the To endpoint before the From endpoint. On
     * success only the local copy is dropped, since the reloaded list will carry the link back.
     * Each of the five listed failures becomes a CTCUserException naming both endpoints.
     */
    public void createOptLink(OptLinkModel optLnkObj) throws CTCUserException
    {
        try
        {
            optPatchCordModel.addOpticalLink(
                    optLnkObj.getTo(), optLnkObj.getFrom());

            // remove from only local list as CMS will inform us about the new
            // optLinkModel
            optCTCLinkList.remove(optLnkObj);
        }
        catch (FeatureUnsupported e)
        {
            throw new CTCUserException(
                    "Feature Unsupported for Optical link :\n"
                            + fullPatchName(optLnkObj));
        }
        catch (NoSuchInterface e)
        {
            throw new CTCUserException("NoSuchInterface for Optical link :\n"
                    + fullPatchName(optLnkObj));
        }
        catch (EndPointInUse e)
        {
            throw new CTCUserException("EndPointInUse for Optical link :\n"
                    + fullPatchName(optLnkObj));
        }
        catch (EndPointIncompatible e)
        {
            throw new CTCUserException("EndPointIncompatible for Optical link :\n"
                            + fullPatchName(optLnkObj));
        }
        catch (DuplicatedPatchCord e)
        {
            throw new CTCUserException("DuplicatedPatchCord for Optical link :\n"
                            + fullPatchName(optLnkObj));
        }
        finally
        {
            // This runs whether or not the call succeeded, so the passed object always ends with
            // the LINK_FAIL state.
            optLnkObj.UpdateOptLink(OptLinkStats.LINK_FAIL);
        }
    }

    /**
     * Joins both endpoint names as "from -> to", or returns "N/A" if naming either endpoint
     * throws.
     */
    private String fullPatchName(OptLinkModel optLnkObj)
    {
        try
        {
            return getPatchName( nmd, optLnkObj.getFromPortModel())
            		+ " -> "
            		+ getPatchName( nmd, optLnkObj.getToPortModel());
        }
        catch (Exception e)
        {
            return "N/A";
        }
    }
    
    /**
     * Gives the same endpoint text as AnsConnColumnRenderer. For example, a single-shelf node
     * gives "Slot 5 (type),Port 3 (port type)", and a multishelf node adds "Shelf n," in front.
     */
    public String getPatchName(NodeModelDelegate controller, PortModel pm)
    {
		StringBuffer label = new StringBuffer(50);
	
		if ( controller.isMultishelf() )
		{
		    // We need to print the card as well as the shelf id
		    label.append("Shelf ").append( pm.getShelfId()).append( "," );
		}
	
		label.append("Slot ").append(pm.getSlot()).append(" ").append( "(" );
		label.append( pm.getModuleModel().getEqTypeName());
		label.append("),");
	
		label.append("Port ");
	
	    if (pm instanceof OpticsPortModel)
	    {
	    	try
	    	{
	    		label.append( pm.getPort() ).append(" (");
		    	label.append( ((OpticsPortModel)pm).getOpticsLineModel().getPortTypeString());
		    	label.append( ")" );
	    	}
	    	catch (Exception e)
	    	{
	    		label.append("N/A");
	    	}
	    }
	    else
	    	if (pm instanceof PortModel)
	    	{
		    	EntityCellRenderer renderer = new EntityCellRenderer(); 
		    	label.append( renderer.getPortString( pm, false ) ); 
	    	}
	    	
       return label.toString();
    }
	

    /**
     * The OptLinkModel constructor takes the To endpoint before the From endpoint.
     */
    public void createDummyOptLink(int from, int to)
    {
        OptLinkModel newOpticalLinkModel = new OptLinkModel(
                optPatchCordModel, to, from);
        optCTCLinkList.add(newOpticalLinkModel);
        // refresh the table
        updateTable();
    }

    /**
     * Observation is paused while the list reloads and is always restored in finally, so a failed
     * reload does not leave the source deaf to later changes. Failures are wrapped in
     * AnnotatedException.
     */
    public void updateAll() throws AnnotatedException
    {

        try
        {
            unRegForEvent();
            getOpticalLinkList();
        }
        catch (Exception e)
        {
            throw new AnnotatedException("Unable to updateAll", e);
        }
        finally
        {
            regForEvent();
        }
    }

    public void updateTable()
    {
        updateFilteredList();
        fireDataSourceChanged();

    }

    /**
     * Links known to the model are deleted there, while local links are only removed from the
     * local list. A Busy failure is rethrown as a new Busy and any other failure is wrapped in
     * AnnotatedException; the table is not refreshed here.
     */
    public void deleteOptLink(OptLinkModel optLnkObj2Delete)
            throws AnnotatedException, Busy
    {
        Exception ex = null;

        try
        {
            if (!optLnkObj2Delete.isCtcLocal())
            {
                optPatchCordModel.deleteOpticalLink(optLnkObj2Delete.getTo(),
                        optLnkObj2Delete.getFrom());
            }
            else
            {
                optCTCLinkList.remove(optLnkObj2Delete);
            }

        }
        catch (Exception e)
        {
            ex = e;
        }

        if (ex != null)
        {
            if (ex instanceof Busy)
            {
                throw new Busy("Unable to delete Optical Line");
            }
            else
            {
                throw new AnnotatedException("Unable to delete Optical Line",
                        ex);
            }
        }
    }

    /**
     * Removes only the first local link whose From and To both match; with no match nothing
     * changes.
     */
    public void deleteLocalOptLink(int from, int to)
    {

        OptLinkModel optLnkModel2Delete = null;
        Iterator optCTCLkItr = optCTCLinkList.iterator();
        while (optCTCLkItr.hasNext())
        {
            OptLinkModel candidate = (OptLinkModel) optCTCLkItr.next();
            if ((candidate.getFrom() == from)
                    && (candidate.getTo() == to))
            {
                optLnkModel2Delete = candidate;
                break;
            }
        }

        if (optLnkModel2Delete == null)
        {
            return;
        }
        else
        {
            optCTCLinkList.remove(optLnkModel2Delete);
            return;
        }
    }

    public void deleteOptLink(AnsConnTableModel model, int[] rows)
    {

        if (rows.length == 0)
        {
            return;
        }

        // All row objects are read before anything is deleted, so every row index is resolved
        // against the same table contents.
        List opticalLnkList2Delete = new ArrayList();
        for (int i = 0; i < rows.length; i++)
            opticalLnkList2Delete.add((OptLinkModel) model.getValueAt(rows[i],
                    0));

        Iterator iterator = opticalLnkList2Delete.iterator();

        while (iterator.hasNext())
        {
            // A failure on one link is logged and the loop moves on, so the other selected links
            // are still deleted.
            try
            {
                Exception ex = null;
                OptLinkModel optLnkObj2Delete = (OptLinkModel) iterator.next();

                try
                {
                    if (!optLnkObj2Delete.isCtcLocal())
                    {
                        optPatchCordModel.deleteOpticalLink(
                                optLnkObj2Delete.getTo(),
                                optLnkObj2Delete.getFrom());
                    }
                    else
                    {
                        optCTCLinkList.remove(optLnkObj2Delete);
                    }

                }
                catch (Exception e)
                {
                    ex = e;
                }

                if (ex != null)
                {
                    if (db.on())
                    {
                        db
                                .println("Unable to removeOpticalLink: "
                                        + ex);
                    }

                    SDebug.printStackTrace(ex);
                }
            }
            catch (Exception ex)
            {
                db.finest("exception in deleteOptLink" + ex);
            }
        }
        try
        {
            // One reload at the end refreshes the table for all the deletions at once.
            updateAll();
        }
        catch (Exception ex)
        {
            if (db.on())
            {
                db.println("Unable to removeOpticalLink: "
                        + ex);
            }

            SDebug.printStackTrace(ex);
        }
    }

    public void calculateAutomaticOpticalLinkList() throws FeatureUnsupported,
            CannotPerform
    {
        optPatchCordModel.createAutomaticOpticalLinks();
    }

    public void getOpticalLinkList()
    {
        OptLinkModel optLinkModel;

        try
        {
            // The fetch happens before the clear, so a failing fetch keeps the previous link list.
            // updateTable in finally runs on both the success and the failure path.
            OptLinkModel[] optLnkModelArr = optPatchCordModel
                    .getAllOptLinkModel();

            optLinkList.clear();
            for (int i = 0; i < optLnkModelArr.length; i++)
            {
                optLinkModel = optLnkModelArr[i];
                optLinkList.add(optLinkModel);
            }
        }
        catch (FeatureUnsupported e)
        {
            db.println("Caught FeatureUnsupported in getOpticalLinkList()");
            if (db.on())
            {
                SDebug.printStackTrace(e);
            }
            return;
        }
        catch (AbstractCmsIOException e)
        {
            db.finest("Exception in getOpticalLinkList() " + e);
            return;
        }
        finally
        {
            updateTable();
        }

    }

    /**
     * Takes effect at once by rebuilding the filtered rows.
     */
    public void setFilter(OptLinkStats filterId)
    {
        this.filterId = filterId;
        updateTable();
    }

    public void dispose()
    {
        if (db.on())
        {
            db.println("OnsConndataSource Dispose");
        }

        unRegForEvent();
        inited = false;
    }

    /**
     * Observer callback from the patch cord model; any reload failure is only logged, and only
     * when debugging is on.
     */
    public void update(Observable o, Object arg)
    {

        if (db.on())
        {
            db.println("OnsModel::update");
        }

        try
        {
            updateAll();
        }
        catch (Exception qe)
        {
            if (db.on())
            {
                db.println("updateAll(): exception" + qe);
            }
        }
    }

    //Implement the RowDataSource Methods
    public Object getObjectAtRow(int row)
    {
        // Row numbers index the filtered list, not the full link lists.
        return optFiltLinkList.get(row);
    }

    public int getRowCount()
    {
        return optFiltLinkList.size();
    }

    public Collection getAllObjects()
    {
        return optFiltLinkList;
    }

    /**
     * Model links are added first, then local ones, and each is kept when its state matches
     * filterId or when the filter is LINK_UNDEFINED. For example, with a filter value of 2 only
     * links whose state value is 2 remain.
     */
    private void updateFilteredList()
    {
        optFiltLinkList.clear();

        for (int i = 0; i < optLinkList.size(); i++)
        {
            OptLinkModel optLnkObj = (OptLinkModel) optLinkList.get(i);

            if (optLnkObj.getOptLnkState().value() == filterId.value())
            {
                optFiltLinkList.add(optLnkObj);
            }
            else if (filterId.value() == OptLinkStats.LINK_UNDEFINED
                    .value())
            {
                optFiltLinkList.add(optLnkObj);
            }
        }

        for (int i = 0; i < optCTCLinkList.size(); i++)
        {
            OptLinkModel optLnkObj = (OptLinkModel) optCTCLinkList.get(i);

            if (optLnkObj.getOptLnkState().value() == filterId.value())
            {
                optFiltLinkList.add(optLnkObj);
            }
            else if (filterId.value() == OptLinkStats.LINK_UNDEFINED
                    .value())
            {
                optFiltLinkList.add(optLnkObj);
            }
        }
    }
}
