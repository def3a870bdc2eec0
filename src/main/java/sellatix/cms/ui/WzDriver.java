package sellatix.cms.ui;

import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.util.SDebug;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;

import java.lang.reflect.InvocationTargetException;
import java.util.Observer;

import javax.swing.SwingUtilities;

public class WzDriver implements ProgressDialogControl {

	private WzDialog dialog;
	private int driveCount;
	private int driveOffset;
	private int pageCount;
	private int progress;
	private int progressRange;
	private Runnable resetDialog;
	private Runnable nextPage;
	private Runnable finishDialog;
	private Thread executeThread;
	private boolean interrupted = false;
	private Exception storedException = null;

	/**
	 * 
	 * @param dialog
	 * @param driveCount the number of times to drive the dialog through
	 * @param driveOffset the number added to the drive numbers shown in the progress text
	 */
	public WzDriver(WzDialog dialog, int driveCount, int driveOffset) {
		this.dialog = dialog;
		this.driveCount = driveCount;
		this.driveOffset = driveOffset;
		pageCount = dialog.getPageCount();
		progress = 0;
		// Worked example: 3 drives over a 4-page dialog give a range of 12, so each page advances
		// progress by about 8 percent. Zero drives or zero pages make the range 0.
		progressRange = driveCount * pageCount; // one progress step per page for each drive

		/*
		 * Updating the dialog must always be done on the EDT.
		 */
		resetDialog =
			new Runnable() {
				public void run() {
					dialog.popEntireStack();
				}
			};
		nextPage =
			new Runnable() {
				public void run() {
					dialog.next();
				}
			};
		finishDialog =
			new Runnable() {
				public void run() {
					dialog.finish();
				}
			};
	}

	/** 
	 * Drives the dialog through all its pages driveCount times, reporting the current
	 * page name and the progress (0-100) to the observer.
	 */
	public void executeTask(Observer observer) throws Exception {

		if (db.on)
			db.println("replay: about to start: driveCount = " + driveCount + ", pageCount = " + pageCount);

		// Kept so the thread running the task is known. The EDT work below blocks this thread and
		// not the GUI.
		executeThread = Thread.currentThread();

		long now = -1;
		
		try {
			if (db.on) {
				now = System.currentTimeMillis();
				db.println("In start of Apply ");
			}				
			// Go through the entire dialog this many times
			for (int driveNum = 1; driveNum <= driveCount; driveNum++) {

				// Worked example: drive 2 with offset 3 and 5 drives reads " (5 of 8)". The offset
				// lets several drivers show one continuous count.
				String driveString = " (" + (driveNum + driveOffset) + " of " + (driveCount + driveOffset) + ")";

				if (db.on)
					db.println("run: about to reset: driveNum = " + driveNum);
				// Reset the dialog
				SwingUtilities.invokeAndWait(resetDialog);
				// Checked after each EDT call so that stop() from another thread ends the run at
				// the next page boundary. If stop(Exception) stored an exception, it is thrown
				// here.
				if (shouldStop()) {
					return;
				}

				// Go through all of the panes but the last one, which is finished instead
				for (int paneNum = 1; paneNum < pageCount; paneNum++) {
					if (db.on() ){
						db.println( "*Driver "+paneNum+"/"+pageCount+"\t"+dialog.getPageName() );
					}
					observer.update(null, dialog.getPageName() + driveString);
					if (db.on)
						db.println("run: invoking next on page " + dialog.getPageName());
					SwingUtilities.invokeAndWait(nextPage);
					if (shouldStop()) {
						return;
					}
					// The progress update comes after next() returns, so the percentage counts
					// pages already left.
					observer.update(null, incrementProgress());
					nap();
					if (shouldStop()) {
						return;
					}
				}
				observer.update(null, dialog.getPageName() + driveString);
				if (db.on)
					db.println("run: invoking finish on page " + dialog.getPageName());
				// A stop is checked right after finish(). If finish() fails, it calls stop(e), and
				// that exception is thrown here.
				SwingUtilities.invokeAndWait(finishDialog);
				if (shouldStop()) {
					return;
				}
				observer.update(null, incrementProgress());
				nap();
			}
			if (db.on)
				db.println("Total Time " + (System.currentTimeMillis() - now));

		}
		// If interrupted while waiting on the EDT, stop immediately
		catch (InterruptedException e) {
			if (db.on)
				db.println("run: caught InterruptedException");
			throw e;
		}
		// If an exception occurs during an invokeAndWait, stop immediately
		catch (InvocationTargetException e) {
			if (db.on)
				db.println("run: caught InvocationTargetException");
			// Unwraps the exception thrown on the EDT, so callers see the dialog's own failure and
			// not the reflection wrapper.
			throw (Exception) e.getTargetException();
		} finally {
			if (db.on)
				db.println("run: cleaning up");
			// Mark the driver as finished
			dialog.setDriver(null);

		}

	}

	public String getResultString(Exception exception) {
		throw new DeprecatedMethodCalled("ProgressDialogControl.getResultString(Exception)");
	}

	synchronized public ProgressDialogResult getResult(Exception exception) {
		// Returns null after any stop, so a stopped run reports no result string.
		return interrupted ? null : new ProgressDialogResult(dialog.getResultString(exception));
	}

	synchronized public void stop(Exception exception) {
		storedException = exception;
		interrupted = true;
	}

	synchronized public void stop() {
		interrupted = true;
	}

	public boolean stopRequired() {
		return interrupted;
	}

	public void suspend() {
	}

	public void resume() {
	}

	/**
	 * Synchronized like stop(), so interrupted and storedException are read as one consistent
	 * pair.
	 */
	private synchronized boolean shouldStop() throws Exception {
		boolean stop = false;
		if (interrupted) {
			if (db.on)
				db.println("shouldStop: driver was interrupted");
			stop = true;
			// If an exception was set when the driver was stopped
			if (storedException != null) {
				throw storedException;
			}
		}
		return stop;
	}

	private Integer incrementProgress() {
		// Integer arithmetic: multiplying before dividing keeps the percentage exact. The last
		// page gives exactly 100. A zero progressRange would throw ArithmeticException.
		return new Integer(++progress * 100 / progressRange);
	}

	private static int napTime = 100;

	/**
	 * A short pause between pages. A zero or negative napTime skips the pause.
	 */
	private void nap() {
		try {
			if (napTime > 0) {
				Thread.sleep(napTime);
			}
		} catch (InterruptedException e) {
			// No problem if interrupted in the middle of a nap
			db.finest("InterruptedException in nap() " + e);
		}
	}

	/**
	 * Debug settings for the driver, including the nap time between pages.
	 */
	public static class WDDebug extends SDebug {

		public WDDebug(String name) {
			super(name);
		}

		/**
		 * napTime is static, so this setting affects every driver.
		 */
		public void setNapTime( int newNap ) {
			napTime = newNap;
		}
	} // end of  public inner class

	private static final SDebug db = new WDDebug("WzDriver");

} //end of public class WzDriver
