/*
 * Holds one customer record with getters and setters, plus column keys, display titles and a small
 * built-in table from which getTestData builds sample beans.
 */
package weblogic.marathon.ejb.panels;

public class CustomerBean {
    String first;
    String last;
    String zip;
    String address;
    String sex;
    int    age;
    boolean gold;
    /**
     * cols and Titles are parallel: the same index gives a field key and its heading, e.g. index 3
     * is zip and Zip Code.
     */
    public static final String[] cols = { "first", "last", "address", "zip", "age", "sex", "gold" };
    public static final String[] Titles = { "First Name", "Last Name", "Address", "Zip Code", "Age", "Sex", "Gold Customer" };
    public static final String[] VALID_SEXES = { "M", "F" };

   /**
    * Each row lists first, last, zip, address, age, sex, gold. Zip comes before address here,
    * unlike in cols, so getTestData reads rows by fixed index.
    */
   private static String[][] raw = {
         { "Sam", "Example", "00001", "100 Sample Street", "29", "M", "true" },
         { "Jane", "Sample", "00002", "200 Example Avenue", "27", "F", "true" },
         { "Mickey", "Mouse", "12345", "12 Main Street", "68", "M", "false" },
         { "Minny", "Mouse", "12345", "12 Main Street", "68", "F", "false" },
         { "Bugs", "Bunny", "45678", "Hole in Ground", "57", "M", "false" },
   };


   public String getAddress() {
      return address;
   }

   public int getAge() {
      return age;
   }

   public String getFirst() {
      return first;
   }

   public String getLast() {
      return last;
   }

   public String getSex() {
      return sex;
   }

   /**
    * Builds one bean per raw row. Age goes through Integer.parseInt, so a non-numeric age would
    * throw NumberFormatException. Gold is true only for the text true in any case, so a row ending
    * in false gives gold=false.
    */
   public static CustomerBean[] getTestData() {
      CustomerBean[] ret = new CustomerBean[raw.length];
      for( int i = 0; i < ret.length; i++ ) {
         String[] row = raw[i];
         ret[i] = new CustomerBean();
         ret[i].setFirst(row[0]);
         ret[i].setLast(row[1]);
         ret[i].setZip(row[2]);
         ret[i].setAddress(row[3]);
         ret[i].setAge(Integer.parseInt(row[4]));
         ret[i].setSex(row[5]);
         ret[i].setGold("true".equalsIgnoreCase(row[6]));
      }

      return ret;
   }

   public String getZip() {
      return zip;
   }

   public boolean isGold() {
      return gold;
   }

   public void setAddress( String p_address ) {
      address = p_address;
   }

   public void setAge( int p_age ) {
      age = p_age;
   }

   public void setFirst( String p_first ) {
      first = p_first;
   }

   public void setGold( boolean p_gold ) {
      gold = p_gold;
   }

   public void setLast( String p_last ) {
      last = p_last;
   }

   public void setSex( String p_sex ) {
      // Anything but F or f, including null, is stored as M; e.g. "x" gives M.
      if(( p_sex != null ) && p_sex.equalsIgnoreCase("F") ) {
         sex = "F";
      } else {
         sex = "M";
      }
   }

   public void setZip( String p_zip ) {
      zip = p_zip;
   }

   /**
    * Gives last, first, address, zip and age, leaving out sex and gold: last L, first F, address
    * A, zip Z, age 30 gives [Cust: L, F A, Z age=30].
    */
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append( "[Cust: " );
      sb.append( last );
      sb.append( ", " );
      sb.append( first );
      sb.append( " " );
      sb.append( address );
      sb.append( ", " );
      sb.append( zip );
      sb.append( " age=" );
      sb.append( age );
      sb.append( "]" );
      return sb.toString();
   }
}
