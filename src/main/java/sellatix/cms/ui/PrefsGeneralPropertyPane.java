/*
 * Builds the general preferences page: a date format choice, two history size spinners, a time
 * zone switch, an include file path and a checkable list of dialogs the user chose not to see
 * again. The constructor lays out the widgets in initialize(), which then calls load() to fill
 * them; the sheet later calls store() to write them back. The dialog list draws its keys from both
 * the user prefs and the launcher prefs file. load() opens the launcher prefs into launcherPrefs,
 * and the dialog store step uses that field and then clears it, so load() must run before store()
 * for launcher entries to be removed. Unchecking a dialog and storing deletes its entries, so that
 * dialog is shown again.
 */
package sellatix.cms.ui;

import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.gui.BooleanPropertyEditor;
import sellatix.util.gui.CheckableItem;
import sellatix.util.gui.CheckableList;
import sellatix.util.gui.ChoicePropertyEditor;
import sellatix.util.gui.FilePropertyEditor;
import sellatix.util.gui.GridPanel;
import sellatix.util.gui.MultiLineLabelUI;
import sellatix.util.gui.SpinPropertyEditor;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListModel;

public class PrefsGeneralPropertyPane extends AbstractPrefsPropertyPane
{
	/**
	 * List row that pairs the displayed description with the full preference key it came from, so
	 * store() can map an unchecked row back to the entries to delete.
	 */
	private class CheckableKeyedItem extends CheckableItem 
	{
		private String key;

		CheckableKeyedItem (String k, Object d) 
		{
			super(d);
			key = k;
		}

		CheckableKeyedItem (String k, Object d, boolean c) 
		{
			super(d, c);
			key = k;
		}

		/**
		 * Return the key for this item.
		 */
		String getKey () 
		{
			return key;
		}
	}

	/**
	 * Each checkbox toggle in this list calls setApply() on the parent sheet; parentSheet must
	 * already be assigned when this list is built, which the constructor does before initialize().
	 */
	private class IgnoreCheckableList extends CheckableList 
	{
		IgnoreCheckableList () {}

		public void fireSelectionEvent (int index) 
		{
			super.fireSelectionEvent(index);
			parentSheet.setApply();
		}
	}

	private FilePropertyEditor includeFileEdit;
	private IgnoreCheckableList previouslyIgnoredDialogs;	
	private ChoicePropertyEditor dateFmtEdit;
	private SpinPropertyEditor maxHistEdit;
	private SpinPropertyEditor maxNodeHistEdit;
	private BooleanPropertyEditor useNeTimeZone;

	private AbstractPropertySheet parentSheet;

	/**
	 * Launcher preferences, which also hold ignored dialog entries.
	 * Loaded in load() and released after the ignored dialogs are stored.
	 */
	private Preferences launcherPrefs;

	/**
	 * Creates the pane.
	 */
	public PrefsGeneralPropertyPane(String t, AbstractPropertySheet p, Preferences _prefs)
	{
		super(t, p, _prefs);
		parentSheet = p;
		
		// A failure while building the UI is only logged, so the constructor does not throw and
		// the pane may be left partly built.
		try
		{
			initialize();
		}
		catch(Exception e)
		{
			db.printStackTrace(e);
		}
	}

	/**
	 * Each listed dialog has one entry under each of these prefixes, both keyed by the same short
	 * key, and both are removed together.
	 */
	final String ignorableDialogDescriptionPath = "ctc.ignore.dialogs.description";
	final String ignorableDialogValuePath = "ctc.ignore.dialogs.value";

	/**
	 * Checked rows are left untouched; for each unchecked row the short key is derived from the
	 * full key, and its description and value entries are removed from the user prefs and, when
	 * loaded, from the launcher prefs.
	 */
	private void storePreviouslyIgnoredDialogs ()
	{
		ListModel model = previouslyIgnoredDialogs.getModel();
		db.info("All " + model.getSize() + " " + "ctc.ignore.dialogs" +
			" are being stored");
		for (int i = 0; i < model.getSize(); i++)
		{
			CheckableKeyedItem item = (CheckableKeyedItem)model.getElementAt(i);
			String key = prefs.getKeyFromFullName(item.getKey(),
				ignorableDialogDescriptionPath);
			db.fine("Storing " + ignorableDialogValuePath + " " + key + " " +
				item.isSelected());
			if (!item.isSelected())
			{
				prefs.removeAllProperties(ignorableDialogDescriptionPath, key);
				prefs.removeAllProperties(ignorableDialogValuePath, key);
				if (launcherPrefs != null)
				{
					launcherPrefs.removeAllProperties(ignorableDialogDescriptionPath, key);
					launcherPrefs.removeAllProperties(ignorableDialogValuePath, key);
				}
			}
		}

		// Try to store the launcher prefs right away.
		if (launcherPrefs != null)
		{
			try
			{
				launcherPrefs.store();
			}
			catch (IOException ioe)
			{
				// A failed save is only logged, so store() still completes.
				db.println("Caught IOException trying to save launcher prefs");
				db.printStackTrace(ioe);
			}
		}
		// Cleared so that a later store() without a new load() touches only the user prefs.
		launcherPrefs = null;
	}

	/**
	 * Store the contents of the widgets into the user's preferences.
	 */
	public void store() 
	{
		// The simple editors go through the inherited helper under the ctc prefix, for example the
		// include file as ctc / include; the dialog list needs its own step because its rows map
		// to many keys.
		store("ctc", "include", includeFileEdit);
		store("ctc", "history.max", maxHistEdit);
		store("ctc", "nodehistory.max", maxNodeHistEdit);
		store("ctc", "useNeTimeZone", useNeTimeZone);
		store("ctc", "dateFormat", dateFmtEdit);
		storePreviouslyIgnoredDialogs();
	}

	/**
	 * Builds one checked row per full key in l, looking up its description by short key;
	 * getValueFromPrefs reads launcherPrefs, so this must run after load() has set it.
	 */
	private void loadPreviouslyIgnoredDialogs (List l, IgnoreCheckableList list) 
	{	
		db.info("All " + l.size() + " " + "ctc.ignore.dialogs" + 
			" are being loaded");
		ArrayList al = new ArrayList(0);
		for (Iterator i = l.iterator(); i.hasNext(); ) 
		{
			String key = (String)i.next();
			String shortName = prefs.getKeyFromFullName(key, ignorableDialogDescriptionPath);
			String des = getValueFromPrefs(shortName);
			CheckableKeyedItem item = new CheckableKeyedItem(key, des);	

			// Every dialog found in the prefs starts out checked.
			item.setSelected(true);			
			db.fine("Loading " + ignorableDialogValuePath + " " + shortName +
				" " + item.isSelected());
			al.add(item);
		}
		// Replaces the list contents wholesale; with no keys the list is simply empty.
		list.setListData((CheckableKeyedItem[])al.toArray(new CheckableKeyedItem[0]));
	}

	/**
	 * Looks up the description in the user prefs first, then the launcher prefs, then falls back
	 * to a placeholder; for example a key foo found in neither yields Unknown: foo. launcherPrefs
	 * is used without a null check, so it must be set before this is called.
	 */
	private String getValueFromPrefs (String key)
	{
		String val = prefs.getProperty (ignorableDialogDescriptionPath,
			key, null);
		if (val == null)
		{
			val = launcherPrefs.getProperty(
				ignorableDialogDescriptionPath,
				key, null);
		}
		if (val == null)
		{
			val = new String("Unknown: " + key);
		}
		return val;
	}

	/**
	 * Reload the contents of the widgets from the user's preferences.
	 */
	public void load()
	{
		load("ctc", "include", includeFileEdit);
		load("ctc", "history.max", maxHistEdit);
		load("ctc", "nodehistory.max", maxNodeHistEdit);
		load("ctc", "useNeTimeZone", useNeTimeZone);
		load("ctc", "dateFormat", dateFmtEdit);

		// Full keys of the description entries under ctc.ignore.dialogs in the user prefs; the
		// launcher prefs keys are appended below.
		List l = prefs.getMatchingPropertyKeys(
			"ctc.ignore.dialogs", "description");

		// Ignored dialogs may also be kept in the launcher prefs, so add those keys too.
		launcherPrefs = Preferences.instance(
			Preferences.getDefaultLauncherPrefsFileName());
		l.addAll(launcherPrefs.getMatchingPropertyKeys(
			"ctc.ignore.dialogs", "description"));

		loadPreviouslyIgnoredDialogs(l, previouslyIgnoredDialogs);
	}

	/**
	 * Sets every row to the same checked state for the two bulk buttons; repaint redraws the rows
	 * after their items are changed directly.
	 */
	private void initializeIgnorableDialogs (boolean val)
	{
		ListModel model = previouslyIgnoredDialogs.getModel();

		db.info("All " + model.getSize() + " " + "ctc.ignore.dialogs" +
			" are being set to " + val);

		for (int i = 0; i < model.getSize(); i++)
		{
			CheckableItem item = (CheckableItem)model.getElementAt(i);
			item.setSelected(val);
		}
		previouslyIgnoredDialogs.repaint();
	}

	protected void ignoreIgnorableDialogsActionPerformed (ActionEvent evt) 
	{
		initializeIgnorableDialogs(true);
	}

	protected void unignoreIgnorableDialogsActionPerformed (ActionEvent evt) 
	{
		initializeIgnorableDialogs(false);
	}

	/**
	 * Builds the include file editor and the dialog section: an explanatory label and a four-row
	 * scrolling list in the centre, and the Don't Show Any and Show All buttons along the bottom.
	 * It also assigns includeFileEdit and previouslyIgnoredDialogs, which load() and store() use,
	 * so it must run before load().
	 */
	private JPanel getPreferencesManagementPanel()
	{
		includeFileEdit = new FilePropertyEditor("Include Other Preferences File:");
		includeFileEdit.setEditorSize(20);

		JLabel ignoreDlgListLabel = new JLabel( 
			"Dialog boxes for which \"Do not show this message again\" is currently selected\n" +
			"are listed below. Checked dialog boxes will continue to not be shown.\n" +
			"Unchecked dialog boxes will be shown in the future.");
		ignoreDlgListLabel.setUI(new MultiLineLabelUI());				

		previouslyIgnoredDialogs = new IgnoreCheckableList();
		previouslyIgnoredDialogs.setVisibleRowCount(4);

		JButton ignoreAllButton = new JButton("Don't Show Any");
		ignoreAllButton.addActionListener(
			new ActionListener() 
			{
				public void actionPerformed (ActionEvent evt) 
				{
					ignoreIgnorableDialogsActionPerformed(evt);
				}
			}
		);

		JButton unignoreAllButton = new JButton("Show All");
		unignoreAllButton.addActionListener(
			new ActionListener() 
			{
				public void actionPerformed (ActionEvent evt) 
				{
					unignoreIgnorableDialogsActionPerformed(evt);
				}				
			}
		);

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createTitledBorder(
			"Preferences Management"));
		panel.setPreferredSize(new Dimension(525, 200));		
		panel.add(includeFileEdit, BorderLayout.NORTH);

		Box vBox = Box.createVerticalBox();
		Box hBox = Box.createHorizontalBox();		
		hBox.add(ignoreDlgListLabel);
		vBox.add(hBox);
		hBox = Box.createHorizontalBox();
		hBox.add(new UScrollPane(previouslyIgnoredDialogs));
		vBox.add(hBox);

		panel.add(vBox, BorderLayout.CENTER);

		hBox = Box.createHorizontalBox();		
		hBox.add(ignoreAllButton);
		hBox.add(unignoreAllButton);
		panel.add(hBox, BorderLayout.SOUTH);
		
		return panel;
	}

	/**
	 * Stacks the date row, the Events box and the management panel; the REMAINDER width in gridBc
	 * makes each component added with it end its row.
	 */
	private void initialize() throws Exception
	{
		JPanel thePanel = new JPanel();
		thePanel.setLayout(new BorderLayout());
		thePanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		add(thePanel, BorderLayout.CENTER);

		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints gridBc = new GridBagConstraints();

		thePanel.setLayout(gridBag);
		gridBc.fill = GridBagConstraints.NONE;
		gridBc.anchor = GridBagConstraints.WEST;
		gridBc.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(thePanel, gridBc);

		String[] formatChoices = {"MM/DD/YY", 
			"DD/MM/YY"};
		dateFmtEdit = new ChoicePropertyEditor("Date Format", 
			formatChoices, formatChoices, 0, 0);

		maxHistEdit = new SpinPropertyEditor(" Maximum Network History Entries:",
			100, 500, 100000);

		maxNodeHistEdit = new SpinPropertyEditor(" Maximum Node History Entries:     ",
			100, 500, 10000);

		useNeTimeZone = new BooleanPropertyEditor("Display Events Using Each Node's Time Zone");

		// keep the editors narrow so no scrollbars are needed
		maxHistEdit.setEditorSize(6);
		maxNodeHistEdit.setEditorSize(5);

		JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0)); 
		datePanel.add(dateFmtEdit);
		thePanel.add(datePanel);

		GridPanel eventsPanel = new GridPanel(0, 0, 1, 1);
		eventsPanel.setPreferredSize(new Dimension(425, 93));
		eventsPanel.setBorder(BorderFactory.createTitledBorder("Events"));
		eventsPanel.addRow(maxHistEdit, 0);
		eventsPanel.addRow(maxNodeHistEdit, 0);
		eventsPanel.addRow(useNeTimeZone, 0);

		thePanel.add(eventsPanel, gridBc);
		thePanel.add(getPreferencesManagementPanel(), gridBc);

		// Widgets are filled only after every editor exists, and Apply is reset last so the
		// freshly loaded values do not count as pending changes.
		load();
		notifyAllPropertyEditors(this);
		parentSheet.resetApply();
	}

	public CSHelpID getHelpID() {
		return (NetCSHelpConst.PrefsGeneralPropertyPane);
	}

}
