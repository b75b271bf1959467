package weblogic.rmi.internal;

public interface StubInfoIntf {

  StubInfo getStubInfo();
}
