/*
 * Represents an IDL enumeration as a final class with five shared singleton instances, each paired
 * with an int code from 0 to 4. value() gives the code and from_int maps a code back to its
 * singleton. Identity comparison of constants therefore works, and readResolve keeps it working
 * after Java deserialization.
 */
package sellatix.cms.idl.Ds123Media;

public final class eAttRequestType implements org.omg.CORBA.portable.IDLEntity
    {
        /**
         * -1 is overwritten by the constructor, so every constant carries a code from 0 to 4.
         */
        private        int __value = -1;

        public static final int _ATT_ENHANCED_ES_ONEDAY = 0;
        public static final eAttRequestType ATT_ENHANCED_ES_ONEDAY = new eAttRequestType(_ATT_ENHANCED_ES_ONEDAY);
        public static final int _ATT_ENHANCED_UAS_ONEDAY = 1;
        public static final eAttRequestType ATT_ENHANCED_UAS_ONEDAY = new eAttRequestType(_ATT_ENHANCED_UAS_ONEDAY);
        public static final int _ATT_ENHANCED_BES_ONEDAY = 2;
        public static final eAttRequestType ATT_ENHANCED_BES_ONEDAY = new eAttRequestType(_ATT_ENHANCED_BES_ONEDAY);
        public static final int _ATT_ENHANCED_SES_ONEDAY = 3;
        public static final eAttRequestType ATT_ENHANCED_SES_ONEDAY = new eAttRequestType(_ATT_ENHANCED_SES_ONEDAY);
        public static final int _ATT_ENHANCED_CSSLOFC_ONEDAY = 4;
        public static final eAttRequestType ATT_ENHANCED_CSSLOFC_ONEDAY = new eAttRequestType(_ATT_ENHANCED_CSSLOFC_ONEDAY);

        public int value ()
        {
          return __value;
        }

        /**
         * Maps each code to its shared instance, for example 2 to ATT_ENHANCED_BES_ONEDAY. Any
         * other value, such as 5 or -1, throws CORBA BAD_PARAM.
         */
        public static eAttRequestType from_int (int value)
        {
          switch (value)
          {
            case _ATT_ENHANCED_ES_ONEDAY:
              return ATT_ENHANCED_ES_ONEDAY;
            case _ATT_ENHANCED_UAS_ONEDAY:
              return ATT_ENHANCED_UAS_ONEDAY;
            case _ATT_ENHANCED_BES_ONEDAY:
              return ATT_ENHANCED_BES_ONEDAY;
            case _ATT_ENHANCED_SES_ONEDAY:
              return ATT_ENHANCED_SES_ONEDAY;
            case _ATT_ENHANCED_CSSLOFC_ONEDAY:
              return ATT_ENHANCED_CSSLOFC_ONEDAY;
            default:
              throw new org.omg.CORBA.BAD_PARAM ();
          }
        }

        /**
         * Being protected keeps outside callers from creating new instances, which would break
         * identity comparison with the constants.
         */
        protected eAttRequestType (int value)
        {
          __value = value;
        }
        
  // This method is necessary to prevent deserialization (readObject) from
  // instantiating (and returning) a new instance of the enum.
  Object readResolve() throws java.io.ObjectStreamException {
    // A stream holding a code outside 0..4 makes deserialization fail with BAD_PARAM.
    return from_int(value());
  }
  
} // class eAttRequestType
