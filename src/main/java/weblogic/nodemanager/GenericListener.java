package weblogic.nodemanager;

/**
 * A listener thread that hands each command it receives to its input handler.
 */
public abstract class GenericListener extends Thread {

	InputHandler ih = null;
}
