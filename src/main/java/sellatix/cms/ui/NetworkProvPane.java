/*
 * A provisioning pane base that takes its model from the tabbed view when none is given, and
 * supplies LeavePageException for leave-page prompts.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IModel;
import sellatix.util.SDebug;

public abstract class NetworkProvPane extends AbstractProvPane
{
	/**
	 * Both debug channels are tagged with AbstractProvPane names.
	 */
	protected static final SDebug db = new SDebug("AbstractProvPane");
	protected static final SDebug dbStack = new SDebug("AbstractProvPane.setDirty-stacktrace");

	public NetworkProvPane(String title, TabbedView view)
	{
		this(title, view.getUiModel(), view);
	}

	public NetworkProvPane(String title, IModel model, TabbedView view)
	{
		super(title, model, view);
	}

	protected AbstractLeavePageException createLeavePageException(String leaveQuestion)
	{
		return(new LeavePageException(leaveQuestion));
	}
}
