package sellatix.util.gui;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * File chooser that forgets its selection and filters on dispose, so that a chooser kept by its
 * user holds no files or filters of an earlier use.
 */
public class UFileChooser extends JFileChooser
{
    public UFileChooser()
    {
        super();
    }

    public UFileChooser(String currentDirectoryPath)
    {
        super(currentDirectoryPath);
    }

    public UFileChooser(File currentDirectory)
    {
        super(currentDirectory);
    }

    /**
     * Ends the use of this chooser: a dialog still open is cancelled and the selection and the
     * added file filters are dropped.
     */
    public void dispose()
    {
        // Cancelling only while shown ends an open dialog with a cancel result. A hidden chooser
        // just has its state cleared.
        if (isShowing())
            cancelSelection();
        setSelectedFile(null);
        resetChoosableFileFilters();
    }
}
