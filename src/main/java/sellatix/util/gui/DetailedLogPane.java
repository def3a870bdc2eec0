package sellatix.util.gui;

import sellatix.util.DetailedLog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * List of detailed log entries, newest first, with the details of the selected entry (its
 * description, child entries and exception) shown below the list.
 */
public class DetailedLogPane extends JPanel implements ListSelectionListener
{
    /**
     * Indexed by log type; type 0 and types out of range show as an empty name.
     */
    private static final String[] TYPE_NAMES = { "", "INFO", "WARNING", "ERROR" };

    private final DefaultListModel logs = new DefaultListModel();
    private final JList list = new JList(logs);
    private final JTextArea details = new JTextArea(8, 50);
    private final boolean showTime;
    /**
     * MAX_VALUE for both means no entry is dropped until setThreshold is called.
     */
    private int lowThreshold = Integer.MAX_VALUE;
    private int highThreshold = Integer.MAX_VALUE;

    /**
     * @param log entry shown first, or null
     * @param showTime whether the list shows the time of each entry
     * @param showDetails whether the details of the selected entry are shown
     */
    public DetailedLogPane(DetailedLog log, boolean showTime, boolean showDetails)
    {
        super(new BorderLayout());
        this.showTime = showTime;
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList l, Object value, int index,
                                                          boolean isSelected, boolean hasFocus)
            {
                // The list shows the summary line, not the entry's toString.
                return super.getListCellRendererComponent(l, summary((DetailedLog) value), index,
                                                          isSelected, hasFocus);
            }
        });
        UScrollPane listPane = new UScrollPane(list);
        listPane.setPreferredSize(new Dimension(500, 150));
        if (showDetails)
        {
            details.setEditable(false);
            UScrollPane detailPane = new UScrollPane(details);
            detailPane.setPreferredSize(new Dimension(500, 150));
            list.addListSelectionListener(this);
            add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, listPane, detailPane));
        }
        else
        {
            add(listPane);
        }
        // The first entry goes on top and is selected.
        if (log != null) addDetailedLog(log, true);
    }

    /**
     * Once the pane holds more than high entries, the oldest are dropped until low are left.
     */
    public void setThreshold(int low, int high)
    {
        lowThreshold = low;
        highThreshold = high;
        trim();
    }

    /**
     * Adds the entry at the top (newest) or at the bottom of the list, and selects it when it goes
     * on top.
     */
    public void addDetailedLog(DetailedLog log, boolean onTop)
    {
        if (onTop)
        {
            logs.add(0, log);
            // Selecting the new entry shows its details at once when details are shown.
            list.setSelectedIndex(0);
        }
        else
        {
            logs.addElement(log);
        }
        trim();
    }

    /** Removes the entry and returns the index it had, or -1 if it was not shown. */
    public int removeDetailedLog(DetailedLog log)
    {
        // Found by equals, as DefaultListModel.indexOf uses it.
        int index = logs.indexOf(log);
        if (index >= 0) logs.remove(index);
        return index;
    }

    public int getDlCount()
    {
        return logs.size();
    }

    public void clear()
    {
        logs.clear();
        details.setText("");
    }

    /**
     * Asks for a file and writes the header and every entry to it, with details.
     */
    public void saveToFile(String title, String message, String prefSection, String prefKey,
                           String header)
    {
        File f = PersistentFileChooserDialog.getFile(this, title, message,
                (byte) (PersistentFileChooserDialog.SAVE | PersistentFileChooserDialog.CONFIRM_REPLACE),
                prefSection, prefKey, 5);
        // Nothing is written when the chooser is cancelled.
        if (f == null) return;
        PrintWriter out = null;
        try
        {
            out = new PrintWriter(new FileWriter(f));
            out.println(header);
            out.println();
            for (int i = 0; i < logs.size(); i++)
            {
                out.println(describe((DetailedLog) logs.get(i)));
            }
        }
        catch (IOException e)
        {
            // Only opening the file can throw here; PrintWriter keeps later write errors to
            // itself. The error is shown, not thrown.
            SellatixDialog.errorDialog(this, "Cannot write " + f.getPath() + ": " + e.getMessage());
        }
        finally
        {
            if (out != null) out.close();
        }
    }

    public void valueChanged(ListSelectionEvent e)
    {
        Object selected = list.getSelectedValue();
        // With nothing selected, as after a removal or clear, the details are emptied.
        details.setText(selected == null ? "" : describe((DetailedLog) selected));
        details.setCaretPosition(0);
    }

    private void trim()
    {
        // Trims only once past high, then down to low, so entries are dropped in batches; e.g. low
        // 80, high 100: the 101st entry drops 21 from the bottom. The bottom holds the oldest only
        // when entries are added on top.
        if (logs.size() > highThreshold)
        {
            while (logs.size() > lowThreshold) logs.remove(logs.size() - 1);
        }
    }

    private String summary(DetailedLog log)
    {
        StringBuffer sb = new StringBuffer();
        if (showTime) sb.append(time(log)).append("  ");
        sb.append(typeName(log)).append("  ").append(log.getDesc() == null ? "" : log.getDesc());
        return sb.toString();
    }

    /** The entry with its child entries (indented) and the stack trace of its exception. */
    static String describe(DetailedLog log)
    {
        StringBuffer sb = new StringBuffer();
        describe(log, "", sb);
        return sb.toString();
    }

    private static void describe(DetailedLog log, String indent, StringBuffer sb)
    {
        sb.append(indent).append(time(log)).append(' ').append(typeName(log)).append('\n');
        if (log.getDesc() != null) sb.append(indent).append(log.getDesc()).append('\n');
        if (log.getException() != null)
        {
            StringWriter trace = new StringWriter();
            log.getException().printStackTrace(new PrintWriter(trace));
            // Every line of the trace is indented, not only the first, so it lines up under its
            // entry.
            sb.append(indent).append(trace.toString().replaceAll("\n", "\n" + indent)).append('\n');
        }
        for (Iterator it = log.getChildren().iterator(); it.hasNext();)
        {
            // Each level of children goes four spaces deeper.
            describe((DetailedLog) it.next(), indent + "    ", sb);
        }
    }

    private static String time(DetailedLog log)
    {
        // A new SimpleDateFormat per call; one instance must not be shared between threads.
        return new SimpleDateFormat("MM/dd/yy HH:mm:ss").format(new Date(log.getTime()));
    }

    private static String typeName(DetailedLog log)
    {
        int t = log.getType();
        return t > 0 && t < TYPE_NAMES.length ? TYPE_NAMES[t] : "";
    }
}
