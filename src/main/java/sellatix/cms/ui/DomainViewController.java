/*
 * Represents one map domain as a child view of the network view. Nearly every method delegates to
 * the parent controller, cast to NetworkViewController each time. The panel, vital-stats pane and
 * tabbed view all belong to the parent. createPanel also captures the parent's network map, which
 * localEnterView and localGetSelectedView use later, so createPanel must run before
 * localEnterView. Entering the view sets the title to the domain name and tells the map which
 * domain is shown.
 */
package sellatix.cms.ui;

import sellatix.cms.ui.network.NetworkMap;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.MapDomain;

import javax.swing.JPanel;

public class DomainViewController extends AbstractViewController
{
	public DomainViewController(IViewController parentVC,
								MapDomain domain,
								IUiToolkit ut)
	{
	    // The view is named after the domain at construction, and nameChanged keeps that name
	    // current afterwards.
	    super(parentVC, new ViewName(domain.getName()), ut, db);
	    if (db.on()) db.println("<init>: " + domain.getName());
		this.domain = domain;
	}

	public IVitalStatsPane getVitalStatsPane()
	{
	    if (db.on()) db.println("getVitalStatsPane");
		return ((NetworkViewController)parentVC).getVitalStatsPane();
	}

    public TabbedView getTabbedView()
    {
        if (db.on()) db.println("getTabbedView");
        return ((NetworkViewController)parentVC).getTabbedView();
	}

	public void nameChanged(String newName)
	{
	    if (db.on()) db.println("domain name changed to " + newName);
		// update name in history for back and forward use
		ViewName newViewName = new ViewName(newName);
		// Called while viewName still carries the old label, so the history can be matched against
		// the old name before the relabel below.
		repairHistory(viewName, newViewName);
		// update name in AbstractViewController
		viewName.setLabel(newName);
	}

    protected void localUpdateViewPanel(ViewName destView)
            throws AbstractInvalidViewException,
                   AbstractLeavePageException
    {
        if (db.on()) db.println("localUpdateViewPanel destView is " + destView);
        ((NetworkViewController)parentVC).localUpdateViewPanel(destView);
    }

	protected void localDispose()
	{
	    if (db.on()) db.println("localDispose");
	}
	
	protected void localDestroy()
	{
	    if (db.on()) db.println("localDestroy");
	}

	protected void localEnterView(ViewName destView)
	{
	    if (db.on()) db.println("localEnterView destView is " + destView);
		((NetworkViewController)parentVC).localEnterView(destView);
		setTitleLabel(domain.getName());
		nmap.domainDisplayed(domain);		
	}

	protected void localExitView(ViewName srcView, ViewName destView)
			throws AbstractLeavePageException
	{
        if (db.on()) db.println("localExitView srcView is " + srcView +
                                " destView is " + destView);
		((NetworkViewController)parentVC).localExitView(srcView,destView);
	}


	protected ViewName localGetSelectedView(ViewName destView)
	{
        if (db.on()) db.println("localGetSelectedView destView is " + destView);
		// nmap stays null until createPanel has run, and no selected view is reported before then.
		if (nmap != null)
		{
			return nmap.getSelectedView();
		}
		else
		{
			return null;
		}
	}

	protected javax.swing.JPanel createPanel(ViewName destView)
			throws AbstractInvalidViewException
	{
	    if (db.on()) db.println("createPanel destView is " + destView);
		nmap = ((NetworkViewController)parentVC).getNetworkMap();
		// The domain view shows the parent's root panel rather than a panel of its own.
		return parentVC.getViewPanel(ViewName.ROOT_VIEW);
	}

	protected void throwInvalidViewException(String message) throws AbstractInvalidViewException
	{
		throw new InvalidViewException(message,1);
	}

	////////////////////////////////////////////////////////////////////////////
	// data members
	private MapDomain 				domain			= null;
	private NetworkMap 				nmap			= null;
	private static final SDebug db = new SDebug("DVC");

}
