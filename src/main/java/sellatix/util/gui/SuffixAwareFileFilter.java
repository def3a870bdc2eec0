package sellatix.util.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 A file filter implementation that filters on a particular file extension.
 <P>
 */
public class SuffixAwareFileFilter extends FileFilter {

  private String desc;
  private String suffix;

  /**
   Constructor, taking in a textual description of the file type
   being filtered and the extension. For example a Java Class
   file filter might be constructed as follows:
   <pre>
   SuffixAwareFileFilter jcf = new SuffixAwareFileFilter("Java Class File", "class")
   </pre>

   @param   sDesc   A textual description of the file type.
   @param   sExt    A string representing the file extension, without
   leading dot.
   */
  public SuffixAwareFileFilter(String sDesc, String sExt) {
    desc = sDesc;
    // The dot is added here, so "class" matches names ending in ".class" exactly, with case
    // respected.
    suffix = "." + sExt;
  }

  /**
   Accept files with the suffix, and all directories.

   @param   file    File object to accept.
   @return  TRUE if file is to be included in the list.
   */
  public boolean accept(File file) {
    // Directories are always accepted so the chooser can still navigate into folders.
    return file.getName().endsWith(suffix) || file.isDirectory();
  }

  /**
   Return the textual description of the file type being filtered.
   */
  public String getDescription() {
    return desc;
  }
}
