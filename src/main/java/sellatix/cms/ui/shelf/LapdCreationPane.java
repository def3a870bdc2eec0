package sellatix.cms.ui.shelf;

import sellatix.cms.ui.WizardPane;

/**
* Wizard page that displays the form for entering new LAPD terminations
*/
public class LapdCreationPane extends WizardPane
{

	private AbstractTermCreationDialog parent;
	
//----------------------------------------------------------------------------------------
	/**
	* This is the constructor for the LapdCreationPane.
	* @param   id         Title of the page
	* @param   parent     The owning termination creation dialog
	*/
	public LapdCreationPane(String id, AbstractTermCreationDialog parent)
	{
		super(id, parent);
		this.parent = parent;
		// The form comes from the owning dialog, so this page and the dialog share a single LAPD
		// pane.
		add(parent.getLapdPane());
	}
	
	//----------------------------------------------------------------------------------------
	/*
	* @see sellatix.cms.ui.WizardPane#refresh
	*/
	//----------------------------------------------------------------------------------------
	public void refresh()
	{
		// Last wizard page: Next is off and Finish is on.
		parent.setBackEnabled(true);
		parent.setNextEnabled(false);
		parent.setCancelEnabled(true);
		parent.setFinishEnabled(true);
	}
	
	
	//----------------------------------------------------------------------------------------
	/**
	* Called when the user wants to leave the page.
	*/
	//----------------------------------------------------------------------------------------
	public void validatePage() throws Exception
	{
		// Checking is left to the dialog, which covers every page; its exception keeps the user on
		// the page.
		parent.validateWizard();
	}

	//----------------------------------------------------------------------------------------
	/*
	* @see sellatix.cms.ui.WizardPane#enteringPage
	*/
	//----------------------------------------------------------------------------------------
	public void enteringPage()
	{
		// The LAPD form needs 160 pixels less height than the dialog's default size.
		parent.setSize(parent.WIDTH, parent.HEIGHT - 160);
		parent.validate();
	}

}
