package weblogic.management.deploy;

import weblogic.drs.Version;

/**
 * A version of the domain's applications: a number that rises with every update. Equal
 * numbers are equal versions.
 */
public class OamVersion implements Version {

  private int versionNumber;

  public OamVersion() {
    this(0);
  }

  public OamVersion(int versionNumber) {
    this.versionNumber = versionNumber;
  }

  public int getVersionNumber() {
    return versionNumber;
  }

  public void setVersionNumber(int versionNumber) {
    this.versionNumber = versionNumber;
  }

  public boolean equals(Object o) {
    return o instanceof OamVersion && ((OamVersion) o).versionNumber == versionNumber;
  }

  public int hashCode() {
    return versionNumber;
  }

  public String toString() {
    return Integer.toString(versionNumber);
  }
}
