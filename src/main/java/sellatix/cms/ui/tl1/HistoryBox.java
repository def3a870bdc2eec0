/*
 * Builds and runs a Swing panel that lists past TL1 commands as HistoryItem entries in a JList
 * backed by a DefaultListModel capped at 1000 entries. A left click copies the selected entry into
 * the TL1ClientPanel request line, and a double-click sends its value to execCommand. Buttons save
 * the list to a text file, load or re-load one, delete the selected entry or all of them, and run
 * a prefix search that also fires as the search field is typed in. display() creates every
 * component, so getClientPanel returns null and the list operations cannot work until it has run.
 * The last successfully loaded file is remembered for Re-Load.
 */
package sellatix.cms.ui.tl1;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UFileChooser;
import sellatix.util.gui.UScrollPane;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Date;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class HistoryBox
{
	/**
	 * When the list is full, the oldest entry (index 0) is dropped before each append, so a long
	 * file load keeps only its last 1000 lines.
	 */
	private static final int HISTORY_MAX_LENGTH = 1000;

    private JList lHistory;
    private UScrollPane spHistoryList;
    private DefaultListModel historyModel;

    private JLabel tHistoryLabel;
    private JPanel pHistoryPanel;
    private JPanel pHistoryButtonsPanel;
    private JButton bLoadHistory;
    private JButton bReLoadHistory;
    private JButton bSaveHistory;
	private JButton bDeleteHistory;
	private JButton bDeleteAllHistory;
	private JLabel tFindText;
	private JTextField tfFindHistory;
	private JButton bFindHistory;
	private JButton bFindNextHistory;
	
	private JScrollBar vScrollBar;
    
    private TL1ClientPanel tl1Client;
    /**
     * Set only after a load completes, so Re-Load passes null and opens the chooser until a load
     * has succeeded.
     */
    private File loadedFile;

	// Mouse event handler.
	private class MouseListener extends MouseAdapter
	{
        /**
         * Press and release both push the current selection to the request line, and the button
         * mask ignores right and middle clicks.
         */
        public void mousePressed(MouseEvent e)
        { if ((e.getModifiers() & InputEvent.BUTTON1_MASK) > 0) getAndSetItem(e.getSource()); }

        public void mouseReleased(MouseEvent e)
        { if ((e.getModifiers() & InputEvent.BUTTON1_MASK) > 0) getAndSetItem(e.getSource()); }

        public void mouseClicked(MouseEvent e)
        {
			if ((e.getModifiers() & InputEvent.BUTTON1_MASK) > 0)
			{
				// getSelectedValue is null when the list is empty or nothing is selected, so
				// nothing is executed then.
				if (e.getClickCount() == 2)
				{
					JList list = (JList) e.getSource();
					HistoryItem item = (HistoryItem) list.getSelectedValue();
					if (item != null)
					    executeCommand(item.value());
				}
			}
        }
	}

	// TextField event handler
	private class TextListener implements DocumentListener
	{
	    public void changedUpdate(DocumentEvent e)
		{}
		     			     			     
	    /**
	     * Every edit of the search field restarts the search from the top of the list.
	     */
	    public void insertUpdate(DocumentEvent e)
		{
			findHistory();
		}

	    public void removeUpdate(DocumentEvent e)
		{
			findHistory();
		}
	}

	/**
	 * Mutable holder, so a final reference can hand an index to an anonymous Runnable that runs
	 * later on the event thread.
	 */
	private class Locator
	{
		public int locateIndex;
		public boolean itemFound;
		
		public Locator(int index, boolean found)
		{
			locateIndex = index;
			itemFound = found;
		}
	}

	// Scroll-bar setter
	private class SbSetter implements Runnable
	{
		private JScrollBar vsb;
		private int value;
		
		public SbSetter(JScrollBar sb, int v)
		{
			value = v;
			vsb = sb;
		}
		
		public void run()
		{
			vsb.setValue(value);
		}
	}	
	    
    private Font historyListFont = new Font("Courier", Font.PLAIN, 14);

    public HistoryBox(TL1ClientPanel _tl1Client)
    {
		tl1Client = _tl1Client;    
		loadedFile = null;
    }
    
    public JPanel getClientPanel()
    { return pHistoryPanel; }
	
	// Display history ...
    public void display()
    {
// create layouts	
	    GridBagLayout layout = new GridBagLayout();
	    // One constraints object is reused for all three adds, so fields not reset carry over,
	    // such as anchor NORTHWEST and gridx 0 for the button row.
	    GridBagConstraints constraints = new GridBagConstraints();

// +-------------- pHistoryPanel -------------------+
// |            tHistoryLabel                       |
// | +-------------------------------------------+  |
// | |                                           |  |
// | |                                           |  |
// | |              lHistory                     |  |
// | |                                           |  |
// | +-------------------------------------------+  |
// |            pHistoryButtonsPanel                |
// +------------------------------------------------+

// history panel
		pHistoryPanel = new JPanel();
		pHistoryPanel.setLayout(layout);

// history label
		tHistoryLabel = new JLabel("Request History: (double-click to execute command)");

// view command history
		historyModel = new DefaultListModel();
       	lHistory = new JList(historyModel);
		lHistory.setVisibleRowCount(5);
		// The fixed 18-pixel height is also used to turn an index into a scroll position, for
		// example index 10 gives 10*18 = 180.
		lHistory.setFixedCellHeight(18);
		lHistory.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lHistory.setFont(historyListFont);
		lHistory.addMouseListener(new MouseListener());
		spHistoryList = new UScrollPane(lHistory);
		vScrollBar = spHistoryList.getVerticalScrollBar();
		vScrollBar.setMaximum(100);
		vScrollBar.setMinimum(0);

// history buttons panel 
		pHistoryButtonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		
	// save history to file			
		bSaveHistory = new JButton("Save");		
		bSaveHistory.addActionListener(
			new ActionListener()
			{ 
				public void actionPerformed(ActionEvent e) 
				{ saveHistory(); } 
			});
		pHistoryButtonsPanel.add(bSaveHistory);

	// history file load button			
		bLoadHistory = new JButton("Load");
		bLoadHistory.addActionListener(
			new ActionListener()
			{ 
				public void actionPerformed(ActionEvent e) 
				{ loadHistory(null); } 
			});
		pHistoryButtonsPanel.add(bLoadHistory);
	
	// history file re-load button			
		bReLoadHistory = new JButton("Re-Load");
		bReLoadHistory.addActionListener(
			new ActionListener() 
			{ 
				public void actionPerformed(ActionEvent e) 
				{ loadHistory(loadedFile); } 
			});
		pHistoryButtonsPanel.add(bReLoadHistory);

	// delete selected command button			
		bDeleteHistory = new JButton("Delete");
		bDeleteHistory.addActionListener(
			new ActionListener() 
			{ 
				public void actionPerformed(ActionEvent e) 
				{ deleteHistory(false); } 
			});
		pHistoryButtonsPanel.add(bDeleteHistory);
	
	// delete all commands in the history list			
		bDeleteAllHistory = new JButton("Clear");
		bDeleteAllHistory.addActionListener(
			new ActionListener() 
			{ 
				public void actionPerformed(ActionEvent e) 
				{ deleteHistory(true); } 
			});
		pHistoryButtonsPanel.add(bDeleteAllHistory);
	
	// text search
		tFindText = new JLabel("Search:");
		pHistoryButtonsPanel.add(tFindText);
		
	// text search
		tfFindHistory = new JTextField(10);
		tfFindHistory.getDocument().addDocumentListener(new TextListener());
		tfFindHistory.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{ findHistory(); }
			});
		pHistoryButtonsPanel.add(tfFindHistory);

	// text find		
		bFindHistory = new JButton("Find");		
		bFindHistory.addActionListener(
			new ActionListener()
			{ 
				public void actionPerformed(ActionEvent e) 
				{ findHistory(); } 
			});
		pHistoryButtonsPanel.add(bFindHistory);

	// text find next
		bFindNextHistory = new JButton("Find Next");
		bFindNextHistory.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e) 
				{ findNextHistory();
				}
			});
		pHistoryButtonsPanel.add(bFindNextHistory);
		
		// Row 0 holds the label. Row 1 holds the list, which spans 10 columns, fills both ways and
		// takes the extra space. Row 2 holds the buttons, which fill horizontally only and get no
		// vertical weight.
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		pHistoryPanel.add(tHistoryLabel, constraints);

		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 10;
		constraints.weightx = 1.;
		constraints.weighty = 0.25;
		pHistoryPanel.add(spHistoryList, constraints);
		
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridy = 2;
		constraints.gridwidth = 10;
		constraints.weighty = 0.;
		pHistoryPanel.add(pHistoryButtonsPanel, constraints);
    } 

	// Add command to the history list. [public access allowed]
	public synchronized void addToHistory(String data, boolean select)
	{
		// The index is always the last position after the append, at least 0. At 1000 entries the
		// append makes it 999, which scrolls to 999*18 = 17982. Selection and scrolling are queued
		// with invokeLater, because this synchronized method may be called off the event thread.
		final Locator locator = new Locator(-1, false);

		if (historyModel.getSize() >= HISTORY_MAX_LENGTH)
			historyModel.removeElementAt(0); 
		historyModel.addElement(new HistoryItem(data)); 
		locator.locateIndex = historyModel.getSize() - 1;

		if (select)
		{
			if (locator.locateIndex > -1)
			{
				SwingUtilities.invokeLater(
					new Runnable()
					{
						public void run()
						{
						// select new command
							lHistory.setSelectedIndex(locator.locateIndex);
							// scroll to new position
							vScrollBar.setValue(locator.locateIndex*lHistory.getFixedCellHeight());
						}
					});
			}
		}
	} 

	// Remove/Clear all history [public access allowed].
	public synchronized void deleteHistory(boolean allHistory)
	{
		if (allHistory)
			historyModel.removeAllElements();
		else
		{
			// getSelectedIndex returns -1 when nothing is selected, and then nothing is removed.
			int index = lHistory.getSelectedIndex();
			if (index != -1)
				historyModel.removeElementAt(index);
		}
	}

	// Set selected history entry to client command text line
	private void getAndSetItem(Object source)
	{
		if (source == lHistory)
		{
			// The selected item may be null, and it is passed on unchanged to setTl1RequestText.
			HistoryItem item = (HistoryItem) lHistory.getSelectedValue();
			tl1Client.setTl1RequestText(item);
		}
	}

	// Pass command to the TL1 client to execute
	void executeCommand(String request)
	{
		if (request != null)
		    tl1Client.execCommand(request);
	}
	
	// Get commands from a loadable file.
	public void loadHistory(File aFile)
	{
	    File file = aFile;
	    RandomAccessFile fin;
	    String data;
	    
	    // A null file opens a chooser, and cancelling it returns with the list and loadedFile
	    // untouched.
	    if (file == null)
	    {
			UFileChooser fc = new UFileChooser();
			
			if (fc.showOpenDialog(getClientPanel()) != JFileChooser.APPROVE_OPTION)
			{
			    fc.dispose();
			    return;
			}
	    
			file = fc.getSelectedFile();
			fc.dispose();
	    }

		try
		{
			fin = new RandomAccessFile(file, "r");
			
			// readLine maps each byte to one char with no charset decoding. Empty lines and lines
			// starting with ';', such as the header that saveHistory writes, are skipped. The test
			// runs before trim, so "  ;x" is kept as ";x".
			while ((data = fin.readLine()) != null)
			{
				if (data.length() > 0 && data.charAt(0) != ';')
				{
					data = data.trim();
				    addToHistory(data, false); 
				}
			}

			fin.close();
			
			// Updated only after the whole file has been read, so an exception leaves the previous
			// file for Re-Load and is only logged.
			loadedFile = file;
			tl1Client.appendToMessageLog("\nLoaded History File: "+loadedFile.getCanonicalPath()+
										 "   => on" + new Date().toString() + "\n");
		}
		catch (Exception se)
		{
			db.println("Exception occured: ");
			db.printStackTrace(se);
		}
	} 	

	// Save history commands to a file.
	private void saveHistory()
	{
		UFileChooser fc = new UFileChooser();
		int reply;

		reply = fc.showSaveDialog(getClientPanel());

		if(reply != JFileChooser.APPROVE_OPTION)
		{
			fc.dispose();
			return;
		}

		File selectedFile = fc.getSelectedFile();

		fc.dispose();
		
		try
		{
			// RandomAccessFile opened with "rw" does not truncate, so the old file is deleted
			// first to avoid leftover bytes from a longer previous version. Answering no aborts
			// the save.
			if (selectedFile.exists())
			{
				String textString = "The file '"+selectedFile.getAbsolutePath()+"' already exists.\n\n"+
									"Do you want to override it?";

				if (!SellatixDialog.yesNoDialog(tl1Client, textString, "Warning"))
					return;

	            // remove file
				selectedFile.delete();
			}

			Character newLine = new Character('\n');
			// Each header line starts with ';', so loadHistory skips them when the file is read
			// back.
			String headerInfo = ";"+newLine+"; CTC TL1 Client created at "+new Date()+newLine+";"+newLine;
			
			RandomAccessFile file = new RandomAccessFile(selectedFile, "rw");

			// Add heading info at the beginning
			file.writeBytes(headerInfo);
			// Only entries whose savable() is true are written, one value per line. writeBytes
			// keeps the low byte of each char.
			for (int i = 0; i < historyModel.getSize(); i++)
			{
				HistoryItem item = (HistoryItem) historyModel.get(i);
				if (item.savable())
				{
					file.writeBytes(item.value());
			    	file.writeBytes(newLine.toString());
			    }
			}
			file.close();
		}
		catch(Exception e)
		{
			// Any failure, including one while writing, is logged and shown as a file-save error
			// dialog.
			db.println("Failed to save history file");
			ErrorMsg.displayError(tl1Client, NEMC.EID_FILE_SAVE_EXCEPTION);
		}
	}
	
	private void findHistory()
	{
		String sKey = tfFindHistory.getText();	
		
		// An empty key does nothing and leaves the current selection as it is.
		if (sKey.length() > 0)
		{
			int index;
			
		// clear old selections
			lHistory.clearSelection();
			// The request line is cleared so that it does not keep showing the previous pick while
			// the search result is selected.
			tl1Client.setTl1RequestText(null);

		// get next selection
			index = searchStartWith(historyModel, sKey, -1);
			
			if (index != -1)
			{
				lHistory.setSelectedIndex(index);
				SwingUtilities.invokeLater(new SbSetter(vScrollBar, index*lHistory.getFixedCellHeight())); // scroll to new position
			}
		} 
	}	

	private void findNextHistory()
	{
		int selectedIndex = lHistory.getSelectedIndex();

		// With no selection, Find Next acts as Find from the top.
		if (selectedIndex == -1)
		{
			findHistory();
		}	
		else
		{
			String sKey = tfFindHistory.getText();	
		
			if (sKey.length() > 0)
			{
				int index;
			
			// clear old text
				tl1Client.setTl1RequestText(null);
			
			// get next selection
				index = searchStartWith(historyModel, sKey, selectedIndex);
				
				if (index != -1)
				{
					lHistory.setSelectedIndex(index);
					SwingUtilities.invokeLater(new SbSetter(vScrollBar, index*lHistory.getFixedCellHeight())); // scroll to new position
				}
			}
		}
	}	

	/**
	 * Returns the first index greater than start whose value starts with key (case-sensitive), or
	 * -1 if none does. For example, with "RTRV-ALM", "ACT-USER" and "RTRV-EQPT", key "RTRV" and
	 * start 0, indexes 0 and below are passed over and the result is 2.
	 */
	private synchronized int searchStartWith(DefaultListModel model, String key, int start)
	{
		int value = -1;
			
		for (int i = 0; i < model.getSize(); i++)
		{
			if (i > start && ((HistoryItem) model.getElementAt(i)).value().startsWith(key))
			{
				value = i;
				break;
			}
		}
		
		return value;										
	}
	
	// Debugging....
	private static final SDebug db = new SDebug("HistoryBox");
}
