/*
 * Lets the user pick a JRE directory for the launcher. An info pane shows the running JRE's
 * version and directory, and a directory editor takes an alternative, where an empty entry means
 * keep the running one. The constructor reads the saved choice from the launcher prefs into
 * cachedJre before initialize() needs it. onValidate() checks the entry and records it in jvm, and
 * store() writes jvm, or the info pane's directory, back and saves all preferences, so store()
 * sees the user's entry only after a validation.
 */
package sellatix.cms.ui;

import sellatix.util.CtcRuntime;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.gui.FilePropertyEditor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PrefsJrePropertyPane extends AbstractPrefsPropertyPane
{
	private static final SDebug db = new SDebug("PrefsJrePropertyPane");

	////////////////////////////////////
	// user selected ctc-related JRE
	//
	private FilePropertyEditor jreFileEditor;

	private AbstractPropertySheet parentSheet;

	/**
	 * Launcher preferences, which hold the user selected JRE.
	 */
	private Preferences launcherPrefs;

	/**
	 * JRE directory entered by the user as of the last validation.
	 */
	private String jvm = "";

	// Shows the running JRE's version and directory
	private JreInfoPane jrePane;

	/**
	 * Last JRE path read from the launcher prefs under ctc.launcher; empty when none is saved.
	 */
	private String cachedJre;

	private static final String sep = File.separator;
	private static final String SYS_JRE = System.getProperty("java.home");


	/**
	 *	Constructor:	PrefsJrePropertyPane
	 */
	public PrefsJrePropertyPane(String title, AbstractPropertySheet p, Preferences _prefs)
	{
		super(title, p, _prefs);
		parentSheet = p;

		launcherPrefs = Preferences.instance(Preferences.getDefaultLauncherPrefsFileName());
		cachedJre = launcherPrefs.getProperty("ctc.launcher", CtcRuntime.getJREPreferencesKey(), ""); 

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
	 * An empty entry means the running JRE and passes. Otherwise the path goes through
	 * CtcRuntime.adjustUserJre and is then checked; an IOException from the check counts as
	 * invalid and is logged only with debugging on. An invalid path shows the unsupported JRE
	 * error and returns false.
	 */
	protected boolean onValidate(Container c) {
		jvm = (String)jreFileEditor.getValue();

		// "" indicates that the system JRE was selected. Don't try to validate that.
		if (jvm.equals(""))
		{
			return true;
		}

		jvm = CtcRuntime.adjustUserJre(jvm);
		boolean goodJre;
		try {
			goodJre = CtcRuntime.isValidUserJre(jvm);	
		}
		catch (IOException ioe) {
		    if (db.on())
		    {
			db.printStackTrace(ioe);
		    }
		    goodJre = false;
		}
		if (!goodJre) {
			ErrorMsg.displayError(this, NEMC.EID_UNSUPPORTED_JRE);
		}
		return goodJre;
	}

	/**
	 * Store the contents of the widgets into the user's preferences.
	 */
	public void store()
	{
		if (!jvm.equals("")) {
			launcherPrefs.setProperty("ctc.launcher", CtcRuntime.getJREPreferencesKey(), jvm);
		}
		else {
			// With no entry, the directory shown in the info pane is saved: the cached path when
			// it matches the running JRE, otherwise java.home.
			launcherPrefs.setProperty("ctc.launcher", CtcRuntime.getJREPreferencesKey(), jrePane.getJreDir());
		}

        Preferences.storeAllPreferences();
	}

	/**
	 * Reload the contents of the widgets from the user's preferences.
	 */
	public void load()
	{
		if (launcherPrefs != null)
		{
		    cachedJre = launcherPrefs.getProperty("ctc.launcher", CtcRuntime.getJREPreferencesKey(), "");
			// A saved JRE that matches the running one shows as blank, the same as choosing the
			// running JRE.
			jreFileEditor.setValue(sameJre(cachedJre) ? "" : cachedJre);
		}
	}
	
	/**
	 * Tests whether jre belongs to the running installation. An empty path never matches, and a
	 * path under java.home always matches. When java.home contains a separator plus jre, a path
	 * that starts with the part before it also matches. Example with java.home /opt/jdk/jre: i is
	 * 8 and base is /opt/jdk, so /opt/jdk/bin matches.
	 */
	private boolean sameJre (String jre) 
	{
		if (jre.equals("")) 
		{
			return (false);
		}

		if (jre.startsWith(SYS_JRE)) 
		{
			return (true);
		}

		int i = SYS_JRE.lastIndexOf(sep + "jre");
		if (i > -1) 
		{
			String base = SYS_JRE.substring(0, i);
			if (jre.length() >= i) 
			{
				String pfx = jre.substring(0, i);
				if (pfx.equals(base)) 
				{
					return (true);
				}
			}
		}
		return (false);
	}

	private void initialize () throws Exception
	{
		JPanel thePanel = new JPanel();
		thePanel.setLayout(new GridBagLayout());
		thePanel.setBorder(BorderFactory.createEmptyBorder(15,5,15,5));
		add(thePanel, BorderLayout.CENTER);

		GridBagConstraints gridBc = new GridBagConstraints();
		gridBc.gridy = 1;
		gridBc.gridx = 1;
		gridBc.anchor = GridBagConstraints.WEST;

		jrePane = new JreInfoPane();
		thePanel.add(jrePane, gridBc);
		jrePane.setJreVersion(System.getProperty("java.version"));
		jrePane.setJreDir(sameJre(cachedJre) ? cachedJre : SYS_JRE);

		gridBc.gridy = 2;
		thePanel.add(new JLabel("  Select a different JRE (effective when CTC is restarted):"), gridBc);
		jreFileEditor = new FilePropertyEditor("");
		jreFileEditor.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		jreFileEditor.setEditorSize(30);
		gridBc.gridy = 3;
		thePanel.add(jreFileEditor, gridBc);

		load();
		notifyAllPropertyEditors(this);
		parentSheet.resetApply();
	}

	public CSHelpID getHelpID()
	{
		return (NetCSHelpConst.PrefsJrePropertyPane);
	}
}
