package cn.egame.terminal.paysdk;

import java.util.Map;

/**
 * Stand-in for the carrier billing SDK's pay result listener (cn.egame.terminal.paysdk).
 */
public interface EgamePayListener {
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void payCancel(Map<String, String> params);
}
