package cn.egame.terminal.paysdk;

/**
 * Stand-in for the carrier billing SDK's exit dialog listener (cn.egame.terminal.paysdk).
 */
public interface EgameExitListener {
	void exit();

	void cancel();
}
