/*
 * Reads the optional header of a database backup file: the bytes "OTBU", a version that must be
 * "01", a six-digit decimal length, then that many bytes of Properties text, followed by the
 * database body. The constructor parses the header into properties and sets compatible only if
 * every step succeeds; the query methods compare single properties against given values. The
 * static fileWithHeader and stripHeader only test the magic and copy out the body, so a caller can
 * detect a header and upload the file without it.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.util.Properties;

public class DatabaseHeader {
   public DatabaseHeader (String fileName) {
      FilterInputStream is = null;
      try {
	 is = new BufferedInputStream(new FileInputStream(fileName));
	 // A wrong magic or version returns early with compatible false; read or parse errors reach
	 // the catch and have the same result.
	 String magic = readString(is, 4);
	 compatible = false;

	 // if no magic string, don't read any more
	 if (!magic.equals("OTBU")) {
	    if (db.on())
	       db.println("db header doesn't contain OTBU");
	    return;
	 }

	 String version = readString(is, 2);
	 if (!version.equals("01")) {
	    if (db.on())
	       db.println("db version isn't equal to 01");
	    return;
	 }

	 // The length field has six decimal digits: "000042" means 42 bytes of properties, so the body
	 // starts at byte 4 + 2 + 6 + 42 = 54.
	 int size = Integer.parseInt(readString(is, 6));
	 String data = readString(is, size);
	 if (db.on())
	    db.println("properties=" + data);

	 ByteArrayInputStream bis = new ByteArrayInputStream(data.getBytes());
	 properties = new Properties();
	 properties.load(bis);
	 compatible = true;
      }
      catch (Exception e) {
	 compatible = false;
	 if (db.on())
	    db.printStackTrace(e);
      }
      finally {
	 try {
	    if (is != null)
	       is.close();
	 }
	 catch (Exception e) {
	    if (db.on())
	       db.printStackTrace(e);
	 }
      }
   }

   public static boolean fileWithHeader(String fileName) {
      boolean hasMagic = false;
      FilterInputStream is = null;
      try {
	 is = new BufferedInputStream(new FileInputStream(fileName));
	 String magic = readString(is, 4);
	 hasMagic = magic.equals("OTBU");
      } catch (Exception e) {
	 if (db.on())
	    db.printStackTrace(e);
      } finally {
	 try {
	    if (is != null)
	       is.close();
	 }
	 catch (Exception e) {
	    if (db.on())
	       db.printStackTrace(e);
	 }
      }
      return hasMagic;
   }

   public static String stripHeader(String fileName) throws Exception {
      BufferedInputStream bis = null;
      BufferedOutputStream bos = null;
      try {
	 // The body goes to a new temporary file whose path is returned, and the caller is responsible
	 // for deleting it, as DataTransfer does after a restore.
	 File tmpFile = File.createTempFile("ctc",null);
	 String tempFileName = tmpFile.getCanonicalPath();

	 bis = new BufferedInputStream(new FileInputStream(fileName));
	 bos = new BufferedOutputStream(new FileOutputStream(tempFileName));

	 String magic = readString(bis, 4);
	 if (!magic.equals("OTBU"))
	    throw new Exception("Invalid Database Format");

	 String version = readString(bis,2);
	 if (!version.equals("01"))
	    throw new Exception("Invalid Database Format");

	 int size = Integer.parseInt(readString(bis, 6));
	 // Skips the properties block and copies the rest byte by byte; the buffered streams keep this
	 // from becoming one system call per byte.
	 bis.skip(size);

	 int len;
	 while((len = bis.read()) >= 0) {
	    bos.write(len);
	 }

	 return tempFileName;

      } finally {
	 if (bis != null)
	    bis.close();
	 if (bos != null)
	    bos.close();
      }

   }

   public boolean isCompatible() {
      return compatible;
   }
   public String getNeType() {
      return getProperty("Info.NeType");
   }
   // returns whether the NE validated is of the same type
   // as the argument passed
   public boolean isNeTypeCompatible(String type) {
      String dbNeType = getNeType();
      return dbNeType != null ? 
	    dbNeType.equals(type) : false;
   }

   // returns true if the DB software version matches the param in its
   // first four characters or is not newer than the param
   public boolean isSwVersionCompatible(String swVer) {
      // verify the swVer parameter and make sure it's of format xx.xx
      if (swVer.length() != 5 || swVer.charAt(2) != '.') {
	 return false;
      }
      String swVerFromDb = getProperty("Ne.Software-Version");
      if (swVerFromDb == null) {
	 return false;
      }
      // verify the first four characters of the version
      swVerFromDb = swVerFromDb.substring(0,5);
      if (!swVerFromDb.substring(0, 4).equals(swVer.substring(0, 4))) {
	 return swVer.compareTo(swVerFromDb) >= 0;
      } else {
	 return true;
      }
   }

   // returns true if the DB validated has "System.SWITCH-MODE" 
   // property set to "Y"
   public boolean isSecureDB() {
      String switchMode = getProperty("System.SWITCH-MODE");
      if (switchMode != null && switchMode.equals("Y")) {
	 return true;
      } else {
	 return false;
      }
   }
   
   public boolean isSameSwVersion(String sw) {
      String swVersion = sw;
      int len = swVersion.length();
      // For a five-character sw such as "09.20", the first five characters of the stored version
      // must equal it, so "09.20.05" matches.
      int endLen = len >= 5 ? 5 : len - 1;
      String swv = getProperty("Ne.Software-Version");

      if(swv != null) {
	 swv = swv.substring(0,endLen);
	 return (swVersion.equals(swv));
      }
      return false;
   }

   public boolean isSameNodeName(String nn) {
      String node = getProperty("Ne.Node-Name");
      return node != null ? node.equals(nn) : false;
   }
   public String getProperty(String key) {
      if(db.on())
	 db.println("getProperty: Property="+key+ " Value="+
	                    properties.getProperty(key));

      return properties.getProperty(key);
   }

   private static String readString(FilterInputStream f, int nchar) 
      throws Exception {

      // One read may fill only part of the buffer; the method throws only when nothing could be
      // read. The bytes are decoded with the platform default charset.
      byte buffer[] = new byte[nchar];

      if (f.read(buffer, 0, nchar) > 0)
	 return new String(buffer);
      else 
	 throw new Exception("Invalid Database Header");
   }

   /**
    * Assigned only after the magic, version and length have been read; every property check reads
    * through getProperty.
    */
   protected Properties properties;
   private boolean compatible = false;
   protected static final SDebug db = new SDebug("DatabaseHeader");
}
