/*
 * Finds converter classes at runtime by listing the ".class" resources under a package path that a
 * class loader can see, then turning those paths into fully qualified class names. For a
 * URLClassLoader with more than one URL, each URL is searched through its own parent-less loader,
 * and the results are joined in URL order. Each resource URL found is read first as a directory
 * inside a jar, and then as a file-system directory. main builds a loader from a ';'-separated
 * classpath to try the search by hand.
 */
package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.util.SDebug;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.xml.sax.SAXException;

/**
 * Contains utility methods needed to determine what conversion classes are
 * available to the conversion factory at runtime.
 */
public class ConverterUtil
{

  final static String SEP = System.getProperty("file.separator");
  final static char SEP_C = SEP.charAt(0);
  //note there could be more than one in the path!
  final static String SELLATIX_INDICATOR = SEP+"sellatix";



  /**
   * Zero-length template, so that toArray returns a real File[] that can be cast.
   */
  final static File [] FILE_ARRAY_TEMPLATE = new File[0];

  //returns the fully qualified class names of the class resources found
  public static List getChildClassResources(ClassLoader cl, String pkgpath, boolean recursive) throws IOException, SAXException, CTCUserException {
      // The raw paths, jar entry names or "/sellatix/..." file paths, become dotted class names
      // here.
      List fqc = toFQClasses(_getChildClassResources(cl, pkgpath, recursive));
      return fqc;
  }

  static List _getChildClassResources(ClassLoader cl, String pkgpath, boolean recursive) throws IOException, SAXException, CTCUserException {

    List res = new LinkedList();
    if (pkgpath==null || cl==null) { return res; }

    // c is the number of loaders to search. Since the do-while tests ++i<c only after the first
    // pass, a value of -1 still runs exactly one pass. For example, 3 URLs give passes for i=0, 1
    // and 2.
    int c=-1;
    int i=0;
    ClassLoader cl2 = cl;
    URL [] urls = null;
    if (cl instanceof URLClassLoader) {
      urls = ((URLClassLoader) cl).getURLs();
      c = urls.length;
      // With a single URL, the caller's loader is used as it is.
      if (c==1) { c=-1; }
      else { cl2 = new URLClassLoader(new URL[] { urls[i] }, null); }
    }

    URL ret = null;
    do {
      if (i>0) {
        //create non-accumulative CL
        cl2 = new URLClassLoader(new URL[] { urls[i] }, null);
      }
      // A parent-less loader only sees its own URL, so a package repeated in several jars or
      // directories is found once per URL.
      ret = cl2.getResource(pkgpath);
      if (ret!=null) {
        //try as a jar entry first, then as a directory
        List rentries = jarDirectory(ret, recursive);
        // An empty jar result, as with a file: URL that has no "!/", falls back to listing a
        // directory.
        if (rentries==null ||rentries.size()==0) { rentries = fileDirectory(ret, recursive); }
        if (db.on()) { db.println("# conv classes found: "+rentries.size()); }
        res.addAll(rentries);
        rentries.clear();
      }
    }
    while (++i<c);

    return res;
  }



  //the converter url may point to a directory in a jar file
  protected static List jarDirectory(URL url, boolean recurs) {
    List ret = new ArrayList();

    try {
      String externalForm = url.toExternalForm();
      if (db.on()) { db.println("jar entry url: "+externalForm); }

      //should be the jar and us - that's the contract
      String jarSep = "!/";
      // For "jar:file:/x/a.jar!/sellatix/cms/xml/converter/", jarUrl is "jar:file:/x/a.jar!/" and
      // dirUrl is "sellatix/cms/xml/converter/".
      int jarSepIndex = externalForm.indexOf(jarSep);
      if (jarSepIndex < 0) {
        if (db.on()) { db.println("separator not found in: "+externalForm); }
	return ret;
      }

      int limi = jarSepIndex+jarSep.length();
      String jarUrl = externalForm.substring(0, limi);
      String dirUrl = externalForm.substring(limi);
      if (db.on()) { db.println("jar url: "+jarUrl); }
      if (db.on()) { db.println("dir entry uri: "+dirUrl); }

      //goofy, but URLClassLoader provides the path
      //needed for jar util
      URL res = new URL(jarUrl);
      String rexpath = res.getPath();
      // The path of a jar URL is "file:/x/a.jar!/". Cutting off "!/" and parsing the rest again as
      // a URL leaves "/x/a.jar" for JarFile.
      String jpath = rexpath.substring(0,rexpath.length()-jarSep.length());
      URL res2 = new URL(jpath);
      String jpath2 = res2.getPath();
      if (db.on()) { db.println("jar path: "+jpath2); }

      JarFile jarFile = new JarFile(jpath2);
      Enumeration en = jarFile.entries();

      int dpl=dirUrl.length();
      while (en.hasMoreElements()) {
	JarEntry entry = (JarEntry) en.nextElement();
	String ename = entry.getName();
        // When not recursive, an entry counts only if it has no '/' past the directory prefix,
        // which keeps it to direct children only.
        boolean nextClassDescendant = recurs ? true : (ename.indexOf("/", dpl) < 0);
        if (ename.startsWith(dirUrl) && nextClassDescendant && ename.endsWith(".class")) {
	  ret.add(ename);
	} //end if
      } //end while

    }
    catch (Exception e) { if (db.on()) { db.println("jarDirectory error: "+e); db.printStackTrace(e); } }
    return ret;
  }

  //dir case.
  protected static List fileDirectory(URL url, boolean recurs) {
    List ret = new ArrayList();

    try {
      String externalForm = url.toExternalForm();
      if (db.on()) { db.println("file entry url: "+externalForm); }

      // Only file: URLs can be listed as directories; any other URL gives an empty list.
      if (externalForm.indexOf("file")!=0) {
        if (db.on()) { db.println("separator not found in: "+externalForm); }
	return ret;
      }

      String path = url.getPath();
      File dire = new File(path);
      String dpath = dire.getPath();

      // Offset of the last "/sellatix" in the directory path. Every file below shares this prefix,
      // so the same offset cuts each file path.
      int ind = dpath.lastIndexOf(SELLATIX_INDICATOR);
      if (ind < 0) { return ret; }

      // Files are collected one directory level at a time: the contents of subdirectories found
      // in this pass become the list for the next pass.
      File [] files = dire.listFiles();

      do {
	List dirs = null;
	int fl = files==null ? 0 : files.length;
	for(int i=0; i<fl; i++) {
	  File file = files[i];
	  String fp = file.getPath();

	  if (fp.endsWith(".class")) {
	    // Keeps the path from the last "sellatix" onward with '/' separators, for example
	    // "/sellatix/cms/xml/converter/A.class".
	    ret.add(fp.substring(ind).replace(SEP_C, '/'));
	  }
	  else if (recurs && file.isDirectory()) {
	    if (dirs==null) { dirs = new ArrayList(); }
	    File [] sub = file.listFiles();
	    if (sub!=null) { dirs.addAll(Arrays.asList(sub)); }
	  }
	}
	// Subdirectories gathered in this pass are searched in the next. The loop ends when a pass
	// finds none, which when not recursive is after the first pass.
	files = dirs==null ? null : (File []) dirs.toArray(FILE_ARRAY_TEMPLATE);
      }
      while(files!=null);
    }
    catch (Exception e) { if (db.on()) { db.println("fileDirectory error: "+e); db.printStackTrace(e); } }
    return ret;
  }


  private static String toFQClass(String r) {
      String fqc=r;
      if (fqc.endsWith(".class")) {
	  // 6 is the length of ".class".
	  fqc = fqc.substring(0, fqc.length()-6);
      }

      if (fqc.startsWith("/")) {
	  fqc = fqc.substring(1, fqc.length());
      }

      // "/sellatix/cms/X.class" becomes "sellatix.cms.X".
      fqc = fqc.replace('/', '.');

      return fqc;
  }

  private static List toFQClasses(List res) {
      int c = res==null ? 0 : res.size();
      ArrayList fqclasses = new ArrayList(c);
      if (c==0) { return fqclasses; }

      Iterator it = res.iterator();
      while(it.hasNext()) {
	  String r = (String) it.next();
	  String fqc = toFQClass(r);
	  fqclasses.add(fqc);
      }
      return fqclasses;
  }



  private static URLClassLoader createURLClassLoader(String cpath) throws MalformedURLException {
    StringTokenizer st = new StringTokenizer(cpath, ";");
    int icp = st.countTokens();
    URL [] urls = new URL[icp];
    for (int i=0; i<icp; i++) {
      String s = st.nextToken();
      if (!s.startsWith("file://") && !s.startsWith("http://")) {
	s = s.replace('\\', '/');
        s = "file://"+s;
        if (!s.endsWith("/") && !s.endsWith(".jar") && !s.endsWith(".zip")) { s+="/"; }
      }

      URL url = new URL(s);
      urls[i]= url;
    }

    URLClassLoader ret = new URLClassLoader(urls);
    return ret;
  }




  public static void main(String[] args) {

    List res = null;
    try {
      URLClassLoader cl = createURLClassLoader(args[0]);
      String pkgp = args[1];
      // A path with no '.' gets a trailing '/', so "sellatix/cms/xml/converter" names the
      // directory.
      if (pkgp.indexOf(".")<0) { pkgp+="/"; }
      res = getChildClassResources(cl, pkgp, true);
    }
    catch (Exception e) {
      if (db.on()) { db.println("error: "+e);db.printStackTrace(e); }
      return;
    }

    if (db.on()) { db.println("# of resources fnd: "+res.size()); }
    Iterator it = res.iterator();
    while (it.hasNext()) {
      String resource = (String) it.next();
      if (db.on()) { db.println("resource: '"+resource+"'"); }
    }

  }



  protected static SDebug db = new SDebug("ConverterUtil");


}
