package weblogic.jdbcbase.mssqlserver4;

/**
 * Common base of the drivers; each driver says which subprotocols it handles.
 */
public abstract class ConnectDriver
{
}
