package bad;

/**
 * @ejbgen:entity ejb-name = Bad table-name = bad
 * @ejbgen:jndi-name local = BadLocalHome
 */
public abstract class BadBean {
}
