package example;

/**
 * A bean for the java2xsd tests: String, int and boolean properties and one of a bean type.
 */
public class Person {
    private String name;
    private int age;
    private boolean member;
    private Address address;

    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public int getAge() { return age; }
    public void setAge(int v) { age = v; }
    public boolean isMember() { return member; }
    public void setMember(boolean v) { member = v; }
    public Address getAddress() { return address; }
    public void setAddress(Address v) { address = v; }
}
