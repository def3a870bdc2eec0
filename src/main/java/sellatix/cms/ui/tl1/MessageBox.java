/*
 * Builds a two-tab panel: a read-only message log whose text flows through a TextAreaAppender, and
 * a summary table that lists each sent command with a time stamp. display() must run before any
 * other method, because it creates every component the others use. TL1ClientPanel feeds both tabs
 * through appendText and appendSummary, and the buttons act through a listener that dispatches on
 * the event source.
 */
package sellatix.cms.ui.tl1;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UFileChooser;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

public class MessageBox
{
	/**
	 * One constraints object is reused for every add. GridBagLayout copies it on each add, so
	 * settings left from one cell carry into the next unless they are reset.
	 */
	private GridBagLayout gbl = new GridBagLayout();
	private GridBagConstraints gbc = new GridBagConstraints();	
    private JTabbedPane tabbedPane;
    private TL1ClientPanel parentPanel;
	private JPanel messagePanel;	
	private JTextArea messageLogTextArea;
	private JPanel buttonPanel;
	private JButton saveMessageLogButton, clearMessageLogButton,separatorButton;
	private TextAreaAppender textAreaAppender;
	private JCheckBox cbAutoScroll;

    private JPanel summaryPanel;
    private JPanel summaryButtonPanel;
    private JTable summaryTable;
    private JButton summaryClearButton;
    private UScrollPane spSummaryTable;
    private SummaryTableModel summaryModel;

	private Font messageLogFont = new Font("Courier",Font.BOLD,14);
    static final int MAX_CHARS = 256*1024;
	
	static final int MAX_SUMMARY_LIST = 1000;
	private final String[] columns = {"Command", "Date/Time"};
	
	public MessageBox(TL1ClientPanel parentPanel)
	{
	    this.parentPanel = parentPanel;
	}

	public JComponent getClientPanel()
	{
	    return tabbedPane;
	}
	
	public void display()
	{

		messagePanel = new JPanel();
		summaryPanel = new JPanel();
        tabbedPane = new JTabbedPane();

		//Message Log
		messageLogTextArea = new JTextArea(20,80);
 		messageLogTextArea.setFont(messageLogFont);
		UScrollPane messageLogScrollPane = new UScrollPane(messageLogTextArea);
		
		cbAutoScroll = new JCheckBox( "Auto Scroll", true );
		// Every append and clear of the log goes through this appender, which also receives the
		// auto-scroll checkbox and the MAX_CHARS limit.
		textAreaAppender = new TextAreaAppender( messageLogTextArea, cbAutoScroll, MAX_CHARS );
					
    	messageLogTextArea.setEditable(false);
    	
    	buttonPanel = new JPanel();
    	saveMessageLogButton = new JButton("Save Log");
    	// Each button gets its own LogActListener, and the listener tells the buttons apart by
    	// comparing the event source with these fields.
    	saveMessageLogButton.addActionListener(new LogActListener());
    	buttonPanel.add(saveMessageLogButton);
    	clearMessageLogButton = new JButton("Clear Log");
    	clearMessageLogButton.addActionListener(new LogActListener());
    	buttonPanel.add(clearMessageLogButton);
    	separatorButton = new JButton("Separator");
    	separatorButton.addActionListener(new LogActListener());
    	buttonPanel.add(separatorButton);

    	messagePanel.setLayout(gbl);    	    	    	
    	
		gbc.fill = GridBagConstraints.BOTH;    	
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.gridwidth = 10;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		
		messagePanel.add(messageLogScrollPane,gbc);

		// gridwidth is still 10 from the log row, so the button panel spans the same columns but
		// keeps its preferred size at the left.
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridy = 1;
		gbc.gridx = 0;		
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		
		messagePanel.add(buttonPanel, gbc);
		
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridy = 1;
		gbc.gridx = 7;		
		gbc.gridwidth = 10;
		
		messagePanel.add(cbAutoScroll, gbc);

        tabbedPane.add("Message Log", messagePanel);
		
		//Summary Log
		summaryPanel.setLayout(new BorderLayout());
        summaryModel = new SummaryTableModel();
        for (int i = 0; i < columns.length; i++) summaryModel.addColumn(columns[i]);
        summaryTable = new UTable(summaryModel);
        spSummaryTable = new UScrollPane(summaryTable);
        summaryPanel.add(spSummaryTable);
        summaryButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    	summaryClearButton = new JButton("Clear Summary");
    	summaryClearButton.addActionListener(new LogActListener());
    	summaryButtonPanel.add(summaryClearButton);
        summaryPanel.add(summaryButtonPanel,BorderLayout.SOUTH);

        tabbedPane.add("Summary Log", summaryPanel);
        tabbedPane.setVisible(true);            	    	
	}
		
	/**
	 * Synchronized on this box, so concurrent callers hand their text to the appender one whole
	 * string at a time.
	 */
	public synchronized void appendText(String text)
	{
		textAreaAppender.append(text);
	}
	
	public synchronized void appendSummary(String text)
	{
	    // Drops the oldest row before adding when the count is above MAX_SUMMARY_LIST. At 1001
	    // rows one is removed and one added, so the count stays at 1001.
	    if (summaryModel.getRowCount() > MAX_SUMMARY_LIST) summaryModel.removeRow(0);
	    Vector row = new Vector(summaryModel.getColumnCount());
	    // The command passes through HistoryItem.hidePasswords before it is stored, and the second
	    // column is the current time from Date.toString.
	    row.add(HistoryItem.hidePasswords(text));
	    row.add(new java.util.Date().toString());
	    summaryModel.addRow(row);
	}
	
    private void clearMessageLog()
    {
    	textAreaAppender.clear();
    }
    
    private void addSeparator()
	{
		appendText("\n\n====================================" + " " + (new java.util.Date()).toString() +"\n");
	}
    
    private void clearSummaryLog()
    {
        // Clearing the data vector in place raises no event by itself, so fireTableDataChanged is
        // what makes the table redraw empty.
        summaryModel.getDataVector().clear();
        summaryModel.fireTableDataChanged();
    }
    
	private void saveMessageLog()
	{
		UFileChooser jfc = new UFileChooser();
		// Cancel or close leaves the log untouched, and the chooser is disposed on both paths.
		if (jfc.showSaveDialog(getClientPanel()) != JFileChooser.APPROVE_OPTION)
		{
		    jfc.dispose();
		    return;
		}	
		
		java.io.File sf = jfc.getSelectedFile();
		jfc.dispose();
		
		try
		{
		    if (sf.exists())
		    {
		    	String msg = "The file '" + sf.getAbsolutePath() + "' already exists.\n\n" + "Do you want to override it?";
		    	if (!SellatixDialog.yesNoDialog(parentPanel, msg, "Warning")) return;
		    	// The old file is deleted because RandomAccessFile in rw mode does not truncate,
		    	// so a shorter log would otherwise leave the old tail in place.
		    	sf.delete();
		    }
		
	        RandomAccessFile out = new RandomAccessFile(sf, "rw");
			// writeBytes keeps only the low eight bits of each char of the log text.
			out.writeBytes(messageLogTextArea.getText()); 
	        out.close();
	        
		}
		catch(Exception e)
		{
			db.println("Exception thrown in loadFile=" + e);
			// Any exception from opening or writing is logged to the debug stream and shown as an
			// error dialog.
			ErrorMsg.displayError(parentPanel, NEMC.EID_FILE_SAVE_EXCEPTION);
		}
  
	}
	
	private class LogActListener implements ActionListener
	{
		public void actionPerformed(ActionEvent evt)
		{
			Object source = evt.getSource();
			if (source == saveMessageLogButton)
				saveMessageLog();
			else if (source == clearMessageLogButton)
				clearMessageLog();
			else if (source == separatorButton)
				addSeparator();
			else if (source == summaryClearButton)
			    clearSummaryLog();
		}
	}

    private class SummaryTableModel extends DefaultTableModel
    {
        public SummaryTableModel()
        {
            super();
        }
        
        /**
         * Cells are never editable, so the summary is read-only from the table.
         */
        public boolean isCellEditable(int row, int col) {return false;}
    }

	private static final SDebug db = new SDebug("MessageBox");
}
