/*
 * Acts as the Observer for a list of Observables and either forwards each event to a wrapped
 * observer or holds it back. It is registered with them only while active, so setActive attaches
 * to or detaches from all of them together. While passing is off, a BlockingModeController folds
 * events into an integer state, or they are just counted if none is set.
 */
package sellatix.util;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * <p>
 * Simplifies Observable-Observer maintenance.
 * </p>
 *
 */
public class ObservableManager implements IObservableManager, Observer {
  protected ArrayList observables = new ArrayList();
  protected Observer observer;
  protected boolean active, passing = false;
  /**
   * At -1, events with no controller are not counted; setPassing(false) after passing was on, or a
   * value returned by processBlockedEvent, moves it off -1.
   */
  protected int bmcState = -1;
  protected BlockingModeController bmc = null;

  public ObservableManager(final Observer observer, final boolean active, final Observable[] obsnbls) {
		this.observer = observer;
		this.active = active;
		setObservable(obsnbls);
  }

  public ObservableManager(final Observer observer, final boolean active) {
		this(observer, active, null);
  }

  public void setObservable(final Observable[] obsnbls) {
		if (active) {
	  	// Detaching first makes the old Observables drop this observer before the list is cleared.
	  	setActive(false);
	  	observables.clear();
	  	setActive(true);
		} else {
	  	observables.clear();
		}
		addObservable(obsnbls);
  }

  public void addObservable(final Observable[] obsnbls) {
		if (obsnbls != null) {
	  	for (int i = 0; i < obsnbls.length; i++) {
				addObservable(obsnbls[i]);
	  	}
		}
  }

  public void addObservable(final Observable obsnbl) {
		// Nulls and duplicates are ignored, so each Observable is listed and registered at most
		// once.
		if ((obsnbl != null) && !observables.contains(obsnbl)) {
	  	observables.add(obsnbl);
	  	if (active) {
				obsnbl.addObserver(this);
	  	}
		}
  }

  public void removeObservable(final Observable obsnbl) {
		int index = observables.indexOf(obsnbl);
		if (index >= 0) {
	  	if (active) {
				obsnbl.deleteObserver(this);
	  	}
	  	observables.remove(index);
		}
  }

  public void removeObservable(final Observable[] obsnbls) {
		if (obsnbls != null) {
	  	for (int i = 0; i < obsnbls.length; i++) {
				removeObservable(obsnbls[i]);
	  	}
		}
  }

  public void setActive(final boolean active) {
		if (active == this.active) return;
		this.active = active;
		if (this.active) {
	  	for (int i = 0; i < observables.size(); i++) {
				((Observable)observables.get(i)).addObserver(this);
	  	}
		} else {
	  	for (int i = 0; i < observables.size(); i++) {
				((Observable)observables.get(i)).deleteObserver(this);
	  	}
		}
  }

  public void reset() {
		setActive(false);
		observables.clear();
  }

  public void setBlockingModeController(final BlockingModeController bmc) {
		this.bmc = bmc;
		// A state in use is reset to 0 for the new controller; -1 stays -1.
		if (bmcState != -1) bmcState = 0;
		passing = false;
  }

  public void setPassing(final boolean pass) {
		if (this.passing == pass) return;
		passing = pass;
		if (!passing) {
	  	bmcState = 0;
		}
  }

  public int getBlockingModeControllerState() {
		return(bmcState);
  }

  public void update(final Observable obsbl, final Object event) {
		if (passing) {
	  	observer.update(obsbl, event);
		} else if (bmc != null) {
	  	bmcState = bmc.processBlockedEvent(obsbl, event, bmcState);
		} else if (bmcState != -1) {
	  	bmcState++;
		}
  }
}
