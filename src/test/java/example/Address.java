package example;

/**
 * The bean type of a Person property.
 */
public class Address {
    private String street;
    private long zip;

    public String getStreet() { return street; }
    public void setStreet(String v) { street = v; }
    public long getZip() { return zip; }
    public void setZip(long v) { zip = v; }
}
