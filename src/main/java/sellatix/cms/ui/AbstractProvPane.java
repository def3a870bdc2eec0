package sellatix.cms.ui;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.util.CEMC;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

/** Base class for a flat Provisioning Pane that
 * maintains model data that has a dirty state.
 */
public abstract class AbstractProvPane extends AbstractPane
{
	public static final String APPLY = "Apply";
	public static final String RESET = "Reset";
	public static final String HELP = "Help";

	private JButton applyButton;
	private JButton resetButton;
	private CSHelpButton helpButton;
	private boolean isDirty = false;
	private JPanel buttonPanel = null;
	// True when the most recent apply() did not complete.
	private boolean applyFailed = false;

	protected static final SDebug db = new SDebug("AbstractProvPane");

	public AbstractProvPane(String name, TabbedView parent)
	{
		// Uses the parent's UI model, so a pane built this way shares the model of its tabbed
		// view.
		this(name, parent.getUiModel(), parent);
	}

	public AbstractProvPane(String name, IModel model, TabbedView parent)
	{
		super(name, model, parent);

		// Panes that report sub-tabs get no Apply/Reset/Help panel here; hasSubTabs() is called
		// from this constructor, so an override must not rely on subclass fields, which are not
		// yet assigned.
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		setLayout(new BorderLayout(5, 5));

		// don't add button panel if this has sub-tabs
		// (a sub-tabbed pane will add its own button panel)
		if(!hasSubTabs())
			addButtonPanel();

		setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
	}

	public boolean hasSubTabs()
	{
		return false;
	}

	protected void addButtonPanel()
	{
		// Guarded so a second call, as from a subclass constructor after this one, never adds a
		// second button column.
		if (buttonPanel == null)
		{
			// There is an Apply, Reset and Help button
			buttonPanel = getButtonPanel();
			// Add the button panels to the right side.
			add(buttonPanel, BorderLayout.EAST);
		} // if buttonPanel == null
	} // addButtonPanel()

	/** Add a Button and a strut to the buttonPanel.
	 * <p> Good method to encapsulate this process instead of
	 * fishing the panel out from the outside and adding the button in the order desired */
	public void addButton(JButton button)
	{
		// Needs addButtonPanel() to have run first; on a pane with sub-tabs that has not built its
		// panel, buttonPanel and applyButton are null and this throws NullPointerException. The
		// spacer is a third of the Apply button height, matching the gaps in getButtonPanel().
		buttonPanel.add(Box.createVerticalStrut(applyButton.getPreferredSize().height / 3));
		buttonPanel.add(button);
	}

	/**
	 * Overrides default implementation in Pane
	 */
	public void enteringPage() throws Exception
	{
		if (isDirty && db.on()) db.println("enteringPage: " + getName() + " is dirty");

		if (db.on()) db.println("enteringPage: refreshing " + getName());
		// Entering always reloads from the model and clears the dirty flag, so edits left pending
		// on this pane are discarded.
		refresh();
	}

	/**
	 * Overrides default implementation in Pane
	 */
	public void leavingPage() throws Exception
	{
		// Ends any open cell edit first so its value is committed and counted before the dirty
		// check.
		stopTableCellEditing();
		if (isDirty)
		{
			// 0 applies, 1 discards the changes; any other answer, including closing the dialog,
			// throws, which keeps the user on this page.
			switch (SellatixDialog.cancelableQuestionDialog(this, "Apply changes?", "Changes Not Applied"))
			{
				case 0:
					if (db.on()) db.println("leavingPage: applying " + getName());
					// If apply() fails validation or throws, the error is shown and leaving is
					// canceled, so the user stays on this page with the edits.
					apply();
					if (applyFailed)
						throw createLeavePageException("Changes could not be applied");
					break;
				case 1:
					if (db.on()) db.println("leavingPage: abandoning changes to " + getName());
					resetDirty();
					break;
				default:
					if (db.on()) db.println("leavingPage: canceling change from " + getName());
					throw createLeavePageException("Page change canceled by user");
			}
		}
	}

	public final void setDirty()
	{
		setDirty(true);
	}

	public final void resetDirty()
	{
		setDirty(false);
	}

	public final boolean isProvPaneDirty()
	{
		return isDirty;
	}

	/**
	 * Apply is enabled exactly while the pane is dirty; before the button panel exists only the
	 * flag changes.
	 */
	public final void setDirty(boolean dirty)
	{
		if (db.on()) db.println("setDirty: " + getName() + ": " + isDirty + " -> " + dirty);
		isDirty = dirty;
		if (applyButton != null)
		{
			applyButton.setEnabled(isDirty);
		}
	}

	/** @return true if the {@link AbstractProvPane} should remain dirty after the {@link AbstractProvPane#apply} method
	 * if the parent tab and/or tabbed panel should be notified of possible changes that may have been made as the result
	 * of an {@link AbstractProvPane#apply} operation.
	 */
	protected boolean queryRemainDirty()
	{
		// Returning true keeps the pane dirty, and Apply enabled, after a successful apply.
		return false;
	}

	private JPanel getButtonPanel()
	{
		// Apply, Reset and Help are fixed at 75 by 25 pixels so the column of buttons keeps one
		// width.
		Dimension d = new Dimension(75, 25);

		applyButton = new JButton(APPLY);
		applyButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				apply();
			}
		});
		// Starts disabled; setDirty(true) is what enables it.
		applyButton.setEnabled(false);
		applyButton.setMinimumSize(d);
		applyButton.setMaximumSize(d);

		resetButton = new JButton(RESET);
		resetButton.setMinimumSize(d);
		resetButton.setMaximumSize(d);
		resetButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (db.on()) db.println("class name = " + AbstractProvPane.this.getClass().getName());
				// Reset reloads from the model, which also clears the dirty state.
				refresh();
			}
		});

		JPanel buttons = createVerticalPanel(null);
		buttons.add(applyButton);
		buttons.add(Box.createVerticalStrut(applyButton.getPreferredSize().height / 3));
		buttons.add(resetButton);

		// allow for extra buttons to be added
		AbstractButton[] extraButtons = getExtraButtons();
		// Extra buttons go between Reset and Help with no spacer; getExtraButtons() must not
		// return null.
		for (int i = 0; i < extraButtons.length; i++)
			buttons.add(extraButtons[i]);

		// add help button if we have a help ID
		if (getHelpID() != null)
		{
			helpButton = new CSHelpButton(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// helpButton is assigned before this listener can run, so it is never null
					// here.
					helpButton.launchHelp(getHelpID());
				}
			});
			helpButton.setMinimumSize(d);
			helpButton.setMaximumSize(d);

			buttons.add(Box.createVerticalStrut(applyButton.getPreferredSize().height / 3));
			buttons.add(helpButton);
		}

		return buttons;
	}

	/** Subclasses that need extra buttons in their button panel can override this method.
	 * @return a (possibly empty) array of subclass-defined buttons.
	 */
	protected AbstractButton[] getExtraButtons()
	{
		// An empty array, so the loop in getButtonPanel() adds nothing.
		return new JButton[0];
	}

	// override here to do any validation, return false if an error occurred
	// a last chance to validate the data before it goes live
	// May pop up an appropriate error dialog for each thing that fails
	public boolean onValidate()
	{
		return true;
	}

	public final void apply()
	{
		try
		{
			applyFailed = true;
			// A clean pane skips validation and the model write, yet still posts the APPLY event.
			if (isDirty)
			{
				setCursor(Cursor.WAIT_CURSOR);
				// Commits any open cell edit so onValidate() and applyChangesToModel() see the
				// edited value.
				stopTableCellEditing();

				if (!onValidate())	// this gets a shot at validation before goes live, returns true if ok
				{
					// A failed validation returns with the pane still dirty, and no APPLY event is
					// posted; the finally block still restores the cursor.
					return;
				}

				// Override to take cell editing info out of the table
				// and apply if to the underlying model
				applyChangesToModel();

				// Unless otherwise specified after the call to applyChangesToModel()
				// go ahead and reset the dirty state to normal
				if (!queryRemainDirty())
				{
					// Only reached when applyChangesToModel() did not throw; on an exception the
					// pane stays dirty so the user can retry.
					resetDirty();
				}
			}
			applyFailed = false;
			// Notify any event listeners by using the full name.
			EventBus.instance().notifyEvent(getFullName(), APPLY);
		}
		catch (AbstractCmsIOException e)
		{
			if (db.on()) db.fine("Caught " + e + " in Pane.apply");
			displayErrorDialog(this, e, CEMC.EID_FAIL_APPLY_CHANGES); // Try displaying a more context-based message
		}
		catch (Exception e)
		{
			displayErrorDialog(this, e, CEMC.EID_FAIL_APPLY_CHANGES);
		}
		finally
		{
			setCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	/**
	 * For an Exception which milled it's way up to the Pane apply() level, throw up the appropriate dialog.<br>
	 * Simple implementation wraps a call to {@link ErrorMsg#displayDetailed}.<br>
	 * {@link Pane}s which need more "special handling" than {@link ErrorMsg#displayDetailed} provides can override this.
	 * @param parent   - a {@link Pane} which is the originating jpanel in case {@link Exception}s need to be handled differently.
	 * @param ex       - the original {@link Exception}.
	 * @param fallback - the {@link EID} of the error to display.
	 */
	protected void displayErrorDialog(Pane parent, Exception ex, EID fallback)
	{
		// parent is ignored here; the dialog is always anchored on this pane.
		ErrorMsg.displayDetailed(this, fallback, ex);
	}

	/**
	 * Update the underlying model with changes made to the AbstractProvPane's
	 * editor components. This is called as part of apply().
	 * <p>
	 * Most subclasses will override this. </p>
	 */
	public void applyChangesToModel() throws Exception
	{
	}

	/**
	 * This method is called as part of a refresh of the pane.
	 * Subclasses will override this method to update the display of the
	 * pane with the most current model data.
	 * <p>
	 * Subclasses should not call this method directly.
	 * Call the refresh method to also trigger any custom behaviours added by
	 * sellatix.cms.ui.AbstractProvPane() itself and post-processing
	 * (updating dirty state, etc) </p>
	 */
	public void refreshFromModel() throws Exception
	{
	}

	/** refresh the current pane with the most up-to-date information available */
	public final void refresh()
	{
		try
		{
			setCursor(Cursor.WAIT_CURSOR);

			// Make sure that there aren't any editing cells in the datasource
			cancelTableCellEditing();

			refreshFromModel();

			// Once the refresh has completed, everything is a-ok with data except that we haven't applied
			// any changes.  Set dirty to false, and add any custom behaviour.
			resetDirty();

			// Runs after the dirty flag is cleared, so an override may call setDirty() again and
			// have it hold.
			customBehaviour();
		}
		catch (AbstractCmsIOException e)
		{
			db.printStackTrace(e);
			ErrorMsg.displayError(this, CEMC.EID_FAIL_REFRESH_PANE);
		}
		catch (Exception e)
		{
			db.printStackTrace(e);
			ErrorMsg.displayError(this, CEMC.EID_FAIL_REFRESH_PANE);
		}
		finally
		{
			setCursor(Cursor.DEFAULT_CURSOR);
		}
	} // refresh()

	/**
	 * Provide any custom behaviour that occurs after a refresh() is called.
	 * <p> By default, there is no custom behaviour - subclasses will override this. </p>
	 * <p> {@link #refreshFromModel} then {@link #resetDirty} are called then this method is called as part of refresh(). </p>
	 * <p> This method should not be called directly. </p>
	 */
	public void customBehaviour()
	{
	}

	/**
	 * Does nothing by default.
	 */
	public void help()
	{
	}

	/** Sub-class will override this method so that the correct
	 * {@link AbstractLeavePageException} will be thrown for it's corresponding
	 * {@link AbstractPaneControl}.
	 */
	protected abstract AbstractLeavePageException createLeavePageException(String s);
}
