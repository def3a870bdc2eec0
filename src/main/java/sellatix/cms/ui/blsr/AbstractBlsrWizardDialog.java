package sellatix.cms.ui.blsr;

import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.ui.WizardDialog;

import java.awt.Frame;

/**
*
* A Dialog containing the BLSR creation wizard.
*
*/
public abstract class AbstractBlsrWizardDialog extends WizardDialog { 

	/**
	*  The portion of the title containing the name of the base term.
	*/
	protected static String BLSR_TERM;
	
	/**
	*  The path that this dialog uses for writing and retrieving preferences.
	*/
	protected static final String PREF_PATH = "ctc.net_blsr_wiz";
	
	/**
	*  The key used for storing data in the preference list.
	*/
	protected static final String PREF_TYPE = "type";
	
	/**
	*  The key used for storing data in the preference list.
	*/
	protected static final String PREF_SIZE = "speed";
	
	/**
	*  The key used for storing data in the preference list.
	*/
	protected static final String PREF_RING_REVERSION = "ringReversion";
	
	/**
	*  The key used for storing data in the preference list.
	*/
	protected static final String PREF_RING_REVERSION_MODE = "ringReversionMode";
	
	/**
	*  The key used for storing data in the preference list.
	*/
	protected static final String PREF_SPAN_REVERSION = "spanReversion";
	
	/**
	*  The key used for storing data in the preference list.
	*/
	protected static final String PREF_SPAN_REVERSION_MODE = "spanReversionMode";

	/**
	* Returns the <code>BlsrRingModel</code> associated with this object.
	*/
	protected abstract BlsrRingModel getBlsrRingModel();
	
	/**
	* Constructor
	*/
	public AbstractBlsrWizardDialog(Frame parent, String title)
	{
		super(parent, title, true, true);
	}
	
	/**
	* Finishes the wizard if the current pane allows it.
	*/
	public void finish() {
	  // The current pane must be an AbstractBlsrWizardPane, or this throws ClassCastException. If
	  // it refuses, finish does nothing and the wizard stays on that page.
	  if (((AbstractBlsrWizardPane)getCurrent()).okToProceed()) 
		super.finish();
	}
}
