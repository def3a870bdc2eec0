package sellatix.util.gui;

import sellatix.util.Preferences;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel to choose a file: an editable combo box with the files chosen before (kept in the
 * preferences) and a Browse button that opens a file chooser.
 */
public class PersistentFileChooserPanel extends JPanel implements ActionListener
{
    static final String DEFAULT_SECTION = "ctc.filechooser";

    private final JComboBox combo = new JComboBox();
    private final JButton browse = new JButton("Browse...");
    private final boolean forDirectory;
    private final String[] extensions;
    private final String filterName;
    private final int historySize;
    private final String section;
    private final String key;
    /** true for a save (write) choice, false for an open (read) one */
    private boolean save = false;

    /**
     * @param label text shown before the combo box
     * @param forDirectory true to choose a directory instead of a file
     * @param filter file name endings accepted, separated by commas or blanks; empty for any
     * @param filterName description of the filter shown in the chooser
     * @param historySize number of files remembered
     */
    public PersistentFileChooserPanel(String label, boolean forDirectory, String filter, String filterName,
                                      int historySize)
    {
        // The key comes from the label: " Config file " gives "history.Config_file", and null
        // gives "history.". Panels with the same label share one history.
        this(label, forDirectory, filter, filterName, historySize, DEFAULT_SECTION,
             "history." + (label == null ? "" : label.trim().replace(' ', '_')));
    }

    PersistentFileChooserPanel(Object message, boolean forDirectory, String filter, String filterName,
                               int historySize, String section, String key)
    {
        super(new BorderLayout(5, 5));
        this.forDirectory = forDirectory;
        this.extensions = split(filter);
        this.filterName = filterName;
        this.historySize = historySize;
        this.section = section;
        this.key = key;

        if (message instanceof java.awt.Component)
            add((java.awt.Component) message, BorderLayout.NORTH);
        else if (message != null && message.toString().length() > 0)
            add(new JLabel(message.toString()), BorderLayout.WEST);
        combo.setEditable(true);
        add(combo, BorderLayout.CENTER);
        add(browse, BorderLayout.EAST);
        browse.addActionListener(this);
        initCombo();
    }

    private static String[] split(String filter)
    {
        List l = new ArrayList();
        if (filter != null)
        {
            // Commas, blanks and semicolons all separate. A null or empty filter yields no
            // extensions.
            StringTokenizer st = new StringTokenizer(filter, ", ;");
            while (st.hasMoreTokens())
                l.add(st.nextToken());
        }
        return (String[]) l.toArray(new String[l.size()]);
    }

    void setSave(boolean save)
    {
        this.save = save;
    }

    /**
     * Fills the combo box with the remembered files, the last chosen first.
     */
    public void initCombo()
    {
        combo.removeAllItems();
        List history = readHistory();
        for (int i = 0; i < history.size(); i++)
            combo.addItem(history.get(i));
        if (combo.getItemCount() > 0)
            combo.setSelectedIndex(0);
    }

    /**
     * Empties the combo box's text, so that nothing is chosen.
     */
    public void clearCombo()
    {
        combo.setSelectedItem("");
    }

    /**
     * The file name typed or chosen, trimmed; "" when there is none.
     */
    public String getSelectedFileName()
    {
        // The editor text comes first, so a typed name counts before it is committed. The selected
        // item is the fallback.
        Object o = combo.getEditor().getItem();
        if (o == null)
            o = combo.getSelectedItem();
        return o == null ? "" : o.toString().trim();
    }

    public File getSelectedFile()
    {
        String name = getSelectedFileName();
        return name.length() == 0 ? null : new File(name);
    }

    private List readHistory()
    {
        List l = new ArrayList();
        // The history is one string joined by File.pathSeparator. A name containing that separator
        // comes back as two entries. Reading stops at historySize.
        String s = Preferences.instance().getProperty(section, key, "");
        if (s != null)
        {
            StringTokenizer st = new StringTokenizer(s, File.pathSeparator);
            while (st.hasMoreTokens() && l.size() < historySize)
                l.add(st.nextToken());
        }
        return l;
    }

    /**
     * Puts the file first in the remembered files, dropping the oldest beyond the history size.
     */
    void remember(String fileName)
    {
        if (fileName == null || fileName.length() == 0)
            return;
        List l = readHistory();
        // Equal strings are removed, so a name is listed once and moves to the front. Two
        // spellings of the same path both stay.
        l.remove(fileName);
        l.add(0, fileName);
        StringBuffer sb = new StringBuffer();
        // For example, with size 3 and history a,b,c: remembering b stores b,a,c, and then
        // remembering d stores d,b,a.
        for (int i = 0; i < l.size() && i < historySize; i++)
        {
            if (i > 0)
                sb.append(File.pathSeparator);
            sb.append(l.get(i));
        }
        Preferences.instance().setProperty(section, key, sb.toString());
        initCombo();
        // On the editable combo this sets the text even when a history size of 0 stored nothing.
        combo.setSelectedItem(fileName);
    }

    public void actionPerformed(ActionEvent e)
    {
        UFileChooser chooser = new UFileChooser();
        File current = getSelectedFile();
        if (current != null)
        {
            // A typed directory opens the chooser in it; a typed file is preselected.
            if (current.isDirectory())
                chooser.setCurrentDirectory(current);
            else
                chooser.setSelectedFile(current);
        }
        if (forDirectory)
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        else
        {
            for (int i = 0; i < extensions.length; i++)
            {
                String ext = extensions[i];
                // "*.xml", ".xml" and "xml" all name the same ending
                ext = ext.substring(ext.lastIndexOf('.') + 1);
                // This adds one filter per ending, all with the same name.
                chooser.addChoosableFileFilter(new SuffixAwareFileFilter(filterName, ext));
            }
        }
        int r = save ? chooser.showSaveDialog(this) : chooser.showOpenDialog(this);
        // A chosen file is remembered without checks; the dialog's OK checks it later.
        if (r == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null)
            remember(chooser.getSelectedFile().getPath());
        chooser.dispose();
    }

}
