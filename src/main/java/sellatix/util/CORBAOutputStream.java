/*
 * Adapts the CORBA portable OutputStream API onto a Java ObjectOutputStream. Each scalar write_*
 * forwards to the matching ObjectOutputStream primitive write and rethrows any IOException as
 * CTCRuntimeException, and each array writer loops over its range calling the single-value writer.
 * Strings are written as serialized objects, and object references are written as the string form
 * the shared OngORB produces. TypeCode, Any and create_input_stream are refused with
 * UnsupportedOperationException, and write_Principal writes nothing. The class also carries a
 * static reflective comparator and a main that round-trips an sInterface, initializing the ORB
 * before the constructor fetches OngORB.instance().
 */
package sellatix.util;

import sellatix.cms.idl.Common.ePST;
import sellatix.cms.idl.Common.eSST;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.sInterfaceHelper;
import sellatix.cms.model.CTCRuntimeException;
import sellatix.util.orb.IOngORB;
import sellatix.util.orb.OngORB;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

import org.omg.CORBA.Principal;

public class CORBAOutputStream extends org.omg.CORBA.portable.OutputStream {
  /**
   * Every write goes through this stream, so the bytes follow Java serialization framing rather
   * than CDR, and close() closes the wrapped stream as well.
   */
  private ObjectOutputStream oos;
  private IOngORB orb;

  public CORBAOutputStream(java.io.OutputStream os) throws IOException {
    // Constructing an ObjectOutputStream writes the serialization stream header to os at once, so
    // the reader must consume that header before any value.
    oos = new ObjectOutputStream(os);
    orb = OngORB.instance();
  }
  
  /**
   * The 16 bits are written unchanged, so an unsigned 65535 passed in as (short)-1 is written as
   * 0xFFFF.
   */
  public void write_ushort(short value) {
    try {
      oos.writeShort(value);		// defined to convert unsigned short to signed short
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Wide and narrow chars are written identically, as two bytes each through writeChar.
   */
  public void write_wchar(char value) {
    try {
      oos.writeChar(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  public void write_char(char value) {
    try {
      oos.writeChar(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  public void write_TypeCode(org.omg.CORBA.TypeCode value)
          throws java.lang.UnsupportedOperationException {
    throw new java.lang.UnsupportedOperationException("write_TypeCode not implemented for CORBAOutputStream");
  }

  /**
   * There is no clamp to value.length, so an overrun fails part-way: with a length-3 array, pos 1
   * and len 5, value[1] and value[2] are written before index 3 throws and is wrapped.
   */
  public void write_wchar_array(char[] value, int pos, int len) {
    try {
      // If pos + len overflows int, lim goes negative and nothing is written.
      int lim = pos + len;
      for (int i = pos; i < lim; i++)
        this.write_wchar(value[i]);
    }
    catch (IndexOutOfBoundsException e) {
      throw new CTCRuntimeException(e);
    }
    catch (NullPointerException e) {
      throw new CTCRuntimeException(e);
    }
  }

  public void write_ushort_array(short[] value, int pos, int len) {
    try {
      int lim = pos + len;
      for (int i = pos; i < lim; i++)
        this.write_short(value[i]);
    }
    catch (IndexOutOfBoundsException e) {
      throw new CTCRuntimeException(e);
    }
    catch (NullPointerException e) {
      throw new CTCRuntimeException(e);
    }
  }

  public void write_longlong_array(long[] value, int pos, int len) {
    try {
      int lim = pos + len;
      for (int i = pos; i < lim; i++)
        this.write_longlong(value[i]);
    }
    catch (IndexOutOfBoundsException e) {
      throw new CTCRuntimeException(e);
    }
    catch (NullPointerException e) {
      throw new CTCRuntimeException(e);
    }
  }

  public void write_ulonglong(long value) {
    try {
      oos.writeLong(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  public void write_double(double value) {
    try {
      oos.writeDouble(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  public void write_char_array(char[] value, int pos, int len) {
    // Unlike the other array writers, the end is clamped to value.length, so too large a len is
    // cut short silently: length 4, pos 2, len 10 gives lim 4 and writes two chars. A null array
    // throws NullPointerException here, before the try, so it is not wrapped.
    int lim = Math.min(pos + len, value.length);
    try {
      for (int i = pos; i < lim; i++)
        this.write_char(value[i]);
    }
    catch (IndexOutOfBoundsException e) {
      throw new CTCRuntimeException(e);
    }
    catch (NullPointerException e) {
      throw new CTCRuntimeException(e);
    }
  }

  public void write_wstring(String uniStr) {
    // Wide strings share write_string's encoding, so readers see no difference between the two.
    this.write_string(uniStr);
  }

  public void write_octet_array(byte[] octs, int pos, int len) {
    try {
      // Writes the raw bytes in one call; an invalid pos/len range raises
      // IndexOutOfBoundsException from ObjectOutputStream, which is not caught here.
      oos.write(octs, pos, len);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  public void write_long(int value) {
    try {
      oos.writeInt(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  public void write_double_array(double[] value, int pos, int len) {
    try {
      int lim = pos + len;
      for (int i = pos; i < lim; i++)
        this.write_double(value[i]);
    }
    catch (IndexOutOfBoundsException e) {
      throw new CTCRuntimeException(e);
    }
    catch (NullPointerException e) {
      throw new CTCRuntimeException(e);
    }
  }

  public void write_short_array(short[] value, int pos, int len) {
    try {
      int lim = pos + len;
      for (int i = pos; i < lim; i++)
        this.write_short(value[i]);
    }
    catch (IndexOutOfBoundsException e) {
      throw new CTCRuntimeException(e);
    }
    catch (NullPointerException e) {
      throw new CTCRuntimeException(e);
    }
  }

  /**
   * Unsigned and signed 32-bit values are written identically, as are write_ulonglong and
   * write_longlong for 64-bit values.
   */
  public void write_ulong(int value) {
    try {
      oos.writeInt(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  public void write_string(String value) {
    try {
      // writeObject accepts null, and writing the same String instance again emits only a
      // back-reference handle to the earlier copy.
      oos.writeObject(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  public void write_ulong_array(int[] value, int pos, int len) {
    try {
      int lim = pos + len;
      for (int i = pos; i < lim; i++)
        this.write_ulong(value[i]);
    }
    catch (IndexOutOfBoundsException e) {
      throw new CTCRuntimeException(e);
    }
    catch (NullPointerException e) {
      throw new CTCRuntimeException(e);
    }
  }

  public void write_longlong(long value) {
    try {
      oos.writeLong(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  public void write_boolean_array(boolean[] value, int pos, int len) {
    try {
      int lim = pos + len;
      for (int i = pos; i < lim; i++)
        this.write_boolean(value[i]);
    }
    catch (IndexOutOfBoundsException e) {
      throw new CTCRuntimeException(e);
    }
    catch (NullPointerException e) {
      throw new CTCRuntimeException(e);
    }
  }

  public void write_long_array(int[] value, int pos, int len) {
    try {
      int lim = pos + len;
      for (int i = pos; i < lim; i++)
        this.write_long(value[i]);
    }
    catch (IndexOutOfBoundsException e) {
      throw new CTCRuntimeException(e);
    }
    catch (NullPointerException e) {
      throw new CTCRuntimeException(e);
    }
  }

  public void write_ulonglong_array(long[] value, int pos, int len) {
    try {
      int lim = pos + len;
      for (int i = pos; i < lim; i++)
        this.write_ulonglong(value[i]);
    }
    catch (IndexOutOfBoundsException e) {
      throw new CTCRuntimeException(e);
    }
    catch (NullPointerException e) {
      throw new CTCRuntimeException(e);
    }
  }

  public org.omg.CORBA.portable.InputStream create_input_stream() {
    throw new java.lang.UnsupportedOperationException("Method create_input_stream() not implemented for CORBAOutputStream");
  }

  public void write_float(float value) {
    try {
      oos.writeFloat(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  public void write_any(org.omg.CORBA.Any value) throws java.lang.UnsupportedOperationException {
    throw new java.lang.UnsupportedOperationException("write_any() not implemented for CORBAOutputStream.");
  }

  public void write_float_array(float[] value, int pos, int len) {
    try {
      int lim = pos + len;
      for (int i = pos; i < lim; i++)
        this.write_float(value[i]);
    }
    catch (IndexOutOfBoundsException e) {
      throw new CTCRuntimeException(e);
    }
    catch (NullPointerException e) {
      throw new CTCRuntimeException(e);
    }
  }

  public void write_short(short value) {
    try {
      oos.writeShort(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  public void write_Object(org.omg.CORBA.Object value) {
    try {
      // The reference is stringified by the ORB and then written as an ordinary string; any
      // RuntimeException from either step is wrapped again in CTCRuntimeException.
      this.write_string(orb.object_to_string(value));
    }
    catch (java.lang.RuntimeException e) {
      throw new CTCRuntimeException(e);
    }
  }

  public void write_octet(byte value) {
    try {
      oos.writeByte(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }

  /**
   * No bytes are written for a Principal, so a matching reader must not try to read one.
   */
  public void write_Principal(Principal value) {
  }

  public void write_boolean(boolean value) {
    try {
      oos.writeBoolean(value);
    }
    catch (IOException e) {
      throw new CTCRuntimeException(e.getMessage(), e);
    }
  }


  /**
   * Walks two object graphs and returns null when no difference is found, otherwise a message
   * naming the first difference by a path built from pFld, such as "root.serviceState.sstList[1]".
   * How each class is compared depends on the code ReflectionUtil.determineCorbaStreamableClass
   * returns.
   */
  public static String compare(Object pOb1, Object pOb2, String pFld, int pLvl)
          throws java.lang.IllegalAccessException {
    String sRet = null;

    Class cls;
    Object ob1, ob2;

    // Recursion stops at depth 6 and reports no difference, so with pLvl starting at 0 only levels
    // 0 to 5 are checked.
    if (pLvl >= 6) return sRet;

    // Two nulls count as equal and fall through to return null.
    if (pOb1 != null || pOb2 != null) {
      ob1 = pOb1;
      ob2 = pOb2;
      // The XOR is true when exactly one side is null, which also guards the getClass() calls
      // below against null.
      if ((pOb1 == null) ^ (pOb2 == null)) {
        sRet = "rhs field: " + pFld + " not same nullness";
      } else if (pOb1.getClass().equals(pOb2.getClass()) == false) {
        sRet = "rhs field: " + pFld + " value class " + pOb2.getClass().getName() + "  not equals()";
      } else {
        cls = ob1.getClass();
        switch (sellatix.cms.model.ReflectionUtil.determineCorbaStreamableClass(cls)) {
          case 22: // primitive
            if (pOb1.equals(pOb2) == false) {
              sRet = "rhs prim field: " + pFld + " value not equals()";
            }
            break;

          case 1: // array
            int iAr = 0;
            int iLen = Array.getLength(ob1);
            // A length mismatch sets sRet, so the element loop below never runs and the message
            // reports the right-hand length.
            if (Array.getLength(ob2) != iLen) {
              sRet = "rhs array field: " + pFld + " unequal length of " + Array.getLength(ob2);
            }

            // Elements are compared in index order, and the loop stops at the first one that
            // yields a message.
            while ((iAr < iLen) && (sRet == null)) {
              sRet = CORBAOutputStream.compare(Array.get(ob1, iAr), Array.get(ob2, iAr), pFld + "[" + iAr + "]", pLvl + 1);
              ++iAr;
            }

            break;

          case 20: // IDL union or streamable struct
          case 21:
            String sFld = null;
            // getFields returns only public fields, including inherited public ones; static fields
            // are skipped below.
            Field[] flds = cls.getFields();
            int iIdx = 0;
            // Despite its name, iLenm1 holds the full field count, so every field is visited.
            int iLenm1 = flds.length;
            while (iIdx < iLenm1 && sRet == null) {
              Field f0 = flds[iIdx];
              sFld = f0.getName();
              if (!Modifier.isStatic(f0.getModifiers())) {
                f0.setAccessible(true);
                ob1 = f0.get(pOb1);
                ob2 = f0.get(pOb2);
                sRet = CORBAOutputStream.compare(ob1, ob2, pFld + "." + sFld, pLvl + 1);
              }
              ++iIdx;
            }
            break;

          default:
            // Any other classification code is reported as a difference even when both values are
            // equal.
            sRet = "rhs field: " + pFld + " value with unexpected class: " + pOb1.getClass().getName();
            break;
        }
      }
    }
    return sRet;
  }


  /**
   * Closing flushes the object stream's internal buffer into the wrapped stream before closing
   * that stream too.
   */
  public void close() throws IOException {
    oos.close();
  }

  // test main: round-trips an sInterface through the CORBA streams
  public static void main(String[] args) {
    String descr = "This is a test of the emergency broadcasting system.  This is it";

    try {
      // The ORB must be initialized first, because the CORBAOutputStream constructor fetches
      // OngORB.instance() and the end of main shuts that instance down.
      OngORB.init(new String[]{}, new Properties());

      sInterface origType = new sInterface();
      origType.adminState = sellatix.cms.idl.Common.eAdminState.ADMIN_OOS_DSBLD;
      origType.ainsSoakTime = 0;
      origType.connectorPresent = true;
      origType.descr = descr;
      origType.ifMtu = 1;
      origType.ifSpeed = 100;
      origType.ifType = sellatix.cms.idl.If.eIfType.AAL5;
      origType.name = descr.toCharArray();
      origType.physAddr = descr.getBytes();
      origType.portNumber = 3;
      origType.operStatus = sellatix.cms.idl.If.eOperStatus.OPER_NOT_PRESENT;

      origType.serviceState = new sServiceState();
      origType.serviceState.pst = ePST.PST_OOS_AUMA;
      origType.serviceState.sstList = new eSST[2];
      origType.serviceState.sstList[0] = eSST.SST_SWDL;
      origType.serviceState.sstList[1] = eSST.SST_UEQ;

      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      CORBAOutputStream cos = new CORBAOutputStream(baos);

      try {
        // The helper serializes origType through cos's write_* methods; the finally close runs
        // even if the write fails.
        sInterfaceHelper.write(cos, origType);
      }
      finally {
        cos.close();
      }

      // The bytes are taken only after close(), which has flushed everything still buffered inside
      // the object stream.
      byte[] arrBytes = baos.toByteArray();

      ByteArrayInputStream bais = new ByteArrayInputStream(arrBytes);
      CORBAInputStream cis = new CORBAInputStream(bais);

      try {
        sInterface decodedType = sInterfaceHelper.read(cis);

        IDLComparator comp = new IDLComparator();

        // A nonzero result from IDLComparator means the decoded value differs from the original;
        // the static compare above is not used here.
        if (comp.compare(decodedType, origType) != 0) {
          System.out.println("decodedType not equal to original");
        } else {
          System.out.println("decodedType matches original");
        }
      }
      finally {
        cis.close();
      }

    }

    catch (CTCRuntimeException e) {
      // The full stack trace of the wrapped failure is rendered into a string and printed.
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);

      try {
        e.printStackTrace(pw);
      } finally {
        pw.close();
      }

      System.out.println(sw.getBuffer().toString());
    }

    catch (Exception e) {
      // Any other exception prints only its message, without a stack trace.
      System.out.println("CORBAOutputStream::main");
      System.out.println(e.getMessage());
    }

    // Runs after a success or after either handled failure, so the ORB is shut down in those
    // cases.
    OngORB.instance().shutdown(true);
  }
}
