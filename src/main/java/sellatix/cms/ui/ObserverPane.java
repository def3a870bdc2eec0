package sellatix.cms.ui;

import sellatix.cms.model.IModel;
import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.SDebug;

import java.util.Observable;

/**
 * Abstract pane that provides hooks into using an DsControl that is
 * able to monitor its data source for changes and to appropriately
 * notify doors when interested.
 */
public abstract class ObserverPane extends AbstractPane
{

  /**
   * It can be null until setDataSourceControl is called. Every hook checks for null, so the pane
   * works without data until then.
   */
  private RoDataSourceControl dsControl = null;
  private IObservableManager observableManager;

  /**
   * constructor delegated to subclasses.  A dsControl must be provided
   * but a dataSource can be lazily provided.  This allows
   * the Pane to be constructed but to refer to a data source that
   * takes too long to be constructed within the Pane constructor.
   */
  protected ObserverPane(String tabName, TabbedView par,
                         RoDataSourceControl dsControl )
  {
    this(tabName, null, par, dsControl );
  }

  protected ObserverPane(String tabName, IModel uiModel, TabbedView par)
  {
    this(tabName, uiModel, par, null );
  }

  protected ObserverPane(String tabName, TabbedView par)
  {
    this(tabName, null, par, null );
  }

  protected ObserverPane(String tabName, IModel uiModel, TabbedView par,
                         RoDataSourceControl dsControl )
  {
    super(tabName, uiModel, par );
    setDataSourceControl( dsControl );
  }

  protected IObservableManager getObservableManager()
  {
    return observableManager;
  }

  /**
   * Passing null does not clear observableManager; the old manager stays in use.
   */
  public void setDataSourceControl( RoDataSourceControl dsControl )
  {
    this.dsControl = dsControl;
    if (dsControl != null)
    {
      observableManager = dsControl.getObservableManager();
    }
  }

  /**
   * Stops passing notifications while the page is hidden, so changes are held back instead of
   * causing refreshes.
   */
  public void leavingPage() throws Exception
  {
    if(db.on())
      db.println("setPassing:false");
    if (observableManager != null)
    {
      observableManager.setPassing(false);
    }
  }

  public void enteringPage() throws Exception
  {
    if (observableManager != null)
    {
      // A non-zero state means changes were blocked while the page was away. The data source is
      // refreshed with that state before passing resumes, so the held changes are not applied on
      // top of stale data.
      int controllerState = observableManager.getBlockingModeControllerState();
      if (controllerState != 0 && dsControl != null)
      {
        if(db.on())
          db.println("refreshing data source:"+controllerState);
        dsControl.refreshFromModel(controllerState);
      }
      observableManager.setPassing(true);
      if(db.on())
        db.println("setPassing:true");
    }
  }

  /** Refreshes the underlying data source. */
  public void refresh()
  {
    try
    {
      if( dsControl != null )
        dsControl.refreshFromModel();
    }
    catch (Exception e)
    {
      SDebug.printStackTrace(e);
      ErrorMsg.displayError( this, CEMC.EID_FAIL_REFRESH );
    }
  }

  /**
   * dispose dsControl and observableManager
   */
  public void dispose()
  {
    // The data source is disposed first, then the manager is reset so no pending notification
    // reaches a disposed source.
    if( dsControl != null )
    {
      dsControl.disposeDataSource();
    }
    if (observableManager != null)
    {
      // pending control should be stopped
      observableManager.reset();
    }
    super.dispose();
  }

  /**
   * modification change message arrives through this method
   */
  public void changeMessage(Observable observable, Object arg)
  {
    try
    {
      if (dsControl != null)
        dsControl.refreshFromModel();
    }
    catch (Exception e)
    {
      SDebug.printStackTrace(e);
      ErrorMsg.displayError( this, CEMC.EID_FAIL_REFRESH );
    }
  }

  /**
   * deletion message arrives through this method
   */
  public void deleteMessage(Observable observable, Object arg)
  {
    try
    {
      if (dsControl != null)
        dsControl.refreshFromModel();
    }
    catch (Exception e)
    {
      SDebug.printStackTrace(e);
      ErrorMsg.displayError( this, CEMC.EID_FAIL_REFRESH );
    }
  }

  /**
   * class-modification change message arrives through this method
   */
  public void structureChangeMessage(Observable observable, Object arg)
  {
    try
    {
      if (dsControl != null)
        dsControl.refreshFromModel();
    }
    catch (Exception e)
    {
      SDebug.printStackTrace(e);
      ErrorMsg.displayError( this, CEMC.EID_FAIL_REFRESH );
    }
  }

}
