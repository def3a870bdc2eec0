/*
 * Stacks the history, message and request boxes in one panel and owns the TL1 connection: an SSH
 * reader thread when secure is set, otherwise a Telnet one. Outgoing text goes from
 * RequestBox.executeCommand to write, which connects on demand and appends the line end from
 * RequestBox.getReqEnd. Incoming bytes arrive through incomingData and land in the message log.
 * connect, write and disconnect share the connected flag and readerThread and are all synchronized
 * on the panel. main parses the command line, opens a frame, connects and loads an optional
 * history file.
 */
package sellatix.cms.ui.tl1;

import sellatix.util.ErrorMsg;
import sellatix.util.KEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.UFrame;
import sellatix.util.terminal.IDataProcessor;
import sellatix.util.terminal.IReaderThread;
import sellatix.util.terminal.SshReaderThread;
import sellatix.util.terminal.TelnetReaderThread;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JPanel;

public class TL1ClientPanel extends JPanel implements IDataProcessor, WindowListener
{
	private GridBagLayout gbl = new GridBagLayout();
	private GridBagConstraints gbc = new GridBagConstraints();

	private HistoryBox tl1History;
	private MessageBox tl1Message;
	private RequestBox tl1Request;
	
	private String host;
	private String activeCmd;
	private int port;

	private IReaderThread readerThread;
	
	private boolean connected = false;
	private boolean secure = false;
	private static boolean debug = false;
	private static SDebug db = new SDebug("TL1ClientPanel");
	
	//Telnet protocol constants
	private final byte IAC = (byte)255;  //          interpret as command:
	private final byte WILL = (byte)251;  //         I will use option
	private final byte DO = (byte)252;  //           please you use option
	private final byte WONT = (byte)253;  //         I won't use option
	private final byte DONT = (byte)254;  //         you are not to use option
	
	
	public TL1ClientPanel(String host, int port, boolean secure)
	{
	    this.host = host;
	    this.port = port;
	    this.secure = secure;
	    
	    tl1History = new HistoryBox(this);
	    tl1Message = new MessageBox(this);
	    tl1Request = new RequestBox(this);
	    
	    // All three boxes must exist before displayComponent runs, since it calls each display()
	    // and then lays out their panels.
	    displayComponent();
	}
	
	private void displayComponent()
	{
		
    	tl1History.display();
    	tl1Message.display();
    	tl1Request.display();
		
		this.setLayout(gbl);

		Insets insets1 = new Insets(0,3,0,3);
		Insets insets2 = new Insets(3,3,3,3);
		
		//HistoryBox section
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.BOTH;		
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.weightx = 1.0;
		// Vertical weights of 0.5, 1.0 and 0.0 give the message tabs twice the history's share of
		// spare height, while the request row keeps its preferred height.
		gbc.weighty = 0.5;
		gbc.gridwidth = 10;
		gbc.insets = insets1;
		
		add(tl1History.getClientPanel(),gbc);
		
		//MessageBox section
		gbc.fill = GridBagConstraints.BOTH;		
		gbc.gridy = 1;
		gbc.gridx = 0;		
		gbc.gridwidth = 10;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.insets = insets2;
		
		add(tl1Message.getClientPanel(), gbc);
	
		//RequestBox section
		gbc.fill = GridBagConstraints.HORIZONTAL;		
		gbc.anchor = GridBagConstraints.NORTHWEST;		
		gbc.gridy = 2;
		gbc.gridx = 0;		
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.gridwidth = 10;
		gbc.insets = insets1;
		
		add(tl1Request.getClientPanel(), gbc);
	}
	
	public void disposed(Object obj)
	{
		disconnect();
	}	

	public void setTl1RequestText(HistoryItem item)
    {
        tl1Request.setTl1RequestText(item);
    }
	
	public void execCommand(String cmd)
    {
        tl1Request.executeCommand(cmd);
    }
	
	public void appendToHistoryLog(String command)
    {
        tl1History.addToHistory(command, true);
    }

    public void appendToMessageLog(String text)
    {
        tl1Message.appendText(text);
    }

    public void loadHistory(File hf)
    {
        tl1History.loadHistory(hf);
    }
    
    public void appendToSummaryLog(String text)
    {
        tl1Message.appendSummary(text);
    }


	public synchronized void write(String request)
	{
		if (!connected)
		{
			printlnError("\nTry to connect...");
			try
			{
				connect();
			}
			catch (Exception e)
			{
				db.println("Exeception: " + e);
				printlnError("\nFailed to connect.");
				return;
			}
		}
	    		// connect() does nothing while a reader thread is left over from a disconnect that
	    		// threw, so connected can still be false here. disconnect() then retries the
	    		// teardown and resets the buttons.
	    		if (!connected || readerThread == null)
	    		{
	    			printlnError("\nNot Connected yet");
	    			disconnect();
	    			return;
	    		}
                try
                {
                	// The line end is added to every request, but an empty request is not written
                	// at all. The entry field is cleared only after a successful write.
                	String requestStr = request + tl1Request.getReqEnd();
                	if (request.length() != 0)
                	{
	                	readerThread.write(requestStr);
						db.fine("Wrote '" + requestStr + "' to readerThread");
						setTl1RequestText(null);
                	}
                }
                catch (IOException ex)
                {
                	printlnError("\nError: " + ex.toString());
                	disconnect();
                }
	}
	
	public void printlnError(String err)
	{
		tl1Message.appendText(err + '\n');
	}
	
	public void incomingData(byte[] data, int size, byte[] data2, int size2, Object obj)
	{
		// Only the first buffer is shown, decoded with the platform default charset. The second
		// buffer, its size and obj are not used.
		appendToMessageLog(new String(data, 0 , size));
    	db.fine("Read '" + new String(data, 0 , size) + "' from readerThread");
	}
	
	public void terminated(Object obj)
	{
		disconnect();
	}	
	
	public synchronized void connect() throws IOException
	{
	    // Does nothing while a reader thread exists, so repeated Connect presses do not open a
	    // second session.
	    if (readerThread == null)
    	{
    		try
    		{
    			if (secure)
        			readerThread = new SshReaderThread();
      			else
        			readerThread = new TelnetReaderThread();
                // The buttons flip and connected is set only after this returns. On IOException,
                // disconnect() resets the state and buttons before the exception is rethrown.
                readerThread.connect(host, port, "", "", this, true);

                tl1Request.setConnectButtonEnabled(false);	
                tl1Request.setDisconnectButtonEnabled(true);
                connected = true;
            }
            catch (java.io.IOException ex)
            {
            	disconnect();
                throw ex;
            }
    	}
	}

	public synchronized void disconnect()
    {
		if (readerThread != null)
		{
			// connected is cleared first, and readerThread is dropped only when its disconnect
			// succeeds. The buttons are reset on every path, even when there is no connection.
			connected = false;
			try
			{
				readerThread.disconnect();
		        readerThread = null;
			} catch (IOException e)
			{
				ErrorMsg.displayError(this, KEMC.EID_TERMINAL_DISCONNECT_EXCEPTION, "TL1");
			}
		}

		tl1Request.setConnectButtonEnabled(true);
        tl1Request.setDisconnectButtonEnabled(false);
    }
	
	public static void main(String[] args)
	{
		if (args.length < 2)
		{
			db.println("Wrong parameters [-s] <hostname> <port> [history-fil]");
			System.exit(-1);
		}
		String filename = null;
		boolean secure = false;
		int portNum = 0;
		String host;
		String port;
		int idx = 0;
		// -s counts only when more than two arguments are given. '-s host 23' is secure, while '-s
		// host' takes '-s' as the host and 'host' as the port, which then fails to parse and exits
		// with -2.
		if (args.length > 2 && args[idx].equalsIgnoreCase("-s"))
		{
			secure = true;
			idx++;
		}
		host = args[idx++];
		port = args[idx++];
		if (args.length > idx)
		{
			filename = args[idx];
		}
		try
		{
			portNum = Integer.parseInt(port);
		} catch (Exception e)
		{
			db.println("Wrong type of parameter");
			System.exit(-2);
		}
		
		File f = null;
		if (filename != null)
			f = new File(filename);

		TL1ClientPanel client = new TL1ClientPanel(host, portNum, secure);
		UFrame frame = new UFrame(client, "TL1ClientPanel: " + host, true);
		frame.setSize(790, 600);
		frame.show();
	    // A failed first connect is reported in the message log, and the frame stays open so the
	    // user can press Connect.
	    try
	    {
	    	client.connect();
	    }
	    catch (IOException ex)
	    {
	    	client.printlnError("createTL1Panel: tcp.connect() raised " + ex.toString());
	    }
		client.loadHistory(f);
		
		frame.validate();
	}
	
	public void windowActivated(WindowEvent e)
	{
		if (db.on())
			db.println("activated");
	}
	
	public void windowClosed(WindowEvent e)
	{
		if (db.on())
			db.println("closed");
	}
	
	public void windowClosing(WindowEvent e)
	{
		// Closing the window also closes the connection, while the other window events only log
		// when debugging is on.
		if (db.on())
			db.println("closing");
		disconnect();
	}
	
	public void windowDeactivated(WindowEvent e)
	{
		if (db.on())
			db.println("deactivated");
	}
	
	public void windowDeiconified(WindowEvent e)
	{
		if (db.on())
			db.println("deiconified");
	}
	
	public void windowIconified(WindowEvent e)
	{
		if (db.on())
			db.println("iconified");		
	}
	
	public void windowOpened(WindowEvent e)
	{
		if (db.on())
			db.println("opened");
	}
}
