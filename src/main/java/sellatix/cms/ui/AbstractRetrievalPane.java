package sellatix.cms.ui;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.SecurityLevel;
import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A Pane of a TabbedView that retrieves data to be displayed
 */
public abstract class AbstractRetrievalPane extends AbstractPane implements ActionListener, Runnable
{
	private JLabel refreshL;
	private JButton refreshB;
	private String refreshLabelText;

	public AbstractRetrievalPane(String name, TabbedView parent)
	{
		super(name, parent);
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		setLayout(new BorderLayout(5, 5));

		setDefaultPrivilegeLevel(SecurityLevel.RETRIEVE);
	}

	protected JPanel createButtonPanel(JPanel savePanel)
	{
		return createButtonPanel(true, savePanel);
	}

	protected JPanel createButtonPanel(boolean includeRefresh, JPanel savePanel)
	{
		CSHelpButtonPane buttonPanel = new CSHelpButtonPane(getHelpID());
		if (savePanel != null) buttonPanel.addLeft(savePanel);

		refreshB = new JButton("Refresh");
		refreshB.addActionListener(this);
		if (includeRefresh) buttonPanel.addLeft(refreshB);

		refreshL = new JLabel(" ");
		buttonPanel.addLeft(refreshL);

		return buttonPanel;
	}

	/**
	 * Implements Runnable in order to update the refresh label.
	 */
	public void run()
	{
		// Must run on the Swing event thread; updateRefreshLabel() sees to that.
		refreshL.setText(refreshLabelText);
	}

	public void updateRefreshLabel()
	{
		// The text is stored in a field so run() can use it later; another call before the posted
		// run() overwrites it and only the latest text is shown.
		refreshLabelText = "Refreshed: " + getFormattedDateTime(new Date());

		if (SwingUtilities.isEventDispatchThread())
		{
			run();
		}
		else
		{
			// Off the event thread the label update is queued rather than done directly.
			SwingUtilities.invokeLater(this);
		}
	}

	//============================================
	// Subclasses will override this method.  It should
	// fill up all the labels, text fields, table values, etc.
	//============================================
	public abstract void refreshFromModel() throws Exception;

	public void refresh() throws Exception
	{
		try
		{
			setCursor(Cursor.WAIT_CURSOR);
			refreshFromModel();
			// The label is updated only after a refresh that succeeded.
			updateRefreshLabel();
		}
		catch (AbstractCmsIOException e)
		{
			db.printStackTrace(e);
			// Throw up a generalized error message
			ErrorMsg.displayError(this, CEMC.EID_FAIL_REFRESH_PANE);
		}
		catch (Exception e)
		{
			db.printStackTrace(e);
			// Throw up a generalized error message
			ErrorMsg.displayError(this, CEMC.EID_FAIL_REFRESH_PANE);
		}
		finally
		{
			setCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	protected void handleRefreshException(Exception e)
	{
		db.severe("actionPerformed() : " + e);
	}

	public void actionPerformed(ActionEvent actionEvent)
	{
		// refreshB exists only after createButtonPanel(); before that the source never matches.
		if (actionEvent.getSource().equals(refreshB))
		{
			// Protect against any exception happening on refresh
			try
			{
				refresh();
			}
			catch (Exception e)
			{
				handleRefreshException(e);
			}
		}
	}

	/**
	 * Overrides default implementation in Pane
	 */
	public void enteringPage() throws Exception
	{
		// Add the stored column preferences
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());

		// Column preferences are loaded before the data reload, and leavingPage() saves them back.
		refresh();
	}

	/**
	 * Overrides default implementation in Pane
	 */
	public void leavingPage() throws Exception
	{
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
	}
} // class AbstractRetrievalPane
