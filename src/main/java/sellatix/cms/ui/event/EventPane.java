/*
 * Base tab pane for an event list. It builds an EventPanel on first entry, adds a filter command
 * strip below it, and keeps a filter toggle in step with the event store's filter. The constructor
 * registers the pane as an observer of that filter and as a preferences listener, and destroy
 * removes both, so each instance must be destroyed to be let go. Column widths are restored on
 * entry and saved on leaving or destroying, keyed by the concrete class name. Subclasses supply
 * the panel and the filter dialog.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.IModel;
import sellatix.cms.model.event.AbstractEventStore;
import sellatix.cms.model.event.EventFilter;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.Preferences;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Observable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.table.TableColumn;

/**
 * A panel for showing EventLive/History information.
 */
public abstract class EventPane extends AbstractPane implements ActionListener, PropertyChangeListener
{
	private static final String TT_FILTER = "<html>Show Alarm Filter<P>Allows filtering of alarms</html>";
	public static final String NODE_TAB = "Node";
	public static final String CARD_TAB = "Card";
	private final ImageIcon FILTER_ENABLE_IMG = new ImageIcon(getClass().getResource("/images/icons/Toolbar-Filter.gif"));
	private final ImageIcon FILTER_DISABLE_IMG = new ImageIcon(getClass().getResource("/images/icons/Toolbar-Filter-Gray.gif"));

	protected AbstractEventStore eventStore;
	private EventPanel evtPanel;
	private IEventPanelController myController;
	private JButton filterButton;
	private JToggleButton filterIndicator;

	/**
	 * Titles of the columns hidden by default; they match the sequence and reference column titles
	 * in EventColumnRenderer.
	 */
	private static final String[] DEF_HIDECOL = {"Num", "Ref"};

	/**
	 * Sets the store's filter to history mode before observing it, so every subclass starts with
	 * that filter type.
	 */
	public EventPane(final String title, IModel m, final TabbedView v, AbstractEventStore store, IEventPanelController controller)
	{
		super(title, m, v);
		eventStore = store;
		myController = controller;
		eventStore.getEventFilter().setType(EventFilter.HISTORY_FILTER);
		eventStore.getEventFilter().addObserver(this);
		Preferences.instance().addPropertyChangeListener(this);
	}

	private JPanel createCommandPanel()
	{
		// The toggle shows the grey icon when off and the filter icon when selected; both controls
		// report to actionPerformed.
		filterIndicator = new JToggleButton(FILTER_DISABLE_IMG);
		filterIndicator.setSelectedIcon(FILTER_ENABLE_IMG);
		filterIndicator.setFocusPainted(false);
		filterIndicator.setPreferredSize(new Dimension(27, 25));
		filterIndicator.setToolTipText("Turn on/off alarm filter");
		filterIndicator.addActionListener(this);

		filterButton = new JButton("Filter...");
		filterButton.setToolTipText(TT_FILTER);
		filterButton.addActionListener(this);

		JPanel filterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		filterPanel.add(filterButton);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(filterIndicator);
		CSHelpID helpID  = getHelpID();
		if(helpID != null) buttonPanel.add(new CSHelpButton(helpID));

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(filterPanel, BorderLayout.WEST);
		panel.add(buttonPanel, BorderLayout.EAST);
		return panel;
	}

	abstract protected EventPanel createEventPanel(IEventPanelController ctrl);

	/**
	 * Show the filter dialog.
	 */
	abstract protected void showFilterDialog();

	@Override
	public void enteringPage() throws Exception
	{
		// The UI is built only on the first entry; later entries just refresh the filter and
		// restore the column preferences.
		if (evtPanel == null)
		{
			setLayout(new BorderLayout());
			// Adds the event panel to the tab panel.
			evtPanel = createEventPanel(myController);
			add(evtPanel, BorderLayout.CENTER);
			add(createCommandPanel(), BorderLayout.SOUTH);
			table = evtPanel.getTable();
			// Set Default Date Sort Settings
			TableColumn column = table.getColumn(EventColumnRenderer.DATE_NAME);
			// Makes the date column the default sort column; the one flag in bDateSortArray starts
			// as false.
			int [] iDateArray = new int []
			{
					column.getModelIndex()
			};
			boolean [] bDateSortArray = new boolean [iDateArray.length];

			if(evtPanel.getModel() instanceof SortableRowTableModel)
				((SortableRowTableModel)evtPanel.getModel()).setDefaultColSetting(iDateArray, bDateSortArray, DEF_HIDECOL);
		}

		eventStore.getEventFilter().refreshCriteria();
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());
	}

	@Override
	public void leavingPage() throws Exception
	{
		// Save the widths of the table columns
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
	}

	@Override
	public void refresh()
	{
	}

	/* Overrides method in AbstractPane. */
	@Override
	public void update(Observable obj, Object arg)
	{
		// The filter reports its active state with a Boolean argument; any other argument leaves
		// the toggle alone.
		if (filterIndicator != null && arg instanceof Boolean) filterIndicator.setSelected(((Boolean)arg).booleanValue());
		super.update(obj, arg);
	}

	/* Enables the filter source. */
	private void setFilterActive(boolean active)
	{
		// Toggling does nothing while the filter is disabled; otherwise the filter and then the
		// store are switched.
		if (eventStore.getEventFilter().isEnabled())
		{
			eventStore.getEventFilter().setActive(active);
			eventStore.setFilterActive(active);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		String propName = evt.getPropertyName();

		// Dates are formatted at render time from these preferences, so a repaint is enough to
		// show the new format or time zone.
		if (isShowing() && (propName.equals("useNeTimeZone") || propName.equals("dateFormat")))
		{
			repaint();  //Force repaint for time change.
		}
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source == filterButton)  showFilterDialog();
		else if (source == filterIndicator)  setFilterActive(filterIndicator.isSelected());
	}

	@Override
	public void destroy()
	{
		// Save the widths of the table columns
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		// The panel and buttons exist only after enteringPage has run, hence the null check.
		if (evtPanel != null)
		{
			evtPanel.dispose();
			evtPanel = null;
			filterIndicator.removeActionListener(this);
			filterIndicator = null;
			filterButton.removeActionListener(this);
			filterButton = null;
		}

		eventStore.getEventFilter().deleteObserver(this);
		Preferences.instance().removePropertyChangeListener(this);

		super.destroy();
	}

	/**
	 * Returns null, so no help button is added to the command strip unless a subclass overrides
	 * this.
	 */
	public CSHelpID getHelpID() { return null; }
}
