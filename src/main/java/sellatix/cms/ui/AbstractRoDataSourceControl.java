package sellatix.cms.ui;

import sellatix.util.IObservableManager;

/** The abstract class for other classes that implement a read-only data source control.
 */
public abstract class AbstractRoDataSourceControl implements RoDataSourceControl
{
	protected IObservableManager dscObservableManager = null;

	/** Nothing to dispose by default. */
	public void disposeDataSource()
	{
	}

	public void refreshFromModel(int param) throws Exception
	{
		// Every index refreshes everything.
		refreshFromModel();
	}
}
